/*
 * Keeps a table on page "Proj_1" of operational programmes and project typologies, with free-text
 * notes. The constructor binds the table to that page's JTable and sets up its columns, and stops
 * early if the page is not registered. on_update keeps each id column and its description column
 * in step through CTabelas lookups. on_xml writes each description next to its id, and validar
 * reports incomplete rows.
 */
package fme;

class CBTabela_ProjSIAC extends CBTabela {
	@Override
	public String getPagina() {return "Proj_1";}
	Frame_Proj_1 P;
	CBTabela_ProjSIAC() {
		P = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
		// Without the page there is no JTable to bind, so started, tag, cols and handler are all
		// left unset.
		if (P==null) return;
		started=true;
		tag = "ProjSIAC";
		force_xml=true;
		cols = new CHTabColModel[] {
			new CHTabColModel("programa", "Programa<br>Operacional (id)", true, false, false, null),
			new CHTabColModel("programa_d", "Programa<br>Operacional", false, true, true, null),
			new CHTabColModel("tipologia", "Tipologia (id)", true, false, false, null),
			new CHTabColModel("tipologia_d", "Tipologia", false, true, true, null),
			new CHTabColModel("obs", "Observações", true, true, true, null)
		};
		init_dados(4);
		init_handler(P.getJTable_ProjSIAC());
		P.getJTable_ProjSIAC().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_ProjSIAC().getWidth() - 2;
		handler.set_col_comboS(1, 0.12, null, CTabelas.PO_QREN, 1,75);
		handler.set_col_comboS(3, 0.45, null, CTabelas.TipoProj, 1, 500);
		handler.set_col_text(4, 0.4, null);
	}
	@Override
	void on_update(String colname, int nRow, String v) {
		// Each id/description pair is kept in step in both directions. Setting one side looks up
		// the other side in the same CTabelas table, with the column arguments swapped. An empty
		// value clears the partner column without a lookup.
		if (colname.equals("programa_d")) {
			String programa="";
			if (v.length()>0) programa = CTabelas.PO_QREN.lookup(1, v, 0);
			setColValue("programa", nRow, programa);
		}
		if (colname.equals("programa")) {
			String programa_d="";
			if (v.length()>0) programa_d = CTabelas.PO_QREN.lookup(0, v, 1);
			setColValue("programa_d", nRow, programa_d);
		}
		if (colname.equals("tipologia_d")) {
			String tipologia="";
			if (v.length()>0) tipologia = CTabelas.TipoProj.lookup(1, v, 0);
			setColValue("tipologia", nRow, tipologia);
		}
		if (colname.equals("tipologia")) {
			String tipologia_d="";
			if (v.length()>0) tipologia_d = CTabelas.TipoProj.lookup(0, v, 1);
			setColValue("tipologia_d", nRow, tipologia_d);
		}
	}
	@Override
	String on_xml(String tag, int row, String v){
		String s="";
		if (tag.equals("programa")) {
			s+=_lib.xml_encode("programa_d", getColValue("programa_d",row));
		}
		if (tag.equals("tipologia")) {
			s+=_lib.xml_encode("tipologia_d", getColValue("tipologia_d",row));
		}
		return s;
	}
	CHValid_Grp validar(CHValid_Grp err_list){
		if (err_list==null) err_list = new CHValid_Grp(this,"Complementaridade com outros projectos no âmbito do SIAC");
		for (int i=0;i<dados.size();i++) {
			// The mask has one character per column, and its R characters fall on programa_d and
			// tipologia_d.
			String mask = "-R-R-";
			TabError[] e = isIncompletAll(i, mask.toString());
			// A null result means the row is complete; otherwise each error becomes one
			// "incomplet" message.
			for (int ii=0;e!=null && ii<e.length;ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		return err_list;
	}
}
