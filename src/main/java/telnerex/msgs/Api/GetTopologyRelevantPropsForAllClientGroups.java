/*
 * Message with an error and a list of topology-relevant client-group properties. The list exists
 * from the start, and getError returns null until setError runs.
 */
package telnerex.msgs.Api;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetTopologyRelevantPropsForAllClientGroups of the Api subsystem.
 */
@Id(4)
@TagId(9)
public class GetTopologyRelevantPropsForAllClientGroups {
	private Error error;
	private List<TopologyRelevantCGProps> props = new ArrayList<TopologyRelevantCGProps>();

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public List<TopologyRelevantCGProps> getProps() {
		return props;
	}
}
