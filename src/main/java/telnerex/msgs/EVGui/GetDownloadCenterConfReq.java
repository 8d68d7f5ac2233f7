/*
 * Request message with two independent boolean flags, dcWebServer and dcAnalyticsEngine. Each
 * reads false while unset, and the setters take primitives, so a flag cannot be cleared back to
 * null.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetDownloadCenterConfReq of the EVGui subsystem.
 */
@Id(29)
@TagId(22)
public class GetDownloadCenterConfReq {
	private Boolean dcWebServer;
	private Boolean dcAnalyticsEngine;

	public boolean getDcWebServer() {
		return dcWebServer != null ? dcWebServer : false;
	}

	public void setDcWebServer(boolean dcWebServer) {
		this.dcWebServer = dcWebServer;
	}

	public boolean getDcAnalyticsEngine() {
		return dcAnalyticsEngine != null ? dcAnalyticsEngine : false;
	}

	public void setDcAnalyticsEngine(boolean dcAnalyticsEngine) {
		this.dcAnalyticsEngine = dcAnalyticsEngine;
	}
}
