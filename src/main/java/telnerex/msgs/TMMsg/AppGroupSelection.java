/*
 * Selects applications two ways: by a list of app group entities and by a list of agent type
 * entities. Both lists start empty, not null, and the setters replace them with the given
 * reference.
 */
package telnerex.msgs.TMMsg;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;

/**
 * Message class AppGroupSelection of the TMMsg subsystem.
 */
public class AppGroupSelection {
	private List<IDAGroupEntity> appGroups = new ArrayList<IDAGroupEntity>();
	private List<AgentTypeEntity> appTypes = new ArrayList<AgentTypeEntity>();

	public List<IDAGroupEntity> getAppGroups() {
		return appGroups;
	}

	public void setAppGroups(List<IDAGroupEntity> appGroups) {
		this.appGroups = appGroups;
	}

	public List<AgentTypeEntity> getAppTypes() {
		return appTypes;
	}

	public void setAppTypes(List<AgentTypeEntity> appTypes) {
		this.appTypes = appTypes;
	}
}
