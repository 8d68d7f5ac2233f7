/*
 * Holds the settings of one restore job, both for display and for starting it. Values arrive
 * through the constructors (full settings, a CvEntity source, or the short schedule-list form) and
 * through the setters. getTaskDetails turns the main values into a TaskDetailsPanel, which
 * getJobDetails renders as text and getDisplayComponent as a panel. submit copies the settings
 * into a BrowseRequestHeaderItem and a RestoreBrowseRequest, sends it, and blocks the calling
 * thread until the reply callback hands back a job id through a shared one-element array.
 */
package telnerex.wizard;

import telnerex.components.RenameFileObject;
import telnerex.cte.util.Logger;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.sharepointV2.remotebrowse.RemoteBrowseRestoreDestinationData;
import telnerex.msgs.EVGui.VMRestoreDest;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.oldschedule.ida.common.restore.net.TimeBasedIndexFreeRestoreOption;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;

import java.util.Vector;

import javax.swing.JPanel;

/**
 * A scheduled restore: source and destination, the restore options the restore panels set, and the
 * paths to restore. The schedule dialog sends it with its schedule (the server writes it with
 * dumpRestoreTask/dumpRestorePaths); the schedule view parser fills it from the server's reply.
 */
public class RestoreTaskItem extends TaskItem implements RestoreTaskInterface {

	/** Restore option bits (the job options of the restore request). */
	public long options;
	/** Preserve / strip level of the source path. */
	public int levelOfSOP;
	/**
	 * Starts empty rather than null so getTaskDetails and submit can pass it on directly, although
	 * setDstPath may still store null.
	 */
	public String dstPath = "";
	/**
	 * Set by the full constructor from the application's id, or 0 when that application is null.
	 */
	public int appTypeId;
	/**
	 * No constructor sets it, so it stays 0 until assigned; submit copies it into the request
	 * header.
	 */
	public int destClientAppId;
	public String m_targetMailBox;
	/** From / to job (or time) of a restore by jobs, as the server sends them. */
	public String sFromTime = "";
	/**
	 * Both start empty; only the schedule-list constructor assigns them.
	 */
	public String sToTime = "";

	/**
	 * The IdNameItem fields start as empty items, so a task made with the no-argument constructor
	 * can be displayed and submitted; submit reads the ids of the source, destination,
	 * application, instance and backup set directly, so those must not be null then.
	 */
	private IdNameItem srcClient = new IdNameItem();
	private IdNameItem dstClient = new IdNameItem();
	private IdNameItem backupSet = new IdNameItem();
	private IdNameItem application = new IdNameItem();
	private IdNameItem instance = new IdNameItem();
	private IdNameItem domain = new IdNameItem();
	private int refTime;
	private int fromTime;
	/**
	 * Elements may be Strings or IdNameItems; paths() turns both into text when the request is
	 * built.
	 */
	private Vector srcPaths = new Vector();
	private Vector filterPaths = new Vector();
	private String nTUserId;
	private String nTUserPassword;
	private int copyId;
	private int drivePool;
	private int library;
	private int mediaAgentId;
	private IdNameItem preItem;
	private IdNameItem postItem;
	private IdNameItem prePostUser;
	private String prePostPassword;
	private String encryptionPass;
	private boolean deviceNodeFlag;
	private int erNasOptions;
	private String exceptionCriteria;
	private String phraseCriteria;
	private String wordCriteria;
	private IdIdItem timeRangeItem;
	private TimeBasedIndexFreeRestoreOption indexFreeRestoreOptions;
	private IdNameItem mapFile;
	private String mediaPrdictLoaction;
	private Vector realSrcPaths;
	private RemoteBrowse remoteBrowse;
	private RemoteBrowseRestoreDestinationData remoteBrowseRestoreDestinationData;
	private RenameFileObject renameFileObject;
	private long restoreOptions;
	private long searchOptions;
	private Vector searchPaths;
	private Vector srcPathsFromFind;
	private String restoreSqlDBtoLocation;
	private int restoreStreamCount;
	private String summaryDescription;
	private String superSearchCriteria;
	private int superSearchPathsId;
	private String targetCommserveFile;
	private boolean useExactIndex;
	private VMRestoreDest virtualServerOptions;

