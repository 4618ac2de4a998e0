/*
 * Holds a grid of indirect costs charged to the project, with one row per beneficiary entity
 * chosen from CTabelas.Empresas, five yearly amounts and a row total. Editing a yearly amount
 * recomputes three things: that row's total, the grand total shown in the frame's total field and,
 * when no XML is being read, the project figures through CBData.QInv. The yearly headers follow
 * the candidature year through the ano_cand binding. validar checks each filled row against the
 * project's start and end years.
 */
package fme;

class CBTabela_CustosInd extends CBTabela {
  public String getPagina() { return "CustosInd";}

  String p3 = ""; String p2 = ""; String rubrica = ""; int tab_index = 0;
  public SteppedComboBox cboEntidades = null;

  Frame_CustosInd P = null;
  /**
   * Looks the frame up by page name. When no such page exists, initialize is skipped, so started
   * is not set here and on_external_update does nothing.
   */
  CBTabela_CustosInd () {
    P = (Frame_CustosInd) fmeFrame.Paginas.getPage("CustosInd");
    if (P == null) return;
    initialize();
  }
  /**
   * Used when the caller already holds the frame; index is kept in tab_index.
   */
  CBTabela_CustosInd (Frame_CustosInd p, int index) {
    P = p;
    tab_index = index;
    initialize();
  }
  void initialize() {
    tag = "CustosInd";
    started = true;
    // Column order matters: on_update reads the amounts by positions 1 to 5, and validar builds
    // its mask with one character per column in this same order.
    cols = new CHTabColModel[7];
    cols[0] = new CHTabColModel ("entidade","Entidade<br>Beneficiária",true,true,true, null);
    cols[1] = new CHTabColModel ("val_0",   "Ano 0",                  true,true,true,CFLib.VLD_VALOR_S0);
    cols[2] = new CHTabColModel ("val_1",   "Ano 1",                  true,true,true,CFLib.VLD_VALOR_S0);
    cols[3] = new CHTabColModel ("val_2",   "Ano 2",                  true,true,true,CFLib.VLD_VALOR_S0);
    cols[4] = new CHTabColModel ("val_3",   "Ano 3",                  true,true,true,CFLib.VLD_VALOR_S0);
    cols[5] = new CHTabColModel ("val_4",   "Ano 4",                  true,true,true,CFLib.VLD_VALOR_S0);

    cols[6] = new CHTabColModel ("total", "Total",                   false,false,true,CFLib.VLD_VALOR_S);

    init_dados(5);
    init_handler(P.getJTable_CustosInd());
    P.getJTable_CustosInd().addKeyListener(new TableKeyListener(this));

    handler.width = P.getJScrollPane_CustosInd().getWidth() - 1;
    // Width fractions add up to 0.97 of the scroll pane width (0.19 plus six times 0.13).
    cboEntidades = handler.set_col_comboS(  0,0.19, null, CTabelas.Empresas,1,200);

    handler.set_col_text(1,0.13,"R");
    handler.set_col_text(2,0.13,"R");
    handler.set_col_text(3,0.13,"R");
    handler.set_col_text(4,0.13,"R");
    handler.set_col_text(5,0.13,"R");
    handler.set_col_text(6,0.13,"R");

    // Registers for ano_cand changes, which arrive through on_external_update.
    CBData.Params.bind_ano_cand_update(this);
  }

  public void on_external_update(String tag) {
    if (!started) return;
    if (tag.equals("ano_cand")) {
      // Headers become real years. For example, ano_cand 2010 labels columns 1 to 5 as 2010 to
      // 2014.
      int ano  = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
      cols[1].col_name = Integer.toString(ano+0);
      cols[2].col_name = Integer.toString(ano+1);
      cols[3].col_name = Integer.toString(ano+2);
      cols[4].col_name = Integer.toString(ano+3);
      cols[5].col_name = Integer.toString(ano+4);
      handler.repaint_col_names();
    }
  }

