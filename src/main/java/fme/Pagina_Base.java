/*
 * Common contract for form pages: they take parameters, report their size, print, clear, and
 * validate into a CHValid_Grp, on top of Printable.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.HashMap;

// Interface comum das páginas do formulário
interface Pagina_Base extends Printable
{
	void set_params(String tag, HashMap params);
	Dimension getSize();
	void print_page();
	int print(Graphics g, PageFormat pf, int pageIndex);
	void clear_page();
	CHValid_Grp validar_pg();
}
