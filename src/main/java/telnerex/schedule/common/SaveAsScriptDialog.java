package telnerex.schedule.common;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.TaskInfo;

/**
 * Saves a task as a script: the task's create request, marked as a script, written to a file.
 */
public class SaveAsScriptDialog extends SaveAsScriptPropertiesDialog {

	private static final long serialVersionUID = 1L;

	public SaveAsScriptDialog(IContext context, TaskInfo taskInfo, String title) {
		// createRequest runs before the superclass constructor, so the dialog is built around the
		// already marked request.
		super(context, createRequest(taskInfo), title, null);
	}

	/**
	 * Marks the caller's task info itself as a script, then wraps it in a create request.
	 */
	private static CreateTaskReq createRequest(TaskInfo taskInfo) {
		taskInfo.getTask().setScript(Boolean.TRUE);
		CreateTaskReq req = new CreateTaskReq();
		req.setTaskInfo(taskInfo);
		return req;
	}

}
