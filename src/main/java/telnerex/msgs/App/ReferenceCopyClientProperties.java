/*
 * Carries the list of supported agents. It starts empty and is filled through the live list that
 * the getter returns.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class ReferenceCopyClientProperties of the App subsystem.
 */
public class ReferenceCopyClientProperties {

	private List<IDAEntity> supportedAgents = new ArrayList<IDAEntity>();

	public List<IDAEntity> getSupportedAgents() {
		return supportedAgents;
	}
}
