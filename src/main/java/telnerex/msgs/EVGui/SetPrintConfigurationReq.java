/*
 * Carries an EVGui request, marked Id 46 and TagId 22, with a PrintOpType and a WebServerDetails.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetPrintConfigurationReq of the EVGui subsystem.
 */
@Id(46)
@TagId(22)
public class SetPrintConfigurationReq {
	/**
	 * No default; getOpType returns null until set.
	 */
	private PrintOpType opType;
	private WebServerDetails webServer;

	public PrintOpType getOpType() {
		return opType;
	}

	public void setOpType(PrintOpType opType) {
		this.opType = opType;
	}

	public WebServerDetails getWebServer() {
		return getWebServer(true);
	}

	/**
	 * With true, fills a null field with an empty WebServerDetails before returning it.
	 */
	public WebServerDetails getWebServer(boolean create) {
		if (create && webServer == null) {
			webServer = new WebServerDetails();
		}
		return webServer;
	}

	public void setWebServer(WebServerDetails webServer) {
		this.webServer = webServer;
	}
}
