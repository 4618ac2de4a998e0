package fme;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

// campo de um registo: v guarda o valor ("" quando vazio)
abstract class CHCampo
{
	String tag;
	String v = "";
	CBRegisto owner;

	boolean isEmpty() { return v.length()==0; }

	void clear() { setStringValue(""); }

	// muda v e o componente, sem chamar on_update
	abstract void setStringValue(String s);

	String getStringValue() { return v; }

	// ler o componente para v
	void extract() {}

	void vldOnline()
	{
		extract();
		if (owner!=null) owner.on_update(tag);
	}

	double valueAsDouble() { return _lib.to_double(v); }

	// validar ao sair do componente
	void escutar(Component c)
	{
		c.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) { vldOnline(); }
		});
	}
}
