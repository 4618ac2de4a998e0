/*
 * Forwards each mouse click it receives to jButton_ListaCoopAdd_mouseClicked on the
 * Frame_ListaCoop given to its constructor.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_ListaCoop_jButton_ListaCoopAdd_mouseAdapter extends MouseAdapter {
  Frame_ListaCoop adaptee;
  Frame_ListaCoop_jButton_ListaCoopAdd_mouseAdapter(Frame_ListaCoop adaptee) { this.adaptee = adaptee; }
  public void mouseClicked(MouseEvent e) { adaptee.jButton_ListaCoopAdd_mouseClicked(e); }
}
