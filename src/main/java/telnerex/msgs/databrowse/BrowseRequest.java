/*
 * Gathers the parts of one browse request: paths and filter paths, options, session, client and
 * entity references, mode, queries, time range and the operation to run. Child objects are created
 * lazily, because each no-argument getter delegates to its create-true overload, which builds an
 * empty child the first time. Merely reading such a getter therefore adds that child, so pass
 * false to check presence without changing the request. Lists start empty and are returned live,
 * so callers fill them in place.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class BrowseRequest of the databrowse subsystem.
 */
@Id(3)
@TagId(18)
public class BrowseRequest {
	/**
	 * getPaths returns this list by reference, and setPaths replaces it outright; passing null
	 * there makes getPaths return null afterwards.
	 */
	private List<BrowsePath> paths = new ArrayList<BrowsePath>();
	private BrowseOptions options;
	private List<BrowsePath> filterPaths = new ArrayList<BrowsePath>();
	private BrowseSession session;
	private BrowseAdvancedOptions advOptions;
	private GenericEntity entity;
	private ClientEntity ma;
	private BrowseMode mode;
	/**
	 * Has no setter, so queries can only be added through the list that getQueries returns.
	 */
	private List<Query> queries = new ArrayList<Query>();
	private BrowseTimeRange timeRange;
	private ProcessingInstructionInfo processingInstructionInfo;
	/**
	 * Neither lazily created nor defaulted: getOpType returns null until setOpType is called.
	 */
	private BrowseOperation opType;

	public List<BrowsePath> getPaths() {
		return paths;
	}

	public void setPaths(List<BrowsePath> paths) {
		this.paths = paths;
	}

	/**
	 * Delegates with create true, so calling it on a request without options stores a new empty
	 * BrowseOptions in that request.
	 */
	public BrowseOptions getOptions() {
		return getOptions(true);
	}

	public BrowseOptions getOptions(boolean create) {
		if (create && options == null) {
			options = new BrowseOptions();
		}
		return options;
	}

	public void setOptions(BrowseOptions options) {
		this.options = options;
	}

	public List<BrowsePath> getFilterPaths() {
		return filterPaths;
	}

	public void setFilterPaths(List<BrowsePath> filterPaths) {
		this.filterPaths = filterPaths;
	}

	public BrowseSession getSession() {
		return getSession(true);
	}

	public BrowseSession getSession(boolean create) {
		if (create && session == null) {
			session = new BrowseSession();
		}
		return session;
	}

	public void setSession(BrowseSession session) {
		this.session = session;
	}

	public BrowseAdvancedOptions getAdvOptions() {
		return getAdvOptions(true);
	}

	public BrowseAdvancedOptions getAdvOptions(boolean create) {
		if (create && advOptions == null) {
			advOptions = new BrowseAdvancedOptions();
		}
		return advOptions;
	}

	public void setAdvOptions(BrowseAdvancedOptions advOptions) {
		this.advOptions = advOptions;
	}

	public GenericEntity getEntity() {
		return getEntity(true);
	}

	public GenericEntity getEntity(boolean create) {
		if (create && entity == null) {
			entity = new GenericEntity();
		}
		return entity;
	}

	public void setEntity(GenericEntity entity) {
		this.entity = entity;
	}

	public ClientEntity getMa() {
		return getMa(true);
	}

	public ClientEntity getMa(boolean create) {
		if (create && ma == null) {
			ma = new ClientEntity();
		}
		return ma;
	}

	public void setMa(ClientEntity ma) {
		this.ma = ma;
	}

	/**
	 * On a fresh request this stores a new BrowseMode, whose own getMode() then reads 0 because
	 * its value is unset.
	 */
	public BrowseMode getMode() {
		return getMode(true);
	}

	public BrowseMode getMode(boolean create) {
		if (create && mode == null) {
			mode = new BrowseMode();
		}
		return mode;
	}

	public void setMode(BrowseMode mode) {
		this.mode = mode;
	}

	public List<Query> getQueries() {
		return queries;
	}

	/**
	 * On a fresh request this stores a BrowseTimeRange whose from and to times both read 0.
	 */
	public BrowseTimeRange getTimeRange() {
		return getTimeRange(true);
	}

	public BrowseTimeRange getTimeRange(boolean create) {
		if (create && timeRange == null) {
			timeRange = new BrowseTimeRange();
		}
		return timeRange;
	}

	public void setTimeRange(BrowseTimeRange timeRange) {
		this.timeRange = timeRange;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (create && processingInstructionInfo == null) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}

	public BrowseOperation getOpType() {
		return opType;
	}

	public void setOpType(BrowseOperation opType) {
		this.opType = opType;
	}
}
