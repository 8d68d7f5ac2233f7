/*
 * Lists a client's agents and components. Both lists start empty, have no setters and are returned
 * live, so callers add entries through the getters.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ComponentEntity;
import telnerex.msgs.CvEntities.IDAEntity;

/**
 * Message class ClientConfiguration of the App subsystem.
 */
public class ClientConfiguration {

	private List<IDAEntity> agents = new ArrayList<IDAEntity>();
	private List<ComponentEntity> components = new ArrayList<ComponentEntity>();

	public List<IDAEntity> getAgents() {
		return agents;
	}

	public List<ComponentEntity> getComponents() {
		return components;
	}
}
