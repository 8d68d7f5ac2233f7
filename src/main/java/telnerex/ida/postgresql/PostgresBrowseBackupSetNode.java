package telnerex.ida.postgresql;

import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FsBrowseBackupSetNode;

/**
 * Browse of a PostgreSQL backup set: its databases (the dump based one) or the server's files (the file system based one).
 */
public class PostgresBrowseBackupSetNode extends FsBrowseBackupSetNode {

	public PostgresBrowseBackupSetNode(CommNetTreeNode node) {
		super(node);
	}

	private boolean tableLevelBrowse;

	public boolean isTableLevelBrowse() {
		return tableLevelBrowse;
	}

	public void setTableLevelBrowse(boolean tableLevelBrowse) {
		this.tableLevelBrowse = tableLevelBrowse;
	}

	/** The backup set browsed is the file system based one. */
	public boolean isFsBackupSet() {
		// The test runs on the lowercased display name: it must start with "fsbased" or contain
		// "fs based". A null name gives false.
		String n = toString() == null ? "" : toString().toLowerCase();
		return n.startsWith("fsbased") || n.contains("fs based");
	}
}
