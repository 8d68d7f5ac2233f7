/*
 * A settings panel that binds the SharePoint online-search properties of a ClientInfo to Swing
 * controls through JGoodies PresentationModels, and checks them before they are accepted. The
 * constructor uses two models: one over the web server properties (enable flag and URL) and one
 * over their nested user/password object. It lays these out in a toggle panel headed by the enable
 * checkbox. The value models from getModel write to the bean itself, so isUserInputValid reads the
 * current values back from clientInfo rather than from the widgets. The user name captured at
 * construction lets validation tell whether the credentials were edited.
 */
package telnerex.client;

import com.jgoodies.binding.PresentationModel;
import com.jgoodies.binding.value.AbstractValueModel;

import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.components.Utilities;
import telnerex.cte.binder.builder.UIFactory;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.TogglePanel;
import telnerex.msgs.App.ClientInfo;
import telnerex.msgs.App.SharePointWebServer;
import telnerex.msgs.Common.UserPassword;

import java.awt.GridBagLayout;

@SuppressWarnings("serial")
public class SharepointWebServerSearchPanel extends BindingPanel
		implements ClientInfo.Fields, SharePointWebServer.Fields, UserPassword.Fields {

	/**
	 * This is the same object handed to the superclass, so edits made through the bound fields and
	 * the checks in isUserInputValid see the same properties.
	 */
	private ClientInfo clientInfo;
	/**
	 * Holds the stored user name from panel creation; validation compares against it to detect an
	 * account change.
	 */
	private String oldUserName = "";

	public SharepointWebServerSearchPanel(ClientInfo clientInfo) {
		super(clientInfo);
		this.clientInfo = clientInfo;

		// The property names passed to getModel below must match bean properties of the web server
		// properties object.
		PresentationModel pm = new PresentationModel(
				this.clientInfo.getClientProps().getSpWebServerProperties());

		// -------------------------------------------------
		// Web Server setting
		// -------------------------------------------------
		AbstractValueModel enableOnlineSearch = pm.getModel("enableOnlineSearch");
		AbstractValueModel spWebServerUrl = pm.getModel("spWebServerUrl");
		// The snapshot is taken before any field is shown, so it holds the stored value rather
		// than an edited one.
		oldUserName = clientInfo.getClientProps().getSpWebServerProperties().getSpWebServerUserPassword()
				.getUserName();
		// Web Server PM
		PresentationModel spWebServerSettingsPm = new PresentationModel(this.clientInfo.getClientProps()
				.getSpWebServerProperties().getSpWebServerUserPassword());

		// --------------------------------
		// Web Server Parameters
		// --------------------------------
		// -- 1. UserName
		AbstractValueModel spWebServerUserName = spWebServerSettingsPm.getModel("userName");

		// -- 2. Password
		AbstractValueModel spWebServerPassword = spWebServerSettingsPm.getModel("password");

		// -- 3. Confirm Password
		AbstractValueModel spWebServerConfirmPassword = spWebServerSettingsPm.getModel("confirmPassword");

		// -------------------------------
		// Enable Online Search
		// -------------------------------
		TogglePanel searchSettingsPanel = new TogglePanel(UIFactory.createCheckBox(enableOnlineSearch,
				ClientgroupStringBank.Enable_Online_Searching.getI18n()));
		// The toggle panel's layout is replaced with a GridBagLayout, and the rows below are added
		// into that grid.
		searchSettingsPanel.setLayout(new GridBagLayout());
		// ----------------------------------------------
		// SharePoint Web Server URL Text Fields
		// ----------------------------------------------

		// URL - Label
		LayoutUtils.addRow(searchSettingsPanel, new JSLabel(ClientgroupStringBank.URL.getI18n()),
				UIFactory.createTextField(spWebServerUrl), true);

		// This row has only a label, which acts as a heading above the credential fields.
		LayoutUtils.addRow(searchSettingsPanel,
				new JSLabel(ClientgroupStringBank.SharePoint_user_credentails_info.getI18n()));
		// ----------------------------------------------
		// SharePoint Web Server Account Text Fields
		// ----------------------------------------------
		// Username - Label
		LayoutUtils.addRow(searchSettingsPanel, new JSLabel(ClientgroupStringBank.Username.getI18n()),
				UIFactory.createTextField(spWebServerUserName), true);

		// username - password
		LayoutUtils.addRow(searchSettingsPanel, new JSLabel(ClientgroupStringBank.Password.getI18n()),
				UIFactory.createCVPasswordField(spWebServerPassword), true);

		// Confirm password
		LayoutUtils.addRow(searchSettingsPanel, new JSLabel(ClientgroupStringBank.Confirm_Password.getI18n()),
				UIFactory.createCVPasswordField(spWebServerConfirmPassword), true);

		// --------------------------------
		// Web Server Settings Panel
		// --------------------------------
		LayoutUtils.addRow(this, searchSettingsPanel);
		// Fill the remaining part of the panel
		LayoutUtils.fillRemaining(this);
	}

	@Override
	public boolean isUserInputValid() {
		// The checks run only when online search is enabled; when it is off, any URL or
		// credentials pass and the method returns true.
		if (clientInfo.getClientProps().getSpWebServerProperties().getEnableOnlineSearch()) {
			/*
			 * Check URL
			 */
			if (clientInfo.getClientProps().getSpWebServerProperties().getSpWebServerUrl().length() == 0) {
				// Each check stops at the first failure, showing one error and returning false, in
				// this order: URL, user name, password, confirm password, match.
				Utilities.showErrorMessage(ClientgroupStringBank.URL_cannot_be_empty.getI18n());
				return false;
			}

			// The password values are turned into Strings so that length and equals compare their
			// content.
			String userpwd = new String(clientInfo.getClientProps().getSpWebServerProperties()
					.getSpWebServerUserPassword().getPassword());

			String userconfirmpwd = new String(clientInfo.getClientProps().getSpWebServerProperties()
					.getSpWebServerUserPassword().getConfirmPassword());
			// Credentials count as changed when the user name differs from the snapshot or a
			// password was typed. For example, with the user name unchanged and the password
			// empty, this is false and the checks are skipped; if the name is changed from "svc"
			// to "svc2" with an empty password, it is true and fails at Password_cannot_be_empty.
			boolean isPwdChanged = !oldUserName.equals(clientInfo.getClientProps()
					.getSpWebServerProperties().getSpWebServerUserPassword().getUserName())
					|| userpwd.length() != 0;
			if (isPwdChanged) {
				if (clientInfo.getClientProps().getSpWebServerProperties().getSpWebServerUserPassword()
						.getUserName().length() == 0) {
					Utilities.showErrorMessage(ClientgroupStringBank.Username_cannot_be_empty.getI18n());
					return false;
				}
				if (userpwd.length() == 0) {
					Utilities.showErrorMessage(ClientgroupStringBank.Password_cannot_be_empty.getI18n());
					return false;
				}
				if (userconfirmpwd.length() == 0) {
					Utilities.showErrorMessage(ClientgroupStringBank.Confirm_Password_cannot_be_empty.getI18n());
					return false;
				}
				// The comparison is exact and case-sensitive, so "Pass1" and "pass1" are reported
				// as not matching.
				if (!new String(userpwd).equals(userconfirmpwd)) {
					Utilities.showErrorMessage(ClientgroupStringBank.Passwords_dont_match.getI18n());
					return false;
				}
			}
		}
		// This is reached when search is disabled, the credentials are unchanged, or every check
		// passed.
		return true;
	}
}
