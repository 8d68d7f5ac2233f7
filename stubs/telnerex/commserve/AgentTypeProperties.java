package telnerex.commserve;

import java.io.IOException;
import java.util.List;

import telnerex.commcell.ActivityController;
import telnerex.msgs.App.ActivityControlAdvancedListReq;
import telnerex.msgs.App.ActivityControlAdvancedListResp;
import telnerex.msgs.App.ActivityControlAdvancedReq;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.ActivityObject;
import telnerex.msgs.App.AgentProps;
import telnerex.msgs.App.EntityActivityControl;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.CVGui.GenericResp;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;
import telnerex.treenode.ApplicationNode;

/**
 * CommServe stand-in (not the real CommServe): the Properties of an agent that is
 * not on the XML protocol (Exchange Database, NDMP, Active Directory, Quick Recovery Agent), read
 * from the agent of the CommCell held in memory (getAppTypeProperties) and kept as its tabs save
 * them: the general settings (setFSProperty; its index options given in the client's agent list
 * too) and the activity control (controlActivity; the time an activity turned off is turned on
 * again, ActivityControlAdvancedReq, kept with it).
 */
class AgentTypeProperties {

	/** Reply sub type of an agent's properties (ApplicationNode.update, then ClientApplicationTypeNode.extractParams, read it). */
	private static final int AGENT_PROPERTIES = 1008;

	/** Items of the agent's properties: description, activities on (a mask), version, install date, priority, index on full, on failure. */
	private static final int DESCRIPTION = 2407, ACTIVITY = 7460, VERSION = 8510, INSTALL_DATE = 8511, PRIORITY = 8512, INDEX_ON_FULL = 8513,
			INDEX_ON_FAIL = 8514;

	/** Items of the entity an activity control names (the node's items to send): its client, its agent. */
	private static final int CLIENT = 2009, AGENT = 2230;

	private final CommCellData commCell;

	AgentTypeProperties(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The reply of the operation (its sub type), or -1 when the stand-in does not serve it. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		switch (operation) {
			case "getAppTypeProperties": { // (domain, client, agent)
				IDAInfo agent = agent(Operations.arg(args, 1), Operations.arg(args, 2));
				if (agent == null)
					return -1;
				AgentProps properties = agent.getAgentProperties();
				out.writeIDItem(INDEX_ON_FULL, properties.getCreateIndexOnFull() ? 1 : 0);
				out.writeIDItem(INDEX_ON_FAIL, properties.getCreateIndexOnFail() ? 1 : 0);
				out.writeIDItem(PRIORITY, (int) properties.getAppPriority());
				out.writeIDNameItem(VERSION, 0, properties.getAgentVersion());
				out.writeIDItem(INSTALL_DATE, (int) properties.getInstallDate());
				out.writeNameItem(DESCRIPTION, properties.getUserDescription() == null ? "" : properties.getUserDescription());
				// an activity is on unless the agent's activity control turns it off
				int on = 0;
				for (EntityActivityType type : EntityActivityType.values())
					if (agent.getIdaActivityControl().getActivityControlOptions().stream().noneMatch(o -> o.getActivityType() == type && !o.getEnableActivityType()))
						on |= type.getEnumValue();
				out.writeIDItem(ACTIVITY, on);
				return AGENT_PROPERTIES;
			}
			case "setFSProperty": {
				if (!(args.get(0) instanceof ApplicationNode.FSPropertyData))
					return -1;
				ApplicationNode.FSPropertyData sent = (ApplicationNode.FSPropertyData) args.get(0);
				IDAInfo agent = agent(sent.clientId, sent.appTypeId);
				if (agent != null) {
					AgentProps properties = agent.getAgentProperties();
					properties.setCreateIndexOnFull(sent.creatFullIndex != 0);
					properties.setCreateIndexOnFail(sent.creatFailIndex != 0);
					properties.setAppPriority(sent.priority);
					properties.setUserDescription(sent.description);
					new QrAgentAccounts(commCell).keep(sent);
				}
				return response(agent == null ? "No such agent." : null, out);
			}
			case "controlActivity": { // (type, [client item, id, agent item, id, then each activity's item and 1 on, 0 off])
				List<?> items = (List<?>) args.get(1);
				if (items.size() < 4 || !items.get(0).equals(CLIENT) || !items.get(2).equals(AGENT))
					return -1;
				IDAInfo agent = agent((Integer) items.get(1), (Integer) items.get(3));
				if (agent == null)
					return response("No such agent.", out);
				EntityActivityControl sent = new EntityActivityControl();
				for (int i = 4; i + 1 < items.size(); i += 2) {
					ActivityControlOptions option = new ActivityControlOptions();
					for (EntityActivityType type : EntityActivityType.values())
						if (ActivityController.getItemNo(type.getEnumValue()) == (Integer) items.get(i))
							option.setActivityType(type);
					if (option.getActivityType() == null)
						return response("The CommServe stand-in does not control the activity of item " + items.get(i) + ".", out);
					option.setEnableActivityType((Integer) items.get(i + 1) == 1);
					sent.getActivityControlOptions().add(option);
				}
				EntityActivity.merge(agent.getIdaActivityControl().getActivityControlOptions(), sent);
				return response(null, out);
			}
			default:
				return -1;
		}
	}

