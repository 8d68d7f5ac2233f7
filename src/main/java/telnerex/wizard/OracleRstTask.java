/*
 * Holds the options of an Oracle restore on top of the generic restore task. Client, agent and
 * instance map onto the inherited source, application and instance fields, and the RMAN-related
 * options are plain fields with accessors. The instance's Oracle version is looked up lazily from
 * the CommCell tree and cached until the client, agent or instance changes. One submit form hands
 * the task to OracleRstMessage with the caller's observer; the other blocks until a
 * ResponseItemObserver has written the server's reply.
 */
package telnerex.wizard;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.ida.common.Utils;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oracle.OraVersion;
import telnerex.ida.oracle.tablebrowse.OracleTableRestoreOptionsData;
import telnerex.net.IdNameItem;
import telnerex.net.OracleRstMessage;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Map;
import java.util.Observer;
import java.util.Vector;

/**
 * An Oracle restore: the RMAN options the Oracle restore panels set (control file, spfile, archive
 * logs, recover, duplicate...). It is sent by OracleRstMessage, run now or with its schedule.
 */
public class OracleRstTask extends RestoreTaskItem {

	/** Block size of the sbt channels the RMAN script allocates. */
	private static final long DEFAULT_CHANNEL_BLOCK_SIZE = 262144;

	/**
	 * Public and without a setter; getResetDataBase reads it.
	 */
	public boolean resetDatabase;
	private ScheduleViewItem schedule;
	/**
	 * Cached Oracle version; null means it has not been found yet. setClient, setAppType and
	 * setInst reset it so the next getVersion reads the tree again.
	 */
	private OraVersion version;

	private RestoreAdditionalField restoreAdditionalField;
	private int clientBrowseAppTypeId;
	/**
	 * The three catalog connect strings are separate fields, stored and returned as given with no
	 * check.
	 */
	private String catalogConnect1;
	private String catalogConnect2;
	private String catalogConnect3;
	private boolean noCatalog;
	private boolean controlFile;
	private boolean controlFileAutobackup;
	private boolean controlFileReplicate;
	private boolean specifyControlFilePath;
	private String controlPath;
	private boolean specifyControlFileTime;
	/**
	 * This time, like sPFileTime, the log times, restoreTime and recoverTime, is a plain int; no
	 * unit or range is checked here.
	 */
	private int controlFileTime;
	private boolean sPFile;
	private boolean sPFileAutobackup;
	private boolean specifySPFilePath;
	private String sPFilePath;
	private boolean specifySPFileTime;
	private int sPFileTime;
	private boolean archiveLog;
	private int archiveLogBy;
	private boolean startLSN;
	/**
	 * LSN values, like the SCN, are kept as strings, so values too large for an int pass through
	 * unchanged.
	 */
	private String startLSNNum;
	private boolean endLSN;
	private String endLSNNum;
	private boolean startLog;
	private int startLogTime;
	private boolean endLog;
	private int endLogTime;
	/**
	 * The field and its accessors are spelled logTaget, and callers must use that spelling.
	 */
	private String logTaget;
	private int maxOpenFiles;
	private int incarnation;
	/**
	 * restoreData and recover start true and every other boolean starts false, so a fresh task
	 * restores and recovers unless a panel clears them.
	 */
	private boolean restoreData = true;
	private boolean patial;
	private boolean inPlaceRestore;
	private int restoreFrom;
	private int restoreTime;
	private String restoreTag;
	private boolean checkReadOnly;
	private boolean recover = true;
	private boolean recoverEnable;
	private int recoverFrom;
	private int recoverTime;
	private String sCN;
	private int restoreStream;
	private boolean noRedoLog;
	private boolean openDb;
	private int resetLogs;
	private boolean validate;
	private boolean runPostWhenFail;
	/**
	 * Starts as an empty Vector, but setRedirectItems stores whatever it is given, null included.
	 */
	private Vector redirectItems = new Vector();
	/**
	 * Null until set; unlike the Vectors it has no empty default, so readers must check for null.
	 */
	private Map<Integer, Integer> restoreInstanceStreams;
	/**
	 * Also null until setOracleTableRestoreOptionsData is called.
	 */
	private OracleTableRestoreOptionsData oracleTableRestoreOptionsData;
	/**
	 * Read through isListMedia; this class has no setter for it, so it keeps its default of false.
	 */
	private boolean listMedia;
	private boolean duplicate;
	private boolean duplicateNoFileNameCheck;
	private boolean duplicateStandby;
	private boolean duplicateStandbyDorecover;
	private boolean duplicateTo;
	private String duplicateToName;
	private String duplicateToPfile;
	private boolean duplicateToSkipReadOnly;
	private boolean duplicateToOpenRestricted;
	private boolean duplicateToSkipTablespace;
	/**
	 * The skip-tablespace, file and group lists start empty and have no setters, so callers fill
	 * them through the Vector the getter returns.
	 */
	private Vector duplicateToSkipTablespaces = new Vector();
	private boolean duplicateToLogFile;
	private boolean duplicateToLogFileFile;
	private boolean duplicateToLogFileGroup;
	private Vector duplicateToFiles = new Vector();
	private Vector duplicateToGroups = new Vector();
	private IdNameItem destinationInstance;
	/**
	 * Starts at DEFAULT_CHANNEL_BLOCK_SIZE, which is 262144 (256 × 1024). With no setter,
	 * getBlockSize returns that value.
	 */
	private long blockSize = DEFAULT_CHANNEL_BLOCK_SIZE;

