package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class NFSServerInfo of the App subsystem.
 */
public class NFSServerInfo {

	private Protocols protocols;
	private int versionInterval;
	private boolean useVersions;
	private List<String> nfsClients = new ArrayList<String>();

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public Protocols getProtocols() {
		return protocols;
	}

	public Protocols getProtocols(boolean create) {
		if (protocols == null && create) {
			protocols = new Protocols();
		}
		return protocols;
	}

	public void setProtocols(Protocols protocols) {
		this.protocols = protocols;
	}

	public int getVersionInterval() {
		return versionInterval;
	}

	public void setVersionInterval(int versionInterval) {
		this.versionInterval = versionInterval;
	}

	public boolean getUseVersions() {
		return useVersions;
	}

	public void setUseVersions(boolean useVersions) {
		this.useVersions = useVersions;
	}

	public List<String> getNfsClients() {
		return nfsClients;
	}
}
