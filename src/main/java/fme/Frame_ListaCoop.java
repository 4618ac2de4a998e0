/*
 * Builds a fixed-layout internal page with three parts: a table of other beneficiaries, a yes or
 * no question on a cooperation protocol, and a free-text area for the reasons behind co-promotion.
 * Widgets are created lazily by getters, which the constructor triggers through initialize. The
 * table rows live in the shared CBData.ListaCoop model, and the three row buttons call it through
 * their mouse adapters. The page methods print through CHPrint, clear CBData.ListaCoop and
 * CBData.Coop, and gather their validation results under the caption looked up from the tag given
 * to set_params.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_ListaCoop extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	/**
	 * Created anew by each print_page call and then used by print, so print_page must run before
	 * the printing system calls print.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_ListaCoop = null;

	private JLabel jLabel_ListaCoop = null;

	private JScrollPane jScrollPane_ListaCoop = null;

	private JTable_Tip jTable_ListaCoop = null;

	private JButton jButton_ListaCoopAdd = null;

	private JButton jButton_ListaCoopIns = null;

	private JButton jButton_ListaCoopDel = null;

	private JPanel jPanel_Protocolo = null;

	private JLabel jLabel_Protocolo = null;

	private JCheckBox jCheckBox_Sim = null;

	private JCheckBox jCheckBox_Nao = null;

	/**
	 * Never added to any panel; it exists only as a third member of the protocol ButtonGroup, so
	 * selecting it deselects both Sim and Não and leaves the question unanswered.
	 */
	public JCheckBox jCheckBox_ProtocoloClear = new JCheckBox();

	private ButtonGroup jButtonGroup_Protocolo = null;

	private JPanel jPanel_Fundam = null;

	private JLabel jLabel_Fundam = null;

	private JScrollPane jScrollPane_Fundam = null;

	private JTextArea jTextArea_Fundam = null;

	/**
	 * Page key stored by set_params; print_page and validar_pg use it to look up the page caption
	 * through fmeFrame.Paginas.
	 */
	String tag = "";

	public Frame_ListaCoop() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 630 by 625 size, not the 670 by 1000 set in initialize; the height covers
	 * the last panel, which ends at y 345 + 270 = 615.
	 */
	public Dimension getSize() {
		return new Dimension(630, 625);
	}

	/**
	 * Only the tag is kept; params is not read on this page.
	 */
	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	/**
	 * Runs once from the constructor; building the content pane here triggers the lazy getters
	 * that create every panel and widget.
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
	 * Stacks three panels under the title with 10 pixel gaps: the list from y 50 to 275, the
	 * protocol question from 285 to 335 and the text area from 345 to 615. Every position is
	 * absolute because the layout is null.
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo.setText("   PROJECTO EM CO-PROMOÇÃO");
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
			jContentPane.add(getJPanel_ListaCoop(), null);
			jContentPane.add(getJPanel_Protocolo(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ListaCoop() {
		if (jPanel_ListaCoop == null) {
			jLabel_ListaCoop = new JLabel();
			jLabel_ListaCoop.setBounds(new Rectangle(12, 10, 415, 18));
			jLabel_ListaCoop.setText("Outros Beneficiários envolvidos no projecto");
			jLabel_ListaCoop.setFont(fmeFrame.letra_bold);
			jButton_ListaCoopAdd = new JButton(fmeFrame.novaLinha);
			jButton_ListaCoopAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ListaCoopAdd.addMouseListener(new Frame_ListaCoop_jButton_ListaCoopAdd_mouseAdapter(this));
			jButton_ListaCoopAdd.setToolTipText("Nova Linha");
			jButton_ListaCoopAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_ListaCoopIns = new JButton(fmeFrame.inserirLinha);
			jButton_ListaCoopIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ListaCoopIns.addMouseListener(new Frame_ListaCoop_jButton_ListaCoopIns_mouseAdapter(this));
			jButton_ListaCoopIns.setToolTipText("Inserir Linha");
			jButton_ListaCoopIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_ListaCoopDel = new JButton(fmeFrame.apagarLinha);
			jButton_ListaCoopDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ListaCoopDel.addMouseListener(new Frame_ListaCoop_jButton_ListaCoopDel_mouseAdapter(this));
			jButton_ListaCoopDel.setToolTipText("Apagar Linha");
			jButton_ListaCoopDel.setBounds(new Rectangle(597, 11, 30, 22));
			jPanel_ListaCoop = new JPanel();
			jPanel_ListaCoop.setLayout(null);
			jPanel_ListaCoop.setBounds(new Rectangle(15, 50, 640, 225));
			jPanel_ListaCoop.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ListaCoop.add(jLabel_ListaCoop, null);
			jPanel_ListaCoop.add(jButton_ListaCoopAdd, null);
			jPanel_ListaCoop.add(jButton_ListaCoopIns, null);
			jPanel_ListaCoop.add(jButton_ListaCoopDel, null);
			jPanel_ListaCoop.add(getJScrollPane_ListaCoop(), null);
		}
		return jPanel_ListaCoop;
	}

	/**
	 * Bounds are set before the table is built, so getJTable_ListaCoop reads a width of 606 from
	 * this scroll pane.
	 */
	public JScrollPane getJScrollPane_ListaCoop() {
		if (jScrollPane_ListaCoop == null) {
			jScrollPane_ListaCoop = new JScrollPane();
			jScrollPane_ListaCoop.setBounds(new Rectangle(16, 36, 606, 172));
			jScrollPane_ListaCoop.setViewportView(getJTable_ListaCoop());
			jScrollPane_ListaCoop.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ListaCoop.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ListaCoop.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ListaCoop;
	}

	/**
	 * Requires jScrollPane_ListaCoop to exist already, because the table is sized from its width;
	 * getJScrollPane_ListaCoop is the caller that keeps this order.
	 */
	public JTable getJTable_ListaCoop() {
		if (jTable_ListaCoop == null) {
			jTable_ListaCoop = new JTable_Tip(25, jScrollPane_ListaCoop.getWidth());
			jTable_ListaCoop.setFont(fmeFrame.letra);
			jTable_ListaCoop.setRowHeight(18);
			jTable_ListaCoop.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ListaCoop.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ListaCoop;
	}

	/**
	 * Adds a row through the shared CBData.ListaCoop model with no prior check.
	 */
	void jButton_ListaCoopAdd_mouseClicked(MouseEvent e) {
		CBData.ListaCoop.on_add_row();
	}

	/**
	 * Inserts only when del_ins_ok approves the operation named Inserir; otherwise nothing
	 * changes.
	 */
	void jButton_ListaCoopIns_mouseClicked(MouseEvent e) {
		if (CBData.ListaCoop.del_ins_ok("Inserir"))
			CBData.ListaCoop.on_ins_row();
	}

	/**
	 * Deletes only when del_ins_ok approves the operation named Apagar; otherwise the rows stay as
	 * they are.
	 */
	void jButton_ListaCoopDel_mouseClicked(MouseEvent e) {
		if (CBData.ListaCoop.del_ins_ok("Apagar"))
			CBData.ListaCoop.on_del_row();
	}

	/**
	 * The button group is built after both check boxes exist, because getJButtonGroup_Protocolo
	 * adds the fields directly and would otherwise find them still null.
	 */
	private JPanel getJPanel_Protocolo() {
		if (jPanel_Protocolo == null) {
			jLabel_Protocolo = new JLabel();
			jLabel_Protocolo.setBounds(new Rectangle(12, 15, 440, 18));
			jLabel_Protocolo.setText("Existe protocolo de cooperação entre os diversos co-promotores?");
			jLabel_Protocolo.setFont(fmeFrame.letra);
			jPanel_Protocolo = new JPanel();
			jPanel_Protocolo.setLayout(null);
			jPanel_Protocolo.setBounds(new Rectangle(15, 285, 640, 50));
			jPanel_Protocolo.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Protocolo.add(jLabel_Protocolo, null);
			jPanel_Protocolo.add(getJCheckBox_Sim(), null);
			jPanel_Protocolo.add(getJCheckBox_Nao(), null);
			getJButtonGroup_Protocolo();
		}
		return jPanel_Protocolo;
	}

	public JCheckBox getJCheckBox_Sim() {
		if (jCheckBox_Sim == null) {
			jCheckBox_Sim = new JCheckBox();
			jCheckBox_Sim.setBounds(new Rectangle(460, 15, 48, 19));
			jCheckBox_Sim.setText("Sim");
			jCheckBox_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sim;
	}

	public JCheckBox getJCheckBox_Nao() {
		if (jCheckBox_Nao == null) {
			jCheckBox_Nao = new JCheckBox();
			jCheckBox_Nao.setBounds(new Rectangle(515, 15, 50, 19));
			jCheckBox_Nao.setText("Não");
			jCheckBox_Nao.setFont(fmeFrame.letra);
		}
		return jCheckBox_Nao;
	}

	/**
	 * Groups Sim, Não and the hidden clear box, so that at most one of the three is selected at a
	 * time.
	 */
	private ButtonGroup getJButtonGroup_Protocolo() {
		if (jButtonGroup_Protocolo == null) {
			jButtonGroup_Protocolo = new ButtonGroup();
			jButtonGroup_Protocolo.add(jCheckBox_Sim);
			jButtonGroup_Protocolo.add(jCheckBox_Nao);
			jButtonGroup_Protocolo.add(jCheckBox_ProtocoloClear);
		}
		return jButtonGroup_Protocolo;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Fundam.setText("Factores que induziram a opção pela modalidade de projecto em co-promoção");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 345, 640, 270));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 35, 609, 220));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * Wraps long lines at word boundaries, so the text only needs the vertical scroll bar of its
	 * scroll pane.
	 */
	public JTextArea getJTextArea_Fundam() {
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5, 5, 5, 5));
		}
		return jTextArea_Fundam;
	}

	/**
	 * Builds a fresh print handler and scales to 1.05 times the 640 pixel list panel width, that
	 * is 672, with a 50 pixel top margin. Header and footers come from the page caption, the frame
	 * title and the promoter name in CBData.Promotor.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05 * jPanel_ListaCoop.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Delegates to the handler made by print_page; if print_page has not run, print_handler is
	 * still null.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Resets both CBData.ListaCoop and CBData.Coop, so data for this page held in either model is
	 * cleared.
	 */
	public void clear_page() {
		CBData.ListaCoop.Clear();
		CBData.Coop.Clear();
	}

	/**
	 * Collects the list check and two CBData.Coop checks into one group titled with the page
	 * caption; each check is passed null.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.ListaCoop.validar(null));
		grp.add_grp(CBData.Coop.validar_2(null));
		grp.add_grp(CBData.Coop.validar_3(null));
		return grp;
	}
}
