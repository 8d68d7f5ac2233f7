/*
 * Response carrying site information and an error, both created lazily. The no-argument getters
 * make empty objects on first read, so check getError(false) for null to see whether an error was
 * set without creating one.
 */
package telnerex.msgs.EVGui;

/**
 * Message class ReportSettingResp of the EVGui subsystem.
 */
public class ReportSettingResp {
	private SiteInformation siteInformation;
	private Error error;

	public SiteInformation getSiteInformation() {
		return getSiteInformation(true);
	}

	public SiteInformation getSiteInformation(boolean create) {
		if (create && siteInformation == null) {
			siteInformation = new SiteInformation();
		}
		return siteInformation;
	}

	public void setSiteInformation(SiteInformation siteInformation) {
		this.siteInformation = siteInformation;
	}

	public Error getError() {
		return getError(true);
	}

	public Error getError(boolean create) {
		if (create && error == null) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}
}
