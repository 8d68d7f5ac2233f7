package telnerex.schedule.restore.xchange;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.CVTask;
import telnerex.schedule.restore.RestoreDestinationPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Restore options of an Exchange mailbox subclient: the destination (path or target mailbox); the
 * mailboxes browsed as destination belong to the task's subclient.
 */
public class ExchangeRestoreOptionPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	private final RestoreDestinationPanel destinationPanel;

	public ExchangeRestoreOptionPanel(CVTask task) {
		super(new BorderLayout());
		this.task = task;
		// The destination panel edits this same task, so its updateTask writes into this panel's
		// task.
		destinationPanel = new RestoreDestinationPanel(task);
		add(destinationPanel, BorderLayout.NORTH);
	}

	/**
	 * The task's entity as it is when asked, read on each call.
	 */
	public GenericEntity getSubClientEntity() {
		return task.getEntity();
	}

	public RestoreDestinationPanel getDestinationPanel() {
		return destinationPanel;
	}

}
