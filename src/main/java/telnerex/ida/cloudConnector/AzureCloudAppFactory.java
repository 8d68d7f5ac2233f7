package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Azure blob (and file) storage: the host, the storage account and its access key.
 */
public class AzureCloudAppFactory extends CloudAppFactory {

	public AzureCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * Three fields: the host URL goes to the instance, the account name as user and the access key
	 * as password.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Host_URL.getI18n(), CloudConnectorStringBank.Account_Name.getI18n(), CloudConnectorStringBank.Access_Key.getI18n() };
	}
}
