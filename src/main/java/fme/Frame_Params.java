/*
 * Builds a Swing page with absolutely placed header labels, pre-filled yes/no check boxes, a
 * strategy combo box, a year field and a justification text area. Most of the values it shows come
 * from CParseConfig.hconfig while the page is built. The constructor calls initialize, which
 * starts a chain of lazy getters. Each getter creates its component once, caches it in a field and
 * returns that same instance on later calls. print_page configures a CHPrint handler that print
 * then delegates to. clear_page resets the shared CBData.Params, and validar_pg collects that
 * object's checks under the caption found through the tag given to set_params.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

/**
 * Every panel built here uses a null layout with fixed Rectangle bounds, so moving or resizing one
 * control means editing its coordinates and checking its neighbours by hand.
 */
public class Frame_Params extends JInternalFrame implements Pagina_Base
{
	private static final long serialVersionUID = 1L;
	/**
	 * Only print_page assigns this field, and each call replaces it with a new handler, so print
	 * works only after print_page has run.
	 */
	CHPrint print_handler;
	private JPanel jContentPane = null;

	private JLabel jLabel_Params = null;
	private JPanel jPanel_Inicio = null;
	private JLabel jLabel_QREN = null;
	private JLabel jLabel_UE = null;
	private JLabel jLabel_Fase = null;
	private JLabel jLabel_Aviso = null;
	private JLabel jLabel_Sistema = null;
	private JLabel jLabel_Modalidade = null;
	
	private JPanel jPanel_Params = null;
	
	private JTable_Tip jTable_Financ = null;
	
	private JPanel jPanel_Fundam = null;
	private JLabel jLabel_Fundam = null;
	private JScrollPane jScrollPane_Fundam = null;
	private JTextArea jTextArea_Fundam = null;

	private JComboBox jComboBox_Sistema = null;

	private JLabel jLabel_RegEspecial = null;
	private JCheckBox jCheckBox_RegEspecial_Sim = null;
	private JCheckBox jCheckBox_RegEspecial_Nao = null;
	/**
	 * This box is never added to a panel. It sits in the RegEspecial button group so that
	 * selecting it clears both visible Sim and Não boxes, which clicking alone cannot do once one
	 * of them is selected.
	 */
	public JCheckBox jCheckBox_RegEspecial_Clear = new JCheckBox();
	private ButtonGroup jButtonGroup_RegEspecial = null;
	
	private JLabel jLabel_EnqEstrategias = null;
	private JCheckBox jCheckBox_EnqEstrategias_Sim = null;
	private JCheckBox jCheckBox_EnqEstrategias_Nao = null;
	/**
	 * Plays the same role as the RegEspecial Clear box, but for the EnqEstrategias group.
	 */
	public JCheckBox jCheckBox_EnqEstrategias_Clear = new JCheckBox();
	
	private ButtonGroup jButtonGroup_EnqEstrategias = null;
	
	private JLabel jLabel_Qual = null;
	private JComboBox jComboBox_Estrategia = null;
	
	private JTextField jTextField_AnoCand = null;
	private JLabel jLabel_AnoCand = null;

	/**
	 * This method initializes
	 */
	public Frame_Params()
	{
		super();
		this.initialize();
	}

	/**
	 * Stores the tag that print_page and validar_pg use to look up this page's caption in
	 * fmeFrame.Paginas.
	 */
	public void set_params( String _tag, HashMap params )
	{
		tag = _tag;
	}
	
	/**
	 * Holds the empty string until set_params is called.
	 */
	String tag = "";
	
	/**
	 * Always reports 630x710, whatever size initialize or a later setSize gives the frame. The
	 * three stacked panels end at y=700 (Inicio 10+245=255, Params 265+115=380, Fundam
	 * 390+310=700), which lies inside that height.
	 */
	public Dimension getSize()
	{
		return new Dimension(630,710);
	}

