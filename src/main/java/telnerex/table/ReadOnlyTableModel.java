package telnerex.table;

import javax.swing.table.DefaultTableModel;

/**
 * A DefaultTableModel whose cells can't be edited.
 */
public class ReadOnlyTableModel extends DefaultTableModel {
	private static final long serialVersionUID = 1L;

	@Override
	public boolean isCellEditable(int row, int column) {
		// No cell is editable, whatever the row or column.
		return false;
	}
}
