/*
 * Starts the form on the Swing event thread: it sets the "sistema" and "modalidade" parameters,
 * starts the form and shows the frame. configure parses the configuration, builds the pages and
 * data, creates the frame only once and refreshes its page list.
 */
package fme;

import javax.swing.SwingUtilities;

// Arranque do formulário
public class fmeMain
{
	static String Config = "";
	static fmeFrame frame = null;

	public static void main(String[] args)
	{
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new CBData_Noconfig();
				CBData_Noconfig.Params.getByName("sistema").setStringValue("10");
				CBData_Noconfig.Params.getByName("modalidade").setStringValue("SIAC");
				CBData_Noconfig.iniciar_formulario();
				// frame is assigned only in configure, so it must have run during
				// iniciar_formulario.
				frame.setVisible(true);
			}
		});
	}

	// cfg: recurso fme-config-*.xml; cria as páginas, os dados e a janela
	static void configure(String cfg)
	{
		CParseConfig.parse(cfg);
		fmeFrame.Paginas = new CPaginas();
		new CBData();
		if (frame == null) frame = new fmeFrame();
		frame.mostrar_paginas();
	}
}
