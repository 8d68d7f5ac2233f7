package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class VirtualServerClientProperties of the App subsystem.
 */
public class VirtualServerClientProperties {

	private VirtualServerInstanceInfo virtualServerInstanceInfo;
	private List<IDAEntity> appTypes = new ArrayList<IDAEntity>();

	public VirtualServerInstanceInfo getVirtualServerInstanceInfo() {
		return virtualServerInstanceInfo;
	}

	public VirtualServerInstanceInfo getVirtualServerInstanceInfo(boolean create) {
		if (virtualServerInstanceInfo == null && create) {
			virtualServerInstanceInfo = new VirtualServerInstanceInfo();
		}
		return virtualServerInstanceInfo;
	}

	public void setVirtualServerInstanceInfo(VirtualServerInstanceInfo virtualServerInstanceInfo) {
		this.virtualServerInstanceInfo = virtualServerInstanceInfo;
	}

	public List<IDAEntity> getAppTypes() {
		return appTypes;
	}

	public void setAppTypes(List<IDAEntity> appTypes) {
		this.appTypes = appTypes;
	}
}