  void on_update(String colname,int nRow,String v) {
    // Only the yearly columns feed the total; changing the entity just repaints.
    if (colname.startsWith("val_")) {
      double total = 0;
      double v0 = _lib.to_double(dados.elementAt(nRow)[1]);
      double v1 = _lib.to_double(dados.elementAt(nRow)[2]);
      double v2 = _lib.to_double(dados.elementAt(nRow)[3]);
      double v3 = _lib.to_double(dados.elementAt(nRow)[4]);
      double v4 = _lib.to_double(dados.elementAt(nRow)[5]);
      // Each cell goes through _lib.to_double before summing. For example, 100, 250.5 and three
      // empty years give a total of 350.5.
      total = _lib.round(v0+v1+v2+v3+v4);
      dados.elementAt(nRow)[getColIndex("total")] =  Double.toString(total);
      this.autocalc();
      handler.j.repaint();
      //Calcular os subtotais
      double total_tt = getSum("total");
      P.getJTextField_Total().setText(_lib.to_format(total_tt));
      // Skipped while CBData.reading_xml is true, so the project figures are not recomputed during
      // a load.
      if (!CBData.reading_xml)
              CBData.QInv.calc_dados_projecto();
    }
    handler.j.repaint();
  }

  /**
   * Checks only non-empty rows. It reuses err_list when one is given; otherwise it starts a group
   * titled after this table.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {

      String titulo = "Imputação de Custos Indirectos ao Projecto";
      if (err_list == null) err_list = new CHValid_Grp(this, titulo);
      String dt_inicio = CBData.DadosProjecto.getByName("dt_inicio").v;
      String dt_fim    = CBData.DadosProjecto.getByName("dt_fim").v;

      for (int j=0;j<dados.size();j++) {
            int ano = 0;
            String ano_cand = CBData.Params.getByName("ano_cand").v;
            // An empty ano_cand leaves ano at 0, so no year falls inside the project and the date
            // checks below are skipped.
            if (!ano_cand.equals("")) ano = Integer.parseInt(ano_cand);

            if (!this.isRowEmpty(j)) {
                // The mask has one character per column. The entity is required. A year column is
                // required only when its year lies between the start and end years, read from the
                // first four characters of each ten-character date. The total is never required.
                // For example, ano_cand 2010, start 2011 and end 2012 give "R-RR---".
                String mask = "R";
                for (int ai=1;ai<=5;ai++) {
                   int v_ano = ano+ai-1;
                   if (dt_inicio.length()==10 && (v_ano) >= Integer.parseInt(dt_inicio.substring(0,4) ) &&
                       dt_fim   .length()==10 && v_ano <= Integer.parseInt(dt_fim   .substring(0,4) ))
                            mask += "R";
                   else mask += "-";
                }
                mask += "-";
                TabError[] e = this.isIncompletAll(j,mask.toString());
                for (int ii=0;e!=null && ii<e.length;ii++)
                  err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));

                // ano advances with the column, so column a holds year ano_cand + a - 1. Any
                // nonzero amount in a year before the start year or after the end year is reported
                // with that year.
                for (int a=1;a<=5 && !ano_cand.equals("");a++) {
                  String v = getColValue(cols[a].col_tag,j);
                  if (v.length()>0 && !v.equals("0") && dt_inicio.length() == 10
                     && ( ano < Integer.parseInt(dt_inicio.substring(0,4) ) ))
                        err_list.add_msg(new CHValid_Msg("data_ini","Linha "+(j+1)+": "+ano+" - anterior à Data de Início do Projecto"));
                  if (v.length()>0 && !v.equals("0") && dt_fim.length() == 10
                     && ( ano > Integer.parseInt(dt_fim.substring(0,4) ) ))
                        err_list.add_msg(new CHValid_Msg("data_ini","Linha "+(j+1)+": "+ano+" -  posterior à Data de Fim do Projecto"));
                  ano++;
                }
            }
      }

      return err_list;
  }
}
