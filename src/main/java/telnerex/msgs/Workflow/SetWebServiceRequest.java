/*
 * Request wrapping a single WebService; getWebService() creates an empty one when none is set,
 * while getWebService(false) can return null.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetWebServiceRequest of the Workflow subsystem.
 */
@Id(12)
@TagId(8)
public class SetWebServiceRequest {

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

	/**
	 * Storing null here makes the next no-argument get create a fresh, empty instance.
	 */
	public void setWebService(WebService webService) {
		this.webService = webService;
	}
}
