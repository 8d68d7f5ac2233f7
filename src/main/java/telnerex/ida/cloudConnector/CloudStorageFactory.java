package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Other S3 compatible object stores (IBM, Alibaba, ...): the service host, the key id and the secret key.
 */
public class CloudStorageFactory extends CloudAppFactory {

	public CloudStorageFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * One label per access field, in this order: service host, access key id, secret access key.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Service_Host.getI18n(), CloudConnectorStringBank.Access_Key_ID.getI18n(), CloudConnectorStringBank.Secret_Access_Key.getI18n() };
	}
}
