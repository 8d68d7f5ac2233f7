package com.jidesoft.combobox;

import com.jidesoft.converter.ConverterContext;
import java.util.Vector;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

/**
 * Stand-in for JIDE Grids' CheckBoxListComboBox (commercial, not served): a combo box whose
 * popup is a check box list; its selected item is the array of checked items.
 */
public class CheckBoxListComboBox extends AbstractComboBox {
	private static final long serialVersionUID = 1L;

	public CheckBoxListComboBox(Object[] items) {
		this(new DefaultComboBoxModel<Object>(items));
	}

	public CheckBoxListComboBox(Vector<?> items) {
		this(new DefaultComboBoxModel<Object>(new Vector<Object>(items)));
	}

	@SuppressWarnings("rawtypes")
	public CheckBoxListComboBox(ComboBoxModel model) {
		super(Object[].class);
		setModel(model);
		setEditable(false);
		// Nothing is checked at first (a DefaultComboBoxModel selects its first item).
		setSelectedItem(new Object[0], false);
	}

	@SuppressWarnings("rawtypes")
	protected MultiSelectListChooserPanel createListChooserPanel(ComboBoxModel model, Class c,
			ConverterContext context) {
		return new CheckBoxListChooserPanel(model, c, context, getDialogOKAction(), getDialogCancelAction());
	}

	@Override
	public PopupPanel createPopupComponent() {
		return createListChooserPanel(getModel(), getType(), null);
	}

	@Override
	public EditorComponent createEditorComponent() {
		return new EditorComponent(this, getType());
	}

	/** The checked items. */
	public Object[] getSelectedObjects() {
		Object selected = getSelectedItem();
		if (selected instanceof Object[]) {
			return (Object[]) selected;
		}
		return selected == null ? new Object[0] : new Object[] { selected };
	}

	public void setSelectedObjects(Object[] objects) {
		setSelectedItem(objects);
	}
}
