/*
 * Supplies the OneDrive access field labels to the instance dialog: an application ID and its key.
 */
package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.InstanceInformation;

/**
 * OneDrive: the registered application and its key.
 */
public class OneDriveCloudAppFactory extends CloudAppFactory {

	public OneDriveCloudAppFactory(IContext context, InstanceInformation info) {
		super(context, info);
	}

	/**
	 * The key comes last, so the dialog masks it.
	 */
	public String[] getAccessFieldLabels() {
		return new String[] { CloudConnectorStringBank.Application_ID.getI18n(), CloudConnectorStringBank.Application_Key.getI18n() };
	}
}
