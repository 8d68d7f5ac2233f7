/*
 * Wraps the server's security requests in static helpers that build a request, send it through
 * request and read the reply. Because request turns any thrown error into null, list helpers fall
 * back to an empty list, lookups to null (or the role passed in), and operations to false through
 * succeeded. The permission categories are fetched once through the master server context and
 * cached as two static maps: the category tree flattened by id, and a child-to-parent id map. No
 * helper throws for a failed request; callers see failure only through these fallback values.
 */
package telnerex.features.security;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.dialog.UserOwnershipTransferDialog;
import telnerex.msgs.App.CheckOwnedEntitiesRequest;
import telnerex.msgs.App.CheckOwnedEntitiesResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSecurityAssociationRequest;
import telnerex.msgs.App.GetSecurityAssociationResponse;
import telnerex.msgs.App.GetUserGroupsRequest;
import telnerex.msgs.App.GetUserGroupsResponse;
import telnerex.msgs.App.GetUsersRequest;
import telnerex.msgs.App.GetUsersResponse;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.ListOperationType;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.OwnershipTransfer;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.SecurityAssociations;
import telnerex.msgs.App.SetSecurityAssociationRequest;
import telnerex.msgs.App.UserGroupFilterFlag;
import telnerex.msgs.App.UserGroupOperationRequest;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.App.UserOperationRequest;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.msgs.Security.Category;
import telnerex.msgs.Security.GetCategoriesRequest;
import telnerex.msgs.Security.GetCategoriesResponse;
import telnerex.msgs.Security.GetRolesRequest;
import telnerex.msgs.Security.GetRolesResponse;
import telnerex.msgs.Security.Role;
import telnerex.msgs.Security.RoleOperationRequest;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The security requests of the console: users, user groups and roles (lists, properties,
 * create/modify/delete), the security associations of an entity, ownership transfer, and the
 * permission categories (asked once and kept).
 */
public final class SecurityUtils {
	/** Name of the user group every administrator belongs to. */
	public static final String MASTER_GROUP = "master";

	/**
	 * Both maps are built together by loadCategories and read only under the class lock. Null
	 * means not loaded yet.
	 */
	private static Map<Integer, Category> categories;
	private static Map<Integer, Integer> categoryParents;

	private SecurityUtils() {
	}

	/**
	 * Every request passes through here. On any exception it logs the request's class name, shows
	 * the message to the user and returns null, so callers treat null as failure.
	 */
	private static Object request(IContext context, Object request) {
		try {
			return XMLServerObject.getInstance(context).requestServer(request);
		} catch (Exception e) {
			Logger.instance().println(new Object[] { "Security request ", request.getClass().getSimpleName(), ": ", e });
			Utilities.showErrorMessage(e.getMessage());
			return null;
		}
	}

	/** True when the reply is a success; an error reply is shown. */
	private static boolean succeeded(Object reply) {
		// A null or non-GenericResp reply is a failure with nothing shown here. A non-zero error
		// code shows the server's message.
		if (!(reply instanceof GenericResp))
			return false;
		GenericResp resp = (GenericResp) reply;
		if (resp.getErrorCode() != 0) {
			Utilities.showErrorMessage(resp.getErrorMessage());
			return false;
		}
		return true;
	}

	// ---- users ----

	/** Every user (list properties only); the observer argument is the caller's pending request. */
	public static List getUsersList(IContext context, Object observer) {
		GetUsersRequest req = new GetUsersRequest();
		req.setLevel(ListPropertyLevels.ListOnly);
		Object reply = request(context, req);
		// A failed request or an unexpected reply gives a new empty list rather than null.
		return reply instanceof GetUsersResponse ? ((GetUsersResponse) reply).getUsers() : new ArrayList();
	}

	public static UserInfo getUserProperties(IContext context, UserEntity user, ListPropertyLevels level) {
		GetUsersRequest req = new GetUsersRequest();
		req.setLevel(level);
		req.setUser(user);
		Object reply = request(context, req);
		// Setting the user narrows the request to that entity, and the first user in the reply is
		// taken. An empty or failed reply gives null.
		if (reply instanceof GetUsersResponse && !((GetUsersResponse) reply).getUsers().isEmpty())
			return ((GetUsersResponse) reply).getUsers().get(0);
		return null;
	}

