package telnerex.workflow.properties.comp;

import telnerex.workflow.WorkflowStringBank;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model of the workflow property editor: one line per row of the tree (a structure's
 * children under it), a name column and a value column.
 */
public class CVPropertyModel extends AbstractTableModel {

	public static final int NAME_COLUMN = 0;
	public static final int VALUE_COLUMN = 1;

	/**
	 * The tree is held, not copied. Changes to it show only after refresh.
	 */
	private final List<SchemaPropertyRow> tree;
	private final List<SchemaPropertyRow> lines = new ArrayList<SchemaPropertyRow>();
	private boolean showDisplayName;

	public CVPropertyModel(List<SchemaPropertyRow> tree) {
		this.tree = tree;
		refresh();
	}

	/** Rebuilds the lines after rows were added, removed or moved. */
	public void refresh() {
		lines.clear();
		add(tree);
		fireTableDataChanged();
	}

	/**
	 * Depth first, with each parent before its children. For example, rows A(B, C), D give lines
	 * A, B, C, D.
	 */
	private void add(List<SchemaPropertyRow> rows) {
		for (SchemaPropertyRow row : rows) {
			lines.add(row);
			add(row.getChildren());
		}
	}

	public List<SchemaPropertyRow> getTree() {
		return tree;
	}

	/** Name column shows display names (true) or input names (false). */
	public void setShowDisplayName(boolean showDisplayName) {
		this.showDisplayName = showDisplayName;
		// Fires a whole-table change, since every name cell may change.
		fireTableDataChanged();
	}

	public boolean isShowDisplayName() {
		return showDisplayName;
	}

	public SchemaPropertyRow getRowAt(int index) {
		// An index out of range gives null instead of throwing, for example -1 when the table has
		// no selection.
		return index < 0 || index >= lines.size() ? null : lines.get(index);
	}

	public int indexOf(SchemaPropertyRow row) {
		return lines.indexOf(row);
	}

	@Override
	public int getRowCount() {
		return lines.size();
	}

	@Override
	public int getColumnCount() {
		return 2;
	}

	@Override
	public String getColumnName(int column) {
		return column == NAME_COLUMN ? WorkflowStringBank.Name.getI18n() : WorkflowStringBank.Value.getI18n();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		SchemaPropertyRow row = lines.get(rowIndex);
		if (columnIndex == NAME_COLUMN)
			return showDisplayName ? row.getDisplayName() : row.getName();
		// Structures have no value of their own, so their value cell is blank.
		return row.isStructure() ? "" : row.getValue();
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		// Names are never editable.
		return columnIndex == VALUE_COLUMN && lines.get(rowIndex).isEditable();
	}

	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Also guards calls that bypass JTable's own editable check.
		if (!isCellEditable(rowIndex, columnIndex))
			return;
		lines.get(rowIndex).setValue(value);
		fireTableRowsUpdated(rowIndex, rowIndex);
	}
}
