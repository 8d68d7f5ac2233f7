/*
 * Pairs a path string with an optional parameters object. The no-argument getPathParams creates an
 * empty BrowsePathParameters on its first call, while getPathParams(false) returns null when none
 * was set.
 */
package telnerex.msgs.databrowse;

/**
 * Message class BrowsePath of the databrowse subsystem.
 */
public class BrowsePath {
	private String path;
	private BrowsePathParameters pathParams;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public BrowsePathParameters getPathParams() {
		return getPathParams(true);
	}

	public BrowsePathParameters getPathParams(boolean create) {
		if (create && pathParams == null) {
			pathParams = new BrowsePathParameters();
		}
		return pathParams;
	}

	public void setPathParams(BrowsePathParameters pathParams) {
		this.pathParams = pathParams;
	}
}
