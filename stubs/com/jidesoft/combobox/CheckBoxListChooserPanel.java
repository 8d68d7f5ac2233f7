package com.jidesoft.combobox;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.swing.CheckBoxList;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.JList;

/**
 * Stand-in for JIDE Grids' CheckBoxListChooserPanel (commercial, not served): the multi-select
 * chooser whose list is the open-source CheckBoxList; the checked items are the choice.
 */
public class CheckBoxListChooserPanel extends MultiSelectListChooserPanel {
	private static final long serialVersionUID = 1L;

	@SuppressWarnings("rawtypes")
	public CheckBoxListChooserPanel(ComboBoxModel model, Class<?> type, ConverterContext context,
			Action okAction, Action cancelAction) {
		super(model, type, context, okAction, cancelAction);
	}

	@Override
	@SuppressWarnings("rawtypes")
	protected JList createList(ComboBoxModel model) {
		return new CheckBoxList(model);
	}
}
