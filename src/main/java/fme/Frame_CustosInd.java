/*
 * Builds a fixed-layout Swing page with an editable cost table, a computed total and a second
 * section holding a free-text area, and serves it through Pagina_Base for printing, clearing and
 * validation. Widgets are created lazily by getters, reached from initialize through
 * getJContentPane. Three row buttons pass clicks through small adapter classes to the handler
 * methods here, which act on CBData.CustosInd. Deleting a row and clear_page also rewrite the
 * read-only total field from CBData.CustosInd.getSum("total") and then call
 * CBData.QInv.calc_dados_projecto. print_page creates the CHPrint handler that print forwards to,
 * so print_page must run first; set_params supplies the tag used for caption lookups.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class Frame_CustosInd extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Created anew by each print_page call and used by print, so it stays null until the page has
	 * been printed once.
	 */
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;

	private JLabel jLabel_QREN = null;

	private JPanel jPanel_CustosInd = null;

	private JLabel jLabel_CustosInd = null;

	private JScrollPane jScrollPane_CustosInd = null;

	/**
	 * Stored as JTable_Tip but handed out by getJTable_CustosInd as a plain JTable.
	 */
	private JTable_Tip jTable_CustosInd = null;

	private JButton jButton_CustosIndAdd = null;

	private JButton jButton_CustosIndIns = null;

	private JButton jButton_CustosIndDel = null;

	private JLabel jLabel_Total = null;

	private JFormattedTextField jTextField_Total = null;

	private JLabel jLabel_nota = null;

	private JPanel jPanel_Fundam = null;

	private JLabel jLabel_Fundam = null;

	private JScrollPane jScrollPane_Fundam = null;

	private JTextArea jTextArea_Fundam = null;
	
	/**
	 * Set only by set_params; it is the key passed to fmeFrame.Paginas.getCaption when printing
	 * and validating.
	 */
	String tag = "";

	public Frame_CustosInd() {
		super();
		initialize();
	}
	
	/**
	 * Returns a fixed size; 605 is 10 pixels past the bottom of the text section (325 + 270 =
	 * 595).
	 */
	public Dimension getSize(){
		return new Dimension(630, 605);
	}
	
	/**
	 * Shifts a component up by n pixels and keeps its x, width and height; this depends on the
	 * parents' null layout.
	 */
	void up_component(Component c, int n){
		Rectangle r = c.getBounds();
		r.y = r.y - n;
		c.setBounds(r);		
	}
	
	/**
	 * Lifts both panels by the 30-pixel title row: the table panel moves from y 50 to 20 and the
	 * text panel from 325 to 295. Each further call lifts them another 30.
	 */
	public void tirar_titulo(){
		jLabel_Titulo.setVisible(false);
    	jLabel_QREN.setVisible(false);
    	up_component(jPanel_CustosInd, 30); 
    	up_component(jPanel_Fundam, 30);
	}
	
	public void set_params(String _tag, HashMap params){
		tag = _tag;
	}
	
	private void initialize() {
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// A null layout makes every child keep the absolute bounds set in the getters.
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE,
				Integer.MAX_VALUE));
	}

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
			jContentPane.add(getJPanel_CustosInd(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_CustosInd() {
		if (jPanel_CustosInd == null) {
			jLabel_CustosInd = new JLabel();
			jLabel_CustosInd.setBounds(new Rectangle(12, 10, 415, 18));
			jLabel_CustosInd
					.setText("Imputação de Custos Indirectos ao Projecto");
			jLabel_CustosInd.setFont(fmeFrame.letra_bold);
			// The three row buttons sit 40 pixels apart (x 517, 557, 597), each 30 wide, so the
			// last ends at 627 inside the 640-wide panel. Each one registers an adapter whose
			// mouseClicked calls the matching handler below.
			jButton_CustosIndAdd = new JButton(fmeFrame.novaLinha);
			jButton_CustosIndAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_CustosIndAdd
					.addMouseListener(new Frame_CustosInd_jButton_CustosIndAdd_mouseAdapter(
							this));
			jButton_CustosIndAdd.setToolTipText("Nova Linha");
			jButton_CustosIndAdd.setBounds(new Rectangle(517, 11, 30, 22));
			jButton_CustosIndIns = new JButton(fmeFrame.inserirLinha);
			jButton_CustosIndIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_CustosIndIns
					.addMouseListener(new Frame_CustosInd_jButton_CustosIndIns_mouseAdapter(
							this));
			jButton_CustosIndIns.setToolTipText("Inserir Linha");
			jButton_CustosIndIns.setBounds(new Rectangle(557, 11, 30, 22));
			jButton_CustosIndDel = new JButton(fmeFrame.apagarLinha);
			jButton_CustosIndDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_CustosIndDel
					.addMouseListener(new Frame_CustosInd_jButton_CustosIndDel_mouseAdapter(
							this));
			jButton_CustosIndDel.setToolTipText("Apagar Linha");
			jButton_CustosIndDel.setBounds(new Rectangle(597, 11, 30, 22));
			jLabel_Total = new JLabel();
			// The label and the total field share y 165, just under the scroll pane, which ends at
			// 36 + 125 = 161.
			jLabel_Total.setBounds(new Rectangle(375, 165, 153, 18));
			jLabel_Total.setText("Total dos Custos Indirectos");
			jLabel_Total.setFont(fmeFrame.letra);
			jLabel_nota = new JLabel();
			// The note spans y 195 to 253, inside the 265-high panel.
			jLabel_nota.setBounds(new Rectangle(15, 195, 605, 58));
			jLabel_nota.setFont(fmeFrame.letra);
			jLabel_nota
					.setText("<html><strong>Nota:</strong> Os custos indirectos a imputar a cada beneficiário e a comprovar numa base real em sede de acompanhamento deverão incluir apenas os custos com: Electricidade, Combustíveis, Água, Material de Escritório, Rendas e Alugueres, Comunicação, Seguros (Acidentes de Trabalho e Doenças Profissionais), Conservação e Reparação, Despesas de Higiene e Limpeza, Vigilância e Segurança e Amortizações.</html>");
			jPanel_CustosInd = new JPanel();
			jPanel_CustosInd.setLayout(null);
			jPanel_CustosInd.setBounds(new Rectangle(15, 50, 640, 265));
			jPanel_CustosInd.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CustosInd.add(jLabel_CustosInd, null);
			jPanel_CustosInd.add(jButton_CustosIndAdd, null);
			jPanel_CustosInd.add(jButton_CustosIndIns, null);
			jPanel_CustosInd.add(jButton_CustosIndDel, null);
			jPanel_CustosInd.add(getJScrollPane_CustosInd(), null);
			jPanel_CustosInd.add(jLabel_Total, null);
			jPanel_CustosInd.add(getJTextField_Total(), null);
			jPanel_CustosInd.add(jLabel_nota, null);
		}
		return jPanel_CustosInd;
	}

	/**
	 * Bounds are set before getJTable_CustosInd runs, because that method reads this pane's width;
	 * in the other order the width would still be 0.
	 */
	public JScrollPane getJScrollPane_CustosInd() {
		if (jScrollPane_CustosInd == null) {
			jScrollPane_CustosInd = new JScrollPane();
			jScrollPane_CustosInd.setBounds(new Rectangle(16, 36, 606, 125));
			jScrollPane_CustosInd.setViewportView(getJTable_CustosInd());
			// There is no horizontal scroll bar while the vertical one is always shown, so columns
			// that extend past the pane's width cannot be scrolled to.
			jScrollPane_CustosInd
					.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CustosInd
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_CustosInd.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_CustosInd;
	}

	/**
	 * Needs the scroll pane to exist already. It is reached from getJScrollPane_CustosInd after
	 * setBounds, so the width passed is 606; the 30 is passed to JTable_Tip as it is.
	 */
	public JTable getJTable_CustosInd() {
		if (jTable_CustosInd == null) {
			jTable_CustosInd = new JTable_Tip(30, jScrollPane_CustosInd
					.getWidth());
			jTable_CustosInd.setFont(fmeFrame.letra);
			jTable_CustosInd.setRowHeight(18);
			// Columns keep their set widths instead of stretching to fill the pane, and only one
			// row can be selected at a time.
			jTable_CustosInd.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_CustosInd.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		}
		return jTable_CustosInd;
	}

	/**
	 * Adds a row only; the total field is not refreshed here.
	 */
	void jButton_CustosIndAdd_mouseClicked(MouseEvent e) {
		CBData.CustosInd.on_add_row();
	}

	/**
	 * After the delete, the total is recomputed with getSum("total") over the remaining rows and
	 * shown, and then CBData.QInv.calc_dados_projecto runs.
	 */
	void jButton_CustosIndDel_mouseClicked(MouseEvent e) {
		CBData.CustosInd.on_del_row();
		getJTextField_Total().setText(
				_lib.to_format(CBData.CustosInd.getSum("total")));
		CBData.QInv.calc_dados_projecto();

	}

	/**
	 * Inserts a row; as with adding, the total is left untouched.
	 */
	void jButton_CustosIndIns_mouseClicked(MouseEvent e) {
		CBData.CustosInd.on_ins_row();
	}

	/**
	 * Neither editable nor focusable, so its text changes only through setText calls, such as
	 * those in the delete handler and clear_page.
	 */
	public JFormattedTextField getJTextField_Total() {
		if (jTextField_Total == null) {
			jTextField_Total = new JFormattedTextField();
			jTextField_Total.setEditable(false);
			jTextField_Total.setFocusable(false);
			jTextField_Total.setBounds(new Rectangle(520, 165, 80, 18));
			jTextField_Total.setBorder(BorderFactory
					.createLineBorder(Color.black));
			jTextField_Total.setFont(fmeFrame.letra);
			jTextField_Total.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		return jTextField_Total;
	}

	private JPanel getJPanel_Fundam() {
		if (jPanel_Fundam == null) {
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 616, 18));
			jLabel_Fundam
					.setText("Fundamentação da metodologia de afectação dos custos indirectos ao projecto");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			// Starts at y 325, 10 pixels below the table panel (50 + 265 = 315).
			jPanel_Fundam.setBounds(new Rectangle(15, 325, 640, 270));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("caracteriza_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
		return jPanel_Fundam;
	}

	private JScrollPane getJScrollPane_Fundam() {
		if (jScrollPane_Fundam == null) {
			jScrollPane_Fundam = new JScrollPane();
			// At 220 high from y 35 the pane ends at 255, inside the 270-high panel.
			jScrollPane_Fundam.setBounds(new Rectangle(15, 35, 609, 220));
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam
					.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		return jScrollPane_Fundam;
	}

	/**
	 * Public accessor; lines wrap at word boundaries, so as text grows only a vertical scroll bar
	 * appears.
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
	 * The page is scaled to 1.05 times the table panel width: 1.05 × 640 = 672 after the int cast.
	 */
	public void print_page() {
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int) (1.05*jPanel_CustosInd.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * print_page must have run before this, because it only forwards to the handler that
	 * print_page created.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears both data sets, then refreshes the total from the now-emptied table and calls
	 * calc_dados_projecto, the same follow-up as a row deletion.
	 */
	public void clear_page(){
		CBData.CustosInd.Clear();
		CBData.CustosIndTxt.Clear();
		getJTextField_Total().setText(_lib.to_format(CBData.CustosInd.getSum("total")));
		CBData.QInv.calc_dados_projecto();
    }

    /**
     * Collects the validation results of CBData.CustosInd and CBData.CustosIndTxt, both called
     * with null, under the page caption.
     */
    public CHValid_Grp validar_pg(){
    	CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

    	grp.add_grp(CBData.CustosInd.validar(null));
    	grp.add_grp(CBData.CustosIndTxt.validar(null));

    	return grp;
    }
}
