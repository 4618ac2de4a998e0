/*
 * Keeps the "Tecnicos2" page's table of technical staff: each row holds salary inputs and hours
 * per year, and from them it derives the monthly pay with social charges, an hourly cost per year,
 * a cost per year and a row total. Building the object links it to its frame and sets up the
 * column models, the data store, the table handler and a two-level grouped header. It also
 * registers for ano_cand changes so that the year headers can show calendar years. Edits to
 * cost-related cells go through on_update into calc_custo_tecnico, which writes the derived cells
 * back and refreshes the page total; project totals are then recomputed through CBData.QInv.
 */
package fme;

class CBTabela_Tecnicos2 extends CBTabela {
    /**
     * Frame whose table, scroll pane and total field this model drives; initialize dereferences
     * it, so each constructor must set it first.
     */
    Frame_Tecnicos2 PAG;
    @Override
    public String getPagina(){ return "Tecnicos2"; }

    public SteppedComboBox cboEntidades = null;

    /**
     * When no page is registered under the tag, the constructor returns without calling
     * initialize, so no columns, data or handler are built.
     */
    CBTabela_Tecnicos2() {
        tag = "Tecnicos2";
        PAG = (Frame_Tecnicos2) fmeFrame.Paginas.getPage(tag);
        if (PAG==null) return;
        initialize();
    }
    CBTabela_Tecnicos2(Frame_Tecnicos2 p) {
        tag = "Tecnicos2";
        PAG = p;
        initialize();
    }

