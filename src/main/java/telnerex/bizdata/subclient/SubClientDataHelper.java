package telnerex.bizdata.subclient;

import telnerex.bizdata.ClientsUtil;
import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.msgs.App.SubClientContents;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.admin.SnapToTapeOptionsDialog;
import telnerex.oldschedule.admin.SnapToTapeTaskItem;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.SubClientNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Rules on subclients shared by the subclient and backup set nodes.
 */
public class SubClientDataHelper {

	/**
	 * Static helpers only; no instances.
	 */
	private SubClientDataHelper() {
	}

	/**
	 * The XML subclient properties protocol serves file system like agents of clients of release
	 * 10 and later; the others use the older messages.
	 */
	public static boolean isEnableSubclientNewProtocol(IContext context, int clientId, int appTypeId) {
		// Both the agent kind and the client's release must qualify. A file system like agent on
		// an older client still uses the older messages.
		return GUIMessage.isFileSystemLikeIDA(appTypeId) && ClientsUtil.getInstance(context).is10OrMoreRecentClient(clientId);
	}

	/**
	 * Whether the agent is a file system agent of a Windows or Unix client (not a NAS filer, an
	 * IBM i or an OpenVMS client).
	 */
	public static boolean isOnlyWindowsAndUnix(IContext context, int clientId, int appTypeId) {
		// The app type checks come first, so no client lookup happens for other agents.
		if (!GUIMessage.isFileSystemIDA(appTypeId) || GUIMessage.isISeriesClient(appTypeId))
			return false;
		telnerex.bizdata.impl.Client client = ClientsUtil.getInstance(context).getClient(clientId);
		// A client that ClientsUtil does not know counts as not Windows or Unix.
		return client != null && !client.isNasClient() && !client.isOpenVMSClient() && !client.isiSeriesClient();
	}

	/** The content entries that name a path. */
	public static List<SubClientContents> getContent(List<SubClientContents> contents) {
		List<SubClientContents> list = new ArrayList<SubClientContents>();
		if (contents != null) {
			for (SubClientContents c : contents) {
				// Null, empty and blank paths such as "  " are dropped. A null list gives an empty
				// list, never null.
				if (c.getPath() != null && c.getPath().trim().length() > 0)
					list.add(c);
			}
		}
		return list;
	}

	/** Whether the subclient lies in a NAS turbo backup set. */
	public static boolean isNasTurboBackupset(SubClientNode node) {
		// instanceof is false for a null parent, so a subclient without a parent gives false.
		return node.getParent() instanceof BackupSetNode && ((BackupSetNode) node.getParent()).isNasTurboBackupset();
	}

	/**
	 * An IBM i subclient protecting the system for disaster recovery: its content holds the
	 * security objects and the configuration.
	 */
	public static boolean isIseriesDRSubclient(SubClientNode node) {
		if (!GUIMessage.isISeriesClient(node.getAppId()))
			return false;
		long flags = node.getISeriesSubClientContentPropertiesFlags();
		long dr = GUIMessageConstants.ISERIES_SC_CONTENT_SEC_OBJ | GUIMessageConstants.ISERIES_SC_CONTENT_CONFIG;
		// Both bits must be set; either one alone does not make a DR subclient.
		return (flags & dr) == dr;
	}

	/** Opens the backup copy (snapshot to media) job of the storage policy of the subclient's data. */
	public static void runBackupCopy(IdNameItem dataStoragePolicy, IContext context, int clientId, int appTypeId, int instanceId, int backupSetId,
			int subclientId) {
		SnapToTapeTaskItem task = new SnapToTapeTaskItem(dataStoragePolicy);
		// The dialog works on a device node built from the storage policy and the context.
		new SnapToTapeOptionsDialog(task, new DeviceNode(context, dataStoragePolicy)).setVisible(true);
	}
}
