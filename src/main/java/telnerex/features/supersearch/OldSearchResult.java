package telnerex.features.supersearch;

import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.PagedBrowseNode;
import telnerex.ida.common.PageLoader;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.AggrType;
import telnerex.msgs.databrowse.BrowseOperation;
import telnerex.msgs.databrowse.BrowseOptions;
import telnerex.msgs.databrowse.BrowsePaging;
import telnerex.msgs.databrowse.BrowsePath;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseSession;
import telnerex.msgs.databrowse.BrowseTimeRange;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.Query;
import telnerex.msgs.databrowse.QueryType;
import telnerex.net.BrowseItem;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * The running Find: a browse root that sends the search's browse request and turns each item
 * of the answer into a ResultItem of its result table, a page at a time when the search has a
 * page size. The answer's session id becomes the search's find GUID.
 */
public class OldSearchResult extends PagedBrowseNode implements PageLoader {
	private final OldSearchInput input;
	private final ClientRootNode2 clientRootNode;
	private final List<ResultItem> results = new ArrayList<ResultItem>();
	private SearchResultTable resultTable;

	public OldSearchResult(OldSearchInput input, ClientRootNode2 clientRootNode) {
		super(input.getContext().getContext(), SupersearchStringBank.Search_Results.getI18n(), true, true);
		this.input = input;
		this.clientRootNode = clientRootNode;
	}

	public OldSearchInput getAdvancedSearchInput() {
		return input;
	}

	public ClientRootNode2 getClientRoot() {
		return clientRootNode;
	}

	public void setResultTable(SearchResultTable resultTable) {
		this.resultTable = resultTable;
	}

	public List<ResultItem> getResults() {
		return results;
	}

	public void setFindGUIID(String guid) {
		input.setFindGuid(guid);
	}

	public String getSourcePath() {
		return SearchPathFormatter.getInstance(input.getContext()).format(input);
	}

	public int getAppTypeId() {
		return input.getContext().getAppTypeId();
	}

	public int getClientId() {
		return input.getContext().getClientId();
	}

	public int getPageSize() {
		// A page size of 0 or less in the input falls back to the node's own page size.
		return input.getPageSize() > 0 ? input.getPageSize() : super.getPageSize();
	}

	/**
	 * Sends the search of the page chosen, the first with the count of all the items found; the
	 * answers arrive through handleItem2 (the count through handleGettingSizeEnd).
	 */
	public void loadChildren() {
		// The items of the previous run or page go before the new request, and itemCount is reset
		// with them.
		results.clear();
		itemCount = 0;
		if (resultTable != null)
			SwingUtilities.invokeLater(resultTable.getTableModel()::clear); // the page shown before
		BrowseRequest request = createBrowseRequestXMLObject(input, 0);
		Query data = request.getQueries().get(0);
		if (input.getPageSize() > 0) {
			// The paging object exists only when the page size is above 0, which is why this sits
			// inside the check.
			data.getDataParam().getPaging().setSkipNode(getEMSkipNodeCnt());
			// Only the first page asks for the total; the pager built from it serves the later
			// pages.
			if (getPage() == 0) {
				Query count = new Query();
				// Id "1" keeps the count apart from data query "0". It shares that query's where
				// clause, so it counts the same items.
				count.setQueryId("1");
				count.setType(QueryType.AGGREGATE);
				count.getAggrParam().setAggrType(AggrType.COUNT);
				count.getAggrParam().setField(FilteredBrowseField.FileName);
				count.setWhereClause(data.getWhereClause());
				request.getQueries().add(count);
			}
		}
		sendBrowseRequest(getSourcePath(), request);
	}

	/** The count of all the items found gives the result table its count and its pages. */
	public void handleGettingSizeEnd() {
		super.handleGettingSizeEnd();
		if (resultTable != null) {
			// The total is read before posting, so the table gets the count as it was when the
			// size arrived.
			int total = getTotalChildrenCount();
			SwingUtilities.invokeLater(() -> resultTable.setPages(this, total));
		}
	}

