/*
 * Edits an Oracle Cloud Infrastructure account through five labelled text rows. The rows start
 * empty, and isUserInputValid is the only method here that writes to the account: it checks every
 * field, then copies all five trimmed values at once.
 */
package telnerex.ida.cloudConnector;

import telnerex.ida.common.Utils;
import telnerex.msgs.App.OracleCloudInfrastructure;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Oracle Cloud Infrastructure account of a virtualization client: tenancy, user, the fingerprint
 * of the API key, the key file and the region.
 */
public class OracleInfraAccountSettingPanel extends JPanel {

	/**
	 * Owned by the caller and changed in place. It gets no values from this panel until a
	 * validation passes.
	 */
	private final OracleCloudInfrastructure account;
	private final JTextField tenancyTf = new JTextField(30);
	private final JTextField userTf = new JTextField(30);
	private final JTextField fingerprintTf = new JTextField(30);
	private final JTextField keyFileTf = new JTextField(30);
	private final JTextField regionTf = new JTextField(30);

	public OracleInfraAccountSettingPanel(OracleCloudInfrastructure account) {
		this.account = account;
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Tenancy_OCID.getI18n()), tenancyTf);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.User_OCID.getI18n()), userTf);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Fingerprint.getI18n()), fingerprintTf);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Private_Key_File.getI18n()), keyFileTf);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Region.getI18n()), regionTf);
	}

	/** All fields are needed; they are copied into the account. */
	public boolean isUserInputValid() {
		// Checked in row order, so the message and the focus go to the topmost empty field. Text
		// made only of spaces counts as empty.
		JTextField[] all = { tenancyTf, userTf, fingerprintTf, keyFileTf, regionTf };
		for (JTextField f : all) {
			if (f.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(this, CloudConnectorStringBank.Please_fill_in_all_the_account_fields.getI18n());
				f.requestFocusInWindow();
				return false;
			}
		}
		// Reached only when all five fields are filled, so a failed check leaves the account
		// untouched.
		account.setTenancyOCID(tenancyTf.getText().trim());
		account.setUserOCID(userTf.getText().trim());
		account.setFingerprint(fingerprintTf.getText().trim());
		account.setPrivateKeyFilePath(keyFileTf.getText().trim());
		account.setRegion(regionTf.getText().trim());
		return true;
	}
}
