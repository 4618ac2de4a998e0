/*
 * Holds the investment table shown on page "Tecnicos2", with 27 columns of ids, descriptions and
 * amounts. The constructor binds it to that page's JTable and sets widths and alignment for the
 * displayed columns. on_xml writes descriptions and the NUTS II region next to their ids.
 * custos_pessoal_xml rebuilds the rows from scratch out of the technical staff costs in
 * CBData.Tecnicos2 and the indirect costs in CBData.CustosInd. It spreads each amount over the
 * application year and the following years, and adds to an existing row when month, entity and POC
 * code already match. Location fields are derived from the entity's promoter record.
 */
package fme;

class CBTabela_QInv_CP extends CBTabela {
	@Override
	public String getPagina() {return "Tecnicos2";}
	Frame_Tecnicos2 P=null;
	CBTabela_QInv_CP() {
		// tag is set before the page check, so it is present even when the constructor returns
		// early.
		tag = "Inv_CP";
		P = (Frame_Tecnicos2)fmeFrame.Paginas.getPage("Tecnicos2");
		if (P==null) return;
		started=true;
		cols = new CHTabColModel[] {
			new CHTabColModel("n_ordem", "N.º", true, true, true, CFLib.VLD_INT),//0
			new CHTabColModel("design", "Designação", true, true, true, null), //1
			new CHTabColModel("calendario", "Aquisição<br>(aaaa-mm)", true, true, true, CFLib.VLD_ANO_MES), //2
			new CHTabColModel("quantidade", "Quantidade", true, true, true, CFLib.VLD_VALOR), //3
			new CHTabColModel("custo_unit", "Custo<br>Unitário", true, true, true, CFLib.VLD_VALOR), //4
			new CHTabColModel("investimento", "Investimento", true, true, true, CFLib.VLD_VALOR), //5
			new CHTabColModel("elegivel", "Elegível", true, true, true, CFLib.VLD_VALOR_0), //6
			new CHTabColModel("classe", "Classificação das Despesas (id)", true, true, false, null), //7
			new CHTabColModel("classe_d", "Classificação das Despesas", true, true, true, null), //8
			new CHTabColModel("area", "Área de Intervenção (id)", true, false, false, null), //9
			new CHTabColModel("area_d", "Área de<br>Intervenção", true, true, true, null), //10
			new CHTabColModel("actividade", "Actividade", true, true, true, null), //11
			new CHTabColModel("actividade_d", "Actividade", true, true, false, null), //12
			new CHTabColModel("pais", "Mercado Alvo (id)", true, true, false, null), //13
			new CHTabColModel("pais_d", "Mercado<br>Alvo", true, true, true, null), //14
			new CHTabColModel("entidade", "Entidade<br>Beneficiária", true, true, true, null), //15
			new CHTabColModel("poc", "Rubrica do POC/POCP (id)", true, true, false, null), //16
			new CHTabColModel("poc_d", "Rubrica do POC/POCP", true, true, true, null), //17
			new CHTabColModel("imputacao", "% da Despesa<br>Elegível<br>imputável às<br>Empresas", true, true, true, CFLib.VLD_PERC_0), //18
			new CHTabColModel("imputacao0", "% da Despesa<br>Elegível<br>imputável às<br>Empresas", true, true, true, CFLib.VLD_PERC_0), //19
			new CHTabColModel("estab", "Local.", true, true, true, null), //20
			new CHTabColModel("concelho", "Concelho (id)", true, true, false, null), //21
			new CHTabColModel("concelho_d", "Concelho", false, false, true, null), //22
			new CHTabColModel("freguesia", "Freguesia (id)",  true, true, false, null), //23
			new CHTabColModel("freguesia_d", "Freguesia", false, false, true, null), //24
			new CHTabColModel("nuts_ii", "NUTS II (id)", false, true, false, null), //25
			new CHTabColModel("nuts_ii_d", "NUTS II", false, false, true, null) //26
		};
		init_dados(0);
		init_handler(P.getJTable_QInv());
		P.getJTable_QInv().addKeyListener(new TableKeyListener(this));
		handler.width = P.getJScrollPane_QInv().getWidth();
		// Only the columns listed here get a width; 7, 9, 12, 13, 16, 21, 23 and 25 are not given
		// one.
		handler.set_col_text(0, .08, "C");
		handler.set_col_text(1, .25, null);
		handler.set_col_text(2, .10, null);
		handler.set_col_text(3, .10, "R");
		handler.set_col_text(4, .10, "R");
		handler.set_col_text(5, .15, "R");
		handler.set_col_text(6, .15, "R");
		handler.set_col_text(8, .25, null);
		handler.set_col_text(10, .25, null);
		handler.set_col_text(11, .10, "C");
		handler.set_col_text(14, .15, null);
		handler.set_col_text(15, .15, null);
		handler.set_col_text(17, .25, null);
		handler.set_col_text(18, .12, null);
		handler.set_col_text(19, .12, null);
		handler.set_col_text(20, .075, null);
		handler.set_col_text(22, .20, null);
		handler.set_col_text(24, .20, null);
		handler.set_col_text(26, .15, "R");
		started = true;
	}
	@Override
	String on_xml(String tag, int row, String v){
		String s="";
		// The concelho element also carries nuts_ii and its description, because the region is
		// derived from the municipality and has no tag of its own here.
		if (tag.equals("concelho")) {
			s+=_lib.xml_encode("concelho_d", getColValue("concelho_d", row));
			s+=_lib.xml_encode("nuts_ii", getColValue("nuts_ii", row));
			s+=_lib.xml_encode("nuts_ii_d", getColValue("nuts_ii_d", row));
		} 
		if (tag.equals("freguesia")) s+=_lib.xml_encode("freguesia_d", getColValue("freguesia_d", row));
		return s;
	}
	void custos_pessoal_xml(){
		// Clears the table first, so each call regenerates the rows instead of adding to earlier
		// ones.
		init_dados(0);
		// With no application year, no year can be assigned, so the method returns with the table
		// left empty.
		int ano_cand = _lib.numUnNull(CBData.Params.getByName("ano_cand").v);
		if (ano_cand==0) return;
		// Entity names come from CBData.Tecnicos, but amounts come from CBData.Tecnicos2 at the
		// same index i, so row i of both tables must describe the same person.
		CBTabela_Tecnicos t = CBData.Tecnicos;
		for (int i=0;i<CBData.Tecnicos.dados.size();i++) {
			String entidade = t.getColValue("entidade", i);
			// Covers the application year and the three after it, with custo_k giving year
			// ano_cand+k. For example, with ano_cand 2010 and ii 2012 the amount is custo_2 and
			// the month becomes "2012-01".
			for (int ii=ano_cand;ii<=ano_cand+3;ii++) {
				double inv = 0;
				if (ii==ano_cand) inv = _lib.to_double(CBData.Tecnicos2.getColValue("custo_0", i));
				if (ii==ano_cand+1) inv = _lib.to_double(CBData.Tecnicos2.getColValue("custo_1", i));
				if (ii==ano_cand+2) inv = _lib.to_double(CBData.Tecnicos2.getColValue("custo_2", i));
				if (ii==ano_cand+3) inv = _lib.to_double(CBData.Tecnicos2.getColValue("custo_3", i));
				// Zero amounts create no row.
				if (inv==0) continue;
				boolean existe = false;
				// Looks for the first row with the same month, entity and POC 642, and adds the
				// amount to it. For example, an existing 1000 plus a new 500 sets both
				// investimento and elegivel to 1500.
				for (int qi=0;qi<dados.size();qi++) { // tentar acumular
					if (getColValue("calendario",qi).equals(ii+"-01")==false) continue;
					if (getColValue("entidade",qi).equals(entidade)==false) continue;
					if (getColValue("poc",qi).equals("642")==false) continue;
					inv+=_lib.to_double(getColValue("investimento",qi));
					setColValue("investimento",qi, _lib.to_string(inv));
					setColValue("elegivel",qi, _lib.to_string(inv));
					existe = true;
					break;
				}
				if (existe) continue;
				// Otherwise a new row is appended, and n indexes it for the column writes below.
				add_row();
				int n=dados.size()-1;
				setColValue("design",n,"Pessoal técnico");
				setColValue("calendario",n,ii+"-01");
				setColValue("investimento",n, _lib.to_string(inv));
				setColValue("elegivel",n, _lib.to_string(inv));
				// Staff cost rows always get class 112 and POC 642, which is the same POC code the
				// merge loop matches on.
				setColValue("classe",n,"112");
				setColValue("classe_d",n,"Despesas com pessoal técnico do beneficiário");
				setColValue("area",n,"");
				setColValue("area_d",n,"");
				setColValue("actividade",n,"");
				setColValue("actividade_d",n,"");
				setColValue("poc",n,"642");
				setColValue("poc_d",n,"64.2 Remunerações do Pessoal");
				setColValue("pais",n,"");
				setColValue("pais_d",n,"");
				setColValue("entidade", n,entidade);
				String concelho="", concelho_d="", nuts_ii="", nuts_ii_d="";
				if (entidade.length()>0) {
					// Expects entidade to begin with a promoter index followed by one character
					// and a hyphen. For example, "2 - Name" yields "2".
					String idx_emp = entidade.substring(0, entidade.indexOf("-")-1);
					CBRegisto_Promotor promotor = CBData.Promotor;
					// Index 0 selects the main promoter; index k selects element k-1 of the
					// cooperating promoters list.
					if (idx_emp.equals("0")==false) promotor = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(Integer.parseInt(idx_emp)-1);
					concelho = promotor.getByName("concelho").v;
					if (concelho.length()>0) {
						concelho_d=CTabelas.Concelhos.lookup(0, concelho, 1);
						// The NUTS II code is the first three characters of column 2 of Concelhos,
						// read at the municipality's index plus one, and is then looked up in
						// NUTS_II for its description.
						int idx = CTabelas.Concelhos.getIndexFromCode(concelho)+1;
						nuts_ii = CTabelas.Concelhos.getColFromIndex(idx, 2).substring(0, 3);
						if (nuts_ii.length()>0) nuts_ii_d = CTabelas.NUTS_II.lookup(0, nuts_ii, 1);
					}
				}
				setColValue("concelho", n, concelho);
				setColValue("concelho_d", n, concelho_d);
				// Parish is not derivable from the promoter record, so it is left blank.
				setColValue("freguesia", n, "");
				setColValue("freguesia_d", n, "");
				setColValue("nuts_ii", n, nuts_ii);
				setColValue("nuts_ii_d", n,nuts_ii_d);
			}
		}
		// custos indirectos
		for (int i=0;i<CBData.CustosInd.dados.size();i++) {
			String entidade = CBData.CustosInd.getColValue("entidade", i);
			// Indirect costs span five years, from ano_cand to ano_cand+4, using val_0 to val_4.
			for (int ii=ano_cand;ii<=ano_cand+4;ii++) {
				double inv = 0;
				if (ii==ano_cand) inv = _lib.to_double(CBData.CustosInd.getColValue("val_0", i));
				if (ii==ano_cand+1) inv = _lib.to_double(CBData.CustosInd.getColValue("val_1", i));
				if (ii==ano_cand+2) inv = _lib.to_double(CBData.CustosInd.getColValue("val_2", i));
				if (ii==ano_cand+3) inv = _lib.to_double(CBData.CustosInd.getColValue("val_3", i));
				if (ii==ano_cand+4) inv = _lib.to_double(CBData.CustosInd.getColValue("val_4", i));
				if (inv==0) continue;
				boolean existe = false;
				// Same merge rule as for staff costs, but keyed on POC 622.
				for (int qi=0;qi<dados.size();qi++) { // tentar acumular
					if (getColValue("calendario",qi).equals(ii+"-01")==false) continue;
					if (getColValue("entidade",qi).equals(entidade)==false) continue;					
					if (getColValue("poc",qi).equals("622")==false) continue;
					inv+=_lib.to_double(getColValue("investimento",qi));
					setColValue("investimento",qi, _lib.to_string(inv));
					setColValue("elegivel",qi, _lib.to_string(inv));
					existe = true;
					break;
				}
				if (existe) continue;
				add_row();
				int n=dados.size()-1;
				setColValue("design",n,"Custos indirectos");
				setColValue("calendario",n,ii+"-01");
				setColValue("investimento",n, _lib.to_string(inv));
				setColValue("elegivel",n, _lib.to_string(inv));
				// Indirect cost rows always get class 113 and POC 622, the code the merge loop
				// above matches.
				setColValue("classe",n,"113");
				setColValue("classe_d",n,"Custos indirectos");
				setColValue("area",n,"");
				setColValue("area_d",n,"");
				setColValue("actividade",n,"");
				setColValue("actividade_d",n,"");
				setColValue("poc",n,"622");
				setColValue("poc_d",n,"62.2 Fornecimentos e Serviços");
				setColValue("pais",n,"");
				setColValue("pais_d",n,"");
				setColValue("entidade", n,entidade);
				String concelho="", concelho_d="", nuts_ii="", nuts_ii_d="";
				if (entidade.length()>0) {
					// Parses the promoter index from entidade in the same way as for staff rows.
					String idx_emp = entidade.substring(0, entidade.indexOf("-")-1);
					CBRegisto_Promotor promotor = CBData.Promotor;
					if (idx_emp.equals("0")==false) promotor = (CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(Integer.parseInt(idx_emp)-1);
					concelho = promotor.getByName("concelho").v;
					if (concelho.length()>0) {
						concelho_d=CTabelas.Concelhos.lookup(0, concelho, 1);
						int idx = CTabelas.Concelhos.getIndexFromCode(concelho)+1;
						nuts_ii = CTabelas.Concelhos.getColFromIndex(idx, 2).substring(0, 3);
						if (nuts_ii.length()>0) nuts_ii_d = CTabelas.NUTS_II.lookup(0, nuts_ii, 1);
					}
				}
				setColValue("concelho", n, concelho);
				setColValue("concelho_d", n, concelho_d);
				setColValue("freguesia", n, "");
				setColValue("freguesia_d", n, "");
				setColValue("nuts_ii", n, nuts_ii);
				setColValue("nuts_ii_d", n,nuts_ii_d);
			}
		}
		// The rows were changed directly in bulk, so the JTable is revalidated and repainted to
		// show the new contents.
		handler.j.revalidate();
		handler.j.repaint();
	}
}
