/*
 * Backs the staff table: it defines 19 columns, binds them to the page's JTable, and gives them
 * editors and a grouped two-row header. Each row add, insert, delete and XML row creation is
 * repeated on CBData.Tecnicos2 at the same index, so the two tables stay row-aligned. Edits to a
 * code or description column fill in its partner by table lookup. Edits to rates, hours, salary
 * and entity are forwarded to Tecnicos2. Header year labels follow the ano_cand parameter, and
 * validar decides which yearly columns are required from the project start and end dates.
 */
package fme;

import javax.swing.JOptionPane;

class CBTabela_Tecnicos extends CBTabela {
    Frame_Tecnicos PAG=null;
    public String getPagina() { return "Tecnicos"; }

    public SteppedComboBox cboEntidades=null;
    public SteppedComboBox cboEstabs=null;
    /**
     * Takes the page from the page registry. If no page is registered it returns before
     * initialize, so no columns, handler or Tecnicos2 link are set up.
     */
    CBTabela_Tecnicos () {
        tag="Tecnicos";
        PAG=(Frame_Tecnicos )fmeFrame.Paginas.getPage(tag);
        if (PAG==null) return;
        initialize();
    }

    CBTabela_Tecnicos (Frame_Tecnicos p) {
        tag="Tecnicos";
        PAG=p;
        initialize();
    }

    void initialize () {
        // Registers this table on the page so page code can reach it.
        PAG.CBData_Tecnicos=this;

        force_xml=true;
        // Must be set before the on_external_update call below, which returns immediately while
        // started is false.
        started=true;

        // Column order matters: handler.set_col_* and the validation mask address columns by
        // position, while other code uses names. Columns 5 and 7 have no header title and get no
        // editor below. They hold the codes that on_update keeps in step with the description
        // columns 6 and 8.
        cols= new CHTabColModel [19];
        cols[0] =new CHTabColModel("n_ordem",       "Nº",                              true, false,true,null);
        cols[1] =new CHTabColModel("nif",           "NIF",                             true, true ,true,CFLib.VLD_NIF);
        cols[2] =new CHTabColModel("nome",          "Nome",                            true, true ,true,null);
        cols[3] =new CHTabColModel("entidade",      "Entidade<br>Beneficiária",        true, true ,true,null);
        cols[4] =new CHTabColModel("funcao",        "Função no projecto",              true, true ,true,null);
        cols[5] =new CHTabColModel("cat_prof",      null,                              true, false,false,null);
        cols[6] =new CHTabColModel("cat_prof_d",    "Categoria<br>Profissional",       false,true ,true,null);
        cols[7] =new CHTabColModel("grau_acad",     null,                              true, false,false,null);
        cols[8] =new CHTabColModel("grau_acad_d",   "Nível de<br>Habilitações",        false,true ,true,null);
        cols[9] =new CHTabColModel("taxa_segs",     "Taxa de<br>Encargos<br>Sociais",  true, true ,true,CFLib.VLD_PERC);
        cols[10]=new CHTabColModel("htrab_sem",     "Horas de<br>Trabalho<br>Semanais",true, true ,true,CFLib.VLD_VALOR);
        cols[11]=new CHTabColModel("venc_mes",      "Remuneração<br>Bruta<br>Mensal",true, true ,true,CFLib.VLD_VALOR);
        cols[12]=new CHTabColModel("n_horas_0",     "Nº Horas Afectas ao Projecto<br>ano 0",true,true ,true,CFLib.VLD_NUM_0);
        cols[13]=new CHTabColModel("n_horas_1",     "Nº Horas Afectas ao Projecto<br>ano 1",true,true ,true,CFLib.VLD_NUM_0);
        cols[14]=new CHTabColModel("n_horas_2",     "Nº Horas Afectas ao Projecto<br>ano 2",true,true ,true,CFLib.VLD_NUM_0);
        cols[15]=new CHTabColModel("n_horas_3",     "Nº Horas Afectas ao Projecto<br>ano 3",true,true ,true,CFLib.VLD_NUM_0);
        cols[16]=new CHTabColModel("act_sal_1",     "% Actualização Salarial - Ano 1",true,true ,true,CFLib.VLD_PERC_0);
        cols[17]=new CHTabColModel("act_sal_2",     "% Actualização Salarial - Ano 2",true,true ,true,CFLib.VLD_PERC_0);
        cols[18]=new CHTabColModel("act_sal_3",     "% Actualização Salarial - Ano 3",true,true ,true,CFLib.VLD_PERC_0);

        init_dados(1);
        init_handler(PAG.getJTable_Tecnicos());
        PAG.getJTable_Tecnicos().addKeyListener(new TableKeyListener(this));
        handler.width=PAG.getJScrollPane_Tecnicos().getWidth()-20;
        // Builds the grouped header once with the default "Ano n" labels, because an empty tag
        // skips the ano_cand lookup.
        on_external_update("");

        handler.set_col_text (0 ,0.05,"C");
        handler.set_col_text (1 ,0.1 ,null);
        handler.set_col_text (2 ,0.3 ,null);
        // The entity combo is kept in cboEntidades so other code can refer to it.
        cboEntidades=handler.set_col_comboS (3 ,0.12,null,CTabelas.Empresas,1,200);
        handler.set_col_text (4 ,0.3 ,null);
        handler.set_col_comboS (6 ,0.2 ,null,CTabelas.CatProfissional,1,150);
        handler.set_col_comboS(8 ,0.1 ,null,CTabelas.NiveisQual,1,100);
        handler.set_col_text (9 ,0.09,"R");
        handler.set_col_text (10,0.09,"R");
        handler.set_col_text (11,0.12,"R");
        handler.set_col_text (12,0.08,"R");
        handler.set_col_text (13,0.08,"R");
        handler.set_col_text (14,0.08,"R");
        handler.set_col_text (15,0.08,"R");
        handler.set_col_text (16,0.08,"R");
        handler.set_col_text (17,0.08,"R");
        handler.set_col_text (18,0.08,"R");
        // Subscribes to ano_cand changes, which call on_external_update("ano_cand") to relabel the
        // year headers.
        CBData.Params.bind_ano_cand_update(this);
    }