	public RestoreTaskItem() {
	}

	/**
	 * A restore task as the schedule list reports it: job, clients, task, owner and the from/to
	 * values of the restore range.
	 */
	public RestoreTaskItem(long jobId, int dstClientId, int taskId, long srcClientId, int userId, String fromJob, String toJob) {
		// The schedule list gives only ids, so both clients get empty names; the long source id is
		// narrowed to int, keeping only its low 32 bits.
		setJobId(jobId);
		setTaskId(taskId);
		setUserId(userId);
		srcClient = new IdNameItem((int) srcClientId, "");
		dstClient = new IdNameItem(dstClientId, "");
		sFromTime = fromJob;
		sToTime = toJob;
	}

	public RestoreTaskItem(long options, IdNameItem srcClient, IdNameItem backupSet, IdNameItem dstClient, int refTime, int fromTime,
			IdNameItem application, IdNameItem instance, int level, String dstPath, Vector srcPaths, Vector filterPaths,
			String ntUserId, String ntUserPassword) {
		// Same as the full constructor with copyId 0.
		this(options, srcClient, backupSet, dstClient, refTime, fromTime, application, instance, level, dstPath, srcPaths, filterPaths,
				ntUserId, ntUserPassword, 0);
	}

	public RestoreTaskItem(long options, IdNameItem srcClient, IdNameItem backupSet, IdNameItem dstClient, int refTime, int fromTime,
			IdNameItem application, IdNameItem instance, int level, String dstPath, Vector srcPaths, Vector filterPaths,
			String ntUserId, String ntUserPassword, int copyId) {
		this.options = options;
		this.srcClient = srcClient;
		this.backupSet = backupSet;
		this.dstClient = dstClient;
		this.refTime = refTime;
		this.fromTime = fromTime;
		this.application = application;
		this.instance = instance;
		this.levelOfSOP = level;
		this.dstPath = dstPath;
		// Null path lists become empty vectors so getTaskDetails and paths() can iterate them
		// without checks.
		this.srcPaths = srcPaths == null ? new Vector() : srcPaths;
		this.filterPaths = filterPaths == null ? new Vector() : filterPaths;
		this.nTUserId = ntUserId;
		this.nTUserPassword = ntUserPassword;
		this.copyId = copyId;
		// The agent type id is taken from the application item: an application with id 22 gives
		// appTypeId 22, and a null application gives 0.
		this.appTypeId = application == null ? 0 : application.getId();
	}

	/** The source given as an entity (client, agent, instance, backup set). */
	public RestoreTaskItem(long options, CvEntity source, IdNameItem dstClient, int refTime, int fromTime, int level, String dstPath,
			Vector srcPaths, Vector filterPaths, String ntUserId, String ntUserPassword, int copyId) {
		// Splits the entity into client, backup set, agent and instance items in the order the
		// full constructor takes them; source must not be null.
		this(options, source.getClientIdNameItem(), source.getBackupSetIdNameItem(), dstClient, refTime, fromTime,
				source.getAppTypeIdNameItem(), source.getInstanceIdNameItem(), level, dstPath, srcPaths, filterPaths, ntUserId,
				ntUserPassword, copyId);
	}

	public long getOptions() {
		return options;
	}

	public void setOptions(long options) {
		this.options = options;
	}

	public void setDstPath(String dstPath) {
		this.dstPath = dstPath;
	}

	public String getDstPath() {
		return dstPath;
	}

	/** A source path reported by the server (the item's name is the path). */
	public void addToSrcPaths(IdNameItem srcPath) {
		// Only the name is kept, so entries added this way are Strings.
		srcPaths.addElement(srcPath.getName());
	}

