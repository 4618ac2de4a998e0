/*
 * Builds and runs one page of a multi-page form: a Swing internal frame with fixed positions that
 * shows an activity's designation, its start and end dates and its duration, a table of involved
 * entities, and a free-text description. The constructor builds the visible widgets at once
 * through lazy getters. Each getter creates its component on the first call and returns the same
 * instance on later calls. The two public CBData fields are set by outside code after
 * construction, and the table buttons, the date-field actions, clear_page and validar_pg all work
 * through them. set_params supplies the tag that print_page and validar_pg turn into the page
 * caption, and print_page must run before print, which reuses the handler that print_page creates.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Every child is placed with absolute bounds, because the content pane and each panel use a null
 * layout, so any move or resize means editing the Rectangle values by hand.
 */
public class Frame_ActEntEnvolvidas extends JInternalFrame implements Pagina_Base {

	private static final long serialVersionUID = 1L;

	
	
	/**
	 * print_page creates a new handler on each call and print reads it. It stays null until
	 * print_page has run, so print must not be called before that.
	 */
	CHPrint print_handler;
	
    private JPanel jContentPane = null;
    private JLabel jLabel_Titulo = null;
    private JLabel jLabel_QREN = null;
    private JPanel jPanel_ActDatasEtc = null;
    private JLabel jLabel_ActDatasEtc = null;
    private JLabel jLabel_Actividade = null;
    private JTextField jTextField_Actividade = null;
    private JLabel jLabel_DataIni = null;
    private JFormattedTextField jTextField_DataIni = null;
    private JLabel jLabel_DataFim = null;
    private JFormattedTextField jTextField_DataFim = null;
    private JLabel jLabel_Duracao = null;
    private JTextField jTextField_Duracao = null;
    private JPanel jPanel_EntEnvolvidas = null;
    private JLabel jLabel_EntEnvolvidas = null;
    private JScrollPane jScrollPane_EntEnvolvidas = null;
    private JTable_Tip jTable_EntEnvolvidas = null;
    private JButton jButton_EntEnvolvidasCopy = null;
    private JButton jButton_EntEnvolvidasUp = null;
    private JButton jButton_EntEnvolvidasAdd = null;
    private JButton jButton_EntEnvolvidasIns = null;
    private JButton jButton_EntEnvolvidasDel = null;
    private JPanel jPanel_ActObjectivos = null;
    private JLabel jLabel_ActObjectivos = null;
    private JScrollPane jScrollPane_ActObjectivos = null;
    private JTextArea jTextArea_ActObjectivos = null;
    private JPanel jPanel_ActDescricao = null;
    private JLabel jLabel_ActDescricao = null;
    private JScrollPane jScrollPane_ActDescricao = null;
    private JTextArea jTextArea_ActDescricao = null;
    
    /**
     * Set by outside code after construction and null until then. It holds entries looked up by
     * name, such as data_ini and data_fim, and the date-field actions, clear_page and validar_pg
     * all dereference it.
     */
    public CBRegisto_ActDescricao CBData_ActDescricao = null;
    /**
     * The table-side counterpart, also set from outside. Every row-button handler, clear_page and
     * validar_pg call into it, so they throw a NullPointerException if they run before it is
     * bound.
     */
    public CBTabela_ActEntEnvolvidas CBData_ActEntEnvolvidas = null;

    /**
     * The page key passed in through set_params. print_page and validar_pg resolve it to a caption
     * through fmeFrame.Paginas.getCaption, and it stays empty until set_params runs.
     */
    String tag = "";   
    
    /**
     * This is the default constructor
     */
    public Frame_ActEntEnvolvidas() {
        super();
        
        // Builds the whole component tree now, so each getter called later returns a widget that
        // already exists.
        initialize();
    }

    /**
     * Overrides Component.getSize with a fixed 660 by 615, whatever the 670 by 1000 set in
     * initialize. The 615 leaves 10 pixels under the description panel, whose bounds end at y =
     * 405 + 200 = 605.
     */
    public Dimension getSize() { 
		return new Dimension(660,615); 
	}
  	
