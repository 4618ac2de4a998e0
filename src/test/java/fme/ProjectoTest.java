/*
 * Exercises the project pages one at a time against a freshly configured application, writing into
 * their components as a user would. Each test sets a value through a table model or field, then
 * checks the code stored in the matching CBData table, the choices dependent combos now offer, the
 * totals on Proj_1 and the tags validar_pg returns through msgs. Deletions that ask for
 * confirmation are preceded by responder with the answer to give.
 */
package fme;

import static fme.Ui.*;
import static org.junit.Assert.*;

import javax.swing.JComboBox;
import javax.swing.JTable;
import org.junit.Before;
import org.junit.Test;

// Páginas do projecto (Proj_1 a Indic), usadas como o utilizador: componentes das páginas criadas por fmeMain.configure
public class ProjectoTest
{
	/**
	 * Runs before every test, so each test starts from a newly configured form and not from the
	 * state another test left.
	 */
	@Before
	public void arrancar() { fmeMain.configure("fme-config-SIAC.xml"); }

	// lista que o editor da célula oferece ao começar a edição
	static JComboBox editor(JTable t, int r, int c)
	{
		// Asks the column's cell editor for its component for that cell, as Swing does when
		// editing starts, so the list reflects the choices valid for that row at that moment.
		return (JComboBox)t.getCellEditor(r,c).getTableCellEditorComponent(t,t.getValueAt(r,c),true,r,c);
	}

	/**
	 * Joins the items from index 1 on between bars, leaving out the first; a combo holding "",
	 * "a", "b" gives "|a|b|".
	 */
	static String itens(JComboBox c)
	{
		String s = "|";
		for (int i = 1; i<c.getItemCount(); i++) s += c.getItemAt(i)+"|";
		return s;
	}

	static void ano2009() { escrever(((Frame_Params)pg("Params")).getJTextField_AnoCand(),"2009"); }

	/**
	 * Finds the Finan row for a line number and returns the raw stored string, which uses a dot
	 * decimal, e.g. "250.5".
	 */
	static String finan(int linha, int c) { return CBData.Finan.dados.elementAt(CBData.Finan.getRowIndex(linha))[c]; }

	@Test
	public void proj1DominioDatasELocalizacao()
	{
		Frame_Proj_1 P = pg("Proj_1");
		// Validating the empty page reports the mandatory header fields first, in this order.
		assertTrue(msgs(P.validar_pg()).startsWith("designacao;ambito;modalidade;dominio;"));
		escrever(P.getJTextField_Designacao(),"Missões empresariais");
		assertEquals("Missões empresariais",CBData.DadosProjecto.getByName("designacao").v);

		// o domínio escolhe as áreas e as tipologias oferecidas; outro domínio apaga as que não são dele
		P.getJComboBox_Dominio().setSelectedItem("Internacionalização");
		// The areas combo offers three items for this domain.
		JTable a = P.getJTable_Areas(), t = P.getJTable_TipologiaAssoc();
		assertEquals(3,editor(a,0,0).getItemCount());
		a.getModel().setValueAt("Conhecimento e acesso a mercados externos",0,0);
		// The stored area is a code, not the description that was written.
		assertEquals("12",CBData.Areas.getColValue("area",0));
		assertEquals("|Promoção e divulgação internacional da imagem de Portugal|Estudos de mercados externos|Redes de cooperação para a internacionalização|",itens(editor(t,0,0)));
		t.getModel().setValueAt("Estudos de mercados externos",0,0);
		assertEquals("102",CBData.Tipologia.getColValue("tipologia",0));
		P.getJComboBox_Dominio().setSelectedItem("Empreendedorismo");
		// Both codes are cleared when the domain changes, since neither belongs to the new domain.
		assertEquals("",CBData.Areas.getColValue("area",0)+CBData.Tipologia.getColValue("tipologia",0));

		// as datas dão os meses
		escrever(P.getJTextField_Inicio(),"2009-01-01");
		escrever(P.getJTextField_Fim(),"2010-12-31");
		// January 2009 to December 2010 inclusive: 24 months.
		assertEquals("24,00",P.getJTextField_Meses().getText());

		// o concelho da linha escolhe as freguesias; o estabelecimento passa a ser oferecido no QInv
		JTable l = P.getJTable_ProjLocal();
		l.getModel().setValueAt("1",0,0);
		l.getModel().setValueAt("Faro",0,1);
		// Only the parishes of Faro are offered once the row's concelho is Faro.
		assertEquals("|Santa Barbara de Nexe|Montenegro|Conceição e Estoi|Faro (Sé e São Pedro)|",itens(editor(l,0,2)));
		l.getModel().setValueAt("Faro (Sé e São Pedro)",0,2);
		assertEquals("080508",CBData.ProjLocal.getColValue("freguesia",0));
		// Establishment number 1 becomes a choice in the QInv establishment combo.
		assertEquals("|1|",itens(CBData.QInv.cboEstabs));
		l.getModel().setValueAt("Aveiro",0,1);
		// Changing the concelho drops a parish that no longer belongs to it.
		assertEquals("",CBData.ProjLocal.getColValue("freguesia",0));
	}

