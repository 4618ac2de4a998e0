/*
 * Holds an editable grid as rows of strings, one per column of cols, and links it to a JTable
 * through a CHTabQuadro handler. Row operations change dados and repaint. Validation helpers
 * report blank tables, duplicates and missing required cells. xmlPrint and xmlBegin/xmlValue save
 * and reload rows as <Reg> elements. A keyCol of 0 or more marks a table of fixed rows that XML
 * values find by key instead of appending.
 */
package fme;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTable;

/**
 * Tabela editável: as linhas (dados), as colunas (cols) e o handler que a liga à JTable
 */
class CBTabela extends XMLDataHandler {
  Vector<String[]> dados = new Vector<String[]>();
  CHTabColModel[] cols;
  CHTabQuadro handler;
  GroupableTableHeaderUI ui;
  String tag = "";
  boolean started, force_xml;
  /**
   * idx_xml is the row receiving XML values; Clear resets it to -1 so the first <Reg> lands on row
   * 0.
   */
  int keyCol = -1, df_nlines, idx_xml = -1;

  CBTabela() {}

  // n linhas vazias; n é também o número mínimo de linhas
  void init_dados(int n) {
    // cols must be set first, since add_row sizes each row from cols.length.
    dados.removeAllElements();
    df_nlines = n;
    for (int i=0; i<n; i++) add_row();
  }

  void init_handler(JTable j) { init_handler(new CHTabQuadro(), j); }

  void init_handler(CHTabQuadro h, JTable j) {
    handler = h;
    h.bind(this, j);
  }

  String getColValue(String c, int r) {
    int i = getColIndex(c);
    return i < 0 ? "" : dados.elementAt(r)[i];
  }

  void setColValue(String c, int r, String v) {
    dados.elementAt(r)[getColIndex(c)] = v;
  }

  int getColIndex(String c) {
    for (int i=0; i<cols.length; i++) if (cols[i].col_tag.equals(c)) return i;
    return -1;
  }

  double getSum(String c) { return getSum(c, ""); }

  // soma das linhas cujo "calendario" (aaaa-mm) começa pelo ano
  double getSum(String c, String ano) {
    double s = 0;
    for (int i=0; i<dados.size(); i++)
      if (getColValue("calendario", i).startsWith(ano)) s += _lib.to_double(getColValue(c, i));
    return s;
  }

  boolean isEmpty() {
    for (int i=0; i<dados.size(); i++) if (!isRowEmpty(i)) return false;
    return true;
  }

  // só contam as colunas editáveis
  boolean isRowEmpty(int r) {
    for (int i=0; i<cols.length; i++) if (cols[i].editable && dados.elementAt(r)[i].length() > 0) return false;
    return true;
  }

  // os valores em branco não contam
  boolean isUnique(String c) {
    Vector<String> vs = new Vector<String>();
    for (int i=0; i<dados.size(); i++) {
      String v = getColValue(c, i);
      // Blank values are skipped: "1", "", "1" gives false, while "1", "", "" gives true.
      if (v.length() == 0) continue;
      if (vs.contains(v)) return false;
      vs.add(v);
    }
    return true;
  }

  TabError isIncomplet(String mask) {
    for (int r=0; r<dados.size(); r++) {
      TabError[] e = isIncompletAll(r, mask);
      if (e != null) return e[0];
    }
    return null;
  }

  // uma TabError por cada célula obrigatória ('R') vazia; null se não houver (ou se a linha está vazia,
  // excepto nas tabelas de linhas fixas (keyCol), cujas linhas são todas para preencher)
  TabError[] isIncompletAll(int r, String mask) {
    // Outside keyCol tables a blank row is never incomplete; fixed-row tables check every row.
    if (keyCol < 0 && isRowEmpty(r)) return null;
    Vector<TabError> v = new Vector<TabError>();
    // Mask character i applies to column i, and only 'R' makes a column required. A mask shorter
    // than cols leaves the remaining columns unchecked, e.g. "R-R--" requires columns 0 and 2.
    for (int i=0; i<mask.length() && i<cols.length; i++)
      if (mask.charAt(i) == 'R' && dados.elementAt(r)[i].length() == 0) {
        String t = cols[i].col_name == null ? cols[i].col_tag : cols[i].col_name.replaceAll("<br>", " ");
        v.add(new TabError(r, i, t));
      }
    return v.size() == 0 ? null : v.toArray(new TabError[v.size()]);
  }

  void add_row() {
    String[] d = new String[cols.length];
    for (int i=0; i<d.length; i++) d[i] = "";
    dados.add(d);
  }

  void del_row_at(int n) {
    dados.removeElementAt(n);
    // Deletion never leaves fewer than df_nlines rows; a blank row is appended at the end to make
    // up the count.
    if (dados.size() < df_nlines) add_row();
  }

  void ins_row_at(int n, boolean remove_empty) {
    add_row();
    dados.insertElementAt(dados.remove(dados.size()-1), n);
    // e.g. 4 rows with a minimum of 4 and a blank last row: inserting at 1 gives 5, then the blank
    // last row is dropped, back to 4.
    if (remove_empty && dados.size() > df_nlines && isRowEmpty(dados.size()-1)) dados.removeElementAt(dados.size()-1);
  }

  // numera as linhas não vazias
  void numerar(int c) {
    int n = 0;
    // e.g. rows filled, blank, filled get "1", "", "2".
    for (int i=0; i<dados.size(); i++) dados.elementAt(i)[c] = isRowEmpty(i) ? "" : Integer.toString(++n);
  }

