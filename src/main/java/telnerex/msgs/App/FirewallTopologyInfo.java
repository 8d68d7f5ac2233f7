/*
 * Describes one firewall topology: its entity, type, description, extended properties string, two
 * flags and the list of FirewallGroup members. The group list starts empty and is shared by
 * reference through its getter. The topology entity is built on first read by getTopologyEntity().
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.FWTopologyEntity;

/**
 * Message class FirewallTopologyInfo of the App subsystem.
 */
public class FirewallTopologyInfo {

	/**
	 * Non-null after construction, but setFirewallGroups stores whatever list it is given,
	 * including null, and does not copy it.
	 */
	private List<FirewallGroup> firewallGroups = new ArrayList<FirewallGroup>();
	private FWTopologyEntity topologyEntity;
	private String extendedProperties;
	private String description;
	private TopologyType topologyType;
	private boolean useWildcardProxy;
	private boolean isSmartTopology;

	public List<FirewallGroup> getFirewallGroups() {
		return firewallGroups;
	}

	public void setFirewallGroups(List<FirewallGroup> firewallGroups) {
		this.firewallGroups = firewallGroups;
	}

	public FWTopologyEntity getTopologyEntity() {
		// Never returns null; an unset entity is replaced by a new empty FWTopologyEntity, so pass
		// false to getTopologyEntity(boolean) when only checking whether one was supplied.
		return getTopologyEntity(true);
	}

	public FWTopologyEntity getTopologyEntity(boolean create) {
		if (topologyEntity == null && create) {
			topologyEntity = new FWTopologyEntity();
		}
		return topologyEntity;
	}

	public void setTopologyEntity(FWTopologyEntity topologyEntity) {
		this.topologyEntity = topologyEntity;
	}

	public String getExtendedProperties() {
		return extendedProperties;
	}

	public void setExtendedProperties(String extendedProperties) {
		this.extendedProperties = extendedProperties;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public TopologyType getTopologyType() {
		return topologyType;
	}

	public void setTopologyType(TopologyType topologyType) {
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
