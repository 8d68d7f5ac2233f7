package telnerex.schedule.restore.vm.wizard;

import telnerex.msgs.EVGui.VirtaulServerInstanceInfo;
import telnerex.schedule.CVTask;
import telnerex.schedule.TaskPanelFactory;
import telnerex.schedule.restore.RestoreStringBank;
import telnerex.schedule.restore.RestoreTaskUtil;
import telnerex.wizard.Wizard;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JLabel;

/**
 * The pages of a virtual machine restore wizard: the source virtual machines, then the task's
 * options (name, run now or on a schedule); Finish sends the task.
 */
public class VSARestoreController {

	private final String title;
	private VSARestoreDialog dialog;
	private CVTask task;
	private TaskPanelFactory factory;

	/**
	 * The owner is not kept; title heads the source page.
	 */
	public VSARestoreController(Window owner, String title) {
		this.title = title;
	}

	public void initPageVectors(VSARestoreDialog dialog, CVTask task, VirtaulServerInstanceInfo instanceInfo) {
		this.dialog = dialog;
		this.task = task;
		// The factory builds the option pages from the task. instanceInfo is not used.
		this.factory = TaskPanelFactory.createFactory(task);
	}

	public void addPages() {
		Wizard.Page sourcePage = new Wizard.Page(RestoreStringBank.Source.getI18n());
		// With no entity only the title and a colon show; a null subclient name shows as "null".
		sourcePage.add(new JLabel(title + ": " + (task.getEntity() == null ? "" : String.valueOf(task.getEntity().getSubclientName()))),
				BorderLayout.NORTH);
		dialog.addPage(sourcePage);
		// One page for each tab of the factory, in the factory's order, after the source page.
		for (Enum tab : factory.getTabs()) {
			Wizard.Page page = new Wizard.Page(factory.getTitle(tab));
			page.add(factory.createPanel(tab));
			dialog.addPage(page);
		}
	}

	/** Commits the option pages into the task and sends it; false keeps the wizard open. */
	boolean finish() {
		// Committed first so that pending edits in the panels count in the check.
		factory.getTrigger().triggerCommit();
		if (!factory.isUserInputValidInAdvancedDialog()) {
			return false;
		}
		factory.updateCVTaskWithUserInputInAdvancedDialog();
		return RestoreTaskUtil.submitTask(task);
	}

}
