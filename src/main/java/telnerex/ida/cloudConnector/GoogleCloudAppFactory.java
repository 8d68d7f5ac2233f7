package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * Google Drive, Gmail and Google Cloud Storage: a service account and its key file.
 */
public class GoogleCloudAppFactory extends CloudAppFactory {

	public GoogleCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * Two access fields, in this order: the service account email, then the path of its p12 key
	 * file.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Service_Account_Email.getI18n(), CloudConnectorStringBank.Google_Cloud_p12_filepath_info.getI18n() };
	}
}
