package telnerex.components;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

/**
 * Focus listener that selects the text of the component gaining focus (or of an editable combo
 * box's editor), so typing replaces it.
 */
public final class AutoFocusHelper extends FocusAdapter {

	/**
	 * The listener holds no state, so one instance serves every component.
	 */
	private static final AutoFocusHelper INSTANCE = new AutoFocusHelper();

	private AutoFocusHelper() {
	}

	public static AutoFocusHelper getInstance() {
		return INSTANCE;
	}

	@Override
	public void focusGained(FocusEvent e) {
		Object source = e.getSource();
		// An editable combo box keeps its text in its editor component, so that is what gets
		// selected. Combo boxes that are not editable are left alone.
		if (source instanceof JComboBox && ((JComboBox) source).isEditable()) {
			source = ((JComboBox) source).getEditor().getEditorComponent();
		}
		if (source instanceof JTextComponent) {
			((JTextComponent) source).selectAll();
		}
	}
}
