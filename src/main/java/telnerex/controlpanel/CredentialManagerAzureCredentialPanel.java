/*
 * Lays out and edits the Azure application account of a Credential Manager credential, using the
 * fields and azureCredentialsData of AzureUserCredentialsInfoPanel. addComponents puts tenant,
 * application id, the secret under an application-password label, and the environment in four
 * rows. populate copies the stored data into the fields, isDataValid checks them, and updateData
 * writes them back.
 */
package telnerex.controlpanel;

import telnerex.client.ClientStringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.ida.idas.IdasStringBank;
import telnerex.msgs.App.AzureCredentialInfo;

import javax.swing.JComponent;

/**
 * The Azure application account of a credential of the Credential Manager: the tenant, the
 * application id and its secret (the credential's password), and the Azure environment.
 */
public class CredentialManagerAzureCredentialPanel extends AzureUserCredentialsInfoPanel {
	private static final long serialVersionUID = 1L;

	public CredentialManagerAzureCredentialPanel(IContext context, AzureCredentialInfo azureCredentials) {
		super(context, azureCredentials);
	}

	@Override
	protected void addComponents() {
		LayoutUtils.addRow(this, new JComponent[] { tenantIdLabel, tenantIdTf }, 15, true);
		LayoutUtils.addRow(this, new JComponent[] { applicationIdLabel, applicationIdTf }, 15, true);
		LayoutUtils.addRow(this, new JComponent[] { new JSLabel(ClientStringBank.Application_Password.getI18n()), secretTf }, 15, true);
		LayoutUtils.addRow(this, new JComponent[] { environmentLabel, getAzureEnvironmentTypeCombo() }, 15, true);
	}

	/** Shows the stored account; the secret is never sent back, so its field stays empty. */
	@Override
	public void populate() {
		tenantIdTf.setText(azureCredentialsData.getTenantId());
		applicationIdTf.setText(azureCredentialsData.getApplicationId());
		String environment = azureCredentialsData.getEnvironment();
		// A null environment skips the search; if no item's name matches, the combo keeps its
		// current selection, and if several match, the last one is selected.
		for (int i = 0; environment != null && i < environmentTypeCombo.getItemCount(); i++) {
			Object item = environmentTypeCombo.getItemAt(i);
			if (item instanceof IdNameItem && environment.equals(((IdNameItem) item).getName()))
				environmentTypeCombo.setSelectedIndex(i);
		}
	}

	@Override
	public boolean isDataValid() {
		// The checks stop at the first blank field, so only one message is shown; the secret and
		// the environment are not checked here.
		if (tenantIdTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_tenantId.getI18n());
			return false;
		}
		if (applicationIdTf.getText().trim().length() == 0) {
			Utilities.showErrorMessage(this, IdasStringBank.Please_enter_applictionId.getI18n());
			return false;
		}
		return true;
	}

	@Override
	public void updateData() {
		// Values are trimmed before they are stored; this method does not write the secret field.
		azureCredentialsData.setTenantId(tenantIdTf.getText().trim());
		azureCredentialsData.setApplicationId(applicationIdTf.getText().trim());
		azureCredentialsData.setEnvironment(environmentTypeCombo.getSelectedItem().toString());
	}
}
