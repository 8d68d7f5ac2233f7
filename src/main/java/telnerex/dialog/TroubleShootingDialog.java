/*
 * Tabbed settings dialog for uploading logs by FTP and mailing them. The constructor builds the
 * two tabs and ties the proxy field to its check box. Before packing, it fetches the current
 * recipient list from the GUI server and waits for it. OK validates, sends all fields in one
 * sendTroubleShootSettings call and waits for the reply. It closes only when the reply's id is
 * non-zero.
 */
package telnerex.dialog;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.components.Utilities;
import telnerex.cte.common.GridbagHelper;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.Utils;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.sys.CommCellRuntimeContext;

import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Troubleshooting settings: the FTP site the log files are uploaded to and the addresses that
 * are mailed when logs are sent. The recipients are read from the CommServe (USER_EMAIL_ITEM
 * items); OK sends the settings in this order: FTP site, upload folder, user, password, proxy,
 * sender address, recipients (';' between them), mail subject, FTP port, proxy use (1/0).
 */
public class TroubleShootingDialog extends PDialog {
	private static final long serialVersionUID = 1L;

	private final JTextField siteField = new JTextField(30);
	/**
	 * Defaults to FTP port 21 and accepts 1 to 65535.
	 */
	private final JNumericTextField portField = new JNumericTextField("21", new NumericDocument(1L, 65535L));
	private final JTextField folderField = new JTextField(30);
	private final JTextField userField = new JTextField(30);
	private final JPasswordField passwordField = new JPasswordField(30);
	private final JCheckBox proxyBox = new JCheckBox(DialogStringBank.Use_proxy.getI18n());
	private final JTextField proxyField = new JTextField(30);
	private final JTextField fromField = new JTextField(30);
	private final JTextField recipientsField = new JTextField(30);
	private final JTextField subjectField = new JTextField(30);

	public TroubleShootingDialog(IContext context) {
		super(context, Utilities.getActiveWindow(), DialogStringBank.Troubleshooting_Settings.getI18n(), true);
		JPanel ftp = new JPanel();
		ftp.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.FTP_Location.getI18n()), siteField);
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.Port.getI18n()), portField);
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.Upload_Folder.getI18n()), folderField);
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.User_Name.getI18n()), userField);
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.Password.getI18n()), passwordField);
		GridbagHelper.addCheckBox(ftp, proxyBox);
		GridbagHelper.addLabelTextField(ftp, new JLabel(DialogStringBank.Proxy_Server.getI18n()), proxyField);
		GridbagHelper.addGapAtBottom(ftp);
		JPanel mail = new JPanel();
		mail.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		GridbagHelper.addLabelTextField(mail, new JLabel(DialogStringBank.From.getI18n()), fromField);
		GridbagHelper.addLabelTextField(mail, new JLabel(DialogStringBank.Email_to.getI18n()), recipientsField);
		GridbagHelper.addLabelTextField(mail, new JLabel(DialogStringBank.Subject.getI18n()), subjectField);
		GridbagHelper.addGapAtBottom(mail);
		addPanel(DialogStringBank.FTP.getI18n(), ftp);
		addPanel(DialogStringBank.Email.getI18n(), mail);
		// The proxy field is editable only while Use proxy is checked. Its text is still sent when
		// the box is unchecked, alongside flag 0.
		proxyBox.addActionListener(e -> proxyField.setEnabled(proxyBox.isSelected()));
		// The box starts unchecked, so the field starts disabled to match.
		proxyField.setEnabled(false);
		loadRecipients();
		pack();
		setLocationRelativeTo(getOwner());
	}

	private void loadRecipients() {
		final StringBuilder recipients = new StringBuilder();
		// Each USER_EMAIL_ITEM string is appended with ';' before all but the first, e.g. "first"
		// then "second" give "first;second". Other item types add nothing.
		DataResponseObserver observer = new DataResponseObserver(getContext(), false) {
			@Override
			protected void readItem(GUIMessageIterator it, int type) throws Exception {
				if (type == GUIMessageConstants.USER_EMAIL_ITEM) {
					recipients.append(recipients.length() == 0 ? "" : ";").append(it.getUTFString());
				}
			}
		};
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getLogFileReceipentsEmail(observer);
		// Blocks until the reply is complete, so the field is set from the full list. An empty
		// reply leaves it empty.
		observer.waitForReply();
		recipientsField.setText(recipients.toString());
	}

	@Override
	public boolean validateUserInput() {
		// A port is required only when an FTP site is given; with no site, an empty port passes.
		if (siteField.getText().trim().length() > 0 && portField.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, DialogStringBank.Enter_the_proxy_port.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		// Validation runs here before anything is sent, so a missing port stops the request.
		if (!validateUserInput()) {
			return;
		}
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		// The password is turned into a String untrimmed, while every text field is trimmed. The
		// port and the proxy flag go as Integer objects, with the flag 1 when checked and 0
		// otherwise.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().sendTroubleShootSettings(siteField.getText().trim(),
				folderField.getText().trim(), userField.getText().trim(), new String(passwordField.getPassword()),
				proxyField.getText().trim(), fromField.getText().trim(), recipientsField.getText().trim(),
				subjectField.getText().trim(), Integer.valueOf(portField.getIntValue()),
				Integer.valueOf(proxyBox.isSelected() ? 1 : 0), observer);
		// Waits for the server's answer. An id of 0 counts as failure: its name is shown and the
		// dialog stays open with the entered values.
		Utils.waitFor(observer);
		if (reply.getId() == 0) {
			Utilities.showErrorMessage(this, reply.getName());
			return;
		}
		super.okButtonActionPerformed(e);
	}
}
