/*
 * Wraps one query detail, created on first read. Unlike the nearby request classes, it carries no
 * @Id or @TagId.
 */
package telnerex.msgs.App;

/**
 * Message class GetDefaultAlertTemplateForCustomQuery of the App subsystem.
 */
public class GetDefaultAlertTemplateForCustomQuery {

	private QueryDetail queryDetail;

	public QueryDetail getQueryDetail() {
		return getQueryDetail(true);
	}

	/**
	 * Returns null only when unset and create is false.
	 */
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
