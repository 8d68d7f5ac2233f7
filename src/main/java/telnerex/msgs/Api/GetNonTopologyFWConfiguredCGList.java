package telnerex.msgs.Api;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class GetNonTopologyFWConfiguredCGList of the Api subsystem.
 */
public class GetNonTopologyFWConfiguredCGList {
	private Error error;
	private List<ClientGroupEntity> clientGroups = new ArrayList<ClientGroupEntity>();

	public Error getError() {
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public List<ClientGroupEntity> getClientGroups() {
		return clientGroups;
	}
}
