/*
 * A wizard window for one task: the constructor sizes it and centres it on its owner, and
 * setWizardController makes Finish call the controller's finish, whose false keeps the wizard
 * open.
 */
package telnerex.schedule.restore.vm.wizard;

import telnerex.schedule.CVTask;
import telnerex.wizard.Wizard;

import java.awt.Window;

/**
 * The wizard of a virtual machine restore or replication task; its controller adds the pages.
 */
public class VSARestoreDialog extends Wizard {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	private VSARestoreController controller;

	public VSARestoreDialog(Window owner, String title, boolean modal, int width, int height, CVTask task) {
		super(task.getContext(), owner, title, modal);
		this.task = task;
		setSize(width, height);
		setLocationRelativeTo(owner);
	}

	public CVTask getTask() {
		return task;
	}

	public void setWizardController(VSARestoreController controller) {
		this.controller = controller;
		setFinishAction(() -> controller.finish());
	}

	/**
	 * Disposing frees the window on close; hiding keeps it for showing again.
	 */
	public void setDisposeOnClose(boolean dispose) {
		setDefaultCloseOperation(dispose ? DISPOSE_ON_CLOSE : HIDE_ON_CLOSE);
	}

}
