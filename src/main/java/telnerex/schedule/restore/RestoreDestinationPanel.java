package telnerex.schedule.restore;

import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.client.clientbrowse.ClientBrowseDialog;
import telnerex.components.Utilities;
import telnerex.components.StringBank;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.xChange.mailbox.XmbArchiverApplicationNode;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.RestoreDestination;
import telnerex.schedule.CVTask;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.treenode.ClientsNode;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * The destination of a restore task: the destination computer (the clients that can restore the
 * task's agent), in place (same paths) or to the destination path (for SharePoint also the site path
 * it was given as) and, for mailbox restores, the target mailbox. Browse picks the destination path
 * on the destination computer.
 */
public class RestoreDestinationPanel extends JPanel implements BrowseString {

	private static final long serialVersionUID = 1L;

	private final CVTask task;
	public final JTextField destPathField = new JTextField(30);
	/** The destination as typed before a SharePoint site replaced it. */
	public String destPathForSP;
	private final JTextField mailboxField = new JTextField(30);
	private final JComboBox clientList;
	private final JCheckBox samePathOption = new JCheckBox(CommonStringBank.Restore_to_Same_Paths.getI18n(), true);
	private final JButton browseButton = new JButton(StringBank.BROWSE.getI18n());

	public RestoreDestinationPanel(CVTask task) {
		super(new GridBagLayout());
		this.task = task;
		GenericEntity entity = task.getEntity();
		// Only the clients that can restore the entity's agent are listed, and the source client
		// is preselected next.
		clientList = new JComboBox(ClientsNode.instance(task.getContext()).getRestoreClients(entity.getApplicationId(), entity.getClientId()));
		// If the source client is not in the list, a non-editable combo box ignores this and keeps
		// its current selection.
		clientList.setSelectedItem(ClientsNode.instance(task.getContext()).getChildOfId(entity.getClientId()));
		// Same paths starts ticked, so the path field and Browse start disabled, and the listener
		// keeps them in step with the box.
		destPathField.setEnabled(false);
		browseButton.setEnabled(false);
		samePathOption.addActionListener(e -> {
			destPathField.setEnabled(!samePathOption.isSelected());
			browseButton.setEnabled(!samePathOption.isSelected());
		});
		browseButton.addActionListener(e -> browseAction());
		// Four rows: destination computer, then same paths across two columns, then destination
		// path with Browse in a third column, then target mailbox. One constraints object is
		// reused, so each setting carries over to the next cell until it is reset.
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets = new Insets(5, 10, 5, 10);
		gbc.anchor = GridBagConstraints.WEST;
		add(new JLabel(StringBank.DESTINATION_COMPUTER_1.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(clientList, gbc);
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.gridwidth = 2;
		add(samePathOption, gbc);
		gbc.gridy = 2;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		add(new JLabel(RestoreStringBank.Destination_Path.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(destPathField, gbc);
		gbc.gridx = 2;
		gbc.weightx = 0;
		gbc.fill = GridBagConstraints.NONE;
		add(browseButton, gbc);
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(new JLabel(RestoreStringBank.Target_Mailbox.getI18n()), gbc);
		gbc.gridx = 1;
		gbc.weightx = 1;
		add(mailboxField, gbc);
	}

	/** The path picked in the browse dialog becomes the destination path. */
	@Override
	public void setSrcPath(Object path) {
		// Called back by the browse dialog with the picked path. A null path throws.
		destPathField.setText(path.toString());
	}

	/** Browses the destination computer, with its agent that the restore goes to, for a folder to restore to. */
	public void browseAction() {
		Object client = clientList.getSelectedItem();
		// A null selection or a non-client item cannot be browsed, so an error is shown instead.
		if (!(client instanceof ClientNode)) {
			Utilities.showErrorMessage(this, StringBank.PLEASE_SELECT_DESTINATION_CLIENT_2.getI18n());
			return;
		}
		GenericEntity entity = task.getEntity();
		String title = MessageFormat.format(CommonStringBank.Browse_for_destination_path_on_10012.getI18n(), client.toString());
		// The browse uses the destination client's restore agent, with the instance and backup set
		// of the task's entity.
		new ClientBrowseDialog(false, this, (ClientNode) client, 0, 1025, entity.getInstanceId(), entity.getBackupsetId(), title, true,
				((ClientNode) client).getRestoreAppTypeId()).setVisible(true);
		destPathField.requestFocus();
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
		// Text that is only spaces counts as no mailbox.
		String mailbox = mailboxField.getText().trim();
		return mailbox.length() == 0 ? null : new XmbArchiverApplicationNode.MailboxRecord(mailbox);
	}

	/** Same paths, or a destination path: an empty one is refused and its field takes the focus. */
	public boolean checkDataValidity() {
		if (samePathOption.isSelected() || destPathField.getText().trim().length() > 0)
			return true;
		// On a tabbed dialog, this panel's tab is brought to the front first so the refused field
		// can be seen.
		if (getParent() instanceof JTabbedPane)
			((JTabbedPane) getParent()).setSelectedComponent(this);
		destPathField.requestFocus(); // before the message: the dialog gives it the focus back once the message closes
		Utilities.showErrorMessage(this, SnrconfigStringBank.You_must_enter_a_valid_destination_path6.getI18n());
		return false;
	}

	/** Hands the destination on to the task: the computer, and same paths or the destination path. */
	public void updateTask() {
		RestoreDestination destination = task.getRestoreOptions().getDestination();
		Object client = clientList.getSelectedItem();
		// A selection that is not a client leaves the destination client as the task already had
		// it.
		if (client instanceof ClientNode) {
			destination.getDestClient().setClientId(((ClientNode) client).getId());
			destination.getDestClient().setClientName(client.toString());
		}
		// In place and the destination path are always set together. In place stores a null path;
		// otherwise the trimmed text is stored, which checkDataValidity requires to be non-empty.
		destination.setInPlace(samePathOption.isSelected());
		destination.setDestPath(samePathOption.isSelected() ? null : destPathField.getText().trim());
	}

}
