/*
 * Builds and runs the form that creates a cloud application client: a client name and an instance
 * name, both required, then the access fields the given factory defines, prefilled from the
 * factory's values. On OK the trimmed access values go to the factory, and then the factory saves
 * the client and instance. The dialog closes only after a successful save.
 */
package telnerex.ida.cloudConnector;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.dialog.PDialog;
import telnerex.ida.common.Utils;

import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Creates a cloud application client: its name, the instance name and the access fields the
 * factory of the application kind asks for.
 */
public class CloudApplicationInstancePropertyDialog extends PDialog {

	private final CloudAppFactory factory;
	private final JTextField clientNameTf = new JTextField(25);
	private final JTextField instanceNameTf = new JTextField(25);
	/**
	 * One field per factory label, in label order. The last field is a JPasswordField, so for
	 * OneDrive the Application Key is masked.
	 */
	private final JTextField[] fields;

	private CloudApplicationInstancePropertyDialog(CloudAppFactory factory) {
		super(factory.getContext());
		this.factory = factory;
		setTitle(factory.getTitle());
		JPanel p = new JPanel();
		Utils.addRow(p, new JLabel(StringBank.CLIENT_NAME.getI18n()), clientNameTf);
		Utils.addRow(p, new JLabel(CloudConnectorStringBank.Instance_Name.getI18n()), instanceNameTf);
		String[] labels = factory.getAccessFieldLabels();
		// Must hold at least as many entries as there are labels, or the indexing below throws. A
		// null entry shows as an empty field.
		String[] values = factory.getAccessFieldValues();
		fields = new JTextField[labels.length];
		for (int i = 0; i < labels.length; i++) {
			fields[i] = i == labels.length - 1 ? new JPasswordField(25) : new JTextField(25);
			fields[i].setText(values[i] == null ? "" : values[i]);
			Utils.addRow(p, new JLabel(labels[i]), fields[i]);
		}
		Utils.fillRemaining(p);
		add(p);
		pack();
		setLocationRelativeTo(getOwner());
	}

	/** Opens the dialog for the application kind of the factory. */
	public static void showDialog(CloudAppFactory factory) {
		new CloudApplicationInstancePropertyDialog(factory).setVisible(true);
	}

	@Override
	public void okButtonActionPerformed(ActionEvent e) {
		if (clientNameTf.getText().trim().length() == 0 || instanceNameTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, CloudConnectorStringBank.Please_enter_the_client_and_instance_names.getI18n());
			return;
		}
		String[] values = new String[fields.length];
		for (int i = 0; i < fields.length; i++) {
			values[i] = fields[i].getText().trim();
		}
		// Runs before save, so the factory holds the new access values even when the save then
		// fails.
		factory.applyAccessFields(values);
		try {
			factory.save(clientNameTf.getText().trim(), instanceNameTf.getText().trim());
		} catch (Exception ex) {
			Logger.instance().println(new Object[] { "CloudApplicationInstancePropertyDialog: ", ex });
			Utilities.showErrorMessage(this, ex.getMessage());
			return;
		}
		// Reached only after the save returns without an exception.
		super.okButtonActionPerformed(e);
	}
}
