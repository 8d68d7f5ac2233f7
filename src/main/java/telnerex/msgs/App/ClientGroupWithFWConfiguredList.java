/*
 * Returns a list of client groups together with a GenericResp error holder. getError() always
 * returns a non-null holder, creating an empty one if needed, so check getError(false) to see
 * whether an error was actually set. The group list is live and never null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class ClientGroupWithFWConfiguredList of the App subsystem.
 */
@Id(7)
@TagId(1)
public class ClientGroupWithFWConfiguredList {

	private GenericResp error;
	private List<ClientGroupEntity> clientGroupList = new ArrayList<ClientGroupEntity>();

	public GenericResp getError() {
		return getError(true);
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
