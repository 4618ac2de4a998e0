/*
 * Builds one fixed-layout Swing form page for a project: its designation and scope, contact
 * person, investment amounts and dates, economic activity table, a training yes/no question,
 * locations and complementary projects. Each widget is created lazily by its getter and cached in
 * a field. The constructor runs initialize, whose content-pane getter pulls in seven bordered
 * panels, and those panels call the field, table and button getters, so the getter order decides
 * creation order. This class does not read or write widget values; listeners and buttons forward
 * to the shared static CBData blocks, which clear_page, validar_pg and print_page also use. The
 * tag from set_params selects the caption used for validation and printing, and print relies on
 * print_page having created the print handler first.
 */
package fme;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Page shown as a borderless, non-resizable internal frame. Every child sits at hard-coded pixel
 * bounds because the content pane and each panel use a null layout. Moving or resizing one panel
 * therefore means shifting the y of every panel below it by hand, since nothing recomputes
 * positions.
 */
public class Frame_Proj_1 extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;
	/**
	 * Created anew by print_page and read by print. It stays null until print_page has run once,
	 * so print must not be reached before that.
	 */
	CHPrint print_handler;
	
	private JPanel jContentPane = null;
	private JLabel jLabel_P07 = null;
	private JLabel jLabel_QREN = null;
	
	private JPanel jPanel_Projecto = null;
	private JLabel jLabel_Projecto = null;
	private JLabel jLabel_Designacao = null;
	private JTextField jTextField_Designacao = null;
	private JLabel jLabel_Ambito = null;
	private JCheckBox jCheckBox_Individual = null;
	private JCheckBox jCheckBox_CoPromocao = null;    
	/**
	 * Never added to any panel, so it is invisible; it exists only as a third member of the Âmbito
	 * button group. A ButtonGroup keeps at most one member selected, so selecting this box from
	 * outside deselects both Individual and Co-Promoção. A user click on an already selected
	 * visible box cannot do that.
	 */
	public JCheckBox jCheckBox_AmbitoClear = new javax.swing.JCheckBox();
	/**
	 * Built by getJButtonGroup_Ambito from the three scope boxes, which turns them into a
	 * single-choice set.
	 */
	private ButtonGroup jButtonGroup_Ambito = null;
	private JLabel jLabel_Modalidade = null;
	private SteppedComboBox jComboBox_Modalidade = null;
	private JLabel jLabel_Dominio = null;
	private SteppedComboBox jComboBox_Dominio = null;
	private JLabel jLabel_TipologiaAssoc = null;
	private JScrollPane jScrollPane_TipologiaAssoc = null;
	private JTable_Tip jTable_TipologiaAssoc = null;
	private JLabel jLabel_Areas = null;
	private JScrollPane jScrollPane_Areas = null;
	private JTable_Tip jTable_Areas = null;

	
	private JPanel jPanel_Responsavel = null;
	private JLabel jLabel_Responsavel = null;
	private JLabel jLabel_Nome = null;
	private JTextField jTextField_Nome = null;
	private JLabel jLabel_Funcao = null;
	private JTextField jTextField_Funcao = null;
	private JLabel jLabel_Telemovel = null;
	private JTextField jTextField_Telemovel = null;
	private JLabel jLabel_Email = null;
	private JTextField jTextField_Email = null;
	

	private JPanel jPanel_Calendar = null;
	private JLabel jLabel_Calendar = null;
	private JLabel jLabel_InvPessoal = null;
	private JLabel jLabel_InvQInv = null;
	private JFormattedTextField jTextField_InvQInv = null;
	private JLabel jLabel_InvCustosInd = null;
	private JFormattedTextField jTextField_InvCustosInd = null;	
	private JLabel jLabel_InvTotal = null;
	private JFormattedTextField jTextField_InvTotal = null;
	
	private JLabel jLabel_Inicio = null;
	private JFormattedTextField jTextField_Inicio = null;
	private JLabel jLabel_Fim = null;
	private JFormattedTextField jTextField_Fim = null;
	private JLabel jLabel_Meses = null;
	private JFormattedTextField jTextField_Meses = null;
	private JLabel jLabel_nota = null;
	
	private JPanel jPanel_CAE = null;
	private JLabel jLabel_CAE = null;
	private JScrollPane jScrollPane_CAE = null;
	private JTable_Tip jTable_CAE = null;
	
	private JPanel jPanel_Formacao = null;
	private JLabel jLabel_Formacao = null;	
	private JLabel jLabel_Formacao1 = null;
	private JCheckBox jCheckBox_Sim = null;
	private JCheckBox jCheckBox_Nao = null;
	/**
	 * Hidden member of the Formação group, with the same role as jCheckBox_AmbitoClear: selecting
	 * it leaves both Sim and Não unselected.
	 */
	public JCheckBox jCheckBox_FormacaoClear = new javax.swing.JCheckBox();
	private ButtonGroup jButtonGroup_Formacao = null;
	
	private JButton jButton_ProjProjLocalAdd = null;

	private JPanel jPanel_ProjLocal = null;

	private JButton jButton_ProjProjLocalIns = null;

	private JButton jButton_ProjProjLocalDel = null;

	private JLabel jLabel_ProjLocal = null;

	private JTable_Tip jTable_ProjLocal = null;

	private JScrollPane jScrollPane_ProjLocal = null;
	private JFormattedTextField jTextField_InvPessoal = null;
	private JLabel jLabel_alin = null;

	private JPanel jPanel_ProjSIAC = null;

	private JLabel jLabel_ProjSIAC = null;

	private JScrollPane jScrollPane_ProjSIAC = null;

	private JTable_Tip jTable_ProjSIAC = null;

	private JButton jButton_ProjSIACAdd = null;

	private JButton jButton_ProjSIACIns = null;

	private JButton jButton_ProjSIACDel = null;

	private JPanel jPanel_OperacoesQCAIII = null;

	private JLabel jLabel_OperacoesQCAIII = null;

	private JScrollPane jScrollPane_OperacoesQCAIII = null;

	private JTable_Tip jTable_OperacoesQCAIII = null;

	private JButton jButton_OperacoesQCAIIIAdd = null;

	private JButton jButton_OperacoesQCAIIIIns = null;

	private JButton jButton_OperacoesQCAIIIDel = null;

	/**
	 * Page key received through set_params. print_page and validar_pg pass it to
	 * fmeFrame.Paginas.getCaption, so the caption they use depends on set_params having been
	 * called first.
	 */
	String tag = "";
	/**
	 * All widgets are built during construction. initialize installs the content pane, and that
	 * pane's getter creates every panel and, through them, every field, table and button.
	 */
	public Frame_Proj_1() {
		super();
		initialize();
	}

	/**
	 * Reports a fixed 660 x 1272 size whatever the frame's real bounds are. The height matches the
	 * layout: the last panel starts at y 1077 and is 185 tall, so it ends at 1262, which leaves a
	 * 10 px margin. The width covers the 15 px left offset plus the 640 px panels, with 5 px to
	 * spare.
	 */
	public Dimension getSize() {
		return new Dimension(660,1272);
	}
	/**
	 * Only the tag is kept; this page ignores the params map.
	 */
	public void set_params(String _tag,HashMap params) {
		tag = _tag;
	}
	/**
	 * Sets a new preferred size, then asks Swing to lay out and repaint again, so a parent that
	 * sizes children by preference picks up the change.
	 */
	public void redimensionar(Dimension d) {
		this.setPreferredSize(d);
		this.revalidate();
		this.repaint();
	}
	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// The real bounds are set much taller than the 1272 reported by getSize. Because getSize
		// is overridden, it keeps returning the fixed value whatever is set here.
		this.setSize(690, 2650);
		this.setContentPane(getJContentPane());
		this.setResizable(false);
		this.setBorder(null);
		// At this point getContentPane returns the jContentPane just installed, which already has
		// a null layout; this call sets the same layout again.
		getContentPane().setLayout(null);

		this.setDebugGraphicsOptions(0);
		// Removes any maximum-size cap, so a layout that respects maximum sizes may make the page
		// as large as it likes.
		this
				.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,
						Integer.MAX_VALUE));
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		// Lazy creation: the first call builds the pane and all its children, and later calls
		// return the cached instance.
		if (jContentPane == null) {
			jLabel_QREN = new JLabel();
			// Logo at the top right, spanning x 578 to 654, beside the title label that spans x 15
			// to 570.
			jLabel_QREN.setIcon(fmeFrame.logoPagina);
			jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));
			
			jLabel_P07 = new JLabel();
			jLabel_P07.setBounds(new java.awt.Rectangle(15, 10, 555, 30));
			jLabel_P07.setText("   CARACTERIZAÇÃO DO PROJECTO");
			jLabel_P07.setFont(fmeFrame.letra_titulo);
			jLabel_P07.setBorder(BorderFactory.createEtchedBorder());
			
			jContentPane = new JPanel();
			jContentPane.setLayout(null);
			jContentPane.setBorder(BorderFactory.createEmptyBorder(0, 0, 0,
					0));
			jContentPane.add(jLabel_P07, null);
			jContentPane.add(jLabel_QREN, null);			

			// Panels are stacked top to bottom with 10 px gaps: Projecto 50 to 387, Responsavel
			// 397 to 497, Calendar 507 to 657, CAE 667 to 817, Formacao 827 to 892, ProjLocal 902
			// to 1067, ProjSIAC 1077 to 1262. The add order differs from this visual order. It
			// would matter only for overlapping rectangles, and none of these overlap.
			jContentPane.add(getJPanel_Responsavel(), null);
			jContentPane.add(getJPanel_Projecto(), null);
			jContentPane.add(getJPanel_Calendar(), null);
			jContentPane.add(getJPanel_Formacao(), null);

			jContentPane.add(getJPanel_ProjLocal(), null);

			jContentPane.add(getJPanel_ProjSIAC(), null);

			jContentPane.add(getJPanel_CAE(), null);
		}

		return jContentPane;
	}
	/**
	 * This method initializes jPanel_Responsavel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel_Responsavel() {
		// Contact-person panel with two rows, at y 38 and 65. Labels on the left run from about x
		// 28 to 127, with fields starting at x 128. Right-aligned labels sit at x 393 to 452, with
		// fields starting at x 460.
		if (jPanel_Responsavel == null) {

		    jLabel_Nome = new JLabel();
			jLabel_Nome.setBounds(new java.awt.Rectangle(29, 38, 98, 18));
			jLabel_Nome.setText("Nome");
			jLabel_Nome.setFont(fmeFrame.letra);
		    
			jLabel_Funcao = new JLabel();
			jLabel_Funcao.setBounds(new java.awt.Rectangle(28, 65, 98, 18));
			jLabel_Funcao.setText("Função na entidade");
			jLabel_Funcao.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_Funcao.setFont(fmeFrame.letra);			
			
			jLabel_Telemovel = new JLabel();
			jLabel_Telemovel.setBounds(new java.awt.Rectangle(393, 38, 59, 18));
			jLabel_Telemovel.setText("Telemóvel");
			jLabel_Telemovel.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Telemovel.setFont(fmeFrame.letra);			
			
			jLabel_Email = new JLabel();
			jLabel_Email.setBounds(new java.awt.Rectangle(393, 65, 59, 18));
			jLabel_Email.setText("E-mail");
			jLabel_Email.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabel_Email.setFont(fmeFrame.letra);			

			jLabel_Responsavel = new JLabel();
			jLabel_Responsavel
					.setText("Responsável pelo Projecto - Pessoa a contactar");
			jLabel_Responsavel.setBounds(new java.awt.Rectangle(12, 10,
					301, 18));
			jLabel_Responsavel.setFont(fmeFrame.letra_bold);			
			
			jPanel_Responsavel = new JPanel();
			jPanel_Responsavel.setLayout(null);
			// Starts at y 397, 10 px below the 337 px project panel, which ends at 387.
			jPanel_Responsavel.setBounds(new java.awt.Rectangle(15, 397, 640, 100));
			jPanel_Responsavel.setBorder(BorderFactory.createEtchedBorder());
			
			jPanel_Responsavel.add(jLabel_Responsavel);
			jPanel_Responsavel.add(jLabel_Nome);
			jPanel_Responsavel.add(getJTextField_Nome());
			jPanel_Responsavel.add(jLabel_Funcao);
			jPanel_Responsavel.add(getJTextField_Funcao());
			jPanel_Responsavel.add(jLabel_Telemovel);
			jPanel_Responsavel.add(getJTextField_Telemovel());
			jPanel_Responsavel.add(jLabel_Email);
			jPanel_Responsavel.add(getJTextField_Email());
		}
		return jPanel_Responsavel;
	}
	/**
	 * This method initializes jTextField_Nome
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Nome() {
		if (jTextField_Nome == null) {
			// Each contact field is a plain JTextField with a black line border. None has a
			// listener in this class; other code reaches it through the public getter.
			jTextField_Nome = new JTextField();
			jTextField_Nome.setBounds(new java.awt.Rectangle(128, 38, 235, 18));
			jTextField_Nome.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Nome.setFont(fmeFrame.letra);			
			
		}
		return jTextField_Nome;
	}
	/**
	 * This method initializes jTextField_Funcao
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Funcao() {
		if (jTextField_Funcao == null) {
			jTextField_Funcao = new JTextField();
			jTextField_Funcao.setBounds(new java.awt.Rectangle(128, 65, 235, 18));
			jTextField_Funcao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Funcao.setFont(fmeFrame.letra);			
			
		}
		return jTextField_Funcao;
	}
	/**
	 * This method initializes jTextField_Telemovel
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Telemovel() {
		if (jTextField_Telemovel == null) {
			jTextField_Telemovel = new JTextField();
			jTextField_Telemovel.setBounds(new java.awt.Rectangle(460, 38, 165, 18));
			jTextField_Telemovel.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Telemovel.setFont(fmeFrame.letra);			
			
		}
		return jTextField_Telemovel;
	}
	/**
	 * This method initializes jTextField_Email
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Email() {
		if (jTextField_Email == null) {
			jTextField_Email = new JTextField();
			jTextField_Email.setBounds(new java.awt.Rectangle(460, 65, 165, 18));
			jTextField_Email.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Email.setFont(fmeFrame.letra);			
			
		}
		return jTextField_Email;
	}	
	
	/**
	 * This method initializes jPanel_Projecto
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Projecto() {
		// Project description panel. It holds the designation field, the single-choice scope
		// boxes, the two combo boxes and two tip tables.
		if (jPanel_Projecto == null) {
			jLabel_Designacao = new JLabel();
			jLabel_Designacao.setBounds(new java.awt.Rectangle(21, 37, 115, 18));
			jLabel_Designacao.setText("Designação do Projecto");
			jLabel_Designacao.setFont(fmeFrame.letra);
			
			jLabel_Ambito = new JLabel();
			jLabel_Ambito.setBounds(new java.awt.Rectangle(21, 65, 162, 18));
			jLabel_Ambito.setText("Âmbito de actuação do Projecto");
			jLabel_Ambito.setFont(fmeFrame.letra);
			
			jLabel_Modalidade = new JLabel();
			jLabel_Modalidade.setBounds(new java.awt.Rectangle(416, 65, 67, 18));
			jLabel_Modalidade.setText("Modalidade");
			jLabel_Modalidade.setFont(fmeFrame.letra);
			
			jLabel_Dominio = new JLabel();
			jLabel_Dominio.setBounds(new java.awt.Rectangle(22, 92, 118, 18));
			jLabel_Dominio.setText("Domínio de Intervenção");
			jLabel_Dominio.setFont(fmeFrame.letra);

			jLabel_TipologiaAssoc = new JLabel();
			jLabel_TipologiaAssoc.setBounds(new java.awt.Rectangle(22, 200, 118, 18));
			jLabel_TipologiaAssoc.setText("Área(s) de Projecto");
			jLabel_TipologiaAssoc.setFont(fmeFrame.letra);

			jLabel_Areas = new JLabel();
			jLabel_Areas.setBounds(new java.awt.Rectangle(22, 118, 118, 18));
			jLabel_Areas.setText("Área(s) de Intervenção");
			jLabel_Areas.setFont(fmeFrame.letra);
			
			jLabel_Projecto = new JLabel();
			jLabel_Projecto.setText("Descrição e Tipologia do Projecto");
			jLabel_Projecto.setBounds(new java.awt.Rectangle(12, 10, 301, 18));
			jLabel_Projecto.setFont(fmeFrame.letra_bold);			
			
			jPanel_Projecto = new JPanel();
			jPanel_Projecto.setLayout(null);
			// Occupies y 50 to 387 of the page, directly under the title row, which ends at y 40.
			jPanel_Projecto.setBounds(new java.awt.Rectangle(15, 50, 640, 337));
			jPanel_Projecto.setBorder(BorderFactory.createEtchedBorder());

			jPanel_Projecto.add(jLabel_Projecto);
			jPanel_Projecto.add(jLabel_Designacao);
			jPanel_Projecto.add(getJTextField_Designacao());
			jPanel_Projecto.add(jLabel_Ambito, null);
			jPanel_Projecto.add(getJCheckBox_Individual(), null);
			jPanel_Projecto.add(getJCheckBox_CoPromocao(), null);
			// The group reads the check-box fields directly, so this call has to come after
			// getJCheckBox_Individual and getJCheckBox_CoPromocao have created them. The return
			// value is not needed because the group is kept in jButtonGroup_Ambito.
			getJButtonGroup_Ambito();
			jPanel_Projecto.add(jLabel_Modalidade, null);			
			jPanel_Projecto.add(getJComboBox_Modalidade(), null);						
			jPanel_Projecto.add(jLabel_Dominio, null);
			jPanel_Projecto.add(getJComboBox_Dominio(), null);
			jPanel_Projecto.add(jLabel_TipologiaAssoc, null);
			// Areas sits at y 118, above TipologiaAssoc at y 200, even though it is added later;
			// with a null layout only the bounds decide placement.
			jPanel_Projecto.add(getJScrollPane_TipologiaAssoc(), null);
			jPanel_Projecto.add(jLabel_Areas, null);
			jPanel_Projecto.add(getJScrollPane_Areas(), null);
		}
		return jPanel_Projecto;
	}
	/**
	 * This method initializes jScrollPane_TipologiaAssoc
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_TipologiaAssoc() {
		if (jScrollPane_TipologiaAssoc == null) {
			jScrollPane_TipologiaAssoc = new JScrollPane();
			// Spans y 200 to 328 inside the 337 px panel, leaving 9 px of panel below it.
			jScrollPane_TipologiaAssoc.setBounds(new java.awt.Rectangle(143, 200, 483, 128));
			jScrollPane_TipologiaAssoc.setViewportView(getJTable_TipologiaAssoc());
			// Both scroll bars are disabled, so rows or columns that do not fit the 483 x 128 area
			// cannot be scrolled into view. The table has to fit inside this fixed box.
			jScrollPane_TipologiaAssoc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_TipologiaAssoc.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_TipologiaAssoc.setBorder(BorderFactory.createEtchedBorder());
			
		}
		return jScrollPane_TipologiaAssoc;
	}
	/**
	 * This method initializes jTable_TipologiaAssoc
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_TipologiaAssoc() {
		if (jTable_TipologiaAssoc == null) {
			// The -1 argument goes to JTable_Tip's constructor; the Areas table passes the same
			// value.
			jTable_TipologiaAssoc = new JTable_Tip(-1);

			jTable_TipologiaAssoc.setFont(fmeFrame.letra);
			jTable_TipologiaAssoc.setRowHeight(18);
			// 0 is JTable.AUTO_RESIZE_OFF, so columns keep their own widths. Selection mode 0 on
			// the next line is ListSelectionModel.SINGLE_SELECTION, which allows one row at a
			// time.
			jTable_TipologiaAssoc.setAutoResizeMode(0);
			jTable_TipologiaAssoc.setSelectionMode(0);
			// Sets the Swing component name. getName returns this string, so changing it changes
			// anything that identifies the table by name.
			jTable_TipologiaAssoc.setName("Tipologias_Tabela");
		}
		return jTable_TipologiaAssoc;
	}
	/**
	 * This method initializes jScrollPane_Areas
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_Areas() {
		if (jScrollPane_Areas == null) {
			jScrollPane_Areas = new JScrollPane();
			// Placed at y 118 to 192, ending 8 px above the TipologiaAssoc box. It shares that
			// box's 143 px left edge and 483 px width, so the two align.
			jScrollPane_Areas.setBounds(new java.awt.Rectangle(143, 118, 483, 74));
			jScrollPane_Areas.setViewportView(getJTable_Areas());
			jScrollPane_Areas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_Areas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_Areas.setBorder(BorderFactory.createEtchedBorder());
			
		}
		return jScrollPane_Areas;
	}
	/**
	 * This method initializes jTable_Areas
	 * 
	 * @return javax.swing.JTable
	 */
	public JTable getJTable_Areas() {
		if (jTable_Areas == null) {
			jTable_Areas = new JTable_Tip(-1);
			jTable_Areas.setFont(fmeFrame.letra);
			jTable_Areas.setRowHeight(18);
			jTable_Areas.setAutoResizeMode(0);
			jTable_Areas.setSelectionMode(0);
			jTable_Areas.setName("AreasInterv_Tabela");
		}
		return jTable_Areas;
	}
	/**
	 * This method initializes jTextField_Designacao
	 * 
	 * @return javax.swing.JTextField
	 */
	public JTextField getJTextField_Designacao() {
		if (jTextField_Designacao == null) {
			jTextField_Designacao = new JTextField();
			
			jTextField_Designacao.setBounds(new java.awt.Rectangle(143, 37, 482, 18));
			jTextField_Designacao.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Designacao.setFont(fmeFrame.letra);
		}
		return jTextField_Designacao;
	}
	/**
	 * This method initializes jCheckBox_Individual
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Individual() {
		if (jCheckBox_Individual == null) {
			jCheckBox_Individual = new JCheckBox();
			
			jCheckBox_Individual.setBounds(new java.awt.Rectangle(186, 65, 82, 18));
			jCheckBox_Individual.setText("Individual");
			jCheckBox_Individual.setFont(fmeFrame.letra);
			
			// Clicking either scope box re-runs the online check of the data field named operacao;
			// Co-Promoção attaches an identical listener.
			jCheckBox_Individual.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					// Any exception from the lookup or the check is caught and dropped. The
					// selection change from the click stays in place and no error reaches the
					// event thread.
					try {  CBData.DadosProjecto.getByName("operacao").vldOnline(); } catch (Exception ex) { }
				}
			});
			
		}
		return jCheckBox_Individual;
	}
	/**
	 * This method initializes jCheckBox_CoPromocao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_CoPromocao() {
		if (jCheckBox_CoPromocao == null) {
			jCheckBox_CoPromocao = new JCheckBox();
			
			jCheckBox_CoPromocao.setBounds(new java.awt.Rectangle(272, 65, 101, 18));
			jCheckBox_CoPromocao.setText("Co-Promoção");
			jCheckBox_CoPromocao.setFont(fmeFrame.letra);
			jCheckBox_CoPromocao.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {  CBData.DadosProjecto.getByName("operacao").vldOnline(); } catch (Exception ex) { }
				}
			});
			
		}
		return jCheckBox_CoPromocao;
	}	
	
	/**
	 * This method initializes jButtonGroup_Ambito	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Ambito() {
		if (jButtonGroup_Ambito == null) {
			jButtonGroup_Ambito = new ButtonGroup();
			jButtonGroup_Ambito.add(jCheckBox_Individual);
			jButtonGroup_Ambito.add(jCheckBox_CoPromocao);
			// Adding the hidden clear box as a third member is what makes an empty scope state
			// reachable from code, by selecting that box.
			jButtonGroup_Ambito.add(jCheckBox_AmbitoClear);
			
		}
		return jButtonGroup_Ambito;
	}
	/**
	 * This method initializes jPanel_Calendar
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Calendar() {
		// Investment and schedule panel. A left column shows four read-only amounts, and a right
		// column shows the start date, month count and end date.
		if (jPanel_Calendar == null) {

		    // Left column rows sit at y 37, 63, 89 and 115, 26 px apart, in the order
		    // Investimento, Custos Indirectos, Pessoal, Total. Their fields use the same y values
		    // at x 210.
		    jLabel_InvQInv = new JLabel();
			jLabel_InvQInv.setBounds(new java.awt.Rectangle(30, 37, 190, 18));
			jLabel_InvQInv.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvQInv.setText("Investimento");
			jLabel_InvQInv.setFont(fmeFrame.letra);

		    jLabel_InvCustosInd = new JLabel();
			jLabel_InvCustosInd.setBounds(new java.awt.Rectangle(30, 63, 190, 18));
			jLabel_InvCustosInd.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvCustosInd.setText("Investimento em Custos Indirectos");
			jLabel_InvCustosInd.setFont(fmeFrame.letra);

			jLabel_InvPessoal = new JLabel();
			jLabel_InvPessoal.setBounds(new java.awt.Rectangle(30, 89, 190, 18));
			jLabel_InvPessoal.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvPessoal.setText("Custos c/ Pessoal do beneficiário");
			jLabel_InvPessoal.setFont(fmeFrame.letra);
			
		    jLabel_InvTotal = new JLabel();
			jLabel_InvTotal.setBounds(new java.awt.Rectangle(30, 115, 190, 18));
			jLabel_InvTotal.setHorizontalAlignment(SwingConstants.LEFT);
			jLabel_InvTotal.setText("Investimento Total");
			jLabel_InvTotal.setFont(fmeFrame.letra);
			
		    // On the right, Nº meses at y 63 sits between Data de Início at y 37 and Data de Fim
		    // at y 89.
		    jLabel_Meses = new JLabel();
		    jLabel_Meses.setBounds(new java.awt.Rectangle(400, 63, 73, 18));
		    jLabel_Meses.setText("Nº meses");
		    jLabel_Meses.setFont(fmeFrame.letra);
		    jLabel_Meses.setHorizontalAlignment(SwingConstants.LEFT);
			
		    jLabel_Inicio = new JLabel();
		    jLabel_Inicio.setBounds(new java.awt.Rectangle(400, 37, 74, 18));
		    jLabel_Inicio.setText("Data de Início");
		    jLabel_Inicio.setFont(fmeFrame.letra);
		    jLabel_Inicio.setHorizontalAlignment(SwingConstants.LEFT);
			
		    jLabel_Fim = new JLabel();
		    jLabel_Fim.setBounds(new java.awt.Rectangle(400, 89, 74, 18));
		    jLabel_Fim.setText("Data de Fim");
		    jLabel_Fim.setFont(fmeFrame.letra);
		    jLabel_Fim.setHorizontalAlignment(SwingConstants.LEFT);

			
		    jLabel_Calendar = new JLabel();
			jLabel_Calendar.setText("Investimento e Calendarização");
			jLabel_Calendar.setBounds(new java.awt.Rectangle(12, 10, 238, 18));
			jLabel_Calendar.setFont(fmeFrame.letra_bold);			
			
			jPanel_Calendar = new JPanel();
			jPanel_Calendar.setLayout(null);
			// Spans y 507 to 657, 10 px under the contact panel.
			jPanel_Calendar.setBounds(new java.awt.Rectangle(15, 507, 640, 150));
			jPanel_Calendar.setBorder(BorderFactory.createEtchedBorder());
			
			jPanel_Calendar.add(jLabel_Calendar);
			jPanel_Calendar.add(jLabel_Inicio);
			jPanel_Calendar.add(jLabel_Fim);
			jPanel_Calendar.add(getJTextField_Inicio());
			jPanel_Calendar.add(getJTextField_Fim());
			jPanel_Calendar.add(getJTextField_Meses(), null);
			jPanel_Calendar.add(jLabel_Meses, null);
			
			jPanel_Calendar.add(jLabel_InvQInv, null);
			jPanel_Calendar.add(getJTextField_InvQInv(), null);
			jPanel_Calendar.add(jLabel_InvCustosInd, null);
			jPanel_Calendar.add(getJTextField_InvCustosInd(), null);
			jPanel_Calendar.add(jLabel_InvPessoal, null);
			jPanel_Calendar.add(getJTextField_InvPessoal(), null);
			jPanel_Calendar.add(jLabel_InvTotal, null);
			jPanel_Calendar.add(getJTextField_InvTotal(), null);
		}
		return jPanel_Calendar;
	}

	/**
	 * This method initializes jTextField_Inicio
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_Inicio() {
		if (jTextField_Inicio == null) {
			jTextField_Inicio = new JFormattedTextField();
			jTextField_Inicio.setBounds(new java.awt.Rectangle(482, 37, 81, 18));
			jTextField_Inicio.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Inicio.setFont(fmeFrame.letra);
			// A JFormattedTextField fires its action event when the user presses Enter in it. That
			// runs the online check of dt_inicio, and exceptions are swallowed as they are for the
			// scope boxes. Losing focus alone does not fire this listener.
			jTextField_Inicio.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try {  CBData.DadosProjecto.getByName("dt_inicio").vldOnline(); } catch (Exception ex) { }
				}
			});
		}
		return jTextField_Inicio;
	}

	/**
	 * This method initializes jTextField_Fim
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_Fim() {
		if (jTextField_Fim == null) {
			// Unlike the start date, the end-date field has no listener in this class.
			jTextField_Fim = new JFormattedTextField();
			jTextField_Fim.setBounds(new java.awt.Rectangle(482, 89, 81, 18));
			jTextField_Fim.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Fim.setFont(fmeFrame.letra);
		}
		return jTextField_Fim;
	}
	/**
	 * This method initializes jPanel_CAE
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_CAE() {
		// Economic-activity panel at y 667 to 817, holding only a title and one fixed-size table.
		if (jPanel_CAE == null) {
			jLabel_CAE = new JLabel();
			jLabel_CAE.setBounds(new java.awt.Rectangle(12, 10, 301, 18));
			jLabel_CAE.setText("Actividade(s) Económica(s) do Projecto");
			jLabel_CAE.setFont(fmeFrame.letra_bold);			
			
			jPanel_CAE = new JPanel();
			jPanel_CAE.setLayout(null);
			jPanel_CAE.setBounds(new java.awt.Rectangle(15, 667, 640, 150));
			jPanel_CAE.setBorder(BorderFactory.createEtchedBorder());
			jPanel_CAE.add(jLabel_CAE, null);
			jPanel_CAE.add(getJScrollPane_CAE(), null);
		}
		return jPanel_CAE;
	}
	/**
	 * This method initializes jScrollPane_CAE
	 * 
	 * @return javax.swing.JScrollPane
	 */
	public JScrollPane getJScrollPane_CAE() {
		if (jScrollPane_CAE == null) {
			jScrollPane_CAE = new JScrollPane();
			// Both scroll bars are off, so the CAE table shows only what fits in 610 x 101.
			jScrollPane_CAE.setBounds(new java.awt.Rectangle(18, 36, 610, 101));
			jScrollPane_CAE.setViewportView(getJTable_CAE());
			jScrollPane_CAE.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			jScrollPane_CAE.setBorder(BorderFactory.createEtchedBorder());
			
		}
		return jScrollPane_CAE;
	}
	/**
	 * This method initializes jTable_CAE
	 * 
	 * @return fme.JTable_Tip
	 */
	public JTable_Tip getJTable_CAE() {
		if (jTable_CAE == null) {
			// Unlike the other tables, this one uses JTable_Tip's no-argument constructor, and
			// this method sets neither an auto-resize mode nor a selection mode.
			jTable_CAE = new JTable_Tip();
			
			jTable_CAE.setRowHeight(18);			
			jTable_CAE.setBounds(new java.awt.Rectangle(18, 26, 610, 101));
			jTable_CAE.setFont(fmeFrame.letra);
		}
		return jTable_CAE;
	}

	/**
	 * This method initializes jPanel_Formacao
	 * 
	 * @return javax.swing.JPanel
	 */
	public JPanel getJPanel_Formacao() {
		// Training question panel: one prompt, with Sim and Não boxes that behave as a single
		// choice through jButtonGroup_Formacao.
		if (jPanel_Formacao == null) {
		    jLabel_Formacao1 = new JLabel();
			jLabel_Formacao1.setBounds(new java.awt.Rectangle(29, 33, 362, 18));
			jLabel_Formacao1.setText("Pretende apresentar um Programa de Formação associado ao projecto?");
			jLabel_Formacao1.setFont(fmeFrame.letra);			
					
			jLabel_Formacao = new JLabel();
			jLabel_Formacao.setText("Investimentos em Formação de Recursos Humanos");
			jLabel_Formacao.setBounds(new java.awt.Rectangle(12, 10, 320, 18));
			jLabel_Formacao.setFont(fmeFrame.letra_bold);			
			
			jPanel_Formacao = new JPanel();
			jPanel_Formacao.setLayout(null);
			// Spans y 827 to 892. At 65 px it is the shortest panel, holding a single row at y 33.
			jPanel_Formacao.setBounds(new java.awt.Rectangle(15, 827, 640, 65));
			jPanel_Formacao.setBorder(BorderFactory.createEtchedBorder());
			jPanel_Formacao.add(jLabel_Formacao, null);
			jPanel_Formacao.add(jLabel_Formacao1, null);
			jPanel_Formacao.add(getJCheckBox_Sim(), null);			
			jPanel_Formacao.add(getJCheckBox_Nao(), null);			
			// Must come after the two getters above, because the group reads the fields they fill.
			getJButtonGroup_Formacao();
		}
		return jPanel_Formacao;
	}	
	/**
	 * This method initializes jCheckBox_Sim
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Sim() {
		if (jCheckBox_Sim == null) {
			jCheckBox_Sim = new JCheckBox();
			jCheckBox_Sim.setBounds(new java.awt.Rectangle(392, 33, 46, 18));
			jCheckBox_Sim.setText("Sim");
			jCheckBox_Sim.setFont(fmeFrame.letra);
		}
		return jCheckBox_Sim;
	}
	/**
	 * This method initializes jCheckBox_Nao
	 * 
	 * @return javax.swing.JCheckBox
	 */
	public JCheckBox getJCheckBox_Nao() {
		if (jCheckBox_Nao == null) {
			jCheckBox_Nao = new JCheckBox();			
			jCheckBox_Nao.setBounds(new java.awt.Rectangle(443, 33, 64, 18));
			jCheckBox_Nao.setText("Não");
			jCheckBox_Nao.setFont(fmeFrame.letra);			
			
		}
		return jCheckBox_Nao;
	}	
	
	/**
	 * This method initializes jButtonGroup_Formacao	
	 * 	
	 * @return javax.swing.ButtonGroup	
	 */
	private ButtonGroup getJButtonGroup_Formacao() {
		if (jButtonGroup_Formacao == null) {
			jButtonGroup_Formacao = new ButtonGroup();
			jButtonGroup_Formacao.add(jCheckBox_Sim);
			jButtonGroup_Formacao.add(jCheckBox_Nao);
			// Same pattern as the scope group: two visible boxes plus the hidden clear box, with
			// at most one of the three selected.
			jButtonGroup_Formacao.add(jCheckBox_FormacaoClear);
		}
		return jButtonGroup_Formacao;
	}

	private JPanel getJPanel_ProjLocal() {
		if(jPanel_ProjLocal==null) {
			// Three 30 px icon buttons at x 517, 557 and 597, 10 px apart and level with the panel
			// title; the SIAC panel repeats this layout.
			jButton_ProjProjLocalAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProjProjLocalAdd.setBounds(new java.awt.Rectangle(517, 10, 30, 22));
			jButton_ProjProjLocalAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjProjLocalAdd.setToolTipText("Nova Linha");
			// The buttons react only through MouseListener objects built with a reference to this
			// frame. Activating a button from the keyboard fires an action event, not a mouse
			// event, so it does not trigger row editing.
			jButton_ProjProjLocalAdd.addMouseListener(new Frame_Proj_1_jButton_ProjLocalAdd_mouseAdapter(this));
			jButton_ProjProjLocalIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProjProjLocalIns.setBounds(new java.awt.Rectangle(557, 10, 30, 22));
			jButton_ProjProjLocalIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjProjLocalIns.setToolTipText("Inserir Linha");
			jButton_ProjProjLocalIns.addMouseListener(new Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter(this));
			jButton_ProjProjLocalDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProjProjLocalDel.setBounds(new java.awt.Rectangle(597, 10, 30, 22));
			jButton_ProjProjLocalDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjProjLocalDel.setToolTipText("Apagar Linha");
			jButton_ProjProjLocalDel.addMouseListener(new Frame_Proj_1_jButton_ProjLocDel_mouseAdapter(this));
			jLabel_ProjLocal = new JLabel();
			jLabel_ProjLocal.setBounds(new java.awt.Rectangle(11, 9, 379, 16));
			// The html prefix lets one label mix bold and plain text: the heading is bold, and the
			// a) marker points to the footnote label below.
			jLabel_ProjLocal.setText("<html><strong>Localização do Projecto</strong> a)");
			jLabel_ProjLocal.setFont(fmeFrame.letra);
			jLabel_alin = new JLabel();
			// Footnote at y 140, just under the scroll pane, which ends at y 137 (36 + 101).
			jLabel_alin.setBounds(new java.awt.Rectangle(11, 140, 379, 16));
			jLabel_alin.setText("a) Pode ser Estrangeiro");
			jLabel_alin.setFont(fmeFrame.letra);
			jPanel_ProjLocal = new JPanel();
			jPanel_ProjLocal.setLayout(null);
			// Spans y 902 to 1067.
			jPanel_ProjLocal.setBounds(new java.awt.Rectangle(15, 902, 640, 165));
			jPanel_ProjLocal.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjLocal.add(jLabel_ProjLocal, null);
			jPanel_ProjLocal.add(jLabel_alin, null);
			jPanel_ProjLocal.add(jButton_ProjProjLocalAdd, null);
			jPanel_ProjLocal.add(jButton_ProjProjLocalDel, null);
			jPanel_ProjLocal.add(jButton_ProjProjLocalIns, null);
			jPanel_ProjLocal.add(getJScrollPane_ProjLocal(), null);
		}
		return jPanel_ProjLocal;
	}

	/**
	 * This method initializes jScrollPane_ProjLocal	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ProjLocal() {
		if (jScrollPane_ProjLocal == null) {
			jScrollPane_ProjLocal = new JScrollPane();
			// Bounds must be set before the next line creates the table. getJTable_ProjLocal reads
			// this pane's width, which is 610 only after setBounds; read any earlier, it would
			// still be 0.
			jScrollPane_ProjLocal.setBounds(new java.awt.Rectangle(14, 36, 610, 101));
			jScrollPane_ProjLocal.setViewportView(getJTable_ProjLocal());
			// The vertical bar is always shown. The horizontal bar keeps the default as-needed
			// policy, so with auto-resize off, a table wider than 610 px can be scrolled sideways.
			jScrollPane_ProjLocal.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProjLocal.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProjLocal;
	}

	/**
	 * This method initializes jTable_ProjLocal	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_ProjLocal() {
		if (jTable_ProjLocal == null) {
			// Depends on jScrollPane_ProjLocal already existing with its bounds set. If this
			// getter ran first, that field would be null and the call would throw. Reached through
			// getJScrollPane_ProjLocal, the arguments are 25 and a width of 610.
			jTable_ProjLocal = new JTable_Tip(25,jScrollPane_ProjLocal.getWidth());

			jTable_ProjLocal.setRowHeight(18);
			jTable_ProjLocal.setFont(fmeFrame.letra);
			jTable_ProjLocal.setAutoResizeMode(0);
			jTable_ProjLocal.setSelectionMode(0);
			jTable_ProjLocal.setName("ProjLocal");
		}
		return jTable_ProjLocal;
	}

	private JPanel getJPanel_ProjSIAC() {
		if (jPanel_ProjSIAC == null) {
			jButton_ProjSIACAdd = new JButton(fmeFrame.novaLinha);
			jButton_ProjSIACAdd.setBounds(new java.awt.Rectangle(517, 10, 30, 22));
			jButton_ProjSIACAdd.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACAdd.setToolTipText("Nova Linha");
			jButton_ProjSIACAdd.addMouseListener(new Frame_Proj_1_jButton_ProjSIACAdd_mouseAdapter(this));
			jButton_ProjSIACIns = new JButton(fmeFrame.inserirLinha);
			jButton_ProjSIACIns.setBounds(new java.awt.Rectangle(557, 10, 30, 22));
			jButton_ProjSIACIns.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACIns.setToolTipText("Inserir Linha");
			jButton_ProjSIACIns.addMouseListener(new Frame_Proj_1_jButton_ProjSIACIns_mouseAdapter(this));
			jButton_ProjSIACDel = new JButton(fmeFrame.apagarLinha);
			jButton_ProjSIACDel.setBounds(new java.awt.Rectangle(597, 10, 30, 22));
			jButton_ProjSIACDel.setBorder(BorderFactory.createEtchedBorder());
			jButton_ProjSIACDel.setToolTipText("Apagar Linha");
			jButton_ProjSIACDel.addMouseListener(new Frame_Proj_1_jButton_ProjSIACDel_mouseAdapter(this));
			jLabel_ProjSIAC = new JLabel();
			jLabel_ProjSIAC.setBounds(new java.awt.Rectangle(11, 9, 379, 16));
			jLabel_ProjSIAC.setText("Complementaridade com outros projectos no âmbito do SIAC");
			jLabel_ProjSIAC.setFont(fmeFrame.letra_bold);
			jPanel_ProjSIAC = new JPanel();
			jPanel_ProjSIAC.setLayout(null);
			// Spans y 1077 to 1262, the bottom of the page; the 1272 height from getSize is this
			// bottom edge plus 10.
			jPanel_ProjSIAC.setBounds(new java.awt.Rectangle(15, 1077, 640, 185));
			jPanel_ProjSIAC.setBorder(BorderFactory.createEtchedBorder());
			jPanel_ProjSIAC.add(jLabel_ProjSIAC, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACAdd, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACDel, null);
			jPanel_ProjSIAC.add(jButton_ProjSIACIns, null);
			jPanel_ProjSIAC.add(getJScrollPane_ProjSIAC(), null);
		}
		return jPanel_ProjSIAC;
	}

	/**
	 * This method initializes jScrollPane_ProjSIAC	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	public JScrollPane getJScrollPane_ProjSIAC() {
		if (jScrollPane_ProjSIAC == null) {
			jScrollPane_ProjSIAC = new JScrollPane();
			// This pane is 136 px tall, 35 more than the ProjLocal pane. Horizontal scrolling is
			// off here, so any table width beyond 610 px cannot be reached on screen; print_page
			// accounts for that extra width when it scales.
			jScrollPane_ProjSIAC.setBounds(new java.awt.Rectangle(14, 36, 610, 136));
			jScrollPane_ProjSIAC.setViewportView(getJTable_ProjSIAC());
			jScrollPane_ProjSIAC.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			jScrollPane_ProjSIAC.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			jScrollPane_ProjSIAC.setBorder(BorderFactory.createEtchedBorder());
		}
		return jScrollPane_ProjSIAC;
	}

	/**
	 * This method initializes jTable_ProjSIAC	
	 * 	
	 * @return javax.swing.JTable	
	 */
	public JTable getJTable_ProjSIAC() {
		if (jTable_ProjSIAC == null) {
			// Has the same dependency on the scroll pane's width as the ProjLocal table; here the
			// arguments are 40 and 610.
			jTable_ProjSIAC = new JTable_Tip(40,jScrollPane_ProjSIAC.getWidth());

			jTable_ProjSIAC.setRowHeight(18);
			jTable_ProjSIAC.setFont(fmeFrame.letra);
			jTable_ProjSIAC.setAutoResizeMode(0);
			jTable_ProjSIAC.setSelectionMode(0);
			jTable_ProjSIAC.setName("OperacoesSAMA");
		}
		return jTable_ProjSIAC;
	}

	public void print_page() {		
		// Caption for this page's tag. _lib turns it into the print header and the page-number
		// footer.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		// A fresh handler is made for every print request, and print later delegates to it.
		print_handler = new CHPrint(this);
		print_handler.start();

		// Largura total é um pouco maior
		print_handler.scaleToWidth((int)(1.05*jPanel_ProjSIAC.getWidth()));
		// Top margin for the printout, set after the first scaling, which used only the panel
		// width (1.05 x 640 = 672).
		print_handler.margem_y = 50;
		// dx_expand is how much wider the SIAC table is than its 610 px scroll pane, which is the
		// part hidden on screen because horizontal scrolling is off. It is 0 or negative when the
		// table fits.
		print_handler.dx_expand = jTable_ProjSIAC.getWidth() - jScrollPane_ProjSIAC.getWidth();
		// Widened page width. For a 700 px table, dx_expand = 700 - 610 = 90, so w = 640 + 90 =
		// 730. The next line then scales to (int)(1.05 x 730) = 766, instead of the 672 used on
		// the earlier call.
		int w = jPanel_ProjSIAC.getWidth() + print_handler.dx_expand;
		
		print_handler.scaleToWidth((int)(1.05*w));
		
		// Header and page-number footer come from _lib using the caption. The other footer fields
		// are the application title and the promoter name read from CBData.Promotor.
		print_handler.header = _lib.get_titulo(caption);
		print_handler.footer_medida = fmeFrame.title;
		print_handler.footer_pag = _lib.get_pagina(caption);
		print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

		print_handler.print_page();
		
	}
	
	/**
	 * Hands each graphics, page format and page index request to the handler made by print_page.
	 * It assumes print_page has already run, because print_handler is null before that.
	 */
	public int print(Graphics g,PageFormat pf,int pageIndex) {
		return print_handler.print(g, pf, pageIndex);
	}
	
	/**
	 * Resets the seven CBData blocks this page covers; the widgets themselves are not touched
	 * here.
	 */
	public void clear_page() 
	{
		CBData.Responsavel.Clear();
		CBData.DadosProjecto.Clear();
		CBData.Tipologia.Clear();
		CBData.Areas.Clear();		
		CBData.ProjLocal.Clear();
		CBData.ProjSIAC.Clear();
		CBData.ProjCae.Clear();
	}
	
	/**
	 * Gathers validation results into one group named after the page caption. Each block is
	 * validated with a null argument, and its result is appended in call order.
	 */
	public CHValid_Grp validar_pg() {
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
		
		// DadosProjecto is checked in three separate parts, interleaved with the other blocks.
		// Reordering these calls reorders the messages in the returned group.
		grp.add_grp( CBData.DadosProjecto.validar_1(null) );
		grp.add_grp( CBData.Responsavel.validar(null) );
		grp.add_grp( CBData.DadosProjecto.validar_2(null) );		
		grp.add_grp( CBData.ProjCae.validar(null) );		
		grp.add_grp( CBData.DadosProjecto.validar_3(null) );		
		grp.add_grp( CBData.ProjLocal.validar(null) );
		grp.add_grp( CBData.ProjSIAC.validar(null) );		
		
		return grp;
	}
	/**
	 * This method initializes jTextField_Meses
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_Meses() {
		if (jTextField_Meses == null) {
			jTextField_Meses = new JFormattedTextField();
			jTextField_Meses.setBounds(new java.awt.Rectangle(482, 63, 48, 18));
			jTextField_Meses.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_Meses.setFont(fmeFrame.letra);
			// The month count is display-only: the user cannot type into it, and nothing in this
			// class writes it.
			jTextField_Meses.setEditable(false);
		}
		return jTextField_Meses;
	}
	/**
	 * This method initializes jComboBox_Modalidade
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Modalidade() {
		if (jComboBox_Modalidade == null) {
			// Stored in a SteppedComboBox field but returned as a plain JComboBox. Modalidade gets
			// no listener here, unlike Domínio.
			jComboBox_Modalidade = new SteppedComboBox();

			jComboBox_Modalidade.setBounds(new java.awt.Rectangle(485, 65, 140, 18));
			jComboBox_Modalidade.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Modalidade.setFont(fmeFrame.letra);
			jComboBox_Modalidade.setBackground(Color.white);
		}
		return jComboBox_Modalidade;
	}
	/**
	 * This method initializes jComboBox_Dominio
	 * 
	 * @return javax.swing.JComboBox
	 */
	public JComboBox getJComboBox_Dominio() {
		if (jComboBox_Dominio == null) {
			jComboBox_Dominio = new SteppedComboBox();
			
			jComboBox_Dominio.setBounds(new java.awt.Rectangle(143, 92, 482, 18));
			jComboBox_Dominio.setBorder(BorderFactory.createLineBorder(Color.black));
			jComboBox_Dominio.setFont(fmeFrame.letra);
			jComboBox_Dominio.setBackground(Color.white);
			
			// On each Domínio change, any open cell edits in the Areas and Tipologia tables are
			// ended first, and then dominio is validated.
			jComboBox_Dominio.addActionListener(new java.awt.event.ActionListener() 
			{
				public void actionPerformed(java.awt.event.ActionEvent e) {
					try { 
						// The three calls share one try block. If ending an edit throws, the
						// remaining calls, including the dominio check, are skipped silently.
						CBData.Areas.handler.__garbage_stop_editing();						
						CBData.Tipologia.handler.__garbage_stop_editing();						
						CBData.DadosProjecto.getByName("dominio").vldOnline();
					} catch(Exception ex) { }
				}
			});
			
		}
		return jComboBox_Dominio;
	}

	/**
	 * Row-editing handlers for the SIAC and location tables, reached from the mouse adapters on
	 * the six buttons. Each forwards straight to the matching CBData block and passes no row index
	 * or table, so any choice of target row is made by that block.
	 */
	void jButton_ProjSIACAdd_mouseClicked(MouseEvent e) {
		CBData.ProjSIAC.on_add_row();
	}
	void jButton_ProjSIACDel_mouseClicked(MouseEvent e) {
		CBData.ProjSIAC.on_del_row();
	}
	void jButton_ProjSIACIns_mouseClicked(MouseEvent e) {
		CBData.ProjSIAC.on_ins_row();
	}
	void jButton_ProjLocalAdd_mouseClicked(MouseEvent e) {
		CBData.ProjLocal.on_add_row();
	}
	void jButton_ProjLocalIns_mouseClicked(MouseEvent e) {
		CBData.ProjLocal.on_ins_row();
	}
	void jButton_ProjLocalDel_mouseClicked(MouseEvent e) {
		CBData.ProjLocal.on_del_row();
	}
	
	/**
	 * This method initializes jTextField_InvQInv
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_InvQInv() {
		if (jTextField_InvQInv == null) {
			jTextField_InvQInv = new JFormattedTextField();
			jTextField_InvQInv.setBounds(new java.awt.Rectangle(210, 37, 100, 18));
			jTextField_InvQInv.setBorder(BorderFactory.createLineBorder(Color.black));
			// Read-only but left enabled, so the amount shows in normal colours rather than greyed
			// out and can still be selected. It is right-aligned like the other three amounts.
			jTextField_InvQInv.setEditable(false);
			jTextField_InvQInv.setEnabled(true);
			jTextField_InvQInv.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvQInv.setFont(fmeFrame.letra);
		}
		return jTextField_InvQInv;
	}
	/**
	 * This method initializes jTextField_InvCustosInd
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_InvCustosInd() {
		if (jTextField_InvCustosInd == null) {
			jTextField_InvCustosInd = new JFormattedTextField();
			jTextField_InvCustosInd.setBounds(new java.awt.Rectangle(210, 63, 100, 18));
			jTextField_InvCustosInd.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvCustosInd.setEditable(false);
			jTextField_InvCustosInd.setEnabled(true);
			jTextField_InvCustosInd.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvCustosInd.setFont(fmeFrame.letra);
		}
		return jTextField_InvCustosInd;
	}

	/**
	 * This method initializes jTextField_InvTotal
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_InvTotal() {
		if (jTextField_InvTotal == null) {
			jTextField_InvTotal = new JFormattedTextField();
			// Total row at y 115, the last of the left column. Like the other amounts, it cannot
			// be typed into, and nothing in this class writes it.
			jTextField_InvTotal.setBounds(new java.awt.Rectangle(210, 115, 100, 18));
			jTextField_InvTotal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvTotal.setEditable(false);
			jTextField_InvTotal.setEnabled(true);
			jTextField_InvTotal.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvTotal.setFont(fmeFrame.letra);
		}
		return jTextField_InvTotal;
	}
	/**
	 * This method initializes jTextField_InvPessoal
	 * 
	 * @return javax.swing.JFormattedTextField
	 */
	public JFormattedTextField getJTextField_InvPessoal() {
		if (jTextField_InvPessoal == null) {
			jTextField_InvPessoal = new JFormattedTextField();
			// Third row of the left column at y 89, even though its field is declared among the
			// ProjLocal fields near the top.
			jTextField_InvPessoal.setBounds(new java.awt.Rectangle(210, 89, 100, 18));
			jTextField_InvPessoal.setBorder(BorderFactory.createLineBorder(Color.black));
			jTextField_InvPessoal.setEditable(false);
			jTextField_InvPessoal.setEnabled(true);
			jTextField_InvPessoal.setHorizontalAlignment(SwingConstants.RIGHT);
			jTextField_InvPessoal.setFont(fmeFrame.letra);
		}
		return jTextField_InvPessoal;
	}

}
