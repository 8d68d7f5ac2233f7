package telnerex.ida.edgeDrive;

/**
 * A user of an edge drive in the users list: its capability (UserCapability) and whether it owns the drive.
 */
public class EdgeUserAndCapabilities {

	private final Object userDetails;
	private final boolean owner;

	public EdgeUserAndCapabilities(Object userDetails, boolean owner) {
		this.userDetails = userDetails;
		this.owner = owner;
	}

	public Object getUserDetails() {
		return userDetails;
	}

	public boolean isOwner() {
		return owner;
	}

	@Override
	public String toString() {
		// This text is what the users list shows; null details show as "null".
		return String.valueOf(userDetails);
	}
}