    void initialize() {
        // Registers this instance on the frame before anything else, so frame code can reach the
        // model.
        PAG.CBData_Tecnicos2 = this;
        force_xml = true;
        // started must be true before on_external_update is called during setup, otherwise that
        // call returns early and no grouped header is installed.
        started = true;
        // The position of each column here is the index that set_col_text and ui.add_col use
        // below, so inserting a column shifts every later index in both places.
        cols = new CHTabColModel[24];
            cols[0] = new CHTabColModel("n_ordem","Nº",true,false,true,null);
            cols[1] = new CHTabColModel("nif","NIF",true,false,true,CFLib.VLD_NIF);
            cols[2] = new CHTabColModel("nome","Nome",true,false,true,null);
            cols[3] = new CHTabColModel("entidade","Entidade<br>Beneficiária",true,false,true,null);
            cols[4] = new CHTabColModel("taxa_segs","Taxa de<br>Encargos<br>Sociais",true,false,true,CFLib.VLD_PERC);
            cols[5] = new CHTabColModel("htrab_sem","Horas de<br>Trabalho<br>Semanais",true,false,true,CFLib.VLD_VALOR);
            cols[6] = new CHTabColModel("venc_mes","Remuneração<br>Bruta<br>Mensal",true,false,true,CFLib.VLD_VALOR);
            cols[7] = new CHTabColModel("venc_mes_tss","Remuneração<br>Mensal",true,false,true,CFLib.VLD_VALOR);
            cols[8] = new CHTabColModel("n_horas_0","Nº Horas Afectas ao Projecto<br>ano 0",true,false,true,null);
            cols[9] = new CHTabColModel("n_horas_1","Nº Horas Afectas ao Projecto<br>ano 1",true,false,true,null);
            cols[10] = new CHTabColModel("n_horas_2","Nº Horas Afectas ao Projecto<br>ano 2",true,false,true,null);
            cols[11] = new CHTabColModel("n_horas_3","Nº Horas Afectas ao Projecto<br>ano 3",true,false,true,null);
            cols[12] = new CHTabColModel("act_sal_1","% Actualização Salarial - Ano 1",true,false,true,CFLib.VLD_PERC_0);
            cols[13] = new CHTabColModel("act_sal_2","% Actualização Salarial - Ano 2",true,false,true,CFLib.VLD_PERC_0);
            cols[14] = new CHTabColModel("act_sal_3","% Actualização Salarial - Ano 3",true,false,true,CFLib.VLD_PERC_0);
            cols[15] = new CHTabColModel("custo_hora_0","Custo/hora",true,false,true,CFLib.VLD_VALOR);
            cols[16] = new CHTabColModel("custo_hora_1","Custo/hora",true,false,true,CFLib.VLD_VALOR);
            cols[17] = new CHTabColModel("custo_hora_2","Custo/hora",true,false,true,CFLib.VLD_VALOR);
            cols[18] = new CHTabColModel("custo_hora_3","Custo/hora",true,false,true,CFLib.VLD_VALOR);
            cols[19] = new CHTabColModel("custo_0","Custo total<br>ano 0",true,false,true,CFLib.VLD_VALOR);
            cols[20] = new CHTabColModel("custo_1","Custo total<br>ano 1",true,false,true,CFLib.VLD_VALOR);
            cols[21] = new CHTabColModel("custo_2","Custo total<br>ano 2",true,false,true,CFLib.VLD_VALOR);
            cols[22] = new CHTabColModel("custo_3","Custo total<br>ano 3",true,false,true,CFLib.VLD_VALOR);
            cols[23] = new CHTabColModel("custo_total","Custo total",true,false,true,CFLib.VLD_VALOR);
        init_dados(1);
        init_handler(PAG.getJTable_Tecnicos2());

        PAG.getJTable_Tecnicos2().addKeyListener(new TableKeyListener(this));
        // tamanho das colunas
        handler.width = PAG.getJScrollPane_Tecnicos2().getWidth()-20;
        // construir cabeçalhos agrupados
        on_external_update("");
        // larguras e alinhamentos
        handler.set_col_text(0,0.05,"C");
        // The header was built just above with an empty tag, so it shows the generic "Ano 0" to
        // "Ano 3" labels until an ano_cand update arrives.
        handler.set_col_text(1,0.10,null);
        handler.set_col_text(2,0.30,null);
        handler.set_col_text(3,0.12,null);
        handler.set_col_text(4,0.09,"R");
        handler.set_col_text(5,0.09,"R");
        handler.set_col_text(6,0.12,"R");
        handler.set_col_text(7,0.12,"R");
        handler.set_col_text(8,0.08,"R");
        handler.set_col_text(9,0.08,"R");
        handler.set_col_text(10,0.08,"R");
        handler.set_col_text(11,0.08,"R");
        handler.set_col_text(12,0.08,"R");
        handler.set_col_text(13,0.08,"R");
        handler.set_col_text(14,0.08,"R");
        handler.set_col_text(15,0.12,"R");
        handler.set_col_text(16,0.12,"R");
        handler.set_col_text(17,0.12,"R");
        handler.set_col_text(18,0.12,"R");
        handler.set_col_text(19,0.13,"R");
        handler.set_col_text(20,0.13,"R");
        handler.set_col_text(21,0.13,"R");
        handler.set_col_text(22,0.13,"R");
        handler.set_col_text(23,0.13,"R");


        // para poder capturar alterações de ano_cand
        CBData.Params.bind_ano_cand_update(this);
    }

