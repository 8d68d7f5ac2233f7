/*
 * Supplies the OpenStack Swift access field labels to the instance dialog: server, user and API
 * key.
 */
package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * OpenStack Swift: the server, the user and its API key.
 */
public class OpenStackSwiftCloudAppFactory extends CloudAppFactory {

	public OpenStackSwiftCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * API_Key is last, so the dialog shows it in a masked password field.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Server_Name.getI18n(), CloudConnectorStringBank.User_Name.getI18n(), CloudConnectorStringBank.API_Key.getI18n() };
	}
}
