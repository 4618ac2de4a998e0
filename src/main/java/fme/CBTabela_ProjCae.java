/*
 * Builds the CAE table on the "Proj_1" page, which holds up to four activity codes with their
 * designations and percentages. on_update fills the designation from CTabelas.Cae. For row 0 it
 * also sets CBData.cae and the CBData.turismo flag. validar requires unique, complete codes whose
 * percentages sum to 100 and never increase from row to row. on_xml exports the designation next
 * to each code.
 */
package fme;

// ----------------------------------------------------------------------------------------------
//
//	class CBTabela_ProjCae
//
//  CAE
//	
// ----------------------------------------------------------------------------------------------

class CBTabela_ProjCae extends CBTabela
   {
    /**
     * This is resolved as a field initializer, so it is set before the constructor body checks it.
     */
    Frame_Proj_1   P07  = (Frame_Proj_1)   fmeFrame.Paginas.getPage("Proj_1");

	public String getPagina()
	   { return "Proj_1"; }

	// ---------------------------------
	// CBTabela_ProjCae
	// ---------------------------------
	CBTabela_ProjCae()
	   {
		super();
		// Without the Proj_1 page the table is left unbuilt and started false.
		if (P07 == null) return;
		started = true;

		tag     = "ProjCae";

		cols = new CHTabColModel[3];
		cols[0] = new CHTabColModel("cae"   ,"CAE"  ,true,true,true,null);
		cols[1] = new CHTabColModel("cae_d" ,"Designação",false,false,true,null);
		cols[2] = new CHTabColModel("perc"  ,"%" ,true,true,true,CFLib.VLD_PERC);
		init_dados(4);
		init_handler(P07.getJTable_CAE());
		P07.getJTable_CAE().addKeyListener(new TableKeyListener(this));
		handler.width = P07.getJScrollPane_CAE().getWidth()-2;
		// Column 0 is a combo fed by CTabelas.Cae, and the designation in column 1 is filled from
		// it rather than typed.
		handler.set_col_comboD(0,0.2,null,CTabelas.Cae,0,450);
	    handler.set_col(1,0.7,null);
	    handler.set_col_text(2,0.1,"R");
	   } // CBTabela_ProjCae()

	// ---------------------------------
	// on_update
	// ---------------------------------
	void on_update(String tag, int row, String v) 
	   {
		if (tag.equals("cae") == true)
		   {
			// While reading XML saved by a version whose string sorts at or below the threshold
			// literal, with reg_especial set to "1", the CAE is cleared, so the designation and
			// flags below see an empty code.
			if (CBData.vs_old.compareTo("1.05 de 2007-12-21") <= 0 && ((String) CParseConfig.hconfig.get("reg_especial")).equals("1") && CBData.reading_xml)
			{
				v = "";
				setColValue("cae", row, "");
			}
			String design="";
			// An empty code gives an empty designation without a lookup.
			if (v.length()>0)
			   { design = CTabelas.Cae.lookup(0,v,1); }
			setColValue("cae_d",row,design);
			// Only the first row drives CBData.cae and CBData.turismo.
			if (row==0)
			   {
				CBData.cae = v;
				// Prefix match on the first code, for example "55121" starts with "551" and sets
				// turismo to "1", while "47111" matches no prefix and sets "0".
				if (	(v.startsWith("551")) ||
						(v.startsWith("552")) ||
						(v.startsWith("553")) ||
						(v.startsWith("559")) ||
						(v.startsWith("561")) ||
						(v.startsWith("563")) ||
						(v.startsWith("77110")) ||
						(v.startsWith("77210")) ||
						(v.startsWith("791")) ||
						(v.startsWith("79900")) ||
						(v.startsWith("86905")) ||
						(v.startsWith("90010")) ||
						(v.startsWith("90020")) ||
						(v.startsWith("90040")) ||
						(v.startsWith("931")) ||
						(v.startsWith("93210")) ||
						(v.startsWith("93292")) ||
						(v.startsWith("93293")) ||
						(v.startsWith("93294")) ||
						(v.startsWith("96040"))
					)
					{ CBData.turismo = "1"; }
				else
					{ CBData.turismo = "0"; }
			   }
		   }
	   }

	// ---------------------------------
	// validar
	// ---------------------------------
	CHValid_Grp validar(CHValid_Grp err_list)
	   {
		if (err_list==null)
		   err_list = new CHValid_Grp(this, "Actividade(s) Económica(s) do Projecto");

		if (!isUnique("cae"))
		   err_list.add_msg(new CHValid_Msg("unique","Não podem existir CAE's repetidas"));

		// Mask "R-R" requires the code and percentage, not the designation, and reports only the
		// single error returned, with its row and column.
		TabError e = isIncomplet("R-R");
		if (e!=null)
		   {
			err_list.add_msg(new CHValid_Msg("incomplet",e.msg("Linha %L incompleta: %T - %o",""),e.row, e.col));
		   }

		// The rounded sum must be exactly 100, so 60, 30 and 10 pass, while 60 and 30 give the
		// message.
		if (_lib.round(getSum("perc")) != 100.0)
		   err_list.add_msg(new CHValid_Msg("100%","Deve indicar as CAE's correspondentes a 100% da actividade"));

		double v,v_anterior=0;
		int nRows = dados.size();

		// Blank percentages are skipped, and each filled value is compared with the last filled
		// one. Rows 60, 30, 40 stop at the third with "(30 < 40)", and only the first break is
		// reported. If row 0 is blank the comparison base stays 0, so any positive later value is
		// reported.
		for (int i=0; i<nRows; i++)
		   {
			String s = dados.elementAt(i)[getColIndex("perc")];
			if (s.length() > 0)
			   {
				v = Double.parseDouble(s);
				if (i==0)
				   v_anterior = v;
				else
				   {
					if (_lib.round(v) > _lib.round(v_anterior))
					   {
						err_list.add_msg(new CHValid_Msg("ordem","Deve indicar as CAE's por ordem decrescente de % (" + _lib.to_format(v_anterior) + " < " + _lib.to_format(v) + ")"));
						break;
					   } 
					   else
					   { 
						  v_anterior = v;
					   }
				   }
			   }
		   }
		return err_list;

	   } // validar

	String on_xml(String tag, int row, String v)
	   {
		String s="";
		// Only the cae tag gets the extra designation element; other tags yield "".
		if (tag.equals("cae") == true)
		   {
			s = s + _lib.xml_encode("cae_d",getColValue("cae_d",row));
		   } 
		return s;
	   }
   }
