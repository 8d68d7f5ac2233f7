/*
 * Mutable record, with getters and setters, for a dbspace file. Its name and display text come
 * from the dbspace name.
 */
package telnerex.ida.sybase;

import telnerex.net.IdNameItem;

/**
 * A Sybase IQ dbspace file as the agent lists it.
 */
public class SybaseIQDatabase {

	/** The name of the dbspace. */
	public String getName() {
		// Returns an empty string if the dbspace name has been set to null, so toString never
		// yields null.
		return getDbSpaceName() == null ? "" : getDbSpaceName();
	}

	@Override
	public String toString() {
		return getName();
	}

	/**
	 * Has no default and stays null until set, unlike the string fields, which start empty.
	 */
	private IdNameItem associatedSubclient;

	public IdNameItem getAssociatedSubclient() {
		return associatedSubclient;
	}

	public void setAssociatedSubclient(IdNameItem associatedSubclient) {
		this.associatedSubclient = associatedSubclient;
	}

	private int dbSize;

	public int getDbSize() {
		return dbSize;
	}

	public void setDbSize(int dbSize) {
		this.dbSize = dbSize;
	}

	private String dbSpaceName = "";

	public String getDbSpaceName() {
		return dbSpaceName;
	}

	public void setDbSpaceName(String dbSpaceName) {
		this.dbSpaceName = dbSpaceName;
	}

	private int field;

	public int getField() {
		return field;
	}

	public void setField(int field) {
		this.field = field;
	}

	private String path = "";

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	private String segmentType = "";

	public String getSegmentType() {
		return segmentType;
	}

	public void setSegmentType(String segmentType) {
		this.segmentType = segmentType;
	}
}
