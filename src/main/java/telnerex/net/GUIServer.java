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
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.io.IOException;
import java.net.Socket;
import java.util.Collection;

/**
 * The console's GUI server: sends each operation of IGUIServer the console uses to the CommServe
 * as one request message (OPERATION_REQUEST) carrying the operation's name and its arguments as
 * typed items, on a new message queue observed by the caller's observer. The replies are read by
 * the observers. Operations the console does not use stay as AddinGUIServer has them.
 */
public class GUIServer extends AddinGUIServer {

	/** Message type of an operation request. */
	public static final int OPERATION_REQUEST = 30500;

	/** Item types of an operation request: its name, then one item per argument. */
	public static final int OPERATION_NAME_ITEM = 30501;
	public static final int PARAM_INT_ITEM = 30502;
	public static final int PARAM_LONG_ITEM = 30503;
	public static final int PARAM_STRING_ITEM = 30504;
	public static final int PARAM_ID_NAME_ITEM = 30505;
	public static final int PARAM_ID_ID_NAME_ITEM = 30506;
	public static final int PARAM_BYTES_ITEM = 30507;
	/** A list: the element count, followed by the elements' items. */
	public static final int PARAM_LIST_ITEM = 30508;
	public static final int PARAM_NULL_ITEM = 30509;
	/** Any other object, as XML (XMLEncoder). */
	public static final int PARAM_OBJECT_ITEM = 30510;
	/** A tree node or window part, by its name. */
	public static final int PARAM_NODE_ITEM = 30511;

	public GUIServer(IContext context, Socket socket) throws IOException {
		super(context, socket);
	}

