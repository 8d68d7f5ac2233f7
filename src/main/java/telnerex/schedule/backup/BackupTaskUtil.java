package telnerex.schedule.backup;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.net.GUIMessage;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.SubClientNode;

/**
 * Backup tasks of the task manager: building one for a subclient, sending it, and the subclient
 * checks the backup and browse dialogs ask.
 */
public class BackupTaskUtil {

	private BackupTaskUtil() {
	}

	/** A task with one sub task of the given operation for the subclient (or backup set) of the node. */
	public static CVTask createTask(CommNetTreeNode node, TaskOperationType operation) {
		// The type is set on the entity returned by getCopy, not on node.getEntity() itself.
		GenericEntity entity = node.getEntity().getCopy();
		// Any node that is not a SubClientNode is sent as a backup set entity.
		entity.set_type_(node instanceof SubClientNode ? EntityType.SUBCLIENT_ENTITY : EntityType.BACKUPSET_ENTITY);
		CVTask task = CommonTaskUtil.createTask(node.getContext(), entity);
		// This is the single sub task that CommonTaskUtil.createTask adds. Its name is the node's
		// display text.
		task.getJob().getSubTask().setOperationType(operation);
		task.getJob().getSubTask().setSubTaskName(node.toString());
		return task;
	}

	public static boolean submitTask(CVTask task) {
		return CommonTaskUtil.submitTask(task);
	}

	/**
	 * Returns null when the entity is null or the tree has no subclient node for it. The checks
	 * below then answer false.
	 */
	private static SubClientNode getSubClientNode(IContext context, GenericEntity entity) {
		if (entity == null) {
			return null;
		}
		CommNetTreeNode node = ClientsNode.instance(context).getTreeNodeOfAppIdItem(entity);
		return node instanceof SubClientNode ? (SubClientNode) node : null;
	}

	/** A SQL or Oracle subclient that archives database data (DB archive). */
	public static boolean isDBArchiveSubclient(IContext context, GenericEntity entity) {
		SubClientNode node = getSubClientNode(context, entity);
		return node != null && node.isDBArchiveSubClient();
	}

	/** A subclient that backs up a logical dump of its database. */
	public static boolean isLogicalDumpSubclient(IContext context, GenericEntity entity) {
		SubClientNode node = getSubClientNode(context, entity);
		return node != null && node.isLogicalDumpSubClient();
	}

	/** An entity of a SharePoint database agent. */
	public static boolean isSharepointDatabase(IContext context, GenericEntity entity) {
		// The context is not used. Only the entity's application id decides.
		return entity != null && GUIMessage.isSharePointDB(entity.getApplicationId());
	}

}
