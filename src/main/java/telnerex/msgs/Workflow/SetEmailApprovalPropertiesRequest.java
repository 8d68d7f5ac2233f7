/*
 * Request whose only payload is one properties string, passed through unchanged and null until
 * set.
 */
package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetEmailApprovalPropertiesRequest of the Workflow subsystem.
 */
@Id(15)
@TagId(8)
public class SetEmailApprovalPropertiesRequest {

	private String properties;

	public String getProperties() {
		return properties;
	}

	public void setProperties(String properties) {
		this.properties = properties;
	}
}
