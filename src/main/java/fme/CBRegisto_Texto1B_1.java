/*
 * Holds one free-text area for a page whose name equals the record's tag. It validates that the
 * text is present and at most 32000 characters long, and the group title may carry a suffix.
 */
package fme;

class CBRegisto_Texto1B_1 extends CBRegisto {
	public String getPagina() { return tag; }
	String titulo = "";
	Frame_Texto1B_1 P;
	int tab_index = 0;
	
	CBRegisto_Texto1B_1( String _tag, String _titulo) {
		tag = _tag;
		P = (Frame_Texto1B_1) fmeFrame.Paginas.getPage( tag );
		if (P==null) return;
		titulo = _titulo;
		this.initialize();
	}
	
	CBRegisto_Texto1B_1( Frame_Texto1B_1 p, String _tag, String _titulo, int idx) {
		P = p;
		tag = _tag;
		tab_index = idx;
		// A null frame leaves the record unstarted with no fields.
		if (P==null) return;
		titulo = _titulo;
		this.initialize();
	}
	
	void initialize() {
		started = true;
		Campos.add( new CHCampo_TextArea( "texto", P.getJTextArea_Txt(), this) );
	}
	
	CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
		String tit = titulo;
		if (cp.length()>0) tit += cp;
		
		if (err_list == null) err_list = new CHValid_Grp( this, tit );
		
		extract();
		
		String erro = "Texto demasiado extenso. Por favor, abrevie até 32000 caracteres.";
		
		if (getByName("texto").isEmpty()) err_list.add_msg( new CHValid_Msg("texto", "%o") );
		// Length is checked only when text is present, so at most one message is added: 32001
		// characters fails and 32000 passes.
		if (!getByName("texto").isEmpty() && getByName("texto").v.length()>32000) err_list.add_msg( new CHValid_Msg("texto", erro) );

		return err_list;
	}

}
