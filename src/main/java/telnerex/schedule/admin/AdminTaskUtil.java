package telnerex.schedule.admin;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.SubTaskType;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.schedule.CVTask;
import telnerex.schedule.common.CommonTaskUtil;

/**
 * Administration tasks of the task manager (VaultTracker, delayed cataloging...).
 */
public class AdminTaskUtil {

	private AdminTaskUtil() {
	}

	/** An admin task of the given operation for the entity. */
	public static CVTask createAdminTask(IContext context, GenericEntity entity, TaskOperationType operation) {
		// The common task is made first; setting the type and operation afterwards overrides what
		// createTask put there.
		CVTask task = CommonTaskUtil.createTask(context, entity);
		task.getJob().getSubTask().setSubTaskType(SubTaskType.ADMIN);
		task.getJob().getSubTask().setOperationType(operation);
		return task;
	}

	/** Cataloging of the jobs of a subclient's storage policy that were backed up without it. */
	public static CVTask createDelayedCatalogingTask(IContext context, GenericEntity storagePolicyEntity) {
		return createAdminTask(context, storagePolicyEntity, TaskOperationType.DELAYED_CATALOGING);
	}

	/**
	 * Admin tasks are submitted the same way as any other task.
	 */
	public static boolean submitTask(CVTask task) {
		return CommonTaskUtil.submitTask(task);
	}

}
