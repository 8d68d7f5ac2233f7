package telnerex.dialog;

import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageConstants;
import telnerex.net.MessageStruct;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Asks where a job is saved as a script: the file path (on the CommServe in server mode) and the
 * account that writes it. showDialog gives the script item the schedule sends: the mode, the
 * path and the overwrite flag (0; set to 1 to overwrite an existing file).
 */
public class CommServeScriptPathDialog {
	private final boolean serverMode;
	private final IContext context;
	/**
	 * Empty until the first OK; each later showDialog starts from the last values entered.
	 */
	private String path = "";
	private String userName = "";
	private String password = "";

	public CommServeScriptPathDialog(boolean serverMode, IContext context) {
		this.serverMode = serverMode;
		this.context = context;
	}

	/** Shows the dialog over the parent. @return The script item, null when cancelled. */
	public MessageStruct showDialog(Component parent) {
		// The dialog is owned by the parent itself or its window; a null parent gives an unowned
		// dialog.
		Window owner = parent instanceof Window ? (Window) parent
				: parent == null ? null : SwingUtilities.getWindowAncestor(parent);
		final JTextField pathField = new JTextField(path, 35);
		final JTextField userField = new JTextField(userName, 20);
		final JPasswordField passwordField = new JPasswordField(password, 20);
		PropertyDialog2 dialog = new PropertyDialog2(context, owner, DialogStringBank.Save_As_Script.getI18n(), true) {
			private static final long serialVersionUID = 1L;

			@Override
			public boolean validateUserInput() {
				// Only the path is required; user and password may be left empty.
				if (pathField.getText().trim().length() == 0) {
					Utilities.showErrorMessage(this, DialogStringBank.Please_enter_a_path.getI18n());
					return false;
				}
				return true;
			}
		};
		dialog.removeHelpButton();
		JPanel panel = new JPanel();
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(panel, new JLabel((serverMode ? DialogStringBank.Path_on_CommServe
				: DialogStringBank.File_Name).getI18n()), pathField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(panel, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		dialog.getCenterPanel().add(panel, BorderLayout.CENTER);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
		// Cancel leaves the stored path, user and password as they were.
		if (!dialog.isOkButtonClicked()) {
			return null;
		}
		path = pathField.getText().trim();
		userName = userField.getText().trim();
		// The password is kept untrimmed, unlike the path and user.
		password = new String(passwordField.getPassword());
		// User name and password are not part of the item; callers read them through the getters.
		return new MessageStruct(GUIMessageConstants.CLI_CREATE_SCRIPT_ITEM,
				new Object[] { Integer.valueOf(serverMode ? 1 : 0), path, Integer.valueOf(0) });
	}

	public String getPath() {
		return path;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}
}