	/** Sends one operation request and returns the id of the queue its replies come to. */
	protected int request(String operation, Observer observer, Object... params) {
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(requestMessage);
		try {
			out.writeNameItem(OPERATION_NAME_ITEM, operation);
			for (Object param : params)
				writeParam(out, param);
			out.writeEndItem();
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { e });
		}
		return send(observer, OPERATION_REQUEST, requestMessage);
	}

	private static void writeParam(UTFOuputStream out, Object param) throws IOException {
		if (param == null) {
			out.writeIDItem(PARAM_NULL_ITEM, 0);
		} else if (param instanceof Integer || param instanceof Short || param instanceof Byte) {
			out.writeIDItem(PARAM_INT_ITEM, ((Number) param).intValue());
		} else if (param instanceof Boolean) {
			out.writeIDItem(PARAM_INT_ITEM, ((Boolean) param).booleanValue() ? 1 : 0);
		} else if (param instanceof Long) {
			out.writeLongIDItem(PARAM_LONG_ITEM, ((Long) param).longValue());
		} else if (param instanceof String) {
			out.writeNameItem(PARAM_STRING_ITEM, (String) param);
		} else if (param instanceof telnerex.cte.net.IdNameItem) {
			out.writeIDNameItem(PARAM_ID_NAME_ITEM, (telnerex.cte.net.IdNameItem) param);
		} else if (param instanceof telnerex.cte.net.IdIdNameItem) {
			out.writeIDIDNameItem(PARAM_ID_ID_NAME_ITEM, (telnerex.cte.net.IdIdNameItem) param);
		} else if (param instanceof byte[]) {
			out.writeBinaryNameItem(PARAM_BYTES_ITEM, (byte[]) param);
		} else if (param instanceof Collection || param instanceof Object[]) {
			Collection<?> items = param instanceof Collection ? (Collection<?>) param : java.util.Arrays.asList((Object[]) param);
			out.writeIDItem(PARAM_LIST_ITEM, items.size());
			for (Object item : items)
				writeParam(out, item);
		} else if (param instanceof javax.swing.tree.TreeNode || param instanceof java.awt.Component) {
			out.writeNameItem(PARAM_NODE_ITEM, param.toString());
		} else {
			String xml;
			try {
				xml = XMLEncoder.encodeWithoutXmlHeader(param);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException("A " + param.getClass().getName() + " cannot be sent: " + e, e);
			}
			out.writeBinaryNameItem(PARAM_OBJECT_ITEM, xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
	}

	@Override
	public void getApplicationList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver) {
		request("getApplicationList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void getApplicationList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer paramObserver) {
		request("getApplicationList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getTimeZones(Observer paramObserver) {
		request("getTimeZones", paramObserver);
	}

	@Override
	public void getMediaManagerParams(int paramInt, Observer paramObserver) {
		request("getMediaManagerParams", paramObserver, paramInt);
	}

	@Override
	public int getSchedules(CommNetTreeNode paramCommNetTreeNode, int paramInt, Observer paramObserver) {
		// the node's entity by its ids (client, agent, instance, backup set, subclient; 0 any level)
		CvEntity entity = paramCommNetTreeNode instanceof CommNetBrowserRootNode ? null : CvEntity.getAppIdItem(paramCommNetTreeNode);
		List<Integer> ids = entity == null ? List.of(0, 0, 0, 0, 0)
				: List.of(entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), entity.getSubclientId());
		return request("getSchedules", paramObserver, paramCommNetTreeNode, paramInt, ids);
	}

	@Override
	public void getUnidentifiedGroupChildren(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver) {
		request("getUnidentifiedGroupChildren", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void getUnidentifiedGroupProperties(int paramInt1, int paramInt2, int paramInt3, Observer paramObserver) {
		request("getUnidentifiedGroupProperties", paramObserver, paramInt1, paramInt2, paramInt3);
	}

	@Override
	public void getClientSelfProperty(int paramInt, Observer paramObserver) {
		request("getClientSelfProperty", paramObserver, paramInt);
	}

	@Override
	public void getAppTypeRemoteProperties(int paramInt1, int paramInt2, Observer paramObserver) {
		request("getAppTypeRemoteProperties", paramObserver, paramInt1, paramInt2);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver, boolean paramBoolean) {
		request("getClientList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramBoolean);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver, boolean paramBoolean, int paramInt5) {
		request("getClientList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramBoolean, paramInt5);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver, int paramInt5) {
		request("getClientList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver) {
		request("getClientList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void getSubClients(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer paramObserver) {
		request("getSubClients", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
	}

	@Override
	public void getSubClients(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer paramObserver, int paramInt7) {
		request("getSubClients", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7);
	}

	@Override
	public void getSubClients(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer paramObserver) {
		request("getSubClients", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7);
	}

	@Override
	public void getSubClients(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Observer paramObserver) {
		request("getSubClients", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8);
	}

	@Override
	public void getSubClients(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Observer paramObserver, boolean paramBoolean, int paramInt9) {
		request("getSubClients", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8, paramBoolean, paramInt9);
	}

	@Override
	public void getInstance(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver) {
		request("getInstance", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void getInstance(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer paramObserver) {
		request("getInstance", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getInstance(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer paramObserver) {
		request("getInstance", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
	}

	@Override
	public void getInstance(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer paramObserver) {
		request("getInstance", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7);
	}

	@Override
	public void getBackupSetList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer paramObserver) {
		request("getBackupSetList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getBackupSetList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, Observer paramObserver) {
		request("getBackupSetList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7);
	}

	@Override
	public void getBackupSetList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Observer paramObserver) {
		request("getBackupSetList", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8);
	}

	@Override
	public void backup(BackupTaskItem paramBackupTaskItem, Observer paramObserver) {
		request("backup", paramObserver, paramBackupTaskItem);
	}

	@Override
	public void backup(BackupMessageOptions paramBackupMessageOptions, Observer paramObserver) {
		request("backup", paramObserver, paramBackupMessageOptions);
	}

	@Override
	public void getOracleStatus(IdNameItem client, IdNameItem app, IdNameItem instance, Observer observer) {
		request("getOracleStatus", observer, client, app, instance);
	}

	@Override
	public int lock(CommNetTreeNode paramCommNetTreeNode, Observer paramObserver) {
		return request("lock", paramObserver, paramCommNetTreeNode);
	}

	@Override
	public int lock(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer paramObserver) {
		return request("lock", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
	}

	@Override
	public void cancelLock(int paramInt, Observer paramObserver) {
		request("cancelLock", paramObserver, paramInt);
	}

	@Override
	public void cancelLock(CommNetTreeNode paramCommNetTreeNode) {
		request("cancelLock", null, paramCommNetTreeNode.getLockHandle()); // the handle the node holds (a subclient holds its client's)
	}

	/** The observer of the subclient change begun: the answer to its setSubClient goes to it. */
	private Observer subClientObserver;

	@Override
	public void setSubClientBegin(CommNetTreeNode paramCommNetTreeNode, Observer paramObserver) {
		subClientObserver = paramObserver;
		request("setSubClientBegin", null, paramCommNetTreeNode);
	}

	@Override
	public void setSubClient(int paramInt1, XmbSubClientNode paramXmbSubClientNode, int paramInt2) {
		request("setSubClient", subClientObserver, paramInt1, paramXmbSubClientNode, paramInt2);
	}

	@Override
	public void setSubClient(int paramInt1, XmbSubClientNode paramXmbSubClientNode, int paramInt2, int paramInt3) {
		request("setSubClient", subClientObserver, paramInt1, paramXmbSubClientNode, paramInt2, paramInt3);
	}

	@Override
	public void setSubClient(int paramInt, Vector paramVector, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5) {
		request("setSubClient", subClientObserver, paramInt, paramVector, paramBoolean1, paramBoolean2, paramBoolean3, paramBoolean4, paramBoolean5);
	}

	@Override
	public void setSubClient(int paramInt, SetSubClientNode paramSetSubClientNode) {
		request("setSubClient", subClientObserver, paramInt, paramSetSubClientNode);
	}

	@Override
	public void setSubClientEnd(CommNetTreeNode paramCommNetTreeNode) {
		request("setSubClientEnd", null, paramCommNetTreeNode);
	}

	@Override
	public void setCSSQLAuthenticationSetting(SQLAuthenticationObject paramSQLAuthenticationObject, Observer paramObserver) {
		request("setCSSQLAuthenticationSetting", paramObserver, paramSQLAuthenticationObject);
	}

	@Override
	public void setAuditingParams(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer paramObserver) {
		request("setAuditingParams", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void setCSParams(int paramInt, String paramString, CommNetBrowserRootNode paramCommNetBrowserRootNode, Observer paramObserver) {
		request("setCSParams", paramObserver, paramInt, paramString, paramCommNetBrowserRootNode);
	}

	@Override
	public void getLogFileReceipentsEmail(ObserverEx paramObserverEx) {
		request("getLogFileReceipentsEmail", paramObserverEx);
	}

	@Override
	public void sendTroubleShootSettings(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5,
			String paramString6, String paramString7, String paramString8, Integer paramInteger1, Integer paramInteger2, Observer paramObserver) {
		request("sendTroubleShootSettings", paramObserver, paramString1, paramString2, paramString3, paramString4, paramString5, paramString6,
				paramString7, paramString8, paramInteger1, paramInteger2);
	}

	@Override
	public void setMediaPassword(char[] paramArrayOfChar1, char[] paramArrayOfChar2, Observer paramObserver) {
		request("setMediaPassword", paramObserver, new String(paramArrayOfChar1), new String(paramArrayOfChar2));
	}

	@Override
	public void changeCommCellName(String paramString, int paramInt1, int paramInt2, Observer paramObserver) {
		request("changeCommCellName", paramObserver, paramString, paramInt1, paramInt2);
	}

	@Override
	public void dumpAuxCopyTaskNow(AuxCopyTaskItem paramAuxCopyTaskItem, Observer paramObserver) {
		request("dumpAuxCopyTaskNow", paramObserver, paramAuxCopyTaskItem);
	}

	@Override
	public void dumpSnapToTapeTaskNow(SnapToTapeTaskItem paramSnapToTapeTaskItem, Observer paramObserver) {
		request("dumpSnapToTapeTaskNow", paramObserver, paramSnapToTapeTaskItem);
	}

	@Override
	public void dumpArchCheckTaskNow(ArchCheckByBarCodePanel paramArchCheckByBarCodePanel, ArchCheckTaskItem paramArchCheckTaskItem, Observer paramObserver) {
		request("dumpArchCheckTaskNow", paramObserver, paramArchCheckByBarCodePanel, paramArchCheckTaskItem);
	}

	@Override
	public void getVerifyContentByBarCodeList(int paramInt1, int paramInt2, int paramInt3, ArchCheckByBarCodePanel paramArchCheckByBarCodePanel, Observer paramObserver) {
		request("getVerifyContentByBarCodeList", paramObserver, paramInt1, paramInt2, paramInt3, paramArchCheckByBarCodePanel);
	}

	@Override
	public void getVerifyContentByBarCodeList(int paramInt1, int paramInt2, int paramInt3, Observer paramObserver) {
		request("getVerifyContentByBarCodeList", paramObserver, paramInt1, paramInt2, paramInt3);
	}

	@Override
	public void setScheduleOperation(Vector paramVector, Observer paramObserver) {
		request("setScheduleOperation", paramObserver, paramVector);
	}

	@Override
	public int setSchedule(ScheduleViewItem paramScheduleViewItem, Observer paramObserver) {
		return request("setSchedule", paramObserver, paramScheduleViewItem);
	}

	@Override
	public void getTaskDetails(ScheduleViewItem paramScheduleViewItem, Observer paramObserver) {
		request("getTaskDetails", paramObserver, paramScheduleViewItem);
	}

	@Override
	public void setPipelineConfig(int paramInt1, int paramInt2, int paramInt3, Vector paramVector, Observer paramObserver) {
		request("setPipelineConfig", paramObserver, paramInt1, paramInt2, paramInt3, paramVector);
	}

	@Override
	public void exportAllMediaFromUG(int paramInt1, int paramInt2, int paramInt3, String paramString, Observer paramObserver) {
		request("exportAllMediaFromUG", paramObserver, paramInt1, paramInt2, paramInt3, paramString);
	}

	@Override
	public void getUsers(int paramInt, Observer paramObserver) {
		request("getUsers", paramObserver, paramInt);
	}

	@Override
	public void refreshUser(int paramInt1, int paramInt2, Observer paramObserver) {
		request("refreshUser", paramObserver, paramInt1, paramInt2);
	}

	@Override
	public void getUserGroupList(int paramInt, Observer paramObserver) {
		request("getUserGroupList", paramObserver, paramInt);
	}

	@Override
	public void refreshGroup(int paramInt1, int paramInt2, Observer paramObserver) {
		request("refreshGroup", paramObserver, paramInt1, paramInt2);
	}

	@Override
	public void getUserGroups(int paramInt, Observer paramObserver) {
		request("getUserGroups", paramObserver, paramInt);
	}

	@Override
	public void getCapabilities(Observer paramObserver) {
		request("getCapabilities", paramObserver);
	}

	@Override
	public void changeClientNames(int paramInt1, int paramInt2, int paramInt3, String paramString1, String paramString2, String paramString3, int paramInt4, boolean paramBoolean, Observer paramObserver) {
		request("changeClientNames", paramObserver, paramInt1, paramInt2, paramInt3, paramString1, paramString2, paramString3, paramInt4, paramBoolean);
	}

	@Override
	public void setFSProperty(ApplicationNode.FSPropertyData paramFSPropertyData, Observer paramObserver) {
		request("setFSProperty", paramObserver, paramFSPropertyData);
	}

	@Override
	public void setOracleInstanceForQRAgent(OracleInstanceDataForQRAgent paramOracleInstanceDataForQRAgent, int paramInt, Observer paramObserver) {
		request("setOracleInstanceForQRAgent", paramObserver, paramOracleInstanceDataForQRAgent, paramInt);
	}

	@Override
	public void deleteOracleInstanceForQRAgent(OracleInstanceDataForQRAgent paramOracleInstanceDataForQRAgent, Observer paramObserver) {
		request("deleteOracleInstanceForQRAgent", paramObserver, paramOracleInstanceDataForQRAgent);
	}

	@Override
	public void setUser(int paramInt1, IdNameItem paramIdNameItem1, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt2, int paramInt3, int paramInt4, Vector paramVector, Observer paramObserver) {
		request("setUser", paramObserver, paramInt1, paramIdNameItem1, paramString1, paramString2, paramString3, paramString4, paramString5, paramInt2, paramInt3, paramInt4, paramVector);
	}

	@Override
	public void getAssociations(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Observer paramObserver) {
		request("getAssociations", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8);
	}

	@Override
	public void setAssociations(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8, Object[] paramArrayOfObject, Observer paramObserver) {
		request("setAssociations", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8, paramArrayOfObject);
	}

	@Override
	public void setGroup(int paramInt1, telnerex.cte.net.IdIdNameItem paramIdIdNameItem, String paramString1, int paramInt2, int paramInt3, int paramInt4, Vector paramVector1, Vector paramVector2, String paramString2, String paramString3, Observer paramObserver) {
		request("setGroup", paramObserver, paramInt1, paramIdIdNameItem, paramString1, paramInt2, paramInt3, paramInt4, paramVector1, paramVector2, paramString2, paramString3);
	}

	@Override
	public void pruneArchiveData(long paramLong, JobDurationPanel.JobDurationObject paramJobDurationObject, String paramString, Observer paramObserver, Vector paramVector1, Vector paramVector2, Vector paramVector3, String paramString2) {
		request("pruneArchiveData", paramObserver, paramLong, paramJobDurationObject, paramString, paramVector1, paramVector2, paramVector3, paramString2);
	}

	@Override
	public void forecastPruningResult(Observer paramObserver) {
		request("forecastPruningResult", paramObserver);
	}

	@Override
	public void optionalCommServeBrowse(String paramString, Observer paramObserver, int paramInt) {
		request("optionalCommServeBrowse", paramObserver, paramString, paramInt);
	}

	@Override
	public void optionalCommServeBrowse(int paramInt1, String paramString, Observer paramObserver, int paramInt2, Vector paramVector) {
		request("optionalCommServeBrowse", paramObserver, paramInt1, paramString, paramInt2, paramVector);
	}

	@Override
	public void optionalCommServeBrowse(int paramInt1, byte[] paramArrayOfByte, Observer paramObserver, int paramInt2, String paramString1, String paramString2, int paramInt3, int paramInt4, String paramString3) {
		request("optionalCommServeBrowse", paramObserver, paramInt1, paramArrayOfByte, paramInt2, paramString1, paramString2, paramInt3, paramInt4, paramString3);
	}

	@Override
	public void createDirectory(int paramInt, String paramString1, String paramString2, String paramString3, Observer paramObserver) {
		request("createDirectory", paramObserver, paramInt, paramString1, paramString2, paramString3);
	}

	@Override
	public void createDirectory(boolean paramBoolean, int paramInt1, String paramString1, int paramInt2, String paramString2, String paramString3, Observer paramObserver) {
		request("createDirectory", paramObserver, paramBoolean, paramInt1, paramString1, paramInt2, paramString2, paramString3);
	}

	@Override
	public void clientControl(IdNameItem paramIdNameItem, int paramInt, Observer paramObserver) {
		request("clientControl", paramObserver, paramIdNameItem, paramInt);
	}

	@Override
	public void getDrAppId(Observer paramObserver) {
		request("getDrAppId", paramObserver);
	}

	@Override
	public void appTypeControl(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, int paramInt, Observer paramObserver) {
		request("appTypeControl", paramObserver, paramIdNameItem1, paramIdNameItem2, paramInt);
	}

	@Override
	public void instanceControl(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, int paramInt, Observer paramObserver) {
		request("instanceControl", paramObserver, paramIdNameItem1, paramIdNameItem2, paramIdNameItem3, paramInt);
	}

	@Override
	public int backupSetControl(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, IdNameItem paramIdNameItem4, int paramInt, Observer paramObserver) {
		return request("backupSetControl", paramObserver, paramIdNameItem1, paramIdNameItem2, paramIdNameItem3, paramIdNameItem4, paramInt);
	}

	/** backupSetControl of a new backup set with its properties flags (ON_DEMAND_BACKUP: an on demand backup set). */
	public int backupSetControl(IdNameItem client, IdNameItem agent, IdNameItem instance, IdNameItem backupSet, int operation, int flags, Observer observer) {
		return request("backupSetControl", observer, client, agent, instance, backupSet, operation, flags);
	}

	@Override
	public int subClientControl(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, IdNameItem paramIdNameItem4, IdNameItem paramIdNameItem5, int paramInt, Observer paramObserver) {
		return request("subClientControl", paramObserver, paramIdNameItem1, paramIdNameItem2, paramIdNameItem3, paramIdNameItem4, paramIdNameItem5, paramInt);
	}

	@Override
	public int subClientControlForSnapshotVolumeUnit(IdNameItem paramIdNameItem1, IdNameItem paramIdNameItem2, IdNameItem paramIdNameItem3, IdNameItem paramIdNameItem4, IdNameItem paramIdNameItem5, IdNameItem paramIdNameItem6, int paramInt, Observer paramObserver) {
		return request("subClientControlForSnapshotVolumeUnit", paramObserver, paramIdNameItem1, paramIdNameItem2, paramIdNameItem3, paramIdNameItem4, paramIdNameItem5, paramIdNameItem6, paramInt);
	}

	@Override
	public int controlActivity(int paramInt, Vector paramVector, Observer paramObserver) {
		return request("controlActivity", paramObserver, paramInt, paramVector);
	}

	@Override
	public int getAppTypeProperties(int paramInt1, int paramInt2, int paramInt3, Observer paramObserver) {
		return request("getAppTypeProperties", paramObserver, paramInt1, paramInt2, paramInt3);
	}

	@Override
	public void getODataFiles(int client, int app, int instance, int flag, int browseTime, String tableSpace, Observer observer) {
		request("getODataFiles", observer, client, app, instance, flag, browseTime, tableSpace);
	}

	@Override
	public void getOTableSpaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Observer paramObserver) {
		request("getOTableSpaces", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getOTableSpaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer paramObserver) {
		request("getOTableSpaces", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
	}

	@Override
	public void loadHolidays(Observer paramObserver) {
		request("loadHolidays", paramObserver);
	}

	@Override
	public void loadHolidays(CommNetTreeNode paramCommNetTreeNode, Observer paramObserver) {
		request("loadHolidays", paramObserver, paramCommNetTreeNode);
	}

	@Override
	public void setHolidays(CommNetTreeNode paramCommNetTreeNode, List<HolidayItem> paramList, Observer paramObserver) {
		request("setHolidays", paramObserver, paramCommNetTreeNode, paramList);
	}

	@Override
	public void getMountPointList(int paramInt, String paramString, Observer paramObserver) {
		request("getMountPointList", paramObserver, paramInt, paramString);
	}

	@Override
	public void getSystemStateData(RestoreOptionsItem paramRestoreOptionsItem, Observer paramObserver) {
		request("getSystemStateData", paramObserver, paramRestoreOptionsItem);
	}

	@Override
	public void saveGlobalFilters(boolean paramBoolean1, boolean paramBoolean2, Vector paramVector, Observer paramObserver) {
		request("saveGlobalFilters", paramObserver, paramBoolean1, paramBoolean2, paramVector);
	}

	@Override
	public void getMediaMovementPolicies(Observer paramObserver) {
		request("getMediaMovementPolicies", paramObserver);
	}

	@Override
	public void getStoragePolicyList(int paramInt, Observer paramObserver) {
		request("getStoragePolicyList", paramObserver, paramInt);
	}

	@Override
	public void getCopyList(int paramInt1, int paramInt2, Observer paramObserver) {
		request("getCopyList", paramObserver, paramInt1, paramInt2);
	}

	@Override
	public void getMediaAgentsList(Observer paramObserver) {
		request("getMediaAgentsList", paramObserver);
	}

	@Override
	public void getMediaAgentsList(Observer paramObserver, int paramInt) {
		request("getMediaAgentsList", paramObserver, paramInt);
	}

	@Override
	public void getLibraries(Observer paramObserver) {
		request("getLibraries", paramObserver);
	}

	@Override
	public void getLibraryList(int paramInt1, int paramInt2, Observer paramObserver) {
		request("getLibraryList", paramObserver, paramInt1, paramInt2);
	}

	@Override
	public void getBackupHistory(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7,
			int paramInt8, int paramInt9, boolean paramBoolean, Observer paramObserver) {
		request("getBackupHistory", paramObserver, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7, paramInt8,
				paramInt9, paramBoolean);
	}

	@Override
	public void getRestoreHistory(long paramLong, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6,
			int paramInt7, int paramInt8, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, Observer paramObserver) {
		request("getRestoreHistory", paramObserver, paramLong, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6, paramInt7,
				paramInt8, paramInt9, paramInt10, paramInt11, paramInt12, paramInt13);
	}

	@Override
	public void getAdminJobHistory(long paramLong, int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean,
			int paramInt5, int paramInt6, int paramInt7, int paramInt8, Observer paramObserver) {
		request("getAdminJobHistory", paramObserver, paramLong, paramInt1, paramInt2, paramInt3, paramInt4, paramBoolean, paramInt5,
				paramInt6, paramInt7, paramInt8);
	}

	@Override
	public void getJobDetail(boolean paramBoolean, long paramLong, Observer paramObserver) {
		request("getJobDetail", paramObserver, paramBoolean, paramLong);
	}

	@Override
	public void cloneMediaMovementPolicy(int paramInt, String paramString, Observer paramObserver) {
		request("cloneMediaMovementPolicy", paramObserver, paramInt, paramString);
	}

	@Override
	public void deleteMediaMovementPolicy(Vector paramVector, Observer paramObserver) {
		request("deleteMediaMovementPolicy", paramObserver, paramVector);
	}

	@Override
	public void mediaMovementPolicyRun(Vector paramVector, int paramInt, Observer paramObserver) {
		request("mediaMovementPolicyRun", paramObserver, paramVector, paramInt);
	}

	@Override
	public void getOperationWindowRules(CvEntity paramCvEntity, Observer paramObserver) {
		request("getOperationWindowRules", paramObserver, paramCvEntity);
	}

	@Override
	public void setOperationWindowRules(Vector paramVector, int paramInt, Observer paramObserver) {
		request("setOperationWindowRules", paramObserver, paramVector, paramInt);
	}

	@Override
	public void ignoreCommCellOperationWindowRules(CvEntity paramCvEntity, int paramInt, Observer paramObserver) {
		request("ignoreCommCellOperationWindowRules", paramObserver, paramCvEntity, paramInt);
	}

	@Override
	public void getPatchConfiguration(Observer paramObserver, int paramInt) {
		request("getPatchConfiguration", paramObserver, paramInt);
	}

	@Override
	public void setPatchConfiguration(UpdateConfig paramUpdateConfig, Observer paramObserver) {
		request("setPatchConfiguration", paramObserver, paramUpdateConfig);
	}

	@Override
	public void getDepartments(Observer paramObserver) {
		request("getDepartments", paramObserver);
	}

	@Override
	public void getBillAssociations(Observer paramObserver) {
		request("getBillAssociations", paramObserver);
	}

	@Override
	public void setBillAssociations(Vector paramVector, Observer paramObserver) {
		request("setBillAssociations", paramObserver, paramVector);
	}

	@Override
	public void setAgentAuthenticate(int paramInt, Observer paramObserver) {
		request("setAgentAuthenticate", paramObserver, paramInt);
	}

	/** The users logged in to the CommServe (MSG_GET_LOGGED_IN_USERS, no items; LOGGED_IN_USERS_RETURN lists them). */
	@Override
	public void getUsersLoggedIn(Observer observer) {
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		new UTFOuputStream(requestMessage).writeItemCount();
		send(observer, GUIMessageConstants.MSG_GET_LOGGED_IN_USERS, requestMessage);
	}

	/**
	 * The events of the filter (id: the most events, name: the where clause) since the time as many
	 * days back as the event viewer shows, on a queue that stays open for later events.
	 */
	@Override
	public int getEvents(IdNameItem filter, Observer observer) {
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(requestMessage);
		try {
			out.writeIDNameItem(GUIMessageConstants.QUERY_ITEM, filter);
			out.writeIDItem(GUIMessageConstants.EVENT_UTC_TIME_ITEM,
					(int) (System.currentTimeMillis() / 1000 - 86400L * telnerex.internalFrame.EventFrame.getMaxDaysShown()));
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { e });
		}
		return send(observer, GUIMessageConstants.MSG_GET_EVENTS, requestMessage);
	}

	/** Closes the queue of getEvents: no more events come to its observer. */
	@Override
	public void cancelEvents(int queueId) {
		telnerex.sys.CommCellRuntimeContext.instance(getContext()).getNetworkThread().removeMessageQueue(queueId);
	}
}
