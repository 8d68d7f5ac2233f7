/*
 * Plain bean for a login object, a site location string and a protocol type. Only the login is
 * created lazily on read; the other two stay null until set.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.EVGui.ProtocolType;

/**
 * Message class RptFtpDetails of the TMMsg subsystem.
 */
public class RptFtpDetails {
	private UserPassword userPassword;
	private String siteLocation;
	private ProtocolType protocolType;

	public UserPassword getUserPassword() {
		return getUserPassword(true);
	}

	/**
	 * With create true and no login yet, stores a new empty UserPassword and returns it, so every
	 * later call sees that same object. With create false it returns null while unset.
	 */
	public UserPassword getUserPassword(boolean create) {
		if (create && userPassword == null) {
			userPassword = new UserPassword();
		}
		return userPassword;
	}

	public void setUserPassword(UserPassword userPassword) {
		this.userPassword = userPassword;
	}

	public String getSiteLocation() {
		return siteLocation;
	}

	public void setSiteLocation(String siteLocation) {
		this.siteLocation = siteLocation;
	}

	public ProtocolType getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(ProtocolType protocolType) {
		this.protocolType = protocolType;
	}
}
