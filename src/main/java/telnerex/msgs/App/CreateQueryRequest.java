/*
 * Request marked Id 12 that holds a lazily created QueryDetail and a plain script string. Unlike
 * the detail, scriptInformation has no create overload, so getScriptInformation returns null until
 * it is set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class CreateQueryRequest of the App subsystem.
 */
@Id(12)
@TagId(1)
public class CreateQueryRequest {

	private QueryDetail queryDetail;
	private String scriptInformation;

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

	public String getScriptInformation() {
		return scriptInformation;
	}

	public void setScriptInformation(String scriptInformation) {
		this.scriptInformation = scriptInformation;
	}
}
