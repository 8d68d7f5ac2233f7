package telnerex.commserve;

import telnerex.msgs.databrowse.AggrType;
import telnerex.msgs.databrowse.AggregateResult;
import telnerex.msgs.databrowse.BrowseData;
import telnerex.msgs.databrowse.BrowsePaging;
import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.BrowseResponse;
import telnerex.msgs.databrowse.BrowseResponseType;
import telnerex.msgs.databrowse.BrowseResult;
import telnerex.msgs.databrowse.Criteria;
import telnerex.msgs.databrowse.DataOperator;
import telnerex.msgs.databrowse.FilteredBrowseCriteriaValue;
import telnerex.msgs.databrowse.FilteredBrowseField;
import telnerex.msgs.databrowse.LogicalOperator;
import telnerex.msgs.databrowse.Query;
import telnerex.msgs.databrowse.QueryType;
import telnerex.msgs.databrowse.SortParam;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * CommServe stand-in (not the real CommServe): the browse jobs beside a plain browse - a find
 * (a path with wildcards, "**" for any number of folders, and the name and size criteria of the
 * where clause), the pages of a browse, the counts and sums of its aggregate queries, the
 * largest files of its top-ten query, and the copy precedence of the subclient's storage policy.
 */
class BrowseJobs {

	/** The section of an erase of backed-up data (MsgSelectiveDeletion). */
	static final int ERASE_SECTION = 1060;

	/** The item of the DR backup set's ids (MsgDrAppIdHandler). */
	static final int DR_APP_ID_ITEM = 15934;

	private final CommCellData commCell;

