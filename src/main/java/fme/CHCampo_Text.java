/*
 * Binds a text field with an optional CFType validator. On focus loss, valid text is stored and
 * redisplayed in its canonical format before the owner is told. Invalid text shows the validator's
 * message and restores the last valid value.
 */
package fme;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

class CHCampo_Text extends CHCampo
{
	JTextField comp;
	CFType vld;

	CHCampo_Text(String t,JTextField c,CFType vld)
	{
		this(t,c,vld,null);
	}

	CHCampo_Text(String t,JTextField c,CFType vld,CBRegisto owner)
	{
		tag = t;
		comp = c;
		this.vld = vld;
		this.owner = owner;
		escutar(c);
	}

	// texto validado (null se inválido)
	String ler()
	{
		return vld==null ? comp.getText() : vld.validar(comp.getText());
	}

	void extract()
	{
		String s = ler();
		// Invalid text leaves v at its last valid value.
		if (s!=null) v = s;
	}

	void setStringValue(String s)
	{
		v = s;
		comp.setText(vld==null ? s : vld.formatar(s));
	}

	void vldOnline()
	{
		if (!comp.isEditable()) return;   // campos calculados: não são escritos pelo utilizador
		String s = ler();
		// ler returns null only when a validator exists, so vld is set here.
		if (s==null)
		{
			JOptionPane.showMessageDialog(null,vld.msg,"Erro",JOptionPane.ERROR_MESSAGE);
			setStringValue(v);
			return;
		}
		setStringValue(s);
		if (owner!=null) owner.on_update(tag);
	}
}
