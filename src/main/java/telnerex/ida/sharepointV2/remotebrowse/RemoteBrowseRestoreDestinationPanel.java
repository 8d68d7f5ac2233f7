/*
 * Edits a RemoteBrowseRestoreDestinationData in place. The constructor loads the UNC path and the
 * user name into text fields laid out as labelled rows, and updateDataFromPanel writes the trimmed
 * values back into the same data object.
 */
package telnerex.ida.sharepointV2.remotebrowse;

import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The destination of a restore of a remote browse: UNC path, account and password.
 */
public class RemoteBrowseRestoreDestinationPanel extends JPanel {

	private final RemoteBrowseRestoreDestinationData data;
	private final JTextField pathTf = new JTextField(30);
	private final JTextField userTf = new JTextField(20);
	private final JPasswordField passwordTf = new JPasswordField(20);

	public RemoteBrowseRestoreDestinationPanel(IContext context, RemoteBrowseRestoreDestinationData data, JDialog owner) {
		this.data = data;
		// The password is not loaded from the data, so its field starts empty.
		pathTf.setText(data.getDestinationUncPath());
		userTf.setText(data.getUserName());
		Utils.addRow(this, new JLabel(CommonStringBank.Destination_path.getI18n()), pathTf);
		Utils.addRow(this, new JLabel(CommonStringBank.User_Name.getI18n()), userTf);
		Utils.addRow(this, new JLabel(CommonStringBank.Password.getI18n()), passwordTf);
		Utils.fillRemaining(this);
	}

	/** Copies the fields into the data (no account: null user and password). */
	public void updateDataFromPanel() {
		data.setDestinationUncPath(pathTf.getText().trim());
		String user = userTf.getText().trim();
		// The password is taken only when a user name is entered. A password typed with a blank
		// user name is dropped.
		data.setUserName(user.length() == 0 ? null : user);
		data.setPassword(user.length() == 0 ? null : new String(passwordTf.getPassword()));
	}
}
