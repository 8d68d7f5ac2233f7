package telnerex.schedule.restore;

import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.CVTask;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Restore options of a Google Drive / Gmail subclient: whether the mail (Gmail) or the drive data is
 * restored; the users browsed as destination belong to the task's subclient.
 */
public class GDriveRestoreOptionsPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	private final JCheckBox gmailCheckBox = new JCheckBox(RestoreStringBank.Restore_Mail.getI18n());

	/**
	 * The checkbox starts from the gmail flag given here, but isGMail reads the box as the user
	 * left it, not this flag.
	 */
	public GDriveRestoreOptionsPanel(CVTask task, boolean gmail) {
		this.task = task;
		gmailCheckBox.setSelected(gmail);
		add(gmailCheckBox);
	}

	/**
	 * Reads the task's entity on each call rather than keeping one from construction.
	 */
	public GenericEntity getSubClientEntity() {
		return task.getEntity();
	}

	public boolean isGMail() {
		return gmailCheckBox.isSelected();
	}

}