	public String getInstanceStr() {
		// A null instance reads as an empty string, both in the details panel and for
		// RestoreTaskInterface readers.
		return instance == null ? "" : instance.getName();
	}

	public String getBackupSetStr() {
		return backupSet == null ? "" : backupSet.getName();
	}

	protected TaskDetailsPanel getTaskDetails() {
		// Rows keep the order of these calls: the fixed properties first, then one Source_Path row
		// per source path; a null name becomes an empty value inside TaskDetailsPanel.
		TaskDetailsPanel details = new TaskDetailsPanel();
		details.add(WizardStringBank.Job_Type.getI18n(), getTaskTypeName());
		details.add(WizardStringBank.Source_Client.getI18n(), srcClient == null ? "" : srcClient.getName());
		details.add(WizardStringBank.Agent.getI18n(), application == null ? "" : application.getName());
		details.add(WizardStringBank.Instance.getI18n(), getInstanceStr());
		details.add(WizardStringBank.Backup_Set.getI18n(), getBackupSetStr());
		details.add(WizardStringBank.Destination_Client.getI18n(), dstClient == null ? "" : dstClient.getName());
		details.add(WizardStringBank.Destination_Path.getI18n(), dstPath);
		// Each path is passed as an Object and rendered with its toString by TaskDetailsPanel.add.
		for (Object path : srcPaths) {
			details.add(WizardStringBank.Source_Path.getI18n(), path);
		}
		return details;
	}

	public String getJobDetails() {
		// A new panel is built on each call, so the text always reflects the current field values.
		return getTaskDetails().toText();
	}

	public JPanel getDisplayComponent() {
		return getTaskDetails().toPanel();
	}

	/**
	 * Starts the restore now: the restore-or-browse request (RestoreBrowseRequest) of its source,
	 * destination, options and paths. Waits for the server's answer; true when it started a job.
	 */
	public boolean submit() {
		BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();
		// The header always names CommCellRuntimeContext.DEFAULT_DOMAIN_ID as its commcell.
		header.commCellId = CommCellRuntimeContext.DEFAULT_DOMAIN_ID;
		header.option = options;
		// These id reads need srcClient, dstClient, application, instance and backupSet to be
		// non-null.
		header.sourceClientId = srcClient.getId();
		header.destClientId = dstClient.getId();
		header.destClientAppId = destClientAppId;
		header.destPath = dstPath;
		header.appTypeId = application.getId();
		header.instanceId = instance.getId();
		header.backupSetId = backupSet.getId();
		header.refTime = refTime;
		header.fromTime = fromTime;
		header.preserveOrStripLevel = levelOfSOP;
		header.m_mapFile = mapFile;
		header.setPreItem(preItem);
		header.setPostItem(postItem);
		header.setPrePostUser(prePostUser);
		header.setPrePostPassword(prePostPassword);
		header.setMediaAgentId(mediaAgentId);
		header.setDrivePoolId(drivePool);
		header.setLibrary(library);
		header.setDeviceNodeFlag(deviceNodeFlag);
		// The description, priority and suspended-start values come from methods this class
		// inherits.
		header.setDescription(getDescription());
		RestoreBrowseRequest request = new RestoreBrowseRequest(getContext(), header);
		// Both path lists are converted to plain strings by paths(), so they must not be null
		// here.
		request.setSrcPath(paths(srcPaths));
		request.setFilterPaths(paths(filterPaths));
		request.setNTUserId(nTUserId);
		request.setNTUserPassword(nTUserPassword);
		request.setCopyId(copyId);
		request.setNasOptions(erNasOptions);
		request.setUseDefaultPriority(useDefaultPriority());
		request.setNewPriority(getNewPriority());
		request.setStartJobInSuspendedState(startJobInSuspendedState());
		// the job id of the answer (JOB_ID_RETURN); 0 for any other answer but progress
		final long[] jobId = { -1 };
		// The callback may run on another thread; it is the only thing that ends the wait below.
		request.send((observable, arg) -> {
			GUIMessageIterator reply = (GUIMessageIterator) arg;
			// Progress replies are skipped, so they neither set the id nor wake the caller.
			if (reply.getSubType() == GUIMessageConstants.PERCENT_DONE_RETURN)
				return;
			long id = 0;
			try {
				// Reads items until the reply is exhausted and keeps the last JOB_ID_ITEM seen; a
				// reply of any other subtype leaves id at 0.
				while (reply.getSubType() == GUIMessageConstants.JOB_ID_RETURN && reply.next()) {
					if (reply.getItemType() == GUIMessageConstants.JOB_ID_ITEM)
						id = reply.readLong();
				}
			} catch (IOException e) {
				// A read failure is only logged; id keeps what was read so far and the wait still
				// ends.
				Logger.instance().println(e);
			}
			synchronized (jobId) {
				// Only the first settling reply counts; once jobId[0] is zero or more, later
				// replies change nothing, and a negative id read from a reply leaves the wait
				// open.
				if (jobId[0] < 0) {
					jobId[0] = id;
					jobId.notifyAll();
				}
			}
		});
		synchronized (jobId) {
			// The loop guards against spurious wake-ups, and wait releases the lock so the
			// callback can enter; with no settling reply, this blocks until the thread is
			// interrupted.
			while (jobId[0] < 0) {
				try {
					jobId.wait();
				} catch (InterruptedException e) {
					// Restores the interrupt flag for the caller and reports the job as not
					// started.
					Thread.currentThread().interrupt();
					return false;
				}
			}
			// A JOB_ID_RETURN reply carrying job id 1234 gives true; a reply of another subtype
			// stores 0 and gives false.
			return jobId[0] > 0;
		}
	}