  	/**
  	 * Moves a component up by n pixels and keeps its x, width and height. Component.getBounds
  	 * returns a copy, so the changed rectangle must be written back with setBounds or the move has
  	 * no effect.
  	 */
  	void up_component(Component c,int n) {
  		Rectangle r;
  		
  		r=c.getBounds();
  		// Example: jPanel_ActDatasEtc sits at y = 50, and with n = 40 it ends at y = 10, the top
  		// the title label used to occupy.
  		r.y-=n;
  		c.setBounds(r);
  	}  	
  	
  	/**
  	 * Hides the title and logo and pulls the three visible panels up by the 40 pixels the title
  	 * used (title from y 10 to 40, first panel at 50). Each call shifts them again, so two calls
  	 * move the first panel to 50 - 80 = -30.
  	 */
  	public void tirar_titulo() {
  		
		jLabel_Titulo.setVisible(false);
		jLabel_QREN.setVisible(false);
		up_component(jPanel_ActDatasEtc,40);
		up_component(jPanel_EntEnvolvidas,40);
		up_component(jPanel_ActDescricao,40);
  	}
  	
    /**
     * Tags
     */
    @SuppressWarnings("unchecked")
	public void set_params(String _tag,HashMap params) { 
    	// Only the tag is kept. The params map is not read here.
    	tag=_tag; 
    }    
    
	/**
     * This method initializes this
     * 
     * @return void
     */
    private void initialize() {
        // Sets the frame size through setSize, but getSize is overridden and still reports 660 by
        // 615 to anyone who asks.
        this.setSize(670, 1000);
        this.setContentPane(getJContentPane());
        this.setResizable(false);
        this.setBorder(null);
        // Repeats the null layout set in getJContentPane on the installed content pane, so the
        // absolute bounds of its children stay in force.
        this.getContentPane().setLayout(null);
        this.setDebugGraphicsOptions(0);
        // 2147483647 is Integer.MAX_VALUE, so the maximum size puts no limit on the frame.
        this.setMaximumSize(new Dimension(2147483647, 2147483647));
    }
    
    /**
     * This method initializes jContentPane
     * 
     * @return javax.swing.JPanel
     */
    private JPanel getJContentPane() {
        // Lazy guard. The first call builds the title, the logo and the three panels, and later
        // calls return the same pane.
        if (jContentPane == null) {
            jLabel_Titulo = new JLabel();
            // The title and logo cover y 5 to 40 and the panels start at y = 50, which is why
            // tirar_titulo shifts them by 40.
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
            // Each panel getter builds its own children on its first call. The three panels do not
            // overlap (50 to 145, 155 to 395, 405 to 605), so the add order does not hide
            // anything.
            jContentPane.add(getJPanel_ActDatasEtc(), null);
            jContentPane.add(getJPanel_ActDescricao(), null);
            jContentPane.add(getJPanel_EntEnvolvidas(), null);
        }
        return jContentPane;
    }

