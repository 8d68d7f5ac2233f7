package com.jidesoft.combobox;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Stand-in for JIDE Grids' ListExComboBox (commercial, not served): a combo box that picks one
 * item of a list, here the Swing JComboBox that JIDE's Ex combo boxes extend.
 */
public class ListExComboBox extends JComboBox<Object> {
	private static final long serialVersionUID = 1L;

	public ListExComboBox() {
		super();
	}

	@SuppressWarnings("unchecked")
	public ListExComboBox(ComboBoxModel<?> model) {
		super((ComboBoxModel<Object>) model);
	}
}
