package telnerex.msgs.EVGui;

/**
 * Message class ReportSettingReq of the EVGui subsystem.
 */
public class ReportSettingReq {
	private SiteInformation siteInformation;
	private Integer operation;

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

	public int getOperation() {
		return operation != null ? operation : 0;
	}

	public void setOperation(Integer operation) {
		this.operation = operation;
	}
}
