package telnerex.schedule.common;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.GenericResp;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.net.XMLServerObject;
import telnerex.schedule.CVTask;

import java.rmi.RemoteException;

/**
 * Builds new tasks for an entity and sends tasks to the server's task manager.
 */
public class CommonTaskUtil {

	private CommonTaskUtil() {
	}

	/** A task info for the entity (its association) with one empty sub task. */
	public static TaskInfo createTaskInfo(IContext context, GenericEntity entity) {
		TaskInfo taskInfo = new TaskInfo();
		// A null entity gives a task with no associations.
		if (entity != null) {
			taskInfo.getAssociations().add(entity);
		}
		// Every task info gets exactly one sub task. createTask relies on it being at index 0.
		taskInfo.getSubTasks().add(new SubTaskInfo());
		return taskInfo;
	}

	public static CVTask createTask(IContext context, GenericEntity entity) {
		TaskInfo taskInfo = createTaskInfo(context, entity);
		return new CVTask(context, taskInfo, entity, taskInfo.getSubTasks().get(0));
	}

	/**
	 * Sends the task to the server (run now, or saved with its schedule). Errors are shown to the
	 * user; returns true when the server accepted the task.
	 */
	public static boolean submitTask(CVTask task) {
		CreateTaskReq req = new CreateTaskReq();
		req.setTaskInfo(task.getTaskInfo());
		try {
			Object resp = XMLServerObject.getInstance(task.getContext()).requestServer(req);
			Logger.instance().println(new Object[] { "Task submitted, response: " + resp });
			// A GenericResp with a nonzero error code is a refusal. Its message is shown and false
			// is returned.
			if (resp instanceof GenericResp && ((GenericResp) resp).getErrorCode() != 0) {
				Utilities.showErrorMessage(((GenericResp) resp).getErrorMessage());
				return false;
			}
			// Any other reply counts as accepted. A null reply counts as a failure and no message
			// is shown.
			return resp != null;
		} catch (RemoteException e) {
			// Remote failures are shown to the user, not thrown.
			Utilities.showErrorMessage(e.getMessage());
			return false;
		}
	}

}
