/*
 * Plain text cell editor that starts editing on a single click.
 */
package telnerex.controlpanel.customquery;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class NameEditor extends DefaultCellEditor {

	public NameEditor() {
		super(new JTextField());
		setClickCountToStart(1);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A non-empty value is written back to the cell first, and null shows as empty text.
		if(value != null && (!value.toString().isEmpty())){
			table.setValueAt(value, row, column);
		}
		((JTextField) editorComponent).setText(value != null ? value.toString() : "");
		return editorComponent;
	}

	@Override
	public boolean stopCellEditing() {
		return super.stopCellEditing();
	}

}
