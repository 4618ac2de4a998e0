/*
 * Each table is a static field loaded from its text file when the class is first initialized, so a
 * missing or unreadable file makes that initialization fail.
 */
package fme;

// tabelas de consulta do formulário (dados em fme/tabelas/*.txt); os nomes dos campos são os usados por CHCampo_Combo
class CTabelas {
	static CTabela SistemaIncentivos = new CTabela("SistemaIncentivos");
	static CTabela Distritos = new CTabela("Distritos");
	static CTabela Concelhos = new CTabela("Concelhos");
	/**
	 * ConcelhosF2 loads the same file into a separate object, so set_filter on it narrows only its
	 * own combo lists and leaves Concelhos untouched.
	 */
	static CTabelaF2 ConcelhosF2 = new CTabelaF2("Concelhos");
	static CTabela Freguesias = new CTabela("Freguesias");
	static CTabela NUTS_II = new CTabela("NUTS_II");
	static CTabela Pais = new CTabela("Pais");
	static CTabela Cae = new CTabela("Cae");
	static CTabela PO_QREN = new CTabela("PO_QREN");
	static CTabela TipoProj = new CTabela("TipoProj");
	/**
	 * Same pattern: TipoProjF1, AreasIntervF1 and RubricasF1 are independent filterable copies of
	 * their base tables.
	 */
	static CTabelaF2 TipoProjF1 = new CTabelaF2("TipoProj");
	static CTabela AreasInterv = new CTabela("AreasInterv");
	static CTabelaF2 AreasIntervF1 = new CTabelaF2("AreasInterv");
	static CTabela Dominios = new CTabela("Dominios");
	static CTabela ModProj = new CTabela("ModProj");
	static CTabela TipEntExt = new CTabela("TipEntExt");
	static CTabela TipoDesp = new CTabela("TipoDesp");
	static CTabela Rubricas = new CTabela("Rubricas");
	static CTabelaF2 RubricasF1 = new CTabelaF2("Rubricas");
	static CTabela CatProfissional = new CTabela("CatProfissional");
	static CTabela NiveisQual = new CTabela("NiveisQual");
	static CTabela CaracJur = new CTabela("CaracJur");
	// estabelecimentos (0 n.º, 1 texto, 2 freguesia), preenchida por CBTabela_ProjLocal
	static CTabela Estabs = new CTabela();
	static CEmpresas Empresas = new CEmpresas();
	static CActividades Actividades = new CActividades();
}
