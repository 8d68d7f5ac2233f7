/*
 * Edits a PrePostProcessSettings object held by the base class, overriding its steps:
 * initComponents builds the fields and the impersonation panel, constructUI lays them out,
 * populateFields copies the settings into the fields, and updateData writes them back. The four
 * commands are stored trimmed. The account is either a named user, whose entry takes the typed
 * name and password, or local system, which removes any user entry from the settings.
 */
package telnerex.controlpanel.drbackupxml;

import telnerex.components.ImpersonationPanel;
import telnerex.components.StringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.msgs.App.PrePostProcessSettings;
import telnerex.msgs.Common.UserPassword;
import telnerex.net.IdNameItem;
import telnerex.scp.ScpStringBank;

import java.awt.GridBagLayout;
import java.nio.charset.StandardCharsets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The Pre/Post Process page of the DR backup: the commands run before and after the scan and the
 * backup, whether the post commands run for every attempt, and the account they run as.
 */
public class PrepostDRBackupPanel extends DRBackupPanels {

	private static final long serialVersionUID = 1L;

	/* Set by initComponents, which the base constructor calls: no initializers here. */
	private JTextField preScanField;
	private JTextField postScanField;
	private JTextField preBackupField;
	private JTextField postBackupField;
	private JCheckBox postScanAllAttempts;
	private JCheckBox postBackupAllAttempts;
	private ImpersonationPanel impersonationPanel;

	public PrepostDRBackupPanel(IContext context, PrePostProcessSettings settings) {
		super(context, settings);
	}

	/**
	 * The base class holds the settings as generic data; the cast relies on them being what the
	 * constructor passed.
	 */
	private PrePostProcessSettings getSettings() {
		return (PrePostProcessSettings) getData();
	}

	@Override
	protected void initComponents() {
		preScanField = new JTextField(30);
		postScanField = new JTextField(30);
		preBackupField = new JTextField(30);
		postBackupField = new JTextField(30);
		postScanAllAttempts = new JCheckBox(ScpStringBank.Run_Post_Scan_Process_for_all_attempts6.getI18n());
		postBackupAllAttempts = new JCheckBox(ScpStringBank.Run_Post_Backup_Process_for_all_attempts6.getI18n());
		UserPassword user = getSettings().getImpersonateUser(false);
		// A user counts only if the entry exists and has a non-empty name; otherwise the panel
		// starts on local system with no name.
		boolean hasUser = user != null && user.getUserName(false) != null && user.getUserName().length() > 0;
		// The password always starts empty, so unless one is typed, updateData stores none.
		impersonationPanel = new ImpersonationPanel(new IdNameItem(hasUser ? ImpersonationPanel.USER : ImpersonationPanel.LOCAL_SYSTEM,
				hasUser ? user.getUserName() : ""), "");
	}

	@Override
	protected void constructUI() {
		setLayout(new GridBagLayout());
		JPanel commands = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(commands, new JSLabel(ScpStringBank.PreScan_process7.getI18n()), preScanField, true);
		LayoutUtils.addRow(commands, new JSLabel(ScpStringBank.PostScan_process7.getI18n()), postScanField, true);
		LayoutUtils.addRow(commands, postScanAllAttempts, true);
		LayoutUtils.addRow(commands, new JSLabel(CommonStringBank.Pre_Backup_Process.getI18n()), preBackupField, true);
		LayoutUtils.addRow(commands, new JSLabel(CommonStringBank.Post_Backup_Process.getI18n()), postBackupField, true);
		LayoutUtils.addRow(commands, postBackupAllAttempts, true);
		commands.setBorder(BorderFactory.createTitledBorder(StringBank.PRE_POST_PROCESS.getI18n()));
		impersonationPanel.setBorder(BorderFactory.createTitledBorder(StringBank.IMPERSONATE_USER_COLON.getI18n()));
		LayoutUtils.addRow(this, commands, true);
		LayoutUtils.addRow(this, impersonationPanel, true);
		LayoutUtils.fillRemaining(this);
	}

	@Override
	protected void populateFields() {
		PrePostProcessSettings settings = getSettings();
		// Only the commands and the two flags are copied here; the account was set when the panel
		// was built.
		preScanField.setText(settings.getPreScanProcess());
		postScanField.setText(settings.getPostScanProcess());
		preBackupField.setText(settings.getPreBackupProcess());
		postBackupField.setText(settings.getPostBackupProcess());
		postScanAllAttempts.setSelected(settings.getRunPostScanForAllAttempts());
		postBackupAllAttempts.setSelected(settings.getRunPostBackupForAllAttempts());
	}

	@Override
	protected void updateData() {
		PrePostProcessSettings settings = getSettings();
		// Commands are stored trimmed, so a field holding only spaces clears that command.
		settings.setPreScanProcess(preScanField.getText().trim());
		settings.setPostScanProcess(postScanField.getText().trim());
		settings.setPreBackupProcess(preBackupField.getText().trim());
		settings.setPostBackupProcess(postBackupField.getText().trim());
		settings.setRunPostScanForAllAttempts(postScanAllAttempts.isSelected());
		settings.setRunPostBackupForAllAttempts(postBackupAllAttempts.isSelected());
		IdNameItem account = impersonationPanel.getUserIdNameItem();
		if (account.getId() == ImpersonationPanel.USER) {
			UserPassword user = settings.getImpersonateUser();
			// The settings' user entry is updated in place with the name from the panel.
			user.setUserName(account.getName());
			String password = impersonationPanel.getUserPassword();
			// An empty password keeps the one the CommServe holds.
			user.setPassword(password.length() == 0 ? null : password.getBytes(StandardCharsets.UTF_8));
		} else {
			// Local system removes the whole user entry, so an earlier name and password are not
			// kept.
			settings.setImpersonateUser(null);
		}
	}

	/** A user account needs a name; its password may stay as stored. */
	@Override
	public boolean isUserInputValid() {
		IdNameItem account = impersonationPanel.getUserIdNameItem();
		// A named user or local system passes; only a user with an empty name is checked further,
		// and the result is whatever checkForNameValidity returns.
		if (account.getId() == ImpersonationPanel.USER && account.getName().length() == 0)
			return impersonationPanel.checkForNameValidity();
		return true;
	}

	@Override
	protected String getPanelName() {
		// The same title as the commands box.
		return StringBank.PRE_POST_PROCESS.getI18n();
	}
}
