/*
 * Holds the settings of one restore job as a mutable bean that dialogs and restore tasks fill in
 * and read back. Much of the state lives in its own fields. Media agent, drive pool, library, copy
 * precedence, encoding, index, label checking, reference and from times, instance, backup set,
 * context and extended options are instead read and written straight through the wrapped
 * RestoreOptionsItem, so those accessors need an item to be present. Every constructor except the
 * no-argument one creates or takes that item, copies its app type and option bits into local
 * fields and sets a source client id. Only the constructors that receive a ready item then trim
 * the NAS defaults against the source client's NDMP capabilities.
 */
package telnerex.oldschedule.ida.common.restore;

import telnerex.client.ClientNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.RenameFileObject;
import telnerex.components.SetCopyPrecedenceInterface;
import telnerex.components.SetPrePostInterface;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.UTF8String;
import telnerex.features.remotebrowse.RemoteBrowse;
import telnerex.ida.db2.DB2BackupImagesPane;
import telnerex.ida.db2.DB2RedirectDatas;
import telnerex.ida.informix.InformixRstTask;
import telnerex.ida.mySql.MySqlRestoreOptionData;
import telnerex.ida.mySql.MySqlRstTask;
import telnerex.ida.nas.ERNasOptions;
import telnerex.ida.nas.NDMPCapabilities;
import telnerex.ida.postgresql.DbRestoreOptionsData;
import telnerex.ida.sql.CVSqlRstTask;
import telnerex.ida.sybase.SybaseRestoreOptionData;
import telnerex.ida.sybase.SybaseRstTask;
import telnerex.ida.xChange.db.XdbBrowseAppTypeNode;
import telnerex.ida.xChange.db.XdbBrowseIndexNode;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.TMMsg.CommonOption;
import telnerex.msgs.TMMsg.RestoreOption;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdIdItem;
import telnerex.net.IdNameItem;
import telnerex.net.RestoreOptionsItem;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ida.common.restore.net.TimeBasedIndexFreeRestoreOption;
import telnerex.treenode.FsBrowseBackupSetNode;
import telnerex.wizard.DB2RstTask;
import telnerex.wizard.OracleRstTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.Vector;

/**
 * This class contains all common restore options
 */

public class RestoreOptionsArgument implements CommCellAware {
    private boolean isEzOperation;

    private long alertId;
    private boolean userCheckBox;
    /**
     * Null until setTimeBasedIndexFreeRestoreOption stores an option; nothing in this class reads
     * it except its getter.
     */
    private TimeBasedIndexFreeRestoreOption tbIndexFreeOption;
    /**
     * The wrapped request item, which is the one place the pass-through values live. After the
     * no-argument constructor it is null. Then getRefTime, getMediaAgent, getContext and the other
     * pass-through accessors throw NullPointerException, while getExtendedOptions and
     * setExtendedOptions check for null first.
     */
    private RestoreOptionsItem restoreOptionsItem;
    /**
     * srcPaths and filterPaths start as empty Vectors, so their getters return non-null until a
     * caller passes null. The setters keep the caller's Vector itself rather than a copy, so later
     * changes made on either side are shared.
     */
    private Vector srcPaths = new Vector();
    private Vector filterPaths = new Vector();
    private boolean isPathEditable;
    private boolean isRestoringFromJob;
    private boolean isExpertRestor = false;
    private boolean autoDetectWildCard;
    private boolean skipAndContinue;
    private boolean deviceToRegularFileC; //device to Regular file conversion used for unix file system
    private boolean isRenameEnabled;
    private String NTUserId;
    private String NTUserPassword;
    /**
     * Option bits copied from restoreOptionsItem.option by the constructors. setOption changes
     * only this copy, never the item's field, so the two can differ once either is changed.
     */
    private long option;
    private boolean runPostWhenFail;
    private RenameFileObject renameFileObject;
    private boolean startJobInSuspendedState;
    private boolean isRestoreToSamePath;
    private boolean isSearchAndRetrieve = false;
    private boolean isRunImmediateJobSelected;
    private boolean isScheduleSelected;
    private boolean isSaveAsSelected;
    /**
     * -1 is the value before any call to setSchedulePolicyFlag; no other code here changes it.
     */
    private int schedulePolicyFlag = -1;
    private int helpAppType;
    private IdNameItem preItem;
    private IdNameItem postItem;
    /**
     * The pre/post command user starts as an IdNameItem with id 0 and an empty name, and the
     * password starts as UTF8String.emptyString. Their getters therefore return non-null values
     * unless a caller stores null.
     */
    private IdNameItem m_prepostUser = new IdNameItem(0, "");
    private String m_prepostPassword = UTF8String.emptyString;
    private IdNameItem m_mapFileItem;
    /**
     * The destination client node is kept apart from the integer destClientID; neither setter
     * updates the other, so a caller that needs both must set both.
     */
    private ClientNode m_destinationClient;
    private boolean isVolumeLevelRestore = false;
    /**
     * Priority starts with m_useDefaultPriority true and m_defaultPriority 0. m_newPriority is
     * stored independently and nothing in this class chooses between the two, so readers have to
     * check isM_useDefaultPriority first.
     */
    private boolean m_useDefaultPriority = true;
    private int m_newPriority;
    private int m_defaultPriority = 0;

