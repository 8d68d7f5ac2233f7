/*
 * Media settings made of a copy precedence and a media agent entity, which the no-arg getter
 * creates on first read.
 */
package telnerex.msgs.TMMsg;

import telnerex.msgs.CvEntities.MediaAgentEntity;

/**
 * Message class MediaOption of the TMMsg subsystem.
 */
public class MediaOption {
	private Integer copyPrecedence;
	private MediaAgentEntity mediaAgent;

	/**
	 * Kept as an Integer through both getter and setter, so null passes through unchanged and
	 * callers must check it before unboxing.
	 */
	public Integer getCopyPrecedence() {
		return copyPrecedence;
	}

	public void setCopyPrecedence(Integer copyPrecedence) {
		this.copyPrecedence = copyPrecedence;
	}

	public MediaAgentEntity getMediaAgent() {
		return getMediaAgent(true);
	}

	public MediaAgentEntity getMediaAgent(boolean create) {
		if (create && mediaAgent == null) {
			mediaAgent = new MediaAgentEntity();
		}
		return mediaAgent;
	}

	public void setMediaAgent(MediaAgentEntity mediaAgent) {
		this.mediaAgent = mediaAgent;
	}
}
