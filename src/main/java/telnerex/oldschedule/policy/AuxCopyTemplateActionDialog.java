/*
 * Shows a modal two-tab dialog for an auxiliary copy template action. One tab edits the schedule
 * pattern and the other the auxiliary copy options, and an Advanced button opens a separate
 * options dialog. The constructor takes the schedule and task from the action, substituting new
 * ones when they are absent. saveChanges writes the edited schedule and a rebuilt task item back
 * into that same action. The args holder is shared between the Advanced dialog and saveChanges, so
 * options chosen there reach getTaskItem2.
 */
package telnerex.oldschedule.policy;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.dialog.PDialog;
import telnerex.frame.BaseFrame;
import telnerex.oldschedule.AuxCopyTemplateAction;
import telnerex.oldschedule.SchedulePatternPanel;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.admin.AuxCopyAdvancedDialog;
import telnerex.oldschedule.admin.AuxCopyDataHolder;
import telnerex.oldschedule.admin.AuxCopyOptionsDialog;
import telnerex.oldschedule.admin.AuxCopyTaskItem;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public final class AuxCopyTemplateActionDialog extends PDialog {
	ScheduleViewItem schedule;
	AuxCopyTaskItem task;
	AuxCopyTemplateAction action;

	AuxCopyPanel auxCopyPane;
	private SchedulePatternPanel schPatternPanel;
	/**
	 * Starts true, so closing the dialog any way other than a successful OK reports a
	 * cancellation.
	 */
	private boolean isCancelled=true;

	public Utilities.DefaultCapableButton advanceBt;
	/**
	 * Stays null until Advanced is pressed; saveChanges relies on that null to decide whether
	 * defaults must be filled in.
	 */
	AuxCopyAdvancedDialog dialog;

	public AuxCopyTemplateActionDialog( AuxCopyTemplateAction action)
	{
		super(action.taskItem.getContext(), BaseFrame.instance(), StringBank.SCHEDULE_DETAILS_1.getI18n(), true);

		schedule=action.scheduleItem;
		task=action.taskItem;
		this.action=action;

		// A missing task or schedule is replaced so the panels below always receive non-null
		// items; a new schedule is built from the possibly new task.
		if(task==null)
		{
			task=new AuxCopyTaskItem();
		}
		if(schedule==null)
		{
			schedule=new ScheduleViewItem(task);
		}

		JPanel pPanel=new JPanel(new GridBagLayout());

		tabbedPane.add(StringBank.SCHEDULE_DETAILS_1.getI18n(), schPatternPanel = new SchedulePatternPanel(schedule));
		auxCopyPane = new AuxCopyPanel(task);
		// Must run after auxCopyPane is assigned, because removeButtons does nothing while that
		// field is null; it hides the priority, suspend and vault buttons.
		removeButtons();
		advanceBt=new Utilities.DefaultCapableButton(StringBank.ADVANCED.getI18n());

		// The button row is rebuilt so that Advanced sits between OK and Cancel.
		buttonPane.removeAll();
		buttonPane.add(okButton);
		buttonPane.add(advanceBt);
		buttonPane.add(cancelButton);
		buttonPane.add(helpButton);

		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		helpButton.addActionListener(this);
		advanceBt.addActionListener(this);

		JPanel auxOptions = new JPanel(new GridBagLayout());
		auxCopyPane.setBorder(new CompoundBorder(new TitledBorder(StringBank.AUXILIARY_COPY_OPTIONS.getI18n()), new EmptyBorder(10,25,10,10)));	  
		GridBagConstraints gbc1 = new GridBagConstraints();
		auxOptions.add(auxCopyPane, Utilities.getConstraints(gbc1, 0, 0, 0, -1, 1, 1, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10,10,10,10) ) );

		tabbedPane.add(StringBank.AUXILIARY_COPY_OPTIONS.getI18n(), auxOptions);
		setLocationRelativeTo(BaseFrame.instance());

		addIDForTab(0,"english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(ScheduleDetails)");
		addIDForTab(1,"english-en-us-main-nt-NO_TOCHEADINGS.txt-ScheduleDetails(AuxCopyOptions)");


		this.createHelpBroker(Utilities.MAINHELPMODULE);
		this.setSize(530, 650);

		this.setLocationRelativeTo(BaseFrame.instance());
	}

	private void removeButtons()
	{
		if(auxCopyPane!=null)
		{
			auxCopyPane.getPrioButton().setVisible(false);
			auxCopyPane.getSuspendButton().setVisible(false);
			auxCopyPane.getVaultBt().setVisible(false);

		}
	}

	public void actionPerformed(ActionEvent e) 
	{
		if(e.getSource().equals(advanceBt))
		{
			advanceAction();
		}
		else
		{
			super.actionPerformed(e);
		}
	}

	public void okButtonActionPerformed(ActionEvent ae) 
	{
		// A failed save returns early, leaving the dialog open and isCancelled still true.
		if( !this.saveChanges() )
			return;
		isCancelled=false;
		super.okButtonActionPerformed(ae);

	}
	/**
	 * Shared by advanceAction and saveChanges, so the options set in the Advanced dialog, or the
	 * defaults filled in on save, are what getTaskItem2 reads.
	 */
	AuxCopyDataHolder args= new AuxCopyDataHolder();
	private void advanceAction() 
	{
		// The suspended-start flag is reseeded from the task each time, before a new Advanced
		// dialog is built.
		args.setStartSuspended(task.startJobInSuspendedState());
		dialog=new AuxCopyAdvancedDialog(args, task, new AuxCopyOptionsDialog(task,null));
		dialog.setVisible(true);
	}



	public boolean isCancelled()
	{
		return isCancelled;
	}
	synchronized public boolean collectScheduleData() 
	{
		// Validation runs on a throwaway item first, so the real schedule is overwritten only when
		// the pattern is valid.
		ScheduleViewItem candidate = new ScheduleViewItem(task);
		schPatternPanel.populate(candidate);
		if (!schPatternPanel.validateSchedule(candidate))
			return false;
		schPatternPanel.populate(schedule);
		return true;
	}
	public synchronized boolean saveChanges() {
		if( !(collectScheduleData()) )
			return false;
		action.scheduleItem=schedule;
		if(dialog==null)
		{
			// Fill the advanced options with defaults when the advanced dialog was never opened
			dialog=new AuxCopyAdvancedDialog(args, task, new AuxCopyOptionsDialog(task,null));
			dialog.okButtonActionPerformed(null);
		}
		// The action gets a new task item built from the options pane and args, and then the retry
		// options and description are copied over from the task this dialog started with.
		action.taskItem= (AuxCopyTaskItem) auxCopyPane.getTaskItem2(args);

		action.taskItem.setJobRetryOptions(task.getJobRetryOptions());
		action.taskItem.setDescription(task.getDescription());

		return true;
	}

	/**
	 * Reports that a save is needed on every call, whatever was edited.
	 */
	public boolean isSaveRequired() {
		return true;
	}
}
