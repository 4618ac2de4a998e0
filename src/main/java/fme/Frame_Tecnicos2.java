/*
 * Builds a fixed-layout page for the staff cost calculations: a calculations table with a
 * read-only total field beneath it, and an investment table panel that is created hidden. The
 * components are built lazily; the content pane pulls in both panels, and each scroll pane creates
 * its own table, which reads the pane's width. The refresh button reaches this frame through
 * Frame_Tecnicos2_jButton_QInv_Refresh_mouseAdapter, which calls jButton_QInv_Refresh_mouseClicked
 * to rebuild the staff costs in CBData.QInv_CP. Printing sizes the page from the calculations
 * panel, and print needs an earlier print_page call to have created its handler.
 */
package fme;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.print.PageFormat;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

public class Frame_Tecnicos2 extends JInternalFrame implements Pagina_Base 
{
  private static final long serialVersionUID = 1L;
  CHPrint print_handler;
  private JPanel jContentPane = null;

  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;

  private JPanel jPanel_Tecnicos2 = null;
  private JLabel jLabel_Tecnicos2 = null;
  private JLabel jLabel_Total = null;
  private JFormattedTextField jTextField_Total = null;
  
  private JScrollPane jScrollPane_Tecnicos2 = null;
  private JTableX jTable_Tecnicos2 = null;

  private JPanel jPanel_QInv = null;
  private JLabel jLabel_QInv = null;
  private JButton jButton_QInv_Refresh = null;
  private JScrollPane jScrollPane_QInv = null;
  private JTable_Tip jTable_QInv = null;

  public CBTabela_Tecnicos2 CBData_Tecnicos2 = null;
  String tag = "";

  /**
   * This is the default constructor
   */
  public Frame_Tecnicos2() 
  {
    super();
    initialize();
  }


  /**
   * Fixed 660x480: the calculations panel spans y 50 to 470, while the hidden investment panel, at
   * y 480 to 860, lies outside this size.
   */
  public Dimension getSize()
  {
    return new Dimension(660,480);
  } 

  void up_component(Component c, int n)
  {
    Rectangle r = c.getBounds();
    r.y -= n;
    c.setBounds(r);
  }

  /**
   * Only the calculations panel moves up by 30 pixels; the investment panel keeps its y of 480.
   */
  public void tirar_titulo()
  {
    jLabel_Titulo.setVisible(false);
    
    up_component(jPanel_Tecnicos2,30);
  }
  
  /**
   * Stores the tag used for caption lookups in print_page and validar_pg; params is ignored.
   */
  public void set_params(String _tag, HashMap params)
  {
    tag = _tag;
  }


