package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Oracle storage cloud service: the server, the user and its password.
 */
public class OracleStorageAppFactory extends CloudAppFactory {

	public OracleStorageAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * Three access fields, in this order: server name, user name, password.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Server_Name.getI18n(), CloudConnectorStringBank.User_Name.getI18n(), CloudConnectorStringBank.Password.getI18n() };
	}
}
