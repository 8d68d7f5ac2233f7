package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class ClientGroupWithFWConfiguredList of the App subsystem.
 */
public class ClientGroupWithFWConfiguredList {

	private GenericResp error;
	private List<ClientGroupEntity> clientGroupList = new ArrayList<ClientGroupEntity>();

	public GenericResp getError() {
		return error;
	}

	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public List<ClientGroupEntity> getClientGroupList() {
		return clientGroupList;
	}
}
