package telnerex.dialog;

import java.util.Vector;

/**
 * A browse dialog's parent that takes the selected tree nodes rather than their paths.
 */
public interface BrowsePathList {
	/**
	 * Gets the chosen tree nodes, not path strings.
	 */
	public void setBrowsePaths(Vector selectedNodes);
}
