/*
 * Wraps a single GenericEntity client that getClient() creates on first access; getClient(false)
 * returns null until one is set or created.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class MemberServer of the App subsystem.
 */
public class MemberServer {

	private GenericEntity client;

	public GenericEntity getClient() {
		return getClient(true);
	}

	public GenericEntity getClient(boolean create) {
		if (client == null && create) {
			client = new GenericEntity();
		}
		return client;
	}

	public void setClient(GenericEntity client) {
		this.client = client;
	}
}
