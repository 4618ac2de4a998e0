/*
 * Configures a two-column table on the involved-entities page: a beneficiary entity picked from a
 * combo fed by CTabelas.Empresas, and free text for other entities. initialize wires the table
 * model, key listener and column widths, then registers for candidature-year updates. validar
 * reports an empty list and each incomplete row.
 */
package fme;

class CBTabela_ActEntEnvolvidas extends CBTabela {
	Frame_ActEntEnvolvidas PAG;
	public String getPagina() { return "ActEntEnvolvidas"; }
	int index = 0;
	public SteppedComboBox cboEntidades = null;
	
	CBTabela_ActEntEnvolvidas() {
		PAG = (Frame_ActEntEnvolvidas) fmeFrame.Paginas.getPage( "ActEntEnvolvidas" );
		if (PAG==null) return;
		initialize();
	}
	
	CBTabela_ActEntEnvolvidas( Frame_ActEntEnvolvidas p, int idx ) {
		index = idx;
		PAG = p;
		initialize();
	}
	
	void initialize() {
		// The page keeps a reference back to this model.
		PAG.CBData_ActEntEnvolvidas = this;
		tag = "ActEntEnvolvidas";
		started = true;
		cols = new CHTabColModel[2];
		cols[0] = new CHTabColModel("entidade", "Entidade Beneficiária", true, true, true, null);
		cols[1] = new CHTabColModel("outras_ent", "Outras Entidades envolvidas", true, true, true, null);
		init_dados( 5 );
		init_handler( PAG.getJTable_EntEnvolvidas() );
		PAG.getJTable_EntEnvolvidas().addKeyListener( new TableKeyListener(this) );
		// Handler width is the scroll pane width less 20, e.g. 620 for a 640-wide pane.
		handler.width = PAG.getJScrollPane_EntEnvolvidas().getWidth() - 20;	
		// Appending the index keeps copies of this table distinct by name, e.g. index 2 appends
		// _2.
		PAG.getJTable_EntEnvolvidas().setName( PAG.getJTable_EntEnvolvidas().getName() + "_" + index );
		on_external_update( "" );
		// Each column is given a 0.5 width share.
		this.cboEntidades = handler.set_col_comboS( 0 , 0.5, null, CTabelas.Empresas, 1, 200);
		this.handler.set_col_text( 1 , 0.5, null );
		CBData.Params.bind_ano_cand_update( this );
	}
	
	CHValid_Grp validar( CHValid_Grp err_list ) { return validar( err_list, "" ); }
	
	CHValid_Grp validar( CHValid_Grp err_list, String nt ) {
		if (err_list == null) err_list = new CHValid_Grp( this, "Entidades Beneficiárias Envolvidas" + nt  );
		// An unstarted table is returned without checks, keeping any messages already in the list.
		if (!started) return err_list;
		
		if ( this.isEmpty() ) err_list.add_msg( new CHValid_Msg( "actrecursosint", "Lista vazia" ) );
		
		for (int j=0; j<this.dados.size(); j++) {
			String mask = "R-";
			// Every row is checked with the R- mask, and each incomplete cell found adds its own
			// message.
			TabError[] e = isIncompletAll( j, mask.toString() );

			for (int ii=0; e!=null && ii<e.length; ii++) err_list.add_msg(new CHValid_Msg("incomplet", e[ii].msg("Linha %L incompleta: %T - %o")));
		}

		return err_list;
	}
	
}
