/*
 * Holds one media agent client. getMediaAgent() creates an empty ClientEntity on first read, while
 * getMediaAgent(false) returns the current one or null without creating anything.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class MediaAgentMountPathInfo of the EVGui subsystem.
 */
public class MediaAgentMountPathInfo {
	private ClientEntity mediaAgent;

	public ClientEntity getMediaAgent() {
		return getMediaAgent(true);
	}

	public ClientEntity getMediaAgent(boolean create) {
		if (create && mediaAgent == null) {
			mediaAgent = new ClientEntity();
		}
		return mediaAgent;
	}

	public void setMediaAgent(ClientEntity mediaAgent) {
		this.mediaAgent = mediaAgent;
	}
}
