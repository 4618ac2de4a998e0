/*
 * Builds the beneficiary identification page as an internal frame with absolute positioning: a
 * title and logo, then a panel of identification and head-office fields, a panel holding the CAE
 * table, and a contact panel with a yes/no question and a second address block. Widgets are
 * created lazily by their getters, most of them public, and share helper factories so every field
 * row is 18 px high. tirar_titulo can hide the title and shift the panels up. Printing uses the
 * caption found by the tag; clearing and validation cover CBData.Promotor, Contacto and PromCae.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class Frame_IdProm_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaced on each print_page call; print needs it, so print_page must come first.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Promotor = null;

	private JTextField jTextField_Nome = null;

	private JTextField jTextField_NIF = null;

	/**
	 * Combo fields are SteppedComboBox, returned by their public getters as JComboBox.
	 */
	private SteppedComboBox jComboBox_CaracJur = null;

	private JTextField jTextField_DtInicioAct = null;

	private JTextField jTextField_Morada = null;

	private JTextField jTextField_Localidade = null;

	private JTextField jTextField_CodPostal = null;

	private JTextField jTextField_CodPostalLocal = null;

	private SteppedComboBox jComboBox_Distrito = null;

	private SteppedComboBox jComboBox_Concelho = null;

	private JTextField jTextField_Telefone = null;

	private JTextField jTextField_Email = null;

	private JTextField jTextField_Url = null;

	private JPanel jPanel_CAE = null;

	private JScrollPane jScrollPane_CAE = null;

	private JTable_Tip jTable_CAE = null;

	private JPanel jPanel_Contacto = null;

	private JCheckBox jCheckBox_CSim = null;

	private JCheckBox jCheckBox_CNao = null;

	/**
	 * Kept off the panel and only in the Contacto group; selecting it deselects both Sim and Não.
	 */
	public JCheckBox jCheckBox_CContactoClear = new JCheckBox();

	private ButtonGroup jButtonGroup_Contacto = null;

	private JTextField jTextField_CMorada = null;

	private JTextField jTextField_CLocalidade = null;

	private JTextField jTextField_CCodPostal = null;

	private JTextField jTextField_CCodPostalLocal = null;

	private SteppedComboBox jComboBox_CDistrito = null;

	private SteppedComboBox jComboBox_CConcelho = null;

	private JTextField jTextField_CTelefone = null;

	private JTextField jTextField_CTelefax = null;

	private JTextField jTextField_CEmail = null;

	private JTextField jTextField_CUrl = null;

	/**
	 * Set by set_params; the key for the caption used when printing and validating.
	 */
	String tag = "";

	public Frame_IdProm_1() {
		super();
		initialize();
	}

	/**
	 * Fixed 630 x 670 report; the contact panel, lowest on the page, ends at 465 + 195 = 660.
	 */
	public Dimension getSize() {
		return new Dimension(630, 670);
	}

	/**
	 * Moves c up by n pixels keeping its size, e.g. bounds at y = 50 with n = 40 end at y = 10.
	 */
	void up_component(Component c, int n) {
		Rectangle r = c.getBounds();
		r.y = r.y - n;
		c.setBounds(r);
	}

	/**
	 * Hides the title and logo and moves all three panels up by 40 px, so the identification panel
	 * starts at y = 10; each call shifts the panels a further 40 px.
	 */
	public void tirar_titulo() {
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_Promotor, 40);
		up_component(jPanel_CAE, 40);
		up_component(jPanel_Contacto, 40);
	}

	/**
	 * Keeps only the tag; no parameter is read.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Sized 670 x 1000 while getSize reports 630 x 670; the null layout means every child relies
	 * on its setBounds.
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

	/**
	 * Created once; the three panels stack with 10 px gaps: 50 to 295, 305 to 455, 465 to 660.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   IDENTIFICAÇÃO DO BENEFICIÁRIO");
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
			jContentPane.add(getJPanel_Promotor(), null);
			jContentPane.add(getJPanel_CAE(), null);
			jContentPane.add(getJPanel_Contacto(), null);
		}
		return jContentPane;
	}

	// etiqueta de um campo
	private JLabel nova_label(String s, int x, int y, int w, boolean bold) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(x, y, w, 18));
		l.setText(s);
		l.setFont(bold ? fmeFrame.letra_bold : fmeFrame.letra);
		return l;
	}

	/**
	 * Text fields get a black line border and the common font, 18 px high like the labels.
	 */
	private JTextField novo_texto(int x, int y, int w) {
		JTextField t = new JTextField();
		t.setBounds(new Rectangle(x, y, w, 18));
		t.setBorder(BorderFactory.createLineBorder(Color.black));
		t.setFont(fmeFrame.letra);
		return t;
	}

	/**
	 * Combos get the same border, font and height, plus a white background.
	 */
	private SteppedComboBox novo_combo(int x, int y, int w) {
		SteppedComboBox c = new SteppedComboBox();
		c.setBounds(new Rectangle(x, y, w, 18));
		c.setBorder(BorderFactory.createLineBorder(Color.black));
		c.setFont(fmeFrame.letra);
		c.setBackground(Color.white);
		return c;
	}

	/**
	 * Lays out a two-column grid: left labels at x = 20 with fields from x = 150, right labels at
	 * x = 370 with fields from x = 455, rows 25 px apart from y = 38; the last row ends at 213 +
	 * 18 = 231, inside the 245 px panel.
	 */
	private JPanel getJPanel_Promotor() {
		if (jPanel_Promotor == null) {
			jPanel_Promotor = new JPanel();
			jPanel_Promotor.setLayout(null);
			jPanel_Promotor.setBounds(new Rectangle(15, 50, 640, 245));
			jPanel_Promotor.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Promotor.add(nova_label("Identificação do Beneficiário", 12, 10, 400, true), null);
			jPanel_Promotor.add(nova_label("Designação Social", 20, 38, 130, false), null);
			jPanel_Promotor.add(getJTextField_Nome(), null);
			jPanel_Promotor.add(nova_label("NIF", 20, 63, 130, false), null);
			jPanel_Promotor.add(getJTextField_NIF(), null);
			// Natureza Jurídica breaks the grid: its label sits at x = 260 and its combo runs from
			// 365 to 625, beside the narrow NIF field.
			jPanel_Promotor.add(nova_label("Natureza Jurídica", 260, 63, 100, false), null);
			jPanel_Promotor.add(getJComboBox_CaracJur(), null);
			jPanel_Promotor.add(nova_label("Início de Actividade", 20, 88, 130, false), null);
			jPanel_Promotor.add(getJTextField_DtInicioAct(), null);
			// Format hint placed just right of the date field, which ends at 150 + 90 = 240.
			jPanel_Promotor.add(nova_label("(aaaa-mm-dd)", 245, 88, 100, false), null);
			jPanel_Promotor.add(nova_label("Sede - Morada", 20, 113, 130, false), null);
			jPanel_Promotor.add(getJTextField_Morada(), null);
			jPanel_Promotor.add(nova_label("Localidade", 20, 138, 130, false), null);
			jPanel_Promotor.add(getJTextField_Localidade(), null);
			jPanel_Promotor.add(nova_label("Código Postal", 370, 138, 80, false), null);
			jPanel_Promotor.add(getJTextField_CodPostal(), null);
			// The postal code takes two fields on one row: 455 to 515 and 520 to 625.
			jPanel_Promotor.add(getJTextField_CodPostalLocal(), null);
			jPanel_Promotor.add(nova_label("Distrito", 20, 163, 130, false), null);
			jPanel_Promotor.add(getJComboBox_Distrito(), null);
			jPanel_Promotor.add(nova_label("Concelho", 370, 163, 80, false), null);
			jPanel_Promotor.add(getJComboBox_Concelho(), null);
			jPanel_Promotor.add(nova_label("Telefone(s)", 20, 188, 130, false), null);
			jPanel_Promotor.add(getJTextField_Telefone(), null);
			jPanel_Promotor.add(nova_label("E-mail", 370, 188, 80, false), null);
			jPanel_Promotor.add(getJTextField_Email(), null);
			jPanel_Promotor.add(nova_label("URL", 20, 213, 130, false), null);
			jPanel_Promotor.add(getJTextField_Url(), null);
		}
		return jPanel_Promotor;
	}

	public JTextField getJTextField_Nome() {
		// Name field spans the full row to 150 + 475 = 625, the right edge shared by the
		// right-hand fields.
		if (jTextField_Nome == null) jTextField_Nome = novo_texto(150, 38, 475);
		return jTextField_Nome;
	}

	public JTextField getJTextField_NIF() {
		if (jTextField_NIF == null) jTextField_NIF = novo_texto(150, 63, 90);
		return jTextField_NIF;
	}

	public JComboBox getJComboBox_CaracJur() {
		if (jComboBox_CaracJur == null) jComboBox_CaracJur = novo_combo(365, 63, 260);
		return jComboBox_CaracJur;
	}

	public JTextField getJTextField_DtInicioAct() {
		if (jTextField_DtInicioAct == null) jTextField_DtInicioAct = novo_texto(150, 88, 90);
		return jTextField_DtInicioAct;
	}

	public JTextField getJTextField_Morada() {
		if (jTextField_Morada == null) jTextField_Morada = novo_texto(150, 113, 475);
		return jTextField_Morada;
	}

	public JTextField getJTextField_Localidade() {
		if (jTextField_Localidade == null) jTextField_Localidade = novo_texto(150, 138, 200);
		return jTextField_Localidade;
	}

	public JTextField getJTextField_CodPostal() {
		if (jTextField_CodPostal == null) jTextField_CodPostal = novo_texto(455, 138, 60);
		return jTextField_CodPostal;
	}

	public JTextField getJTextField_CodPostalLocal() {
		if (jTextField_CodPostalLocal == null) jTextField_CodPostalLocal = novo_texto(520, 138, 105);
		return jTextField_CodPostalLocal;
	}

	public JComboBox getJComboBox_Distrito() {
		if (jComboBox_Distrito == null) jComboBox_Distrito = novo_combo(150, 163, 200);
		return jComboBox_Distrito;
	}

	public JComboBox getJComboBox_Concelho() {
		if (jComboBox_Concelho == null) jComboBox_Concelho = novo_combo(455, 163, 170);
		return jComboBox_Concelho;
	}

	public JTextField getJTextField_Telefone() {
		if (jTextField_Telefone == null) jTextField_Telefone = novo_texto(150, 188, 200);
		return jTextField_Telefone;
	}

	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) jTextField_Email = novo_texto(455, 188, 170);
		return jTextField_Email;
	}

	public JTextField getJTextField_Url() {
		if (jTextField_Url == null) jTextField_Url = novo_texto(150, 213, 475);
		return jTextField_Url;
	}

	private JPanel getJPanel_CAE() {
		if (jPanel_CAE == null) {
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new Rectangle(15, 305, 640, 150));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(nova_label("Actividade(s) Económica(s) do Beneficiário", 12, 10, 400, true), null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}

	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			// Holds the CAE table in a 610 x 101 area with no scroll bars; with 18 px rows that is
			// at most five full rows, fewer if a header is shown.
			jScrollPane_CAE.setBounds(new Rectangle(18, 36, 610, 101));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CAE;
	}

	public JTable_Tip getJTable_CAE() {
		if (jTable_CAE == null) {
			jTable_CAE = new JTable_Tip();
			// Row height 18 matches the field height used throughout the page.
			jTable_CAE.setRowHeight(18);
			jTable_CAE.setFont(fmeFrame.letra);
		}
		return jTable_CAE;
	}

	private JPanel getJPanel_Contacto() {
		if (jPanel_Contacto == null) {
			jPanel_Contacto = new JPanel();
			jPanel_Contacto.setLayout(null);
			// Contact panel repeats the grid one row lower, from y = 63, after the yes/no question
			// at y = 35.
			jPanel_Contacto.setBounds(new Rectangle(15, 465, 640, 195));
			jPanel_Contacto.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Contacto.add(nova_label("Contactos do Beneficiário para efeitos do projecto", 12, 10, 400, true), null);
			jPanel_Contacto.add(nova_label("Dados de contacto diferentes dos da Morada do Beneficiário?", 20, 35, 380, false), null);
			jPanel_Contacto.add(getJCheckBox_CSim(), null);
			jPanel_Contacto.add(getJCheckBox_CNao(), null);
			// Must run after getJCheckBox_CSim and getJCheckBox_CNao: the group adds the fields
			// directly, and a field still null would be skipped by ButtonGroup.add.
			getJButtonGroup_Contacto();
			jPanel_Contacto.add(nova_label("Morada", 20, 63, 130, false), null);
			jPanel_Contacto.add(getJTextField_CMorada(), null);
			jPanel_Contacto.add(nova_label("Localidade", 20, 88, 130, false), null);
			jPanel_Contacto.add(getJTextField_CLocalidade(), null);
			jPanel_Contacto.add(nova_label("Código Postal", 370, 88, 80, false), null);
			jPanel_Contacto.add(getJTextField_CCodPostal(), null);
			jPanel_Contacto.add(getJTextField_CCodPostalLocal(), null);
			jPanel_Contacto.add(nova_label("Distrito", 20, 113, 130, false), null);
			jPanel_Contacto.add(getJComboBox_CDistrito(), null);
			jPanel_Contacto.add(nova_label("Concelho", 370, 113, 80, false), null);
			jPanel_Contacto.add(getJComboBox_CConcelho(), null);
			jPanel_Contacto.add(nova_label("Telefone(s)", 20, 138, 130, false), null);
			jPanel_Contacto.add(getJTextField_CTelefone(), null);
			jPanel_Contacto.add(nova_label("Telefax", 370, 138, 80, false), null);
			jPanel_Contacto.add(getJTextField_CTelefax(), null);
			jPanel_Contacto.add(nova_label("E-mail", 20, 163, 130, false), null);
			jPanel_Contacto.add(getJTextField_CEmail(), null);
			jPanel_Contacto.add(nova_label("URL", 370, 163, 80, false), null);
			jPanel_Contacto.add(getJTextField_CUrl(), null);
		}
		return jPanel_Contacto;
	}

	public JCheckBox getJCheckBox_CSim() {
		if (jCheckBox_CSim == null) {
			jCheckBox_CSim = new JCheckBox();
			// Sim at x = 405 and Não at x = 460 follow the question label, which ends at 20 + 380
			// = 400.
			jCheckBox_CSim.setBounds(new Rectangle(405, 35, 48, 19));
			jCheckBox_CSim.setText("Sim");
			jCheckBox_CSim.setFont(fmeFrame.letra);
		}
		return jCheckBox_CSim;
	}

	public JCheckBox getJCheckBox_CNao() {
		if (jCheckBox_CNao == null) {
			jCheckBox_CNao = new JCheckBox();
			jCheckBox_CNao.setBounds(new Rectangle(460, 35, 50, 19));
			jCheckBox_CNao.setText("Não");
			jCheckBox_CNao.setFont(fmeFrame.letra);
		}
		return jCheckBox_CNao;
	}

	private ButtonGroup getJButtonGroup_Contacto() {
		if (jButtonGroup_Contacto == null) {
			jButtonGroup_Contacto = new ButtonGroup();
			jButtonGroup_Contacto.add(jCheckBox_CSim);
			jButtonGroup_Contacto.add(jCheckBox_CNao);
			jButtonGroup_Contacto.add(jCheckBox_CContactoClear);
		}
		return jButtonGroup_Contacto;
	}

	public JTextField getJTextField_CMorada() {
		if (jTextField_CMorada == null) jTextField_CMorada = novo_texto(150, 63, 475);
		return jTextField_CMorada;
	}

	public JTextField getJTextField_CLocalidade() {
		if (jTextField_CLocalidade == null) jTextField_CLocalidade = novo_texto(150, 88, 200);
		return jTextField_CLocalidade;
	}

	public JTextField getJTextField_CCodPostal() {
		if (jTextField_CCodPostal == null) jTextField_CCodPostal = novo_texto(455, 88, 60);
		return jTextField_CCodPostal;
	}

	public JTextField getJTextField_CCodPostalLocal() {
		if (jTextField_CCodPostalLocal == null) jTextField_CCodPostalLocal = novo_texto(520, 88, 105);
		return jTextField_CCodPostalLocal;
	}

	public JComboBox getJComboBox_CDistrito() {
		if (jComboBox_CDistrito == null) jComboBox_CDistrito = novo_combo(150, 113, 200);
		return jComboBox_CDistrito;
	}

	public JComboBox getJComboBox_CConcelho() {
		if (jComboBox_CConcelho == null) jComboBox_CConcelho = novo_combo(455, 113, 170);
		return jComboBox_CConcelho;
	}

	public JTextField getJTextField_CTelefone() {
		if (jTextField_CTelefone == null) jTextField_CTelefone = novo_texto(150, 138, 200);
		return jTextField_CTelefone;
	}

	public JTextField getJTextField_CTelefax() {
		// Telefax takes the right column beside Telefone, which puts E-mail on the left and URL on
		// the right of the next row, unlike the head-office block.
		if (jTextField_CTelefax == null) jTextField_CTelefax = novo_texto(455, 138, 170);
		return jTextField_CTelefax;
	}

	public JTextField getJTextField_CEmail() {
		if (jTextField_CEmail == null) jTextField_CEmail = novo_texto(150, 163, 200);
		return jTextField_CEmail;
	}

	public JTextField getJTextField_CUrl() {
		if (jTextField_CUrl == null) jTextField_CUrl = novo_texto(455, 163, 170);
		return jTextField_CUrl;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales to 1.05 times the Promotor panel width, 1.05 x 640 = 672, and builds header and
		// footers from the page caption, fmeFrame.title and the Promotor record.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Promotor.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Footer shows the current value of the Promotor record's nome field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Printing callback; relies on the handler created by the most recent print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the Promotor, Contacto and PromCae data records in that order.
		CBData.Promotor.Clear();
		CBData.Contacto.Clear();
		CBData.PromCae.Clear();
	}

	/**
	 * Nests the Promotor, Contacto and PromCae groups, each validated with null and an empty
	 * string, under one group titled with the page caption, so its counts sum all three.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Promotor.validar(null, ""));
		grp.add_grp(CBData.Contacto.validar(null, ""));
		grp.add_grp(CBData.PromCae.validar(null, ""));
		return grp;
	}
}
