/*
 * Builds a fixed-layout Swing page with a table of technical staff, its add, insert and delete
 * buttons, and the Pagina_Base hooks for printing, clearing and validation. The constructor builds
 * the components lazily through a chain: the content pane creates the staff panel, the panel
 * creates the scroll pane, and the scroll pane creates the table. Button clicks reach this frame
 * through mouse adapters built with it and are passed on to CBData_Tecnicos, which starts null and
 * must be assigned from outside before any click. print must only run after print_page, because it
 * reuses the handler that print_page creates.
 */
package fme;

import java.awt.Component;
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

public class Frame_Tecnicos extends JInternalFrame implements Pagina_Base 
{
  private static final long serialVersionUID = 1L;
  CHPrint print_handler;
  private JPanel jContentPane = null;

  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;

  private JPanel jPanel_Tecnicos = null;
  private JLabel jLabel_Tecnicos = null;
  private JScrollPane jScrollPane_Tecnicos = null;
  private JTableX jTable_Tecnicos = null;
  private JButton jButton_TecnicosAdd = null;
  private JButton jButton_TecnicosIns = null;
  private JButton jButton_TecnicosDel = null;

  public CBTabela_Tecnicos CBData_Tecnicos = null;

  String tag = "";

  /**
   * This is the default constructor
   */
  public Frame_Tecnicos() 
  {
    super();
    initialize();
  }


  /**
   * Reports a fixed 660x460 instead of the 1260x1000 set in initialize; the staff panel spans x 15
   * to 655 and y 50 to 450, so this size just holds it.
   */
  public Dimension getSize()
  {
    return new Dimension(660,460);
  } 

  /**
   * Shifts c up by n pixels and keeps its x, width and height; a negative n moves it down.
   */
  void up_component(Component c, int n)
  {
    Rectangle r = c.getBounds();
    r.y -= n;
    c.setBounds(r);
  }

  /**
   * Lifts the staff panel by 30 pixels, from y 50 to 20; each call shifts it another 30, so a
   * second call would move it to y -10.
   */
  public void tirar_titulo()
  {
    jLabel_Titulo.setVisible(false);
    up_component(jPanel_Tecnicos,30);
  }
  
  /**
   * Only the tag is kept, later used to look up this page's caption for printing and validation;
   * params is ignored.
   */
  public void set_params(String _tag, HashMap params)
  {
    tag = _tag;
  }


  private void initialize() 
  {
    this.setSize(1260, 1000);
    // getJContentPane builds the whole component tree here; the null layout set below keeps every
    // child at its absolute bounds.
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    
    this.setBorder(null);
    getContentPane().setLayout(null);
    setDebugGraphicsOptions(0);
    setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  private JPanel getJContentPane() 
  {
    // Lazy build: repeat calls return the same pane without adding the components twice.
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

      jContentPane.add(getJPanel_Tecnicos(), null);
    }
    return jContentPane;
  }

  private JPanel getJPanel_Tecnicos() 
  {
    if (jPanel_Tecnicos == null) 
    {
      jLabel_Tecnicos = new JLabel();
      jLabel_Tecnicos.setBounds(new Rectangle(12, 10, 478, 18));
      jLabel_Tecnicos.setText("Pessoal técnico do(s) beneficiário(s) a afectar ao projecto");
      jLabel_Tecnicos.setFont(fmeFrame.letra_bold);

      jButton_TecnicosAdd = new JButton(fmeFrame.novaLinha);
      jButton_TecnicosAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_TecnicosAdd.addMouseListener(new Frame_Tecnicos_jButton_TecnicosAdd_mouseAdapter(this));
      jButton_TecnicosAdd.setToolTipText("Nova Linha");
      jButton_TecnicosAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_TecnicosIns = new JButton(fmeFrame.inserirLinha);
      jButton_TecnicosIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_TecnicosIns.addMouseListener(new Frame_Tecnicos_jButton_TecnicosIns_mouseAdapter(this));
      jButton_TecnicosIns.setToolTipText("Inserir Linha");
      jButton_TecnicosIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_TecnicosDel = new JButton(fmeFrame.apagarLinha);
      jButton_TecnicosDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_TecnicosDel.addMouseListener(new Frame_Tecnicos_jButton_TecnicosDel_mouseAdapter(this));
      jButton_TecnicosDel.setToolTipText("Apagar Linha");
      jButton_TecnicosDel.setBounds(new Rectangle(597, 11, 30, 22));
      jPanel_Tecnicos = new JPanel();
      jPanel_Tecnicos.setLayout(null);
      jPanel_Tecnicos.setName("Tecnicos_Quadro");
      // The scroll pane inside ends at y 36+350 = 386, which leaves 14 pixels before the panel's
      // bottom edge.
      jPanel_Tecnicos.setBounds(new Rectangle(15, 50, 640, 400));
      jPanel_Tecnicos.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Tecnicos.add(jLabel_Tecnicos, null);
      jPanel_Tecnicos.add(jButton_TecnicosAdd, null);
      jPanel_Tecnicos.add(jButton_TecnicosIns, null);
      jPanel_Tecnicos.add(jButton_TecnicosDel, null);
      // Creating the scroll pane here is also what creates the table, through setViewportView.
      jPanel_Tecnicos.add(getJScrollPane_Tecnicos(), null);
    }
    return jPanel_Tecnicos;
  }


