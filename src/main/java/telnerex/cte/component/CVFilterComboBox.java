package telnerex.cte.component;

import javax.swing.JComboBox;

import com.jidesoft.swing.ComboBoxSearchable;

/**
 * A combo box of items of one class, with type-ahead search over their text.
 */
public class CVFilterComboBox<E> extends JComboBox {
	private static final long serialVersionUID = 1L;

	private final Class<E> itemClass;

	/** An empty combo box of any items (sorted by their text). */
	public CVFilterComboBox() {
		super(new SortedComboBoxModel());
		this.itemClass = null;
		// The searchable hooks itself onto the combo, so the instance need not be kept.
		new ComboBoxSearchable(this);
	}

	public CVFilterComboBox(E[] items, Class<E> itemClass) {
		super(new SortedComboBoxModel(items));
		this.itemClass = itemClass;
		new ComboBoxSearchable(this);
	}

	/** @return The chosen item, null when none (or not of the combo's class). */
	public E getSelectedEntity() {
		Object o = getSelectedItem();
		// Without a class (the no-arg constructor), any item is returned unchecked; otherwise an
		// item of another class gives null.
		return itemClass == null ? (E) o : itemClass.isInstance(o) ? itemClass.cast(o) : null;
	}
}
