/*
 * Renders CHPrint sheets into white images and counts the non-white pixels in bands. This checks
 * that header, content and footer are drawn, how many sheets a given scale produces, and that a
 * table wider than its viewport prints whole and returns to its screen size afterwards.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

import org.junit.Test;

public class CHPrintTest
{
	// conta os pontos não brancos na faixa [y0,y1) da imagem
	static int tinta(BufferedImage im, int y0, int y1)
	{
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = 0; x < im.getWidth(); x++)
				if (im.getRGB(x, y) != Color.white.getRGB()) n++;
		return n;
	}

	/**
	 * Prints sheet i onto a white image the size of pf and leaves print()'s PAGE_EXISTS or
	 * NO_SUCH_PAGE in r[0].
	 */
	static BufferedImage folha(CHPrint h, PageFormat pf, int i, int[] r)
	{
		BufferedImage im = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setColor(Color.white);
		g.fillRect(0, 0, im.getWidth(), im.getHeight());
		r[0] = h.print(g, pf, i);
		g.dispose();
		return im;
	}

	@Test
	public void imprime_folhas_com_cabecalho_e_rodape() throws Exception
	{
		CParseConfig.parse("fme-config-SIAC.xml");
		Frame_Params page = new Frame_Params();
		JFrame w = new JFrame();        // a página mostrada, como na janela do programa
		w.getContentPane().setLayout(null);
		w.getContentPane().add(page);
		page.setBounds(0, 0, 680, 730);
		page.setVisible(true);
		w.pack();
		CHPrint h = new CHPrint(page);
		h.start();
		h.scaleToWidth(672);            // 1 folha (altura 710)
		h.header = "Enquadramento no Aviso";
		h.footer_medida = "SIAC";
		h.footer_pag = "1";
		h.footer_promotor = "Empresa Exemplo, Lda";
		PageFormat pf = new PageFormat();
		int[] r = new int[1];
		BufferedImage im = folha(h, pf, 0, r);
		assertEquals(Printable.PAGE_EXISTS, r[0]);
		// The scale turns page pixels into points. With the default PageFormat (US Letter,
		// one-inch margins) s = 468/672 ≈ 0.70, so the 50-pixel header band is about 35 points
		// tall.
		double s = pf.getImageableWidth() / 672;
		int y0 = (int) pf.getImageableY(), yc = y0 + (int) (50 * s);
		int yr = y0 + (int) pf.getImageableHeight() - (int) (CHPrint.RODAPE * s);
		assertTrue("cabeçalho", tinta(im, y0, yc) > 0);
		assertTrue("conteúdo", tinta(im, yc, yr) > 0);
		assertTrue("rodapé", tinta(im, yr, im.getHeight()) > 0);
		// At width 672 the whole page fits on sheet 0, so sheet 1 does not exist.
		folha(h, pf, 1, r);
		assertEquals(Printable.NO_SUCH_PAGE, r[0]);

		h.scaleToWidth(300);            // escala maior: a página ocupa 3 folhas
		folha(h, pf, 2, r);
		assertEquals(Printable.PAGE_EXISTS, r[0]);
		folha(h, pf, 3, r);
		assertEquals(Printable.NO_SUCH_PAGE, r[0]);
		w.dispose();
	}

	// uma tabela mais larga que a sua área visível (dx_expand) sai inteira: o painel alarga o que falta à tabela
	@Test
	public void tabela_sai_inteira()
	{
		fmeMain.configure("fme-config-SIAC.xml");
		fmeMain.frame.mostrar_pagina("Tecnicos");
		fmeMain.frame.setVisible(true);   // a página mostrada, como na janela do programa
		Frame_Tecnicos t = (Frame_Tecnicos) fmeFrame.Paginas.getPage("Tecnicos");
		JScrollPane sp = (JScrollPane) t.getJTable_Tecnicos().getParent().getParent();
		int falta = t.getJTable_Tecnicos().getWidth() - sp.getViewport().getWidth(), largura = sp.getParent().getWidth();
		CHPrint h = new CHPrint(t);
		h.start();
		// dx_expand is how much wider the table is than its scroll pane, and so how far the panel
		// is widened for printing.
		h.dx_expand = t.getJTable_Tecnicos().getWidth() - sp.getWidth();
		// The target width is 10% more than the widened panel, which leaves blank space on the
		// right.
		h.scaleToWidth((int) (1.1 * (largura + falta)));
		PageFormat pf = new PageFormat();
		BufferedImage im = folha(h, pf, 0, new int[1]);
		double s = pf.getImageableWidth() / (1.1 * (largura + falta));
		// Scans leftward along a row 200 page pixels below the top to find the rightmost ink.
		int x = im.getWidth() - 1, y = (int) (pf.getImageableY() + 200 * s);
		while (im.getRGB(x, y) == Color.white.getRGB()) x--;
		// The ink must end where the widened panel ends, to within 2 points.
		assertEquals(pf.getImageableX() + (sp.getParent().getX() + largura + falta) * s, x, 2);
		assertEquals(largura, sp.getParent().getWidth());   // de volta ao tamanho do ecrã
		fmeMain.frame.setVisible(false);
	}
}
