/*
 * Describes one entity kind by a table column name and a display title, plus whether it supports
 * clients and client groups. Both flags default to false and both strings to null until set, and
 * the setters store values unchanged.
 */
package telnerex.msgs.App;

/**
 * Message class PriorityEntityInfo of the App subsystem.
 */
public class PriorityEntityInfo {

	private String tableEntityColumnName;
	private boolean supportsClient;
	private boolean supportsClientGroup;
	private String title;

	public String getTableEntityColumnName() {
		return tableEntityColumnName;
	}

	public void setTableEntityColumnName(String tableEntityColumnName) {
		this.tableEntityColumnName = tableEntityColumnName;
	}

	public boolean getSupportsClient() {
		return supportsClient;
	}

	public void setSupportsClient(boolean supportsClient) {
		this.supportsClient = supportsClient;
	}

	public boolean getSupportsClientGroup() {
		return supportsClientGroup;
	}

	public void setSupportsClientGroup(boolean supportsClientGroup) {
		this.supportsClientGroup = supportsClientGroup;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
