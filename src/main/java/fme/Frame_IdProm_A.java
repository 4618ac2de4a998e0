/*
 * Builds one form page as a Swing internal frame with three etched panels placed by absolute
 * coordinates, stacked top to bottom: an association block with territorial-level and sector
 * checkboxes, a VAT-regime block with a pro-rata rate field, and a block of five financial
 * figures. Each widget is made lazily by its getter, and the panel getters call those getters, so
 * building the content pane builds the whole tree once. Clicking a territorial or sector checkbox
 * re-runs online validation of a named field in the association data block. Clearing and
 * validation work on the CBData blocks Assoc, IVA and AutoFin rather than on the widgets. Printing
 * is two-step: print_page sets up a CHPrint handler, and print forwards page rendering to it.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Implements Pagina_Base, so the page is driven from outside through set_params, print_page,
 * print, clear_page, validar_pg and tirar_titulo.
 */
public class Frame_IdProm_A extends JInternalFrame implements Pagina_Base{

    private static final long serialVersionUID = 1L;

    /**
     * Created fresh on each print_page call; print reads it, so print_page must have run first or
     * this is still null.
     */
    CHPrint print_handler;


		
    private JPanel jContentPane = null;


    private JPanel jPanel_Assoc = null;
    /**
     * Both borders are public instance fields, built once per page; border_2 outlines the region
     * group through jLabel_Frame.
     */
    public Border border_1 = javax.swing.BorderFactory.createLineBorder(new Color(51,51,51),1);
    public Border border_2 = javax.swing.BorderFactory.createLineBorder(new Color(153,153,153),1);
    public JLabel jLabel_Frame = null;
    private JLabel jLabel_NivelTerritorial = null;
    private JLabel jLabel_Nacional = null;
    private JLabel jLabel_Regional = null;
    private JCheckBox jCheckBox_Nac = null;
    private JCheckBox jCheckBox_Reg = null;
    /**
     * Never added to a panel: it is a hidden third member of the territorial-level ButtonGroup,
     * and selecting it leaves Nacional and Regional both unselected, since a ButtonGroup lets only
     * one member be selected.
     */
    public JCheckBox jCheckBox_NivelClear = new JCheckBox();
    private ButtonGroup jButtonGroup_Nivel = null;
    private JCheckBox jCheckBox_Norte = null;
    public JCheckBox jCheckBox_NorteClear = new JCheckBox();
    private JCheckBox jCheckBox_Centro = null;
    public JCheckBox jCheckBox_CentroClear = new JCheckBox();
    private JCheckBox jCheckBox_LVT = null;
    public JCheckBox jCheckBox_LVTClear = new JCheckBox();
    private JCheckBox jCheckBox_Alentejo = null;
    public JCheckBox jCheckBox_AlentejoClear = new JCheckBox();
    private JCheckBox jCheckBox_Algarve = null;
    public JCheckBox jCheckBox_AlgarveClear = new JCheckBox();
    private ButtonGroup jButtonGroup_Regional = null;
    private JLabel jLabel_RepSectorial = null;
    private JCheckBox jCheckBox_Construcao = null;
    public JCheckBox jCheckBox_ConstrucaoClear = new JCheckBox();
    private JCheckBox jCheckBox_Industria = null;
    public JCheckBox jCheckBox_IndustriaClear = new JCheckBox();
    private JCheckBox jCheckBox_Comercio = null;
    public JCheckBox jCheckBox_ComercioClear = new JCheckBox();
    private JCheckBox jCheckBox_Turismo = null;
    public JCheckBox jCheckBox_TurismoClear = new JCheckBox();
    private JCheckBox jCheckBox_Servicos = null;
    public JCheckBox jCheckBox_ServicosClear = new JCheckBox();
    private JCheckBox jCheckBox_Transportes = null;
    public JCheckBox jCheckBox_TransportesClear = new JCheckBox();
    private JCheckBox jCheckBox_Outros = null;
    public JCheckBox jCheckBox_OutrosClear = new JCheckBox();
    private JLabel jLabel_Industria = null;
    private JLabel jLabel_Construcao = null;
    private JLabel jLabel_Comercio = null;
    private JLabel jLabel_Turismo = null;
    private JLabel jLabel_Servicos = null;


    private JPanel jPanel_IVA = null;
    private JLabel jLabel_IVA = null;
    private JCheckBox jCheckBox_IVAGeral = null;
    private JCheckBox jCheckBox_IVAGeralClear = null;
    private JCheckBox jCheckBox_IVAReal = null;
    private JCheckBox jCheckBox_IVARealClear = null;
    private JCheckBox jCheckBox_IVAPro = null;
    private JCheckBox jCheckBox_IVAProClear = null;
    private JCheckBox jCheckBox_IVAIsento = null;
    private JCheckBox jCheckBox_IVAIsentoClear = null;
    private ButtonGroup jButtonGroup_IVA = null;
    private JLabel jLabel_TaxaPro = null;
    private JLabel jLabel_TaxaPro_ = null;
    private JFormattedTextField jTextField_TaxaPro = null;