	/** The paths as texts (a path may be held as an id-name item). */
	private static Vector<String> paths(Vector paths) {
		// Order is kept; an IdNameItem gives its name, anything else goes through String.valueOf,
		// so a null element becomes the text "null".
		Vector<String> texts = new Vector<String>();
		for (Object path : paths)
			texts.add(path instanceof IdNameItem ? ((IdNameItem) path).getName() : String.valueOf(path));
		return texts;
	}

	public String toString() {
		// The task type name and the inherited name, joined by one space.
		return getTaskTypeName() + " " + getName();
	}

	public IdNameItem getSrcClient() {
		return srcClient;
	}

	/**
	 * Stored as given; a null here is shown as an empty value by getTaskDetails, but submit reads
	 * this item's id.
	 */
	public void setSrcClient(IdNameItem srcClient) {
		this.srcClient = srcClient;
	}

	public IdNameItem getDstClient() {
		return dstClient;
	}

	public void setDstClient(IdNameItem dstClient) {
		this.dstClient = dstClient;
	}

	public IdNameItem getBackupSet() {
		return backupSet;
	}

	public void setBackupSet(IdNameItem backupSet) {
		this.backupSet = backupSet;
	}

	public IdNameItem getApplication() {
		return application;
	}

	public void setApplication(IdNameItem application) {
		this.application = application;
	}

	public IdNameItem getInstance() {
		return instance;
	}

	public void setInstance(IdNameItem instance) {
		this.instance = instance;
	}

	public IdNameItem getDomain() {
		return domain;
	}

	public void setDomain(IdNameItem domain) {
		this.domain = domain;
	}

	public int getRefTime() {
		return refTime;
	}

	/**
	 * submit sends it as the header's refTime, alongside fromTime.
	 */
	public void setRefTime(int refTime) {
		this.refTime = refTime;
	}

	public int getFromTime() {
		return fromTime;
	}

	public void setFromTime(int fromTime) {
		this.fromTime = fromTime;
	}

	public Vector getSrcPaths() {
		return srcPaths;
	}

	/**
	 * Stored as given, and null is not turned into an empty vector as the constructor does;
	 * getTaskDetails and submit iterate it.
	 */
	public void setSrcPaths(Vector srcPaths) {
		this.srcPaths = srcPaths;
	}

	public Vector getFilterPaths() {
		return filterPaths;
	}

