package telnerex.cte.common.ui;

/**
 * A component that takes the path (or other item) the user chose in a browse dialog.
 */
public interface BrowsePath {
	/**
	 * Receives the chosen item as an Object; each implementation decides how to read it.
	 */
	void setSrcPath(Object path);
}
