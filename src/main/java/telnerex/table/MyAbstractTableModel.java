/*
 * A DefaultTableModel that takes a column class per index, falling back to the default when none
 * is given, and allows editing only in listed columns; until a list is set, no cell is editable.
 */
package telnerex.table;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel with set column classes and only the given columns editable.
 */
public class MyAbstractTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	private Class[] columnClasses;
	private int[] editableColumns = new int[0];

	public MyAbstractTableModel(Object[] columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	public MyAbstractTableModel(Vector columnNames, int rowCount) {
		super(columnNames, rowCount);
	}

	public void setColumnClassArray(Class[] classes) {
		columnClasses = classes;
		// Column classes decide renderers and editors, so a structure change lets the table
		// rebuild its columns.
		fireTableStructureChanged();
	}

	public void setEditableColumns(int[] columns) {
		// Cloned so later changes to the caller's array don't alter editability; null means no
		// editable column.
		editableColumns = columns == null ? new int[0] : columns.clone();
	}

	@Override
	public Class<?> getColumnClass(int column) {
		// An index beyond the array, or a null entry, falls back to the inherited Object.class.
		if (columnClasses != null && column < columnClasses.length && columnClasses[column] != null) {
			return columnClasses[column];
		}
		return super.getColumnClass(column);
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		for (int c : editableColumns) {
			if (c == column) {
				return true;
			}
		}
		return false;
	}

	public void removeAllRows() {
		setRowCount(0);
	}
}
