package telnerex.commserve;

import java.io.IOException;
import java.util.List;

import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.SetSecurityAssociationRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe): the user groups associated with an
 * agent off the XML protocol (the Security tab of its Properties, SecurityPanel), listed
 * (getAssociations) and replaced by the groups sent (setAssociations), kept among the CommCell's
 * security associations under the agent's entity, as associations with no role.
 */
class AgentSecurity {

	/** Item of an associated group (SecurityPanel's collector): the group's id, its group option, its name. */
	private static final int GROUP_ITEM = 2410;

	/** The levels that address an agent: its client, its app type. */
	private static final int CLIENT = 2009, AGENT = 2230;

	private final CommCellData commCell;

	AgentSecurity(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** (client level, client, agent level, agent, then no deeper level)[, the groups' names]: the reply's sub type, or -1 for another entity. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		if (Operations.arg(args, 0) != CLIENT || Operations.arg(args, 2) != AGENT || Operations.arg(args, 4) != 0 || Operations.arg(args, 6) != 0)
			return -1;
		IDAInfo agent = new AgentTypeProperties(commCell).agent(Operations.arg(args, 1), Operations.arg(args, 3)); // a client's or a client configuration policy's
		if (agent == null)
			return error("No such agent.", out);
		SetSecurityAssociationRequest stored = null;
		for (SetSecurityAssociationRequest each : commCell.getSecurityAssociations())
			if (each.getEntity().get_type_() == EntityType.APPTYPE_ENTITY && each.getEntity().getClientId() == agent.getIdaEntity().getClientId()
					&& each.getEntity().getApplicationId() == agent.getIdaEntity().getApplicationId())
				stored = each;
		if (operation.equals("getAssociations")) {
			// each group still defined, by its name of now
			if (stored != null)
				for (SecurityAssociationForEntity association : stored.getSecurityAssociations().getAssociations())
					for (GenericEntity named : association.getUserOrGroup())
						for (GroupInfo group : commCell.getGroups())
							if (association.getProperties(false) == null && group.getUserGroupEntity().getUserGroupId() == named.getUserGroupId())
								out.writeIDIDNameItem(GROUP_ITEM, new telnerex.cte.net.IdIdNameItem(named.getUserGroupId(), 0, group.getUserGroupEntity().getUserGroupName()));
			return GUIServer.OPERATION_REQUEST;
		}
		SecurityAssociationForEntity groups = new SecurityAssociationForEntity();
		for (Object name : (List<?>) args.get(8)) {
			GroupInfo found = commCell.getGroups().stream().filter(group -> group.getUserGroupEntity().getUserGroupName().equals(name)).findFirst().orElse(null);
			if (found == null)
				return error("No user group named " + name + ".", out);
			GenericEntity group = new GenericEntity();
			group.set_type_(EntityType.USERGROUP_ENTITY);
			group.setUserGroupId(found.getUserGroupEntity().getUserGroupId());
			group.setUserGroupName(found.getUserGroupEntity().getUserGroupName());
			groups.getUserOrGroup().add(group);
		}
		if (stored == null) {
			stored = new SetSecurityAssociationRequest();
			GenericEntity entity = new GenericEntity();
			entity.set_type_(EntityType.APPTYPE_ENTITY);
			entity.setClientId(agent.getIdaEntity().getClientId());
			entity.setClientName(agent.getIdaEntity().getClientName());
			entity.setApplicationId(agent.getIdaEntity().getApplicationId());
			entity.setAppName(agent.getIdaEntity().getAppName());
			stored.setEntity(entity);
			stored.setSecurityAssociations(new SecurityAssociationForEntityList());
			commCell.getSecurityAssociations().add(stored);
		}
		// the groups sent replace the agent's groups; an association with a role stays
		stored.getSecurityAssociations().getAssociations().removeIf(association -> association.getProperties(false) == null);
		if (!groups.getUserOrGroup().isEmpty())
			stored.getSecurityAssociations().getAssociations().add(groups);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, Operations.SUCCEEDED, "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** A final reply with the error, which the panel's collector shows. */
	private static int error(String error, UTFOuputStream out) throws IOException {
		out.writeNameItem(GUIMessageConstants.ERROR_ITEM, error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