	public OracleRstTask() {
	}

	/**
	 * These accessors are thin aliases for the inherited RestoreTaskItem fields, so getClient and
	 * getSrcClient read the same value.
	 */
	public IdNameItem getClient() {
		return getSrcClient();
	}

	public void setClient(IdNameItem client) {
		setSrcClient(client);
		// Without this reset, getVersion would keep returning the version found for the previous
		// client.
		version = null;
	}

	public IdNameItem getAppType() {
		return getApplication();
	}

	public void setAppType(IdNameItem appType) {
		setApplication(appType);
		// The agent id is one step of the tree path getInstanceNode follows, so changing it also
		// clears the cache.
		version = null;
	}

	public int getAppTypeID() {
		// Returns 0 when no application is set instead of dereferencing null.
		return getApplication() == null ? 0 : getApplication().getId();
	}

	public IdNameItem getInst() {
		return getInstance();
	}

	public void setInst(IdNameItem inst) {
		setInstance(inst);
		// The instance name selects the node under the agent, so changing it invalidates the
		// cached version too.
		version = null;
	}

	public IdNameItem getDestClient() {
		return getDstClient();
	}

	public void setDestClient(IdNameItem destClient) {
		// Unlike the source setters, this leaves the cached version alone, because the version
		// belongs to the source instance.
		setDstClient(destClient);
	}

	public int getMediaAgent() {
		return getMediaAgentId();
	}

	public void setMediaAgent(int mediaAgent) {
		setMediaAgentId(mediaAgent);
	}

	public Vector getSrcPath() {
		return getSrcPaths();
	}

	public void setSrcPath(Vector paths) {
		// A null list is replaced by an empty Vector, so after this call getSrcPath returns an
		// empty list rather than null.
		setSrcPaths(paths == null ? new Vector() : paths);
	}

	public Vector getFilterPath() {
		return getFilterPaths();
	}

	public boolean getResetDataBase() {
		return resetDatabase;
	}

	public ScheduleViewItem getSchedule() {
		return schedule;
	}

	public void setSchedule(ScheduleViewItem schedule) {
		this.schedule = schedule;
	}

	/** The task can be restored once it names the client, agent and instance to restore. */
	public boolean isRestorable() {
		// Requires a non-null client with a non-zero id, a non-null agent, and an instance with a
		// non-empty name. For example, an instance named "" fails, while the agent's id itself is
		// not checked.
		return getClient() != null && getClient().getId() != 0 && getAppType() != null && getInst() != null
				&& getInst().getName() != null && getInst().getName().length() > 0;
	}

