package telnerex.cte.component;

import java.util.Collection;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * A list model that keeps its items in order of their text (ignoring case) as they are added.
 */
public class SortedListModel extends DefaultListModel {
	private static final long serialVersionUID = 1L;

	private final boolean sorted;
	private java.util.Comparator comparator = SortedComboBoxModel.TEXT_ORDER;

	public SortedListModel() {
		this(true);
	}

	/** @param sorted Whether added items are kept in order; false keeps the order they come in. */
	public SortedListModel(boolean sorted) {
		this.sorted = sorted;
	}

	public SortedListModel(Object[] items) {
		this(true);
		if (items != null) {
			for (Object item : items) {
				addElement(item);
			}
		}
	}

	public SortedListModel(Vector items) {
		// A null vector gives an empty model.
		this(items == null ? null : items.toArray());
	}

	public boolean isSorted() {
		return sorted;
	}

	/** Orders the items by the comparator from now on, and reorders the present ones. */
	public void setComparator(java.util.Comparator comparator) {
		// A null comparator falls back to text order.
		this.comparator = comparator != null ? comparator : SortedComboBoxModel.TEXT_ORDER;
		sort();
	}

	/** Puts the items back in order (after their text changed). */
	@SuppressWarnings("unchecked")
	public void sort() {
		// An unsorted model is never reordered, not even by setComparator.
		if (!sorted || getSize() < 2) {
			return;
		}
		// The items are copied out first, since removeAllElements empties the list being
		// enumerated.
		java.util.List items = java.util.Collections.list(elements());
		java.util.Collections.sort(items, comparator);
		removeAllElements();
		for (Object item : items) {
			// super.addElement appends. The items are already in order, so no search is needed.
			super.addElement(item);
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
			int mid = (low + high) >>> 1;
			// The <= test keeps equal items in the order they were added.
			if (comparator.compare(getElementAt(mid), item) <= 0) {
				low = mid + 1;
			} else {
				high = mid;
			}
		}
		add(low, item);
	}

	@Override
	public void addAll(Collection c) {
		for (Object item : c) {
			addElement(item);
		}
	}

	public void addAll(Object[] items) {
		for (Object item : items) {
			addElement(item);
		}
	}
}
