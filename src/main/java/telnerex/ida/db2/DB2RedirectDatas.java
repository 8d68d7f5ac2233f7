/*
 * Restore redirect settings for DB2: a redirect flag, a list of tablespaces with the container
 * paths each is restored to, and an option to rename all tablespaces under one path. Both lists
 * are returned live, so callers add containers straight into a RedirectData.
 */
package telnerex.ida.db2;

import java.util.ArrayList;
import java.util.List;

/**
 * The redirect choices of a DB2 restore: new container paths for each tablespace.
 */
public class DB2RedirectDatas {

	/** One tablespace and the containers it is restored to. */
	public static class RedirectData {
		private final String tableSpace;
		private final List<String> containers = new ArrayList<>();

		public RedirectData(String tableSpace) {
			this.tableSpace = tableSpace;
		}

		public String getTableSpace() {
			return tableSpace;
		}

		public List<String> getContainers() {
			return containers;
		}
	}

	private final List<RedirectData> redirects = new ArrayList<>();
	private boolean redirect;
	private boolean renameAllTableSpaces;
	private String renamePath = "";

	public List<RedirectData> getRedirects() {
		return redirects;
	}

	/**
	 * Duplicates are not checked, so adding the same tablespace twice gives two entries.
	 */
	public void addRedirect(RedirectData data) {
		redirects.add(data);
	}

	public boolean isRedirect() {
		return redirect;
	}

	public void setRedirect(boolean redirect) {
		this.redirect = redirect;
	}

	public boolean isRenameAllTableSpaces() {
		return renameAllTableSpaces;
	}

	public void setRenameAllTableSpaces(boolean rename) {
		this.renameAllTableSpaces = rename;
	}

	public String getRenamePath() {
		return renamePath;
	}

	public void setRenamePath(String renamePath) {
		// Null becomes an empty string, so getRenamePath never returns null.
		this.renamePath = renamePath == null ? "" : renamePath;
	}
}
