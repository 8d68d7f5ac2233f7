package telnerex.msgs.App;

/**
 * Message class QueryOperationRequest of the App subsystem.
 */
public class QueryOperationRequest {

	private QueryOperation queryOp;
	private QueryEntity queryEntity;

	public QueryOperation getQueryOp() {
		return queryOp;
	}

	public void setQueryOp(QueryOperation queryOp) {
		this.queryOp = queryOp;
	}

	public QueryEntity getQueryEntity() {
		return queryEntity;
	}

	public QueryEntity getQueryEntity(boolean create) {
		if (queryEntity == null && create) {
			queryEntity = new QueryEntity();
		}
		return queryEntity;
	}

	public void setQueryEntity(QueryEntity queryEntity) {
		this.queryEntity = queryEntity;
	}
}
