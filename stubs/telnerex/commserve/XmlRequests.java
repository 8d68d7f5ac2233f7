package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetCommCellPropertiesReq;
import telnerex.msgs.App.GetCommCellPropertiesResp;
import telnerex.msgs.App.SetCommCellPropertiesReq;
import telnerex.msgs.App.SetCommCellPropertiesResp;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetAgentPropertiesRequest;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.GetAllToolsReq;
import telnerex.msgs.App.GetAllToolsResp;
import telnerex.msgs.App.GetBackupsetPropertiesRequest;
import telnerex.msgs.App.GetBackupsetPropertiesResponse;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.GetUserGroupsRequest;
import telnerex.msgs.App.GetUserGroupsResponse;
import telnerex.msgs.App.GetUsersRequest;
import telnerex.msgs.App.GetUsersResponse;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UserGroupOperationRequest;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.App.UserOperationRequest;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.BrowseRecoveryOptions;
import telnerex.msgs.EVGui.BrowseRecoveryOptionsSetReq;
import telnerex.msgs.Security.GetRolesRequest;
import telnerex.msgs.Security.GetRolesResponse;
import telnerex.msgs.Security.Role;
import telnerex.msgs.Security.RoleOperationRequest;
import telnerex.msgs.TMMsg.GetTaskListReq;
import telnerex.msgs.TMMsg.GetTaskListResp;
import telnerex.net.GUIMessageConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): answers the console's XML requests from the
 * CommCell held in memory, and keeps in it what the console saves. A list request for a kind of
 * entity the stand-in's CommCell does not hold is answered with its empty response; any other
 * request it does not serve gets an error (CVGui GenericResp, which the console raises).
 */
class XmlRequests {

	private final CommCellData commCell;

	XmlRequests(CommCellData commCell) {
		this.commCell = commCell;
	}

	Object answer(Object request) {
		synchronized (commCell) {
			Object response = serve(request);
			if (response != null)
				return response;
			response = emptyList(request);
			if (response != null)
				return response;
			return error("The CommServe stand-in does not serve " + (request == null ? "this request" : request.getClass().getSimpleName()));
		}
	}

	private Object serve(Object request) {
		// the stand-in's CommCell has no tasks (schedules, saved reports) and no custom tools
		if (request instanceof GetTaskListReq)
			return new GetTaskListResp();
		if (request instanceof GetAllToolsReq)
			return new GetAllToolsResp();
		if (request instanceof BrowseRecoveryOptions)
			return commCell.getBrowseRecoveryOptions();
		if (request instanceof BrowseRecoveryOptionsSetReq) {
			commCell.setBrowseRecoveryOptions(((BrowseRecoveryOptionsSetReq) request).getBro());
			return new GenericResp();
		}
		if (request instanceof GetAgentPropertiesRequest)
			return agents((GetAgentPropertiesRequest) request);
		if (request instanceof GetBackupsetPropertiesRequest)
			return backupSets((GetBackupsetPropertiesRequest) request);
		if (request instanceof GetSubClientPropertiesRequest)
			return subclients((GetSubClientPropertiesRequest) request);
		if (request instanceof GetCommCellPropertiesReq) {
			GetCommCellPropertiesResp response = new GetCommCellPropertiesResp();
			response.setCommCellInfo(commCell.getCommCellProperties());
			return response;
		}
		if (request instanceof SetCommCellPropertiesReq) {
			CommCellProps sent = ((SetCommCellPropertiesReq) request).getCommCellInfo();
			merge(commCell.getCommCellProperties(), sent);
			if (sent.getGeneralInfo(false) != null)
				commCell.setCsParam(GUIMessageConstants.DESCRIPTION_ITEM, null, sent.getGeneralInfo().getDescription());
			SetCommCellPropertiesResp response = new SetCommCellPropertiesResp();
			response.getResponse().add(new GenericEntityResponse());
			return response;
		}
		if (request instanceof GetUsersRequest)
			return users((GetUsersRequest) request);
		if (request instanceof UserOperationRequest)
			return saveUsers((UserOperationRequest) request);
		if (request instanceof GetUserGroupsRequest)
			return groups((GetUserGroupsRequest) request);
		if (request instanceof UserGroupOperationRequest)
			return saveGroups((UserGroupOperationRequest) request);
		if (request instanceof GetRolesRequest)
			return roles((GetRolesRequest) request);
		if (request instanceof RoleOperationRequest)
			return saveRoles((RoleOperationRequest) request);
		return null;
	}

