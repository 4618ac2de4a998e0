package fme;

import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 *  A lista de actividades é a tabela principal na área das actividades
 *  Esta é a tabela principal na área das actividades em torno da qual remos os outros registos
 *  Daqui saltamos para o detalhe nas Pags de Descrição e das Entidades Envolvidas
 */

class CBTabela_ActLista extends CBTabela {

    public String getPagina() {
        return "ActLista";
    }

    Vector Lista_Descricao = new Vector();
    Vector Lista_ActEntEnvolvidas = new Vector();
    Frame_ActLista PAG;


    /**
     * Without the page, initialize is not run and started stays false.
     */
    CBTabela_ActLista() {
        tag = "ActLista";
        PAG = (Frame_ActLista) fmeFrame.Paginas.getPage("ActLista");
        if (PAG == null) return;
        initialize();
    }

    CBTabela_ActLista(Frame_ActLista pagina) {
        tag = "ActLista";
        PAG = pagina;
        initialize();
    }

    void initialize() {
        force_xml = true;
        started = true;
        cols = new CHTabColModel[6];
        cols[0] = new CHTabColModel("n_ordem", "Nº<br>da<br>Activ.", true, false, true, null);
        cols[1] = new CHTabColModel("activ_d", "Designação da Actividade", true, true, true, null);
        cols[2] = new CHTabColModel("n_emp", "Nº de<br>Empresas<br>envolvidas", true, true, true, CFLib.VLD_NUM_0);
        cols[3] = new CHTabColModel("n_emp_peq", "Nº de<br>Pequenas<br>Empresas<br>envolvidas", true, true, true, CFLib.VLD_NUM_0);
        cols[4] = new CHTabColModel("data_ini", "Data de<br>Início", true, true, true, CFLib.VLD_DATA);
        cols[5] = new CHTabColModel("data_fim", "Data de<br>Fim", true, true, true, CFLib.VLD_DATA);
        init_dados(1);

        init_handler(PAG.getJTable_ActLista());
        PAG.getJTable_ActLista().addKeyListener(new CBTabela.TableKeyListener(this));

        // The six width fractions add up to 1.00 (0.08 + 0.40 + 0.11 + 0.11 + 0.15 + 0.15), so the
        // columns share the scroll pane width less 20 pixels.
        handler.width = PAG.getJScrollPane_ActLista().getWidth() - 20;
        handler.set_col_text( 0, 0.08, "C");
        handler.set_col_text( 1, 0.40, null);
        handler.set_col_text( 2, 0.11, "R");
        handler.set_col_text( 3, 0.11, "R");
        handler.set_col_text( 4, 0.15, null);
        handler.set_col_text( 5, 0.15, null);

        // Each existing row gets its own description, involved-entities table and tab.
        // Lista_Descricao, Lista_ActEntEnvolvidas and the tabs keep the same indexes as dados.
        for (int i=0; i < dados.size(); i++) {adicionar_linha(i);}
    }

    public void Clear() {
        // Reset before clearing so the next XML load starts filling at row 0.
        xml_input_counter = -1;
        super.Clear();
        // Rows are removed at index 1 until one remains, so row 0 and its detail page survive. The
        // detail goes first, while index 1 still points to the same activity in all lists.
        while (dados.size() > 1) {
            del_activ(1);                  // Apaga a descrição, as entidades envolvidas e o separador
            del_row_at(1);                 // Apaga esta linha
        }
        handler.j.revalidate();
        handler.j.repaint();
    }

