package telnerex.workflow.properties.comp;

import javax.swing.AbstractCellEditor;
import javax.swing.table.TableCellEditor;

/**
 * Cell editor of one row of the workflow property editor.
 */
public abstract class CVCellEditor extends AbstractCellEditor implements TableCellEditor {

	/**
	 * The row whose value this editor edits; it is fixed for the editor's life.
	 */
	private final SchemaPropertyRow row;

	protected CVCellEditor(SchemaPropertyRow row) {
		this.row = row;
	}

	public SchemaPropertyRow getRow() {
		return row;
	}
}
