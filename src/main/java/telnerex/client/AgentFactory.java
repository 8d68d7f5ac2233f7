/*
 * Turns one agent description (IDAInfo) for a client into a tree node for that agent, or into null
 * when the agent is skipped or no branch matches. getApplicationNode first copies the entity's
 * name, type id and client id and name into instance fields. It then picks a node class by type id
 * in an if-else chain where the first matching test wins, and sets properties specific to that
 * branch. Last, it applies one shared set of properties to whatever node was built.
 * createSelfAppIdItem and isUnixOS read those fields and the constructor's client, so they reflect
 * the most recent getApplicationNode call, and each call overwrites them.
 */
package telnerex.client;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.impl.Client;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.ida.cloudConnector.CCApplicationNode;
import telnerex.ida.db2.DB2ApplicationNode;
import telnerex.ida.distributed.DistibutedApplicationNode;
import telnerex.ida.distributed.DistributedClientUtils;
import telnerex.ida.idas.vmw.VSApplicationNode;
import telnerex.ida.informix.InfApplicationNode;
import telnerex.ida.mySql.MySqlApplicationData;
import telnerex.ida.mySql.MySqlApplicationNode;
import telnerex.ida.notes.db.NotesDBApplicationNode;
import telnerex.ida.notes.doc.NotesDocApplicationNode;
import telnerex.ida.oracle.OApplicationNode;
import telnerex.ida.postgresql.PostgreSQLApplicationData;
import telnerex.ida.postgresql.PostgreSQLApplicationNode;
import telnerex.ida.sap.SAPApplicationNode;
import telnerex.ida.sql.CVSqlApplicationNode;
import telnerex.ida.sql.SqlIDAObject;
import telnerex.ida.sybase.SybaseApplicationData;
import telnerex.ida.sybase.SybaseApplicationNode;
import telnerex.ida.unixfs.UnixApplicationNode;
import telnerex.ida.xChange.ExchangeOnePassApplicationNode;
import telnerex.ida.xChange.db.W2KXdbApplicationNode;
import telnerex.msgs.App.ActivityControlOptions;
import telnerex.msgs.App.AgentProps;
import telnerex.msgs.App.DistributedClusterType;
import telnerex.msgs.App.EntityActivityType;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.CvEntities.IDAEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.treenode.ApplicationNode;
import telnerex.treenode.ClientApplicationTypeNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.treenode.NewApplicationNode;
import telnerex.treenode.TTApplicationNode;

import java.util.Iterator;
import java.util.List;

/**
 * Holds the context, client and optional client node shared by every node it builds, so one
 * instance can build nodes for several agents in turn.
 */
public class AgentFactory extends CommNetTreeNode implements CommCellAware {

	/**
	 * Final and fixed at false, so isSrmInstalled returns false for every instance.
	 */
	private final boolean 		isSRMInstalled = false;

	private final IContext 		context;
	/**
	 * These four are set from the entity at the start of each getApplicationNode call and are read
	 * later by createSelfAppIdItem when it builds id items.
	 */
	private String				appName;
    private int                 appTypeId;
    private int                 clientId;
    private String              clientName;
	private final Client 		client;
	/**
	 * Only getApplicationNode writes these; they keep the values of the last agent processed.
	 */
	private IDAEntity 			idaEntity;
	private AgentProps 			agentProps;	
	/**
	 * May be null; the type 53 branch then always builds a new node instead of reusing an existing
	 * child.
	 */
	private ClientNode			clientNode;

    /**
     * The context passed here is handed to every node constructor through getContext.
     */
    public AgentFactory (IContext context, Client client, ClientNode clientNode)
    {       
        super(context);
        this.context = context;
        this.client = client;
        this.clientNode = clientNode;
    }
	
	public boolean isSrmInstalled()
	{
		return isSRMInstalled;
	}
	
