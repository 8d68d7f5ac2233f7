package telnerex.schedule.common;

import telnerex.cte.component.BasicJDialog;
import telnerex.frame.BaseFrame;
import telnerex.schedule.CVTask;
import telnerex.schedule.ScheduleStringBank;
import telnerex.schedule.TaskPanelFactory;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * The modal dialog of a task: the tabs of its TaskPanelFactory with OK and Cancel. OK commits the
 * panels, checks them and writes them into the task; the caller then submits the task.
 */
public class TaskDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	/**
	 * Result codes. Any result other than OK means the dialog was cancelled.
	 */
	public static final int OK = 0;
	public static final int CANCEL = 2;

	private final TaskPanelFactory factory;
	/**
	 * Stays CANCEL when the dialog closes by Cancel or the close box.
	 */
	private int result = CANCEL;

	private TaskDialog(Window owner, TaskPanelFactory factory) {
		// A task whose name is empty gets the Task_Options title.
		super(owner, factory.getTask().toString().length() > 0 ? factory.getTask().toString() : ScheduleStringBank.Task_Options.getI18n(),
				ModalityType.APPLICATION_MODAL);
		this.factory = factory;
		JTabbedPane tabs = new JTabbedPane();
		// One tab per entry of getTabs, in that order.
		for (Enum tab : factory.getTabs()) {
			tabs.addTab(factory.getTitle(tab), factory.createPanel(tab));
		}
		JButton okButton = new JButton(ScheduleStringBank.OK.getI18n());
		JButton cancelButton = new JButton(ScheduleStringBank.Cancel.getI18n());
		okButton.addActionListener(e -> onOk());
		cancelButton.addActionListener(e -> dispose());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		getContentPane().add(tabs, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Enter presses OK.
		getRootPane().setDefaultButton(okButton);
		pack();
		setLocationRelativeTo(owner);
	}

	private void onOk() {
		// Commits first, so values still being edited count in the check.
		factory.getTrigger().triggerCommit();
		// Invalid input keeps the dialog open, and the task is left unchanged.
		if (!factory.isUserInputValidInAdvancedDialog()) {
			return;
		}
		// The task is written only once the check has passed.
		factory.updateCVTaskWithUserInputInAdvancedDialog();
		result = OK;
		dispose();
	}

	/** The window over which the dialog opens: the parent's window, else the main frame. */
	private static Window ownerOf(Object parent) {
		if (parent instanceof Window) {
			return (Window) parent;
		}
		if (parent instanceof Component) {
			return SwingUtilities.getWindowAncestor((Component) parent);
		}
		// With no main frame, the dialog has no owner.
		return BaseFrame.isCreated() ? (Window) BaseFrame.instance() : null;
	}

	/** Shows the factory's tabs and returns OK or CANCEL. */
	public static int showDialog(TaskPanelFactory factory) {
		// Always opens over the main frame, because the parent is null.
		TaskDialog dialog = new TaskDialog(ownerOf(null), factory);
		// Blocks until onOk or Cancel disposes the dialog.
		dialog.setVisible(true);
		return dialog.result;
	}

	public static int showDialog(CVTask task) {
		return showDialog(TaskPanelFactory.createFactory(task));
	}

	/**
	 * Shows the task's dialog over parent (a component, or the tree node the task was started from)
	 * and returns BasicJDialog.OK or BasicJDialog.CANCEL.
	 */
	public static String showDialog(CVTask task, Object parent) {
		TaskDialog dialog = new TaskDialog(ownerOf(parent), TaskPanelFactory.createFactory(task));
		dialog.setVisible(true);
		return dialog.result == OK ? BasicJDialog.OK : BasicJDialog.CANCEL;
	}

}
