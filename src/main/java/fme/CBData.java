package fme;

import java.awt.Component;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 *  Modelo de dados do formulário: um registo ou tabela por parte de cada página configurada.
 *  Grava e lê o ficheiro XML da candidatura.
 */
class CBData extends XMLDataHandler
{
	/**
	 * Static slots: each new CBData replaces all of them, so code that reads these always sees the
	 * form built last.
	 */
	public static CBRegisto_Params Params;
	public static CBRegisto_Promotor Promotor;
	public static CBRegisto_Contacto Contacto;
	public static CBTabela_PromCae PromCae;
	public static CBRegisto_Texto1B_1 TxtCaract;
	public static CBRegisto_Assoc Assoc;
	public static CBRegisto_IVA IVA;
	public static CBRegisto_AutoFin AutoFin;
	public static CBTabela_ListaCoop ListaCoop;
	public static CBRegisto_Coop Coop;
	public static CBRegisto_DadosProjecto DadosProjecto;
	public static CBRegisto_Responsavel Responsavel;
	public static CBTabela_Tipologia Tipologia;
	public static CBTabela_Areas Areas;
	public static CBTabela_ProjLocal ProjLocal;
	public static CBTabela_ProjSIAC ProjSIAC;
	public static CBTabela_ProjCae ProjCae;
	public static CBRegisto_CaractProj CaractProj;
	public static CBTabela_ActLista ActLista;
	public static CBTabela_EntidadesAT EntidadesAT;
	public static CBRegisto_EntidadesATTxt EntidadesATTxt;
	public static CBTabela_CustosInd CustosInd;
	public static CBRegisto_CustosIndTxt CustosIndTxt;
	public static CBTabela_Tecnicos Tecnicos;
	public static CBTabela_Tecnicos2 Tecnicos2;
	public static CBTabela_QInv QInv;
	public static CBTabela_QInv_CP QInv_CP;
	public static CBRegisto_QInv_tt QInv_tt;
	public static CBTabela_Finan Finan;
	public static CBTabela_IndicGerais IndicPO;
	public static CBTabela_IndicTipA IndicTipA;
	public static CBTabela_IndicTipB IndicTipB;
	public static CBTabela_IndicTipC IndicTipC;
	public static CBTabela_IndicTipD IndicTipD;
	public static CBTabela_IndicTipE IndicTipE;
	public static CBTabela_IndicTipF IndicTipF;
	public static CBTabela_OutrosIndic OutrosIndic;
	public static CBRegisto_IndicTxt IndicTxt;
	public static CBRegisto_Decl Decl;

	/**
	 * True only while abrir parses the file; the finally block clears it even when parsing throws.
	 */
	static boolean reading_xml = false;   // a ler um ficheiro
	/**
	 * Holds the "versao" text of the last file read; gravar always writes the current versao
	 * instead.
	 */
	static String vs_old = "";            // versão do ficheiro lido
	static String versao = "2.00 de 2026-12-10";

	// globais calculados pelas tabelas
	static String investimento = "", elegivel = "", perc_internac = "", cae = "", turismo = "";
	static String nuts_ii_101 = "", nuts_ii_102 = "", nuts_ii_103 = "", nuts_ii_104 = "", nuts_ii_105 = "";

	/**
	 * Points to the parser of the last CBData constructed; each construction replaces it with one
	 * rooted at the new instance.
	 */
	static XMLParser xml_parser = null;

