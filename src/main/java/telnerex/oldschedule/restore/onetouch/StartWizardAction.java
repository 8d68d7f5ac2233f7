package telnerex.oldschedule.restore.onetouch;

import telnerex.frame.BaseFrame;
import telnerex.ida.unixfs.UnixfsStringBank;
import telnerex.schedule.CVTask;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Opens the one-touch recovery wizard for the client of a restore task: the recovery options,
 * then the clone machine options. Under the new scheduler the options are read from and written
 * to the task.
 */
public class StartWizardAction extends AbstractAction {

	private final CVTask task;
	private final boolean oldScheduler;

	public StartWizardAction(CVTask task, boolean oldScheduler) {
		super(UnixfsStringBank.Select_Recovery_Options.getI18n());
		this.task = task;
		this.oldScheduler = oldScheduler;
	}

	public CVTask getTask() {
		return task;
	}

	public boolean isOldScheduler() {
		return oldScheduler;
	}

	public void actionPerformed(ActionEvent e) {
		// The client's operating system is looked up once here, before any page is built, and both
		// pages share the helper.
		OneTouchRecoveryWizardHelper helper = new OneTouchRecoveryWizardHelper(task.getContext(), task.getEntity().getClientId());
		OneTouchRecoveryWizardDialog dialog = new OneTouchRecoveryWizardDialog(BaseFrame.getInstance(), UnixfsStringBank.Select_Recovery_Options.getI18n(), true, 640, 480);
		OneTouchRecoveryWizardController controller = new OneTouchRecoveryWizardController(0, new OneTouchRecoveryWizardData());
		dialog.setWizardController(controller);
		// Pages are added in the order the wizard shows them: recovery options first, then clone
		// machine options. This page gets the action itself, through whose getters the task and
		// scheduler flag can be read.
		controller.addPage(new EnterRecoverOptionsPage(dialog, helper, null, this));
		controller.addPage(new CloneMachineOptionsPage(dialog, helper, task));
		// Called only after both pages are added, so the dialog's state covers the whole page
		// list.
		dialog.updateState();
		dialog.setLocationRelativeTo(BaseFrame.getInstance());
		dialog.setVisible(true);
	}
}
