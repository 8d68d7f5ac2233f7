/*
 * Carries the parameters of one restore request, mostly as public fields that callers read and
 * write directly. An instance is built in one of four ways: from a context alone, from the client,
 * application type, instance and backup set ids, from a browse request header, or from another
 * instance. The context is held privately and is exposed only through its getter. The
 * restore-to-disk and admin-job flags are private, have accessors, and default to false.
 */
package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;

import java.util.Vector;

public final class RestoreOptionsItem implements CommCellAware {
	private IContext context;

	public IContext getContext() {
		return context;
	}

	public int srcClientId;

	public int appTypeId;

	public int instanceId;

	public int backupSetId;

	public long option;

	public int refTime;

	public int fromTime;

	public int copyPrecedence = 0;

	public boolean useExactIndex;

	public int mediaAgentId;

	public int drivePoolId;

	public IdIdItem timeRangeItem;

	public String sWords;

	public String sPhrases;

	public String sExceptions;

	public int library;

	public long restoreOptions = 0;

	public long searchOptions = 0;

	/**
	 * Package-private and starts as an empty Vector. The getter returns this live Vector, and the
	 * setter replaces the reference with the one passed in, so callers share the Vector rather
	 * than holding a copy.
	 */
	Vector searchPaths = new Vector();

	public boolean multiApptypeRestore;
	public boolean appleResourceRecover;
	public boolean appleEncoding;
	public boolean enforceLabelCheckingOnTrustedSolaris;

	public RestoreTaskExtendedOptions extendedOptions = new RestoreTaskExtendedOptions();

	public int subClientId;

	public void setSubClientId(int subClientId) {
		this.subClientId = subClientId;
	}

	private boolean isRestoreToDisk;

	public RestoreOptionsItem(IContext context) {
		this.context = context;
		isRestoreToDisk = false;
	}

	/**
	 * Copy constructor
	 */
	public RestoreOptionsItem(RestoreOptionsItem restoreOptions) {
		// Copies the context reference and the scalar ids, times, media settings and flags
		// assigned below. Every other field keeps its initializer value instead of the source's
		// value; this covers timeRangeItem, the search strings, searchPaths, extendedOptions,
		// subClientId and the private flags.
		this.context = restoreOptions.getContext();
		this.srcClientId = restoreOptions.srcClientId;
		this.appTypeId = restoreOptions.appTypeId;
		this.instanceId = restoreOptions.instanceId;
		this.backupSetId = restoreOptions.backupSetId;
		this.option = restoreOptions.option;
		this.refTime = restoreOptions.refTime;
		this.fromTime = restoreOptions.fromTime;
		this.copyPrecedence = restoreOptions.copyPrecedence;
		this.mediaAgentId = restoreOptions.mediaAgentId;
		this.library = restoreOptions.library;
		this.drivePoolId = restoreOptions.drivePoolId;
		this.useExactIndex = restoreOptions.useExactIndex;
		this.appleEncoding = restoreOptions.appleEncoding;
		this.restoreOptions = restoreOptions.restoreOptions;
		this.searchOptions = restoreOptions.searchOptions;
		this.appleResourceRecover = restoreOptions.appleResourceRecover;
	}

	public RestoreOptionsItem(IContext context, int srcClientId, int appTypeId,
			int instanceId, int backupSetId) {
		this.context = context;
		this.srcClientId = srcClientId;
		this.appTypeId = appTypeId;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
	}

	public RestoreOptionsItem(IContext context, BrowseRequestHeaderItem item) {
		this.context = context;

		// Ids, option and times come from the header's fields, while media agent, drive pool and
		// library come from its getters. copyPrecedence stays 0 and useExactIndex stays false.
		this.srcClientId = item.sourceClientId;
		this.appTypeId = item.appTypeId;
		this.instanceId = item.instanceId;
		this.backupSetId = item.backupSetId;
		this.option = item.option;
		this.refTime = item.refTime;
		this.fromTime = item.fromTime;
		this.mediaAgentId = item.getMediaAgentId();
		this.drivePoolId = item.getDrivePoolId();
		this.library = item.getLibrary();
	}

	public String toString() {
		// Builds semicolon-separated name=value pairs for a subset of the fields; the search
		// strings, search paths and restore and search option masks are left out.
		return "srcClientId=" + srcClientId + ";appTypeId=" + appTypeId
				+ ";instanceId=" + instanceId + ";backupSetId=" + backupSetId
				+ ";option=" + option + ";refTime=" + refTime + ";fromTime="
				+ fromTime + ";mediaAgentId=" + mediaAgentId + ";drivePoolId="
				+ drivePoolId + ";useExactIndex=" + useExactIndex
				+ ";appleEncoding=" + appleEncoding + ";copyPrecedence="
				+ copyPrecedence + "subClientId=" + subClientId;
	}

	public Vector getSearchPaths() {
		return searchPaths;
	}

	public void setSearchPaths(Vector searchPaths) {
		this.searchPaths = searchPaths;
	}

	public boolean isRestoreToDisk() {
		return isRestoreToDisk;
	}

	public void setRestoreToDisk(boolean isRestoreToDisk) {
		this.isRestoreToDisk = isRestoreToDisk;
	}

	private boolean isAdminJob = false;

	public boolean isAdminJob() {
		return isAdminJob;
	}

	public void setAdminJob(boolean isAdminJob) {
		this.isAdminJob = isAdminJob;
	}

}