	/**
	 * Stored as given; submit converts it with paths(), which needs a non-null vector.
	 */
	public void setFilterPaths(Vector filterPaths) {
		this.filterPaths = filterPaths;
	}

	public String getNTUserId() {
		return nTUserId;
	}

	public void setNTUserId(String nTUserId) {
		this.nTUserId = nTUserId;
	}

	public String getNTUserPassword() {
		return nTUserPassword;
	}

	/**
	 * submit passes it to the request through setNTUserPassword.
	 */
	public void setNTUserPassword(String nTUserPassword) {
		this.nTUserPassword = nTUserPassword;
	}

	public int getCopyId() {
		return copyId;
	}

	/**
	 * 0 when the task was built through a constructor without a copy id; submit sends it with
	 * setCopyId.
	 */
	public void setCopyId(int copyId) {
		this.copyId = copyId;
	}

	public int getDrivePool() {
		return drivePool;
	}

	/**
	 * submit sends it as the header's drive pool id.
	 */
	public void setDrivePool(int drivePool) {
		this.drivePool = drivePool;
	}

	public int getLibrary() {
		return library;
	}

	public void setLibrary(int library) {
		this.library = library;
	}

	public int getMediaAgentId() {
		return mediaAgentId;
	}

	public void setMediaAgentId(int mediaAgentId) {
		this.mediaAgentId = mediaAgentId;
	}

	public IdNameItem getPreItem() {
		return preItem;
	}

	/**
	 * submit hands this item to the header through setPreItem, null included.
	 */
	public void setPreItem(IdNameItem preItem) {
		this.preItem = preItem;
	}

	public IdNameItem getPostItem() {
		return postItem;
	}

	public void setPostItem(IdNameItem postItem) {
		this.postItem = postItem;
	}

	public IdNameItem getPrePostUser() {
		return prePostUser;
	}

	public void setPrePostUser(IdNameItem prePostUser) {
		this.prePostUser = prePostUser;
	}

	public String getPrePostPassword() {
		return prePostPassword;
	}

	public void setPrePostPassword(String prePostPassword) {
		this.prePostPassword = prePostPassword;
	}

	public String getEncryptionPass() {
		return encryptionPass;
	}

	public void setEncryptionPass(String encryptionPass) {
		this.encryptionPass = encryptionPass;
	}

	public boolean getDeviceNodeFlag() {
		return deviceNodeFlag;
	}

	public void setDeviceNodeFlag(boolean deviceNodeFlag) {
		this.deviceNodeFlag = deviceNodeFlag;
	}

	public int getErNasOptions() {
		return erNasOptions;
	}

	/**
	 * submit passes it to the request as its NAS options.
	 */
	public void setErNasOptions(int erNasOptions) {
		this.erNasOptions = erNasOptions;
	}

	public String getExceptionCriteria() {
		return exceptionCriteria;
	}

	public void setExceptionCriteria(String exceptionCriteria) {
		this.exceptionCriteria = exceptionCriteria;
	}

	public String getPhraseCriteria() {
		return phraseCriteria;
	}

	public void setPhraseCriteria(String phraseCriteria) {
		this.phraseCriteria = phraseCriteria;
	}

	public String getWordCriteria() {
		return wordCriteria;
	}

	public void setWordCriteria(String wordCriteria) {
		this.wordCriteria = wordCriteria;
	}

	public IdIdItem getTimeRangeItem() {
		return timeRangeItem;
	}

	public void setTimeRangeItem(IdIdItem timeRangeItem) {
		this.timeRangeItem = timeRangeItem;
	}

	public TimeBasedIndexFreeRestoreOption getIndexFreeRestoreOptions() {
		return indexFreeRestoreOptions;
	}

	public void setIndexFreeRestoreOptions(TimeBasedIndexFreeRestoreOption indexFreeRestoreOptions) {
		this.indexFreeRestoreOptions = indexFreeRestoreOptions;
	}

	public IdNameItem getMapFile() {
		return mapFile;
	}

