/*
 * Holds the values of one found item, copied from a browse item when it is built. It adds the
 * client, agent type and instance of the search context and the query that found it. All fields
 * are final, so later changes to the browse item or the context do not reach it.
 */
package telnerex.features.supersearch;

import telnerex.net.BrowseItem;

/**
 * One item a Find found: its path, name, size and times, with the entity it was backed up from
 * and the query (search path) that found it.
 */
public class ResultItem {
	private final String path;
	private final String name;
	private final long size;
	private final int modificationTime;
	private final int backupTime;
	private final boolean folder;
	private final int appTypeId;
	private final int clientId;
	private final int instanceId;
	private final String query;

	public ResultItem(BrowseItem item, SearchContext context, String query) {
		this.path = item.getPath();
		// A non-empty display name wins, and an empty or null one falls back to the raw name.
		this.name = item.getDisplayName() != null && item.getDisplayName().length() > 0 ? item.getDisplayName() : item.getName();
		this.size = item.getSize();
		this.modificationTime = item.getModificationTime();
		this.backupTime = item.getBackupTime();
		// A browse item without flags counts as a file.
		this.folder = item.getFlags() != null && item.getFlags().getDirectory();
		this.appTypeId = context.getAppTypeId();
		this.clientId = context.getClientId();
		this.instanceId = context.getInstanceId();
		this.query = query;
	}

	/**
	 * Declared as Object though it holds a String, which is why ListPreciseMediaAction converts it
	 * with String.valueOf.
	 */
	public Object getPath() {
		return path;
	}

	public String getName() {
		return name;
	}

	public long getSize() {
		return size;
	}

	public int getModificationTime() {
		return modificationTime;
	}

	public int getBackupTime() {
		return backupTime;
	}

	public boolean isFolder() {
		return folder;
	}

	public int getAppTypeId() {
		return appTypeId;
	}

	public int getClientId() {
		return clientId;
	}

	public int getInstanceId() {
		return instanceId;
	}

	public String getQuery() {
		return query;
	}

	/**
	 * Returns the path, so any view that renders the item through toString shows its path.
	 */
	public String toString() {
		return path;
	}
}
