/*
 * Builds a fresh form with iniciar() and drives the beneficiary and co-promoter pages through
 * their Swing components. The tests type with escrever, click check boxes and compare stored field
 * values. They also compare msgs(validar_pg()), which lists each failing field tag followed by
 * ';'. The ListaCoop test checks that table rows create, rename, shift and delete the matching
 * tabs on the three per-co-promoter pages.
 */
package fme;

import static fme.Ui.*;
import static org.junit.Assert.*;

import java.awt.Component;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import org.junit.Test;

// Páginas do beneficiário e dos co-promotores, como o arranque as constrói
public class BeneficiarioTest
{
	/**
	 * Returns the titles of every tab of the named paged frame, each followed by ';'. Any tag
	 * other than the two IdProm ones is read as a Frame_Texto1B_1_N.
	 */
	static String titulos(String tag)
	{
		JTabbedPane t = tag.equals("IdProm_1_N") ? ((Frame_IdProm_1_N)pg(tag)).jTabbedPane
			: tag.equals("IdProm_A_N") ? ((Frame_IdProm_A_N)pg(tag)).jTabbedPane : ((Frame_Texto1B_1_N)pg(tag)).jTabbedPane;
		String s = "";
		for (int i = 0; i<t.getTabCount(); i++) s += t.getTitleAt(i)+";";
		return s;
	}

	/**
	 * Each tab's panel holds its page as child 0, as nova_pagina builds it.
	 */
	static Component separador(JTabbedPane t, int i) { return ((JPanel)t.getComponentAt(i)).getComponent(0); }

	@Test
	public void params_anoDeReferenciaRenomeiaColunasEValida()
	{
		iniciar();
		Frame_Params p = pg("Params");
		assertEquals("ano_cand;fundamentacao;", msgs(p.validar_pg()));

		escrever(p.getJTextField_AnoCand(), "2011");
		escrever(p.getJTextArea_Fundam(), "Enquadramento");
		// Reference year 2011 relabels the yearly columns: column 1 reads 2011 and column 5 reads
		// 2015, which is 2011+4.
		JTable ci = CBData.CustosInd.handler.j;
		assertTrue(ci.getColumnModel().getColumn(1).getHeaderValue().toString().contains("2011"));
		assertTrue(ci.getColumnModel().getColumn(5).getHeaderValue().toString().contains("2015"));
		String s = ";";
		// The second value of each technician cell row is a year, and 2011 to 2014 must appear in
		// sequence.
		for (Object[] c : CBData.Tecnicos.ui.celulas) s += c[1]+";";
		assertTrue(s.contains(";2011;2012;2013;2014;"));
		assertEquals("", msgs(p.validar_pg()));
	}

	@Test
	public void idProm1_distritoFiltraConcelhosEValida()
	{
		iniciar();
		Frame_IdProm_1 p = pg("IdProm_1");
		assertTrue(msgs(p.validar_pg()).startsWith("nome;nif;carac_jur;"));

		escrever(p.getJTextField_Nome(), "Associação X");
		// Typing the name also renames entry "0" of the Empresas table to "0 - <name>".
		assertEquals("0 - Associação X", CTabelas.Empresas.getDesign("0"));
		p.getJComboBox_Distrito().setSelectedItem("Braga");
		// Braga narrows the municipality list to 15 items, and choosing Fafe stores its code 0307.
		assertEquals(15, p.getJComboBox_Concelho().getItemCount());
		p.getJComboBox_Concelho().setSelectedItem("Fafe");
		assertEquals("0307", CBData.Promotor.getByName("concelho").v);
		// Changing the district empties the chosen municipality and filters the list again, with
		// Aljustrel right after the item at index 0.
		p.getJComboBox_Distrito().setSelectedItem("Beja");
		assertEquals("", CBData.Promotor.getByName("concelho").v);
		assertEquals("Aljustrel", p.getJComboBox_Concelho().getItemAt(1));
		p.getJComboBox_Distrito().setSelectedItem("");
		// An empty district lifts the filter and gives 310 items. The second district/municipality
		// pair filters on its own.
		assertEquals(310, p.getJComboBox_Concelho().getItemCount());
		p.getJComboBox_CDistrito().setSelectedItem("Faro");
		assertEquals("Albufeira", p.getJComboBox_CConcelho().getItemAt(1));
		assertFalse(msgs(p.validar_pg()).contains("nome;"));

		// o filtro não passa para o formulário seguinte (ao abrir um ficheiro, o concelho lido fica)
		iniciar();
		CBData.Promotor.getByName("concelho").setStringValue("0105");
		CBData.Promotor.extract();
		assertEquals("0105", CBData.Promotor.getByName("concelho").v);
	}

