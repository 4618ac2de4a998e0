/*
 * Unit tests for single-record fields (a CBRegisto holding CHCampo fields) and for validation
 * groups, without building the application pages. Reg logs every on_update call, which lets the
 * tests tell user edits, which must notify, from setStringValue, clear and XML loading, which must
 * not.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import javax.swing.*;
import org.junit.Test;

public class RegistoTest
{
	// registo que anota as chamadas a on_update
	static class Reg extends CBRegisto
	{
		/**
		 * Tags joined with ";" in call order, e.g. "ambito;norte;".
		 */
		String updates = "";
		void on_update(String tag) { updates += tag+";"; }
	}

	@Test
	public void opcaoGuardaACaixaMarcadaELimpa()
	{
		Reg r = new Reg();
		JCheckBox a = new JCheckBox(), b = new JCheckBox(), d = new JCheckBox(), n = new JCheckBox();
		ButtonGroup g = new ButtonGroup();
		g.add(a); g.add(b); g.add(d);
		// Two options mapped to codes "1" and "2" in the order the boxes are added; d, the group's
		// third box, becomes the dummy.
		CHCampo_Opt o = new CHCampo_Opt("ambito",r);
		o.setOptions("1","2");
		o.addComponent(a);
		o.addComponent(b);
		o.dummy = d;
		// Single-option form: ticking n stores "1".
		CHCampo_Opt s = new CHCampo_Opt("norte",new String[] { "1" },r);
		s.addComponent(n);
		s.dummy = new JCheckBox();

		b.doClick();
		n.doClick();
		assertEquals("2",o.v);
		assertEquals("1",s.v);
		assertEquals("ambito;norte;",r.updates);

		// Clearing empties the value and unticks the real boxes without notifying.
		o.clear();
		s.clear();
		assertEquals("",o.v);
		assertFalse(a.isSelected() || b.isSelected() || n.isSelected());
		// Setting by code ticks the matching box, again without an update.
		o.setStringValue("1");
		assertTrue(a.isSelected());
		assertEquals("ambito;norte;",r.updates);
	}

	@Test
	public void comboGuardaOCodigoDaDescricao()
	{
		Reg r = new Reg();
		JComboBox c = new JComboBox();
		// The combo is filled from the list "CaracJur" with an empty first item and stores the
		// code of the chosen description.
		CHCampo_Combo f = new CHCampo_Combo("carac_jur","CaracJur",c,r);
		assertEquals("",c.getItemAt(0));

		c.setSelectedItem("Associação Empresarial");
		assertEquals("202",f.v);
		assertEquals("carac_jur;",r.updates);

		// Setting the code shows its description without notifying.
		f.setStringValue("201");
		assertEquals("Empresa",c.getSelectedItem());
		assertEquals("carac_jur;",r.updates);
	}

	Reg registo()
	{
		Reg r = new Reg();
		r.Campos.add(new CHCampo_Text("nome",new JTextField(),null,r));
		// Built without the record, but with the value validator.
		r.Campos.add(new CHCampo_Text("valor",new JTextField(),CFLib.VLD_VALOR));
		r.Campos.add(new CHCampo_TextArea("texto",new JTextArea(),r));
		CHCampo_Opt o = new CHCampo_Opt("tipo",new String[] { "1", "2" },r);
		o.addComponent(new JCheckBox());
		o.addComponent(new JCheckBox());
		r.Campos.add(o);
		return r;
	}

	@Test
	public void registoGravadoELidoEmXml() throws Exception
	{
		Reg r = registo();
		r.getByName("nome").setStringValue("Associação A & B <C>");
		r.getByName("valor").setStringValue("1234.5");
		r.getByName("texto").setStringValue("linha 1\nlinha 2");
		r.getByName("tipo").setStringValue("2");
		File f = File.createTempFile("fme",".xml");
		f.deleteOnExit();
		// The record's XML is wrapped as /fme/Reg so that the parser can route it.
		String s = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<fme>\n<Reg>\n"+r.xmlPrint()+"</Reg>\n</fme>\n";
		Files.write(f.toPath(),s.getBytes("UTF-8"));

		final Reg r2 = registo();
		// The handler answers only for the /fme/Reg path, handing its elements to r2.
		new XMLParser(new XMLDataHandler() {
			public XMLDataHandler getHandler(String path) { return path.equals("/fme/Reg") ? r2 : null; }
		}).parse(f.getPath());
		assertEquals("Associação A & B <C>",r2.getByName("nome").v);
		assertEquals("1234.5",r2.getByName("valor").v);
		assertEquals("linha 1\nlinha 2",r2.getByName("texto").v);
		assertEquals("2",r2.getByName("tipo").v);
		// Loading from XML fills the values but triggers no on_update.
		assertEquals("",r2.updates);
	}

	@Test
	public void grupoContaErrosEAvisos()
	{
		CHValid_Grp pg = new CHValid_Grp("3 - Projecto");
		pg.pagina = "Proj";
		CHValid_Grp g = new CHValid_Grp("Calendarização");
		g.add_msg(new CHValid_Msg("dt_inicio","Data de Início - %o"));
		g.add_msg(new CHValid_Msg("perc",'W',"Deverá ser 100% da actividade"));
		pg.add_grp(g);
		// Two errors (the subgroup's dt_inicio and the page's incomplete line) and one warning,
		// the 'W' message, counted across the nesting.
		pg.add_msg(new CHValid_Msg("incomplet","Linha incompleta",0,1));

		assertEquals(2,pg.n_erros());
		assertEquals(1,pg.n_avisos());
		// "%o" expands to the mandatory-field text.
		assertEquals("Data de Início - Preenchimento obrigatório",g.msgs.elementAt(0).toString());
		assertEquals("Deverá ser 100% da actividade",g.msgs.elementAt(1).toString());
		assertEquals("Proj",pg.getPagina());
	}
}