	/** The times an agent's activities turned off are turned on again, listed or saved: null for another request. */
	Object serve(Object request) {
		GenericEntity entity = request instanceof ActivityControlAdvancedListReq ? ((ActivityControlAdvancedListReq) request).getEntity()
				: request instanceof ActivityControlAdvancedReq ? ((ActivityControlAdvancedReq) request).getEntity() : null;
		IDAInfo agent = entity == null || entity.getInstanceId() > 0 || entity.getBackupsetId() > 0 || entity.getSubclientId() > 0 ? null
				: agent(entity.getClientId(), entity.getApplicationId());
		if (agent == null)
			return null;
		List<ActivityControlOptions> stored = agent.getIdaActivityControl().getActivityControlOptions();
		if (request instanceof ActivityControlAdvancedListReq) {
			// each activity turned off ("enabled": under this control), with its time to be turned on, if any
			ActivityControlAdvancedListResp response = new ActivityControlAdvancedListResp();
			for (ActivityControlOptions option : stored) {
				if (option.getEnableActivityType())
					continue;
				ActivityObject off = new ActivityObject();
				off.setActivityType(option.getActivityType().getEnumValue());
				off.setEnabled(true);
				off.setNoSchedEnable(!option.getEnableAfterADelay());
				if (option.getEnableAfterADelay()) {
					off.setReEnableTime(option.getDateTime().getTime());
					off.setReenableTimeZone(option.getDateTime().getTimeZoneID());
				}
				response.getAcObjects().add(off);
			}
			return response;
		}
		EntityActivityControl sent = new EntityActivityControl();
		for (ActivityObject each : ((ActivityControlAdvancedReq) request).getAcObjects()) {
			ActivityControlOptions option = new ActivityControlOptions();
			for (EntityActivityType type : EntityActivityType.values())
				if (type.getEnumValue() == each.getActivityType())
					option.setActivityType(type);
			if (option.getActivityType() == null)
				return XmlRequests.error("The CommServe stand-in does not control the activity " + each.getActivityType() + ".");
			option.setEnableActivityType(!each.getEnabled());
			// off with a time to be turned on (none, time 0, when the box alone was cleared)
			option.setEnableAfterADelay(each.getEnabled() && !each.getNoSchedEnable() && each.getReEnableTime() > 0);
			if (option.getEnableAfterADelay()) {
				option.getDateTime().setTime(each.getReEnableTime());
				option.getDateTime().setTimeZoneID(each.getReenableTimeZone());
			}
			sent.getActivityControlOptions().add(option);
		}
		EntityActivity.merge(stored, sent);
		return new GenericResp();
	}

	/** The agent's index options in the client's agent list, each a value and a name as ClientNode reads them (none sent reads ticked). */
	static void writeIndexOptions(IDAInfo agent, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(INDEX_ON_FULL, agent.getAgentProperties().getCreateIndexOnFull() ? 1 : 0, "");
		out.writeIDNameItem(INDEX_ON_FAIL, agent.getAgentProperties().getCreateIndexOnFail() ? 1 : 0, "");
	}

	/** The agent of the client (or client configuration policy), of the app type, or null. */
	IDAInfo agent(int clientId, int appTypeId) {
		for (IDAInfo agent : new ConfigurationPolicies(commCell).agents())
			if (agent.getIdaEntity().getClientId() == clientId && agent.getIdaEntity().getApplicationId() == appTypeId)
				return agent;
		return null;
	}

	/** A final reply: success, or the error. */
	private static int response(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
