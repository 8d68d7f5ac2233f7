/*
 * Table cell editor for picking a data type from a combo box of the types given by QueryUtils,
 * showing localized enum names and preselecting the entry whose localized name matches the cell
 * value.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.LMDataType;

import java.awt.Component;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class DataTypeComboBoxEditor extends DefaultCellEditor {
	public DataTypeComboBoxEditor() {
		super(new JComboBox());
	}

	@Override
	public Component getTableCellEditorComponent(JTable table,
			Object value,	boolean isSelected, int row, int column) {

		JComboBox comboBox = (JComboBox) this.editorComponent;
		// A fresh model is set each time editing starts.
		comboBox.setModel(new SortedComboBoxModel(QueryUtils.getDataTypeModel()));

		selectItem(comboBox, value);
		comboBox.setRenderer(bcr);
		// A non-empty value is written back to the cell before editing.
		if (value != null && (!value.toString().isEmpty()))	
			table.setValueAt(value, row, column);

		return this.editorComponent;
	}

	/**
	 * Clears the selection, then scans from the last item down and selects the first whose
	 * localized name equals the value's text; null or no match leaves nothing selected.
	 */
	protected void selectItem(JComboBox comboBox, Object value) {
		comboBox.setSelectedIndex(-1);
		ComboBoxModel mdl = comboBox.getModel();
		if (value != null) {
			for (int ind = mdl.getSize(); --ind >= 0;) {
				if (EnumUtil.getI18n((Enum<?>) mdl.getElementAt(ind))
						.equals(value.toString())) {
					comboBox.setSelectedIndex(ind);
					return;
				}
			}
		}
	}

	 BasicComboBoxRenderer bcr = new BasicComboBoxRenderer() {
		public Component getListCellRendererComponent(JList list, Object value, 
				int index, boolean isSelected, boolean cellHasFocus) {
			
			// Only LMDataType values get localized text; others keep the default text.
			if (value instanceof LMDataType) {
				setText(EnumUtil.getI18n((Enum<?>) value));
			}
			if (isSelected) {
				setBackground(list.getSelectionBackground());
				setForeground(list.getSelectionForeground());
			} else {
				setBackground(list.getBackground());
				setForeground(list.getForeground());
			}
			return this;
		}
	};
}
