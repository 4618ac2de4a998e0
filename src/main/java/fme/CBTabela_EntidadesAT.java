/*
 * Keeps the list of technical, scientific and consultancy entities, each with a NIF, a name, a
 * typology, an associated activity and a beneficiary entity. Typology and activity are each held
 * twice, as an id column and a description column. on_update keeps each pair in step through
 * lookups in CTabelas.TipEntExt and CTabelas.Actividades, and on_xml writes the description next
 * to the id when the id is exported. validar reports missing required cells for each non-empty
 * row.
 */
package fme;

class CBTabela_EntidadesAT extends CBTabela {
  public String getPagina() { return "EntidadesAT";}

  String p3 = ""; String p2 = ""; String rubrica = ""; int tab_index = 0;
  public SteppedComboBox cboEntidades = null;
  public SteppedComboBox cboActiv     = null;

  Frame_EntidadesAT P = null;
  /**
   * When no EntidadesAT page is registered, the table is left uninitialized.
   */
  CBTabela_EntidadesAT () {
    P = (Frame_EntidadesAT) fmeFrame.Paginas.getPage("EntidadesAT");
    if (P == null) return;
    initialize();
  }
  CBTabela_EntidadesAT (Frame_EntidadesAT p, int index) {
    P = p;
    tab_index = index;
    initialize();
  }
  void initialize() {
    tag = "EntidadesAT";
    started = true;
    // Columns 3 and 6 receive no set_col_* call below; they hold the partner value of the pairs
    // edited in columns 4 and 5.
    cols = new CHTabColModel[8];
    cols[0] = new CHTabColModel ("n_ordem",     "N.º",                     true,false,true,null);
    cols[1] = new CHTabColModel ("nif",         "NIF",                     true,true,true,CFLib.VLD_NIF);
    cols[2] = new CHTabColModel ("nome",        "Designação da Entidade",  true,true,true, null);
    cols[3] = new CHTabColModel ("tipologia",   "Tipologia (id)",          true,false,false,   null);
    cols[4] = new CHTabColModel ("tipologia_d", "Tipologia",              false,true,true,null);
    cols[5] = new CHTabColModel ("actividade",  "Actividade<br>Associada", true,true,true,null);
    cols[6] = new CHTabColModel ("actividade_d","Actividade",             false,true,false,null);
    cols[7] = new CHTabColModel ("entidade",    "Entidade<br>Beneficiária",true,true,true,null);

    init_dados(5);
    init_handler(P.getJTable_EntidadesAT());
    P.getJTable_EntidadesAT().addKeyListener(new TableKeyListener(this));

    handler.width = P.getJScrollPane_EntidadesAT().getWidth() - 1;
    handler.set_col_text  (0,0.05,"C");
    handler.set_col_text  (1,0.10,null);
    handler.set_col_text  (2,0.30,null);
    handler.set_col_comboS(4,0.20,null, CTabelas.TipEntExt,  1,190);

    // Activity is picked by id in column 5, while typology is picked by description in column 4.
    cboActiv = handler.set_col_comboD(  5,0.10, "C", CTabelas.Actividades, 0, 280);
    cboEntidades = handler.set_col_comboS(  7,0.19, null, CTabelas.Empresas,1,200);

    CBData.Params.bind_ano_cand_update(this);
  }
  void on_update(String colname,int nRow,String v) {
    // numerar(0) is called on every edit, whatever column changed.
    this.numerar(0);
    // Each branch fills the partner column of a pair, and an empty value clears the partner.
    // lookup(1,v,0) is used to go from description to id, and lookup(0,v,1) from id to
    // description.
    if (colname.equals("tipologia_d")) {
      String tipologia = "";
      if (v.length() > 0) tipologia = CTabelas.TipEntExt.lookup(1,v,0);
      this.setColValue("tipologia",nRow, tipologia);
    }
    if (colname.equals("tipologia")) {
      String tipologia_d = "";
      if (v.length() > 0) tipologia_d = CTabelas.TipEntExt.lookup(0,v,1);
      this.setColValue("tipologia_d",nRow, tipologia_d);
    }
    if (colname.equals("actividade_d")) {
      String actividade = "";
      if (v.length() > 0) actividade = CTabelas.Actividades.lookup(1,v,0);
      this.setColValue("actividade",nRow, actividade);
    }
    if (colname.equals("actividade")) {
      String actividade_d = "";
      if (v.length() > 0) actividade_d = CTabelas.Actividades.lookup(0,v,1);
      this.setColValue("actividade_d",nRow, actividade_d);
    }
  }
  /**
   * Returns extra XML to go with the cell named by tag; any other tag yields an empty string.
   */
  String on_xml(String tag,int row, String v) {
      String s = "";
      if (tag.equals("tipologia")) s +=_lib.xml_encode("tipologia_d",this.getColValue("tipologia_d",row));
      if (tag.equals("actividade")) s +=_lib.xml_encode("actividade_d",this.getColValue("actividade_d",row));
      return s;
  }
  CHValid_Grp validar(CHValid_Grp err_list) {
      String titulo = "Entidades de Assistência Técnica, Científica e Consultoria";
      if (err_list == null) err_list = new CHValid_Grp(this, titulo);
      for (int j=0;j<dados.size();j++) {
            if (!this.isRowEmpty(j)) {
                // One character per column: the name, typology description, activity id and
                // beneficiary entity are required, while the number, NIF and the two partner
                // columns are not.
                String mask = "--R-RR-R";
                TabError[] e = this.isIncompletAll(j,mask.toString());
                for (int ii=0;e!=null && ii<e.length;ii++)
                  err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
            }
      }
      return err_list;
  }

}
