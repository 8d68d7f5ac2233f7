/*
 * Options made of two flags, an int and two path lists. Unset flags read false and an unset
 * database type reads 0.
 */
package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class DocumentumOption of the TMMsg subsystem.
 */
public class DocumentumOption {
	private Boolean fromAllVersions;
	/**
	 * Starts empty and has no setter, so entries are added to the list that the getter returns.
	 */
	private List<DocumentumSourcePath> sourcePaths = new ArrayList<DocumentumSourcePath>();
	private Boolean docViewRestore;
	/**
	 * Starts empty, but setFilterPaths can swap in another list. After that, the getter returns
	 * the caller's own list object.
	 */
	private List<DocumentumSourcePath> filterPaths = new ArrayList<DocumentumSourcePath>();
	private Integer databaseType;

	public boolean getFromAllVersions() {
		return fromAllVersions != null ? fromAllVersions : false;
	}

	public void setFromAllVersions(boolean fromAllVersions) {
		this.fromAllVersions = fromAllVersions;
	}

	public List<DocumentumSourcePath> getSourcePaths() {
		return sourcePaths;
	}

	public boolean getDocViewRestore() {
		return docViewRestore != null ? docViewRestore : false;
	}

	public void setDocViewRestore(boolean docViewRestore) {
		this.docViewRestore = docViewRestore;
	}

	public List<DocumentumSourcePath> getFilterPaths() {
		return filterPaths;
	}

	public void setFilterPaths(List<DocumentumSourcePath> filterPaths) {
		this.filterPaths = filterPaths;
	}

	public int getDatabaseType() {
		return databaseType != null ? databaseType : 0;
	}

	public void setDatabaseType(int databaseType) {
		this.databaseType = databaseType;
	}
}