	/**
	 * submit copies this item into the header's m_mapFile as is, null included.
	 */
	public void setMapFile(IdNameItem mapFile) {
		this.mapFile = mapFile;
	}

	public String getMediaPrdictLoaction() {
		return mediaPrdictLoaction;
	}

	public void setMediaPrdictLoaction(String mediaPrdictLoaction) {
		this.mediaPrdictLoaction = mediaPrdictLoaction;
	}

	public Vector getRealSrcPaths() {
		return realSrcPaths;
	}

	public void setRealSrcPaths(Vector realSrcPaths) {
		this.realSrcPaths = realSrcPaths;
	}

	public RemoteBrowse getRemoteBrowse() {
		return remoteBrowse;
	}

	public void setRemoteBrowse(RemoteBrowse remoteBrowse) {
		this.remoteBrowse = remoteBrowse;
	}

	public RemoteBrowseRestoreDestinationData getRemoteBrowseRestoreDestinationData() {
		return remoteBrowseRestoreDestinationData;
	}

	public void setRemoteBrowseRestoreDestinationData(RemoteBrowseRestoreDestinationData remoteBrowseRestoreDestinationData) {
		this.remoteBrowseRestoreDestinationData = remoteBrowseRestoreDestinationData;
	}

	public RenameFileObject getRenameFileObject() {
		return renameFileObject;
	}

	public void setRenameFileObject(RenameFileObject renameFileObject) {
		this.renameFileObject = renameFileObject;
	}

	public long getRestoreOptions() {
		return restoreOptions;
	}

	public void setRestoreOptions(long restoreOptions) {
		this.restoreOptions = restoreOptions;
	}

	public long getSearchOptions() {
		return searchOptions;
	}

	public void setSearchOptions(long searchOptions) {
		this.searchOptions = searchOptions;
	}

	public Vector getSearchPaths() {
		return searchPaths;
	}

	public void setSearchPaths(Vector searchPaths) {
		this.searchPaths = searchPaths;
	}

	public Vector getSrcPathsFromFind() {
		return srcPathsFromFind;
	}

	public void setSrcPathsFromFind(Vector srcPathsFromFind) {
		this.srcPathsFromFind = srcPathsFromFind;
	}

	public String getRestoreSqlDBtoLocation() {
		return restoreSqlDBtoLocation;
	}

	public void setRestoreSqlDBtoLocation(String restoreSqlDBtoLocation) {
		this.restoreSqlDBtoLocation = restoreSqlDBtoLocation;
	}

	public int getRestoreStreamCount() {
		return restoreStreamCount;
	}

	public void setRestoreStreamCount(int restoreStreamCount) {
		this.restoreStreamCount = restoreStreamCount;
	}

	public String getSummaryDescription() {
		return summaryDescription;
	}

	public void setSummaryDescription(String summaryDescription) {
		this.summaryDescription = summaryDescription;
	}

	public String getSuperSearchCriteria() {
		return superSearchCriteria;
	}

	public void setSuperSearchCriteria(String superSearchCriteria) {
		this.superSearchCriteria = superSearchCriteria;
	}

	public int getSuperSearchPathsId() {
		return superSearchPathsId;
	}

	public void setSuperSearchPathsId(int superSearchPathsId) {
		this.superSearchPathsId = superSearchPathsId;
	}

	public String getTargetCommserveFile() {
		return targetCommserveFile;
	}

	public void setTargetCommserveFile(String targetCommserveFile) {
		this.targetCommserveFile = targetCommserveFile;
	}

	public boolean getUseExactIndex() {
		return useExactIndex;
	}

	public void setUseExactIndex(boolean useExactIndex) {
		this.useExactIndex = useExactIndex;
	}

	public VMRestoreDest getVirtualServerOptions() {
		return virtualServerOptions;
	}

	public void setVirtualServerOptions(VMRestoreDest virtualServerOptions) {
		this.virtualServerOptions = virtualServerOptions;
	}
}