	private void initialize()
	{
		this.setSize( 670, 1000 );
		this.setContentPane(getJContentPane());
		
		this.setResizable( false );
		this.setBorder(null);
		// With a null layout, the content pane places each child panel only by the bounds that
		// panel sets for itself.
		this.getContentPane().setLayout( null );
		this.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);
		this.setMaximumSize(new java.awt.Dimension(2147483647,2147483647));
	}

	private JPanel getJContentPane()
	{
		if( jContentPane == null )
		{
			jLabel_Params = new JLabel();
			jLabel_Params.setBounds( new Rectangle( 15, 10, 640, 31 ) );
			jLabel_Params.setText( "   ENQUADRAMENTO NO AVISO DE ABERTURA" );
			jLabel_Params.setFont( fmeFrame.letra_titulo );
			jLabel_Params.setBorder(BorderFactory.createEtchedBorder());

			jContentPane = new JPanel();
			jContentPane.setLayout( null );
			jContentPane.setBorder( BorderFactory.createEmptyBorder(0, 0, 0, 0) );
			// Each panel getter also builds all of that panel's children, so these three calls
			// create nearly the whole page.
			jContentPane.add(getJPanel_Inicio(), null);
			jContentPane.add(getJPanel_Params(), null);
			jContentPane.add(getJPanel_Fundam(), null);
		}

		return jContentPane;
	}

	/**
	 * This method initializes jPanel_Inicio
	 */
	private JPanel getJPanel_Inicio()
	{
		if( jPanel_Inicio == null )
		{
			jLabel_QREN = new JLabel();
			jLabel_QREN.setIcon( fmeFrame.logoAcerca );
			jLabel_QREN.setBounds( new Rectangle( 211, 6, 127, 57 ) );
			
			jLabel_UE = new JLabel();
			jLabel_UE.setIcon( fmeFrame.logoUE );
			jLabel_UE.setBounds( new Rectangle( 14, 6, 195, 53 ) );
			
			jLabel_Fase = new JLabel();
			jLabel_Fase.setBounds( new Rectangle( 15, 78, 610, 39 ) );
			jLabel_Fase.setHorizontalAlignment( SwingConstants.CENTER );
			
			// The 'aviso' key must be present: a missing key yields null, and the call to split
			// then throws. Only the text before the first underscore goes into the title; a value
			// with no underscore is used whole.
			String[] aviso = ((String) CParseConfig.hconfig.get("aviso")).split("_");
			jLabel_Fase.setText( "= Aviso 01/SIAC/"+aviso[0]+" =" );
			jLabel_Fase.setFont( fmeFrame.letra_bold );
			
			jLabel_Aviso = new JLabel();
			jLabel_Aviso.setBounds( new Rectangle( 15, 154, 610, 39 ) );
			jLabel_Aviso.setHorizontalAlignment( SwingConstants.CENTER );
			// Wrapping the text in HTML lets the JLabel break long text onto several lines and
			// centre each one. A missing key would show the literal text null.
			jLabel_Aviso.setText( "<html><div style='text-align:center'>"+CParseConfig.hconfig.get("aviso_d")+"</div></html>" );
			jLabel_Aviso.setFont( fmeFrame.letra_titulo3 );
			
			// This label is created after jLabel_Aviso but sits above it on screen. Vertical
			// positions run Fase 78, Sistema 116, Aviso 154, Modalidade 192, each 38 pixels apart
			// with labels 39 high.
			jLabel_Sistema = new JLabel();
			jLabel_Sistema.setBounds( new Rectangle( 15, 116, 610, 39 ) );
			jLabel_Sistema.setHorizontalAlignment( SwingConstants.CENTER );
			jLabel_Sistema.setText( (String) CParseConfig.hconfig.get("sistema") );
			jLabel_Sistema.setFont( fmeFrame.letra_titulo1 );
			
			jLabel_Modalidade = new JLabel();
			jLabel_Modalidade.setBounds( new Rectangle( 15, 192, 610, 39 ) );
			jLabel_Modalidade.setHorizontalAlignment( SwingConstants.CENTER );
			jLabel_Modalidade.setText( (String) CParseConfig.hconfig.get("modalidade") );
			jLabel_Modalidade.setFont( fmeFrame.letra_titulo2 );
			
			jPanel_Inicio = new JPanel();
			jPanel_Inicio.setBounds( new Rectangle( 15, 10, 640, 245 ) );
			jPanel_Inicio.setLayout(	null );
			jPanel_Inicio.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Inicio.add(jLabel_QREN, null);
			jPanel_Inicio.add(jLabel_UE, null);
			jPanel_Inicio.add(jLabel_Fase, null);
			jPanel_Inicio.add(jLabel_Aviso, null);
			jPanel_Inicio.add(jLabel_Sistema, null);
			jPanel_Inicio.add(jLabel_Modalidade, null);
		}

		return jPanel_Inicio;
	}

	/**
	 * This method initializes jPanel_Params
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Params()
	{
		if( jPanel_Params == null )
		{
			jLabel_AnoCand = new JLabel();
			jLabel_AnoCand.setBounds(new Rectangle(20, 20, 105, 18));
			jLabel_AnoCand.setText("Ano de Referência");
			jLabel_AnoCand.setFont(fmeFrame.letra);
			
			jLabel_EnqEstrategias = new JLabel();
			jLabel_EnqEstrategias.setBounds(new java.awt.Rectangle(20,80,269,18));
			jLabel_EnqEstrategias.setText("Enquadramento em Estratégias de Eficiência Colectiva");
			jLabel_EnqEstrategias.setFont(fmeFrame.letra);
			jLabel_EnqEstrategias.setForeground( fmeFrame.color_2 );
			
			jLabel_Qual = new JLabel();
			jLabel_Qual.setBounds(new java.awt.Rectangle(410,80,48,18));
			jLabel_Qual.setText("Qual?");
			jLabel_Qual.setFont(fmeFrame.letra);
			jLabel_Qual.setHorizontalAlignment(SwingConstants.RIGHT);
			// Calling equals on the hconfig value throws if ef_colectiva is absent. A value of "0"
			// greys the Qual label with color_2, matching the combo box that is disabled for the
			// same value.
			if( CParseConfig.hconfig.get("ef_colectiva").equals("0") )
				jLabel_Qual.setForeground(fmeFrame.color_2);
			
			jLabel_RegEspecial = new JLabel();
			jLabel_RegEspecial.setBounds(new Rectangle(20, 50, 143, 18));
			jLabel_RegEspecial.setText("Projecto de Regime Especial");
			jLabel_RegEspecial.setFont(fmeFrame.letra);
			jLabel_RegEspecial.setForeground(fmeFrame.color_2);
			
			
			jPanel_Params = new JPanel();
			jPanel_Params.setLayout( null );
			jPanel_Params.setBounds( new Rectangle( 15, 265, 640, 115 ) );
			jPanel_Params.setBorder( BorderFactory.createEtchedBorder() );
			jPanel_Params.add(jLabel_RegEspecial);
			jPanel_Params.add(getJCheckBox_RegEspecial_Sim(), null);
			jPanel_Params.add(getJCheckBox_RegEspecial_Nao(), null);
			// This call must come after both RegEspecial getters above, because the group reads
			// the check box fields directly instead of calling the getters.
			getJButtonGroup_RegEspecial();

			jPanel_Params.add(jLabel_EnqEstrategias);
			jPanel_Params.add(getJCheckBox_EnqEstrategias_Sim(), null);
			jPanel_Params.add(getJCheckBox_EnqEstrategias_Nao(), null);
			// The same ordering rule as the RegEspecial group applies here.
			getJButtonGroup_EnqEstrategias();
			jPanel_Params.add(jLabel_Qual);
			jPanel_Params.add(getJComboBox_Estrategia(), null);
			jPanel_Params.add(getJTextField_AnoCand(), null);
			jPanel_Params.add(jLabel_AnoCand, null);
		}

		return jPanel_Params;
	}


	/**
	 * This method initializes jCheckBox_RegEspecial_Sim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_RegEspecial_Sim()
	{
		if( jCheckBox_RegEspecial_Sim == null )
		{
			jCheckBox_RegEspecial_Sim = new JCheckBox();
			jCheckBox_RegEspecial_Sim.setBounds(new Rectangle(170, 50, 48, 19));
			jCheckBox_RegEspecial_Sim.setText("Sim");
			jCheckBox_RegEspecial_Sim.setFont(fmeFrame.letra);
			// The box is disabled, so the user cannot change it; it only mirrors the
			// configuration.
			jCheckBox_RegEspecial_Sim.setEnabled(false);
			// Only a value of "1" selects Sim. Não is never pre-selected, so any other value
			// leaves both boxes blank.
			if( CParseConfig.hconfig.get("reg_especial").equals("1") )
				jCheckBox_RegEspecial_Sim.setSelected(true);
		}

		return jCheckBox_RegEspecial_Sim;
	}

	/**
	 * This method initializes jCheckBox_RegEspecial_Nao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_RegEspecial_Nao()
	{
		if( jCheckBox_RegEspecial_Nao == null )
		{
			jCheckBox_RegEspecial_Nao = new JCheckBox();
			jCheckBox_RegEspecial_Nao.setBounds(new Rectangle(219, 50, 48, 19));
			jCheckBox_RegEspecial_Nao.setText("Não");
			jCheckBox_RegEspecial_Nao.setFont(fmeFrame.letra);
			jCheckBox_RegEspecial_Nao.setEnabled(false);
		}

		return jCheckBox_RegEspecial_Nao;
	}
	
	private ButtonGroup getJButtonGroup_RegEspecial() {
		if (jButtonGroup_RegEspecial == null) {
			// The group holds Sim, Não and the hidden Clear box, so selecting any one of them
			// deselects the other two.
			jButtonGroup_RegEspecial = new ButtonGroup();
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Sim);
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Nao);
			jButtonGroup_RegEspecial.add(jCheckBox_RegEspecial_Clear);
		}
		return jButtonGroup_RegEspecial;
	}
	
	/**
	 * This method initializes jCheckBox_EnqEstrategias_Sim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_EnqEstrategias_Sim()
	{
		if( jCheckBox_EnqEstrategias_Sim == null )
		{
			jCheckBox_EnqEstrategias_Sim = new JCheckBox();
			jCheckBox_EnqEstrategias_Sim.setBounds(new java.awt.Rectangle(297,80,48,19));
			jCheckBox_EnqEstrategias_Sim.setText("Sim");
			jCheckBox_EnqEstrategias_Sim.setFont(fmeFrame.letra);
			jCheckBox_EnqEstrategias_Sim.setEnabled( false );
			// A value of "1" selects Sim, and "0" disables the strategy combo box and greys its
			// label instead. Any other value does neither.
			if( CParseConfig.hconfig.get("ef_colectiva").equals("1") )
				jCheckBox_EnqEstrategias_Sim.setSelected( true );
		}

		return jCheckBox_EnqEstrategias_Sim;
	}

	/**
	 * This method initializes jCheckBox_EnqEstrategias_Nao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_EnqEstrategias_Nao()
	{
		if( jCheckBox_EnqEstrategias_Nao == null )
		{
			jCheckBox_EnqEstrategias_Nao = new JCheckBox();
			jCheckBox_EnqEstrategias_Nao.setBounds(new java.awt.Rectangle(347,80,48,19));
			jCheckBox_EnqEstrategias_Nao.setText("Não");
			jCheckBox_EnqEstrategias_Nao.setFont(fmeFrame.letra);
			jCheckBox_EnqEstrategias_Nao.setEnabled( false );
		}

		return jCheckBox_EnqEstrategias_Nao;
	}
	
	private ButtonGroup getJButtonGroup_EnqEstrategias() {
		if (jButtonGroup_EnqEstrategias == null) {
			jButtonGroup_EnqEstrategias = new ButtonGroup();
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Sim);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Nao);
			jButtonGroup_EnqEstrategias.add(jCheckBox_EnqEstrategias_Clear);
		}
		return jButtonGroup_EnqEstrategias;
	}
	
	/**
	 * This method initializes jComboBox_Estrategia
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Estrategia()
	{
		if( jComboBox_Estrategia == null )
		{
			// No items are added to the combo box here. It is disabled when ef_colectiva is "0".
			jComboBox_Estrategia = new SteppedComboBox();
			jComboBox_Estrategia.setBounds(new Rectangle(460, 80, 160, 18));
			jComboBox_Estrategia.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Estrategia.setBackground(Color.WHITE);
			jComboBox_Estrategia.setFont(fmeFrame.letra);
			
			if( CParseConfig.hconfig.get("ef_colectiva").equals("0") )
				jComboBox_Estrategia.setEnabled(false);
		}

		return jComboBox_Estrategia;
	}

	
	/**
	 * This method initializes jTable_Financ
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_Financ()
	{
		if( jTable_Financ == null )
		{
			// JTable_Tip is constructed with the argument 30. Turning auto-resize off keeps column
			// widths fixed, so a wide table scrolls sideways instead of squeezing its columns, and
			// only one row can be selected at a time.
			jTable_Financ = new JTable_Tip( 30 );
			jTable_Financ.setRowHeight( 18 );
			jTable_Financ.setFont( fmeFrame.letra );
			jTable_Financ.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
			jTable_Financ.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		}

		return jTable_Financ;
	}
	
	/**
	 * This method initializes jPanel_Fundam
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Fundam()
	{
		if( jPanel_Fundam == null )
		{
			jLabel_Fundam = new JLabel();
			jLabel_Fundam.setBounds(new Rectangle(14, 8, 609, 27));
			jLabel_Fundam.setText("<html>Fundamentação do enquadramento no Aviso de Abertura/Convite e, quando aplicável, na Estratégia de Eficiência Colectiva Seleccionada</html>");
			jLabel_Fundam.setFont(fmeFrame.letra_bold);

			jPanel_Fundam = new JPanel();
			jPanel_Fundam.setLayout(null);
			jPanel_Fundam.setBounds(new Rectangle(15, 390, 640, 310));
			jPanel_Fundam.setBorder(BorderFactory.createEtchedBorder());
			// Sets a component name that any code holding this panel can read back with getName.
			jPanel_Fundam.setName( "cond_eleg_texto" );
			jPanel_Fundam.add(jLabel_Fundam, null);
			jPanel_Fundam.add(getJScrollPane_Fundam(), null);
		}

		return jPanel_Fundam;
	}


	/**
	 * This method initializes jScrollPane_Fundam
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Fundam()
	{
		if( jScrollPane_Fundam == null )
		{
			jScrollPane_Fundam = new JScrollPane();
			jScrollPane_Fundam.setBounds(new Rectangle(15, 36, 606, 255));
			// The parent panel has a null layout, so the 606x255 bounds decide the visible size,
			// not this preferred size.
			jScrollPane_Fundam.setPreferredSize(new java.awt.Dimension(250, 250));
			jScrollPane_Fundam.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
			jScrollPane_Fundam.setBorder(BorderFactory.createLineBorder(Color.black));

			jScrollPane_Fundam.setViewportView(getJTextArea_Fundam());
		}

		return jScrollPane_Fundam;
	}

	/**
	 * This method initializes jTextArea_Fundam
	 * 
	 * @return javax.swing.JTextArea
	 */
	public JTextArea getJTextArea_Fundam()
	{
		if( jTextArea_Fundam == null )
		{
			jTextArea_Fundam = new JTextArea();
			jTextArea_Fundam.setFont( fmeFrame.letra );
			// Word-wrapped lines keep the text inside the viewport width, so in practice only
			// vertical scrolling is needed.
			jTextArea_Fundam.setLineWrap( true );
			jTextArea_Fundam.setWrapStyleWord( true );
			jTextArea_Fundam.setMargin( new Insets(5, 5, 5, 5) );
		}

		return jTextArea_Fundam;
	}

	public JTextField getJTextField_AnoCand()
	{
		if (jTextField_AnoCand == null)
		{
			jTextField_AnoCand = new JTextField();
			jTextField_AnoCand.setBounds(new Rectangle(174, 20, 42, 18));
			jTextField_AnoCand.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_AnoCand.setFont( fmeFrame.letra );
			jTextField_AnoCand.addFocusListener(new FocusAdapter()
			{
				public void focusGained(FocusEvent e)
				{
					// Sets the static field to 1 every time the year field gains focus; nothing in
					// this class sets it back.
					CBRegisto_Params.mostra = 1;
				}
			});
		}
		return jTextField_AnoCand;
	}
	
	public void print_page()
	{
		// The caption is looked up from the tag stored by set_params and feeds the header and the
		// page footer.
		String caption = fmeFrame.Paginas.getCaption( tag );
		
		// impressao da pagina
		print_handler = new CHPrint( this );
		print_handler.start();
		
		// The page is scaled to 5% wider than the header panel: 1.05 * 640 = 672 after the cast to
		// int.
		print_handler.scaleToWidth( (int)(1.05*jPanel_Inicio.getWidth()) );
		print_handler.margem_y = 50;
		print_handler.header = _lib.get_titulo( caption );
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina( caption );
		// Reads the value v of the Promotor entry named nome into the footer.
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
		
		// The handler is fully configured before it prints and is then kept in print_handler for
		// later print calls.
		print_handler.print_page();
	}

	public int print(Graphics g, PageFormat pf, int pageIndex) 
	{
		// This relies on print_handler having been assigned by an earlier print_page call.
		return print_handler.print(g, pf, pageIndex);
	}

	public void clear_page()
	{
		// Acts on the shared static CBData.Params, calling Clear first and init second, so the
		// reset reaches every reader of that data and not just this frame's controls.
		CBData.Params.Clear();
		CBData.Params.init();
	}

	public CHValid_Grp validar_pg()
	{
		// validar pagina
		CHValid_Grp grp = new CHValid_Grp( fmeFrame.Paginas.getCaption( tag ) );
		// Both checks run with a null argument, and the results of validar_1 go into the group
		// before those of validar_2.
		grp.add_grp( CBData.Params.validar_1( null ) );
		grp.add_grp( CBData.Params.validar_2( null ) );
		return grp;
	}
}
