/*
 * Bundles a virtual server instance, built on demand by its no-argument getter, with the list of
 * app type entities for the pseudo client.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class VirtualServerPseudoClientProperties of the App subsystem.
 */
public class VirtualServerPseudoClientProperties {

	private VirtualServerInstance virtualServerInstanceInfo;
	/**
	 * Starts empty. getAppTypes returns the live list, and setAppTypes stores the given reference,
	 * so a null stored there comes back as null.
	 */
	private List<IDAEntity> appTypes = new ArrayList<IDAEntity>();

	public VirtualServerInstance getVirtualServerInstanceInfo() {
		return getVirtualServerInstanceInfo(true);
	}

	public VirtualServerInstance getVirtualServerInstanceInfo(boolean create) {
		if (virtualServerInstanceInfo == null && create) {
			virtualServerInstanceInfo = new VirtualServerInstance();
		}
		return virtualServerInstanceInfo;
	}

	public void setVirtualServerInstanceInfo(VirtualServerInstance virtualServerInstanceInfo) {
		this.virtualServerInstanceInfo = virtualServerInstanceInfo;
	}

	public List<IDAEntity> getAppTypes() {
		return appTypes;
	}

	public void setAppTypes(List<IDAEntity> appTypes) {
		this.appTypes = appTypes;
	}
}