    /**
     * This method initializes jPanel_ActDatasEtc	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel_ActDatasEtc() {
        // A 640 by 95 panel at y = 50 holds the designation on one row and, on the row below,
        // start date, duration and end date from left to right (labels at x 22, 255 and 474).
        if (jPanel_ActDatasEtc == null) {
            jLabel_ActDatasEtc = new JLabel();
            jLabel_ActDatasEtc.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_ActDatasEtc.setText("Caracterização da Actividade");
            jLabel_ActDatasEtc.setFont(fmeFrame.letra_bold);
            jLabel_Actividade = new JLabel();
            jLabel_Actividade.setBounds(new Rectangle(22, 36, 76, 18));
            jLabel_Actividade.setText("Designação");
            jLabel_Actividade.setFont(fmeFrame.letra);
            jLabel_DataIni = new JLabel();
            jLabel_DataIni.setBounds(new Rectangle(22, 62, 76, 18));
            jLabel_DataIni.setText("Data de Início");
            jLabel_DataIni.setFont(fmeFrame.letra);
            jLabel_DataFim = new JLabel();
            jLabel_DataFim.setBounds(new Rectangle(474, 62, 66, 18));
            jLabel_DataFim.setText("Data de Fim");
            jLabel_DataFim.setFont(fmeFrame.letra);
            jLabel_Duracao = new JLabel();
            jLabel_Duracao.setBounds(new Rectangle(255, 61, 90, 18));
            jLabel_Duracao.setText("Duração (meses)");
            jLabel_Duracao.setFont(fmeFrame.letra);
            jPanel_ActDatasEtc = new JPanel();
            jPanel_ActDatasEtc.setLayout(null);
            jPanel_ActDatasEtc.setBounds(new Rectangle(15, 50, 640, 95));
            jPanel_ActDatasEtc.setBorder(BorderFactory.createEtchedBorder());
            jPanel_ActDatasEtc.add(jLabel_ActDatasEtc, null);
            jPanel_ActDatasEtc.add(jLabel_Actividade, null);
            jPanel_ActDatasEtc.add(getJTextField_Actividade(), null);
            jPanel_ActDatasEtc.add(jLabel_DataIni, null);
            jPanel_ActDatasEtc.add(getJTextField_DataIni(), null);
            jPanel_ActDatasEtc.add(jLabel_DataFim, null);
            jPanel_ActDatasEtc.add(getJTextField_DataFim(), null);
            jPanel_ActDatasEtc.add(jLabel_Duracao, null);
            jPanel_ActDatasEtc.add(getJTextField_Duracao(), null);
        }
        return jPanel_ActDatasEtc;
    }

    /**
     * This method initializes jTextField_Actividade	
     * 	
     * @return javax.swing.JTextField	
     */
    public JTextField getJTextField_Actividade() {
        if (jTextField_Actividade == null) {
            jTextField_Actividade = new JTextField();
            jTextField_Actividade.setBounds(new Rectangle(102, 36, 522, 18));
            jTextField_Actividade.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_Actividade.setFont(fmeFrame.letra);
        }
        return jTextField_Actividade;
    }

