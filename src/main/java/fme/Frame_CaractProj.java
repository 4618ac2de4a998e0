/*
 * Builds a fixed-layout Swing page with two bordered sections, each a heading label above a
 * word-wrapping text area in a scroll pane, and serves it through Pagina_Base for printing,
 * clearing and validation. Widgets are created lazily by getters: initialize installs the content
 * pane, and each getter builds its part on the first call and returns that same instance
 * afterwards. set_params stores the tag that print_page and validar_pg use to look up the page
 * caption. print_page creates the CHPrint handler that print later forwards to, so print_page must
 * run first. Clearing and validation act on CBData.CaractProj rather than on the widgets.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class Frame_CaractProj extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call and used by print, so it stays null until the page has
	 * been printed once.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Diagnostico = null;

	private JLabel jLabel_Diagnostico = null;

	private JScrollPane jScrollPane_Diagnostico = null;

	private JTextArea jTextArea_Diagnostico = null;

	private JPanel jPanel_MemDesc = null;

	private JLabel jLabel_MemDesc = null;

	private JScrollPane jScrollPane_MemDesc = null;

	private JTextArea jTextArea_MemDesc = null;

	/**
	 * Set only by set_params; it is the key passed to fmeFrame.Paginas.getCaption when printing
	 * and validating.
	 */
	String tag = "";

	private final static int area_height = 362;

	public Frame_CaractProj() {
		super();
		initialize();
	}

	/**
	 * Returns a fixed size rather than the frame's real bounds; 898 is 10 pixels past the bottom
	 * of the second panel (474 + 414 = 888).
	 */
	public Dimension getSize() {
		return new Dimension(630, 898);
	}

	/**
	 * Shifts a component up by n pixels and keeps its x, width and height; a negative n moves it
	 * down. This works only because the parents use a null layout, since a layout manager would
	 * recompute the bounds.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y = r.y - n;
		c.setBounds(r);
	}

	/**
	 * Lifts both panels by the 30 pixels the title row used, so the first panel moves from y 50 to
	 * 20 and the second from 474 to 444. A second call would lift them another 30, since nothing
	 * records that the title is already gone.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Diagnostico, 30);
		up_component(jPanel_MemDesc, 30);
	}

	/**
	 * Only the tag is kept; params is not read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout makes every child keep the absolute bounds set in the getters below.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * The first call builds the title, the logo and both section panels; each panel getter in turn
	 * builds its label, scroll pane and text area.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_Diagnostico(), null);
			jContentPane.add(getJPanel_MemDesc(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Diagnostico() {
		if (jPanel_Diagnostico == null) {
			jLabel_Diagnostico = new JLabel();
			// The label spans y 10 to 46, leaving a gap above the scroll pane at y 55.
			jLabel_Diagnostico.setBounds(new Rectangle(12, 10, 616, 36));
			String s1 = "<html><strong>"
					+ "Diagnóstico"
					+ "</strong><br>"
					+ "Apresentar um diagnóstico da realidade visada com a implementação do projeco (análise SWOT).</html>";
			jLabel_Diagnostico.setText(s1);
			jLabel_Diagnostico.setFont(fmeFrame.letra);
			jPanel_Diagnostico = new JPanel();
			jPanel_Diagnostico.setLayout(null);
			jPanel_Diagnostico.setBounds(new Rectangle(15, 50, 640, 414));
			jPanel_Diagnostico.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Diagnostico.setName("descricao_texto");
			jPanel_Diagnostico.add(jLabel_Diagnostico, null);
			jPanel_Diagnostico.add(getJScrollPane_Diagnostico(), null);
		}
		return jPanel_Diagnostico;
	}

	private JScrollPane getJScrollPane_Diagnostico() {
		if (jScrollPane_Diagnostico == null) {
			jScrollPane_Diagnostico = new JScrollPane();
			// At 342 high the pane ends at y 397, inside the 414-high panel.
			jScrollPane_Diagnostico.setBounds(new Rectangle(15, 55, 609, 342));
			jScrollPane_Diagnostico.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Diagnostico
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Diagnostico.setBorder(BorderFactory
					.createLineBorder(Color.black));
			jScrollPane_Diagnostico.setViewportView(getJTextArea_Diagnostico());
		}
		return jScrollPane_Diagnostico;
	}

	/**
	 * Public accessor; lines wrap at word boundaries, so as text grows only a vertical scroll bar
	 * appears.
	 */
	public JTextArea getJTextArea_Diagnostico() {
		if (jTextArea_Diagnostico == null) {
			jTextArea_Diagnostico = new JTextArea();
			jTextArea_Diagnostico.setFont(fmeFrame.letra);
			jTextArea_Diagnostico.setLineWrap(true);
			jTextArea_Diagnostico.setWrapStyleWord(true);
			jTextArea_Diagnostico.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Diagnostico;
	}

	private JPanel getJPanel_MemDesc() {
		if (jPanel_MemDesc == null) {
			jLabel_MemDesc = new JLabel();
			// Twice the first label's height (72 against 36) for the longer instructions, so it
			// ends at y 82.
			jLabel_MemDesc.setBounds(new Rectangle(12, 10, 616, 72));
			String s1 = "<html><strong>"
					+ "Memória Descritiva"
					+ "</strong><br>"
					+ "Identificar os objectivos estratégicos e operacionais do projecto e explicitar a sua configuração geral, nomeadamente ao nível dos grandes eixos de intervenção e das principais actividades a desenvolver e a forma como se articulam entre si tendo em vista a concretização dos objectivos (haverá campo de detalhe para a descrição das actividades, pelo que aqui se deverá fazer apenas uma caracterização generalista das mesmas).</html>";
			jLabel_MemDesc.setText(s1);
			jLabel_MemDesc.setFont(fmeFrame.letra);
			jPanel_MemDesc = new JPanel();
			jPanel_MemDesc.setLayout(null);
			jPanel_MemDesc.setBounds(new Rectangle(15, 474, 640, 414));
			jPanel_MemDesc.setBorder(BorderFactory.createEtchedBorder());
			jPanel_MemDesc.setName("identificacao_texto");
			jPanel_MemDesc.add(jLabel_MemDesc, null);
			jPanel_MemDesc.add(getJScrollPane_MemDesc(), null);
		}
		return jPanel_MemDesc;
	}

	private JScrollPane getJScrollPane_MemDesc() {
		if (jScrollPane_MemDesc == null) {
			jScrollPane_MemDesc = new JScrollPane();
			// Starts at y 89, below the taller label, and at 308 high it ends at y 397, the same
			// bottom as the first section's pane.
			jScrollPane_MemDesc.setBounds(new Rectangle(15, 89, 609, 308));
			jScrollPane_MemDesc.setPreferredSize(new Dimension(250, 250));
			jScrollPane_MemDesc
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_MemDesc.setBorder(BorderFactory
					.createLineBorder(Color.black));
			jScrollPane_MemDesc.setViewportView(getJTextArea_MemDesc());
		}
		return jScrollPane_MemDesc;
	}

	public JTextArea getJTextArea_MemDesc() {
		if (jTextArea_MemDesc == null) {
			jTextArea_MemDesc = new JTextArea();
			jTextArea_MemDesc.setFont(fmeFrame.letra);
			jTextArea_MemDesc.setLineWrap(true);
			jTextArea_MemDesc.setWrapStyleWord(true);
			jTextArea_MemDesc.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_MemDesc;
	}

	/**
	 * The page is scaled to 1.05 times the panel width: 1.05 × 640 = 672 after the int cast. The
	 * footer's promoter text is read from the "nome" entry of CBData.Promotor at the moment of
	 * printing.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler
				.scaleToWidth((int) (1.05 * jPanel_Diagnostico.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor
				.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * print_page must have run before this, because it only forwards to the handler that
	 * print_page created.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.CaractProj.Clear();
	}

	/**
	 * Collects the results of CBData.CaractProj.validar_1 and validar_2, both called with null,
	 * under the page caption.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.CaractProj.validar_1(null));
		grp.add_grp(CBData.CaractProj.validar_2(null));

		return grp;
	}
}
