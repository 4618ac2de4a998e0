/*
 * Forwards each mouse click on its button to jButton_EntEnvolvidasIns_mouseClicked of the
 * Frame_ActEntEnvolvidas passed to the constructor.
 */
package fme;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class Frame_ActEntEnvolvidas_jButton_EntEnvolvidasIns_mouseAdapter extends MouseAdapter {
	Frame_ActEntEnvolvidas adaptee;

	Frame_ActEntEnvolvidas_jButton_EntEnvolvidasIns_mouseAdapter(Frame_ActEntEnvolvidas adaptee) {
		this.adaptee = adaptee;
	}

    public void mouseClicked(MouseEvent e) {
      adaptee.jButton_EntEnvolvidasIns_mouseClicked(e);
    }
}
