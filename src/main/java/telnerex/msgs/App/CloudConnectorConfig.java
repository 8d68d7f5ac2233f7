/*
 * Carries a list of cloud connector applications together with an error code and message for the
 * exchange.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/** The applications (answer to the get), or those to save (the set request). */
@Id(216)
@TagId(2)
public class CloudConnectorConfig {
	private List<CloudConnectorApp> apps = new ArrayList<CloudConnectorApp>();
	private int errorCode;
	private String errorMessage;
	/**
	 * No setter exists, so callers fill the request by adding to this live list, which starts
	 * empty rather than null.
	 */
	public List<CloudConnectorApp> getApps() { return apps; }
	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
