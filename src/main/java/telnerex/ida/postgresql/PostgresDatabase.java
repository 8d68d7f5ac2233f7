/*
 * Holds one PostgreSQL database entry: its name, size, creation time and linked subclient, all
 * filled through setters.
 */
package telnerex.ida.postgresql;

import telnerex.net.IdNameItem;

/**
 * A PostgreSQL database as the agent lists it.
 */
public class PostgresDatabase {

	/**
	 * Writes the same field as setCreationTimeInt, so the two setters do the same thing.
	 */
	public void setCreationTime(int time) {
		this.creationTimeInt = time;
	}

	/**
	 * Turns a null name, which is possible after setDataBaseName(null), into an empty string.
	 * getDataBaseName returns the field as it is; toString uses this method instead.
	 */
	public String getName() {
		return dataBaseName == null ? "" : dataBaseName;
	}

	@Override
	public String toString() {
		return getName();
	}

	private long dataBaseSize;

	public long getDataBaseSize() {
		return dataBaseSize;
	}

	public void setDataBaseSize(long dataBaseSize) {
		this.dataBaseSize = dataBaseSize;
	}

	private IdNameItem associatedSubclient;

	public IdNameItem getAssociatedSubclient() {
		return associatedSubclient;
	}

	public void setAssociatedSubclient(IdNameItem associatedSubclient) {
		this.associatedSubclient = associatedSubclient;
	}

	private int creationTimeInt;

	public int getCreationTimeInt() {
		return creationTimeInt;
	}

	public void setCreationTimeInt(int creationTimeInt) {
		this.creationTimeInt = creationTimeInt;
	}

	private String dataBaseName = "";

	public String getDataBaseName() {
		return dataBaseName;
	}

	public void setDataBaseName(String dataBaseName) {
		this.dataBaseName = dataBaseName;
	}
}