    boolean on_del_row(boolean cascade) {
        // Ends any cell edit still in progress before the selection and row count are read.
        handler.__garbage_stop_editing();
        int n=handler.j.getSelectedRow();
        int m=handler.j.getRowCount();
        // -1 means nothing is selected. In that case only an information message is shown and
        // false is returned.
        if (n<m  && n!=-1) {
            Object[] options = {"   Sim   ", "   Não   "};
            // The default button is options[1] ("Não"). YES_OPTION is 0, which matches the first
            // button, "Sim".
            int q = JOptionPane.showOptionDialog(null,
            "<html>A linha seleccionada "+(cascade?"<strong><u>e toda a informação associada</u></strong> ":"")
            +"será eliminada. Pretende continuar?</html>",
            "Apagar Linha",
            JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null,
            options,
            options[1]);
            if (q==JOptionPane.YES_OPTION) {
                del_row_at(n);
                // Deletes the same index from Tecnicos2 to keep both tables row-aligned, then
                // recalculates its personnel cost now that a row is gone. cascade only changes the
                // wording of the prompt.
                CBData.Tecnicos2.del_row_at(n);
                CBData.Tecnicos2.calc_custo_pessoal();
                handler.j.revalidate(); handler.j.repaint();
                return true;
            }
        }
        else {
            JOptionPane.showMessageDialog(null, "Não seleccionou nenhuma linha na tabela!", "Apagar Linha", JOptionPane.INFORMATION_MESSAGE,null);
        }
        return false;
    }

    boolean on_add_row() {
        // Appends to both tables so row n in one always matches row n in the other.
        add_row();
        CBData.Tecnicos2.add_row();
        handler.j.revalidate(); handler.j.repaint();
        return true;
    }

    boolean on_ins_row(boolean remove_empty) {
        handler.__garbage_stop_editing();
        int n=handler.j.getSelectedRow();
        // With no selection (n == -1) nothing is inserted and no message is shown.
        if (n>=0) {
            ins_row_at(n,remove_empty);
            CBData.Tecnicos2.ins_row_at(n,remove_empty);
            handler.j.revalidate(); handler.j.repaint();
            return true;
        }
        return false;
    }

    public void xmlBegin(String path) {
        // Each XML row record advances idx_xml. When it passes the last existing row, a row is
        // appended to both tables, so loading grows them together. For example, with one row
        // present, reaching idx_xml 1 adds a second row.
        idx_xml++;
        if (idx_xml>=dados.size()) {
            add_row();
            CBData.Tecnicos2.add_row();
        }
    }

    /**
     * Writes 1..size into column nCol of both tables. Tecnicos2 must have at least as many rows as
     * this table, which the mirrored row operations ensure.
     */
    void numerar (final int nCol) {
        int n=0;
        for (int i=0; i<dados.size(); i++) {
            n++;
            dados.elementAt (i)[nCol]=Integer.toString(n);
            CBData.Tecnicos2.dados.elementAt (i)[nCol]=Integer.toString(n);
        }
    }
    
