/*
 * Builds the declarations page as an internal frame whose content pane uses absolute positioning:
 * a title label and logo, then four bordered panels stacked down the page (general questions,
 * admission conditions, obligations, free-text notes). Each widget is created lazily by its
 * getter, and the public getters expose the check boxes and the notes area to other code. As a
 * Pagina_Base it takes its tag from set_params, uses it to fetch the caption for printing and
 * validation, and hands clearing and validation to CBData.Decl.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Frame_Decl extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Replaced by each print_page call; print delegates to it, so print_page must run before any
	 * print call.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_Geral = null;

	private JCheckBox jCheckBox_Geral_1_Sim = null;

	private JCheckBox jCheckBox_Geral_1_Nao = null;

	/**
	 * Not added to any panel, only to the Geral_1 group: selecting it deselects both visible Sim
	 * and Não boxes, leaving the question shown as unanswered.
	 */
	public JCheckBox jCheckBox_Geral_1_Clear = new JCheckBox();

	private ButtonGroup jButtonGroup_Geral_1 = null;

	private JCheckBox jCheckBox_Geral_2_Sim = null;

	public JCheckBox jCheckBox_Geral_2_Clear = new JCheckBox();

	private JPanel jPanel_Eleg = null;

	private JCheckBox jCheckBox_Eleg_1_Sim = null;

	public JCheckBox jCheckBox_Eleg_1_Clear = new JCheckBox();

	private JCheckBox jCheckBox_Eleg_2_Sim = null;

	public JCheckBox jCheckBox_Eleg_2_Clear = new JCheckBox();

	private JPanel jPanel_Obrig = null;

	private JCheckBox jCheckBox_Obrig_1_Sim = null;

	public JCheckBox jCheckBox_Obrig_1_Clear = new JCheckBox();

	private JPanel jPanel_Obs = null;

	private JScrollPane jScrollPane_Obs = null;

	private JTextArea jTextArea_Obs = null;

	/**
	 * Set by set_params and used as the key for the page caption in print_page and validar_pg.
	 */
	String tag = "";

	public Frame_Decl() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630 x 690 whatever size initialize set; the lowest panel, Observações, ends
	 * at 470 + 210 = 680.
	 */
	public Dimension getSize() {
		return new Dimension(630, 690);
	}

	/**
	 * Only the tag is kept; this page reads no parameters.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * The frame is sized 670 x 1000 while getSize reports 630 x 690; every child is placed with
	 * setBounds because the layout is null.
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
	 * Builds the pane once; later calls return the same instance with its panels already added.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   DECLARAÇÕES DE COMPROMISSO");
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
			jContentPane.add(getJPanel_Geral(), null);
			jContentPane.add(getJPanel_Eleg(), null);
			jContentPane.add(getJPanel_Obrig(), null);
			jContentPane.add(getJPanel_Obs(), null);
		}
		return jContentPane;
	}

	// título de um grupo de declarações
	private JLabel nova_label(String s) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(12, 10, 500, 18));
		l.setText(s);
		l.setFont(fmeFrame.letra_bold);
		return l;
	}

	// texto de uma declaração, ao lado da sua caixa
	private JLabel nova_decl(String s, int x, int y, int w, int h) {
		JLabel l = new JLabel();
		l.setBounds(new Rectangle(x, y, w, h));
		l.setText("<html>" + s + "</html>");
		l.setVerticalAlignment(SwingConstants.TOP);
		l.setFont(fmeFrame.letra);
		return l;
	}

	/**
	 * Check box 21 px square at x = 12, left of the declaration text that starts at x = 40.
	 */
	private JCheckBox nova_caixa(int y) {
		JCheckBox c = new JCheckBox();
		c.setBounds(new Rectangle(12, y, 21, 21));
		return c;
	}

	private JPanel getJPanel_Geral() {
		if (jPanel_Geral == null) {
			jPanel_Geral = new JPanel();
			jPanel_Geral.setLayout(null);
			// Panels stack with 10 px gaps: Geral 50 to 185, Eleg 195 to 340, Obrig 350 to 460,
			// Observações 470 to 680.
			jPanel_Geral.setBounds(new Rectangle(15, 50, 640, 135));
			jPanel_Geral.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Geral.add(nova_label("1. Geral"), null);
			jPanel_Geral.add(nova_decl("O projecto, ou parte dele, foi objecto de candidatura a outro sistema de incentivos "
					+ "ou de apoio de natureza pública, nacional ou comunitário?", 40, 35, 470, 36), null);
			jPanel_Geral.add(getjCheckBox_Geral_1_Sim(), null);
			jPanel_Geral.add(getjCheckBox_Geral_1_Nao(), null);
			// Must follow the Sim and Não getters: the group adds the fields directly, and a field
			// still null would be skipped by ButtonGroup.add.
			getJButtonGroup_Geral_1();
			jPanel_Geral.add(getjCheckBox_Geral_2_Sim(), null);
			jPanel_Geral.add(nova_decl("Declara que as informações prestadas no presente formulário são verdadeiras e completas, "
					+ "e autoriza a sua verificação pelos organismos competentes, bem como a utilização dos dados para efeitos "
					+ "de gestão, acompanhamento e avaliação do QREN.", 40, 80, 585, 45), null);
		}
		return jPanel_Geral;
	}

	public JCheckBox getjCheckBox_Geral_1_Sim() {
		if (jCheckBox_Geral_1_Sim == null) {
			jCheckBox_Geral_1_Sim = new JCheckBox();
			// Sim at x = 520 and Não at x = 575 sit right of the question text, which spans x = 40
			// to 510.
			jCheckBox_Geral_1_Sim.setBounds(new Rectangle(520, 35, 48, 19));
			jCheckBox_Geral_1_Sim.setText("Sim");
			jCheckBox_Geral_1_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_Geral_1_Sim;
	}

	public JCheckBox getjCheckBox_Geral_1_Nao() {
		if (jCheckBox_Geral_1_Nao == null) {
			jCheckBox_Geral_1_Nao = new JCheckBox();
			jCheckBox_Geral_1_Nao.setBounds(new Rectangle(575, 35, 50, 19));
			jCheckBox_Geral_1_Nao.setText("Não");
			jCheckBox_Geral_1_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Geral_1_Nao;
	}

	private ButtonGroup getJButtonGroup_Geral_1() {
		if (jButtonGroup_Geral_1 == null) {
			jButtonGroup_Geral_1 = new ButtonGroup();
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Sim);
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Nao);
			jButtonGroup_Geral_1.add(jCheckBox_Geral_1_Clear);
		}
		return jButtonGroup_Geral_1;
	}

	public JCheckBox getjCheckBox_Geral_2_Sim() {
		// y = 78 puts the box two pixels above its declaration text at y = 80.
		if (jCheckBox_Geral_2_Sim == null) jCheckBox_Geral_2_Sim = nova_caixa(78);
		return jCheckBox_Geral_2_Sim;
	}

	private JPanel getJPanel_Eleg() {
		if (jPanel_Eleg == null) {
			jPanel_Eleg = new JPanel();
			jPanel_Eleg.setLayout(null);
			jPanel_Eleg.setBounds(new Rectangle(15, 195, 640, 145));
			jPanel_Eleg.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Eleg.add(nova_label("2. Condições de Admissão do Beneficiário e do Projecto"), null);
			jPanel_Eleg.add(getjCheckBox_Eleg_1_Sim(), null);
			jPanel_Eleg.add(nova_decl("Declara que o(s) beneficiário(s) se encontra(m) legalmente constituído(s), cumpre(m) as "
					+ "condições legais necessárias ao exercício da respectiva actividade e tem(têm) a situação regularizada "
					+ "perante a administração fiscal, a segurança social e as entidades pagadoras dos incentivos.", 40, 35, 585, 45), null);
			jPanel_Eleg.add(getjCheckBox_Eleg_2_Sim(), null);
			jPanel_Eleg.add(nova_decl("Declara que o projecto cumpre as condições de elegibilidade previstas no Regulamento do SIAC, "
					+ "que não foi iniciado antes da data de apresentação da candidatura e que se encontra assegurado o "
					+ "financiamento da parte não comparticipada.", 40, 88, 585, 45), null);
		}
		return jPanel_Eleg;
	}

	public JCheckBox getjCheckBox_Eleg_1_Sim() {
		// y = 33 here and y = 86 below line the boxes up with their texts at y = 35 and y = 88.
		if (jCheckBox_Eleg_1_Sim == null) jCheckBox_Eleg_1_Sim = nova_caixa(33);
		return jCheckBox_Eleg_1_Sim;
	}

	public JCheckBox getjCheckBox_Eleg_2_Sim() {
		if (jCheckBox_Eleg_2_Sim == null) jCheckBox_Eleg_2_Sim = nova_caixa(86);
		return jCheckBox_Eleg_2_Sim;
	}

	private JPanel getJPanel_Obrig() {
		if (jPanel_Obrig == null) {
			jPanel_Obrig = new JPanel();
			jPanel_Obrig.setLayout(null);
			jPanel_Obrig.setBounds(new Rectangle(15, 350, 640, 110));
			jPanel_Obrig.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Obrig.add(nova_label("3. Obrigações das Entidades Beneficiárias"), null);
			jPanel_Obrig.add(getjCheckBox_Obrig_1_Sim(), null);
			jPanel_Obrig.add(nova_decl("Compromete-se a executar o projecto nos termos e prazos aprovados, a cumprir as obrigações "
					+ "legais e contratuais decorrentes da concessão do apoio, a dispor de contabilidade organizada com registo "
					+ "autónomo das despesas do projecto, a publicitar o co-financiamento comunitário e a conservar os documentos "
					+ "de suporte da despesa durante os prazos legalmente fixados.", 40, 35, 585, 62), null);
		}
		return jPanel_Obrig;
	}

	public JCheckBox getjCheckBox_Obrig_1_Sim() {
		// Same offset: box at 33 beside text at 35.
		if (jCheckBox_Obrig_1_Sim == null) jCheckBox_Obrig_1_Sim = nova_caixa(33);
		return jCheckBox_Obrig_1_Sim;
	}

	private JPanel getJPanel_Obs() {
		if (jPanel_Obs == null) {
			jPanel_Obs = new JPanel();
			jPanel_Obs.setLayout(null);
			jPanel_Obs.setBounds(new Rectangle(15, 470, 640, 210));
			jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Obs.add(nova_label("Observações"), null);
			jPanel_Obs.add(getJScrollPane_Obs(), null);
		}
		return jPanel_Obs;
	}

	private JScrollPane getJScrollPane_Obs() {
		if (jScrollPane_Obs == null) {
			jScrollPane_Obs = new JScrollPane();
			// The scroll pane fills the notes panel below its heading; with the null layout its
			// bounds, not the preferred size, set what is shown.
			jScrollPane_Obs.setBounds(new Rectangle(15, 35, 609, 160));
			jScrollPane_Obs.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Obs.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Obs.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Obs.setViewportView(getJTextArea_Obs());
		}
		return jScrollPane_Obs;
	}

	public JTextArea getJTextArea_Obs() {
		if (jTextArea_Obs == null) {
			jTextArea_Obs = new JTextArea();
			jTextArea_Obs.setFont(fmeFrame.letra);
			// Lines wrap at word boundaries to fit the pane width.
			jTextArea_Obs.setLineWrap(true);
			jTextArea_Obs.setWrapStyleWord(true);
			jTextArea_Obs.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Obs;
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the printout to 1.05 times the Geral panel width, 1.05 x 640 = 672 after the int
		// cast, and fills header and footers from the page caption, fmeFrame.title and the
		// Promotor record.
		print_handler.scaleToWidth((int) (1.05 * jPanel_Geral.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		// Footer shows the current value of the Promotor record's nome field.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Printing callback; uses the handler set by the latest print_page.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page() {
		// Clears the CBData.Decl data record for this page.
		CBData.Decl.Clear();
	}

	/**
	 * Wraps the Decl group as a child of a group titled with this page's caption, so n_erros and
	 * n_avisos on the result include the Decl messages.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.Decl.validar(null));
		return grp;
	}
}
