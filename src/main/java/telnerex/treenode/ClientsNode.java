/*
 * Acts as the tree node for all client computers and as a lookup hub that maps entities to tree
 * nodes and lists clients, machines, and restore or proxy candidates. Children are ClientNode
 * objects. getChildOfId builds and adds a missing one from DataService data, and it unwraps
 * CommNetTreeAdapter children, as getChildOfName and getLogicalChildAt also do.
 * getTreeNodeOfAppIdItem and getSelfAppIdChildren walk the client, app type, instance, backup set
 * and subclient levels, populating each node before reading its children. The getRestoreClients
 * variants turn server entries into ClientNodes and store each entry's app type on the shared
 * node.
 */
package telnerex.treenode;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.Client;
import telnerex.bizdata.impl.DataService;
import telnerex.client.AddNewClientDialog;
import telnerex.client.AddNewClientDialogEx;
import telnerex.client.ClientInformationDialog;
import telnerex.client.ClientNode;
import telnerex.client.clientbrowse.BrowseString;
import telnerex.clientgroup.AbstractClientGroupNode;
import telnerex.clientgroup.ClientGroupsNode;
import telnerex.clientgroup.ClientgroupStringBank;
import telnerex.commcell.CommCellFactory;
import telnerex.components.IRequest;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.controlpanel.ControlpanelStringBank;
import telnerex.controlpanel.userprefs.UserPreferences;
import telnerex.controlpanel.userprefs.UserPreferencesDialog;
import telnerex.cte.common.ui.BrowsePath;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.cte.net.IdIdNameItem;
import telnerex.dialog.NewReportChooserDialog;
import telnerex.dialog.NewReportChooserDialog1;
import telnerex.dialog.NewSubClientWarningDialog;
import telnerex.features.extendedsummary.ExtendedSummaryWrapper;
import telnerex.features.ezlibconfig.EZLibConfigWizardAction;
import telnerex.features.supersearch.Util;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.subclient.path.StringPathInputDialog;
import telnerex.ida.db2dpf.Db2DpfTreeNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.distributed.HadoopInstanceNode;
import telnerex.ida.fsdm.ILMClassesNode;
import telnerex.ida.oracle.OInstanceNode;
import telnerex.ida.oraclerac.RACTreeNode;
import telnerex.ida.sap.SAPHANATreeNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.menu.MenuStringBank;
import telnerex.msgs.App.ExtendedSummaryReq;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GetRestoreClients;
import telnerex.net.IdNameItem;
import telnerex.net.MySQlGetRestoreClients;
import telnerex.net.SelfAppIdItem;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.wizard.EZBackupWizard;
import telnerex.wizard.EZClientSelectionWP;
import telnerex.wizard.EZRestoreWizard;
import telnerex.wizard.EZVmwareBackupWizard;
import telnerex.wizard.RegisterNewClientWizard;
import telnerex.wizard.Wizard3;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Instances are obtained through instance(IContext), which asks CommCellFactory for this class;
 * the constructor is private. The node registers itself as an exit listener so that appExit can
 * clear its children when the application closes.
 */
