package telnerex.msgs.App;

/**
 * Message class CreateQueryRequest of the App subsystem.
 */
public class CreateQueryRequest {

	private QueryDetail queryDetail;
	private String scriptInformation;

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

	public String getScriptInformation() {
		return scriptInformation;
	}

	public void setScriptInformation(String scriptInformation) {
		this.scriptInformation = scriptInformation;
	}
}
