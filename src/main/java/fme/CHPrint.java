/*
 * Prints a page scaled so that largura pixels fill the printable width, splitting its height over
 * as many sheets as needed. Each sheet gets a header, a slice of the content and a footer with
 * page numbers. start must run before setOrientation and print_page, because it creates the job
 * and page format. When dx_expand is positive, scrolled tables are widened for the print and
 * shrunk back afterwards.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;

// Impressão de uma página: cabeçalho, conteúdo à escala da largura da folha (em várias folhas) e rodapé
class CHPrint
{
	/**
	 * Footer height in page pixels, reserved below the content area.
	 */
	static final int RODAPE = 32;

	Pagina_Base page;
	PrinterJob job;
	PageFormat formato;
	int largura;           // largura da página (px) que ocupa a largura útil da folha
	int dx_expand, margem_x, margem_y;
	String header = "", footer_medida = "", footer_pag = "", footer_promotor = "";

	CHPrint(Pagina_Base p)
	{
		page = p;
	}

	void start()
	{
		job = PrinterJob.getPrinterJob();
		formato = job.defaultPage();
		largura = page.getSize().width;
		dx_expand = 0;
		margem_x = 0;
		margem_y = 50;
	}

	void setOrientation(int o)
	{
		formato.setOrientation(o);
	}

	void scaleToWidth(int px)
	{
		largura = px;
	}

	void print_page()
	{
		job.setPrintable(page, formato);
		// Cancelling the dialog prints nothing.
		if (!job.printDialog()) return;
		try {
			job.print();
		} catch (PrinterException e) {
			JOptionPane.showMessageDialog(null, "Erro na impressão: "+e.getMessage(), "Erro", JOptionPane.ERROR_MESSAGE);
		}
	}

	int print(Graphics g, PageFormat pf, int i)
	{
		double s = pf.getImageableWidth() / largura;
		int h = (int) (pf.getImageableHeight() / s);
		int ch = h - margem_y - RODAPE;    // altura de conteúdo por folha
		// Ceiling division. e.g. a printable area of 468 by 648 with largura 936 gives s 0.5, h
		// 1296 and ch 1296 - 50 - 32 = 1214, so a 2500-pixel page needs 3 sheets.
		int n = (page.getSize().height + ch - 1) / ch;
		if (i >= n) return Printable.NO_SUCH_PAGE;

		Graphics2D g2 = (Graphics2D) g.create();
		g2.translate(pf.getImageableX(), pf.getImageableY());
		g2.scale(s, s);
		g2.setColor(Color.black);
		g2.setFont(fmeFrame.letra_bold);
		g2.drawString(header, margem_x, margem_y - 14);
		g2.drawLine(margem_x, margem_y - 8, largura, margem_y - 8);
		int y = h - RODAPE + 8;
		g2.drawLine(margem_x, y, largura, y);
		g2.setFont(fmeFrame.letra_pequena);
		g2.drawString(footer_medida, margem_x, y + 11);
		g2.drawString(footer_promotor, margem_x, y + 22);
		String pag = "Página "+footer_pag+" ("+(i+1)+"/"+n+")";
		g2.drawString(pag, largura - g2.getFontMetrics().stringWidth(pag), y + 11);

		g2.clipRect(0, margem_y, largura, ch);
		// Shifting up by i*ch under the clip shows only the slice for sheet i.
		g2.translate(margem_x, margem_y - i*ch);
		JComponent c = (JComponent) ((JInternalFrame) page).getContentPane();
		Vector alargados = new Vector();
		if (dx_expand > 0) alargar(c, alargados);
		c.print(g2);
		// Undoes each widening recorded by alargar, so the on-screen layout is unchanged after
		// printing.
		for (int k = 0; k < alargados.size(); k += 2) {
			Component a = (Component) alargados.elementAt(k);
			a.setSize(a.getWidth() - ((Integer) alargados.elementAt(k + 1)).intValue(), a.getHeight());
			a.validate();
		}
		g2.dispose();
		return Printable.PAGE_EXISTS;
	}

	// alarga as tabelas maiores que a sua área visível (e os painéis que as contêm) para saírem inteiras;
	// devolve o acréscimo de largura (alargados: componente, acréscimo)
	int alargar(Container c, Vector alargados)
	{
		int r = 0;
		for (int k = 0; k < c.getComponentCount(); k++) {
			Component f = c.getComponent(k);
			int dx = 0;
			if (f instanceof JScrollPane) {
				JScrollPane sp = (JScrollPane) f;
				// How much wider the scrolled view is than its visible viewport.
				dx = sp.getViewport().getView().getWidth() - sp.getViewport().getWidth();
			} else if (f instanceof Container) dx = alargar((Container) f, alargados);
			// Containers are widened by the largest widening found inside them, so the scroll
			// pane's parents also fit it.
			if (dx <= 0) continue;
			f.setSize(f.getWidth() + dx, f.getHeight());
			f.validate();
			alargados.add(f);
			alargados.add(new Integer(dx));
			r = Math.max(r, dx);
		}
		return r;
	}
}
