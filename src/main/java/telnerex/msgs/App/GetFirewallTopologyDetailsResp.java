package telnerex.msgs.App;

/**
 * Message class GetFirewallTopologyDetailsResp of the App subsystem.
 */
public class GetFirewallTopologyDetailsResp {

	private Error error;
	private Object topologyInfo;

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

	public Object getTopologyInfo() {
		return topologyInfo;
	}

	public void setTopologyInfo(Object topologyInfo) {
		this.topologyInfo = topologyInfo;
	}
}
