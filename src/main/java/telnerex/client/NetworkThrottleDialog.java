/*
 * Builds the content of a network throttle dialog for a client, media agent, client group or
 * commcell root node. Unless a throttle is passed in, it fetches one from the server, turns its
 * clients and groups into preselected associations, and shows an enable checkbox that toggles a
 * panel holding the inherited-groups note, a client/group selector, a share-bandwidth box and a
 * schedule table. The constructors must run initNetworkThrottle, createPanel and initNtsp in that
 * order. The fetch fills the maps and associations that the selector preloads, and createPanel
 * creates the schedule panel that initNtsp fills. computeChanges and saveChanges rebuild a
 * SetNetworkThrottleReq from the widgets, and nodeLevel decides which entity fields it carries and
 * whether it is sent.
 */
package telnerex.client;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.IdNameEntity;
import telnerex.clientgroup.GroupNode;
import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.components.gsp.BaseGspGroupingFilter;
import telnerex.components.gsp.ClientClientGroupMaEntityLoader;
import telnerex.components.gsp.GroupedSelectionPanel;
import telnerex.components.gsp.GspGroupData;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.cte.component.TogglePanel;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.cte.util.EnumUtil;
import telnerex.cte.util.Logger;
import telnerex.dialog.BasicJDialog;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetNetworkThrottleReq;
import telnerex.msgs.App.NetworkThrottle;
import telnerex.msgs.App.SetNetworkThrottleReq;
import telnerex.msgs.App.ThrottleScheduleOption;
import telnerex.msgs.App.ThrottleScheduleOptionList;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.TMMsg.PolicyType;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.treenode.ClientsNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.NodeLevel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class NetworkThrottleDialog extends BasicJDialog implements CommCellAware {
	/**
	 * Set only by the node constructor; while it is non-null, getContext takes the context from
	 * this node rather than from the context field.
	 */
	private CommNetTreeNode groupNode = null;
	/**
	 * Picks which entity fields the get and set requests carry, which ids the selector filters
	 * drop, and whether saveChanges sends; it stays null when the node matches none of the
	 * instanceof checks.
	 */
	private NodeLevel nodeLevel;
	private final JCheckBox edNetworkThrottle = new JCheckBox(ClientStringBank.ED_Network_Throttle.getI18n());
	/**
	 * Created only when the server reports inherited groups, so it may be null when setChildState
	 * runs.
	 */
	private JTextArea inheritedFromClientGroups = null;
	private JCheckBox shareAlocated = new JCheckBox(ClientStringBank.share_allocated_bandwidth.getI18n());
	/**
	 * After the base class sets the children's state, this keeps the inherited-groups note enabled
	 * whatever the toggle state and clears the schedule table selection, so delete and modify are
	 * off until a row is picked again; ntsp is null until getThrottlingSchedulePanel creates it.
	 */
	private final TogglePanel togglePanel = new TogglePanel(edNetworkThrottle) {
		@Override
		public void setChildState(Container panel,boolean state){
			super.setChildState(panel,state);
			if(inheritedFromClientGroups != null )
				inheritedFromClientGroups.setEnabled(true);
			if (null != ntsp){
				ntsp.clearTableSel();
				ntsp.setEnabledDelete(false);
				ntsp.setEnabledModify(false);
			}
		}
	};
	
	private GroupedSelectionPanel gsPanel;
	private NetworkThrottleSchedulePanel ntsp;

	/**
	 * Keyed by client or group id and passed to gsPanel.loadAndAddGroups as the preselection; both
	 * stay null when no throttle was loaded.
	 */
	private Map <Integer,GenericEntity> selectedClientMap = null;
	private Map <Integer,GenericEntity>  selectedGroupMap = null;
	/**
	 * Rendered by createPanel as a comma-joined note above the selector.
	 */
	List<ClientGroupEntity> inheritedFromClientGroupsList = null;
	/**
	 * One entry per group and client of the loaded throttle; handed to gsPanel and also read by
	 * the entity loader to add associated clients back into the client list.
	 */
	private final List<GenericEntity> associations = new ArrayList<GenericEntity>();
	/**
	 * The loaded or passed-in configuration; computeChanges, and saveChanges when it does not
	 * send, replace it with the entity of the request they build.
	 */
	private NetworkThrottle networkThrottle = null;
	/**
	 * A fresh instance on every initNetworkThrottle call; filterSortNonGroups drops any client
	 * whose id equals this entity's id.
	 */
	private ClientEntity clientEntity = null;
	private ClientGroupEntity clientGroupEntity  = null;
	private final IContext context;
	/**
	 * Compared against candidate entity ids so the matching entry is left out of the selector; the
	 * GroupNode path and the second constructor are the only places that set it.
	 */
	private int clientGroupId;
	
	/**
	 * Group name, set only for a GroupNode and sent with the group id in group-level requests.
	 */
	private String name;
	
	/**
	 * The instanceof checks are independent, so a node matching more than one takes the level of
	 * the last match; GroupNode also supplies the name and id used in group requests.
	 */
	public NetworkThrottleDialog(CommNetTreeNode groupNode) {
		this.groupNode = groupNode;
		
		if(groupNode instanceof ClientNode)
		  nodeLevel = NodeLevel.Client;
		if(groupNode instanceof CommNetBrowserRootNode)
			  nodeLevel = NodeLevel.CommNetBrowserRoot;
		
		if(groupNode instanceof MediaAgentNode)
			nodeLevel = NodeLevel.MediaAgent;
		if(groupNode instanceof GroupNode){
			name = (String) ((GroupNode)groupNode).getUserObject();
			clientGroupId = ((GroupNode)groupNode).getId();
			nodeLevel = NodeLevel.Group;
		}
    	// Copied from the node because the final field must be assigned on this path too.
    	context = groupNode.getContext();
		
		initNetworkThrottle();
		createPanel();
		initNtsp();
	}
	
	/**
	 * Takes a throttle that has already been fetched; because networkThrottle is then non-null,
	 * initNetworkThrottle skips the server call and only builds the maps and associations, and
	 * groupNode and name stay null.
	 */
	public NetworkThrottleDialog(final IContext context, NetworkThrottle myNetworkThrottle, int clientGroupId, NodeLevel nodeLevel) {
		this.context = context;
		this.networkThrottle = myNetworkThrottle;
		this.nodeLevel = nodeLevel;
		this.clientGroupId = clientGroupId;
		
		initNetworkThrottle();
		createPanel();
		initNtsp();
	
	}

	/**
	 * Runs after createPanel so that ntsp exists; with no throttle, ntsp gets null and both
	 * checkboxes keep their defaults. Selecting edNetworkThrottle here fires its item listener
	 * whenever the state changes, so a stored share flag can also tick shareAlocated.
	 */
	private void initNtsp() {
		if(this.networkThrottle!=null)
			shareAlocated.setSelected(this.networkThrottle.getThrottle().getShareBandwidth());
		ntsp.setThrottleResponse(this.networkThrottle);
		if(this.networkThrottle!=null)
			edNetworkThrottle.setSelected(this.networkThrottle.getEnableThrottle());
		ntsp.setEnabledDelete(false);
		ntsp.setEnabledModify(false);
	}
	
	/**
	 * Builds a get request naming the entity by level: the group id and name, the media agent
	 * node's id and name, the commcell id with the root node's name, or otherwise the client id
	 * and name from the node's entity.
	 */
	private void initNetworkThrottle() {
		
		GetNetworkThrottleReq request = new GetNetworkThrottleReq();

		clientEntity = new ClientEntity();
		if(networkThrottle == null){
			clientGroupEntity = new ClientGroupEntity();
			if(this.nodeLevel == NodeLevel.Group) {
				clientGroupEntity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
				clientGroupEntity.setClientGroupId(clientGroupId);
				clientGroupEntity.setClientGroupName(name);
				request.getEntity().set_type_(EntityType.CLIENT_GROUP_ENTITY);
				request.getEntity().setClientGroupId(clientGroupId);
				request.getEntity().setClientGroupName(name);
			} 
			else if (this.nodeLevel == NodeLevel.MediaAgent) {
				clientEntity.set_type_(EntityType.CLIENT_ENTITY);
				request.getEntity().setClientId(groupNode.getId());
				request.getEntity().setClientName(groupNode.getIdNameItem().getName());
			}
			else if (this.nodeLevel == NodeLevel.CommNetBrowserRoot) {
				 
				request.getEntity().setClientId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
				request.getEntity().setClientName(groupNode.getIdNameItem().getName());
				 request.getEntity().setClient(clientEntity);
			}
			else {
				request.getEntity().setClientId(groupNode.getEntity().getClientId());
				request.getEntity().setClientName(groupNode.getEntity().getClientName());
			}
			
			try {
	
				// A NetworkThrottle reply is kept; a GenericEntityResponse with a nonzero code
				// shows its error string; any other reply, or a RemoteException, which is only
				// logged, leaves networkThrottle null.
				Object networkThrottleObj = XMLServerObject.getInstance(getContext()).requestServer(request);
				if(networkThrottleObj != null && networkThrottleObj instanceof NetworkThrottle) { 
					networkThrottle = (NetworkThrottle) networkThrottleObj;
				} else if(networkThrottleObj instanceof GenericEntityResponse &&  (((GenericEntityResponse) (networkThrottleObj)).getErrorCode() != 0)) {
					 Utilities.showErrorMessage(((GenericEntityResponse) (networkThrottleObj)).getErrorString());
				}
				
			} catch (RemoteException e) {
				Logger.instance().println(e.getMessage());
			}
			
		}

		// Each associated group and client becomes a GenericEntity keyed by its id. A repeated id
		// overwrites its map entry but is appended to associations again, so groups [5, 5] give
		// one map entry and two associations.
		if(networkThrottle != null){
			Iterator groupItt = networkThrottle.getClientGroupList().iterator();
			selectedGroupMap = new HashMap<Integer,GenericEntity>();
			while(groupItt.hasNext()) {
				ClientGroupEntity grp = (ClientGroupEntity)groupItt.next();
				GenericEntity entity = new GenericEntity();
				entity.setClientGroupId(grp.getClientGroupId());
				entity.setClientGroupName(grp.getClientGroupName());
				entity.set_type_(EntityType.CLIENT_GROUP_ENTITY);
				selectedGroupMap.put(grp.getClientGroupId(),entity);
				associations.add(entity);
			}
			Iterator clientItt = networkThrottle.getClientList().iterator();
			selectedClientMap = new HashMap<Integer,GenericEntity>();
			while(clientItt.hasNext()) {
				ClientEntity client = (ClientEntity)clientItt.next();
				GenericEntity  entity = new GenericEntity();
				entity.setClientId(client.getClientId());
				entity.setClientName(client.getClientName());
				entity.set_type_(EntityType.CLIENT_ENTITY );
				selectedClientMap.put(client.getClientId(),entity);
				associations.add(entity);
			}
			
			// Kept as returned by the server for the note built in createPanel.
			inheritedFromClientGroupsList = networkThrottle.getInheritedFromClientGroup();
		}
		
	}
	
	
	/**
	 * Arranges the selector's candidates into one labelled group per call and removes the entity
	 * this dialog itself configures.
	 */
	private class NetworkThrottleFilter extends BaseGspGroupingFilter
	{
		public NetworkThrottleFilter(IContext context){
			super(context);
		}

		/**
		 * At group level this removes the first entry whose id equals clientGroupId from the
		 * passed list itself, then appends the client nodes to that same list. For example, group
		 * 7 with groups [3, 7, 9] gives [3, 9] followed by the clients, all under the client
		 * computer groups label.
		 */
		public List<GspGroupData> filterSortClientComputerGroupsType(List<EntityTreeNode> clientCompGroupTreeList,List<EntityTreeNode> clientTreeList) {
			
			boolean FOUND = false;
			int foundIndex = 0;
			
			for(EntityTreeNode entityNode: clientCompGroupTreeList) {
				if(entityNode.getId() == clientGroupId && (nodeLevel == NodeLevel.Group) ) {
					FOUND = true;
					break;
				}
				foundIndex++;
			}
			
			if(FOUND)
				clientCompGroupTreeList.remove(foundIndex);
			
			if(clientTreeList != null && !clientTreeList.isEmpty())
				clientCompGroupTreeList.addAll(clientTreeList);
			
			List<GspGroupData> groupData = new ArrayList<GspGroupData>();
			groupData.add(new GspGroupData(IdNameEntity.CLIENT_COMPUTER_GROUPS.getClient().getName(), clientCompGroupTreeList, true));
			return groupData;
			
		}

		/**
		 * Handles only the CLIENT_ENTITY type; for any other type it returns null. At client level
		 * the first entry whose id equals clientGroupId is removed from the passed list before the
		 * remaining entries are screened.
		 */
		public List<GspGroupData> filterSortNonGroups(EntityType type, List<EntityTreeNode> entities,List<EntityTreeNode> otherGroups)
		{
			List<GspGroupData> groupData = null;
			
			if(EntityType.CLIENT_ENTITY.equals(type))
			{
				
				
				boolean FOUND = false ;
				int foundIndex = 0;
				for(EntityTreeNode entityNode: entities) {
					if(entityNode.getId() == clientGroupId && nodeLevel == NodeLevel.Client) {
						FOUND = true;
						break;
					}
					foundIndex++;
				}
				
				if(FOUND)
					entities.remove(foundIndex);
						
				List<EntityTreeNode> clientList  = new ArrayList<EntityTreeNode>();
				for(EntityTreeNode entityNode: entities) {
					
					// Each id is looked up first as a client node, then as a media agent; an id
					// found as neither is kept unchanged.
					ClientNode client = (ClientNode) ClientsNode.instance(NetworkThrottleDialog.this.getContext()).getChildOfId(entityNode.getId());
					// Keep only clients that can be throttled
					
					if(client != null && client.getId() != clientEntity.getClientId()) {
						// A client is kept only at version 9 or later, with NetWare also needing
						// version 11 or later, and only when it is not a NAS, virtual, pseudo DAG,
						// RAC, DB2 DPF or SRM client. A NetWare client at version 10 is dropped
						// while one at version 11 is kept; a client whose id equals clientEntity's
						// id is dropped outright.
						if(	!client.isNasClient() &&
								client.getVersionID()>=9 && 
								(!GUIMessage.isNetwareOS(client.getOSType()) || client.getVersionID() >= 11) &&
								!(client.isVirtualAnd70OrRecentClient()) &&
								!client.isPseudoDAGClient() && !client.isClientMarkedPsuedoRac() && !client.isClientMarkedPsuedoDb2DPF() &&
								!client.isPseudoSRMClient())
							clientList.add(entityNode);
						
					} else if(client == null) {
						MediaAgentNode maNode = (MediaAgentNode) MediaAgentsNode.instance(NetworkThrottleDialog.this.getContext()).getChildOfId(entityNode.getId());

						if( maNode != null) {
							
							// Media agents need the same version 9 minimum, and version 11 or
							// later on NetWare.
							if(	maNode.getVersionID()>=9 &&
									(!GUIMessage.isNetwareOS(maNode.getOSType().getId()) || maNode.getVersionID() >= 11)
											){
								
								// A media agent marked for delete stays selectable only when it is
								// also the CommServer.
								if(maNode.isMarkedForDelete())
								{
									if(maNode.getIsMaAlsoCommServer())
										clientList.add(entityNode);
								} else 
									clientList.add(entityNode);
								
								}
						} else 
							clientList.add(entityNode);
							
					}
					
							
				}

				// Other groups are appended after the screened clients, inside the same client
				// computers group.
				if(otherGroups != null && !otherGroups.isEmpty())
					clientList.addAll(otherGroups);
				
				groupData = new ArrayList<GspGroupData>();
				groupData.add(new GspGroupData(IdNameEntity.CLIENT_COMPUTERS.getClient().getName(), clientList, false));
			
				
			}
			return groupData;
		}
		 
	}
	
	/**
	 * Places the inherited-groups note at NORTH, the client/group selector at CENTER and the
	 * schedule panel at SOUTH of the toggle panel.
	 */
	private void createPanel() {
		togglePanel.setLayout(new BorderLayout());
		
		if(inheritedFromClientGroupsList != null && !inheritedFromClientGroupsList.isEmpty())
		{
			// Names are joined with commas and passed as argument 0 of the localized pattern;
			// groups A and B give "A,B".
			StringBuilder clientGroupList = new StringBuilder(inheritedFromClientGroupsList.get(0).getClientGroupName());
			for (int index = 1; index < inheritedFromClientGroupsList.size(); index++) {
				clientGroupList.append("," + inheritedFromClientGroupsList.get(index).getClientGroupName());
			}
			
			String segment1 = ClientStringBank.Inherited_NWThrottling_From_ClientGroup.getI18n();
			String segment2 = clientGroupList.toString();
			
			Object[] arguments = { segment2 };
			MessageFormat fmt = new MessageFormat(segment1);
			String text = fmt.format(arguments);
			 
			inheritedFromClientGroups = new JTextArea(text);
			// Matches the dialog background and is read-only so that the note looks like a label.
			inheritedFromClientGroups.setBackground(this.getBackground());
			inheritedFromClientGroups.setEditable(false);
			
				togglePanel.add(inheritedFromClientGroups,BorderLayout.NORTH);
		}
		
		togglePanel.add(getRemoteClientGroup(), BorderLayout.CENTER);
		togglePanel.add(getThrottlingSchedulePanel(), BorderLayout.SOUTH);
		
		// Only turning throttling on can tick the share box; turning it off leaves the box as it
		// is.
		edNetworkThrottle.addItemListener(new ItemListener() {
			 
			public void itemStateChanged(ItemEvent e) {

				if (e.getSource() == edNetworkThrottle) {

					// With no throttle loaded (a server error or no reply) there is no stored
					// share flag to restore. getShareBandwidth(false) appears to return the stored
					// share flag with false as its default.
					if (edNetworkThrottle.isSelected() && networkThrottle != null
							&& networkThrottle.getThrottle().getShareBandwidth(false)) {
						shareAlocated.setSelected(true);
					}
				}
			}
		});
	}
	
	/**
	 * The four named levels take the context from getContext; any other level takes it from the
	 * node's entity. This is where ntsp is first created.
	 */
	private JPanel getThrottlingSchedulePanel() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(new TitledBorder(ClientStringBank.Throttling_Schedule.getI18n()));
		if(this.nodeLevel == NodeLevel.Client || this.nodeLevel == NodeLevel.Group || this.nodeLevel == NodeLevel.MediaAgent || this.nodeLevel == NodeLevel.CommNetBrowserRoot) {
			ntsp = new NetworkThrottleSchedulePanel(getContext(),this);
		} else {
			ntsp = new NetworkThrottleSchedulePanel(groupNode.getEntity().getContext(),this);

		}
		panel.add(ntsp,BorderLayout.CENTER);
		
		return panel;
		}
	
	/**
	 * Filtering applies only to groups at group level and to clients at client or root level;
	 * otherwise the same array is returned. When it applies, every entity whose id equals
	 * clientGroupId is removed into a new array, so ids [4, 7, 7] with clientGroupId 7 give [4].
	 */
	protected Entity[] filterEntities(Entity[] entities, EntityType etype){
		boolean filter = (etype == EntityType.CLIENT_GROUP_ENTITY && nodeLevel == NodeLevel.Group) ||
				(etype == EntityType.CLIENT_ENTITY && (nodeLevel == NodeLevel.Client || nodeLevel == NodeLevel.CommNetBrowserRoot));
		
		if (!filter){
			return entities;
		}
		ArrayList <Entity> entityList=new ArrayList<Entity>(Arrays.asList(entities));
		
		for(ListIterator<Entity> e = entityList.listIterator(); e.hasNext();){
			Entity entity = e.next();
			
			if(entity.getId() == clientGroupId) {
				e.remove();
			}
		}
		Entity[] removeArray = new Entity[entityList.size()];
		entityList.toArray(removeArray);
		return removeArray;
		
	}
	 
	private JPanel remoteClientGroupPanel;
	/**
	 * Builds the client/group selector with a custom entity loader and NetworkThrottleFilter,
	 * preloads it from the selected maps and adds the share-bandwidth box below it.
	 */
	private JPanel getRemoteClientGroup() {
		
		GridBagConstraints gbc = new GridBagConstraints();
		remoteClientGroupPanel = new JPanel(new BorderLayout());
		remoteClientGroupPanel.setBorder(new TitledBorder(ClientStringBank.Remote_Clients_Client_Group.getI18n()));
		remoteClientGroupPanel.add(new JLabel(ClientStringBank.Throttle_client_selection_note.getI18n()));
		gsPanel = new GroupedSelectionPanel(PolicyType.NETWORK_THROTTLE, new ClientClientGroupMaEntityLoader(getContext()) {
			@Override
			protected Entity [] createEntities(ICVSecuredObject[] entitys, NodeType ntype,Entity parentEntity) {
				// Uses client display names when the console setting asks for them, otherwise the
				// base naming.
				return Utilities.useClientDisplayName()?createClientEntitiesWithDisplayName(entitys, ntype, parentEntity):super.createEntities(entitys, ntype, parentEntity);
			}
			@Override
			protected Entity[] getEntities1(NodeType ntype, final Entity parent, IDataService dataService, int maxGroupNodeSize)		{
				
				// Group and client node types mark their parent entity as restricted before
				// loading.
				if(EnumUtil.getEnum(EntityType.class, ntype.getNodeType()) == EntityType.CLIENT_GROUP_ENTITY) {
					((EntityImpl)parent).setRestricted(true);
				} 
				if(EnumUtil.getEnum(EntityType.class, ntype.getNodeType()) == EntityType.CLIENT_ENTITY) {
					((EntityImpl)parent).setRestricted(true);
				} 
				EntityType enumType = EnumUtil.getEnum(EntityType.class, ntype.getNodeType());
			
				switch(enumType){ 
				// All-clients nodes pass through unfiltered.
				case ALL_CLIENTS:
					return super.getEntities1(ntype, parent, dataService, maxGroupNodeSize);
				case CLIENT_ENTITY:
					// Under a group parent, only that group's clients are returned, without the id
					// filter.
					if(parent.getNodeType().getNodeType() == EntityType.CLIENT_GROUP_ENTITY.getEnumValue()){
						IClient[] ca = dataService.getClientsForGroup(parent.getId());
						return createEntities(ca, ntype, parent);
					}

					// Otherwise the list starts with the cached clients and adds each client from
					// the unfiltered list whose id matches an association's client id, so
					// already-associated clients appear even when the cache lacks them.
					IClient[] ca = dataService.getAllClientsFromCache();
					
					IClient[] allValidClients = dataService.getAllClientsNoFilter(); 
					List <ICVSecuredObject> selectedClientsList = new ArrayList<ICVSecuredObject>(Arrays.asList(ca));
					
						
					for (GenericEntity selectedEntity : associations ) {
						
						for (ICVSecuredObject clientSO : allValidClients) {
							
							if(clientSO.getId() == selectedEntity.getClientId()) {
								selectedClientsList.add(clientSO);
							}
						}
					}
					
					Entity [] entitys = createEntities(selectedClientsList.toArray(new ICVSecuredObject[0]), ntype,  parent);
					return filterEntities(entitys, enumType);
				default:
					// Every other node type gets the base result, passed through filterEntities.
					return filterEntities(super.getEntities1(ntype, parent, dataService, maxGroupNodeSize), enumType);
				}
			}
		}, new NetworkThrottleFilter(getContext()), associations );
		
		gsPanel.setMinimumSize(new Dimension(200, 100));
		gsPanel.setPreferredSize(new Dimension(200, 100));
		remoteClientGroupPanel.add(gsPanel, BorderLayout.CENTER);
		
		// Preselects groups and then clients from the maps built in initNetworkThrottle.
		gsPanel.loadAndAddGroups(EntityType.CLIENT_GROUP_ENTITY, EntityType.ALL_CLIENT_GROUPS_ENTITY, selectedGroupMap);
		gsPanel.loadAndAddGroups(EntityType.CLIENT_ENTITY, EntityType.ALL_CLIENTS, selectedClientMap);
		
		JPanel shareBandWidthPanel = new JPanel(new VerticalFlowLayout(0, 0, 4, false, false));
		
		shareBandWidthPanel.add(shareAlocated);
		remoteClientGroupPanel.add(shareBandWidthPanel, BorderLayout.SOUTH);
		return remoteClientGroupPanel;
		
	}


	/**
	 * Falls back to the context field when the dialog was built without a node.
	 */
	public IContext getContext() {
		if (groupNode != null) {
			return groupNode.getContext();
		} else {
			return this.context;
		}
	}
	
	public JPanel getPanel() {
		return togglePanel;
	}
	
	/**
	 * Holds the fetched throttle until computeChanges or saveChanges replaces it with the built
	 * one.
	 */
	public NetworkThrottle getNetworkThrottle() {
		return networkThrottle;
	}

	/**
	 * Builds the same request as saveChanges but never contacts the server; it only stores the
	 * built throttle for getNetworkThrottle. For the root level, the entity is set only when the
	 * bEnableXMLProtocolForCommcell console setting, which defaults to true, is off.
	 */
	public void computeChanges() { 
			

		SetNetworkThrottleReq request = new SetNetworkThrottleReq();
		
		if( (!UserPreferences.instance().isNewProtocol() && nodeLevel == NodeLevel.Client) || nodeLevel == NodeLevel.MediaAgent || (!((Boolean)Utilities.getConsoleSettingKeyValue("bEnableXMLProtocolForCommcell", true)) && nodeLevel == NodeLevel.CommNetBrowserRoot)){
			
		setEntity(request); 
		}
		// Splits the selector's associations by type; entries that are neither clients nor client
		// groups are skipped.
		List <GenericEntity> selList = gsPanel.getSelectedAssociations();
		List<ClientEntity> clientEntityList = new ArrayList<ClientEntity>();
		List<ClientGroupEntity> clientGrpEntityList = new ArrayList<ClientGroupEntity>();
		
		for(GenericEntity ge : selList ) {	
			if(ge.get_type_() == EntityType.CLIENT_ENTITY) {
				ClientEntity client = new ClientEntity();
				client.set_type_(EntityType.CLIENT_ENTITY);
				client.setClientId(ge.getClientId());
				client.setClientName(ge.getClientName());
				clientEntityList.add(client);
			}else if(ge.get_type_() == EntityType.CLIENT_GROUP_ENTITY) {
				ClientGroupEntity clientGrp = new ClientGroupEntity();
				clientGrp.set_type_(EntityType.CLIENT_GROUP_ENTITY);
				clientGrp.setClientGroupId(ge.getClientGroupId());
				clientGrp.setClientGroupName(ge.getClientGroupName());
				clientGrpEntityList.add(clientGrp);
			}
		}
		
		request.getEntityNetworkThrottle().setClientList(clientEntityList);
		request.getEntityNetworkThrottle().setClientGroupList(clientGrpEntityList);

		ThrottleScheduleOptionList throttleOptionList = new ThrottleScheduleOptionList();
		// Option List
		List throttleOptionList2 = new ArrayList();
		throttleOptionList.setThrottle(throttleOptionList2);
		throttleOptionList.setShareBandwidth(shareAlocated.isSelected());

		@SuppressWarnings("unchecked")
		Vector<NetworkThrottleWindowRuleData> throttleData = ntsp.getThrottleData();
		
		// Copies each schedule row field by field: days, start and end time, absolute send and
		// receive rates, the isAbsolute flag and the percentage rates.
		for (NetworkThrottleWindowRuleData dt : throttleData) {
			ThrottleScheduleOption ntso = new ThrottleScheduleOption();
			
			ntso.setDays(dt.daysOfWeek);
			ntso.setStartTime(dt.startTime);
			ntso.setEndTime(dt.endTime);
			
			ntso.setSendRate(dt.sendRate);
			ntso.setRecvRate(dt.recvRate);
			ntso.setIsAbsolute(dt.isAbsolute);
			ntso.setSendRatePercent(dt.sendRatePer);
			ntso.setRecvRatePercent(dt.recvRatePer);
			
			throttleOptionList2.add(ntso);
		}
		
		
		request.getEntityNetworkThrottle().setThrottle(throttleOptionList);
		
		// The enable flag is taken from the checkbox, so a disabled throttle still carries its
		// selections and schedule.
		request.getEntityNetworkThrottle().setEnableThrottle(edNetworkThrottle.isSelected());
		this.networkThrottle = request.getEntityNetworkThrottle();
	
}
	/**
	 * Builds the request from the widgets, then sends it only for a client on the old protocol, a
	 * media agent or the root; at any other level it just stores the built throttle like
	 * computeChanges.
	 */
	public void saveChanges() {
		SetNetworkThrottleReq request = new SetNetworkThrottleReq();

		if( (!UserPreferences.instance().isNewProtocol() && nodeLevel == NodeLevel.Client) || nodeLevel == NodeLevel.MediaAgent || nodeLevel == NodeLevel.CommNetBrowserRoot){
		setEntity(request); 
		}
		List <GenericEntity> selList = gsPanel.getSelectedAssociations();
		List<ClientEntity> clientEntityList = new ArrayList<ClientEntity>();
		List<ClientGroupEntity> clientGrpEntityList = new ArrayList<ClientGroupEntity>();
		
		for(GenericEntity ge : selList ) {	
			if(ge.get_type_() == EntityType.CLIENT_ENTITY) {
				ClientEntity client = new ClientEntity();
				client.set_type_(EntityType.CLIENT_ENTITY);
				client.setClientId(ge.getClientId());
				client.setClientName(ge.getClientName());
				clientEntityList.add(client);
			}else if(ge.get_type_() == EntityType.CLIENT_GROUP_ENTITY) {
				ClientGroupEntity clientGrp = new ClientGroupEntity();
				clientGrp.set_type_(EntityType.CLIENT_GROUP_ENTITY);
				clientGrp.setClientGroupId(ge.getClientGroupId());
				clientGrp.setClientGroupName(ge.getClientGroupName());
				clientGrpEntityList.add(clientGrp);
			}
		}
		
		request.getEntityNetworkThrottle().setClientList(clientEntityList);
		request.getEntityNetworkThrottle().setClientGroupList(clientGrpEntityList);

		ThrottleScheduleOptionList throttleOptionList = new ThrottleScheduleOptionList();
		// Option List
		List throttleOptionList2 = new ArrayList();
		throttleOptionList.setThrottle(throttleOptionList2);
		throttleOptionList.setShareBandwidth(shareAlocated.isSelected());

		@SuppressWarnings("unchecked")
		Vector<NetworkThrottleWindowRuleData> throttleData =  ntsp.getThrottleData();
		
		for (NetworkThrottleWindowRuleData dt : throttleData) {
			ThrottleScheduleOption ntso = new ThrottleScheduleOption();
			
			ntso.setDays(dt.daysOfWeek);
			ntso.setStartTime(dt.startTime);
			ntso.setEndTime(dt.endTime);
			
			ntso.setSendRate(dt.sendRate);
			ntso.setRecvRate(dt.recvRate);
			ntso.setIsAbsolute(dt.isAbsolute);
			ntso.setSendRatePercent(dt.sendRatePer);
			ntso.setRecvRatePercent(dt.recvRatePer);
			
			throttleOptionList2.add(ntso);
		}
		
		request.getEntityNetworkThrottle().setThrottle(throttleOptionList);
		
		request.getEntityNetworkThrottle().setEnableThrottle(edNetworkThrottle.isSelected());
		GenericResp response = null;
		// Same condition as the setEntity call above, so a request is sent only when it names its
		// entity.
		if( (!UserPreferences.instance().isNewProtocol() && nodeLevel == NodeLevel.Client) ||  nodeLevel == NodeLevel.MediaAgent  || nodeLevel == NodeLevel.CommNetBrowserRoot){
		 
		try {
			Object responseObject = XMLServerObject.getInstance(
					 this.context).requestServer(request);

			// A GenericResp with a nonzero code shows its error message, and a RemoteException
			// shows its text; any other reply is ignored.
			if (responseObject != null
					&& responseObject instanceof GenericResp)
				response = (GenericResp) responseObject;
            
	        if (response != null && response.getErrorCode() != 0) {
		    	Utilities.showErrorMessage(response.getErrorMessage());
		   }

		} catch (RemoteException e) {
			Utilities.showErrorMessage(e.getMessage());
		}
		}
		else{
			this.networkThrottle = request.getEntityNetworkThrottle();
		}
		
	}

	/**
	 * Fills the request's entity by level: the media agent node's id and name, the client id and
	 * name from the node's entity, the commcell id with the root node's name, or otherwise the
	 * group id and name.
	 */
	private void setEntity(SetNetworkThrottleReq request) {
		if(this.nodeLevel == NodeLevel.MediaAgent) {
			request.getEntity().setClientId(groupNode.getId());
			request.getEntity().setClientName(groupNode.getIdNameItem().getName());
		}
		else if(this.nodeLevel == NodeLevel.Client) {

			request.getEntity().setClientName(groupNode.getEntity().getClientName());
			request.getEntity().setClientId(groupNode.getEntity().getClientId());
		}
		else if(this.nodeLevel == NodeLevel.CommNetBrowserRoot) {
			
			request.getEntity().setClientId(CommCellRuntimeContext.instance(getContext()).getCommCell().getId());
			request.getEntity().setClientName(groupNode.getIdNameItem().getName());
		}
		else {
			request.getEntity().setClientGroupId(clientGroupId);
			request.getEntity().setClientGroupName(name); 

		}
	}

	/**
	 * With throttling enabled and a schedule list present, at least one client or group must be
	 * selected, otherwise rule 1 is shown. It then returns true when throttling is off or the
	 * schedule has at least one row. For example, enabled with a selection but no rows shows rule
	 * 2 and returns false, and a null schedule list also ends at rule 2.
	 */
	public boolean isInputValid() {
		if (edNetworkThrottle.isSelected()
				&& ntsp.getThrottleData() != null
				&& (ntsp.getThrottleData().size() >= 0)) {
			if(!gsPanel.isAnythingSelected()) {
				 Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_1.getI18n());
				 return false;
			}
		}		
		
		if (ntsp.getThrottleData() != null) {
			if( !edNetworkThrottle.isSelected() || (ntsp.getThrottleData() == null
					|| (ntsp.getThrottleData().size() != 0) || (gsPanel.getSelectedIdNameEntityList().size() < 0))) {
				return true;
			}
		}
		Utilities.showErrorMessage(ClientStringBank.throttle_validate_rule_2.getI18n());
		return false;
	}
	
}
