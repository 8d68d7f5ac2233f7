/*
 * Shows the backup set's client, agent, name and default flag on a General page. Everything hinges
 * on the locked flag passed in: only with it is the dialog editable, only with it and for a
 * non-default backup set is the name editable, and only with it does OK send a rename. The rename
 * goes through the GUI server's backupSetControl and is waited for; on success the node takes the
 * new name and is refreshed. dispose gives the lock back once.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.BackupSetNode;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The properties of a backup set: client, agent, its name and whether it is the default backup
 * set. With the lock the name can be changed; OK renames the backup set on the CommServe
 * (OPERATION_UPDATE). Closing the dialog releases the lock.
 */
public class BackupSetPropertiesDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final BackupSetNode backupSet;
	/**
	 * Whether the caller holds the lock on the backup set; it gates editing, the rename and the
	 * lock release in dispose.
	 */
	private final boolean locked;
	private final JTextField nameField = new JTextField(30);
	/**
	 * Set on the first dispose so the lock is cancelled once even if dispose runs again.
	 */
	private boolean lockReleased;

	public BackupSetPropertiesDialog(BackupSetNode backupSet, boolean locked) {
		super(backupSet, Utilities.getActiveWindow(), DialogStringBank.Backup_Set_Properties.getI18n() + " - " + backupSet,
				true);
		this.backupSet = backupSet;
		this.locked = locked;
		JPanel general = new JPanel();
		general.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.Client_Name.getI18n()),
				readOnly(backupSet.getClientName()));
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.Agent.getI18n()),
				readOnly(backupSet.getAppTypeName()));
		GridbagHelper.addLabelTextField(general, new JLabel(DialogStringBank.Backup_Set_Name.getI18n()), nameField);
		JCheckBox defaultBox = new JCheckBox(DialogStringBank.Default_Backup_Set.getI18n(), backupSet.getDefaultFlag());
		defaultBox.setEnabled(false);
		GridbagHelper.addCheckBox(general, defaultBox);
		GridbagHelper.addGapAtBottom(general);
		addPanel(DialogStringBank.General.getI18n(), general);
		nameField.setText(backupSet.getName());
		// The default backup set's name stays read-only even with the lock.
		nameField.setEditable(locked && !backupSet.getDefaultFlag());
		setEditable(locked);
		pack();
		setLocationRelativeTo(getOwner());
	}

	private static JTextField readOnly(String text) {
		// A null value shows as an empty field.
		JTextField field = new JTextField(text == null ? "" : text, 30);
		field.setEditable(false);
		return field;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		String name = nameField.getText().trim();
		if (name.length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_name.getI18n());
			return;
		}
		// Without the lock, or with the trimmed name unchanged, nothing is sent and OK goes
		// straight to the base handling.
		if (locked && !name.equals(backupSet.getName())) {
			IdNameItem reply = new IdNameItem();
			ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
			CommCellRuntimeContext.instance(getContext()).getGUIServer().backupSetControl(
					new IdNameItem(backupSet.getClientId(), backupSet.getClientName()),
					new IdNameItem(backupSet.getAppTypeId(), backupSet.getAppTypeName()),
					new IdNameItem(backupSet.getDefaultInstanceId(), ""), new IdNameItem(backupSet.getId(), name),
					GUIMessageConstants.OPERATION_UPDATE, observer);
			// The call blocks until the observer has the reply. A reply id of 0 means failure with
			// the message in its name; the dialog then stays open and the node keeps its old name.
			Utils.waitFor(observer);
			if (reply.getId() == 0) {
				Utilities.showErrorMessage(this, reply.getName());
				return;
			}
			backupSet.setName(name);
			backupSet.gumRefresh();
		}
		super.okButtonActionPerformed(e);
	}

	@Override
	public void dispose() {
		if (locked && !lockReleased) {
			lockReleased = true;
			backupSet.cancelLock();
		}
		super.dispose();
	}
}
