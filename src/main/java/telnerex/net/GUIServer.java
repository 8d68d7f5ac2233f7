/*
 * Each override lists its arguments in the order of its Java parameters, leaving out the observer,
 * and hands them to request. request writes the operation name item, one item or item group per
 * argument through writeParam, an end item and the item count, and then sends the message.
 * Overrides whose method returns an int pass back the queue id from send, and several calls pass
 * no observer at all. The only state kept is subClientObserver, which ties a setSubClientBegin to
 * the setSubClient calls after it, so a subclient change runs as Begin, one or more setSubClient
 * calls, then End; getUsersLoggedIn and getEvents write their own message types instead.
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
	/**
	 * An int argument; Short and Byte are widened to it and a Boolean goes as 1 or 0, so the
	 * receiver cannot tell these apart by item type.
	 */
	public static final int PARAM_INT_ITEM = 30502;
	/**
	 * A Long argument, kept at 64 bits.
	 */
	public static final int PARAM_LONG_ITEM = 30503;
	public static final int PARAM_STRING_ITEM = 30504;
	/**
	 * Only telnerex.cte.net.IdNameItem takes this item; other id-name classes fall through to the
	 * later checks in writeParam.
	 */
	public static final int PARAM_ID_NAME_ITEM = 30505;
	public static final int PARAM_ID_ID_NAME_ITEM = 30506;
	public static final int PARAM_BYTES_ITEM = 30507;
	/** A list: the element count, followed by the elements' items. */
	public static final int PARAM_LIST_ITEM = 30508;
	/**
	 * A null argument, written as an id item with value 0 so that each argument still yields an
	 * item.
	 */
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
		// The message is built in memory first, so send receives one complete message.
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(requestMessage);
		try {
			// The name goes first and the arguments follow in the order they were passed, so
			// reordering the arguments of a call changes the message.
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

	/**
	 * Writes one argument as the item its runtime type selects, with the types checked in this
	 * order; collections and arrays recurse, so nested lists are written depth first. Anything not
	 * matched earlier is sent as XML.
	 */
	private static void writeParam(UTFOuputStream out, Object param) throws IOException {
		if (param == null) {
			out.writeIDItem(PARAM_NULL_ITEM, 0);
		} else if (param instanceof Integer || param instanceof Short || param instanceof Byte) {
			// For example, (short) 5 and (byte) 5 both go as PARAM_INT_ITEM 5.
			out.writeIDItem(PARAM_INT_ITEM, ((Number) param).intValue());
		} else if (param instanceof Boolean) {
			// true goes as 1 and false as 0, in the same item type as an int.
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
			// Object arrays are wrapped as a list, so a Vector, a List and an Object[] all produce
			// the same items: the list [a, 3] becomes PARAM_LIST_ITEM 2, PARAM_STRING_ITEM a,
			// PARAM_INT_ITEM 3. A null element goes as PARAM_NULL_ITEM. Primitive arrays other
			// than byte[], such as char[] or int[], are not Object[] and reach the XML branch.
			Collection<?> items = param instanceof Collection ? (Collection<?>) param : java.util.Arrays.asList((Object[]) param);
			out.writeIDItem(PARAM_LIST_ITEM, items.size());
			for (Object item : items)
				writeParam(out, item);
		} else if (param instanceof javax.swing.tree.TreeNode || param instanceof java.awt.Component) {
			// Only the toString() text is sent, so a node or component is identified by that text
			// alone, without ids or other fields.
			out.writeNameItem(PARAM_NODE_ITEM, param.toString());
		} else {
			String xml;
			try {
				// An encoding failure comes out as an IllegalArgumentException naming the class;
				// request lets it through, so the caller's operation throws and nothing is sent.
				xml = XMLEncoder.encodeWithoutXmlHeader(param);
			} catch (RuntimeException e) {
				throw new IllegalArgumentException("A " + param.getClass().getName() + " cannot be sent: " + e, e);
			}
			// The XML is sent as UTF-8 bytes in a binary item.
			out.writeBinaryNameItem(PARAM_OBJECT_ITEM, xml.getBytes(java.nio.charset.StandardCharsets.UTF_8));
		}
	}

	@Override
	public void getApplicationList(int paramInt1, int flags, int clientId, int paramInt4, Observer observer) {
		// Like every forwarder here, this sends the parameters without the observer, in signature
		// order: getApplicationList(0, 1, 5, 0, obs) becomes the name item followed by four
		// PARAM_INT_ITEMs 0, 1, 5 and 0.
		request("getApplicationList", observer, paramInt1, flags, clientId, paramInt4);
	}

	@Override
	public void getApplicationList(int paramInt1, int flags, int clientId, int paramInt4, int paramInt5, Observer observer) {
		// Same operation name as the four-int overload; the two messages differ only in having a
		// fifth int item.
		request("getApplicationList", observer, paramInt1, flags, clientId, paramInt4, paramInt5);
	}

	@Override
	public void getTimeZones(Observer observer) {
		request("getTimeZones", observer);
	}

	@Override
	public void getMediaManagerParams(int domainId, Observer observer) {
		request("getMediaManagerParams", observer, domainId);
	}

	@Override
	public int getSchedules(CommNetTreeNode node, int paramInt, Observer observer) {
		// the node's entity by its ids (client, agent, instance, backup set, subclient; 0 any level)
		CvEntity entity = node instanceof CommNetBrowserRootNode ? null : CvEntity.getAppIdItem(node);
		List<Integer> ids = entity == null ? List.of(0, 0, 0, 0, 0)
				: List.of(entity.getClientId(), entity.getApplicationId(), entity.getInstanceId(), entity.getBackupsetId(), entity.getSubclientId());
		// The node goes by toString() if it is a TreeNode, then paramInt, then the five ids as one
		// list: PARAM_LIST_ITEM 5 followed by five int items. The queue id is returned to the
		// caller.
		return request("getSchedules", observer, node, paramInt, ids);
	}

	@Override
	public void getUnidentifiedGroupChildren(int paramInt1, int libraryId, int groupId, int paramInt4, Observer observer) {
		request("getUnidentifiedGroupChildren", observer, paramInt1, libraryId, groupId, paramInt4);
	}

	@Override
	public void getUnidentifiedGroupProperties(int paramInt1, int libraryId, int groupId, Observer observer) {
		request("getUnidentifiedGroupProperties", observer, paramInt1, libraryId, groupId);
	}

	@Override
	public void getClientSelfProperty(int clientId, Observer observer) {
		request("getClientSelfProperty", observer, clientId);
	}

	@Override
	public void getAppTypeRemoteProperties(int clientId, int appTypeId, Observer observer) {
		request("getAppTypeRemoteProperties", observer, clientId, appTypeId);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, boolean paramBoolean) {
		// paramBoolean goes as an int item, so this message has five int items, the same shape as
		// the overload that takes paramInt5 in place of the boolean.
		request("getClientList", observer, paramInt1, paramInt2, paramInt3, paramInt4, paramBoolean);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, boolean paramBoolean, int paramInt5) {
		request("getClientList", observer, paramInt1, paramInt2, paramInt3, paramInt4, paramBoolean, paramInt5);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer, int paramInt5) {
		request("getClientList", observer, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5);
	}

	@Override
	public void getClientList(int paramInt1, int paramInt2, int paramInt3, int paramInt4, Observer observer) {
		request("getClientList", observer, paramInt1, paramInt2, paramInt3, paramInt4);
	}

	@Override
	public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, Observer observer) {
		request("getSubClients", observer, paramInt1, flags, clientId, appTypeId, instanceId, backupSetId);
	}

	@Override
	public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, Observer observer, int subclientId) {
		// Same message as the overload that takes subclientId before the observer; where the
		// observer sits in the Java signature does not change what is sent.
		request("getSubClients", observer, paramInt1, flags, clientId, appTypeId, instanceId, backupSetId, subclientId);
	}

	@Override
	public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, Observer observer) {
		request("getSubClients", observer, paramInt1, flags, clientId, appTypeId, instanceId, backupSetId, subclientId);
	}

	@Override
	public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int paramInt8, Observer observer) {
		request("getSubClients", observer, paramInt1, flags, clientId, appTypeId, instanceId, backupSetId, subclientId, paramInt8);
	}

	@Override
	public void getSubClients(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int backupSetId, int subclientId, int paramInt8, Observer observer, boolean paramBoolean, int paramInt9) {
		// paramBoolean is sent as 1 or 0, between paramInt8 and paramInt9.
		request("getSubClients", observer, paramInt1, flags, clientId, appTypeId, instanceId, backupSetId, subclientId, paramInt8, paramBoolean, paramInt9);
	}

	@Override
	public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, Observer observer) {
		request("getInstance", observer, paramInt1, flags, clientId, appTypeId);
	}

	@Override
	public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, Observer observer) {
		// DB2StatusPanel.refresh calls this overload with 0, 0 and the entity's client,
		// application and instance ids.
		request("getInstance", observer, paramInt1, flags, clientId, appTypeId, instanceId);
	}

	@Override
	public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int paramInt5, int paramInt6, Observer observer) {
		request("getInstance", observer, paramInt1, flags, clientId, appTypeId, paramInt5, paramInt6);
	}

	@Override
	public void getInstance(int paramInt1, int flags, int clientId, int appTypeId, int paramInt5, int paramInt6, int paramInt7, Observer observer) {
		request("getInstance", observer, paramInt1, flags, clientId, appTypeId, paramInt5, paramInt6, paramInt7);
	}

	@Override
	public void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, Observer observer) {
		request("getBackupSetList", observer, paramInt1, flags, clientId, appTypeId, instanceId);
	}

	@Override
	public void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int subclientPolicyId, int excludeDefault, Observer observer) {
		request("getBackupSetList", observer, paramInt1, flags, clientId, appTypeId, instanceId, subclientPolicyId, excludeDefault);
	}

	@Override
	public void getBackupSetList(int paramInt1, int flags, int clientId, int appTypeId, int instanceId, int paramInt6, int paramInt7, int paramInt8, Observer observer) {
		request("getBackupSetList", observer, paramInt1, flags, clientId, appTypeId, instanceId, paramInt6, paramInt7, paramInt8);
	}

	@Override
	public void backup(BackupTaskItem backupTaskItem, Observer observer) {
		// Unless BackupTaskItem matches one of writeParam's earlier checks, the task goes as XML,
		// and an encoding failure throws IllegalArgumentException out of this method before
		// anything is sent.
		request("backup", observer, backupTaskItem);
	}

	@Override
	public void backup(BackupMessageOptions backupOptions, Observer observer) {
		request("backup", observer, backupOptions);
	}

	@Override
	public void getOracleStatus(IdNameItem client, IdNameItem appType, IdNameItem instance, Observer observer) {
		// Whether these three reach PARAM_ID_NAME_ITEM depends on telnerex.net.IdNameItem being a
		// telnerex.cte.net.IdNameItem; otherwise each goes through the later checks.
		request("getOracleStatus", observer, client, appType, instance);
	}

	@Override
	public int lock(CommNetTreeNode node, Observer observer) {
		return request("lock", observer, node);
	}

	@Override
	public int lock(int entityType, int entityId, int subType, int subId, int id3, int flags, Observer observer) {
		// The five ids and the flags go as int items, in this order.
		return request("lock", observer, entityType, entityId, subType, subId, id3, flags);
	}

	@Override
	public void cancelLock(int lockHandle, Observer observer) {
		request("cancelLock", observer, lockHandle);
	}

	@Override
	public void cancelLock(CommNetTreeNode node) {
		request("cancelLock", null, node.getLockHandle()); // the handle the node holds (a subclient holds its client's)
	}

	/** The observer of the subclient change begun: the answer to its setSubClient goes to it. */
	private Observer subClientObserver;

	@Override
	public void setSubClientBegin(CommNetTreeNode node, Observer observer) {
		// Stored before the request goes out and read by every later setSubClient, so the
		// setSubClient calls after a Begin send to the observer of the most recent Begin.
		subClientObserver = observer;
		// The Begin request itself carries no observer; the node goes by toString() when it is a
		// TreeNode.
		request("setSubClientBegin", null, node);
	}

	@Override
	public void setSubClient(int paramInt1, XmbSubClientNode subclientNode, int paramInt2) {
		// Uses the observer stored by the latest setSubClientBegin, or null if none was ever
		// called.
		request("setSubClient", subClientObserver, paramInt1, subclientNode, paramInt2);
	}

	@Override
	public void setSubClient(int paramInt1, XmbSubClientNode subclientNode, int paramInt2, int paramInt3) {
		request("setSubClient", subClientObserver, paramInt1, subclientNode, paramInt2, paramInt3);
	}

	@Override
	public void setSubClient(int paramInt, Vector paramVector, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, boolean paramBoolean5) {
		// The Vector goes as a list and each boolean as an int 1 or 0, giving seven argument
		// groups in all.
		request("setSubClient", subClientObserver, paramInt, paramVector, paramBoolean1, paramBoolean2, paramBoolean3, paramBoolean4, paramBoolean5);
	}

	@Override
	public void setSubClient(int lockHandle, SetSubClientNode subclient) {
		request("setSubClient", subClientObserver, lockHandle, subclient);
	}

	@Override
	public void setSubClientEnd(CommNetTreeNode node) {
		// End does not clear subClientObserver; it stays until the next setSubClientBegin replaces
		// it.
		request("setSubClientEnd", null, node);
	}

	@Override
	public void setCSSQLAuthenticationSetting(SQLAuthenticationObject sqlAuthenticationObject, Observer observer) {
		request("setCSSQLAuthenticationSetting", observer, sqlAuthenticationObject);
	}

	@Override
	public void setAuditingParams(int critical, int high, int medium, int low, Observer observer) {
		request("setAuditingParams", observer, critical, high, medium, low);
	}

	@Override
	public void setCSParams(int visibilityCheck, String description, CommNetBrowserRootNode csNode, Observer observer) {
		// csNode goes last, by toString() if it is a TreeNode or Component and as XML otherwise.
		request("setCSParams", observer, visibilityCheck, description, csNode);
	}

	@Override
	public void getLogFileReceipentsEmail(ObserverEx observer) {
		request("getLogFileReceipentsEmail", observer);
	}

	@Override
	public void sendTroubleShootSettings(String site, String folder, String user, String password, String proxy,
			String from, String recipients, String subject, Integer port, Integer useProxy, Observer observer) {
		// port and useProxy are Integers: a null goes as PARAM_NULL_ITEM and any value as an int
		// item; the password goes as a plain string item like the other strings.
		request("sendTroubleShootSettings", observer, site, folder, user, password, proxy, from,
				recipients, subject, port, useProxy);
	}

	@Override
	public void setMediaPassword(char[] oldPassword, char[] newPassword, Observer observer) {
		// Converted to String because a char[] is not an Object[] and writeParam would send it as
		// XML; both go as string items.
		request("setMediaPassword", observer, new String(oldPassword), new String(newPassword));
	}

	@Override
	public void changeCommCellName(String name, int clientId, int paramInt2, Observer observer) {
		request("changeCommCellName", observer, name, clientId, paramInt2);
	}

	@Override
	public void dumpAuxCopyTaskNow(AuxCopyTaskItem task, Observer observer) {
		request("dumpAuxCopyTaskNow", observer, task);
	}

	@Override
	public void dumpSnapToTapeTaskNow(SnapToTapeTaskItem task, Observer observer) {
		request("dumpSnapToTapeTaskNow", observer, task);
	}

	@Override
	public void dumpArchCheckTaskNow(ArchCheckByBarCodePanel barCodePanel, ArchCheckTaskItem task, Observer observer) {
		// barCodePanel goes by toString() if it is a Component or TreeNode and as XML otherwise,
		// followed by the task.
		request("dumpArchCheckTaskNow", observer, barCodePanel, task);
	}

	@Override
	public void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, ArchCheckByBarCodePanel barCodePanel, Observer observer) {
		request("getVerifyContentByBarCodeList", observer, deviceId, storagePolicyId, storagePolicyCopyId, barCodePanel);
	}

	@Override
	public void getVerifyContentByBarCodeList(int deviceId, int storagePolicyId, int storagePolicyCopyId, Observer observer) {
		request("getVerifyContentByBarCodeList", observer, deviceId, storagePolicyId, storagePolicyCopyId);
	}

	@Override
	public void setScheduleOperation(Vector selectedObjects, Observer observer) {
		// The Vector goes as a list: PARAM_LIST_ITEM with its size, then each element's items.
		request("setScheduleOperation", observer, selectedObjects);
	}

	@Override
	public int setSchedule(ScheduleViewItem schedule, Observer observer) {
		return request("setSchedule", observer, schedule);
	}

	@Override
	public void getTaskDetails(ScheduleViewItem schedule, Observer observer) {
		request("getTaskDetails", observer, schedule);
	}

	@Override
	public void setPipelineConfig(int instanceId, int backupSetId, int subClientId, Vector pairs, Observer observer) {
		request("setPipelineConfig", observer, instanceId, backupSetId, subClientId, pairs);
	}

	@Override
	public void exportAllMediaFromUG(int paramInt1, int paramInt2, int groupId, String groupName, Observer observer) {
		request("exportAllMediaFromUG", observer, paramInt1, paramInt2, groupId, groupName);
	}

	@Override
	public void getUsers(int flags, Observer observer) {
		request("getUsers", observer, flags);
	}

	@Override
	public void refreshUser(int userId, int paramInt2, Observer observer) {
		request("refreshUser", observer, userId, paramInt2);
	}

	@Override
	public void getUserGroupList(int userGroupOption, Observer observer) {
		request("getUserGroupList", observer, userGroupOption);
	}

	@Override
	public void refreshGroup(int groupId, int paramInt2, Observer observer) {
		request("refreshGroup", observer, groupId, paramInt2);
	}

	@Override
	public void getUserGroups(int userId, Observer observer) {
		request("getUserGroups", observer, userId);
	}

	@Override
	public void getCapabilities(Observer observer) {
		request("getCapabilities", observer);
	}

	@Override
	public void changeClientNames(int lockHandle, int domainId, int clientId, String clientName, String hostName, String commServeHostName, int paramInt4, boolean nasClient, Observer observer) {
		// nasClient goes as 1 or 0, after the ints and strings.
		request("changeClientNames", observer, lockHandle, domainId, clientId, clientName, hostName, commServeHostName, paramInt4, nasClient);
	}

	@Override
	public void setFSProperty(ApplicationNode.FSPropertyData propertyData, Observer observer) {
		request("setFSProperty", observer, propertyData);
	}

	@Override
	public void setOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, int operation, Observer observer) {
		request("setOracleInstanceForQRAgent", observer, instance, operation);
	}

	@Override
	public void deleteOracleInstanceForQRAgent(OracleInstanceDataForQRAgent instance, Observer observer) {
		request("deleteOracleInstanceForQRAgent", observer, instance);
	}

	@Override
	public void setUser(int mode, IdNameItem user, String currentPassword, String password, String description, String loginName, String email, int agingRule, int paramInt3, int enabled, Vector memberGroups, Observer observer) {
		// memberGroups goes last as a list; both passwords go as string items.
		request("setUser", observer, mode, user, currentPassword, password, description, loginName, email, agingRule, paramInt3, enabled, memberGroups);
	}

	@Override
	public void getAssociations(int entityType1, int entityId1, int entityType2, int entityId2, int entityType3, int entityId3, int entityType4, int entityId4, Observer observer) {
		request("getAssociations", observer, entityType1, entityId1, entityType2, entityId2, entityType3, entityId3, entityType4, entityId4);
	}

	@Override
	public void setAssociations(int entityType1, int entityId1, int entityType2, int entityId2, int entityType3, int entityId3, int entityType4, int entityId4, Object[] associations, Observer observer) {
		// associations, an Object[], goes as a list exactly as a Vector would.
		request("setAssociations", observer, entityType1, entityId1, entityType2, entityId2, entityType3, entityId3, entityType4, entityId4, associations);
	}

	@Override
	public void setGroup(int mode, telnerex.cte.net.IdIdNameItem group, String description, int enabled, int allCapabilities, int allAssociations, Vector users, Vector capabilities, String paramString2, String paramString3, Observer observer) {
		// group is a telnerex.cte.net.IdIdNameItem, so it goes as PARAM_ID_ID_NAME_ITEM; users and
		// capabilities go as lists.
		request("setGroup", observer, mode, group, description, enabled, allCapabilities, allAssociations, users, capabilities, paramString2, paramString3);
	}

	@Override
	public void pruneArchiveData(long options, JobDurationPanel.JobDurationObject jobDuration, String paramString, Observer observer, Vector libraryIdItems, Vector clientIdItems, Vector copyIdItems, String paramString2) {
		// The observer sits in the middle of the signature but is left out; options goes as
		// PARAM_LONG_ITEM, jobDuration through the later checks of writeParam, and the three
		// Vectors as lists, all in signature order.
		request("pruneArchiveData", observer, options, jobDuration, paramString, libraryIdItems, clientIdItems, copyIdItems, paramString2);
	}

	@Override
	public void forecastPruningResult(Observer observer) {
		request("forecastPruningResult", observer);
	}

	@Override
	public void optionalCommServeBrowse(String sourcePath, Observer observer, int option) {
		request("optionalCommServeBrowse", observer, sourcePath, option);
	}

	@Override
	public void optionalCommServeBrowse(int paramInt1, String paramString, Observer observer, int paramInt2, Vector paramVector) {
		request("optionalCommServeBrowse", observer, paramInt1, paramString, paramInt2, paramVector);
	}

	@Override
	public void optionalCommServeBrowse(int paramInt1, byte[] paramArrayOfByte, Observer observer, int option, String user, String password, int fieldOption, int level, String paramString3) {
		// paramArrayOfByte goes as PARAM_BYTES_ITEM; a null array goes as PARAM_NULL_ITEM instead.
		request("optionalCommServeBrowse", observer, paramInt1, paramArrayOfByte, option, user, password, fieldOption, level, paramString3);
	}

	@Override
	public void createDirectory(int clientId, String newFolderPath, String userName, String password, Observer observer) {
		request("createDirectory", observer, clientId, newFolderPath, userName, password);
	}

	@Override
	public void createDirectory(boolean paramBoolean, int paramInt1, String paramString1, int paramInt2, String paramString2, String paramString3, Observer observer) {
		// paramBoolean leads the arguments, as an int item 1 or 0.
		request("createDirectory", observer, paramBoolean, paramInt1, paramString1, paramInt2, paramString2, paramString3);
	}

	@Override
	public void clientControl(IdNameItem client, int operation, Observer observer) {
		request("clientControl", observer, client, operation);
	}

	@Override
	public void getDrAppId(Observer observer) {
		request("getDrAppId", observer);
	}

	@Override
	public void appTypeControl(IdNameItem client, IdNameItem appType, int operation, Observer observer) {
		request("appTypeControl", observer, client, appType, operation);
	}

	@Override
	public void instanceControl(IdNameItem client, IdNameItem appType, IdNameItem instance, int operation, Observer observer) {
		request("instanceControl", observer, client, appType, instance, operation);
	}

	@Override
	public int backupSetControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, int operation, Observer observer) {
		// Returns the queue id; the overload below adds flags after operation.
		return request("backupSetControl", observer, client, appType, instance, backupSet, operation);
	}

	/** backupSetControl of a new backup set with its properties flags (ON_DEMAND_BACKUP: an on demand backup set). */
	public int backupSetControl(IdNameItem client, IdNameItem agent, IdNameItem instance, IdNameItem backupSet, int operation, int flags, Observer observer) {
		return request("backupSetControl", observer, client, agent, instance, backupSet, operation, flags);
	}

	@Override
	public int subClientControl(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, int operation, Observer observer) {
		return request("subClientControl", observer, client, appType, instance, backupSet, subclient, operation);
	}

	@Override
	public int subClientControlForSnapshotVolumeUnit(IdNameItem client, IdNameItem appType, IdNameItem instance, IdNameItem backupSet, IdNameItem subclient, IdNameItem snapshotVolumeUnit, int operation, Observer observer) {
		return request("subClientControlForSnapshotVolumeUnit", observer, client, appType, instance, backupSet, subclient, snapshotVolumeUnit, operation);
	}

	@Override
	public int controlActivity(int activityControlType, Vector items, Observer observer) {
		return request("controlActivity", observer, activityControlType, items);
	}

	@Override
	public int getAppTypeProperties(int domainId, int clientId, int appTypeId, Observer observer) {
		return request("getAppTypeProperties", observer, domainId, clientId, appTypeId);
	}

	@Override
	public void getODataFiles(int clientId, int appTypeId, int instanceId, int flag, int browseTime, String tableSpace, Observer observer) {
		request("getODataFiles", observer, clientId, appTypeId, instanceId, flag, browseTime, tableSpace);
	}

	@Override
	public void getOTableSpaces(int clientId, int appTypeId, int instanceId, int paramInt4, int browseTime, Observer observer) {
		request("getOTableSpaces", observer, clientId, appTypeId, instanceId, paramInt4, browseTime);
	}

	@Override
	public void getOTableSpaces(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, Observer observer) {
		request("getOTableSpaces", observer, paramInt1, paramInt2, paramInt3, paramInt4, paramInt5, paramInt6);
	}

	@Override
	public void loadHolidays(Observer observer) {
		request("loadHolidays", observer);
	}

	@Override
	public void loadHolidays(CommNetTreeNode targetNode, Observer observer) {
		request("loadHolidays", observer, targetNode);
	}

	@Override
	public void setHolidays(CommNetTreeNode targetNode, List<HolidayItem> holidays, Observer observer) {
		// holidays goes as a list after the node, and each HolidayItem is written through
		// writeParam's checks, so an item that cannot be encoded as XML throws
		// IllegalArgumentException.
		request("setHolidays", observer, targetNode, holidays);
	}

	@Override
	public void getMountPointList(int clientId, String hostName, Observer observer) {
		request("getMountPointList", observer, clientId, hostName);
	}

	@Override
	public void getSystemStateData(RestoreOptionsItem restoreOptions, Observer observer) {
		request("getSystemStateData", observer, restoreOptions);
	}

	@Override
	public void saveGlobalFilters(boolean qnetFilter, boolean useGlobalFilterOnAllSubClients, Vector globalFilters, Observer observer) {
		// The two booleans go as ints 1 or 0, then the filters as a list.
		request("saveGlobalFilters", observer, qnetFilter, useGlobalFilterOnAllSubClients, globalFilters);
	}

	@Override
	public void getMediaMovementPolicies(Observer observer) {
		request("getMediaMovementPolicies", observer);
	}

	@Override
	public void getStoragePolicyList(int listType, Observer observer) {
		request("getStoragePolicyList", observer, listType);
	}

	@Override
	public void getCopyList(int storagePolicyId, int paramInt2, Observer observer) {
		request("getCopyList", observer, storagePolicyId, paramInt2);
	}

	@Override
	public void getMediaAgentsList(Observer observer) {
		request("getMediaAgentsList", observer);
	}

	@Override
	public void getMediaAgentsList(Observer observer, int paramInt) {
		request("getMediaAgentsList", observer, paramInt);
	}

	@Override
	public void getLibraries(Observer observer) {
		request("getLibraries", observer);
	}

	@Override
	public void getLibraryList(int mediaAgentId, int paramInt2, Observer observer) {
		request("getLibraryList", observer, mediaAgentId, paramInt2);
	}

	@Override
	public void getBackupHistory(int statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from,
			int paramInt8, int category, boolean includeAgedJobs, Observer observer) {
		// includeAgedJobs goes last as 1 or 0; all the other arguments are int items.
		request("getBackupHistory", observer, statusFilter, clientId, appId, instanceId, backupSetId, subclientId, from, paramInt8,
				category, includeAgedJobs);
	}

	@Override
	public void getRestoreHistory(long statusFilter, int clientId, int appId, int instanceId, int backupSetId, int subclientId, int from,
			int paramInt7, int category, int paramInt9, int paramInt10, int paramInt11, int paramInt12, int paramInt13, Observer observer) {
		// statusFilter is a long and goes as PARAM_LONG_ITEM; the other thirteen arguments are int
		// items.
		request("getRestoreHistory", observer, statusFilter, clientId, appId, instanceId, backupSetId, subclientId, from, paramInt7,
				category, paramInt9, paramInt10, paramInt11, paramInt12, paramInt13);
	}

	@Override
	public void getAdminJobHistory(long paramLong, int statusFilter, int instanceId, int clientId, int subclientId, boolean includeAgedJobs,
			int from, int paramInt6, int category, int clientGroupId, Observer observer) {
		// paramLong goes first as a long item, and includeAgedJobs as an int 1 or 0 in sixth
		// place, after subclientId.
		request("getAdminJobHistory", observer, paramLong, statusFilter, instanceId, clientId, subclientId, includeAgedJobs, from,
				paramInt6, category, clientGroupId);
	}

	@Override
	public void getJobDetail(boolean paramBoolean, long jobId, Observer observer) {
		// jobId keeps its 64 bits as PARAM_LONG_ITEM.
		request("getJobDetail", observer, paramBoolean, jobId);
	}

	@Override
	public void cloneMediaMovementPolicy(int policyId, String paramString, Observer observer) {
		request("cloneMediaMovementPolicy", observer, policyId, paramString);
	}

	@Override
	public void deleteMediaMovementPolicy(Vector items, Observer observer) {
		request("deleteMediaMovementPolicy", observer, items);
	}

	@Override
	public void mediaMovementPolicyRun(Vector items, int paramInt, Observer observer) {
		request("mediaMovementPolicyRun", observer, items, paramInt);
	}

	@Override
	public void getOperationWindowRules(CvEntity entity, Observer observer) {
		// The entity goes through writeParam's later checks, as XML unless CvEntity matches an
		// earlier one.
		request("getOperationWindowRules", observer, entity);
	}

	@Override
	public void setOperationWindowRules(Vector rules, int operation, Observer observer) {
		request("setOperationWindowRules", observer, rules, operation);
	}

	@Override
	public void ignoreCommCellOperationWindowRules(CvEntity entity, int flags, Observer observer) {
		request("ignoreCommCellOperationWindowRules", observer, entity, flags);
	}

	@Override
	public void getPatchConfiguration(Observer observer, int paramInt) {
		request("getPatchConfiguration", observer, paramInt);
	}

	@Override
	public void setPatchConfiguration(UpdateConfig patchConfig, Observer observer) {
		request("setPatchConfiguration", observer, patchConfig);
	}

	@Override
	public void getDepartments(Observer observer) {
		request("getDepartments", observer);
	}

	@Override
	public void getBillAssociations(Observer observer) {
		request("getBillAssociations", observer);
	}

	@Override
	public void setBillAssociations(Vector associations, Observer observer) {
		request("setBillAssociations", observer, associations);
	}

	@Override
	public void setAgentAuthenticate(int enableAgentAuth, Observer observer) {
		request("setAgentAuthenticate", observer, enableAgentAuth);
	}

	/** The users logged in to the CommServe (MSG_GET_LOGGED_IN_USERS, no items; LOGGED_IN_USERS_RETURN lists them). */
	@Override
	public void getUsersLoggedIn(Observer observer) {
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		// Only the item count is written, so unlike request there is no name item and no end item.
		new UTFOuputStream(requestMessage).writeItemCount();
		// Sent as MSG_GET_LOGGED_IN_USERS rather than OPERATION_REQUEST; the queue id from send is
		// not returned.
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
			// The start time in seconds is now in whole seconds minus 86400 per day shown,
			// narrowed to int; with now at 1,000,000 s and 7 days shown it is 1,000,000 − 604,800
			// = 395,200.
			out.writeIDItem(GUIMessageConstants.EVENT_UTC_TIME_ITEM,
					(int) (System.currentTimeMillis() / 1000 - 86400L * telnerex.internalFrame.EventFrame.getMaxDaysShown()));
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { e });
		}
		// The returned queue id is what cancelEvents takes to stop the feed.
		return send(observer, GUIMessageConstants.MSG_GET_EVENTS, requestMessage);
	}

	/** Closes the queue of getEvents: no more events come to its observer. */
	@Override
	public void cancelEvents(int queueId) {
		// queueId is meant to be the value getEvents returned for the feed being stopped.
		telnerex.sys.CommCellRuntimeContext.instance(getContext()).getNetworkThread().removeMessageQueue(queueId);
	}
}