    void on_update(String colname, int nRow, String v) {
        // Renumbers on every edit, so the order column always shows 1..n after inserts or deletes.
        numerar(0);
        if (colname.equals("cat_prof")) {
            String cat_prof_d="";
            // Looks up code to description (key column 0, result column 1). An empty code clears
            // the description. The reverse branch below maps a chosen description back to its
            // code.
            if (v.length()>0) cat_prof_d =
                    CTabelas.CatProfissional.lookup(0,v,1);
            setColValue("cat_prof_d",nRow, cat_prof_d);
        }
        if (colname.equals("cat_prof_d")) {
            String cat_prof="";
            if(v.length()>0) cat_prof =
                    CTabelas.CatProfissional.lookup(1,v,0);
            setColValue("cat_prof",nRow, cat_prof);
        }
        if (colname.equals("grau_acad")) {
            String grau_acad_d="";
            if (v.length()>0) grau_acad_d=
                    CTabelas.NiveisQual.lookup(0,v,1);
            setColValue("grau_acad_d",nRow, grau_acad_d);
        }
        if (colname.equals("grau_acad_d")) {
            String grau_acad="";
            if(v.length()>0) grau_acad=
                    CTabelas.NiveisQual.lookup(1,v,0);
            setColValue("grau_acad",nRow, grau_acad);
        }
        //Actualiza nif e nome na tabela CBData.Tecnicos2
        if (colname.equals("nif") || colname.equals ("nome"))
            CBData.Tecnicos2.setColValue(colname,nRow,v);
        // These values are re-read from dados rather than taken from v. They are parsed as numbers
        // and rounded with _lib.round before Tecnicos2 stores them and runs its own on_update. An
        // empty cell is forwarded as empty.
        if (colname.equals("taxa_segs") ||
            colname.equals("htrab_sem") ||
            colname.equals("venc_mes")  ||
            colname.startsWith("act_sal_")) {
            if (v.length()>0) {
                String d=dados.elementAt(nRow)[getColIndex(colname)];                                
                CBData.Tecnicos2.setColValue(colname,nRow,String.valueOf(_lib.round(Double.parseDouble(d))));
                CBData.Tecnicos2.on_update(colname,nRow,String.valueOf(_lib.round(Double.parseDouble(d))));
                }
            else {
                CBData.Tecnicos2.setColValue(colname,nRow,"");
                CBData.Tecnicos2.on_update(colname,nRow,"");
            }
        }
        // Entity and yearly hours go to Tecnicos2 unchanged.
        if (colname.equals("entidade")||colname.startsWith("n_horas_") ) {
                CBData.Tecnicos2.setColValue(colname,nRow,v);
                CBData.Tecnicos2.on_update(colname,nRow,v);            
        }
    }

    /**
     * When a code column is written, its description element is appended too, so the XML carries
     * both. Every other tag adds nothing.
     */
    String on_xml (String tag, final int row, String v) {
        String s="";
        if (tag.equals("cat_prof"))
            s+=_lib.xml_encode("cat_prof_d",getColValue("cat_prof_d",row));
        if (tag.equals("grau_acad"))
            s+=_lib.xml_encode("grau_acad_d",getColValue("grau_acad_d",row));
        return s;
    }

