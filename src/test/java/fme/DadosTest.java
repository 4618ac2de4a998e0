/*
 * Drives the whole form end to end through its pages. preencher types a small but complete case
 * into the pages that iniciar builds. The tests then save it with CBData.gravar, reload it with
 * CBData.abrir, run validation and clear pages through the main frame. Pages are fetched again
 * with pg after an open, because opening replaces them with new instances. Totals on Proj_1 are
 * checked after each change, so the tests also cover how QInv, personnel and indirect costs feed
 * one another.
 */
package fme;

import static fme.Ui.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import org.junit.Test;

// Gravar, abrir, validar e limpar a partir da janela principal, com as páginas como o arranque as constrói
public class DadosTest
{
	/**
	 * Each row of the activity list owns its own description page, reached through the record at
	 * that position; index 0 is the first activity.
	 */
	static Frame_ActEntEnvolvidas actividade(int i) { return ((CBRegisto_ActDescricao)CBData.ActLista.Lista_Descricao.elementAt(i)).PAG; }

	/**
	 * Same pattern for co-promoters: row i of the cooperation list holds the identification page
	 * for that co-promoter.
	 */
	static Frame_IdProm_1 copromotor(int i) { return ((CBRegisto_Promotor)CBData.ListaCoop.Lista_Promotor.elementAt(i)).P01; }

	/**
	 * Reads a saved file as UTF-8 text so that two saves can be compared character by character.
	 */
	static String ler(File f) throws Exception { return new String(Files.readAllBytes(f.toPath()), "UTF-8"); }

	// um formulário com o beneficiário, um co-promotor, duas actividades, um técnico e duas linhas do QInv
	static void preencher()
	{
		// The application year is set first; later the indirect-cost column header is expected to
		// read "2009".
		escrever(((Frame_Params)pg("Params")).getJTextField_AnoCand(), "2009");
		// The ampersand and angle brackets check that text survives escaping on save and
		// unescaping on open.
		escrever(((Frame_Params)pg("Params")).getJTextArea_Fundam(), "Fundamentação & <texto>");
		Frame_IdProm_1 b = pg("IdProm_1");
		escrever(b.getJTextField_Nome(), "Associação Industrial");
		b.getJComboBox_CaracJur().setSelectedItem("Associação Empresarial");
		b.getJComboBox_Distrito().setSelectedItem("Braga");
		b.getJComboBox_Concelho().setSelectedItem("Barcelos");

		// Column 1 takes the co-promoter's number and column 2 its name; after reopening, the name
		// shows up as the tab title "1 - Cooperativa".
		JTable l = ((Frame_ListaCoop)pg("ListaCoop")).getJTable_ListaCoop();
		l.getModel().setValueAt("500000000", 0, 1);
		l.getModel().setValueAt("Cooperativa", 0, 2);
		escrever(copromotor(0).getJTextField_Morada(), "Av. Central 5");

		Frame_ActLista a = pg("ActLista");
		JTable t = a.getJTable_ActLista();
		t.getModel().setValueAt("Feira", 0, 1);
		// March to June 2009 inclusive gives the duration 4,00 months asserted after reopening.
		t.getModel().setValueAt("2009-03-01", 0, 4);
		t.getModel().setValueAt("2009-06-30", 0, 5);
		// The add button creates the second activity row and its tab; the second name can only be
		// written after this call.
		a.jButton_ActListaAdd_mouseClicked(null);
		t.getModel().setValueAt("Missão", 1, 1);
		// The entity value uses the "n - name" form built from the co-promoter list.
		actividade(0).getJTable_EntEnvolvidas().getModel().setValueAt("1 - Cooperativa", 0, 0);
		escrever(actividade(1).getJTextArea_ActDescricao(), "Missão a Angola");

		JTable tec = ((Frame_Tecnicos)pg("Tecnicos")).getJTable_Tecnicos();
		tec.getModel().setValueAt("Ana", 0, 2);
		String[] h = { "23,75", "40", "1000", "100" };   // encargos sociais, horas semanais, remuneração, horas em 2009: 895
		// Columns 7 to 10 take the four values in the order of the array.
		for (int k = 0; k<h.length; k++) tec.getModel().setValueAt(h[k], 0, 7+k);
		// Establishment 1 gets a concelho and parish here, before QInv rows refer to it in column
		// 15.
		JTable p = ((Frame_Proj_1)pg("Proj_1")).getJTable_ProjLocal();
		p.getModel().setValueAt("1", 0, 0);
		p.getModel().setValueAt("Faro", 0, 1);
		p.getModel().setValueAt("Faro (Sé e São Pedro)", 0, 2);
		JTable q = ((Frame_QInv)pg("QInv")).getJTable_QInv();
		// Amounts may be typed with thousands dots and decimal commas; with the 895 of personnel,
		// the project total expected later is 1000 + 2500,50 + 895 = 4.395,50.
		String[][] v = { { "Stand", "2009-05", "1000", "800", "0 - Associação Industrial", "1" }, { "Viagens", "2010-02", "2.500,50", "2000", "1 - Cooperativa", "" } };
		// Target columns for each value of a row of v: design, date, two amounts, entity and
		// establishment.
		int[] c = { 1, 2, 5, 6, 11, 15 };
		for (int r = 0; r<2; r++) for (int k = 0; k<c.length; k++) q.getModel().setValueAt(v[r][k], r, c[k]);
	}

