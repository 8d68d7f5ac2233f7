/*
 * Gives a GUI server type whose request methods take their arguments and return at once without
 * using them: void methods have empty bodies, int methods return 0 and the three List methods
 * return null. No observer passed in is ever called back, no stream argument is written to, and no
 * method here sends anything over a socket. The only work is in the two constructors, which hand
 * the context, and in one case the socket, to AbstractGUIServer. No fields are declared, so an
 * instance's only state is what AbstractGUIServer keeps, and no order of calls among these methods
 * changes any result.
 */
package telnerex.net;

import telnerex.bizdata.impl.ClientPropertiesMessageData;
import telnerex.commcell.holidays.HolidayItem;
import telnerex.components.ArchivePrunAction;
import telnerex.components.DB2SubClientData;
import telnerex.components.MediaActionData;
import telnerex.components.MediaContainerData;
import telnerex.components.MediaMovementPolicyData;
import telnerex.controlpanel.updateconfig.UpdateConfig;
import telnerex.cte.component.dock.IContext;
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
import java.net.Socket;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

/**
 * Adds no fields of its own, so calling any method here, in any order and any number of times,
 * leaves the instance in the same state it had after construction.
 */
public class AddinGUIServer extends AbstractGUIServer
{

    /**
     * Builds an instance bound to an already open socket. The declared IOException can only come
     * from the superclass constructor, since nothing else runs here, but callers must still catch
     * or declare it because it is a checked exception.
     */
    public AddinGUIServer(IContext context, Socket cvskt)
        throws IOException
    {
        // The socket is passed through unchanged, so any check on a null or closed socket is left
        // to AbstractGUIServer.
        super(context, cvskt);
    }

    /**
     * Socket-less form: it declares no checked exception, so it can be called where IOException
     * cannot be handled, and it gives AbstractGUIServer no socket to work with.
     */
    public AddinGUIServer(IContext context)
    {
        super(context);
    }

    /**
     * Seven-argument getClientList; it differs from the five-argument form only by get_hidden and
     * bkpType, and neither flag changes anything because the body is empty.
     */
    public void getClientList(int techType, int clientSelection, int selectionType, int startClientId, java.util.Observer observer, boolean get_hidden, int bkpType)
    {
    }

    /**
     * Neither barcodes nor mediaAgent is read, so a null or empty barcodes vector is accepted the
     * same as a full one and no shelf gains any media.
     */
    public void addMediaToShelfByBarcodes(ShelfLibraryItem shelfLibItem, int style, java.util.Vector barcodes, telnerex.cte.net.IdIdNameItem mediaAgent, java.util.Observer observer)
    {
    }

    /**
     * Pattern-based twin of addMediaToShelfByBarcodes; mediaNamePattern takes the place of the
     * barcode vector and is likewise never examined, so no pattern is matched.
     */
    public void addMediaToShelfByPattern(ShelfLibraryItem shelfLibItem, int style, IdNameItem mediaNamePattern, telnerex.cte.net.IdIdNameItem mediaAgent, java.util.Observer observer)
    {
    }

    /**
     * operation is not checked against any range, so any int, negative values included, is
     * accepted and nothing changes for the client or appType.
     */
    public void appTypeControl(IdNameItem client, IdNameItem appType, int operation, java.util.Observer observer)
    {
    }

    /**
     * allJobIds may be null or of any length because no element is visited; suspendedJobs,
     * jobCategory and sschedulerName therefore decide nothing, and no job is touched.
     */
    public void multiJobControl(int operation, boolean suspendedJobs, long allJobIds[], int jobCategory, int applicationMode, int selectionType, String sschedulerName, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for every operation code and backup set, so a caller that reads the result as a
     * status gets the same 0 whether the inputs are valid or not.
     */
    public int backupSetControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, int operation, java.util.Observer observer)
    {
        // The constant does not depend on any argument; with observer never called, this return
        // value is the only result the caller gets.
        return 0;
    }

    /**
     * Overload taking BackupMessageOptions; the options object is not read, so no backup job is
     * started and no message is built from it.
     */
    public void backup(BackupMessageOptions backupOptions, java.util.Observer observer)
    {
    }

    /**
     * Overload taking a BackupTaskItem; Java picks between it and the BackupMessageOptions form by
     * the static type of the first argument, and both behave the same.
     */
    public void backup(telnerex.wizard.BackupTaskItem backupTaskItem, java.util.Observer observer)
    {
    }

    /**
     * None of the parameters is read, so flags, levels and dataOperation need no particular
     * encoding, and rawBackup, active and severLevel make no difference to the outcome.
     */
    public void backup_cmd(int clientId, int appId, int primaryCopy, int flags, int levels, int dataOperation, boolean rawBackup, int scope, telnerex.cte.net.IdIdNameItem mediaIDName, telnerex.cte.net.IdIdNameItem storagePolicyIDName, boolean active, 
            int severLevel, java.util.Observer observer)
    {
    }

    /**
     * commServer may be null or empty; it is neither parsed nor resolved, and no browse result is
     * produced.
     */
    public void browseCommServer(String commServer, java.util.Observer observer)
    {
    }

    /**
     * Takes six identifiers describing a discover job but cancels nothing; with no lookup, an id
     * that matches no job raises no error.
     */
    public void cancelDiscoverJob(int clientId, int appTypeId, int applicationType, int discoverType, int searchLevel, java.util.Observer observer)
    {
    }

    /**
     * queueId is not looked up, so cancelling an unknown or already cancelled queue is
     * indistinguishable from cancelling a live one.
     */
    public void cancelEvents(int queueId)
    {
    }

    /**
     * exportsList is neither iterated nor modified, so the caller's vector keeps its contents
     * after the call.
     */
    public void cancelExports(java.util.Vector exportsList, java.util.Observer observer)
    {
    }

    /**
     * Handle-based cancelLock; lockHandle is not validated, so the 0 returned by either lock
     * overload can be passed here with no error.
     */
    public void cancelLock(int lockHandle, java.util.Observer observer)
    {
    }

    /**
     * Node-based cancelLock with no observer; a null node is accepted because the node is never
     * dereferenced.
     */
    public void cancelLock(CommNetTreeNode node)
    {
    }

    /**
     * instanceId is a long here while most ids in this class are int; with an empty body no
     * narrowing or range check happens.
     */
    public void cancelOracleLog(long instanceId)
    {
    }

    /**
     * lockHandle is not checked against any lock taken earlier, so calling this without a prior
     * lock call changes nothing that a locked call would not; no name is changed.
     */
    public void changeClientNames(int lockHandle, int domainId, int clientId, String clientName, String hostName, String commServeHostName, int skipDepth, boolean nasClient, java.util.Observer observer)
    {
    }

    /**
     * clientId is never read. The CommCell name is left as it was.
     */
    public void changeCommCellName(String name, int clientId, int commCellType, java.util.Observer observer)
    {
    }

    /**
     * numJobs is not compared with the length of jobId, so a count of 3 with an array of 5 ids, or
     * with a null array, is accepted alike and no priority changes.
     */
    public void changeCurrentPriority(int clientId, boolean priority, long jobId[], int quantum, int numJobs, int jobStatus, java.util.Observer observer)
    {
    }

    /**
     * drivesWithControllers is not iterated, so the enabled state of every listed controller stays
     * as it was.
     */
    public void changeEnabledStatesForDriveControllers(int rsrc1Id, int level, int wantId, int source, java.util.Vector drivesWithControllers, java.util.Observer observer)
    {
    }

    /**
     * numEntries is not checked against how many names or paths are given; a value of 0 and a
     * value of 10 give the same result, which is no change.
     */
    public void changeMANames(int numEntries, String newMAName, String oldMName, String newMPaths, int skipDepth, java.util.Observer observer)
    {
    }

    /**
     * Takes two old-password strings and a new one but compares and stores none of them, so a
     * wrong old password gives no error and the new one is not applied.
     */
    public void changePassword(String oldPwd, String oldPassword, String newPassword, java.util.Observer observer)
    {
    }

    /**
     * appTypeId and appTypeId2 are both accepted and neither is used, so they need not agree; no
     * filter is removed from the client.
     */
    public void cleanClient(int clientId, int appTypeId, int instanceId, int filterType, int filterId, int appTypeId2, java.util.Observer observer)
    {
    }

    /**
     * Schedule-less cleanDrives; libraryId is a String here and is not parsed, so non-numeric text
     * raises no NumberFormatException.
     */
    public void cleanDrives(int characterSetId, int level, java.util.Vector mediaAgentId, int returnResult, int jobStatus, String libraryId, java.util.Observer observer)
    {
    }

    /**
     * Scheduled form with svItem in front and libraryId second, while the other overload puts
     * libraryId after the counts; neither form cleans any drive.
     */
    public void cleanDrives(ScheduleViewItem svItem, String libraryId, int characterSetId, int level, java.util.Vector mediaAgentId, int returnResult, int jobStatus, java.util.Observer observer)
    {
    }

    /**
     * client is never dereferenced, so null is tolerated, and operation has no defined range.
     */
    public void clientControl(IdNameItem client, int operation, java.util.Observer observer)
    {
    }

    /**
     * paramString is neither used as a new name nor checked for duplicates, so cloning onto an
     * existing name raises no conflict and no policy copy appears.
     */
    public void cloneMediaMovementPolicy(int policyId, String paramString, java.util.Observer observer)
    {
    }

    /**
     * name gets no duplicate check and storagePolicyId is not looked up, so the call neither fails
     * nor creates a clone.
     */
    public void cloneStoragePolicy(int storagePolicyId, String name, java.util.Observer observer)
    {
    }

    /**
     * Always returns 0. The items vector is not walked, so its contents and its size do not
     * matter.
     */
    public int controlActivity(int activityControlType, java.util.Vector items, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * userName and password are not sent or kept, and newFolderPath is not validated, so an empty
     * path is accepted and no folder is created.
     */
    public void createDirectory(int clientId, String newFolderPath, String userName, String password, java.util.Observer observer)
    {
    }

    /**
     * This overload names the folder by path plus dirName instead of one full path; outDirXml is
     * not parsed and socketIndex selects nothing.
     */
    public void createDirectory(boolean srcServer, int socketIndex, String outDirXml, int clientId, String path, String dirName, java.util.Observer observer)
    {
    }

    /**
     * shelfLibItem is not read, so a null item or one with missing fields is accepted and no
     * library is created.
     */
    public void createShelfLibrary(ShelfLibraryItem shelfLibItem, java.util.Observer observer)
    {
    }

    /**
     * countInstances is not iterated and the other arguments are not combined into any request, so
     * no spare media group is created.
     */
    public void createSpareMediaGroup(int appTypeId, int searchLevel, int capabilities, int instanceId, int subclientId, String policyName, java.util.Vector countInstances, int copyId, int maLevel, IdNameItem mediaAgentItem, int options, java.util.Observer observer)
    {
    }

    /**
     * The vector is not walked, so its element type does not matter and no container is removed.
     */
    public void deleteContainerList(java.util.Vector uiExtraVerboseDetails, java.util.Observer observer)
    {
    }

    /**
     * filterOptions is not inspected; deleting a filter never saved with saveFilter behaves the
     * same as deleting one that was.
     */
    public void deleteFilter(FilterOptions filterOptions, java.util.Observer observer)
    {
    }

    /**
     * allJobIds and allLevels need not be the same size because neither list is read; allBkpLevels
     * is a plain int that is likewise ignored.
     */
    public void deleteJobsForContentIndexing(java.util.ArrayList allJobIds, java.util.ArrayList allLevels, int allBkpLevels, java.util.Observer observer)
    {
    }

    /**
     * commServMode has no accepted range here and libraryIdName is never dereferenced, so the
     * library stays in place.
     */
    public void deleteLibrary(IdNameItem libraryIdName, int commServMode, java.util.Observer observer)
    {
    }

    /**
     * barcode is an int here, unlike the String barcodes taken elsewhere, and mediaIdList is not
     * iterated, so no media record is removed.
     */
    public void deleteMedia(int barcode, java.util.ArrayList mediaIdList, int actionId, java.util.Observer observer)
    {
    }

    /**
     * newLocations is accepted by a delete method but not read, so the export location list is
     * unchanged.
     */
    public void deleteMediaMovementExportLocations(java.util.Vector newLocations, java.util.Observer observer)
    {
    }

    /**
     * items is not walked; a vector naming policies that do not exist gives the same silent result
     * as one naming real ones.
     */
    public void deleteMediaMovementPolicy(java.util.Vector items, java.util.Observer observer)
    {
    }

    /**
     * Pairs with setOracleInstanceForQRAgent; instance is not read, so null is accepted and no
     * instance is removed.
     */
    public void deleteOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, java.util.Observer observer)
    {
    }

    /**
     * Removes nothing; shelfLibItem may be the object earlier passed to createShelfLibrary or one
     * never created, with the same effect.
     */
    public void deleteShelf(ShelfLibraryItem shelfLibItem, java.util.Observer observer)
    {
    }

    /**
     * count is not checked to be positive, so 0 or a negative number is accepted just like a
     * positive one.
     */
    public void deleteSpareMediaGroup(int appTypeId, int count, int commServModeInt, java.util.Observer observer)
    {
    }

    /**
     * Unlike most delete methods here this takes no observer, so a caller gets no result back at
     * all; the node is not dereferenced.
     */
    public void deleteXdbSubClient(XdbSubClientNode xdbSubClientNode)
    {
    }

