package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Amazon S3: the service host, the access key id and its secret key.
 */
public class AmazonS3CloudAppFactory extends CloudAppFactory {

	public AmazonS3CloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * Three fields: applyAccessFields puts the host in the instance, the key id as user and the
	 * secret as password.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Service_Host.getI18n(), CloudConnectorStringBank.Access_Key_ID.getI18n(), CloudConnectorStringBank.Secret_Access_Key.getI18n() };
	}
}