	/** The Oracle version of the instance, read from the instance node of the CommCell tree. */
	public OraVersion getVersion() {
		// A null result is not cached, so when the node is missing each later call searches the
		// tree again.
		if (version == null) {
			OInstanceNode node = getInstanceNode();
			if (node != null) {
				version = node.getVersion();
			}
		}
		return version;
	}

	public boolean isOracle10gOrMore() {
		OraVersion v = getVersion();
		// An unknown version counts as below 10: major version 9 gives false, and 10 or 11 give
		// true.
		return v != null && v.getMajorVersion() >= 10;
	}

	private OInstanceNode getInstanceNode() {
		// Any missing identifier ends the lookup with null instead of an exception.
		if (getClient() == null || getAppType() == null || getInst() == null) {
			return null;
		}
		// Walks from the clients root by client id, then agent id, then instance name, and stops
		// with null at the first absent child.
		CommNetTreeNode clientNode = ClientsNode.instance(getContext()).getChildOfId(getClient().getId());
		if (clientNode == null) {
			return null;
		}
		CommNetTreeNode appNode = clientNode.getChildOfId(getAppType().getId());
		if (appNode == null) {
			return null;
		}
		// Matches on the instance item's toString, not getName. A node of any other type yields
		// null.
		Object node = appNode.getChildOfName(getInst().toString());
		return node instanceof OInstanceNode ? (OInstanceNode) node : null;
	}

	/** Sends the restore (or, with its schedule set, the scheduled restore); the replies go to the observer. */
	public void submit(Observer observer) {
		// Builds a new message on each call, and the replies reach the given observer rather than
		// this task.
		new OracleRstMessage(this, observer).send();
	}

	/** Starts the restore now and waits for the server's answer; true when the job was accepted. */
	public boolean submit() {
		IdNameItem reply = new IdNameItem();
		// The observer writes the server's answer into reply.
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		submit(observer);
		// Blocks the caller until the observer signals, so the id below is read only after the
		// answer has arrived.
		Utils.waitFor(observer);
		// A reply id of 0 gives false, and any other id gives true.
		return reply.getId() != 0;
	}

	public RestoreAdditionalField getRestoreAdditionalField() {
		return restoreAdditionalField;
	}

	public void setRestoreAdditionalField(RestoreAdditionalField restoreAdditionalField) {
		this.restoreAdditionalField = restoreAdditionalField;
	}

	public int getClientBrowseAppTypeId() {
		return clientBrowseAppTypeId;
	}

	public void setClientBrowseAppTypeId(int clientBrowseAppTypeId) {
		this.clientBrowseAppTypeId = clientBrowseAppTypeId;
	}

	public String getCatalogConnect1() {
		return catalogConnect1;
	}

	public void setCatalogConnect1(String catalogConnect1) {
		this.catalogConnect1 = catalogConnect1;
	}

	public String getCatalogConnect2() {
		return catalogConnect2;
	}

	public void setCatalogConnect2(String catalogConnect2) {
		this.catalogConnect2 = catalogConnect2;
	}

	public String getCatalogConnect3() {
		return catalogConnect3;
	}

	public void setCatalogConnect3(String catalogConnect3) {
		this.catalogConnect3 = catalogConnect3;
	}

	public boolean getNoCatalog() {
		return noCatalog;
	}

	public void setNoCatalog(boolean noCatalog) {
		this.noCatalog = noCatalog;
	}

	public boolean getControlFile() {
		return controlFile;
	}

	public void setControlFile(boolean controlFile) {
		this.controlFile = controlFile;
	}

	public boolean getControlFileAutobackup() {
		return controlFileAutobackup;
	}

	public void setControlFileAutobackup(boolean controlFileAutobackup) {
		this.controlFileAutobackup = controlFileAutobackup;
	}

	public boolean getControlFileReplicate() {
		return controlFileReplicate;
	}

