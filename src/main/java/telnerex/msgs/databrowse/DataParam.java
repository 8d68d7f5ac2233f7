/*
 * Groups the paging and sort settings of a data query. Both children are built lazily: getPaging()
 * and getSortParam() each store a new empty object the first time they are called. Use the false
 * overloads to test whether either was set.
 */
package telnerex.msgs.databrowse;

/**
 * Message class DataParam of the databrowse subsystem.
 */
public class DataParam {
	private BrowsePaging paging;
	private SortParam sortParam;

	public BrowsePaging getPaging() {
		return getPaging(true);
	}

	public BrowsePaging getPaging(boolean create) {
		if (create && paging == null) {
			paging = new BrowsePaging();
		}
		return paging;
	}

	public void setPaging(BrowsePaging paging) {
		this.paging = paging;
	}

	public SortParam getSortParam() {
		return getSortParam(true);
	}

	public SortParam getSortParam(boolean create) {
		if (create && sortParam == null) {
			sortParam = new SortParam();
		}
		return sortParam;
	}

	public void setSortParam(SortParam sortParam) {
		this.sortParam = sortParam;
	}
}
