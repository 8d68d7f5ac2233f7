package telnerex.msgs.EVGui;

/**
 * Message class restrictQuery of the EVGui subsystem.
 */
public class restrictQuery {
	/**
	 * Kept as one string, and nothing here splits or checks it.
	 */
	private String queryIds;

	public String getQueryIds() {
		return queryIds;
	}

	public void setQueryIds(String queryIds) {
		this.queryIds = queryIds;
	}
}