    private boolean showLibsAndDrivePools;
    /**
     * Holds exactly what setEncryptionPass was given, under a different name; null until that
     * call.
     */
    private String encryptionKey = null;
    private IdIdItem timeRangeItem;
    private String wordCriteria;
    private String phraseCriteria;
    private String exceptionCriteria;
    private String summaryDescription;
    private SetPrePostInterface setPrePostInterfac;
    private SetCopyPrecedenceInterface copyPrecedenceInterface;
    private boolean isDataInDeviceNode;
    private OracleRstTask oracleRstTask;
    //DB2TDP
    private boolean isRedirectTabEnabled = true; // by default it is enabled
    /**
     * Starts as an empty Vector rather than null; setRedirectItems replaces the reference with the
     * caller's own Vector.
     */
    private Vector redirectItems = new Vector();
    /**
     * Copied from TimeZonePanel.browseTimeZone when the object is built. Reassigning that static
     * field later does not reach instances that already exist; setTimeZone replaces the zone for
     * one instance only.
     */
    private TimeZone timeZone = TimeZonePanel.browseTimeZone;
    private boolean isDuplicateCBEnabled;
    private boolean isRecoverySelected;
    private boolean nSkipRecovery;
    private int appTypeId;
    private Vector vec_realContents;// this is for saving the real path name in plan subclient dir to check whether the subclient exists.
    private DB2RstTask task;
    private boolean rfcbSelected = true; //Roll Forword check box
    private boolean restoreLogCbSelected = true; //Restore Log Files check box
    /**
     * The online and offline flags are separate fields with separate setters, and nothing here
     * keeps them mutually exclusive; the same holds for the by-LSN and point-in-time flags below.
     */
    private boolean onlineRbSelected;
    private boolean offlineRbSelected;
    private int destClientID;
    private int numberOfBuffers;
    private int bufferSize;
    private DB2BackupImagesPane selectPane;
    private String reportText;
    private boolean restoreDataCBselected;
    private boolean byLSNRbselected;
    private boolean pointInTimeRbSelected;
    private TimeChooser timeStartChooser;
    private TimeChooser timeEndChooser;
    private boolean timeStartCbSelected;
    private boolean timeEndCbSelected;

    private boolean LSNstartCbSelected;
    private boolean LSNEndCbSelected;
    private int LSNstartTFnumber;
    private int LSNEndTFnumber;

    /**
     * Starts true, like rfcbSelected, restoreLogCbSelected and toEndRbSelected. These choices stay
     * on until a setter clears them.
     */
    private boolean rfPendingCbSelected = true;
    private boolean useLogDirSelected;
    private String logDirTfValue;
    private String rfOverTfValue;
    private boolean toEndRbSelected = true;
    private int toTimeChooserUnixTime;
    private DB2RedirectDatas db2RedirectData;
    //Informix
    private InformixRstTask informixTask;
    private int browseTime;
    private SybaseRestoreOptionData sybaseRestoreData;
    private SybaseRstTask sybaseRestoreTask;
    private MySqlRestoreOptionData mySqlRestoreData;
    private DbRestoreOptionsData dbRestoreOptionData;
    private MySqlRstTask mySqlRestoreTask;
    private CVSqlRstTask sqlRestoreTask;

    public DbRestoreOptionsData getDbRestoreOptionData() {
        return dbRestoreOptionData;
    }

    public void setDbRestoreOptionData(DbRestoreOptionsData dbRestoreOptionData) {
        this.dbRestoreOptionData = dbRestoreOptionData;
    }

    /**
     * Never null unless setJobRetryOptions is given null, because each instance creates its own
     * JobDurationObject.
     */
    private JobDurationPanel.JobDurationObject jobRetryOptions = new JobDurationPanel.JobDurationObject();

    /**
     * Unlike srcPaths, this starts as null, so callers of getSrcPathsFromFind must handle a null
     * result.
     */
    private Vector srcPathsFromFind = null;
    private boolean isRelativeTime = false;
    private boolean isFrmBrowse;//indicate whether to restore from BrowsePanel
    private boolean isAutoDetectWCEnabled;
    private int actualRefTime; // used to store the actual reftime that is sent to server when follow sinceLastRestore option.

    /**
     * Created per instance and, with no setter, never replaced. getErNasOptions hands out this
     * same object for in-place changes. The item-based constructors narrow its defaults through
     * initErNasOptions.
     */
    private ERNasOptions erNasOptions = new ERNasOptions();
    private boolean doNotOverWriteFileOndisk;
    private boolean isOnePassRestore;

    /**
     * Zero or below counts as unset: getSrcClientID then falls back to the wrapped item's
     * srcClientId.
     */
    private int srcClientId;
    private boolean restoreOnlyIfTargetExists = false;
    private boolean restoringLogsSeperately = false;
    private boolean restoringLogsInCycle = false;
    private boolean restoringDBsAndLogs = false;

    private String destPath = "";
    /**
     * Public, so code in any package can write it directly as well as through setRecoverDB; both
     * reach the same field.
     */
    public boolean recoverDB;
    private String historyFilePath;
    private boolean validateCb;
    private boolean historyFileCb;
    private boolean restoreJunctionPoints;
    private MySqlRestoreOptionData MySqlRestoreData;
    private MySqlRstTask MySqlRestoreTask;

    private String description = "";
    private RemoteBrowse remoteBrowse;

    private IdNameItem snapProxyHost;
    private boolean isLegalHoldRestore = false;
    /**
     * Package-private and preset to an empty HashMap, so getHashMapofObjectTypeForSharepointDB
     * returns non-null until a caller stores null.
     */
    HashMap hashMapofObjectTypeForSharepointDB = new HashMap();
    boolean is90OrUpgradedClient = false;

    /**
     * The RBS client items and sharepointRbsEnabled have package access and start as null and
     * false.
     */
    IdNameItem rbsSqlClient;
    IdNameItem rbsFSClient;
    boolean sharepointRbsEnabled;

    /**
     * Leaves restoreOptionsItem null and appTypeId, srcClientId and option at zero, so only the
     * accessors of local fields work until setRestoreOptionsItem supplies an item. Setting the
     * item later copies none of those values out of it.
     */
    public RestoreOptionsArgument() {	
    }

    /**
     * Copies app type, source client and option bits out of the item, so later reads use these
     * local copies. The item must be non-null because its fields are read at once.
     * initErNasOptions comes last because it reads restoreOptionsItem, which has to be assigned
     * first.
     */
    public RestoreOptionsArgument(RestoreOptionsItem restoreOptionsItem, boolean isLegalHoldRestore) {
        this.restoreOptionsItem = restoreOptionsItem;
        this.appTypeId = this.restoreOptionsItem.appTypeId;
        this.setSrcClientId(restoreOptionsItem.srcClientId);
        this.setOption(this.restoreOptionsItem.option);
        this.isLegalHoldRestore = isLegalHoldRestore;
        initErNasOptions();
    }
    /**
     * Shorthand for an ordinary restore: delegates with legal hold set to false, so NAS defaults
     * are narrowed here too.
     */
    public RestoreOptionsArgument(RestoreOptionsItem item) {
        this(item, false);
    }