	public void setControlFileReplicate(boolean controlFileReplicate) {
		this.controlFileReplicate = controlFileReplicate;
	}

	public boolean getSpecifyControlFilePath() {
		return specifyControlFilePath;
	}

	public void setSpecifyControlFilePath(boolean specifyControlFilePath) {
		this.specifyControlFilePath = specifyControlFilePath;
	}

	public String getControlPath() {
		return controlPath;
	}

	public void setControlPath(String controlPath) {
		this.controlPath = controlPath;
	}

	public boolean getSpecifyControlFileTime() {
		return specifyControlFileTime;
	}

	public void setSpecifyControlFileTime(boolean specifyControlFileTime) {
		this.specifyControlFileTime = specifyControlFileTime;
	}

	public int getControlFileTime() {
		return controlFileTime;
	}

	public void setControlFileTime(int controlFileTime) {
		this.controlFileTime = controlFileTime;
	}

	public boolean getSPFile() {
		return sPFile;
	}

	public void setSPFile(boolean sPFile) {
		this.sPFile = sPFile;
	}

	public boolean getSPFileAutobackup() {
		return sPFileAutobackup;
	}

	public void setSPFileAutobackup(boolean sPFileAutobackup) {
		this.sPFileAutobackup = sPFileAutobackup;
	}

	public boolean getSpecifySPFilePath() {
		return specifySPFilePath;
	}

	public void setSpecifySPFilePath(boolean specifySPFilePath) {
		this.specifySPFilePath = specifySPFilePath;
	}

	public String getSPFilePath() {
		return sPFilePath;
	}

	public void setSPFilePath(String sPFilePath) {
		this.sPFilePath = sPFilePath;
	}

	public boolean getSpecifySPFileTime() {
		return specifySPFileTime;
	}

	public void setSpecifySPFileTime(boolean specifySPFileTime) {
		this.specifySPFileTime = specifySPFileTime;
	}

	public int getSPFileTime() {
		return sPFileTime;
	}

	public void setSPFileTime(int sPFileTime) {
		this.sPFileTime = sPFileTime;
	}

	public boolean getArchiveLog() {
		return archiveLog;
	}

	public void setArchiveLog(boolean archiveLog) {
		this.archiveLog = archiveLog;
	}

	public int getArchiveLogBy() {
		return archiveLogBy;
	}

	public void setArchiveLogBy(int archiveLogBy) {
		this.archiveLogBy = archiveLogBy;
	}

	public boolean getStartLSN() {
		return startLSN;
	}

	public void setStartLSN(boolean startLSN) {
		this.startLSN = startLSN;
	}

	public String getStartLSNNum() {
		return startLSNNum;
	}

	public void setStartLSNNum(String startLSNNum) {
		this.startLSNNum = startLSNNum;
	}

	public boolean getEndLSN() {
		return endLSN;
	}

	public void setEndLSN(boolean endLSN) {
		this.endLSN = endLSN;
	}

	public String getEndLSNNum() {
		return endLSNNum;
	}

	public void setEndLSNNum(String endLSNNum) {
		this.endLSNNum = endLSNNum;
	}

	public boolean getStartLog() {
		return startLog;
	}

	public void setStartLog(boolean startLog) {
		this.startLog = startLog;
	}

	public int getStartLogTime() {
		return startLogTime;
	}

	public void setStartLogTime(int startLogTime) {
		this.startLogTime = startLogTime;
	}

	public boolean getEndLog() {
		return endLog;
	}

	public void setEndLog(boolean endLog) {
		this.endLog = endLog;
	}

	public int getEndLogTime() {
		return endLogTime;
	}

	public void setEndLogTime(int endLogTime) {
		this.endLogTime = endLogTime;
	}

	public String getLogTaget() {
		return logTaget;
	}

	public void setLogTaget(String logTaget) {
		this.logTaget = logTaget;
	}

	public int getMaxOpenFiles() {
		return maxOpenFiles;
	}

