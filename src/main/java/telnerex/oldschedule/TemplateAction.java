/*
 * Plain holder pairing a backup task with its schedule; both constructors leave isInit false.
 */
package telnerex.oldschedule;

import telnerex.wizard.BackupTaskItem;

public class TemplateAction
{
  public BackupTaskItem taskItem;
  public ScheduleViewItem scheduleItem;
  public boolean isInit;

  public TemplateAction(
    BackupTaskItem task,
    ScheduleViewItem schedule)
  {
    this();
    this.taskItem = task;
    this.scheduleItem = schedule;
  }

  public TemplateAction()
  {
    this.isInit = false;
  }
}
