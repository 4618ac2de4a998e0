/*
 * Builds one fixed-size Swing page of indicator inputs. It holds a general indicator table, six
 * tables for project types A to F, a list of other indicators with new, insert and delete row
 * buttons, and a wrapping text area for observations. Every widget sits at absolute pixel bounds
 * under a null layout and is built lazily by a getter that caches it in a field. Building the
 * content pane pulls in all four panels, so the whole tree exists once the constructor returns.
 * The row buttons, clearing and validation work on static CBData objects, not on the widgets.
 * Printing goes through a CHPrint that print_page creates and print then uses.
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
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;

/**
 * Serves as a page through Pagina_Base, which supplies print_page, print, clear_page and
 * validar_pg below.
 */
public class Frame_Indic extends JInternalFrame implements Pagina_Base{


	private static final long 	serialVersionUID = 1L;

	/**
	 * Only print_page assigns this, a fresh handler on each call, and print reads it, so
	 * print_page has to run before any print call.
	 */
	CHPrint						print_handler;

	private JPanel 				jContentPane 				= null;

	private JLabel 				jLabel_P09 					= null;

	private JLabel 				jLabel_QREN 				= null;

	private JPanel 				jPanel_IndicTip 			= null;
	private JLabel 				jLabel_IndicTip 			= null;

	private JLabel 				jLabel_IndicTipA			= null;
	private JScrollPane 		jScrollPane_IndicTipA	 	= null;
	private JTable_Tip3 		jTable_IndicTipA 			= null;

	private JLabel 				jLabel_IndicTipB 			= null;
	private JScrollPane 		jScrollPane_IndicTipB 		= null;
	private JTable_Tip3 		jTable_IndicTipB 			= null;

	private JLabel 				jLabel_IndicTipC 			= null;
	private JScrollPane 		jScrollPane_IndicTipC 		= null;
	private JTable_Tip3 		jTable_IndicTipC 			= null;

	private JLabel 				jLabel_IndicTipD 			= null;
	private JScrollPane 		jScrollPane_IndicTipD 		= null;
	private JTable_Tip3 		jTable_IndicTipD 			= null;

	private JLabel 				jLabel_IndicTipE 			= null;
	private JScrollPane 		jScrollPane_IndicTipE 		= null;
	private JTable_Tip3 		jTable_IndicTipE 			= null;

	private JLabel 				jLabel_IndicTipF 			= null;
	private JScrollPane 		jScrollPane_IndicTipF 		= null;
	private JTable_Tip3 		jTable_IndicTipF 			= null;

	private JPanel 				jPanel_IndicGerais 			= null;
	private JLabel 				jLabel_IndicGerais 			= null;
	private JScrollPane 		jScrollPane_IndicGerais 	= null;
	/**
	 * Declared as JTable_Tip3 like the six type tables, though its getter hands it out as a plain
	 * JTable.
	 */
	private JTable_Tip3 				jTable_IndicGerais 			= null;

	private JPanel 				jPanel_OutrosIndic 			= null;
	private JLabel 				jLabel_OutrosIndic 			= null;
	private JButton 			jButton_OutrosIndicAdd 		= null;
	private JButton 			jButton_OutrosIndicIns 		= null;
	private JButton 			jButton_OutrosIndicDel 		= null;
	private JScrollPane 		jScrollPane_OutrosIndic 	= null;
	/**
	 * The only table built as JTable_Tip, and the only one whose row count the add, insert and
	 * delete buttons change.
	 */
	private JTable_Tip 			jTable_OutrosIndic 			= null;

	private JPanel 				jPanel_Fundam 				= null;
	private JLabel 				jLabel_Fundam 				= null;
	private JScrollPane 		jScrollPane_Fundam 			= null;
	private JTextArea 			jTextArea_Fundam 			= null;

	/**
	 * Page key passed to fmeFrame.Paginas.getCaption by print_page and validar_pg; stays "" until
	 * set_params runs.
	 */
	String 						tag							= "";
	HashMap 					hs;
	
	
	
	
	
	
	
	public Frame_Indic(){

		super();
		initialize();
	}

	/**
	 * Reports a fixed 660 by 1310 whatever the real bounds are. The last panel ends at y 1110 +
	 * 190 = 1300, so this covers the content plus a 10-pixel margin below it, even though
	 * initialize sets 1400.
	 */
	public Dimension getSize(){

		return new Dimension(660,1310);
	}

