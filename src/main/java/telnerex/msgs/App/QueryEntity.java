/*
 * Identifies a query by name and numeric id; the id is 0 and the name null until set.
 */
package telnerex.msgs.App;

/**
 * Message class QueryEntity of the App subsystem.
 */
public class QueryEntity {

	private String queryName;
	private int queryId;

	public String getQueryName() {
		return queryName;
	}

	public void setQueryName(String queryName) {
		this.queryName = queryName;
	}

	public int getQueryId() {
		return queryId;
	}

	public void setQueryId(int queryId) {
		this.queryId = queryId;
	}
}
