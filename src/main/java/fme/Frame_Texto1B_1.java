/*
 * Builds a fixed-layout internal page with one wrapped text area for describing the beneficiary;
 * CBData.TxtCaract is what clear_page and validar_pg act on. set_params can add an explanation
 * under the heading and push the text area down 18 pixels per extra line, and getSize grows by the
 * same amount. tirar_titulo hides the title strip and lifts the text panel by its height. Printing
 * scales to the panel width and takes the header and footers from the page caption.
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

public class Frame_Texto1B_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Txt = null;

	private JLabel jLabel_Txt = null;

	private JScrollPane jScrollPane_Txt = null;

	private JTextArea jTextArea_Txt = null;

	String tag = "";

	// linhas extra do subtítulo (L_SUBDESIGN), 18 px cada
	private int n_linhas = 0;

	public Frame_Texto1B_1() {
		super();
		initialize();
	}

	/**
	 * Height grows 18 pixels per explanation line; with an L_SUBDESIGN of 2 it is 680 + 36 = 716.
	 */
	public Dimension getSize() {
		return new Dimension(630, 680 + n_linhas * 18);
	}

	/**
	 * Moves a component up by n pixels and keeps its x and size; a negative n moves it down.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y = r.y - n;
		c.setBounds(r);
	}

	/**
	 * Lifts the text panel from y 50 to 10, into the space the hidden title and logo leave;
	 * getSize still reports the same height.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Txt, 40);
	}

	// SUBDESIGN: explicação do texto; L_SUBDESIGN: n.º de linhas da explicação
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
		// The heading is rebuilt on every call, so an explanation from an earlier call is dropped
		// when SUBDESIGN is absent, while n_linhas keeps its last value.
		String s = "<html><strong>Caracterização do beneficiário</strong>";
		if (params.get("SUBDESIGN") != null) s += "<br>" + params.get("SUBDESIGN");
		jLabel_Txt.setText(s + "</html>");
		// params must not be null, and L_SUBDESIGN must parse as an integer. With 2 lines the
		// label grows to 54 pixels high, the scroll pane moves to y 73 and the panel becomes 656
		// high. The 568 pixel scroll pane then ends 15 pixels above the panel bottom, as at 37 +
		// 568 = 605 in 620.
		if (params.get("L_SUBDESIGN") != null) {
			n_linhas = Integer.parseInt((String) params.get("L_SUBDESIGN"));
			jLabel_Txt.setSize(616, 18 + n_linhas * 18);
			jScrollPane_Txt.setLocation(15, 37 + n_linhas * 18);
			jPanel_Txt.setSize(640, 620 + n_linhas * 18);
		}
	}

	/**
	 * Runs once from the constructor, so jLabel_Txt, jScrollPane_Txt and jPanel_Txt exist before
	 * set_params or tirar_titulo can use them.
	 */
	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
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
			jContentPane.add(getJPanel_Txt(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_Txt() {
		if (jPanel_Txt == null) {
			jLabel_Txt = new JLabel();
			jLabel_Txt.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Txt.setText("<html><strong>Caracterização do beneficiário</strong></html>");
			jLabel_Txt.setFont(fmeFrame.letra);
			jPanel_Txt = new JPanel();
			jPanel_Txt.setLayout(null);
			jPanel_Txt.setBounds(new Rectangle(15, 50, 640, 620));
			jPanel_Txt.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Txt.add(jLabel_Txt, null);
			jPanel_Txt.add(getJScrollPane_Txt(), null);
		}
		return jPanel_Txt;
	}

	/**
	 * A height of 568 from y 37 leaves a 15 pixel gap to the bottom of the 620 pixel panel;
	 * set_params moves this pane but keeps its size.
	 */
	private JScrollPane getJScrollPane_Txt() {
		if (jScrollPane_Txt == null) {
			jScrollPane_Txt = new JScrollPane();
			jScrollPane_Txt.setBounds(new Rectangle(15, 37, 609, 568));
			jScrollPane_Txt.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Txt.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Txt.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Txt.setViewportView(getJTextArea_Txt());
		}
		return jScrollPane_Txt;
	}

	public JTextArea getJTextArea_Txt() {
		if (jTextArea_Txt == null) {
			jTextArea_Txt = new JTextArea();
			jTextArea_Txt.setFont(fmeFrame.letra);
			jTextArea_Txt.setLineWrap(true);
			jTextArea_Txt.setWrapStyleWord(true);
			jTextArea_Txt.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Txt;
	}

	/**
	 * Scales to 1.05 times the 640 pixel panel width, that is 672, with a 50 pixel top margin; it
	 * must run before print, which uses the handler created here.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * jPanel_Txt.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		CBData.TxtCaract.Clear();
	}

	/**
	 * validar receives a null and an empty string; the group is titled with the caption found from
	 * tag.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.TxtCaract.validar(null, ""));
		return grp;
	}
}
