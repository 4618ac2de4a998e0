/*
 * Builds the fixed two-row table of type F indicators on the "Indic" page. Row number, description
 * and unit are preset, and the target column is what the user fills in. validar ties the table to
 * CBData.Tipologia: data is allowed only when a selected tipology maps to "f" in
 * CTabelas.TipoProj, and then every row must be complete. on_xml adds each row's description and
 * unit to the export.
 */
package fme;

// ----------------------------------------------------------------------------------------------
//
//	class CBTabela_IndicTipF
//
//  Indicadores F - Tabela
//	
// ----------------------------------------------------------------------------------------------

class CBTabela_IndicTipF extends CBTabela
   {
    Frame_Indic   P;

	public String getPagina()
	   { return "Indic"; }

	// ---------------------------------
	// CBTabela_IndicTipF
	// ---------------------------------
	CBTabela_IndicTipF()
	   {
		super();
		tag   = "Indic_TipF";
		P     = (Frame_Indic) fmeFrame.Paginas.getPage("Indic");
		// If the Indic page is absent, setup stops here and started stays false.
		if (P == null) return;
		started = true;

		cols = new CHTabColModel[4];
		cols[0] = new CHTabColModel("indicador"  ,"N.º"        ,true ,false,true,null);
		cols[1] = new CHTabColModel("indicador_d","Indicador"  ,false,false,true,null);
		cols[2] = new CHTabColModel("unidade"    ,"Unidade"    ,false,false,true,null);
		cols[3] = new CHTabColModel("meta"       ,"Meta a atingir" ,true,true,true,null);
		// Two rows, matching the two labels and the two row_vld entries set below.
		init_dados(2);
		init_handler(new CHTabQuadro(), P.getJTable_IndicTipF());
		P.getJTable_IndicTipF().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_IndicTipF().getWidth()-2;

		handler.set_col_text(0  ,0.04,"C");
		handler.set_col_text(1  ,0.702,null);
		handler.set_col_text(2  ,0.11,"C");
		handler.set_col_text(3  ,0.15,"R");

		handler.start_rows();
		handler.row_vld[0]  = CFLib.VLD_NUM_0;
		handler.row_vld[1]  = CFLib.VLD_NUM_0;

		keyCol  = 0;

		// Linhas
		for (int i=0; i<dados.size() ; i++)
		   {
            // Rows are numbered 1 and 2 in the key column.
            dados.elementAt(i)[0] = Integer.toString(i+1);
		   }
		dados.elementAt(0)[1] = "Entidades envolvidas na rede";
		dados.elementAt(1)[1] = "Sessões de dinamização/animação da rede";
		dados.elementAt(0)[2] = "N.º";
		dados.elementAt(1)[2] = "N.º";
		
	   } // CBTabela_IndicTipF()

	// ---------------------------------
	// validar
	// ---------------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	   {
		boolean tip_ok=false;
		String  tip;

		if (err_list==null)
		   err_list = new CHValid_Grp(this, "Indicadores por tipologia de projecto - F");

		// Looks for any non-empty tipology whose TipoProj value is "f", stopping at the first.
		for (int i=0; i<CBData.Tipologia.dados.size(); i++)
		   {
			tip = CBData.Tipologia.getColValue("tipologia",i);
			if (!tip.equals(""))
			   {
				String ind = CTabelas.TipoProj.lookup(0,tip,4);
				if (ind.equals("f") ) {tip_ok=true; break;}
			   }
		   }
		if (!tip_ok)
		   {
			// An empty table passes when no tipology applies, and a filled one gets one message.
			if (!isEmpty())
			   err_list.add_msg(new CHValid_Msg("incomplet","Neste Caso Não Preenche"));
		   }
		else
		   {
			// validacoes to_check

			for (int j=0; j<dados.size() ; j++)
			   {
				// Requires all four columns, with one message per error returned for the row.
				String mask = "RRRR";
				TabError[] e = isIncompletAll(j, mask.toString() );
				for (int ii=0;e!=null && ii<e.length;ii++)
				   {
					err_list.add_msg(new CHValid_Msg("incomplet",e[ii].msg("Linha %L incompleta: %T - %o")));
				   }
			   }
		   }
		return err_list;

	   } // validar

	String on_xml(String tag, int row, String v)
	   {
		String s="";
		// Only the indicador tag adds description and unit elements.
		if (tag.equals("indicador") == true)
		   {
			s = s + _lib.xml_encode("indicador_d",getColValue("indicador_d",row));
			s = s + _lib.xml_encode("unidade",getColValue("unidade",row));
		   } 
		return s;
	   }
   }
