package com.jidesoft.grid;

import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Stand-in for JIDE Grids' TableColumnChooser (commercial, not served): hides a table column
 * given by its model index.
 */
public class TableColumnChooser {
	private TableColumnChooser() {
	}

	/** Removes the view column showing model column modelIndex, if it is shown. */
	public static void hideColumn(JTable table, int modelIndex) {
		TableColumnModel columns = table.getColumnModel();
		for (int i = 0; i < columns.getColumnCount(); i++) {
			TableColumn column = columns.getColumn(i);
			if (column.getModelIndex() == modelIndex) {
				columns.removeColumn(column);
				return;
			}
		}
	}
}
