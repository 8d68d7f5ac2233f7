package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class FirewallTopologyInfo of the App subsystem.
 */
public class FirewallTopologyInfo {

	private List<FirewallGroup> firewallGroups = new ArrayList<FirewallGroup>();
	private TopologyEntity topologyEntity;
	private boolean extendedProperties;
	private Object description;
	private boolean topologyType;
	private boolean useWildcardProxy;
	private boolean isSmartTopology;

	public List<FirewallGroup> getFirewallGroups() {
		return firewallGroups;
	}

	public void setFirewallGroups(List<FirewallGroup> firewallGroups) {
		this.firewallGroups = firewallGroups;
	}

	public TopologyEntity getTopologyEntity() {
		return topologyEntity;
	}

	public TopologyEntity getTopologyEntity(boolean create) {
		if (topologyEntity == null && create) {
			topologyEntity = new TopologyEntity();
		}
		return topologyEntity;
	}

	public void setTopologyEntity(TopologyEntity topologyEntity) {
		this.topologyEntity = topologyEntity;
	}

	public boolean getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(boolean extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public boolean getTopologyType() {
		return topologyType;
	}

	public void setTopologyType(boolean topologyType) {
		this.topologyType = topologyType;
	}

	public boolean getUseWildcardProxy() {
		return useWildcardProxy;
	}

	public void setUseWildcardProxy(boolean useWildcardProxy) {
		this.useWildcardProxy = useWildcardProxy;
	}

	public boolean getIsSmartTopology() {
		return isSmartTopology;
	}

	public void setIsSmartTopology(boolean isSmartTopology) {
		this.isSmartTopology = isSmartTopology;
	}
}