    private JPanel jPanel_AutFin = null;
    private JLabel jLabel_AutFin = null;
    private JCheckBox jCheckBox_BASim = null;
    private JCheckBox jCheckBox_BANao = null;
    public JCheckBox jCheckBox_BAClear = new JCheckBox();
    private ButtonGroup jButtonGroup_BA = null;
    public JCheckBox jCheckBox_BIClear = new JCheckBox();
    private ButtonGroup jButtonGroup_BI = null;
    private JLabel jLabel_Valores = null;
    private JLabel jLabel_Activo = null;
    private JFormattedTextField jTextField_Activo = null;
    private JLabel jLabel_CapProp = null;
    private JFormattedTextField jTextField_CapProp = null;
    private JLabel jLabel_Sup = null;
    private JFormattedTextField jTextField_Sup = null;
    private JLabel jLabel_SupCons = null;
    private JFormattedTextField jTextField_SupCons = null;
    private JLabel jLabel_ProvDif = null;
    private JFormattedTextField jTextField_ProvDif = null;
    private JLabel jLabel_Nota = null;
    /**
     * Key passed to fmeFrame.Paginas.getCaption in print_page and validar_pg, so the caption in
     * printouts and validation messages depends on set_params having been called.
     */
    public String tag= "";
    private JLabel jLabel_P01 = null;
    private JLabel jLabel_QREN = null;
    private JLabel jLabel_Assoc = null;
    public JCheckBox jCheckBox_IVAClear = new JCheckBox();
    private JPanel jPanel_ProvDeferidos = null;
    private JLabel jLabel_IVA1 = null;
    private JLabel jLabel_TaxaPro1 = null;
    private JFormattedTextField jTextField_ProvDiferidos = null;
    
    /**
     * Read by the territorial-level listeners but not assigned in this class; if it is still null
     * there, the resulting exception is caught inside the listener and the click does nothing
     * further.
     */
    public CBRegisto_Assoc cbd_assoc;
    public CBRegisto_IVA cbd_iva;
    public CBRegisto_AutoFin cbd_auto_fin;

    // Moves the component up by n pixels
    void up_component(Component c, int n)
    {
	// A positive n moves the component up because screen y grows downward; only y changes, width
	// and height stay, and the new bounds hold because every container here uses a null layout.
	Rectangle r= c.getBounds();
	r.y-= n;
	c.setBounds(r);
    }

    /**
     * Hides the title label and logo, then lifts all three panels by 40 pixels into the freed
     * space, e.g. the association panel goes from y=50 to y=10 and the figures panel from y=405 to
     * y=365; calling it twice would lift them another 40.
     */
    public void tirar_titulo()
    {
	jLabel_P01.setVisible(false);
	jLabel_QREN.setVisible(false);
	up_component(jPanel_Assoc, 40);
	up_component(jPanel_IVA, 40);
	up_component(jPanel_AutFin, 40);
    }

    /**
     * Reports a fixed 630 by 605 whatever size the frame really has, so the 670 by 1000 set in
     * initialize does not show through this method; the lowest panel ends at 405+190=595.
     */
    public Dimension getSize()
    {
	return new Dimension(630,605);
    }
    
    /**
     * Only the tag is kept; the params map is ignored.
     */
    public void set_params(String _tag, HashMap params)
    {
	tag= _tag;
    }
	
	
    /**
     * All widgets exist once the constructor returns, because initialize builds the full content
     * pane right away.
     */
    public Frame_IdProm_A()
    {
	super();
	initialize();
    }

    /**
     * The content pane must be set before the null layout call, since getContentPane returns the
     * pane built by getJContentPane.
     */
    private void initialize() 
    {
	this.setSize(670, 1000);
	this.setContentPane(getJContentPane());
	this.setResizable(false);
	this.setBorder(null);
	this.getContentPane().setLayout(null);
	this.setDebugGraphicsOptions(0);
	this.setMaximumSize(new Dimension(Integer.MAX_VALUE,Integer.MAX_VALUE));
    }

    /**
     * Lazy: the first call creates the title label, logo and three panels and adds them; later
     * calls return the same pane, so the tree is never rebuilt or duplicated.
     */
    private JPanel getJContentPane() 
    {
	if (jContentPane == null) 
	{
	    jLabel_QREN = new JLabel();
	    jLabel_QREN.setIcon(fmeFrame.logoPagina);
	    // The logo sits at x=578, just right of the title label, which spans x=15 to 570.
	    jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
	    jLabel_Assoc = new JLabel();
	    jLabel_Assoc.setBounds(new Rectangle(14, 58, 222, 20));
	    jLabel_Assoc.setText("Caracterização da Associação");
	    jLabel_Assoc.setFont(new Font("Tahoma", Font.BOLD, 11));
	    jLabel_P01 = new JLabel();
	    jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
	    jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
	    jLabel_P01.setText("   CARACTERIZAÇÃO DO BENEFICIÁRIO");
	    jLabel_P01.setFont(fmeFrame.letra_titulo);
	    jContentPane = new JPanel();
	    jContentPane.setLayout(null);
	    jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
	    // Each panel getter is called here for the first time, so this is where the panels and
	    // their child widgets are actually made.
	    jContentPane.add(getJPanel_Assoc(), null);
	    jContentPane.add(getJPanel_IVA(), null);
	    jContentPane.add(jLabel_P01, null);
	    jContentPane.add(jLabel_QREN, null);
	    jContentPane.add(getJPanel_AutFin(), null);
	}
		
	return jContentPane;
    }


