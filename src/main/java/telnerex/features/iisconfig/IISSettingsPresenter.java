/*
 * Copies the settings from the data into the panel's fields when built, checks the fields, and
 * writes them back in updateModelWithView. The documentation flag picks both the panel layout and
 * the fields the check requires. The update does no checking itself, so isUserInputValid comes
 * first.
 */
package telnerex.features.iisconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;

/**
 * Shows web server settings in their panel, checks them and takes them back into the data.
 */
public class IISSettingsPresenter {
	private final IContext context;
	private final IISSettingsData data;
	private final IISSettingsPanel panel;

	public IISSettingsPresenter(IContext context, IISSettingsData data, IISSettingsPanel panel) {
		this.context = context;
		this.data = data;
		this.panel = panel;
		// Layout comes first and enableFields last, so the field states follow the loaded
		// checkbox.
		panel.layoutFor(data.isForBooksOnline());
		panel.useAlternate.setSelected(data.isUseAlternateServer());
		panel.documentationURL.setText(data.getAlternateDocumentationURL());
		panel.serverName.setText(data.getIisServerName());
		panel.installLocation.setText(data.getInstallLocation());
		panel.userName.setText(data.getUserName());
		panel.password.setText(data.getPassword());
		panel.enableFields();
	}

	public IContext getContext() {
		return context;
	}

	public IISSettingsData getData() {
		return data;
	}

	/** An alternate server needs its URL (documentation) or its name and location (reports). */
	public boolean isUserInputValid() {
		if (!panel.useAlternate.isSelected())
			return true;
		// Whitespace-only entries count as empty. For example, a report server with a name but a
		// location of two spaces fails.
		if (data.isForBooksOnline() ? panel.documentationURL.getText().trim().length() == 0
				: panel.serverName.getText().trim().length() == 0 || panel.installLocation.getText().trim().length() == 0) {
			Utilities.showErrorMessage(IisconfigStringBank.Enter_the_alternate_web_server_settings.getI18n());
			return false;
		}
		return true;
	}

	public void updateModelWithView() {
		data.setUseAlternateServer(panel.useAlternate.isSelected());
		data.setAlternateDocumentationURL(panel.documentationURL.getText().trim());
		data.setIisServerName(panel.serverName.getText().trim());
		data.setInstallLocation(panel.installLocation.getText().trim());
		data.setUserName(panel.userName.getText().trim());
		// Unlike the other fields the password is not trimmed, so its spaces are kept.
		data.setPassword(new String(panel.password.getPassword()));
	}
}
