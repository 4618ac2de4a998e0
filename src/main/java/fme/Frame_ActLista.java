/*
 * Shows the activity list page: a title row, a table of activities in a scroll pane with row
 * buttons, and a declaration panel with a checkbox. Row buttons reach handlers here through mouse
 * adapters, and the handlers call CBData.ActLista directly; delete and insert first ask
 * del_ins_ok. print_page builds the CHPrint handler that print then uses, while clear_page and
 * validar_pg act on CBData.ActLista and on the "declaracao" field of CBData.Coop. Controls are
 * built by getters that create each component once and return the same one afterwards.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

public class Frame_ActLista extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	CHPrint print_handler;

	private JPanel jContentPane = null;

	private JLabel jLabel_Titulo = null;
	private JLabel jLabel_QREN = null;

	private JPanel jPanel_ActLista = null;
	private JLabel jLabel_ActLista = null;
	private JScrollPane jScrollPane_ActLista = null;

	private JTableX jTable_ActLista = null;

	private JButton jButton_ActListaCopy = null;
	private JButton jButton_ActListaUp = null;
	private JButton jButton_ActListaAdd = null;
	private JButton jButton_ActListaIns = null;
	private JButton jButton_ActListaDel = null;
	private JPanel jPanel_Declaracao = null;
	private JLabel jLabel_Declaracao = null;
	private JCheckBox jCheckBox_Declaracao = null;
    /**
     * Created when the frame is constructed, unlike the controls built by the getters.
     */
    public JCheckBox jCheckBox_DeclaracaoClear = new JCheckBox();

	String tag = "";

	/**
	 * This is the default constructor
	 */
	public Frame_ActLista()
	{
		super();
		initialize();
	}

	/**
	 * Returns a fixed 630x345 whatever size was passed to setSize, such as the 670x1000 in
	 * initialize.
	 */
	public Dimension getSize()
	{
		return new Dimension(630, 345);
	}

	/**
	 * Subtracts n from the y of c's bounds, so a positive n moves it up; for example, y 50 with n
	 * 30 becomes 20.
	 */
	void up_component(Component c, int n)
	{
		Rectangle r = c.getBounds();
		r.y -= n;
		c.setBounds(r);
	}

	/**
	 * Hides the title and logo and moves the activity panel from y 50 to y 20; the declaration
	 * panel stays at y 285.
	 */
	public void tirar_titulo()
	{
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);

		up_component(jPanel_ActLista, 30);
	}

	public void set_params(String _tag, HashMap params)
	{
		// Only the tag is kept, and it gives the caption used for printing and validation; params
		// is ignored.
		tag = _tag;
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize()
	{
		this.setSize(670, 1000);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		this.getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(2147483647, 2147483647));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane()
	{
		if (jContentPane == null)
		{
			jLabel_Titulo = new JLabel();
			jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_Titulo
					.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_Titulo.setFont(fmeFrame.letra_titulo);
			jLabel_Titulo.setBorder(BorderFactory.createEtchedBorder());

			// The logo sits at x 578, just right of the 555-wide title label, which starts at x 15
			// and ends at x 570.
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new java.awt.Rectangle(578, 5, 76, 35));

			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

			jContentPane.add(jLabel_Titulo, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_ActLista(), null);

			jContentPane.add(getJPanel_Declaracao(), null);
		}
		return jContentPane;
	}

	private JPanel getJPanel_ActLista()
	{
		if (jPanel_ActLista == null)
		{
			jLabel_ActLista = new JLabel();
			jLabel_ActLista.setBounds(new Rectangle(12, 10, 415, 18));
			jLabel_ActLista
					.setText("Identificação das Actividades do Projecto");
			jLabel_ActLista.setFont(fmeFrame.letra_bold);

			jButton_ActListaCopy = new JButton(fmeFrame.copiarLinha);
			jButton_ActListaCopy.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaCopy
					.addMouseListener(new Frame_ActLista_jButton_ActListaCopy_mouseAdapter(
							this));
			jButton_ActListaCopy.setToolTipText("Copiar Linha");
			jButton_ActListaCopy.setBounds(new Rectangle(437, 11, 30, 22));

			jButton_ActListaUp = new JButton(fmeFrame.subirLinha);
			jButton_ActListaUp.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaUp
					.addMouseListener(new Frame_ActLista_jButton_ActListaUp_mouseAdapter(
							this));
			jButton_ActListaUp.setToolTipText("Trocar Linhas");
			jButton_ActListaUp.setBounds(new Rectangle(477, 11, 30, 22));

			jButton_ActListaAdd = new JButton(fmeFrame.novaLinha);
			jButton_ActListaAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaAdd
					.addMouseListener(new Frame_ActLista_jButton_ActListaAdd_mouseAdapter(
							this));
			jButton_ActListaAdd.setToolTipText("Nova Linha");
			jButton_ActListaAdd.setBounds(new Rectangle(517, 11, 30, 22));

			jButton_ActListaIns = new JButton(fmeFrame.inserirLinha);
			jButton_ActListaIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaIns
					.addMouseListener(new Frame_ActLista_jButton_ActListaIns_mouseAdapter(
							this));
			jButton_ActListaIns.setToolTipText("Inserir Linha");
			jButton_ActListaIns.setBounds(new Rectangle(557, 11, 30, 22));

			jButton_ActListaDel = new JButton(fmeFrame.apagarLinha);
			jButton_ActListaDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ActListaDel
					.addMouseListener(new Frame_ActLista_jButton_ActListaDel_mouseAdapter(
							this));
			jButton_ActListaDel.setToolTipText("Apagar Linha");
			jButton_ActListaDel.setBounds(new Rectangle(597, 11, 30, 22));

			jPanel_ActLista = new JPanel();
			jPanel_ActLista.setLayout(null);
			// The panel is 640 wide from x 15; print_page scales its output to 105% of this width.
			jPanel_ActLista.setBounds(new Rectangle(15, 50, 640, 225));
			jPanel_ActLista.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ActLista.add(jLabel_ActLista, null);
			jPanel_ActLista.add(jButton_ActListaAdd, null);
			jPanel_ActLista.add(jButton_ActListaIns, null);
			jPanel_ActLista.add(jButton_ActListaDel, null);
			jPanel_ActLista.add(getJScrollPane_ActLista(), null);
		}
		return jPanel_ActLista;
	}

	public JScrollPane getJScrollPane_ActLista()
	{
		if (jScrollPane_ActLista == null)
		{
			jScrollPane_ActLista = new JScrollPane();
			jScrollPane_ActLista.setBounds(new Rectangle(16, 36, 606, 172));
			jScrollPane_ActLista.setViewportView(getJTable_ActLista());
			jScrollPane_ActLista
					.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ActLista
					.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ActLista.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ActLista;
	}

	public JTable getJTable_ActLista()
	{
		if (jTable_ActLista == null)
		{
			// JTableX receives the scroll pane's width, so the scroll pane must already exist and
			// have its size. getJScrollPane_ActLista sets its bounds before calling this, giving
			// 606, and calling this getter first would fail on the null field.
			jTable_ActLista = new JTableX(60, jScrollPane_ActLista.getWidth());
			jTable_ActLista.setFont(fmeFrame.letra);
			jTable_ActLista.setRowHeight(18);
			jTable_ActLista.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			jTable_ActLista.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
		return jTable_ActLista;
	}

	void jButton_ActListaCopy_mouseClicked(MouseEvent e)
	{
		CBData.ActLista.on_copy_row();
	}

	void jButton_ActListaUp_mouseClicked(MouseEvent e)
	{
		CBData.ActLista.on_up_row();
	}

	void jButton_ActListaAdd_mouseClicked(MouseEvent e)
	{
		CBData.ActLista.on_add_row();
	}

	/**
	 * Delete and insert run only when del_ins_ok accepts the action name "Apagar" or "Inserir";
	 * copy, swap and add run without that check.
	 */
	void jButton_ActListaDel_mouseClicked(MouseEvent e)
	{
		if (CBData.ActLista.del_ins_ok("Apagar"))
			CBData.ActLista.on_del_row();
	}

	void jButton_ActListaIns_mouseClicked(MouseEvent e)
	{
		if (CBData.ActLista.del_ins_ok("Inserir"))
			CBData.ActLista.on_ins_row();
	}

	/**
	 * This method initializes jPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Declaracao()
	{
		if (jPanel_Declaracao == null)
		{
			jLabel_Declaracao = new JLabel();
			// The label starts at x 35, right of the 21-wide checkbox at x 10; the html wrapper
			// lets the long text wrap within the 36-pixel height.
			jLabel_Declaracao.setBounds(new Rectangle(35, 5, 600, 36));
			jLabel_Declaracao
					.setText("<html>Declaro estar em condições de efectuar a verificação e comprovar as condições de elegibilidade das empresas participantes no projecto nos termos do nº 5 do artigo 5º do Regulamento do SIAC.</html>");
			jLabel_Declaracao.setDisplayedMnemonic(KeyEvent.VK_UNDEFINED);
			jLabel_Declaracao
					.setHorizontalAlignment(javax.swing.SwingConstants.LEADING);
			jLabel_Declaracao
					.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
			jLabel_Declaracao
					.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
			jLabel_Declaracao.setFont(fmeFrame.letra);

			jPanel_Declaracao = new JPanel();
			jPanel_Declaracao.setLayout(null);
			jPanel_Declaracao.setBounds(new Rectangle(15, 285, 640, 50));
			jPanel_Declaracao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Declaracao.add(jLabel_Declaracao, null);
			jPanel_Declaracao.add(getJCheckBox_Declaracao(), null);
		}
		return jPanel_Declaracao;
	}

	/**
	 * This method initializes jCheckBox
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Declaracao()
	{
		if (jCheckBox_Declaracao == null)
		{
			jCheckBox_Declaracao = new JCheckBox();
			jCheckBox_Declaracao.setBounds(new Rectangle(10, 5, 21, 25));
		}
		return jCheckBox_Declaracao;
	}

	/**
	 * A new CHPrint is made on every call and kept in print_handler, which print delegates to, so
	 * print_page must run before print. The 640-wide panel gives 640 * 1.05 = 672 for
	 * scaleToWidth. Header and page texts come from the caption of tag, and the footer also uses
	 * fmeFrame.title and the promoter's "nome" value.
	 */
	public void print_page()
	{
		String caption = fmeFrame.Paginas.getCaption(tag);
		print_handler = new CHPrint(this);
		print_handler.start();
		
		print_handler.scaleToWidth((int) (1.05 * jPanel_ActLista.getWidth()));
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Outside the toolbar context the whole activity list is cleared; in every context the
	 * "declaracao" field is cleared.
	 */
	public void clear_page()
	{

		if (!fmeFrame.contexto.equals("toolbar")) CBData.ActLista.Clear();

		CBData.Coop.getByName("declaracao").clear();
	}

	/**
	 * Messages for the activity list come before those from validar_1 on CBData.Coop, both grouped
	 * under the page caption.
	 */
	public CHValid_Grp validar_pg()
	{
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.ActLista.validar(null));

		grp.add_grp(CBData.Coop.validar_1(null));

		return grp;
	}

} // @jve:decl-index=0:visual-constraint="10,10"