	@Test
	public void caractProjTextos()
	{
		Frame_CaractProj C = pg("CaractProj");
		escrever(C.getJTextArea_Diagnostico(),"Análise SWOT");
		assertEquals("Análise SWOT",CBData.CaractProj.getByName("diagnostico").v);
		// With the diagnosis filled, only the description is still required.
		assertEquals("mem_desc;",msgs(C.validar_pg()));
	}

	@Test
	public void actividadesDaoSeparadoresEPropagam()
	{
		Frame_ActLista A = pg("ActLista");
		Frame_ActEntEnvolvidas_N N = pg("ActEntEnvolvidas_N");
		// Empty activity list: a single message for the list itself.
		assertEquals("actlista;",msgs(A.validar_pg()));
		JTable t = A.getJTable_ActLista();
		t.getModel().setValueAt("Feira de Milão",0,1);
		t.getModel().setValueAt("10",0,2);
		t.getModel().setValueAt("2009-03-01",0,4);
		t.getModel().setValueAt("2009-05-31",0,5);
		// The tab title is the row number plus the name cut short with "...".
		assertEquals("1 - Feira de...",N.jTabbedPane.getTitleAt(0));
		Frame_ActEntEnvolvidas d = ((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(0)).PAG;
		assertEquals("2009-03-01",d.getJTextField_DataIni().getText());
		// March to May inclusive gives 3,00 months on the description page.
		assertEquals("3,00",d.getJTextField_Duracao().getText());
		assertEquals("descricao;actrecursosint;",msgs(N.validar_pg()));

		// empresas envolvidas: a declaração passa a ser obrigatória
		assertEquals("declaracao;",msgs(A.validar_pg()));
		// Ticking the declaration removes the last message.
		A.getJCheckBox_Declaracao().doClick();
		assertEquals("",msgs(A.validar_pg()));

		// nova actividade: novo separador, oferecida no QInv e nas EntidadesAT; o nome chega às linhas que a usam
		A.jButton_ActListaAdd_mouseClicked(null);
		// Naming the new row gives the second tab and adds activity 2 to the QInv and EntidadesAT
		// choices.
		t.getModel().setValueAt("Missão",1,1);
		assertEquals(2,N.jTabbedPane.getTabCount());
		assertEquals("|1|2|",itens(CBData.QInv.cboActiv));
		assertEquals("|1|2|",itens(CBData.EntidadesAT.cboActiv));
		JTable e = ((Frame_EntidadesAT)pg("EntidadesAT")).getJTable_EntidadesAT();
		// Column 4 of EntidadesAT refers to an activity by number; renaming activity 2 then
		// updates the description on that line.
		e.getModel().setValueAt("2",0,4);
		t.getModel().setValueAt("Missão a Angola",1,1);
		assertEquals("Missão a Angola",CBData.EntidadesAT.getColValue("actividade_d",0));

		// apagar a 1.ª actividade: recusado enquanto as EntidadesAT usam a 2.ª; depois o separador sai
		t.getSelectionModel().setSelectionInterval(0,0);
		// The answer is set before the delete; the deletion is refused while an EntidadesAT line
		// refers to activity 2, so two tabs remain.
		responder("OK");
		A.jButton_ActListaDel_mouseClicked(null);
		assertEquals(2,N.jTabbedPane.getTabCount());
		e.getModel().setValueAt("",0,4);
		// Once the reference is cleared, "Sim" confirms the deletion and the first activity's tab
		// goes.
		responder("Sim");
		A.jButton_ActListaDel_mouseClicked(null);
		assertEquals(1,N.jTabbedPane.getTabCount());
		// The remaining activity is renumbered 1 and its tab retitled.
		assertEquals("1 - Missão a...",N.jTabbedPane.getTitleAt(0));
	}

	@Test
	public void entidadesAT()
	{
		Frame_EntidadesAT E = pg("EntidadesAT");
		E.getJTable_EntidadesAT().getModel().setValueAt("Consultores SA",0,2);
		// Writing a name fills the line's order number.
		assertEquals("1",CBData.EntidadesAT.getColValue("n_ordem",0));
		// Three incomplete-line messages for the other required columns.
		assertEquals("incomplet;incomplet;incomplet;",msgs(E.validar_pg()));
		escrever(E.getJTextArea_Obs(),"Peritos");
		assertEquals("Peritos",CBData.EntidadesATTxt.getByName("texto").v);
	}

	@Test
	public void custosIndirectosPorAno()
	{
		ano2009();
		Frame_CustosInd C = pg("CustosInd");
		Frame_Proj_1 P = pg("Proj_1");
		JTable c = C.getJTable_CustosInd();
		// The two year columns, 500 and 250,5, add up to 750,50, which Proj_1 shows as indirect
		// costs and, with nothing else entered, as the total.
		c.getModel().setValueAt("500",0,1);
		c.getModel().setValueAt("250,5",0,2);
		assertEquals("750,50",C.getJTextField_Total().getText());
		assertEquals("750,50",P.getJTextField_InvCustosInd().getText());
		assertEquals("750,50",P.getJTextField_InvTotal().getText());
		// The second value reaches Finan in its dot form.
		assertEquals("250.5",finan(20,3));
		assertEquals("incomplet;texto;",msgs(C.validar_pg()));

		// apagar uma linha refaz também os totais do projecto
		c.getModel().setValueAt("300",1,1);
		// Row 1 was given 300 first, so deleting row 0 leaves 300,00 on both pages.
		c.getSelectionModel().setSelectionInterval(0,0);
		responder("Sim");
		C.jButton_CustosIndDel_mouseClicked(null);
		assertEquals("300,00 300,00",C.getJTextField_Total().getText()+" "+P.getJTextField_InvCustosInd().getText());
	}

	@Test
	public void tecnicosDaoOsCustosComPessoal()
	{
		ano2009();
		Frame_Tecnicos T = pg("Tecnicos");
		Frame_Tecnicos2 T2 = pg("Tecnicos2");
		JTable t = T.getJTable_Tecnicos();
		// Only columns 2 and 7 to 10 are filled here, so validation still reports an incomplete
		// line.
		t.getModel().setValueAt("Ana",0,2);
		String[] v = { "23,75", "40", "1000", "100" };  // encargos sociais, horas semanais, remuneração, horas em 2009
		for (int i = 0; i<v.length; i++) t.getModel().setValueAt(v[i],0,7+i);
		assertEquals("Ana",CBData.Tecnicos2.getColValue("nome",0));
		// Tecnicos2 mirrors the name and holds the cost per year; 895 is the figure expected for
		// these inputs in 2009.
		assertEquals("895",CBData.Tecnicos2.getColValue("custo_0",0));
		assertEquals("895,00",T2.getJTextField_Total().getText());
		assertEquals("895,00",((Frame_Proj_1)pg("Proj_1")).getJTextField_InvPessoal().getText());
		assertTrue(msgs(T.validar_pg()).contains("incomplet;"));

		// o botão de actualizar leva os custos ao Quadro de Investimentos (QInv_CP)
		T2.jButton_QInv_Refresh_mouseClicked(null);
		// The refresh writes one QInv_CP line with a date, the investment and a third value.
		assertEquals("2009-01 895 642",CBData.QInv_CP.getColValue("calendario",0)+" "+CBData.QInv_CP.getColValue("investimento",0)+" "+CBData.QInv_CP.getColValue("poc",0));

		// linhas: Tecnicos2 acompanha
		T.jButton_TecnicosAdd_mouseClicked(null);
		t.getModel().setValueAt("Rui",1,2);
		t.getSelectionModel().setSelectionInterval(0,0);
		responder("Sim");
		T.jButton_TecnicosDel_mouseClicked(null);
		// After adding a second technician and deleting the first, Tecnicos2 has one line; the new
		// one has no cost data, so both totals fall to zero.
		assertEquals(1,CBData.Tecnicos2.dados.size());
		assertEquals("Rui",CBData.Tecnicos2.getColValue("nome",0));
		assertEquals("0,00 0,00",T2.getJTextField_Total().getText()+" "+((Frame_Proj_1)pg("Proj_1")).getJTextField_InvPessoal().getText());
	}

	// timeout: um campo calculado (só de leitura) não pode recusar o seu valor (diálogo) ao perder o foco
	@Test(timeout = 30000)
	public void quadroDeInvestimentosDaOsTotais()
	{
		ano2009();
		Frame_IdProm_1 I = pg("IdProm_1");
		escrever(I.getJTextField_Nome(),"Associação");
		// "Empresa" sets the legal nature on which the rubric list in column 12 depends.
		I.getJComboBox_CaracJur().setSelectedItem("Empresa");
		JTable l = ((Frame_Proj_1)pg("Proj_1")).getJTable_ProjLocal();
		// Establishment 1 in Lisbon must exist before QInv column 15 can refer to it.
		l.getModel().setValueAt("1",0,0);
		l.getModel().setValueAt("Lisboa",0,1);
		l.getModel().setValueAt("Belém",0,2);

		Frame_QInv Q = pg("QInv");
		Frame_Proj_1 P = pg("Proj_1");
		JTable q = Q.getJTable_QInv();
		assertTrue(msgs(Q.validar_pg()).contains("q_invest;"));
		q.getModel().setValueAt("Stand",0,1);
		q.getModel().setValueAt("2010-05",0,2);
		q.getModel().setValueAt("1.234,50",0,5);
		q.getModel().setValueAt("1000",0,6);
		// 1.234,50 in column 5 is the QInv total and, being the only amount, the project total.
		assertEquals("1.234,50",P.getJTextField_InvQInv().getText());
		assertEquals("1.234,50",P.getJTextField_InvTotal().getText());
		assertEquals("1234.5",finan(20,3));
		assertEquals("1000",finan(21,7));

		// a entidade escolhe as rubricas (natureza jurídica 201: POC); o estabelecimento dá a localização
		q.getModel().setValueAt("0 - Associação",0,11);
		// With this entity, the rubric editor offers eight items.
		assertEquals(8,editor(q,0,12).getItemCount());
		q.getModel().setValueAt("1",0,15);
		// The location fields of the QInv line are copied from establishment 1.
		assertEquals("Lisboa Belém Lisboa",CBData.QInv.getColValue("concelho_d",0)+" "+CBData.QInv.getColValue("freguesia_d",0)+" "+CBData.QInv.getColValue("nuts_ii_d",0));
		assertTrue(msgs(Q.validar_pg()).endsWith("incomplet;concelho;"));  // Lisboa: aviso
		// a linha segue o estabelecimento mudado na página 9
		l.getModel().setValueAt("Faro",0,1);
		// Changing the establishment's concelho clears the parish on the QInv line too.
		assertEquals("",CBData.QInv.getColValue("freguesia",0));
		l.getModel().setValueAt("Montenegro",0,2);
		assertEquals("Faro Montenegro Algarve",CBData.QInv.getColValue("concelho_d",0)+" "+CBData.QInv.getColValue("freguesia_d",0)+" "+CBData.QInv.getColValue("nuts_ii_d",0));

		// Writing the read-only indirect-cost field back with its own text must leave the stored
		// value at "0".
		escrever(P.getJTextField_InvCustosInd(),P.getJTextField_InvCustosInd().getText());
		assertEquals("0",CBData.DadosProjecto.getByName("inv_custos").v);

		// apagar a linha refaz os totais
		q.getSelectionModel().setSelectionInterval(0,0);
		responder("Sim");
		Q.jButton_QInvDel_mouseClicked(null);
		// Deleting the only line brings the total back to zero.
		assertEquals("0,00",P.getJTextField_InvTotal().getText());
	}

	@Test
	public void indicadoresDasTipologiasEscolhidas()
	{
		Frame_Indic I = pg("Indic");
		assertEquals("incomplet;incomplet;incomplet;",msgs(I.validar_pg()));  // metas dos indicadores gerais
		JTable g = I.getJTable_IndicGerais(), a = I.getJTable_IndicTipA();
		// Column 3 holds the goal; the three general indicators get one each.
		for (int r = 0; r<3; r++) g.getModel().setValueAt("10",r,3);
		a.getModel().setValueAt("3",0,3);
		assertEquals("incomplet;",msgs(I.validar_pg()));  // tipologia A não escolhida: não preenche

		Frame_Proj_1 P = pg("Proj_1");
		// Choosing this domain and the first type-A typology makes the type-A goals required.
		P.getJComboBox_Dominio().setSelectedItem("Internacionalização");
		P.getJTable_TipologiaAssoc().getModel().setValueAt("Promoção e divulgação internacional da imagem de Portugal",0,0);
		assertEquals("incomplet;incomplet;",msgs(I.validar_pg()));  // linhas 2 e 3 da tipologia A

		I.jButton_OutrosIndicAdd_mouseClicked(null);
		JTable o = I.getJTable_OutrosIndic();
		// Adding a row takes the other-indicators table to five rows.
		assertEquals(5,o.getRowCount());
		o.getModel().setValueAt("Visitantes",1,1);
		// Naming row 1 is expected to fill its indicator field with "1".
		assertEquals("1",CBData.OutrosIndic.getColValue("indicador",1));
		escrever(I.getJTextArea_Fundam(),"Fontes");
		assertEquals("Fontes",CBData.IndicTxt.getByName("texto").v);
	}
}
