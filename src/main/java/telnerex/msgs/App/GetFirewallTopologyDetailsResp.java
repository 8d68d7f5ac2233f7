/*
 * Response with an optional error part and an optional topology record. Each is created on first
 * read by its no-argument getter, so reading both always yields non-null objects.
 */
package telnerex.msgs.App;

/**
 * Message class GetFirewallTopologyDetailsResp of the App subsystem.
 */
public class GetFirewallTopologyDetailsResp {

	private GenericResp error;
	private FirewallTopologyInfo topologyInfo;

	public GenericResp getError() {
		return getError(true);
	}

	/**
	 * Use false to test whether an error was actually set.
	 */
	public GenericResp getError(boolean create) {
		if (error == null && create) {
			error = new GenericResp();
		}
		return error;
	}

	public void setError(GenericResp error) {
		this.error = error;
	}

	public FirewallTopologyInfo getTopologyInfo() {
		return getTopologyInfo(true);
	}

	/**
	 * Returns null only when unset and create is false. Otherwise it returns the stored or newly
	 * created record.
	 */
	public FirewallTopologyInfo getTopologyInfo(boolean create) {
		if (topologyInfo == null && create) {
			topologyInfo = new FirewallTopologyInfo();
		}
		return topologyInfo;
	}

	public void setTopologyInfo(FirewallTopologyInfo topologyInfo) {
		this.topologyInfo = topologyInfo;
	}
}
