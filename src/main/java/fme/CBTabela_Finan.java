package fme;

/**
 *  Investimento e elegível por ano (ano de referência e seguintes), preenchidos por
 *  CBTabela_QInv.calc_dados_projecto(). Não tem página.
 */
class CBTabela_Finan extends CBTabela {

  /**
   * Always two rows, codes 20 and 21, with the five yearly values and the total blank until they
   * are filled.
   */
  CBTabela_Finan() {
    tag = "Finan";
    started = true;
    cols = new CHTabColModel[] {
      new CHTabColModel("linha", null, false, false, false, null),
      new CHTabColModel("design", null, false, false, false, null),
      new CHTabColModel("val_p1", null, false, false, false, null),
      new CHTabColModel("val_p2", null, false, false, false, null),
      new CHTabColModel("val_p3", null, false, false, false, null),
      new CHTabColModel("val_p4", null, false, false, false, null),
      new CHTabColModel("val_p5", null, false, false, false, null),
      new CHTabColModel("total", null, false, false, false, null)
    };
    dados.add(new String[] {"20", "Investimento", "", "", "", "", "", ""});
    dados.add(new String[] {"21", "Elegível", "", "", "", "", "", ""});
  }

  // linha do quadro com o código k (20 = investimento, 21 = elegível)
  int getRowIndex(int k) {
    for (int i=0; i<dados.size(); i++)
      if (getColValue("linha", i).equals(Integer.toString(k))) return i;
    // Returns -1 when no row has the code, so callers must check before indexing.
    return -1;
  }

  // total da linha
  void on_update(String colname, int nRow, String v) {
    // colname is not checked: any update recomputes the total from val_p1..val_p5 (indexes 2 to
    // 6).
    String[] d = dados.elementAt(nRow);
    double t = 0;
    // e.g. 1000, 2500, 0, 0 and 0 give a total of 3500.
    for (int i=2; i<=6; i++) t += _lib.to_double(d[i]);
    d[7] = _lib.to_string(_lib.round(t));
  }
}