    /**
     * Builds a fresh RestoreOptionsItem from the context and ids, and uses destClientId as the
     * source client as well. getSrcClientID therefore returns destClientId whenever it is
     * positive. initErNasOptions is not called, so erNasOptions keeps its plain defaults.
     */
    public RestoreOptionsArgument(IContext context, int destClientId, int appType, int instanceId, int backupsetId) {

        this.restoreOptionsItem = new RestoreOptionsItem(context, destClientId, appType, instanceId, backupsetId);
        this.appTypeId = this.restoreOptionsItem.appTypeId;
        this.setSrcClientId(destClientId);
        this.setOption(this.restoreOptionsItem.option);
    }

    /**
     * canceled restore is serialized to RestoreOptionsItem, we restore its state in the same way as restoreOptionsItem
     */
    public RestoreOptionsArgument(IContext context, BrowseRequestHeaderItem bh) {
        // The source client is taken from the header's sourceClientId, not from the new item. As
        // in the id-based constructor, the NAS defaults are not narrowed.
        this.restoreOptionsItem = new RestoreOptionsItem(context, bh);
        this.appTypeId = this.restoreOptionsItem.appTypeId;
        this.setSrcClientId(bh.sourceClientId);
        this.setOption(this.restoreOptionsItem.option);
    }

    public boolean isLegalHoldRestore() {
        return isLegalHoldRestore;
    }

    /**
     * Looks up NDMP capabilities for the item's source client through the item's context, and has
     * erNasOptions disable the defaults that those capabilities rule out. With no item it does
     * nothing and all defaults stay.
     */
    private void initErNasOptions() {
        if (this.restoreOptionsItem != null)
            this.erNasOptions.disableUnsupportedDefaultOptions(NDMPCapabilities.getNDMPCapabilities(this.restoreOptionsItem.getContext(), restoreOptionsItem.srcClientId));
    }