	public void setMaxOpenFiles(int maxOpenFiles) {
		this.maxOpenFiles = maxOpenFiles;
	}

	public int getIncarnation() {
		return incarnation;
	}

	public void setIncarnation(int incarnation) {
		this.incarnation = incarnation;
	}

	public boolean getRestoreData() {
		return restoreData;
	}

	public void setRestoreData(boolean restoreData) {
		this.restoreData = restoreData;
	}

	public boolean getPatial() {
		return patial;
	}

	public void setPatial(boolean patial) {
		this.patial = patial;
	}

	public void setInPlaceRestore(boolean inPlaceRestore) {
		this.inPlaceRestore = inPlaceRestore;
	}

	public int getRestoreFrom() {
		return restoreFrom;
	}

	public void setRestoreFrom(int restoreFrom) {
		this.restoreFrom = restoreFrom;
	}

	public int getRestoreTime() {
		return restoreTime;
	}

	public void setRestoreTime(int restoreTime) {
		this.restoreTime = restoreTime;
	}

	public String getRestoreTag() {
		return restoreTag;
	}

	public void setRestoreTag(String restoreTag) {
		this.restoreTag = restoreTag;
	}

	public boolean getCheckReadOnly() {
		return checkReadOnly;
	}

	public void setCheckReadOnly(boolean checkReadOnly) {
		this.checkReadOnly = checkReadOnly;
	}

	public boolean getRecover() {
		return recover;
	}

	public void setRecover(boolean recover) {
		this.recover = recover;
	}

	public boolean isRecoverEnable() {
		return recoverEnable;
	}

	public void setRecoverEnable(boolean recoverEnable) {
		this.recoverEnable = recoverEnable;
	}

	public int getRecoverFrom() {
		return recoverFrom;
	}

	public void setRecoverFrom(int recoverFrom) {
		this.recoverFrom = recoverFrom;
	}

	public int getRecoverTime() {
		return recoverTime;
	}

	public void setRecoverTime(int recoverTime) {
		this.recoverTime = recoverTime;
	}

	public String getSCN() {
		return sCN;
	}

	public void setSCN(String sCN) {
		this.sCN = sCN;
	}

	public int getRestoreStream() {
		return restoreStream;
	}

	public void setRestoreStream(int restoreStream) {
		this.restoreStream = restoreStream;
	}

	public boolean getNoRedoLog() {
		return noRedoLog;
	}

	public void setNoRedoLog(boolean noRedoLog) {
		this.noRedoLog = noRedoLog;
	}

	public boolean getOpenDb() {
		return openDb;
	}

	public void setOpenDb(boolean openDb) {
		this.openDb = openDb;
	}

	public int getResetLogs() {
		return resetLogs;
	}

	public void setResetLogs(int resetLogs) {
		this.resetLogs = resetLogs;
	}

	public boolean getValidate() {
		return validate;
	}

	public void setValidate(boolean validate) {
		this.validate = validate;
	}

	public boolean getRunPostWhenFail() {
		return runPostWhenFail;
	}

	public void setRunPostWhenFail(boolean runPostWhenFail) {
		this.runPostWhenFail = runPostWhenFail;
	}

	public Vector getRedirectItems() {
		return redirectItems;
	}

	public void setRedirectItems(Vector redirectItems) {
		this.redirectItems = redirectItems;
	}

	public Map<Integer, Integer> getRestoreInstanceStreams() {
		return restoreInstanceStreams;
	}

	public void setRestoreInstanceStreams(Map<Integer, Integer> restoreInstanceStreams) {
		this.restoreInstanceStreams = restoreInstanceStreams;
	}

	public OracleTableRestoreOptionsData getOracleTableRestoreOptionsData() {
		return oracleTableRestoreOptionsData;
	}

	public void setOracleTableRestoreOptionsData(OracleTableRestoreOptionsData oracleTableRestoreOptionsData) {
		this.oracleTableRestoreOptionsData = oracleTableRestoreOptionsData;
	}

