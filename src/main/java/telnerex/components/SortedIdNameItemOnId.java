package telnerex.components;

import telnerex.net.IdNameItem;

/**
 * An id and name ordered by its id.
 */
public class SortedIdNameItemOnId extends IdNameItem implements Comparable<IdNameItem> {
	private static final long serialVersionUID = 1L;

	public SortedIdNameItemOnId(int id, String name) {
		super(id, name);
	}

	public SortedIdNameItemOnId(IdNameItem item) {
		super(item.getId(), item.getName());
	}

	public int compareTo(IdNameItem other) {
		return Integer.compare(getId(), other.getId());
	}
}
