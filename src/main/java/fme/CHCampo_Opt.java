package fme;

import java.util.Vector;
import javax.swing.JCheckBox;

// grupo de checkboxes: a opção i pertence ao componente i
class CHCampo_Opt extends CHCampo
{
	JCheckBox dummy;
	String[] opcoes = {};
	Vector comps = new Vector();

	CHCampo_Opt(String t,CBRegisto owner)
	{
		tag = t;
		this.owner = owner;
	}

	CHCampo_Opt(String t,String[] opts,CBRegisto owner)
	{
		this(t,owner);
		opcoes = opts;
	}

	void setOptions(String a,String b)
	{
		opcoes = new String[] { a, b };
	}

	void addComponent(JCheckBox c)
	{
		comps.add(c);
		c.addActionListener(e -> vldOnline());
	}

	void extract()
	{
		v = "";
		for (int i = 0; i<comps.size(); i++)
			if (((JCheckBox)comps.elementAt(i)).isSelected()) v = opcoes[i];
	}

	void setStringValue(String s)
	{
		v = s;
		// o dummy desmarca as opções de um ButtonGroup
		if (dummy!=null) dummy.setSelected(true);
		for (int i = 0; i<comps.size(); i++) ((JCheckBox)comps.elementAt(i)).setSelected(opcoes[i].equals(s));
	}
}
