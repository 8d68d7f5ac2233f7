package telnerex.msgs.EVGui;

/**
 * Message class GetDownloadCenterConfReq of the EVGui subsystem.
 */
public class GetDownloadCenterConfReq {
	private Boolean dcWebServer;
	private Boolean dcAnalyticsEngine;

	public boolean getDcWebServer() {
		return dcWebServer != null ? dcWebServer : false;
	}

	public void setDcWebServer(Boolean dcWebServer) {
		this.dcWebServer = dcWebServer;
	}

	public boolean getDcAnalyticsEngine() {
		return dcAnalyticsEngine != null ? dcAnalyticsEngine : false;
	}

	public void setDcAnalyticsEngine(Boolean dcAnalyticsEngine) {
		this.dcAnalyticsEngine = dcAnalyticsEngine;
	}
}
