package telnerex.bizdata;

/**
 * An entity of the CommCell that the logged-in user may or may not reach (clients, groups,
 * policies); isAccessible tells whether the user has rights on it.
 */
public interface ICVSecuredObject {

	/** How much of the entity the user's rights cover. */
	public enum Capability {
		/**
		 * Constants run from none to full; reordering them changes their ordinals.
		 */
		SEC_NO_CAPABILITIES, SEC_PARTIAL_CAPABILITIES, SEC_FULL_CAPABILITIES
	}

	public int getId();

	public String getName();

	public boolean isAccessible();
}
