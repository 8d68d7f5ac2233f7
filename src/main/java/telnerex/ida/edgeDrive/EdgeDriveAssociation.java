package telnerex.ida.edgeDrive;

import telnerex.msgs.App.UserCapability;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of an edge drive and their capabilities, and the storage policy its data goes to.
 */
public class EdgeDriveAssociation {

	/**
	 * Returned live: callers add to this list directly.
	 */
	private final List<UserCapability> userCapabilities = new ArrayList<>();
	/**
	 * Id 0 means none chosen; the getters return null only after a setter was given null.
	 */
	private IdNameItem storagePolicy = new IdNameItem(0, "");
	private IdNameItem indexServer = new IdNameItem(0, "");

	public List<UserCapability> getUserCapabilities() {
		return userCapabilities;
	}

	public IdNameItem getStoragePolicy() {
		return storagePolicy;
	}

	public void setStoragePolicy(IdNameItem storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	public IdNameItem getIndexServer() {
		return indexServer;
	}

	public void setIndexServer(IdNameItem indexServer) {
		this.indexServer = indexServer;
	}
}
