/*
 * Forwards each mouse click it receives to jButton_OutrosIndicAdd_mouseClicked on the Frame_Indic
 * given to its constructor.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Indic_jButton_OutrosIndicAdd_mouseAdapter extends MouseAdapter {
  Frame_Indic adaptee;
  Frame_Indic_jButton_OutrosIndicAdd_mouseAdapter(Frame_Indic adaptee) { this.adaptee = adaptee; }
  public void mouseClicked(MouseEvent e) { adaptee.jButton_OutrosIndicAdd_mouseClicked(e); }
}
