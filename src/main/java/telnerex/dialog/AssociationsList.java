/*
 * Holds, for one user group, the entities it is associated with in separate lists by kind, plus a
 * CommCell id. Clients are kept as CvEntity objects, every other kind as Long ids. The getters
 * hand out the lists themselves, so callers fill and read them in place; the lists start empty
 * and, being final, are never replaced.
 */
package telnerex.dialog;

import telnerex.net.CvEntity;

import java.util.ArrayList;

/**
 * The entities a user group is associated with, by kind: the CommCell, client groups, clients,
 * media agents, libraries, policies, arrays and the vault tracker's shelves, containers and
 * locations.
 */
public class AssociationsList {
	/**
	 * Zero until setCommcellId is called.
	 */
	private int commcellId;
	private final ArrayList<Long> clientGroupsList = new ArrayList<Long>();
	private final ArrayList<CvEntity> clientsList = new ArrayList<CvEntity>();
	private final ArrayList<Long> mediaAgentsList = new ArrayList<Long>();
	private final ArrayList<Long> schedulePoliciesList = new ArrayList<Long>();
	private final ArrayList<Long> librariesList = new ArrayList<Long>();
	private final ArrayList<Long> storagePoliciesList = new ArrayList<Long>();
	private final ArrayList<Long> vtPoliciesList = new ArrayList<Long>();
	private final ArrayList<Long> arraysList = new ArrayList<Long>();
	private final ArrayList<Long> shelfs = new ArrayList<Long>();
	private final ArrayList<Long> containers = new ArrayList<Long>();
	private final ArrayList<Long> locations = new ArrayList<Long>();

	public int getCommcellId() {
		return commcellId;
	}

	public void setCommcellId(int commcellId) {
		this.commcellId = commcellId;
	}

	/**
	 * Returns the list itself, not a copy, so adding to it changes this object.
	 */
	public ArrayList<Long> getClientGroupsList() {
		return clientGroupsList;
	}

	public ArrayList<CvEntity> getClientsList() {
		return clientsList;
	}

	public ArrayList<Long> getMediaAgentsList() {
		return mediaAgentsList;
	}

	public ArrayList<Long> getSchedulePoliciesList() {
		return schedulePoliciesList;
	}

	public ArrayList<Long> getLibrariesList() {
		return librariesList;
	}

	public ArrayList<Long> getStoragePoliciesList() {
		return storagePoliciesList;
	}

	public ArrayList<Long> getVtPoliciesList() {
		return vtPoliciesList;
	}

	public ArrayList<Long> getArraysList() {
		return arraysList;
	}

	public ArrayList<Long> getShelfs() {
		return shelfs;
	}

	public ArrayList<Long> getContainers() {
		return containers;
	}

	public ArrayList<Long> getLocations() {
		return locations;
	}
}
