/*
 * Binds the VAT regime page to a record with two fields: a four-way regime option set through
 * checkboxes, and a pro-rata rate. on_xml expands the chosen regime into four 0/1 flags. validar
 * checks the regime against the promoter's legal-nature code, and checks the rate against the
 * regime. When tab_index is above zero, validation reads the promoter and regime records at
 * position tab_index-1 of the cooperative lists instead of the global promoter and this record.
 */
package fme;

class CBRegisto_IVA extends CBRegisto {
	Frame_IdProm_A P01;
	public String getPagina() { return "IdProm_A"; }
	int tab_index = 0;
	
	CBRegisto_IVA() {
		P01 = (Frame_IdProm_A) fmeFrame.Paginas.getPage( "IdProm_A" );
		// If the page is not registered, the record stays unstarted and has no fields.
		if (P01==null) return;
		this.initialize();
	}
	
	CBRegisto_IVA(Frame_IdProm_A p, int idx) {
		P01 = p;
		tab_index = idx;
		this.initialize();
	}
	
	void initialize() {
		tag = "RegimeIVA";
		started = true;
		// on_xml and validar depend on these values, with 3 meaning pro rata.
		String[] opt_v = {	"1", "2", "3", "4"};
		CHCampo_Opt opt = new CHCampo_Opt("regime", opt_v, this);
		opt.addComponent( P01.getJCheckBox_IVAGeral() );
		opt.addComponent( P01.getJCheckBox_IVAReal() );
		opt.addComponent( P01.getJCheckBox_IVAPro() );
		opt.addComponent( P01.getJCheckBox_IVAIsento() );
		opt.dummy = P01.jCheckBox_IVAClear;
		Campos.add( opt );   // 1
		Campos.add( new CHCampo_Text( "taxa_pro_rata", P01.getJTextField_TaxaPro(), CFLib.VLD_PERC)); // 2
	}
	
	void on_update( String tag ) {}
	
	String on_xml( String tag ) {
		String s = "";
		// Only the regime field has an XML form here; any other tag yields an empty string.
		if (!tag.equals( "regime" )) return s;
		String v = getByName( "regime" ).v;
		// Values 1 to 4 set exactly one flag to 1; for example v=3 gives geral 0, afect_real 0,
		// pro_rata 1, isento 0, and any other value gives all four as 0.
		if (v.equals("1")) { 
			s += _lib.xml_encode("geral","1");
			s += _lib.xml_encode("afect_real","0");
			s += _lib.xml_encode("pro_rata","0");
			s += _lib.xml_encode("isento","0");
		} else if (v.equals("2")) {
			s += _lib.xml_encode("geral","0");
			s += _lib.xml_encode("afect_real","1");
			s += _lib.xml_encode("pro_rata","0");
			s += _lib.xml_encode("isento","0");
		} else if (v.equals("3")) {
			s += _lib.xml_encode("geral","0");
			s += _lib.xml_encode("afect_real","0");
			s += _lib.xml_encode("pro_rata","1");
			s += _lib.xml_encode("isento","0");
		} else if (v.equals("4")) {
			s += _lib.xml_encode("geral","0");
			s += _lib.xml_encode("afect_real","0");
			s += _lib.xml_encode("pro_rata","0");
			s += _lib.xml_encode("isento","1");
		} else {
			s += _lib.xml_encode("geral","0");
			s += _lib.xml_encode("afect_real","0");
			s += _lib.xml_encode("pro_rata","0");
			s += _lib.xml_encode("isento","0");
		}
		
		return s;
	}
	
	CHValid_Grp validar( CHValid_Grp err_list, String cp ) {
		String titulo = "Regime de IVA";
		if (cp.length()>0) titulo += cp;
		
		if (err_list == null) err_list = new CHValid_Grp( this, titulo );
		
		CBRegisto_Promotor promotor = CBData.Promotor;
		CBRegisto_IVA iva = this;
		if (tab_index>0) {
			promotor = (CBRegisto_Promotor) CBData.ListaCoop.Lista_Promotor.elementAt( tab_index-1 );
			iva = (CBRegisto_IVA) CBData.ListaCoop.Lista_IVA.elementAt( tab_index-1 );
		}
		// extract is called on the record that is actually tested, which may not be this one.
		iva.extract();
		
		// Legal-nature codes 202, 203 and 220 make the regime mandatory; for other codes it may
		// stay empty.
		if (promotor.getByName("carac_jur").v.equals( "202" ) ||
			promotor.getByName("carac_jur").v.equals( "203" ) ||
			promotor.getByName("carac_jur").v.equals( "220" )) {
			if (iva.getByName( "regime" ).isEmpty()) err_list.add_msg( new CHValid_Msg("regime", "Regime - %o") );
		}

		// The rate must be filled for regime 3 and left empty for any other chosen regime; with no
		// regime the rate is not checked.
		if (!iva.getByName( "regime" ).isEmpty() ) {
			if (iva.getByName( "regime" ).v.equals( "3" )) { // regime pro rata
				if (iva.getByName( "taxa_pro_rata" ).isEmpty()) err_list.add_msg( new CHValid_Msg("taxa_pro_rata", "Taxa do regime \"pro-rata\" - %o") );
			} else {
				if (!iva.getByName( "taxa_pro_rata" ).isEmpty()) err_list.add_msg( new CHValid_Msg("taxa_pro_rata", "Taxa do regime \"pro-rata\" - Neste Caso Não Preenche") );
			}
		}
		
		return err_list;
	}
}
