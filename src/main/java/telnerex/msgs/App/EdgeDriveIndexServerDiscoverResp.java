/*
 * Response data holding a list of MediaAgentEntity. The list starts empty and there is no setter,
 * so callers add to the live list the getter returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.MediaAgentEntity;

/**
 * Message class EdgeDriveIndexServerDiscoverResp of the App subsystem.
 */
public class EdgeDriveIndexServerDiscoverResp {

	private List<MediaAgentEntity> mediaAgents = new ArrayList<MediaAgentEntity>();

	public List<MediaAgentEntity> getMediaAgents() {
		return mediaAgents;
	}
}
