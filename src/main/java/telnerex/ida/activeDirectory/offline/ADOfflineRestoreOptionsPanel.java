/*
 * Swing panel that edits an ADOfflineRestoreOptionsData. The constructor loads the stored port and
 * user name into the fields, and updateDataFromPanel writes the fields back, so callers must call
 * it before reading getData. The password field always starts empty.
 */
package telnerex.ida.activeDirectory.offline;

import telnerex.components.StringBank;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.activeDirectory.ActiveDirectoryStringBank;
import telnerex.ida.common.Utils;

import java.awt.Window;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The options of an offline Active Directory restore: the port the restored directory is served on and the account to use.
 */
public class ADOfflineRestoreOptionsPanel extends JPanel {

	public final JLabel uiDestinationPortLb = new JLabel(ActiveDirectoryStringBank.Port_number.getI18n());
	/**
	 * Shows 50000 until a stored port replaces it; its document is built with the bounds 1 and
	 * 65535.
	 */
	public final JNumericTextField uiDestinationPortNtf = new JNumericTextField("50000", 6, new NumericDocument(1, 65535));
	private final JTextField userTf = new JTextField(20);
	private final JPasswordField passwordTf = new JPasswordField(20);
	private final ADOfflineRestoreOptionsData data;
	private final Window owner;

	public ADOfflineRestoreOptionsPanel(IContext context, ADOfflineRestoreOptionsData data, Window owner) {
		this.data = data;
		this.owner = owner;
		// A stored port of 0 or less counts as unset, so the default stays: 389 replaces it, 0
		// does not.
		if (data.getDestinationServerPort() > 0) {
			uiDestinationPortNtf.setText(String.valueOf(data.getDestinationServerPort()));
		}
		userTf.setText(data.getUserName());
		Utils.addRow(this, new JLabel(StringBank.USER_NAME.getI18n()), userTf);
		Utils.addRow(this, new JLabel(StringBank.PASSWORD.getI18n()), passwordTf);
		Utils.fillRemaining(this);
	}

	/** Copies the port and the account into the data. */
	public void updateDataFromPanel() {
		try {
			// An empty or non-numeric entry is saved as 0, which the constructor treats as unset
			// next time.
			data.setDestinationServerPort(Integer.parseInt(uiDestinationPortNtf.getText().trim()));
		} catch (NumberFormatException e) {
			data.setDestinationServerPort(0);
		}
		String user = userTf.getText().trim();
		// A blank user name after trimming is stored as null, and then the password is stored as
		// null too, whatever was typed.
		data.setUserName(user.length() == 0 ? null : user);
		data.setPassword(user.length() == 0 ? null : new String(passwordTf.getPassword()));
	}

	public ADOfflineRestoreOptionsData getData() {
		return data;
	}
}