    /**
     * This method initializes jTextField_DataIni	
     * 	
     * @return javax.swing.JFormattedTextField	
     */
    public JFormattedTextField getJTextField_DataIni() {
        if (jTextField_DataIni == null) {
            jTextField_DataIni = new JFormattedTextField();

            jTextField_DataIni.setBounds(new Rectangle(102, 62, 80, 18));
            jTextField_DataIni.setBorder(BorderFactory.createLineBorder(Color.black));
            // Neither editable nor focusable, so the user cannot type a start date. Other code
            // must write the value through the public getter.
            jTextField_DataIni.setEditable(false);
            jTextField_DataIni.setFocusable(false);
            jTextField_DataIni.setFont(fmeFrame.letra);
            
            // When an action event reaches the field, the data_ini entry of CBData_ActDescricao is
            // validated online. Any exception thrown by the lookup or the validation, including
            // one from an unbound CBData_ActDescricao, is discarded and never reaches the event
            // thread.
            jTextField_DataIni.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					
					try {
						CBData_ActDescricao.getByName("data_ini").vldOnline();
					} catch (Exception ex) {}		
				}
            }); 
        }
        return jTextField_DataIni;
    }

    /**
     * This method initializes jTextField_DataFim	
     * 	
     * @return javax.swing.JFormattedTextField	
     */
    public JFormattedTextField getJTextField_DataFim() {
        if (jTextField_DataFim == null) {
            jTextField_DataFim = new JFormattedTextField();
            jTextField_DataFim.setBounds(new Rectangle(544, 62, 80, 18));
            jTextField_DataFim.setBorder(BorderFactory.createLineBorder(Color.black));
            // Same locked-down state as the start date: the value can only come from code.
            jTextField_DataFim.setEditable(false);
            jTextField_DataFim.setFocusable(false);
            jTextField_DataFim.setFont(fmeFrame.letra);
            
            // The same validation hook as the start date, run against the data_fim entry.
            jTextField_DataFim.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					
					try {
						CBData_ActDescricao.getByName("data_fim").vldOnline();
					} catch (Exception ex) {}		
				}
            }); 
        }
        return jTextField_DataFim;
    }

    /**
     * This method initializes jTextField_Duracao	
     * 	
     * @return javax.swing.JTextField	
     */
    public JTextField getJTextField_Duracao() {
        if (jTextField_Duracao == null) {
            jTextField_Duracao = new JTextField();
            jTextField_Duracao.setBounds(new Rectangle(345, 61, 47, 18));
            jTextField_Duracao.setBorder(BorderFactory.createLineBorder(Color.black));
            jTextField_Duracao.setFont(fmeFrame.letra);
            // Read-only, so the duration in months is shown but not entered, and code must fill it
            // in.
            jTextField_Duracao.setEditable(false);
        }
        return jTextField_Duracao;
    }

    /**
     * This method initializes jPanel_ActObjectivos	
     * 	
     * @return javax.swing.JPanel	
     */
    @SuppressWarnings("unused")
	private JPanel getJPanel_ActObjectivos() {
        if (jPanel_ActObjectivos == null) {
            jLabel_ActObjectivos = new JLabel();
            jLabel_ActObjectivos.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_ActObjectivos.setText("Identificação dos objectivos da Actividade");
            jLabel_ActObjectivos.setFont(fmeFrame.letra_bold);
            jPanel_ActObjectivos = new JPanel();
            jPanel_ActObjectivos.setLayout(null);
            jPanel_ActObjectivos.setBounds(new Rectangle(15, 405, 640, 200));
            jPanel_ActObjectivos.setBorder(BorderFactory.createEtchedBorder());
            jPanel_ActObjectivos.setName("act_objectivos_texto");
            jPanel_ActObjectivos.add(jLabel_ActObjectivos, null);
            jPanel_ActObjectivos.add(getJScrollPane_ActObjectivos(), null);
        }
        return jPanel_ActObjectivos;
    }

    /**
     * This method initializes jScrollPane_ActObjectivos	
     * 	
     * @return javax.swing.JScrollPane	
     */
    @SuppressWarnings("unused")
	private JScrollPane getJScrollPane_ActObjectivos() {
        if (jScrollPane_ActObjectivos == null) {
            jScrollPane_ActObjectivos = new JScrollPane();
            jScrollPane_ActObjectivos.setBounds(new Rectangle(15, 35, 609, 150));
            jScrollPane_ActObjectivos.setPreferredSize(new Dimension(250, 250));
            jScrollPane_ActObjectivos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_ActObjectivos.setBorder(BorderFactory.createLineBorder(Color.black));
            jScrollPane_ActObjectivos.setViewportView(getJTextArea_ActObjectivos());
        }
        return jScrollPane_ActObjectivos;
    }

    /**
     * This method initializes jTextArea_ActObjectivos	
     * 	
     * @return javax.swing.JTextArea	
     */
    public JTextArea getJTextArea_ActObjectivos() {
        if (jTextArea_ActObjectivos == null) {
            jTextArea_ActObjectivos = new JTextArea();
            jTextArea_ActObjectivos.setFont(fmeFrame.letra);
            jTextArea_ActObjectivos.setLineWrap(true);
            jTextArea_ActObjectivos.setWrapStyleWord(true);
            jTextArea_ActObjectivos.setMargin(new Insets(5, 5, 5, 5));
        }
        return jTextArea_ActObjectivos;
    }

    /**
     * This method initializes jPanel_ActDescricao	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel_ActDescricao() {
        if (jPanel_ActDescricao == null) {
            jLabel_ActDescricao = new JLabel();
            jLabel_ActDescricao.setBounds(new Rectangle(12, 10, 616, 18));
            jLabel_ActDescricao.setText("Descrição da Actividade");
            jLabel_ActDescricao.setFont(fmeFrame.letra_bold);
            jPanel_ActDescricao = new JPanel();
            jPanel_ActDescricao.setLayout(null);
            // Placed at y = 405, 10 pixels under the entities panel (155 + 240 = 395), and 200
            // pixels high, so it ends at 605, the base of the 615 reported by getSize.
            jPanel_ActDescricao.setBounds(new Rectangle(15, 405, 640, 200));
            jPanel_ActDescricao.setBorder(BorderFactory.createEtchedBorder());
            jPanel_ActDescricao.setName("act_descricao_texto");
            jPanel_ActDescricao.add(jLabel_ActDescricao, null);
            jPanel_ActDescricao.add(getJScrollPane_ActDescricao(), null);
        }
        return jPanel_ActDescricao;
    }

    /**
     * This method initializes jScrollPane_ActDescricao	
     * 	
     * @return javax.swing.JScrollPane	
     */
    private JScrollPane getJScrollPane_ActDescricao() {
        if (jScrollPane_ActDescricao == null) {
            jScrollPane_ActDescricao = new JScrollPane();
            jScrollPane_ActDescricao.setBounds(new Rectangle(15, 35, 609, 150));
            // Under the panel's null layout the preferred size plays no part in placement. The
            // bounds above set the real size.
            jScrollPane_ActDescricao.setPreferredSize(new Dimension(250, 250));
            jScrollPane_ActDescricao.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jScrollPane_ActDescricao.setBorder(BorderFactory.createLineBorder(Color.black));
            // The scroll pane's viewport shows the description text area, so long text scrolls
            // vertically inside the fixed 609 by 150 box.
            jScrollPane_ActDescricao.setViewportView(getJTextArea_ActDescricao());
        }
        return jScrollPane_ActDescricao;
    }

    /**
     * This method initializes jTextArea_ActDescricao	
     * 	
     * @return javax.swing.JTextArea	
     */
    public JTextArea getJTextArea_ActDescricao() {
        if (jTextArea_ActDescricao == null) {
            jTextArea_ActDescricao = new JTextArea();
            jTextArea_ActDescricao.setFont(fmeFrame.letra);
            // Lines wrap at word boundaries, so text never needs horizontal scrolling, and the
            // 5-pixel margin keeps it off the black border.
            jTextArea_ActDescricao.setLineWrap(true);
            jTextArea_ActDescricao.setWrapStyleWord(true);
            jTextArea_ActDescricao.setMargin(new Insets(5, 5, 5, 5));
        }
        return jTextArea_ActDescricao;
    }

    /**
     * This method initializes jPanel_EntEnvolvidas	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getJPanel_EntEnvolvidas() {
        // Builds the entities panel: a bold caption at the top left, icon buttons 30 pixels wide
        // placed every 40 pixels from x = 437 to x = 597, and the table's scroll pane below it at
        // y = 36.
        if (jPanel_EntEnvolvidas == null) {
            jLabel_EntEnvolvidas = new JLabel();
            jLabel_EntEnvolvidas.setBounds(new Rectangle(12, 10, 377, 18));
            jLabel_EntEnvolvidas.setText("Entidades Beneficiárias Envolvidas");
            jLabel_EntEnvolvidas.setFont(fmeFrame.letra_bold);
            // Each button's mouseClicked listener forwards to the matching handler further down.
            // MouseListener only reacts to real mouse clicks, so activating a button from the
            // keyboard does not reach these handlers.
            jButton_EntEnvolvidasCopy = new JButton(fmeFrame.copiarLinha);
            jButton_EntEnvolvidasCopy.setBorder(BorderFactory.createEtchedBorder());
            jButton_EntEnvolvidasCopy.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    jButton_EntEnvolvidasCopy_mouseClicked(e);
                }
            });

            jButton_EntEnvolvidasCopy.setToolTipText("Copiar Linha");
            jButton_EntEnvolvidasCopy.setBounds(new Rectangle(437, 11, 30, 22));
            jButton_EntEnvolvidasUp = new JButton(fmeFrame.subirLinha);
            jButton_EntEnvolvidasUp.setBorder(BorderFactory.createEtchedBorder());
            jButton_EntEnvolvidasUp.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    jButton_EntEnvolvidasUp_mouseClicked(e);
                }
            });
            jButton_EntEnvolvidasUp.setToolTipText("Trocar Linhas");
            jButton_EntEnvolvidasUp.setBounds(new Rectangle(477, 11, 30, 22));
            jButton_EntEnvolvidasAdd = new JButton(fmeFrame.novaLinha);
            jButton_EntEnvolvidasAdd.setBorder(BorderFactory.createEtchedBorder());
            jButton_EntEnvolvidasAdd.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    jButton_EntEnvolvidasAdd_mouseClicked(e);
                }
            });
            jButton_EntEnvolvidasAdd.setToolTipText("Nova Linha");
            jButton_EntEnvolvidasAdd.setBounds(new Rectangle(517, 11, 30, 22));
            jButton_EntEnvolvidasIns = new JButton(fmeFrame.inserirLinha);
            jButton_EntEnvolvidasIns.setBorder(BorderFactory.createEtchedBorder());
            jButton_EntEnvolvidasIns.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    jButton_EntEnvolvidasIns_mouseClicked(e);
                }
            });

            jButton_EntEnvolvidasIns.setToolTipText("Inserir Linha");
            jButton_EntEnvolvidasIns.setBounds(new Rectangle(557, 11, 30, 22));
            jButton_EntEnvolvidasDel = new JButton(fmeFrame.apagarLinha);
            jButton_EntEnvolvidasDel.setBorder(BorderFactory.createEtchedBorder());
            jButton_EntEnvolvidasDel.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    jButton_EntEnvolvidasDel_mouseClicked(e);
                }
            });

            jButton_EntEnvolvidasDel.setToolTipText("Apagar Linha");
            jButton_EntEnvolvidasDel.setBounds(new Rectangle(597, 11, 30, 22));
            jPanel_EntEnvolvidas = new JPanel();
            jPanel_EntEnvolvidas.setLayout(null);
            // At y = 155, 10 pixels under the first panel (50 + 95 = 145), and 240 pixels high.
            jPanel_EntEnvolvidas.setBounds(new Rectangle(15, 155, 640, 240));
            jPanel_EntEnvolvidas.setBorder(BorderFactory.createEtchedBorder());
            jPanel_EntEnvolvidas.add(jLabel_EntEnvolvidas, null);
            jPanel_EntEnvolvidas.add(jButton_EntEnvolvidasAdd, null);
            jPanel_EntEnvolvidas.add(jButton_EntEnvolvidasIns, null);
            jPanel_EntEnvolvidas.add(jButton_EntEnvolvidasDel, null);
            jPanel_EntEnvolvidas.add(getJScrollPane_EntEnvolvidas(), null);
        }
        return jPanel_EntEnvolvidas;
    }

    /**
     * This method initializes jScrollPane_EntEnvolvidas	
     * 	
     * @return javax.swing.JScrollPane	
     */
    public JScrollPane getJScrollPane_EntEnvolvidas() {
        if (jScrollPane_EntEnvolvidas == null) {
            jScrollPane_EntEnvolvidas = new JScrollPane();
            // The bounds, and with them the width of 606, are set before the table is created,
            // because getJTable_EntEnvolvidas reads getWidth from this pane.
            jScrollPane_EntEnvolvidas.setBounds(new Rectangle(16, 36, 606, 189));
            // setViewportView calls getJTable_EntEnvolvidas only after setBounds has run, so the
            // table gets a width of 606 instead of 0.
            jScrollPane_EntEnvolvidas.setViewportView(getJTable_EntEnvolvidas());
            // There is no horizontal bar and the vertical bar is always shown, so the table's
            // visible width is the 606 pixels less the vertical scrollbar, and anything wider is
            // not reachable by scrolling.
            jScrollPane_EntEnvolvidas.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            jScrollPane_EntEnvolvidas.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
            jScrollPane_EntEnvolvidas.setBorder(BorderFactory.createEtchedBorder());
        }
        return jScrollPane_EntEnvolvidas;
    }

    /**
     * This method initializes jTable_EntEnvolvidas	
     * 	
     * @return javax.swing.JTable	
     */
    public JTable getJTable_EntEnvolvidas() {
        // Precondition: jScrollPane_EntEnvolvidas must already exist, because its width is passed
        // to JTable_Tip. In this class the getter is reached only from
        // getJScrollPane_EntEnvolvidas, which has created and sized the pane by then.
        if (jTable_EntEnvolvidas == null) {
            jTable_EntEnvolvidas = new JTable_Tip(
            		40,
            		jScrollPane_EntEnvolvidas.getWidth());
            jTable_EntEnvolvidas.setFont(fmeFrame.letra);
            // A row height of 18 matches the 18-pixel height of the text fields in the first
            // panel.
            jTable_EntEnvolvidas.setRowHeight(18);
            jTable_EntEnvolvidas.setName("Tarefas");
            // With auto-resize off, columns keep the widths given to them instead of being
            // stretched or squeezed to fit the viewport.
            jTable_EntEnvolvidas.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            jTable_EntEnvolvidas.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        }
        return jTable_EntEnvolvidas;
    }

    /**
     * Row handlers: each one ignores the event and hands the work to CBData_ActEntEnvolvidas,
     * which does the row change itself. They throw a NullPointerException if the table object has
     * not been bound yet.
     */
    void jButton_EntEnvolvidasCopy_mouseClicked(MouseEvent e) {
    	
    	CBData_ActEntEnvolvidas.on_copy_row();    	
    }

    void jButton_EntEnvolvidasUp_mouseClicked(MouseEvent e) {
    	
    	CBData_ActEntEnvolvidas.on_up_row();    	
    }

    void jButton_EntEnvolvidasAdd_mouseClicked(MouseEvent e) {
    	
    	CBData_ActEntEnvolvidas.on_add_row();    	
    }

    void jButton_EntEnvolvidasDel_mouseClicked(MouseEvent e) {
    	
    	CBData_ActEntEnvolvidas.on_del_row();    	
    }

    void jButton_EntEnvolvidasIns_mouseClicked(MouseEvent e) {
    	
    	CBData_ActEntEnvolvidas.on_ins_row();    	
    }
    

    
	
	/** 
	 * Pagina impressa
	 */
	public void print_page()  {  
		
		// The caption for the current tag feeds both the printed header title and the page-number
		// footer, so an unset tag affects both.
		String caption = fmeFrame.Paginas.getCaption(tag);
		
		// Each call creates a fresh handler that replaces the earlier one, and print draws with
		// whichever was created last.
		print_handler = new CHPrint(this);
		print_handler.start();
		// Scales the output to 1.05 times the description panel width, that is 640 * 1.05 = 672
		// pixels after the cast to int.
		print_handler.scaleToWidth((int)(1.05*jPanel_ActDescricao.getWidth()));
		print_handler.margem_y=50;
		print_handler.header=_lib.get_titulo(caption);
		print_handler.footer_medida=fmeFrame.title;
		print_handler.footer_pag=_lib.get_pagina(caption);
		// The footer also carries the nome entry of the shared CBData.Promotor record, read at the
		// moment of printing.
		print_handler.footer_promotor=CBData.Promotor.getByName("nome").v;
		
		// Runs only after every field above is set, so the handler prints with the final header,
		// footers, margin and scale.
		print_handler.print_page();
		
    }
 
	/** 
	 * Pagina impressa
	 *
	 * @param g
	 * @param pf
	 * @param pageIndex
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex) { 
		
		// Page-drawing callback with the Printable signature. It hands off to the handler built by
		// print_page, so it fails on a null print_handler if print_page has not run.
		return print_handler.print(g, pf, pageIndex);
	}	 	

	/**
	 * Reseta o preenchimento da página
	 */
	public void clear_page() {
		
		// Clears the description record and then the entities table. Both must be bound, or the
		// first call throws before anything is cleared.
		CBData_ActDescricao.Clear();
		CBData_ActEntEnvolvidas.Clear();
	}
	
	/** 
	 * Validação da pagina
	 *
	 */
	public CHValid_Grp validar_pg() {
		
		// The result group is labelled with the page caption resolved from tag, the same caption
		// used when printing.
		CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag)); 
		
		// The description results and the table results are merged into this one group,
		// description first, each validated with a null argument.
		grp.add_grp(CBData_ActDescricao.validar(null));
				
		grp.add_grp(CBData_ActEntEnvolvidas.validar(null));

       	return grp; 
	} 
	
}
