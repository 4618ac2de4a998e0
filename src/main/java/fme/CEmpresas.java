/*
 * Builds the list of companies offered in entity combo boxes: row 0 is the promoter with code "0",
 * followed by one row per cooperative whose order number is not empty. Rows hold a code in column
 * 0 and a label "number - name" in column 1. refresh rebuilds the rows from the cooperative list
 * and then refills the entity combo boxes of several frames and action tables.
 */
package fme;

import javax.swing.JComboBox;

class CEmpresas extends CTabela {
	
	/**
	 * Starts with one blank row, so the table is not empty before the first refresh.
	 */
	CEmpresas(){
		super();
		name = "Empresas";
		cCol = 0;
		dCol = 1;
		String[] d = new String[2];
		d[0] = "";
		d[1] = "";
		data_table.add(d);
	
		this.comboBox = null;
	}
	
	/**
	 * Holds the combo box last passed to either populate overload; it stays null until one of them
	 * is called.
	 */
	JComboBox comboBox;
	
	public boolean _populateComboBox(JComboBox cbo, int cCol){
		comboBox = cbo;
		return super._populateComboBox(cbo, cCol);
	}
	
	public boolean _populateComboBox(JComboBox cbo){
		comboBox = cbo;
		return super._populateComboBox(cbo);
	}
	
	void refresh(){
		//remove items beyond the size of ListaCoop
		for (int k=data_table.size(); k > CBData.ListaCoop.dados.size(); k--){
			data_table.removeElementAt(k-1);
		}
		
		//remove first item (Promotor entry, re-added below)
		if (data_table.size()>0){
			// Dropping the old promoter row shifts the remaining rows down by one, so row i lines
			// up with cooperative i.
			data_table.removeElementAt(0);
		}
		
		//populate empresas using list of Cooperativas
		String[] d = new String[2];
		d[0]="";
		d[1]="";
		
		for (int i=0; i < CBData.ListaCoop.dados.size(); i++){
			String n_empresa = CBData.ListaCoop.getColValue("n_ordem", i);
		
			// A cooperative with an empty number adds no row, and the row already at index i, if
			// any, is left as it was.
			if (n_empresa.length() > 0){
				
				d = new String[2];
				d[0] = n_empresa;
				// A cooperative with number "3" and name "X" gives the label "3 - X".
				d[1] = CBData.ListaCoop.getColValue("n_ordem", i) + " - " + CBData.ListaCoop.getColValue("nome", i);
				if(i>=data_table.size())
					data_table.add(d);
				else {
					((String[])data_table.elementAt(i))[0] = d[0];
					((String[])data_table.elementAt(i))[1] = d[1];
				}
			}
		}
		
		//add entry for Promotor
		d = new String[2];
		d[0]="0";
		d[1]="0 - " + CBData.Promotor.getByName("nome").v;
		// Inserting at index 0 puts the promoter first, after the cooperative rows have been
		// written by index.
		data_table.insertElementAt(d, 0);
		
		//update combo list in tecnicos frame
		if (CBData.Tecnicos.started && CBData.Tecnicos.cboEntidades!=null){
			// Each combo box is refilled only once its frame has started and the box exists. The
			// leading blank item puts table row k at combo index k+1.
			CBData.Tecnicos.cboEntidades.removeAllItems();
			CBData.Tecnicos.cboEntidades.addItem("");
			for (int i=0; i<data_table.size(); i++){
				String[] item=(String[])data_table.elementAt(i);
				CBData.Tecnicos.cboEntidades.addItem(item[1]);
			}
		}
		
		//update combo list in custos ind frame
		if (CBData.CustosInd.started && CBData.CustosInd.cboEntidades!=null){
			CBData.CustosInd.cboEntidades.removeAllItems();
			CBData.CustosInd.cboEntidades.addItem("");
			for (int i=0; i<data_table.size(); i++){
				String[] item=(String[])data_table.elementAt(i);
				CBData.CustosInd.cboEntidades.addItem(item[1]);
			}
		}
		//update combo list in EntidadesAT frame
				if (CBData.EntidadesAT.started && CBData.EntidadesAT.cboEntidades!=null){
					CBData.EntidadesAT.cboEntidades.removeAllItems();
					CBData.EntidadesAT.cboEntidades.addItem("");
					for (int i=0; i<data_table.size(); i++){
						String[] item=(String[])data_table.elementAt(i);
						CBData.EntidadesAT.cboEntidades.addItem(item[1]);
					}
				}
		//update combo list in QInv frame
		if (CBData.QInv.started && CBData.QInv.cboEntidades!=null){
			CBData.QInv.cboEntidades.removeAllItems();
			CBData.QInv.cboEntidades.addItem("");
			for (int i=0; i<data_table.size(); i++){
				String[] item=(String[])data_table.elementAt(i);
				CBData.QInv.cboEntidades.addItem(item[1]);
			}
		}		
		//update combo in action list ActEntEnvolvidas
		for (int i=0; i<CBData.ActLista.Lista_ActEntEnvolvidas.size(); i++){
			// Applies the same refill to the combo box of every started entities-involved table in
			// the action list.
			CBTabela_ActEntEnvolvidas ent_env = (CBTabela_ActEntEnvolvidas)CBData.ActLista.Lista_ActEntEnvolvidas.elementAt(i);
			if (ent_env.started && ent_env.cboEntidades!=null){
				ent_env.cboEntidades.removeAllItems();
				ent_env.cboEntidades.addItem("");
				for (int ii=0; ii<data_table.size(); ii++){
					String[] item=(String[])data_table.elementAt(ii);
					ent_env.cboEntidades.addItem(item[1]);
				}
			}
		}
		 
	}
}
