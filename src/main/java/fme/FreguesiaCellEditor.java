/*
 * Edits table cells with a combo box that opens on a single click. Before the box is shown, it is
 * refilled with the options allowed for that row, using a CBData filler chosen by the table's
 * name.
 */
package fme;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;

class FreguesiaCellEditor extends DefaultCellEditor {
	
	FreguesiaCellEditor (JComboBox jc) {
		super(jc);
		setClickCountToStart(1);
	}


	/**
	 * Lets package code end an edit and commit the combo's current value.
	 */
	void force_stopCellEditing(){
		super.stopCellEditing();
	}

	
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		Component c = super.getTableCellEditorComponent(table, value, isSelected, row, column);
		
		// The table name must be set. The casts require the editor's combo to be a
		// SteppedComboBox.
		if (table.getName().startsWith("ProjLocal")){
			CBData.ProjLocal._filter_populate_freguesias((SteppedComboBox) c, row);
		}
		if (table.getName().equals("QInv_Tabela")){
			CBData.QInv._filter_populate_rubricas((SteppedComboBox) c, row);
		}
		if (table.getName().equals("AreasInterv_Tabela")){
			CBData.Areas._filter_populate_areas((SteppedComboBox) c, row);
		}
		if (table.getName().equals("Tipologias_Tabela")){
			CBData.Tipologia._filter_populate_tip((SteppedComboBox) c, row);			
		}
		return c;
	}
}
