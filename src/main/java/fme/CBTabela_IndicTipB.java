/*
 * Shows the same fixed three-row indicator table for projects in typology group B, covering
 * information, observation and diagnosis actions. Number, label and unit are prefilled, and only
 * the target is entered. validar scans the typology rows in CBData.Tipologia. If any maps to "b"
 * in column 4 of CTabelas.TipoProj, all cells are required; otherwise any filled data is reported
 * as not to be filled. on_xml exports the label and unit beside the indicator number.
 */
package fme;

class CBTabela_IndicTipB extends CBTabela {
  public String getPagina() { return "Indic";}
  Frame_Indic P;
  CBTabela_IndicTipB () {
    tag = "Indic_TipB";

    P = (Frame_Indic) fmeFrame.Paginas.getPage("Indic");
    // Without the Indic page the constructor stops, leaving no columns or data.
    if (P == null) return;
    started = true;
    cols = new CHTabColModel[4];
    cols[0] = new CHTabColModel ("indicador",  "N.º",             true,false,true,null);
    cols[1] = new CHTabColModel ("indicador_d","Indicador",      false,false,true,null);
    cols[2] = new CHTabColModel ("unidade",    "Unidade",        false,false,true,null);
    cols[3] = new CHTabColModel ("meta",       "Meta a atingir",  true, true,true,null);
    init_dados(3);
    init_handler(new CHTabQuadro(),P.getJTable_IndicTipB());
    P.getJTable_IndicTipB().addKeyListener(new TableKeyListener(this));

    handler.width = P.getJScrollPane_IndicTipB().getWidth() - 2;
    handler.set_col_text  (0,0.040, "C");
    handler.set_col_text  (1,0.702, null);
    handler.set_col_text  (2,0.110, "C");
    handler.set_col_text  (3,0.150, "R");

    handler.start_rows();
    // The validators and labels below address rows 0 to 2, so at least three rows must exist.
    handler.row_vld[0] = CFLib.VLD_NUM_0;
    handler.row_vld[1] = CFLib.VLD_NUM_0;
    handler.row_vld[2] = CFLib.VLD_NUM_0;
    keyCol = 0;

    for (int i=0;i<dados.size();i++)
       dados.elementAt(i)[0] = Integer.toString(i+1);
    dados.elementAt(0)[1] = "Acções de informação, observação e vigilância prospectiva e estratégica";
    dados.elementAt(1)[1] = "Participantes em acções de informação, observação e vigilância prospectiva e estratégica";
    dados.elementAt(2)[1] = "Instrumentos de diagnóstico e de avaliação de empresas";
    dados.elementAt(0)[2] = "N.º";
    dados.elementAt(1)[2] = "N.º";
    dados.elementAt(2)[2] = "N.º";
  }
  CHValid_Grp validar(CHValid_Grp err_list) {
      if (err_list == null) err_list = new CHValid_Grp(this, "Indicadores por tipologia de projecto - B");
      boolean tip_ok = false;
      // Empty typology cells are skipped, and the first typology that maps to "b" ends the scan.
      for (int i=0;i<CBData.Tipologia.dados.size();i++) {
         String tip = CBData.Tipologia.getColValue("tipologia",i);
         if (!tip.equals("")) {
            String ind = CTabelas.TipoProj.lookup(0,tip,4);
            if (ind.equals("b")) {
              tip_ok = true;
              break;
            }
         }
      }
      if (tip_ok) {
        for (int j=0;j<dados.size();j++) {
            // Every column is required for every row, including the prefilled ones.
            String mask = "RRRR";
            TabError[] e = this.isIncompletAll(j,mask.toString());
            for (int ii=0;e!=null && ii<e.length;ii++)
                    err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
        }
        return err_list;
      }
      // Reached only when no typology maps to "b". A non-empty table then gets a single message,
      // not one per row.
      if (!isEmpty())
          err_list.add_msg( new CHValid_Msg("incomplet","Neste Caso Não Preenche"));
      return err_list;
  }
  String on_xml(String tag,int row, String v) {
      String s = "";
      if (tag.equals("indicador")) {
          s +=_lib.xml_encode("indicador_d",this.getColValue("indicador_d",row));
          s +=_lib.xml_encode("unidade",this.getColValue("unidade",row));
      }

      return s;
  }
}