	CBData()
	{
		// Params antes das tabelas que se ligam ao ano de referência; Finan antes de qualquer cálculo
		Params = new CBRegisto_Params();
		Finan = new CBTabela_Finan();
		CTabelas.ConcelhosF2.clear_filter();   // o filtro do distrito de um formulário anterior não passa para as novas listas
		Promotor = new CBRegisto_Promotor();
		Contacto = new CBRegisto_Contacto();
		PromCae = new CBTabela_PromCae();
		TxtCaract = new CBRegisto_Texto1B_1("TxtCaract", "Caracterização do beneficiário");
		Assoc = new CBRegisto_Assoc();
		IVA = new CBRegisto_IVA();
		AutoFin = new CBRegisto_AutoFin();
		ListaCoop = new CBTabela_ListaCoop();
		Coop = new CBRegisto_Coop();
		DadosProjecto = new CBRegisto_DadosProjecto();
		Responsavel = new CBRegisto_Responsavel();
		Tipologia = new CBTabela_Tipologia();
		Areas = new CBTabela_Areas();
		ProjLocal = new CBTabela_ProjLocal();
		ProjSIAC = new CBTabela_ProjSIAC();
		ProjCae = new CBTabela_ProjCae();
		CaractProj = new CBRegisto_CaractProj();
		ActLista = new CBTabela_ActLista();
		EntidadesAT = new CBTabela_EntidadesAT();
		EntidadesATTxt = new CBRegisto_EntidadesATTxt();
		CustosInd = new CBTabela_CustosInd();
		CustosIndTxt = new CBRegisto_CustosIndTxt();
		Tecnicos = new CBTabela_Tecnicos();
		Tecnicos2 = new CBTabela_Tecnicos2();
		QInv = new CBTabela_QInv();
		QInv_CP = new CBTabela_QInv_CP();
		QInv_tt = new CBRegisto_QInv_tt();
		IndicPO = new CBTabela_IndicGerais();
		IndicTipA = new CBTabela_IndicTipA();
		IndicTipB = new CBTabela_IndicTipB();
		IndicTipC = new CBTabela_IndicTipC();
		IndicTipD = new CBTabela_IndicTipD();
		IndicTipE = new CBTabela_IndicTipE();
		IndicTipF = new CBTabela_IndicTipF();
		OutrosIndic = new CBTabela_OutrosIndic();
		IndicTxt = new CBRegisto_IndicTxt();
		Decl = new CBRegisto_Decl();

		// The static parser and the inherited xml_dh are the same object, rooted here, so a later
		// parse fills the records just built.
		xml_parser = (xml_dh = new XMLParser(this));
	}

	// Registos e tabelas pela ordem de gravação e leitura
	// (ProjLocal antes de QInv, que verifica os estabelecimentos ao ler)
	static XMLDataHandler[] lista()
	{
		// Every entry must be a CBRegisto or a CBTabela, because tag() and gravar cast to one or
		// the other. Finan and QInv_CP are not listed, so neither has its own element in the file.
		return new XMLDataHandler[] { Params, Promotor, Contacto, PromCae, TxtCaract, Assoc, IVA, AutoFin,
			ListaCoop, Coop, DadosProjecto, Responsavel, Tipologia, Areas, ProjLocal, ProjSIAC, ProjCae, CaractProj,
			ActLista, EntidadesAT, EntidadesATTxt, CustosInd, CustosIndTxt, Tecnicos, Tecnicos2, QInv, QInv_tt,
			IndicPO, IndicTipA, IndicTipB, IndicTipC, IndicTipD, IndicTipE, IndicTipF, OutrosIndic, IndicTxt, Decl };
	}

	static String tag(XMLDataHandler h)
	{
		// Anything that is not a CBRegisto is cast to CBTabela, so any other kind of handler would
		// throw ClassCastException.
		return h instanceof CBRegisto ? ((CBRegisto)h).tag : ((CBTabela)h).tag;
	}

	/**
	 * Only direct children of the root match, e.g. "/fme/Promotor"; deeper paths and unknown tags
	 * get null, and the parser then keeps the current handler.
	 */
	public XMLDataHandler getHandler(String path)
	{
		XMLDataHandler[] l = lista();
		for (int i=0; i<l.length; i++)
			if (path.equals("/fme/"+tag(l[i]))) return l[i];
		return null;
	}

	public void xmlValue(String path, String tag, String v)
	{
		// At root level only "versao" is kept; every other leaf directly under fme is ignored.
		if (tag.equals("versao")) vs_old = v;
	}

