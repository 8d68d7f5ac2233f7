/*
 * Plain holder of a snapshot engine entry: its id and name, the client it belongs to, an OS type
 * id and four script hint strings for mount, unmount, snap and unsnap.
 */
package telnerex.ida.recdir;

import telnerex.net.IdNameItem;

/**
 * A snapshot engine a recovery director volume can use, with the hints of its scripts.
 */
public class SnapshotTypeData {

	@Override
	public String toString() {
		// Shows the engine name, or empty text while idName is unset, so the object can be listed
		// directly.
		return idName == null ? "" : idName.getName();
	}

	/**
	 * Starts null, unlike the hint strings, which start empty. toString handles the null case but
	 * getIdName does not.
	 */
	private IdNameItem idName;

	public IdNameItem getIdName() {
		return idName;
	}

	public void setIdName(IdNameItem idName) {
		this.idName = idName;
	}

	/**
	 * Also null until setClient is called.
	 */
	private IdNameItem client;

	public IdNameItem getClient() {
		return client;
	}

	public void setClient(IdNameItem client) {
		this.client = client;
	}

	private String mountHint = "";

	public String getMountHint() {
		return mountHint;
	}

	public void setMountHint(String mountHint) {
		this.mountHint = mountHint;
	}

	private String unmountHint = "";

	public String getUnmountHint() {
		return unmountHint;
	}

	public void setUnmountHint(String unmountHint) {
		this.unmountHint = unmountHint;
	}

	private String snapHint = "";

	public String getSnapHint() {
		return snapHint;
	}

	public void setSnapHint(String snapHint) {
		this.snapHint = snapHint;
	}

	private String unsnapHint = "";

	public String getUnsnapHint() {
		return unsnapHint;
	}

	public void setUnsnapHint(String unsnapHint) {
		this.unsnapHint = unsnapHint;
	}

	/**
	 * Zero until it is set.
	 */
	private int osTypeId;

	public int getOsTypeId() {
		return osTypeId;
	}

	public void setOsTypeId(int osTypeId) {
		this.osTypeId = osTypeId;
	}
}
