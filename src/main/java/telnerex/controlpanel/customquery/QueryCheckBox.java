package telnerex.controlpanel.customquery;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JTable;

/**
 * This class is used for show the custom check box in table cell.
 */
public class QueryCheckBox extends DefaultCellEditor {

    /**
     * Show the check box in table cell.
     */
    public QueryCheckBox() {
        super(new JCheckBox());
    }

    
    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {

        // A non-empty value is written back to the table before the editor is created.
        if (value != null && !value.toString().isEmpty()) {

            table.setValueAt(value, row, column);
        }
        
        final JCheckBox editor = (JCheckBox) super.getTableCellEditorComponent(table, value, isSelected, row, column);
        // A null value, or any text other than "true" (case ignored), leaves the box unticked.
        editor.setSelected(value != null && Boolean.parseBoolean(value.toString()));
        return editor;
    }
}
