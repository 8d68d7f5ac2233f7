/*
 * Holds a reply with an error part and a firewall topology, both created on demand. Each
 * no-argument getter calls its boolean overload with true, so reading a missing part attaches a
 * new empty one, while passing false only reports whether the part is set.
 */
package telnerex.msgs.App;

import telnerex.msgs.CvEntities.FWTopologyEntity;

/**
 * Message class CreateFirewallTopologyResp of the App subsystem.
 */
public class CreateFirewallTopologyResp {

	private GenericResp error;
	private FWTopologyEntity topology;

	public GenericResp getError() {
		return getError(true);
	}

	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public FWTopologyEntity getTopology() {
		return getTopology(true);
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