@Singleton
public final class ClientsNode extends AbstractClientGroupNode
								implements RuntimeContext.ExitApplicationListener { 
	private static final String YOU_NEED_TO_INSTALL_AT_LEAST_CLIENT_BEFORE_USING_EZ_BACKUP =
		TreenodeStringBank.treenode_ClientsNode_key119.getI18n();
	private static final String REGISTER_CLIENT = TreenodeStringBank.Register_Client.getI18n();
	private static final String FILTER_CLIENT = ClientgroupStringBank.Filter_Client_Groups.getI18n();
	private static final String NEW_CLIENT = TreenodeStringBank.New_Client.getI18n();
	/**
	 * Handed as is to ClientInformationDialog by the modify-client-information menu action.
	 */
	private Hashtable disabledClientsList = new Hashtable();
	private IContext context;
	public static String NEW_INFORM_WARNING = TreenodeStringBank.treenode_ClientsNode_key6.getI18n();
	public static String NEW_WARNING = TreenodeStringBank.treenode_ClientsNode_key7.getI18n();
	
	/**
	 * Set by setNewSubclientWarning(CvEntity) and read later, on the Swing thread, when
	 * NewSubClientWarningDialog is built. The dialog therefore shows whatever value the field
	 * holds at that moment, not necessarily the value passed in.
	 */
	CvEntity newSubClientAppIdItem = null;
	
	private ClientsNode(IContext context)
	{
		// The node's own id is fixed at 0. The icon, the exit-listener registration and the
		// extended-summary flag are all set once here.
		super(context,StringBank.CLIENT_COMPUTERS_1.getI18n());
		this.context = context;
	    this.Id = 0;
	    this.setTreeIcon(ImageManager.getInstance().getIcon("clientsNodeIcon"));
	    // Registration ties this node's lifetime to the runtime context, so appExit runs on
	    // application exit even if nothing else holds this node.
	    RuntimeContext.instance().addExitApplicationListener(this);
	    this.isExtendedSummary = true;
	}
	
	/**
	 * Builds an extended summary request for the client entity type with an empty GenericEntity,
	 * meaning no particular client is selected. It hands the request to loadxSummaryServer, then
	 * returns the xSummary field as that call leaves it.
	 */
	public ExtendedSummaryWrapper loadxSummary() {
	    ExtendedSummaryReq appReq = new ExtendedSummaryReq();
	    GenericEntity entity = new GenericEntity();
	    appReq.setEntityType(EntityType.CLIENT_ENTITY);
	    appReq.setEntity(entity);
	    this.loadxSummaryServer(appReq);
	    return this.xSummary;
    }
	/**
	 * Clears the data service's client cache and marks distributed clients as modified before the
	 * superclass repopulates. This order means the reload reads fresh client data rather than
	 * cached entries.
	 */
	public void populateClientsNode(boolean needToReload)
	{		
		DataService.getInstance(getContext()).getDataService().clearClientCache();
		DistributedClientUtils.setClientsModified(true);
		super.populateClientsNode(needToReload);
	}
	
	/**
	 * Same as the one-argument overload, but passes the request object on to the superclass so
	 * that the population can run under that request.
	 */
	public void populateClientsNode(boolean needToReload, IRequest iRequest)
	{		
		DataService.getInstance(getContext()).getDataService().clearClientCache();
		DistributedClientUtils.setClientsModified(true);
		super.populateClientsNode(needToReload, iRequest);
	}

	/**
	 * The version checks below delegate straight to ClientsUtil for this node's context. No tree
	 * node is created or populated by them.
	 */
	public boolean is50Client(int clientId) {
	    return ClientsUtil.getInstance(getContext()).is50Client(clientId);
	}

	public boolean is50OrMoreRecentClient(int clientId) {
	    return ClientsUtil.getInstance(getContext()).is50OrMoreRecentClient(clientId);
	}

	public boolean is42ClientAndAbove(int clientId) {
	    return ClientsUtil.getInstance(getContext()).is42ClientAndAbove(clientId);
	}
	
	public boolean is50ClientAndBelow(int clientId) {
		return ClientsUtil.getInstance(getContext()).is50ClientAndBelow(clientId);
	}

	public boolean is42Client(int clientId) {
	    return ClientsUtil.getInstance(getContext()).is42Client(clientId);
	}
	
	public Vector getContentIndexingClients(int clientId) {
		return ClientsUtil.getInstance(getContext()).getContentIndexingClients(clientId);
	}

    /**
     * Casts the child for clientId to ClientNode. An unknown id yields a null child, and the call
     * on it then throws.
     */
    public StringPathInputDialog getStringPathInputDialog(int clientId, String description, String userAccount) {
		return ((ClientNode)getChildOfId(clientId)).getStringPathInputDialog(description, userAccount);
    }
	
    /**
     * Browses with both matching flags off: no folder-name matching and directories as well as
     * files.
     */
    public void clientBrowse(int clientId, String clientName, BrowseString listenerObject) {
    	clientBrowse(clientId, clientName, listenerObject, false, false);
    }

	/**
	 * Forwards to the client's own node. getChildOfId may create and add that node first if the
	 * data service knows the client.
	 */
	public void clientBrowse(int clientId, String clientName, BrowsePath listenerObject, boolean matchFolderName, boolean includeDirOnly) {
		((ClientNode)getChildOfId(clientId)).clientBrowse(clientName, listenerObject, matchFolderName, includeDirOnly);
	}
	
	/**
	 * Uses client group data by default, so a client reached through a group resolves to the node
	 * under that group.
	 */
	public CommNetTreeNode getTreeNodeOfAppIdItem(GenericEntity appIdItem) {
		return getTreeNodeOfAppIdItem(appIdItem, true);
	}
	
	/**
	 * Resolves an entity to the deepest tree node its ids describe. The walk stops at the first
	 * level whose id is 0. Example: client 5, app type 33, instance 0 returns the app type node
	 * under client 5. A client id of 0 returns the browser root. Each intermediate node is
	 * populated before its children are read. When a level is missing, the result is that level's
	 * parent, or null, depending on the branch.
	 */
	public CommNetTreeNode getTreeNodeOfAppIdItem(GenericEntity appIdItem, boolean checkForClientGroupData) {
		int clientGroupId = 0;
		// The group id is read only when asked for and present. Otherwise clientGroupId stays 0,
		// and the client is looked up directly.
		if (checkForClientGroupData && appIdItem.getClientGroupIdForGUI(false) != null)
			clientGroupId = appIdItem.getClientGroupIdForGUI();
		int clientId = appIdItem.getClientId();
		int appTypeId = appIdItem.getApplicationId();
		int instanceId = appIdItem.getInstanceId();
		int backupSetId = appIdItem.getBackupsetId();
		int subclientId = appIdItem.getSubclientId();
		if (clientId == 0)
			return CommNetBrowserRootNode.instance(getContext());
		CommNetTreeNode clientNode = null;
		// Under a client group, some clients appear wrapped in RAC, SAP HANA or DB2 DPF nodes.
		// These are unwrapped to the underlying client node so that the descent below works on the
		// same structure as for a plain client.
		if (clientGroupId > 0) {
			clientNode = getClientNode(clientGroupId, clientId);
			if(clientNode != null){
				if(clientNode instanceof RACTreeNode){
					clientNode = ((RACTreeNode)clientNode).getClientNode();
				}else if(clientNode instanceof SAPHANATreeNode){
					clientNode = ((SAPHANATreeNode)clientNode).getSourceData();
				}else if(clientNode instanceof Db2DpfTreeNode){
					clientNode = ((Db2DpfTreeNode)clientNode).getSourceData();
				}
			}
		}
		// getClientForId also searches client configuration policies when the clients list has no
		// such id.
		if (clientNode == null)
			clientNode = getClientForId(clientId);
		// As a last resort, a ClientNode is built from ClientsUtil data and populated. Unlike
		// getChildOfId, this node is not added to the tree, so later lookups build it again.
		if (clientNode == null) {
			IClient client = ClientsUtil.getInstance(getContext()).getClient(clientId);
			if (client == null)
				return null;
			clientNode = new ClientNode(getContext(),client.getName(),client.getId(),(Client)client);
			clientNode.populate();
		}
		if (appTypeId == 0 && clientNode != null)
			return clientNode;
		CommNetTreeNode appTypeNode = clientNode.getChildOfId(appTypeId);
		if (appTypeNode == null)
			return null;
		appTypeNode.populate();
		// The three branches follow the levels the app type supports: instance with optional
		// backup set, backup set only, or subclients directly under the app type.
		if (Utilities.isInstanceSupported(getContext(),appTypeId, clientId)) {
			if (instanceId == 0)
				return appTypeNode;
			CommNetTreeNode instanceNode = appTypeNode.getChildOfId(instanceId);
			// A missing instance yields the app type node rather than null.
			if (instanceNode == null)
				return appTypeNode;
			instanceNode.populate();
			if (isBackupsetSupported(appTypeId, instanceNode)) {
				if (backupSetId == 0)
					return instanceNode;
				CommNetTreeNode backupsetNode = instanceNode.getChildOfId(backupSetId);
				// For app type 58, a backup set not found directly is searched among the children
				// of the child with id -1, when that child is an ILMClassesNode. If several
				// children match, the last one wins.
				if (backupsetNode == null && appTypeId == 58) {
					backupsetNode = instanceNode.getChildOfId(-1);
					if (backupsetNode instanceof ILMClassesNode) {
						Iterator iBackupSetNode = ((ILMClassesNode)backupsetNode).getChildernList().iterator();
						while (iBackupSetNode.hasNext()) {
							CommNetTreeNode node  = (CommNetTreeNode)iBackupSetNode.next();
							if (backupSetId == node.getId()) {
								backupsetNode = node;
							}
						}
					}
				}
				// In the instance branch, a missing backup set yields null. In the backup-set-only
				// branch below, it yields the app type node instead.
				if (backupsetNode == null)
					return null;
				backupsetNode.populate();
				if (subclientId == 0)
					return backupsetNode;
				return backupsetNode.getChildOfId(subclientId);
			} else {
				// Non-positive subclient ids stop at the instance, so a negative id is treated
				// like 0 here.
				if (subclientId <= 0)
					return instanceNode;
				return instanceNode.getChildOfId(subclientId);
			}
		}else if (Utilities.isBackupsetSupported(appTypeId)) {
			if (backupSetId == 0)
				return appTypeNode;
			CommNetTreeNode backupsetNode = appTypeNode.getChildOfId(backupSetId);
			// Same id -1 fallback for app type 58 as in the instance branch, applied one level
			// higher.
			if (backupsetNode == null && appTypeId == 58) {
				backupsetNode = appTypeNode.getChildOfId(-1);
				if (backupsetNode instanceof ILMClassesNode) {
					Iterator iBackupSetNode = ((ILMClassesNode)backupsetNode).getChildernList().iterator();
					while (iBackupSetNode.hasNext()) {
						CommNetTreeNode node  = (CommNetTreeNode)iBackupSetNode.next();
						if (backupSetId == node.getId()) {
							backupsetNode = node;
						}
					}
				}
			}
			if (backupsetNode == null)
				return appTypeNode;
			backupsetNode.populate();
			if (subclientId <= 0)
				return backupsetNode;
			return backupsetNode.getChildOfId(subclientId);
		} else {
			if (subclientId == 0)
				return appTypeNode;
			return appTypeNode.getChildOfId(subclientId);
		}
	}
	
	/**
	 * Decides whether an instance has a backup set level. App type 135 on an OInstanceNode depends
	 * on that instance's multitenant flag. App type 64 on a HadoopInstanceNode always has one.
	 * Everything else defers to Utilities.isBackupsetSupported for the app type.
	 */
	private boolean isBackupsetSupported(int appTypeId, CommNetTreeNode instanceNode) {
		if (appTypeId == 135 && instanceNode instanceof OInstanceNode)
			return ((OInstanceNode)instanceNode).isMultiTenant();
		if ((appTypeId == 64) && (instanceNode instanceof HadoopInstanceNode)) {
			return true;
		}
		return Utilities.isBackupsetSupported(appTypeId);
	}
	
	/**
	 * Looks the client up under its client group node. Returns null if either the group or the
	 * client under it is missing.
	 */
	private CommNetTreeNode getClientNode(int clientGroupId, int clientId) {
		CommNetTreeNode clientGroupNode = ClientGroupsNode.instance(getContext()).getChildOfId(clientGroupId);
		if (clientGroupNode != null) {
			CommNetTreeNode clientNode = clientGroupNode.getChildOfId(clientId);
			if (clientNode != null)
				return clientNode;
		}
		return null;
	}
	
	/**
	 * Clears the instance, backup set and subclient items so that getTreeNodeOfAppIdItem stops at
	 * the app type level. The setters run on getCopy's result rather than on the argument.
	 */
	public CommNetTreeNode getApplicationNodeFromAppIdItem(CvEntity appIdItem) {
		CvEntity appIdItemClone = appIdItem.getCopy();
		appIdItemClone.setInstanceIdNameItem(null);
		appIdItemClone.setBackupSetIdNameItem(null);
		appIdItemClone.setSubclientIdNameItem(null);
		return getTreeNodeOfAppIdItem(appIdItemClone);
	}
	
	/**
	 * Keeps the instance item and clears the deeper ones, so the walk ends at the instance node or
	 * at the nearest level above it that exists.
	 */
	public CommNetTreeNode getInstanceNodeFromAppIdItem(CvEntity appIdItem) {
		CvEntity appIdItemClone = appIdItem.getCopy();
		appIdItemClone.setBackupSetIdNameItem(null);
		appIdItemClone.setSubclientIdNameItem(null);
		return getTreeNodeOfAppIdItem(appIdItemClone);
	}
	
	/**
	 * Clears only the subclient item, so the walk ends at the backup set level, or at whatever the
	 * branch returns when that level is absent.
	 */
	public CommNetTreeNode getBackupSetNodeFromAppIdItem(CvEntity appIdItem) {
		CvEntity appIdItemClone = appIdItem.getCopy();
		appIdItemClone.setSubclientIdNameItem(null);
		return getTreeNodeOfAppIdItem(appIdItemClone);
	}
	
	/**
	 * The short overloads default to reading children from the tree and leaving names unfilled.
	 */
	public Vector getSelfAppIdChildren(CvEntity appIdItem) {
		return getSelfAppIdChildren(appIdItem, false);
	}
	
	public Vector getSelfAppIdChildren(CvEntity appIdItem, boolean getAllNodes) {
		return getSelfAppIdChildren(appIdItem, getAllNodes, false);
	}
	
	// Returns the items one level below the deepest level set in the given entity.
	public Vector getSelfAppIdChildren(CvEntity appIdItem, boolean getAllNodes, boolean completeFill) {
		// Each returned SelfAppIdItem carries the ids down to its level and a numeric entity type
		// per level: 3 for agents, 4 instances, 5 backup sets, 6 subclients. When completeFill is
		// set, the item also gets the matching EntityType and the names: ancestor names come from
		// the entity, and the item's own name comes from the child.
		Vector nodeChildren = new Vector();
		int clientId = appIdItem.getClientId();
		int appTypeId = appIdItem.getApplicationId();
		int instanceId = appIdItem.getInstanceId();
		int backupSetId = appIdItem.getBackupsetId();
		int subclientId = appIdItem.getSubclientId();
		
		String strClientName = appIdItem.getClientName();
		String strAppTypeName = appIdItem.getAppName();
		String strInstanceName = appIdItem.getInstanceName();
		String strBackupSetName = appIdItem.getBackupsetName();
		appIdItem.getSubclientName();
		
		// A subclient is the lowest level, so an entity that already names one has no children,
		// and an empty list is returned.
		if (subclientId != 0)
			return nodeChildren;
		
		if (appTypeId == 72) {
			return nodeChildren;
		}
		CommNetTreeNode clientNode = getChildOfId(clientId);
		CommNetTreeNode appTypeNode = clientNode.getChildOfId(appTypeId);
		// With no app type node, typically when the entity stops at the client, the client is
		// populated and each of its logical children becomes an agent-level item.
		if (appTypeNode == null) {
			ClientNode cNode = (ClientNode)getChildOfId(clientId);
			if (cNode != null) {
				cNode.populate();
				for (int i = 0; i < cNode.getRowCount(); i++) {
					CommNetTreeNode agentAsChild = cNode.getLogicalChildAt(i);
					SelfAppIdItem agentAsItem = new SelfAppIdItem(getContext(),clientId, agentAsChild.getId(), 0, 0, 0, agentAsChild.getIdNameItem());
					agentAsItem.setEntityType(3);
					if (completeFill) {
						agentAsItem.set_type_(EntityType.APPTYPE_ENTITY);
						agentAsItem.setClientName(strClientName);
						agentAsItem.setAppName(agentAsChild.getIdNameItem().getName());
					}
					
					agentAsItem.setPopupStrings(agentAsChild.getPopupStrings());
					nodeChildren.addElement(agentAsItem);
				}
			}
			return nodeChildren;
		} else if (appTypeNode.getId() == 85) {
			return new Vector();
		}
		appTypeNode.populate();
		if (Utilities.isInstanceSupported(getContext(),appTypeId)) {
			if (instanceId == 0) {
				for (int i = 0; i < appTypeNode.getRowCount(); i++) {
					CommNetTreeNode instanceAsChild = appTypeNode.getLogicalChildAt(i);
					SelfAppIdItem instanceAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,instanceAsChild.getId(),0,0,instanceAsChild.getIdNameItem());
					instanceAsItem.setEntityType(4);
					if (completeFill) {
						instanceAsItem.set_type_(EntityType.INSTANCE_ENTITY);
						instanceAsItem.setClientName(strClientName);
						instanceAsItem.setAppName(strAppTypeName);
						instanceAsItem.setInstanceName(instanceAsChild.getIdNameItem().getName());
					}
					instanceAsItem.setPopupStrings(instanceAsChild.getPopupStrings());
					nodeChildren.addElement(instanceAsItem);
				}
				return nodeChildren;
			} else {
				CommNetTreeNode instanceNode = appTypeNode.getChildOfId(instanceId);
				// For SAP app types on clients for which isLessThan800Client holds, no children
				// are listed below the instance.
				if (GUIMessage.isSAPApptype(appTypeId) && ClientsUtil.getInstance(getContext()).isLessThan800Client(clientId))
				    return nodeChildren;
				if (instanceNode == null)
					return nodeChildren;
				instanceNode.populate();
				if (isBackupsetSupported(appTypeId, instanceNode)) {
					if (backupSetId == 0) {
						for (int i = 0; i < instanceNode.getRowCount(); i++) {
							CommNetTreeNode backupSetAsChild = instanceNode.getLogicalChildAt(i);
							SelfAppIdItem backupSetAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,instanceId,backupSetAsChild.getId(),0,backupSetAsChild.getIdNameItem());
							if ((backupSetAsChild instanceof BackupSetNode) && ((BackupSetNode)backupSetAsChild).isOnDemand()) {
								backupSetAsItem.setOnDemand(true);
							}
							backupSetAsItem.setEntityType(5);
							if (completeFill) {
								backupSetAsItem.set_type_(EntityType.BACKUPSET_ENTITY);
								backupSetAsItem.setClientName(strClientName);
								backupSetAsItem.setAppName(strAppTypeName);
								backupSetAsItem.setInstanceName(strInstanceName);
								backupSetAsItem.setBackupsetName(backupSetAsChild.getIdNameItem().getName());
							}
							backupSetAsItem.setPopupStrings(backupSetAsChild.getPopupStrings());
							nodeChildren.addElement(backupSetAsItem);
						}
					} else {
						CommNetTreeNode backupSetNode = instanceNode.getChildOfId(backupSetId);

						// With getAllNodes set, subclients come from the data service instead of
						// the tree. These items get no popup strings, unlike those built from tree
						// children.
						if (getAllNodes) {
							boolean onlySubCltSupported = GUIMessage.isDefaultSupported(appTypeId);
							SelfAppIdItem[] subClients = DataService.getInstance(getContext()).getDataService().getSubclients(getAllNodes, clientId, appTypeId, instanceId, backupSetId,
									onlySubCltSupported);
							for (int i = 0; i < subClients.length; i++) {
								SelfAppIdItem subClientAsItem = subClients[i];
								subClientAsItem.setEntityType(6);
								if (completeFill) {
									subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
									subClientAsItem.setClientName(strClientName);
									subClientAsItem.setAppName(strAppTypeName);
									subClientAsItem.setInstanceName(strInstanceName);
									subClientAsItem.setBackupsetName(strBackupSetName);
									subClientAsItem.setSubclientName(subClientAsItem.getName());
								}
								nodeChildren.addElement(subClientAsItem);
							}
						} else {
							if (backupSetNode == null)
								return nodeChildren;
							backupSetNode.populate();
							for (int i = 0; i < backupSetNode.getRowCount(); i++) {
								CommNetTreeNode subClientAsChild = backupSetNode.getLogicalChildAt(i);
								SelfAppIdItem subClientAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,instanceId,backupSetId,subClientAsChild.getId(),subClientAsChild.getIdNameItem());
								subClientAsItem.setEntityType(6);
								if (completeFill) {
									subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
									subClientAsItem.setClientName(strClientName);
									subClientAsItem.setAppName(strAppTypeName);
									subClientAsItem.setInstanceName(strInstanceName);
									subClientAsItem.setBackupsetName(strBackupSetName);
									subClientAsItem.setSubclientName(subClientAsItem.getName());
								}
								subClientAsItem.setPopupStrings(subClientAsChild.getPopupStrings());
								nodeChildren.addElement(subClientAsItem);
							}
						}
					}
					return nodeChildren;
				} else {
					if (getAllNodes) {
						boolean onlySubCltSupported = GUIMessage.isDefaultSupported(appTypeId);
						// Without a backup set level, the backup set id comes from the instance
						// node itself.
						SelfAppIdItem[] subClients = DataService.getInstance(getContext()).getDataService().getSubclients(getAllNodes, clientId, appTypeId, instanceId, instanceNode.getBackupSetId(),
								onlySubCltSupported);
						for (int i = 0; i < subClients.length; i++) {
							SelfAppIdItem subClientAsItem = subClients[i];
							subClientAsItem.setEntityType(6);
							if (completeFill) {
								subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
								subClientAsItem.setClientName(strClientName);
								subClientAsItem.setAppName(strAppTypeName);
								subClientAsItem.setInstanceName(strInstanceName);
								subClientAsItem.setBackupsetName(strBackupSetName);
								subClientAsItem.setSubclientName(subClientAsItem.getName());
							}
							nodeChildren.addElement(subClientAsItem);
						}
					} else {
						for (int i = 0; i < instanceNode.getRowCount(); i++) {
							CommNetTreeNode subClientAsChild = instanceNode.getLogicalChildAt(i);
							SelfAppIdItem subClientAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,instanceId,instanceNode.getBackupSetId(),subClientAsChild.getId(),subClientAsChild.getIdNameItem());
							subClientAsItem.setEntityType(6);
							if (completeFill) {
								subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
								subClientAsItem.setClientName(strClientName);
								subClientAsItem.setAppName(strAppTypeName);
								subClientAsItem.setInstanceName(strInstanceName);
								subClientAsItem.setBackupsetName(strBackupSetName);
								subClientAsItem.setSubclientName(subClientAsItem.getName());
							}
							subClientAsItem.setPopupStrings(subClientAsChild.getPopupStrings());
							nodeChildren.addElement(subClientAsItem);
						}
					}
					return nodeChildren;
				}
			}
		} else if (Utilities.isBackupsetSupported(appTypeId)) {
			if (backupSetId == 0) {
				for (int i = 0; i < appTypeNode.getRowCount(); i++) {
					CommNetTreeNode backupSetAsChild = appTypeNode.getLogicalChildAt(i);
					// Without an instance level, the instance id comes from the app type node. The
					// backup set id comes from the child's getBackupSetId rather than its getId.
					SelfAppIdItem backupSetAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,appTypeNode.getInstanceId(),backupSetAsChild.getBackupSetId(),0,backupSetAsChild.getIdNameItem());
					backupSetAsItem.setEntityType(5);
					if (completeFill) {
						backupSetAsItem.set_type_(EntityType.BACKUPSET_ENTITY);
						backupSetAsItem.setClientName(strClientName);
						backupSetAsItem.setAppName(strAppTypeName);
						backupSetAsItem.setInstanceName(strInstanceName);
						backupSetAsItem.setBackupsetName(backupSetAsChild.getIdNameItem().getName());
					}
					if ((backupSetAsChild instanceof BackupSetNode) && ((BackupSetNode)backupSetAsChild).isOnDemand()) {
						backupSetAsItem.setOnDemand(true);
					}
					backupSetAsItem.setPopupStrings(backupSetAsChild.getPopupStrings());
					nodeChildren.addElement(backupSetAsItem);
				}
			} else {
				CommNetTreeNode backupSetNode = appTypeNode.getChildOfId(backupSetId);
				if (getAllNodes) {
					boolean onlySubCltSupported = GUIMessage.isDefaultSupported(appTypeId);
					SelfAppIdItem[] subClients = DataService.getInstance(getContext()).getDataService().getSubclients(getAllNodes, clientId, appTypeId, appTypeNode.getInstanceId(), backupSetId,
							onlySubCltSupported);
					for (int i = 0; i < subClients.length; i++) {
						SelfAppIdItem subClientAsItem = subClients[i];
						subClientAsItem.setEntityType(6);
						if (completeFill) {
							subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
							subClientAsItem.setClientName(strClientName);
							subClientAsItem.setAppName(strAppTypeName);
							subClientAsItem.setInstanceName(strInstanceName);
							subClientAsItem.setBackupsetName(strBackupSetName);
							subClientAsItem.setSubclientName(subClientAsItem.getName());
						}
						nodeChildren.addElement(subClientAsItem);
					}
				} else {
					if (backupSetNode == null)
						return nodeChildren;
					backupSetNode.populate();
					for (int i = 0; i < backupSetNode.getRowCount(); i++) {
						CommNetTreeNode subClientAsChild = backupSetNode.getLogicalChildAt(i);
						SelfAppIdItem subClientAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,appTypeNode.getInstanceId(),backupSetId,subClientAsChild.getId(),subClientAsChild.getIdNameItem());
						subClientAsItem.setEntityType(6);
						if (completeFill) {
							subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
							subClientAsItem.setClientName(strClientName);
							subClientAsItem.setAppName(strAppTypeName);
							subClientAsItem.setInstanceName(strInstanceName);
							subClientAsItem.setBackupsetName(strBackupSetName);
							subClientAsItem.setSubclientName(subClientAsItem.getName());
						}
						subClientAsItem.setPopupStrings(subClientAsChild.getPopupStrings());
						nodeChildren.addElement(subClientAsItem);
					}
				}
			}
			return nodeChildren;
		} else {
			// Subclients sit directly under the app type node here, so both the instance and
			// backup set ids come from that node.
			for (int i = 0; i < appTypeNode.getRowCount(); i++) {
				CommNetTreeNode subClientAsChild = appTypeNode.getLogicalChildAt(i);
				SelfAppIdItem subClientAsItem = new SelfAppIdItem(getContext(),clientId,appTypeId,appTypeNode.getInstanceId(),appTypeNode.getBackupSetId(), subClientAsChild.getId(),subClientAsChild.getIdNameItem());
				subClientAsItem.setEntityType(6);
				if (completeFill) {
					subClientAsItem.set_type_(EntityType.SUBCLIENT_ENTITY);
					subClientAsItem.setClientName(strClientName);
					subClientAsItem.setAppName(strAppTypeName);
					subClientAsItem.setInstanceName(strInstanceName);
					subClientAsItem.setBackupsetName(strBackupSetName);
					subClientAsItem.setSubclientName(subClientAsItem.getName());
				}
				subClientAsItem.setPopupStrings(subClientAsChild.getPopupStrings());
				nodeChildren.addElement(subClientAsItem);
			}
			return nodeChildren;
		}
	}
	
	/**
	 * Returns ClientsUtil's client list with argument 0, without touching the tree.
	 */
	public final Vector<IdNameItem> getAllClients() {
		return ClientsUtil.getInstance(getContext()).getAllClients(0);
	}

    public final Vector getAllUnixClients(int instanceType) {
        return ClientsUtil.getInstance(getContext()).getAllUnixClients(instanceType);
    }	
    public final Vector getAllLinuxNoOpenVMS10Clients(int instanceType){
        return ClientsUtil.getInstance(getContext()).getAllLinuxNoOpenVMS10Clients(instanceType);
    } 
    /**
     * Calls ClientsUtil's Unix client list and keeps only entries whose ids pass
     * is50OrMoreRecentClient. Order is preserved.
     */
    public final Vector getAll50OrMoreRecentUnixClients(int instanceType){
		Vector unixClients = ClientsUtil.getInstance(getContext()).getAllUnixClients(instanceType);
		Vector newClients = new Vector();
		for (int i=0; i<unixClients.size(); i++) {
			IdNameItem idNameItem = (IdNameItem)unixClients.get(i);
			if (ClientsUtil.getInstance(getContext()).is50OrMoreRecentClient(idNameItem.getId())) {
				newClients.add(idNameItem);
			}
		}
		return newClients;
    }
 
   /**
    * Populates this node, then keeps ClientNode children whose OS matches the given type code. Any
    * code not listed in the switch returns an empty list. Example: 38 keeps both iSeries and
    * OpenVMS clients, while 19 keeps Unix clients that are neither.
    */
   public final Vector getAllClients(int types) {
    	Vector allClients = new Vector();
		populate();
		Enumeration en = getLogicalChildren();
		while(en.hasMoreElements())  {
			CommNetTreeNode cnt = (CommNetTreeNode)en.nextElement();
			if(!( cnt instanceof ClientNode ))
				continue;
			ClientNode clientnode = (ClientNode)cnt;
			switch (types) {
			case 1 :
			case 42 :
			case 58 : // for fsdm
				if ( clientnode.isWindowsOS() )
					allClients.add( clientnode );
				break;
			case 12 :
				if ( clientnode.isNetwareOS() )
					allClients.add( clientnode );
				break;
			case 19 :
				if ( clientnode.isUnixOS() && !clientnode.isiSeriesClient() && !clientnode.isopenVMSClient())
                    allClients.add( clientnode );
				break;
            case 38:
				// both iSeries and OpenVMS client nodes are considered
                if ( clientnode.isiSeriesClient() || clientnode.isopenVMSClient())
                    allClients.add( clientnode );
                break;
			default:
				break;
			}
		}
		return allClients;
	}

	/**
	 * Narrows the type-38 list, which mixes iSeries and OpenVMS clients, to the OpenVMS ones.
	 */
	public final Vector getAllOpenVMSClients(){
		Vector openvmsClients = new Vector();
		Vector allClients = getAllClients(38);
		for (int i = 0; i < allClients.size(); i++) {
			ClientNode client = (ClientNode)allClients.get(i);
			if(client.isopenVMSClient())
				openvmsClients.add(client);
		}
		return openvmsClients;
	}
	
	// Returns only the IBMi clients
	public final Vector getAllIBMiClients(){
		// Narrows the same type-38 list to iSeries clients.
		Vector iBMiClients = new Vector();
		Vector allClients = getAllClients(38);
		for (int i = 0; i < allClients.size(); i++) {
			ClientNode client = (ClientNode)allClients.get(i);
			if(client.isiSeriesClient())
				iBMiClients.add(client);
		}
		return iBMiClients;
	}
	public final Vector getAllMiningClients(int appTypeId)
	{
		Vector allClients = new Vector();
		ClientNode clientNode = null;
		// Populates only when the node has no rows yet, so an already loaded tree is used as is.
		if (this.getRowCount() <= 0)
			populate();
		Enumeration clients = this.getLogicalChildren();
		while(clients.hasMoreElements()) {
			CommNetTreeNode node = (CommNetTreeNode) clients.nextElement();
			if(node instanceof ClientNode) {
				clientNode = (ClientNode) node;
				if(clientNode.isAgentExists(appTypeId))
					allClients.add(clientNode);
			}
		}
		return allClients;
	}
	
	/**
	 * Lists the media agents' id-name items from the populated MediaAgentsNode, not client nodes.
	 */
	public final Vector getAllMediaAgents() {
		Vector allClients = new Vector();
		MediaAgentsNode node = MediaAgentsNode.instance(getContext());
		node.populate();
		for (int i=0;i<node.getRowCount();i++) {
			allClients.add(node.getLogicalChildAt(i).getIdNameItem());
		}
		return allClients;
	}
	
	public final Vector<IdNameItem> getAllMachines() {
		return getAllMachines(false);
	}

	/**
	 * Merges ClientsUtil's clients with media agents not already found as clients. Because
	 * getChildOfId here also builds nodes for clients that the data service knows, a media agent
	 * counts as present whether it is a child or a known client. The default domain entry is
	 * appended when neither tree has it. The result is sorted.
	 */
	public final Vector<IdNameItem> getAllMachines(boolean updateClientCache) {
		Vector allClients = new Vector();
		MediaAgentsNode node = MediaAgentsNode.instance(getContext());
		node.populate();
        if(updateClientCache)
            ClientsUtil.getInstance(getContext()).updateClientCache(0);
		allClients.addAll(ClientsUtil.getInstance(getContext()).getAllClients(0));
		for (int i=0;i<node.getRowCount();i++) {
			IdNameItem idNameItem = node.getLogicalChildAt(i).getIdNameItem();
			if ((getChildOfId(idNameItem.getId()) == null))
				allClients.add(idNameItem);
		}
		if (getChildOfId(CommCellRuntimeContext.DEFAULT_DOMAIN_ID) == null && node.getChildOfId(CommCellRuntimeContext.DEFAULT_DOMAIN_ID) == null)
			allClients.add(new IdNameItem(CommCellRuntimeContext.DEFAULT_DOMAIN_ID, CommNetBrowserRootNode.instance(getContext()).toString()));
		Utilities.sort(allClients);
		return allClients;
	}
	
	public final TreeSet<String> getAllMachinesNames() {
		TreeSet<String> machines = new TreeSet<String>();
		
		// Host names are lowercased before insertion, so names that differ only in case collapse
		// into one entry, and the TreeSet keeps them sorted.
		for (IdNameItem client : (Vector<IdNameItem>) ClientsUtil.getInstance(getContext()).getAllClientHostNames(0))
			machines.add(client.getName().toLowerCase());
		
		for (MediaAgentNode mediaAgent : (Vector<MediaAgentNode>) MediaAgentsNode.instance(getContext()).getAllMediaAgents())
			machines.add(mediaAgent.getHostName().toLowerCase());
		
		return machines;
	}

	public final boolean isNasClient(int nClientId)
	{
		return ClientsUtil.getInstance(getContext()).isNasClient(nClientId);
	}
	
	public final boolean isAddInClient(int clientId, int nAppId) {
		return ClientsUtil.getInstance(getContext()).isAddInClient(clientId, nAppId);
	}
	
	public final boolean isAddInClient(int clientId) {
		return ClientsUtil.getInstance(getContext()).isAddInClient(clientId);
	}

	/**
	 * Returns clients whose restore entries match the instance name and whose OS version equals
	 * the given client's, or shares its first min(4, both lengths) characters. Example: "6.1.7601"
	 * and "6.1.9600" share "6.1." and match. The given client is added once at the end unless it
	 * was already matched. An empty instance name skips the lookup.
	 */
	public final Vector getDuplicateClientsWithMatchInstanceNameAndOs(IdNameItem client,int appTypeId,String instanceName)
	{		
		Vector clients = instanceName.equals("")?new Vector():GetRestoreClients.instance(getContext()).getRestoreClients(0,appTypeId,instanceName);
		Vector duplicateClients = new Vector();
		boolean isClientAdded = true;
		String clientOSVersion = ((ClientNode)getChildOfId(client.getId())).getOSVersion();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem duplicateClient = (IdIdNameItem)clients.elementAt(i);
			ClientNode clientNode = (ClientNode)getChildOfId(duplicateClient.getSecondId());
			// If either version string is empty, len is 0, both prefixes are empty, and the
			// versions count as matching.
			int len = Math.min(4,Math.min(clientOSVersion.length(),clientNode.getOSVersion().length()));
			if(clientOSVersion.equals(clientNode.getOSVersion())||(clientOSVersion.substring(0,len).equals(clientNode.getOSVersion().substring(0,len)))){
				// Records the entry's first id on the shared client node, so later readers of
				// getRestoreAppTypeId see the latest value.
				clientNode.setRestoreAppTypeId(duplicateClient.getFirstId());
				duplicateClients.addElement(new IdNameItem(duplicateClient.getSecondId(),duplicateClient.toString()));
				if(client.getId()==duplicateClient.getSecondId())
					isClientAdded = false;
			}
		}
		if(isClientAdded)
			duplicateClients.addElement(client);
		Utilities.sort(duplicateClients);
		return duplicateClients;
	}

	/**
	 * Proxy candidates depend on the app type. Unix app types keep only Unix restore clients.
	 * Types 76 and 87 merge their restore clients with those of 65 and 75 respectively. Everything
	 * else returns the restore clients of app type 1 minus Solaris machines.
	 */
	public final Vector getProxyHosts(int appTypeId)
	{
		if(GUIMessage.isUnixAppType(appTypeId)){
			Vector nodes = getRestoreClients(appTypeId);
			// Iterates backwards so that removing index i does not shift the elements still to be
			// checked.
			for(int i=nodes.size()-1;i>=0;i--){
				if(!((ClientNode)nodes.elementAt(i)).isUnixOS())	
					nodes.remove(i);
			}
			return nodes;
		}
		if (appTypeId == 76) {
			Vector v1 = getRestoreClients(appTypeId);
			Vector v2 = getRestoreClients(65);
			// Duplicates are removed from the second list, so each client appears once, with the
			// first list's entries first.
			for (Iterator iterator = v1.iterator(); iterator.hasNext();) {
				ClientNode c1 = (ClientNode) iterator.next();
				for (Iterator iterator1 = v2.iterator(); iterator1.hasNext();) {
					ClientNode c2 = (ClientNode) iterator1.next();
					if (c1.getId() == c2.getId())
						iterator1.remove();
				}
			}
			v1.addAll(v2);
			return v1;
		}else if (appTypeId == 87){
			Vector v1 = getRestoreClients(appTypeId);
			Vector v2 = getRestoreClients(75);
			for (Iterator iterator = v1.iterator(); iterator.hasNext();) {
				ClientNode c1 = (ClientNode) iterator.next();
				for (Iterator iterator1 = v2.iterator(); iterator1.hasNext();) {
					ClientNode c2 = (ClientNode) iterator1.next();
					if (c1.getId() == c2.getId())
						iterator1.remove();
				}
			}
			v1.addAll(v2);
			return v1;
		}

		Vector clients = getRestoreClients(1);
		for(int i=clients.size()-1;i>=0;i--){
			if(((ClientNode)clients.elementAt(i)).isSolarisOS())	
				clients.remove(i);
		}
		return clients;
	}

	/**
	 * Fetches restore clients with options mask 8, then keeps those on the same release as agentId
	 * according to is80Client, or else is90Client. If agentId passes neither check, no client is
	 * kept and the list is empty.
	 */
	public final Vector getVSProxyHosts(int appTypeId, int agentId)
	{
		Vector vsproxies = getRestoreClients(appTypeId,new Integer(8));
		Vector filteredVsproxies = new Vector();
		boolean remove80Client = ClientsUtil.getInstance(context).is80Client(agentId);
		boolean remove90Client = ClientsUtil.getInstance(context).is90Client(agentId);
		if (remove80Client) {
			for (Iterator iterator = vsproxies.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof ClientNode) {
					ClientNode clientNode = (ClientNode) object;
					if (ClientsUtil.getInstance(context).is80Client(clientNode.getId()))
						filteredVsproxies.add(clientNode);
				}
			}
		}
		else if (remove90Client) {
			for (Iterator iterator = vsproxies.iterator(); iterator.hasNext();) {
				Object object = iterator.next();
				if (object instanceof ClientNode) {
					ClientNode clientNode = (ClientNode) object;
					if (ClientsUtil.getInstance(context).is90Client(clientNode.getId()))
						filteredVsproxies.add(clientNode);
				}
			}
		}
		return filteredVsproxies;
	}

	public final Vector getRestoreClients(int appTypeId)
	{
		return getRestoreClients(appTypeId,null);
	}
	
	/**
	 * Same conversion as getRestoreClients, but the server call is scoped by clientId, and the
	 * calling client itself is left out of the result.
	 */
	public final Vector getRestoreClientsExclCaller(int clientId,int appTypeId,Integer optionsMask)
	{
		// App type 25 is answered by getProxyHosts instead of the server lookup.
		if(appTypeId==25) return getProxyHosts(appTypeId);
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(clientId,appTypeId,"",optionsMask==null?0:optionsMask.intValue());
		Vector nodes = new Vector();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem client = (IdIdNameItem)clients.elementAt(i);
			ClientNode node = null;
			try{
				node = (ClientNode)getChildOfId(client.getSecondId());
				node.setRestoreAppTypeId(client.getFirstId());
				if (clientId != node.getId()) // Caller should not be added.
					nodes.addElement(node);
			}catch(Exception e){}
		}		
		Utilities.sort(nodes);
		return nodes;
	}
	
	/**
	 * Keeps only IdIdNameItem entries whose client ClientsUtil knows and which
	 * isVirtualServerDiscoveredClient reports as false. A null list gives an empty result.
	 */
	public final Vector getRestoreClientsForVsa( int appTypeId, Vector clients) {
		Vector vsclients = new Vector();
		if (clients != null) {
			for (Iterator iter = clients.iterator(); iter.hasNext();) {
				Object object = iter.next();
				if (object instanceof IdIdNameItem) {
					IdIdNameItem clientItem = (IdIdNameItem) object;
					IClient client = ClientsUtil.getInstance(getContext()).getClient(clientItem.getSecondId());
					if (client != null && !client.isVirtualServerDiscoveredClient()) {
						vsclients.addElement(clientItem);
					}
				}
			}
		}
		return vsclients;
	}

	/**
	 * Asks GetRestoreClients for entries of the app type, a mask of 0 when optionsMask is null,
	 * then maps each entry's second id to a ClientNode. The first id is stored as the node's
	 * restore app type. Unresolvable entries are skipped, and the nodes are sorted.
	 */
	public final Vector getRestoreClients(int appTypeId,Integer optionsMask)
	{
		if(appTypeId==25) return getProxyHosts(appTypeId);
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(0,appTypeId,"",optionsMask==null?0:optionsMask.intValue());
		
		// Entries for app type 106 are first filtered through getRestoreClientsForVsa.
		if(appTypeId == 106) {
			clients = getRestoreClientsForVsa(appTypeId, clients);
		}
		Vector nodes = new Vector();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem client = (IdIdNameItem)clients.elementAt(i);
			ClientNode node = null;
			try{
				// For app type 1, the node is fetched with getChild using an IdNameItem that
				// carries the client's display name, or the entry's name when ClientsUtil has no
				// such client.
				if(appTypeId == 1) {
					IClient clientObj = ClientsUtil.getInstance(context).getClient(client.getSecondId());
					node = (ClientNode)getChild(new IdNameItem(client.getSecondId() ,clientObj==null?client.getName():clientObj.getDisplayName()));
				}else {
					node = (ClientNode)getChildOfId(client.getSecondId());
				}
				node.setRestoreAppTypeId(client.getFirstId());
				nodes.addElement(node);
			}catch(Exception e){}
		}		
		Utilities.sort(nodes);
		return nodes;
	}

	/*
	 * Returns the restore clients with a Windows OS for the given app type
	 */
	public final Vector getWindowsRestoreClients(int appTypeId,Integer optionsMask)
	{
		// Unix app types and type 25 are routed to getProxyHosts, so for them the result is not
		// limited to Windows machines.
		if(appTypeId==25 || GUIMessage.isUnixAppType(appTypeId)) return getProxyHosts(appTypeId);
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(0,appTypeId,"",optionsMask==null?0:optionsMask.intValue());
		Vector nodes = new Vector();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem client = (IdIdNameItem)clients.elementAt(i);
			ClientNode node = null;
			try{
				node = (ClientNode)getChildOfId(client.getSecondId());
				node.setRestoreAppTypeId(client.getFirstId());
                // The restore app type is stored on the node before the OS check, so non-Windows
                // nodes still have it updated.
                if (GUIMessage.isWindowsOS(node.getOSType())) {
                    nodes.addElement(node);
                }
			}catch(Exception e){}
		}		
		Utilities.sort(nodes);
		return nodes;
	}
    
	public final Vector getRestoreClients(int appTypeId,int clientId)
	{
		return getRestoreClients(appTypeId,clientId,null);
	}
	/**
	 * Unlike the other restore lookups, the MySQL variants return the raw entries from
	 * MySQlGetRestoreClients, sorted, without mapping them to tree nodes.
	 */
	public final Vector getMySQlRestoreClients(int appTypeId, int clientId,Integer optionsMask) {
		Vector clients = MySQlGetRestoreClients.instance(getContext()).getRestoreClients(clientId,appTypeId,"",optionsMask==null?0:optionsMask.intValue());
		Utilities.sort(clients);
		return clients;
	}
	
	public final Vector getMySQlRestoreClients(int appTypeId, int clientId,IdNameItem client,Integer optionsMask) {
		Vector clients = MySQlGetRestoreClients.instance(getContext()).getRestoreClients(clientId,appTypeId,client,optionsMask==null?0:optionsMask.intValue());
		Utilities.sort(clients);
		return clients;
	}
	/**
	 * Passes a client item rather than an instance name to the server lookup. Otherwise the
	 * mapping, skipping and sorting match the other overloads.
	 */
	public Vector getRestoreClients(int clientId, int appTypeId, IdNameItem client, Integer optionsMask) {
		Vector clients = GetRestoreClients.instance(
				getContext()).getRestoreClients(clientId, appTypeId, client,
				optionsMask == null ? 0 : optionsMask.intValue());
		Vector nodes = new Vector();
		for (int i = 0; i < clients.size(); i++) {
			IdIdNameItem cClient = (IdIdNameItem) clients.elementAt(i);
			ClientNode node = null;
			try {
				node = (ClientNode) getChildOfId(cClient
						.getSecondId());
				node.setRestoreAppTypeId(cClient.getFirstId());

				nodes.addElement(node);
			} catch (Exception e) {
			}
		}
		Utilities.sort(nodes);
		return nodes;
	}	

	public final Vector getRestoreClients(int appTypeId, int clientId,
			Integer optionsMask) {
		// For iSeries clients, the result is filtered with IBMiRestoresClientFilter. Any other
		// client gets no filter.
		if (Utilities.isISeriesClient(getContext(), appTypeId, clientId)) {
			return getRestoreClients(appTypeId, clientId, optionsMask,
					(Filter) (new IBMiRestoresClientFilter()));
		} else
			return getRestoreClients(appTypeId, clientId, optionsMask, null);
	}

	/**
	 * clientFilter may be null, in which case every resolved node is kept. Filters see the node
	 * after setRestoreAppTypeId has run, which IBMiRestoresClientFilter relies on.
	 */
	public final Vector getRestoreClients(int appTypeId, int clientId,
			Integer optionsMask, Filter clientFilter) {
		if (appTypeId == 25)
			return getProxyHosts(appTypeId);
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(clientId, appTypeId, "",
				optionsMask == null ? 0 : optionsMask.intValue());
		Vector nodes = new Vector();
		for (int i = 0; i < clients.size(); i++) {
			IdIdNameItem client = (IdIdNameItem) clients.elementAt(i);
			ClientNode node = null;
			try {
				node = (ClientNode) getChildOfId(client
						.getSecondId());
				node.setRestoreAppTypeId(client.getFirstId());
				if (clientFilter == null || clientFilter.accept(node))
					nodes.addElement(node);
			} catch (Exception e) {
			}
		}
		Utilities.sort(nodes);
		return nodes;
	}
	

	/**
	 * Returns IdNameItem pairs of client id and entry text instead of nodes, but still updates
	 * each node's restore app type as a side effect.
	 */
	public final Vector getRestoreClientsWithMatchInstanceName(int appTypeId,String instanceName)
	{
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(0,appTypeId,instanceName);
		Vector nodes = new Vector();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem client = (IdIdNameItem)clients.elementAt(i);
			try{
				ClientNode clientNode = (ClientNode)getChildOfId(client.getSecondId());
				clientNode.setRestoreAppTypeId(client.getFirstId());
				nodes.addElement(new IdNameItem(client.getSecondId(),client.toString()));
			}catch(Exception e){}
		}		
		Utilities.sort(nodes);
		return nodes;
	}

	/**
	 * Applies the same OS version prefix rule as getDuplicateClientsWithMatchInstanceNameAndOs,
	 * but without adding the given client and without catching failures for unknown ids.
	 */
	public final Vector getRestoreClientsWithMatchInstanceNameAndOs(int clientId,int appTypeId,String instanceName)
	{
		Vector clients = GetRestoreClients.instance(getContext()).getRestoreClients(0,appTypeId,instanceName);
		Vector nodes = new Vector();
		String clientOSVersion = ((ClientNode)getChildOfId(clientId)).getOSVersion();
		for(int i=0;i<clients.size();i++){
			IdIdNameItem client = (IdIdNameItem)clients.elementAt(i);
			ClientNode clientNode = (ClientNode)getChildOfId(client.getSecondId());
			int len = Math.min(4,Math.min(clientOSVersion.length(),clientNode.getOSVersion().length()));
			if(clientOSVersion.equals(clientNode.getOSVersion())||(clientOSVersion.substring(0,len).equals(clientNode.getOSVersion().substring(0,len)))){
				clientNode.setRestoreAppTypeId(client.getFirstId());
				nodes.addElement(new IdNameItem(client.getSecondId(),client.toString()));
			}
		}		
		Utilities.sort(nodes);
		return nodes;
	}
	
	public boolean isEncryptionEnabledForClientWithID(int clientID){
		return ClientsUtil.getInstance(getContext()).isEncryptionEnabledForClient(clientID);
	}
	
	public boolean isRSAPublicKeyPresentInDBForClientWithID(int clientID){
		return ClientsUtil.getInstance(getContext()).isRSAPublicKeyPresentInDBForClient(clientID);
	}	

  
	/**
	 * Dispatches on the localized menu text. Any text not matched here is passed to the menuAction
	 * of AddNewClientDialog.newInstance.
	 */
	public void menuAction(String actionString)
	{
		if(actionString.equals(Utilities.EXPLORE)) {
			exploreAction();
		}
		else if(actionString.equals(new String(StringBank.BACKUP_FILES_FOLDERS_1.getI18n()))) {
			clientBackupAction();
		}
		else if(actionString.equals(StringBank.EZ_RESTORE_1.getI18n())) {
			clientRestoreAction();
		}
		else if( actionString.equals(MenuStringBank.Reports.getI18n()) ) {
            reportAction();
		}
		else if( actionString.equals(new String(TreenodeStringBank.Modify_Client_Information.getI18n())) ) {
			modifyClientsInformation(disabledClientsList);
		}
		else if (actionString.equals(REGISTER_CLIENT)) {
			new RegisterClientAction().actionPerformed(null);
		}
		else if (actionString.equals(NEW_CLIENT)) {
			newClientAction();
		}
		else if (actionString.equals(FILTER_CLIENT))
			new FilterClientAction().actionPerformed(null);
		else
				AddNewClientDialog.newInstance(context,this).menuAction(actionString);
            
	}	
	
	/**
	 * The dialog is shown later on the Swing event thread, so menuAction returns before it
	 * appears.
	 */
	private void newClientAction() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				AddNewClientDialogEx.getInstance(getContext()).setVisible(true);
			}
		});
	}
	
	private void clientRestoreAction()
	{
		// Starts the restore wizard with 0 and an empty string as the starting client selection.
		new EZRestoreWizard(getContext(), 0, "");
	}

	private void reportAction()
	{
		// The dialog is built on a shared pool thread under a busy cursor. The cursor is reset
		// before setVisible, so it is not left busy while the dialog is open.
		ThreadPoolManager.runJobInSharedInstance(new Runnable() {
			public void run() {
	            BaseFrame.instance().setFullBusyCursor();
				BaseFrame.instance().setFullBusyCursor();	

				// The user preference picks which report chooser dialog is shown.
				if (UserPreferences.instance().isOldScheduler()) {
					NewReportChooserDialog reportDialog = new NewReportChooserDialog(context);
					BaseFrame.instance().resetFullBusyCursor();
					reportDialog.setVisible(true);
				}
				else {
					NewReportChooserDialog1 reportDialog = new NewReportChooserDialog1(context,null);
					BaseFrame.instance().resetFullBusyCursor();
					reportDialog.setVisible(true);
				}
			}
		});
	}

	/**
	 * Refreshes and populates the devices node under a busy cursor, then checks the preconditions
	 * in order: a standard device, then, in VMware screen mode, a client for app type 106, then at
	 * least one client. Only then does it open the matching backup wizard.
	 */
	private void clientBackupAction()
	{
        BaseFrame.instance().setFullBusyCursor();	
		DevicesNode.instance(getContext()).refresh(null);
		DevicesNode.instance(getContext()).populate();
        BaseFrame.instance().resetFullBusyCursor();	
		if( DevicesNode.instance(getContext()).getStandardDevices().size() == 0 ){
			// A reply of 0 starts the library configuration wizard. Either way the backup wizard
			// is not opened on this call.
			if( Utilities.showYesNoMessage( TreenodeStringBank.treenode_ClientsNode_key121.getI18n(), TreenodeStringBank.No_storage_policy_configured6.getI18n() ) == 0) {
				new EZLibConfigWizardAction(getContext(),true).actionPerformed(null);
			}
			return;
		}
		if (CX.ConsoleParams.isVMWareEZScreens && EZClientSelectionWP.populateClientsByAppType(getContext(),106).size() == 0) {
			 Utilities.showErrorMessage(TreenodeStringBank.Please_install_Virtual_Server_agent_atleast_in_one_client.getI18n());
			 return;
		}
		if (EZClientSelectionWP.populateClientList(getContext()).size() == 0) {
			Utilities.showErrorMessage(BaseFrame.instance(),YOU_NEED_TO_INSTALL_AT_LEAST_CLIENT_BEFORE_USING_EZ_BACKUP);
			return;
		}
		if (CX.ConsoleParams.isVMWareEZScreens )
			 new EZVmwareBackupWizard(getContext(), 0, "", new Wizard3(getContext(),false,true));
		else
			new EZBackupWizard(getContext(), 0, "", new Wizard3(getContext(),false,true));
	}


	/**
	 * The dialog receives this node as its owner, together with the hashtable field.
	 */
	private void modifyClientsInformation( Hashtable disableClients ){
		new ClientInformationDialog(disableClients, this).setVisible(true);
	}

	/**
	 * Explore is the default action for this node.
	 */
	public String getDefaultString()
	{
		return Utilities.EXPLORE;
	}
	/**
	 * Called on application exit through the listener registered in the constructor. Clears all
	 * three child collections, and errors are ignored since the application is closing.
	 */
	public void appExit(){
		try{
			super.removeAll();
			super.removeAllChildren();
			super.removeAllLogicalChildren();
		}
		catch(Exception e){
		}
	}
	
	/**
	 * Hops from a pool thread to the Swing event thread to show the warning, so callers on any
	 * thread return at once.
	 */
	public void setNewSubclientWarning(){
		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
			public void run(){
					SwingUtilities.invokeLater(new Runnable(){
						public void run(){
							Utilities.showWarningMessage(NEW_INFORM_WARNING);
						}
					});
			}
		});
	}

	/**
	 * The entity is stored in the field first. The dialog built later on the Swing thread reads
	 * the field, not the parameter.
	 */
	public void setNewSubclientWarning(CvEntity newSubClientAppIdItem){
		this.newSubClientAppIdItem = newSubClientAppIdItem;
		
		ThreadPoolManager.runJobInSharedInstance(new Runnable(){
			public void run() {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						new NewSubClientWarningDialog(ClientsNode.this.newSubClientAppIdItem).setVisible(true);
					}
				});
			}
		});
	}

	public CommNetTreeNode getChildOfName(String nodeName) {
		CommNetTreeNode child = super.getChildOfName(nodeName);
		return checkPseudoClient(child);
	}
	
	public CommNetTreeNode getLogicalChildAt(int index) {
		CommNetTreeNode child = super.getLogicalChildAt(index);
		return checkPseudoClient(child);
	}

	/**
	 * Pseudo clients sit in the tree as CommNetTreeAdapter wrappers. Callers get the wrapped
	 * source node instead of the adapter.
	 */
	private CommNetTreeNode checkPseudoClient(CommNetTreeNode child) {
		if (child != null && child instanceof CommNetTreeAdapter)
			return ((CommNetTreeAdapter)child).getSourceData();
		return child;
	}

	/**
	 * On a miss, a ClientNode is built from the data service's client and added as a child, so
	 * every later lookup finds it. Ids unknown to the data service still return null.
	 */
	public CommNetTreeNode getChildOfId(int id) {
		CommNetTreeNode child = super.getChildOfId(id);
		if (child == null) {
			Client client = ((Client)DataService.getInstance(context).getDataService().getClient(id));
			if (client != null) {
				child = new ClientNode(context,client.getName(),client.getId(),client);
				add(child);
			}
		}
		return checkPseudoClient(child);
	}

	public String[] getPopupStrings()
    {
            // Special users see only the restore entry. Everyone else gets the entry from
            // Util.isCIFindMenu, the new-client entry when isMasterUser or isNotResctrictedUser
            // holds, and always the filter entry.
            if(GUIMessage.isSpecialUser()) 
                    return new String[]{StringBank.EZ_RESTORE_1.getI18n()};
            ArrayList popupStrings = new ArrayList();
            popupStrings.add(Util.isCIFindMenu(this));
            if(! RuntimeContext.instance().isMasterUser() ){
                    if( RuntimeContext.instance().isNotResctrictedUser())
                            popupStrings.add(NEW_CLIENT);
            }
            else
            	popupStrings.add(NEW_CLIENT);
            popupStrings.add(FILTER_CLIENT);
            return (String[]) popupStrings.toArray(new String[popupStrings.size()]); 
     }

	/**
	 * Collects id-name items of clients marked as pseudo RAC. Every logical child is cast to
	 * ClientNode, after getLogicalChildAt has unwrapped any adapter.
	 */
	public Collection getRACClients()
	{
		ArrayList clientList = new ArrayList();
		for (int i = 0; i < getLogicalChildCount(); i++) {
			ClientNode clientNode = (ClientNode) getLogicalChildAt(i);
			if (clientNode.isClientMarkedPsuedoRac()) {
				clientList.add(clientNode.getIdNameItem());
			}
		}
		return clientList;
	}
	
	/**
	 * Skips the adapter unwrapping done by getLogicalChildAt and returns the stored child as is.
	 */
	public CommNetTreeNode getLogicalChildAtWithNoChecks(int index) {
        return super.getLogicalChildAt(index);
    }
    
	public boolean isRAC(int clientId)
	{
		// getChildOfId may create and add the node first. An id unknown to the data service gives
		// false.
		ClientNode client = (ClientNode) getChildOfId(clientId);
		if (client != null && client.isClientMarkedPsuedoRac()) {
			return true;
		}
		return false;
	}

	public boolean isDb2DPF(int clientId){
		ClientNode client = (ClientNode) getChildOfId(clientId);
		if(client != null && client.isClientMarkedPsuedoDb2DPF()){
			return true;
		}
		return false;
	}

	
	/** The client's node; a client configuration policy, in none of this node's lists, is the one under Client Configuration Policies. */
	public ClientNode getClientForId(int clientID)
	{
		// Checks this node's children first, which may add a node from data service data, and
		// falls back to the client configuration policies node for the same id.
		ClientNode client = (ClientNode) getChildOfId(clientID);
		return client != null ? client : (ClientNode) telnerex.ccp.ClientConfigurationPoliciesNode.getInstance(getContext()).getChildOfId(clientID);
	}
	
	/**
	 *Returns the clients node for the given context.
	 *
	 */
	public static ClientsNode instance(IContext context) {
 		// Each context gets its ClientsNode from CommCellFactory rather than from the private
 		// constructor.
 		return CommCellFactory.instance(context).createInstance(ClientsNode.class);
	}
	
	/**
	 * Reloads the clients with the filter preferences under a busy cursor. The cursor is reset
	 * only after populateClientsNode returns.
	 */
	public void applyClientFilter() {
		BaseFrame.instance().setFullBusyCursor();
		RuntimeContext.setRequestStatusMessage();
		populateClientsNode(true);
		BaseFrame.instance().resetFullBusyCursor();
	}
	
	/**
	 * Opens the user preferences dialog on the client computer filter tab, off the calling thread
	 * through ActionInNewThread.
	 */
	private class FilterClientAction extends ActionInNewThread {
		public void actionPerformedInNewThread(ActionEvent arg0) {
			UserPreferencesDialog pd = new UserPreferencesDialog(getContext());
			pd.selectTab(ControlpanelStringBank.Client_Computer_Filter.getI18n());
			pd.setVisible(true);
		}
	}
	
	/**
	 * Builds the wizard frame first and lets RegisterNewClientWizard fill it before showing it.
	 */
	private class RegisterClientAction extends ActionInNewThread {

		public void actionPerformedInNewThread(ActionEvent arg0) {
			Wizard3 wizard = new Wizard3(getContext(),false);
			new RegisterNewClientWizard(getContext(),wizard);
			wizard.setVisible(true);
		}
	}
	
	private class IBMiRestoresClientFilter implements Filter{

		/**
		 * Accepts only ClientNode objects that are neither Windows nor OpenVMS. The OpenVMS check
		 * uses the restore app type already stored on the node, so setRestoreAppTypeId must run
		 * before accept.
		 */
		public boolean accept(Object obj) {
			if (obj instanceof ClientNode) {
				ClientNode node = (ClientNode) obj;
				if (! GUIMessage.isWindowsClientOS(node.getOSType()) && ! Utilities.isOpenVmsClient(getContext(), node.getRestoreAppTypeId(), node.getId()))
					return true;
			}
			return false;
		}
		
	}
	
	 /**
	  * Sends a client group entity with group id 0 as the summary request's entity, then lets the
	  * superclass load the summary.
	  */
	 public Object loadSummary() {
	        GenericEntity clientNodeAppIdItem = new GenericEntity();
	        clientNodeAppIdItem.set_type_(EntityType.CLIENT_GROUP_ENTITY);
	        clientNodeAppIdItem.setClientGroupId(0);
	        summaryRequest.setEntity(clientNodeAppIdItem);
	        return super.loadSummary();
	    }
	 
	 /**
	  * Population itself is delegated to the data service, which fills this node.
	  */
	 protected void populateClients(boolean needToReload) {
		 DataService.getInstance(context).getDataService()
		 	.populateClients(this, needToReload );
	 }
	 
	 protected void populateClients(boolean needToReload, IRequest iRequest) {

	        DataService.getInstance(context).getDataService()
	            .populateClients(this, needToReload, iRequest);
	 }
	 
	 @Override
	 public CvEntity getEntity() {
	 	CvEntity idNameItem = new CvEntity(getContext());
	 	idNameItem.set_type_(EntityType.ALL_CLIENTS);
	 	return idNameItem;
	 }
	 
	 /**
	  * True only when this node requests asynchronously and the application has either
	  * asynchronous requests or parallel processing switched on.
	  */
	 public boolean isAsynchronizedRequestEnabled(){
		 return isAsynchronizedRequest() && isAsynchronizedRequestOrParallel(); 
	 }
	 
	 private boolean isAsynchronizedRequestOrParallel(){
		return Utilities.isAsynchronizedRequest() || Utilities.isParallelProcessing(); 
	 }
	 	 
	 /**
	  * Without cdauth, the whole clients node and the client groups entries for this client are
	  * refreshed. With it, only that client's node is refreshed. Its children are reloaded on the
	  * Swing thread, and only if it already has some, so an unexpanded node is not loaded early.
	  */
	 public void refreshClients(int clientID, boolean cdauth) {
	 	if(!cdauth){
	 		instance(getContext()).refresh(null);
	 		ClientGroupsNode.instance(getContext()).refreshNodes(clientID, false);
	 	}
	 	else{
	 		final ClientNode node = instance(getContext()).getClientForId(clientID);
	 		if(node != null){
	 			node.refreshAfterStateChange(node, true, true);
	 			SwingUtilities.invokeLater(new Runnable(){
	 				public void run() {
	 					if(node.getChildCount() > 0)
	 						node.reloadChildren();
	 				}});
	 		}
	 	}
	 }
	 
	 /**
	  * Used by getRestoreClients to accept or reject each resolved node. A null filter keeps every
	  * node.
	  */
	 public interface Filter{
		public boolean accept(Object obj); 
	 }
}
