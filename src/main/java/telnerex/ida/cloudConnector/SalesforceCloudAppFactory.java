package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Salesforce: the login URL, the user and its password with security token.
 */
public class SalesforceCloudAppFactory extends CloudAppFactory {

	public SalesforceCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Login_URL.getI18n(), CloudConnectorStringBank.User_Name.getI18n(), CloudConnectorStringBank.Password_and_Security_Token.getI18n() };
	}
}
