package telnerex.cte.component;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

import com.jidesoft.swing.ComboBoxSearchable;

/**
 * The console's combo box: items kept in order of their text unless asked otherwise, and
 * type-ahead search over them.
 */
public class SComboBox extends JComboBox {
	private static final long serialVersionUID = 1L;

	public SComboBox() {
		this(true);
	}

	/** @param sorted Whether the items are kept in order of their text. */
	public SComboBox(boolean sorted) {
		super(new SortedComboBoxModel(sorted));
		// Constructing the searchable installs it on the box. No reference needs to be kept.
		new ComboBoxSearchable(this);
	}

	public SComboBox(ComboBoxModel model) {
		// A given model is used as it is, sorted only if the model sorts itself.
		super(model);
		new ComboBoxSearchable(this);
	}

	public SComboBox(Object[] items) {
		this(items, true);
	}

	public SComboBox(Object[] items, boolean sorted) {
		this(sorted);
		addAllItems(items);
	}

	public SComboBox(Vector items) {
		this(items, true);
	}

	public SComboBox(Vector items, boolean sorted) {
		// A null vector gives an empty box.
		this(items == null ? null : items.toArray(), sorted);
	}

	/** Adds the items (in order when the box is sorted). */
	public void addAllItems(Object[] items) {
		if (items == null) {
			return;
		}
		for (Object item : items) {
			// addItem goes through the model, so a sorted model places each item in order.
			addItem(item);
		}
	}
}
