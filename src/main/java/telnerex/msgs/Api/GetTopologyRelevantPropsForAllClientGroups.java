package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetTopologyRelevantPropsForAllClientGroups of the Api subsystem.
 */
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
