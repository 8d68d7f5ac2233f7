package telnerex.cte.component;

import java.util.Collection;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model that keeps its items in order of their text (ignoring case) as they are
 * added; insertElementAt still puts an item at the given place.
 */
public class SortedComboBoxModel extends DefaultComboBoxModel {
	private static final long serialVersionUID = 1L;

	/** Orders items by their text, ignoring case. */
	public static final Comparator<Object> TEXT_ORDER = new Comparator<Object>() {
		public int compare(Object a, Object b) {
			String sa = a == null ? "" : a.toString();
			String sb = b == null ? "" : b.toString();
			int c = sa.compareToIgnoreCase(sb);
			// Texts equal apart from case get a fixed order: "ABC" before "abc". Null sorts as an
			// empty text.
			return c != 0 ? c : sa.compareTo(sb);
		}
	};

	private final boolean sorted;

	public SortedComboBoxModel() {
		this(true);
	}

	/** @param sorted Whether added items are kept in order; false keeps the order they come in. */
	public SortedComboBoxModel(boolean sorted) {
		super();
		this.sorted = sorted;
	}

	public SortedComboBoxModel(Object[] items) {
		this(true);
		// Constructors given items always sort them.
		addAll(items);
	}

	public SortedComboBoxModel(Vector items) {
		this(true);
		if (items != null) {
			addAll(items.toArray());
		}
	}

	/** @return The order of two items (by their text); subclasses may order otherwise. */
	public int compare(Object a, Object b) {
		return TEXT_ORDER.compare(a, b);
	}

	public boolean isSorted() {
		return sorted;
	}

	/** Adds every item in order, selecting the first one when nothing is selected. */
	public void addAll(Object[] items) {
		if (items == null) {
			return;
		}
		for (Object item : items) {
			addElement(item);
		}
	}

	@Override
	public void addAll(Collection c) {
		if (c != null) {
			addAll(c.toArray());
		}
	}

	@Override
	public void addElement(Object item) {
		if (!sorted) {
			super.addElement(item);
			return;
		}
		int low = 0;
		int high = getSize();
		while (low < high) {
			// The unsigned shift keeps the midpoint right even if low + high overflows.
			int mid = (low + high) >>> 1;
			// The <= 0 test places an equal item after the existing ones, so equal items keep the
			// order they were added in.
			if (compare(getElementAt(mid), item) <= 0) {
				low = mid + 1;
			} else {
				high = mid;
			}
		}
		insertElementAt(item, low);
		// insertElementAt doesn't select anything, unlike the plain addElement, so the first item
		// is selected here.
		if (getSelectedItem() == null && getSize() == 1) {
			setSelectedItem(item);
		}
	}
}
