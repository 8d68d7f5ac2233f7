/*
 * Task item for an admin workflow: it keeps a job id, task id and data string, stores the workflow
 * type in the inherited type field, and always reports task type 2360.
 */
package telnerex.oldschedule;

public class AdminTaskItem extends TaskItem{

	long jobId;
	int taskId;
	String data;

	public AdminTaskItem() {
	}
	
	public AdminTaskItem(long jobId, int taskId, int adminWorkFlowType,String data) {
		this.jobId = jobId;
		this.taskId = taskId;
		this.type = adminWorkFlowType;
		this.data = data;
	}

	@Override
	public int getTaskType() {
		return 2360;
	}

	@Override
	public String toString() {
		return OldscheduleStringBank.Admin.getI18n();
	}
	
}
