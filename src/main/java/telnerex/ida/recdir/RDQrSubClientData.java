/*
 * Mutable holder of a subclient's recovery director data: the context, the client and subclient as
 * id/name pairs, and a raw Vector of volumes.
 */
package telnerex.ida.recdir;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * The recovery director (QR) data of a subclient: its client and volumes.
 */
public class RDQrSubClientData {

	private final IContext context;

	/**
	 * Defaults are id 0 with empty names and an empty Vector, so the getters return non-null until
	 * a setter passes null.
	 */
	public RDQrSubClientData(IContext context) {
		this.context = context;
		client = new IdNameItem(0, "");
		subClient = new IdNameItem(0, "");
		volumes = new Vector();
	}

	public IContext getContext() {
		return context;
	}

	private IdNameItem client;

	public IdNameItem getClient() {
		return client;
	}

	public void setClient(IdNameItem client) {
		this.client = client;
	}

	private IdNameItem subClient;

	public IdNameItem getSubClient() {
		return subClient;
	}

	public void setSubClient(IdNameItem subClient) {
		this.subClient = subClient;
	}

	private Vector volumes;

	public Vector getVolumes() {
		return volumes;
	}

	/**
	 * Stores the Vector it is given, not a copy, so later changes made by the caller show through
	 * getVolumes.
	 */
	public void setVolumes(Vector volumes) {
		this.volumes = volumes;
	}
}