	BrowseJobs(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The answer to a request of the browse jobs (or the event viewer's), or null for another request. */
	Object serve(Object request) {
		if (request instanceof telnerex.msgs.App.GetStoragePolicyCopyPrecedenceDetailsReq)
			return copyPrecedence((telnerex.msgs.App.GetStoragePolicyCopyPrecedenceDetailsReq) request);
		return new Events(commCell).serve(request);
	}

	/** Whether the browse path is a find's pattern (it holds a wildcard). */
	static boolean isFind(String path) {
		return path.contains("*") || path.contains("?");
	}

	/** Whether the file's path matches the find pattern, level by level ("**" any number of levels). */
	static boolean found(List<String> pattern, List<String> path) {
		if (pattern.isEmpty())
			return path.isEmpty();
		if (pattern.get(0).equals("**"))
			return found(pattern.subList(1, pattern.size()), path) || !path.isEmpty() && found(pattern, path.subList(1, path.size()));
		return !path.isEmpty() && glob(pattern.get(0)).matcher(path.get(0)).matches() && found(pattern.subList(1, pattern.size()), path.subList(1, path.size()));
	}

	/** The pattern of a name with the wildcards * and ?, case ignored. */
	static Pattern glob(String name) {
		StringBuilder regex = new StringBuilder();
		for (char c : name.toCharArray())
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
	}

	/**
	 * Whether the file meets the where clause: each criterion (a name or extension among its
	 * values, a size above or below its value) joined to the ones before by its connector (AND
	 * unless OR).
	 */
	static boolean where(List<Criteria> clause, FileData file) {
		Boolean met = null;
		for (Criteria criteria : clause) {
			FilteredBrowseCriteriaValue value = criteria.getCriteria(false);
			if (value == null || value.getValues().isEmpty())
				continue;
			boolean one = meets(value, file);
			met = met == null ? one : criteria.getConnector() == LogicalOperator.OR ? met || one : met && one;
		}
		return met == null || met;
	}

	private static boolean meets(FilteredBrowseCriteriaValue value, FileData file) {
		List<String> parts = BackupAndRestore.parts(file.getPath());
		String name = parts.isEmpty() ? "" : parts.get(parts.size() - 1);
		FilteredBrowseField field = value.getField() == null ? FilteredBrowseField.FileName : value.getField();
		for (String wanted : value.getValues()) {
			switch (field) {
			case FileName:
				if (glob(wanted.trim()).matcher(name).matches())
					return true;
				break;
			case FileExtension:
				if (name.toLowerCase().endsWith("." + wanted.trim().replaceFirst("^[*.]+", "").toLowerCase()))
					return true;
				break;
			case FileSize:
			case FolderSize:
				long size = Long.parseLong(wanted.trim());
				if (value.getDataOperator() == DataOperator.LT ? file.getSize() < size : file.getSize() > size)
					return true;
				break;
			default:
				return true;
			}
		}
		return false;
	}

	/**
	 * The answers to the browse's queries, then its end: a data query gets the page of the rows
	 * its paging asks for (from skipNode, pageSize rows, in the order of its sort), an aggregate query the count of the rows
	 * or the sum of their sizes, a top-bottom query the largest (or smallest) of the files below.
	 */
	static List<Object> responses(BrowseRequest request, List<BrowseData> rows, List<BrowseData> files) {
		List<Object> responses = new ArrayList<Object>();
		String queryId = "0";
		for (Query query : request.getQueries()) {
			queryId = query.getQueryId();
			BrowseResponse response = response(BrowseResponseType.Data, queryId);
			if (query.getType() == QueryType.DATA) {
				BrowsePaging paging = query.getDataParam(false) == null ? null : query.getDataParam().getPaging(false);
				int first = paging == null ? 0 : Math.min(rows.size(), Math.max(0, paging.getSkipNode()));
				int last = paging == null || paging.getPageSize() <= 0 ? rows.size() : Math.min(rows.size(), first + paging.getPageSize());
				response.getBrowseResult().getDataResultSet().addAll(sorted(rows, query.getDataParam().getSortParam(false)).subList(first, last));
			} else if (query.getType() == QueryType.AGGREGATE) {
				AggregateResult result = new AggregateResult();
				result.setResult(query.getAggrParam().getAggrType() == AggrType.COUNT ? rows.size()
						: rows.stream().mapToLong(BrowseData::getSize).sum());
				response.getBrowseResult().getAggrResultSet().add(result);
			} else if (query.getType() == QueryType.TOPBOTTOM) {
				List<BrowseData> sorted = new ArrayList<BrowseData>(files);
				Comparator<BrowseData> bySize = Comparator.comparingLong(BrowseData::getSize);
				sorted.sort(query.getTopBottomParam().getAscending() ? bySize : bySize.reversed());
				response.getBrowseResult().getDataResultSet().addAll(sorted.subList(0, Math.min(sorted.size(), query.getTopBottomParam().getCount())));
			}
			responses.add(response);
		}
		responses.add(response(BrowseResponseType.End, queryId));
		return responses;
	}

	/** The rows in the order of the query's sort: by each of its fields in turn (the deleted flag, the size, else the name). */
	static List<BrowseData> sorted(List<BrowseData> rows, SortParam sort) {
		List<BrowseData> sorted = new ArrayList<BrowseData>(rows);
		if (sort == null || sort.getSortBy().isEmpty())
			return sorted;
		Comparator<BrowseData> order = null;
		for (FilteredBrowseField field : sort.getSortBy()) {
			Comparator<BrowseData> by = field == FilteredBrowseField.Flags ? Comparator.comparing(row -> row.getFlags().getDeleted())
					: field == FilteredBrowseField.FileSize || field == FilteredBrowseField.FolderSize ? Comparator.comparingLong(BrowseData::getSize)
					: Comparator.comparing(BrowseData::getName, String.CASE_INSENSITIVE_ORDER);
			order = order == null ? by : order.thenComparing(by);
		}
		sorted.sort(sort.getAscending() ? order : order.reversed());
		return sorted;
	}

	static BrowseResponse response(BrowseResponseType type, String queryId) {
		BrowseResponse response = new BrowseResponse();
		response.setRespType(type);
		response.setBrowseResult(new BrowseResult());
		response.getBrowseResult().setQueryId(queryId);
		return response;
	}

	/**
	 * The copies of the storage policy the subclient's data goes to (for a backup set, that of a
	 * subclient of it), by precedence (the primary copy first, then the others in the order of the
	 * data), or the error when the data names no policy for the subclient.
	 */
	Object copyPrecedence(telnerex.msgs.App.GetStoragePolicyCopyPrecedenceDetailsReq request) {
		telnerex.msgs.App.GetStoragePolicyCopyPrecedenceResp response = new telnerex.msgs.App.GetStoragePolicyCopyPrecedenceResp();
		response.setError(new telnerex.msgs.App.GenericResp());
		int subclientId = request.getSubClient().getSubclientId();
		EntityData policy = null;
		for (EntityData association : commCell.getSubclientStoragePolicies())
			if (subclientId > 0 ? association.getId() == subclientId : association.getType() == request.getSubClient().getBackupsetId())
				policy = entity(commCell.getStoragePolicies(), association.getOwner());
		if (policy == null) {
			response.getError().setErrorCode(1);
			response.getError().setErrorMessage("No storage policy is associated with subclient " + subclientId + ".");
			return response;
		}
		List<EntityData> copies = new ArrayList<EntityData>();
		for (EntityData copy : commCell.getCopies())
			if (copy.getOwner() == policy.getId())
				copies.add(copy);
		copies.sort(Comparator.comparing(copy -> (copy.getFlags() & 1) == 0));
		for (EntityData copy : copies) {
			telnerex.msgs.App.StoragePolicyCopyPrecedence precedence = new telnerex.msgs.App.StoragePolicyCopyPrecedence();
			precedence.setPrecedence(copies.indexOf(copy) + 1);
			precedence.getArchiveGroupCopy().setStoragePolicyName(policy.getName());
			precedence.getArchiveGroupCopy().setCopyName(copy.getName());
			response.getCopyInfo().add(precedence);
		}
		return response;
	}

	/**
	 * The ids of the CommCell's DR backup set (item 15934: client, app type, instance, backup set,
	 * subclient), or the refusal when the data holds none.
	 */
	int drAppId(telnerex.net.UTFOuputStream out) throws java.io.IOException {
		telnerex.msgs.CvEntities.GenericEntity dr = commCell.getDrBackupSet();
		if (dr == null)
			return BackupAndRestore.refuse(out, "The CommCell has no disaster recovery backup set.");
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream item = new java.io.DataOutputStream(bytes);
		for (int id : new int[] { dr.getClientId(), dr.getApplicationId(), dr.getInstanceId(), dr.getBackupsetId(), dr.getSubclientId() })
			item.writeInt(id);
		out.writeBinaryNameItem(DR_APP_ID_ITEM, bytes.toByteArray());
		return telnerex.net.GUIServer.OPERATION_REQUEST;
	}

	/**
	 * An erase of backed-up data: the files of the client's agent (of the app type) at or below
	 * the paths leave the backups, so no browse lists them; the error when they hold none.
	 */
	String erase(int clientId, int appType, List<String> paths) {
		List<FileData> erased = new ArrayList<FileData>();
		for (FileData file : commCell.getFiles()) {
			telnerex.msgs.App.SubClientInfo subclient = commCell.getSubclients().stream()
					.filter(each -> each.getSubClientEntity().getSubclientId() == file.getSubclientId()).findFirst().orElse(null);
			List<String> parts = BackupAndRestore.parts(file.getPath());
			if (subclient != null && subclient.getSubClientEntity().getClientId() == clientId
					&& subclient.getSubClientEntity().getApplicationId() == appType && paths.stream().map(BackupAndRestore::parts)
							.anyMatch(path -> parts.size() >= path.size() && parts.subList(0, path.size()).equals(path)))
				erased.add(file);
		}
		if (erased.isEmpty())
			return "The backups hold none of the paths to erase: " + paths;
		commCell.getFiles().removeAll(erased);
		return null;
	}

	static EntityData entity(List<EntityData> entities, int id) {
		for (EntityData entity : entities)
			if (entity.getId() == id)
				return entity;
		return null;
	}
}
