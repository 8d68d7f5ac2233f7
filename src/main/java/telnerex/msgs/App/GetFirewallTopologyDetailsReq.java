/*
 * Request naming one topology entity, created on first read by the no-argument getter.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.FWTopologyEntity;

/**
 * Message class GetFirewallTopologyDetailsReq of the App subsystem.
 */
@Id(48)
@TagId(1)
public class GetFirewallTopologyDetailsReq {

	private FWTopologyEntity topology;

	public FWTopologyEntity getTopology() {
		return getTopology(true);
	}

	/**
	 * Pass false to tell an unset topology from a default one. True stores a new entity.
	 */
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