	@Test
	public void gravarEAbrirMostraOsMesmosValores() throws Exception
	{
		iniciar();
		preencher();
		// Two files: the first save, and a second save after reopening, which must match it
		// exactly.
		File f = File.createTempFile("fme", ".xml"), f2 = File.createTempFile("fme", ".xml");
		f.deleteOnExit(); f2.deleteOnExit();
		CBData.gravar(f.getPath());
		Frame_IdProm_1 antes = pg("IdProm_1");

		CBData.abrir(f.getPath());
		Frame_IdProm_1 b = pg("IdProm_1");
		assertNotSame(antes, b);   // páginas novas, preenchidas com o que foi lido
		// The reading flag must be cleared once the load finishes, and the version read must equal
		// the current one.
		assertFalse(CBData.reading_xml);
		assertEquals(CBData.versao, CBData.vs_old);
		assertEquals("2009", ((Frame_Params)pg("Params")).getJTextField_AnoCand().getText());
		assertEquals("Fundamentação & <texto>", ((Frame_Params)pg("Params")).getJTextArea_Fundam().getText());
		assertEquals("Associação Industrial", b.getJTextField_Nome().getText());
		assertEquals("Associação Empresarial Braga Barcelos", b.getJComboBox_CaracJur().getSelectedItem()+" "
			+b.getJComboBox_Distrito().getSelectedItem()+" "+b.getJComboBox_Concelho().getSelectedItem());

		// separadores refeitos com os dados de cada linha
		assertEquals("Cooperativa", ((Frame_ListaCoop)pg("ListaCoop")).getJTable_ListaCoop().getValueAt(0, 2));
		// Tabs are rebuilt from the loaded rows, so their titles come from the saved names.
		assertEquals("1 - Cooperativa", ((Frame_IdProm_1_N)pg("IdProm_1_N")).jTabbedPane.getTitleAt(0));
		assertEquals("Av. Central 5", copromotor(0).getJTextField_Morada().getText());
		Frame_ActEntEnvolvidas_N n = pg("ActEntEnvolvidas_N");
		// Two tabs, each titled with the row number and the activity name.
		assertEquals("2 1 - Feira 2 - Missão", n.jTabbedPane.getTabCount()+" "+n.jTabbedPane.getTitleAt(0)+" "+n.jTabbedPane.getTitleAt(1));
		assertEquals("2009-03-01 4,00", actividade(0).getJTextField_DataIni().getText()+" "+actividade(0).getJTextField_Duracao().getText());
		assertEquals("1 - Cooperativa", actividade(0).getJTable_EntEnvolvidas().getValueAt(0, 0));
		assertEquals("Missão a Angola", actividade(1).getJTextArea_ActDescricao().getText());
		assertEquals("Ana", ((Frame_Tecnicos)pg("Tecnicos")).getJTable_Tecnicos().getValueAt(0, 2));

		// o estabelecimento existe quando o QInv é lido; totais recalculados
		JTable q = ((Frame_QInv)pg("QInv")).getJTable_QInv();
		assertEquals("Viagens 1 - Cooperativa", q.getValueAt(1, 1)+" "+q.getValueAt(1, 11));
		// The parish code on the QInv line comes from establishment 1.
		assertEquals("080508", CBData.QInv.getColValue("freguesia", 0));
		// Derived totals are expected to be recomputed on load; 895,00 is the personnel total for
		// the single technician.
		assertEquals("895,00", ((Frame_Tecnicos2)pg("Tecnicos2")).getJTextField_Total().getText());
		assertEquals("4.395,50", ((Frame_Proj_1)pg("Proj_1")).getJTextField_InvTotal().getText());
		// The indirect-cost column header follows the loaded application year.
		assertEquals("2009", CBData.CustosInd.cols[1].col_name);

		CBData.gravar(f2.getPath());
		// Save, open, save must give the same text: any field lost or reformatted on the way shows
		// up as a difference.
		assertEquals(ler(f), ler(f2));

		// um ficheiro que declara entidades externas não se lê: o conteúdo de outro ficheiro não entra no formulário
		File s = File.createTempFile("fme", ".txt");
		s.deleteOnExit();
		Files.write(s.toPath(), "segredo".getBytes("UTF-8"));
		// The entity declaration is spliced before the root element, and a reference to it into
		// the justification text.
		Files.write(f2.toPath(), ler(f).replace("<fme>", "<!DOCTYPE fme [<!ENTITY x SYSTEM \""+s.toURI()+"\">]><fme>")
			.replace("<fundamentacao>", "<fundamentacao>&x;").getBytes("UTF-8"));
		// fail() throws an AssertionError, which catch (Exception) does not catch, so a normal
		// return from abrir fails the test.
		try { CBData.abrir(f2.getPath()); fail(); } catch (Exception e) { }
		// The form still shows the values from the last successful open.
		assertEquals("Fundamentação & <texto>", ((Frame_Params)pg("Params")).getJTextArea_Fundam().getText());
	}

