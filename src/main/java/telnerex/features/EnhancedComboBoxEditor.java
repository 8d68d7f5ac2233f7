/*
 * Edits an editable JComboBox through a borderless text field that shows a grey hint, the label's
 * text, whenever nothing is typed or chosen. Focus gain clears the hint and focus loss on empty
 * text restores it. setItem, getItem and selectAll all check whether the hint is showing, so the
 * hint text is never returned as a value.
 */
package telnerex.features;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Editor of an editable combo box that shows a hint (the label's text, greyed) while nothing
 * is typed or chosen.
 */
public class EnhancedComboBoxEditor implements ComboBoxEditor {
	private final JLabel hint;
	private final JComboBox combo;
	private final JTextField field = new JTextField();
	private final Color normal;

	public EnhancedComboBoxEditor(JLabel hint, JComboBox combo) {
		this.hint = hint;
		this.combo = combo;
		// Keeps the field's own colour, used to tell typed text from the grey hint.
		this.normal = field.getForeground();
		field.setBorder(null);
		field.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) {
				if (isHintShown())
					show("");
			}

			public void focusLost(FocusEvent e) {
				if (field.getText().length() == 0)
					show(null);
			}
		});
	}

	private boolean isHintShown() {
		// The hint is considered shown only when both the colour differs from normal and the text
		// equals the hint. Typing the hint's words in the normal colour still counts as real
		// input.
		return field.getForeground() != normal && field.getText().equals(hint.getText());
	}

	private void show(String text) {
		// Null, or an empty text while the field lacks focus, shows the hint. An empty text while
		// focused shows an empty field ready for typing.
		if (text == null || text.length() == 0 && !field.hasFocus()) {
			field.setText(hint.getText());
			field.setFont(hint.getFont());
			field.setForeground(Color.GRAY);
		} else {
			field.setText(text);
			field.setFont(combo.getFont());
			field.setForeground(normal);
		}
	}

	public Component getEditorComponent() {
		return field;
	}

	public void setItem(Object item) {
		String text = item == null ? "" : item.toString();
		// An item whose text equals the hint is shown as the hint. For example, null becomes "",
		// and "" on an unfocused field shows the grey hint.
		show(text.equals(hint.getText()) ? null : text);
	}

	/** The text typed, or "" while the hint is shown. */
	public Object getItem() {
		return isHintShown() ? "" : field.getText();
	}

	public void selectAll() {
		if (!isHintShown())
			field.selectAll();
	}

	public void addActionListener(ActionListener l) {
		field.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		field.removeActionListener(l);
	}
}
