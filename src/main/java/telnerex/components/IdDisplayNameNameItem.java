package telnerex.components;

import telnerex.net.IdNameItem;

/**
 * An id, a name and the display name shown for it (such as a client's display name).
 */
public class IdDisplayNameNameItem extends IdNameItem {
	private static final long serialVersionUID = 1L;

	private final String displayName;

	/**
	 * The display name comes before the name in the arguments.
	 */
	public IdDisplayNameNameItem(int id, String displayName, String name) {
		super(id, name);
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public String toString() {
		// A null or empty display name falls back to the plain name.
		return displayName != null && !displayName.isEmpty() ? displayName : getName();
	}
}
