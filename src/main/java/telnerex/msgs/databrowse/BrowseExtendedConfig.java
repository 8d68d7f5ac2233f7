/*
 * Extended browse settings holding an FBR block (one fbrMA string) and a live-browse block (ISCSI
 * server, mount flag and mountMa). Both are created lazily: the no-argument getters fill a null
 * field with a new empty object, while the boolean overloads called with false leave it null.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowseExtendedConfig of the databrowse subsystem.
 */
public class BrowseExtendedConfig {
	private BrowseAdvancedConfigFBR browseAdvancedConfigFBR;
	private BrowseAdvConfigLiveBrowse browseAdvConfigLiveBrowse;

	public BrowseAdvancedConfigFBR getBrowseAdvancedConfigFBR() {
		return getBrowseAdvancedConfigFBR(true);
	}

	public BrowseAdvancedConfigFBR getBrowseAdvancedConfigFBR(boolean create) {
		if (create && browseAdvancedConfigFBR == null) {
			browseAdvancedConfigFBR = new BrowseAdvancedConfigFBR();
		}
		return browseAdvancedConfigFBR;
	}

	public void setBrowseAdvancedConfigFBR(BrowseAdvancedConfigFBR browseAdvancedConfigFBR) {
		this.browseAdvancedConfigFBR = browseAdvancedConfigFBR;
	}

	public BrowseAdvConfigLiveBrowse getBrowseAdvConfigLiveBrowse() {
		return getBrowseAdvConfigLiveBrowse(true);
	}

	/**
	 * Callers that only read settings should pass false here; otherwise an empty live-browse block
	 * is attached to the message.
	 */
	public BrowseAdvConfigLiveBrowse getBrowseAdvConfigLiveBrowse(boolean create) {
		if (create && browseAdvConfigLiveBrowse == null) {
			browseAdvConfigLiveBrowse = new BrowseAdvConfigLiveBrowse();
		}
		return browseAdvConfigLiveBrowse;
	}

	public void setBrowseAdvConfigLiveBrowse(BrowseAdvConfigLiveBrowse browseAdvConfigLiveBrowse) {
		this.browseAdvConfigLiveBrowse = browseAdvConfigLiveBrowse;
	}
}
