/*
 * Keeps the project's intervention areas as a two-column table, with a code and a description, on
 * the first project page. Editing either column fills the other by a lookup in the areas
 * sub-table. The description column is edited through a combo box that is refilled from a copy of
 * the sub-table filtered by the project's chosen domain. Validation reports an empty list, areas
 * outside that domain and repeated areas, and XML output writes the description after each code.
 */
package fme;

/**
  * Tabela de Selecção das áreas de intervenção do projecto - 1º Página - Frame_Proj_1
 */

class CBTabela_Areas  extends CBTabela {

    /**
     * Owning page; when it is missing the constructor returns at once, skipping every setup step
     * below.
     */
    Frame_Proj_1 P;

    public String getPagina() {return "Proj_1";}

    public SteppedComboBox cboAreas = null;

    CBTabela_Areas() {
        P = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        if (P == null) return;
        started = true;
        tag = "AreasInterv";
        force_xml = true;
        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("area",  "Área (id)",  true, false, false, null);
        cols[1] = new CHTabColModel("area_d",    "Área",  false, true, true, null);
        init_dados(4);
        init_handler(P.getJTable_Areas());
        P.getJTable_Areas().addKeyListener(new CBTabela.TableKeyListener(this));
        handler.width = P.getJScrollPane_Areas().getWidth() - 2;
        // The combo box is kept in cboAreas so that _filter_populate_areas can refill it later.
        cboAreas = handler.set_col_comboF(1, 1.0, null, null, 1, 475);
    }

    void _filter_populate_areas(SteppedComboBox cbo_areas,int row) {
        handler.__garbage_stop_editing();
        String dominio=CBData.DadosProjecto.getByName("dominio").v;
        String area=getColValue("area", row);

        // With no domain chosen the combo is emptied, so no area can be picked.
        if (dominio.length() == 0) cbo_areas.removeAllItems();
        else {
            CTabelas.AreasIntervF1.set_filter(2, dominio);  // col. do domínio
            CTabelas.AreasIntervF1._populateComboBox(cbo_areas);
        }
        if (area.length() > 0) {
            int n = CTabelas.AreasIntervF1.getIndexFromCode(area);
            // The combo index is the sub-table index plus one; for example, a code found at index
            // 2 selects item 3.
            if (n >= 0) cbo_areas.setSelectedIndex(n + 1);
        }
    }

    /**
     * Each column edit writes the other column of the same row, from column 1 to column 0 or the
     * reverse; an empty value clears the other column.
     */
    void on_update(String colname, int nRow, String v) {
        if (colname.equals("area_d")) {
            String area="";
            if (v.length() > 0) area=CTabelas.AreasInterv.lookup(1, v, 0); // obtém o código a partir da descrição
            setColValue("area", nRow, area);
        }
        if (colname.equals("area")) {
            String area_d="";
            if (v.length() > 0) area_d=CTabelas.AreasInterv.lookup(0, v, 1);
            setColValue("area_d", nRow, area_d);
        }
    }

    /**
     * Only the area tag adds output, an extra area_d element holding the row's description.
     */
    String on_xml(String tag, int row, String v) {
        String s = "";
        if (tag.equals("area")) s +=  _lib.xml_encode("area_d", getColValue("area_d", row));
        return s;
    }

    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list == null) err_list = new CHValid_Grp(this, "Áreas(s) de Intervenção");
        if (isEmpty()) err_list.add_msg(new CHValid_Msg("areas_interv", "Áreas(s) de Intervenção - %o"));
        else {
            // area tem de ser compativel com o dominio principal (col3 da linha correspondente no subtabelas)
            // áreas vazias são ignoradas
            String dominio = CBData.DadosProjecto.getByName("dominio").v;
            // Only runs when a domain is set; each mismatching row adds its own message, so two
            // bad rows give two identical messages.
            if (dominio.length() >0) {
                String area, dom;
                for (int i=0; i<CBData.Areas.dados.size(); i++) {
                    area = CBData.Areas.getColValue("area", i);
                    if (area.length() == 0) continue;
                    dom = CTabelas.AreasInterv.lookup(0, area, 2);
                    if (!dom.equals(dominio)) {
                        err_list.add_msg(new CHValid_Msg("areas_interv", "Áreas(s) de Intervenção inválida(s) para o Domínio seleccionado"));
                    }
                }
            }
        }
        // areas tem de ser todas distintas
        if (!isUnique("area"))
            err_list.add_msg(new CHValid_Msg("areas_interv", "Áreas(s) de Intervenção - Não podem existir áreas repetidas"));
        // The uniqueness check runs whether or not the table is empty.
        return err_list;
    }
}
