package telnerex.msgs.App;

/**
 * Message class CreateFirewallTopologyResp of the App subsystem.
 */
public class CreateFirewallTopologyResp {

	private Error error;
	private Topology topology;

	public Error getError() {
		return error;
	}

	public Error getError(boolean create) {
		if (error == null && create) {
			error = new Error();
		}
		return error;
	}

	public void setError(Error error) {
		this.error = error;
	}

	public Topology getTopology() {
		return topology;
	}

	public Topology getTopology(boolean create) {
		if (topology == null && create) {
			topology = new Topology();
		}
		return topology;
	}

	public void setTopology(Topology topology) {
		this.topology = topology;
	}
}
