/*
 * Request marked Id 42 and TagId 22. It carries a group id, a CommCell id, and the entities
 * involved: clients as AppId values, plus client groups, libraries, media agents, storage and VT
 * policies, arrays, containers, locations and shelves as Long ids. The two ints stay null until
 * set.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetCommCellAssociationReq of the EVGui subsystem.
 */
@Id(42)
@TagId(22)
public class SetCommCellAssociationReq {
	/**
	 * The getter maps an unset id to 0, so a fresh request reports group 0 and CommCell 0.
	 */
	private Integer groupId;
	private Integer commcellId;
	/**
	 * Each list starts empty, and its getter returns the live list, so callers add ids in place. A
	 * setter swaps in the given list, and passing null makes that getter return null.
	 */
	private List<Long> clientGroups = new ArrayList<Long>();
	/**
	 * Clients is the only list holding AppId objects rather than plain Long ids.
	 */
	private List<AppId> clients = new ArrayList<AppId>();
	private List<Long> libraries = new ArrayList<Long>();
	private List<Long> mediaAgents = new ArrayList<Long>();
	private List<Long> storagePolcies = new ArrayList<Long>();
	private List<Long> vtPolicies = new ArrayList<Long>();
	private List<Long> arrays = new ArrayList<Long>();
	private List<Long> containers = new ArrayList<Long>();
	private List<Long> locations = new ArrayList<Long>();
	private List<Long> shelves = new ArrayList<Long>();

	public int getGroupId() {
		return groupId != null ? groupId : 0;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getCommcellId() {
		return commcellId != null ? commcellId : 0;
	}

	public void setCommcellId(int commcellId) {
		this.commcellId = commcellId;
	}

	public List<Long> getClientGroups() {
		return clientGroups;
	}

	public void setClientGroups(List<Long> clientGroups) {
		this.clientGroups = clientGroups;
	}

	public List<AppId> getClients() {
		return clients;
	}

	public void setClients(List<AppId> clients) {
		this.clients = clients;
	}

	public List<Long> getLibraries() {
		return libraries;
	}

	public void setLibraries(List<Long> libraries) {
		this.libraries = libraries;
	}

	public List<Long> getMediaAgents() {
		return mediaAgents;
	}

	public void setMediaAgents(List<Long> mediaAgents) {
		this.mediaAgents = mediaAgents;
	}

	public List<Long> getStoragePolcies() {
		return storagePolcies;
	}

	public void setStoragePolcies(List<Long> storagePolcies) {
		this.storagePolcies = storagePolcies;
	}

	public List<Long> getVtPolicies() {
		return vtPolicies;
	}

	public void setVtPolicies(List<Long> vtPolicies) {
		this.vtPolicies = vtPolicies;
	}

	public List<Long> getArrays() {
		return arrays;
	}

	public void setArrays(List<Long> arrays) {
		this.arrays = arrays;
	}

	public List<Long> getContainers() {
		return containers;
	}

	public void setContainers(List<Long> containers) {
		this.containers = containers;
	}

	public List<Long> getLocations() {
		return locations;
	}

	public void setLocations(List<Long> locations) {
		this.locations = locations;
	}

	public List<Long> getShelves() {
		return shelves;
	}

	public void setShelves(List<Long> shelves) {
		this.shelves = shelves;
	}
}
