package telnerex.workflow;

import telnerex.msgs.App.XMLSchema;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Editor of a list-typed text input: its label and one text box per value, with a button to add
 * a box and one beside each box to remove it.
 */
public class DynamicTextBoxList {

	private final JLabel label = new JLabel();
	/**
	 * One column with any number of rows and a vertical gap of 2 between boxes.
	 */
	private final JPanel boxes = new JPanel(new GridLayout(0, 1, 0, 2));
	private final JPanel panel = new JPanel(new BorderLayout());
	private final List<JTextField> fields = new ArrayList<JTextField>();

	public DynamicTextBoxList(XMLSchema inputEntry, List<String> values) {
		// A null or empty display name falls back to the input name.
		String name = inputEntry.getDisplayName() == null || inputEntry.getDisplayName().isEmpty() ? inputEntry.getInputName()
				: inputEntry.getDisplayName();
		// A required input gets a red asterisk, which needs an HTML label.
		label.setText(inputEntry.getRequired() ? "<html>" + name + "<font color=red>*</font></html>" : name);
		if (inputEntry.getDocumentation() != null && !inputEntry.getDocumentation().trim().isEmpty())
			label.setToolTipText(inputEntry.getDocumentation());
		JButton add = new JButton("+");
		add.addActionListener(e -> addBox(""));
		JPanel addPanel = new JPanel(new BorderLayout());
		addPanel.add(add, BorderLayout.NORTH);
		panel.add(boxes, BorderLayout.CENTER);
		panel.add(addPanel, BorderLayout.EAST);
		for (String value : values)
			addBox(value);
		// There is always at least one box: an empty value list gives one empty box.
		if (fields.isEmpty())
			addBox("");
	}

	private void addBox(String value) {
		final JPanel row = new JPanel(new BorderLayout(2, 0));
		final JTextField field = new JTextField(value, 15);
		JButton remove = new JButton("-");
		remove.addActionListener(e -> {
			// The listener holds this row's own field and panel, so each "-" removes its own box,
			// wherever it stands.
			fields.remove(field);
			boxes.remove(row);
			// Removing the last box adds a new empty one, so the list never shows no box.
			if (fields.isEmpty())
				addBox("");
			panel.revalidate();
			// Removal alone does not repaint, so the area of the removed row is cleared here.
			panel.repaint();
		});
		row.add(field, BorderLayout.CENTER);
		row.add(remove, BorderLayout.EAST);
		fields.add(field);
		boxes.add(row);
		panel.revalidate();
	}

	/** The label and the boxes, laid out on one row of the form. */
	public List<JComponent> getUIComponent() {
		List<JComponent> list = new ArrayList<JComponent>();
		list.add(label);
		list.add(panel);
		return list;
	}

	/** The non-empty values, in order. */
	public List<String> getInputs() {
		List<String> inputs = new ArrayList<String>();
		for (JTextField field : fields)
			if (!field.getText().trim().isEmpty())
				inputs.add(field.getText().trim());
		return inputs;
	}
}