	public boolean isListMedia() {
		return listMedia;
	}

	/**
	 * The duplicate options are plain field copies with no check between related flags; for
	 * example, duplicateToName may be set while duplicateTo stays false.
	 */
	public boolean getDuplicate() {
		return duplicate;
	}

	public void setDuplicate(boolean duplicate) {
		this.duplicate = duplicate;
	}

	public boolean getDuplicateNoFileNameCheck() {
		return duplicateNoFileNameCheck;
	}

	public boolean getDuplicateStandby() {
		return duplicateStandby;
	}

	public boolean getDuplicateStandbyDorecover() {
		return duplicateStandbyDorecover;
	}

	public boolean getDuplicateTo() {
		return duplicateTo;
	}

	public String getDuplicateToName() {
		return duplicateToName;
	}

	public String getDuplicateToPfile() {
		return duplicateToPfile;
	}

	public boolean getDuplicateToSkipReadOnly() {
		return duplicateToSkipReadOnly;
	}

	public boolean getDuplicateToOpenRestricted() {
		return duplicateToOpenRestricted;
	}

	public boolean getDuplicateToSkipTablespace() {
		return duplicateToSkipTablespace;
	}

	public Vector getDuplicateToSkipTablespaces() {
		return duplicateToSkipTablespaces;
	}

	public boolean getDuplicateToLogFile() {
		return duplicateToLogFile;
	}

	public boolean getDuplicateToLogFileFile() {
		return duplicateToLogFileFile;
	}

	public boolean getDuplicateToLogFileGroup() {
		return duplicateToLogFileGroup;
	}

	public Vector getDuplicateToFiles() {
		return duplicateToFiles;
	}

	public Vector getDuplicateToGroups() {
		return duplicateToGroups;
	}

	public void setDuplicateNoFileNameCheck(boolean duplicateNoFileNameCheck) {
		this.duplicateNoFileNameCheck = duplicateNoFileNameCheck;
	}

	public void setDuplicateStandby(boolean duplicateStandby) {
		this.duplicateStandby = duplicateStandby;
	}

	public void setDuplicateStandbyDorecover(boolean duplicateStandbyDorecover) {
		this.duplicateStandbyDorecover = duplicateStandbyDorecover;
	}

	public void setDuplicateTo(boolean duplicateTo) {
		this.duplicateTo = duplicateTo;
	}

	public void setDuplicateToName(String duplicateToName) {
		this.duplicateToName = duplicateToName;
	}

	public void setDuplicateToPfile(String duplicateToPfile) {
		this.duplicateToPfile = duplicateToPfile;
	}

	public void setDuplicateToSkipReadOnly(boolean duplicateToSkipReadOnly) {
		this.duplicateToSkipReadOnly = duplicateToSkipReadOnly;
	}

	public void setDuplicateToOpenRestricted(boolean duplicateToOpenRestricted) {
		this.duplicateToOpenRestricted = duplicateToOpenRestricted;
	}

	public void setDuplicateToSkipTablespace(boolean duplicateToSkipTablespace) {
		this.duplicateToSkipTablespace = duplicateToSkipTablespace;
	}

	public void setDuplicateToLogFile(boolean duplicateToLogFile) {
		this.duplicateToLogFile = duplicateToLogFile;
	}

	public void setDuplicateToLogFileFile(boolean duplicateToLogFileFile) {
		this.duplicateToLogFileFile = duplicateToLogFileFile;
	}

	public void setDuplicateToLogFileGroup(boolean duplicateToLogFileGroup) {
		this.duplicateToLogFileGroup = duplicateToLogFileGroup;
	}

	/**
	 * destinationInstance is separate from the inherited instance that getInstanceNode uses, so it
	 * has no effect on getVersion.
	 */
	public IdNameItem getDestinationInstance() {
		return destinationInstance;
	}

	public void setDestinationInstance(IdNameItem destinationInstance) {
		this.destinationInstance = destinationInstance;
	}

	public long getBlockSize() {
		return blockSize;
	}
}