	// Each concrete class for agent node is created in this place
	public CommNetTreeNode getApplicationNode (IDAInfo idaInfo)
    {
        // Stays null for admin-console database agents and for types no branch accepts; a null
        // node skips the shared attribute step and is returned as is.
        CommNetTreeNode node = null;

        // The fields are filled before any branch runs so that createSelfAppIdItem, called by
        // several branches, builds ids for this agent and not for the previous one.
        idaEntity =  idaInfo.getIdaEntity();
        agentProps = idaInfo.getAgentProperties();

        appName = idaEntity.getAppName();
        appTypeId = idaEntity.getApplicationId();
        clientId = idaEntity.getClientId();
        clientName = idaEntity.getClientName();

        // Returns before any node is built, so such agents get no tree node at all.
        if (Utilities.isAdminconsoleDbAgent (appTypeId))
        	return node;
		 
        // Type 64 needs the cluster type, read from the property list, before its node can be
        // constructed.
        if (appTypeId == 64) {
            DistributedClusterType clusterType = DistributedClientUtils
                    .getClusterType (idaInfo.getPropertyList());
            node = new DistibutedApplicationNode (
                     getContext(), appName, appTypeId, clusterType);
            ApplicationNode appNode = (ApplicationNode) node;
            appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
            appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
            appNode.setEnableAgentForSRM(agentProps.getIsSRMAgentEnabled());
            appNode.setSRMDCEnabled(agentProps.getIsSRMdataCollectionEnabled());
            appNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
            appNode.setHonorArchiverRet(agentProps.getHonorArchiverRetention());
            appNode.setClientForNode(this.client);
        }
        else if (GUIMessage.isW2KFileSystemAppType(appTypeId))
		{
        	if (GUIMessage.isW2KFileSystemAppType(appTypeId))
        	{
        		node = new TTApplicationNode(getContext(), appName, appTypeId);
        		ApplicationNode appNode = (ApplicationNode) node;
        		appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
        		appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
        		appNode.setOCSEnabled(agentProps.getEnableOCSOnBackupAgent());
                appNode.setEnableAgentForSRM(agentProps.getIsSRMAgentEnabled());
                appNode.setSRMDCEnabled(agentProps.getIsSRMdataCollectionEnabled());
                appNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
                appNode.setHonorArchiverRet(agentProps.getHonorArchiverRetention());
                appNode.setMaxStubRecoveryItem((int)agentProps.getMaxSimultaneousStubRecoveries());
        		appNode.setClientForNode(this.client);
        		appNode.setAccessTimeCollected(agentProps.getIsAccessTimeCollected());
        	}

		}
		else if(GUIMessage.isCloudConnectorAppType(appTypeId))                         
		{
			node = new CCApplicationNode(getContext(), appName, appTypeId);                         
			ApplicationNode appNode = (ApplicationNode) node;
			appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
	        appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
	        appNode.setOCSEnabled(agentProps.getEnableOCSOnBackupAgent());
	        appNode.setMarkedForDelete(agentProps.getIsMarkedDeleted());
	        appNode.setEnableAgentForSRM(agentProps.getIsSRMAgentEnabled());
	        appNode.setSRMDCEnabled(agentProps.getIsSRMdataCollectionEnabled());
            appNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
			appNode.setMaxStubRecoveryItem((int)agentProps.getMaxSimultaneousStubRecoveries());
			appNode.setClientForNode(this.client);
			appNode.setAccessTimeCollected(agentProps.getIsAccessTimeCollected());
			 
		}
		else if (GUIMessage.isUnixAppType (appTypeId))
		{
			node = new UnixApplicationNode (getContext(), appTypeId, appName);
			ApplicationNode appNode = (ApplicationNode) node;
			appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
			appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
            appNode.setEnableAgentForSRM(agentProps.getIsSRMAgentEnabled());
            appNode.setSRMDCEnabled(agentProps.getIsSRMdataCollectionEnabled());
            appNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
            appNode.setHonorArchiverRet(agentProps.getHonorArchiverRetention());
			appNode.setClientForNode(this.client);
		}
		else if (appTypeId == 81)
		{
			// Type 81 builds a SqlIDAObject holding the ids, version, priority, date, SQL flags
			// and department, and the node is constructed from that object rather than filled by
			// setters.
			SelfAppIdItem selfAppIdItem = createSelfAppIdItem();

			SqlIDAObject  entity = new SqlIDAObject();
			entity.m_appIdItem = selfAppIdItem;
			entity.m_version = new IdNameItem(0, agentProps.getAgentVersion());
			entity.m_priority = new IdNameItem((int)agentProps.getAppPriority(), UTF8String.emptyString);
			// The install time is kept both as the raw number, used as the id, and as formatted
			// text, used as the name.
			entity.m_installedDate = new IdNameItem((int)agentProps.getInstallDate(), TimeChooser.formatUnixTime((int)agentProps.getInstallDate()));
			entity.m_markedForDelete = agentProps.getIsMarkedDeleted();
			entity.description = agentProps.getUserDescription();
			entity.autoDiscoverSQLInstanceFlag = idaInfo.getSql61Prop().getIsAutoDiscoverSQLInstances();
			entity.enableContentAutoDiscoveryAndShuffling = idaInfo.getSql61Prop().getCanManageContentAutomaticallyFlag();
			entity.m_department = new IdIdNameItem(idaInfo.getBillableDepartment().getId1(), idaInfo.getBillableDepartment().getId2(), idaInfo.getBillableDepartment().getName());

			node = new CVSqlApplicationNode(getContext(), entity);
		}
		else if (appTypeId == 104) {
			// The MySQL, Sybase and PostgreSQL branches follow one pattern: a data object gets the
			// app id, the OS flag from the client, the formatted install date and the version, and
			// the node is built from it.
			MySqlApplicationData entity = new MySqlApplicationData();

			SelfAppIdItem appIdItem = createSelfAppIdItem();
			appIdItem.setEntityType(3);
			entity.setAppId(appIdItem);
			entity.setIsUnixOS(isUnixOS());
			entity.setInstalledDate(TimeChooser.formatUnixTime((int) agentProps.getInstallDate()));
			entity.setVersion(agentProps.getAgentVersion());
			
			node = new MySqlApplicationNode(getContext(), entity);
		}
		else if (GUIMessage.isOracleAppType(appTypeId))
		{
			// The Oracle node gets only the archive flag and instance auto-discovery here; the
			// remaining properties come from the shared step below.
			node = new OApplicationNode (getContext(), appTypeId, appName);
			OApplicationNode oNode = (OApplicationNode) node;
	        oNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
	        oNode.setInstaneDiscovery(idaInfo.getOracle8Prop().getIsAutoDiscoveredEnabled());
		}
		else if (GUIMessage.isDB2AppType(appTypeId) && appTypeId != 103)
		{
			node = new DB2ApplicationNode (getContext(), appName, appTypeId);
			ApplicationNode appNode = (ApplicationNode) node;
			appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
			appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
			appNode.setInstaneDiscovery(idaInfo.getDb2Prop().getIsAutoDiscoveredEnabled());
		}
		else if (3 == appTypeId) {
			node = new InfApplicationNode (getContext(), appTypeId, appName);
		}	
		else if (79 == appTypeId) {
			node = new SAPApplicationNode (getContext(), appTypeId, appName);
		}
		else if (appTypeId == 128)
		{
			node = new NewApplicationNode (getContext(), appName, appTypeId);
		}
		else if (GUIMessage.isSapHANAGroup(appTypeId))
		{
			// This node shows a localized SAP HANA name instead of the entity's appName.
			node = new OApplicationNode (getContext(), appTypeId, StringBank.SAP_HANA.getI18n());
		}
		else if (appTypeId == 61) {
			// The client's version decides the class: newer clients get an OApplicationNode with a
			// localized name, older ones a SAPApplicationNode named by appName.
			if(ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient (clientId))
				node = new OApplicationNode (getContext(), appTypeId, ClientStringBank.SAP_for_Oracle.getI18n());
			else
				node = new SAPApplicationNode (getContext(), appTypeId, appName);
		}
		else if (appTypeId == 5 || appTypeId == 126) {
			// Types 5 and 126 share the Sybase node.
			SybaseApplicationData entity = new SybaseApplicationData();

			SelfAppIdItem appIdItem = createSelfAppIdItem();
			appIdItem.setEntityType(3);
			entity.setAppId(appIdItem);
			entity.setIsUnixOS(isUnixOS());
			entity.setInstalledDate(TimeChooser.formatUnixTime((int) agentProps.getInstallDate()));
			entity.setVersion(agentProps.getAgentVersion());
			
			node = new SybaseApplicationNode(getContext(), entity);
		}
		else if (appTypeId == 125) {
			PostgreSQLApplicationData entity = new PostgreSQLApplicationData();

			SelfAppIdItem appIdItem = createSelfAppIdItem();
			appIdItem.setEntityType(3);
			entity.setAppId(appIdItem);
			entity.setIsUnixOS(isUnixOS());
			entity.setInstalledDate(TimeChooser.formatUnixTime((int) agentProps.getInstallDate()));
			entity.setVersion(agentProps.getAgentVersion());
			
			node = new PostgreSQLApplicationNode(getContext(), entity);
		}
		else if (GUIMessage.isNotesDb(appTypeId) || GUIMessage.isNotesDoc(appTypeId)) {
			// A Notes document type gets the document node, and any other Notes type gets the
			// database node.
			if (GUIMessage.isNotesDoc(appTypeId))
				node = new NotesDocApplicationNode (getContext(), appTypeId, appName);
			else
				node = new NotesDBApplicationNode (getContext(), appTypeId, appName);

			// The cast expects NotesDocApplicationNode to be a NotesDBApplicationNode, and the
			// index flags are passed as 1 or 0 instead of booleans.
			NotesDBApplicationNode notesDbNode = (NotesDBApplicationNode) node;
			notesDbNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull() ? 1: 0);
			notesDbNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail() ? 1: 0);
			// Unlike every other branch, this one also passes the node to the inherited add before
			// returning it.
			add (notesDbNode);
		}
		else if (GUIMessage.isExchangeOnePassAppType(appTypeId)) 
		{
			node = new ExchangeOnePassApplicationNode(getContext(), appTypeId, appName, true);
			ExchangeOnePassApplicationNode tempNode = (ExchangeOnePassApplicationNode) node;
			tempNode.setMaxStubRecoveryItem((int)agentProps.getMaxSimultaneousStubRecoveries());
			tempNode.setClientForNode(this.client);
		}
		else if (GUIMessage.isVirtualServerIDA(appTypeId)) 
		{
			// Sets OCS, SRM, archive and stub settings, but not the client for the node, unlike
			// the file-system branch.
			node = new VSApplicationNode(getContext(), appName, appTypeId);
			ApplicationNode appNode = (ApplicationNode) node;
			appNode.setCreateIndexOnFull(agentProps.getCreateIndexOnFull());
			appNode.setCreateIndexWhenFail(agentProps.getCreateIndexOnFail());
			appNode.setOCSEnabled(agentProps.getEnableOCSOnBackupAgent());
            appNode.setEnableAgentForSRM(agentProps.getIsSRMAgentEnabled());
            appNode.setSRMDCEnabled(agentProps.getIsSRMdataCollectionEnabled());
            appNode.setAgentPropertiesFlagXML(agentProps.getAgentArchivePropertiesFlag());
			appNode.setMaxStubRecoveryItem((int)agentProps.getMaxSimultaneousStubRecoveries());
		}
		else if (appTypeId == 53
				&& (ClientsUtil.getInstance(getContext()).is11OrMoreRecentClient (client.getId()))) 
		{
			// Reuse the existing node of this client when there is one
			if (clientNode != null)
				node = (ClientApplicationTypeNode)clientNode.getChildOfClass(W2KXdbApplicationNode.class);
			// A new node is made when clientNode was null or held no such child; either way the
			// client is set on it below.
			if (node == null)
				node = new W2KXdbApplicationNode(getContext(), appName, appTypeId);
			((ClientApplicationTypeNode)node).setClientForNode(this.client);
		}
		// Parse Attribute of Application Node
		if (node != null) {
			((ClientApplicationTypeNode)node).setVersion(agentProps.getAgentVersion());
			((ClientApplicationTypeNode)node).setInstalledDate(TimeChooser.formatUnixTime((int)agentProps.getInstallDate()));
			((ClientApplicationTypeNode)node).setMarkedForDelete(agentProps.getIsMarkedDeleted());
			((ClientApplicationTypeNode)node).setPriority((int)agentProps.getAppPriority());
			// Type 66 always uses "/" and ignores the separator in the agent properties.
			if(appTypeId == 66)
			{
				((ClientApplicationTypeNode)node).setSeparator("/");
			}
			else
			{
				((ClientApplicationTypeNode)node).setSeparator(agentProps.getAppTypePathnameSeperator());
			}
			// An empty order leaves the node's order untouched; for example "3" sets order 3.
			if(!agentProps.getAppTypePathnameOrder().equals(""))
			{
				// A value such as "abc" throws here, and the node keeps its previous order while
				// the value is logged.
				try
				{
					((ClientApplicationTypeNode)node).setOrder(Integer.parseInt(agentProps.getAppTypePathnameOrder()));
				}
				catch(NumberFormatException e)
				{
					Logger.instance().println ("Ignoring the path order for the ApptypeNode:" 
							+ ((ClientApplicationTypeNode)node).getUserObject() + "\t Value:" 
							+ agentProps.getAppTypePathnameOrder());
				}
			}
			// Only non-Titanium types are switched off here; Titanium types keep whatever value
			// the node already had.
			if (!GUIMessage.isTitaniumAppType(appTypeId))
				((ClientApplicationTypeNode)node).setUseSnapShotWriter(false);
			((ClientApplicationTypeNode)node).setDepartment(new IdIdNameItem(idaInfo.getBillableDepartment().getId1(),
            			idaInfo.getBillableDepartment().getId2(), idaInfo.getBillableDepartment().getName()));
			((ClientApplicationTypeNode)node).setQsnapMaxCacheSize((int)agentProps.getQsnapMaxCacheSize());
			((ClientApplicationTypeNode)node).setQsnapMinCacheSize((int)agentProps.getQsnapMinCacheSize());
			((ClientApplicationTypeNode)node).setDescription(agentProps.getUserDescription());
			((ClientApplicationTypeNode)node).setIdaInfo(idaInfo);
			((ClientApplicationTypeNode)node).setBackupandRestore();
			// Each option whose type is BACKUP or RESTORE sets the matching flag, so when two
			// options share a type, the later one wins; other activity types are ignored.
			List<ActivityControlOptions> activityControlOption = idaInfo.getIdaActivityControl().getActivityControlOptions();
			Iterator<ActivityControlOptions> iter = activityControlOption.iterator();
			while(iter.hasNext())
			{
				ActivityControlOptions activity= iter.next();
				if(activity.getActivityType() == EntityActivityType.BACKUP)
					((ClientApplicationTypeNode)node).setBackup(activity.getEnableActivityType());
				if(activity.getActivityType() == EntityActivityType.RESTORE)
					((ClientApplicationTypeNode)node).setRestore(activity.getEnableActivityType());
			}
			((ClientApplicationTypeNode)node).updatestatusforGUI();
		}
        // The node is returned whether or not the shared step ran; for the Notes types it has
        // already been added under this factory too.
        return node;
    }

	/**
	 * Returns the context from the constructor, which every node built here receives.
	 */
	@Override
	public IContext getContext() {
		return context;
	}
	
	/**
	 * Uses the client and app fields set by the last getApplicationNode call; the app id and name
	 * fill the second and last slots, and the three middle slots hold id 0 with an empty name.
	 */
	public SelfAppIdItem createSelfAppIdItem ()
	{
        SelfAppIdItem appIdItem = new SelfAppIdItem (getContext(), 
		        new IdNameItem(clientId, clientName), 
				new IdNameItem(appTypeId, appName),
				new IdNameItem(0, UTF8String.emptyString),
				new IdNameItem(0, UTF8String.emptyString),
				new IdNameItem(0, UTF8String.emptyString),
				new IdNameItem(appTypeId, appName));
		// Callers that set entity type 3 again leave this value unchanged.
		appIdItem.setEntityType(3);
		return appIdItem;
	}
	
	/**
	 * Depends on the OS type of the constructor's client, not on the agent, so all agents of one
	 * client get the same answer.
	 */
	public boolean isUnixOS() {
		return GUIMessage.isUnixOS(client.getOsType());
	}

}
