/*
 * The public constructor gives the edit form with the instance name locked. The protected
 * constructor takes a title and leaves the name editable, and together with the protected fields
 * and getOperation it lets subclasses reuse the form. Fields are filled from the instance data,
 * and the Oracle user row is added only for Unix instances. OK validates, copies the fields back
 * into the same instance object and puts a busy cursor on the listener's panel. It then sends the
 * instance with the listener's observer and closes with the OK command without waiting for the
 * reply.
 */
package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.snrconfig.OracleInstancesDisplayManager.OracleInstanceAddEditListener;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.BorderLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Edits an Oracle instance of a QR agent: instance name, Oracle user (Unix), Oracle home and the
 * connect account. OK sends it to the CommServe; the listener's observer gets the reply and
 * refreshes the instance list.
 */
public class EditOrclInstForQRAgentDialog extends PropertyDialog2 {
	private static final long serialVersionUID = 1L;

	/**
	 * Shared with subclasses, which act on the same instance object and listener.
	 */
	protected final OracleInstanceDataForQRAgent instance;
	protected final OracleInstanceAddEditListener listener;
	protected final JTextField nameField = new JTextField(25);
	private final JTextField oracleUserField = new JTextField(25);
	private final JTextField oracleHomeField = new JTextField(25);
	private final JTextField connectUserField = new JTextField(25);
	private final JPasswordField passwordField = new JPasswordField(25);
	private final JPasswordField confirmField = new JPasswordField(25);

	public EditOrclInstForQRAgentDialog(IContext context, Window parent, OracleInstanceDataForQRAgent instance,
			OracleInstanceAddEditListener listener) {
		this(context, parent, instance, listener, DialogStringBank.Edit_Oracle_Instance.getI18n());
		// Runs after the delegated constructor has finished, so only this edit path locks the
		// name.
		nameField.setEditable(false);
	}

	protected EditOrclInstForQRAgentDialog(IContext context, Window parent, OracleInstanceDataForQRAgent instance,
			OracleInstanceAddEditListener listener, String title) {
		super(context, parent, title, true);
		this.instance = instance;
		this.listener = listener;
		removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Instance_Name.getI18n()), nameField);
		// For non-Unix instances the field is never shown, but it is still filled from the
		// instance and its trimmed text is written back on OK.
		if (instance.isUnix()) {
			GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Oracle_User.getI18n()), oracleUserField);
		}
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Oracle_Home.getI18n()), oracleHomeField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Connect_User.getI18n()), connectUserField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Confirm_Password.getI18n()), confirmField);
		getCenterPanel().add(panel, BorderLayout.CENTER);
		IdNameItem name = instance.getInstanceIdName();
		// An instance without an id-name pair shows an empty name, which validation then refuses.
		nameField.setText(name == null ? "" : name.getName());
		oracleUserField.setText(instance.getOracleUser());
		oracleHomeField.setText(instance.getOracleHome());
		connectUserField.setText(instance.getConnectUser());
		// The stored password fills both fields, so an untouched form passes the match check.
		passwordField.setText(instance.getConnectPassword());
		confirmField.setText(instance.getConnectPassword());
		pack();
		setLocationRelativeTo(parent);
	}

	@Override
	public boolean validateUserInput() {
		// Checks run in order and stop at the first failure, so one message is shown at a time;
		// the connect user is not checked.
		if (nameField.getText().trim().length() == 0) {
			return error(DialogStringBank.Please_enter_a_name.getI18n());
		}
		if (instance.isUnix() && oracleUserField.getText().trim().length() == 0) {
			return error(DialogStringBank.Enter_the_Oracle_user.getI18n());
		}
		if (oracleHomeField.getText().trim().length() == 0) {
			return error(DialogStringBank.Enter_the_Oracle_home.getI18n());
		}
		// Passwords are compared exactly and untrimmed; two empty fields match.
		if (!new String(passwordField.getPassword()).equals(new String(confirmField.getPassword()))) {
			return error(DialogStringBank.Two_password_you_entered_does_not_match.getI18n());
		}
		return true;
	}

	/**
	 * Shows the message and returns false, so a check can report and fail in one return statement.
	 */
	protected boolean error(String message) {
		Utilities.showErrorMessage(this, message);
		return false;
	}

	/** @return The operation sent: an update of the existing instance. */
	protected int getOperation() {
		return GUIMessageConstants.OPERATION_UPDATE;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (!validateUserInput()) {
			return;
		}
		IdNameItem old = instance.getInstanceIdName();
		// The existing id is kept, or -1 when there is none, and only the name is replaced. For
		// example, id 17 with the field " ORCL2 " becomes (17, "ORCL2").
		instance.setInstanceIdName(new IdNameItem(old == null ? -1 : old.getId(), nameField.getText().trim()));
		instance.setOracleUser(oracleUserField.getText().trim());
		instance.setOracleHome(oracleHomeField.getText().trim());
		instance.setConnectUser(connectUserField.getText().trim());
		// The password is kept as typed, unlike the trimmed fields, so leading and trailing spaces
		// survive.
		instance.setConnectPassword(new String(passwordField.getPassword()));
		// The busy cursor is not reset in this method.
		Utilities.setBusyCursor(listener.getParentPanel());
		CommCellRuntimeContext.instance(getContext()).getGUIServer().setOracleInstanceForQRAgent(instance, getOperation(),
				listener.getObserver());
		// Closes directly with the OK command instead of the superclass OK handling, once
		// validation has passed.
		actionCommand = OK;
		closeDialog();
	}
}
