/*
 * Declares one interface made only of abstract methods, with no fields, constants or default
 * bodies, so it holds no state and all behaviour belongs to whichever class implements it. A
 * caller builds plain ints, longs, Strings, raw collections or tree-node objects and passes them
 * in with a java.util.Observer. Because most methods return nothing, a reply can only come back
 * through that Observer or through state outside this interface. The exceptions are few: three
 * schedule-policy lookups return Lists directly, the stream dump methods write into a
 * caller-supplied UTFOuputStream and declare checked exceptions, and a few methods take ObserverEx
 * or IConnectionStatusListener instead. Several families come as Begin, set and End methods, but
 * nothing here makes callers use them in that order.
 */
package telnerex.net;

import telnerex.bizdata.impl.ClientPropertiesMessageData;
import telnerex.client.clientbrowse.BrowseInformation;
import telnerex.commcell.holidays.HolidayItem;
import telnerex.components.ArchivePrunAction;
import telnerex.components.DB2SubClientData;
import telnerex.components.MediaActionData;
import telnerex.components.MediaContainerData;
import telnerex.components.MediaMovementPolicyData;
import telnerex.controlpanel.updateconfig.UpdateConfig;
import telnerex.dialog.CIDirShare;
import telnerex.dialog.MediaMovementHistoryFilterDialog;
import telnerex.ida.common.backup.BackupMessageOptions;
import telnerex.ida.common.subclient.PrePostBackupPanel;
import telnerex.ida.db2.DB2BackupSetData;
import telnerex.ida.db2.DB2InstanceData;
import telnerex.ida.fsdm.HSMApplicationLevelMessageData;
import telnerex.ida.fsdm.HSMInstanceNode;
import telnerex.ida.oracle.OracleInstance;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;
import telnerex.ida.oracle.OracleInstanceInfo;
import telnerex.ida.sharepointV2.SharePointV2ApplicationNode;
import telnerex.ida.sharepointV2.SharePointV2SubClientNode;
import telnerex.ida.sql.SQLAuthenticationObject;
import telnerex.ida.xChange.db.XdbApplicationNode;
import telnerex.ida.xChange.db.XdbSubClientNode;
import telnerex.ida.xChange.mailbox.XmbBackupSetNode;
import telnerex.ida.xChange.mailbox.XmbSubClientNode;
import telnerex.ida.xChange.mailbox.XmbSubclientMessageData;
import telnerex.jobmanager.CXJob;
import telnerex.jobmanager.FilterOptions;
import telnerex.mediamanagement.ArchCheckByBarCodePanel;
import telnerex.mediamanagement.MagneticLibraryMaintenanceArguments;
import telnerex.mediamanagement.SubclientAssociationItem;
import telnerex.mediamanagement.dialog.AGCDetailDialog;
import telnerex.mediamanagement.dialog.ExportMediaDialog;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.vaulttracker.wizard.ExportMediaPolicyController;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.HSMInstanceProperty;
import telnerex.msgs.EVGui.SharepointDBProperty;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.oldschedule.JobDurationPanel;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.oldschedule.admin.AuxCopyTaskItem;
import telnerex.oldschedule.admin.ContIndexTaskItem;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.sys.IConnectionStatusListener;
import telnerex.sys.UserLoginData;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.FilterNode;
import telnerex.treenode.SetSubClientNode;
import telnerex.wizard.ArchCheckTaskItem;
import telnerex.wizard.ArchivePruningTaskItem;
import telnerex.wizard.BackupTaskItem;
import telnerex.wizard.DB2RstTask;
import telnerex.wizard.DumpDRTaskItem;
import telnerex.wizard.EraseSpareMediaTaskItem;
import telnerex.wizard.InventoryJobTaskItem;
import telnerex.wizard.MediaMovementPolicyTaskItem;
import telnerex.wizard.RestoreTaskItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Vector;

/**
 * Contract for the GUI's requests to the server. Most calls take a java.util.Observer and return
 * void or an int; a parameter whose meaning no caller shows keeps a name that says nothing of it
 * (paramInt1, paramString...). The only rules the signatures themselves enforce are parameter
 * order, parameter types, and overload selection.
 */
public abstract interface IGUIServer
{
  /**
   * This form carries no range at all. The overload below adds two ints before the Observer, so
   * callers pick between them only by whether they pass those ints.
   */
  public abstract void getDomainList(Observer observer);
  
  /**
   * The two ints are named beginIndex and nDomains. The interface gives no rule for a negative,
   * zero or too-large value, so how such input is handled rests entirely with the implementation.
   */
  public abstract void getDomainList(int beginIndex, int nDomains, Observer observer);


  /**
   * Four browse overloads share this seven-value prefix and differ only in what comes before the
   * Observer. option is a long while the ids and fromTime are ints, so an int argument widens into
   * option but a long passed in any int slot needs a cast.
   */
  public abstract void browse(int clientId, String path, long option, int fromTime, int appTypeId, int instanceId, int backupSetId, Observer observer);


  /**
   * Adds an IdNameItem before the Observer. The BrowseInformation overload near the end has the
   * same length and puts its extra object in the same slot. Unless one of those two types is a
   * subtype of the other, a bare null there is ambiguous and must be cast to pick an overload.
   */
  public abstract void browse(int clientId, String path, long option, int fromTime, int appTypeId, int instanceId, int backupSetId, IdNameItem archiveGroup, Observer observer);


  /**
   * Of the four browse overloads, only this one takes user and password Strings; they follow the
   * IdNameItem and sit next to each other with the same type, so swapping them still compiles.
   */
  public abstract void browse(int clientId, String path, long option, int fromTime, int appTypeId, int instanceId, int backupSetId, IdNameItem archiveGroup, String user, String password, Observer observer);


