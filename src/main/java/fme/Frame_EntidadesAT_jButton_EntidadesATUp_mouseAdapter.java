/*
 * Forwards mouse clicks on the entities Up button to the frame handler, which calls
 * CBData.EntidadesAT.on_up_row.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_EntidadesAT_jButton_EntidadesATUp_mouseAdapter extends MouseAdapter {
  Frame_EntidadesAT adaptee;
  Frame_EntidadesAT_jButton_EntidadesATUp_mouseAdapter(Frame_EntidadesAT adaptee) { this.adaptee = adaptee; }
  public void mouseClicked(MouseEvent e) {  adaptee.jButton_EntidadesATUp_mouseClicked(e); }
}
