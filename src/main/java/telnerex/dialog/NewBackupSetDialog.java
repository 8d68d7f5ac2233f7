/*
 * Asks for a backup set name for the client and agent carried by a BackupSetNode, then sends an
 * add request through the GUI server and waits for its reply before touching the tree. On success
 * the node takes the new name and its parent browser node is refreshed. On failure the reply's
 * text is shown and the dialog stays open for another try. Whichever way the dialog ends, dispose
 * cancels the node's lock exactly once.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.BackupSetNode;
import telnerex.treenode.CommNetTreeNode;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Creates a backup set under an agent: the new (locked) backup set node carries the client,
 * agent and instance; OK asks the CommServe to add the backup set (OPERATION_ADD) and refreshes
 * the agent. Closing the dialog releases the client lock.
 */
public class NewBackupSetDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	protected final BackupSetNode backupSet;
	private final JTextField nameField = new JTextField(30);
	/**
	 * Guards dispose so that cancelLock runs at most once, even when dispose is called again.
	 */
	private boolean lockReleased;

	public NewBackupSetDialog(BackupSetNode backupSet) {
		super(backupSet.getContext(), Utilities.getActiveWindow(), DialogStringBank.New_Backup_Set.getI18n(), true);
		this.backupSet = backupSet;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addPanel(panel, new JLabel(MessageFormat.format(DialogStringBank.Client_0_Agent_1.getI18n(),
				backupSet.getClientName(), backupSet.getAppTypeName())));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Backup_Set_Name.getI18n()), nameField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(getOwner());
	}

	@Override
	public boolean validateUserInput() {
		if (nameField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		String name = nameField.getText().trim();
		// Filled in by the observer; an id of 0 means the add failed, and the name then holds the
		// text shown to the user.
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		((GUIServer) CommCellRuntimeContext.instance(getContext()).getGUIServer()).backupSetControl(
				new IdNameItem(backupSet.getClientId(), backupSet.getClientName()),
				new IdNameItem(backupSet.getAppTypeId(), backupSet.getAppTypeName()),
				new IdNameItem(backupSet.getDefaultInstanceId(), ""), new IdNameItem(-1, name),
				GUIMessageConstants.OPERATION_ADD, backupSet.isOnDemand() ? GUIMessageConstants.ON_DEMAND_BACKUP : 0, observer);
		// The reply's id and name are read only after this wait returns.
		Utils.waitFor(observer);
		if (reply.getId() == 0) {
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		// The node is renamed only after the server accepted the add, so a failed add leaves the
		// node unchanged.
		backupSet.setName(name);
		// Only a CommNetTreeNode parent is refreshed; any other parent is left as it is.
		if (backupSet.getParent() instanceof CommNetTreeNode) {
			((CommNetTreeNode) backupSet.getParent()).gumRefresh();
		}
		super.okButtonActionPerformed(e);
	}

	@Override
	public void dispose() {
		if (!lockReleased) {
			lockReleased = true;
			// Any close that disposes the dialog releases the lock, whether or not a backup set
			// was added.
			backupSet.cancelLock();
		}
		super.dispose();
	}
}