	@Test
	public void gravarEMudarDePaginaTerminamAEdicaoDaCelula() throws Exception
	{
		iniciar();
		fmeFrame f = fmeMain.frame;
		f.mostrar_pagina("QInv");
		JTable q = ((Frame_QInv)pg("QInv")).getJTable_QInv();
		// editCellAt opens the editor; text set on its component is not in the model until editing
		// stops.
		q.editCellAt(0, 1);
		((JTextField)q.getEditorComponent()).setText("Stand");
		// Switching page is expected to stop the edit and commit "Stand" to the design column.
		f.mostrar_pagina("Proj_1");
		assertFalse(q.isEditing());
		assertEquals("Stand", CBData.QInv.getColValue("design", 0));

		JTable p = ((Frame_Proj_1)pg("Proj_1")).getJTable_ProjLocal();
		// This edit is left open on purpose: gravar must commit it, so "7" reaches the file as the
		// establishment number.
		p.editCellAt(0, 0);
		((JTextField)p.getEditorComponent()).setText("7");
		File x = File.createTempFile("fme", ".xml");
		x.deleteOnExit();
		CBData.gravar(x.getPath());
		assertTrue(ler(x).contains("<n_estab>7</n_estab>"));
	}

	/**
	 * The validation dialog's content pane is a scroll pane whose view is the message tree.
	 */
	static JTree arvore() { return (JTree)((JScrollPane)fmeMain.frame.jDialog_Validacao.getContentPane()).getViewport().getView(); }

	/**
	 * Walks down from the root by child index: no() is the root, no(i) a page group, no(i, 0, 0) a
	 * message two levels below it.
	 */
	static DefaultMutableTreeNode no(int... i)
	{
		DefaultMutableTreeNode n = (DefaultMutableTreeNode)arvore().getModel().getRoot();
		for (int k : i) n = (DefaultMutableTreeNode)n.getChildAt(k);
		return n;
	}

