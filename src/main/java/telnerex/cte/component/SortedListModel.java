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
		this(items == null ? null : items.toArray());
	}

	public boolean isSorted() {
		return sorted;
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
			if (SortedComboBoxModel.TEXT_ORDER.compare(getElementAt(mid), item) <= 0) {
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
}
