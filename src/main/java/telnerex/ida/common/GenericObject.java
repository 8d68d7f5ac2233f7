package telnerex.ida.common;

import telnerex.msgs.App.CloudAppsInstanceType;
import telnerex.msgs.App.DistributedClusterType;

/**
 * Properties of the client a browse is made on that change which filters apply: the cloud
 * application kind and the distributed cluster kind.
 */
public class GenericObject {

	/**
	 * Both start null and change only through the setters; nothing checks them.
	 */
	private CloudAppsInstanceType cInstanceType;
	private DistributedClusterType dClusterType;

	public CloudAppsInstanceType getcInstanceType() {
		return cInstanceType;
	}

	public void setcInstanceType(CloudAppsInstanceType cInstanceType) {
		this.cInstanceType = cInstanceType;
	}

	public DistributedClusterType getdClusterType() {
		return dClusterType;
	}

	public void setdClusterType(DistributedClusterType dClusterType) {
		this.dClusterType = dClusterType;
	}
}
