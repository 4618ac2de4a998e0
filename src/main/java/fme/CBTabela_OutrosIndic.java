/*
 * Holds a free four-row table of other indicators on the "Indic" page. Unlike the typed indicator
 * tables, the description, unit and target are all user-entered, and nothing is preset. The number
 * column is renumbered after every edit, and validar requires every row to be complete whatever
 * tipology is chosen.
 */
package fme;

// ----------------------------------------------------------------------------------------------
//
//	class CBTabela_OutrosIndic
//
//   
// ----------------------------------------------------------------------------------------------

class CBTabela_OutrosIndic extends CBTabela
   {
    Frame_Indic   P;

	public String getPagina()
	   { return "Indic"; }

	// ---------------------------------
	// CBTabela_OutrosIndic
	// ---------------------------------
	CBTabela_OutrosIndic()
	   {
		super();
		tag   = "OutrosIndic";
		P     = (Frame_Indic) fmeFrame.Paginas.getPage("Indic");
		// With no Indic page the table stays unbuilt and started false.
		if (P == null) return;
		started = true;

		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("indicador"  ,"N.º"        ,true ,false,true,null);
		cols[1] = new CHTabColModel("indicador_d","Indicador"  ,true,true,true,null);
		cols[2] = new CHTabColModel("unidade"    ,"Unidade"    ,true,true,true,null);
		cols[3] = new CHTabColModel("meta"       ,"Meta a atingir" ,true,true,true,null);
		init_dados(4);
		init_handler(P.getJTable_OutrosIndic());
		P.getJTable_OutrosIndic().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_OutrosIndic().getWidth()-2;

		handler.set_col_text(0  ,0.04,"C");
		handler.set_col_text(1  ,0.672,null);
		handler.set_col_text(2  ,0.11,"C");
		handler.set_col_text(3  ,0.15,null);
	   } // CBTabela_OutrosIndic()

	// ---------------------------------
	// validar
	// ---------------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	   {
		if (err_list==null)
		   err_list = new CHValid_Grp(this, "Indicadores relevantes na perspectiva do beneficiário/projecto");

		// Unlike the typed tables, every row is checked with all four columns required, with no
		// tipology condition.
		for (int j=0; j<dados.size() ; j++)
		   {
			String mask = "RRRR";
			TabError[] e = isIncompletAll(j, mask.toString() );
			for (int ii=0;e!=null && ii<e.length;ii++)
			   {
				err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
			   }
		   }
		return err_list;

	   } // validar

	void on_update(String colname, int nRow, String v) 
	   { 
		// Any update renumbers column 0, so the row numbers stay in sequence after edits.
		numerar(0);
	   }
   }
