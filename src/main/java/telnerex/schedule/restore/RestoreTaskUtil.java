package telnerex.schedule.restore;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.treenode.BrowseFileNode;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * Restore tasks of the task manager: building one for a browsed node, sending it, and the restore
 * checks the browse and restore panels ask.
 */
public class RestoreTaskUtil {

	/** Name of the PostgreSQL backup set that backs up the database files (not dumps). */
	private static final String POSTGRESQL_FS_BACKUPSET = "FSBasedBackupSet";

	private RestoreTaskUtil() {
	}

	/** A restore task for the entity of the browsed node (a copy the caller may change). */
	public static CVTask createTask(BrowseFileNode node) {
		GenericEntity entity = node.getEntity().getCopy();
		CVTask task = CommonTaskUtil.createTask(node.getContext(), entity);
		// Marked as a restore, with the browsed node kept as the task's user object.
		task.getJob().getSubTask().setOperationType(TaskOperationType.RESTORE);
		task.setUserObject(node);
		return task;
	}

	public static boolean submitTask(CVTask task) {
		return CommonTaskUtil.submitTask(task);
	}

	/** The copy precedence of a restore: 0 (none) gives no precedence. */
	public static Integer getCopyPrecedenceFromInteger(int copyPrecedence) {
		// Negative values also count as none: -3 and 0 give null, while 2 gives 2.
		return copyPrecedence <= 0 ? null : Integer.valueOf(copyPrecedence);
	}

	/** A database subclient backed up at block level: restored through a Linux MediaAgent only. */
	public static boolean isDbBlockLevelRestore(CommNetTreeNode subClientNode) {
		// Anything that is not a subclient node, or a subclient not backing up at block level, is
		// never a block-level restore.
		if (!(subClientNode instanceof SubClientNode) || !((SubClientNode) subClientNode).isUseBlockLevelBackups()) {
			return false;
		}
		int appType = ((SubClientNode) subClientNode).getAppId();
		return GUIMessage.isOracleAppType(appType) || GUIMessage.isSqlServerAppType(appType) || GUIMessage.isDB2AppType(appType)
				|| GUIMessage.isSybaseAppType(appType) || GUIMessage.isMySqlAppType(appType) || appType == 125;
	}

	/** A PostgreSQL backup set that holds the database files (not logical dumps). */
	public static boolean isPostgreSQLFSBackupset(IContext context, int clientId, int instanceId, int backupSetId) {
		// Looks up the node by client, app type 125, instance and backup set. The node found must
		// have the same backup set id and be named FSBasedBackupSet, ignoring case.
		CommNetTreeNode node = ClientsNode.instance(context).getTreeNodeOfAppIdItem(new CvEntity(context, clientId, 125, instanceId, backupSetId, 0));
		return node != null && node.getEntity().getBackupsetId() == backupSetId && POSTGRESQL_FS_BACKUPSET.equalsIgnoreCase(node.toString());
	}

	public static boolean isSharepointDoc(GenericEntity entity, IContext context) {
		// context is not used. A null entity is never SharePoint.
		return entity != null && GUIMessage.isSharePointDoc(entity.getApplicationId());
	}

}
