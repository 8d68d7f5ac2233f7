package telnerex.commserve;

import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.EntityActivityControl;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SetAgentPropertiesRequest;
import telnerex.msgs.App.SetAgentPropertiesResponse;

import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the activity control of a client and of an agent,
 * which their Properties save (a client's with its properties, an agent's with SetAgentPropertiesRequest,
 * which also keeps the agent's general properties). An activity the console sends replaces the one
 * of its type; the others stay (XmlRequests keeps the CommCell's own activity control the same way).
 */
class EntityActivity {

	private final CommCellData commCell;

	EntityActivity(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The agent's properties the console saves (not a new File System agent): null for another request. */
	Object serve(Object request) {
		if (!(request instanceof SetAgentPropertiesRequest) || ((SetAgentPropertiesRequest) request).getCreateFSAgent())
			return null;
		IDAInfo sent = ((SetAgentPropertiesRequest) request).getAgentProperties();
		IDAInfo agent = new AgentTypeProperties(commCell).agent(sent.getIdaEntity().getClientId(), sent.getIdaEntity().getApplicationId()); // a client's or a client configuration policy's
		if (agent == null)
			return XmlRequests.error("No such agent.");
		if (sent.getAgentProperties(false) != null)
			XmlRequests.merge(agent.getAgentProperties(), sent.getAgentProperties());
		merge(agent.getIdaActivityControl().getActivityControlOptions(), sent.getIdaActivityControl(false));
		SetAgentPropertiesResponse response = new SetAgentPropertiesResponse();
		response.getResponse().add(new GenericEntityResponse());
		return response;
	}

	/** Each activity sent takes the place of the stored one of its type (in its row), or is added. */
	static void merge(List<ActivityControlOptions> stored, EntityActivityControl sent) {
		if (sent == null)
			return;
		for (ActivityControlOptions option : sent.getActivityControlOptions()) {
			stored.replaceAll(kept -> kept.getActivityType() == option.getActivityType() ? option : kept);
			if (!stored.contains(option))
				stored.add(option);
		}
	}
}
