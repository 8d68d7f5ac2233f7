/*
 * Holds a WebServerEntity, a PrintConfigStatus and a UserInfo. The two object getters without
 * arguments create an empty instance on first read; getPrintConfigStatus has no such step and
 * returns null until set.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.App.UserInfo;
import telnerex.msgs.CvEntities.WebServerEntity;

/**
 * Message class WebServerDetails of the EVGui subsystem.
 */
public class WebServerDetails {
	private WebServerEntity wsClient;
	private PrintConfigStatus printConfigStatus;
	private UserInfo userInfo;

	public WebServerEntity getWsClient() {
		return getWsClient(true);
	}

	/**
	 * Passing false lets a caller test for a web server entity without attaching an empty one.
	 */
	public WebServerEntity getWsClient(boolean create) {
		if (create && wsClient == null) {
			wsClient = new WebServerEntity();
		}
		return wsClient;
	}

	public void setWsClient(WebServerEntity wsClient) {
		this.wsClient = wsClient;
	}

	public PrintConfigStatus getPrintConfigStatus() {
		return printConfigStatus;
	}

	public void setPrintConfigStatus(PrintConfigStatus printConfigStatus) {
		this.printConfigStatus = printConfigStatus;
	}

	public UserInfo getUserInfo() {
		return getUserInfo(true);
	}

	public UserInfo getUserInfo(boolean create) {
		if (create && userInfo == null) {
			userInfo = new UserInfo();
		}
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