  public JScrollPane getJScrollPane_Tecnicos() 
  {
    if (jScrollPane_Tecnicos == null) 
    {
      jScrollPane_Tecnicos = new JScrollPane();
      jScrollPane_Tecnicos.setName("Tecnicos_ScrollPane");
      // Bounds must be set before setViewportView, because getJTable_Tecnicos reads this pane's
      // 620-pixel width when it builds the table.
      jScrollPane_Tecnicos.setBounds(new Rectangle(10, 36, 620, 350));
      jScrollPane_Tecnicos.setViewportView(getJTable_Tecnicos());
      jScrollPane_Tecnicos.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
      jScrollPane_Tecnicos.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_Tecnicos.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_Tecnicos;
  }


  public JTable getJTable_Tecnicos() 
  {
    if (jTable_Tecnicos == null) 
    {
      // Reads the scroll pane's width, so the first call must come from getJScrollPane_Tecnicos
      // after its bounds are set; an earlier call would find jScrollPane_Tecnicos still null.
      jTable_Tecnicos = new JTableX(50,jScrollPane_Tecnicos.getWidth());
      jTable_Tecnicos.setFont(fmeFrame.letra);
      jTable_Tecnicos.setRowHeight(18);
      jTable_Tecnicos.setName("Tecnicos_Tabela");
      // With auto-resize off, the table can grow wider than the 620-pixel viewport, and print_page
      // measures that overflow.
      jTable_Tecnicos.setAutoResizeMode(JTableX.AUTO_RESIZE_OFF);
      jTable_Tecnicos.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_Tecnicos;
  }
    


  void jButton_TecnicosAdd_mouseClicked(MouseEvent e) 
  {
    CBData_Tecnicos.on_add_row();
  }  

  void jButton_TecnicosDel_mouseClicked(MouseEvent e) 
  {
    // After a delete or an insert the rows are renumbered from 0 so the numbering stays
    // consecutive; adding at the end skips this step.
    CBData_Tecnicos.on_del_row();
    CBData_Tecnicos.numerar(0);
  }  

  void jButton_TecnicosIns_mouseClicked(MouseEvent e) 
  {
    CBData_Tecnicos.on_ins_row(false);
    CBData_Tecnicos.numerar(0);
  }  



  public void print_page()
  {
    String caption = fmeFrame.Paginas.getCaption(tag);
    
    print_handler = new CHPrint(this);
    print_handler.start();
    
    print_handler.setOrientation(PageFormat.LANDSCAPE);

    print_handler.scaleToWidth((int)(1.05*jPanel_Tecnicos.getWidth()));
    print_handler.margem_y = 50;
    
    // The overflow of the table past the scroll pane widens the print area; for example, a
    // 900-pixel table gives 900-620 = 280, w = 640+280 = 920, and a scale width of (int)(1.05*920)
    // = 966.
    print_handler.dx_expand = jTable_Tecnicos.getWidth()-jScrollPane_Tecnicos.getWidth();
    int w = jPanel_Tecnicos.getWidth() + print_handler.dx_expand;
    print_handler.scaleToWidth((int)(1.05*w));
    print_handler.margem_x = 10;

    print_handler.margem_y = 50;
    // The header and footers are filled at print time from the page caption and from the
    // promoter's name in the shared data.
    print_handler.header = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;

    print_handler.print_page();
  }
  /**
   * Relies on the handler made by the latest print_page call, which is null until then.
   */
  public int print(Graphics g, PageFormat pf, int pageIndex)
  {
    return print_handler.print(g,pf,pageIndex);
  }
  
  public void clear_page()
  {
    // Clears only in the "menu" context; in any other context the call does nothing.
    if (fmeFrame.contexto.equals("menu"))
    {  
      // Resets both the staff table and the calculations table, refreshes each bound table, and
      // then recomputes the staff cost from the reset data.
      CBData.Tecnicos.Clear();
      CBData.Tecnicos.init_dados(1);
      CBData.Tecnicos.handler.j.revalidate();
      CBData.Tecnicos.handler.j.repaint();
      CBData.Tecnicos2.Clear();
      CBData.Tecnicos2.init_dados(1);
      CBData.Tecnicos2.handler.j.revalidate();
      CBData.Tecnicos2.handler.j.repaint();
      CBData.Tecnicos2.calc_custo_pessoal();
    }  
  }
  
  public CHValid_Grp validar_pg()
  {
    // The group is titled with the page caption and holds the results of validating the staff
    // table.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag)); 
  
    grp.add_grp(CBData_Tecnicos.validar(null));

    return grp;  
  }

}
