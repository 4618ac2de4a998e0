package fme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JComboBox;

// tabela de consulta: linhas String[] lidas de fme/tabelas/<name>.txt (UTF-8, colunas separadas por TAB)
class CTabela {
	String name = "";
	int cCol = 0, dCol = 1;
	Vector data_table = new Vector();

	CTabela() {
	}

	CTabela(String name) {
		this.name = name;
		try {
			BufferedReader r = new BufferedReader(new InputStreamReader(
					CTabela.class.getResource("tabelas/" + name + ".txt").openStream(), "UTF-8"));
			for (String s = r.readLine(); s != null; s = r.readLine())
				if (s.length() > 0) data_table.add(s.split("\t", -1));
			r.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// linhas da lista (a vista filtrada nas CTabelaF2)
	Vector linhas() {
		return data_table;
	}

	public boolean _populateComboBox(JComboBox cbo, int nCol) {
		cbo.removeAllItems();
		cbo.addItem("");
		for (int i = 0; i < linhas().size(); i++)
			cbo.addItem(((String[]) linhas().elementAt(i))[nCol]);
		return true;
	}

	public boolean _populateComboBox(JComboBox cbo) {
		return _populateComboBox(cbo, dCol);
	}

	// valor da coluna r da primeira linha com v na coluna k; "" se não existe
	String lookup(int k, String v, int r) {
		for (int i = 0; i < data_table.size(); i++) {
			String[] d = (String[]) data_table.elementAt(i);
			if (d[k].equals(v)) return d[r];
		}
		return "";
	}

	String getDesign(String c) {
		return lookup(cCol, c, dCol);
	}

	// índice do código na lista (filtrada); -1 se não existe
	int getIndexFromCode(String c) {
		for (int i = 0; i < linhas().size(); i++)
			if (((String[]) linhas().elementAt(i))[cCol].equals(c)) return i;
		return -1;
	}

	// índice de combo: 0 é o item vazio
	String getColFromIndex(int i, int c) {
		return ((String[]) linhas().elementAt(i - 1))[c];
	}
}
