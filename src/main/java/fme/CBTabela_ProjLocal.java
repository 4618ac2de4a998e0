/*
 * Keeps the project's establishments, each with a concelho and a freguesia stored as code plus
 * description. It keeps both halves of each pair in step whenever either is edited or loaded.
 * After every update, delete and clear, it rebuilds CTabelas.Estabs from the numbered rows and
 * refreshes the investment table's establishment combo and rows.
 */
package fme;

/**
 *  Localização do Projecto (estabelecimentos) - 1ª Página - Frame_Proj_1
 *  Os estabelecimentos são oferecidos no Quadro de Investimentos através de CTabelas.Estabs
 */
class CBTabela_ProjLocal extends CBTabela {
	@Override
	public String getPagina() {return "Proj_1";}
	Frame_Proj_1 P;

	CBTabela_ProjLocal() {
		// Estabs is emptied even when the page is missing.
		CTabelas.Estabs.data_table.clear();
		P = (Frame_Proj_1)fmeFrame.Paginas.getPage("Proj_1");
		if (P==null) return;
		started=true;
		tag = "ProjLocal";
		cols = new CHTabColModel[] {
			new CHTabColModel("n_estab", "N.º<br>Estab.", true, true, true, CFLib.VLD_INT),
			new CHTabColModel("concelho", "Concelho (id)", true, false, false, null),
			new CHTabColModel("concelho_d", "Concelho", false, true, true, null),
			new CHTabColModel("freguesia", "Freguesia (id)", true, false, false, null),
			new CHTabColModel("freguesia_d", "Freguesia", false, true, true, null)
		};
		// At least four rows; keyCol stays -1, so loaded rows are appended.
		init_dados(4);
		init_handler(P.getJTable_ProjLocal());
		P.getJTable_ProjLocal().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_ProjLocal().getWidth() - 20;
		handler.set_col_text(0, 0.12, "C");
		handler.set_col_comboS(2, 0.40, null, CTabelas.Concelhos, 1, 250);
		// Width fractions 0.12, 0.40 and 0.48 add up to the whole table width, which is the scroll
		// pane width less 20.
		handler.set_col_comboF(4, 0.48, null, null, 1, 300);
	}

	// Freguesias do concelho da linha
	void _filter_populate_freguesias(SteppedComboBox cbo, int row) {
		// Freguesias rows are read as code, name and concelho code. Only names from this row's
		// concelho are offered, after a blank first item, and the current name is selected again.
		String concelho = getColValue("concelho", row);
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i=0; i<CTabelas.Freguesias.data_table.size(); i++) {
			String[] f = (String[]) CTabelas.Freguesias.data_table.elementAt(i);
			if (f[2].equals(concelho)) cbo.addItem(f[1]);
		}
		cbo.setSelectedItem(getColValue("freguesia_d", row));
	}

	@Override
	void on_update(String colname, int nRow, String v) {
		if (colname.equals("concelho_d")) { // selecção por descrição, guarda código; a freguesia deixa de valer
			setColValue("concelho", nRow, v.length()>0 ? CTabelas.Concelhos.lookup(1, v, 0) : "");
			// The old freguesia belongs to the previous concelho, so both its code and its name
			// are cleared.
			setColValue("freguesia", nRow, "");
			setColValue("freguesia_d", nRow, "");
		}
		if (colname.equals("concelho"))
			setColValue("concelho_d", nRow, v.length()>0 ? CTabelas.Concelhos.lookup(0, v, 1) : "");
		if (colname.equals("freguesia_d")) { // o nome da freguesia só é único dentro do concelho
			String freguesia = "";
			// Names can repeat across concelhos, so a match also needs this row's concelho code;
			// the last match wins, and no match stores "".
			for (int i=0; i<CTabelas.Freguesias.data_table.size(); i++) {
				String[] f = (String[]) CTabelas.Freguesias.data_table.elementAt(i);
				if (f[1].equals(v) && f[2].equals(getColValue("concelho", nRow))) freguesia = f[0];
			}
			setColValue("freguesia", nRow, freguesia);
		}
		if (colname.equals("freguesia"))
			setColValue("freguesia_d", nRow, v.length()>0 ? CTabelas.Freguesias.lookup(0, v, 1) : "");
		// Runs for every column change, including values loaded from XML.
		upd_estabs();
	}

	@Override
	String on_xml(String tag, int row, String v) {
		String s = "";
		// Descriptions are written next to their codes, so the XML also carries concelho_d and
		// freguesia_d.
		if (tag.equals("concelho")) s += _lib.xml_encode("concelho_d", getColValue("concelho_d", row));
		if (tag.equals("freguesia")) s += _lib.xml_encode("freguesia_d", getColValue("freguesia_d", row));
		return s;
	}

	@Override
	boolean on_del_row() {
		// Estabs is rebuilt even when the user cancels the deletion.
		boolean ok = super.on_del_row();
		upd_estabs();
		return ok;
	}

	@Override
	void Clear() {
		super.Clear();
		upd_estabs();
	}

	// CTabelas.Estabs: [n.º estab., concelho - freguesia, freguesia]
	void upd_estabs() {
		CTabelas.Estabs.data_table.clear();
		for (int i=0; i<dados.size(); i++) {
			// Rows without an establishment number are not offered.
			if (getColValue("n_estab", i).length()==0) continue;
			String[] d = {getColValue("n_estab", i), getColValue("concelho_d", i)+" - "+getColValue("freguesia_d", i), getColValue("freguesia", i)};
			CTabelas.Estabs.data_table.add(d);
		}
		if (CBData.QInv.cboEstabs != null) CTabelas.Estabs._populateComboBox(CBData.QInv.cboEstabs, 0);
		// Skipped while CBData.reading_xml is set. Otherwise each QInv row with an estab gets
		// on_update again, so it picks up the changed description.
		for (int i=0; !CBData.reading_xml && i<CBData.QInv.dados.size(); i++) // as linhas do QInv seguem o seu estabelecimento
			if (CBData.QInv.getColValue("estab", i).length()>0) CBData.QInv.on_update("estab", i, CBData.QInv.getColValue("estab", i));
	}

	boolean existe_estab(String estab) {
		return CTabelas.Estabs.lookup(0, estab, 0).length()>0;
	}

	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list==null) err_list = new CHValid_Grp(this, "Localização do Projecto");
		handler.__garbage_stop_editing();
		if (isEmpty()) err_list.add_msg(new CHValid_Msg("empty", "Localização do Projecto - %o"));
		for (int i=0; i<dados.size(); i++) {
			// "R-R--" requires the number and the concelho and leaves the freguesia optional;
			// blank rows are skipped because keyCol is -1.
			TabError[] e = isIncompletAll(i, "R-R--");
			for (int ii=0; e!=null && ii<e.length; ii++)
				err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}
		if (!isUnique("n_estab"))
			err_list.add_msg(new CHValid_Msg("unique", "Não podem existir estabelecimentos repetidos"));
		return err_list;
	}
}