	@Test
	public void idPromA_regrasDaAssociacaoIvaEAutonomia()
	{
		iniciar();
		Frame_IdProm_A p = pg("IdProm_A");
		// The default legal form needs nothing on this page. Associação Empresarial requires the
		// territorial level, reported twice, and the regime.
		assertEquals("", msgs(p.validar_pg()));   // empresa: nada é pedido
		((Frame_IdProm_1)pg("IdProm_1")).getJComboBox_CaracJur().setSelectedItem("Associação Empresarial");
		assertEquals("nivel_territorial;nivel_territorial;regime;", msgs(p.validar_pg()));

		// Reg enables the regional boxes. Nac disables them again and leaves Norte empty.
		p.getJCheckBox_Reg().doClick();
		assertTrue(p.getJCheckBox_Norte().isEnabled());
		p.getJCheckBox_Norte().doClick();
		p.getJCheckBox_Nac().doClick();
		assertFalse(p.getJCheckBox_Norte().isEnabled());
		p.getJCheckBox_Industria().doClick();
		p.getJCheckBox_IVAPro().doClick();
		assertEquals("taxa_pro_rata;", msgs(p.validar_pg()));
		assertEquals("", CBData.Assoc.getByName("norte").v);
		// The decimal comma is stored as a point: "12,5" becomes "12.5".
		escrever(p.getJTextField_TaxaPro(), "12,5");
		assertEquals("12.5", CBData.IVA.getByName("taxa_pro_rata").v);
		// Under the general VAT regime a filled pro-rata rate is itself reported, so the rate is
		// cleared again.
		p.getJCheckBox_IVAGeral().doClick();
		assertEquals("taxa_pro_rata;", msgs(p.validar_pg()));   // neste caso não preenche
		escrever(p.getJTextField_TaxaPro(), "");

		// actividade iniciada antes do ano de referência: activo e capital próprio
		escrever(((Frame_IdProm_1)pg("IdProm_1")).getJTextField_DtInicioAct(), "2001-02-03");
		escrever(((Frame_Params)pg("Params")).getJTextField_AnoCand(), "2011");
		// Activity started in 2001, before the reference year 2011, so net assets and equity are
		// required. "1234,5" is shown back as "1.234,50".
		assertEquals("act_liq;cap_prop;", msgs(p.validar_pg()));
		escrever(p.getJTextField_Activo(), "1234,5");
		assertEquals("1.234,50", p.getJTextField_Activo().getText());
		assertEquals("cap_prop;", msgs(p.validar_pg()));
	}

	@Test
	public void txtCaract_textoEValidacao()
	{
		iniciar();
		Frame_Texto1B_1 p = pg("TxtCaract");
		assertEquals("texto;", msgs(p.validar_pg()));
		escrever(p.getJTextArea_Txt(), "Associação com 20 anos");
		assertEquals("Associação com 20 anos", CBData.TxtCaract.getByName("texto").v);
		assertEquals("", msgs(p.validar_pg()));
	}

