package telnerex.net;

/**
 * An id/name item that is equal to another item with the same id, whatever its name.
 */
public class EqualIdNameItem extends IdNameItem {

	private static final long serialVersionUID = 1L;

	public EqualIdNameItem(int id, String name) {
		super(id, name);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof telnerex.cte.net.IdNameItem && ((telnerex.cte.net.IdNameItem) obj).getId() == getId();
	}

	@Override
	public int hashCode() {
		// The hash is the id alone, so items equal by id hash alike, as equals requires.
		return getId();
	}
}
