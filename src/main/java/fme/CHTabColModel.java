package fme;

/**
 * Coluna de uma CBTabela: tag, título (html), gravada no xml, editável, visível e validador
 */
class CHTabColModel {
  String col_tag, col_name;
  boolean xml, editable, visible;
  CFType vld;

  CHTabColModel(String tag, String name, boolean xml, boolean editable, boolean visible, CFType vld) {
    col_tag = tag; col_name = name;
    this.xml = xml; this.editable = editable; this.visible = visible; this.vld = vld;
  }
}
