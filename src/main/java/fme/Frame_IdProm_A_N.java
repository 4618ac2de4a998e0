/*
 * Shows one Frame_IdProm_A per co-promoter, each in its own tab, and keeps tab i in step with row
 * i of CBData.ListaCoop. nova_pagina builds each tab. print_page, clear_page and validar_pg reach
 * row i's page, or its Assoc, IVA and AutoFin records, by that same index, so the tab order must
 * match the row order. When fmeFrame.contexto is "toolbar" they act on the selected tab only;
 * otherwise they act on every row. Selecting a tab makes the row with the same index current.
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

//*************************************
public class Frame_IdProm_A_N extends JInternalFrame implements Pagina_Base {
  private static final long serialVersionUID = 1L;
  /**
   * print() hands every call to this handler.
   */
  CHPrint print_handler;

  //*************************************
  public Frame_IdProm_A_N() {
    initialize();
  }

  //*************************************
  public Dimension getSize() { return new Dimension(656+4, 700); }

  //*************************************
  String tag = "";
  /**
   * Only the tag is kept. It is copied to each child page before printing and gives the caption of
   * the validation group.
   */
  public void set_params(String _tag, HashMap params) {
    tag = _tag;
  }
  
  private void initialize() {
    this.setSize(getSize());
    this.setContentPane(getJContentPane());
    this.setResizable(false);
    this.setBorder(null);
    // Null layout: every child is placed by its own setBounds.
    this.getContentPane().setLayout(null);
    this.setDebugGraphicsOptions(0);
    this.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
  }

  //*************************************
  private JPanel jContentPane = null;
  private JLabel jLabel_P01   = null;
  private JLabel jLabel_QREN  = null;
  /**
   * Built once: a framed title label, the logo at the top right and the tab pane below them.
   */
  private JPanel getJContentPane() {
    if (jContentPane == null) {
      jLabel_QREN = new JLabel();
      jLabel_QREN.setIcon(fmeFrame.logoPagina);
      jLabel_QREN.setBounds(new Rectangle(578, 5, 76, 35));

      jLabel_P01 = new JLabel();
      jLabel_P01.setBounds(new Rectangle(15, 10, 555, 30));
      jLabel_P01.setBorder(BorderFactory.createEtchedBorder());
      jLabel_P01.setText("   PROJECTO EM CO-PROMO\u00C7\u00C3O (Caracteriza\u00E7\u00E3o do Benefici\u00E1rio - cont.)");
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

  //*************************************
  public void print_page() {
    // Outside the toolbar every co-promoter page is printed in turn, so each ListaCoop row index
    // must have a tab.
    if(!fmeFrame.contexto.equals("toolbar")) {
      for (int i=0; i< CBData.ListaCoop.dados.size(); i++) {
        Component p = getJTabbedPane().getComponentAt(i);
        // nova_pagina places the Frame_IdProm_A at (0,0) with size 680x1400 inside the tab's
        // panel, so the point (100,100) always lands on that page.
        p = p.getComponentAt(100, 100);
        Frame_IdProm_A frame = (Frame_IdProm_A) p;
        frame.tag = tag;
        frame.print_page();
      }
    } else {
      // From the toolbar only the selected tab's page is printed.
      int i = getJTabbedPane().getSelectedIndex();
        Component p = getJTabbedPane().getComponentAt(i);
        p = p.getComponentAt(100, 100);
        Frame_IdProm_A frame = (Frame_IdProm_A) p;
        frame.tag = tag;
        frame.print_page();
    }
  }
  
  //*************************************
  public int print(Graphics g, PageFormat pf, int pageIndex) {
    return print_handler.print(g, pf, pageIndex);
  }   

  //*************************************
  public void clear_page() {
    // Clearing acts on the three data records of each row, not on the child pages.
    if(!fmeFrame.contexto.equals("toolbar")) {
      for (int i=0; i< CBData.ListaCoop.dados.size(); i++) {
        ((CBRegisto_Assoc)   CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
        ((CBRegisto_IVA)     CBData.ListaCoop.Lista_IVA.elementAt(i)).Clear();
        ((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).Clear();
      }
    } else {
      int i = getJTabbedPane().getSelectedIndex();
      ((CBRegisto_Assoc)   CBData.ListaCoop.Lista_Assoc.elementAt(i)).Clear();
      ((CBRegisto_IVA)     CBData.ListaCoop.Lista_IVA.elementAt(i)).Clear();
      ((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).Clear();
    }
  }
  
  //************************************* 
  public CHValid_Grp validar_pg() {
    // The group is titled with the caption the page registry holds for this page's tag.
    CHValid_Grp grp = new CHValid_Grp(fmeFrame.Paginas.getCaption(tag));
    if(!fmeFrame.contexto.equals("toolbar")) {
      for (int i=0; i< CBData.ListaCoop.dados.size(); i++) {
        // Empty rows are skipped, so an unused co-promoter line reports nothing.
        if(!CBData.ListaCoop.isRowEmpty(i)) {
          // The suffix carries the 1-based row number: row 0 gives " n.º 1", which ties each
          // message to its co-promoter.
          String cp = " n.\u00BA "+(i+1);
          grp.add_grp(((CBRegisto_Assoc)   CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null, cp));
          grp.add_grp(((CBRegisto_IVA)     CBData.ListaCoop.Lista_IVA.elementAt(i)).validar(null, cp));
          grp.add_grp(((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null, cp));
        }
      }
    } else {
      int i = getJTabbedPane().getSelectedIndex();
      if(!CBData.ListaCoop.isRowEmpty(i)) {
        String cp = " n.\u00BA "+(i+1);
        grp.add_grp(((CBRegisto_Assoc)   CBData.ListaCoop.Lista_Assoc.elementAt(i)).validar(null, cp));
        grp.add_grp(((CBRegisto_IVA)     CBData.ListaCoop.Lista_IVA.elementAt(i)).validar(null, cp));
        grp.add_grp(((CBRegisto_AutoFin) CBData.ListaCoop.Lista_AutoFin.elementAt(i)).validar(null, cp));
      }
    }
    return grp;
  }
  
  //*************************************
  public JTabbedPane jTabbedPane = null;
  public JTabbedPane getJTabbedPane() {
    if (jTabbedPane == null) {
      jTabbedPane = new JTabbedPane();
      // Placed below the 50-pixel title band: getSize() 660x700 gives bounds (0, 50, 670, 650).
      jTabbedPane.setBounds(new Rectangle(0, 50, getSize().width+10, getSize().height-50));
      jTabbedPane.setBorder(BorderFactory.createEmptyBorder());
      jTabbedPane.setFont(fmeFrame.letra);
      jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
      // Choosing a tab makes the ListaCoop row with the same index current. Any exception from
      // on_row is swallowed.
      jTabbedPane.addChangeListener(new ChangeListener(){
        public void stateChanged(ChangeEvent evt) {
          int sel = ((JTabbedPane)(evt.getSource())).getSelectedIndex();
          try{
            CBData.ListaCoop.on_row(sel);
          }catch(Exception e){/*ignorar*/};
        };
      });
    }
    return jTabbedPane;
  }

  //*************************************
  public Frame_IdProm_A nova_pagina(String s, int n) {
    // Creates a co-promoter page and inserts it as tab n titled s. The caller keeps the returned
    // page so it can fill or read it.
    Frame_IdProm_A pg = new Frame_IdProm_A();
    Dimension d = pg.getSize();
    pg.setPreferredSize(d);
    pg.setBounds(new Rectangle(0, 0, 680, 1400));
    ((BasicInternalFrameUI) pg.getUI()).setNorthPane(null);
    pg.setVisible(true);
    pg.tirar_titulo(); //barra vazia
    JPanel jp= new JPanel();
    jp.setLayout(null);
    jp.setBounds(new Rectangle(0, 0, 680, 1400));
    jp.add(pg, null);
    jp.setBorder(BorderFactory.createEmptyBorder());
    // insertTab at n moves the tabs from n onward one place to the right, which keeps tab indices
    // aligned with the rows after an insertion.
    jTabbedPane.insertTab(s, null, jp, null, n);
    jTabbedPane.setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
    return pg;
  }
  
}