	// ---- clients, agents, backup sets, subclients

	/** The agents of the clients the request names. */
	private GetAgentPropertiesResponse agents(GetAgentPropertiesRequest request) {
		GetAgentPropertiesResponse response = new GetAgentPropertiesResponse();
		for (IDAInfo agent : commCell.getAgents()) {
			if (matchesAny(request.getAssociation().getEntity(), agent.getIdaEntity()))
				response.getAgentProperties().add(agent);
		}
		return response;
	}

	private GetBackupsetPropertiesResponse backupSets(GetBackupsetPropertiesRequest request) {
		GetBackupsetPropertiesResponse response = new GetBackupsetPropertiesResponse();
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			if (matchesAny(request.getAssociation().getEntity(), backupSet.getBackupSetEntity()))
				response.getBackupsetProperties().add(backupSet);
		}
		return response;
	}

	private GetSubClientPropertiesResponse subclients(GetSubClientPropertiesRequest request) {
		GetSubClientPropertiesResponse response = new GetSubClientPropertiesResponse();
		for (SubClientInfo subclient : commCell.getSubclients()) {
			if (matchesAny(request.getAssociation().getEntity(), subclient.getSubClientEntity()))
				response.getSubClientProperties().add(subclient);
		}
		return response;
	}

	/** True when the entity is one the filters name (an empty list names all). */
	static boolean matchesAny(List<GenericEntity> filters, GenericEntity entity) {
		if (filters.isEmpty())
			return true;
		for (GenericEntity filter : filters) {
			if (matches(filter, entity))
				return true;
		}
		return false;
	}

	/** True when each id the filter gives (above 0) is the entity's. */
	static boolean matches(GenericEntity filter, GenericEntity entity) {
		return same(filter.getClientId(), entity.getClientId()) && same(filter.getApplicationId(), entity.getApplicationId())
				&& same(filter.getInstanceId(), entity.getInstanceId()) && same(filter.getBackupsetId(), entity.getBackupsetId())
				&& same(filter.getSubclientId(), entity.getSubclientId());
	}

	private static boolean same(int wanted, int id) {
		return wanted <= 0 || wanted == id;
	}

	// ---- security: users, user groups, roles

	private GetUsersResponse users(GetUsersRequest request) {
		GetUsersResponse response = new GetUsersResponse();
		for (UserInfo user : commCell.getUsers()) {
			if (request.getUser(false) == null || request.getUser().getUserId() == user.getUserEntity().getUserId()
					|| user.getUserEntity().getUserName().equalsIgnoreCase(request.getUser().getUserName()))
				response.getUsers().add(user);
		}
		return response;
	}

	private Object saveUsers(UserOperationRequest request) {
		List<UserInfo> users = commCell.getUsers();
		for (UserInfo user : request.getUsers()) {
			int index = indexOfUser(user);
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					users.remove(index);
			} else if (request.getOperation() == OperationType.ADD) {
				if (index >= 0)
					return error("A user named " + user.getUserEntity().getUserName() + " already exists.");
				user.getUserEntity().setUserId(nextUserId());
				user.setPassword(null);
				users.add(user);
			} else if (index < 0) {
				return error("No such user: " + user.getUserEntity().getUserName());
			} else {
				user.setPassword(null);
				users.set(index, user);
			}
		}
		return new GenericResp();
	}

	private int indexOfUser(UserInfo user) {
		List<UserInfo> users = commCell.getUsers();
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getUserEntity().getUserId() == user.getUserEntity().getUserId() && user.getUserEntity().getUserId() > 0
					|| users.get(i).getUserEntity().getUserName().equalsIgnoreCase(user.getUserEntity().getUserName()))
				return i;
		}
		return -1;
	}

	private int nextUserId() {
		int id = commCell.getUserId();
		for (UserInfo user : commCell.getUsers())
			id = Math.max(id, user.getUserEntity().getUserId());
		return id + 1;
	}

	private GetUserGroupsResponse groups(GetUserGroupsRequest request) {
		GetUserGroupsResponse response = new GetUserGroupsResponse();
		for (GroupInfo group : commCell.getGroups()) {
			if (request.getUserGroup(false) == null || request.getUserGroup().getUserGroupId() == group.getUserGroupEntity().getUserGroupId()
					|| group.getUserGroupEntity().getUserGroupName().equalsIgnoreCase(request.getUserGroup().getUserGroupName()))
				response.getUserGroups().add(group);
		}
		return response;
	}

	private Object saveGroups(UserGroupOperationRequest request) {
		List<GroupInfo> groups = commCell.getGroups();
		for (GroupInfo group : request.getUserGroups()) {
			int index = -1;
			for (int i = 0; i < groups.size(); i++) {
				if (groups.get(i).getUserGroupEntity().getUserGroupId() == group.getUserGroupEntity().getUserGroupId()
						&& group.getUserGroupEntity().getUserGroupId() > 0
						|| groups.get(i).getUserGroupEntity().getUserGroupName().equalsIgnoreCase(group.getUserGroupEntity().getUserGroupName()))
					index = i;
			}
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					groups.remove(index);
			} else if (request.getOperation() == OperationType.ADD) {
				if (index >= 0)
					return error("A user group named " + group.getUserGroupEntity().getUserGroupName() + " already exists.");
				int id = 0;
				for (GroupInfo g : groups)
					id = Math.max(id, g.getUserGroupEntity().getUserGroupId());
				group.getUserGroupEntity().setUserGroupId(id + 1);
				groups.add(group);
			} else if (index < 0) {
				return error("No such user group: " + group.getUserGroupEntity().getUserGroupName());
			} else {
				groups.set(index, group);
			}
		}
		return new GenericResp();
	}

	/** The roles (each a Role holding the role's entity, a Role of id and name). */
	private GetRolesResponse roles(GetRolesRequest request) {
		GetRolesResponse response = new GetRolesResponse();
		Role wanted = request.getRole(false);
		for (Role role : commCell.getRoles()) {
			if (wanted == null || sameRole(wanted, role.getRole()))
				response.getRoles().add(role);
		}
		return response;
	}

	private static boolean sameRole(Role wanted, Role role) {
		return wanted.getRoleId() > 0 ? wanted.getRoleId() == role.getRoleId() : role.getRoleName().equalsIgnoreCase(wanted.getRoleName());
	}

	private Object saveRoles(RoleOperationRequest request) {
		List<Role> roles = commCell.getRoles();
		for (Role role : request.getRoles()) {
			int index = -1;
			for (int i = 0; i < roles.size(); i++) {
				if (sameRole(role.getRole(), roles.get(i).getRole()))
					index = i;
			}
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					roles.remove(index);
			} else if (request.getOperation() == OperationType.ADD) {
				for (Role r : roles) {
					if (r.getRole().getRoleName().equalsIgnoreCase(role.getRole().getRoleName()))
						return error("A role named " + role.getRole().getRoleName() + " already exists.");
				}
				int id = 0;
				for (Role r : roles)
					id = Math.max(id, r.getRole().getRoleId());
				role.getRole().setRoleId(id + 1);
				roles.add(role);
			} else if (index < 0) {
				return error("No such role: " + role.getRole().getRoleName());
			} else {
				roles.set(index, role);
			}
		}
		return new GenericResp();
	}

	/** Sets each part the console sent (the non-null fields) on the stored object. */
	static void merge(Object stored, Object sent) {
		for (Class<?> cls = sent.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()))
					continue;
				try {
					field.setAccessible(true);
					Object value = field.get(sent);
					if (value != null && !(value instanceof List && ((List<?>) value).isEmpty() && field.get(stored) != null))
						field.set(stored, value);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	// ---- what the CommCell holds none of

	/**
	 * The empty response of a list request (Get...Req / Get...Request, or another ...Req that lists)
	 * for entities the stand-in's CommCell holds none of: the response class of the same name
	 * (Req/Resp, Request/Response) in the request's package.
	 */
	private static Object emptyList(Object request) {
		if (request == null)
			return null;
		String name = request.getClass().getName();
		String simple = request.getClass().getSimpleName();
		if (!simple.startsWith("Get") && !simple.contains("GetReg") && !LISTS.contains(simple))
			return null;
		String responseName = name.endsWith("Request") ? name.substring(0, name.length() - 7) + "Response"
				: name.endsWith("Req") ? name.substring(0, name.length() - 3) + "Resp" : null;
		if (responseName == null)
			return null;
		try {
			return Class.forName(responseName).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}

	/** List requests whose names do not start with Get. */
	private static final List<String> LISTS = List.of("SmartFoldersReq", "IndexServerGroupReq");

	static telnerex.msgs.CVGui.GenericResp error(String message) {
		telnerex.msgs.CVGui.GenericResp error = new telnerex.msgs.CVGui.GenericResp();
		error.setErrorCode(1);
		error.setErrorMessage(message);
		return error;
	}
}
