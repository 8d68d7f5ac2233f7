package telnerex.msgs.App;

/**
 * Message class ModifyQueryRequest of the App subsystem.
 */
public class ModifyQueryRequest {

	private QueryDetail queryDetail;
	private String scriptInformation;
	private String modifiedQueryName;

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

	public String getModifiedQueryName() {
		return modifiedQueryName;
	}

	public void setModifiedQueryName(String modifiedQueryName) {
		this.modifiedQueryName = modifiedQueryName;
	}
}
