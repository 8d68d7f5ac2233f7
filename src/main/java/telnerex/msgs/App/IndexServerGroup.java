/*
 * Wraps a single ClientGroupEntity; getClientGroup() stores a new empty entity when none is set,
 * whereas getClientGroup(false) returns null in that case, letting callers test presence without
 * creating one.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ClientGroupEntity;

/**
 * Message class IndexServerGroup of the App subsystem.
 */
public class IndexServerGroup {

	private ClientGroupEntity clientGroup;

	public ClientGroupEntity getClientGroup() {
		return getClientGroup(true);
	}

	public ClientGroupEntity getClientGroup(boolean create) {
		if (clientGroup == null && create) {
			clientGroup = new ClientGroupEntity();
		}
		return clientGroup;
	}

	public void setClientGroup(ClientGroupEntity clientGroup) {
		this.clientGroup = clientGroup;
	}
}