    public void on_external_update(String tag) {
        if (!started) return;
        String[] anos={"Ano 0","Ano 1","Ano 2","Ano 3"};
        // Only an ano_cand update replaces the labels, and only when its value is positive. For
        // example, 2020 gives 2020, 2021, 2022 and 2023. Any other call keeps "Ano 0".."Ano 3".
        if (tag.equals("ano_cand")) {
            int ano=(int)CBData.Params.getByName("ano_cand").valueAsDouble();
            if (ano>0) {
                anos[3]=Integer.toString(ano+3);
                anos[2]=Integer.toString(ano+2);
                anos[1]=Integer.toString(ano+1);
                anos[0]=Integer.toString(ano);
            }
        }
        cols[getColIndex("n_horas_0")].col_name="Nº Horas Afectas ao Projecto - "+anos[0];
        cols[getColIndex("n_horas_1")].col_name="Nº Horas Afectas ao Projecto - "+anos[1];
        cols[getColIndex("n_horas_2")].col_name="Nº Horas Afectas ao Projecto - "+anos[2];
        cols[getColIndex("n_horas_3")].col_name="Nº Horas Afectas ao Projecto - "+anos[3];

        cols[getColIndex("act_sal_1")].col_name="% Actualização Salarial - "+anos[1];
        cols[getColIndex("act_sal_2")].col_name="% Actualização Salarial - "+anos[2];
        cols[getColIndex("act_sal_3")].col_name="% Actualização Salarial - "+anos[3];

        // A fresh header UI is built on every call. Its positions count only 17 columns, two fewer
        // than cols, so header position 10 sits over model column 12 (n_horas_0).
        ui=new GroupableTableHeaderUI();
        ui.setH(2, PAG.getJTable_Tecnicos());
        ui.add_col(0, 0, 1,2, "N.º");
        ui.add_col(1, 0, 1,2, "NIF");
        ui.add_col(2, 0, 1,2, "Nome");
        ui.add_col(3, 0, 1,2, "<html><center>Entidade<br>Beneficiária</center></html>");
        ui.add_col(4, 0, 1,2, "<html><center>Função no projecto</center></html>");
        ui.add_col(5, 0, 1,2, "<html><center>Categoria Profissional</center></html>");
        ui.add_col(6, 0, 1,2, "<html><center>Nível de<br>Habilitações</center></html>");
        ui.add_col(7, 0, 1,2, "<html><center>Taxa de<br>Encargos<br>Sociais</center></html>");
        ui.add_col(8, 0, 1,2, "<html><center>Horas de<br>Trabalho<br>Semanais</center></html>");
        ui.add_col(9, 0, 1,2, "<html><center>Remuneração<br>Bruta<br>Mensal</center></html>");

        // The top cell spans four columns and one row, above the four year cells in the second
        // row. Salary updates below cover only years 1 to 3.
        ui.add_col(10, 0, 4, 1, "Nº Horas Afectas ao Projecto");
        ui.add_col(10, 1, 1, 1, anos[0]);
        ui.add_col(11, 1, 1, 1, anos[1]);
        ui.add_col(12, 1, 1, 1, anos[2]);
        ui.add_col(13, 1, 1, 1, anos[3]);

        ui.add_col(14, 0, 3, 1, "% Actualização Salarial");
        ui.add_col(14, 1, 1, 1, anos[1]);
        ui.add_col(15, 1, 1, 1, anos[2]);
        ui.add_col(16, 1, 1, 1, anos[3]);

        PAG.getJTable_Tecnicos().getTableHeader().setUI(ui);
    }

    CHValid_Grp validar (CHValid_Grp err_list) {
        return validar(err_list,"");
    }

    CHValid_Grp validar (CHValid_Grp err_list, String nt) {
        // nt is appended to the group title, so callers can tell several instances apart.
        if (err_list==null) err_list=new CHValid_Grp(this,"Pessoal técnico do(s) beneficiário(s) a afectar ao projecto"+nt);
        if (!started) return err_list;
        // Both dates are used only when they are 10 characters long, with the year in the first
        // four.
        String dt_inicio=CBData.DadosProjecto.getByName("dt_inicio").v;
        String dt_fim   =CBData.DadosProjecto.getByName("dt_fim").v;
        TabError[] e;
        for (int j=0; j<dados.size(); j++) {
            if (isRowEmpty(j)) continue;
            // one char per column: the yearly columns are required only for years within the project period
            String mask="--RRR-R-R-RR";
            int ano=0;
            String ano_cand=CBData.Params.getByName("ano_cand").v;
            // With an empty ano_cand, ano stays 0 and the years checked are 0 to 3.
            if (!ano_cand.equals("")) ano=Integer.parseInt(ano_cand);
            int v_ano=0;
            // Year ai-1 is required only when it lies between the start and end years. Example:
            // ano_cand 2021 with dates from 2022 to 2023 gives "-RR-" for the hours, and the
            // salary loop below gives "RR-".
            for (int ai=1; ai<=4; ai++) {
                v_ano=ano+ai-1;
                if (dt_inicio.length()==10 && v_ano>=Integer.parseInt(dt_inicio.substring(0,4))
                 && dt_fim.length()==10    && v_ano<=Integer.parseInt(dt_fim.substring(0,4)))
                   mask+="R";
                else   mask+="-";
            }
            for (int ai=2; ai<=4; ai++) {
                v_ano=ano+ai-1;
                if (dt_inicio.length()==10 && v_ano>=Integer.parseInt(dt_inicio.substring(0,4))
                 && dt_fim.length()==10    && v_ano<=Integer.parseInt(dt_fim.substring(0,4)))
                    mask+="R";
                else  mask+="-";
            }
            // Each missing required cell becomes one "incomplet" message, formatted with the row
            // and column placeholders.
            e=isIncompletAll(j,mask);
            for (int ii=0; e!=null && ii<e.length; ii++)
                err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
        }
        // A repeated NIF anywhere in the table adds a single message, not one per duplicate.
        if (!isUnique("nif"))
            err_list.add_msg(new CHValid_Msg("unique","Não podem existir NIF's repetidos"));
        return err_list;
    }

}
