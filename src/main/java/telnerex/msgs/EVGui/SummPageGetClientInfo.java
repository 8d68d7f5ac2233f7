/*
 * Holds a client summary: readiness, host name, platform and version as strings, and an agent
 * count.
 */
package telnerex.msgs.EVGui;

/**
 * Message class SummPageGetClientInfo of the EVGui subsystem: the summary of a client.
 */
public class SummPageGetClientInfo {
	/**
	 * Kept as free text, not as an enum.
	 */
	private String clientReadiness;
	private String hostName;
	private String platform;
	private String version;
	/**
	 * A plain int, unlike the boxed fields in the other messages here, so it starts at 0 and has
	 * no unset state.
	 */
	private int agents;

	public String getClientReadiness() {
		return clientReadiness;
	}

	public void setClientReadiness(String clientReadiness) {
		this.clientReadiness = clientReadiness;
	}

	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public String getPlatform() {
		return platform;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public int getAgents() {
		return agents;
	}

	public void setAgents(int agents) {
		this.agents = agents;
	}
}
