package telnerex.msgs.EVGui;

/**
 * Message class SetPrintConfigurationReq of the EVGui subsystem.
 */
public class SetPrintConfigurationReq {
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