	@Test
	public void validarFormularioEPagina()
	{
		iniciar();
		fmeFrame f = fmeMain.frame;
		((Frame_ListaCoop)pg("ListaCoop")).getJTable_ListaCoop().getModel().setValueAt("Cooperativa", 0, 2);
		Frame_ActLista a = pg("ActLista");
		a.getJTable_ActLista().getModel().setValueAt("Feira", 0, 1);
		a.jButton_ActListaAdd_mouseClicked(null);
		a.getJTable_ActLista().getModel().setValueAt("Missão", 1, 1);

		// menu: todas as páginas, com todos os separadores; só as que têm mensagens, pela ordem do formulário
		f.validar("menu", true);
		// Each group's page must come strictly later in Paginas.tags than the previous one, and
		// the root text must equal the sum of their errors and warnings.
		DefaultMutableTreeNode r = no();
		int n = 0, w = 0;
		for (int i = 0, p = -1; i<r.getChildCount(); i++) {
			CHValid_Grp g = (CHValid_Grp)no(i).getUserObject();
			assertTrue(fmeFrame.Paginas.tags.indexOf(g.pagina)>p);
			p = fmeFrame.Paginas.tags.indexOf(g.pagina);
			n += g.n_erros();
			w += g.n_avisos();
		}
		assertEquals("Erros: "+n+"    Avisos: "+w, r.toString());
		assertEquals("1 - Enquadramento no Aviso", no(0).toString());
		assertEquals("Ano de Referência - Preenchimento obrigatório", no(0, 0, 0).toString());

		// escolher uma mensagem mostra a sua página (a de um co-promotor, não a do beneficiário)
		for (int i = 0; i<r.getChildCount(); i++)
			if (((CHValid_Grp)no(i).getUserObject()).pagina.equals("IdProm_1_N")) arvore().setSelectionPath(new TreePath(no(i, 0, 0).getPath()));
		// Selecting a message node switches the frame to that message's page.
		assertEquals("IdProm_1_N", f.pagina_actual);

		// barra: a página actual, só o separador escolhido
		f.mostrar_pagina("ActEntEnvolvidas_N");
		// Both activities are equally empty, so the count with both tabs must be twice the count
		// for the one selected tab.
		f.validar("menu", false);
		int todos = ((CHValid_Grp)no(0).getUserObject()).n_erros();
		((Frame_ActEntEnvolvidas_N)pg("ActEntEnvolvidas_N")).jTabbedPane.setSelectedIndex(1);
		// From the toolbar only the current page with the selected tab is checked, giving a single
		// group.
		f.validar("toolbar", false);
		assertEquals(1, no().getChildCount());
		assertEquals(todos, 2*((CHValid_Grp)no(0).getUserObject()).n_erros());

		// página preenchida: sem mensagens
		f.mostrar_pagina("Params");
		escrever(((Frame_Params)pg("Params")).getJTextField_AnoCand(), "2009");
		escrever(((Frame_Params)pg("Params")).getJTextArea_Fundam(), "Texto");
		// With year and justification filled, the current page yields no messages and the tree has
		// no groups at all.
		f.validar("toolbar", false);
		assertEquals("Erros: 0    Avisos: 0", no().toString());
		assertEquals(0, no().getChildCount());
	}

	/**
	 * The timeout turns a blocking dialog into a failure instead of a hang.
	 */
	@Test(timeout = 30000)
	public void limparPagina()
	{
		iniciar();
		preencher();
		fmeFrame f = fmeMain.frame;
		f.mostrar_pagina("ActEntEnvolvidas_N");
		escrever(actividade(0).getJTextArea_ActDescricao(), "Hannover");
		((Frame_ActEntEnvolvidas_N)pg("ActEntEnvolvidas_N")).jTabbedPane.setSelectedIndex(1);
		// Only the second activity is cleared, so the first keeps "Hannover" and its entity.
		f.limpar("toolbar");   // só o separador escolhido
		assertEquals("Hannover|", actividade(0).getJTextArea_ActDescricao().getText()+"|"+actividade(1).getJTextArea_ActDescricao().getText());
		assertEquals("1 - Cooperativa", actividade(0).getJTable_EntEnvolvidas().getValueAt(0, 0));
		f.limpar("menu");      // todos os separadores
		// Menu clearing empties every tab, both on screen and in the underlying table data.
		assertEquals("", actividade(0).getJTextArea_ActDescricao().getText()+((CBTabela)CBData.ActLista.Lista_ActEntEnvolvidas.elementAt(0)).getColValue("entidade", 0));

		f.mostrar_pagina("IdProm_1");
		f.limpar("menu");
		// Clearing the beneficiary page empties both the field and the registered value.
		assertEquals("", ((Frame_IdProm_1)pg("IdProm_1")).getJTextField_Nome().getText()+CBData.Promotor.getByName("nome").v);

		// limpar o QInv, o pessoal e os custos indirectos refaz os totais que alimentavam
		Frame_Proj_1 p = pg("Proj_1");
		Frame_CustosInd c = pg("CustosInd");
		c.getJTable_CustosInd().getModel().setValueAt("500", 0, 1);
		// 4.395,50 from preencher plus 500 of indirect costs gives 4.895,50.
		assertEquals("4.895,50", p.getJTextField_InvTotal().getText());
		f.mostrar_pagina("QInv");
		f.limpar("menu");
		// Without the two QInv lines (3.500,50) what remains is 895 of personnel plus 500:
		// 1.395,00.
		assertEquals("1.395,00", p.getJTextField_InvTotal().getText());
		f.mostrar_pagina("Tecnicos");
		f.limpar("menu");
		// Clearing personnel zeroes Tecnicos2 and removes its 895, leaving the 500,00 of indirect
		// costs.
		assertEquals("0,00 500,00", ((Frame_Tecnicos2)pg("Tecnicos2")).getJTextField_Total().getText()+" "+p.getJTextField_InvTotal().getText());
		f.mostrar_pagina("CustosInd");
		f.limpar("menu");
		assertEquals("0,00 0,00", c.getJTextField_Total().getText()+" "+p.getJTextField_InvTotal().getText());
	}
}
