/*
 * Keeps the economic activity (CAE) codes of the beneficiary, each with a derived designation and
 * a percentage, on page "IdProm_1". The no-argument constructor finds the page itself and does
 * nothing if it is absent. The other constructor takes the frame directly. Both go through
 * initialize. on_update fills the designation from CTabelas.Cae, validar checks the rows, and
 * on_xml writes the designation next to the code.
 */
package fme;

class CBTabela_PromCae extends CBTabela {
	@Override
	public String getPagina() {return "IdProm_1";}
	Frame_IdProm_1 P01=null;
	int tab_index=0;
	CBTabela_PromCae() {
		P01 = (Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1");
		if (P01==null) return;
		initialize();
	}
	/**
	 * Unlike the no-argument constructor, this one does not check frame for null before initialize
	 * uses it.
	 */
	CBTabela_PromCae(Frame_IdProm_1 frame, int idx) {
		P01 = frame;
		tab_index = idx;
		initialize();
	}
	void initialize(){
		tag = "PromCae";
		started=true;
		cols = new CHTabColModel[] {
			new CHTabColModel("cae", "CAE", true, true, true, null), //0
			new CHTabColModel("cae_d", "Designação", false, false, true, null), //1
			new CHTabColModel("perc", "%", true, true, true, CFLib.VLD_PERC) //2
		};
		init_dados(4);
		init_handler(P01.getJTable_CAE());
		P01.getJTable_CAE().addKeyListener(new TableKeyListener(this));
		handler.width = P01.getJScrollPane_CAE().getWidth() - 2;
		handler.set_col_comboD(0, 0.15, null, CTabelas.Cae, 0, 450);
		handler.set_col(1, 0.7, null);
		handler.set_col_text(2, 0.15, "R");		
	}
	@Override
	void on_update(String tag, int row, String v) {
		if (tag.equals("cae")) {
			String design="";
			if (v.length()>0) design = CTabelas.Cae.lookup(0, v, 1);
			setColValue("cae_d", row, design);
		}
	}
	CHValid_Grp validar(CHValid_Grp err_list, String cp){
		String titulo = "Actividade(s) Económica(s) do Beneficiário";
		// The cp suffix lets groups from different instances carry different titles.
		if (cp.length()>0) titulo+=cp;
		if (err_list==null) err_list = new CHValid_Grp(this,titulo);
		if (isUnique("cae")==false) err_list.add_msg(new CHValid_Msg("unique", "Não podem existir CAE's repetidas"));
		// Only cae and perc are required; cae_d is filled by on_update.
		TabError e = isIncomplet("R-R");
		if (e!=null) err_list.add_msg(new CHValid_Msg("incomplet", e.msg("Linha %L incompleta: %T - %o",""), e.row, e.col));
		// The rounded percentage total must equal exactly 100, so rows of 60 and 40 pass and rows
		// of 60 and 30 add this message.
		if (_lib.round(getSum("perc"))!=100) err_list.add_msg(new CHValid_Msg("100%","Deve indicar a CAE correspondente a 100% da actividade"));
		return err_list;
	}
	@Override
	String on_xml(String tag, int row, String v){
		String s="";
		if (tag.equals("cae")) s+=_lib.xml_encode("cae_d", getColValue("cae_d",row));
		return s;
	}
}
