package telnerex.msgs.EVGui;

/**
 * Message class BrowseRecoveryOptionsSetReq of the EVGui subsystem.
 */
public class BrowseRecoveryOptionsSetReq {
	private BrowseRecoveryOptions bro;

	public BrowseRecoveryOptions getBro() {
		return getBro(true);
	}

	public BrowseRecoveryOptions getBro(boolean create) {
		if (create && bro == null) {
			bro = new BrowseRecoveryOptions();
		}
		return bro;
	}

	public void setBro(BrowseRecoveryOptions bro) {
		this.bro = bro;
	}
}
