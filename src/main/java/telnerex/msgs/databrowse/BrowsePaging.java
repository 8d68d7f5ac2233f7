package telnerex.msgs.databrowse;

/**
 * Message class BrowsePaging of the databrowse subsystem.
 */
public class BrowsePaging {
	/**
	 * firstNode is a long but pageSize and skipNode are int; every value reads as 0 when unset.
	 */
	private Long firstNode;
	private Integer pageSize;
	private Integer skipNode;

	public long getFirstNode() {
		return firstNode != null ? firstNode : 0L;
	}

	public void setFirstNode(long firstNode) {
		this.firstNode = firstNode;
	}

	public int getPageSize() {
		return pageSize != null ? pageSize : 0;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getSkipNode() {
		return skipNode != null ? skipNode : 0;
	}

	public void setSkipNode(int skipNode) {
		this.skipNode = skipNode;
	}
}
