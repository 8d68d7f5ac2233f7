/*
 * Holds the settings of a second kind of browse request, tagged Id 4 under the same TagId 18 that
 * BrowseRequest uses. It carries a browse type, a browse level, the oopTenantUrl string and a
 * credentials object. Only the credentials are created lazily; the other three fields read null
 * until set.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.App.BrowseLevelInGUI;
import telnerex.msgs.Common.UserPassword;

/**
 * Message class SPBrowseReq of the databrowse subsystem.
 */
@Id(4)
@TagId(18)
public class SPBrowseReq {
	private SharepointBrowseType spBrowseType;
	private BrowseLevelInGUI spBrowseLevel;
	private String oopTenantUrl;
	private UserPassword office365Credentials;

	public SharepointBrowseType getSpBrowseType() {
		return spBrowseType;
	}

	public void setSpBrowseType(SharepointBrowseType spBrowseType) {
		this.spBrowseType = spBrowseType;
	}

	public BrowseLevelInGUI getSpBrowseLevel() {
		return spBrowseLevel;
	}

	public void setSpBrowseLevel(BrowseLevelInGUI spBrowseLevel) {
		this.spBrowseLevel = spBrowseLevel;
	}

	public String getOopTenantUrl() {
		return oopTenantUrl;
	}

	public void setOopTenantUrl(String oopTenantUrl) {
		this.oopTenantUrl = oopTenantUrl;
	}

	/**
	 * Delegates with create true, so reading the credentials on a fresh request stores an empty
	 * UserPassword; the false overload returns null instead.
	 */
	public UserPassword getOffice365Credentials() {
		return getOffice365Credentials(true);
	}

	public UserPassword getOffice365Credentials(boolean create) {
		if (create && office365Credentials == null) {
			office365Credentials = new UserPassword();
		}
		return office365Credentials;
	}

	public void setOffice365Credentials(UserPassword office365Credentials) {
		this.office365Credentials = office365Credentials;
	}
}