	/**
	 * The test fails if it runs longer than 30 seconds.
	 */
	@Test(timeout = 30000)
	public void listaCoop_linhasCriamRenomeiamEApagamSeparadores()
	{
		iniciar();
		Frame_ListaCoop p = pg("ListaCoop");
		JTable t = p.getJTable_ListaCoop();
		// A new form has one empty co-promoter row, so each paged frame starts with the single tab
		// "1 - ".
		assertEquals("1 - ;", titulos("IdProm_1_N"));

		t.getModel().setValueAt("501000003", 0, 1);
		t.getModel().setValueAt("Cooperante Um", 0, 2);
		p.jButton_ListaCoopAdd_mouseClicked(null);
		t.getModel().setValueAt("Dois", 1, 2);
		for (String tag : new String[] {"IdProm_1_N", "IdProm_A_N", "TxtCaract_N"})
			assertEquals("1 - Cooperan...;2 - Dois;", titulos(tag));
		// The first tab's page shows the row's name and NIF, and the name cannot be edited there.
		Frame_IdProm_1 c1 = (Frame_IdProm_1)separador(((Frame_IdProm_1_N)pg("IdProm_1_N")).jTabbedPane, 0);
		assertEquals("Cooperante Um", c1.getJTextField_Nome().getText());
		assertEquals("501000003", c1.getJTextField_NIF().getText());
		assertFalse(c1.getJTextField_Nome().isEditable());

		t.getModel().setValueAt("Um", 0, 2);
		assertEquals("1 - Um;2 - Dois;", titulos("IdProm_A_N"));
		// Renaming row 0 renames its tabs and Empresas entry "1".
		assertEquals("1 - Um", CTabelas.Empresas.getDesign("1"));

		// inserir antes da primeira: os separadores seguintes passam a 2 e 3
		t.getSelectionModel().setSelectionInterval(0, 0);
		p.jButton_ListaCoopIns_mouseClicked(null);
		assertEquals("1 - ;2 - Um;3 - Dois;", titulos("TxtCaract_N"));
		// After the shift, the IVA record at index 2 holds tab_index 3, its 1-based tab number.
		assertEquals(3, ((CBRegisto_IVA)CBData.ListaCoop.Lista_IVA.elementAt(2)).tab_index);

		// escolher um separador escolhe a linha e o mesmo separador nas outras páginas
		((Frame_Texto1B_1_N)pg("TxtCaract_N")).jTabbedPane.setSelectedIndex(2);
		assertEquals(2, t.getSelectedRow());
		assertEquals(2, ((Frame_IdProm_A_N)pg("IdProm_A_N")).jTabbedPane.getSelectedIndex());

		// apagar (com a confirmação)
		t.getSelectionModel().setSelectionInterval(0, 0);
		// The "Sim" confirmation is queued before the delete click.
		responder("Sim");
		p.jButton_ListaCoopDel_mouseClicked(null);
		assertEquals("1 - Um;2 - Dois;", titulos("IdProm_1_N"));
		assertEquals("1 - Um;2 - Dois;", titulos("TxtCaract_N"));
		assertEquals("Um", ((CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(0)).getByName("nome").v);

		// em co-promoção: NIF, protocolo e factores; cada separador valida o seu co-promotor
		CBData.DadosProjecto.getByName("ambito").setStringValue("2");
		// With ambito "2" (co-promotion) the list also asks for these three fields.
		assertEquals("incomplet;protocolo;fundamento;", msgs(p.validar_pg()));
		// Outside the toolbar context every co-promoter is validated. Two rows give "texto;"
		// twice, and filling the second text leaves one.
		fmeFrame.contexto = "menu";
		assertTrue(msgs(((Frame_IdProm_1_N)pg("IdProm_1_N")).validar_pg()).startsWith("carac_jur;"));
		assertEquals("texto;texto;", msgs(((Frame_Texto1B_1_N)pg("TxtCaract_N")).validar_pg()));
		Frame_Texto1B_1 c2 = (Frame_Texto1B_1)separador(((Frame_Texto1B_1_N)pg("TxtCaract_N")).jTabbedPane, 1);
		escrever(c2.getJTextArea_Txt(), "Empresa do sector");
		assertEquals("texto;", msgs(((Frame_Texto1B_1_N)pg("TxtCaract_N")).validar_pg()));
	}

	@Test
	public void decl_declaracoesEValidacao()
	{
		iniciar();
		Frame_Decl p = pg("Decl");
		// All five declarations start unanswered.
		assertEquals("geral_1;geral_2;eleg_1;eleg_2;obrig_1;", msgs(p.validar_pg()));
		p.getjCheckBox_Geral_1_Nao().doClick();
		p.getjCheckBox_Geral_2_Sim().doClick();
		p.getjCheckBox_Eleg_1_Sim().doClick();
		p.getjCheckBox_Eleg_2_Sim().doClick();
		p.getjCheckBox_Obrig_1_Sim().doClick();
		// Answering "Não" stores "0".
		assertEquals("0", CBData.Decl.getByName("geral_1").v);
		assertEquals("", msgs(p.validar_pg()));
		// A second click on Sim unticks it, so obrig_1 fails again.
		p.getjCheckBox_Obrig_1_Sim().doClick();
		assertEquals("obrig_1;", msgs(p.validar_pg()));
	}
}