  /**
   * Every tempRestoreOrBrowse overload returns an int, while every restoreOrBrowse overload
   * returns void. The four overloads grow only by adding parameters just before the Observer, so
   * each one is the previous list plus new arguments.
   */
  public abstract int tempRestoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, Observer observer);


  /**
   * Adds only useExactIndex. For example, a call ending in copyPrecedence, true and an Observer
   * binds here, while one ending in copyPrecedence and an Observer binds to the shorter form.
   */
  public abstract int tempRestoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, boolean useExactIndex, Observer observer);


  /**
   * words, phrase and not are three Strings in a row of the same type, so the compiler cannot
   * catch a swap between them; keep their order.
   */
  public abstract int tempRestoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, boolean useExactIndex, String words, String phrase, String not, Observer observer);


  /**
   * The widest form adds an IdIdItem of this package and an int after the three search Strings.
   * Leaving out either one drops the call back to a shorter overload only if the other trailing
   * arguments are also removed.
   */
  public abstract int tempRestoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, boolean useExactIndex, String words, String phrase, String not, IdIdItem timeRange, int fcsSamplingOptions, Observer observer);


  /**
   * This flat form spells out every field as its own argument, twenty-three including the
   * Observer, instead of taking a BrowseRequestHeaderItem. Long runs of ints and booleans share a
   * type, so an argument shifted by one place still compiles.
   */
  public abstract void restoreOrBrowse(int clientId, Vector<String> paramVector, int destClientId, String destMachName, long option, int paramInt3, int appTypeId, int instanceId, int backupSetId, int paramInt7, int preserveOrStripLevel, Vector<String> filterPaths, String user, String password, int copyPrecedence, int numberOfStreams, boolean usePriority, int newPriority, boolean useExactIndex, boolean startJob, int mediaAgentId, int drivePoolId, Observer observer);


  /**
   * The header form without useExactIndex. Its only boolean after newPriority is startJob. In the
   * next overload the last boolean before the Observer is startJob and the one before it is
   * useExactIndex, so (..., 5, true, obs) and (..., 5, true, false, obs) reach different overloads
   * with different meanings for true.
   */
  public abstract void restoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, int numberOfStreams, boolean usePriority, int newPriority, boolean startJob, Observer observer);


  public abstract void restoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, int numberOfStreams, boolean usePriority, int newPriority, boolean useExactIndex, boolean startJob, Observer observer);


  /**
   * flags and clientId sit in the second and third slots here, the same order used by
   * getSubClients, getInstance and getBackupSetList. The second overload only adds a fifth int
   * before the Observer.
   */
  public abstract void getApplicationList(int paramInt1, int flags, int clientId, int paramInt4, Observer observer);


  public abstract void getApplicationList(int paramInt1, int flags, int clientId, int paramInt4, int paramInt5, Observer observer);


  /**
   * Takes neither an Observer nor any other callback and returns void, so the signature gives the
   * caller no way to learn of an outcome from this call.
   */
  public abstract void reboot(int paramInt);


  public abstract void getCSParams(boolean loadAllProperties, Observer observer);


  /**
   * The two overloads take one int or three ints before the Observer. Nothing in the signatures
   * says the single int of the first matches any slot of the second.
   */
  public abstract void getDeviceList(int paramInt, Observer observer);


  public abstract void getDeviceList(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * These three return their lists directly and take no Observer. They use
   * telnerex.cte.net.IdNameItem, which is a different type from the unqualified IdNameItem of
   * this package, so the qualified name must stay.
   */
  public abstract List<telnerex.cte.net.IdNameItem> getSchedulePolicy(boolean paramBoolean);


  /**
   * Unlike its two neighbours, which return telnerex.cte.net.IdNameItem lists, this one returns
   * TaskInfo objects from telnerex.msgs.TMMsg.
   */
  public abstract List<TaskInfo> getEzSchedulePolicies(boolean paramBoolean);


  public abstract List<telnerex.cte.net.IdNameItem> getQuickSchedulePolicyNames();


  public abstract void getDeviceProperties(int paramInt, Observer observer);


  public abstract void getCopyList(int storagePolicyId, int paramInt2, Observer observer);


  public abstract void getCopyProperties(int paramInt1, int paramInt2, Observer observer);


  /**
   * The request is passed as a type nested in AGCDetailDialog, so this interface depends on that
   * dialog class at compile time.
   */
  public abstract void getFailoverCopyList(AGCDetailDialog.GetFailOverCandidatesReq paramGetFailOverCandidatesReq, Observer observer);


  public abstract void getMediaManagerParams(int domainId, Observer observer);


  public abstract void getCopyPrecedences(int paramInt, Observer observer);


  /**
   * getScheduleSummary has four overloads, all returning int: three ints, four ints, four ints
   * plus a raw Vector, and five ints plus a raw Vector, each before the Observer.
   * getScheduleDetails offers only the three-int and four-int-plus-Vector shapes.
   */
  public abstract int getScheduleSummary(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract int getScheduleDetails(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract int getScheduleSummary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  /**
   * The Vector is raw, so elements of any type compile. The interface states no element type, so
   * check the implementation before filling it.
   */
  public abstract int getScheduleSummary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, Observer observer);


  public abstract int getScheduleDetails(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, Observer observer);


  public abstract int getScheduleSummary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Vector paramVector, Observer observer);


  /**
   * Returns an int like the schedule summary and detail calls, but identifies its target by a
   * CommNetTreeNode instead of leading ints.
   */
  public abstract int getSchedules(CommNetTreeNode node, int paramInt, Observer observer);


  public abstract void getFilterList(int paramInt, Observer observer);


  public abstract void getLibraryList(int mediaAgentId, int paramInt2, Observer observer);


  public abstract void getLibraryList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getAssignedMediaList(int paramInt1, int paramInt2, Observer observer);


  public abstract void getExportedMediaList(int paramInt1, int paramInt2, Observer observer);


  /**
   * Shares its first three parameters, in the same order, with getUnidentifiedGroupProperties,
   * which has no fourth int. Keep libraryId second and groupId third when moving between the two.
   */
  public abstract void getUnidentifiedGroupChildren(int paramInt1, int libraryId, int groupId, int paramInt4, Observer observer);


  public abstract void getDeprecatedMediaList(int paramInt1, int paramInt2, Observer observer);


  public abstract void getListOfMedia(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getMasterDrivePools(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getDrivePools(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getMasterDrPoolProperties(int paramInt1, int paramInt2, Observer observer);


  public abstract void getDrivePoolProperties(int paramInt1, int paramInt2, Observer observer);


  /**
   * Two getDrives overloads take five and four ints. Only the four-int form names its first three
   * libraryId, mediaAgentId and drivePoolId, so do not assume the five-int form keeps those values
   * in the same positions.
   */
  public abstract void getDrives(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void getDrives(int libraryId, int mediaAgentId, int drivePoolId, int paramInt4, Observer observer);


  /**
   * The Observer comes first here and the three ints after it, unlike the last-position Observer
   * of most methods in this interface.
   */
  public abstract void getMediaAgents(Observer observer, int paramInt1, int paramInt2, int paramInt3);


  /**
   * Both getMediaAgentsList overloads also put the Observer first. The second adds one int after
   * it.
   */
  public abstract void getMediaAgentsList(Observer observer);


  public abstract void getMediaAgentsList(Observer observer, int paramInt);


  public abstract void getMediaAgentsForLibrary(int libraryId, Observer observer);


  public abstract void getLibraryProperties(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getLibraries(Observer observer);


  /**
   * Two overloads differ only in a leading int: (int, int, Observer) and (int, Observer).
   */
  public abstract void getMediaAgentChildren(int paramInt1, int paramInt2, Observer observer);


  public abstract void getMediaAgentChildren(int paramInt, Observer observer);


  public abstract void getLibraryChildren(int libraryId, int paramInt2, int paramInt3, Observer observer);


  public abstract void getMountPaths(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getMountPathProperties(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * Along with getLDriveChildren, this returns an int, while the neighbouring drive, library and
   * mount-path getters return void.
   */
  public abstract int getLDriveProperties(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract int getLDriveChildren(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getSpareMediaGroupProperties(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void getSpareMediaGroupChildren(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getAgedMediaGroupChildren(int paramInt1, int paramInt2, Observer observer);


  public abstract void getCleaningMedia(int paramInt1, int paramInt2, Observer observer);


  public abstract void getUnidentifiedGroupProperties(int paramInt1, int libraryId, int groupId, Observer observer);


  public abstract void getIncrementalSPCompatibility(int clientId, int appTypeId, Observer observer);


  public abstract void getMediaProperties(int paramInt, Observer observer);


  public abstract void mediaControl(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * Job ids travel as a primitive long[]. A List<Long> or Long[] is not converted automatically
   * and must be copied into a long[] first. The int result has no meaning set by this interface.
   */
  public abstract int getMediaForJob(int paramInt1, int paramInt2, long[] jobIds, int copyId, int paramInt4, String paramString, int paramInt5, Observer observer);


  public abstract void searchMedia(int paramInt1, int paramInt2, String paramString, Observer observer);


  public abstract void getClientProperty(int paramInt, Observer observer);


  public abstract void getClientSelfProperty(int clientId, Observer observer);


  public abstract void getAppTypeRemoteProperties(int clientId, int appTypeId, Observer observer);


  /**
   * Four getClientList overloads share four leading ints and the Observer and differ only in what
   * follows it: a boolean, a boolean and an int, one int, or nothing. For example, (a, b, c, d,
   * obs, 7) binds to the int-only form, not to the boolean-plus-int form.
   */
  public abstract void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, boolean paramBoolean);


  public abstract void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, boolean paramBoolean, int paramInt5);


  public abstract void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, int paramInt5);


  public abstract void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getHostList(Observer observer);


  public abstract void getInstanceProperties(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void getBackupSetProperties(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  /**
   * Five getSubClients overloads share these six leading ints, in the order paramInt1, flags,
   * clientId, appTypeId, instanceId, backupSetId.
   */
  public abstract void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, Observer observer);


  /**
   * This overload and the next take the same seven ints and an Observer. This one puts subclientId
   * after the Observer and the next puts it before, so only the Observer's position decides which
   * one a call reaches.
   */
  public abstract void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, Observer observer, int subclientId);


  public abstract void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, Observer observer);


  public abstract void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int paramInt8, Observer observer);


  /**
   * The widest form adds paramInt8 before the Observer and a boolean and paramInt9 after it.
   */
  public abstract void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int paramInt8, Observer observer, boolean paramBoolean, int paramInt9);


  public abstract void getIndexCacheProperty(int paramInt, Observer observer);


  public abstract void getArchGroupList(int paramInt, Observer observer);


  public abstract void getArchGroupList(int paramInt1, int paramInt2, Observer observer);


  /**
   * Four getInstance overloads take four to seven ints before the Observer. Only the five-int form
   * names its fifth int instanceId. The six- and seven-int forms leave theirs unnamed, so the
   * fifth slot need not mean the same thing across them.
   */
  public abstract void getInstance(int paramInt1, int flags, int clientId, int appTypeId, Observer observer);


  public abstract void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, Observer observer);


  public abstract void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int paramInt5, int paramInt6, Observer observer);


  public abstract void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  /**
   * Three overloads take five, seven or eight ints. In the seven-int form excludeDefault is an
   * int, not a boolean, so any int value compiles there.
   */
  public abstract void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, Observer observer);


  public abstract void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int subclientPolicyId, int excludeDefault, Observer observer);


  public abstract void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int paramInt6, int paramInt7, int paramInt8, Observer observer);


  /**
   * Both backup overloads take one object and an Observer. Unless BackupTaskItem and
   * BackupMessageOptions are related by subtyping, backup(null, observer) is ambiguous and needs a
   * cast.
   */
  public abstract void backup(BackupTaskItem backupTaskItem, Observer observer);


  public abstract void backup(BackupMessageOptions backupOptions, Observer observer);


  /**
   * The two IdIdNameItem arguments are the telnerex.cte.net type, not a type from this package.
   */
  public abstract void backup_cmd(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, boolean paramBoolean1, int paramInt7, telnerex.cte.net.IdIdNameItem paramIdIdNameItem1, telnerex.cte.net.IdIdNameItem paramIdIdNameItem2, boolean paramBoolean2, int paramInt8, Observer observer);


  public abstract int getEvents(IdNameItem filter, Observer observer);


  /**
   * Takes only an int queueId and no Observer. getEvents returns an int of the same type, but the
   * interface itself does not link the two.
   */
  public abstract void cancelEvents(int queueId);


  /**
   * getJobs, getAllJobs, getLiveSyncInfo and getBlockReplicationInfo share the exact list
   * (boolean, String, Observer). Only the method name picks among them, so a call made to the
   * wrong one of them still compiles.
   */
  public abstract void getJobs(boolean paramBoolean, String paramString, Observer observer);


  public abstract void getAllJobs(boolean paramBoolean, String paramString, Observer observer);


  public abstract void getLiveSyncInfo(boolean paramBoolean, String paramString, Observer observer);


  public abstract void getBlockReplicationInfo(boolean paramBoolean, String paramString, Observer observer);


  /**
   * The job id is a long here, as in getLogsByJobId and getJobAttempts. An int id widens to long
   * without a cast.
   */
  public abstract void getJobDetail(boolean paramBoolean, long jobId, Observer observer);


  /**
   * The int returned here has the same type as the lockHandle parameter of cancelLock,
   * setSubClient and changeClientNames, but the signatures do not tie them together.
   */
  public abstract int lock(CommNetTreeNode node, Observer observer);


  /**
   * entityType, entityId, subType, subId, id3 and flags are all ints, so the compiler cannot catch
   * two of them swapped.
   */
  public abstract int lock(int entityType, int entityId, int subType, int subId, int id3, int flags, Observer observer);


  /**
   * Two cancelLock overloads: this one takes an int handle and an Observer, the other a tree node
   * and no Observer. Neither returns a value.
   */
  public abstract void cancelLock(int lockHandle, Observer observer);


  public abstract void cancelLock(CommNetTreeNode node);


  /**
   * setSubClientBegin takes an Observer. setSubClientEnd and the setSubClient forms that take a
   * SetSubClientNode do not, so no reply path is declared for those later steps.
   */
  public abstract void setSubClientBegin(CommNetTreeNode node, Observer observer);


  /**
   * These six rename, make-default and delete methods come in Xdb and Xmb pairs with matching
   * shapes, and none takes an Observer. The parameter type is the only thing that separates the
   * two methods of each pair.
   */
  public abstract void renameXdbSubClient(XdbSubClientNode paramXdbSubClientNode, IdNameItem paramIdNameItem);


  public abstract void renameXmbSubClient(XmbSubClientNode paramXmbSubClientNode, IdNameItem paramIdNameItem);


  public abstract void makeDefaultXdbSubClient(XdbSubClientNode paramXdbSubClientNode);


  public abstract void makeDefaultXmbSubClient(XmbSubClientNode paramXmbSubClientNode);


  public abstract void deleteXdbSubClient(XdbSubClientNode paramXdbSubClientNode);


  public abstract void deleteXmbSubClient(XmbSubClientNode paramXmbSubClientNode);


  /**
   * Four setSubClient overloads, none returning a value or taking an Observer: two place an
   * XmbSubClientNode between ints, one takes a raw Vector and five booleans, and one takes a
   * lockHandle and a SetSubClientNode.
   */
  public abstract void setSubClient(int paramInt1, XmbSubClientNode subclientNode, int paramInt2);


  public abstract void setSubClient(int paramInt1, XmbSubClientNode subclientNode, int paramInt2, int paramInt3);


  /**
   * Five booleans follow a raw Vector. Any mix-up among them compiles, so match positions against
   * the implementation when changing a call.
   */
  public abstract void setSubClient(int paramInt, Vector paramVector, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5);


  /**
   * Has the same parameter types as setSubClient(int, SetSubClientNode). Only the method name
   * separates the two.
   */
  public abstract void sendSubClientHeader(int paramInt, SetSubClientNode paramSetSubClientNode);


  public abstract void setSubClient(int lockHandle, SetSubClientNode subclient);


  public abstract void setSubClientEnd(CommNetTreeNode node);


  public abstract void deleteXmbBackupSet(XmbBackupSetNode paramXmbBackupSetNode, Observer observer);


  public abstract void setDeviceNodeOnly(DeviceNode paramDeviceNode, Observer observer);


  /**
   * The association list is typed Vector<SubclientAssociationItem>, so wrong element types fail at
   * compile time. The two ints after it are unnamed.
   */
  public abstract void setDeviceAssociation(DeviceNode paramDeviceNode, Vector<SubclientAssociationItem> paramVector, int paramInt1, int paramInt2, Observer observer);


  /**
   * The precedences travel in a raw ArrayList, so any element type compiles.
   */
  public abstract void setCopyPrecedences(int paramInt, ArrayList paramArrayList, Observer observer);


  /**
   * Three IdNameItems follow the CopyNode in a row. Their order is the only thing that tells them
   * apart. The next overload adds a boolean before the Observer.
   */
  public abstract void migrateCopy(CopyNode paramCopyNode, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, Observer observer);


  public abstract void migrateCopy(CopyNode paramCopyNode, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, boolean paramBoolean, Observer observer);


  public abstract void setCopyNode(CopyNode paramCopyNode, Observer observer);


  public abstract void setCopyNode(CopyNode paramCopyNode, boolean paramBoolean, Observer observer);


  public abstract void cloneStoragePolicy(int storagePolicyId, String name, Observer observer);


  public abstract void setDeviceNode(DeviceNode paramDeviceNode, Observer observer);


  /**
   * Of the three filter-node methods, only this one returns a value and takes an Observer.
   * setFilterNode and setFilterNodeEnd each take the node plus an int, which has the same type as
   * this method's result.
   */
  public abstract int setFilterNodeBegin(FilterNode paramFilterNode, Observer observer);


  public abstract void setFilterNode(FilterNode paramFilterNode, int paramInt);


  public abstract void setFilterNodeEnd(FilterNode paramFilterNode, int paramInt);


  /**
   * Both passwords are char arrays, while every other password parameter in this interface is a
   * String.
   */
  public abstract void setMediaPassword(char[] oldPassword, char[] newPassword, Observer observer);


  /**
   * Takes a raw Vector, three ints, four booleans and then eleven more ints before the Observer.
   * With fourteen numbered ints, position is the only thing that gives each its meaning.
   */
  public abstract void setJobManagerParams(Vector paramVector, int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, int paramInt14, Observer observer);


  /**
   * Nine Strings, two IdNameItems, one int and four booleans come in a fixed interleaving.
   * Neighbouring Strings share a type, so only position tells them apart.
   */
  public abstract void setERBackupParams(String paramString1, String paramString2, IdNameItem paramIdNameItem1, int paramInt1, String paramString3, String paramString4, boolean paramBoolean1, String paramString5, String paramString6, boolean paramBoolean2, String paramString7, String paramString8, boolean paramBoolean3, IdNameItem paramIdNameItem2, String paramString9, boolean paramBoolean4, Observer observer);


  /**
   * An int[] sits among the scalar ints, after the boolean. The interface fixes no length for it.
   */
  public abstract void setThresholds(int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int[] paramArrayOfInt, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  public abstract void setMaintenaceUserInfo(String paramString1, String paramString2, Observer observer);


  public abstract void setCSSQLAuthenticationSetting(SQLAuthenticationObject sqlAuthenticationObject, Observer observer);


  /**
   * The four levels are consecutive ints in the order critical, high, medium, low. Reversing them
   * compiles without complaint.
   */
  public abstract void setAuditingParams(int critical, int high, int medium, int low, Observer observer);


  public abstract void setCSParams(int visibilityCheck, String description, CommNetBrowserRootNode csNode, Observer observer);


  public abstract void setBrowseAndRecoveryOptions(int paramInt1, int paramInt2, Observer observer);


  public abstract void changeCommCellName(String name, int clientId, int paramInt2, Observer observer);


  /**
   * The methods named dump...Now take their inputs and an Observer and declare no checked
   * exceptions. The stream dump methods further down declare IOException or Exception instead.
   */
  public abstract void dumpDRTaskNow(DumpDRTaskItem task, Observer observer);


  public abstract void dumpEraseSpareMediaTaskNow(EraseSpareMediaTaskItem paramEraseSpareMediaTaskItem, Observer observer);


  public abstract void getSpareMediaListForErase(int paramInt, Observer observer);


  /**
   * dumpEraseSpareMediaTaskOnMediaNow and dumpReuseForeignMediaTaskNow take exactly the same list
   * (int, String, four ints, Observer), so only the name picks between them.
   */
  public abstract void dumpEraseSpareMediaTaskOnMediaNow(int paramInt1, String paramString, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void dumpReuseForeignMediaTaskNow(int paramInt1, String paramString, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  /**
   * The media list is a raw ArrayList. dumpEraseMultipleSpareMedia near the end has the same
   * (ArrayList, Observer) shape.
   */
  public abstract void dumpReuseMultipleForeignMedia(ArrayList paramArrayList, Observer observer);


  public abstract void sendLoadMediaMessage(int paramInt1, int paramInt2, String paramString, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, Observer observer);


  public abstract void getCompatibleMediaAgentListForAuxCopy(int paramInt1, int paramInt2, Observer observer);


  public abstract void dumpAuxCopyTaskNow(AuxCopyTaskItem task, Observer observer);


  public abstract void dumpSnapToTapeTaskNow(SnapToTapeTaskItem task, Observer observer);


  /**
   * Takes an ArchCheckByBarCodePanel as well as the task item, so the caller must have that panel
   * instance at hand. getVerifyContentByBarCodeList below has one overload with such a panel and
   * one without.
   */
  public abstract void dumpArchCheckTaskNow(ArchCheckByBarCodePanel barCodePanel, ArchCheckTaskItem task, Observer observer);


  public abstract void dumpContentIndexingTaskNow(ContIndexTaskItem paramContIndexTaskItem, Observer observer);


  public abstract void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, ArchCheckByBarCodePanel barCodePanel, Observer observer);


  public abstract void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, Observer observer);


  /**
   * Takes no Observer and returns nothing. It has the shape of sendBigBuffer without that method's
   * trailing boolean.
   */
  public abstract void sendSchedulesInMultipleBuffers(Vector paramVector, int paramInt1, int paramInt2);


  public abstract void setScheduleOperation(Vector selectedObjects, Observer observer);


  /**
   * Returns an int, unlike setScheduleOperation just above, which takes a raw Vector of selected
   * objects and returns void.
   */
  public abstract int setSchedule(ScheduleViewItem schedule, Observer observer);


  /**
   * Declares throws Exception. That is broader than the IOException of the other stream dump
   * methods, except dumpBackupTask, so a caller must catch or rethrow Exception.
   */
  public abstract void dumpTaskDetails(UTFOuputStream paramUTFOuputStream, TaskItem paramTaskItem, int paramInt)
    throws Exception;


  /**
   * Each stream dump method takes the stream first, a task item second and an int third. None
   * takes an Observer, so an IOException it throws is the only failure signal declared in the
   * signature.
   */
  public abstract void dumpArchivePruningTask(UTFOuputStream paramUTFOuputStream, ArchivePruningTaskItem paramArchivePruningTaskItem, int paramInt)
    throws IOException;


  /**
   * Its task is the type nested in ArchivePrunAction, the same type prunExchangeArchiveData takes.
   */
  public abstract void dumpArchivePrunningTaskForExchange(UTFOuputStream paramUTFOuputStream, ArchivePrunAction.ExArchivePrunTask paramExArchivePrunTask, int paramInt)
    throws IOException;


  public abstract void dumpInventoryJobTask(UTFOuputStream paramUTFOuputStream, InventoryJobTaskItem paramInventoryJobTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpAuxCopyTask(UTFOuputStream paramUTFOuputStream, AuxCopyTaskItem paramAuxCopyTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpSnapToTapeTask(UTFOuputStream paramUTFOuputStream, SnapToTapeTaskItem paramSnapToTapeTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpContentIndexingTask(UTFOuputStream paramUTFOuputStream, ContIndexTaskItem paramContIndexTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpArchCheckTask(UTFOuputStream paramUTFOuputStream, ArchCheckTaskItem paramArchCheckTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpEraseSpareMediaTask(UTFOuputStream paramUTFOuputStream, EraseSpareMediaTaskItem paramEraseSpareMediaTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpDRTask(UTFOuputStream paramUTFOuputStream, DumpDRTaskItem paramDumpDRTaskItem, int paramInt)
    throws IOException;


  /**
   * Like dumpTaskDetails, this declares the broad Exception instead of IOException.
   */
  public abstract void dumpBackupTask(UTFOuputStream paramUTFOuputStream, BackupTaskItem paramBackupTaskItem, int paramInt)
    throws Exception;


  /**
   * dumpRestoreTask and dumpRestorePaths take the same three parameter types, so the compiler
   * cannot catch a call made to the wrong one.
   */
  public abstract void dumpRestoreTask(UTFOuputStream paramUTFOuputStream, RestoreTaskItem paramRestoreTaskItem, int paramInt)
    throws IOException;


  public abstract void dumpRestorePaths(UTFOuputStream paramUTFOuputStream, RestoreTaskItem paramRestoreTaskItem, int paramInt)
    throws IOException;


  /**
   * Two sendOverSizePathsName overloads take four or three ints before a raw Vector and a trailing
   * int. Both declare IOException although neither has a stream parameter.
   */
  public abstract void sendOverSizePathsName(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, int paramInt5)
    throws IOException;


  public abstract void sendOverSizePathsName(int paramInt1, int paramInt2, int paramInt3, Vector paramVector, int paramInt4)
    throws IOException;


  public abstract void getTaskDetails(ScheduleViewItem schedule, Observer observer);


  /**
   * getInterfaces and getAdvancedSubclientConfigInfo take the same seven ints and an Observer, so
   * only the name separates them.
   */
  public abstract void getInterfaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  public abstract void getAdvancedSubclientConfigInfo(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  public abstract void getHostInterfaces(int paramInt1, int paramInt2, Observer observer);


  public abstract void getPipelineInterfaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  /**
   * The pairs arrive in a raw Vector after the instance, backup-set and subclient ids, so the
   * element type is not checked.
   */
  public abstract void setPipelineConfig(int instanceId, int backupSetId, int subClientId, Vector pairs, Observer observer);


  /**
   * Of these thirty-four parameters, paramBoolean1 is a boxed Boolean while paramBoolean is a
   * primitive. Passing null compiles for the boxed one and fails for the primitive, and the two
   * are easy to confuse.
   */
  public abstract void setMAgentProperties(MediaAgentNode paramMediaAgentNode, IdNameItem paramIdNameItem1, String paramString1, int paramInt1, int paramInt2, int paramInt3, String paramString2, String paramString3, boolean paramBoolean, int paramInt4, int paramInt5, String paramString4, String paramString5, String paramString6, String paramString7, int paramInt6, int paramInt7, IdNameItem paramIdNameItem2, int paramInt8, IdIdItem paramIdIdItem, int paramInt9, IdNameItem paramIdNameItem3, Vector paramVector, int paramInt10, int paramInt11, int paramInt12, IdIdIdItem paramIdIdIdItem, IdNameItem paramIdNameItem4, int paramInt13, int paramInt14, int paramInt15, Boolean paramBoolean1, String paramString8, Observer observer);


  public abstract void setIndexCacheProperties(IdNameItem paramIdNameItem, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Vector paramVector, Observer observer);


  public abstract void changeMANames(int paramInt1, String paramString1, String paramString2, String paramString3, int paramInt2, Observer observer);


  /**
   * scanMAHardware and detectDevices take the same (int, String, int, Observer) list.
   */
  public abstract void scanMAHardware(int paramInt1, String paramString, int paramInt2, Observer observer);


  public abstract void detectDevices(int paramInt1, String paramString, int paramInt2, Observer observer);


  /**
   * setLibraryStatus and openLibraryDoor share the shape (int, int, int, boolean, Observer).
   * markLibraryFixed, libraryFullScan and libraryQuickScan share (int, int, Observer).
   */
  public abstract void setLibraryStatus(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean, Observer observer);


  public abstract void openLibraryDoor(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean, Observer observer);


  public abstract void resetLibrary(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void markLibraryFixed(int paramInt1, int paramInt2, Observer observer);


  public abstract void libraryFullScan(int paramInt1, int paramInt2, Observer observer);


  public abstract void libraryScan(IdNameItem paramIdNameItem, int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void libraryQuickScan(int paramInt1, int paramInt2, Observer observer);


  public abstract void importMediaIntoLibrary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void importMediaByType(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, Observer observer);


  /**
   * Unlike the shorter overload, this one puts paramInt6 after the Observer, so (..., "x", 2, obs,
   * 3) binds here and (..., "x", obs) binds to the other.
   */
  public abstract void importMediaByType(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, int paramInt5, Observer observer, int paramInt6);


  /**
   * Has the same shape as the exportMediaFromLibrary overload near the end except for the
   * VaultTrackerOptionsData type, which is nested in ExportMediaDialog here. Unless one nested
   * type extends the other, a bare null in that slot is ambiguous and needs a cast.
   */
  public abstract void exportMediaFromLibrary(int paramInt1, int paramInt2, int paramInt3, Vector paramVector, String paramString1, int paramInt4, IdNameItem paramIdNameItem, ExportMediaDialog.VaultTrackerOptionsData paramVaultTrackerOptionsData, Observer observer);


  /**
   * The scheduled variant adds a ScheduleViewItem, a String and an int in front of the immediate
   * form's parameters. It therefore has two Strings, paramString1 and paramString2, far apart.
   */
  public abstract void exportMediaFromLibrary(ScheduleViewItem paramScheduleViewItem, String paramString1, int paramInt1, int paramInt2, int paramInt3, Vector paramVector, String paramString2, int paramInt4, IdNameItem paramIdNameItem, ExportMediaDialog.VaultTrackerOptionsData paramVaultTrackerOptionsData, Observer observer);


  public abstract void inventoryJobSchedule(ScheduleViewItem paramScheduleViewItem, String paramString1, int paramInt1, IdNameItem paramIdNameItem, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void eraseSpareMediaSchedule(ScheduleViewItem paramScheduleViewItem, EraseSpareMediaTaskItem paramEraseSpareMediaTaskItem, Observer observer);


  /**
   * createSpareMediaGroup and setLowWaterMark take exactly the same list: five ints, String,
   * Vector, two ints, IdNameItem, int and Observer.
   */
  public abstract void createSpareMediaGroup(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString, Vector paramVector, int paramInt6, int paramInt7, IdNameItem paramIdNameItem, int paramInt8, Observer observer);


  public abstract void sendInventoryJobMsg(int paramInt1, IdNameItem paramIdNameItem, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void markMediaExported(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, IdNameItem paramIdNameItem, Observer observer);


  public abstract void simpleLibraryControl(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void saveEnabledStateForLibraryController(int paramInt1, int paramInt2, int paramInt3, IdNameItem paramIdNameItem, boolean paramBoolean, Observer observer);


  /**
   * The two saveMediaTabForLibrary overloads both end with an IdIdNameItem and an Observer. This
   * one takes two int arrays after three ints, and the other takes two more plain ints instead.
   */
  public abstract void saveMediaTabForLibrary(int paramInt1, int paramInt2, int paramInt3, int[] paramArrayOfInt1, int[] paramArrayOfInt2, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Observer observer);


  public abstract void saveAdvancedOptionsForLibrary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int paramInt5, Observer observer);


  /**
   * oldController and newController are both IdNameItem, so passing them in the wrong order
   * compiles.
   */
  public abstract void replaceActiveController(int libraryId, int paramInt2, int paramInt3, IdNameItem oldController, IdNameItem newController, Observer observer);


  public abstract void resetLibraryController(int paramInt1, int paramInt2, int paramInt3, IdNameItem paramIdNameItem, Observer observer);


  /**
   * Two long setMediaLibraryProperties overloads match only in their first four parameters (int,
   * IdNameItem, int, String) and then diverge. A numbered int, such as paramInt7, need not hold
   * the same value in both.
   */
  public abstract void setMediaLibraryProperties(int paramInt1, IdNameItem paramIdNameItem1, int paramInt2, String paramString, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, IdNameItem paramIdNameItem2, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, int paramInt14, int paramInt15, int paramInt16, int paramInt17, int paramInt18, int paramInt19, int paramInt20, int paramInt21, int paramInt22, Vector paramVector1, Vector paramVector2, int paramInt23, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Observer observer);


  public abstract void setMagneticLibraryProperties(int paramInt1, int paramInt2, int paramInt3, String paramString, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Vector paramVector1, Vector paramVector2, int paramInt9, int paramInt10, Vector paramVector3, int paramInt11, int paramInt12, int paramInt13, int paramInt14, int paramInt15, int paramInt16, Observer observer);


  public abstract void moveMediaFromSpareMediaGroup(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void exportMediaFromSpareMediaGroup(int paramInt1, int paramInt2, int paramInt3, Vector paramVector, Observer observer);


  public abstract void setLowWaterMark(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString, Vector paramVector, int paramInt6, int paramInt7, IdNameItem paramIdNameItem, int paramInt8, Observer observer);


  public abstract void preallocateMediaForSpareMediaGroup(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void deleteSpareMediaGroup(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void setLDriveStatus(int paramInt1, int paramInt2, int paramInt3, String paramString, int paramInt4, int paramInt5, Vector paramVector1, Vector paramVector2, int paramInt6, Observer observer);


  public abstract void performDriveOperation(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  /**
   * The drive ids travel as ArrayList<Integer>. Its elements are boxed, so a null element
   * compiles, unlike the scalar ints of performDriveOperation.
   */
  public abstract void performMultiDriveOperation(int paramInt1, int paramInt2, int paramInt3, ArrayList<Integer> paramArrayList, int paramInt4, Observer observer);


  public abstract void changeEnabledStatesForDriveControllers(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, Observer observer);


  public abstract void exportAllMediaFromUG(int paramInt1, int paramInt2, int groupId, String groupName, Observer observer);


  public abstract void initializeAllMediaInUG(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void stampMediaFromDrive(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString1, String paramString2, Observer observer);


  public abstract void discoverMediaForSALLibrary(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, Observer observer);


  public abstract void identifyNewMedia(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, int paramInt5, Observer observer);


  /**
   * libraryId, groupId, targetGroupId and count are consecutive ints, so only their order tells
   * them apart.
   */
  public abstract void moveMediaFromUnidentifiedGroup(int libraryId, int groupId, int targetGroupId, int count, int paramInt5, Observer observer);


  public abstract void simpleUGControl(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, Observer observer);


  /**
   * The two exportMedia overloads share four leading parameters and differ only in the argument
   * before the Observer: an IdNameItem or a boolean.
   */
  public abstract void exportMedia(int paramInt1, int paramInt2, int paramInt3, String paramString, IdNameItem paramIdNameItem, Observer observer);


  public abstract void exportMedia(int paramInt1, int paramInt2, int paramInt3, String paramString, boolean paramBoolean, Observer observer);


  public abstract void initializeMedia(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * Ten simpleMediaControl overloads fall into two groups. Three take four leading ints,
   * optionally followed by a String and a boolean. Seven take three ints, a raw ArrayList and an
   * int, then add Strings, IdNameItems, an IdIdNameItem or a Vector in different combinations.
   */
  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, boolean paramBoolean, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, String paramString, Observer observer);


  /**
   * This overload and the one with two trailing Strings have the same length and both put a String
   * sixth. They differ only in whether the seventh argument is an IdNameItem or a String, so a
   * null seventh argument can make the call ambiguous.
   */
  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, String paramString, IdNameItem paramIdNameItem, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, int paramInt5, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, String paramString1, String paramString2, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, String paramString1, String paramString2, IdNameItem paramIdNameItem, Vector paramVector, Observer observer);


  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, Observer observer);


  /**
   * The widest form combines the IdIdNameItem of the int-ended overload with the String,
   * IdNameItem and Vector of others, in a different order. Check each position when moving a call
   * over.
   */
  public abstract void simpleMediaControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, String paramString, int paramInt5, IdNameItem paramIdNameItem, Vector paramVector, Observer observer);


  public abstract void discoverMediaBySlot(int paramInt1, int paramInt2, IdNameItem paramIdNameItem, ArrayList paramArrayList, Observer observer);


  public abstract void exportMediaBySlot(int paramInt, String paramString1, String paramString2, Observer observer);


  public abstract void getUsers(int flags, Observer observer);


  /**
   * refreshUser and refreshGroup share (int, int, Observer). Only the name says whether the first
   * int is a user or a group id.
   */
  public abstract void refreshUser(int userId, int paramInt2, Observer observer);


  public abstract void getUserGroupList(int userGroupOption, Observer observer);


  public abstract void refreshGroup(int groupId, int paramInt2, Observer observer);


  public abstract void getGroups(int paramInt, Observer observer);


  public abstract void getUserGroups(int userId, Observer observer);


  public abstract void getGroupRights(int paramInt, Observer observer);


  public abstract void getUserRights(int paramInt, Observer observer);


  public abstract void getCapabilities(Observer observer);


  /**
   * Reports through an IConnectionStatusListener instead of an Observer, and takes its key as a
   * raw byte array.
   */
  public abstract void challengeRespond(byte[] challengeKey, IConnectionStatusListener listener);


  /**
   * Three Strings in a row. Their order is the only thing that tells them apart.
   */
  public abstract void changePassword(String paramString1, String paramString2, String paramString3, Observer observer);


  public abstract void setClientProperty(ClientPropertiesMessageData paramClientPropertiesMessageData, Observer observer);


  public abstract void sendEncryptionDetail(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString, IdIdItem paramIdIdItem, Observer observer);


  public abstract void resetPassPhrase(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, Observer observer);


  public abstract void exportPassPhrase(int paramInt1, int paramInt2, int paramInt3, String paramString, int paramInt4, Observer observer);


  /**
   * clientName, hostName and commServeHostName are consecutive Strings, so a swap compiles.
   * nasClient is the only boolean and sits just before the Observer.
   */
  public abstract void changeClientNames(int lockHandle, int domainId, int clientId, String clientName, String hostName, String commServeHostName, int paramInt4, boolean nasClient, Observer observer);


  public abstract void setNWFSProperty(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString1, String paramString2, int paramInt7, int paramInt8, int paramInt9, String paramString3, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, String paramString4, String paramString5, Observer observer);


  public abstract void setNDSProperty(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, String paramString1, String paramString2, String paramString3, ApplicationNode.OfflineMiningLicenseValue paramOfflineMiningLicenseValue, Observer observer);


  /**
   * The Observer comes before two booleans here, so the booleans are the last two arguments.
   */
  public abstract void setHSMApplicationProperty(HSMApplicationLevelMessageData paramHSMApplicationLevelMessageData, Observer observer, boolean paramBoolean1, boolean paramBoolean2);


  /**
   * setMSSQLApplicationProperty, setMySQLApplicationProperty, setDefaultApplicationProperty and
   * setFSProperty all take exactly (ApplicationNode.FSPropertyData, Observer). Only the name picks
   * the request, so one data object fits any of the four.
   */
  public abstract void setMSSQLApplicationProperty(ApplicationNode.FSPropertyData paramFSPropertyData, Observer observer);


  public abstract void setMySQLApplicationProperty(ApplicationNode.FSPropertyData paramFSPropertyData, Observer observer);


  public abstract void setDefaultApplicationProperty(ApplicationNode.FSPropertyData paramFSPropertyData, Observer observer);


  public abstract void setFSProperty(ApplicationNode.FSPropertyData propertyData, Observer observer);


  /**
   * Puts the Observer first, followed by two ints, an IdNameItem and a String.
   */
  public abstract void setUserPrePostImpersonation(Observer observer, int paramInt1, int paramInt2, IdNameItem paramIdNameItem, String paramString);


  /**
   * setDB2SubClientData(int, Vector, Observer) has the same shape as setOracleSubClient. The
   * second overload takes a typed DB2SubClientData between two ints.
   */
  public abstract void setDB2SubClientData(int paramInt, Vector paramVector, Observer observer);


  public abstract void setDB2SubClientData(int paramInt1, DB2SubClientData paramDB2SubClientData, int paramInt2, Observer observer);


  public abstract void setOracleSubClient(int paramInt, Vector paramVector, Observer observer);


  public abstract void setXmbSubClient(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, Observer observer);


  /**
   * setXmbSubClientProperty and setXOnePassSubClientProperty take the same XmbSubclientMessageData
   * and Observer.
   */
  public abstract void setXmbSubClientProperty(XmbSubclientMessageData paramXmbSubclientMessageData, Observer observer);


  public abstract void setXOnePassSubClientProperty(XmbSubclientMessageData paramXmbSubclientMessageData, Observer observer);


  public abstract void setXdbSubClientContents(XdbApplicationNode paramXdbApplicationNode, Vector paramVector, boolean paramBoolean1, boolean paramBoolean2, Observer observer);


  /**
   * Two raw HashMaps in a row, then two booleans. Swapping either pair compiles.
   */
  public abstract void setSharePointV2SubClientContents(SharePointV2ApplicationNode paramSharePointV2ApplicationNode, HashMap paramHashMap1, HashMap paramHashMap2, boolean paramBoolean1, boolean paramBoolean2, Observer observer);


  /**
   * The two Maps are raw, so key and value types are unchecked.
   */
  public abstract void setXmbSubClientContents(XmbBackupSetNode paramXmbBackupSetNode, Map paramMap1, Map paramMap2, Observer observer);


  /**
   * Takes no Observer and returns nothing, and shares its leading (Vector, int, int) with
   * sendSchedulesInMultipleBuffers.
   */
  public abstract void sendBigBuffer(Vector paramVector, int paramInt1, int paramInt2, boolean paramBoolean);


  public abstract void makeXmbBkDefault(XmbBackupSetNode paramXmbBackupSetNode, Observer observer);


  public abstract void setXmbBackupSetProperty(XmbBackupSetNode paramXmbBackupSetNode, int paramInt1, int paramInt2, int paramInt3, String paramString, int paramInt4, Observer observer);


  /**
   * The all-int overload has two Strings, paramString and paramString1, separated only by
   * paramInt9.
   */
  public abstract void setXmbBackupSetProperty(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, String paramString, int paramInt9, String paramString1, Observer observer);


  /**
   * Five setXmbProperty overloads share their first twenty-one parameters, from paramInt1 through
   * paramInt10, and differ only after them. This form ends with a CIDirShare.
   */
  public abstract void setXmbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector1, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, CIDirShare paramCIDirShare, Observer observer);


  /**
   * After the shared prefix this form takes two Strings and three booleans. The count of trailing
   * arguments is what separates it from the CIDirShare form.
   */
  public abstract void setXmbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, String paramString7, String paramString8, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, Observer observer);


  /**
   * Adds paramInt11, a SharepointDBProperty and an OfflineMiningLicenseValue. setXpbProperty below
   * is this list with one more IdNameItem before the Observer.
   */
  public abstract void setXmbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, int paramInt11, SharepointDBProperty paramSharepointDBProperty, String paramString7, String paramString8, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, ApplicationNode.OfflineMiningLicenseValue paramOfflineMiningLicenseValue, Observer observer);


  /**
   * Like the first overload it ends with a CIDirShare, but it puts paramInt11 and a
   * SharepointDBProperty before it.
   */
  public abstract void setXmbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, int paramInt11, SharepointDBProperty paramSharepointDBProperty, CIDirShare paramCIDirShare, Observer observer);


  /**
   * The widest form takes one String before the three booleans where the 961-style form takes two,
   * then adds ints, an IdNameItem, a boolean and three Strings. Strings three deep at the end are
   * easy to misorder.
   */
  public abstract void setXmbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, int paramInt11, SharepointDBProperty paramSharepointDBProperty, String paramString7, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, int paramInt12, IdNameItem paramIdNameItem2, int paramInt13, boolean paramBoolean6, String paramString8, String paramString9, String paramString10, Observer observer);


  public abstract void setXpbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, int paramInt4, int paramInt5, boolean paramBoolean1, String paramString3, boolean paramBoolean2, String paramString4, String paramString5, int paramInt6, String paramString6, Vector paramVector, int paramInt7, IdNameItem paramIdNameItem1, int paramInt8, String[] paramArrayOfString, int paramInt9, int paramInt10, int paramInt11, SharepointDBProperty paramSharepointDBProperty, String paramString7, String paramString8, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5, ApplicationNode.OfflineMiningLicenseValue paramOfflineMiningLicenseValue, IdNameItem paramIdNameItem2, Observer observer);


  /**
   * A single long sits among the ints, after paramInt5. An int passed there widens without
   * complaint.
   */
  public abstract void setXdbProperty(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, String paramString3, int paramInt4, int paramInt5, long paramLong, String paramString4, String paramString5, boolean paramBoolean1, boolean paramBoolean2, int paramInt6, IdNameItem paramIdNameItem, Observer observer);


  public abstract void setSharePointV2Properties(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt4, int paramInt5, int paramInt6, String paramString6, String paramString7, Observer observer);


  /**
   * The Observer sits in the middle of this list and is followed by a boolean, ints and two longs,
   * so the argument count after it must match exactly.
   */
  public abstract void setXdbSubClient(XdbSubClientNode paramXdbSubClientNode, PrePostBackupPanel paramPrePostBackupPanel, int paramInt1, int paramInt2, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, Vector paramVector, String paramString, boolean paramBoolean1, Observer observer, boolean paramBoolean2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, long paramLong1, boolean paramBoolean3, int paramInt9, long paramLong2);


  /**
   * Also puts the Observer mid-list and ends with two Vector<String> parameters instead of an
   * Observer.
   */
  public abstract void setSharePointV2SubClient(SharePointV2SubClientNode paramSharePointV2SubClientNode, String paramString1, String paramString2, int paramInt1, int paramInt2, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, Vector paramVector, String paramString3, boolean paramBoolean1, Observer observer, boolean paramBoolean2, int paramInt3, IdNameItem paramIdNameItem3, String paramString4, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, long paramLong1, AppToDataPathItems paramAppToDataPathItems, boolean paramBoolean3, String paramString5, int paramInt9, int paramInt10, Vector<String> paramVector1, Vector<String> paramVector2);


  /**
   * makeFSBKOnDemand, makeFSBKDefault and makeFanInBackupSet take the same five ints and an
   * Observer, so only the name picks the request.
   */
  public abstract void makeFSBKOnDemand(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void makeFSBKDefault(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void makeFanInBackupSet(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void setNWBKProperty(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString1, int paramInt6, int paramInt7, int paramInt8, String paramString2, Observer observer);


  public abstract void sendCalculateDriveThroughput(int paramInt1, int paramInt2, Observer observer);


  public abstract void getExportLocationList(Observer observer);


  public abstract void getDB2BackupSets(CvEntity paramCvEntity, Observer observer);


  /**
   * One overload takes a DB2RstTask with fromTime and toTime. The other takes seven ints with no
   * task object.
   */
  public abstract void getDB2BackupImages(DB2RstTask task, int fromTime, int toTime, Observer observer);


  public abstract void getDB2BackupImages(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  /**
   * The Object[] is untyped, so any element types compile. Two IdNameItems follow it.
   */
  public abstract void setNewDB2BackupSet(int paramInt, DB2InstanceData paramDB2InstanceData, Object[] paramArrayOfObject, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, Observer observer);


  public abstract int setDB2BackupSetData(int paramInt, DB2BackupSetData paramDB2BackupSetData, Observer observer);


  /**
   * Returns an int. operation is an int chosen by the caller, and the interface defines no set of
   * valid values.
   */
  public abstract int setDB2InstanceData(int instanceId, DB2InstanceData data, int operation, Observer observer);


  /**
   * The delete method has no operation int. The set method takes the same instance object plus an
   * operation int.
   */
  public abstract void deleteOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, Observer observer);


  public abstract void setOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, int operation, Observer observer);


  /**
   * Both setOInstanceProperty overloads return int. The second adds one boolean before the
   * Observer.
   */
  public abstract int setOInstanceProperty(int paramInt1, int paramInt2, OracleInstanceInfo paramOracleInstanceInfo, OracleInstance paramOracleInstance, Observer observer);


  public abstract int setOInstanceProperty(int paramInt1, int paramInt2, OracleInstanceInfo paramOracleInstanceInfo, OracleInstance paramOracleInstance, boolean paramBoolean, Observer observer);


  public abstract int setSAPInstanceProperty(int paramInt1, Vector paramVector, Observer observer);


  public abstract void setHSMInstanceProperty(HSMInstanceNode paramHSMInstanceNode, HSMInstanceProperty paramHSMInstanceProperty, Observer observer);


  public abstract void setFSBKProperty(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString1, int paramInt7, int paramInt8, int paramInt9, String paramString2, int paramInt10, boolean paramBoolean, Observer observer);


  /**
   * currentPassword, password, description, loginName and email are five Strings in a row, and
   * enabled is an int rather than a boolean. A misplaced argument in either run still compiles.
   */
  public abstract void setUser(int mode, IdNameItem user, String currentPassword, String password, String description, String loginName, String email, int agingRule, int paramInt3, int enabled, Vector memberGroups, Observer observer);


  public abstract void setUserGroup(IdNameItem group, Vector users, Observer observer);


  /**
   * Three getUserCapabilities overloads return int and take zero, seven or nine ints before the
   * Observer.
   */
  public abstract int getUserCapabilities(Observer observer);


  public abstract int getUserCapabilities(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer observer);


  public abstract int getUserCapabilities(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, Observer observer);


  public abstract void getAlerts(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  /**
   * The eight ints are four type-and-id pairs in a fixed order. setAssociations takes the same
   * eight in the same order, then the associations as an untyped Object[].
   */
  public abstract void getAssociations(int entityType1, int entityId1, int entityType2, int entityId2, int entityType3, int entityId3, int entityType4, int entityId4, Observer observer);


  public abstract void setAssociations(int entityType1, int entityId1, int entityType2, int entityId2, int entityType3, int entityId3, int entityType4, int entityId4, Object[] associations, Observer observer);


  /**
   * enabled, allCapabilities and allAssociations are ints, and users and capabilities are raw
   * Vectors. The group is the telnerex.cte.net IdIdNameItem.
   */
  public abstract void setGroup(int mode, telnerex.cte.net.IdIdNameItem group, String description, int enabled, int allCapabilities, int allAssociations, Vector users, Vector capabilities, String paramString2, String paramString3, Observer observer);


  public abstract void setGroupCapability(telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Vector paramVector, Observer observer);


  public abstract void setCapability(Vector paramVector, Observer observer);


  public abstract void getRestoreJobDetailHistory(CXJob paramCXJob, Observer observer);


  /**
   * The first getRestoreHistory overload takes statusFilter as a long. The first getBackupHistory
   * overload takes it as an int, so the two are not interchangeable in that slot.
   */
  public abstract void getRestoreHistory(long statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from, int paramInt7, int category, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, Observer observer);


  public abstract void getRestoreHistory(long paramLong1, long paramLong2, long paramLong3, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, Observer observer);


  public abstract void getBackupHistoryDetail(CXJob paramCXJob, Observer observer);


  /**
   * The order here is clientId, appId, instanceId, backupSetId, subclientId. getAdminJobHistory
   * puts instanceId before clientId, and getDoNotBackupSubClient puts backupSetId before
   * instanceId, so copy orders from the exact signature.
   */
  public abstract void getBackupHistory(int statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from, int paramInt8, int category, boolean includeAgedJobs, Observer observer);


  public abstract void getBackupHistory(long paramLong1, long paramLong2, long paramLong3, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, boolean paramBoolean, Observer observer);


  /**
   * Four getBackupHistory overloads separate by count: nine ints and a boolean; three longs, nine
   * ints and a boolean; one long, twelve ints, a boolean and three ints; or three longs with the
   * same tail.
   */
  public abstract void getBackupHistory(long paramLong, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, boolean paramBoolean, int paramInt13, int paramInt14, int paramInt15, Observer observer);


  public abstract void getBackupHistory(long paramLong1, long paramLong2, long paramLong3, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, boolean paramBoolean, int paramInt13, int paramInt14, int paramInt15, Observer observer);


  /**
   * The shortest restore-history form takes one long and three ints. An int first argument widens
   * into the long.
   */
  public abstract void getRestoreHistory(long paramLong, int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * Takes longs in the first, fourth and fifth positions and returns an int.
   */
  public abstract int getJobResults(long paramLong1, int paramInt1, int paramInt2, long paramLong2, long paramLong3, int paramInt3, Observer observer);


  /**
   * Returns an int like the three getNewFound overloads below, which take four ints, six ints, or
   * six ints and two Strings.
   */
  public abstract int getNewTargetMailboxes(int clientId, int appTypeId, int paramInt3, int paramInt4, Observer observer);


  public abstract int getNewFound(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract int getNewFound(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString1, String paramString2, Observer observer);


  public abstract int getNewFound(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void setNewTargetMailboxes(CvEntity paramCvEntity, Vector paramVector, Observer observer);


  /**
   * Takes backupSetId before instanceId, the opposite of getSubClients and getBackupSetList.
   */
  public abstract void getDoNotBackupSubClient(int clientId, int appTypeId, int backupSetId, int instanceId, Observer observer);


  public abstract void prunExchangeArchiveData(ArchivePrunAction.ExArchivePrunTask task, Observer observer);


  /**
   * The Observer sits in the middle, followed by three raw Vectors and a String, so the element
   * types of all three are unchecked.
   */
  public abstract void pruneArchiveData(long options, JobDurationPanel.JobDurationObject jobDuration, String paramString, Observer observer, Vector libraryIdItems, Vector clientIdItems, Vector copyIdItems, String paramString2);


  /**
   * Takes only an Observer, so the request carries no inputs of its own.
   */
  public abstract void forecastPruningResult(Observer observer);


  public abstract void cancelDiscoverJob(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void getArchiveCopyFile(CopyNode paramCopyNode, Observer observer);


  public abstract void getLicense(Observer observer);


  public abstract void browseCommServer(String paramString, Observer observer);


  public abstract void optionalCommServeBrowse(String sourcePath, Observer observer, int option);


  /**
   * Three optionalCommServeBrowse overloads differ in shape: (String, Observer, int), (int,
   * String, Observer, int, Vector), and a widest one whose second parameter is a byte[] where the
   * second form has a String.
   */
  public abstract void optionalCommServeBrowse(int paramInt1, String paramString, Observer observer, int paramInt2, Vector paramVector);


  public abstract void optionalCommServeBrowse(int paramInt1, byte[] paramArrayOfByte, Observer observer, int option, String user, String password, int fieldOption, int level, String paramString3);


  /**
   * The two createDirectory overloads take different orders. This one starts with the client id.
   * The other starts with a boolean and mixes two ints among three Strings.
   */
  public abstract void createDirectory(int clientId, String newFolderPath, String userName, String password, Observer observer);


  public abstract void createDirectory(boolean paramBoolean, int paramInt1, String paramString1, int paramInt2, String paramString2, String paramString3, Observer observer);


  public abstract void clientControl(IdNameItem client, int operation, Observer observer);


  /**
   * unRegisterQnet and setPrimaryCommnetServer both take the Observer first, then a long and a
   * String. The second adds a trailing boolean.
   */
  public abstract void unRegisterQnet(Observer observer, long paramLong, String paramString);


  public abstract void setPrimaryCommnetServer(Observer observer, long paramLong, String paramString, boolean paramBoolean);


  public abstract void getDrAppId(Observer observer);


  /**
   * Each control method in this chain adds one more IdNameItem level before the operation int.
   * clientControl, appTypeControl and instanceControl return void, while backupSetControl onward
   * return int.
   */
  public abstract void appTypeControl(IdNameItem client, IdNameItem appType, int operation, Observer observer);


  public abstract void instanceControl(IdNameItem client, IdNameItem appType, IdNameItem instance, int operation, Observer observer);


  public abstract int backupSetControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, int operation, Observer observer);


  public abstract int subClientControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, int operation, Observer observer);


  /**
   * The deepest level adds a snapshotVolumeUnit IdNameItem after the subclient and before
   * operation.
   */
  public abstract int subClientControlForSnapshotVolumeUnit(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, IdNameItem snapshotVolumeUnit, int operation, Observer observer);


  public abstract void getClientInterfaces(int paramInt, Observer observer);


  public abstract void getMAgentInterfaces(int paramInt, Observer observer);


  public abstract void getMAgentProperties(int paramInt, Observer observer);


  public abstract void getMediaAgentData(int paramInt1, int paramInt2, Observer observer);


  public abstract void getArchiveGroupApplications(int paramInt, Observer observer);


  public abstract int getLogsByJobId(long jobId, long paramLong2, long paramLong3, Observer observer);


  /**
   * Returns an int. activityControlType is an int, and the items are a raw Vector.
   */
  public abstract int controlActivity(int activityControlType, Vector items, Observer observer);


  public abstract int getAppTypeProperties(int domainId, int clientId, int appTypeId, Observer observer);


  public abstract int getMediaForStoragePolicy(int paramInt1, int paramInt2, Observer observer);


  public abstract int getUnCopiedMediaForArchiveGroupCopy(int paramInt1, int paramInt2, int paramInt3, boolean paramBoolean, Observer observer);


  public abstract int sendMsgToGetUncopiedMedia(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract int getMediaForArchiveGroupCopy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  /**
   * The two getCopyParameters overloads return int and take five or six ints before the Observer.
   */
  public abstract int getCopyParameters(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract int getCopyParameters(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void getUserPreferences(Observer observer);


  /**
   * The shortest saveUserPreferences form takes no Observer. The other two add one, so only they
   * declare a reply path.
   */
  public abstract void saveUserPreferences(int paramInt, Vector paramVector);


  public abstract void saveUserPreferences(int paramInt, String paramString, Observer observer);


  public abstract void saveUserPreferences(int paramInt1, String paramString1, boolean paramBoolean, int paramInt2, String paramString2, Vector paramVector1, Vector paramVector2, String paramString3, int paramInt3, int paramInt4, Vector paramVector3, Observer observer);


  public abstract void discoverNewPartitions(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void getNotesDocRestoreViewNames(int paramInt1, int paramInt2, int paramInt3, int paramInt4, String paramString, Observer observer);


  /**
   * The named getODataFiles takes five ints and a String. The unnamed overload takes six ints and
   * a String, so adding an int moves the call to the other form.
   */
  public abstract void getODataFiles(int clientId, int appTypeId, int instanceId, int flag, int browseTime, String tableSpace, Observer observer);


  public abstract void getODataFiles(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString, Observer observer);


  /**
   * Likewise, getOTableSpaces takes five ints or six ints before the Observer.
   */
  public abstract void getOTableSpaces(int clientId, int appTypeId, int instanceId, int paramInt4, int browseTime, Observer observer);


  public abstract void getOTableSpaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void getDB2StroagePaths(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  /**
   * getOracleLog takes a long and an Observer. cancelOracleLog takes the same long type and no
   * Observer.
   */
  public abstract void getOracleLog(long paramLong, Observer observer);


  public abstract void cancelOracleLog(long paramLong);


  public abstract void getOracleStatus(IdNameItem client, IdNameItem appType, IdNameItem instance, Observer observer);


  /**
   * Adds a fourth IdNameItem and a String to the three-item form.
   */
  public abstract void getOracleStatus(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, IdNameItem paramIdNameItem4, String paramString, Observer observer);


  public abstract void loadShareProfiles(Observer observer);


  /**
   * Two raw Lists, then an int. Swapping the lists compiles.
   */
  public abstract void setShareProfiles(List paramList1, List paramList2, int paramInt, Observer observer);


  public abstract void loadHolidays(Observer observer);


  public abstract void loadHolidays(CommNetTreeNode targetNode, Observer observer);


  /**
   * Holidays travel as List<HolidayItem>, so the element type is checked, unlike most collections
   * in this interface.
   */
  public abstract void setHolidays(CommNetTreeNode targetNode, List<HolidayItem> holidays, Observer observer);


  public abstract void getTimeZones(Observer observer);


  public abstract void getCommServerTimeZone(Observer observer);


  public abstract void cleanClient(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void getJobEvents(String paramString, Observer observer);


  /**
   * getJobEvents has a String form and a (long, int) form. The two share no parameter types.
   */
  public abstract void getJobEvents(long paramLong, int paramInt, Observer observer);


  public abstract void getNASClients(int paramInt, Observer observer);


  public abstract void setNASClient(int paramInt1, String paramString1, String paramString2, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getAdminJobHistoryDetail(long paramLong, Observer observer);


  /**
   * The order here is statusFilter, instanceId, clientId, subclientId, with includeAgedJobs as the
   * fifth value after the long. That differs from getBackupHistory's order for the same kinds of
   * values.
   */
  public abstract void getAdminJobHistory(long paramLong, int statusFilter, int instanceId, int clientId, int subclientId, boolean includeAgedJobs, int from, int paramInt6, int category, int clientGroupId, Observer observer);


  public abstract void getAdminJobHistory(long paramLong, int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, GenericEntity paramGenericEntity, Observer observer);


  /**
   * The two widest getAdminJobHistory overloads take four leading longs. The last one adds an
   * IdNameItem before the GenericEntity.
   */
  public abstract void getAdminJobHistory(long paramLong, long paramLong2, long paramLong3, long paramLong4, int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, GenericEntity paramGenericEntity, Observer observer);


  public abstract void getAdminJobHistory(long paramLong, long paramLong2, long paramLong3, long paramLong4, int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, IdNameItem paramIdNameItem, GenericEntity paramGenericEntity, Observer observer);


  public abstract void getExportMediaList(int paramInt1, ArrayList paramArrayList, int paramInt2, int paramInt3, int paramInt4, long paramLong, int paramInt5, Observer observer);


  /**
   * The scheduled export adds a ScheduleViewItem and a String in front of getExportMediaList's
   * shape and two more values before the Observer.
   */
  public abstract void scheduleMediaExport(ScheduleViewItem paramScheduleViewItem, String paramString1, int paramInt1, ArrayList paramArrayList, int paramInt2, int paramInt3, int paramInt4, long paramLong, int paramInt5, String paramString2, int paramInt6, Observer observer);


  public abstract void getPolicyCopyListForLibrary(int paramInt, Observer observer);


  public abstract void getDependantJobs(long paramLong, int paramInt1, int paramInt2, int paramInt3, Observer observer);


  /**
   * Two booleans, three IdNameItems, an int and a long, in that order. The two booleans are told
   * apart only by position.
   */
  public abstract void pruneOrMarkJobBad(boolean paramBoolean1, boolean paramBoolean2, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, int paramInt1, long paramLong, Observer observer);


  public abstract void setJobOptionsOnCopy(int paramInt1, boolean paramBoolean, IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, int paramInt2, long paramLong1, long paramLong2, long paramLong3, Observer observer);


  /**
   * The multiple-job variant replaces the three IdNameItems and the three longs of
   * setJobOptionsOnCopy with a raw ArrayList and one long.
   */
  public abstract void setMultipleJobOptionsOnCopy(int paramInt1, boolean paramBoolean, ArrayList paramArrayList, int paramInt2, long paramLong, Observer observer);


  public abstract void pickForContentVerification(boolean paramBoolean1, boolean paramBoolean2, ArrayList paramArrayList1, ArrayList paramArrayList2, int paramInt, Observer observer);


  public abstract void pickForContentIndexing(ArrayList paramArrayList1, ArrayList paramArrayList2, int paramInt1, int paramInt2, Observer observer);


  public abstract void deleteJobsForContentIndexing(ArrayList paramArrayList1, ArrayList paramArrayList2, int paramInt, Observer observer);


  public abstract void secureUserLogin(UserLoginData loginData, Observer observer);


  /**
   * The key is a byte array after three password-related Strings. Only the order separates the two
   * password Strings.
   */
  public abstract void secureUserChangePassword(String userName, String oldPassword, String newPassword, byte[] csKey, Observer observer);


  public abstract void getMountPointList(int clientId, String hostName, Observer observer);


  public abstract void getSDMVolumes(int paramInt, Observer observer);


  public abstract void getDatabaseLogMarkNames(Vector idItems, int marktime, Observer observer);


  /**
   * multiJobControl and changeCurrentPriority share the prefix (int, boolean, long[], int, int,
   * int). Only multiJobControl adds a String before the Observer.
   */
  public abstract void multiJobControl(int paramInt1, boolean paramBoolean, long[] paramArrayOfLong, int paramInt2, int paramInt3, int paramInt4, String paramString, Observer observer);


  public abstract void changeCurrentPriority(int paramInt1, boolean paramBoolean, long[] paramArrayOfLong, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getUsersLoggedIn(Observer observer);


  /**
   * The Observer comes first here, followed by two ints.
   */
  public abstract void resetAllBackup(Observer observer, int paramInt1, int paramInt2);


  public abstract void getSnapContent(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void getSubStore(CvEntity paramCvEntity, int paramInt, Observer observer);


  public abstract void sendEndMessage(int paramInt1, int paramInt2);


  public abstract void getMBWildCardDisplayNames(CvEntity paramCvEntity, Observer observer);


  public abstract void setXMBWildCardMailBox(CvEntity paramCvEntity, List paramList, int paramInt, Observer observer);


  /**
   * The sub-stores arrive in a raw Hashtable, which rejects null keys and values at run time.
   */
  public abstract void setSubStores(CvEntity paramCvEntity, Hashtable paramHashtable, int paramInt, Observer observer);


  public abstract void findMedia(long paramLong, int paramInt, Observer observer);


  /**
   * findMedia has a (long, int) form and a form with three ints, a CvEntity and an int.
   */
  public abstract void findMedia(int paramInt1, int paramInt2, int paramInt3, CvEntity paramCvEntity, int paramInt4, Observer observer);


  public abstract void getSystemStateData(RestoreOptionsItem restoreOptions, Observer observer);


  public abstract void getSystemDatabases(RestoreOptionsItem paramRestoreOptionsItem, Observer observer);


  /**
   * qnetFilter and useGlobalFilterOnAllSubClients are adjacent booleans, so swapping them
   * compiles.
   */
  public abstract void saveGlobalFilters(boolean qnetFilter, boolean useGlobalFilterOnAllSubClients, Vector globalFilters, Observer observer);


  public abstract void getDataPaths(int paramInt1, int paramInt2, boolean paramBoolean, Observer observer);


  public abstract void getLibraryResourceView(int paramInt1, int paramInt2, Observer observer);


  public abstract void loadActionList(Observer observer);


  public abstract void getMediaMovementPolicies(Observer observer);


  public abstract void getMediaMovementPolicyDetails(int paramInt, Observer observer);


  public abstract void getExportLocations(Observer observer);


  public abstract void getMovementPolicyRules(Observer observer);


  public abstract void getMovementPolicyLibraryList(Observer observer);


  public abstract void getComprehensiveDropdownList(Observer observer);


  public abstract void getStoragePolicyList(int listType, Observer observer);


  public abstract void getMediaMovementHistoryList(MediaMovementHistoryFilterDialog.MediaMovementFilterData paramMediaMovementFilterData, Observer observer);


  public abstract void getMediaMovementRuleDetails(int paramInt, Observer observer);


  public abstract void setMediaMovementPolicy(MediaMovementPolicyData policyData, Observer observer);


  /**
   * cloneMediaMovementPolicy mirrors cloneStoragePolicy: an int id and a String, then the
   * Observer.
   */
  public abstract void cloneMediaMovementPolicy(int policyId, String paramString, Observer observer);


  public abstract void deleteMediaMovementPolicy(Vector items, Observer observer);


  public abstract void setMediaMovementExportLocation(telnerex.cte.net.IdIdNameItem paramIdIdNameItem, String paramString, Observer observer);


  public abstract void deleteMediaMovementExportLocations(Vector paramVector, Observer observer);


  public abstract void mediaMovementPolicyRun(Vector items, int paramInt, Observer observer);


  public abstract void viewMediaForMovementPolicy(Vector paramVector, Observer observer);


  public abstract void mediaMovementActions(MediaActionData.MediaMovementActionsData paramMediaMovementActionsData, Observer observer);


  public abstract void getMediaMovementActionDetail(int paramInt1, int paramInt2, Observer observer);


  public abstract void scheduleMediaMovementPolicy(MediaMovementPolicyTaskItem paramMediaMovementPolicyTaskItem, Observer observer);


  /**
   * The second overload adds a boolean editTask after the Observer. Leaving it out selects the
   * shorter form.
   */
  public abstract void scheduleMediaMovementPolicy(MediaMovementPolicyTaskItem task, Observer observer, boolean editTask);


  public abstract void getOperationWindowRules(CvEntity entity, Observer observer);


  /**
   * rules is a raw Vector, and operation is an int with no values defined here.
   */
  public abstract void setOperationWindowRules(Vector rules, int operation, Observer observer);


  public abstract void ignoreCommCellOperationWindowRules(CvEntity entity, int flags, Observer observer);


  /**
   * The Observer comes before the int in this getter.
   */
  public abstract void getPatchConfiguration(Observer observer, int paramInt);


  public abstract void setPatchConfiguration(UpdateConfig patchConfig, Observer observer);


  public abstract void getContainerList(Observer observer);


  public abstract void setContainer(MediaContainerData paramMediaContainerData, Observer observer);


  public abstract void deleteContainerList(Vector paramVector, Observer observer);


  public abstract void getCustomerId(Observer observer);


  public abstract void setCustomerId(String paramString, Observer observer);


  /**
   * getSearchCriteriaList and setSearchCriteriaList share two ints. The setter puts a String in
   * front of them.
   */
  public abstract void getSearchCriteriaList(int paramInt1, int paramInt2, Observer observer);


  public abstract void setSearchCriteriaList(String paramString, int paramInt1, int paramInt2, Observer observer);


  /**
   * Returns an int and takes one long between ints.
   */
  public abstract int getArchivedMessagesList(int paramInt1, long paramLong, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void getDepartments(Observer observer);


  public abstract void getBillAssociations(Observer observer);


  public abstract void setBillAssociations(Vector associations, Observer observer);


  public abstract void loadSubClientsAssociated(int paramInt1, int paramInt2, Observer observer);


  public abstract void loadSubClientsAssociatedForContentIndexing(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void validateDrive(int paramInt1, int paramInt2, int paramInt3, IdNameItem paramIdNameItem1, int paramInt4, IdNameItem paramIdNameItem2, int paramInt5, int paramInt6, int paramInt7, int paramInt8, int paramInt9, int paramInt10, String paramString, int paramInt11, Observer observer);


  public abstract void getMagneticLibraryMaintenance(int paramInt, Observer observer);


  public abstract void setMagneticLibraryMaintenance(int paramInt, Vector<MagneticLibraryMaintenanceArguments> paramVector, Observer observer);


  /**
   * The scheduled overload puts a ScheduleViewItem in front of the same int and typed
   * Vector<MagneticLibraryMaintenanceArguments>.
   */
  public abstract void setMagneticLibraryMaintenance(ScheduleViewItem paramScheduleViewItem, int paramInt, Vector<MagneticLibraryMaintenanceArguments> paramVector, Observer observer);


  public abstract void setMagneticLibraryVolReconciliation(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void cleanDrives(int paramInt1, int paramInt2, Vector paramVector, int paramInt3, int paramInt4, String paramString, Observer observer);


  /**
   * The scheduled cleanDrives moves its String from just before the Observer to second place,
   * after the ScheduleViewItem.
   */
  public abstract void cleanDrives(ScheduleViewItem paramScheduleViewItem, String paramString, int paramInt1, int paramInt2, Vector paramVector, int paramInt3, int paramInt4, Observer observer);


  /**
   * The two renameBarcodes overloads differ only in the second argument, an int or a raw Vector.
   */
  public abstract void renameBarcodes(int paramInt1, int paramInt2, IdNameItem paramIdNameItem, Observer observer);


  public abstract void renameBarcodes(int paramInt, Vector paramVector, IdNameItem paramIdNameItem, Observer observer);


  public abstract void unloadMedia(int paramInt1, int paramInt2, int paramInt3, Observer observer);


  public abstract void deleteMedia(int paramInt, ArrayList paramArrayList, int paramInt2, Observer observer);


  public abstract void setScratch(int paramInt, ArrayList paramArrayList, boolean paramBoolean, Observer observer);


  public abstract void mediaPrefetch(ArrayList paramArrayList, Observer observer);


  public abstract void moveMedia(int paramInt1, ArrayList paramArrayList, int paramInt2, int paramInt3, Observer observer);


  public abstract void getShelfLibraries(Observer observer);


  /**
   * createShelfLibrary, deleteShelf and setShelfProperties all take (ShelfLibraryItem, Observer),
   * so only the name picks the request.
   */
  public abstract void createShelfLibrary(ShelfLibraryItem paramShelfLibraryItem, Observer observer);


  public abstract void saveShelfLibraryProperties(String paramString, Observer observer);


  public abstract void getShelfLibraryProperties(int paramInt1, int paramInt2, Observer observer);


  public abstract void deleteShelf(ShelfLibraryItem paramShelfLibraryItem, Observer observer);


  public abstract void setShelfProperties(ShelfLibraryItem paramShelfLibraryItem, Observer observer);


  public abstract void getBarcodePatterns(Observer observer);


  /**
   * Both addMediaToShelf methods share the ShelfLibraryItem, an int and a telnerex.cte.net
   * IdIdNameItem. Only the third argument differs: an IdNameItem pattern or a raw Vector.
   */
  public abstract void addMediaToShelfByPattern(ShelfLibraryItem paramShelfLibraryItem, int paramInt, IdNameItem paramIdNameItem, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Observer observer);


  public abstract void addMediaToShelfByBarcodes(ShelfLibraryItem paramShelfLibraryItem, int paramInt, Vector paramVector, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Observer observer);


  public abstract void getMediaListByDrive(int paramInt, Observer observer);


  public abstract void saveMediaTabForLibrary(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, Observer observer);


  public abstract void updateLibraryAttribute(int paramInt1, int paramInt2, boolean paramBoolean1, int paramInt3, boolean paramBoolean2, Observer observer);


  public abstract void setMediaLibraryProperties(int paramInt1, IdNameItem paramIdNameItem1, int paramInt2, String paramString, int paramInt3, int paramInt4, int paramInt5, int paramInt6, IdNameItem paramIdNameItem2, int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, Vector paramVector1, Vector paramVector2, telnerex.cte.net.IdIdNameItem paramIdIdNameItem1, int paramInt14, int paramInt15, telnerex.cte.net.IdIdNameItem paramIdIdNameItem2, int paramInt16, int paramInt17, int paramInt18, int paramInt19, IdIdItem paramIdIdItem, int paramInt20, int paramInt21, int paramInt22, Observer observer);


  public abstract void releaseReservation(int paramInt1, int paramInt2, Observer observer);


  /**
   * pinMedia has the same (int, ArrayList, int, int, Observer) shape as moveMedia.
   */
  public abstract void pinMedia(int paramInt1, ArrayList paramArrayList, int paramInt2, int paramInt3, Observer observer);


  public abstract void getExportViewList(int paramInt, Observer observer);


  public abstract void cancelExports(Vector paramVector, Observer observer);


  public abstract void getSlotViewList(int paramInt1, int paramInt2, Observer observer);


  public abstract void getClientListWithJobsInCopy(int paramInt, Observer observer);


  public abstract void getFilteredJobsForCopy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Vector paramVector, int paramInt9, Observer observer);


  /**
   * The policy form is the copy form with one more int, paramInt10, before the Observer.
   */
  public abstract void getFilteredJobsForPolicy(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Vector paramVector, int paramInt9, int paramInt10, Observer observer);


  public abstract void getSpareGroupListForLibraryOrDrivePool(int libraryId, int paramInt2, int paramInt3, Observer observer);


  public abstract void getFilters(Observer observer);


  public abstract void saveFilter(FilterOptions options, Observer observer);


  public abstract void deleteFilter(FilterOptions paramFilterOptions, Observer observer);


  /**
   * getJobAttempts and stopJobAttempts take the same two longs. Only the getter takes an Observer.
   */
  public abstract void getJobAttempts(long paramLong1, long paramLong2, Observer observer);


  public abstract void stopJobAttempts(long paramLong1, long paramLong2);


  /**
   * This method and the next take ObserverEx instead of Observer, so a reference typed only as
   * Observer cannot be passed without a cast.
   */
  public abstract void getLogFileSettings(int paramInt, ObserverEx paramObserverEx);


  public abstract void getLogFileReceipentsEmail(ObserverEx observer);


  /**
   * port and useProxy are boxed Integers, so null compiles there. The eight Strings before them
   * are told apart only by position.
   */
  public abstract void sendTroubleShootSettings(String site, String folder, String user, String password, String proxy, String from, String recipients, String subject, Integer port, Integer useProxy, Observer observer);


  public abstract void getDevicePathsForMountPoint(int paramInt, Observer observer);


  public abstract void getDrivePoolMAsForLibrary(int paramInt1, int paramInt2, Observer observer);


  public abstract void getSelectedDataPaths(CvEntity paramCvEntity, int paramInt, Observer observer);


  public abstract void getExtendedMediaProperties(int paramInt, Observer observer);


  public abstract void performForceDetectOperation(int paramInt1, IdNameItem paramIdNameItem, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  public abstract void getStyleSheets(int paramInt1, int paramInt2, Observer observer);


  /**
   * Three telnerex.cte.net IdIdNameItems come in a row, and a ScheduleViewItem follows them. Only
   * the order separates the three items.
   */
  public abstract void recallMediaOperationControl(int paramInt1, int paramInt2, int paramInt3, ArrayList paramArrayList, int paramInt4, int paramInt5, String paramString, telnerex.cte.net.IdIdNameItem paramIdIdNameItem1, telnerex.cte.net.IdIdNameItem paramIdIdNameItem2, telnerex.cte.net.IdIdNameItem paramIdIdNameItem3, int paramInt6, ScheduleViewItem paramScheduleViewItem, String paramString2, int paramInt7, Observer observer);


  public abstract void preventOrAllowOrRecopyJobOnMedia(ArrayList paramArrayList, int paramInt, Observer observer);


  /**
   * Same parameters as the ExportMediaDialog overload except for the VaultTrackerOptionsData type
   * nested in ExportMediaPolicyController. Callers pick between them by the static type of that
   * argument.
   */
  public abstract void exportMediaFromLibrary(int paramInt1, int paramInt2, int paramInt3, Vector paramVector, String paramString1, int paramInt4, IdNameItem paramIdNameItem, ExportMediaPolicyController.VaultTrackerOptionsData paramVaultTrackerOptionsData, Observer observer);


  public abstract void deleteLibrary(IdNameItem paramIdNameItem, int paramInt, Observer observer);


  public abstract void dumpEraseMultipleSpareMedia(ArrayList paramArrayList, Observer observer);


  public abstract void setAgentAuthenticate(int enableAgentAuth, Observer observer);


  /**
   * Takes the same SQLAuthenticationObject as setCSSQLAuthenticationSetting, plus two ints before
   * the Observer.
   */
  public abstract void setSQLiDAAuthentication(SQLAuthenticationObject paramSQLAuthenticationObject, int paramInt1, int paramInt2, Observer observer);


  /**
   * Two raw ArrayLists and two ints, with the Observer followed by a boolean.
   */
  public abstract void jobsForSnapshot(ArrayList paramArrayList1, ArrayList paramArrayList2, int paramInt1, int paramInt2, Observer observer, boolean paramBoolean);


  /**
   * The Observer comes first, and the payload is passed as a CXByteArrayOutputStream.
   */
  public abstract void sendProxySettings(Observer observer, int paramInt, CXByteArrayOutputStream paramCXByteArrayOutputStream);


  public abstract void getCatalogMediaGroupChildren(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer);


  /**
   * getOraclePDBs and getOTableSpacesForPDB each come in five-int and six-int forms. In the
   * tablespace pair a String follows the ints, so the int count alone selects the overload.
   */
  public abstract void getOraclePDBs(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer observer);


  public abstract void getOraclePDBs(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer);


  public abstract void getOTableSpacesForPDB(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, String paramString, Observer observer);


  public abstract void getOTableSpacesForPDB(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, String paramString, Observer observer);


  public abstract void setCommServeSurvey(int paramInt, String paramString, Observer observer);


  public abstract void setIsMSPCommserve(boolean paramBoolean, Observer observer);


  public abstract void setClientGroupQutotaEnabled(boolean paramBoolean, Observer observer);


  /**
   * The fourth browse overload puts a BrowseInformation where the archive-group overload has its
   * IdNameItem.
   */
  public abstract void browse(int clientId, String path, long option, int fromTime, int appTypeId, int instanceId, int backupSetId, BrowseInformation info, Observer observer);


  /**
   * Extends the header form that has useExactIndex and startJob with a BrowseInformation just
   * before the Observer.
   */
  public abstract void restoreOrBrowse(BrowseRequestHeaderItem browse, Vector<String> paths, Vector<String> filterPaths, String user, String password, int copyPrecedence, int numberOfStreams, boolean usePriority, int newPriority, boolean useExactIndex, boolean startJob, BrowseInformation info, Observer observer);


  /**
   * Two ints and two Strings before the Observer. The two Strings are told apart only by position.
   */
  public abstract void importMediaFromIEport(int paramInt1, int paramInt2, String paramString1, String paramString2, Observer observer);
}
