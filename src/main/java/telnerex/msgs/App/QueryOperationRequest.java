package telnerex.msgs.App;

/**
 * Message class QueryOperationRequest of the App subsystem.
 */
public class QueryOperationRequest {

	private QueryOperation queryOp;

	public QueryOperation getQueryOp() {
		return queryOp;
	}

	public void setQueryOp(QueryOperation queryOp) {
		this.queryOp = queryOp;
	}
}
