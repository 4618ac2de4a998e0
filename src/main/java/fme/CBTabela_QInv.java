/*
 * Backs the investment table page: the constructor defines 27 columns and binds them to the page's
 * JTable with text and combo editors. Most data columns come in pairs of a code and its
 * description. Edits arrive through on_update, which keeps each pair in step and cascades a
 * location chain from establishment to parish, municipality and NUTS II region. It then calls
 * calc_dados_projecto, which writes totals into the project data record, shared globals and the
 * per-year rows of the financing table, combining this table's sums with the personnel and
 * indirect-cost tables. on_xml adds description tags when a code column is written, and validar
 * collects row and table messages into an error group.
 */
package fme;

/**
 * Rows live in the inherited dados store and are read and written by column name; the combo fields
 * keep the editors returned by the handler so they can be repopulated later, as
 * _filter_populate_rubricas does for the rubric combo.
 */
class CBTabela_QInv extends CBTabela {
  @Override public String getPagina() { return "QInv"; }
  public SteppedComboBox cboEstabs=null;
  public SteppedComboBox cboEntidades=null;
  public SteppedComboBox cboRubricas=null;
  public SteppedComboBox cboActiv=null;
  /**
   * The page is found by name; if it is not registered the constructor returns before any column
   * or editor is set up, leaving started false.
   */
  Frame_QInv P12;