	public static boolean sendUserOperationRequest(IContext context, List<UserInfo> users, OperationType operation) {
		UserOperationRequest req = new UserOperationRequest();
		req.setOperation(operation);
		// All users go in one request with one operation, so the reply's single error code stands
		// for the whole batch.
		req.getUsers().addAll(users);
		return succeeded(request(context, req));
	}

	// ---- user groups ----

	public static List getUserGroupsList(IContext context, Object observer) {
		// Forwards with the list-only level and the ALL filter.
		return getUserGroupsList(context, ListPropertyLevels.ListOnly, UserGroupFilterFlag.ALL);
	}

	public static List<GroupInfo> getUserGroupsList(IContext context, ListPropertyLevels level, UserGroupFilterFlag filter) {
		GetUserGroupsRequest req = new GetUserGroupsRequest();
		req.setLevel(level);
		req.setFilter(filter);
		Object reply = request(context, req);
		return reply instanceof GetUserGroupsResponse ? ((GetUserGroupsResponse) reply).getUserGroups() : new ArrayList<GroupInfo>();
	}

	public static GroupInfo getUserGroupProperties(IContext context, UserGroupEntity group, ListPropertyLevels level) {
		GetUserGroupsRequest req = new GetUserGroupsRequest();
		req.setLevel(level);
		req.setFilter(UserGroupFilterFlag.ALL);
		req.setUserGroup(group);
		Object reply = request(context, req);
		if (reply instanceof GetUserGroupsResponse && !((GetUserGroupsResponse) reply).getUserGroups().isEmpty())
			return ((GetUserGroupsResponse) reply).getUserGroups().get(0);
		return null;
	}

	public static boolean sendUserGroupOperationRequest(IContext context, List<GroupInfo> groups, OperationType operation) {
		UserGroupOperationRequest req = new UserGroupOperationRequest();
		req.setOperation(operation);
		req.getUserGroups().addAll(groups);
		return succeeded(request(context, req));
	}

	/** The master user group of the CommCell, or null when the server has none. */
	public static UserGroupEntity getMasterGroup(IContext context) {
		// Scans the list-only groups for the name master in any case. A failed request yields an
		// empty list, and so null.
		for (GroupInfo group : getUserGroupsList(context, ListPropertyLevels.ListOnly, UserGroupFilterFlag.ALL)) {
			if (group.getUserGroupEntity() != null && MASTER_GROUP.equalsIgnoreCase(group.getUserGroupEntity().getUserGroupName()))
				return group.getUserGroupEntity();
		}
		return null;
	}

	// ---- roles ----

	public static List getRolesList(IContext context) {
		Object reply = request(context, new GetRolesRequest());
		return reply instanceof GetRolesResponse ? ((GetRolesResponse) reply).getRoles() : new ArrayList();
	}

	public static Role getRoleProperties(IContext context, Role role) {
		GetRolesRequest req = new GetRolesRequest();
		req.setRole(role);
		Object reply = request(context, req);
		if (reply instanceof GetRolesResponse && !((GetRolesResponse) reply).getRoles().isEmpty())
			return ((GetRolesResponse) reply).getRoles().get(0);
		// Unlike the user and group lookups, a failed or empty reply returns the role passed in,
		// not null.
		return role;
	}

	public static boolean sendRoleOperationRequest(IContext context, List<Role> roles, OperationType operation) {
		RoleOperationRequest req = new RoleOperationRequest();
		req.setOperation(operation);
		req.getRoles().addAll(roles);
		return succeeded(request(context, req));
	}

	// ---- security associations ----

