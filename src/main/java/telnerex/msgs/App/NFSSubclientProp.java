/*
 * Wraps one NFSServerInfo. getServerInfo() creates and keeps an empty one on first call, while
 * getServerInfo(false) may return null.
 */
package telnerex.msgs.App;

/**
 * Message class NFSSubclientProp of the App subsystem.
 */
public class NFSSubclientProp {

	private NFSServerInfo serverInfo;

	public NFSServerInfo getServerInfo() {
		return getServerInfo(true);
	}

	public NFSServerInfo getServerInfo(boolean create) {
		if (serverInfo == null && create) {
			serverInfo = new NFSServerInfo();
		}
		return serverInfo;
	}

	public void setServerInfo(NFSServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}
}
