/*
 * Keeps the Proj_1 page's typology table, with a code column and a description column that is
 * edited through a combo box; on_update keeps the two in step through the TipoProj lookup table.
 * _filter_populate_tip fills the combo with the typologies of the current domain and preselects
 * the row's code. validar checks the rows against the project domain and the selected intervention
 * areas, and checks for repeats.
 */
package fme;

class CBTabela_Tipologia extends CBTabela {
    Frame_Proj_1 P;
    @Override
    public String getPagina(){ return "Proj_1"; }

    public SteppedComboBox cboTips = null;

    /**
     * Without a registered Proj_1 page, the constructor returns with nothing built and started not
     * set here.
     */
    CBTabela_Tipologia() {
        P = (Frame_Proj_1) fmeFrame.Paginas.getPage("Proj_1");
        if (P==null) return;
        started = true;
        tag = "TipoAssoc";
        force_xml = true;
        cols = new CHTabColModel[2];
        cols[0] = new CHTabColModel("tipologia","Tipologia (id)",true,false,false,null);
        cols[1] = new CHTabColModel("tipologia_d","Tipologia",false,true,true,null);
        init_dados(7);
        init_handler(P.getJTable_TipologiaAssoc());

        this.P.getJTable_TipologiaAssoc().addKeyListener(new TableKeyListener(this));
        this.handler.width = P.getJScrollPane_TipologiaAssoc().getWidth()-2;
        // cboTips keeps the combo that set_col_comboF returns as the editor of column 1.
        cboTips = handler.set_col_comboF(1,
                1, null, null, 1, 475);
    }
    /**
     * Stops any cell edit before repopulating the combo. An empty domain leaves the combo empty;
     * otherwise TipoProjF1 is filtered on its column 3. The selection uses n+1, one past the
     * code's index in TipoProjF1, and an unknown code leaves the selection unchanged.
     */
    void _filter_populate_tip(SteppedComboBox cbo_tip, int row) {
        handler.__garbage_stop_editing();
        String dominio = CBData.DadosProjecto.getByName("dominio").v;
        String tip = this.getColValue("tipologia", row);
        // preencher com as tipologias do domínio seleccionado
        if (dominio.length()==0) {
          cbo_tip.removeAllItems();
        } else {
          CTabelas.TipoProjF1.set_filter(3,dominio);
          CTabelas.TipoProjF1._populateComboBox(cbo_tip);
        }
        if (tip.length()>0) {
          int n = CTabelas.TipoProjF1.getIndexFromCode(tip);
          if (n>=0)
            cbo_tip.setSelectedIndex(n+1); } }
     @Override
     void on_update(String colname, int nRow, String v) {
        // Choosing a description stores its code through TipoProj (column 1 to column 0), and
        // setting a code stores its description (column 0 to column 1). An empty value clears the
        // partner column.
        if (colname.equals("tipologia_d")) {
            String tipologia = "";
            if (v.length()>0)
                tipologia = CTabelas.TipoProj.lookup(1,v,0);
            this.setColValue("tipologia", nRow, tipologia);
        }
        if (colname.equals("tipologia")) {
            String tipologia_d = "";
            if (v.length()>0)
                tipologia_d = CTabelas.TipoProj.lookup(0,v,1);
            this.setColValue("tipologia_d", nRow, tipologia_d);
        }
    }
    @Override
    String on_xml(String tag, int row, String v) {
        // Only the tipologia tag adds an encoded tipologia_d element; every other tag adds
        // nothing.
        String s = "";              if (tag.equals("tipologia")) { 
            s+= _lib.xml_encode("tipologia_d",getColValue("tipologia_d",row)); } return s; }
    /**
     * An empty table yields one message. Otherwise each non-empty code must map in TipoProj to the
     * active domain (column 3), checked only when a domain is set, and its area (column 2) must
     * appear among the rows of CBData.Areas. Messages are added per offending row, so the same
     * text can repeat. Uniqueness is checked in every case.
     */
    CHValid_Grp validar(CHValid_Grp err_list) {
        if (err_list==null)
            err_list = new CHValid_Grp(this,"Identificação do Projecto");
        // tem que existir pelo menos uma área de projecto
        if (this.isEmpty()) {
          err_list.add_msg(new CHValid_Msg("tipo_proj","Área(s) de Projecto - %o"));
        } else {
            String dominio = CBData.DadosProjecto.getByName("dominio").v;
            if (dominio.length()>0) { // verificar a compatibilidade com o domínio activo
                for (int i=0;i<CBData.Tipologia.dados.size();i++) {
                    String tip = CBData.Tipologia.getColValue("tipologia",i);
                    if (!tip.equals("")) {
                        String dom = CTabelas.TipoProj.lookup(0, tip, 3); // dominio
                        if (!dom.equals(dominio))
                            err_list.add_msg(new CHValid_Msg("tipo_proj",
                                "Área(s) de Projecto inválida(s) para o Domínio seleccionado"));
                        // verificar compatibilidade com as áreas de intervenção seleccionadas
                        String area_t = CTabelas.TipoProj.lookup(0,tip,2); // area
                        boolean area_ok = false;
                        for (int j=0;j<CBData.Areas.dados.size();j++) {
                            String area = CBData.Areas.getColValue("area",j);
                            if (area.equals(area_t)) {
                                area_ok = true;
                                break; } }
                        if (!area_ok)
                            err_list.add_msg(new CHValid_Msg("tipo_proj",
                                "Área(s) de Projecto inválida(s) para a(s) Área(s) de Intervenção seleccionada(s)")); } } } }
        // unicidade das tipologias
        if (!this.isUnique("tipologia")) err_list.add_msg(new CHValid_Msg("tipol_assoc","Área(s) de Projecto - Não podem existir áreas repetidas"));
        return err_list; }
    }
