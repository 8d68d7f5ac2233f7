/*
 * Holds a list of MediaAgentEntity index servers. There is no setter, so callers add entries to
 * the empty list that getIndexServers returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.MediaAgentEntity;

/**
 * Message class GetOnePassMemberServersResponse of the App subsystem.
 */
public class GetOnePassMemberServersResponse {

	private List<MediaAgentEntity> indexServers = new ArrayList<MediaAgentEntity>();

	public List<MediaAgentEntity> getIndexServers() {
		return indexServers;
	}
}