  boolean on_add_row() {
    add_row();
    handler.j.revalidate(); handler.j.repaint();
    return true;
  }

  boolean on_ins_row() { return on_ins_row(true); }

  boolean on_ins_row(boolean remove_empty) {
    handler.__garbage_stop_editing();
    int n = handler.j.getSelectedRow();
    if (n < 0) return false;
    ins_row_at(n, remove_empty);
    handler.j.revalidate(); handler.j.repaint();
    return true;
  }

  boolean on_del_row() { return on_del_row(false); }

  boolean on_del_row(boolean cascade) {
    handler.__garbage_stop_editing();
    int n = handler.j.getSelectedRow();
    if (n < 0) {
      JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Apagar Linha", JOptionPane.INFORMATION_MESSAGE, null);
      return false;
    }
    Object[] options = {"   Sim   ", "   Não   "};
    int q = JOptionPane.showOptionDialog(null,
        "<html>A linha seleccionada "+(cascade?"<strong><u>e toda a informação associada</u></strong> ":"")
        +"será eliminada. Pretende continuar?</html>",
        "Apagar Linha", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
    // Any answer but the first option cancels, including closing the dialog; the default button is
    // "Não". cascade only changes the message.
    if (q != JOptionPane.YES_OPTION) return false;
    del_row_at(n);
    handler.j.revalidate(); handler.j.repaint();
    return true;
  }

  // copia a linha seleccionada para uma nova linha logo abaixo
  boolean on_copy_row() {
    handler.__garbage_stop_editing();
    int n = handler.j.getSelectedRow();
    if (n < 0) return false;
    // clone copies the array and its Strings are immutable, so the copy is edited independently of
    // the original.
    dados.insertElementAt(dados.elementAt(n).clone(), n+1);
    handler.j.revalidate(); handler.j.repaint();
    return true;
  }

  // troca a linha seleccionada com a anterior
  boolean on_up_row() {
    handler.__garbage_stop_editing();
    int n = handler.j.getSelectedRow();
    if (n <= 0) return false;
    dados.insertElementAt(dados.remove(n), n-1);
    handler.j.getSelectionModel().setSelectionInterval(n-1, n-1);
    handler.j.repaint();
    return true;
  }

  void on_update(String c, int r, String v) {}

  String on_xml(String t, int r, String v) { return ""; }

  public void on_external_update(String t) {}

  void autocalc() {}

  // limpa as células sem apagar linhas; nas tabelas de linhas fixas (keyCol) só as editáveis
  void Clear() {
    idx_xml = -1;
    if (!started) return;
    handler.__garbage_stop_editing();
    for (int r=0; r<dados.size(); r++)
      for (int i=0; i<cols.length; i++) if (keyCol < 0 || cols[i].editable) dados.elementAt(r)[i] = "";
    handler.j.repaint();
  }

  String xmlPrint() {
    if (!started) return "";
    String s = "";
    for (int r=0; r<dados.size(); r++) {
      // Blank rows are left out unless force_xml is set; columns whose xml flag is false are never
      // written.
      if (!force_xml && isRowEmpty(r)) continue;
      s += "<Reg>";
      for (int i=0; i<cols.length; i++) {
        if (!cols[i].xml) continue;
        String v = dados.elementAt(r)[i];
        s += _lib.xml_encode(cols[i].col_tag, v) + on_xml(cols[i].col_tag, r, v);
      }
      s += xmlPrintInternal(r) + "</Reg>\n";
    }
    return s;
  }

  String xmlPrintInternal(int r) { return ""; }

  public void xmlBegin(String path) {
    if (!started || !path.endsWith("/Reg")) return;
    idx_xml++;
    // Non-key tables grow to hold as many <Reg> elements as the file has; keyed tables keep their
    // rows and wait for the key value.
    if (keyCol < 0 && idx_xml >= dados.size()) add_row();
  }

  public void xmlValue(String path, String tag, String v) {
    if (!started) return;
    int c = getColIndex(tag);
    if (c < 0 || !cols[c].xml) return;
    if (c == keyCol) {
      // The key value moves idx_xml to the last row holding it; with no match idx_xml stays where
      // xmlBegin left it. The key therefore has to come before the other values of its <Reg>.
      for (int r=0; r<dados.size(); r++) if (dados.elementAt(r)[c].equals(v)) idx_xml = r;
      return;
    }
    dados.elementAt(idx_xml)[c] = v;
    // Lets subclasses fill derived columns from each loaded value.
    on_update(tag, idx_xml, v);
  }

  // Delete apaga o conteúdo da célula seleccionada
  static class TableKeyListener extends KeyAdapter {
    CBTabela t;
    TableKeyListener(CBTabela t) { this.t = t; }
    public void keyPressed(KeyEvent e) {
      JTable j = t.handler.j;
      int r = j.getSelectedRow(), c = j.getSelectedColumn();
      // Acts only when no cell editor is open and the selected cell is editable. setValueAt goes
      // through the table model, and consume stops further handling of the key.
      if (e.getKeyCode() == KeyEvent.VK_DELETE && !j.isEditing() && r >= 0 && c >= 0 && j.isCellEditable(r, c)) {
        j.setValueAt("", r, c);
        e.consume();
      }
    }
  }
}
