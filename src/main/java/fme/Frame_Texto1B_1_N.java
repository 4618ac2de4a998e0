/*
 * Hosts a tabbed pane in which each tab wraps a borderless Frame_Texto1B_1 page, and routes
 * printing, clearing and validation to those pages and their records in CBData.ListaCoop. When
 * fmeFrame.contexto is not "toolbar", each action loops over every row of ListaCoop.dados and
 * assumes tab i matches row i. Otherwise it acts only on the selected tab. Selecting a tab moves
 * ListaCoop to that row. The L_SUBDESIGN parameter adds 18 pixels of height per line to both the
 * frame and the tab pane.
 */
package fme;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicInternalFrameUI;

public class Frame_Texto1B_1_N extends JInternalFrame implements Pagina_Base{
	
	private static final long serialVersionUID = 1L;

	CHPrint print_handler;
	private JPanel jContentPane = null;
	String tag = "";
	public JTabbedPane jTabbedPane = null;
	private JPanel jPanel_1 = null;
	private JLabel jLabel_P01 = null;
	private JLabel jLabel_QREN = null;

	/**
	 * Number of extra lines taken from L_SUBDESIGN. It stays 0 until set_params runs, so
	 * everything sized during construction uses 0.
	 */
	private int n_linhas = 0;

	
	/**
	 * This is the default constructor
	 */
	public Frame_Texto1B_1_N() {
		super();
		this.initialize();
	}
	
	
	/**
	 * Height is 730 + 18 per extra line + 35, and width is fixed at 660. For example, 2 lines give
	 * 660x801, and construction with 0 lines gives 660x765.
	 */
	public Dimension getSize(){
		return new Dimension(660, 730 + n_linhas*18 + 35);
    }
	
	
	public String s_titulo = "";
	public String s_design = "";
	public String s_subdesign = "";
	public String s_l_subdesign = "";

    public HashMap s_params;
	
	/**
	 * Call only after construction, because the tab pane already exists here and params must be
	 * non-null. L_SUBDESIGN must be a numeric String or parseInt throws.
	 */
	public void set_params(String _tag, HashMap params){
		tag = _tag;
		s_params = params;
		if (params.get("L_SUBDESIGN") != null){
			n_linhas = Integer.parseInt((String)params.get("L_SUBDESIGN"));
			// The tab pane was sized with n_linhas at 0, so it is grown by the same 18 pixels per
			// line as the frame.
			jTabbedPane.setSize(jTabbedPane.getWidth(), jTabbedPane.getHeight() + n_linhas*18);
			this.setSize(getSize());
			this.setPreferredSize(getSize());
		}
	}
	
