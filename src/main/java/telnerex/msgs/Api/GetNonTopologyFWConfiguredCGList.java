/*
 * Message with an error and a list of client-group entities. The list exists from construction,
 * while the error stays null until setError, since getError creates nothing.
 */
package telnerex.msgs.Api;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class GetNonTopologyFWConfiguredCGList of the Api subsystem.
 */
@Id(3)
@TagId(9)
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
