package telnerex.msgs.EVGui;

import telnerex.msgs.TMMsg.RptFtpDetails;

/**
 * Message class SiteInformation of the EVGui subsystem.
 */
public class SiteInformation {
	/** Marker for the panels that bind to this message's fields. */
	public interface Fields {
	}

	private RptFtpDetails ftpDetails;

	/**
	 * getFtpDetails() creates and keeps empty details when unset. getFtpDetails(false) returns
	 * null instead.
	 */
	public RptFtpDetails getFtpDetails() {
		return getFtpDetails(true);
	}

	public RptFtpDetails getFtpDetails(boolean create) {
		if (create && ftpDetails == null) {
			ftpDetails = new RptFtpDetails();
		}
		return ftpDetails;
	}

	public void setFtpDetails(RptFtpDetails ftpDetails) {
		this.ftpDetails = ftpDetails;
	}
}