    /**
     * Lays out the territorial level (two exclusive choices plus five region boxes inside a drawn
     * frame) above the sector row of seven boxes, all in panel coordinates.
     */
    private JPanel getJPanel_Assoc() 
    {
	if (jPanel_Assoc == null) 
	{
	    jLabel_Frame = new JLabel();
	    // Spans x=132..403 and y=64..112, slightly larger than the region checkboxes (x=140..390,
	    // y=70..107), so its gray line border frames them as a group.
	    jLabel_Frame.setBounds(new Rectangle(132, 64, 271, 48));
	    jLabel_Frame.setText("");
	    jLabel_Frame.setBorder(border_2);
	    jLabel_NivelTerritorial = new JLabel();
	    jLabel_NivelTerritorial.setFont(fmeFrame.letra_bold);
	    jLabel_NivelTerritorial.setBounds(new Rectangle(16, 20, 109, 18));
	    jLabel_NivelTerritorial.setText("Nível Territorial");
	    jLabel_Nacional = new JLabel();
	    jLabel_Nacional.setFont(fmeFrame.letra);
	    jLabel_Nacional.setBounds(new Rectangle(48, 45, 77, 18));
	    jLabel_Nacional.setText("Nacional");
	    jLabel_Regional = new JLabel();
	    jLabel_Regional.setFont(fmeFrame.letra);
	    jLabel_Regional.setBounds(new Rectangle(48, 70, 77, 18));
	    jLabel_Regional.setText("Regional");
	    jLabel_RepSectorial = new JLabel();
	    jLabel_RepSectorial.setFont(fmeFrame.letra_bold);
	    jLabel_RepSectorial.setBounds(new Rectangle(16, 129, 109, 18));
	    jLabel_RepSectorial.setText("Âmbito Sectorial");
	    jLabel_Industria = new JLabel();
	    jLabel_Industria.setFont(fmeFrame.letra);
	    jLabel_Industria.setBounds(new Rectangle(48, 205, 77, 18));
	    jLabel_Industria.setText("Indústria");
	    jLabel_Construcao = new JLabel();
	    jLabel_Construcao.setFont(fmeFrame.letra);
	    jLabel_Construcao.setBounds(new Rectangle(48, 180, 77, 18));
	    jLabel_Construcao.setText("Construção");
	    jLabel_Comercio = new JLabel();
	    jLabel_Comercio.setFont(fmeFrame.letra);
	    jLabel_Comercio.setBounds(new Rectangle(48, 230, 77, 18));
	    jLabel_Comercio.setText("Comércio");
	    jLabel_Turismo = new JLabel();
	    jLabel_Turismo.setFont(fmeFrame.letra);
	    jLabel_Turismo.setBounds(new Rectangle(48, 255, 77, 18));
	    jLabel_Turismo.setText("Turismo");
	    jLabel_Servicos = new JLabel();
	    jLabel_Servicos.setFont(fmeFrame.letra);
	    jLabel_Servicos.setBounds(new Rectangle(48, 280, 77, 18));
	    jLabel_Servicos.setText("Serviços");
	    jPanel_Assoc = new JPanel();
	    jPanel_Assoc.setLayout(null);
	    // Placed at y=50 in the content pane, just under the 40-pixel title band; tirar_titulo
	    // moves it to y=10.
	    jPanel_Assoc.setBounds(new Rectangle(15, 50, 640, 210));
	    jPanel_Assoc.setBorder(BorderFactory.createEtchedBorder());
	    jPanel_Assoc.add(jLabel_NivelTerritorial, null);
	    jPanel_Assoc.add(getJCheckBox_Nac(), null);
	    jPanel_Assoc.add(getJCheckBox_Reg(), null);
	    // Must come after getJCheckBox_Nac and getJCheckBox_Reg: the group reads the fields
	    // directly, and ButtonGroup.add silently skips a null button, so calling it earlier would
	    // leave both choices ungrouped.
	    this.getJButtonGroup_Nivel();
	    jPanel_Assoc.add(getJCheckBox_Norte(), null);
	    jPanel_Assoc.add(getJCheckBox_Centro(), null);
	    jPanel_Assoc.add(getJCheckBox_LVT(), null);
	    jPanel_Assoc.add(getJCheckBox_Alentejo(), null);
	    jPanel_Assoc.add(getJCheckBox_Algarve(), null);
	    // Added after the region checkboxes; Swing paints earlier-added children on top, so the
	    // frame label lies beneath them and does not hide them.
	    jPanel_Assoc.add(jLabel_Frame, null);
	    jPanel_Assoc.add(jLabel_RepSectorial, null);
	    // The sector checkboxes belong to no ButtonGroup, so any number of them can be selected
	    // together.
	    jPanel_Assoc.add(getJCheckBox_Industria(), null);
	    jPanel_Assoc.add(getJCheckBox_Construcao(), null);
	    jPanel_Assoc.add(getJCheckBox_Comercio(), null);
	    jPanel_Assoc.add(getJCheckBox_Turismo(), null);
	    jPanel_Assoc.add(getJCheckBox_Servicos(), null);
	    jPanel_Assoc.add(getJCheckBox_Transportes(), null);
	    jPanel_Assoc.add(getJCheckBox_Outros(), null);		
	}

	return jPanel_Assoc;
    }

