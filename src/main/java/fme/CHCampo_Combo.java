/*
 * Shows a CTabelas table's descriptions in a combo while v keeps the code. extract maps the chosen
 * description to its code, and setStringValue selects the description of a code.
 */
package fme;

import javax.swing.JComboBox;

// combo com as descrições de uma tabela de CTabelas; v guarda o código
class CHCampo_Combo extends CHCampo
{
	JComboBox comp;
	CTabela tabela;
	boolean a_mudar = false;

	CHCampo_Combo(String t,String tab,JComboBox c,CBRegisto owner)
	{
		tag = t;
		comp = c;
		this.owner = owner;
		try
		{
			// The table is found by reflection as the static CTabelas field named tab; an unknown
			// name makes the constructor throw a RuntimeException.
			tabela = (CTabela)CTabelas.class.getDeclaredField(tab).get(null);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		tabela._populateComboBox(c);
		// Added after populating, so filling the list fires nothing; a_mudar blocks the event that
		// setSelectedItem fires inside setStringValue.
		c.addActionListener(e -> { if (!a_mudar) vldOnline(); });
	}

	void extract()
	{
		Object d = comp.getSelectedItem();
		v = d==null || d.equals("") ? "" : tabela.lookup(tabela.dCol,(String)d,tabela.cCol);
	}

	void setStringValue(String s)
	{
		v = s;
		a_mudar = true;
		comp.setSelectedItem(s.equals("") ? "" : tabela.getDesign(s));
		a_mudar = false;
	}
}
