package fme;

import static org.junit.Assert.*;

import javax.swing.SwingUtilities;
import org.junit.Test;

public class fmeMainTest
{
	@Test
	public void arranque_abre_a_janela_com_as_paginas_e_mostra_Params() throws Exception
	{
		fmeMain.main(new String[0]);
		// The empty task returns only after what main queued on the EDT has run.
		SwingUtilities.invokeAndWait(() -> {});
		fmeFrame f = fmeMain.frame;
		assertNotNull(f);
		try {
			assertTrue(f.isVisible());
			// a lista tem as páginas configuradas, pela ordem
			assertTrue(CParseConfig.paginas.size()>0);
			assertEquals(CParseConfig.paginas.size(), f.lista.getModel().getSize());
			for (int i = 0; i<CParseConfig.paginas.size(); i++)
				assertEquals(((String[])CParseConfig.paginas.elementAt(i))[1], f.lista.getModel().getElementAt(i));
			// mostra a primeira, Params
			assertEquals("Params", f.pagina_actual);
			assertTrue(fmeFrame.Paginas.getPage("Params") instanceof Frame_Params);
			assertSame(fmeFrame.Paginas.getPage("Params"), f.jPanel_Pagina.getComponent(0));
			assertTrue(f.jPanel_Pagina.getComponent(0).isShowing());
			// uma página não configurada dá null: quem a procura (registos, tabelas) pára aí
			assertNull(fmeFrame.Paginas.getPage("ActEntEnvolvidas"));
			// escolher outra página muda a lista e o que é mostrado
			f.mostrar_pagina("QInv");
			assertSame(fmeFrame.Paginas.getPage("QInv"), f.jPanel_Pagina.getComponent(0));
			// The list selection follows the page's position in Paginas.tags.
			assertEquals(fmeFrame.Paginas.tags.indexOf("QInv"), f.lista.getSelectedIndex());
		} finally {
			// Hidden in finally so the window does not stay up for later tests when an assertion
			// fails.
			f.setVisible(false);
		}
	}
}
