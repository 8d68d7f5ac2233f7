/*
 * Supplies the Oracle Service Cloud access labels to the instance dialog: server, user and
 * password.
 */
package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Oracle Service Cloud: the site, the user and its password.
 */
public class OracleServiceCloudAppFactory extends CloudAppFactory {

	public OracleServiceCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * Uses the same three labels as the Oracle storage factory. The password comes last, so it is
	 * masked.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Server_Name.getI18n(), CloudConnectorStringBank.User_Name.getI18n(), CloudConnectorStringBank.Password.getI18n() };
	}
}
