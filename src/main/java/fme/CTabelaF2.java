package fme;

import java.util.Vector;

// vista filtrável de uma tabela: a lista (combo, índices) só mostra as linhas do filtro; lookup procura em todas
class CTabelaF2 extends CTabela {
	Vector filtro;

	CTabelaF2(String n) {
		super(n);
		filtro = data_table;
	}

	Vector linhas() {
		return filtro;
	}

	void set_filter(int c, String v) {
		filtro = new Vector();
		for (int i = 0; i < data_table.size(); i++)
			if (((String[]) data_table.elementAt(i))[c].equals(v)) filtro.add(data_table.elementAt(i));
	}

	void clear_filter() {
		filtro = data_table;
	}
}
