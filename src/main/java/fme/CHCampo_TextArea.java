/*
 * Binds a text area whose text is stored as typed, without validation; leaving it notifies the
 * owner.
 */
package fme;

import javax.swing.JTextArea;

class CHCampo_TextArea extends CHCampo
{
	JTextArea comp;

	CHCampo_TextArea(String t,JTextArea c,CBRegisto owner)
	{
		tag = t;
		comp = c;
		this.owner = owner;
		escutar(c);
	}

	void extract() { v = comp.getText(); }

	void setStringValue(String s)
	{
		v = s;
		comp.setText(s);
	}
}
