/*
 * Groups a web server entity, a user-and-password record and a client entity in one package. Each
 * child stays null until it is set, decoded, or created on demand by its one-argument getter with
 * create true, which the no-argument getter always passes.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.WebServerEntity;

/**
 * Message class DCWebServPackage of the EVGui subsystem.
 */
public class DCWebServPackage {
	private WebServerEntity webserver;
	private UserPassword userInfo;
	private ClientEntity dcAnalyticsEngine;

	public DCWebServPackage() {
	}

	/**
	 * A deep copy of other, made through its XML form.
	 */
	public DCWebServPackage(DCWebServPackage other) {
		// other is encoded first, and the resulting text is decoded into this new object, whose
		// three fields are still null at that point.
		XMLDecoder.decode(XMLEncoder.encode(other), this);
	}

	public WebServerEntity getWebserver() {
		return getWebserver(true);
	}

	public WebServerEntity getWebserver(boolean create) {
		if (create && webserver == null) {
			webserver = new WebServerEntity();
		}
		return webserver;
	}

	public void setWebserver(WebServerEntity webserver) {
		this.webserver = webserver;
	}

	public UserPassword getUserInfo() {
		return getUserInfo(true);
	}

	public UserPassword getUserInfo(boolean create) {
		if (create && userInfo == null) {
			userInfo = new UserPassword();
		}
		return userInfo;
	}

	public void setUserInfo(UserPassword userInfo) {
		this.userInfo = userInfo;
	}

	public ClientEntity getDcAnalyticsEngine() {
		return getDcAnalyticsEngine(true);
	}

	/**
	 * With create false this returns null when no engine was set, which lets callers tell an
	 * absent engine from an empty one.
	 */
	public ClientEntity getDcAnalyticsEngine(boolean create) {
		if (create && dcAnalyticsEngine == null) {
			dcAnalyticsEngine = new ClientEntity();
		}
		return dcAnalyticsEngine;
	}

	public void setDcAnalyticsEngine(ClientEntity dcAnalyticsEngine) {
		this.dcAnalyticsEngine = dcAnalyticsEngine;
	}
}