    void adicionar_linha(int n) {
        // A medida que são criadas novas linhas CBREgisto_DescAct e CBTabela_EntEnvolvidas
        // Adicionam um componete à JTabbedPane_ActLista que é representado por uma página Frame_ActEntEnvolvidas
        Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N ) fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
        // Tab titles and record indexes are 1-based, so row 0 is shown as "1 - ".
        Frame_ActEntEnvolvidas actT = actT_N.nova_pagina( (n+1) + " - ", n);
        Lista_Descricao.insertElementAt(new CBRegisto_ActDescricao(actT, n+1), n);
        Lista_ActEntEnvolvidas.insertElementAt(new CBTabela_ActEntEnvolvidas(actT, n+1), n);
        actT.getJTextField_Actividade().setEditable(false);
        CBRegisto_Params.mostra = 0;
        (CBData.Params).on_update("ano_cand");
    }

    void on_row(int n) {
        // Ao chamar on_row(n) seleciona a linha n na Tab. de Lista de Actividades
        //               e prepara a GUI para a correspondente página de detalhe representada
        //                   tanto pela Página de Descrição da actividade como da das Entidades Envolvidas
        if (n<0) return;
        PAG.getJTable_ActLista().getSelectionModel().setSelectionInterval(n, n);
        ((Frame_ActEntEnvolvidas_N) fmeFrame.Paginas.getPage("ActEntEnvolvidas_N")).jTabbedPane.setSelectedIndex(n);
    }

    boolean on_add_row() {
        // Read before the base class adds the row, so n is the index of the new row.
        int n = dados.size();
        if (!super.on_add_row()) return false;
        adicionar_linha(n);
        numerar(0);
        on_row(n);
        return true;
    }
    boolean on_copy_row() {
        // Não faz sentido na Lista de Actividades
        return false;
    }
    boolean on_ins_row() {
        // Taken before the base insert, so the new detail goes to the same index as the new row.
        // The rows after it then get new indexes.
        int n = handler.j.getSelectedRow();
        if (!super.on_ins_row(false)) return false;

        adicionar_linha(n);
        upd_tab_index(n+1);   // actualiza os índices das linhas seguintes
        actualizar();         // renumera e actualiza os separadores
        on_row(n);
        return true;
    }

    // Não é permitido mover linhas na Lista de Actividades
    boolean on_up_row() {
        return false;
    }

    void del_activ(int n) {
        Lista_Descricao.remove(n);
        Lista_ActEntEnvolvidas.remove(n);
        ((Frame_ActEntEnvolvidas_N) fmeFrame.Paginas.getPage("ActEntEnvolvidas_N")).jTabbedPane.removeTabAt(n);
    }

    boolean on_del_row() {
        // Taken before the base delete, which changes the selection.
        int n = handler.j.getSelectedRow();
        if (!super.on_del_row(true)) return false;

        del_activ(n);
        // mantém o número mínimo de actividades
        if (Lista_Descricao.size() < df_nlines) adicionar_linha(dados.size()-1);
        upd_tab_index(n);  // actualiza os índices a partir da linha n
        actualizar();
        return true;
    }

    /**
     * Rewrites column nCol as 1, 2, 3, ..., so n_ordem is always the row index plus one.
     */
    void numerar(int nCol) {
        int n = 1;
        for (int i=0; i < dados.size(); i++) {
            dados.elementAt(i)[nCol] = Integer.toString(n++);
        }
    }

    void actualizar() {
        // actualiza os separadores após a remoção de uma actividade
        numerar(0);
        for (int i=0; i< dados.size(); i++) actualizar(i);
    }

    void actualizar(int nRow) {
        String nome = getColValue("activ_d", nRow);
        // Names over 11 characters are cut to 8 plus "...". A 15-character name becomes an
        // 11-character title, while the tooltip keeps the full name.
        String small = nome.length() > 11 ? nome.substring(0,8)+"..." : nome;
        Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N) fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");


        Frame_ActEntEnvolvidas actT = ((CBRegisto_ActDescricao) Lista_Descricao.get(nRow)).PAG;
        actT.CBData_ActDescricao.getByName("activ_d").setStringValue(nome);
        actT.getJTextField_Actividade().setText(nome);
        actT_N.jTabbedPane.setToolTipTextAt(nRow, (nRow+1) + " - " + nome);
        actT_N.jTabbedPane.setTitleAt(nRow, (nRow+1) + " - " + small);
    }

    void upd_tab_labels() {
        for (int i=0; i< dados.size(); i++) {
            String _nome = getColValue("activ_d", i);
            String nome = _nome;
            if (nome.length() > 11) nome = nome.substring(0,8) + "...";
            Frame_ActEntEnvolvidas actT = ((CBRegisto_ActDescricao) Lista_Descricao.get(i)).PAG;
            actT.CBData_ActDescricao.getByName("activ_d").setStringValue(_nome);
            actT.getJTextField_Actividade().setText(_nome);

            Frame_ActEntEnvolvidas_N actT_N = (Frame_ActEntEnvolvidas_N) fmeFrame.Paginas.getPage("ActEntEnvolvidas_N");
            actT_N.jTabbedPane.setToolTipTextAt(i, (i+1) + " - " + _nome);
            actT_N.jTabbedPane.setTitleAt(i, (i+1) + " - " + nome);
        }
    }

    void on_update(String colname, int nRow, String v) {
        //  Ao alterar a Designação da Actividade é preciso actualizá-la nos registos do Quadro Investimentos correspondentes
        numerar(0);
        // actualiza a tabela global de actividades
        CTabelas.Actividades.refresh();

        // Assegura a coerência quando foi alterada a designação da actividade
        if (colname.equals("activ_d")) {
            // Investment and EntidadesAT lines refer to the activity by its number as text. Every
            // line with the same number gets the new designation.
            String n_ordem = getColValue("n_ordem", nRow);
            for (int i=0; i < CBData.QInv.dados.size(); i++) {
                String act = CBData.QInv.getColValue("actividade", i);
                if (act.length() == 0) continue;

                if (act.equals(n_ordem)) {
                    CBData.QInv.setColValue("actividade_d", i, v);
                    CBData.QInv.on_update("actividade_d", i, v);
                }
            }
            // idem para as EntidadesAT
            for (int i=0; i < CBData.EntidadesAT.dados.size(); i++) {
                String act = CBData.EntidadesAT.getColValue("actividade", i);
                if (act.length() == 0) continue;

                if (act.equals(n_ordem)) {
                    CBData.EntidadesAT.setColValue("actividade_d", i, v);
                    CBData.EntidadesAT.on_update("actividade_d", i, v);
                }
            }
        }

        if (colname.equals("data_ini") || colname.equals("data_fim")) {
            // Ao actualizar a tabela de Act. actualiza o obj de registo da correspondente Descrição da Actividade
            v = getColValue(colname, nRow);
            CBRegisto_ActDescricao _r = ((CBRegisto_ActDescricao) CBData.ActLista.Lista_Descricao.elementAt(nRow));
            _r.getByName(colname).setStringValue(v);
            _r.on_update(colname);
        }
        // Tab labels are refreshed after every change, not only after designation changes.
        upd_tab_labels();
    }

    void upd_tab_index(int n) {
        // Actualiza index das tabs
        for (int i=n; i<dados.size(); i++) {
            CBRegisto_ActDescricao desc_act = (CBRegisto_ActDescricao)Lista_Descricao.elementAt(i);
            // Detail indexes are 1-based and follow the row position.
            desc_act.index = i+1;
            CBTabela_ActEntEnvolvidas ent_env = (CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(i);
            ent_env.index = i+1;
        }
    }

    /**
     * Inserting or deleting at row n renumbers n_ordem from n onwards, so any investment or
     * EntidadesAT line pointing to activity n or higher would end up on a different activity. For
     * that reason the operation is refused if such a line exists.
     */
    boolean del_ins_ok(String option) {
        // permite apagar ou inserir uma actividade apenas se não houver
        // registos de idêntica ou superior no Quadro de Investimentos e/ou nas EntidadesAT

        handler.__garbage_stop_editing();
        int n = handler.j.getSelectedRow();
        boolean emp_ok=false;
        String act;
        String msg = "";
        String n_ordem = getColValue("n_ordem", n);
        // An empty n_ordem skips both checks, and the operation is allowed.
        if (n_ordem.length() > 0) {
            // actividade não é nula
            // procurar no QuadroInvestimentos
            for (int j=0; j<CBData.QInv.dados.size(); j++) {
                act = CBData.QInv.getColValue("actividade", j);
                if (act.length() > 0 && Integer.parseInt(act) >= Integer.parseInt(n_ordem)) {
                    emp_ok = true;
                    msg = "Já existem linhas no Quadro de Investimentos definidas para a Actividade com o N.º " + n_ordem + " ou superior.\nImpossível " + option + " Linha!";
                    break;
                }
            }
            if (emp_ok) {
                JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
                return false;
            }

            // procurar nas EntidadesAT
            for (int j=0; j<CBData.EntidadesAT.dados.size(); j++) {
                act = CBData.EntidadesAT.getColValue("actividade", j);
                if (act.length() > 0 && Integer.parseInt(act) >= Integer.parseInt(n_ordem)) {
                    emp_ok = true;
                    msg = "Já existem linhas nas Entidades de Assistência Técnica, Científica e Consultoria definidas para a Actividade com o N.º " + n_ordem + " ou superior.\nImpossível " + option + " Linha!";
                    break;
                }
            }
            if (emp_ok) {
                JOptionPane.showMessageDialog(null, msg, option + " Linha", JOptionPane.ERROR_MESSAGE, null);
                return false;
            }
        }
        return true;
    }

    // caso tabela seja mãe de outras tem de anular este método para fazer a distribuição interna dos dados
    String xmlPrintInternal(int row) {
        String xml="";
        xml += "<Descricao>\n";
        xml += ((CBRegisto_ActDescricao)Lista_Descricao.elementAt(row)).xmlPrint();
        xml += "</Descricao>\n";

        xml += "<EntEnvolvidas>\n";
        xml += ((CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(row)).xmlPrint();
        xml += "</EntEnvolvidas>\n";
        return xml;
    }

    int xml_input_counter = -1;
    /**
     * The counter starts at -1, so the first Reg element fills row 0. Rows are added when the file
     * holds more activities than the table.
     */
    public void xmlBegin(String path) {
        if (path.endsWith("/ActLista/Reg")) {
            xml_input_counter++;

            // expandir os dados se necessário
            if (dados.size() < xml_input_counter+1) on_add_row();
            super.xmlBegin(path);
        }
    }

    /**
     * Nested elements go to the detail objects of the row being read. Any other path gets null.
     */
    public XMLDataHandler getHandler(String path) {
        if (path.endsWith("/Descricao"))
            return (CBRegisto_ActDescricao)Lista_Descricao.elementAt(xml_input_counter);
        if (path.endsWith("/EntEnvolvidas"))
            return (CBTabela_ActEntEnvolvidas)Lista_ActEntEnvolvidas.elementAt(xml_input_counter);

        return null;
    }


    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this, "Identificação das Actividades do Projecto");
        if (!started) return err_list;

        if (!isEmpty()) {
            Date dt_inicio_op = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_inicio").v);
            Date dt_fim_op = CFType_Data.parse_date(CBData.DadosProjecto.getByName("dt_fim").v);
            for (int j=0; j < dados.size(); j++) {
                // One mask character per column. R marks activ_d, data_ini and data_fim.
                TabError [] e = isIncompletAll(j, "-R--RR");
                for (int ii=0; e!=null && ii < e.length;ii++)
                    err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));

                // Contar com segurança, caso tenha sido deixado um valor texto q não converte para número
                int n_emp = _lib.numUnNull(getColValue("n_emp", j));
                int n_emp_peq = _lib.numUnNull(getColValue("n_emp_peq", j));
                if (n_emp_peq > n_emp)  err_list.add_msg(new CHValid_Msg("n_emp","Linha "+(j+1)+": o Nº de Pequenas Empresas envolvidas não pode ser superior ao Nº de Empresas envolvidas"));

                // datas da actividade têm de estar no período de vida do projecto
                Date dt_inicio = CFType_Data.parse_date(getColValue("data_ini", j));
                Date dt_fim = CFType_Data.parse_date(getColValue("data_fim", j));
                // Dates that fail to parse skip the check. Equal dates pass, since after is
                // strict.
                if (dt_inicio != null && dt_inicio_op != null) if (dt_inicio_op.after(dt_inicio))
                    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Início da Actividade não pode ser anterior à Data de Início do Projecto"));
                if (dt_fim != null && dt_fim_op != null) if (dt_fim.after(dt_fim_op))
                    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Fim da Actividade não pode ser posterior à Data de Fim do Projecto"));
                if (dt_inicio != null && dt_fim != null) if (dt_inicio.after(dt_fim))
                    err_list.add_msg(new CHValid_Msg("dt_inicio", "Linha "+(j+1)+": A Data de Início não pode ser posterior à Data de Fim"));
            }
        } else err_list.add_msg(new CHValid_Msg("actlista", "Lista vazia"));

        return err_list;
    }
}
