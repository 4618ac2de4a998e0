/*
 * Builds a fixed-layout internal page with two bordered panels: a grid of entities backed by
 * CBData.EntidadesAT and edited through row buttons, and a word-wrapping observations text area.
 * Components are created lazily by getter methods, and initialize installs the content pane, whose
 * getter builds the title, the logo and both panels in turn. Button clicks reach this class
 * through separate mouse adapters and go straight to the row operations of CBData.EntidadesAT. As
 * a Pagina_Base it also prints itself and clears and validates its data; print_page must run
 * before print, because print uses the handler that print_page creates.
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
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

//*************************************
public class Frame_EntidadesAT extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  /**
   * Assigned by print_page and read by print; it stays null until the first print_page call.
   */
  CHPrint print_handler;

  //*************************************
  public Frame_EntidadesAT() {
    initialize();
  }

  //*************************************
  public Dimension getSize() { return new Dimension(630, 615); }

  //*************************************
  void up_component(Component c, int n) {
    // Moves a component up by n pixels and keeps its x, width and height; a negative n would move
    // it down instead.
    Rectangle r = c.getBounds();
    r.y -= n;
    c.setBounds(r);
  }
  
  //*************************************
  public void tirar_titulo() {
    // Hides the title and the logo, then pulls both panels up 30 pixels into the freed band, so
    // the entities panel moves from y 50 to 20 and the observations panel from 335 to 305.
    jLabel_Titulo.setVisible(false);
    jLabel_QREN.setVisible(false);
    up_component(jPanel_EntidadesAT, 30);
    up_component(jPanel_Obs, 30);
  }  

  //*************************************
  String tag = "";
  /**
   * Only the tag is kept and params is ignored; the tag is later used to look up this page's
   * caption for printing and validation.
   */
  public void set_params(String _tag, HashMap params) {
    tag = _tag;
  }

  //*************************************
  private void initialize() {
    // The content pane uses a null layout, so every child is placed by the explicit bounds set in
    // its getter.
    this.setSize(670, 1000);
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  //*************************************
  private JPanel jContentPane = null;
  private JLabel jLabel_Titulo = null;
  private JLabel jLabel_QREN = null;
  private JPanel jPanel_EntidadesAT = null;
  private JPanel getJContentPane() {
    // Built once, and later calls return the same panel. The title spans y 10 to 40 and the panels
    // start at y 50, which leaves the 30-pixel band that tirar_titulo removes.
    if (jContentPane == null) {
      jLabel_Titulo = new JLabel();
      jLabel_Titulo.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_Titulo.setText("   CARACTERIZA\u00C7\u00C3O DO PROJECTO");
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
      jContentPane.add(getJPanel_EntidadesAT(), null);
      jContentPane.add(getJPanel_Obs(), null);
    }
    return jContentPane;
  }

  //*************************************
  private JLabel jLabel_EntidadesAT = null;
  private JScrollPane jScrollPane_EntidadesAT = null;
  private JTable_Tip jTable_EntidadesAT = null;

  //*************************************
  private JButton jButton_EntidadesATCopy = null;
  private JButton jButton_EntidadesATUp   = null;
  private JButton jButton_EntidadesATAdd  = null;
  private JButton jButton_EntidadesATIns  = null;
  private JButton jButton_EntidadesATDel  = null;

  //*************************************
  private JPanel getJPanel_EntidadesAT() {
    // The buttons form a row at x 437, 477, 517, 557 and 597, 40 pixels apart, at y 11 to the
    // right of the section label.
    if (jPanel_EntidadesAT == null) {
      jLabel_EntidadesAT = new JLabel();
      jLabel_EntidadesAT.setBounds(new Rectangle(12, 10, 415, 18));
      jLabel_EntidadesAT.setText("Entidades de Assist\u00EAncia T\u00E9cnica, Cient\u00EDfica e Consultoria");
      jLabel_EntidadesAT.setFont(fmeFrame.letra_bold);

      jButton_EntidadesATCopy = new JButton(fmeFrame.copiarLinha);
      jButton_EntidadesATCopy.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntidadesATCopy.addMouseListener(new Frame_EntidadesAT_jButton_EntidadesATCopy_mouseAdapter(this));
      jButton_EntidadesATCopy.setToolTipText("Copiar Linha");
      jButton_EntidadesATCopy.setBounds(new Rectangle(437, 11, 30, 22));

      jButton_EntidadesATUp = new JButton(fmeFrame.subirLinha);
      jButton_EntidadesATUp.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntidadesATUp.addMouseListener(new Frame_EntidadesAT_jButton_EntidadesATUp_mouseAdapter(this));
      jButton_EntidadesATUp.setToolTipText("Trocar Linhas");
      jButton_EntidadesATUp.setBounds(new Rectangle(477, 11, 30, 22));

      jButton_EntidadesATAdd = new JButton(fmeFrame.novaLinha);
      jButton_EntidadesATAdd.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntidadesATAdd.addMouseListener(new Frame_EntidadesAT_jButton_EntidadesATAdd_mouseAdapter(this));
      jButton_EntidadesATAdd.setToolTipText("Nova Linha");
      jButton_EntidadesATAdd.setBounds(new Rectangle(517, 11, 30, 22));

      jButton_EntidadesATIns = new JButton(fmeFrame.inserirLinha);
      jButton_EntidadesATIns.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntidadesATIns.addMouseListener(new Frame_EntidadesAT_jButton_EntidadesATIns_mouseAdapter(this));
      jButton_EntidadesATIns.setToolTipText("Inserir Linha");
      jButton_EntidadesATIns.setBounds(new Rectangle(557, 11, 30, 22));

      jButton_EntidadesATDel = new JButton(fmeFrame.apagarLinha);
      jButton_EntidadesATDel.setBorder(BorderFactory.createEtchedBorder());
      jButton_EntidadesATDel.addMouseListener(new Frame_EntidadesAT_jButton_EntidadesATDel_mouseAdapter(this));
      jButton_EntidadesATDel.setToolTipText("Apagar Linha");
      jButton_EntidadesATDel.setBounds(new Rectangle(597, 11, 30, 22));

      jPanel_EntidadesAT = new JPanel();
      jPanel_EntidadesAT.setLayout(null);
      jPanel_EntidadesAT.setBounds(new Rectangle(15, 50, 640, 275));
      jPanel_EntidadesAT.setBorder(BorderFactory.createEtchedBorder());
      jPanel_EntidadesAT.add(jLabel_EntidadesAT, null);
      jPanel_EntidadesAT.add(jButton_EntidadesATAdd, null);
      jPanel_EntidadesAT.add(jButton_EntidadesATIns, null);
      jPanel_EntidadesAT.add(jButton_EntidadesATDel, null);
      // The scroll pane getter also creates the table, so the table exists once this panel is
      // built.
      jPanel_EntidadesAT.add(getJScrollPane_EntidadesAT(), null);
    }
    return jPanel_EntidadesAT;
  }

  //*************************************
  public JScrollPane getJScrollPane_EntidadesAT() {
    if (jScrollPane_EntidadesAT == null) {
      jScrollPane_EntidadesAT = new JScrollPane();
      // Bounds are set before the viewport view because getJTable_EntidadesAT reads this scroll
      // pane's width, 606, when it first builds the table.
      jScrollPane_EntidadesAT.setBounds(new Rectangle(16, 36, 606, 225));
      jScrollPane_EntidadesAT.setViewportView(getJTable_EntidadesAT());
      jScrollPane_EntidadesAT.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      // Keeping the vertical bar always visible keeps the viewport width constant as rows are
      // added or removed.
      jScrollPane_EntidadesAT.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
      jScrollPane_EntidadesAT.setBorder(BorderFactory.createEtchedBorder());
    }
    return jScrollPane_EntidadesAT;
  }

  //*************************************
  public JTable getJTable_EntidadesAT() {
    if (jTable_EntidadesAT == null) {
      // Needs jScrollPane_EntidadesAT to exist, because getWidth is called on it.
      // getJScrollPane_EntidadesAT meets this by assigning that field before it asks for the
      // table.
      jTable_EntidadesAT = new JTable_Tip(30,jScrollPane_EntidadesAT.getWidth());
      jTable_EntidadesAT.setFont(fmeFrame.letra);
      jTable_EntidadesAT.setRowHeight(18);
      // With auto-resize off, column widths stay as set instead of stretching to the viewport;
      // single selection allows at most one selected row.
      jTable_EntidadesAT.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      jTable_EntidadesAT.setSelectionMode(DefaultListSelectionModel.SINGLE_SELECTION);
    }
    return jTable_EntidadesAT;
  }

  //********************************************
  void jButton_EntidadesATCopy_mouseClicked(MouseEvent e) {
    // Each button handler delegates directly to the shared CBData.EntidadesAT model, which owns
    // the row data; the mouse event itself is unused.
    CBData.EntidadesAT.on_copy_row();
  }

  //********************************************
  void jButton_EntidadesATUp_mouseClicked(MouseEvent e) {
    CBData.EntidadesAT.on_up_row();
  }

  //********************************************
  void jButton_EntidadesATAdd_mouseClicked(MouseEvent e) {
    CBData.EntidadesAT.on_add_row();
  }

  //********************************************
  void jButton_EntidadesATDel_mouseClicked(MouseEvent e) {
    CBData.EntidadesAT.on_del_row();
  }

  //********************************************
  void jButton_EntidadesATIns_mouseClicked(MouseEvent e) {
    CBData.EntidadesAT.on_ins_row();
  }

  //*************************************
  private JPanel jPanel_Obs = null;
  private JLabel jLabel_Obs = null;
  private JScrollPane jScrollPane_Obs = null;
  private JTextArea jTextArea_Obs = null;

  //*************************************
  private JPanel getJPanel_Obs() {
    // The observations panel sits at y 335, ten pixels below the entities panel, which ends at y
    // 325 (50 + 275).
    if (jPanel_Obs == null) {
      jLabel_Obs = new JLabel();
      jLabel_Obs.setBounds(new Rectangle(12, 10, 616, 18));
      jLabel_Obs.setText("Observa\u00E7\u00F5es");
      jLabel_Obs.setFont(fmeFrame.letra_bold);

      jPanel_Obs = new JPanel();
      jPanel_Obs.setLayout(null);
      jPanel_Obs.setBounds(new Rectangle(15, 335, 640, 270));
      jPanel_Obs.setBorder(BorderFactory.createEtchedBorder());
      jPanel_Obs.setName("caracteriza_texto");
      jPanel_Obs.add(jLabel_Obs, null);
      jPanel_Obs.add(getJScrollPane_Obs(), null);
    }
    return jPanel_Obs;
  }

  //*************************************
  private JScrollPane getJScrollPane_Obs() {
    if (jScrollPane_Obs == null) {
      jScrollPane_Obs = new JScrollPane();
      jScrollPane_Obs.setBounds(new Rectangle(15, 35, 609, 220));
      jScrollPane_Obs.setPreferredSize(new Dimension(250, 250));
      jScrollPane_Obs.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      jScrollPane_Obs.setBorder(BorderFactory.createLineBorder(Color.black));
      jScrollPane_Obs.setViewportView(getJTextArea_Obs());
    }
    return jScrollPane_Obs;
  }

  //*************************************
  public JTextArea getJTextArea_Obs() {
    if (jTextArea_Obs == null) {
      jTextArea_Obs = new JTextArea();
      jTextArea_Obs.setFont(fmeFrame.letra);
      // Wraps at word boundaries, so long observations stay within the 609-pixel scroll pane and
      // need only vertical scrolling.
      jTextArea_Obs.setLineWrap(true);
      jTextArea_Obs.setWrapStyleWord(true);
      jTextArea_Obs.setMargin(new Insets(5, 5, 5, 5));
    }
    return jTextArea_Obs;
  }

  //*************************************
  public void print_page() {
    // The caption is looked up by tag, so set_params must have supplied the tag; the header and
    // the page footer are both derived from this caption.
    String caption = fmeFrame.Paginas.getCaption(tag);
    // A fresh handler is created on each call and kept in print_handler for print to use.
    print_handler = new CHPrint(this);
    print_handler.start();
    // Scales to 5% wider than the entities panel: 1.05 * 640 = 672 pixels.
    print_handler.scaleToWidth((int)(1.05*jPanel_EntidadesAT.getWidth()));
    print_handler.margem_y = 50;
    print_handler.header   = _lib.get_titulo(caption);
    print_handler.footer_medida = fmeFrame.title;
    print_handler.footer_pag = _lib.get_pagina(caption);
    // The footer carries the value of the nome field of CBData.Promotor.
    print_handler.footer_promotor = CBData.Promotor.getByName("nome").v;
    print_handler.print_page();
  }

  //*************************************
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    // Delegates to the handler created by print_page; calling this before print_page fails on a
    // null handler.
    return print_handler.print(g, pf, pageIndex);
  }   

  //*************************************
  public void clear_page() {
    // Clears the model data of both EntidadesAT and EntidadesATTxt; no widget is cleared directly
    // here.
    CBData.EntidadesAT.Clear();
    CBData.EntidadesATTxt.Clear();
   }

  //************************************* 
  public CHValid_Grp validar_pg() {
    // Results are grouped under this page's caption, with the table checks first and then
    // EntidadesATTxt; null is passed to each validar as given.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    grp.add_grp(CBData.EntidadesAT.validar(null));
    grp.add_grp(CBData.EntidadesATTxt.validar(null));
    return grp;
  }

}