	// Moves the component up by n pixels
	void up_component(Component c, int n){

		// getBounds hands back a new Rectangle, so the shifted copy must be passed to setBounds
		// for the move to take effect. A positive n moves the component up and a negative n moves
		// it down: y 190 with n 40 becomes 150.
		Rectangle r = c.getBounds();
		
		r.y = r.y-n;
		
		c.setBounds(r);
	}

	/**
	 * Stores the page key and map as given; neither argument is checked for null here.
	 */
	public void set_params(String _tag, HashMap _hs ) {
		
		tag = _tag;
		hs = _hs;
	}

	/**
	 * Runs once from the constructor; the size set here is the frame's real size, separate from
	 * the fixed value getSize reports.
	 */
	private void initialize() {
		
		this.setSize(660,1400);
		// getJContentPane builds every panel, table and button, so all the getters below return
		// cached widgets from here on.
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		getContentPane().setLayout(null);
		this.setDebugGraphicsOptions(0);
		this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
	}

	/**
	 * Lays the sections out top to bottom at x 15 with 10-pixel gaps. The general panel runs from
	 * y 50 to 180, the type panel from 190 to 940, the other-indicators panel from 950 to 1100 and
	 * the observations panel from 1110 to 1300. Changing one panel's height means shifting every
	 * panel below it by hand.
	 */
	private JPanel getJContentPane() {
		
		if (jContentPane == null) {
			
			jLabel_QREN							= new JLabel();
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			// The logo starts at x 578, just right of the title label, which ends at 15 + 555 =
			// 570.
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

			jLabel_P09 							= new JLabel();
			jLabel_P09.setBounds(new Rectangle(15, 10, 555, 30));
			jLabel_P09.setText("   INDICADORES");
			jLabel_P09.setFont(fmeFrame.letra_titulo);
			jLabel_P09.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane 						= new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
			jContentPane.add(jLabel_P09, null);
			jContentPane.add(jLabel_QREN, null);
			jContentPane.add(getJPanel_IndicGerais(), null);
			jContentPane.add(getJPanel_IndicTip(), null);
			jContentPane.add(getJPanel_OutrosIndic(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}
		
		return jContentPane;
	}

	private JPanel getJPanel_IndicGerais() {
		
		if (jPanel_IndicGerais == null) {
			
			jLabel_IndicGerais 						= new JLabel();
			jLabel_IndicGerais.setBounds(new Rectangle(12, 10, 287, 18));
			jLabel_IndicGerais.setText("Indicadores Gerais");
			jLabel_IndicGerais.setFont(fmeFrame.letra_bold);
			
			jPanel_IndicGerais 					= new JPanel();
			jPanel_IndicGerais.setLayout(null);
			// Its width of 640 is the base that print_page scales to for the printed page width.
			jPanel_IndicGerais.setBounds(new Rectangle(15, 50, 640, 130));
			jPanel_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IndicGerais.add(jLabel_IndicGerais, null);
			jPanel_IndicGerais.add(getJScrollPane_IndicGerais(), null);
		}
		
		return jPanel_IndicGerais;
	}

	public JScrollPane getJScrollPane_IndicGerais(){
		
		if (jScrollPane_IndicGerais == null) {
			
			jScrollPane_IndicGerais = new JScrollPane();
			// With both scroll bar policies set to NEVER, rows that do not fit in the 82-pixel
			// viewport cannot be scrolled into view. The pane height has to match the number of
			// rows the table shows.
			jScrollPane_IndicGerais.setBounds(new Rectangle(10, 34, 619, 82));
			jScrollPane_IndicGerais.setViewportView(getJTable_IndicGerais());
			jScrollPane_IndicGerais.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicGerais.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicGerais.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicGerais;
	}

	public JTable getJTable_IndicGerais() {
		
		if (jTable_IndicGerais == null) {
			
			// The constructor argument is passed through as given. The component name carries the
			// IndicPO tag, the same tag as the CBData object this page clears and validates first.
			jTable_IndicGerais = new JTable_Tip3(25);
			jTable_IndicGerais.setRowHeight(18);
			jTable_IndicGerais.setName("IndicPO_Tabela");
			jTable_IndicGerais.setFont(fmeFrame.letra);
			jTable_IndicGerais.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicGerais;
	}

	/**
	 * Each type label sits 22 pixels above its scroll pane, and sections are normally 120 pixels
	 * apart. A is at label y 35 with its pane at 57, and B at 155 and 177. Pane C is 100 high
	 * instead of 82, 18 pixels or one row more, so D starts later at 413 and 435. F's pane is only
	 * 64 high and ends at 675 + 64 = 739, inside the panel's 750.
	 */
	private JPanel getJPanel_IndicTip(){
		
		if (jPanel_IndicTip == null) {
			
			jLabel_IndicTip 						= new JLabel();
			jLabel_IndicTip.setBounds(new Rectangle(12, 10, 287, 18));
			jLabel_IndicTip.setText("Indicadores por tipologia de projecto");
			jLabel_IndicTip.setFont(fmeFrame.letra_bold);

			jLabel_IndicTipA						= new JLabel();
			jLabel_IndicTipA.setBounds(new Rectangle(12, 35, 480, 18));
			jLabel_IndicTipA.setText("A. Actividades de promoção, divulgação e imagem internacionais");
			jLabel_IndicTipA.setFont(fmeFrame.letra);

			jLabel_IndicTipB						= new JLabel();
			jLabel_IndicTipB.setBounds(new Rectangle(12, 155, 480, 18));
			jLabel_IndicTipB.setText("B. Informação, observação e vigilância prospectiva e estratégica");
			jLabel_IndicTipB.setFont(fmeFrame.letra);

			jLabel_IndicTipC						= new JLabel();
			jLabel_IndicTipC.setBounds(new Rectangle(12, 275, 480, 18));
			jLabel_IndicTipC.setText("C. Criação e dinamização de redes de suporte às empresas empreendedoras");
			jLabel_IndicTipC.setFont(fmeFrame.letra);

			jLabel_IndicTipD						= new JLabel();
			jLabel_IndicTipD.setBounds(new Rectangle(12, 413, 480, 18));
			jLabel_IndicTipD.setText("D. Sensibilização para factores críticos da competitividade e para o espírito empresarial");
			jLabel_IndicTipD.setFont(fmeFrame.letra);

			jLabel_IndicTipE						= new JLabel();
			jLabel_IndicTipE.setBounds(new Rectangle(12, 533, 480, 18));
			jLabel_IndicTipE.setText("E. Estudos de novos mercados, tecnologias e oportunidades de inovação");
			jLabel_IndicTipE.setFont(fmeFrame.letra);

			jLabel_IndicTipF						= new JLabel();
			jLabel_IndicTipF.setBounds(new Rectangle(12, 653, 480, 18));
			jLabel_IndicTipF.setText("F. Actividades de animação, coordenação e gestão da parceria no âmbito de EEC");
			jLabel_IndicTipF.setFont(fmeFrame.letra);

			jPanel_IndicTip 					= new JPanel();
			jPanel_IndicTip.setLayout(null);
			jPanel_IndicTip.setBounds(new Rectangle(15, 190, 640, 750));
			jPanel_IndicTip.setBorder(BorderFactory.createEtchedBorder());
			jPanel_IndicTip.add(jLabel_IndicTip, null);
			jPanel_IndicTip.add(jLabel_IndicTipA, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipA(), null);
			jPanel_IndicTip.add(jLabel_IndicTipB, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipB(), null);
			jPanel_IndicTip.add(jLabel_IndicTipC, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipC(), null);
			jPanel_IndicTip.add(jLabel_IndicTipD, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipD(), null);
			jPanel_IndicTip.add(jLabel_IndicTipE, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipE(), null);
			jPanel_IndicTip.add(jLabel_IndicTipF, null);
			jPanel_IndicTip.add(getJScrollPane_IndicTipF(), null);
		}
		
		return jPanel_IndicTip;
	}

	public JScrollPane getJScrollPane_IndicTipA(){
		
		if (jScrollPane_IndicTipA == null) {
			
			jScrollPane_IndicTipA 					= new JScrollPane();
			// Sits 22 pixels below label A, at 35 + 22 = 57, inside the type panel's own
			// coordinates.
			jScrollPane_IndicTipA.setBounds(new Rectangle(10, 57, 619, 82));
			jScrollPane_IndicTipA.setViewportView(getJTable_IndicTipA());
			jScrollPane_IndicTipA.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipA.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipA.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipA;
	}

	public JTable getJTable_IndicTipA(){
		
		if (jTable_IndicTipA == null) {
			
			jTable_IndicTipA = new JTable_Tip3(25);
			jTable_IndicTipA.setRowHeight(18);
			jTable_IndicTipA.setName("IndicTipA_Tabela");
			jTable_IndicTipA.setFont(fmeFrame.letra);
			jTable_IndicTipA.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipA;
	}

	public JScrollPane getJScrollPane_IndicTipB(){
		
		if (jScrollPane_IndicTipB == null) {
			
			jScrollPane_IndicTipB 					= new JScrollPane();
			// Same 82-pixel height as A, placed 120 pixels lower to follow label B at 155.
			jScrollPane_IndicTipB.setBounds(new Rectangle(10, 177, 619, 82));
			jScrollPane_IndicTipB.setViewportView(getJTable_IndicTipB());
			jScrollPane_IndicTipB.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipB.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipB.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipB;
	}

	public JTable getJTable_IndicTipB(){
		
		if (jTable_IndicTipB == null) {
			
			jTable_IndicTipB = new JTable_Tip3(25);
			jTable_IndicTipB.setRowHeight(18);
			jTable_IndicTipB.setName("IndicTipB_Tabela");
			jTable_IndicTipB.setFont(fmeFrame.letra);
			jTable_IndicTipB.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipB;
	}

	public JScrollPane getJScrollPane_IndicTipC(){
		
		if (jScrollPane_IndicTipC == null) {
			
			jScrollPane_IndicTipC 					= new JScrollPane();
			// Taller than its siblings, 100 against 82, which pushes sections D, E and F down.
			jScrollPane_IndicTipC.setBounds(new Rectangle(10, 297, 619, 100));
			jScrollPane_IndicTipC.setViewportView(getJTable_IndicTipC());
			jScrollPane_IndicTipC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipC.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipC;
	}

	public JTable getJTable_IndicTipC(){
		
		if (jTable_IndicTipC == null) {
			
			jTable_IndicTipC = new JTable_Tip3(25);
			jTable_IndicTipC.setRowHeight(18);
			jTable_IndicTipC.setName("IndicTipC_Tabela");
			jTable_IndicTipC.setFont(fmeFrame.letra);
			jTable_IndicTipC.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipC;
	}

	public JScrollPane getJScrollPane_IndicTipD(){
		
		if (jScrollPane_IndicTipD == null) {
			jScrollPane_IndicTipD = new JScrollPane();
			// Starts at 435, which is label D's 413 plus the 22-pixel offset that every type
			// section uses.
			jScrollPane_IndicTipD.setBounds(new Rectangle(10, 435, 619, 82));
			jScrollPane_IndicTipD.setViewportView(getJTable_IndicTipD());
			jScrollPane_IndicTipD.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipD.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipD.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipD;
	}

	public JTable getJTable_IndicTipD(){
		
		if (jTable_IndicTipD == null) {
			
			jTable_IndicTipD = new JTable_Tip3(25);
			jTable_IndicTipD.setRowHeight(18);
			jTable_IndicTipD.setName("IndicTipD_Tabela");
			jTable_IndicTipD.setFont(fmeFrame.letra);
			jTable_IndicTipD.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipD;
	}

	public JScrollPane getJScrollPane_IndicTipE(){
		
		if (jScrollPane_IndicTipE == null) {
			
			jScrollPane_IndicTipE 					= new JScrollPane();
			// Placed 120 pixels below D, since D's pane is back at the usual 82-pixel height.
			jScrollPane_IndicTipE.setBounds(new Rectangle(10, 555, 619, 82));
			jScrollPane_IndicTipE.setViewportView(getJTable_IndicTipE());
			jScrollPane_IndicTipE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipE.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipE;
	}

	public JTable getJTable_IndicTipE(){
		
		if (jTable_IndicTipE == null) {
			
			jTable_IndicTipE = new JTable_Tip3(25);
			jTable_IndicTipE.setRowHeight(18);
			jTable_IndicTipE.setName("IndicTipE_Tabela");
			jTable_IndicTipE.setFont(fmeFrame.letra);
			jTable_IndicTipE.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipE;
	}

	public JScrollPane getJScrollPane_IndicTipF(){
		
		if (jScrollPane_IndicTipF == null) {
			
			jScrollPane_IndicTipF 					= new JScrollPane();
			// The shortest table pane, 64 pixels, kept inside the 750-pixel height of the type
			// panel.
			jScrollPane_IndicTipF.setBounds(new Rectangle(10, 675, 619, 64));
			jScrollPane_IndicTipF.setViewportView(getJTable_IndicTipF());
			jScrollPane_IndicTipF.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipF.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_IndicTipF.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_IndicTipF;
	}

	public JTable getJTable_IndicTipF(){
		
		if (jTable_IndicTipF == null) {
			
			jTable_IndicTipF = new JTable_Tip3(25);
			jTable_IndicTipF.setRowHeight(18);
			jTable_IndicTipF.setName("IndicTipF_Tabela");
			jTable_IndicTipF.setFont(fmeFrame.letra);
			jTable_IndicTipF.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_IndicTipF;
	}

	private JPanel getJPanel_OutrosIndic(){
		
		if (jPanel_OutrosIndic == null) {
			
			// Each adapter gets this frame and forwards mouse clicks to the matching
			// package-private handler further down. Being mouse listeners, they react to mouse
			// clicks and not to keyboard activation of the buttons.
			jButton_OutrosIndicAdd					= new JButton(fmeFrame.novaLinha);
			// The three 30-pixel buttons sit 10 pixels apart at x 517, 557 and 597, ending at 627,
			// inside the 640-wide panel.
			jButton_OutrosIndicAdd.setBounds(new Rectangle(517, 10, 30, 22));
			jButton_OutrosIndicAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicAdd.setToolTipText("Nova Linha");
			jButton_OutrosIndicAdd.addMouseListener(new Frame_Indic_jButton_OutrosIndicAdd_mouseAdapter(this));

			jButton_OutrosIndicIns					= new JButton(fmeFrame.inserirLinha);
			jButton_OutrosIndicIns.setBounds(new Rectangle(557, 10, 30, 22));
			jButton_OutrosIndicIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicIns.setToolTipText("Inserir Linha");
			jButton_OutrosIndicIns.addMouseListener(new Frame_Indic_jButton_OutrosIndicIns_mouseAdapter(this));

			jButton_OutrosIndicDel					= new JButton(fmeFrame.apagarLinha);
			jButton_OutrosIndicDel.setBounds(new Rectangle(597, 10, 30, 22));
			jButton_OutrosIndicDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_OutrosIndicDel.setToolTipText("Apagar Linha");
			jButton_OutrosIndicDel.addMouseListener(new Frame_Indic_jButton_OutrosIndicDel_mouseAdapter(this));

			
			jLabel_OutrosIndic 						= new JLabel();
			jLabel_OutrosIndic.setFont(fmeFrame.letra_bold);
			jLabel_OutrosIndic.setText("Indicadores relevantes na perspectiva do beneficiário/projecto");
			jLabel_OutrosIndic.setBounds(new Rectangle(12, 10, 402, 18));
			
			jPanel_OutrosIndic 						= new JPanel();
			jPanel_OutrosIndic.setLayout(null);
			// Moving this panel also means moving the observations panel below it, which starts 10
			// pixels after this one ends (950 + 150 + 10 = 1110).
			jPanel_OutrosIndic.setBounds(new Rectangle(15, 950, 640, 150));
			jPanel_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
			jPanel_OutrosIndic.add(jLabel_OutrosIndic, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicAdd, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicDel, null);
			jPanel_OutrosIndic.add(jButton_OutrosIndicIns, null);
			jPanel_OutrosIndic.add(getJScrollPane_OutrosIndic(), null);
		}
		
		return jPanel_OutrosIndic;
	}

	public JScrollPane getJScrollPane_OutrosIndic(){
		
		if (jScrollPane_OutrosIndic == null) {
			
			jScrollPane_OutrosIndic 				= new JScrollPane();
			jScrollPane_OutrosIndic.setBounds(new Rectangle(10, 34, 619, 106));
			jScrollPane_OutrosIndic.setViewportView(getJTable_OutrosIndic());
			jScrollPane_OutrosIndic.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			// This is the only table pane that always shows a vertical bar, because rows added
			// with the buttons can outgrow its 106-pixel height.
			jScrollPane_OutrosIndic.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_OutrosIndic.setBorder(BorderFactory.createEtchedBorder());
		}
		
		return jScrollPane_OutrosIndic;
	}

	public JTable getJTable_OutrosIndic(){
		
		if (jTable_OutrosIndic == null) {
			
			// Unlike the other tables it gets no component name, and its constructor argument
			// differs (30 instead of 25).
			jTable_OutrosIndic = new JTable_Tip(30);
			jTable_OutrosIndic.setRowHeight(18);
			jTable_OutrosIndic.setFont(fmeFrame.letra);
			jTable_OutrosIndic.setAutoResizeMode(JTable.AUTO_RESIZE_OFF );
		}
		
		return jTable_OutrosIndic;
	}

	private JPanel getJPanel_Fundam() {
		
		if (jPanel_Fundam == null) {
			
			jLabel_Fundam 	= new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(12, 10, 446, 18));
			jLabel_Fundam.setText("Observações - Pressupostos, Fontes de informação e bases de cálculo");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);
			
			jPanel_Fundam 	= new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 1110, 640, 190));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Fundam.setName("cond_eleg_texto");
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}
			
		return jPanel_Fundam;
	}

	public JScrollPane getJScrollPane_Fundam(){
		
		if (jScrollPane_Fundam == null) {
			
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 140));
			// This preferred size has no effect on layout, since the parent panel's null layout
			// uses the explicit bounds set just above.
			jScrollPane_Fundam.setPreferredSize(new Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));
			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}
		
		return jScrollPane_Fundam;
	}

	public JTextArea getJTextArea_Fundam() {
		
		if (jTextArea_Fundam == null) {
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont(fmeFrame.letra);
			// Word wrapping keeps lines within the 606-pixel pane, so only the vertical scroll bar
			// ever appears, and only when needed.
			jTextArea_Fundam.setLineWrap(true);
			jTextArea_Fundam.setWrapStyleWord(true);
			jTextArea_Fundam.setMargin(new Insets(5,5,5,5));
		}
			
		return jTextArea_Fundam;
	}

	/**
	 * Changes the row list through CBData.OutrosIndic rather than through the table, so the table
	 * only sees the change through whatever links it to that data. The event argument is ignored.
	 */
	void jButton_OutrosIndicAdd_mouseClicked(MouseEvent e) {

		CBData.OutrosIndic.on_add_row();
	}

	/**
	 * Delete works on the shared OutrosIndic data object; which row goes is decided there, not
	 * here.
	 */
	void jButton_OutrosIndicDel_mouseClicked(MouseEvent e) {

		CBData.OutrosIndic.on_del_row();
	}

	/**
	 * Insert, unlike add, is handled by on_ins_row; the choice of position is left to
	 * CBData.OutrosIndic.
	 */
	void jButton_OutrosIndicIns_mouseClicked(MouseEvent e) {

		CBData.OutrosIndic.on_ins_row();
	}

	
	
	/**
	 * Builds a new handler on each call and starts it before setting its fields, then prints. The
	 * page width scales to 1.15 × 640 = 736 pixels after the int cast. Header and page footer come
	 * from _lib applied to this page's caption. The promoter footer is the value of the "nome"
	 * field in CBData.Promotor.
	 */
	public void print_page() {

		String caption = fmeFrame.Paginas.getCaption(tag);
		
		print_handler = new CHPrint(this);
		print_handler.start();
		print_handler.scaleToWidth((int)(1.15 * jPanel_IndicGerais.getWidth()));
		print_handler.margem_y = 30;
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		print_handler.print_page();
	}

	/**
	 * Matches the java.awt.print.Printable signature and hands each page request to the handler
	 * stored by the latest print_page call.
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex){

		return print_handler.print(g, pf, pageIndex);
	}

	/**
	 * Clears the nine data objects behind this page: general, types A to F, other indicators and
	 * the observation text. It changes no widget directly.
	 */
	public void clear_page() {
		
		CBData.IndicPO.Clear();
		CBData.IndicTipA.Clear();
		CBData.IndicTipB.Clear();
		CBData.IndicTipC.Clear();
		CBData.IndicTipD.Clear();
		CBData.IndicTipE.Clear();
		CBData.IndicTipF.Clear();
		CBData.OutrosIndic.Clear();
		CBData.IndicTxt.Clear();
	}

	/**
	 * Collects the results of the same nine data objects, in the same order as clear_page, into
	 * one group captioned by this page's caption. Each validar call receives null.
	 */
	public CHValid_Grp validar_pg() {
		
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));

		grp.add_grp(CBData.IndicPO.validar(null));
		grp.add_grp(CBData.IndicTipA.validar(null));
		grp.add_grp(CBData.IndicTipB.validar(null));
		grp.add_grp(CBData.IndicTipC.validar(null));
		grp.add_grp(CBData.IndicTipD.validar(null));
		grp.add_grp(CBData.IndicTipE.validar(null));
		grp.add_grp(CBData.IndicTipF.validar(null));
		grp.add_grp(CBData.OutrosIndic.validar(null));
		grp.add_grp(CBData.IndicTxt.validar(null));
		return grp;
	}
	
}
