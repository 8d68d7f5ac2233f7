package telnerex.schedule.restore;

import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.CVTask;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The destination of a restore task: the destination path (for SharePoint also the site path it was
 * given as) and, for mailbox restores, the target mailbox.
 */
public class RestoreDestinationPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	public final JTextField destPathField = new JTextField(30);
	/** The destination as typed before a SharePoint site replaced it. */
	public String destPathForSP;
	private final JTextField mailboxField = new JTextField(30);

	public RestoreDestinationPanel(CVTask task) {
		super(new GridBagLayout());
		this.task = task;
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 10, 5, 10);
		gbc.anchor = GridBagConstraints.WEST;
		add(new JLabel(RestoreStringBank.Destination_Path.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(destPathField, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.weightx = 0;
		add(new JLabel(RestoreStringBank.Target_Mailbox.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		add(mailboxField, gbc);
	}

	/** The entity the restore task is for. */
	public GenericEntity getTaskEntity() {
		return task.getEntity();
	}

	/** The OneDrive subclient whose users are browsed as the destination: the task's entity. */
	public GenericEntity getOneDriveSubclientEntity() {
		return task.getEntity();
	}

	/** The target mailbox typed in, or null when none. */
	public XmbArchiverApplicationNode.MailboxRecord getSelectedTargetMailbox() {
		String mailbox = mailboxField.getText().trim();
		return mailbox.length() == 0 ? null : new XmbArchiverApplicationNode.MailboxRecord(mailbox);
	}

}
