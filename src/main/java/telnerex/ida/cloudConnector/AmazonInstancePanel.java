package telnerex.ida.cloudConnector;

import telnerex.client.VSClientCreationDialog;
import telnerex.ida.common.Utils;
import telnerex.ida.sql.SqlStringBank;
import telnerex.msgs.App.AmazonInstanceInfo;
import telnerex.msgs.App.CreatePseudoClientRequest;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Amazon account of an Amazon virtualization (or Amazon RDS SQL) client: an access key with its
 * secret, or the role (STS) the proxy assumes, which needs no keys.
 */
public class AmazonInstancePanel extends JPanel {

	private final AmazonInstanceInfo info;
	private final VSClientCreationDialog dialog;
	private final CreatePseudoClientRequest request;
	private final JCheckBox stsRoleCb = new JCheckBox(CloudConnectorStringBank.Use_IAM_role.getI18n());
	private final JTextField accessKeyTf = new JTextField(25);
	private final JPasswordField secretKeyTf = new JPasswordField(25);

	public AmazonInstancePanel(AmazonInstanceInfo info, VSClientCreationDialog dialog, CreatePseudoClientRequest request) {
		this.info = info;
		this.dialog = dialog;
		this.request = request;
		Utils.addRow(this, null, stsRoleCb);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Access_Key_ID.getI18n()), accessKeyTf);
		Utils.addRow(this, new JLabel(CloudConnectorStringBank.Secret_Access_Key.getI18n()), secretKeyTf);
		// A role needs no keys, so the key fields are disabled while it is ticked, and the info is
		// updated at once.
		stsRoleCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				accessKeyTf.setEnabled(!stsRoleCb.isSelected());
				secretKeyTf.setEnabled(!stsRoleCb.isSelected());
				update();
			}
		});
		ActionListener l = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				update();
			}
		};
		// Only Enter in the access key field copies the values. The secret reaches the info only
		// on a toggle or through isUserInputValid.
		accessKeyTf.addActionListener(l);
	}

	public CreatePseudoClientRequest getRequest() {
		return request;
	}

	private void update() {
		info.setUseIamRole(stsRoleCb.isSelected());
		info.setAccessKey(accessKeyTf.getText().trim());
		// The secret is stored as the bytes of its text in the platform's default charset.
		info.setSecretkey(new String(secretKeyTf.getPassword()).getBytes());
	}

	/** The client protects Amazon RDS SQL databases (it was opened from the Amazon SQL menu). */
	public boolean isAmazonSqlClient() {
		// Compares the menu action text with the localised Amazon SQL text, ignoring case.
		return SqlStringBank.AMAZON_SQL.getI18n().equalsIgnoreCase(dialog.getTriggerMenuAction());
	}

	public boolean isAmazonStsRole() {
		return stsRoleCb.isSelected();
	}

	/** Keys are needed unless a role is used; the values are copied into the request. */
	public boolean isUserInputValid() {
		// Copies first, so the info holds the current values even when validation fails.
		update();
		// Keys are checked only without a role. A blank access key counts as empty, but the secret
		// is not trimmed.
		if (!stsRoleCb.isSelected() && (accessKeyTf.getText().trim().length() == 0 || secretKeyTf.getPassword().length == 0)) {
			JOptionPane.showMessageDialog(this, CloudConnectorStringBank.Please_enter_the_access_key_and_secret_key.getI18n());
			return false;
		}
		return true;
	}
}