  private void initialize() 
  {
    this.setSize(1260, 1000);
    // The whole component tree is built here before the null layout is set.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    
    this.setBorder(null);
    getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane() 
  {
    if (jContentPane == null) 
    {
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

      jContentPane.add(getJPanel_Tecnicos2(), null);
      // The investment panel is added already hidden by getJPanel_QInv.
      jContentPane.add(getJPanel_QInv(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Tecnicos2() 
  {
    if (jPanel_Tecnicos2 == null) 
    {
      jLabel_Tecnicos2 = new JLabel();
      jLabel_Tecnicos2.setBounds(new Rectangle(12, 10, 478, 18));
      jLabel_Tecnicos2.setText("Pessoal técnico do(s) beneficiário(s) a afectar ao projecto - cálculos");
      jLabel_Tecnicos2.setFont(fmeFrame.letra_bold);

      jLabel_Total = new JLabel();
      // The label and the total field share a row at y 392, just below the scroll pane, which ends
      // at 36+350 = 386.
      jLabel_Total.setBounds(new Rectangle(337, 392, 153, 18));
      jLabel_Total.setText("Total dos Custos com Pessoal");
      jLabel_Total.setFont(fmeFrame.letra);

      jPanel_Tecnicos2 = new JPanel();
      jPanel_Tecnicos2.setLayout(null);
      jPanel_Tecnicos2.setName("Tecnicos2_Quadro");
      // 420 pixels tall, 20 more than the staff panel in Frame_Tecnicos, so the total row fits
      // under the table.
      jPanel_Tecnicos2.setBounds(new Rectangle(15, 50, 640, 420));
      jPanel_Tecnicos2.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Tecnicos2.add(jLabel_Tecnicos2, null);
      jPanel_Tecnicos2.add(jLabel_Total, null);
      jPanel_Tecnicos2.add(getJScrollPane_Tecnicos2(), null);
      jPanel_Tecnicos2.add(getJTextField_Total(), null);
    }
    return jPanel_Tecnicos2;
  }
  public JScrollPane getJScrollPane_Tecnicos2() 
  {
    if (jScrollPane_Tecnicos2 == null) 
    {
      jScrollPane_Tecnicos2 = new JScrollPane();
      jScrollPane_Tecnicos2.setName("Tecnicos2_ScrollPane");
      // Bounds must come before setViewportView, because getJTable_Tecnicos2 reads this pane's
      // 620-pixel width.
      jScrollPane_Tecnicos2.setBounds(new Rectangle(10, 36, 620, 350));
      jScrollPane_Tecnicos2.setViewportView(getJTable_Tecnicos2());
      jScrollPane_Tecnicos2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Tecnicos2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Tecnicos2.setBorder(BorderFactory.createEtchedBorder());

    }
    return jScrollPane_Tecnicos2;
  }
  public JTable getJTable_Tecnicos2() 
  {
    if (jTable_Tecnicos2 == null) 
    {
      // Needs jScrollPane_Tecnicos2 to exist already; the first call comes from
      // getJScrollPane_Tecnicos2.
      jTable_Tecnicos2 = new JTableX(50,jScrollPane_Tecnicos2.getWidth());
      jTable_Tecnicos2.setFont(fmeFrame.letra);
      jTable_Tecnicos2.setRowHeight(18);
      jTable_Tecnicos2.setName("Tecnicos2_Tabela");
      jTable_Tecnicos2.setAutoResizeMode(JTableX.AUTO_RESIZE_OFF);
      jTable_Tecnicos2.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Tecnicos2;
  }
  public JFormattedTextField getJTextField_Total()
  {
    if (jTextField_Total == null)
    {
      jTextField_Total = new JFormattedTextField();
      
      // Neither editable nor focusable, so only code can change the total, which is shown
      // right-aligned.
      jTextField_Total.setEditable(false);
      jTextField_Total.setFocusable(false);
      jTextField_Total.setBounds(new Rectangle(493, 392, 118, 18));
      jTextField_Total.setBorder(BorderFactory.createLineBorder(Color.black));
      jTextField_Total.setFont(fmeFrame.letra);
      jTextField_Total.setHorizontalAlignment(JTextField.RIGHT);

    }  
    return jTextField_Total;
  }
  
  private JPanel getJPanel_QInv() 
  {
    if (jPanel_QInv == null) 
    {
      jLabel_QInv = new JLabel();
      jLabel_QInv.setBounds(new Rectangle(12, 10, 345, 18));
      jLabel_QInv.setText("Quadro de Investimentos - Custos com Pessoal");
      jLabel_QInv.setFont(fmeFrame.letra_bold);

      // The icon resource is looked up relative to the fmeFrame class.
      jButton_QInv_Refresh = new JButton(new ImageIcon(fmeFrame.class.getResource("tabela_refresh.gif")));
      jButton_QInv_Refresh.setBorder(BorderFactory.createEtchedBorder());
      jButton_QInv_Refresh.addMouseListener(new Frame_Tecnicos2_jButton_QInv_Refresh_mouseAdapter(this));
      jButton_QInv_Refresh.setToolTipText("Actualizar Tabela");
      jButton_QInv_Refresh.setBounds(new Rectangle(597, 11, 30, 22));
      
      jPanel_QInv = new JPanel();
      jPanel_QInv.setLayout(null);
      jPanel_QInv.setName("QInv2_Quadro");
      jPanel_QInv.setBounds(new Rectangle(15, 480, 640, 380));
      jPanel_QInv.setBorder(BorderFactory.createEtchedBorder());
      jPanel_QInv.add(jLabel_QInv, null);
      jPanel_QInv.add(jButton_QInv_Refresh, null);
      jPanel_QInv.add(getJScrollPane_QInv(), null);

      // Built and added to the content pane but hidden; no code in this class makes it visible.
      jPanel_QInv.setVisible(false);
    }
    return jPanel_QInv;
  }
  public JScrollPane getJScrollPane_QInv() 
  {
    if (jScrollPane_QInv == null)
    {
      jScrollPane_QInv = new JScrollPane();

      // Bounds must be set before setViewportView, because getJTable_QInv reads this pane's
      // 620-pixel width.
      jScrollPane_QInv.setBounds(new Rectangle(10, 40, 620, 328));
      jScrollPane_QInv.setViewportView(getJTable_QInv());

      jScrollPane_QInv.setName("QInv2_ScrollPane");
      jScrollPane_QInv.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_QInv.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_QInv;
  }
  public JTable getJTable_QInv() 
  {
    if (jTable_QInv == null) 
    {
      // Reads jScrollPane_QInv's width, so the scroll pane must be built first, as
      // getJScrollPane_QInv does.
      jTable_QInv = new JTable_Tip(40,jScrollPane_QInv.getWidth());
      jTable_QInv.setRowHeight(18);
      jTable_QInv.setFont(fmeFrame.letra);
      jTable_QInv.setName("QInv2_Tabela");
      jTable_QInv.setAutoResizeMode(JTableX.AUTO_RESIZE_OFF);
    }
    return jTable_QInv;
  }

  void jButton_QInv_Refresh_mouseClicked(MouseEvent e) 
  {
    // Acts on the shared CBData.QInv_CP data and not on any field of this frame.
    CBData.QInv_CP.custos_pessoal_xml();
  }  


  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption(tag);
    
    print_handler = new CHPrint(this);
    
    print_handler.start();
    
    print_handler.setOrientation(PageFormat.LANDSCAPE);

    print_handler.scaleToWidth((int)(1.05*jPanel_Tecnicos2.getWidth()));
    print_handler.margem_y = 50;
    
    // Only the calculations table's overflow widens the print area; the investment panel is not
    // counted.
    print_handler.dx_expand = jTable_Tecnicos2.getWidth()-jScrollPane_Tecnicos2.getWidth();
    int w = jPanel_Tecnicos2.getWidth() + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x = 10;

    print_handler.margem_y = 50;
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

    print_handler.print_page();
  }
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    // Uses the handler from the latest print_page call, which is null before the first one.
    return print_handler.print(g,pf,pageIndex);
  }
  
  /**
   * Left empty; Frame_Tecnicos.clear_page already resets CBData.Tecnicos2 and recomputes its staff
   * cost.
   */
  public void clear_page()
  {
  }
  
  public CHValid_Grp validar_pg()
  {
    // Only the calculations table is validated, under this page's caption.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag)); 
  
    grp.add_grp(CBData_Tecnicos2.validar(null));

    return grp;  
  }

}