  CBTabela_QInv() {
    tag = "Inv2";
    P12=(Frame_QInv)fmeFrame.Paginas.getPage("QInv");
    if (P12==null) return;
    started=true;
    
    // Inits
    cols = new CHTabColModel[27];
    cols[0]  = new CHTabColModel("n_ordem",      "N.º", true, true, true, CFLib.VLD_INT);
    cols[1]  = new CHTabColModel("design",       "Designação", true, true, true, null);
    cols[2]  = new CHTabColModel("calendario",   "Aquisição<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES);
    cols[3]  = new CHTabColModel("quantidade",   "Quantidade", true, true, true, CFLib.VLD_VALOR);
    cols[4]  = new CHTabColModel("custo_unit",   "Custo<br>Unitário", true, true, true, CFLib.VLD_VALOR);
    cols[5]  = new CHTabColModel("investimento", "Investimento<br>a)", true, true, true, CFLib.VLD_VALOR);
    cols[6]  = new CHTabColModel("elegivel",     "Elegível<br>a)", true, true, true, CFLib.VLD_VALOR_0);
    // From here on most data is stored as a code column followed by its description column (classe
    // and classe_d, area and area_d, and so on); on_update keeps each pair consistent in both
    // directions.
    cols[7]  = new CHTabColModel("classe",       "Classificação das Despesas (id)", true, true, false, null);
    cols[8]  = new CHTabColModel("classe_d",     "Classificação das Despesas", false, true, true, null);
    cols[9]  = new CHTabColModel("area",         "Área de Projecto (id)", true, false, false, null);
    cols[10] = new CHTabColModel("area_d" ,      "Área de Projecto", false, true, true, null);
    cols[11] = new CHTabColModel("actividade",   "Actividade", true, true, true, null);
    cols[12] = new CHTabColModel("actividade_d", "Actividade", false, true, false, null);
    cols[13] = new CHTabColModel("pais",         "Mercado Alvo (id)", true, true, false, null);
    cols[14] = new CHTabColModel("pais_d",       "Mercado<br>Alvo", false, true, true, null);
    cols[15] = new CHTabColModel("entidade",     "Entidade<br>Beneficiária", true, true, true, null);
    cols[16] = new CHTabColModel("poc",          "Rubrica do POC/POCP (id)", true, true, false, null);
    cols[17] = new CHTabColModel("poc_d",        "Rubrica do POC/POCP", false, true, true, null);
    cols[18] = new CHTabColModel("imputacao",    "% imputável<br>às empresas<br>b)", true, true, true, CFLib.VLD_PERC_0);
    cols[19] = new CHTabColModel("imputacao0",   "% imputável<br>a pequenas<br>empresas<br>c)", true, true, true, CFLib.VLD_PERC_0);
    cols[20] = new CHTabColModel("estab",        "Local.", true, true, true, null);
    cols[21] = new CHTabColModel("concelho",     "Concelho (id)", true, true, false, null);
    cols[22] = new CHTabColModel("concelho_d",   "Concelho", false, false, true, null);
    cols[23] = new CHTabColModel("freguesia",    "Freguesia (id)", true, true, false, null);
    cols[24] = new CHTabColModel("freguesia_d",  "Freguesia", false, false, true, null);
    cols[25] = new CHTabColModel("nuts_ii",      "NUTS II (id)", false, true, false, null);
    cols[26] = new CHTabColModel("nuts_ii_d",    "NUTS II", false, false, true, null);
    init_dados(14);
    // JTable-Handler
    init_handler(P12.getJTable_QInv());
    P12.getJTable_QInv().addKeyListener(new TableKeyListener(this));
    handler.width = P12.getJScrollPane_QInv().getWidth();
    handler.set_col_text(0, 0.08, "C");
    handler.set_col_text(1, 0.25, null);
    handler.set_col_text(2, 0.10, null);
    handler.set_col_text(3, 0.10, "R");
    handler.set_col_text(4, 0.10, "R");
    handler.set_col_text(5, 0.15, "R");
    handler.set_col_text(6, 0.15, "R");
    // Combo editors sit on the description columns 8, 10, 14 and 17, so the user picks a
    // description and on_update derives the code; columns 11 and 20 put the combo on the code
    // column itself, and column 15 holds an entity chosen from the company list.
    handler.set_col_comboS(8, 0.25, null, CTabelas.TipoDesp, 1, 500);
    handler.set_col_comboS(10, 0.25, null, CTabelas.TipoProj, 1, 420);
    cboActiv=handler.set_col_comboD(11, 0.10, "C", CTabelas.Actividades, 0, 280);
    handler.set_col_comboS(14, 0.15, null, CTabelas.Pais, 1, 200);
    cboEntidades=handler.set_col_comboS(15, 0.15, null, CTabelas.Empresas, 1, 200);
    // Built with no source table, so it starts empty; its items come from
    // _filter_populate_rubricas, which fills it according to the row's entity.
    cboRubricas=handler.set_col_comboF(17, 0.25, null, null, 1, 300);
    handler.set_col_text(18, 0.12, "C");
    handler.set_col_text(19, 0.12, "C");
    cboEstabs=handler.set_col_comboD(20, 0.075, "C", CTabelas.Estabs, 0, 300);
    handler.set_col_text(22, 0.20, null);
    handler.set_col_text(24, 0.20, null);
    handler.set_col_text(26, 0.15, null);
    started=true;
  }

  // Filter "Rubricas" by "Entidade"
  void _filter_populate_rubricas(SteppedComboBox cboRubricas, int row) {
    CBRegisto_Promotor promotor;
    String entidade = getColValue("entidade", row); // id - nome
    String carac_jur="";
    if (entidade.length()>0) {
      entidade = entidade.substring(0,entidade.indexOf("-")-1);
      if (entidade.equals("0"))
        carac_jur=CBData.Promotor.getByName("carac_jur").v;
      else {
        promotor = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(Integer.parseInt(entidade)-1);
        carac_jur=promotor.getByName("carac_jur").v;
      }
      if (carac_jur.length()>0) {
        if (carac_jur.equals("201")) {
          CTabelas.RubricasF1.set_filter(2, "1");
          CTabelas.RubricasF1._populateComboBox(cboRubricas);
        }        
        else {
          CTabelas.RubricasF1.set_filter(2, "2");
          CTabelas.RubricasF1._populateComboBox(cboRubricas);
        }
      }
      else {
        cboRubricas.removeAllItems();
      }
        
    }
    else
      cboRubricas.removeAllItems();
  }

  /**
   * Runs for each changed cell with the column name, row and new value. Code and description
   * branches write their partner with setColValue only, while the location branches call on_update
   * again after each write so the change walks down the whole chain. Every path ends by
   * recomputing the project totals (outside XML reading) and repainting the table.
   */
  @Override void on_update(String colname, int nRow, String value) {
    // lookup(1, value, 0) finds the row whose description matches and returns its code; the same
    // pattern repeats for activity, class, area, rubric and country. An empty value skips the
    // lookup, so clearing a description also clears its code.
    if (colname.equals("actividade_d")) { // selecção por descrição, guarda código
      String actividade="";
      if (value.length()>0) {
        actividade=CTabelas.Actividades.lookup(1, value, 0);
      }
      setColValue("actividade", nRow, actividade);
    }
    // The reverse direction: lookup(0, value, 1) maps a code to its description, which is what
    // loading a code from XML relies on to refill the visible text.
    if (colname.equals("actividade")) { // guarda descrição
      String actividade_d="";
      if (value.length()>0) {
        actividade_d=CTabelas.Actividades.lookup(0, value, 1);
      }
      setColValue("actividade_d", nRow, actividade_d);
    }
    if (colname.equals("classe_d")) { // selecção por descrição, guarda código
      String classe="";
      if (value.length()>0) {
        classe=CTabelas.TipoDesp.lookup(1, value, 0);
      }
      setColValue("classe", nRow, classe);
    }
    if (colname.equals("classe")) { // guarda descrição
      String classe_d="";
      if (value.length()>0) {
        classe_d=CTabelas.TipoDesp.lookup(0, value, 1);
      }
      setColValue("classe_d", nRow, classe_d);
    }
    if (colname.equals("area_d")) { // selecção por descrição, guarda código
      String area="";
      if (value.length()>0) {
        area=CTabelas.TipoProj.lookup(1, value, 0);
      }
      setColValue("area", nRow, area);
    }
    if (colname.equals("area")) { // guarda descrição
      String area_d="";
      if (value.length()>0) {
        area_d=CTabelas.TipoProj.lookup(0, value, 1);
      }
      setColValue("area_d", nRow, area_d);
    }
    if (colname.equals("poc_d")) { // selecção por descrição, guarda código
      String poc="";
      if (value.length()>0) {
        poc=CTabelas.Rubricas.lookup(1, value, 0);
      }
      setColValue("poc", nRow, poc);
    }
    if (colname.equals("poc")) { // guarda descrição
      String poc_d="";
      if (value.length()>0) {
        poc_d=CTabelas.Rubricas.lookup(0, value, 1);
      }
      setColValue("poc_d", nRow, poc_d);
    }
    if (colname.equals("pais_d")) { // selecção por descrição, guarda código
      String pais="";
      if (value.length()>0) {
        pais=CTabelas.Pais.lookup(1, value, 0);
      }
      setColValue("pais", nRow, pais);
    }
    if (colname.equals("pais")) { // guarda descrição
      String pais_d="";
      if (value.length()>0) {
        pais_d=CTabelas.Pais.lookup(0, value, 1);
      }
      setColValue("pais_d", nRow, pais_d);
    }
    // While XML is being read, an establishment code not known to ProjLocal is erased. The
    // recursive call with "" first clears parish, municipality and NUTS II for the row, then the
    // cell itself is emptied. The return skips the rest of this call, since the recursive call has
    // already repainted.
    if (colname.equals("estab")) { // preenche freguesia do estabelecimento
      // Ao ler o XML, limpar estabelecimentos inexistentes
      boolean existe=false;
      if (CBData.reading_xml && value.length()>0) {
        existe=CBData.ProjLocal.existe_estab(value);
        if (!existe) { // "apagar campo"
          on_update("estab", nRow, "");
          setColValue("estab", nRow, "");
          return;
        }
      }
      // Freguesia
      if (value.length()>0) {
        // Column 2 of the establishment table holds the parish code. Writing it and then calling
        // on_update("freguesia") carries the change on to municipality, NUTS II and their
        // descriptions.
        String freguesia=CTabelas.Estabs.lookup(0, value, 2);
        setColValue("freguesia", nRow, freguesia);
        on_update("freguesia", nRow, freguesia);
      }
      else {
        setColValue("freguesia", nRow, "");
        on_update("freguesia", nRow, "");
      }
    }
    if (colname.equals("freguesia")) {
      String freguesia_d="";
      if (value.length()>0)
        freguesia_d=CTabelas.Freguesias.lookup(0, value, 1);
      setColValue("freguesia_d", nRow, freguesia_d);
      if (value.length()>0) {
        // Column 2 of the parish table gives the municipality code; an empty result clears the
        // municipality and, through the next update, the NUTS II fields too.
        String concelho=CTabelas.Freguesias.lookup(0, value, 2);
        if (concelho.length()>0) {
          setColValue("concelho", nRow, concelho);
          on_update("concelho", nRow, concelho);
        }
        else {
          setColValue("concelho", nRow, "");
          on_update("concelho", nRow, "");
        }
      }
      else {
        setColValue("concelho", nRow, "");
        on_update("concelho", nRow, "");
      }
    }
    if (colname.equals("concelho")) {
      String concelho_d="";
      if (value.length()>0)
        concelho_d=CTabelas.Concelhos.lookup(0, value, 1);
      setColValue("concelho_d", nRow, concelho_d);
      if (value.length()>0) {
        int idx=CTabelas.Concelhos.getIndexFromCode(value)+1; // custom index to concelhos table
        // The first three characters of column 2 of the municipality entry are taken as the NUTS
        // II code, e.g. "102..." gives "102". A code of "999" is treated as no region and clears
        // nuts_ii and its description directly, without a further update.
        String nuts=CTabelas.Concelhos.getColFromIndex(idx, 2).substring(0, 3);
        if (nuts.length()>0 && !nuts.equals("999")) {
          setColValue("nuts_ii", nRow, nuts);
          on_update("nuts_ii", nRow, nuts);
        }
        else {
          setColValue("nuts_ii", nRow, "");
          setColValue("nuts_ii_d", nRow, "");
        }
      }
      else {
        setColValue("nuts_ii", nRow, "");
        on_update("nuts_ii", nRow, "");
      }
    }
    if (colname.equals("nuts_ii")) {
      String nuts_ii_d="";
      if (value.length()>0)
        nuts_ii_d=CTabelas.NUTS_II.lookup(0, value, 1);
      setColValue("nuts_ii_d", nRow, nuts_ii_d);
    }
    // A cada update, calcular investimento total automaticamente
    if (!CBData.reading_xml)
      calc_dados_projecto();
    handler.j.repaint();
  }

  /**
   * Called for each column tag while a row is written to XML. It returns extra encoded elements so
   * descriptions are saved next to their codes, and the municipality tag also carries the NUTS II
   * code and description. Any other tag gets an empty string.
   */
  @Override String on_xml(String tag, int row, String value) {
    String s="";
    if (tag.equals("classe"))
      s+=_lib.xml_encode("classe_d", getColValue("classe_d", row));
    if (tag.equals("actividade"))
      s+=_lib.xml_encode("actividade_d", getColValue("actividade_d", row));
    if (tag.equals("poc"))
      s+=_lib.xml_encode("poc_d", getColValue("poc_d", row));
    if (tag.equals("pais"))
      s+=_lib.xml_encode("pais_d", getColValue("pais_d", row));
    if (tag.equals("area"))
      s+=_lib.xml_encode("area_d", getColValue("area_d", row));
    if (tag.equals("concelho")) {
      s+=_lib.xml_encode("concelho_d", getColValue("concelho_d", row));
      s+=_lib.xml_encode("nuts_ii", getColValue("nuts_ii", row));
      s+=_lib.xml_encode("nuts_ii_d", getColValue("nuts_ii_d", row));
    }
    if (tag.equals("freguesia"))
      s+=_lib.xml_encode("freguesia_d", getColValue("freguesia_d", row));
    return s;
  }

  // Calcular total investimento automaticamente para preencher DadosProjecto()
  void calc_dados_projecto() {
    // Financing table rows that receive the per-year investment and eligible values.
    int row_inv=CBData.Finan.getRowIndex(20);
    int row_eleg=CBData.Finan.getRowIndex(21);
    double custos_ind=_lib.round(CBData.CustosInd.getSum("total"));
    double c_pessoal=_lib.round(CBData.Tecnicos2.getSum("custo_total"));
    // The other tables' sums are taken first, but nothing is written unless the financing table is
    // started.
    if (!CBData.Finan.started) return;
    double inv=_lib.round(getSum("investimento"));
    double eleg=_lib.round(getSum("elegivel"));
    String s=new String();
    CBData.DadosProjecto.getByName("inv_geral").setStringValue(_lib.to_string(inv));
    CBData.DadosProjecto.getByName("inv_custos").setStringValue(_lib.to_string(custos_ind));
    CBData.DadosProjecto.getByName("inv_pessoal").setStringValue(_lib.to_string(c_pessoal));
    // Overall investment adds the three sources, e.g. 1000 here + 200 indirect + 300 personnel =
    // 1500; the eligible global below uses the eligible sum the same way, e.g. 800 + 200 + 300 =
    // 1300.
    s=_lib.to_string(inv+custos_ind+c_pessoal);
    CBData.DadosProjecto.getByName("investimento").setStringValue(_lib.to_string(inv+custos_ind+c_pessoal));
    CBData.investimento=s; // definir global "investimento"
    CBData.elegivel=_lib.to_string(eleg+custos_ind+c_pessoal);
    // Preencher quadro Finan por ano (ano_cand e seguintes)
    // investimento
    String ano_cand=CBData.Params.getByName("ano_cand").getStringValue();
    // With no reference year the per-year cells and NUTS II percentages are left as they were.
    if (ano_cand.length()>0) {
      int ano=Integer.parseInt(ano_cand);
      // ano de candidatura
      double pessoal0=_lib.round(CBData.Tecnicos2.getSum("custo_0"));
      double custos0=_lib.round(CBData.CustosInd.getSum("val_0"));
      // Finan cells 2 to 6 take years ano to ano+4; each adds this table's sum for that year to
      // that year's personnel and indirect costs. With ano 2010, cell 2 gets the 2010 sum plus
      // custo_0 and val_0. Year ano+4 has no personnel column, so only val_4 is added there.
      String inv0=_lib.to_string(_lib.round(getSum("investimento", Integer.toString(ano))+pessoal0+custos0));
      CBData.Finan.dados.elementAt(row_inv)[2]=inv0;
      String eleg0=_lib.to_string(_lib.round(getSum("elegivel", Integer.toString(ano))+pessoal0+custos0));
      CBData.Finan.dados.elementAt(row_eleg)[2]=eleg0;
      // ano de candidatura+1
      double pessoal1=_lib.round(CBData.Tecnicos2.getSum("custo_1"));
      double custos1=_lib.round(CBData.CustosInd.getSum("val_1"));
      String inv1=_lib.to_string(_lib.round(getSum("investimento", Integer.toString(ano+1))+pessoal1+custos1));
      CBData.Finan.dados.elementAt(row_inv)[3]=inv1;
      String eleg1=_lib.to_string(_lib.round(getSum("elegivel", Integer.toString(ano+1))+pessoal1+custos1));
      CBData.Finan.dados.elementAt(row_eleg)[3]=eleg1;
      // ano de candidatura+2
      double pessoal2=_lib.round(CBData.Tecnicos2.getSum("custo_2"));
      double custos2=_lib.round(CBData.CustosInd.getSum("val_2"));
      String inv2=_lib.to_string(_lib.round(getSum("investimento", Integer.toString(ano+2))+pessoal2+custos2));
      CBData.Finan.dados.elementAt(row_inv)[4]=inv2;
      String eleg2=_lib.to_string(_lib.round(getSum("elegivel", Integer.toString(ano+2))+pessoal2+custos2));
      CBData.Finan.dados.elementAt(row_eleg)[4]=eleg2;
      // ano de candidatura+3
      double pessoal3=_lib.round(CBData.Tecnicos2.getSum("custo_3"));
      double custos3=_lib.round(CBData.CustosInd.getSum("val_3"));
      String inv3=_lib.to_string(_lib.round(getSum("investimento", Integer.toString(ano+3))+pessoal3+custos3));
      CBData.Finan.dados.elementAt(row_inv)[5]=inv3;
      String eleg3=_lib.to_string(_lib.round(getSum("elegivel", Integer.toString(ano+3))+pessoal3+custos3));
      CBData.Finan.dados.elementAt(row_eleg)[5]=eleg3;
      // ano de candidatura+4
      double custos4=_lib.round(CBData.CustosInd.getSum("val_4"));
      String inv4=_lib.to_string(_lib.round(getSum("investimento", Integer.toString(ano+4))+custos4));
      CBData.Finan.dados.elementAt(row_inv)[6]=inv4;
      String eleg4=_lib.to_string(_lib.round(getSum("elegivel", Integer.toString(ano+4))+custos4));
      CBData.Finan.dados.elementAt(row_eleg)[6]=eleg4;
      // invocar update no quadro Finan - para preencher coluna total (preenchida pelo update)
      CBData.Finan.on_update("val_p1", row_inv, "");
      CBData.Finan.on_update("val_p1", row_eleg, "");
      double internac=0, nute_101=0, nute_102=0, nute_103=0, nute_104=0, nute_105=0, inv_0=0;
      // Investment is summed over this table and, if started, the QInv_CP table, both as a grand
      // total and per NUTS II code 101 to 105. Rows with another or empty code count only in the
      // total. E.g. 600 in "102" out of 1000 gives nuts_ii_102 = "60".
      for (int i=0; i<dados.size(); i++) {
        inv_0+=_lib.to_double(getColValue("investimento", i));
        if (getColValue("nuts_ii",i).equals("101"))
          nute_101+=_lib.to_double(getColValue("investimento", i));
        if (getColValue("nuts_ii",i).equals("102"))
          nute_102+=_lib.to_double(getColValue("investimento", i));
        if (getColValue("nuts_ii",i).equals("103"))
          nute_103+=_lib.to_double(getColValue("investimento", i));
        if (getColValue("nuts_ii",i).equals("104"))
          nute_104+=_lib.to_double(getColValue("investimento", i));
        if (getColValue("nuts_ii",i).equals("105"))
          nute_105+=_lib.to_double(getColValue("investimento", i));
      }
      if (CBData.QInv_CP.started) {
        for (int i=0; i<CBData.QInv_CP.dados.size(); i++) {
          inv_0+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
          if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("101"))
            nute_101+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
          if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("102"))
            nute_102+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
          if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("103"))
            nute_103+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
          if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("104"))
            nute_104+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
          if (CBData.QInv_CP.getColValue("nuts_ii",i).equals("105"))
            nute_105+=_lib.to_double(CBData.QInv_CP.getColValue("investimento", i));
        }
      }      
      double perc_internac=(internac/inv)*100;
      CBData.perc_internac=_lib.to_string(perc_internac);
      double perc_nute_101=(nute_101/inv_0)*100;
      CBData.nuts_ii_101=_lib.to_string(perc_nute_101);
      double perc_nute_102=(nute_102/inv_0)*100;
      CBData.nuts_ii_102=_lib.to_string(perc_nute_102);
      double perc_nute_103=(nute_103/inv_0)*100;
      CBData.nuts_ii_103=_lib.to_string(perc_nute_103);
      double perc_nute_104=(nute_104/inv_0)*100;
      CBData.nuts_ii_104=_lib.to_string(perc_nute_104);
      double perc_nute_105=(nute_105/inv_0)*100;
      CBData.nuts_ii_105=_lib.to_string(perc_nute_105);
      // verificar se existem investimentos calendarizados fora de ano-1 .. ano+1
      boolean year_out=false;
      for (int i=0; i<dados.size(); i++) {
        if (getColValue("calendario",i).length()==7) {
          int ano_qi=Integer.parseInt(getColValue("calendario",i).substring(0,4));
          if (ano_qi<((ano-1)) || ano_qi>(ano+1)) {
            year_out=true;
            break;
          }            
        }
      }
    }
  }

  /**
   * Adds messages to the given group, or to a new one when null, and returns it. Messages built
   * with 'W' are warnings; the others use the constructor without that flag.
   */
  CHValid_Grp validar(CHValid_Grp err_list) {
    TabError[] e;

    // Ends any cell still being edited so its value is in dados before the checks read it.
    handler.__garbage_stop_editing();
    // Def errgroup
    if (err_list==null)
      err_list=new CHValid_Grp(this, "Quadro de Investimentos");
    // Vazio?
    if (isEmpty())
      err_list.add_msg(new CHValid_Msg("q_invest", "Lista vazia"));
    // chk desp
    for (int i=0; i<dados.size(); i++) {
      // One character per column, 27 in all, matching cols. The 'R' positions fall on n_ordem,
      // design, calendario, investimento, elegivel, classe_d, area_d, actividade, entidade, poc_d,
      // estab, concelho_d and freguesia_d, and isIncompletAll reports those rows as incomplete
      // lines.
      StringBuffer mask = new StringBuffer("RRR--RR-R-RR---R-R--R-R-R--");
      e = isIncompletAll(i, mask.toString());
      for (int ii=0; e!=null && ii<e.length; ii++)
          err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
      // Data in/fim
      int col_calend=CBData.QInv.getColIndex("calendario");
      String dt_inicio=CBData.DadosProjecto.getByName("dt_inicio").v;
      String dt_fim=CBData.DadosProjecto.getByName("dt_fim").v;
      String calend=dados.elementAt(i)[col_calend];
      // Dates are compared as strings. A zero-padded "yyyy-mm" sorts in time order, so "2011-02"
      // against a start of "2011-03-15" (cut to "2011-03") is earlier and raises a warning. Checks
      // run only when the project date has its full 10 characters and the row's calendar has 7.
      if (dt_inicio.length()==10) {
        String dt_qi=dt_inicio;
        if (calend.length()==7) {
          dt_qi=calend;
          if (dt_qi.compareTo(dt_inicio.substring(0, 7))<0) 
            err_list.add_msg(new CHValid_Msg("dt_inicio", 'W', "Linha "+(i+1)+": Calendarização Ano-Mês anterior à Data de Início do Projecto"));
        }
      }
      if (dt_fim.length()==10) {
        String dt_qi=dt_fim;
        if (calend.length()==7) {
          dt_qi=calend;
          if (dt_fim.substring(0,7).compareTo(dt_qi)<0)
            err_list.add_msg(new CHValid_Msg("dt_fim", "Linha "+(i+1)+": Calendarização Ano-Mês posterior à Data de Fim do Projecto"));
        }
      }
      // Ano-mês dentro de intervalo?
      String ano_cand_txt = CBData.Params.getByName("ano_cand").v;
      // The calendar year must lie from the reference year to three years after it. With ano_cand
      // 2010, 2009 and 2014 are both reported.
      if (!ano_cand_txt.equals("")) {
        int ano_cand=Integer.parseInt(ano_cand_txt);
        if (calend.length()>0) {
          String ano_calend=calend.substring(0, 4);
          if (Integer.parseInt(ano_calend)>(ano_cand+3))
            err_list.add_msg(new CHValid_Msg("calendario", "Linha "+(i+1)+": Calendarização Ano-Mês - ano posterior a "+(ano_cand+3)+" (Ano de Referência + 3)"));
          if (Integer.parseInt(ano_calend)<ano_cand)
            err_list.add_msg(new CHValid_Msg("calendario", "Linha "+(i+1)+": Calendarização Ano-Mês - ano anterior a "+(ano_cand)+" (Ano de Referência)"));
        }
      }
      // elegivel > investimento
      double inv=_lib.to_double(CBData.QInv.dados.elementAt(i)[CBData.QInv.getColIndex("investimento")]);
      double eleg=_lib.to_double(CBData.QInv.dados.elementAt(i)[CBData.QInv.getColIndex("elegivel")]);
      // Both values are rounded before comparing, so differences below the rounding step do not
      // raise an error.
      if (_lib.round(eleg)>_lib.round(inv))
        err_list.add_msg(new CHValid_Msg("elegivel", "Linha "+(i+1)+": o Elegível não pode ser superior ao Investimento"));
      // despesa não elegível (999) com elegível > 0
      if ((eleg>0.0) && (getColValue("classe", i).equals("999")))
        err_list.add_msg(new CHValid_Msg("calendario", 'W', "Linha "+(i+1)+": despesa classificada como 'Despesas não elegíveis' com valor Elegível > 0"));
      // Área de projecto
      String area = getColValue("area", i);
      boolean area_selected=false;
      // The row's area must equal the tipologia of some Tipologia row. An empty area passes here;
      // the mask above already reports a missing area description.
      if (!area.equals("")) {
        for (int ii=0; ii<CBData.Tipologia.dados.size(); ii++) {
          if (area.equals(CBData.Tipologia.getColValue("tipologia", ii))) {
            area_selected=true;
            break;
          }
        }
      }
      else {
        area_selected=true;
      }
      if (!area_selected)
        err_list.add_msg(new CHValid_Msg("area", "Linha "+(i+1)+": Área de Projecto inválida (ver página de Dados do Projecto)"));
    }
    String aviso_n_pode_lx_alg="Nos termos do Aviso de Abertura, o projecto não deverá incluir investimentos (incluindo custos com pessoal e custos indirectos) localizados nas regiões NUTS II Lisboa e Algarve";
    // Nuts II (Lx e Alg) 
    if (_lib.to_double(CBData.nuts_ii_103)>0 || 
    _lib.to_double(CBData.nuts_ii_105)>0) {
      err_list.add_msg(new CHValid_Msg("concelho", 'W', aviso_n_pode_lx_alg));
    }
    return err_list;
  }
  
}
