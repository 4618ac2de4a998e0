/*
 * Passes each mouse click on the investment refresh button to the Frame_Tecnicos2 it was built
 * with.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Tecnicos2_jButton_QInv_Refresh_mouseAdapter extends MouseAdapter 
{
  Frame_Tecnicos2 adaptee;

  Frame_Tecnicos2_jButton_QInv_Refresh_mouseAdapter(Frame_Tecnicos2 adaptee) 
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e) 
  {
    adaptee.jButton_QInv_Refresh_mouseClicked(e);
  }
}
