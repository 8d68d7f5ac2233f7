/*
 * Pairs an AuxCopyTaskItem with its ScheduleViewItem; BackupTemplateActionsPanel reads both public
 * fields directly to show and edit table rows.
 */
package telnerex.oldschedule;

import telnerex.oldschedule.admin.AuxCopyTaskItem;

public class AuxCopyTemplateAction {
	public AuxCopyTaskItem taskItem;
	public ScheduleViewItem scheduleItem;
	
	public AuxCopyTemplateAction(AuxCopyTaskItem taskItem, ScheduleViewItem scheduleItem){
		this();
		this.taskItem = taskItem;
		this.scheduleItem = scheduleItem;
	}
	
	public AuxCopyTemplateAction(){
	}

}
