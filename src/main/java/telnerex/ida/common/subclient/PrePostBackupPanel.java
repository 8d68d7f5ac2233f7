/*
 * Edits a subclient's pre and post backup commands, the flag that runs the post command on every
 * attempt, and the account they run as, which is held in a nested PrePostUserPanel. The
 * constructor fills the fields from the given values, with null becoming empty text, and lays out
 * four rows. The getters then read the current input, with the commands trimmed.
 */
package telnerex.ida.common.subclient;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.net.IdNameItem;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Pre and post backup commands of a subclient, with the account they run as.
 */
public class PrePostBackupPanel extends JPanel {

	private final JTextField preBackup = new JTextField(30);
	private final JTextField postBackup = new JTextField(30);
	private final JCheckBox runPostAlways = new JCheckBox(CommonStringBank.Run_Post_Backup_Process_for_all_attempts.getI18n());
	private final PrePostUserPanel userPanel;

	public PrePostBackupPanel(IContext context, String pre, String post, IdNameItem user) {
		userPanel = new PrePostUserPanel(context, user);
		preBackup.setText(pre == null ? "" : pre);
		postBackup.setText(post == null ? "" : post);
		Utils.addRow(this, new JLabel(CommonStringBank.Pre_Backup_Process.getI18n()), preBackup);
		Utils.addRow(this, new JLabel(CommonStringBank.Post_Backup_Process.getI18n()), postBackup);
		Utils.addRow(this, null, runPostAlways);
		Utils.addRow(this, null, userPanel);
		Utils.fillRemaining(this);
	}

	public String getPreBackupCommand() {
		return preBackup.getText().trim();
	}

	public String getPostBackupCommand() {
		return postBackup.getText().trim();
	}

	public boolean isRunPostForAllAttempts() {
		return runPostAlways.isSelected();
	}

	public void setRunPostForAllAttempts(boolean b) {
		runPostAlways.setSelected(b);
	}

	public PrePostUserPanel getUserPanel() {
		return userPanel;
	}

	/** Both commands joined as the server stores them. */
	public String getPrePostString() {
		// Joins the two trimmed commands with PrePostString.DELIMITER; for example, a pre command
		// of " a.bat " and an empty post command give "a.bat|".
		return PrePostString.join(getPreBackupCommand(), getPostBackupCommand());
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The text fields are made read-only rather than disabled, so their text stays readable;
		// the user panel gets the flag through its own method, which also guards its Change
		// action.
		preBackup.setEditable(enabled);
		postBackup.setEditable(enabled);
		runPostAlways.setEnabled(enabled);
		userPanel.enableOrDisablePrePost(enabled);
	}
}
