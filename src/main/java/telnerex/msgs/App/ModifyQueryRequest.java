/*
 * Request to change a query: the query details, a script information string and a changed query
 * name.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class ModifyQueryRequest of the App subsystem.
 */
@Id(69)
@TagId(1)
public class ModifyQueryRequest {

	private QueryDetail queryDetail;
	private String scriptInformation;
	private String modifiedQueryName;

	/**
	 * Creates and stores an empty QueryDetail on first call, so callers can fill it in place
	 * without a null check.
	 */
	public QueryDetail getQueryDetail() {
		return getQueryDetail(true);
	}

	/**
	 * Use false to see whether a QueryDetail was actually supplied.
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
