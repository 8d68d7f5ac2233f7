/*
 * Request marked Id 40 and TagId 22, carrying site information and an operation code. Reading the
 * site information creates an empty one unless false is passed. The operation stays null until set
 * and reads as 0.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ReportSettingReq of the EVGui subsystem.
 */
@Id(40)
@TagId(22)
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

	public void setOperation(int operation) {
		this.operation = operation;
	}
}
