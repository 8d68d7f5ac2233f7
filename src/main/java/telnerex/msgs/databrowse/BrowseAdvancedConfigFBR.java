package telnerex.msgs.databrowse;

/**
 * Message class BrowseAdvancedConfigFBR of the databrowse subsystem.
 */
public class BrowseAdvancedConfigFBR {
	private String fbrMA;

	/**
	 * Returns null when unset; there is no creating overload for this string.
	 */
	public String getFbrMA() {
		return fbrMA;
	}

	public void setFbrMA(String fbrMA) {
		this.fbrMA = fbrMA;
	}
}
