/*
 * Edits a list of names passed in by the caller, in place. The list model starts with a copy of
 * its entries, and each add or remove changes both the model and that same list, so getValues
 * returns the caller's own list with the edits. When editable is false, the field and both buttons
 * are disabled and the list can only be viewed. A caller can use isUserInputValid to refuse to
 * close while text is typed but not added.
 */
package telnerex.ida.objectserver;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * A list of names (the NFS clients allowed) with a field to add one and buttons to add and remove.
 */
public class NFSListOperationPanel extends JPanel {

	private final List<String> values;
	private final DefaultListModel<String> model = new DefaultListModel<>();
	private final JTextField inputTf = new JTextField(20);

	public NFSListOperationPanel(List<String> values, List<String> columnNames, String placeholder, boolean editable) {
		this.values = values;
		for (String v : values) {
			model.addElement(v);
		}
		inputTf.setToolTipText(placeholder);
		final JList<String> list = new JList<>(model);
		JButton add = new JButton(StringBank.ADD.getI18n());
		JButton remove = new JButton(StringBank.DELETE.getI18n());
		add.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String v = inputTf.getText().trim();
				// Trimmed text is added only if it is non-empty and not already in the model, so
				// this button never adds a duplicate.
				if (v.length() > 0 && !model.contains(v)) {
					model.addElement(v);
					NFSListOperationPanel.this.values.add(v);
					inputTf.setText("");
				}
			}
		});
		remove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				int i = list.getSelectedIndex();
				if (i >= 0) {
					// model.remove returns the removed string, which is then removed from values
					// by equality; if values holds duplicates, the first equal entry is the one
					// removed.
					NFSListOperationPanel.this.values.remove(model.remove(i));
				}
			}
		});
		if (columnNames != null && !columnNames.isEmpty()) {
			setBorder(BorderFactory.createTitledBorder(columnNames.get(0)));
		}
		Utils.addRow(this, inputTf, add);
		Utils.addRow(this, new JScrollPane(list), new javax.swing.JComponent[] { remove });
		inputTf.setEnabled(editable);
		add.setEnabled(editable);
		remove.setEnabled(editable);
	}

	/** The field to add a name has the focus (Enter adds rather than closing the dialog). */
	public boolean hasFocusOnInput() {
		return inputTf.hasFocus();
	}

	/** A name typed and not added is an error. */
	public boolean isUserInputValid() {
		if (inputTf.getText().trim().length() > 0) {
			Utilities.showErrorMessage(this, CommonStringBank.Add_the_name_typed_or_clear_it.getI18n());
			return false;
		}
		return true;
	}

	public List<String> getValues() {
		return values;
	}
}
