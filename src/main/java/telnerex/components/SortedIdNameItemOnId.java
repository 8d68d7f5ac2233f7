/*
 * Orders items by id instead of the base ordering.
 */
package telnerex.components;

import telnerex.net.IdNameItem;

/**
 * An id and name ordered by its id.
 */
public class SortedIdNameItemOnId extends IdNameItem {
	private static final long serialVersionUID = 1L;

	public SortedIdNameItemOnId(int id, String name) {
		super(id, name);
	}

	public SortedIdNameItemOnId(IdNameItem item) {
		super(item.getId(), item.getName());
	}

	@Override
	public int compareTo(Object other) {
		if (!(other instanceof telnerex.cte.net.IdNameItem)) {
			return super.compareTo(other);
		}
		// Ids 3 and 10 compare negative whatever their names are.
		return Integer.compare(getId(), ((telnerex.cte.net.IdNameItem) other).getId());
	}
}
