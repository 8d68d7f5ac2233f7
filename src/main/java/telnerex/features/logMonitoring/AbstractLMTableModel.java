package telnerex.features.logMonitoring;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * A table of a list: one row per element of the list given, under the column names given;
 * subclasses say what each cell of a row shows. refresh() redraws after the list changed.
 */
public abstract class AbstractLMTableModel extends AbstractTableModel {
	/**
	 * Both lists are kept as given, not copied: change them in place, then call refresh(). A null
	 * list counts as empty.
	 */
	protected final List columnNames;
	protected final List rows;

	protected AbstractLMTableModel(List columnNames, List rows) {
		this.columnNames = columnNames;
		this.rows = rows;
	}

	public int getRowCount() {
		return rows == null ? 0 : rows.size();
	}

	public int getColumnCount() {
		return columnNames == null ? 0 : columnNames.size();
	}

	public String getColumnName(int column) {
		return String.valueOf(columnNames.get(column));
	}

	/** The class of the column's value in the first row, Object when there is none. */
	public Class<?> getColumnClass(int column) {
		// Decided from row 0 only, so a column whose first value is null falls back to Object.
		if (getRowCount() > 0) {
			Object value = getValueAt(0, column);
			if (value != null)
				return value.getClass();
		}
		return Object.class;
	}

	/** Tells the table the list changed. */
	public void refresh() {
		fireTableDataChanged();
	}
}
