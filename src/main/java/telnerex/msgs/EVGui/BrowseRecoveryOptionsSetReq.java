/*
 * Request carrying one BrowseRecoveryOptions set, created lazily by its getter.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class BrowseRecoveryOptionsSetReq of the EVGui subsystem.
 */
@Id(6)
@TagId(22)
public class BrowseRecoveryOptionsSetReq {
	private BrowseRecoveryOptions bro;

	public BrowseRecoveryOptions getBro() {
		return getBro(true);
	}

	/**
	 * getBro() passes true, so callers can fill options at once; false returns null when none are
	 * set.
	 */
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
