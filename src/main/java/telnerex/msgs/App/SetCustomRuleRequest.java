/*
 * Wraps one query detail object that getQueryDetail() creates empty on first read.
 * getQueryDetail(false) returns null while none is held.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetCustomRuleRequest of the App subsystem.
 */
@Id(80)
@TagId(1)
public class SetCustomRuleRequest {

	private QueryDetail queryDetail;

	public QueryDetail getQueryDetail() {
		return getQueryDetail(true);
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
