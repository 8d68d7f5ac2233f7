/*
 * Table cell editor offering a fixed set of input types in a combo box; it shows localized enum
 * names, preselects the entry whose localized name matches the cell value and returns the combo to
 * the table.
 */
package telnerex.controlpanel.customquery;

import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.util.EnumUtil;
import telnerex.msgs.App.LMDataType;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class InputTypeComboBoxEditor extends DefaultCellEditor {
	public InputTypeComboBoxEditor() {
		super(new JComboBox());
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, 
			boolean isSelected, int row, int column) {
		
		JComboBox comboBox = (JComboBox) this.editorComponent;
		// A new model is built from getDataTypes each time editing starts.
		comboBox.setModel(new SortedComboBoxModel(getDataTypes()));
		
		selectItem(comboBox, value);
		comboBox.setRenderer(bcr);
		// A non-empty value is written back to the cell before editing starts.
		if (value != null && (!value.toString().isEmpty()))	
			table.setValueAt(value, row, column);

		return this.editorComponent;
	}

	/**
	 * Searches from the last item down; because the selection is cleared first, null or unmatched
	 * values leave nothing selected.
	 */
	protected void selectItem(JComboBox comboBox, Object value) {
		comboBox.setSelectedIndex(-1);
		ComboBoxModel mdl = comboBox.getModel();
		if (value != null) {
			for (int ind = mdl.getSize(); --ind >= 0;) {
				if (EnumUtil.getI18n((Enum<?>) mdl.getElementAt(ind)).equals(value.toString())) {
					comboBox.setSelectedIndex(ind);
					return;
				}
			}
		}
	}

	 BasicComboBoxRenderer bcr = new BasicComboBoxRenderer() {
		public Component getListCellRendererComponent(JList list, Object value, 
				int index, boolean isSelected, boolean cellHasFocus) {
			
			// Values that are not LMDataType keep the default text.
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
	
	/**
	 * Offers only date, integer, string, time and percent; no other type can be chosen here.
	 */
	private LMDataType[] getDataTypes() {
		List list = new ArrayList<>();
		list.add(LMDataType.DATE);
		list.add(LMDataType.INT);
		list.add(LMDataType.STRING);
		list.add(LMDataType.TIME);
		list.add(LMDataType.PERCENT);
		return (LMDataType[]) list.toArray(new LMDataType[0]);
	}
}
