/*
 * Builds a table of activity order numbers and descriptions from CBData.ActLista, then reloads the
 * combo box last populated through this class and the activity combo boxes of QInv and EntidadesAT
 * once those have started.
 */
package fme;

import javax.swing.JComboBox;

class CActividades extends CTabela {

	CActividades () {
		name = "Actividades";
		cCol = 0;
		dCol = 1;
		j = null;
		}

	/**
	 * Last combo box given to either populate overload, reused by refresh; null until one is
	 * given.
	 */
	JComboBox j;

	public boolean _populateComboBox(JComboBox cbo, int nCol) {
		j = cbo;
		return super._populateComboBox(cbo,nCol);
		}

	public boolean _populateComboBox(JComboBox cbo) {
		j = cbo;
		return super._populateComboBox(cbo);
		}
	

	void refresh() {
		data_table.clear();
		for (int i = 0; i < CBData.ActLista.dados.size(); i++) {
			String n_ordem = CBData.ActLista.getColValue("n_ordem",i);
			String activ_d = CBData.ActLista.getColValue("activ_d",i);
			// Rows with an empty description are dropped, so the table may be shorter than
			// ActLista.
			if ( activ_d.length() > 0) {
				String [] d = {n_ordem,activ_d};
				data_table.add(d);
				}
			}

		if ( j != null)
			super._populateComboBox(j,dCol);

		// Also refresh those CB that we have access to
		if ( CBData.QInv.started && CBData.QInv.cboActiv != null) {
			CBData.QInv.cboActiv.removeAllItems();
			// Blank first entry, then order numbers from column 0, not descriptions.
			CBData.QInv.cboActiv.addItem("");
			for (int i = 0; i < data_table.size(); i++) {
				String [] item = (String []) data_table.elementAt(i);
				CBData.QInv.cboActiv.addItem(item[0]);
				}
			}

		// Also refresh those CB that we have access to
		if ( CBData.EntidadesAT.started && CBData.EntidadesAT.cboActiv != null) {
			CBData.EntidadesAT.cboActiv.removeAllItems();
			CBData.EntidadesAT.cboActiv.addItem("");
			for (int i = 0; i < data_table.size(); i++) {
				String [] item = (String []) data_table.elementAt(i);
				CBData.EntidadesAT.cboActiv.addItem(item[0]);
				}
			}
		}

	}
