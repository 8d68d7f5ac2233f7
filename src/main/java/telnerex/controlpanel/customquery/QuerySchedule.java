/*
 * Runs the wizard page where the user sets how often a custom query runs. The inner panel builds a
 * task info once: in mode 2 it decodes the query's stored task info XML, or builds a default
 * schedule if none is stored; in other modes it creates one bare custom-query sub task. It then
 * wraps that task info in a CVTask that the schedule pattern panel edits. Validation first copies
 * the panel's input into the task pattern and then checks it. Committing encodes the task info
 * back to XML on the model, so init must run before validation or commit, since both use the task
 * it creates.
 */
package telnerex.controlpanel.customquery;

import telnerex.commcell.SecurityPanelXML;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.cte.CteStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Application;
import telnerex.dialog.WizardDialog;
import telnerex.msgs.App.QueryDetail;
import telnerex.msgs.CvEntities.CVTimeZone;
import telnerex.msgs.TMMsg.FreqType;
import telnerex.msgs.TMMsg.Pattern;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.msgs.TMMsg.SubTaskInfo;
import telnerex.msgs.TMMsg.SubTaskType;
import telnerex.msgs.TMMsg.TaskInfo;
import telnerex.msgs.TMMsg.TaskOperationType;
import telnerex.msgs.TMMsg.TaskType;
import telnerex.schedule.CVTask;
import telnerex.schedule.SchedulePattern;
import telnerex.schedule.SchedulePatternPanel1;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class QuerySchedule extends AbstractQueryWizardPage {

	/**
	 * Set in createWizardContentPage; updateWithUserInput, isUserInputValid and dispose all
	 * dereference it, so they depend on that call having run first.
	 */
	SchedulePanel schedulePanel;

	public QuerySchedule(WizardDialog rbd, QueryDetail querydetail) {
		super(rbd, querydetail);
	}

	@Override
	public void createWizardContentPage() {
		schedulePanel = new SchedulePanel(getQueryTemplate(), getContext());
		getWizardContentPanel().add(schedulePanel);        

	}

	@Override
	protected String getTitleLabel() {
		return ControlpanelStringBank.select_often_sql_query.getI18n();
	}


	@Override
	protected void updateWithUserInput() {

		// Stores the edited schedule on the model as encoded task info XML.
		schedulePanel.updateCVTask();		
	}

	@Override
	public boolean isUserInputValid() {
		return schedulePanel.isUserInputValid();
	}
	
	
	class SchedulePanel extends BindingPanel implements QueryDetail.Fields {
		private IContext context;
		SecurityPanelXML securityPanelXML;
		QueryDetail queryDetail;
		SchedulePatternPanel1 schedulePatternPanel;
		boolean isTaskInfoNullInitially = true;
		CVTask task;
		
		JSLabel timeIntervalLbl;
		JNumericTextField timeIntervalTf;
		
		/**
		 * Starts empty; initTaskInfo either replaces it with decoded XML or adds a sub task, and
		 * updateCVTask later sets its task and encodes it.
		 */
		TaskInfo taskInfo = new TaskInfo();
		
		public SchedulePanel(QueryDetail querydetail, IContext context) {
			super(querydetail);
			this.queryDetail = querydetail;
			this.context = context;
			QuerySchedule.this.setTitle(CteStringBank.schedule_details.getI18n());
			init();
		}
		
		/**
		 * Leaves taskInfo as the object that the CVTask in init wraps, so any change here shapes
		 * what the pattern panel shows.
		 */
		private void initTaskInfo() {
			String taskInfoXml = queryDetail.getTaskInfoXml();
				
			// mode 2: an existing query is being modified
			if (getWizardController().getMode() == 2) {
				if (taskInfoXml == null || taskInfoXml.isEmpty()) {
					setDefaultReportsFrequency();
				} else {
					try {
						Object o = XMLDecoder.decode(taskInfoXml);
						// If decoding fails or yields another type, taskInfo stays the empty
						// instance created with the field.
						if (o != null && o instanceof TaskInfo)
							taskInfo = (TaskInfo) o;					
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				// The sub task gets no pattern here, unlike the one built by
				// setDefaultReportsFrequency.
				SubTaskInfo subTaskInfo = new SubTaskInfo();
				subTaskInfo.getSubTask().setSubTaskName(null);
				subTaskInfo.getSubTask().setSubTaskType(SubTaskType.ADMIN);
				subTaskInfo.getSubTask().setOperationType(TaskOperationType.CUSTOM_QUERY_EXEC);
				taskInfo.getSubTasks().add(subTaskInfo);
			}
		}

		private void init() {				
			componentPanel = new JPanel();
			componentPanel.setLayout(new BorderLayout());
			
			// init taskInfo
			initTaskInfo();
			
			// Create a task from the task info returned.
			task = new CVTask (context, taskInfo);
			// updateCVTask sets the same type and policy again just before encoding.
			task.getTask().setTaskType (TaskType.SCHEDULE);
			task.getTask().setPolicyType (PolicyType.DEFAULT);
			
			// The pattern panel is built from the task, so its edits land in the task's job
			// pattern.
			schedulePatternPanel = new SchedulePatternPanel1 (task);
			
			// Strips empty panels and labels, then revalidates and repaints so the layout closes
			// the gaps.
			removeEmptyComponents(schedulePatternPanel);			
			schedulePatternPanel.revalidate();
			schedulePatternPanel.repaint();
			
			componentPanel.add(schedulePatternPanel, BorderLayout.NORTH);
			
			LayoutUtils.addRow(this, componentPanel);
			LayoutUtils.fillRemaining(this);
		}

		/**
		 * Walks the children recursively. A child panel with no components is removed, and a
		 * non-empty one is searched. A label with empty text is removed. A panel that becomes
		 * empty only after its own children are stripped stays, because it is checked before the
		 * recursion.
		 */
		private void removeEmptyComponents(JPanel panel) {
			if (panel == null)
				return;
			
			Component[] c = panel.getComponents();
			for (int i = 0; i < c.length; i++) {
				Component component = c[i];
				if (component instanceof JPanel) {
					if (((JPanel)component).getComponents().length == 0) {
						// empty panel - remove it
						panel.remove(component);
					} else {
						removeEmptyComponents((JPanel)component);
					}

				} else {
					if (component instanceof JLabel) {
						JLabel labelComp = (JLabel) component;
						if (labelComp.getText().isEmpty()) {
							// remove if empty label
							panel.remove(labelComp);
						}
					}
				}

			}
		}

		@Override
		public boolean isUserInputValid() {
			// The error is shown but does not change the result, which comes only from
			// validateSchedule below.
			if (getWizardController().getMode() == 2) {
				String taskInfoXml = queryDetail.getTaskInfoXml();
				if ((taskInfoXml == null || taskInfoXml.isEmpty()) && queryDetail.getFrequency() == 0) {
					Utilities.showErrorMessage(this, ControlpanelStringBank.Schedule_details_are_missing_for_this_query.getI18n());
				}
			}
			

			// Validate the user input.
			updatePattern();
			// updatePattern must run first so the panel's current input is in the task before it
			// is validated.
			return schedulePatternPanel.validateSchedule(task);
		}
		
		/**
		 * For cases when Pattern's freq type is "Every", we need to ask the user
		 * for schedule values through the SchedulePatternPanel as Weekly, Monthly,...
		 * but we always save the Every freq type in the schedule Pattern.
		 */
		private void updatePattern()
		{
			Pattern pattern = task.getJob().getPattern();
			schedulePatternPanel.populateData();
		
			// Standard scehdulePatternPanel captures a freq type 'Weekly' and whether its a'recurring - all/these days'.
			if (pattern.getFreq_type() == FreqType.Every)
			{
				// A copy is changed to Weekly so the original keeps the Every freq type; only the
				// description computed from the copy is written back.
				Pattern patt = new Pattern(pattern);
				patt.setFreq_type(FreqType.Weekly);
				pattern.setDescription(SchedulePattern.getDisplayString (patt,task));
			}
		}
		

		@Override
		public void updateCVTask() {
			
			task.getTask().setTaskType(TaskType.SCHEDULE);
			task.getTask().setPolicyType (PolicyType.DEFAULT);
			
			// Remove Old security changes
			if (Utilities.isNewSecurityEnabled()) {
				task.getTask().setTaskSecurity(null);
				task.getTask().setSecurityAssociations(null);
			}

			// Copies the edited task into taskInfo so the XML reflects the CVTask's changes.
			taskInfo.setTask(task.getTask());
			String taskXml = null;
			
			try {
				taskXml =  XMLEncoder.encode(taskInfo);				
			} catch (Exception e) {
				// If encoding fails, taskXml stays null and null is stored on the model.
				e.printStackTrace();
			}
			
			((QueryDetail)QuerySchedule.this.getModel()).setTaskInfoXml(taskXml);
		}
		
		/**
		 * Builds an Every pattern in the application's CS time zone and adds it to taskInfo in a
		 * new custom-query sub task.
		 */
		private void setDefaultReportsFrequency() {
			Pattern mPattern = new Pattern();
			
			mPattern.setTzId(Application.instance().getCSTimezoneId());
			CVTimeZone mTimeZone = new CVTimeZone();
			mTimeZone.setTimeZoneID(Application.instance().getCSTimezoneId());
			mTimeZone.setTimeZoneName(Application.instance().getCSTimezoneName());
			mPattern.setTimeZone(mTimeZone);
			
			mPattern.setFreq_type(FreqType.Every);
			mPattern.setFreq_interval(127);

			// Only a positive stored frequency becomes the subday interval; zero or negative
			// leaves the pattern's default.
			if (queryDetail.getFrequency() > 0) {
				mPattern.setFreq_subday_interval(queryDetail.getFrequency());
			}
			
			Calendar cal = Calendar.getInstance();
			
			// Hour, minute and second are zeroed after switching to GMT, but milliseconds are not
			// cleared.
			cal.setTimeZone(TimeZone.getTimeZone("GMT"));
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			
			// Dividing by 1000 gives seconds and drops the leftover milliseconds: 86400123 ms
			// becomes 86400.
			mPattern.setActive_start_date((int)(cal.getTimeInMillis()/1000));
			mPattern.setActive_start_time(0);

			SubTaskInfo newSubTaskInfo = new SubTaskInfo();
			newSubTaskInfo.getSubTask().setSubTaskName(null);
			newSubTaskInfo.getSubTask().setSubTaskType(SubTaskType.ADMIN);
			newSubTaskInfo.getSubTask().setOperationType(TaskOperationType.CUSTOM_QUERY_EXEC);
			newSubTaskInfo.setPattern(mPattern);

			taskInfo.getSubTasks().add(newSubTaskInfo);
		}
	}
	
	
	@Override
	public void dispose() {
		// Disposes the inner schedule panel, so createWizardContentPage must have run.
		schedulePanel.dispose();		
	}

}
