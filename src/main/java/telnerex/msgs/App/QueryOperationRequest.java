/*
 * Request message with id 73 that applies one QueryOperation to the query given by a QueryEntity.
 * The entity is created empty on first no-argument read, and the operation stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class QueryOperationRequest of the App subsystem.
 */
@Id(73)
@TagId(1)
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
		return getQueryEntity(true);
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
