package telnerex.features.supersearch;

import telnerex.treenode.CommNetTreeNode;

/**
 * Helpers of the content index search ("Find") feature.
 */
public final class Util {

	/**
	 * No instances; the class holds static helpers only.
	 */
	private Util() {
	}

	/**
	 * The content index search entry of a node's popup menu, or null (no entry: null entries
	 * are left out of the menus). This client has no content index search window, so no node
	 * gets the entry; the file system "Find" of the nodes is a separate entry.
	 */
	public static String isCIFindMenu(CommNetTreeNode node) {
		// Always null, so no node's popup menu gets this entry.
		return null;
	}
}
