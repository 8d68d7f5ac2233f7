package telnerex.alert;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.QueryDetail;
import telnerex.net.XMLServerObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The alert data of a CommCell the console asks the server for. It holds the custom queries
 * (custom alert rules and custom columns are built on them): the short list is kept until
 * {@link #setQueryDetails setQueryDetails(null)}; queries asked for by id, or with all
 * properties, always come from the server ({@link GetQueryListReq}).
 */
public class AlertServerObject {

	/** Lists the custom queries. */
	@Id(206)
	@TagId(1)
	public static class GetQueryListReq {
		/**
		 * Defaults: short list, no system queries, no ids (all queries).
		 */
		private ListPropertyLevels propertyLevel = ListPropertyLevels.ListOnly;
		private boolean includeSystemQueries;
		private List<Integer> queryIds = new ArrayList<Integer>();
		public ListPropertyLevels getPropertyLevel() { return propertyLevel; }
		public void setPropertyLevel(ListPropertyLevels level) { propertyLevel = level; }
		public boolean getIncludeSystemQueries() { return includeSystemQueries; }
		public void setIncludeSystemQueries(boolean include) { includeSystemQueries = include; }
		/** Only these queries; empty for all of them. */
		public List<Integer> getQueryIds() { return queryIds; }
		public void setQueryIds(List<Integer> ids) { queryIds = ids; }
	}

	public static class GetQueryListResp {
		private int errorCode;
		private String errorMessage;
		private List<QueryDetail> queryDetails = new ArrayList<QueryDetail>();
		public int getErrorCode() { return errorCode; }
		public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
		public String getErrorMessage() { return errorMessage; }
		public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
		public List<QueryDetail> getQueryDetails() { return queryDetails; }
		public void setQueryDetails(List<QueryDetail> details) { queryDetails = details; }
	}

	/**
	 * One object per context, created on first use and never removed from the map; it is keyed by
	 * IContext's equals and hashCode.
	 */
	private static final Map<IContext, AlertServerObject> INSTANCES = new HashMap<IContext, AlertServerObject>();

	private final IContext context;
	private List<QueryDetail> queryDetails;

	protected AlertServerObject(IContext context) {
		this.context = context;
	}

	public static synchronized AlertServerObject getInstance(IContext context) {
		AlertServerObject o = INSTANCES.get(context);
		if (o == null) {
			o = new AlertServerObject(context);
			INSTANCES.put(context, o);
		}
		return o;
	}

	public IContext getContext() { return context; }

	/** The cached short list of the queries; null drops it so the next call asks the server. */
	public synchronized void setQueryDetails(List<QueryDetail> details) {
		queryDetails = details;
	}

	public synchronized List<QueryDetail> getQueryDetails() {
		return queryDetails;
	}

	/**
	 * @param includeSystemQueries also the queries shipped with the CommServe
	 */
	public synchronized List<QueryDetail> getQueryListForCustomAlerts(IContext ctx, ListPropertyLevels level, boolean includeSystemQueries) {
		// Only the short list is served from the cache, and as a copy, so callers changing it
		// leave the cache unchanged.
		if (level == ListPropertyLevels.ListOnly && queryDetails != null)
			return new ArrayList<QueryDetail>(queryDetails);
		List<QueryDetail> list = request(ctx, level, includeSystemQueries, null);
		// request never returns null: after a failure the empty list is cached until
		// setQueryDetails(null).
		if (level == ListPropertyLevels.ListOnly && list != null)
			queryDetails = new ArrayList<QueryDetail>(list);
		return list;
	}

	/** The queries of the ids, read from the server. */
	public List<QueryDetail> getQueryListForCustomAlerts(IContext ctx, ListPropertyLevels level, boolean includeSystemQueries, List<Integer> queryIds) {
		return request(ctx, level, includeSystemQueries, queryIds);
	}

	private List<QueryDetail> request(IContext ctx, ListPropertyLevels level, boolean includeSystemQueries, List<Integer> queryIds) {
		GetQueryListReq req = new GetQueryListReq();
		req.setPropertyLevel(level);
		req.setIncludeSystemQueries(includeSystemQueries);
		if (queryIds != null)
			req.setQueryIds(new ArrayList<Integer>(queryIds));
		try {
			// A null ctx falls back to this object's own context.
			Object o = XMLServerObject.getInstance(ctx == null ? context : ctx).requestServer(req);
			if (o instanceof GetQueryListResp) {
				GetQueryListResp resp = (GetQueryListResp) o;
				// A nonzero error code shows the server's message and yields an empty list.
				if (resp.getErrorCode() != 0) {
					Utilities.showErrorMessage(resp.getErrorMessage());
					return new ArrayList<QueryDetail>();
				}
				// The response's own list is returned, not a copy.
				return resp.getQueryDetails() == null ? new ArrayList<QueryDetail>() : resp.getQueryDetails();
			}
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "AlertServerObject: ", e });
			Utilities.showErrorMessage(e.getMessage());
		}
		// A reply of another type, or an exception (logged and shown), also yields an empty list.
		return new ArrayList<QueryDetail>();
	}
}