	public int getSelectedPage() {
		return getPage();
	}

	public void setSelectedPage(int page) {
		setPage(page);
	}

	public int getNumberOfPages() {
		return getNumOfPages();
	}

	public BrowseRequest createBrowseRequestXMLObject(OldSearchInput input, long option) {
		return buildRequest(input, option);
	}

	/**
	 * The find request of the input: a browse of the entity with the search path, its criteria
	 * as the where clause of a data query, the time window and paging. Option bit 0x10 shows
	 * deleted items.
	 */
	static BrowseRequest buildRequest(OldSearchInput input, long option) {
		SearchContext ctx = input.getContext();
		BrowseRequest req = new BrowseRequest();
		req.setOpType(BrowseOperation.Browse);

		GenericEntity entity = new GenericEntity();
		entity.setClientId(ctx.getClientId());
		entity.setApplicationId(ctx.getAppTypeId());
		entity.setInstanceId(ctx.getInstanceId());
		entity.setBackupsetId(ctx.getBackupsetId());
		// The subclient is set only when its id is above 0; otherwise the entity leaves it unset.
		if (ctx.getSubclientId() > 0)
			entity.setSubclientId(ctx.getSubclientId());
		req.setEntity(entity);

		BrowseSession session = new BrowseSession();
		// Before the first answer the GUID is null, and an empty session id is sent instead.
		session.setSessionId(input.getFindGuid() == null ? "" : input.getFindGuid());
		req.setSession(session);

		BrowseOptions options = new BrowseOptions();
		// Without image browse, deleted items are always shown, whatever the option.
		if ((option & 0x10L) == 0x10L || !ctx.isImageBrowseSelected())
			options.setShowDeletedFiles(true);
		options.setImageBrowse(ctx.isImageBrowseSelected());
		options.setViewBackupCopy(input.isBackupCopyListing());
		req.setOptions(options);
		req.getAdvOptions().setCopyPrecedence(ctx.getCopyPrecedence());
		// A media agent goes only when one is set (id above 0).
		if (ctx.getMediaAgent() > 0) {
			ClientEntity ma = new ClientEntity();
			ma.setClientId(ctx.getMediaAgent());
			req.setMa(ma);
		}

		BrowseTimeRange range = new BrowseTimeRange();
		range.setFromTime(input.getFromTime());
		range.setToTime(input.getToTime());
		req.setTimeRange(range);

		Query query = new Query();
		query.setQueryId("0");
		query.setType(QueryType.DATA);
		// Copied, so changes to the request's where clause do not reach the input's criteria list.
		query.setWhereClause(new ArrayList(input.getCriteriaList()));
		if (input.getPageSize() > 0) {
			BrowsePaging paging = new BrowsePaging();
			// Paging starts at node 0; loadChildren moves to other pages through the skip count.
			paging.setFirstNode(0);
			paging.setPageSize(input.getPageSize());
			query.getDataParam().setPaging(paging);
		}
		req.getQueries().add(query);

		BrowsePath path = new BrowsePath();
		// The same path that getSourcePath gives, so every request of one search names the same
		// source.
		path.setPath(SearchPathFormatter.getInstance(ctx).format(input));
		req.getPaths().add(path);
		return req;
	}

	protected void handleItem2(BrowseItem browseItem) {
		// Each item records the search path that found it as its query.
		final ResultItem item = new ResultItem(browseItem, input.getContext(), getSourcePath());
		results.add(item);
		if (resultTable != null) {
			// The item is kept in results at once; the table gets it later through the event
			// queue, in arrival order.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					resultTable.addItem(item);
				}
			});
		}
	}

	public void displayMsg(final String text) {
		super.displayMsg(text);
		if (resultTable != null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					resultTable.setMessage(text);
				}
			});
		}
	}
}