	private void initialize() {
        this.setSize(getSize());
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
	private JPanel getJContentPane() {
		// Built once. The title label sits at the left, the logo at the right edge, and the tab
		// pane below them from y=50.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			jLabel_P01 = new JLabel();
			jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
			jLabel_P01.setText("   PROJECTO EM CO-PROMOÇÃO (Caracterização do Beneficiário - cont.)");
			jLabel_P01.setFont(fmeFrame.letra_titulo);
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder());
			jContentPane.add(getJTabbedPane(), null);
			jContentPane.add(jLabel_P01, null);
			jContentPane.add(jLabel_QREN, null);
		}
		return jContentPane;
	}
	
	
	/**
	 * Each tab holds a wrapper panel. nova_pagina places the page at (0,0) sized 680x1400, so
	 * point (100,100) hits the page itself. The tag is copied over before the page prints.
	 */
	public void print_page() {
		if (!fmeFrame.contexto.equals("toolbar")){
			for (int i = 0; i < CBData.ListaCoop.dados.size (); i++) {
				Component p = getJTabbedPane().getComponentAt(i);
				p = p.getComponentAt(100, 100);
				Frame_Texto1B_1 frame = (Frame_Texto1B_1) p;
				frame.tag = this.tag;
				frame.print_page();
			}
			return;
		}

		int i = getJTabbedPane().getSelectedIndex();
		Component p = getJTabbedPane().getComponentAt(i);
		p = p.getComponentAt(100, 100);
		Frame_Texto1B_1 frame = (Frame_Texto1B_1) p;
		frame.tag = this.tag;
		frame.print_page();
	}

	/**
	 * print_handler has to be non-null before printing reaches this method.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	
	/**
	 * Clears only when the tag is "TxtCaract_N". The record in Lista_TxtCaract is chosen by the
	 * same index as the row or tab.
	 */
	public void clear_page(){
		
		if (!fmeFrame.contexto.equals("toolbar")){
			for (int i = 0; i < CBData.ListaCoop.dados.size (); i++){
				if (this.tag.equals("TxtCaract_N"))
					((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtCaract.elementAt(i)).Clear();
			}
			return;
		}
		int i = getJTabbedPane().getSelectedIndex();
		if (this.tag.equals("TxtCaract_N"))
			((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtCaract.elementAt(i)).Clear();
		
	}
	
	/**
	 * Results are grouped under this page's caption. Each non-empty row is labelled by its 1-based
	 * number, so index 2 gives " n.º 3".
	 */
	public CHValid_Grp validar_pg(){
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption(this.tag) );
		String cp;
		
		if (!fmeFrame.contexto.equals("toolbar")){
			for (int i = 0; i < CBData.ListaCoop.dados.size (); i++){
				if (CBData.ListaCoop.isRowEmpty(i)) continue;
				cp = " n.º " + (i + 1);
				if (this.tag.equals("TxtCaract_N"))
					grp.add_grp( ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtCaract.elementAt(i)).validar(null, cp));
				
			}
			return grp;
		}
		

		int i = getJTabbedPane().getSelectedIndex();
		// In toolbar context, an empty selected row yields the empty group.
		if (CBData.ListaCoop.isRowEmpty(i)) return grp;
		cp = " n.º " + (i + 1);			
		if (this.tag.equals("TxtCaract_N"))
			grp.add_grp( ((CBRegisto_Texto1B_1)CBData.ListaCoop.Lista_TxtCaract.elementAt(i)).validar(null, cp));
					
		return grp;
	}
	
	
	
	/**
	 * This method initializes jTabbedPane
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	public JTabbedPane getJTabbedPane() {
		if (jTabbedPane == null) {
			jTabbedPane = new JTabbedPane();
			// At construction n_linhas is 0, so the bounds are 670 wide and 765-50=715 high.
			jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width+10, getSize().height+n_linhas*18-50));
			jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
			jTabbedPane.setFont(fmeFrame.letra);
			jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane.addChangeListener(new ChangeListener() {		// muda de página
				public void stateChanged(ChangeEvent evt) {
					int sel = ((JTabbedPane) evt.getSource()).getSelectedIndex();
					try{
						// Any exception from on_row is ignored, so the tab switch still takes
						// effect.
						CBData.ListaCoop.on_row(sel);
					}catch(Exception e){}
				}
			});
		}
		return jTabbedPane;
	}
	
	
	

	
	/**
	 * Creates one page, strips its title bar, sizes it from this frame's tag and params, wraps it
	 * in a null-layout panel and inserts it at tabIndex. The page is returned for the caller to
	 * fill.
	 */
	public Frame_Texto1B_1 nova_pagina(String tabTitle, int tabIndex) {
		Frame_Texto1B_1 pg = new Frame_Texto1B_1();
		Dimension d = pg.getSize();
		pg.setPreferredSize(d);
		pg.setBounds(new Rectangle(0, 0, 680, 1400));
		// Tirar a barra de topo da página!!!
		BasicInternalFrameUI frameUI = (BasicInternalFrameUI)pg.getUI();
		// Removing the north pane hides the internal frame's title bar. The cast requires a
		// Basic-based UI.
		frameUI.setNorthPane(null);
		pg.setVisible(true);
		// This frame's own set_params must have run first, or s_params is still unset.
		pg.set_params(tag, this.s_params);
		pg.tirar_titulo();
		JPanel jp = new JPanel();
		jp.setLayout(null);
		jp.setBounds(new Rectangle(0, 0, 680, 1400));
		jp.add(pg, null);
		jp.setBorder(BorderFactory.createEmptyBorder());
		jTabbedPane.insertTab(tabTitle, null, jp, null, tabIndex);
		jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
		return pg;

	}


}
