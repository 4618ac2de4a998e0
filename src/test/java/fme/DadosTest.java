package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Test;

public class DadosTest
{
	// arranque como fmeMain.main: sistema e modalidade escolhem a configuração
	static void configurar()
	{
		new CBData_Noconfig();
		CBData_Noconfig.Params.getByName("sistema").setStringValue("10");
		CBData_Noconfig.Params.getByName("modalidade").setStringValue("SIAC");
		CBData_Noconfig.iniciar_formulario();
	}

	static void celula(CBTabela t, String c, int r, String v)
	{
		t.setColValue(c,r,v);
		t.on_update(c,r,v);
	}

	// tags das mensagens de um grupo e dos seus subgrupos
	static String tags(CHValid_Grp g)
	{
		String s = "";
		for (int i = 0; i<g.msgs.size(); i++) s += ((CHValid_Msg)g.msgs.elementAt(i)).tag+";";
		for (int i = 0; i<g.grupos.size(); i++) s += tags((CHValid_Grp)g.grupos.elementAt(i));
		return s;
	}

	static String ler(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()),"UTF-8"); }

	@Test
	public void gravarEAbrirDaOsMesmosDados() throws Exception
	{
		configurar();
		CBData.Params.getByName("ano_cand").setStringValue("2009");
		CBData.Params.getByName("fundamentacao").setStringValue("Fundamentação & <texto>");
		CBData.Promotor.getByName("nome").setStringValue("Associação Industrial");
		CBData.Promotor.getByName("concelho").setStringValue("0105");

		// dois co-promotores e duas actividades
		CBData.ListaCoop.on_add_row();
		celula(CBData.ListaCoop,"nome",0,"Coop Um");
		celula(CBData.ListaCoop,"nome",1,"Coop Dois");
		((CBRegisto_Contacto)CBData.ListaCoop.Lista_Contacto.elementAt(1)).getByName("morada").setStringValue("Rua A");
		CBRegisto_Assoc assoc = (CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(1);
		assoc.getByName("nivel_territorial").setStringValue("R");
		CBData.ActLista.on_add_row();
		celula(CBData.ActLista,"activ_d",0,"Feira");
		celula(CBData.ActLista,"activ_d",1,"Missão");
		((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(1)).getByName("objectivos").setStringValue("Mercados");

		celula(CBData.Tecnicos,"nome",0,"Ana");

		// estabelecimento e investimento nele
		celula(CBData.ProjLocal,"n_estab",0,"1");
		celula(CBData.ProjLocal,"concelho_d",0,"Aveiro");
		celula(CBData.ProjLocal,"freguesia_d",0,"Aradas");
		celula(CBData.QInv,"investimento",0,"1000");
		celula(CBData.QInv,"elegivel",0,"800");
		celula(CBData.QInv,"calendario",0,"2009-05");
		celula(CBData.QInv,"estab",0,"1");

		File f = File.createTempFile("fme",".xml"), f2 = File.createTempFile("fme",".xml");
		f.deleteOnExit(); f2.deleteOnExit();
		CBData.gravar(f.getPath());
		CBRegisto_Params antes = CBData.Params;

		CBData.abrir(f.getPath());
		assertNotSame(antes,CBData.Params);
		assertFalse(CBData.reading_xml);
		assertEquals(CBData.versao,CBData.vs_old);
		assertEquals("2009",((Frame_Params)fmeFrame.Paginas.getPage("Params")).getJTextField_AnoCand().getText());
		assertEquals("Fundamentação & <texto>",CBData.Params.getByName("fundamentacao").v);
		assertEquals("Associação Industrial",((Frame_IdProm_1)fmeFrame.Paginas.getPage("IdProm_1")).getJTextField_Nome().getText());
		assertEquals("0105",CBData.Promotor.getByName("concelho").v);

		// separadores refeitos com os dados de cada linha
		assertEquals(2,((Frame_IdProm_1_N)fmeFrame.Paginas.getPage("IdProm_1_N")).jTabbedPane.getTabCount());
		assertEquals("2 - Coop Dois",((Frame_IdProm_1_N)fmeFrame.Paginas.getPage("IdProm_1_N")).jTabbedPane.getTitleAt(1));
		assertEquals("Coop Dois",((CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(1)).getByName("nome").v);
		assertEquals("Rua A",((CBRegisto_Contacto)CBData.ListaCoop.Lista_Contacto.elementAt(1)).getByName("morada").v);
		assoc = (CBRegisto_Assoc)CBData.ListaCoop.Lista_Assoc.elementAt(1);
		assertTrue(assoc.P01.getJCheckBox_Norte().isEnabled()); // after_open
		assertEquals(2,((Frame_ActEntEnvolvidas_N)fmeFrame.Paginas.getPage("ActEntEnvolvidas_N")).jTabbedPane.getTabCount());
		assertEquals("Mercados",((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(1)).getByName("objectivos").v);

		// o estabelecimento existe quando QInv é lido; totais e colunas por ano refeitos
		assertEquals("010501",CBData.ProjLocal.getColValue("freguesia",0));
		assertEquals("1",CBData.QInv.getColValue("estab",0));
		assertEquals("010501",CBData.QInv.getColValue("freguesia",0));
		assertEquals("1000",CBData.DadosProjecto.getByName("inv_geral").v);
		assertEquals("1000",((String[])CBData.Finan.dados.elementAt(CBData.Finan.h(20)))[2]);
		assertEquals("800",((String[])CBData.Finan.dados.elementAt(CBData.Finan.h(21)))[7]);
		assertEquals("2009",CBData.CustosInd.cols[1].col_name);

		CBData.gravar(f2.getPath());
		assertEquals(ler(f),ler(f2));
	}

	@Test
	public void anoDeReferenciaRenomeiaAsColunas()
	{
		configurar();
		CBData.QInv.setColValue("calendario",0,"2010-01");
		CBData.QInv.setColValue("investimento",0,"500");
		((Frame_Params)fmeFrame.Paginas.getPage("Params")).getJTextField_AnoCand().setText("2010");
		CBRegisto_Params.mostra = 1;
		CBData.Params.getByName("ano_cand").vldOnline();
		assertEquals("2010",CBData.CustosInd.cols[1].col_name);
		assertEquals("2014",CBData.CustosInd.cols[5].col_name);
		assertEquals("500",((String[])CBData.Finan.dados.elementAt(0))[2]); // editado pelo utilizador: totais por ano
	}

	@Test
	public void validacaoDoFormularioVazioEPreenchido()
	{
		configurar();
		// vazio: os campos obrigatórios, página a página
		String[] esperado = { "Params", "ano_cand;fundamentacao;", "IdProm_1", "nome;nif;carac_jur;", "CaractProj", "diagnostico;mem_desc;", "Proj_1", "empty;" };
		for (int i = 0; i<esperado.length; i += 2)
			assertTrue(esperado[i],tags(fmeFrame.Paginas.getPage(esperado[i]).validar_pg()).contains(esperado[i+1]));

		// linha incompleta e estabelecimento repetido
		celula(CBData.ProjLocal,"n_estab",0,"1");
		celula(CBData.ProjLocal,"n_estab",1,"1");
		celula(CBData.ProjLocal,"concelho_d",1,"Aveiro");
		assertEquals("incomplet;unique;",tags(CBData.ProjLocal.validar(null)));

		// preenchido
		celula(CBData.ProjLocal,"n_estab",1,"2");
		celula(CBData.ProjLocal,"concelho_d",0,"Aveiro");
		CBData.Params.getByName("ano_cand").setStringValue("2009");
		CBData.Params.getByName("fundamentacao").setStringValue("texto");
		CBData.CaractProj.getByName("diagnostico").setStringValue("texto");
		CBData.CaractProj.getByName("mem_desc").setStringValue("texto");
		String[][] p = { {"nome","A"}, {"nif","503004421"}, {"carac_jur","202"}, {"dt_inicio_act","2000-01-01"}, {"morada","Rua"},
			{"localidade","Aveiro"}, {"cod_postal","3800-001"}, {"cod_postal_loc","Aveiro"}, {"distrito","01"}, {"concelho","0105"},
			{"telefone","234000000"}, {"email","a@b.pt"} };
		for (int i = 0; i<p.length; i++) CBData.Promotor.getByName(p[i][0]).setStringValue(p[i][1]);
		assertEquals("",tags(CBData.Params.validar_1(null))+tags(CBData.Params.validar_2(null))+tags(CBData.Promotor.validar(null,""))
			+tags(CBData.CaractProj.validar_1(null))+tags(CBData.CaractProj.validar_2(null))+tags(CBData.ProjLocal.validar(null)));

		// texto demasiado extenso
		CBData.CaractProj.getByName("mem_desc").setStringValue(new String(new char[32001]).replace('\0','a'));
		assertEquals(1,CBData.CaractProj.validar_2(null).n_erros());
	}
}
