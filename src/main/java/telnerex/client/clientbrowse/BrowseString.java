package telnerex.client.clientbrowse;

/**
 * Receiver of what the user picked in a client browse dialog (a path, or a path with
 * credentials); repaint lets it show the new value.
 */
public interface BrowseString extends telnerex.cte.common.ui.BrowsePath {

	/**
	 * BrowseStringImpl leaves its field unchanged when the path is null.
	 */
	public void setSrcPath(Object path);

	public void repaint();
}
