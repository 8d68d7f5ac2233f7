/*
 * Response listing MediaAgentMountPathInfo items in a list created with the object. The getter
 * returns that live list, never null.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArrayMediaAgentsResp of the EVGui subsystem.
 */
public class GetArrayMediaAgentsResp {
	private List<MediaAgentMountPathInfo> mediaAgentDetails = new ArrayList<MediaAgentMountPathInfo>();

	public List<MediaAgentMountPathInfo> getMediaAgentDetails() {
		return mediaAgentDetails;
	}
}