	// Grava cada registo ou tabela com dados dentro do seu elemento.
	// QInv_tt ("Inv") junta as linhas de QInv e QInv_CP; QInv volta a ser lido de "Inv2",
	// QInv_CP (custos com pessoal e indirectos) é refeito a partir de Tecnicos2 e CustosInd.
	static void gravar(String file) throws Exception
	{
		// Runs before any xmlPrint; without it, a value still in a cell editor would be saved with
		// its old content.
		for (int i=0; i<fmeFrame.Paginas.paginas.size(); i++)   // o valor que se está a escrever numa célula
			fmeFrame.parar_edicao((Component)fmeFrame.Paginas.paginas.elementAt(i));
		// Rebuilds QInv_CP from its sources before the tables are printed; skipped while the table
		// is not started.
		if (QInv_CP.started) QInv_CP.custos_pessoal_xml();
		StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n");
		xml.append(_lib.xml_encode("versao", versao));
		xml.append("<Noconfig>"+CBData_Noconfig.Params.xmlPrint()+"</Noconfig>\n");

		XMLDataHandler[] l = lista();
		for (int i=0; i<l.length; i++)
		{
			String s = l[i] instanceof CBRegisto ? ((CBRegisto)l[i]).xmlPrint() : ((CBTabela)l[i]).xmlPrint();
			// A record or table with nothing to print gets no element; when the file is read back,
			// it keeps the state it had when built.
			if (s.length()>0) xml.append("<"+tag(l[i])+">"+s+"</"+tag(l[i])+">\n");
		}
		xml.append("</fme>\n");

		// The whole document is built in memory first, so a failure in xmlPrint leaves the
		// existing file untouched. Opening the stream here truncates the file. It is written as
		// UTF-8 to match the declaration.
		Writer w = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
		// close runs in finally, so the stream is released even if write fails.
		try { w.write(xml.toString()); }
		finally { w.close(); }
	}

	static void abrir(String file) throws Exception
	{
		// sistema e modalidade do ficheiro escolhem a configuração (novas páginas e novo CBData)
		// um ficheiro que não se lê deixa o formulário aberto como estava
		CBRegisto_Params_Noconfig p = CBData_Noconfig.Params;
		// The first pass reads the whole file with the Noconfig handlers only; iniciar_formulario
		// then builds the pages and CBData for that configuration.
		try
		{
			new CBData_Noconfig();
			CBData_Noconfig.xml_parser.parse(file);
			CBData_Noconfig.iniciar_formulario();
		}
		catch (Exception e) { CBData_Noconfig.Params = p; throw e; }

		// Reset before parsing, so a count left by a previously opened file does not carry over.
		CBTabela_ListaCoop.xml_n_copromotores = -1;
		reading_xml = true;
		// This parse fills the handlers of the CBData built by iniciar_formulario, not the one
		// that existed when abrir began.
		try { xml_parser.parse(file); }
		finally { reading_xml = false; }

		XMLDataHandler[] l = lista();
		for (int i=0; i<l.length; i++)
			if (l[i] instanceof CBRegisto && ((CBRegisto)l[i]).Campos.size()>0) ((CBRegisto)l[i]).after_open();
		// The co-promoter Assoc records live in ListaCoop, not in lista(), so they need their own
		// pass.
		for (int i=0; i<ListaCoop.Lista_Assoc.size(); i++)
			((CBRegisto_Assoc)ListaCoop.Lista_Assoc.elementAt(i)).after_open();

		CTabelas.Empresas.refresh();
		CTabelas.Actividades.refresh();
		CBRegisto_Params.mostra = 0;
		// Re-applies the reference year read from the file to the tables that depend on it, such
		// as the year headers of CustosInd and Tecnicos.
		Params.on_update("ano_cand");
		// QInv_CP is never stored, so it is rebuilt from the data just read.
		if (QInv_CP.started) QInv_CP.custos_pessoal_xml();
		Tecnicos2.calc_custo_pessoal();   // total dos custos com pessoal e, com ele, os totais do QInv
	}
}
