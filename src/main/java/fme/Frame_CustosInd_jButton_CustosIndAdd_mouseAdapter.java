/*
 * Passes each mouse click it receives to Frame_CustosInd.jButton_CustosIndAdd_mouseClicked, which
 * calls CBData.CustosInd.on_add_row.
 */
package fme;

import java.awt.event.MouseEvent;

class Frame_CustosInd_jButton_CustosIndAdd_mouseAdapter extends
		java.awt.event.MouseAdapter {
	Frame_CustosInd adaptee;

	Frame_CustosInd_jButton_CustosIndAdd_mouseAdapter(Frame_CustosInd adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton_CustosIndAdd_mouseClicked(e);
	}
}