    /**
     * xmbBackupsetNode is left untouched, so the same node object can still be used after the call
     * with all its data intact.
     */
    public void deleteXmbBackupSet(XmbBackupSetNode xmbBackupsetNode, java.util.Observer observer)
    {
    }

    /**
     * Observer-less like deleteXdbSubClient; the node is neither read nor detached from anything.
     */
    public void deleteXmbSubClient(XmbSubClientNode xmbSubClientNode)
    {
    }

    /**
     * destSlotList is not iterated, so an empty list and a list of many slots both discover no
     * media.
     */
    public void discoverMediaBySlot(int rsrc1Id, int appTypeId, IdNameItem libIdName, java.util.ArrayList destSlotList, java.util.Observer observer)
    {
    }

    /**
     * controllerHost and controllerUsername are not used to connect anywhere, so no credential
     * check takes place.
     */
    public void discoverMediaForSALLibrary(int rsrc1Id, int appTypeId, int assocDir, String controllerHost, String controllerUsername, java.util.Observer observer)
    {
    }

    /**
     * barcode is an int here and is not matched against anything; no partitions are reported.
     */
    public void discoverNewPartitions(int rsrc1Id, int level, int barcode, java.util.Observer observer)
    {
    }

    /**
     * tmp receives no bytes, so nothing for archCheckTaskItem reaches the stream; the IOException
     * is checked, so callers must handle it although this body never throws.
     */
    public void dumpArchCheckTask(UTFOuputStream tmp, ArchCheckTaskItem archCheckTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Run-now counterpart of dumpArchCheckTask; it takes the barcode panel and an observer instead
     * of a stream and reads neither.
     */
    public void dumpArchCheckTaskNow(ArchCheckByBarCodePanel barCodePanel, ArchCheckTaskItem task, java.util.Observer observer)
    {
    }

    /**
     * mainOut is not interpreted; a caller writing several tasks into one stream will find it
     * unchanged after this call.
     */
    public void dumpArchivePruningTask(UTFOuputStream tmp, ArchivePruningTaskItem archPruningTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Exchange form taking an ArchivePrunAction.ExArchivePrunTask and an action code in place of
     * mainOut; nothing is serialised for the task.
     */
    public void dumpArchivePrunningTaskForExchange(UTFOuputStream tmp, ArchivePrunAction.ExArchivePrunTask exArchPrunTask, int action)
        throws IOException
    {
    }

    /**
     * The stream is named auxOut here but still gets no bytes, so its size and position are the
     * same before and after the call.
     */
    public void dumpAuxCopyTask(UTFOuputStream auxOut, AuxCopyTaskItem auxTaskItem, int action)
        throws IOException
    {
    }

    /**
     * task is not dumped anywhere, so no aux copy starts.
     */
    public void dumpAuxCopyTaskNow(AuxCopyTaskItem task, java.util.Observer observer)
    {
    }

    /**
     * Declares throws Exception, wider than the IOException of the other stream dump methods, so
     * callers must catch Exception itself; the body throws nothing.
     */
    public void dumpBackupTask(UTFOuputStream tmp, telnerex.wizard.BackupTaskItem backupTaskItemIn, int mainOut)
        throws Exception
    {
    }

    /**
     * contIndexTaskItem is not serialised; a null item causes no NullPointerException because it
     * is never dereferenced.
     */
    public void dumpContentIndexingTask(UTFOuputStream tmp, ContIndexTaskItem contIndexTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Run-now form sharing its task type with dumpContentIndexingTask; it sends nothing either.
     */
    public void dumpContentIndexingTaskNow(ContIndexTaskItem contIndexTaskItem, java.util.Observer observer)
    {
    }

    /**
     * The DR task item is not written, so anything read from the stream after this call comes from
     * other writes only.
     */
    public void dumpDRTask(UTFOuputStream tmp, DumpDRTaskItem dumpDRTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Immediate form for the DR task; no stream is involved and nothing runs.
     */
    public void dumpDRTaskNow(DumpDRTaskItem task, java.util.Observer observer)
    {
    }

    /**
     * multEraseSpareMedia is a raw ArrayList that is not iterated, so its element types are never
     * checked.
     */
    public void dumpEraseMultipleSpareMedia(java.util.ArrayList multEraseSpareMedia, java.util.Observer observer)
    {
    }

    /**
     * Stream form of the erase-spare-media dump; mainOut selects nothing and tmp is left
     * unwritten.
     */
    public void dumpEraseSpareMediaTask(UTFOuputStream tmp, EraseSpareMediaTaskItem eraseSpareMediaTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Takes the same task item type as eraseSpareMediaSchedule; neither method acts on it.
     */
    public void dumpEraseSpareMediaTaskNow(EraseSpareMediaTaskItem eraseSpareMediaTaskItem, java.util.Observer observer)
    {
    }

    /**
     * mediaList is a String here and is not split or parsed, so an empty string and a long list
     * behave the same; erasePattern and menuSize are ignored.
     */
    public void dumpEraseSpareMediaTaskOnMediaNow(int rsrc1Id, String mediaList, int selectionType, int droppedMediaOnly, int erasePattern, int menuSize, java.util.Observer observer)
    {
    }

    /**
     * inventoryjobTaskItem is not written; the declared IOException must still be handled by the
     * caller.
     */
    public void dumpInventoryJobTask(UTFOuputStream tmp, InventoryJobTaskItem inventoryjobTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * Writes no restore paths, so calling it before or after dumpRestoreTask on the same stream
     * leaves the stream the same in either order.
     */
    public void dumpRestorePaths(UTFOuputStream uTFOuputStream, RestoreTaskItem restoreTaskItem, int mainOut)
        throws IOException
    {
    }

    /**
     * restoreTaskItemIn is not read and tmp gets no bytes; the IOException is declared only.
     */
    public void dumpRestoreTask(UTFOuputStream tmp, RestoreTaskItem restoreTaskItemIn, int mainOut)
        throws IOException
    {
    }

    /**
     * mediaList is an int here but is a raw ArrayList in the batch form
     * dumpReuseMultipleForeignMedia; neither method reads it.
     */
    public void dumpReuseForeignMediaTaskNow(int mediaList, String sParentId, int libraryId, int reuseOption, int rsrc1Id, int mediaAgentId, java.util.Observer observer)
    {
    }

    /**
     * The list is not iterated, so a mix of element types is accepted without a
     * ClassCastException.
     */
    public void dumpReuseMultipleForeignMedia(java.util.ArrayList multReuseForeignMediaTask, java.util.Observer observer)
    {
    }

    /**
     * The snap-to-tape item is not written, matching dumpSnapToTapeTaskNow, which runs nothing
     * either.
     */
    public void dumpSnapToTapeTask(UTFOuputStream tmp, SnapToTapeTaskItem snapToTapeTaskItemIn, int mainOut)
        throws IOException
    {
    }

    public void dumpSnapToTapeTaskNow(SnapToTapeTaskItem task, java.util.Observer observer)
    {
    }

    /**
     * Generic dump over TaskItem; like dumpBackupTask it declares throws Exception, and it writes
     * nothing to uTFOuputStream.
     */
    public void dumpTaskDetails(UTFOuputStream uTFOuputStream, TaskItem taskItem, int mainOut)
        throws Exception
    {
    }

    /**
     * schViewItem is not saved as a schedule, so no erase fires later because of this call.
     */
    public void eraseSpareMediaSchedule(ScheduleViewItem schViewItem, EraseSpareMediaTaskItem eraseMediaTaskItem, java.util.Observer observer)
    {
    }

    /**
     * paramInt1 and groupName are not read, so no media leave the group.
     */
    public void exportAllMediaFromUG(int paramInt1, int libraryId, int groupId, String groupName, java.util.Observer observer)
    {
    }

    /**
     * Overload choosing the destination by toLocation; percentFull is not compared with any
     * threshold, so 0 and 100 act the same.
     */
    public void exportMedia(int percentFull, int rsrc1Id, int toVaultId, String sLocationBarcode, IdNameItem toLocation, java.util.Observer observer)
    {
    }

    /**
     * Overload that swaps toLocation for excludeTrulyFull; the flag filters nothing since no media
     * are selected.
     */
    public void exportMedia(int percentFull, int rsrc1Id, int toVaultId, String sLocationBarcode, boolean excludeTrulyFull, java.util.Observer observer)
    {
    }

    /**
     * slotDetails and sParentId are strings that are not parsed, so malformed text raises no
     * exception.
     */
    public void exportMediaBySlot(int percentFull, String slotDetails, String sParentId, java.util.Observer observer)
    {
    }

    /**
     * Form whose options come from ExportMediaDialog.VaultTrackerOptionsData; exportBarcodesList
     * is not iterated and expireSpareMedia is not parsed.
     */
    public void exportMediaFromLibrary(int percentFull, int rsrc1Id, int toVaultId, java.util.Vector exportBarcodesList, String expireSpareMedia, int moveRsrc1Id, IdNameItem toLocation, ExportMediaDialog.VaultTrackerOptionsData vTrackerOptionsData, java.util.Observer observer)
    {
    }

    /**
     * Scheduled form taking schViewItem, scheduleName and schedPolId; nothing is stored from them,
     * so no later export follows from the call.
     */
    public void exportMediaFromLibrary(ScheduleViewItem schViewItem, String scheduleName, int schedPolId, int rsrc1Id, int levelIn, java.util.Vector useDropDownMenu, String tapeLabel, int saveTo, IdNameItem mediaAgent, ExportMediaDialog.VaultTrackerOptionsData vTrackerOptionsData, java.util.Observer observer)
    {
    }

    /**
     * Same parameter list as the ExportMediaDialog form except that the options type comes from
     * ExportMediaPolicyController; overload resolution picks by that type and both bodies are
     * empty.
     */
    public void exportMediaFromLibrary(int percentFull, int rsrc1Id, int toVaultId, java.util.Vector exportBarcodesList, String expireSpareMedia, int moveRsrc1Id, IdNameItem toLocation, ExportMediaPolicyController.VaultTrackerOptionsData vTrackerOptionsData, java.util.Observer observer)
    {
    }

    /**
     * spareMediaList is not walked and copyFlags is not decoded, so no spare media leave the
     * group.
     */
    public void exportMediaFromSpareMediaGroup(int libraryId, int copyId, int copyFlags, java.util.Vector spareMediaList, java.util.Observer observer)
    {
    }

    /**
     * newPassphrase is neither stored nor written out, and saveTo picks no destination.
     */
    public void exportPassPhrase(int rsrc1Id, int appTypeId, int saveTo, String newPassphrase, int passphraseType, java.util.Observer observer)
    {
    }

    /**
     * generationNumber is a long that nothing reads, and sortOrder orders nothing since no media
     * list is produced.
     */
    public void findMedia(long generationNumber, int sortOrder, java.util.Observer observer)
    {
    }

    /**
     * Entity-based findMedia; entity is not dereferenced, so null is accepted.
     */
    public void findMedia(int count, int searchType, int includeJobStatus, CvEntity entity, int urlListAction, java.util.Observer observer)
    {
    }

    /**
     * No forecast is computed; observer, the only argument, is not called.
     */
    public void forecastPruningResult(java.util.Observer observer)
    {
    }

    /**
     * First of four getAdminJobHistory overloads, with 14 parameters; selFilters is not applied,
     * and pageSize and jobsPerClient page nothing.
     */
    public void getAdminJobHistory(long jobId, int stopFlag, int instanceId, int clientId, int subClientId, boolean withJobs, int serverLevel, int maxCopies, int startClientId, int pageSize, int jobsPerClient, int skipDepth, GenericEntity selFilters, java.util.Observer observer)
    {
    }

    /**
     * Eleven-parameter form with category and clientGroupId instead of paging arguments;
     * includeAgedJobs has no effect.
     */
    public void getAdminJobHistory(long jobId, int statusFilter, int instanceId, int clientId, int subclientId, boolean includeAgedJobs, int from, int maxCopies, int category, int clientGroupId, java.util.Observer observer)
    {
    }

    /**
     * Eighteen-parameter form with long ids and an attempt range; startAttemptId need not be below
     * endAttemptId because no range is built.
     */
    public void getAdminJobHistory(long jobId, long jobStatusFilter, long instanceId, long archiveGroupId, int backupSetId, int subClientId, int advancedFiltering, int regionalFiltering, boolean remove_obselete_jobs_from_history, int startAttemptId, int endAttemptId, int filterByType, int limit, int start, int pageSize, int jobsPerClient, GenericEntity selFilters, java.util.Observer observer)
    {
    }

    /**
     * jobId is not looked up, so an unknown id has the same outcome as a known one.
     */
    public void getAdminJobHistoryDetail(long jobId, java.util.Observer observer)
    {
    }

    /**
     * enableDisableBackupForSnap is an int that is not read as a flag, so any value is accepted.
     */
    public void getAdvancedSubclientConfigInfo(int instanceId, int clientAppId, int clientId, int enableDisableBackupForSnap, int subClientId, int appId, int skipDepth, java.util.Observer observer)
    {
    }

    public void getAgedMediaGroupChildren(int groupId, int libraryId, java.util.Observer observer)
    {
    }

    /**
     * jobStatus and bkpStatus are separate ints that are not combined; no alert list is produced.
     */
    public void getAlerts(int appId, int bkp, int jobStatus, int allSchedules, int bkpStatus, int clientId, java.util.Observer observer)
    {
    }

    /**
     * url is not fetched or checked for form, so an empty or malformed string is accepted.
     */
    public void getAllJobs(boolean flag, String url, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any domainId, clientId and appTypeId, so the result cannot tell a missing app
     * type from a present one.
     */
    public int getAppTypeProperties(int domainId, int clientId, int appTypeId, java.util.Observer observer)
    {
        return 0;
    }

    public void getAppTypeRemoteProperties(int clientId, int appTypeId, java.util.Observer observer)
    {
    }

    /**
     * Five-argument getApplicationList; the six-argument form below adds mbServerSideAppType, and
     * neither lists applications.
     */
    public void getApplicationList(int paramInt1, int flags, int clientId, int mbApplicationType, java.util.Observer observer)
    {
    }

    public void getApplicationList(int paramInt1, int flags, int clientId, int mbApplicationType, int mbServerSideAppType, java.util.Observer observer)
    {
    }

    /**
     * Chosen over the two-id form when a single id is passed; neither overload lists archive
     * groups.
     */
    public void getArchGroupList(int clientId, java.util.Observer observer)
    {
    }

    public void getArchGroupList(int groupId, int libraryId, java.util.Observer observer)
    {
    }

    public void getArchiveCopyFile(CopyNode copyInfoNode, java.util.Observer observer)
    {
    }

    public void getArchiveGroupApplications(int applnId, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 whatever jobId or copyId is given, so a caller reading it as a count sees zero
     * archived messages.
     */
    public int getArchivedMessagesList(int appId, long jobId, int copyId, int clientId, int backupsetIdPerClient, int instanceIdPerClient, int instanceIdPerApp, java.util.Observer observer)
    {
        return 0;
    }

    public void getAssignedMediaList(int rsrc1Id, int reservedLibraryId, java.util.Observer observer)
    {
    }

    /**
     * Takes four entity type and id pairs; a pair left at 0 is treated no differently from a set
     * one, since none is read.
     */
    public void getAssociations(int entityType1, int entityId1, int entityType2, int entityId2, int entityType3, int entityId3, int entityType4, int entityId4, java.util.Observer observer)
    {
    }

    /**
     * First of four getBackupHistory overloads, filtering by statusFilter and ids; the others take
     * a long jobId and paging values, and none fetches history.
     */
    public void getBackupHistory(int statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from, int start, int category, boolean includeAgedJobs, java.util.Observer observer)
    {
    }

    /**
     * filterByJobId is an int next to the long jobId; neither is consulted.
     */
    public void getBackupHistory(long jobId, long jobStatusFilter, long instanceId, int backupSetId, int startAttemptId, int endAttemptId, int subClientId, int jobType, int filterByType, int limit, int start, int filterByJobId, boolean remove_obselete_jobs_from_history, java.util.Observer observer)
    {
    }

    /**
     * Eighteen-argument form keyed by jobId and rsrc1Id; checkCStateForDefpoly and the filter ints
     * are not applied.
     */
    public void getBackupHistory(long jobId, int jobStatusFilter, int allJobs, int rsrc1Id, int systemState, int levelIn, int syncEventMonitor, int cnt, int groupByrsrc1Id, int status, int listMethodOnlyForArchiveGroup, int iArchFilter, 
            int startLevel, boolean checkCStateForDefpoly, int exchMsgId, int extIndexPathFilter, int attemtIdFilter, java.util.Observer observer)
    {
    }

    /**
     * Widest getBackupHistory form; limit, start and pageSize are not checked against each other,
     * so a pageSize of 0 is accepted.
     */
    public void getBackupHistory(long jobId, long jobStatusFilter, long instanceId, int backupSetId, int startAttemptId, int endAttemptId, int subClientId, int jobType, int filterByType, int limit, int start, int job_rsrc1Id, 
            int advFiltering, int endAttemptId2, int countMBBkUpJobFilter, boolean remove_obselete_jobs_from_history, int count, int unsubTotal, int pageSize, java.util.Observer observer)
    {
    }

    /**
     * job is never dereferenced, so a null CXJob causes no exception.
     */
    public void getBackupHistoryDetail(CXJob job, java.util.Observer observer)
    {
    }

    /**
     * getBackupSetList has three overloads of six, eight and nine parameters counting observer;
     * Java picks by count, and all three are empty.
     */
    public void getBackupSetList(int syncEventMonitor, int flags, int clientId, int appTypeId, int instanceId, java.util.Observer observer)
    {
    }

    public void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int subclientPolicyId, int excludeDefault, java.util.Observer observer)
    {
    }

    public void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupsetId, int paramInt7, int backupMode, java.util.Observer observer)
    {
    }

    /**
     * characterSetId and libraryId are not used to look up the backup set, so any values are
     * accepted.
     */
    public void getBackupSetProperties(int appId, int backupSetId, int characterSetId, int libraryId, java.util.Observer observer)
    {
    }

    public void getBarcodePatterns(java.util.Observer observer)
    {
    }

    public void getBillAssociations(java.util.Observer observer)
    {
    }

    /**
     * Gathers no capability data; unlike getUserCapabilities, which returns 0, this gives the
     * caller no value at all.
     */
    public void getCapabilities(java.util.Observer observer)
    {
    }

    public void getCleaningMedia(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    public void getClientInterfaces(int clientId, java.util.Observer observer)
    {
    }

    /**
     * Five-argument getClientList; with the seven-argument form and two six-argument forms near
     * the end of the class, four overloads share the name and none builds a list.
     */
    public void getClientList(int techType, int clientSelection, int selectionType, int startClientId, java.util.Observer observer)
    {
    }

    public void getClientListWithJobsInCopy(int copyId, java.util.Observer observer)
    {
    }

    /**
     * clientId is not looked up; the same holds for getClientSelfProperty below.
     */
    public void getClientProperty(int clientId, java.util.Observer observer)
    {
    }

    public void getClientSelfProperty(int clientId, java.util.Observer observer)
    {
    }

    public void getCompatibleMediaAgentListForAuxCopy(int srcCopyId, int destCopyId, java.util.Observer observer)
    {
    }

    public void getComprehensiveDropdownList(java.util.Observer observer)
    {
    }

    public void getContainerList(java.util.Observer observer)
    {
    }

    public void getCopyList(int storagePolicyId, int dataAccessNodeId, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any arguments; maxNumOfRecordsPerBatch splits nothing, so a batch size of 0 is
     * accepted.
     */
    public int getCopyParameters(int appTypeId, int dataAccessNodeId, int returnResult, int maxNumOfRecordsPerBatch, int skipDepth, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * Adds charPresent to the six-argument form and returns the same 0.
     */
    public int getCopyParameters(int appTypeId, int dataAccessNodeId, int returnResult, int maxNumOfRecordsPerBatch, int skipDepth, int charPresent, java.util.Observer observer)
    {
        return 0;
    }

    public void getCopyPrecedences(int copyId, java.util.Observer observer)
    {
    }

    public void getCopyProperties(int copyId, int instanceId, java.util.Observer observer)
    {
    }

    public void getCustomerId(java.util.Observer observer)
    {
    }

    /**
     * Task-based overload; fromTime and toTime are not ordered, so fromTime after toTime is
     * accepted.
     */
    public void getDB2BackupImages(DB2RstTask task, int fromTime, int toTime, java.util.Observer observer)
    {
    }

    /**
     * tablespaceName is an int here and is not matched to any tablespace.
     */
    public void getDB2BackupImages(int clientId, int backupSetId, int instanceId, int showIncrementalJobs, int dataSet, int tablespaceName, int associatedBackupSetId, java.util.Observer observer)
    {
    }

    /**
     * db2EntityObj is not dereferenced, so null is accepted.
     */
    public void getDB2BackupSets(CvEntity db2EntityObj, java.util.Observer observer)
    {
    }

    public void getDataPaths(int clientId, int backupSetId, boolean viewDataPaths, java.util.Observer observer)
    {
    }

    /**
     * idItems is not iterated and marktime is not converted to any date.
     */
    public void getDatabaseLogMarkNames(java.util.Vector idItems, int marktime, java.util.Observer observer)
    {
    }

    public void getDepartments(java.util.Observer observer)
    {
    }

    /**
     * initialJobId is a long and the rest are int; no chain of dependent jobs is walked from it.
     */
    public void getDependantJobs(long initialJobId, int data, int jobPriority, int skipDepth, java.util.Observer observer)
    {
    }

    public void getDeprecatedMediaList(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    /**
     * One-id getDeviceList; the three-int form below takes maBkpCount and levelIn too, and both
     * return no devices.
     */
    public void getDeviceList(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getDeviceList(int rsrc1Id, int maBkpCount, int levelIn, java.util.Observer observer)
    {
    }

    public void getDevicePathsForMountPoint(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getDeviceProperties(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getDoNotBackupSubClient(int clientId, int appTypeId, int backupSetId, int instanceId, java.util.Observer observer)
    {
    }

    public void getDrAppId(java.util.Observer observer)
    {
    }

    public void getDrivePoolMAsForLibrary(int rsrc1Id, int maBkpCount, java.util.Observer observer)
    {
    }

    public void getDrivePoolProperties(int rsrc1Id, int requestedDrivePoolId, java.util.Observer observer)
    {
    }

    public void getDrivePools(int rsrc1Id, int skipDepth, int maBkpCount, int levelIn, java.util.Observer observer)
    {
    }

    /**
     * This five-int getDrives and the four-int form below are told apart by arity alone.
     */
    public void getDrives(int rsrc1Id, int filterType, int appId, int levelIn, int maBkpCount, java.util.Observer observer)
    {
    }

    public void getDrives(int libraryId, int mediaAgentId, int drivePoolId, int maBkpCount, java.util.Observer observer)
    {
    }

    /**
     * filter is never dereferenced, and the return is 0 whatever filter is given.
     */
    public int getEvents(IdNameItem filter, java.util.Observer observer)
    {
        return 0;
    }

    public void getExportLocationList(java.util.Observer observer)
    {
    }

    public void getExportLocations(java.util.Observer observer)
    {
    }

    public void getExportMediaList(int rsrc1Id, java.util.ArrayList foreignMedia, int imported, int appId, int backupSetId, long jobId, int systemState, java.util.Observer observer)
    {
    }

    public void getExportViewList(int startPos, java.util.Observer observer)
    {
    }

    public void getExportedMediaList(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    public void getExtendedMediaProperties(int fragmentNumber, java.util.Observer observer)
    {
    }

    /**
     * Returns null rather than an empty list, so a caller that iterates the result must check for
     * null first; flag does not change this.
     */
    public List<TaskInfo> getEzSchedulePolicies(boolean flag)
    {
        return null;
    }

    /**
     * getFailOverCandidatesReq is not read, so no failover copy list is produced.
     */
    public void getFailoverCopyList(AGCDetailDialog.GetFailOverCandidatesReq getFailOverCandidatesReq, java.util.Observer observer)
    {
    }

    public void getFilterList(int groupId, java.util.Observer observer)
    {
    }

    /**
     * getFilteredJobsForPolicy below takes the same arguments plus skipDepth; systemState is a
     * Vector in both and is not read.
     */
    public void getFilteredJobsForCopy(int rsrc1Id, int level, int parentId, int policyId, int flags, int jobFilter, int eventFilter, int size, java.util.Vector systemState, int extraParam, java.util.Observer observer)
    {
    }

    public void getFilteredJobsForPolicy(int rsrc1Id, int level, int parentId, int policyId, int flags, int jobFilter, int eventFilter, int size, java.util.Vector systemState, int extraParam, int skipDepth, java.util.Observer observer)
    {
    }

    public void getFilters(java.util.Observer observer)
    {
    }

    public void getGroupRights(int groupId, java.util.Observer observer)
    {
    }

    public void getGroups(int groupId, java.util.Observer observer)
    {
    }

    public void getHostInterfaces(int clientId, int flags, java.util.Observer observer)
    {
    }

    public void getIncrementalSPCompatibility(int clientId, int appTypeId, java.util.Observer observer)
    {
    }

    public void getIndexCacheProperty(int rsrc1Id, java.util.Observer observer)
    {
    }

    /**
     * First of four getInstance overloads taking four to seven ints before observer; Java selects
     * by count, and all four are empty.
     */
    public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, java.util.Observer observer)
    {
    }

    public void getInstance(int appId, int flags, int clientId, int appTypeId, int instanceId, java.util.Observer observer)
    {
    }

    public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int syncEventMonitor, int backupSetId, java.util.Observer observer)
    {
    }

    public void getInstance(int rsrc1FPID, int flags, int clientId, int appTypeId, int backupSetId, int filterType, int campaignId, java.util.Observer observer)
    {
    }

    /**
     * sankboxId is kept as named; it and the other ids are not read.
     */
    public void getInstanceProperties(int appId, int sankboxId, int instanceId, java.util.Observer observer)
    {
    }

    /**
     * exchMbVersion is not compared with anything, so any version number is accepted.
     */
    public void getInterfaces(int clientId, int subclientId, int backupsetId, int instanceId, int filterType, int cacheId, int exchMbVersion, java.util.Observer observer)
    {
    }

    /**
     * jobId and instanceId are long; no attempt list is built from them.
     */
    public void getJobAttempts(long jobId, long instanceId, java.util.Observer observer)
    {
    }

    public void getJobDetail(boolean flag, long jobId, java.util.Observer observer)
    {
    }

    /**
     * getJobEvents by locale string; the overload below takes a long jobId and an action code
     * instead, and neither returns events.
     */
    public void getJobEvents(String defaultLocaleLang, java.util.Observer observer)
    {
    }

    public void getJobEvents(long jobId, int action, java.util.Observer observer)
    {
    }

    /**
     * status and jobId are long and the other ids int; the return is 0 for every combination.
     */
    public int getJobResults(long status, int appId, int subclientId, long jobId, long instanceId, int backupsetId, java.util.Observer observer)
    {
        return 0;
    }

    public void getJobs(boolean flag, String url, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any lUniqueDriveId, which is not matched to a drive; getLDriveProperties below
     * does the same.
     */
    public int getLDriveChildren(int rsrc1Id, int maBkpCount, int subclientId, int lUniqueDriveId, java.util.Observer observer)
    {
        return 0;
    }

    public int getLDriveProperties(int rsrc1Id, int maBkpCount, int levelIn, int firstImage, int skipDepth, java.util.Observer observer)
    {
        return 0;
    }

    public void getLibraries(java.util.Observer observer)
    {
    }

    /**
     * skipDepth has no lower or upper bound here, since it limits no traversal.
     */
    public void getLibraryChildren(int libraryId, int mediaAgentId, int skipDepth, java.util.Observer observer)
    {
    }

    public void getLibraryList(int mediaAgentId, int flags, java.util.Observer observer)
    {
    }

    public void getLibraryList(int flags, int jobListType, int jobOption, int jobTimeFrame, java.util.Observer observer)
    {
    }

    /**
     * pathOs and libraryType are not decoded, so any ints are accepted.
     */
    public void getLibraryProperties(int rsrc1Id, int pathOs, int flags, int libraryType, java.util.Observer observer)
    {
    }

    public void getLibraryResourceView(int rsrc1Id, int flags, java.util.Observer observer)
    {
    }

    public void getLicense(java.util.Observer observer)
    {
    }

    /**
     * jobId is an int here, while most job ids in this class are long.
     */
    public void getListOfMedia(int jobId, int levelIn, int rsrc1Id, int copyId, java.util.Observer observer)
    {
    }

    /**
     * Takes ObserverEx instead of java.util.Observer; like the other observers here it is not
     * called.
     */
    public void getLogFileReceipentsEmail(ObserverEx observer)
    {
    }

    /**
     * compCode is not matched to any component, and the ObserverEx receives nothing.
     */
    public void getLogFileSettings(int compCode, ObserverEx observer)
    {
    }

    /**
     * numSeconds and mode are longs not read as time or mode values; the return is 0.
     */
    public int getLogsByJobId(long jobId, long numSeconds, long mode, java.util.Observer observer)
    {
        return 0;
    }

    public void getMAgentInterfaces(int maBkpCount, java.util.Observer observer)
    {
    }

    public void getMAgentProperties(int rsrc1Id, java.util.Observer observer)
    {
    }

    /**
     * mailboxEntityObj is not dereferenced, so null is accepted.
     */
    public void getMBWildCardDisplayNames(CvEntity mailboxEntityObj, java.util.Observer observer)
    {
    }

    public void getMagneticLibraryMaintenance(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getMasterDrPoolProperties(int rsrc1Id, int dumpOnline, java.util.Observer observer)
    {
    }

    public void getMasterDrivePools(int rsrc1Id, int procFunction, int groupId, int strLevel, java.util.Observer observer)
    {
    }

    /**
     * getMediaAgentChildren with mediaAgentType; the overload below drops it, and both return no
     * children.
     */
    public void getMediaAgentChildren(int flags, int mediaAgentType, java.util.Observer observer)
    {
    }

    public void getMediaAgentChildren(int flags, java.util.Observer observer)
    {
    }

    public void getMediaAgentData(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    /**
     * observer comes first here, unlike most methods; recordCount limits nothing.
     */
    public void getMediaAgents(java.util.Observer observer, int recordCount, int serverLevel, int libraryId)
    {
    }

    public void getMediaAgentsForLibrary(int libraryId, java.util.Observer observer)
    {
    }

    public void getMediaAgentsList(java.util.Observer observer)
    {
    }

    /**
     * Takes observer first and strLevel second, while the overload above takes observer alone.
     */
    public void getMediaAgentsList(java.util.Observer observer, int strLevel)
    {
    }

    /**
     * Returns 0 for any group and options, so a caller cannot learn any media count from it.
     */
    public int getMediaForArchiveGroupCopy(int groupId, int jobOptions, int listMethod, int subcField, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * jobId array is not read and selection_type is a String that is not parsed; the return is 0.
     */
    public int getMediaForJob(int tapeLevel, int level, long jobId[], int job_options, int volumeOnly, String selection_type, int bHideShelveIfAnyMediaOnTape, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * mtGetMediaListMsg2 is an int that is not decoded; the return is 0.
     */
    public int getMediaForStoragePolicy(int filter, int mtGetMediaListMsg2, java.util.Observer observer)
    {
        return 0;
    }

    public void getMediaListByDrive(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getMediaManagerParams(int domainId, java.util.Observer observer)
    {
    }

    public void getMediaMovementActionDetail(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    /**
     * filterData is not read, so no history rows are selected by it.
     */
    public void getMediaMovementHistoryList(MediaMovementHistoryFilterDialog.MediaMovementFilterData filterData, java.util.Observer observer)
    {
    }

    public void getMediaMovementPolicies(java.util.Observer observer)
    {
    }

    /**
     * socketIndex picks no socket; getMediaMovementRuleDetails below takes the same single index.
     */
    public void getMediaMovementPolicyDetails(int socketIndex, java.util.Observer observer)
    {
    }

    public void getMediaMovementRuleDetails(int socketIndex, java.util.Observer observer)
    {
    }

    public void getMediaProperties(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getMountPathProperties(int rsrc1Id, int maBkpCount, int fpDone, java.util.Observer observer)
    {
    }

    public void getMountPaths(int rsrc1Id, int skipDepth, int maBkpCount, int levelIn, java.util.Observer observer)
    {
    }

    /**
     * hostName is not resolved, so an unreachable or empty host raises no error.
     */
    public void getMountPointList(int clientId, String hostName, java.util.Observer observer)
    {
    }

    public void getMovementPolicyLibraryList(java.util.Observer observer)
    {
    }

    public void getMovementPolicyRules(java.util.Observer observer)
    {
    }

    public void getNASClients(int fpBkup, java.util.Observer observer)
    {
    }

    /**
     * First of three getNewFound overloads with four, eight and six values before observer; all
     * return 0.
     */
    public int getNewFound(int clientId, int clntBkp, int clntTree, int clntCtl, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * order and count are Strings here and are not parsed into numbers, so "abc" is accepted
     * without a NumberFormatException.
     */
    public int getNewFound(int clientId, int clntBkp, int clntTree, int clntCtl, int create, int start, String order, String count, java.util.Observer observer)
    {
        return 0;
    }

    public int getNewFound(int clientId, int clntBkp, int clntTree, int clntCtl, int create, int start, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * exchMBApp is not checked; the return is 0.
     */
    public int getNewTargetMailboxes(int clientId, int appTypeId, int backupSetId, int exchMBApp, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * recoveryPassword is neither used nor stored.
     */
    public void getNotesDocRestoreViewNames(int clientId, int backupsetId, int srcClientId, int flags, String recoveryPassword, java.util.Observer observer)
    {
    }

    /**
     * tableSpace names nothing looked up; the overload below takes pathName instead and reads it
     * no more than this one.
     */
    public void getODataFiles(int clientId, int appTypeId, int instanceId, int verticalOffset, int browseTime, String tableSpace, java.util.Observer observer)
    {
    }

    public void getODataFiles(int jobId, int backupSetId, int subClientId, int verticalOffset, int dFrontSize, int skipDepth, String pathName, java.util.Observer observer)
    {
    }

    /**
     * Two getOTableSpaces overloads of six ints each are told apart by parameter count: this one
     * has five ints before observer, the next six.
     */
    public void getOTableSpaces(int clientId, int appTypeId, int instanceId, int startingColumn, int browseTime, java.util.Observer observer)
    {
    }

    public void getOTableSpaces(int matrixSize, int matrixColumnCount, int levelIn, int startingColumn, int dataSize, int subClientId, java.util.Observer observer)
    {
    }

    public void getOperationWindowRules(CvEntity entity, java.util.Observer observer)
    {
    }

    public void getOracleLog(long jobId, java.util.Observer observer)
    {
    }

    /**
     * getOracleStatus with three items; the overload below adds status and usernamePass, which is
     * not used for any login.
     */
    public void getOracleStatus(IdNameItem client, IdNameItem appType, IdNameItem instance, java.util.Observer observer)
    {
    }

    public void getOracleStatus(IdNameItem client, IdNameItem oracleVersion, IdNameItem instanceid, IdNameItem status, String usernamePass, java.util.Observer observer)
    {
    }

    /**
     * observer comes before clientId in this signature; neither is used.
     */
    public void getPatchConfiguration(java.util.Observer observer, int clientId)
    {
    }

    public void getPipelineInterfaces(int clientId, int appServLevel, int mbAppType, int status, java.util.Observer observer)
    {
    }

    public void getPolicyCopyListForLibrary(int libraryId, java.util.Observer observer)
    {
    }

    /**
     * Returns null like getEzSchedulePolicies, so callers need a null check before using the list.
     */
    public List<telnerex.cte.net.IdNameItem> getQuickSchedulePolicyNames()
    {
        return null;
    }

    /**
     * First of three getRestoreHistory overloads, with 17, 15 and 5 parameters counting observer;
     * none returns history.
     */
    public void getRestoreHistory(long currentClientId, long clientLevelIn, long applicationState, int clientKey, int mode, int level, int campId, int direction, int emManaged, int maBkpSet, 
            int parentKey, int backupSetKey, int initId, int state, int curId, int timeoutValue, java.util.Observer observer)
    {
    }

    public void getRestoreHistory(long statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from, int direction, int category, int rsrc1FPID, 
            int paramInt10, int paramInt11, int paramInt12, int jobStatus, java.util.Observer observer)
    {
    }

    /**
     * start is a long while limit10 and endPos are int; endPos is not compared with start.
     */
    public void getRestoreHistory(long start, int limit10, int endPos, int jobsPerClient, java.util.Observer observer)
    {
    }

    public void getRestoreJobDetailHistory(CXJob job, java.util.Observer observer)
    {
    }

    public void getSDMVolumes(int rsrc1Id, java.util.Observer observer)
    {
    }

    /**
     * getScheduleDetails returns 0 in both overloads; scheduleWhere in the second is not read.
     */
    public int getScheduleDetails(int clientId, int levelIn, int syncEventMonitor, java.util.Observer observer)
    {
        return 0;
    }

    public int getScheduleDetails(int instanceLevel, int start, int end, int appId, java.util.Vector scheduleWhere, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * Returns null for either value of flag, so the result needs a null check.
     */
    public List<telnerex.cte.net.IdNameItem> getSchedulePolicy(boolean flag)
    {
        return null;
    }

    /**
     * First of four getScheduleSummary overloads with four to seven parameters counting observer;
     * all return 0.
     */
    public int getScheduleSummary(int clientId, int levelIn, int syncEventMonitor, java.util.Observer observer)
    {
        return 0;
    }

    public int getScheduleSummary(int newFlags, int libraryId, int customerId, int copyId, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * enableFiltering does not switch filtering on, and scheduleWhere is not applied.
     */
    public int getScheduleSummary(int flags, int levelIn, int syncEventMonitor, int enableFiltering, java.util.Vector scheduleWhere, java.util.Observer observer)
    {
        return 0;
    }

    public int getScheduleSummary(int clientId, int syncEventMonitor, int startLevel, int levelIn, int characterSetId, java.util.Vector syncEventId, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * entityType is not checked against node; the return is 0.
     */
    public int getSchedules(CommNetTreeNode node, int entityType, java.util.Observer observer)
    {
        return 0;
    }

    public void getSearchCriteriaList(int appId, int sb_db2SubClientId, java.util.Observer observer)
    {
    }

    public void getSelectedDataPaths(CvEntity cvEntityObj, int entityIdInt, java.util.Observer observer)
    {
    }

    public void getShelfLibraries(java.util.Observer observer)
    {
    }

    public void getShelfLibraryProperties(int rsrc1Id, int archGroupCopyFlags, java.util.Observer observer)
    {
    }

    public void getSlotViewList(int srcLibraryId, int destLibraryId, java.util.Observer observer)
    {
    }

    /**
     * libraryId and skipDepth are not used to find snap content.
     */
    public void getSnapContent(int clientId, int backupSetId, int maBkpCount, int skipDepth, int libraryId, java.util.Observer observer)
    {
    }

    public void getSpareGroupListForLibraryOrDrivePool(int libraryId, int rsrc1Id, int playMode, java.util.Observer observer)
    {
    }

    public void getSpareMediaGroupChildren(int startLevel, int levelIn, int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    public void getCatalogMediaGroupChildren(int clientId, int backupsetId, int rsrc1Id, int startLevel, java.util.Observer observer)
    {
    }

    public void getSpareMediaGroupProperties(int rsrc1Id, int start, int libraryId, java.util.Observer observer)
    {
    }

    public void getSpareMediaListForErase(int rsrc1Id, java.util.Observer observer)
    {
    }

    public void getStoragePolicyList(int listType, java.util.Observer observer)
    {
    }

    public void getStyleSheets(int flags, int browseTitle, java.util.Observer observer)
    {
    }

    /**
     * First of five getSubClients overloads; this one has seven parameters counting observer.
     */
    public void getSubClients(int appId, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, java.util.Observer observer)
    {
    }

    /**
     * Eight-parameter form with subclientId in seventh place; the form near the end of the class
     * also has eight but puts observer seventh, so the two differ by type at that position.
     */
    public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, java.util.Observer observer)
    {
    }

    public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int versionNo, java.util.Observer observer)
    {
    }

    /**
     * Eleven-parameter form adding noWaitDialog and levelIn after observer; no dialog is shown or
     * hidden.
     */
    public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int versionNo, java.util.Observer observer, boolean noWaitDialog, 
            int levelIn)
    {
    }

    public void getSubStore(CvEntity substoreEntityObj, int nResultCount, java.util.Observer observer)
    {
    }

    /**
     * rstOpts is not read, so no database list is gathered; getSystemStateData below takes the
     * same type and does the same.
     */
    public void getSystemDatabases(RestoreOptionsItem rstOpts, java.util.Observer observer)
    {
    }

    public void getSystemStateData(RestoreOptionsItem restoreOptions, java.util.Observer observer)
    {
    }

    public void getTaskDetails(ScheduleViewItem schedule, java.util.Observer observer)
    {
    }

    public void getTimeZones(java.util.Observer observer)
    {
    }

    /**
     * flag is not read; the return is 0.
     */
    public int getUnCopiedMediaForArchiveGroupCopy(int groupId, int archGroupMedia, int archGroupCopy, boolean flag, java.util.Observer observer)
    {
        return 0;
    }

    public void getUnidentifiedGroupChildren(int startLevel, int libraryId, int groupId, int appTypeId, java.util.Observer observer)
    {
    }

    public void getUnidentifiedGroupProperties(int rsrc1Id, int libraryId, int groupId, java.util.Observer observer)
    {
    }

    /**
     * First of three getUserCapabilities overloads, with one, eight and ten parameters; all return
     * 0.
     */
    public int getUserCapabilities(java.util.Observer observer)
    {
        return 0;
    }

    public int getUserCapabilities(int userId, int check, int outDirXml, int clientId, int appTypeId, int copyId, int commcellId, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * ignoreTransmitted and ouId are not read, so the same 0 comes back whatever is passed.
     */
    public int getUserCapabilities(int copyId, int userOUId, int selectedClient, int sourceClientId, int appTypeId, int ignoreTransmitted, int ouId, int instanceId, int commcellId, java.util.Observer observer)
    {
        return 0;
    }

    public void getUserGroupList(int userGroupOption, java.util.Observer observer)
    {
    }

    public void getUserGroups(int userId, java.util.Observer observer)
    {
    }

    public void getUserPreferences(java.util.Observer observer)
    {
    }

    public void getUserRights(int appTypeId, java.util.Observer observer)
    {
    }

    public void getUsers(int flags, java.util.Observer observer)
    {
    }

    public void getUsersLoggedIn(java.util.Observer observer)
    {
    }

    /**
     * Overload with barCodePanel; the form below takes the same ids without the panel, and neither
     * returns a list.
     */
    public void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, ArchCheckByBarCodePanel barCodePanel, java.util.Observer observer)
    {
    }

    public void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, java.util.Observer observer)
    {
    }

    public void identifyNewMedia(int rsrc1Id, int startLevel, int levelIn, int endLevel, String mdpathOS, int rsrc1ExternalId, java.util.Observer observer)
    {
    }

    public void ignoreCommCellOperationWindowRules(CvEntity entity, int flags, java.util.Observer observer)
    {
    }

    public void importMediaByType(int rsrc1Id, int appTypeId, int syncEventMonitor, int instanceId, String mediaPassword, java.util.Observer observer)
    {
    }

    /**
     * auth_clientId comes after observer, and mediaPassword is neither checked nor stored.
     */
    public void importMediaByType(int rsrc1Id, int appTypeId, int classId, int objectId, String mediaPassword, int syncEventMonitor, java.util.Observer observer, int auth_clientId)
    {
    }

    public void importMediaIntoLibrary(int rsrc1Id, int appTypeId, int classId, int objectId, java.util.Observer observer)
    {
    }

    public void initializeAllMediaInUG(int rsrc1Id, int clientId, int maBkpCount, java.util.Observer observer)
    {
    }

    public void initializeMedia(int rsrc1Id, int appTypeId, int clientId, java.util.Observer observer)
    {
    }

    public void instanceControl(IdNameItem client, IdNameItem appType, IdNameItem instance, int operation, java.util.Observer observer)
    {
    }

    public void inventoryJobSchedule(ScheduleViewItem policyRef, String sInstanceName, int rsrc1Id, IdNameItem rsrc1IdName, int recallType, int recallTime, int maBkpCount, java.util.Observer observer)
    {
    }

    /**
     * jobIdList and subList are not iterated; flag comes after observer.
     */
    public void jobsForSnapshot(java.util.ArrayList jobIdList, java.util.ArrayList subList, int snapOpType, int lastEvent, java.util.Observer observer, boolean flag)
    {
    }

    public void libraryFullScan(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    public void libraryQuickScan(int rsrc1Id, int appTypeId, java.util.Observer observer)
    {
    }

    /**
     * recallType and recallTime schedule no scan.
     */
    public void libraryScan(IdNameItem libraryIdName, int recallType, int recallTime, int f_cs, java.util.Observer observer)
    {
    }

    public void loadActionList(java.util.Observer observer)
    {
    }

    public void loadHolidays(java.util.Observer observer)
    {
    }

    public void loadHolidays(CommNetTreeNode targetNode, java.util.Observer observer)
    {
    }

    public void loadShareProfiles(java.util.Observer observer)
    {
    }

    public void loadSubClientsAssociated(int clientId, int appId, java.util.Observer observer)
    {
    }

    public void loadSubClientsAssociatedForContentIndexing(int clientId, int syncEventMonitor, int instanceId, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any node; that 0 can be passed to cancelLock(int, Observer) or
     * changeClientNames, neither of which checks it.
     */
    public int lock(CommNetTreeNode node, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * Returns 0 whatever entity is named, so two calls for the same entity both return 0 without
     * any conflict.
     */
    public int lock(int entityType, int entityId, int subType, int subId, int id3, int flags, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * No observer is taken; the node is not marked as default in any way.
     */
    public void makeDefaultXdbSubClient(XdbSubClientNode xdbSubClientNode)
    {
    }

    public void makeDefaultXmbSubClient(XmbSubClientNode xmbSubClientNode)
    {
    }

    public void makeFSBKDefault(int clientId, int maHealthStatus, int appId, int timeOut, int skipDepth, java.util.Observer observer)
    {
    }

    public void makeFSBKOnDemand(int clientId, int maHealthStatus, int appId, int timeOut, int skipDepth, java.util.Observer observer)
    {
    }

    /**
     * srcCopyId and destCopyId are not compared, so equal values are accepted.
     */
    public void makeFanInBackupSet(int srcCopyId, int destCopyId, int mediaAgentId, int primaryCopyId, int jobStatus, java.util.Observer observer)
    {
    }

    public void makeXmbBkDefault(XmbBackupSetNode xmbbkNode, java.util.Observer observer)
    {
    }

    public void markLibraryFixed(int mediaContainerId, int rsrc1Id, java.util.Observer observer)
    {
    }

    public void markMediaExported(int rsrc1Id, int appTypeId, int copyId, int ashareCopyId, String sResultMsg, IdNameItem exportLocation, java.util.Observer observer)
    {
    }

    public void mediaControl(int rsrc1Id, int appTypeId, int maBkpCount, java.util.Observer observer)
    {
    }

    public void mediaMovementActions(MediaActionData.MediaMovementActionsData actionData, java.util.Observer observer)
    {
    }

    public void mediaMovementPolicyRun(java.util.Vector items, int showActionOnly, java.util.Observer observer)
    {
    }

    /**
     * migrateCopy without the checkbox flag; the overload below adds checkBoxStatus, and neither
     * moves the copy.
     */
    public void migrateCopy(CopyNode from, IdNameItem to, IdNameItem to1, IdNameItem to2, java.util.Observer observer)
    {
    }

    public void migrateCopy(CopyNode from, IdNameItem to, IdNameItem to1, IdNameItem to2, boolean checkBoxStatus, java.util.Observer observer)
    {
    }

    /**
     * destRsrc1IdList is not iterated, so an empty list is accepted.
     */
    public void moveMedia(int rsrc1Id, java.util.ArrayList destRsrc1IdList, int maBkpCount, int comment, java.util.Observer observer)
    {
    }

    public void moveMediaFromSpareMediaGroup(int libraryId, int copyId, int maBkpCount, int libMediaOption, int ashareCopyId, java.util.Observer observer)
    {
    }

    public void moveMediaFromUnidentifiedGroup(int libraryId, int groupId, int targetGroupId, int count, int maBkpCount, java.util.Observer observer)
    {
    }

    /**
     * openDoor decides nothing here, so true and false give the same result.
     */
    public void openLibraryDoor(int rsrc1Id, int controllerIndex, int appTypeId, boolean openDoor, java.util.Observer observer)
    {
    }

    /**
     * First of three optionalCommServeBrowse overloads; observer is second here but third in the
     * other two.
     */
    public void optionalCommServeBrowse(String sourcePath, java.util.Observer observer, int option)
    {
    }

    public void optionalCommServeBrowse(int index, String commServer, java.util.Observer observer, int serverLevel, java.util.Vector optionalCommServeBrowseUrlListIn)
    {
    }

    /**
     * obxfer is not read, so a null or empty byte array is accepted; urlLimit caps nothing.
     */
    public void optionalCommServeBrowse(int index, byte obxfer[], java.util.Observer observer, int osType, String clientName, String pathToBrowse, int urlLimit, int serverClientId, String methodAttributeName)
    {
    }

    public void performDriveOperation(int rsrc1Id, int maBkpCount, int drivePoolId, int serverLevel, int dstClientId, java.util.Observer observer)
    {
    }

    public void performForceDetectOperation(int rsrc1Id, IdNameItem client, int srcClientId, int destClientId, int appTypeId, java.util.Observer observer)
    {
    }

    public void pickForContentIndexing(java.util.ArrayList jobIdList, java.util.ArrayList contIndexDataList, int level, int status, java.util.Observer observer)
    {
    }

    public void pickForContentVerification(boolean flag, boolean bkpStatus, java.util.ArrayList jobIdList, java.util.ArrayList datapathPlusArchGroupCopy, int jobBeingDuplicatedMax, java.util.Observer observer)
    {
    }

    /**
     * pinFlag does not pin or unpin anything; pinNodeList is not walked.
     */
    public void pinMedia(int libraryId, java.util.ArrayList pinNodeList, int pinFlag, int maBkpCount, java.util.Observer observer)
    {
    }

    public void preallocateMediaForSpareMediaGroup(int rsrc1Id, int copyId, int action, int copyFlags, int libraryId, int ashareCopyId, java.util.Observer observer)
    {
    }

    public void preventOrAllowOrRecopyJobOnMedia(java.util.ArrayList mediaList, int preventOrAllow, java.util.Observer observer)
    {
    }

    public void prunExchangeArchiveData(ArchivePrunAction.ExArchivePrunTask task, java.util.Observer observer)
    {
    }

    /**
     * libraryIdItems, clientIdItems and copyIdItems are not iterated and jobDuration is not read,
     * so no data is pruned.
     */
    public void pruneArchiveData(long options, JobDurationPanel.JobDurationObject jobDuration, String scheduleName, java.util.Observer observer, java.util.Vector libraryIdItems, java.util.Vector clientIdItems, java.util.Vector copyIdItems, String dataPathAsAnotherButton)
    {
    }

    /**
     * jobId is a long, and neither filter flag changes anything.
     */
    public void pruneOrMarkJobBad(boolean forDataOnlyFilter, boolean forAllFilters, IdNameItem instance, IdNameItem oracleServTableSpaceTemplateInfo, IdNameItem oracleServInsTableSpaceTemplateInfo, int commServeId, long jobId, java.util.Observer observer)
    {
    }

    /**
     * Takes only rsrc1Id with no observer and no return value, so callers get no signal either
     * way.
     */
    public void reboot(int rsrc1Id)
    {
    }

    /**
     * None of the many arguments is read, so svItem may be null and shipTo empty without effect.
     */
    public void recallMediaOperationControl(int rsrc1Id, int level, int myPlotId, java.util.ArrayList recoveredMedias, int foreignFTStatus, int main2, String fromPath, telnerex.cte.net.IdIdNameItem mediaAgent, telnerex.cte.net.IdIdNameItem systemName, telnerex.cte.net.IdIdNameItem copy, int options, 
            ScheduleViewItem svItem, String shipTo, int requestType, java.util.Observer observer)
    {
    }

    /**
     * refreshGroup and refreshUser below both take a commVerifyOp that is not decoded.
     */
    public void refreshGroup(int groupId, int commVerifyOp, java.util.Observer observer)
    {
    }

    public void refreshUser(int userId, int commVerifyOp, java.util.Observer observer)
    {
    }

    public void releaseReservation(int rsrc1Id, int instanceId, java.util.Observer observer)
    {
    }

    /**
     * renameBarcodes by level; the overload below takes a barcode Vector in the same position, and
     * overload choice depends on that type.
     */
    public void renameBarcodes(int rsrc1Id, int srcDriveLevel, IdNameItem destLevelIdName, java.util.Observer observer)
    {
    }

    public void renameBarcodes(int rsrc1Id, java.util.Vector mediaBarcodes, IdNameItem srcDrivePoolName, java.util.Observer observer)
    {
    }

    public void renameXdbSubClient(XdbSubClientNode xdbSubClientNode, IdNameItem newName)
    {
    }

    public void renameXmbSubClient(XmbSubClientNode xmbSubClientNode, IdNameItem newName)
    {
    }

    public void replaceActiveController(int libraryId, int drivePoolId, int maBkpCount, IdNameItem oldController, IdNameItem newController, java.util.Observer observer)
    {
    }

    /**
     * observer comes first; ctlAssociations and jobType are not applied.
     */
    public void resetAllBackup(java.util.Observer observer, int ctlAssociations, int jobType)
    {
    }

    public void resetLibrary(int rsrc1Id, int appTypeId, int backupType, java.util.Observer observer)
    {
    }

    public void resetLibraryController(int rsrc1Id, int clientId, int controllerId, IdNameItem fdqIdName, java.util.Observer observer)
    {
    }

    /**
     * oldPassphrase is not compared with anything, so a wrong value raises no error.
     */
    public void resetPassPhrase(int rsrc1Id, int appTypeId, int selectionType, String oldPassphrase, String passPhraseSetBy, java.util.Observer observer)
    {
    }

    /**
     * FV_DRILL is a boolean parameter kept as named; it is not read.
     */
    public void saveAdvancedOptionsForLibrary(int rsrc1Id, int appTypeId, int associationsFlags, int instanceId, boolean FV_DRILL, int cnt, java.util.Observer observer)
    {
    }

    public void saveEnabledStateForLibraryController(int rsrc1Id, int maBkpCount, int stateOfInput, IdNameItem controllerIdName, boolean fullDrive, java.util.Observer observer)
    {
    }

    public void saveFilter(FilterOptions options, java.util.Observer observer)
    {
    }

    public void saveGlobalFilters(boolean qnetFilter, boolean useGlobalFilterOnAllSubClients, java.util.Vector globalFilters, java.util.Observer observer)
    {
    }

    /**
     * Array form; the overload below takes plain ints for col and dimension, so passing arrays
     * selects this one.
     */
    public void saveMediaTabForLibrary(int rsrc1Id, int appTypeId, int maBkpCount, int col_Win_Config[], int dimension[], telnerex.cte.net.IdIdNameItem grandParentId, java.util.Observer observer)
    {
    }

    public void saveMediaTabForLibrary(int rsrc1Id, int appTypeId, int maBkpCount, int col, int dimension, telnerex.cte.net.IdIdNameItem grandParentId, java.util.Observer observer)
    {
    }

    public void saveShelfLibraryProperties(String mailSSLXml, java.util.Observer observer)
    {
    }

    /**
     * Only saveUserPreferences form with no observer; prefList is not iterated.
     */
    public void saveUserPreferences(int clientId, java.util.Vector prefList)
    {
    }

    public void saveUserPreferences(int sockId, String disableSelectionLagRecovery, java.util.Observer observer)
    {
    }

    /**
     * Widest saveUserPreferences form; the vectors libName, drName and skipJobsList are not read.
     */
    public void saveUserPreferences(int maBkpCount, String prefName, boolean copyLog, int recallDays, String srcDFSPathReverse, java.util.Vector libName, java.util.Vector drName, String lastExecHour, int commVerifyBarCodePrep, int oracleBackupMode, 
            java.util.Vector skipJobsList, java.util.Observer observer)
    {
    }

    /**
     * scanMAHardware and detectDevices below have the same parameter list and both are empty, so
     * calling either has the same effect.
     */
    public void scanMAHardware(int rsrc1Id, String mediaPassword, int mediaContainerId, java.util.Observer observer)
    {
    }

    public void detectDevices(int rsrc1Id, String mediaPassword, int mediaContainerId, java.util.Observer observer)
    {
    }

    /**
     * idIdName is not iterated and jobId is a long; editTask is an int that is not read as a flag.
     */
    public void scheduleMediaExport(ScheduleViewItem schViewItem, String scheduleName, int schedPolId, java.util.ArrayList idIdName, int saveTo, int canPoolId, int backupArchGroupCopy, long jobId, int maBkpCount, String description, 
            int editTask, java.util.Observer observer)
    {
    }

    /**
     * The overload below adds editTask after observer; neither stores the policy task.
     */
    public void scheduleMediaMovementPolicy(MediaMovementPolicyTaskItem policyTaskItem, java.util.Observer observer)
    {
    }

    public void scheduleMediaMovementPolicy(MediaMovementPolicyTaskItem task, java.util.Observer observer, boolean editTask)
    {
    }

    public void searchMedia(int searchOption, int rsrc1Id, String sParentId, java.util.Observer observer)
    {
    }

    /**
     * No observer is taken and buffer is not sent; fromActivityControl changes nothing.
     */
    public void sendBigBuffer(java.util.Vector buffer, int flag, int schedulePolicyMsg, boolean fromActivityControl)
    {
    }

    public void sendCalculateDriveThroughput(int rsrc1Id, int rsrc1Name, java.util.Observer observer)
    {
    }

    public void sendEncryptionDetail(int sockId, int idaTable, int subclientId, int clientId, int appTypeId, int algorithmTextId, String passwordType, IdIdItem passwordAppTypeId, java.util.Observer observer)
    {
    }

    /**
     * errString is an int, and no end message goes out.
     */
    public void sendEndMessage(int errString, int err)
    {
    }

    public void sendInventoryJobMsg(int rsrc1Id, IdNameItem libRsrc1Id, int maBkpCount, int startLevel, int endLevel, java.util.Observer observer)
    {
    }

    public void sendLoadMediaMessage(int rsrc1Id, int levelIn, String srcMediaAgentName, IdNameItem dataPathToUse, IdNameItem fromCopy, IdNameItem libraryName, java.util.Observer observer)
    {
    }

    /**
     * getChildMedia is not read; the return is 0.
     */
    public int sendMsgToGetUncopiedMedia(int copyId, int instanceId, int strLevel, int getChildMedia, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * The overload below drops srcClientId; both declare IOException although neither throws.
     */
    public void sendOverSizePathsName(int clientId, int appId, int subClientId, int srcClientId, java.util.Vector filterItemVector, int encryptFilePassViaRPC)
        throws IOException
    {
    }

    public void sendOverSizePathsName(int clientId, int appId, int subClientId, java.util.Vector filterItemVector, int encryptFilePassViaRPC)
        throws IOException
    {
    }

    /**
     * proxyBytes is neither read nor written, so its contents are the same after the call.
     */
    public void sendProxySettings(java.util.Observer observer, int cvMsg, CXByteArrayOutputStream proxyBytes)
    {
    }

    public void sendSchedulesInMultipleBuffers(java.util.Vector policy, int countOnly, int discoverJobView)
    {
    }

    public void sendSubClientHeader(int phaseExecCount, SetSubClientNode setSubClientNode)
    {
    }

    /**
     * port and useProxy are Integer objects that are never unboxed, so null values cause no
     * NullPointerException; user and password are not stored.
     */
    public void sendTroubleShootSettings(String site, String folder, String user, String password, String proxy, String from, String recipients, String subject, Integer port, Integer useProxy, java.util.Observer observer)
    {
    }

    public void setAgentAuthenticate(int enableAgentAuth, java.util.Observer observer)
    {
    }

    /**
     * obj is an Object array that is not read, so null or an empty array is accepted.
     */
    public void setAssociations(int groupId, int instanceId, int syncEventMonitor, int srcClientId, int dstClientId, int srcAppTypeId, int dstAppTypeId, int associationType, Object obj[], java.util.Observer observer)
    {
    }

    /**
     * The four levels are not checked for order, so critical below low is accepted.
     */
    public void setAuditingParams(int critical, int high, int medium, int low, java.util.Observer observer)
    {
    }

    public void setBillAssociations(java.util.Vector associations, java.util.Observer observer)
    {
    }

    public void setBrowseAndRecoveryOptions(int clientId, int srcClientId, java.util.Observer observer)
    {
    }

    public void setCSParams(int visibilityCheck, String description, CommNetBrowserRootNode csNode, java.util.Observer observer)
    {
    }

    public void setCSSQLAuthenticationSetting(SQLAuthenticationObject sqlAuthenticationObject, java.util.Observer observer)
    {
    }

    public void setCapability(java.util.Vector capRefPolicyInVector, java.util.Observer observer)
    {
    }

    public void setClientProperty(ClientPropertiesMessageData clientPropertiesMessageData, java.util.Observer observer)
    {
    }

    public void setContainer(MediaContainerData mediaContainerData, java.util.Observer observer)
    {
    }

    public void setCopyNode(CopyNode dataRef, java.util.Observer observer)
    {
    }

    /**
     * scratch_on_delete is the only difference from the form above; it is not read.
     */
    public void setCopyNode(CopyNode dataRef, boolean scratch_on_delete, java.util.Observer observer)
    {
    }

    public void setCopyPrecedences(int copyId, java.util.ArrayList policyArrList, java.util.Observer observer)
    {
    }

    public void setCustomerId(String customerId, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any db2BackupSetData; setDB2InstanceData below does the same.
     */
    public int setDB2BackupSetData(int appId, DB2BackupSetData db2BackupSetData, java.util.Observer observer)
    {
        return 0;
    }

    public int setDB2InstanceData(int instanceId, DB2InstanceData data, int operation, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * Vector form of setDB2SubClientData; the form below takes one DB2SubClientData and a
     * recoveryOption, and neither saves anything.
     */
    public void setDB2SubClientData(int appId, java.util.Vector db2SubclientDataSocket, java.util.Observer observer)
    {
    }

    public void setDB2SubClientData(int subClientId, DB2SubClientData db2SubclientDataSocket, int recoveryOption, java.util.Observer observer)
    {
    }

    public void setDefaultApplicationProperty(ApplicationNode.FSPropertyData fsData, java.util.Observer observer)
    {
    }

    public void setDeviceAssociation(DeviceNode driveNode, java.util.Vector driveNameAndDeviceProps, int associationType, int recordCount, java.util.Observer observer)
    {
    }

    public void setDeviceNode(DeviceNode driveNode, java.util.Observer observer)
    {
    }

    public void setDeviceNodeOnly(DeviceNode driveNode, java.util.Observer observer)
    {
    }

    public void setERBackupParams(String docrootPath, String applicationUniqueName, IdNameItem contentApItems, int curPathId, String curPathVal, String noxmlMsg, boolean nolfMsg, String url, String event, boolean excludeCont, 
            String reference, String category, boolean exclude_house, IdNameItem header, String errMsg, boolean footer, java.util.Observer observer)
    {
    }

    public void setFSBKProperty(int subClientId, int mbToActual, int appId, int clientId, int maBkpCount, int mbRate, String testLoop, int ncompIncrement, int waitFactor, int decompressFactor, 
            String sApTypeDeviceId, int IsResSimul, boolean unload, java.util.Observer observer)
    {
    }

    public void setFSProperty(ApplicationNode.FSPropertyData propertyData, java.util.Observer observer)
    {
    }

    /**
     * Takes no observer; media_oper is not read.
     */
    public void setFilterNode(FilterNode filterNode, int media_oper)
    {
    }

    /**
     * Returns 0, and setFilterNodeEnd below does nothing, so no state ties a begin to an end call;
     * they can be called in any order or unpaired.
     */
    public int setFilterNodeBegin(FilterNode filterNode, java.util.Observer observer)
    {
        return 0;
    }

    public void setFilterNodeEnd(FilterNode filterNode, int searchRetryCount)
    {
    }

    /**
     * users and capabilities vectors are not iterated, and mode does not choose between create and
     * update.
     */
    public void setGroup(int mode, telnerex.cte.net.IdIdNameItem group, String description, int enabled, int allCapabilities, int allAssociations, java.util.Vector users, java.util.Vector capabilities, String reason, 
            String streamingDeviceOpArg, java.util.Observer observer)
    {
    }

    public void setGroupCapability(telnerex.cte.net.IdIdNameItem groupIdIdName, java.util.Vector capRefPolicyInVector, java.util.Observer observer)
    {
    }

    public void setHSMApplicationProperty(HSMApplicationLevelMessageData hsmData, java.util.Observer observer, boolean enableDisable, boolean fV_DRILL)
    {
    }

    public void setHSMInstanceProperty(HSMInstanceNode hsmInNode, HSMInstanceProperty property, java.util.Observer observer)
    {
    }

    public void setHolidays(CommNetTreeNode targetNode, List<HolidayItem> holidays, java.util.Observer observer)
    {
    }

    public void setIndexCacheProperties(IdNameItem indexCacheIdName, int applyAdditionalConfiguration, int removeConfiguration, int ngBWMB, int currentTime, int dfsfvCombId, java.util.Vector fgColor, java.util.Observer observer)
    {
    }

    /**
     * jmParam values are not range-checked, so 0 or negative limits are accepted.
     */
    public void setJobManagerParams(java.util.Vector jmParams, int userOUId, int jobId, int instanceId, boolean restartICPConfiguredBackup, boolean enqid, boolean clntId, boolean inM_preferred, int counter, int s_ssd, 
            int jmParam_numIsusVms, int jmParam_maxQunieJob, int jmParam_maxCopyQueueJobs, int jmParam_numMMAllocR, int jmParam_maxJQOpen, int jmParam_maxJQBurst, int jmParam_maxJQRest, int jmParam_maxCacConc, int jmParam_maxJQClient, java.util.Observer observer)
    {
    }

    /**
     * instanceId, archiveGroupId and backupSetId are longs; none is looked up.
     */
    public void setJobOptionsOnCopy(int jobType, boolean IsCopyFallBackEnabled, IdNameItem copyItem, IdNameItem primaryCopy, IdNameItem jobOperation, int appTypeId, long instanceId, long archiveGroupId, long backupSetId, java.util.Observer observer)
    {
    }

    public void setLDriveStatus(int rsrc1Id, int maBkpCount, int physicalDriveId, String fPath, int maxSize, int filterType, java.util.Vector newConfigReg, java.util.Vector copyId, int setDrivePropertiesDialogNewPersistent, java.util.Observer observer)
    {
    }

    public void setLibraryStatus(int rsrc1Id, int maBkpCount, int addressRangeStart, boolean isDriveAssociated, java.util.Observer observer)
    {
    }

    public void setLowWaterMark(int rsrc1Id, int commVerifyOp, int libraryId, int drivePoolId, int librarytype, String checkcmd, java.util.Vector autoRefresh, int addContents, int dim2, IdNameItem spareGroupIdName, 
            int newCopyDlgtoWaterAttributeGeneratorDestPtr, java.util.Observer observer)
    {
    }

    /**
     * winMode is a Boolean that is never unboxed, so null causes no NullPointerException;
     * mediaPassword is not stored.
     */
    public void setMAgentProperties(MediaAgentNode mANode, IdNameItem oldMAgentSvqName, String oldMAgentName, int syncEventMonitor, int clientId, int maBkpCount, String oraclePath, String dataPath, boolean mumSvr, 
            int sbtEnableDestroyFiles, int sshPort, String bkprgxCLSQCV, String SBTLIBRARY, String domainOU, String mediaPassword, int priorityReg, int eventViewer, IdNameItem debugDrivePath, int debugComponent, 
            IdIdItem maProps, int domainName, IdNameItem snapToTapeMANodeVector, java.util.Vector threadPool, int useRawDevice, int fvdrilllevel, int rsrc1NameId, 
            IdIdIdItem fvTabPartitions, IdNameItem rsrc1ExternalNameId, int col_order_defined, int col_config_defined, int col_width_defined, Boolean winMode, String hostOS, java.util.Observer observer)
    {
    }

    public void setMSSQLApplicationProperty(ApplicationNode.FSPropertyData fsData, java.util.Observer observer)
    {
    }

    public void setMagneticLibraryMaintenance(int rsrc1Id, java.util.Vector<MagneticLibraryMaintenanceArguments> args, java.util.Observer observer)
    {
    }

    public void setMagneticLibraryMaintenance(ScheduleViewItem svItem, int rsrc1Id, java.util.Vector<MagneticLibraryMaintenanceArguments> args, java.util.Observer observer)
    {
    }

    public void setMagneticLibraryProperties(int rsrc1Id, int maBkpCount, int libraryId, String displayLibraryName, int scanTimeout, int unloadTimeout, int doorTimeout, int mbStateValue, int subclientId, java.util.Vector visibleLibraryList, 
            java.util.Vector visibleMediaAgentsList, int drivePoolId, int ownerId, java.util.Vector libsWithoutOnStateList, int flags, int lowWatermark, int reserveSpace, int mountPathUsage, int maxWriters, int dataPathOption, java.util.Observer observer)
    {
    }

    public void setMagneticLibraryVolReconciliation(int rsrc1Id, int recallType, int time, java.util.Observer observer)
    {
    }

    public void setMaintenaceUserInfo(String maintenanceUserId, String volumeId, java.util.Observer observer)
    {
    }

    /**
     * First of two setMediaLibraryProperties overloads with long parameter lists of different
     * types; they are told apart by those types, and neither applies anything.
     */
    public void setMediaLibraryProperties(int rsrc1Id, IdNameItem idIdNameType, int maBkpCount, String libName, int scanTimeout, int unloadTimeout, int doorTimeout, 
            int allocationPolicy, int driveTypeId, int options_on, IdNameItem driveTypeItem, int pol_owner, int libraryState, int cleaningOption, int mountRetries, 
            int unmountRetries, int dismountDelay, int verifyBarcode, int ignoreBarcodes, int autoCleaning, int reservedMediaCount, int importOption, int exportOption, 
            int scanOption, int spareAllocation, java.util.Vector cpMAAppConf, java.util.Vector mtExportMediaMsg_extraInfo, 
            int f_mtoCfg, telnerex.cte.net.IdIdNameItem extFPGrandLibrary, java.util.Observer observer)
    {
    }

    public void setMediaLibraryProperties(int rsrc1Id, IdNameItem idIdNameType, int maBkpCount, String libName, int instanceLevel, int propertyValue, int jmParam_maxCopyQueueJobs, 
            int mbStateValue, IdNameItem driveTypeItem, int scanTimeout, int libraryState, int driveType, int m_cmdExecMedia, int isICPActiveCopy, int libraryCount, int unloadTimeout, 
            java.util.Vector prohibitIsoOnTo, java.util.Vector prohibitIsoOn, telnerex.cte.net.IdIdNameItem extFPGrandLibrary, int libraryOpt_ManageBulkImports, int isSILibrary, 
            telnerex.cte.net.IdIdNameItem grandLibrary, int fpManaged, int fpBkUp, int doorTimeout, int mountRetries, IdIdItem encryptionItem, int cleaningOption, int importOption, 
            int exportOption, java.util.Observer observer)
    {
    }

    public void setMediaMovementExportLocation(telnerex.cte.net.IdIdNameItem modelViewIdIdName, String description, java.util.Observer observer)
    {
    }

    public void setMediaMovementPolicy(MediaMovementPolicyData policyData, java.util.Observer observer)
    {
    }

    /**
     * The char arrays are neither read nor cleared, so the caller's arrays keep their contents
     * after the call.
     */
    public void setMediaPassword(char oldPassword[], char newPassword[], java.util.Observer observer)
    {
    }

    /**
     * jobsIdArr is not iterated; operationType is a long that is not decoded.
     */
    public void setMultipleJobOptionsOnCopy(int jobType, boolean IsCopyFallBackEnabled, java.util.ArrayList jobsIdArr, int IsTransactionalCopy, long operationType, java.util.Observer observer)
    {
    }

    public void setMySQLApplicationProperty(ApplicationNode.FSPropertyData fsData, java.util.Observer observer)
    {
    }

    public void setNASClient(int clientId, String subClientName, String clientName, IdNameItem libraryIdName, IdNameItem mediaAgentIdName, int rsrc1Id_1, int dim2, int objCount, java.util.Observer observer)
    {
    }

    public void setNDSProperty(int subClientId, int dim2, int skipMissingRows, int sortInFullBackups, int archiveNumber, int dfsfvCombId, int backupOptions, String rowFilter, String clientName, String dataPath, ApplicationNode.OfflineMiningLicenseValue desiredLicense, java.util.Observer observer)
    {
    }

    public void setNWBKProperty(int subClientId, int dim2, int maBkpCount, int clientId, int appId, String proprietaryId, int loginName, int flags, int oldMAgentSvqName, String sLoginName, 
            java.util.Observer observer)
    {
    }

    public void setNWFSProperty(int subClientId, int dim2, int objCount, int appGroupID, int queueId, int indexPageMissing, String clientName, String dataPath, int autoRename, 
            int options_on, int prevEnab, String description, IdNameItem idIdName1, IdNameItem nwfsMIsToUseVector, String EnitityChangeList, String appServName, java.util.Observer observer)
    {
    }

    public void setNewDB2BackupSet(int instId, DB2InstanceData db2InstData, Object obj[], IdNameItem idIdName1, IdNameItem idIdName2, java.util.Observer observer)
    {
    }

    public void setNewTargetMailboxes(CvEntity mailboxEntityObj, java.util.Vector targetExchangeMailBoxVector, java.util.Observer observer)
    {
    }

    /**
     * Returns 0; the overload below adds a boolean and returns the same 0.
     */
    public int setOInstanceProperty(int subClientId, int appId, OracleInstanceInfo oInstInfo, OracleInstance oraInstNode, java.util.Observer observer)
    {
        return 0;
    }

    public int setOInstanceProperty(int subClientId, int appId, OracleInstanceInfo oracleInstInfo, OracleInstance oraInstNode, boolean b, java.util.Observer observer)
    {
        return 0;
    }

    public void setOperationWindowRules(java.util.Vector rules, int operation, java.util.Observer observer)
    {
    }

    public void setOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, int operation, java.util.Observer observer)
    {
    }

    public void setOracleSubClient(int appId, java.util.Vector oracleSubclientDataSocket, java.util.Observer observer)
    {
    }

    public void setPatchConfiguration(UpdateConfig patchConfig, java.util.Observer observer)
    {
    }

    public void setPipelineConfig(int instanceId, int backupSetId, int subClientId, java.util.Vector pairs, java.util.Observer observer)
    {
    }

    public void setPrimaryCommnetServer(java.util.Observer observer, long UniqueId, String sAddressMSO, boolean includeSubclient)
    {
    }

    /**
     * option is not iterated; the return is 0.
     */
    public int setSAPInstanceProperty(int instanceId, java.util.Vector option, java.util.Observer observer)
    {
        return 0;
    }

    public void setSQLiDAAuthentication(SQLAuthenticationObject SQLAO, int errCode, int hostName, java.util.Observer observer)
    {
    }

    /**
     * Returns 0 for any schedule, including null, since schedule is never dereferenced.
     */
    public int setSchedule(ScheduleViewItem schedule, java.util.Observer observer)
    {
        return 0;
    }

    public void setScheduleOperation(java.util.Vector selectedObjects, java.util.Observer observer)
    {
    }

    /**
     * retainCopyPrecedence has no effect because no media are marked scratch.
     */
    public void setScratch(int libraryId, java.util.ArrayList idIdNameList, boolean retainCopyPrecedence, java.util.Observer observer)
    {
    }

    public void mediaPrefetch(java.util.ArrayList idIdNameList, java.util.Observer observer)
    {
    }

    public void setSearchCriteriaList(String exchDBValue, int appTypeId, int extType, java.util.Observer observer)
    {
    }

    public void setSharePointV2Properties(int instanceID, int clntAppId, int subClnt, String displayName, String uniqueName, String facPointValue, String vaultPartitionPath, String scratchCopyId, int debugLevel, int logLevel, 
            int syncEventMonitor, String selectedAppsInper, String changeCob, java.util.Observer observer)
    {
    }

    /**
     * includeMBAppWizard and excludeMBAppWizardVector are typed Vector<String> and not read;
     * observer sits in the middle of the list.
     */
    public void setSharePointV2SubClient(SharePointV2SubClientNode sharePointV2SubClientNode, String backupToCloudUrl, String backupToCloudUser, int backupToCloudUrlVersion, int cloudDebugLevel, IdNameItem rsrc1Id, 
            IdNameItem rsrc1ExternalNameId, java.util.Vector dirItemV, String MimeType, boolean initalizing, java.util.Observer observer, boolean snapHasLetter, int fSerialnumber, 
            IdNameItem snapDBPath, String scriptText, int DBBkpSyncUpDoc, int guid_bkp_ss, int mtAuxCopyMediaAgentMsg_mediaAgent, int retentionDays, int numStreams, long mountPath_spaceAvail, 
            AppToDataPathItems appToDataPathItems, boolean reTrievalDsc, String combo_snaProVendor, int favObject, int instanceId, java.util.Vector<String> includeMBAppWizard, java.util.Vector<String> excludeMBAppWizardVector)
    {
    }

    /**
     * Both HashMaps are raw and not read, so their key and value types are not checked.
     */
    public void setSharePointV2SubClientContents(SharePointV2ApplicationNode sharePointV2ApplicationNode, HashMap appObjNameNuInfoIn, HashMap appObjToDataPtInfoIn, boolean syncSharePointV2Node, boolean detectNewApps, 
            java.util.Observer observer)
    {
    }

    public void setShareProfiles(java.util.List includeShareProfilesList, java.util.List excludeShareProfilesList, int share_profiles, java.util.Observer observer)
    {
    }

    public void setShelfProperties(ShelfLibraryItem shelfLibItem, java.util.Observer observer)
    {
    }

    /**
     * First of four setSubClient overloads, none with an observer; mode is not read.
     */
    public void setSubClient(int instanceId, XmbSubClientNode subclientNode, int mode)
    {
    }

    public void setSubClient(int clientId, XmbSubClientNode subclientNode, int mode, int searchRetryCount)
    {
    }

    /**
     * The five boolean switches are not applied, and subclientDataSocket is not iterated.
     */
    public void setSubClient(int clientId, java.util.Vector subclientDataSocket, boolean setSubClientMsgOnly, boolean setPliCcOff, boolean disableSpreadQueeing, boolean enablePriDev, 
            boolean enableSecDevComp)
    {
    }

    public void setSubClient(int lockHandle, SetSubClientNode subclient)
    {
    }

    /**
     * Pairs with setSubClientEnd below by name only; no lock or state links them, so End may be
     * called without Begin.
     */
    public void setSubClientBegin(CommNetTreeNode node, java.util.Observer observer)
    {
    }

    public void setSubClientEnd(CommNetTreeNode node)
    {
    }

    /**
     * subStoreProfileObjHashmap is a Hashtable that is not read.
     */
    public void setSubStores(CvEntity substoreEntityObj, Hashtable subStoreProfileObjHashmap, int substore_prxyHost, java.util.Observer observer)
    {
    }

    public void setThresholds(int rsrc1Id, int maBkpCount, int startLevel, int fpfBrowse, boolean fpfRestore, int appsToClientsMsg[], int fpBkUp, int field, 
            int bkupLvl, java.util.Observer observer)
    {
    }

    /**
     * password and currentPassword are not compared or stored; memberGroups is not iterated.
     */
    public void setUser(int mode, IdNameItem user, String currentPassword, String password, String description, String loginName, String email, int agingRule, int levelOfUserAssoc, int enabled, 
            java.util.Vector memberGroups, java.util.Observer observer)
    {
    }

    public void setUserGroup(IdNameItem group, java.util.Vector users, java.util.Observer observer)
    {
    }

    public void setUserPrePostImpersonation(java.util.Observer observer, int blockSize, int devDiskProp, IdNameItem mmOp, String reason)
    {
    }

    public void setXMBWildCardMailBox(CvEntity mailboxEntityObj, java.util.List mailboxNameList, int nResultCount, java.util.Observer observer)
    {
    }

    /**
     * xdbPasswd is not stored, and autoInc is a long that is not read.
     */
    public void setXdbProperty(int subClientId, int dim2, int objCount, String clientName, String dataPath, String xdbPasswd, int appGroupID, int queueId, long autoInc, String serverName, 
            String domainName, boolean selectSubClient, boolean appCreatedNow, int skipDepth, IdNameItem idIdName1, java.util.Observer observer)
    {
    }

    /**
     * choosePassword is a Vector that is not read; observer sits in the middle of the list.
     */
    public void setXdbSubClient(XdbSubClientNode xdbSubClientNode, PrePostBackupPanel prePostBackupPanel, int backup_mode, int dim2, IdNameItem idIdName1, IdNameItem idIdName2, java.util.Vector choosePassword, String devDeviceDetectPath, boolean ebkRunSession, 
            java.util.Observer observer, boolean forceLuminDBBkUpIfSuccessLogArchFailed, int ebkRunCount, int sleepTime, int devDeviceDiscoverType, int devDeviceDiscoverCount, int devDeviceDiscoverFileListCount, int numStreams, long xdbConvertruns, 
            boolean deleteue, int passwd_optional, long backupIncrementalInterval)
    {
    }

    public void setXdbSubClientContents(XdbApplicationNode xdbApplicationNode, java.util.Vector dirItemV, boolean syncSubClients, boolean setPropMsgOnly, java.util.Observer observer)
    {
    }

    public void setXmbBackupSetProperty(XmbBackupSetNode xmbBackupsetNode, int appId, int instanceLevel, int subclientIdForBrowse, String backupSetName, int requestId, java.util.Observer observer)
    {
    }

    public void setXmbBackupSetProperty(int clientId, int appId, int instanceId, int backupSetId, int subclientId, int maBkpCount, int mbcount, int DebugVerBitShort, String backupSetName, int requestId, String xbsResetMsg, java.util.Observer observer)
    {
    }

    /**
     * First of five setXmbProperty overloads that share a long common prefix and differ in their
     * trailing arguments; none applies any property.
     */
    public void setXmbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, CIDirShare cidirDirSharePtr, java.util.Observer observer)
    {
    }

    public void setXmbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, String proxyHost, String proxyPort, boolean collabEnabled, boolean mailboxEnabled, boolean sslVsn, 
            java.util.Observer observer)
    {
    }

    public void setXmbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, int appTypeId, SharepointDBProperty sharepointDBProperty, String proxyHost, String proxyPort, 
            boolean collabEnabled, boolean mailboxEnabled, boolean sslVsn, ApplicationNode.OfflineMiningLicenseValue desiredLicense, java.util.Observer observer)
    {
    }

    public void setXmbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, int appTypeId, SharepointDBProperty sharepointDBProperty, CIDirShare cidirDirSharePtr, java.util.Observer observer)
    {
    }

    /**
     * Widest setXmbProperty form; proxyPort is an int here while some other forms take it as a
     * String.
     */
    public void setXmbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, int appTypeId, SharepointDBProperty sharepointDBProperty, String proxyHost, boolean collabEnabled, 
            boolean mailboxEnabled, boolean sslVsn, int proxyPort, IdNameItem planItem, int planId, boolean useDataStoreSecurity, String authFile, String dbNameSpace, String sLogfileName, 
            java.util.Observer observer)
    {
    }

    public void setXmbSubClient(int clientId, int appId, int instanceId, int backupSetId, java.util.Vector subclientList, java.util.Observer observer)
    {
    }

    public void setXmbSubClientContents(XmbBackupSetNode xmbBackupsetNode, java.util.Map bkPathNameMap, java.util.Map bkPathStatus, java.util.Observer observer)
    {
    }

    public void setXmbSubClientProperty(XmbSubclientMessageData xmbSubclientMessageData, java.util.Observer observer)
    {
    }

    /**
     * Like the setXmbProperty forms but also taking planItem; nothing is saved.
     */
    public void setXpbProperty(int subClientId, int dim2, int objCount, String clientName, String vaultPartitionPath, int queueId, int indexPageMissing, boolean anonFVAuthentication, String thirdPartyQKey, 
            boolean deleteSMAC, String fvClientMachineName, String host, int operationType, String customLabel, java.util.Vector cuscontainerPrefVector, int command, IdNameItem proxyItem, 
            int tempModuleKey, String servers[], int autoInc, int skipDepth, int appTypeId, SharepointDBProperty sharepointDBProperty, String proxyHost, String proxyPort, 
            boolean collabEnabled, boolean mailboxEnabled, boolean sslVsn, ApplicationNode.OfflineMiningLicenseValue desiredLicense, IdNameItem planItem, java.util.Observer observer)
    {
    }

    /**
     * killMediaAgentMsg is an int that is not decoded.
     */
    public void simpleLibraryControl(int rsrc1Id, int appTypeId, int maBkpCount, int killMediaAgentMsg, java.util.Observer observer)
    {
    }

    /**
     * First of ten simpleMediaControl overloads, told apart by arity and parameter types; all have
     * empty bodies.
     */
    public void simpleMediaControl(int style, int rsrc1Id, int maBkpCount, int numRec, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int plotId, int rsrc1Id_1d, int rsrc1Id, int flag, String policyId, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int rsrc1Id, int appTypeId, int maBkpCount, int flag, String mediaId, boolean dissociateThisMedia, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int rsrc1Id, int appTypeId, int maBkpCount, java.util.ArrayList recoveredMedias, int plotId, String srclibName, java.util.Observer observer)
    {
    }

    /**
     * Same as the form above plus idIdNameAdv; the extra item is not read.
     */
    public void simpleMediaControl(int rsrc1Id, int appTypeId, int maBkpCount, java.util.ArrayList recoveredMedias, int plotId, String srclibName, IdNameItem idIdNameAdv, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int plotId, int rsrc1Id_1d, int rsrc1Id, java.util.ArrayList recoveredMedias, int srcClientId, telnerex.cte.net.IdIdNameItem sourceMAIdIdName, int destClientId, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int plotId, int rsrc1Id_1d, int rsrc1Id, java.util.ArrayList recoveredMedias, int srcClientId, String mediaId, String srclibName, 
            java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int rsrc1Id, int appTypeId, int maBkpCount, java.util.ArrayList recoveredMedias, int plotId, String srclibName, String mediaId, IdNameItem idIdNameAdv, 
            java.util.Vector recalledMedias, java.util.Observer observer)
    {
    }

    /**
     * recoveredMedias sits fourth, as in several other forms, but is not iterated here either.
     */
    public void simpleMediaControl(int rsrc1Id_1, int rsrc1Id, int rsrc1Id_1d, java.util.ArrayList recoveredMedias, int maBkpCount, java.util.Observer observer)
    {
    }

    public void simpleMediaControl(int rsrc1Id, int poolId, int drivePoolId, java.util.ArrayList recoveredMedias, int maBkpCount, telnerex.cte.net.IdIdNameItem childNode_ptr, String srclibName, int childNodeValue, 
            IdNameItem destLibrary, java.util.Vector recalledMedias, java.util.Observer observer)
    {
    }

    public void simpleUGControl(int rsrc1Id, int appTypeId, int clientId, int maBkpCount, String mediaAgentName, java.util.Observer observer)
    {
    }

    public void stampMediaFromDrive(int rsrc1Id, int appTypeId, int maBkpCount, int clientId, String jobStartTimeAsString, String operationId_asAString, java.util.Observer observer)
    {
    }

    /**
     * Takes no observer; jobId and attemptId are longs that are not looked up.
     */
    public void stopJobAttempts(long jobId, long attemptId)
    {
    }

    /**
     * Returns 0 for any subclient and operation.
     */
    public int subClientControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, 
            int operation, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * Like subClientControl with snapshotVolumeUnit added; it returns the same 0.
     */
    public int subClientControlForSnapshotVolumeUnit(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, 
            IdNameItem snapshotVolumeUnit, int operation, java.util.Observer observer)
    {
        return 0;
    }

    /**
     * observer comes first; threadUseCount is a long that is not read.
     */
    public void unRegisterQnet(java.util.Observer observer, long threadUseCount, String serverName)
    {
    }

    public void unloadMedia(int rsrc1Id, int appTypeId, int maBkpCount, java.util.Observer observer)
    {
    }

    /**
     * bit and shouldSet change no attribute, so setting or clearing gives the same result.
     */
    public void updateLibraryAttribute(int rsrc1Id, int bit, boolean shouldSet, int mntType, boolean richGui, java.util.Observer observer)
    {
    }

    public void validateDrive(int startLevel, int activeTimeout, int levelIn, IdNameItem idIdName1, int maBkpCount, IdNameItem ssdidin, int syncEventMonitor, 
            int clientId, int appId, int subClientId, int iPCount, int bmrLevel, String mediaId, int maThreads, java.util.Observer observer)
    {
    }

    public void viewMediaForMovementPolicy(java.util.Vector showAllMedia, java.util.Observer observer)
    {
    }

    /**
     * Six-parameter getClientList ending in a boolean; the next overload also has six but ends in
     * an int, which is how Java tells them apart.
     */
    public void getClientList(int startClientId, int techType, int attemptToConnect, int bkpType, java.util.Observer observer, boolean removeGridHiddenClients)
    {
    }

    public void getClientList(int attemptToConnect, int maxBufferListSize, int bkpType, int srcLibraryId, java.util.Observer observer, int tlvClientMessageType)
    {
    }

    /**
     * The method name is kept as spelled; none of its ints selects any storage path.
     */
    public void getDB2StroagePaths(int clientId, int startLevel, int levelIn, int endLevel, int appId, int dataSet, java.util.Observer observer)
    {
    }

    /**
     * Eight-parameter getSubClients with observer seventh and subclientId last.
     */
    public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, java.util.Observer observer, int subclientId)
    {
    }

    /**
     * getOraclePDBs without endLevel; the next overload adds it, and neither lists anything.
     */
    public void getOraclePDBs(int clientId, int startLevel, int levelIn, int appId, int subClientId, java.util.Observer observer)
    {
    }

    public void getOraclePDBs(int clientId, int startLevel, int levelIn, int endLevel, int appId, int subClientId, java.util.Observer observer)
    {
    }

    /**
     * sPdbName is not matched to any database; the next overload takes one more int before it.
     */
    public void getOTableSpacesForPDB(int clientId, int subClientId, int levelIn, int campaignId, int serviceTooltipPos, String sPdbName, java.util.Observer observer)
    {
    }

    public void getOTableSpacesForPDB(int clientId, int startLevel, int levelIn, int endLevel, int startClientServerThreads, int startClientServerThreadsVersion, String sPdbName, java.util.Observer observer)
    {
    }

    /**
     * mediaPassword is not checked, so no media are imported.
     */
    public void importMediaFromIEport(int rsrc1Id, int appTypeId, String mediaAgentName, String mediaPassword, java.util.Observer observer)
    {
    }

    /**
     * url is not fetched; getBlockReplicationInfo below takes the same arguments and is equally
     * empty.
     */
    public void getLiveSyncInfo(boolean flag, String url, java.util.Observer observer)
    {
    }

    public void getBlockReplicationInfo(boolean flag, String url, java.util.Observer observer)
    {
    }

    public void setXOnePassSubClientProperty(XmbSubclientMessageData xmbSubclientMessageData, java.util.Observer observer)
    {
    }

    /**
     * The flag is not stored, so a later call cannot see an earlier setting.
     */
    public void setClientGroupQutotaEnabled(boolean isEnableClientOverageFirstCoverClient, java.util.Observer observer)
    {
    }

    /**
     * driveIds is an ArrayList<Integer> that is not iterated, so null elements cause no unboxing
     * error.
     */
    public void performMultiDriveOperation(int rsrc1Id, int maBkpCount, int drivePoolId, java.util.ArrayList<Integer> driveIds, int serverLevel, java.util.Observer observer)
    {
    }

    /**
     * Fourth getAdminJobHistory overload, 19 parameters: the eighteen-parameter long-id form plus
     * mediaAgentItem before selFilters.
     */
    public void getAdminJobHistory(long jobId, long jobStatusFilter, long instanceId, long archiveGroupId, int backupSetId, int subClientId, int advancedFiltering, int regionalFiltering, boolean remove_obselete_jobs_from_history, int startAttemptId, int endAttemptId, int filterByType, int limit, int start, int pageSize, int jobsPerClient, IdNameItem mediaAgentItem, GenericEntity selFilters, java.util.Observer observer)
    {
    }
}
