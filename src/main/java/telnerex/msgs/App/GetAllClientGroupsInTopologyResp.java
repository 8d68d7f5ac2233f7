/*
 * Response pairing an optional error part with a list of client groups that exists from
 * construction and is filled in place.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class GetAllClientGroupsInTopologyResp of the App subsystem.
 */
public class GetAllClientGroupsInTopologyResp {

	private GenericResp error;
	private List<ClientGroupEntity> clientGroups = new ArrayList<ClientGroupEntity>();

	public GenericResp getError() {
		return getError(true);
	}

	/**
	 * getError() passes true, so just reading the error through it creates an empty one. Use
	 * getError(false) to check whether an error was set.
	 */
	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public List<ClientGroupEntity> getClientGroups() {
		return clientGroups;
	}
}
