package com.jidesoft.combobox;

import com.jidesoft.swing.ComboBoxSearchable;

/**
 * Stand-in for JIDE Grids' ListExComboBoxSearchable (commercial, not served): type-to-find on a
 * ListExComboBox, done by the open-source ComboBoxSearchable, which installs itself.
 */
public class ListExComboBoxSearchable extends ComboBoxSearchable {
	public ListExComboBoxSearchable(ListExComboBox comboBox) {
		super(comboBox);
	}
}
