package telnerex.msgs.CvEntities;

/**
 * Message class MediaAgentEntity of the CvEntities subsystem.
 */
public class MediaAgentEntity extends GenericEntity {
	private String mediaAgentName;

	public String getMediaAgentName() {
		return mediaAgentName;
	}

	public void setMediaAgentName(String mediaAgentName) {
		this.mediaAgentName = mediaAgentName;
	}
}
