/*
 * Exchanges request and reply messages with the server for subclient policies: tree views of
 * client groups, clients and backup sets, a policy's details, and the add, modify, delete and
 * clone operations. getTreeView sends a request rooted at the commcell, a client group or a
 * client, and returns the matching list from the reply. The get*List methods cache those lists in
 * HashMaps the caller owns, so each level is fetched only until the fetch returns a list.
 * performSubclientOperation picks the operation by its type and reports server errors through
 * Utilities.showErrorMessage and an optional UpdateState. The static retainWindow flag is written
 * by each update and read afterwards through getRetainWindowFlag.
 */
package telnerex.scp;

import telnerex.bizdata.impl.DataService;
import telnerex.bizdata.impl.scp.SubclientPolicy;
import telnerex.bizdata.impl.scp.SubclientService;
import telnerex.bizdata.scp.CreateFailedException;
import telnerex.bizdata.scp.FileSystemType;
import telnerex.bizdata.scp.ISubclientPolicy;
import telnerex.bizdata.scp.ISubclientService;
import telnerex.bizdata.scp.ISubclientTemplate;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.CloneSubclientPolicyReq;
import telnerex.msgs.App.CloneSubclientPolicyResp;
import telnerex.msgs.App.CreateSubclientPolicyReq;
import telnerex.msgs.App.CreateSubclientPolicyResp;
import telnerex.msgs.App.DeleteSubclientPolicyReq;
import telnerex.msgs.App.DeleteSubclientPolicyResp;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetSubClientPolicyInfoRequest;
import telnerex.msgs.App.GetSubClientPolicyInfoResponse;
import telnerex.msgs.App.GetTreeViewForSCPReq;
import telnerex.msgs.App.GetTreeViewForSCPResp;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.App.UpdateSubclientPolicyReq;
import telnerex.msgs.App.UpdateSubclientPolicyResp;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.CommCellEntity;
import telnerex.msgs.CvEntities.EntityLevel;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.SubclientPolicyEntity;
import telnerex.net.XMLServerObject;
import telnerex.scp.SubclientPolicyAssociationPanel.TreeViewRootEntity;
import telnerex.sys.CommCellRuntimeContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SubclientPolicyUtils {
	
	/**
	 * The class of entity must match rootEntityType: CommCellEntity for All_ClientGroups and
	 * All_Clients, ClientGroupEntity for ClientGroup, ClientEntity for Client. The casts sit
	 * outside the try, so a mismatch throws ClassCastException to the caller. The method returns
	 * null for a null reply, a GenericResp, any other reply type, an exception or an unmatched
	 * root type. The unchecked cast to List<T> relies on the caller choosing a T that matches the
	 * root.
	 */
	static public <T extends EntityLevel> List<T> getTreeView(IContext xContext, SubclientPolicyEntity scpEntity, SCPIdaType idaType,
			TreeViewRootEntity rootEntityType, EntityLevel entity) {

		GetTreeViewForSCPReq treeViewForSCPReqMsg = new GetTreeViewForSCPReq();
		GetTreeViewForSCPResp treeViewForSCPRespMsg = new GetTreeViewForSCPResp();

		// set the IDA Type
		treeViewForSCPReqMsg.setIdaType(idaType);

		// set the Subclient Policy Entity
		treeViewForSCPReqMsg.setSubclientPolicyEntity(scpEntity);

		// prepare the Entity to be sent in the request
		GenericEntity genericEntity = new GenericEntity();

		// The root type decides which id and entity type go into the request. For any other root
		// type the GenericEntity is sent empty.
		if (rootEntityType == TreeViewRootEntity.All_ClientGroups
				|| rootEntityType == TreeViewRootEntity.All_Clients) {

			genericEntity.setCommCellId(((CommCellEntity) entity).getCommCellId());
			genericEntity.set_type_(EntityType.COMMCELL_ENTITY);

			// If root is set to Client Group show only the clients of that
			// group
		} else if (rootEntityType == TreeViewRootEntity.ClientGroup) {
			genericEntity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
			genericEntity.setClientGroupId(((ClientGroupEntity) entity).getClientGroupId());

			// If root is set to Client show Only client related Backup sets to
			// be associated
		} else if (rootEntityType == TreeViewRootEntity.Client) {
			genericEntity.set_type_(EntityType.CLIENT_ENTITY);
			genericEntity.setClientId(((ClientEntity) entity).getClientId());
		}

		treeViewForSCPReqMsg.setRootEntity(genericEntity);

		Object respMsg = null;
		try {
			respMsg = XMLServerObject.getInstance(xContext).requestSPFromServer(treeViewForSCPReqMsg);

			// A GenericResp in place of the expected reply is treated as an error reply. Its
			// message is shown only for a non-zero code, but null is returned either way.
			if (respMsg == null) {
				return null;
			} else if (respMsg instanceof GenericResp) {

				GenericResp errorResp = (GenericResp) respMsg;
				if (errorResp != null && errorResp.getErrorCode() != 0) {
					Utilities.showErrorMessage(errorResp.getErrorMessage());
				}
				return null;

			} else if (!(respMsg instanceof GetTreeViewForSCPResp)) {
				return null;
			}

			treeViewForSCPRespMsg = (GetTreeViewForSCPResp) respMsg;

		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

		// All_ClientGroups reads client groups, All_Clients and ClientGroup both read clients, and
		// Client reads backup sets.
		if (rootEntityType == TreeViewRootEntity.All_ClientGroups) {

			return (List<T>) treeViewForSCPRespMsg.getClientGroups();

		} else if (rootEntityType == TreeViewRootEntity.All_Clients
				|| rootEntityType == TreeViewRootEntity.ClientGroup) {

			return (List<T>) treeViewForSCPRespMsg.getClients();

		} else if (rootEntityType == TreeViewRootEntity.Client) {

			return (List<T>) treeViewForSCPRespMsg.getBackupSets();

		}

		return null;
	}

	/**
	 * Adds each parent as a key with a null value and leaves keys already present untouched. A
	 * null value marks "children not fetched yet", which updateMap and the get*List methods test.
	 * A null list adds nothing.
	 */
	static private <T1 extends EntityLevel, T2 extends EntityLevel> void createMap(List<T1> parents,
			HashMap<T1, List<T2>> map) {
		if (parents != null) {
			Iterator<T1> it = parents.iterator();
			while (it.hasNext()) {
				T1 parent = it.next();

				if (!map.containsKey(parent)) {
					map.put(parent, null);
				}
			}
		}

	}

	/**
	 * Stores child only when the key is absent or maps to null, so a list already fetched is never
	 * replaced. If child is null (a failed fetch), the key stays unfetched and the next lookup
	 * fetches again.
	 */
	static <T1 extends EntityLevel, T2 extends EntityLevel> void updateMap(List<T2> child,
			HashMap<T1, List<T2>> map, T1 parentKey) {
		List<T2> presentList = map.get(parentKey);

		if (presentList == null) {
			map.put(parentKey, child);
		}
	}

	// if client group list is already available in the map
	static public List<ClientGroupEntity> getClientGroupList(IContext context, SubclientPolicyEntity scpEntity,
			SCPIdaType idaType, HashMap<ClientGroupEntity, List<ClientEntity>> clientGroup2Client) {
		// Only an empty map triggers a fetch. If the fetch returns null or an empty list, the map
		// stays empty and the next call asks the server again. The result is a new list of the
		// map's keys in HashMap order, not in server order.
		if (clientGroup2Client.keySet().size() == 0) {
			List<ClientGroupEntity> clientList = getTreeView(context, scpEntity, idaType,
					SubclientPolicyAssociationPanel.TreeViewRootEntity.All_ClientGroups, getCommCellEntity(context));

			createMap(clientList, clientGroup2Client);
		}
		return new ArrayList<ClientGroupEntity>(clientGroup2Client.keySet());
	}

	// if client list is already available in the map
	static public List<ClientEntity> getClientList(IContext context, SubclientPolicyEntity scpEntity, SCPIdaType idaType,
			HashMap<ClientEntity, List<BackupSetEntity>> clientInfoMap) {
		// Same caching rule as getClientList's sibling for groups. The fetch time is also logged
		// at FINEST; for example 2500 ms logs as 2 seconds, because of integer division.
		if (clientInfoMap.keySet().size() == 0) {
			long startTime = System.currentTimeMillis();
			List<ClientEntity> clientList = getTreeView(context, scpEntity, idaType,
					SubclientPolicyAssociationPanel.TreeViewRootEntity.All_Clients, getCommCellEntity(context));
			createMap(clientList, clientInfoMap);
			long endTime = System.currentTimeMillis();

			Logger.instance().println(Logger.FINEST, new Object[] { "Time take to populate "
			+ (clientList == null ? 0 : clientList.size())
			+ " clients in MilliSeconds  is => " + (endTime - startTime) + " and Seconds is =>  "
			+ ((endTime - startTime) / 1000), });
		}
		return new ArrayList<ClientEntity>(clientInfoMap.keySet());
	}

	// if client BackupSet List for a client is already available in the Map
	static public List<BackupSetEntity> getBackupsetList(IContext context, SubclientPolicyEntity scpEntity,
			SCPIdaType idaType, ClientEntity client, HashMap<ClientEntity, List<BackupSetEntity>> clientInfoMap) {
		// A null value means this client's backup sets have not been fetched. If the fetch also
		// returns null, null is returned and the next call retries. The map's own list is
		// returned, not a copy.
		if (clientInfoMap.get(client) == null) {
			List<BackupSetEntity> backupSetList = getTreeView(context, scpEntity, idaType,
					SubclientPolicyAssociationPanel.TreeViewRootEntity.Client, client);
			updateMap(backupSetList, clientInfoMap, client);
		}
		return clientInfoMap.get(client);
	}

	// if client list for a clientGroup is already available in the Map
	static public List<ClientEntity> getClientInGroupList(IContext context, SubclientPolicyEntity scpEntity,
			SCPIdaType idaType, ClientGroupEntity clientGroup,
			HashMap<ClientGroupEntity, List<ClientEntity>> clientGroup2Client) {
		// The group's clients are fetched only while the group maps to null. The list stored in
		// the map is returned directly, or null if the fetch failed.
		if (clientGroup2Client.get(clientGroup) == null) {
			List<ClientEntity> clientList = getTreeView(context, scpEntity, idaType,
					SubclientPolicyAssociationPanel.TreeViewRootEntity.ClientGroup, clientGroup);
			updateMap(clientList, clientGroup2Client, clientGroup);
		}
		return clientGroup2Client.get(clientGroup);
	}

	/**
	 * Builds the root entity for the all-groups and all-clients views from the commcell in the
	 * context's runtime state.
	 */
	static CommCellEntity getCommCellEntity(IContext context) {
		CommCellEntity commCell = new CommCellEntity();
		commCell.setCommCellId(CommCellRuntimeContext.instance(context).getCommCell().getId());
		commCell.setCommCellName(CommCellRuntimeContext.instance(context).getCommCell().getName());
		commCell.set_type_(EntityType.COMMCELL_ENTITY);
		return commCell;
	}

	/**
	 * Identifies the policy by id and name only. The method returns the SubclientPolicyInfo from
	 * the reply, or null for a null reply, a server error, a missing policy, an exception or any
	 * other reply type.
	 */
	public static SubclientPolicyInfo getSubclientPolicyInfo(IContext xContext, ISubclientPolicy iscp) {

		GetSubClientPolicyInfoRequest subClientPolicyInfoRequest = new GetSubClientPolicyInfoRequest();

		// build the subclient policy entity for the request
		SubclientPolicyEntity scpEntity = new SubclientPolicyEntity();
		scpEntity.setSubclientPolicyId(iscp.getId());
		scpEntity.setSubclientPolicyName(iscp.getName());
		scpEntity.set_type_(EntityType.SUBCLIENT_POLICY_ENTITY);

		subClientPolicyInfoRequest.setSubclientPolicyEntity(scpEntity);

		Object opMessageOperation = null;
		try {
			opMessageOperation = XMLServerObject.getInstance(xContext).requestServer(subClientPolicyInfoRequest);
			if (opMessageOperation == null) {
				return null;
			} else if (opMessageOperation instanceof GetSubClientPolicyInfoResponse) {
				GetSubClientPolicyInfoResponse resp = (GetSubClientPolicyInfoResponse) opMessageOperation;

				// Only a non-null error with a non-zero code counts as a failure; an error object
				// with code 0 lets the policy through.
				if ((resp.getError() != null && resp.getError() instanceof GenericResp)
						&& (resp.getError().getErrorCode() != 0)) {
					GenericResp errorResp = resp.getError();
					if (errorResp != null && errorResp.getErrorCode() != 0) {
						Utilities.showErrorMessage(errorResp.getErrorMessage());
					}
					return null;

				}
				if (resp.getSubclientPolicy() == null) {
					return null;
				}

				return resp.getSubclientPolicy();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	/**
	 * clonedScpName is used only for CLONE and subclientTemps only for ADD. Any other operation
	 * type sends no request and returns false. state may be null; each operation checks it before
	 * writing.
	 */
	public static boolean performSubclientOperation(IContext xContext, SubclientPolicyInfo scp,
			OperationType opMessageOperationtype, String clonedScpName, ISubclientTemplate[] subclientTemps,
			UpdateState state) {

		boolean res = false;

		if (opMessageOperationtype == OperationType.ADD) {
			res = createSubclientPolicy(xContext, scp, subclientTemps, state);

		} else if (opMessageOperationtype == OperationType.MODIFY) {
			res = updateSubclientPolicy(xContext, scp, state);
		} else if (opMessageOperationtype == OperationType.DELETE) {
			res = deleteSubclientPolicy(xContext, scp, state);
		} else if (opMessageOperationtype == OperationType.CLONE) {
			res = cloneSubclientPolicy(xContext, scp, clonedScpName, state);
		}

		return res;
	}

	/**
	 * Returns false for a server error with a non-zero code or an exception. A null reply or
	 * another reply type counts as success.
	 */
	private static boolean cloneSubclientPolicy(IContext context, SubclientPolicyInfo scp, String clonedScpName,
			UpdateState state) {

		CloneSubclientPolicyReq cloneSubclientPolicyReq = new CloneSubclientPolicyReq();

		cloneSubclientPolicyReq.setSubclientPolicyEntity(scp.getSubclientPolicyEntity());
		cloneSubclientPolicyReq.setClonedScpName(clonedScpName);

		Object opMessageOperation = null;
		try {
			opMessageOperation = XMLServerObject.getInstance(context).requestServer(cloneSubclientPolicyReq);
			if (opMessageOperation == null) {
				return true;
			} else if (opMessageOperation instanceof CloneSubclientPolicyResp) {
				CloneSubclientPolicyResp resp = (CloneSubclientPolicyResp) opMessageOperation;

				if ((resp.getError() != null && resp.getError() instanceof GenericResp)
						&& (resp.getError().getErrorCode() != 0)) {
					GenericResp errorResp = resp.getError();
					if (errorResp != null && errorResp.getErrorCode() != 0) {
						Utilities.showErrorMessage(errorResp.getErrorMessage());
						// Records that the server's message has already been shown to the user.
						if (state != null) {
							state.errorMessageFromServerDispalyed = true;
						}
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Static, so one value is shared by all callers. updateSubclientPolicy resets it to false on
	 * entry and sets it to true only for error code 111. The other operations leave it unchanged.
	 */
	private static boolean retainWindow = false;

	public static boolean getRetainWindowFlag() {
		return retainWindow;
	}

	/**
	 * Sets isSucess whenever it returns true, including after a null reply. A non-zero server
	 * error or an exception returns false.
	 */
	private static boolean deleteSubclientPolicy(IContext context, SubclientPolicyInfo scp, UpdateState state) {
		DeleteSubclientPolicyReq deleteSubclientPolicyReq = new DeleteSubclientPolicyReq();

		deleteSubclientPolicyReq.setSubclientPolicyEntity(scp.getSubclientPolicyEntity());
		Object opMessageOperation = null;
		try {
			opMessageOperation = XMLServerObject.getInstance(context).requestServer(deleteSubclientPolicyReq);
			// A null reply falls through to the success path below, so isSucess is still set.
			if (opMessageOperation == null) {
			} else if (opMessageOperation instanceof DeleteSubclientPolicyResp) {
				DeleteSubclientPolicyResp resp = (DeleteSubclientPolicyResp) opMessageOperation;

				if ((resp.getError() != null && resp.getError() instanceof GenericResp)
						&& (resp.getError().getErrorCode() != 0)) {
					GenericResp errorResp = resp.getError();
					if (errorResp != null && errorResp.getErrorCode() != 0) {
						Utilities.showErrorMessage(errorResp.getErrorMessage());
						if (state != null) {
							state.errorMessageFromServerDispalyed = true;
						}
						return false;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		if (state != null) {
			state.isSucess = true;
		}
		return true;
	}

	/**
	 * On a CreateSubclientPolicyResp without an error, the policy returned by the server is turned
	 * into a SubclientPolicy and added to the service cache. Each template is then created under
	 * the new policy's id. A null reply, or a reply of another type, returns true without caching
	 * anything.
	 */
	private static boolean createSubclientPolicy(IContext context, SubclientPolicyInfo scp,
			ISubclientTemplate[] subclientTemps, UpdateState state) {
		CreateSubclientPolicyReq createSubclientPolicyReq = new CreateSubclientPolicyReq();

		createSubclientPolicyReq.setSubclientPolicy(scp);
		Object opMessageOperation = null;

		try {
			opMessageOperation = XMLServerObject.getInstance(context).requestServer(createSubclientPolicyReq);
			if (opMessageOperation == null) {
				return true;
			} else if (opMessageOperation instanceof CreateSubclientPolicyResp) {

				CreateSubclientPolicyResp resp = (CreateSubclientPolicyResp) opMessageOperation;

				if ((resp.getError() != null && resp.getError() instanceof GenericResp)
						&& (resp.getError().getErrorCode() != 0)) {
					GenericResp errorResp = resp.getError();
					if (errorResp != null && errorResp.getErrorCode() != 0) {
						Utilities.showErrorMessage(errorResp.getErrorMessage());
						if (state != null) {
							state.errorMessageFromServerDispalyed = true;
						}
						return false;
					}
					return true;
				}

				// The service is cast to SubclientService to reach the cache. If it has another
				// class, the ClassCastException is caught below and the method returns false.
				ISubclientService service = DataService.getInstance(context).getSubclientService();

				SubclientPolicyInfo t = resp.getSubclientPolicy();
				SubclientPolicy policy = new SubclientPolicy();
				policy.setId(t.getSubclientPolicyEntity().getSubclientPolicyId());
				policy.setName(t.getSubclientPolicyEntity().getSubclientPolicyName());
				policy.setFileSystemType(getFileSystemType(t.getIdaType()));
				policy.setSubClientType(ISubclientPolicy.SubClientType.DEFAULT);
				// The (int) cast keeps only the low 32 bits of the modified time.
				policy.setTimeStamp((int) t.getModifiedTime());

				((SubclientService) service).addPolicyToCache(policy);
				// If any template creation throws, the policy is removed from the cache again and
				// false is returned. Templates created before the failure are not removed here.
				try {
					// subclientTemps must not be null here. A NullPointerException is handled
					// like a failed template creation.
					for (int i = 0; i < subclientTemps.length; i++) {
						service.createSubclientTemplate(policy.getId(), subclientTemps[i]);
					}
				} catch (Exception e) {
					((SubclientService) service).removePolicyFromCache(policy.getId());
					e.printStackTrace();
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Error code that makes updateSubclientPolicy set retainWindow.
	 */
	private static final int BACKUPSET_ALREADY_ASSOCIATED_ERROR = 111;

	/**
	 * Returns false for a non-zero server error or an exception, and true otherwise, including
	 * after a null reply. Unlike delete, it never sets isSucess.
	 */
	private static boolean updateSubclientPolicy(IContext context, SubclientPolicyInfo scp, UpdateState state) {

		retainWindow = false;
		UpdateSubclientPolicyReq updateSubclientPolicyReq = new UpdateSubclientPolicyReq();

		updateSubclientPolicyReq.setSubclientPolicy(scp);
		Object opMessageOperation = null;

		try {
			opMessageOperation = XMLServerObject.getInstance(context).requestServer(updateSubclientPolicyReq);
			if (opMessageOperation == null) {
			} else if (opMessageOperation instanceof UpdateSubclientPolicyResp) {
				UpdateSubclientPolicyResp resp = (UpdateSubclientPolicyResp) opMessageOperation;

				if ((resp.getError() != null && resp.getError() instanceof GenericResp)
						&& (resp.getError().getErrorCode() != 0)) {
					GenericResp errorResp = resp.getError();
					if (errorResp != null && errorResp.getErrorCode() != 0) {
						Utilities.showErrorMessage(errorResp.getErrorMessage());
						if (state != null) {
							state.errorMessageFromServerDispalyed = true;
						}
						// Code 111 sets retainWindow to true and any other error code sets it to
						// false. Callers read the result through getRetainWindowFlag after this
						// call.
						if (errorResp.getErrorCode() == BACKUPSET_ALREADY_ASSOCIATED_ERROR) {
							retainWindow = true;
						} else {
							retainWindow = false;
						}
						return false;
					}

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}

	/**
	 * Maps the IDA type to a FileSystemType by its integer enum value. A null idaType throws
	 * NullPointerException.
	 */
	public static FileSystemType getFileSystemType(SCPIdaType idaType) {

		return FileSystemType.fromInt(idaType.getEnumValue());
	}

	/**
	 * Result holder owned by the caller; both flags start false. The operations only ever set them
	 * to true and never reset them, so a reused instance keeps earlier true values. isSucess is
	 * set only by deleteSubclientPolicy.
	 */
	public static class UpdateState {
		public boolean isSucess;
		public boolean errorMessageFromServerDispalyed;
	}
}