	/** The associations set on the entity and those it inherits. */
	public static SecurityAssociationForEntityList getSecurityAssociationsForEntity(IContext context, GenericEntity entity) {
		GetSecurityAssociationRequest req = new GetSecurityAssociationRequest();
		// Asks for the one entity's associations. Only the first association set in the reply is
		// copied into a new list, so a failed request gives an empty list, never null.
		req.getEntityAssociated(true).getEntity().add(entity);
		Object reply = request(context, req);
		SecurityAssociationForEntityList list = new SecurityAssociationForEntityList();
		if (reply instanceof GetSecurityAssociationResponse && !((GetSecurityAssociationResponse) reply).getSecurityAssociations().isEmpty()) {
			SecurityAssociations found = ((GetSecurityAssociationResponse) reply).getSecurityAssociations().get(0)
					.getSecurityAssociations();
			list.getAssociations().addAll(found.getAssociations());
			list.getInheritedAssociations().addAll(found.getInheritedAssociations());
			list.setOwnerAssociations(found.getOwnerAssociations());
		}
		return list;
	}

	public static boolean setSecurityAssociationsForEntity(IContext context, GenericEntity entity, SecurityAssociationForEntityList associations) {
		if (associations.getAssociationsOperationType() == null)
			associations.setAssociationsOperationType(ListOperationType.OVERWRITE);
		SetSecurityAssociationRequest req = new SetSecurityAssociationRequest();
		req.setEntity(entity);
		req.setSecurityAssociations(associations);
		return succeeded(request(context, req));
	}

	// ---- ownership ----

	/** True when the user or group owns some entity of the CommCell. */
	public static boolean doesUserOrGroupOwnsAnyEntities(IContext context, GenericEntity userOrGroup) {
		CheckOwnedEntitiesRequest req = new CheckOwnedEntitiesRequest();
		req.setUserOrGroup(userOrGroup);
		Object reply = request(context, req);
		// A failed request counts as owning nothing.
		return reply instanceof CheckOwnedEntitiesResponse && ((CheckOwnedEntitiesResponse) reply).getOwnsEntities();
	}

	/** The transfer of what a user owns to another user or group. */
	public static OwnershipTransfer getOwnershipTranferObject(int userId, GenericEntity newOwner) {
		OwnershipTransfer transfer = new OwnershipTransfer();
		UserEntity from = new UserEntity();
		// The from side is a user entity with only its id and type set.
		from.setUserId(userId);
		from.set_type_(EntityType.USER_ENTITY);
		transfer.setFromEntity(from);
		transfer.setNewOwner(newOwner);
		return transfer;
	}

	/**
	 * Asks where what the user group owns goes; the transfer is not sent (the caller sends it, or
	 * the delete request carries it).
	 */
	public static TransferOwnershipInfo transferOwnership(IContext context, GenericEntity fromGroup, String title) {
		// Returns (true, null, null) when nothing is owned and (false, null, null) when the dialog
		// is left without OK. Otherwise it returns (true, new owner, transfer), with the group as
		// the from side.
		if (!doesUserOrGroupOwnsAnyEntities(context, fromGroup))
			return new TransferOwnershipInfo(true, null, null);
		UserOwnershipTransferDialog dialog = new UserOwnershipTransferDialog(context, fromGroup, title);
		dialog.setVisible(true);
		if (dialog.getActionCommand() != UserOwnershipTransferDialog.OK)
			return new TransferOwnershipInfo(false, null, null);
		OwnershipTransfer transfer = new OwnershipTransfer();
		transfer.setFromEntity(fromGroup);
		transfer.setNewOwner(dialog.getSelectedItem());
		return new TransferOwnershipInfo(true, dialog.getSelectedItem(), transfer);
	}

	// ---- display ----

