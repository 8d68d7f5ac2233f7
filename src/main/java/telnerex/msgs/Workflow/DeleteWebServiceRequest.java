/*
 * Request message, marked @Id(13) and @TagId(8), carrying one WebService created empty on first
 * no-argument read.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class DeleteWebServiceRequest of the Workflow subsystem.
 */
@Id(13)
@TagId(8)
public class DeleteWebServiceRequest {

	private WebService webService;

	public WebService getWebService() {
		return getWebService(true);
	}

	public WebService getWebService(boolean create) {
		if (create && webService == null) {
			webService = new WebService();
		}
		return webService;
	}

	public void setWebService(WebService webService) {
		this.webService = webService;
	}
}
