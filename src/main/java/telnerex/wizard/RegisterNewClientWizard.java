/*
 * Builds a one-page wizard that collects a client name and a host name and, on finish, sends a
 * pseudo-client creation request carrying the chosen client type. The constructor fills the given
 * Wizard3 in place with a title, the page and a finish action. The page's two text fields are the
 * only state shared between page validation and the finish action.
 */
package telnerex.wizard;

import telnerex.bizdata.ClientsUtil;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.ClientType;
import telnerex.msgs.App.CreatePseudoClientRequest;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Registers a new client: its name and host name, sent as a client creation request of the client
 * type (a Windows client unless told otherwise).
 */
public class RegisterNewClientWizard {

	/** Page asking the client and host names. */
	static class ClientNamePage extends Wizard.Page {
		private static final long serialVersionUID = 1L;
		/**
		 * Package-visible so the finish action in the enclosing constructor can read them; both
		 * places trim the text.
		 */
		final JTextField clientNameField = new JTextField(25);
		final JTextField hostNameField = new JTextField(25);
		private final IContext context;

		ClientNamePage(IContext context) {
			super(WizardStringBank.Client_Details.getI18n());
			this.context = context;
			JPanel fields = new JPanel(new GridBagLayout());
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.insets = new Insets(5, 5, 5, 5);
			gbc.anchor = GridBagConstraints.WEST;
			fields.add(new JLabel(WizardStringBank.Client_Name.getI18n()), gbc);
			gbc.gridx = 1;
			fields.add(clientNameField, gbc);
			gbc.gridx = 0;
			gbc.gridy = 1;
			fields.add(new JLabel(WizardStringBank.Host_Name.getI18n()), gbc);
			gbc.gridx = 1;
			fields.add(hostNameField, gbc);
			add(fields, java.awt.BorderLayout.NORTH);
		}

		public boolean validatePage() {
			// Both names are trimmed first, so a field of only spaces counts as empty: the message
			// is shown and the page is refused without asking ClientsUtil.
			if (clientNameField.getText().trim().length() == 0 || hostNameField.getText().trim().length() == 0) {
				JOptionPane.showMessageDialog(this, WizardStringBank.Enter_Client_And_Host_Name.getI18n());
				return false;
			}
			// Only the client name goes to the name check; the host name passes once it is not
			// blank.
			return ClientsUtil.getInstance(context).isValidClientName(clientNameField.getText().trim());
		}
	}

	public RegisterNewClientWizard(IContext context, Wizard3 wizard) {
		// The public entry point fixes the type to ClientType.WINDOWS; subclasses choose another
		// through the protected constructor.
		this(context, wizard, ClientType.WINDOWS);
	}

	protected RegisterNewClientWizard(final IContext context, Wizard3 wizard, final ClientType type) {
		wizard.setTitle(WizardStringBank.Add_New_Client.getI18n());
		final ClientNamePage page = new ClientNamePage(context);
		wizard.addPage(page);
		// Runs when the wizard finishes, so it reads the fields' text as it is then, not as it was
		// when the page was built.
		wizard.setFinishAction(() -> {
			CreatePseudoClientRequest request = new CreatePseudoClientRequest();
			request.getClientInfo().setClientType(type);
			request.getEntity().setClientName(page.clientNameField.getText().trim());
			request.getEntity().setHostName(page.hostNameField.getText().trim());
			// Whatever the send returns becomes the finish action's result.
			return ClientsUtil.sendNewClientCreationRequest(request, context);
		});
	}

}
