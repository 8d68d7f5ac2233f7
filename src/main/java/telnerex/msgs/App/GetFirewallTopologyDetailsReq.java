package telnerex.msgs.App;

import telnerex.msgs.CvEntities.FWTopologyEntity;

/**
 * Message class GetFirewallTopologyDetailsReq of the App subsystem.
 */
public class GetFirewallTopologyDetailsReq {

	private FWTopologyEntity topology;

	public FWTopologyEntity getTopology() {
		return topology;
	}

	public FWTopologyEntity getTopology(boolean create) {
		if (topology == null && create) {
			topology = new FWTopologyEntity();
		}
		return topology;
	}

	public void setTopology(FWTopologyEntity topology) {
		this.topology = topology;
	}
}
