package telnerex.ida.cloudConnector;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.InstanceInformation;

/**
 * Amazon RDS databases are protected through a pseudo client holding a cloud connector instance
 * of type AMAZON_RDS.
 */
public class RDSUtils {

	private RDSUtils() {
	}

	/**
	 * True as soon as one cloud connector instance of the client has type AMAZON_RDS. Instances
	 * without a cloud apps part are skipped, and a client with no instances gives false.
	 */
	public static boolean isPseudoAmazonClient(IContext context, int clientId) {
		for (InstanceInformation info : CloudAppClientUtils.getInstances(context, clientId, CloudAppClientUtils.CLOUD_CONNECTOR_APP, 0)) {
			if (info.getCloudAppsInstance() != null && info.getCloudAppsInstance().getInstanceType() == CloudAppsInstanceType.AMAZON_RDS) {
				return true;
			}
		}
		return false;
	}
}