	/** The name of the entity as the console shows it. */
	public static String getDisplayString(GenericEntity entity) {
		// An entity with no type gives an empty string, and types not listed below fall back to
		// the enum constant's name.
		if (entity == null || entity.get_type_() == null)
			return "";
		switch (entity.get_type_()) {
		case CLIENT_ENTITY:
			// A non-empty display name wins over the client name.
			return entity.getDisplayName() != null && entity.getDisplayName().length() > 0 ? entity.getDisplayName() : entity.getClientName();
		case CLIENT_GROUP_ENTITY:
			return entity.getClientGroupName();
		case USER_ENTITY:
			return entity.getUserName();
		case USERGROUP_ENTITY:
			return entity.getUserGroupName();
		case EXTERNAL_GROUP_ENTITY:
			// Reads as domain\group, for example corp\admins.
			return entity.getProviderDomainName() + "\\" + entity.getExternalGroupName();
		case ROLE_ENTITY:
			return entity.getRoleName();
		case STORAGE_POLICY_ENTITY:
			return entity.getStoragePolicyName();
		case SUBCLIENT_ENTITY:
			// Joins names with slashes from the client down, for example c1/app1/bs1/sc1. A
			// missing name appears as the text null.
			return entity.getClientName() + "/" + entity.getAppName() + "/" + entity.getBackupsetName() + "/" + entity.getSubclientName();
		case BACKUPSET_ENTITY:
			return entity.getClientName() + "/" + entity.getAppName() + "/" + entity.getBackupsetName();
		case INSTANCE_ENTITY:
			return entity.getClientName() + "/" + entity.getAppName() + "/" + entity.getInstanceName();
		case APPTYPE_ENTITY:
			return entity.getClientName() + "/" + entity.getAppName();
		case COMMCELL_ENTITY:
			return entity.getCommCellName();
		case WORKFLOW_ENTITY:
			return entity.getWorkflowName();
		case SUBCLIENT_POLICY_ENTITY:
			return entity.getSubclientPolicyName();
		case MEDIAAGENT_ENTITY:
			return entity.getMediaAgentName();
		case SMART_FOLDER_ENTITY:
			return entity.getSmartFolderName();
		default:
			return entity.get_type_().name();
		}
	}

	/** "All <kind>" for an association that takes in every entity of the kind under the parent. */
	public static String getDisplayStringForAllType(GenericEntity entity) {
		// Removes _ENTITY, turns underscores into spaces and lower-cases the rest, so
		// CLIENT_GROUP_ENTITY becomes client group after the localized All text.
		String kind = entity.get_type_() == null ? "" : entity.get_type_().name().replace("_ENTITY", "").replace('_', ' ').toLowerCase();
		return SecurityStringBank.All.getI18n() + " " + kind;
	}

	// ---- permission categories ----

	/** Every permission category by id. */
	public static synchronized Map<Integer, Category> getAllCategories() {
		// Either getter loads both maps on first use and returns the cached field itself.
		if (categories == null)
			loadCategories();
		return categories;
	}

	/** The parent category id of each category that has one. */
	public static synchronized Map<Integer, Integer> getCategoriesParentMap() {
		if (categoryParents == null)
			loadCategories();
		return categoryParents;
	}

	private static void loadCategories() {
		Map<Integer, Category> all = new HashMap<Integer, Category>();
		Map<Integer, Integer> parents = new HashMap<Integer, Integer>();
		// A failed request leaves both maps empty but non-null, so the empty result is cached and
		// later calls do not ask again.
		Object reply = request(RuntimeContext.instance().getMasterCSContext(), new GetCategoriesRequest());
		if (reply instanceof GetCategoriesResponse) {
			for (Category category : ((GetCategoriesResponse) reply).getCategories())
				addCategory(category, null, all, parents);
		}
		// Assigned only after the whole tree is walked, so a getter never sees a half-filled map.
		categories = all;
		categoryParents = parents;
	}

	/**
	 * Walks the tree depth first. Each category is keyed by its id, and each child maps to the id
	 * it was listed under, while top-level categories get no parent entry. A duplicate id keeps
	 * the last one seen. For example, category 1 with child 5 gives ids 1 and 5, and parents 5 to
	 * 1.
	 */
	private static void addCategory(Category category, Integer parentId, Map<Integer, Category> all, Map<Integer, Integer> parents) {
		all.put(category.getCategoryId(), category);
		if (parentId != null)
			parents.put(category.getCategoryId(), parentId);
		for (Category child : category.getCategoriesList())
			addCategory(child, category.getCategoryId(), all, parents);
	}
}
