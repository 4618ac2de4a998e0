package fme;

import static org.junit.Assert.*;

import org.junit.Test;

public class fmeMainTest
{
	@Test
	public void arranque_le_configuracao_e_regista_paginas()
	{
		fmeMain.configure("fme-config-SIAC.xml");
		assertEquals("2009_1", CParseConfig.hconfig.get("aviso"));
		assertEquals("0", CParseConfig.hconfig.get("ef_colectiva"));
		assertEquals(19, CParseConfig.paginas.size());
		String[] p = (String[]) CParseConfig.paginas.elementAt(7);
		assertEquals("TxtCaract_N", p[0]);
		assertEquals("Frame_Texto1B_1_N", p[2]);
		assertEquals("2", ((java.util.HashMap) CParseConfig.params.elementAt(7)).get("L_SUBDESIGN"));

		assertTrue(fmeFrame.Paginas.getPage("Params") instanceof Frame_Params);
		assertTrue(fmeFrame.Paginas.getPage("Decl") instanceof Frame_Decl);
		assertEquals("1 - Enquadramento no Aviso", fmeFrame.Paginas.getCaption("Params"));
		assertNull(fmeFrame.Paginas.getPage("ActEntEnvolvidas"));
		assertNull(fmeFrame.Paginas.getCaption("ActEntEnvolvidas"));

		// a janela lista as páginas e mostra a primeira
		assertEquals(19, fmeMain.frame.lista.getModel().getSize());
		assertEquals("Params", fmeMain.frame.pagina_actual);
		assertSame(fmeFrame.Paginas.getPage("Params"), fmeMain.frame.jPanel_Pagina.getComponent(0));
		fmeMain.frame.mostrar_pagina("QInv");
		assertSame(fmeFrame.Paginas.getPage("QInv"), fmeMain.frame.jPanel_Pagina.getComponent(0));
		assertEquals(16, fmeMain.frame.lista.getSelectedIndex());
	}
}