    public int getAppTypeId() {
        return this.appTypeId;
    }

    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }

    /**
     * The local id wins when positive, then the item's, then the local value again. Example:
     * srcClientId 0 with an item holding 7 gives 7. srcClientId -1 with no item gives -1.
     * srcClientId 5 gives 5 whatever the item holds.
     */
    public int getSrcClientID() {

        if (this.srcClientId > 0) {
            return this.srcClientId;
        }

        if (this.restoreOptionsItem != null) {
            return this.restoreOptionsItem.srcClientId;
        }
        return this.srcClientId;
    }

    /**
     * Uses the local appTypeId, not the item's. App type 1 gives "FILESYSTEM"; any other value
     * leaves appTypeName unset, so the result is null.
     */
    public String toString() {
        String appTypeName = null;
        switch (this.getAppTypeId()) {
            case 1:
                appTypeName = "FILESYSTEM";
                break;
        }
        return appTypeName;
    }

    /**
     * Reads straight from the item; like the other pass-through accessors down to
     * setEnforceLabelCheckingOnTrustedSolaris, it needs restoreOptionsItem to be non-null.
     */
    public int getRefTime() {
        return this.restoreOptionsItem.refTime;
    }

    public int getInstanceId() {
        return this.restoreOptionsItem.instanceId;
    }

    public int getBackupSetId() {
        return this.restoreOptionsItem.backupSetId;
    }

    public int getFromTime() {
        return this.restoreOptionsItem.fromTime;
    }

    public int getMediaAgent() {
        return this.restoreOptionsItem.mediaAgentId;
    }

    /**
     * Writes into the wrapped item itself, so the change is seen by every holder of that
     * RestoreOptionsItem, including callers of getRestoreOptionsItem; the library, drive pool and
     * copy setters behave the same way.
     */
    public void setMediaAgent(int mediaAgentId) {
        this.restoreOptionsItem.mediaAgentId = mediaAgentId;
    }

    public int getDrivePoolID() {
        return this.restoreOptionsItem.drivePoolId;
    }

    public void setDrivePoolID(int drivePoolId) {
        this.restoreOptionsItem.drivePoolId = drivePoolId;
    }

    public int getLibraryID() {
        return this.restoreOptionsItem.library;
    }

    public void setLibraryID(int library) {
        this.restoreOptionsItem.library = library;
    }

    /**
     * The copy id lives in the item's copyPrecedence field; setCopyID writes that same field.
     */
    public int getCopyID() {
        return this.restoreOptionsItem.copyPrecedence;
    }

    public void setCopyID(int copyId) {
        this.restoreOptionsItem.copyPrecedence = copyId;
    }

    public boolean useAppleEncoding() {
        return this.restoreOptionsItem.appleEncoding;
    }

    public void setUseAppleEncoding(boolean appleEncoding) {
        this.restoreOptionsItem.appleEncoding = appleEncoding;
    }

    public boolean useExactIndex() {
        return this.restoreOptionsItem.useExactIndex;
    }

    public void setUseExactIndex(boolean exactIndex) {
        this.restoreOptionsItem.useExactIndex = exactIndex;
    }

    public boolean isEnforceLabelCheckingOnTrustedSolaris() {
        return this.restoreOptionsItem.enforceLabelCheckingOnTrustedSolaris;
    }

    public void setEnforceLabelCheckingOnTrustedSolaris(boolean enforce) {
        this.restoreOptionsItem.enforceLabelCheckingOnTrustedSolaris = enforce;
    }

    public SetPrePostInterface getPrePostInterface() {
        return setPrePostInterfac;
    }

    public void setPrPostInterface(SetPrePostInterface prepostInterface) {
        setPrePostInterfac = prepostInterface;
    }

    public SetCopyPrecedenceInterface getCopyPrecedenceInterface() {
        return copyPrecedenceInterface;
    }

    public void setCopyPrecednceInterface(SetCopyPrecedenceInterface copyPrecedencePan) {
        this.copyPrecedenceInterface = copyPrecedencePan;
    }

    public boolean isShowLibsAndDrivePools() {
        return showLibsAndDrivePools;
    }

    public void enableShowLibsAndDrivePools(boolean show) {
        this.showLibsAndDrivePools = show;
    }

    /**
     * Only replaces the reference. appTypeId, option and srcClientId keep the values taken from
     * the earlier item, and erNasOptions is not narrowed again, so callers that need those values
     * in step must set them too.
     */
    public void setRestoreOptionsItem(RestoreOptionsItem item) {
        this.restoreOptionsItem = item;
    }

    public RestoreOptionsItem getRestoreOptionsItem() {
        return this.restoreOptionsItem;
    }

    /**
     * Stored in encryptionKey; getEncryptionPass returns the same reference.
     */
    public void setEncryptionPass(String pass) {
        this.encryptionKey = pass;
    }

    public String getEncryptionPass() {
        return this.encryptionKey;
    }

    public void setRestoreToSamePath(boolean flag) {
        this.isRestoreToSamePath = flag;
    }

    public boolean isRestoreToSamePath() {
        return this.isRestoreToSamePath;
    }

    public void setSearchAndRetrieve(boolean flag) {
        this.isSearchAndRetrieve = flag;
    }

    public boolean isSearchAndRetrieve() {
        return this.isSearchAndRetrieve;
    }

    //This is used to set the flag value of option dialog's user checkbox

    public void setuserCheckBox(boolean flag) {
        this.userCheckBox = flag;
    }

    public boolean isUserCheckBox() {
        return this.userCheckBox;
    }

    public void setPathEditable(boolean flag) {
        this.isPathEditable = flag;
    }

    public boolean isPathEditable() {
        return this.isPathEditable;
    }

    public void setRestoringFromJob(boolean flag) {
        this.isRestoringFromJob = flag;
    }

    public boolean isRestoringFromJob() {
        return this.isRestoringFromJob;
    }

    public void setAutoDetectWildCard(boolean flag) {
        this.autoDetectWildCard = flag;
    }

    public boolean isAutoDetectWildCard() {
        return this.autoDetectWildCard;
    }

    public void setDeviceToRegularFileC(boolean flag) {
        this.deviceToRegularFileC = flag;
    }

    public boolean isDeviceToRegularFileC() {
        return this.deviceToRegularFileC;
    }

	public void setTimeBasedIndexFreeRestoreOption(TimeBasedIndexFreeRestoreOption option){
		this.tbIndexFreeOption = option;
	}

	public TimeBasedIndexFreeRestoreOption getTimeBasedIndexFreeRestoreOption(){
		 return this.tbIndexFreeOption;
	}

    /**
     * Stores the caller's Vector without copying; passing null makes getSrcPaths return null.
     */
    public void setSrcPaths(Vector vec) {
        this.srcPaths = vec;
    }

    public Vector getSrcPaths() {
        return this.srcPaths;
    }

    public void setFilterPaths(Vector vec) {
        this.filterPaths = vec;
    }

    public Vector getFilterPaths() {
        return this.filterPaths;
    }

    public void setNTUserId(String str) {
        this.NTUserId = str;
    }

    public String getNTUserId() {
        return this.NTUserId;
    }

    public boolean isRunPostWhenFail() {
        return runPostWhenFail;
    }

    public void setRunPostWhenFail(boolean runPostWhenFail) {
        this.runPostWhenFail = runPostWhenFail;
    }

    public String getNTUserPassword() {
        return this.NTUserPassword;
    }

    public void setNTUserPassword(String str) {
        this.NTUserPassword = str;
    }

    public RenameFileObject getRenameFileObject() {
        return this.renameFileObject;
    }

    public void setRenameFileObject(RenameFileObject renameObject) {
        this.renameFileObject = renameObject;
    }

    public long getOption() {
        return this.option;
    }

    /**
     * Touches only the local copy; restoreOptionsItem.option keeps its own value.
     */
    public void setOption(long option) {
        this.option = option;
    }

    public boolean isStartJobInSuspendedState() {
        return this.startJobInSuspendedState;
    }

    public void setStartJobInSuspendedState(boolean flag) {
        this.startJobInSuspendedState = flag;
    }

    public boolean isRunImmediateJobSelected() {
        return this.isRunImmediateJobSelected;
    }

    public void setRunImmediateJobSelected(boolean flag) {
        this.isRunImmediateJobSelected = flag;
    }

    public boolean isScheduleSelected() {
        return this.isScheduleSelected;
    }

    public void setScheduleSelected(boolean flag) {
        this.isScheduleSelected = flag;
    }

    public boolean isSaveAsSelected() {
        return this.isSaveAsSelected;
    }

    public void setSaveAsSelected(boolean flag) {
        this.isSaveAsSelected = flag;
    }

    /**
     * Returns -1 when no policy flag has been set.
     */
    public int getSchedulePolicyFlag() {
        return this.schedulePolicyFlag;
    }

    public void setSchedulePolicyFlag(int flag) {
        this.schedulePolicyFlag = flag;
    }

    public IdNameItem getPreItem() {
        return this.preItem;
    }

    public void setPreItem(IdNameItem item) {
        this.preItem = item;
    }

    public IdNameItem getPostItem() {
        return this.postItem;
    }

    public void setPostItem(IdNameItem item) {
        this.postItem = item;
    }

    public IdNameItem getM_prepostUser() {
        return m_prepostUser;
    }

    public void setM_prepostUser(IdNameItem item) {
        m_prepostUser = item;
    }

    public String getM_prepostPassword() {
        return m_prepostPassword;
    }

    public void setM_prepostPassword(String pass) {
        m_prepostPassword = pass;
    }

    public IdNameItem getM_mapFileItem() {
        return m_mapFileItem;
    }

    public void setM_mapFileItem(IdNameItem item) {
        m_mapFileItem = item;
    }

    public ClientNode getM_destinationClient() {
        return this.m_destinationClient;
    }

    public void setM_destinationClient(ClientNode clientNode) {
        this.m_destinationClient = clientNode;
    }

    /**
     * True by default, meaning m_newPriority is ignored by readers that honour this flag.
     */
    public boolean isM_useDefaultPriority() {
        return m_useDefaultPriority;
    }

    public void setM_useDefaultPriority(boolean flag) {
        this.m_useDefaultPriority = flag;
    }

    public int getM_newPriority() {
        return m_newPriority;
    }

    public void setM_newPriority(int priority) {
        m_newPriority = priority;
    }

    public int getM_defaultPriority() {
        return this.m_defaultPriority;
    }

    public void setM_defaultPriority(int priority) {
        m_defaultPriority = priority;
    }

    public boolean isDataInDeviceNode() {
        return this.isDataInDeviceNode;
    }

    public void setDataInDeviceNode(boolean flag) {
        this.isDataInDeviceNode = flag;
    }

    public int getHelpAppType() {
        return this.helpAppType;
    }

    public void setHelpAppType(int helpAppType) {
        this.helpAppType = helpAppType;
    }

    public OracleRstTask getOracleRstTask() {
        return this.oracleRstTask;
    }

    public void setOracleRstTask(OracleRstTask task) {
        this.oracleRstTask = task;
    }

    public void enableRedirectTab(boolean enable) {
        this.isRedirectTabEnabled = enable;
    }

    public boolean isRedirectTabEnabled() {
        return this.isRedirectTabEnabled;
    }

    public Vector getRedirectItems() {
        return this.redirectItems;
    }

    /**
     * Shares the caller's Vector; passing null makes getRedirectItems return null.
     */
    public void setRedirectItems(Vector redirectItems) {
        this.redirectItems = redirectItems;
    }

    public TimeZone getTimeZone() {
        return this.timeZone;
    }

    public void setTimeZone(TimeZone timeZone) {
        this.timeZone = timeZone;
    }

    public void enableDuplicate(boolean enable) {
        this.isDuplicateCBEnabled = enable;
    }

    public boolean isDuplicateCBEnabled() {
        return this.isDuplicateCBEnabled;
    }

    /**
     * Null until setRealContents is called, as vec_realContents has no initial value.
     */
    public Vector getRealContents() {
        return this.vec_realContents;
    }

    public void setRealContents(Vector vec_realContents) {
        this.vec_realContents = vec_realContents;
    }

    public boolean isRenameEnabled() {
        return isRenameEnabled;
    }

    public void setRenameEnabled(boolean flag) {
        this.isRenameEnabled = flag;
    }

    public void setAlertId(long id) {
        this.alertId = id;
    }

    public long getAlertId() {
        return this.alertId;
    }

    public boolean isRecoverySelected() {
        return isRecoverySelected;
    }

    public void setRecoverySelected(boolean bRecovery) {
        this.isRecoverySelected = bRecovery;
    }

    public boolean isNskipRecovery() {
        return nSkipRecovery;
    }

    public void setNskipRecovery(boolean skipRecovery) {
        this.nSkipRecovery = skipRecovery;
    }

    public DB2RstTask getDB2Task() {
        return task;
    }

    public void setDB2Task(DB2RstTask task) {
        this.task = task;
    }

    public boolean isrfCbSelected() {
        return rfcbSelected;
    }

    public void setRfcbSelected(boolean rfCbSelected) {
        this.rfcbSelected = rfCbSelected;
    }

    public boolean isRestoreLogCbSelected() {
        return restoreLogCbSelected;
    }

    public void setRestoreLogCbSelected(boolean restoreLogCbSelected) {
        this.restoreLogCbSelected = restoreLogCbSelected;
    }

    public boolean isOnlineRbSelected() {
        return onlineRbSelected;
    }

    public void setOnlineRbSelected(boolean onlineRbSelected) {
        this.onlineRbSelected = onlineRbSelected;
    }

    public void setOfflineRbSelected(boolean offlineRbSelected) {
        this.offlineRbSelected = offlineRbSelected;
    }

    public boolean isOfflineRbSelected() {
        return offlineRbSelected;
    }

    /**
     * Stores into destClientID, read back by getDestClientID; it does not touch
     * m_destinationClient.
     */
    public void setDestinationClientID(int destID) {
        this.destClientID = destID;
    }

    public int getDestClientID() {
        return destClientID;
    }

    public void setNumberOfBuffers(int numberOfBuffers) {
        this.numberOfBuffers = numberOfBuffers;
    }

    public int getNumberOfBuffers() {
        return numberOfBuffers;
    }

    public void setBufferSize(int bufferSize) {
        this.bufferSize = bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public DB2BackupImagesPane getSelectPane() {
        return selectPane;
    }

    public void setSelectPane(DB2BackupImagesPane selectPane) {
        this.selectPane = selectPane;
    }

    public void setReportText(String reportText) {
        this.reportText = reportText;
    }

    public String getReportText() {
        return reportText;
    }

    public void setRestoreDataCBselected(boolean restoreDataCBselected) {
        this.restoreDataCBselected = restoreDataCBselected;
    }

    public boolean isRestoreDataCBselected() {
        return restoreDataCBselected;
    }

    public void setByLSNRbSelected(boolean byLSNRbselected) {
        this.byLSNRbselected = byLSNRbselected;
    }

    public boolean isByLSNRbselected() {
        return byLSNRbselected;
    }

    public void setbyPointInTimeRbSelected(boolean pointInTimeRbSelected) {
        this.pointInTimeRbSelected = pointInTimeRbSelected;
    }

    public boolean isPointInTimeRbSelected() {
        return pointInTimeRbSelected;
    }

    public TimeChooser getTimeStartChooser() {
        return timeStartChooser;
    }

    public void setTimeStartChooser(TimeChooser timeStartChooser) {
        this.timeStartChooser = timeStartChooser;
    }

    public TimeChooser getTimeEndChooser() {
        return timeEndChooser;
    }

    public void setTimeEndChooser(TimeChooser timeEndChooser) {
        this.timeEndChooser = timeEndChooser;
    }

    public void setTimeStartCbSelected(boolean timeStartCbSelected) {
        this.timeStartCbSelected = timeStartCbSelected;
    }

    public boolean isTimeStartCbSelected() {
        return timeStartCbSelected;
    }

    public void setTimeEndCbSelected(boolean timeEndCbSelected) {
        this.timeEndCbSelected = timeEndCbSelected;
    }

    public boolean isTimeEndCbSelected() {
        return timeEndCbSelected;
    }

    public void setLSNStartCbSelected(boolean LSNstartCbSelected) {
        this.LSNstartCbSelected = LSNstartCbSelected;
    }

    public boolean isLSNstartCbSelected() {
        return LSNstartCbSelected;
    }

    public void setLSNEndCbSelected(boolean LSNEndCbSelected) {
        this.LSNEndCbSelected = LSNEndCbSelected;
    }

    public boolean isLSNEndCbSelected() {
        return LSNEndCbSelected;
    }

    public void setLSNStartTF(int lsnStartTFnumber) {
        this.LSNstartTFnumber = lsnStartTFnumber;
    }

    public int getLSNstartTFnumber() {
        return LSNstartTFnumber;
    }

    public void setLSNEndTF(int lsnEndTFnumber) {
        this.LSNEndTFnumber = lsnEndTFnumber;
    }

    public int getLSNEndTFnumber() {
        return LSNEndTFnumber;
    }

    public void setRfPendingCBSelected(boolean rfPendingCbSelected) {
        this.rfPendingCbSelected = rfPendingCbSelected;
    }

    public boolean isRfPendingCbSelected() {
        return rfPendingCbSelected;
    }

    public void setuseLogDirSelected(boolean useLogDirSelected) {
        this.useLogDirSelected = useLogDirSelected;
    }

    public boolean isUseLogDirSelected() {
        return useLogDirSelected;
    }

    public void setlogDirTfValue(String logDirTfValue) {
        this.logDirTfValue = logDirTfValue;
    }

    public String getLogDirTfValue() {
        return logDirTfValue;
    }

    public void setrfOverTfValue(String rfOverTfValue) {
        this.rfOverTfValue = rfOverTfValue;
    }

    public String getRfOverTfValue() {
        return rfOverTfValue;
    }

    public void setToEndRbSelected(boolean toEndRbSelected) {
        this.toEndRbSelected = toEndRbSelected;
    }

    public boolean isToEndRbSelected() {
        return toEndRbSelected;
    }

    public void setToTimeChooserUnixTime(int toTimeChooserUnixTime) {
        this.toTimeChooserUnixTime = toTimeChooserUnixTime;
    }

    public int getToTimeChooserUnixTime() {
        return toTimeChooserUnixTime;
    }

    public void setDB2RedirectData(DB2RedirectDatas regularRedirectData) {
        this.db2RedirectData = regularRedirectData;
    }

    public DB2RedirectDatas getDb2RedirectData() {
        return db2RedirectData;
    }

    /**
     * A value of zero or below makes getSrcClientID fall back to the item's source client id.
     */
    public void setSrcClientId(int srcClientId) {
        this.srcClientId = srcClientId;
    }

    public InformixRstTask getInformixTask() {
        return informixTask;
    }

    public void setInformixTask(InformixRstTask informixTask) {
        this.informixTask = informixTask;
    }

    public void setBrowseTime(int browseTime) {
        this.browseTime = browseTime;
    }

    public int getBrowseTime() {
        return browseTime;
    }

    public SybaseRestoreOptionData getSybaseRestoreOptionsData() {
        return this.sybaseRestoreData;
    }

    public void setSybaseRestoreData(SybaseRestoreOptionData data) {
        this.sybaseRestoreData = data;
    }

    public void setSybaseRestoreTask(SybaseRstTask task) {
        this.sybaseRestoreTask = task;
    }

    public SybaseRstTask getSybaseRestoreTask() {
        return this.sybaseRestoreTask;
    }

    public MySqlRestoreOptionData getMySqlRestoreOptionsData() {
        return this.mySqlRestoreData;
    }

    public void setMySqlRestoreData(MySqlRestoreOptionData data) {
        this.mySqlRestoreData = data;
    }

    public void setMySqlRestoreTask(MySqlRstTask task) {
        this.mySqlRestoreTask = task;
    }

    public MySqlRstTask getMySqlRestoreTask() {
        return this.mySqlRestoreTask;
    }

    public IdIdItem getTimeRangeItem() {
        return timeRangeItem;
    }

    public void setTimeRangeItem(IdIdItem timeRangeItem) {
        this.timeRangeItem = timeRangeItem;
    }

    /**
     * Null-safe for readers: an unset or null criterion reads as the empty string, though the
     * field itself keeps null. The phrase, exception and summary getters below do the same.
     */
    public String getWordCriteria() {
        return wordCriteria != null ? wordCriteria : "";
    }

    public void setWordCriteria(String bunchOfwords) {
        this.wordCriteria = bunchOfwords;
    }

    public String getPhraseCriteria() {
        return phraseCriteria != null ? phraseCriteria : "";
    }

    public void setPhraseCriteria(String phrase) {
        this.phraseCriteria = phrase;
    }

    public String getExceptionCriteria() {
        return exceptionCriteria != null ? exceptionCriteria : "";
    }

    public void setExceptionCriteria(String expept) {
        this.exceptionCriteria = expept;
    }

    public String getSummaryDescription() {
        return summaryDescription != null ? summaryDescription : "";
    }

    public void setSummaryDescription(String description) {
        this.summaryDescription = description;
    }

    public CVSqlRstTask getSqlRestoreTask() {
        return this.sqlRestoreTask;
    }

    public void setSqlRestoreTask(CVSqlRstTask task) {
        this.sqlRestoreTask = task;
    }

    /**
     * Either source makes this true. With the flag false but extended option 61 present on the
     * item it still returns true, so setVolumeLevelRestore(false) cannot turn it off while that
     * option exists. With no item getExtendedOptions returns null and only the flag counts.
     */
    public boolean isVolumeLevelRestore() {
        // extended option 61 marks a volume level restore
        return (this.isVolumeLevelRestore || (this.getExtendedOptions() != null && this.getExtendedOptions().isExtendedOptionExists(61)));
    }

    public void setVolumeLevelRestore(boolean isVolumeLevelRestore) {
        this.isVolumeLevelRestore = isVolumeLevelRestore;
    }

    public JobDurationPanel.JobDurationObject getJobRetryOptions() {
        return jobRetryOptions;
    }

    public void setJobRetryOptions(JobDurationPanel.JobDurationObject jobRetryOptions) {
        this.jobRetryOptions = jobRetryOptions;
    }

    public Vector getSrcPathsFromFind() {
        return srcPathsFromFind;
    }

    public void setSrcPathsFromFind(Vector srcPathsFromFind) {
        this.srcPathsFromFind = srcPathsFromFind;
    }

    public boolean isRelativeTime() {
        return isRelativeTime;
    }

    public void setRelativeTime(boolean isRelativeTime) {
        this.isRelativeTime = isRelativeTime;
    }

    /**
     * Kept apart from the item's refTime, which getRefTime keeps returning; setting one never
     * changes the other.
     */
    public void setActualReftime(int reftime) {
        this.actualRefTime = reftime;
    }

    public int getActualReftime() {
        return actualRefTime;
    }

    public void setRestorefromBrowse(boolean restorefromBrowse) {
        this.isFrmBrowse = restorefromBrowse;
    }

    public boolean isFrmBrowse() {
        return isFrmBrowse;
    }

    public boolean isAutoDetectWildCardEnabled() {
        return isAutoDetectWCEnabled;
    }

    /**
     * Sets isAutoDetectWCEnabled, which is separate from autoDetectWildCard stored by
     * setAutoDetectWildCard.
     */
    public void seEnabletAutoDetectWildCard(boolean enabled) {
        this.isAutoDetectWCEnabled = enabled;
    }

    public boolean isSkipAndContinue() {
        return skipAndContinue;
    }

    public void setSkipAndContinue(boolean flag) {
        this.skipAndContinue = flag;
    }

    /**
     * Returns the instance's own ERNasOptions, so changes made through it persist in this object.
     */
    public ERNasOptions getErNasOptions() {
        return this.erNasOptions;
    }

    // Xbridge extensions
    private XdbBrowseAppTypeNode xdbAppNode = null;
    /**
     * Both Xdb nodes start as null until their setters are called.
     */
    private XdbBrowseIndexNode xdbIndexNode = null;
    private boolean systemStateBackedup;
    private boolean clusterDBBackedup;

    private int superSearchPathsId;
    private boolean skipMountPointRestore;
    private boolean sharepointDBRestore;
    private boolean revert;
    private FsBrowseBackupSetNode fsBrowseBackupSetNode;
    private String xdbJobId;
    private int commcellId;

    /**
     * Returns what setCommcellId stored, 0 by default; it has no link to the item's ids.
     */
    public int getCommcellId() {
        return this.commcellId;
    }

    public void setCommcellId(int commcellId) {
        this.commcellId = commcellId;
    }

    public String getXdbJobId() {
        return this.xdbJobId;
    }

    public void setXdbJobId(String xdbJobId) {
        this.xdbJobId = xdbJobId;
    }

    public XdbBrowseAppTypeNode getXdbBrowseAppNode() {
        return this.xdbAppNode;
    }

    public void setXdbBrowseAppNode(XdbBrowseAppTypeNode xdbAppNode) {
        this.xdbAppNode = xdbAppNode;
    }

    public XdbBrowseIndexNode getXdbBrowseIndexNode() {
        return this.xdbIndexNode;
    }

    public void setXdbBrowseIndexNode(XdbBrowseIndexNode xdbIndexNode) {
        this.xdbIndexNode = xdbIndexNode;
    }

    public void setSystemStateBackedup(boolean systemStateBackedup) {
        this.systemStateBackedup = systemStateBackedup;
    }

    public boolean isSystemStateBackedup() {
        return this.systemStateBackedup;
    }

    public boolean isDoNotOverWriteFileOndisk() {
        return this.doNotOverWriteFileOndisk;
    }

    /**
     * The argument goes unchanged into doNotOverWriteFileOndisk, whatever the parameter name
     * suggests, and isDoNotOverWriteFileOndisk returns it as is.
     */
    public void setDoNotOverWriteFileOndisk(boolean overwrite) {
        this.doNotOverWriteFileOndisk = overwrite;
    }

    public boolean isEzOperation() {
        return isEzOperation;
    }

    public void setEzOperation(boolean flag) {
        this.isEzOperation = flag;
    }

    public void setSuperSearchPathsId(int superSearchPathsId) {
        this.superSearchPathsId = superSearchPathsId;
    }

    public int getSuperSearchPathsId() {
        return this.superSearchPathsId;
    }

    public boolean isOnePassRestore() {
        return isOnePassRestore;
    }

    public void setOnePassRestore(boolean flag) {
        this.isOnePassRestore = flag;
    }

    /**
     * Returns null here, as getRstOpt does; callers have to handle a null result.
     */
    public CommonOption getCommOpt() {
        return null;
    }

    public RestoreOption getRstOpt() {
        return null;
    }

    public void setRestoreOnlyIfTargetExists(boolean restoreOnlyIfTargetExists) {
        this.restoreOnlyIfTargetExists = restoreOnlyIfTargetExists;
    }

    public boolean isRestoreOnlyIfTargetExists() {
        return restoreOnlyIfTargetExists;
    }

    public boolean isRecoverDB() {
        return recoverDB;
    }

    public void setRecoverDB(boolean recoverDB) {
        this.recoverDB = recoverDB;
    }

    public String getHistoryFilePath() {
        return historyFilePath;
    }

    public void setHistoryFilePath(String historyFilePath) {
        this.historyFilePath = historyFilePath;
    }

    public boolean isValidateCb() {
        return validateCb;
    }

    public void setValidateCb(boolean validateCb) {
        this.validateCb = validateCb;
    }

    public boolean isHistoryFileCb() {
        return historyFileCb;
    }

    public void setHistoryFileCb(boolean historyFileCb) {
        this.historyFileCb = historyFileCb;
    }

    public boolean isSkipMountpointRestore() {
        return skipMountPointRestore;
    }

    public void setSkipMountPointRestore(boolean skipMountPointRestore) {
        this.skipMountPointRestore = skipMountPointRestore;
    }

    public void setRestoringLogsSeperately(boolean restoringLogsSeperately) {
        this.restoringLogsSeperately = restoringLogsSeperately;
    }

    public boolean isRestoringLogsSeperately() {
        return restoringLogsSeperately;
    }

    /**
     * Returns the same field as getMySqlRestoreOptionsData, the one setMySqlRestoreData writes.
     */
    public MySqlRestoreOptionData getMySqlRestoreData() {
        return mySqlRestoreData;
    }

    public boolean isExpertRestor() {
        return isExpertRestor;
    }

    public void setExpertRestor(boolean isExpertRestor) {
        this.isExpertRestor = isExpertRestor;
    }

    public void setSharepointDBRestore(boolean sharepointDBRestore) {
        this.sharepointDBRestore = sharepointDBRestore;
    }

    public boolean isSharepointDBRestore() {
        return sharepointDBRestore;
    }

    public boolean isRevert() {
        return revert;
    }

    public void setRevert(boolean revert) {
        this.revert = revert;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRestoringLogsInCycle() {
        return restoringLogsInCycle;
    }

    public void setRestoringLogsInCycle(boolean restoringLogsInCycle) {
        this.restoringLogsInCycle = restoringLogsInCycle;
    }

    public boolean isRestoringDBsAndLogs() {
        return restoringDBsAndLogs;
    }

    public void setRestoringDBsAndLogs(boolean restoringDBsAndLogs) {
        this.restoringDBsAndLogs = restoringDBsAndLogs;
    }

    public void setDestinationPath(String destPath) {
        this.destPath = destPath;
    }

    public String getDestinationPath() {
        return destPath;
    }

    public void setFsBrowseBackupSetNode(FsBrowseBackupSetNode fsBrowseBackupSetNode) {
        this.fsBrowseBackupSetNode = fsBrowseBackupSetNode;
    }

    public FsBrowseBackupSetNode getFsBrowseBackupSetNode() {
        return this.fsBrowseBackupSetNode;
    }

    /**
     * Silently ignored when there is no item, so it has to be called after an item is in place for
     * the value to stick.
     */
    public void setExtendedOptions(RestoreTaskExtendedOptions opt) {
        if (this.restoreOptionsItem != null)
            this.restoreOptionsItem.extendedOptions = opt;
    }

    /**
     * Null when there is no item, or when the item holds no extended options.
     */
    public RestoreTaskExtendedOptions getExtendedOptions() {
        if (this.restoreOptionsItem != null)
            return this.restoreOptionsItem.extendedOptions;
        return null;
    }

    /**
     * Builds a new CvEntity from the wrapped item on each call, so two calls give separate
     * objects.
     */
    public CvEntity getAppIdItem() {
        return new CvEntity(this.restoreOptionsItem);
    }

    /**
     * Get and set both lock this instance, so a RemoteBrowse stored on one thread is visible to
     * another that reads it through getRemoteBrowse.
     */
    public synchronized RemoteBrowse getRemoteBrowse() {
        return remoteBrowse;
    }

    public synchronized void setRemoteBrowse(RemoteBrowse remoteBrowse) {
        this.remoteBrowse = remoteBrowse;
    }

    /**
     * Needs both a remote browse and an app type that GUIMessage accepts; it uses the local
     * appTypeId, so a later setAppTypeId changes the answer.
     */
    public boolean isWorkstationRemoteBrowse() {
        return (remoteBrowse != null && GUIMessage.isFileReplicationOrWorkstationAgent(this.getAppTypeId()));
    }

    public IdNameItem getSnapProxyHost() {
        return snapProxyHost;
    }

    public void setSnapProxyHost(IdNameItem snapProxyHost) {
        this.snapProxyHost = snapProxyHost;
    }

    public boolean isClusterDBBackedup() {
        return this.clusterDBBackedup;
    }

    public void setClusterDBBackedup(boolean clusterDBBackedup) {
        this.clusterDBBackedup = clusterDBBackedup;
    }

    public void setRestoreJunctionPoints(boolean b) {
        this.restoreJunctionPoints = b;
    }

    public boolean isRestoreJunctionPoints() {
        return this.restoreJunctionPoints;
    }

    /**
     * Delegates to the item, so it needs restoreOptionsItem to be non-null.
     */
    public IContext getContext() {
        return restoreOptionsItem.getContext();
    }

    public HashMap getHashMapofObjectTypeForSharepointDB() {
        return hashMapofObjectTypeForSharepointDB;
    }

    /**
     * Replaces the map reference with the caller's own map; nothing is copied.
     */
    public void setHashMapofObjectTypeForSharepointDB(HashMap hm) {
        this.hashMapofObjectTypeForSharepointDB = hm;
    }

    public boolean is90OrUpgradedClient() {
        return is90OrUpgradedClient;
    }

    public void setIs90OrUpgradedClient(boolean aBoolean) {
        this.is90OrUpgradedClient = aBoolean;
    }

    public void setRBSSqlClient(IdNameItem rbsSqlClient) {
        this.rbsSqlClient = rbsSqlClient;
    }

    public IdNameItem getRbsSqlClient() {
        return rbsSqlClient;
    }

    public IdNameItem getRbsFSClient() {
        return rbsFSClient;
    }

    public void setRBSFSClient(IdNameItem rbsFSclient) {
        this.rbsFSClient = rbsFSclient;
    }

    /**
     * Writes sharepointRbsEnabled, which isSharepointRbsEnabled returns.
     */
    public void setRBSEnabled(boolean bEnabled) {
        this.sharepointRbsEnabled = bEnabled;
    }

    public boolean isSharepointRbsEnabled() {
        return this.sharepointRbsEnabled;
    }

    /**
     * Package-private and preset to an empty ArrayList, so the getter returns non-null until a
     * caller stores null.
     */
    List spSourceClientList = new ArrayList<ClientEntity>();

    /**
     * Keeps the caller's list itself, so later changes to it show up in getSharePointPseudoSource.
     */
    public void setSharePointPseudoSource(List<ClientEntity> rClientList) {
        this.spSourceClientList = rClientList;
    }

    public List getSharePointPseudoSource() {
        return this.spSourceClientList;
    }
}
