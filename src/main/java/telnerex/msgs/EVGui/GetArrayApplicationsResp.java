/*
 * Response listing AgentTypeEntity items. The getter hands back the stored list itself, so callers
 * fill it by adding to it.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.AgentTypeEntity;

/**
 * Message class GetArrayApplicationsResp of the EVGui subsystem.
 */
public class GetArrayApplicationsResp {
	private List<AgentTypeEntity> appTypes = new ArrayList<AgentTypeEntity>();

	public List<AgentTypeEntity> getAppTypes() {
		return appTypes;
	}
}
