/*
 * Builds a fixed-layout internal page holding one investment table, add, insert and delete row
 * buttons, and a footnote label. Row edits go through the shared CBData.QInv model, and deleting
 * or clearing also reruns calc_dados_projecto on that model. Printing switches to landscape and
 * widens the printed area by however far the table extends past its scroll pane. print_page must
 * run before print, because it creates the handler that print uses.
 */
package fme;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class Frame_QInv extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_QInv = null;

	private JLabel jLabel_QInv = null;

	private JScrollPane jScrollPane_QInv = null;

	private JTable_Tip jTable_QInv = null;

	private JButton jButton_QInvAdd = null;

	private JButton jButton_QInvIns = null;

	private JButton jButton_QInvDel = null;

	private JLabel jLabel_nota = null;

	String tag = "";

	public Frame_QInv() {
		super();
		initialize();
	}

	/**
	 * Reports 660 by 500, enough for the panel that ends at y 50 + 440 = 490, instead of the 2000
	 * by 1000 set in initialize.
	 */
	public Dimension getSize() {
		return new Dimension(660, 500);
	}

	public void set_params(String _tag, HashMap params) {
		tag = _tag;
	}

	private void initialize() {
		this.setSize(2000, 1000);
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
			jLabel_Titulo.setText("   QUADRO DE INVESTIMENTOS");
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
			jContentPane.add(getJPanel_QInv(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_QInv() {
		if (jPanel_QInv == null) {
			jLabel_QInv = new JLabel();
			jLabel_QInv.setBounds(new Rectangle(12, 10, 478, 18));
			jLabel_QInv.setText("Quadro de Investimentos");
			jLabel_QInv.setFont(fmeFrame.letra_bold);
			jButton_QInvAdd = new JButton(fmeFrame.novaLinha);
			jButton_QInvAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvAdd.addMouseListener(new Frame_QInv_jButton_QInvAdd_mouseAdapter(this));
			jButton_QInvAdd.setToolTipText("Nova Linha");
			jButton_QInvAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_QInvIns = new JButton(fmeFrame.inserirLinha);
			jButton_QInvIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvIns.addMouseListener(new Frame_QInv_jButton_QInvIns_mouseAdapter(this));
			jButton_QInvIns.setToolTipText("Inserir Linha");
			jButton_QInvIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_QInvDel = new JButton(fmeFrame.apagarLinha);
			jButton_QInvDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_QInvDel.addMouseListener(new Frame_QInv_jButton_QInvDel_mouseAdapter(this));
			jButton_QInvDel.setToolTipText("Apagar Linha");
			jButton_QInvDel.setBounds(new Rectangle(597, 11, 30, 22));
			// The footnote sits at y 385, just below the scroll pane, which ends at 36 + 340 =
			// 376.
			jLabel_nota = new JLabel();
			jLabel_nota.setBounds(new Rectangle(12, 385, 616, 48));
			jLabel_nota.setFont(fmeFrame.letra_pequena);
			jLabel_nota.setText("<html>a) Valores em euros.<br>"
					+ "b) Percentagem do investimento imputável às empresas destinatárias.<br>"
					+ "c) Percentagem do investimento imputável a pequenas empresas.</html>");
			jPanel_QInv = new JPanel();
			jPanel_QInv.setLayout(null);
			jPanel_QInv.setBounds(new Rectangle(15, 50, 640, 440));
			jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());
			jPanel_QInv.add(jLabel_QInv, null);
			jPanel_QInv.add(jButton_QInvAdd, null);
			jPanel_QInv.add(jButton_QInvIns, null);
			jPanel_QInv.add(jButton_QInvDel, null);
			jPanel_QInv.add(getJScrollPane_QInv(), null);
			jPanel_QInv.add(jLabel_nota, null);
		}
		return jPanel_QInv;
	}

	/**
	 * Both scroll bars always show, because the table does not auto resize and can be wider than
	 * the 620 pixel viewport.
	 */
	public JScrollPane getJScrollPane_QInv() {
		if (jScrollPane_QInv == null) {
			jScrollPane_QInv = new JScrollPane();
			jScrollPane_QInv.setBounds(new Rectangle(10, 36, 620, 340));
			jScrollPane_QInv.setViewportView(getJTable_QInv());
			jScrollPane_QInv.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_QInv;
	}

	/**
	 * Reads the scroll pane width, which is 620 once getJScrollPane_QInv has set its bounds, so
	 * this must be called after the scroll pane is created.
	 */
	public JTable getJTable_QInv() {
		if (jTable_QInv == null) {
			jTable_QInv = new JTable_Tip(60, jScrollPane_QInv.getWidth());
			jTable_QInv.setFont(fmeFrame.letra);
			jTable_QInv.setRowHeight(18);
			jTable_QInv.setName("QInv_Tabela");
			jTable_QInv.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_QInv.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_QInv;
	}

	void jButton_QInvAdd_mouseClicked(MouseEvent e) {
		CBData.QInv.on_add_row();
	}

	/**
	 * Inserts straight away, with no approval step before on_ins_row.
	 */
	void jButton_QInvIns_mouseClicked(MouseEvent e) {
		CBData.QInv.on_ins_row();
	}

	/**
	 * Recalculates the project data only when on_del_row reports true.
	 */
	void jButton_QInvDel_mouseClicked(MouseEvent e) {
		if (CBData.QInv.on_del_row()) CBData.QInv.calc_dados_projecto();
	}

	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.setOrientation(PageFormat.LANDSCAPE);
		// dx_expand is the part of the table that lies to the right of the viewport. For example,
		// a 900 pixel table in the 620 pixel scroll pane gives 280, so w = 640 + 280 = 920 and the
		// page is scaled to 966 pixels.
		print_handler.dx_expand = jTable_QInv.getWidth() - jScrollPane_QInv.getWidth();
		int w = jPanel_QInv.getWidth() + print_handler.dx_expand;
		print_handler.scaleToWidth((int) (1.05 * w));
		print_handler.margem_x = 10;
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

	/**
	 * calc_dados_projecto runs after the clear, so the model data it computes is redone over the
	 * cleared table.
	 */
	public void clear_page() {
		CBData.QInv.Clear();
		CBData.QInv.calc_dados_projecto();
	}

	/**
	 * Only the CBData.QInv check feeds this group, which is titled with the caption found from
	 * tag.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		grp.add_grp(CBData.QInv.validar(null));
		return grp;
	}
}