    /**
     * Text is drawn left of the box and right-aligned, so the label sits just before the tick box
     * in the column under the heading.
     */
    public JCheckBox getJCheckBox_Nac() 
    {
	if (jCheckBox_Nac == null) 
	{
	    jCheckBox_Nac = new JCheckBox();
	    jCheckBox_Nac.setBounds(new Rectangle(35, 45, 80, 18));
	    jCheckBox_Nac.setText("Nacional");
	    jCheckBox_Nac.setHorizontalTextPosition(SwingConstants.LEFT);
	    jCheckBox_Nac.setHorizontalAlignment(SwingConstants.RIGHT);
	    jCheckBox_Nac.setFont(fmeFrame.letra);
	    // Re-validates the nivel_territorial field through the instance-level cbd_assoc on each
	    // click; any exception is swallowed so a click never surfaces an error.
	    jCheckBox_Nac.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			cbd_assoc.
			    getByName("nivel_territorial").vldOnline();
		    } catch(Exception x){} 
		}});
	}
	return jCheckBox_Nac;
    }

    /**
     * Same layout and listener as Nacional, one row lower at y=70; the two are made exclusive by
     * the group in getJButtonGroup_Nivel.
     */
    public JCheckBox getJCheckBox_Reg() 
    {
	if (jCheckBox_Reg == null) 
	{
	    jCheckBox_Reg = new JCheckBox();
	    jCheckBox_Reg.setBounds(new Rectangle(35, 70, 80, 18));
	    jCheckBox_Reg.setText("Regional");
	    jCheckBox_Reg.setHorizontalTextPosition(SwingConstants.LEFT);
	    jCheckBox_Reg.setHorizontalAlignment(SwingConstants.RIGHT);
	    jCheckBox_Reg.setFont(fmeFrame.letra);
	    jCheckBox_Reg.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			cbd_assoc.
			    getByName("nivel_territorial").vldOnline();
		    } catch(Exception x){} 
		}});
	}
	return jCheckBox_Reg;
    }

    /**
     * Groups Nacional, Regional and the hidden clear box; selecting the clear box is the way to
     * return the group to no visible choice.
     */
    private ButtonGroup getJButtonGroup_Nivel() 
    {
	if (jButtonGroup_Nivel == null) 
	{
	    jButtonGroup_Nivel = new ButtonGroup();
	    jButtonGroup_Nivel.add(jCheckBox_Nac);
	    jButtonGroup_Nivel.add(jCheckBox_Reg);
	    jButtonGroup_Nivel.add(jCheckBox_NivelClear);
	}
	return jButtonGroup_Nivel;
    }


    /**
     * Region boxes are 50 pixels wide and laid out every 50 pixels from x=140 (140, 190, 240, 290,
     * 340), with the text centered below the tick box.
     */
    public JCheckBox getJCheckBox_Norte() 
    {
	if (jCheckBox_Norte == null) 
	{
	    jCheckBox_Norte = new JCheckBox();
	    jCheckBox_Norte.setBounds(new Rectangle(140, 70, 50, 37));
	    jCheckBox_Norte.setText("Norte");
	    jCheckBox_Norte.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Norte.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Norte.setVerticalTextPosition(SwingConstants.BOTTOM);
	    // Created disabled and with no listener in this class.
	    jCheckBox_Norte.setEnabled(false);
	    jCheckBox_Norte.setFont(fmeFrame.letra);

	}
	return jCheckBox_Norte;
    }

    /**
     * Second region box at x=190, same style as Norte and also created disabled.
     */
    public JCheckBox getJCheckBox_Centro() 
    {
	if (jCheckBox_Centro == null) 
	{
	    jCheckBox_Centro = new JCheckBox();
	    jCheckBox_Centro.setBounds(new Rectangle(190, 70, 50, 37));
	    jCheckBox_Centro.setText("Centro");
	    jCheckBox_Centro.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Centro.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Centro.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Centro.setEnabled(false);
	    jCheckBox_Centro.setFont(fmeFrame.letra);
	}
	return jCheckBox_Centro;
    }

    /**
     * Third region box at x=240; its field name and its text differ but it follows the same
     * pattern.
     */
    public JCheckBox getJCheckBox_LVT() 
    {
	if (jCheckBox_LVT == null) 
	{
	    jCheckBox_LVT = new JCheckBox();
	    jCheckBox_LVT.setBounds(new Rectangle(240, 70, 50, 37));
	    jCheckBox_LVT.setText("Lisboa");
	    jCheckBox_LVT.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_LVT.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_LVT.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_LVT.setEnabled(false);
	    jCheckBox_LVT.setFont(fmeFrame.letra);
	}
	return jCheckBox_LVT;
    }

    /**
     * Fourth region box at x=290, created disabled like the others.
     */
    public JCheckBox getJCheckBox_Alentejo() 
    {
	if (jCheckBox_Alentejo == null) 
	{
	    jCheckBox_Alentejo = new JCheckBox();
	    jCheckBox_Alentejo.setBounds(new Rectangle(290, 70, 50, 37));
	    jCheckBox_Alentejo.setText("Alentejo");
	    jCheckBox_Alentejo.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Alentejo.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Alentejo.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Alentejo.setEnabled(false);
	    jCheckBox_Alentejo.setFont(fmeFrame.letra);
	}
		
	return jCheckBox_Alentejo;
    }

    /**
     * Last region box at x=340, ending at 390 inside the frame that ends at 403.
     */
    public JCheckBox getJCheckBox_Algarve() 
    {
	if (jCheckBox_Algarve == null) 
	{
	    jCheckBox_Algarve = new JCheckBox();
	    jCheckBox_Algarve.setBounds(new Rectangle(340, 70, 50, 37));
	    jCheckBox_Algarve.setText("Algarve");
	    jCheckBox_Algarve.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Algarve.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Algarve.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Algarve.setEnabled(false);
	    jCheckBox_Algarve.setFont(fmeFrame.letra);
	}
	return jCheckBox_Algarve;
    }

    /**
     * Sector boxes are 70 pixels wide and placed every 70 pixels from x=68 (68, 138, 208, 278,
     * 348, 418, 488), so the seventh ends at 558 inside the 640-wide panel.
     */
    public JCheckBox getJCheckBox_Construcao() 
    {
	if (jCheckBox_Construcao == null) 
	{
	    jCheckBox_Construcao = new JCheckBox();
	    jCheckBox_Construcao.setBounds(new Rectangle(68, 155, 70, 40));
	    jCheckBox_Construcao.setText("Construção");
	    jCheckBox_Construcao.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Construcao.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Construcao.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Construcao.setFont(fmeFrame.letra);
	    // Unlike the territorial boxes, sector listeners go through the static CBData.Assoc block
	    // and validate the field named sector; exceptions are swallowed.
	    jCheckBox_Construcao.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Construcao;
    }

    /**
     * Second sector box at x=138; it validates the same sector field as every other sector box.
     */
    public JCheckBox getJCheckBox_Industria() 
    {
	if (jCheckBox_Industria == null) 
	{
	    jCheckBox_Industria = new JCheckBox();
	    jCheckBox_Industria.setBounds(new Rectangle(138, 155, 70, 40));
	    jCheckBox_Industria.setText("Indústria");
	    jCheckBox_Industria.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Industria.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Industria.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Industria.setFont(fmeFrame.letra);
	    jCheckBox_Industria.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Industria;
    }

    /**
     * Third sector box at x=208 with the shared sector-validation listener.
     */
    public JCheckBox getJCheckBox_Comercio() 
    {
	if (jCheckBox_Comercio == null) 
	{
	    jCheckBox_Comercio = new JCheckBox();
	    jCheckBox_Comercio.setBounds(new Rectangle(208, 155, 70, 40));
	    jCheckBox_Comercio.setText("Comércio");
	    jCheckBox_Comercio.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Comercio.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Comercio.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Comercio.setFont(fmeFrame.letra);
	    jCheckBox_Comercio.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Comercio;
    }

    /**
     * Fourth sector box at x=278, same pattern.
     */
    public JCheckBox getJCheckBox_Turismo() 
    {
	if (jCheckBox_Turismo == null) 
	{
	    jCheckBox_Turismo = new JCheckBox();
	    jCheckBox_Turismo.setBounds(new Rectangle(278, 155, 70, 40));
	    jCheckBox_Turismo.setText("Turismo");
	    jCheckBox_Turismo.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Turismo.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Turismo.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Turismo.setFont(fmeFrame.letra);
	    jCheckBox_Turismo.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Turismo;
    }

    /**
     * Fifth sector box at x=348, same pattern.
     */
    public JCheckBox getJCheckBox_Servicos() 
    {
	if (jCheckBox_Servicos == null) 
	{
	    jCheckBox_Servicos = new JCheckBox();
	    jCheckBox_Servicos.setBounds(new Rectangle(348, 155, 70, 40));
	    jCheckBox_Servicos.setText("Serviços");
	    jCheckBox_Servicos.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Servicos.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Servicos.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Servicos.setFont(fmeFrame.letra);
	    jCheckBox_Servicos.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Servicos;
    }

    /**
     * Sixth sector box at x=418, same pattern.
     */
    public JCheckBox getJCheckBox_Transportes() 
    {
	if (jCheckBox_Transportes == null) 
	{
	    jCheckBox_Transportes = new JCheckBox();
	    jCheckBox_Transportes.setBounds(new Rectangle(418, 155, 70, 40));
	    jCheckBox_Transportes.setText("Transportes");
	    jCheckBox_Transportes.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Transportes.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Transportes.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Transportes.setFont(fmeFrame.letra);
	    jCheckBox_Transportes.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Transportes;
    }

    /**
     * Seventh and last sector box at x=488, same pattern.
     */
    public JCheckBox getJCheckBox_Outros() 
    {
	if (jCheckBox_Outros == null) 
	{
	    jCheckBox_Outros = new JCheckBox();
	    jCheckBox_Outros.setBounds(new Rectangle(488, 155, 70, 40));
	    jCheckBox_Outros.setText("Outros");
	    jCheckBox_Outros.setHorizontalTextPosition(SwingConstants.CENTER);
	    jCheckBox_Outros.setHorizontalAlignment(SwingConstants.CENTER);
	    jCheckBox_Outros.setVerticalTextPosition(SwingConstants.BOTTOM);
	    jCheckBox_Outros.setFont(fmeFrame.letra);
	    jCheckBox_Outros.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) 
		{
		    try {
			CBData.Assoc.
			    getByName("sector").vldOnline();
		    } catch(Exception x){} 
		}});

	}
	return jCheckBox_Outros;
    }

    /**
     * Four numbered VAT regimes stacked 21 pixels apart (y=33, 54, 75, 96), with the pro-rata rate
     * field on the same row as regime 3 at y=75.
     */
    private JPanel getJPanel_IVA() 
    {
	if (jPanel_IVA == null) 
	{
	    jLabel_IVA = new JLabel();
	    jLabel_IVA.setBounds(new Rectangle(12, 10, 458, 18));
	    jLabel_IVA.setText("Regime de IVA");
	    jLabel_IVA.setFont(fmeFrame.letra_bold);
	    jLabel_TaxaPro = new JLabel();
	    jLabel_TaxaPro.setFont(fmeFrame.letra);
	    jLabel_TaxaPro.setText("Taxa do regime \"pro-rata\"");
	    jLabel_TaxaPro.setBounds(new Rectangle(231, 75, 137, 16));
	    jLabel_TaxaPro_ = new JLabel();
	    jLabel_TaxaPro_.setFont(fmeFrame.letra);
	    jLabel_TaxaPro_.setText("%");
	    jLabel_TaxaPro_.setBounds(new Rectangle(415, 75, 23, 16));
	    jPanel_IVA = new JPanel();
	    jPanel_IVA.setBorder(BorderFactory.createEtchedBorder());
	    jPanel_IVA.setBounds(new Rectangle(15, 270, 640, 125));
	    jPanel_IVA.setLayout(null);
	    jPanel_IVA.add(jLabel_IVA, null);
	    jPanel_IVA.add(getJCheckBox_IVAGeral(), null);
	    jPanel_IVA.add(getJCheckBox_IVAReal(), null);
	    jPanel_IVA.add(getJCheckBox_IVAPro(), null);
	    jPanel_IVA.add(getJCheckBox_IVAIsento(), null);
	    // Called after all four regime getters so the group receives built checkboxes rather than
	    // nulls that ButtonGroup.add would skip.
	    this.getJButtonGroup_IVA();
	    jPanel_IVA.add(jLabel_TaxaPro, null);
	    jPanel_IVA.add(getJTextField_TaxaPro(), null);
	    jPanel_IVA.add(jLabel_TaxaPro_, null);
	}
	return jPanel_IVA;
    }


    /**
     * Regime checkboxes have no listener here; their mutual exclusion comes only from the VAT
     * ButtonGroup.
     */
    public JCheckBox getJCheckBox_IVAGeral() 
    {
	if (jCheckBox_IVAGeral == null) 
	{
	    jCheckBox_IVAGeral = new JCheckBox();
	    jCheckBox_IVAGeral.setBounds(new Rectangle(18, 33, 178, 16));
	    jCheckBox_IVAGeral.setText("1. Regime Geral");
	    jCheckBox_IVAGeral.setFont(fmeFrame.letra);
	}
		
	return jCheckBox_IVAGeral;
    }

    public JCheckBox getJCheckBox_IVAIsento() 
    {
	if (jCheckBox_IVAIsento == null) 
	{
	    jCheckBox_IVAIsento = new JCheckBox();
	    jCheckBox_IVAIsento.setBounds(new Rectangle(18, 96, 178, 16));
	    jCheckBox_IVAIsento.setText("4. Regime de Isenção");
	    jCheckBox_IVAIsento.setFont(fmeFrame.letra);
	}
	return jCheckBox_IVAIsento;
    }

    public JCheckBox getJCheckBox_IVAReal() 
    {
	if (jCheckBox_IVAReal == null) 
	{
	    jCheckBox_IVAReal = new JCheckBox();
	    jCheckBox_IVAReal.setBounds(new Rectangle(18, 54, 185, 16));
	    jCheckBox_IVAReal.setText("2. Regime de afectação real");
	    jCheckBox_IVAReal.setFont(fmeFrame.letra);
	}
	return jCheckBox_IVAReal;
    }

    public JCheckBox getJCheckBox_IVAPro() 
    {
	if (jCheckBox_IVAPro == null) 
	{
	    jCheckBox_IVAPro = new JCheckBox();
	    jCheckBox_IVAPro.setBounds(new Rectangle(18, 75, 154, 16));
	    jCheckBox_IVAPro.setText("3. Regime \"pro-rata\"");
	    jCheckBox_IVAPro.setFont(fmeFrame.letra);
	}
	return jCheckBox_IVAPro;
    }



    /**
     * Holds the four regimes plus the hidden jCheckBox_IVAClear, so at most one regime is selected
     * and selecting the hidden box clears the visible choice.
     */
    private ButtonGroup getJButtonGroup_IVA() 
    {
	if (jButtonGroup_IVA == null) 
	{
	    jButtonGroup_IVA = new ButtonGroup();
	    jButtonGroup_IVA.add(jCheckBox_IVAGeral);
	    jButtonGroup_IVA.add(jCheckBox_IVAReal);
	    jButtonGroup_IVA.add(jCheckBox_IVAPro);
	    jButtonGroup_IVA.add(jCheckBox_IVAIsento);
	    jButtonGroup_IVA.add(jCheckBox_IVAClear);
	}
	return jButtonGroup_IVA;
    }


    /**
     * Sits at x=367..413, between the rate label (ending at 368) and the percent sign at x=415.
     */
    public JFormattedTextField getJTextField_TaxaPro() 
    {
	if (jTextField_TaxaPro == null) 
	{
	    jTextField_TaxaPro = new JFormattedTextField();
	    jTextField_TaxaPro.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_TaxaPro.setHorizontalAlignment(SwingConstants.RIGHT);
	    jTextField_TaxaPro.setBounds(new Rectangle(367, 73, 46, 18));
	    jTextField_TaxaPro.setFont(fmeFrame.letra);
	}
	return jTextField_TaxaPro;
    }

   /**
    * Builds a two-column table: bordered caption cells on the left at x=156 and value fields on
    * the right at x=357, under a header cell and above a note.
    */
   private JPanel getJPanel_AutFin() 
    {
	if (jPanel_AutFin == null) 
	{
	    jLabel_AutFin = new JLabel();
	    jLabel_AutFin.setBounds(new Rectangle(12, 10, 495, 18));
	    // The HTML wrapper lets the bold heading wrap instead of being cut off.
	    jLabel_AutFin.setText("<html>Dados para o Apuramento da Situação Líquida Positiva</html>");
	    jLabel_AutFin.setFont(fmeFrame.letra_bold);
	    jLabel_Valores = new JLabel();
	    jLabel_Valores.setFont(fmeFrame.letra);
	    jLabel_Valores.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_Valores.setHorizontalAlignment(SwingConstants.CENTER);
	    jLabel_Valores.setText("<html><strong>Valores a considerar para a Situação Líquida</strong> a)</html>");
	    jLabel_Valores.setBounds(new Rectangle(156, 32, 317, 27));
	    jLabel_Activo = new JLabel();
	    jLabel_Activo.setFont(fmeFrame.letra);
	    jLabel_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_Activo.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel_Activo.setText("    Total do Activo Líquido");
	    // Rows start at y=58 and step by 20 while each cell is 21 high, so neighbouring black
	    // borders overlap by one pixel and read as a single grid line; the header ends at
	    // 32+27=59, joining the first row the same way.
	    jLabel_Activo.setBounds(new Rectangle(156, 58, 202, 21));
	    jLabel_CapProp = new JLabel();
	    jLabel_CapProp.setFont(fmeFrame.letra);
	    jLabel_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_CapProp.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel_CapProp.setText("    Total do Capital Próprio");
	    jLabel_CapProp.setBounds(new Rectangle(156, 78, 202, 21));
	    jLabel_Sup = new JLabel();
	    jLabel_Sup.setFont(fmeFrame.letra);
	    jLabel_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_Sup.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel_Sup.setText("    Suprimentos");
	    jLabel_Sup.setBounds(new Rectangle(156, 98, 202, 21));
	    jLabel_SupCons = new JLabel();
	    jLabel_SupCons.setFont(fmeFrame.letra);
	    jLabel_SupCons.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_SupCons.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel_SupCons.setText("    Suprimentos a consolidar");
	    jLabel_SupCons.setBounds(new Rectangle(156, 118, 202, 21));
	    jLabel_ProvDif = new JLabel();
	    jLabel_ProvDif.setFont(fmeFrame.letra);
	    jLabel_ProvDif.setBorder(BorderFactory.createLineBorder(Color.black));
	    jLabel_ProvDif.setHorizontalAlignment(SwingConstants.LEFT);
	    jLabel_ProvDif.setText("    Proveitos Diferidos");
	    jLabel_ProvDif.setBounds(new Rectangle(156, 138, 202, 21));
	    jLabel_Nota = new JLabel();
	    jLabel_Nota.setBounds(new Rectangle(157, 161, 316, 18));
	    jLabel_Nota.setVerticalTextPosition(SwingConstants.CENTER);
	    jLabel_Nota.setVerticalAlignment(SwingConstants.CENTER);
	    jLabel_Nota.setText("a) Relativa ao ano anterior ao de candidatura");
	    jLabel_Nota.setHorizontalTextPosition(SwingConstants.RIGHT);
	    jLabel_Nota.setHorizontalAlignment(SwingConstants.RIGHT);
	    jLabel_Nota.setRequestFocusEnabled(true);
	    jLabel_Nota.setFont(fmeFrame.letra_pequena);
	    jPanel_AutFin = new JPanel();
	    jPanel_AutFin.setLayout(null);
	    // Starts at y=405, ten pixels below the VAT panel, which ends at 270+125=395.
	    jPanel_AutFin.setBounds(new Rectangle(15, 405, 640, 190));
	    jPanel_AutFin.setBorder(BorderFactory.createEtchedBorder());
		
	    jPanel_AutFin.add(jLabel_AutFin, null);
	    jPanel_AutFin.add(jLabel_Valores, null);
	    jPanel_AutFin.add(jLabel_Activo, null);
	    jPanel_AutFin.add(getJTextField_Activo(), null);
	    jPanel_AutFin.add(jLabel_CapProp, null);
	    jPanel_AutFin.add(getJTextField_CapProp(), null);
	    jPanel_AutFin.add(jLabel_Sup, null);
	    jPanel_AutFin.add(getJTextField_Sup(), null);
	    jPanel_AutFin.add(jLabel_SupCons, null);
	    jPanel_AutFin.add(getJTextField_SupCons(), null);
	    jPanel_AutFin.add(jLabel_ProvDif, null);
	    jPanel_AutFin.add(getJTextField_ProvDif(), null);
	    jPanel_AutFin.add(jLabel_Nota, null);
	}
	return jPanel_AutFin;
    }

    /**
     * Value fields are right-aligned and share each caption row's y and height, so they read as
     * the right column of the table.
     */
    public JFormattedTextField getJTextField_Activo() 
    {
	if (jTextField_Activo == null) 
	{
	    jTextField_Activo = new JFormattedTextField();
	    jTextField_Activo.setBounds(new Rectangle(357, 58, 116, 21));
	    jTextField_Activo.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_Activo.setFont(fmeFrame.letra);
	    jTextField_Activo.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	return jTextField_Activo;
    }

    /**
     * Second value row at y=78.
     */
    public JFormattedTextField getJTextField_CapProp() 
    {
	if (jTextField_CapProp == null) 
	{
	    jTextField_CapProp = new JFormattedTextField();
	    jTextField_CapProp.setBounds(new Rectangle(357, 78, 116, 21));
	    jTextField_CapProp.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_CapProp.setFont(fmeFrame.letra);
	    jTextField_CapProp.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	return jTextField_CapProp;
    }

    /**
     * Third value row at y=98.
     */
    public JFormattedTextField getJTextField_Sup() 
    {
	if (jTextField_Sup == null) 
	{
	    jTextField_Sup = new JFormattedTextField();
	    jTextField_Sup.setBounds(new Rectangle(357, 98, 116, 21));
	    jTextField_Sup.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_Sup.setFont(fmeFrame.letra);
	    jTextField_Sup.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	return jTextField_Sup;
    }

    /**
     * Fourth value row at y=118.
     */
    public JFormattedTextField getJTextField_SupCons() 
    {
	if (jTextField_SupCons == null) 
	{
	    jTextField_SupCons = new JFormattedTextField();
	    jTextField_SupCons.setBounds(new Rectangle(357, 118, 116, 21));
	    jTextField_SupCons.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_SupCons.setFont(fmeFrame.letra);
	    jTextField_SupCons.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	return jTextField_SupCons;
    }

    /**
     * Last value row at y=138, ending at 159, just above the note at y=161.
     */
    public JFormattedTextField getJTextField_ProvDif() 
    {
	if (jTextField_ProvDif == null) 
	{
	    jTextField_ProvDif = new JFormattedTextField();
	    jTextField_ProvDif.setBounds(new Rectangle(357, 138, 116, 21));
	    jTextField_ProvDif.setBorder(BorderFactory.createLineBorder(Color.black));
	    jTextField_ProvDif.setFont(fmeFrame.letra);
	    jTextField_ProvDif.setHorizontalAlignment(SwingConstants.RIGHT);
	}
	return jTextField_ProvDif;
    }

	
    /**
     * Replaces any earlier handler, then sets scale, margin, header and footer before
     * print_handler.print_page starts the job, so the settings are in place when pages are
     * rendered.
     */
    public void print_page() 
    {
	String caption= fmeFrame.Paginas.getCaption(tag);

	print_handler= new CHPrint(this);
	print_handler.start();
			
	// Scales to 105 percent of the association panel width: 640 pixels become (int)(1.05*640)=672.
	print_handler.scaleToWidth((int)(1.05*jPanel_Assoc.getWidth()));
	print_handler.margem_y= 50;
			
	print_handler.header= _lib.get_titulo(caption);
	print_handler.footer_medida= fmeFrame.title;
	print_handler.footer_pag= _lib.get_pagina(caption);
	// The footer shows the value of the nome field of the CBData.Promotor block at the moment of
	// printing.
	print_handler.footer_promotor= CBData.Promotor.
	    getByName("nome").v;

	print_handler.print_page();
    }


    /**
     * Delegates each page request to the handler made by print_page and returns its result
     * unchanged.
     */
    public int print(Graphics g, PageFormat pf, int pageIndex) 
    {
	return print_handler.print(g, pf, pageIndex);
    }
	

    /**
     * Resets the same three data blocks that validar_pg checks, one per panel.
     */
    public void clear_page()
    {
	CBData.Assoc.Clear();
	CBData.IVA.Clear();
	CBData.AutoFin.Clear();
    }


    /**
     * Collects the validation results of the three blocks under the page caption, appended in the
     * top-to-bottom order of the panels: association, VAT, financial figures.
     */
    public CHValid_Grp validar_pg()
    {
	CHValid_Grp grp= new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
	
	grp.add_grp(CBData.Assoc.validar(null, ""));
	grp.add_grp(CBData.IVA.validar(null, ""));
	grp.add_grp(CBData.AutoFin.validar(null, ""));
	
	return grp;
    }

}
