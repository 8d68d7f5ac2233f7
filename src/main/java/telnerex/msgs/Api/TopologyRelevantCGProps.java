/*
 * Properties of one client group: its id and a wildcard-proxy flag, both unset until set and read
 * as 0 and false then.
 */
package telnerex.msgs.Api;

/**
 * Message class TopologyRelevantCGProps of the Api subsystem.
 */
public class TopologyRelevantCGProps {
	private Integer clientGroupId;
	private Boolean useWildcardProxy;

	public int getClientGroupId() {
		return clientGroupId != null ? clientGroupId : 0;
	}

	/**
	 * With true, an unset id is stored as 0 and returned, and with false it returns null while
	 * unset.
	 */
	public Integer getClientGroupId(boolean create) {
		if (create && clientGroupId == null) {
			clientGroupId = 0;
		}
		return clientGroupId;
	}

	public void setClientGroupId(int clientGroupId) {
		this.clientGroupId = clientGroupId;
	}

	public boolean getUseWildcardProxy() {
		return useWildcardProxy != null ? useWildcardProxy : false;
	}

	public void setUseWildcardProxy(boolean useWildcardProxy) {
		this.useWildcardProxy = useWildcardProxy;
	}
}
