package telnerex.workflow.properties.editors;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * Choices of a property cell: the known values of the type, then the optional values (tokens)
 * of the tree.
 */
public class CVDefaultCellEditorModel extends DefaultComboBoxModel {

	private final Vector<Object> optionals;

	public CVDefaultCellEditorModel(Vector<Object> values, Vector<Object> optionals) {
		// The values are copied, so appending the optionals never changes the caller's vector.
		super(new Vector<Object>(values));
		// The optionals are kept as given and not copied. Later changes to them add no choices.
		this.optionals = optionals == null ? new Vector<Object>() : optionals;
		for (Object optional : this.optionals)
			addElement(optional);
	}

	public Vector<Object> getOptionals() {
		return optionals;
	}

	/** The choice shown as text, ignoring case; null when none is. */
	public Object find(String text) {
		// The first match wins, so a type value comes before a token of the same name.
		for (int i = 0; i < getSize(); i++) {
			Object item = getElementAt(i);
			if (item != null && item.toString().equalsIgnoreCase(text))
				return item;
		}
		return null;
	}
}
