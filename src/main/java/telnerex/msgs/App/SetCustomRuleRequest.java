package telnerex.msgs.App;

/**
 * Message class SetCustomRuleRequest of the App subsystem.
 */
public class SetCustomRuleRequest {

	private QueryDetail queryDetail;

	public QueryDetail getQueryDetail() {
		return queryDetail;
	}

	public QueryDetail getQueryDetail(boolean create) {
		if (queryDetail == null && create) {
			queryDetail = new QueryDetail();
		}
		return queryDetail;
	}

	public void setQueryDetail(QueryDetail queryDetail) {
		this.queryDetail = queryDetail;
	}
}
