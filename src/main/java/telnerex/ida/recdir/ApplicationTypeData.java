/*
 * Holds an application on a client: its id and name as an IdNameItem, a description and the client
 * id it was read for.
 */
package telnerex.ida.recdir;

import telnerex.net.IdNameItem;

/**
 * An application a recovery director volume protects: a known agent or an application the user defined on the client.
 */
public class ApplicationTypeData {

	/**
	 * Starts with id 0 and an empty name, so getApplicationType is non-null until a setter passes
	 * null.
	 */
	public ApplicationTypeData() {
		applicationType = new IdNameItem(0, "");
	}

	public ApplicationTypeData(IdNameItem applicationType) {
		this.applicationType = applicationType;
	}

	@Override
	public String toString() {
		// Returns empty text when the item has been set to null.
		return applicationType == null ? "" : applicationType.getName();
	}

	private IdNameItem applicationType;

	public IdNameItem getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(IdNameItem applicationType) {
		this.applicationType = applicationType;
	}

	private String description = "";

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	private int clientId;

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}
}
