package telnerex.commserve;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import telnerex.commcell.holidays.HolidayItem;
import telnerex.msgs.App.GetSecurityAssociationRequest;
import telnerex.msgs.App.GetSecurityAssociationResponse;
import telnerex.msgs.App.InheritedSecurityAssociationForEntity;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.SecurityAssociation;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.SetSecurityAssociationRequest;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;

/**
 * CommServe stand-in (not the real CommServe): the holidays, operation window
 * rules, security associations, CommServe LiveSync and job error rules of the CommCell and its
 * clients, served from the CommCell held in memory and kept as the console saves them.
 */
class CommCellControls {

	private final CommCellData commCell;

	CommCellControls(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The reply of a GUIServer operation of this part (its sub type), or -1 for another part's. */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		switch (operation) {
			case "loadHolidays": {
				// the CommCell's holidays, or those of the client the node names
				int clientId = clientId(args.isEmpty() ? null : args.get(0));
				for (HolidayItem holiday : commCell.getHolidays())
					if (holiday.clientId == clientId)
						out.writeHolidayItem(holiday, true);
				return GUIServer.OPERATION_REQUEST;
			}
			case "setHolidays": {
				int clientId = clientId(args.get(0));
				commCell.getHolidays().removeIf(holiday -> holiday.clientId == clientId);
				for (Object sent : (List<?>) args.get(1)) {
					if (!(sent instanceof HolidayItem))
						return response("Not a holiday: " + sent, out);
					HolidayItem holiday = (HolidayItem) sent;
					holiday.clientId = clientId;
					commCell.getHolidays().add(holiday);
				}
				return response(null, out);
			}
			case "getOperationWindowRules":
				return operationWindowRules(args.get(0), out);
			case "setOperationWindowRules":
				return saveOperationWindowRules((List<?>) args.get(0), (Integer) args.get(1), out);
			case "ignoreCommCellOperationWindowRules": {
				int clientId = entityClientId(args.get(0));
				commCell.getIgnoreCommCellRules().remove(Integer.valueOf(clientId));
				if ((Integer) args.get(1) == 1)
					commCell.getIgnoreCommCellRules().add(clientId);
				return response(null, out);
			}
			default:
				return -1;
		}
	}

	/** Reply sub type of the operation window rules (OperationWindowPanel); item of a rule, one per time interval. */
	private static final int OPERATION_WINDOW_RULES = 7154, OPERATION_WINDOW_RULE_ITEM = 7156;

	/**
	 * The client id of an entity argument; 0, the CommCell, for another. A CvEntity comes with the
	 * console's context, which the stand-in cannot create: it is read as the GenericEntity it is.
	 */
	private static int entityClientId(Object entity) {
		if (entity instanceof String && ((String) entity).startsWith("<telnerex.net.CvEntity "))
			entity = telnerex.cte.common.xml.XMLDecoder.decode(((String) entity).replaceAll("<context [^>]*/>", "")
					.replace("telnerex.net.CvEntity", "CvEntities_GenericEntity").replaceAll(" (isScheduleCovered|m_customStatusItem)=\"[^\"]*\"", ""));
		return entity instanceof GenericEntity ? ((GenericEntity) entity).getClientId() : 0;
	}

	/**
	 * The rules of the CommCell (all levels) or of a client (its own, then the CommCell's unless it
	 * ignores them), an item per time interval, in the layout OperationWindowPanel reads; the flags
	 * carry whether the entity ignores the rules of higher levels.
	 */
	private int operationWindowRules(Object entity, UTFOuputStream out) throws IOException {
		int clientId = entityClientId(entity);
		int flags = commCell.getIgnoreCommCellRules().contains(clientId) ? 1 : 0;
		for (telnerex.commcell.operationwindow.OperationWindowRuleData rule : commCell.getOperationWindowRules()) {
			if (clientId != 0 && rule.m_clientId != clientId && (rule.m_clientId != 0 || flags == 1))
				continue;
			for (telnerex.net.IdIdIdItem interval : rule.m_startAndEndTime) {
				java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
				java.io.DataOutputStream item = new java.io.DataOutputStream(bytes);
				for (int value : new int[] { rule.m_commCellId, rule.schedulePolicyId, rule.clientGroupId, rule.m_clientId, rule.m_appTypeId,
						rule.m_instanceId, rule.m_backupSetId, rule.m_subclientId, rule.m_ruleId, rule.m_opType, interval.getThirdId(),
						(int) rule.m_startDate, (int) rule.m_endDate, interval.getFirstId(), interval.getSecondId(), 0, interval.getFourthId(),
						rule.doNotSubmitJob ? 1 : 0, flags })
					item.writeInt(value);
				fixed(item, rule.m_description, 1024);
				item.writeInt(rule.m_clientId != 0 ? 2 : 0);
				ClientData client = commCell.getClient(rule.m_clientId);
				fixed(item, commCell.getCommCellName(), 512);
				fixed(item, "", 512);
				fixed(item, "", 1024);
				fixed(item, client == null ? "" : client.getName(), 512);
				for (int size : new int[] { 256, 1024, 256, 256 })
					fixed(item, "", size);
				out.writeBinaryNameItem(OPERATION_WINDOW_RULE_ITEM, bytes.toByteArray());
			}
		}
		return OPERATION_WINDOW_RULES;
	}

	/** A text in a field of the size, the rest zeros. */
	private static void fixed(java.io.DataOutputStream item, String text, int size) throws IOException {
		byte[] field = new byte[size];
		byte[] bytes = (text == null ? "" : text).getBytes(java.nio.charset.StandardCharsets.UTF_8);
		System.arraycopy(bytes, 0, field, 0, Math.min(bytes.length, size - 1));
		item.write(field);
	}

	/** Adds (1, with the next rule id), modifies (3) or deletes (2) the rules sent. */
	private int saveOperationWindowRules(List<?> rules, int operation, UTFOuputStream out) throws IOException {
		List<telnerex.commcell.operationwindow.OperationWindowRuleData> stored = commCell.getOperationWindowRules();
		for (Object sent : rules) {
			if (!(sent instanceof telnerex.commcell.operationwindow.OperationWindowRuleData))
				return response("Not an operation window rule: " + sent, out);
			telnerex.commcell.operationwindow.OperationWindowRuleData rule = (telnerex.commcell.operationwindow.OperationWindowRuleData) sent;
			if (operation == 1 && rule.m_description.trim().isEmpty())
				return response("An operation window rule needs a name.", out);
			if (operation == 1) {
				rule.m_ruleId = stored.stream().mapToInt(kept -> kept.m_ruleId).max().orElse(0) + 1;
				stored.add(rule);
			} else if (!stored.removeIf(kept -> kept.m_ruleId == rule.m_ruleId)) {
				return response("No such operation window rule: " + rule.m_description, out);
			} else if (operation == 3) {
				stored.add(rule);
			}
		}
		return response(null, out);
	}

	/** The id of the client a node argument names (by its name); 0, the CommCell, for none. */
	private int clientId(Object node) {
		if (node instanceof String)
			for (ClientData client : commCell.getClients())
				if (client.getName().equals(node))
					return client.getId();
		return 0;
	}

	/** The response item: success, or the error given. */
	private static int response(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** The answer of an XML request of this part, or null for another part's. */
	Object serve(Object request) {
		if (request instanceof GetSecurityAssociationRequest)
			return associations((GetSecurityAssociationRequest) request);
		if (request instanceof SetSecurityAssociationRequest)
			return saveAssociations((SetSecurityAssociationRequest) request);
		// CommServe LiveSync: the failover setup of the CommServe, kept as saved
		if (request instanceof telnerex.msgs.App.GetMonitoredNodesFailoverReq) {
			telnerex.msgs.App.GetMonitoredNodesFailoverResp response = new telnerex.msgs.App.GetMonitoredNodesFailoverResp();
			response.setCsFailoverConfigInfo(commCell.getLiveSync());
			return response;
		}
		if (request instanceof telnerex.msgs.App.SetMonitoredNodesFailoverReq) {
			telnerex.msgs.App.CSFailoverConfigInfo sent = ((telnerex.msgs.App.SetMonitoredNodesFailoverReq) request).getCsFailoverConfigInfo();
			if (sent == null)
				return XmlRequests.error("No CommServe LiveSync setup to save.");
			// the lists of clients and databases to choose from are not sent back: they stay
			sent.getMonitoringClients().setAvailableClients(commCell.getLiveSync().getMonitoringClients().getAvailableClients(false));
			sent.getMiscSettings().getCsFailoverDatabases()
					.setSupportedDatabases(commCell.getLiveSync().getMiscSettings().getCsFailoverDatabases().getSupportedDatabases(false));
			commCell.setLiveSync(sent);
			return new telnerex.msgs.App.SetMonitoredNodesFailoverResp();
		}
		// the media management parameters asked for (LiveSync asks whether it may scale automatically)
		if (request instanceof telnerex.msgs.MediaManager.MMConfigsParamReq) {
			telnerex.msgs.MediaManager.MMConfigsParamResp response = new telnerex.msgs.MediaManager.MMConfigsParamResp();
			response.getError().setErrorCode(0);
			for (telnerex.msgs.MediaManager.MMConfigsParam param : commCell.getMediaManagementParams())
				if (((telnerex.msgs.MediaManager.MMConfigsParamReq) request).getParamReqList().contains(param.getName()))
					response.getParamRespList().add(param);
			return response;
		}
		if (request instanceof telnerex.msgs.Api.GetAllCreatedUsersAndGroupsRequest)
			return usersAndGroups((telnerex.msgs.Api.GetAllCreatedUsersAndGroupsRequest) request);
		// the CommCell's own associations travel in its properties' security info (XmlRequests answers)
		if (request instanceof telnerex.msgs.App.GetCommCellPropertiesReq)
			commCell.getCommCellProperties().getSecurityInfo().getSecurityAssociationsInfo().setAssociations(
					associations(commCellAssociations()).getSecurityAssociations().get(0).getSecurityAssociations().getAssociations());
		telnerex.msgs.App.CommCellProps sent = request instanceof telnerex.msgs.App.SetCommCellPropertiesReq
				? ((telnerex.msgs.App.SetCommCellPropertiesReq) request).getCommCellInfo() : null;
		if (sent != null && sent.getSecurityInfo(false) != null && sent.getSecurityInfo().getSecurityAssociationsInfo(false) != null) {
			SetSecurityAssociationRequest save = new SetSecurityAssociationRequest();
			save.setEntity(commCellAssociations().getEntityAssociated().getEntity().get(0));
			save.setSecurityAssociations(sent.getSecurityInfo().getSecurityAssociationsInfo());
			Object saved = saveAssociations(save);
			if (saved instanceof telnerex.msgs.CVGui.GenericResp)
				return saved;
		}
		return null;
	}

	/** The CommCell's users and user groups, to associate; an external domain's (a parent named) hold none here. */
	private telnerex.msgs.Api.GetAllCreatedUsersAndGroupsResponse usersAndGroups(telnerex.msgs.Api.GetAllCreatedUsersAndGroupsRequest request) {
		telnerex.msgs.Api.GetAllCreatedUsersAndGroupsResponse response = new telnerex.msgs.Api.GetAllCreatedUsersAndGroupsResponse();
		if (request.getParent(false) != null)
			return response;
		for (telnerex.msgs.App.UserInfo user : commCell.getUsers()) {
			telnerex.msgs.App.UserOrGroupDetails details = new telnerex.msgs.App.UserOrGroupDetails();
			details.getAssociatedUserOrUserGroup().setUserId(user.getUserEntity().getUserId());
			details.getAssociatedUserOrUserGroup().setUserName(user.getUserEntity().getUserName());
			details.getAssociatedUserOrUserGroup().set_type_(EntityType.USER_ENTITY);
			details.setFullName(user.getFullName());
			response.getUsers().add(details);
		}
		for (telnerex.msgs.App.GroupInfo group : commCell.getGroups()) {
			telnerex.msgs.App.UserOrGroupDetails details = new telnerex.msgs.App.UserOrGroupDetails();
			details.getAssociatedUserOrUserGroup().setUserGroupId(group.getUserGroupEntity().getUserGroupId());
			details.getAssociatedUserOrUserGroup().setUserGroupName(group.getUserGroupEntity().getUserGroupName());
			details.getAssociatedUserOrUserGroup().set_type_(EntityType.USERGROUP_ENTITY);
			response.getUserGroups().add(details);
		}
		return response;
	}

	/** The request for the associations of the CommCell itself. */
	private GetSecurityAssociationRequest commCellAssociations() {
		GenericEntity entity = new GenericEntity();
		entity.set_type_(EntityType.COMMCELL_ENTITY);
		entity.setCommCellId(commCell.getCommCellProperties().getCommCellEntity().getCommCellId());
		GetSecurityAssociationRequest request = new GetSecurityAssociationRequest();
		request.getEntityAssociated().getEntity().add(entity);
		return request;
	}

	// ---- security associations: per entity, the users and groups with a role on it

	/**
	 * The associations set on the entity asked for; with filter 8, those it inherits from the
	 * CommCell instead.
	 */
	private GetSecurityAssociationResponse associations(GetSecurityAssociationRequest request) {
		GetSecurityAssociationResponse response = new GetSecurityAssociationResponse();
		if (request.getEntityAssociated().getEntity().isEmpty())
			return response;
		GenericEntity entity = request.getEntityAssociated().getEntity().get(0);
		SecurityAssociation found = new SecurityAssociation();
		if (request.getGetAssociationTypeFilter() != 8) {
			SetSecurityAssociationRequest stored = stored(entity);
			if (stored != null)
				found.getSecurityAssociations().getAssociations().addAll(stored.getSecurityAssociations().getAssociations());
		} else if (entity.get_type_() != EntityType.COMMCELL_ENTITY) {
			for (SetSecurityAssociationRequest stored : commCell.getSecurityAssociations())
				if (stored.getEntity().get_type_() == EntityType.COMMCELL_ENTITY)
					for (SecurityAssociationForEntity association : stored.getSecurityAssociations().getAssociations()) {
						InheritedSecurityAssociationForEntity inherited = new InheritedSecurityAssociationForEntity();
						inherited.setAssociation(association);
						inherited.setParentEntity(stored.getEntity());
						found.getSecurityAssociations().getInheritedAssociations().add(inherited);
					}
		}
		response.getSecurityAssociations().add(found);
		return response;
	}

	/** Overwrites, adds to or deletes from the associations of the entity, as the request's operation says. */
	private Object saveAssociations(SetSecurityAssociationRequest request) {
		if (request.getEntity() == null || request.getEntity().get_type_() == null)
			return XmlRequests.error("No entity to set the security associations of.");
		for (SecurityAssociationForEntity association : request.getSecurityAssociations().getAssociations())
			if (association.getUserOrGroup().isEmpty() || association.getProperties(false) == null)
				return XmlRequests.error("An association names no user or group, or no role.");
		SetSecurityAssociationRequest stored = stored(request.getEntity());
		if (stored == null) {
			stored = new SetSecurityAssociationRequest();
			stored.setEntity(request.getEntity());
			stored.setSecurityAssociations(new telnerex.msgs.App.SecurityAssociationForEntityList());
			commCell.getSecurityAssociations().add(stored);
		}
		List<SecurityAssociationForEntity> kept = stored.getSecurityAssociations().getAssociations();
		ListOperationType operation = request.getSecurityAssociations().getAssociationsOperationType();
		if (operation == ListOperationType.OVERWRITE || operation == null)
			kept.clear();
		for (SecurityAssociationForEntity sent : request.getSecurityAssociations().getAssociations()) {
			kept.removeIf(association -> telnerex.cte.common.xml.XMLEncoder.encodeWithoutXmlHeader(association)
					.equals(telnerex.cte.common.xml.XMLEncoder.encodeWithoutXmlHeader(sent)));
			if (operation != ListOperationType.DELETE)
				kept.add(sent);
		}
		return new telnerex.msgs.App.GenericResp();
	}

	/** The stored associations of the entity (by its type and ids), or null. */
	private SetSecurityAssociationRequest stored(GenericEntity entity) {
		for (SetSecurityAssociationRequest stored : commCell.getSecurityAssociations())
			if (key(stored.getEntity()).equals(key(entity)))
				return stored;
		return null;
	}

	private static String key(GenericEntity entity) {
		return entity.get_type_() + " " + entity.getClientId() + " " + entity.getApplicationId() + " " + entity.getInstanceId() + " "
				+ entity.getBackupsetId() + " " + entity.getSubclientId() + " " + entity.getClientGroupId() + " " + entity.getUserId() + " "
				+ entity.getUserGroupId();
	}
}
