/*
 * Describes one query inside a browse request: an id, a query type, a list of criteria, parameter
 * objects for data, top/bottom and aggregate queries, and an item type. The three parameter
 * objects are created lazily by their no-argument getters, so reading one on a query of another
 * type still attaches an empty object. Use the false overloads to leave the query unchanged.
 */
package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Query of the databrowse subsystem.
 */
public class Query {
	private String queryId;
	private DataParam dataParam;
	/**
	 * Starts as an empty list that getWhereClause returns live; setWhereClause can swap in another
	 * list or null.
	 */
	private List<Criteria> whereClause = new ArrayList<Criteria>();
	private TopBottomParam topBottomParam;
	private AggrParam aggrParam;
	/**
	 * type and fileOrFolder have no defaults and read null until set.
	 */
	private QueryType type;
	private itemType fileOrFolder;

	public String getQueryId() {
		return queryId;
	}

	public void setQueryId(String queryId) {
		this.queryId = queryId;
	}

	public DataParam getDataParam() {
		return getDataParam(true);
	}

	public DataParam getDataParam(boolean create) {
		if (create && dataParam == null) {
			dataParam = new DataParam();
		}
		return dataParam;
	}

	public void setDataParam(DataParam dataParam) {
		this.dataParam = dataParam;
	}

	public List<Criteria> getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(List<Criteria> whereClause) {
		this.whereClause = whereClause;
	}

	public TopBottomParam getTopBottomParam() {
		return getTopBottomParam(true);
	}

	public TopBottomParam getTopBottomParam(boolean create) {
		if (create && topBottomParam == null) {
			topBottomParam = new TopBottomParam();
		}
		return topBottomParam;
	}

	public void setTopBottomParam(TopBottomParam topBottomParam) {
		this.topBottomParam = topBottomParam;
	}

	public AggrParam getAggrParam() {
		return getAggrParam(true);
	}

	public AggrParam getAggrParam(boolean create) {
		if (create && aggrParam == null) {
			aggrParam = new AggrParam();
		}
		return aggrParam;
	}

	public void setAggrParam(AggrParam aggrParam) {
		this.aggrParam = aggrParam;
	}

	public QueryType getType() {
		return type;
	}

	public void setType(QueryType type) {
		this.type = type;
	}

	public itemType getFileOrFolder() {
		return fileOrFolder;
	}

	public void setFileOrFolder(itemType fileOrFolder) {
		this.fileOrFolder = fileOrFolder;
	}
}
