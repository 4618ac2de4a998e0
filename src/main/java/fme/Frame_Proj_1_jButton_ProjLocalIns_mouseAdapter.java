/*
 * Forwards every mouseClicked event it receives to the adaptee Frame_Proj_1's
 * jButton_ProjLocalIns_mouseClicked method, passing the event through unchanged.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter extends MouseAdapter
{
	Frame_Proj_1 adaptee;
	Frame_Proj_1_jButton_ProjLocalIns_mouseAdapter(Frame_Proj_1 adaptee)
	{
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton_ProjLocalIns_mouseClicked(e);
	}
}
