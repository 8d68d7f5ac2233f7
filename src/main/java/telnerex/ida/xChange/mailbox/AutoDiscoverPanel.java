package telnerex.ida.xChange.mailbox;

/**
 * Kinds of automatic discovery of mailboxes for an Exchange subclient.
 */
public class AutoDiscoverPanel {

	/** By mailbox database affinity. */
	public static final int AD_AFFINITY = 1;
	/** By Active Directory group. */
	public static final int AD_GROUP = 2;
	/** By regular expression on the mailbox name. */
	public static final int AD_REGEX = 3;

	/**
	 * Never instantiated; the class only holds the discovery kind constants.
	 */
	private AutoDiscoverPanel() {
	}
}
