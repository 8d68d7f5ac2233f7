/*
 * Response with two separate agent lists, both empty at construction and filled in place through
 * their getters.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ComponentEntity;

/**
 * Message class GetAgentsListRes of the App subsystem.
 */
public class GetAgentsListRes {

	private List<ComponentEntity> commonAgents = new ArrayList<ComponentEntity>();
	/**
	 * Nothing in this class ties its contents to commonAgents.
	 */
	private List<ComponentEntity> allAgents = new ArrayList<ComponentEntity>();

	public List<ComponentEntity> getCommonAgents() {
		return commonAgents;
	}

	public List<ComponentEntity> getAllAgents() {
		return allAgents;
	}
}
