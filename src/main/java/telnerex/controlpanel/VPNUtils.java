/*
 * Static helpers for a control-panel screen that load firewall topology, VPN router, client group,
 * user and capability data from the server through XMLServerObject, and build sorted client/group
 * pick lists from the local data service. Each server call follows the same path: build a request
 * message, send it, cast the reply to the expected response type, and copy what is needed into a
 * list created inside the method. Error codes in a reply are shown with showErrorMessage, while
 * declared exceptions are printed, shown or swallowed, depending on the method. Group names in
 * server replies are overwritten with names from the data service at index 2, which every local
 * lookup here uses. The only shared state is the static clientOrGroupList, which
 * getClientOrGroupsAsRouter replaces on each call.
 */
package telnerex.controlpanel;

import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.Api.GetAllCreatedUsersAndGroupsRequest;
import telnerex.msgs.Api.GetAllCreatedUsersAndGroupsResponse;
import telnerex.msgs.Api.GetClientsForMnemonicReq;
import telnerex.msgs.Api.GetClientsForMnemonicResp;
import telnerex.msgs.Api.GetNonTopologyFWConfiguredCGList;
import telnerex.msgs.Api.GetTopologyRelevantPropsForAllClientGroups;
import telnerex.msgs.Api.TopologyRelevantCGProps;
import telnerex.msgs.App.ClientGroupWithFWConfiguredList;
import telnerex.msgs.App.FirewallTopologyInfo;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetAllClientGroupsInTopologyReq;
import telnerex.msgs.App.GetAllClientGroupsInTopologyResp;
import telnerex.msgs.App.GetAllFirewallTopologyReq;
import telnerex.msgs.App.GetAllFirewallTopologyResp;
import telnerex.msgs.App.GetEnabledVpnRoutersReq;
import telnerex.msgs.App.GetEnabledVpnRoutersResp;
import telnerex.msgs.App.GetFirewallProxyClientsReq;
import telnerex.msgs.App.GetFirewallProxyClientsResp;
import telnerex.msgs.App.GetFirewallTopologyDetailsReq;
import telnerex.msgs.App.GetFirewallTopologyDetailsResp;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.FWTopologyEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.DM2ContentIndexing.DM2EntityType;
import telnerex.msgs.DM2ContentIndexing.GetUserAndGroupListForSharingReq;
import telnerex.msgs.DM2ContentIndexing.GetUserAndGroupListForSharingResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.TopologyDialog;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class VPNUtils {
	
	/**
	 * Holds the list most recently built by getClientOrGroupsAsRouter. The same object is returned
	 * to that caller, so callers share it until the next call replaces it.
	 */
	static List<ClientOrGroupItem> clientOrGroupList = null;

	/**
	 * Orders groups ahead of clients, then orders items of the same kind by toString ignoring
	 * case. For example, group "b" against client "A" gives -1 even though "A" sorts first by
	 * name. Items that are neither a client nor a group fall through to the name comparison.
	 */
	static public Comparator<ClientOrGroupItem> ClientOrGroupComparator = new Comparator<ClientOrGroupItem>() {

		@Override
		public int compare(ClientOrGroupItem o1, ClientOrGroupItem o2) {
			
			// A null on either side compares as equal to anything, so nulls stay wherever the sort
			// leaves them.
			if (o1 == null || o2 == null) {
				return 0;
			}
			
			if (o1.get_type_() == EntityType.CLIENT_GROUP_ENTITY && o2.get_type_() == EntityType.CLIENT_ENTITY) {
				return -1;
			}

			if (o1.get_type_() == EntityType.CLIENT_ENTITY && o2.get_type_() == EntityType.CLIENT_GROUP_ENTITY) {
				return 1;
			}

			return o1.toString().compareToIgnoreCase(o2.toString());
		}
	};
	
	/**
	 * Compares group entities by toString ignoring case, and treats a null on either side as
	 * equal.
	 */
	static public Comparator<ClientGroupEntity> ClientGroupEntityComparator = new Comparator<ClientGroupEntity>() {

		@Override
		public int compare(ClientGroupEntity o1, ClientGroupEntity o2) {
			
			if (o1 == null || o2 == null) {
				return 0;
			}

			return o1.toString().compareToIgnoreCase(o2.toString());
		}
	};
	
	/**
	 * Same rule as the group comparator: case-insensitive toString, with a null on either side
	 * counted as equal.
	 */
	static public Comparator<GenericEntity> GenericEntityComparator = new Comparator<GenericEntity>() {

		@Override
		public int compare(GenericEntity o1, GenericEntity o2) {
			
			if (o1 == null || o2 == null) {
				return 0;
			}

			return o1.toString().compareToIgnoreCase(o2.toString());
		}
	};
	
	
	/**
	 * Any exception, or a reply of another type, ends the method quietly with whatever items were
	 * added so far, which may be none. No error is shown.
	 */
	static public List<ClientOrGroupItem> fetchProxyClients(IContext ctx) {
		List<ClientOrGroupItem> clientOrGroupItems = new ArrayList<ClientOrGroupItem>();

		try {
			GetFirewallProxyClientsReq req = new GetFirewallProxyClientsReq();
			GetFirewallProxyClientsResp resp;

			Object result = XMLServerObject.getInstance(ctx).requestServer(req);

			if (result instanceof GetFirewallProxyClientsResp) {
				resp = (GetFirewallProxyClientsResp) result;
				try {
					List<GenericEntity> clientEntities = resp.getProxyEntities();

					for (GenericEntity clientEntity : clientEntities) {
						// The anonymous subclass makes the displayed and sorted text follow
						// Utilities.useClientDisplayName(). The setting is checked on each
						// toString call, not when the item is built.
						clientOrGroupItems.add(new ClientOrGroupItem(clientEntity) {
							public String toString() {
								if (Utilities.useClientDisplayName()) {
									return getDisplayName();
								} else {
									return getClientName();
								}
							}
						});
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
		}
		return clientOrGroupItems;
	}

	public static IClient getClient(IContext ctx, int clientId) {
		// Returns whatever the data service holds for this id. Callers elsewhere in this class
		// check such lookups for null.
		return DataService.getInstance(ctx).getDataService(2).getClient(clientId);
	}

	public static IClientGroup getGroup(IContext ctx, int groupId) {
		return DataService.getInstance(ctx).getDataService(2).getGroup(groupId);
	}
	
	/**
	 * Returns the server's topology list when the reply type matches. A GenericResp with a
	 * positive error code shows its message, and any other reply type also leaves the empty list.
	 * A RemoteException is only printed.
	 */
	public static List<FirewallTopologyInfo> getAllTopologies(IContext ctx) {
		List<FirewallTopologyInfo> topologies = new ArrayList<>();
		GetAllFirewallTopologyReq req = new GetAllFirewallTopologyReq();
		GetAllFirewallTopologyResp resp;
		try {
			Object result = XMLServerObject.getInstance(ctx).requestServer(req);
			if (result instanceof GetAllFirewallTopologyResp) {
				resp = (GetAllFirewallTopologyResp) result;
				topologies = resp.getFirewallTopologies();
			} else if (result instanceof GenericResp) {
				GenericResp genericResp = (GenericResp) result;
				if (genericResp.getErrorCode() > 0) {
					telnerex.cte.component.Utilities.showErrorMessage(genericResp.getErrorMessage());
				}
			}
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return topologies;
	}
	
	/**
	 * Filters the full list fetched by getAllTopologies, so each call costs one server round trip.
	 */
	public static List<FirewallTopologyInfo> getAllSmartTopologies(IContext ctx) {
		return getAllTopologies(ctx)
				.stream()
				.filter(topo -> topo.getIsSmartTopology())
				.collect(Collectors.toList());
	}
	
	/**
	 * Loads the groups that belong to any topology and renames them from local data. When
	 * isFilterSmartTopoGroups is true, the method also drops groups whose first firewall topology
	 * parent is a smart topology, and rebuilds the survivors as fresh entities.
	 */
	public static List<ClientGroupEntity> getAllGroupsInTopology(IContext ctx, boolean isFilterSmartTopoGroups) {
		List<ClientGroupEntity> clientGroups = new ArrayList<>();
		GetAllClientGroupsInTopologyReq req = new GetAllClientGroupsInTopologyReq();
		IDataService ids = DataService.getInstance(ctx).getDataService(2);
		GetAllClientGroupsInTopologyResp resp;
		try {
			// The cast is not guarded by instanceof, unlike the other requestServer callers, so a
			// reply of another type fails here with an unchecked exception.
			resp = (GetAllClientGroupsInTopologyResp) XMLServerObject.getInstance(ctx).requestServer(req);
			
			// error response
			if (resp.getError().getErrorCode() > 0) {
				telnerex.cte.component.Utilities.showErrorMessage(resp.getError().getErrorMessage());
			}
			// On RemoteException this assignment never runs, and the empty list still passes
			// through the optional filter below.
			clientGroups = resp.getClientGroups();
			
			// Update group name
			clientGroups
				.stream()
				.forEach(cg -> {
					// Groups unknown to the local data service get an empty name instead of
					// keeping the server's name.
					if (ids.getGroup(cg.getClientGroupId()) != null) {
						cg.setClientGroupName(ids.getGroup(cg.getClientGroupId()).getName());
					} else {
						cg.setClientGroupName("");
					}	
				});
			
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		
		// Filtering makes a second server call through getAllSmartTopologies and collects their
		// topology names as strings for the contains test.
		if (isFilterSmartTopoGroups) {
			List<String> smartTopoNames = getAllSmartTopologies(ctx)
					.stream()
					.map(smartTopo -> smartTopo.getTopologyEntity().getTopologyName().toString())
					.collect(Collectors.toList());
			
			// Each group is looked up again by id. Ids with no local group are dropped, so only
			// locally known groups survive filtering.
			clientGroups = clientGroups
					.stream()
					.map(cg -> getGroup(ctx, cg.getClientGroupId()))
					.filter(grp -> grp != null)
					.filter(grp -> !smartTopoNames.contains(grp.getFWTopologyParent().isEmpty() ? "" : grp.getFWTopologyParent().get(0))) // filter smart topo groups
					.map(grp -> {
						// The rebuilt entity carries only id, name and the client-group type; any
						// other fields from the server reply are not kept.
						ClientGroupEntity cg = new ClientGroupEntity();
						cg.setClientGroupId(grp.getId());
						cg.setClientGroupName(grp.getName());
						cg.set_type_(EntityType.CLIENT_GROUP_ENTITY);
						return cg;
					})
					.collect(Collectors.toList());
		}
		
		return clientGroups;
	}
	
	public static List<Integer> getClientsForMnemonics(IContext ctx, int topoId, int mnemonic) {
		List<Integer> clientList = new ArrayList<>();
		
		// For mnemonic -4 the method returns the empty list without contacting the server.
		if (mnemonic == -4) {
			return clientList;
		}
		
		GetClientsForMnemonicReq req = new GetClientsForMnemonicReq();
		GetClientsForMnemonicResp resp = null;
		
		req.setMnemonicId(mnemonic);
		req.setTopologyId(topoId);
		try {
			// Any exception, including a failed cast, is printed and leaves clientList as the list
			// created above.
			resp = (GetClientsForMnemonicResp) XMLServerObject.getInstance(ctx).requestFromServer(req, null, false);
			clientList = resp.getClientIds();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return clientList;
	}
	
	/**
	 * Returns the topology details, or null when the reply has a positive error code (after
	 * showing the message) or when an exception occurs before info is assigned.
	 */
	public static FirewallTopologyInfo getFirewallTopologyDetails(IContext ctx, int topoId) {
		IDataService ids = DataService.getInstance(ctx).getDataService(2);
		GetFirewallTopologyDetailsReq req = new GetFirewallTopologyDetailsReq();
		FWTopologyEntity topo = new FWTopologyEntity();
		topo.set_type_(EntityType.FW_TOPOLOGY_ENTITY);
		topo.setTopologyId(topoId);
		req.setTopology(topo);
		
		GetFirewallTopologyDetailsResp resp = null;
		FirewallTopologyInfo info = null;
		
		try {
			resp = (GetFirewallTopologyDetailsResp) XMLServerObject.getInstance(ctx).requestFromServer(req, null, false);
			if (resp.getError().getErrorCode() > 0) {
				telnerex.cte.component.Utilities.showErrorMessage(resp.getError().getErrorMessage());
			} else {
				// info is assigned before renaming begins. An exception thrown during renaming is
				// caught below, and the method still returns info with names updated only up to
				// that point.
				info = resp.getTopologyInfo();
				
				// Update group name
				info.getFirewallGroups().stream().forEach(fw -> {
					// Negative ids are resolved through TopologyDialog.getMnemonicGroupForId and
					// keep the server name if no match is found. Non-negative ids take the name
					// from the local data service.
					if (fw.getClientGroup().getClientGroupId() < 0) {
						ClientGroupEntity mCg = TopologyDialog.getMnemonicGroupForId(fw.getClientGroup().getClientGroupId());
						if (mCg != null) {
							fw.getClientGroup().setClientGroupName(mCg.getClientGroupName());
						}
					} else {
						fw.getClientGroup().setClientGroupName(ids.getGroup(fw.getClientGroup().getClientGroupId()).getName());
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return info;
	}

	/**
	 * Retrieve all Clients and Client Groups, groups sorted before clients
	 */
	static public ClientOrGroupItem[] getClientOrGroups(IContext ctx) {

		// Combines every locally known client and group, then delegates to the private overload,
		// which sorts them.
		IDataService ids = DataService.getInstance(ctx).getDataService(2);

		return getClientOrGroups(ids.getAllClients(), ids.getAllGroups());
	}

	/**
	 * Retrieve the enabled VPN routers as Client or Client Group items
	 */
	static public List<ClientOrGroupItem> getClientOrGroupsAsRouter(IContext ctx) {
		// Replaces the shared static list on every call, so a list handed out earlier is no longer
		// the one stored here.
		clientOrGroupList = new ArrayList<ClientOrGroupItem>();
		GenericEntity entity = null;
		GetEnabledVpnRoutersReq req = new GetEnabledVpnRoutersReq();
		GetEnabledVpnRoutersResp resp = null;

		try {
			// A RemoteException is raised by the request itself, so in that case the message is
			// shown and the fresh empty list is returned.
			resp = (GetEnabledVpnRoutersResp) XMLServerObject.getInstance(ctx).requestServer(req);
			List<GenericEntity> entities = resp.getEntities();
			// Each entity is wrapped as is, in server order, with no sorting and no display-name
			// override.
			for (Iterator iterator = entities.iterator(); iterator.hasNext();) {
				entity = (GenericEntity) iterator.next();
				clientOrGroupList.add(new ClientOrGroupItem(entity));
			}
		} catch (RemoteException e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
		}

		return clientOrGroupList;
	}

	private static ClientOrGroupItem[] getClientOrGroups(IClient[] clientArray, IClientGroup[] groupArray) {
		// The array holds exactly both inputs. For example, 3 clients and 2 groups give length 5,
		// with groups filling indexes 0 to 1 and clients filling 2 to 4 before sorting.
		ClientOrGroupItem[] array = new ClientOrGroupItem[clientArray.length + groupArray.length];

		int i = 0;
		for (int idx = 0; idx < groupArray.length; idx++) {
			array[i++] = new ClientOrGroupItem(groupArray[idx]);
		}

		for (int idx = 0; idx < clientArray.length; idx++) {
			array[i++] = new ClientOrGroupItem(clientArray[idx]);
		}

		// Sorting alone already places groups before clients, so the order in which the array is
		// filled does not affect the result.
		Arrays.sort(array, ClientOrGroupComparator);

		return array;
	}

	public static List<UserOrGroupDetails> getAllUserGroups(IContext ctx) {
		List<UserOrGroupDetails> userGroups = new ArrayList<UserOrGroupDetails>();
		GetAllCreatedUsersAndGroupsRequest req = null;
		GetAllCreatedUsersAndGroupsResponse resp = null;

		req = new GetAllCreatedUsersAndGroupsRequest();
		// The request is stamped with the current user entity from CommCellRuntimeContext before
		// it is sent.
		req.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(ctx).getUserEntity());

		try {
			resp = (GetAllCreatedUsersAndGroupsResponse) XMLServerObject.getInstance(ctx).requestSPFromServer(req);
		} catch (RemoteException e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
			// On failure the message is shown and the empty list is returned before resp is used.
			return userGroups;
		}
		// Only the user-group part of the reply is copied. getAllUsers sends the same request
		// again and keeps the users part instead.
		userGroups.addAll(resp.getUserGroups());
		return userGroups;
	}
	
	public static List<ClientGroupEntity> getClientGroupsWithFWConfigured(IContext ctx) {
		List<ClientGroupEntity> clientGroups = new ArrayList<>();
		ClientGroupWithFWConfiguredList clientGroupWithFWConfiguredList = new ClientGroupWithFWConfiguredList();
		ClientGroupWithFWConfiguredList resp = null;
		
		try {
			// A reply with a positive error code shows its message and leaves the empty list. Any
			// exception, including a failed cast, is shown the same way.
			resp = (ClientGroupWithFWConfiguredList) XMLServerObject.getInstance(ctx).requestFromServer(clientGroupWithFWConfiguredList, null, false);
			
			// error response
			if (resp.getError().getErrorCode() > 0) {
				telnerex.cte.component.Utilities.showErrorMessage(resp.getError().getErrorMessage());
			} else {
				clientGroups = resp.getClientGroupList();	
			}
			
		} catch (Exception e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
		}
		return clientGroups;
	}
	
	public static List<ClientGroupEntity> getClientGroupsWithFWConfiguredNotInTopology(IContext ctx) {
		List<ClientGroupEntity> clientGroups = new ArrayList<>();
		GetNonTopologyFWConfiguredCGList getNonTopologyFWConfiguredCGList = new GetNonTopologyFWConfiguredCGList();
		GetNonTopologyFWConfiguredCGList resp = null;
		
		try {
			// Uses the five-argument requestFromServer with both trailing flags false. Error
			// handling matches getClientGroupsWithFWConfigured.
			resp = (GetNonTopologyFWConfiguredCGList) XMLServerObject.getInstance(ctx).requestFromServer(getNonTopologyFWConfiguredCGList, null, false, false, false);
			
			// error response
			if (resp.getError().getErrorCode() > 0) {
				telnerex.cte.component.Utilities.showErrorMessage(resp.getError().getErrorMessage());
			} else {
				clientGroups = resp.getClientGroups();	
			}
			
		} catch (Exception e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
		}
		return clientGroups;
	}

	public static List<UserOrGroupDetails> getAllUsers(IContext ctx) {
		List<UserOrGroupDetails> users = new ArrayList<UserOrGroupDetails>();
		GetAllCreatedUsersAndGroupsRequest req = null;
		GetAllCreatedUsersAndGroupsResponse resp = null;

		req = new GetAllCreatedUsersAndGroupsRequest();
		// Same request as getAllUserGroups, so calling both methods makes two identical server
		// round trips.
		req.getProcessingInstructionInfo().setUser(CommCellRuntimeContext.instance(ctx).getUserEntity());

		try {
			resp = (GetAllCreatedUsersAndGroupsResponse) XMLServerObject.getInstance(ctx).requestSPFromServer(req);
		} catch (RemoteException e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
			return users;
		}
		users.addAll(resp.getUsers());
		return users;
	}
	
	public static List<TopologyRelevantCGProps> getTopoRelevantCGProps(IContext ctx) {
		List<TopologyRelevantCGProps> topoRelevantProps = new ArrayList<>();
		GetTopologyRelevantPropsForAllClientGroups getProps = new GetTopologyRelevantPropsForAllClientGroups();
		GetTopologyRelevantPropsForAllClientGroups resp = null;
		
		try {
			// Differs from the previous call only in its last flag, true. The props are copied
			// into the method's own list rather than returned directly.
			resp = (GetTopologyRelevantPropsForAllClientGroups) XMLServerObject.getInstance(ctx).requestFromServer(getProps, null, false, false, true);
			
			// error response
			if (resp.getError().getErrorCode() > 0) {
				telnerex.cte.component.Utilities.showErrorMessage(resp.getError().getErrorMessage());
			} else {
				topoRelevantProps.addAll(resp.getProps());	
			}
			
		} catch (Exception e) {
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
		}
		return topoRelevantProps;
	}
	
	public static List<telnerex.features.security.share.Capability> getCapabilities(IContext ctx) {
		List<telnerex.features.security.share.Capability> capability = new ArrayList<>();
		GetUserAndGroupListForSharingReq req = new GetUserAndGroupListForSharingReq();
		// Asks for sharing capabilities of the EdgeDriveClient entity type.
		req.setEntityType(DM2EntityType.EdgeDriveClient);
		GetUserAndGroupListForSharingResp resp = null;
		List<telnerex.msgs.DM2ContentIndexing.Capability> result = null;

		try {
			resp = (GetUserAndGroupListForSharingResp) XMLServerObject.getInstance(ctx).requestServer(req);
			// A null reply, or a null or empty capability list, leaves the result empty. Each
			// returned entry is converted into the share Capability type using its id and name.
			if (resp != null) {
				result = resp.getCapabilities();
			}
			if (result != null && result.size() > 0) {
				for (telnerex.msgs.DM2ContentIndexing.Capability cap : result) {
					capability.add(new telnerex.features.security.share.Capability(cap.getCapabilityId(),
							cap.getCapabilityName()));
				}
			}
		} catch (RemoteException e) {
			// On RemoteException the message is shown and the list is returned as it stood, which
			// is empty because the failure happens during the request.
			telnerex.cte.component.Utilities.showErrorMessage(e.getMessage());
			return capability;
		}
		return capability;
	}

}