    /**
     * Rebuilds the whole grouped header on every call. Only the tag "ano_cand" recomputes the year
     * labels from the parameter: a value Y gives Y, Y+1, Y+2 and Y+3. Any other tag keeps "Ano 0"
     * to "Ano 3".
     */
    @Override
    public void on_external_update(String tag) {
        // se ainda não foi inicializado
        if (!started)
            return;
        // Actualizar cabeçalhos
        String [] anos = new String [4];
        anos[0] = "Ano 0";
        anos[1] = "Ano 1";
        anos[2] = "Ano 2";
        anos[3] = "Ano 3";
        if (tag.equals("ano_cand")) {
            int ano = (int) CBData.Params.getByName("ano_cand").valueAsDouble();
            // If ano_cand is zero or negative, the generic labels stay in place, but the col_name
            // assignments below still run with them.
            if (ano>0) {
                anos[3] = Integer.toString(ano+3);
                anos[2] = Integer.toString(ano+2);
                anos[1] = Integer.toString(ano+1);
                anos[0] = Integer.toString(ano+0);
            }
            // These assignments rename only the column models; the visible header text comes from
            // the add_col calls below.
            cols[getColIndex("n_horas_0")].col_name = "Nº Horas - " + anos[0];
            cols[getColIndex("n_horas_1")].col_name = "Nº Horas - " + anos[1];
            cols[getColIndex("n_horas_2")].col_name = "Nº Horas - " + anos[2];
            cols[getColIndex("n_horas_3")].col_name = "Nº Horas - " + anos[3];
            cols[getColIndex("custo_hora_0")].col_name = "Custo/hora - " + anos[0];
            cols[getColIndex("custo_hora_1")].col_name = "Custo/hora - " + anos[1];
            cols[getColIndex("custo_hora_2")].col_name = "Custo/hora - " + anos[2];
            cols[getColIndex("custo_hora_3")].col_name = "Custo/hora - " + anos[3];
            cols[getColIndex("custo_0")].col_name = "Custo Total - " + anos[0];
            cols[getColIndex("custo_1")].col_name = "Custo Total - " + anos[1];
            cols[getColIndex("custo_2")].col_name = "Custo Total - " + anos[2];
            cols[getColIndex("custo_3")].col_name = "Custo Total - " + anos[3];
        }
        // A new header UI is created on each call and installed on the table at the end, replacing
        // the previous one. The calls follow a pattern of column, header row and two span counts:
        // columns 0 to 7 each cover both header rows, while each group title sits on row 0 above
        // its per-year labels on row 1.
        ui = new GroupableTableHeaderUI();
        ui.setH(2,PAG.getJTable_Tecnicos2());
        ui.add_col(0,0,1,2,"Nº");
        ui.add_col(1,0,1,2,"NIF");
        ui.add_col(2,0,1,2,"Nome");
        ui.add_col(3,0,1,2,"<html><center>Entidade<br>Beneficiária</center></html>");
        ui.add_col(4,0,1,2,"<html><center>Taxa de<br>Encargos<br>Sociais</center></html>");
        ui.add_col(5,0,1,2,"<html><center>Horas de<br>Trabalho<br>Semanais</center></html>");
        ui.add_col(6,0,1,2,"<html><center>Remuneração<br>Bruta<br>Mensal</center></html>");
        ui.add_col(7,0,1,2,"<html><center>Remuneração<br>Mensal</center></html>");
        ui.add_col(8,0,4,1,"Nº Horas");
        ui.add_col(8,1,1,1,anos[0]);
        ui.add_col(9,1,1,1,anos[1]);
        ui.add_col(10,1,1,1,anos[2]);
        ui.add_col(11,1,1,1,anos[3]);
        // The salary-update group starts at column 12 with the year 1 label, because there is no
        // update percentage for year 0.
        ui.add_col(12,0,3,1,"% Actualização Salarial");
        ui.add_col(12,1,1,1,anos[1]);
        ui.add_col(13,1,1,1,anos[2]);
        ui.add_col(14,1,1,1,anos[3]);
        ui.add_col(15,0,4,1,"Custo/hora");
        ui.add_col(15,1,1,1,anos[0]);
        ui.add_col(16,1,1,1,anos[1]);
        ui.add_col(17,1,1,1,anos[2]);
        ui.add_col(18,1,1,1,anos[3]);
        // The "Custo Total" group spans five columns: the four yearly costs plus column 23,
        // labelled "Total".
        ui.add_col(19,0,5,1,"Custo Total");
        ui.add_col(19,1,1,1,anos[0]);
        ui.add_col(20,1,1,1,anos[1]);
        ui.add_col(21,1,1,1,anos[2]);
        ui.add_col(22,1,1,1,anos[3]);
        ui.add_col(23,1,1,1,"Total");
        PAG.getJTable_Tecnicos2().getTableHeader().setUI(ui);

    }
    /**
     * Wraps v in an html block centred by a div, so "A" becomes "<html><div
     * align='center'>A</div></html>".
     */
    String html_col(String v) {
        String s = "<html>";
        s+="<div align='center'>";
        s+= v;
        s+="</div>";
        s+="</html>";
        return s;
    }
    /**
     * Recomputes every derived cell of row nRow from its input cells. An empty cell counts as 0,
     * and text that is not a number makes Double.parseDouble throw NumberFormatException. Example:
     * venc_mes 1000 and taxa_segs 23.75 give venc_mes_tss 1237.5. With htrab_sem 40, custo_hora_0
     * = 1237.5*14/(242*8) ≈ 8.9488 before rounding. With act_sal_1 = 2, custo_hora_1 ≈ 9.1278.
     */
    void calc_custo_tecnico(int nRow) {
        double venc_mes = 0;
        if (!getColValue("venc_mes", nRow).equals("")) {
            venc_mes = Double.parseDouble(getColValue("venc_mes", nRow));
        }
        double taxa_segs = 0;
        if (!getColValue("taxa_segs", nRow).equals("")) {
            taxa_segs = Double.parseDouble(getColValue("taxa_segs", nRow));
        }
        double htrab_sem = 0;
        if (!getColValue("htrab_sem", nRow).equals("")) {
            htrab_sem = Double.parseDouble(getColValue("htrab_sem", nRow));
        }
        // (01) calcular remuneração mensal c/ encargos
        double venc_mes_tss = venc_mes * (1+( taxa_segs / 100));
        // The rounded monthly value is both stored and used in the hourly formula, so the hourly
        // cost matches what the row shows.
        venc_mes_tss = _lib.round(venc_mes_tss);
        setColValue("venc_mes_tss",nRow,_lib.to_string(venc_mes_tss));
        // (02) calcular custo/hora do ano 0
        double custo_hora_0 = 0; // formula: (venc_mes_tss * 14) / (242 * (htrab_sem / 5))
        // A zero or negative htrab_sem leaves custo_hora_0 at 0, which avoids division by zero;
        // every hourly and yearly cost for the row then comes out as 0.
        if (htrab_sem>0)
            custo_hora_0 = (venc_mes_tss * 14) / (242 * (htrab_sem/5));
        // (03) ler nº de horas afectas de cada ano
        double ano_0 = 0;
        if (!getColValue("n_horas_0", nRow).equals("")) {
            ano_0 = Double.parseDouble(getColValue("n_horas_0",nRow));
        }
        double ano_1 = 0;
        if (!getColValue("n_horas_1", nRow).equals("")) {
            ano_1 = Double.parseDouble(getColValue("n_horas_1",nRow));
        }
        double ano_2 = 0;
        if (!getColValue("n_horas_2", nRow).equals("")) {
            ano_2 = Double.parseDouble(getColValue("n_horas_2",nRow));
        }
        double ano_3 = 0;
        if (!getColValue("n_horas_3", nRow).equals("")) {
            ano_3 = Double.parseDouble(getColValue("n_horas_3",nRow));
        }
        // (04) definir % de actualização referente a cada ano
        double act_sal_1 = 0;
        // Treating "0" like an empty cell gives the same 0 that parsing would. Other spellings
        // such as "0.0" are parsed normally.
        if (!getColValue("act_sal_1", nRow).equals("")&&
            !getColValue("act_sal_1", nRow).equals("0")) {
            act_sal_1 = Double.parseDouble(getColValue("act_sal_1",nRow));
        }
        double act_sal_2 = 0;
        if (!getColValue("act_sal_2", nRow).equals("")&&
            !getColValue("act_sal_2", nRow).equals("0")) {
            act_sal_2 = Double.parseDouble(getColValue("act_sal_2",nRow));
        }
        double act_sal_3 = 0;
        if (!getColValue("act_sal_3", nRow).equals("")&&
            !getColValue("act_sal_3", nRow).equals("0")) {
            act_sal_3 = Double.parseDouble(getColValue("act_sal_3",nRow));
        }
        // (05) calcular custo/hora
        // ano 1: custo_hora_0 actualizado com act_sal_1
        double custo_hora_1 = custo_hora_0 * (1+(act_sal_1/100));
        // ano 2: custo_hora_1 actualizado com act_sal_2
        double custo_hora_2 = custo_hora_1 * (1+(act_sal_2/100));
        // ano 3: custo_hora_2 actualizado com act_sal_3
        double custo_hora_3 = custo_hora_2 * (1+(act_sal_3/100));
        // arredondar
        custo_hora_0 = _lib.round(custo_hora_0);
        // The yearly chain above compounds the unrounded rates, so each year's rounded rate comes
        // from its predecessor's unrounded value, not from the displayed one.
        custo_hora_1 = _lib.round(custo_hora_1);
        custo_hora_2 = _lib.round(custo_hora_2);
        custo_hora_3 = _lib.round(custo_hora_3);
        // guardar
        this.setColValue("custo_hora_0",nRow,_lib.to_string(custo_hora_0));
        this.setColValue("custo_hora_1",nRow,_lib.to_string(custo_hora_1));
        this.setColValue("custo_hora_2",nRow,_lib.to_string(custo_hora_2));
        this.setColValue("custo_hora_3",nRow,_lib.to_string(custo_hora_3));
        // (06) calcular custo total de cada ano
        double custo_0 = _lib.round(ano_0 * custo_hora_0);
        double custo_1 = _lib.round(ano_1 * custo_hora_1);
        double custo_2 = _lib.round(ano_2 * custo_hora_2);
        double custo_3 = _lib.round(ano_3 * custo_hora_3);
        // total da linha
        double custo_total = _lib.round(custo_0+custo_1+custo_2+custo_3);
        // guardar
        this.setColValue("custo_0",nRow,_lib.to_string(custo_0));
        this.setColValue("custo_1",nRow,_lib.to_string(custo_1));
        this.setColValue("custo_2",nRow,_lib.to_string(custo_2));
        this.setColValue("custo_3",nRow,_lib.to_string(custo_3));
        this.setColValue("custo_total",nRow,_lib.to_string(custo_total));
        // actualizar campo do total
        Frame_Tecnicos2 PAG = (Frame_Tecnicos2) fmeFrame.Paginas.getPage("Tecnicos2");
        PAG.getJTextField_Total().setText(_lib.to_format(getSum("custo_total")));
    }
    @Override
    void numerar(int nCol) {
        int n = 1;
        for (int i=0;i<dados.size();i++) {
            String [] t = dados.elementAt(i);
            t[nCol] = Integer.toString(n++);
        }
    }
    @Override
    void on_update(String colname, int nRow, String v) {
        if (!colname.equals("n_ordem")&&
            !colname.equals("nif")&&
            !colname.equals("nome")) {
            if (!CBData.reading_xml) {
                CBData.QInv_CP.custos_pessoal_xml();
                this.calc_custo_tecnico(nRow);
                // calcular totais
                CBData.QInv.calc_dados_projecto();
            }
        }
    }
    /**
     * Recomputes every row and then the project totals once. Unlike on_update, it does not call
     * custos_pessoal_xml.
     */
    void calc_custo_pessoal() {
        // recalcular os custos de cada técnico
        for (int i=0;i<this.dados.size();i++) {
            this.calc_custo_tecnico(i);
        }
        // calcular totais
        CBData.QInv.calc_dados_projecto();
    }
    @Override
    String on_xml(String tag, int row, String v) {
        return "";
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        return validar(err_list,"");
    }
    /**
     * Creates a group titled with the nt suffix when err_list is null. Neither path adds a
     * message, so the result is either the list passed in, unchanged, or an empty new group.
     */
    CHValid_Grp validar(CHValid_Grp err_list, String nt) {
        if (err_list==null)
            err_list = new CHValid_Grp(this,"Pessoal técnico do(s) beneficiário(s) a afectar à operação"+nt);
        if (!started) return err_list;

        return err_list;
    }
}
