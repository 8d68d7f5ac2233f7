/*
 * Models one entry of a selection tree built over a SelfAppIdItem: client, application type,
 * instance, backupset or subclient. Children load once, on demand, in preExpand;
 * getSelfAppIdChildren picks the next level from the item's nonzero ids and filters what is shown.
 * Each node keeps a selection state that setSelected toggles, notifyParent pushes upward and
 * notifyChildren pushes downward. Settings for the whole tree live on a BackupTemplateRootNode at
 * the root. A saved selection in selectedData is handed down to children during expansion, and
 * getSelectedAppIdItem collects the current selection back out.
 */
package telnerex.treenode;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.components.ToStringComparator;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.UnselectedChildrenHidable;
import telnerex.ida.common.ContentIndexPolicy.ConfigurationPolicyUtils;
import telnerex.ida.common.ContentIndexPolicy.PolicyIdaType;
import telnerex.ida.sql.SqlBackupSetNode;
import telnerex.ida.sql.SqlSubClientNode;
import telnerex.msgs.CvEntities.ConfigurationPolicyEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.Ida.ConfigurationPolicyType;
import telnerex.msgs.Ida.IDAConfigurationPolicyType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.oldschedule.TemplateMessanger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class BackupTemplateNode extends DefaultMutableTreeNode implements UnselectedChildrenHidable {

    private static final long serialVersionUID = -341497320193944598L;

    /**
     * Selection states: EMPTY means nothing is chosen; PART means something below is chosen; FULL
     * means the node itself is chosen; FULL_NO means a FULL ancestor covers the node, so
     * setSelected will not toggle it.
     */
    public final static int STATE_EMPTY = 0;
    public final static int STATE_PART = 1;
    public final static int STATE_FULL = 2;
    public final static int STATE_FULL_NO = 3;
    
    /**
     * Static, so one value is shared by every node in every tree; preExpand reads it when it
     * filters SQL backupsets and subclients.
     */
    private static boolean isFileGroup = false;
    private boolean _srmDataCollPolicy = false;
    
    public static void setIsFileGroup(boolean isFileGroup) {
    	BackupTemplateNode.isFileGroup = isFileGroup;
    }

    /**
     * Static click counter shared by all nodes; setSelected bumps it on each click on a FULL_NO
     * node.
     */
    static int clickOnTheFullNo = 0;

    protected int state = STATE_EMPTY;

    protected SelfAppIdItem appIdItem;

    /**
     * Stays true until preExpand has loaded the children, so the load happens only once per node.
     */
    boolean isVirgin = true;

    /**
     * Saved entities under this node that are not yet matched to a child; setState drops them for
     * the FULL states, and preExpand consumes them.
     */
    Vector selectedData;
    
    private IContext context;
    /**
     * Positions of children in FULL or PART state; null means the list must be rebuilt before use.
     */
    ArrayList<Integer> selectedChildIndex;

    /**
     * @param selectedData
     *            the selectedData to set
     */
    public void setSelectedData(Vector selectedData) {
        this.selectedData = selectedData;
    }
    
    /**
     * @return the appIdItem
     */
    public SelfAppIdItem getAppIdItem() {
        return appIdItem;
    }
    
    //Backup template node variable for sub client policy
    public boolean isSubClientPolicyAssociation(){	
    	//backup template node variable for subclient policy
    	boolean isSubClientPolicyAssociation =	false;
    	// The flag lives on the root, so all nodes of one tree agree; a node under any other root
    	// answers false.
    	TreeNode rootNode = getRoot();
    	if(rootNode instanceof BackupTemplateRootNode) {
    		BackupTemplateRootNode backupTempRootNode = (BackupTemplateRootNode)rootNode;
    		isSubClientPolicyAssociation =	backupTempRootNode.isSubClientPolicyAssociation;
    	}    	   	
    	return isSubClientPolicyAssociation;
    }
    
    //Getting subclientpolicyId
    public int getSubclientPolicyId(){
    	//backup template node variable for getting the subclient policy id
    	int subclientPolicyId =	0;
    	// Defaults to 0 when the root is not a BackupTemplateRootNode.
    	TreeNode rootNode = getRoot();
    	if(rootNode instanceof BackupTemplateRootNode) {
    		BackupTemplateRootNode backupTempRootNode = (BackupTemplateRootNode)rootNode;
    		subclientPolicyId = backupTempRootNode.m_subclientPolicyId;    		
    	}
    	return subclientPolicyId;
    }
    
    /**
     * NONE sends the child lookups below to the data service; any other value sends them through
     * ConfigurationPolicyUtils.
     */
    public PolicyIdaType getPolicyIdaType() {
        TreeNode rootNode = getRoot();
        PolicyIdaType policyIdaType = PolicyIdaType.NONE;
        if(rootNode instanceof BackupTemplateRootNode) {
            BackupTemplateRootNode backupTemplateRootNode = (BackupTemplateRootNode) rootNode;
            policyIdaType = backupTemplateRootNode.policyIdaType;
        }
        return policyIdaType;
    }
    
    public ConfigurationPolicyEntity getConfigurationPolicyEntity() {
        // Without a BackupTemplateRootNode root, the caller gets a new empty entity rather than
        // null, while getPolicyType and getPolicyDetailType return null.
        ConfigurationPolicyEntity entity = new ConfigurationPolicyEntity();
        TreeNode rootNode = getRoot();
        if(rootNode instanceof BackupTemplateRootNode) {
            BackupTemplateRootNode backupTemplateRootNode = (BackupTemplateRootNode) rootNode;
            return backupTemplateRootNode.policyEntity;
        }
        return entity;
    }
    
    public ConfigurationPolicyType getPolicyType() {
        TreeNode rootNode = getRoot();
        if(rootNode instanceof BackupTemplateRootNode) {
            BackupTemplateRootNode backupTemplateRootNode = (BackupTemplateRootNode) rootNode;
            return backupTemplateRootNode.policyType;
        }
        return null;
    }
    
    public IDAConfigurationPolicyType getPolicyDetailType() {
        TreeNode rootNode = getRoot();
        if(rootNode instanceof BackupTemplateRootNode) {
            BackupTemplateRootNode backupTemplateRootNode = (BackupTemplateRootNode) rootNode;
            return backupTemplateRootNode.policyDetailType;
        }
        return null;
    }
    
    public IDAGroupEntity getAppGroupEntity() {
        IDAGroupEntity entity = new IDAGroupEntity();
        TreeNode rootNode = getRoot();
        if(rootNode instanceof BackupTemplateRootNode) {
            BackupTemplateRootNode backupTemplateRootNode = (BackupTemplateRootNode) rootNode;
            return backupTemplateRootNode.appGroupEntity;
        }
        return entity;
    }
    
    /**
     * Searches for the node matching item and marks it chosen. A compare result of 0 is a match; 1
     * makes the search load this node's children and try each in turn. The first non-null child
     * result is returned, and null means no match.
     */
    public DefaultMutableTreeNode addAppIdItem(CvEntity item) {
        int compareResult = CvEntity.compare(appIdItem, item);

        if (compareResult == 0) {
            // full selected
            if ((getState() == STATE_EMPTY) || (getState() == STATE_PART)) {
                // Only EMPTY or PART are raised to FULL; a FULL_NO node stays covered by its
                // ancestor, and the node is still returned.
                setState(STATE_FULL);
                notifyParent();
            }

            return this;
        } else if (compareResult == 1) {
            // dive in the tree
            preExpand();

            for (int i = 0; i < getChildCount(); i++) {
                DefaultMutableTreeNode node = ((BackupTemplateNode) getChildAt(i)).addAppIdItem(item);

                if (node != null) {
                    return node;
                }
            }
        }

        return null;
    }

    /**
     * The context comes from the item. The state argument, normally the parent's state, only
     * decides the start state: FULL or FULL_NO makes the new node FULL_NO, while EMPTY or PART
     * leave it at the EMPTY default.
     */
    public BackupTemplateNode(SelfAppIdItem item, int state, IContext context) {
        super(item.toString());
        this.context = item.getContext();
        IContext ctx = item.getContext();
        this.appIdItem = item;
        this.context = ctx;

        // A subclient item is a leaf, so the tree never offers to expand it.
        if (appIdItem.getSubclientId() > 0) {
            setAllowsChildren(false);
        }

        switch (state) {
        case STATE_EMPTY:
        case STATE_PART:
            break;

        default:
            setState(STATE_FULL_NO);
        }
    }
    

    /**
     * Appends the chosen entities under this node to selected, recursing through loaded children.
     */
    public void getSelectedAppIdItem(Vector selected) {
        switch (state) {
        case STATE_FULL:

            // A chosen leaf, or a FULL node whose first child is covered (FULL_NO), stands for its
            // whole subtree, so only its own item is added.
            if ((getChildCount() == 0) || ((getChildCount() > 0) && (((BackupTemplateNode) getChildAt(0)).getState() == STATE_FULL_NO))) {
                selected.addElement(appIdItem);
                break;
            }
            // children carry their own selection, collect them as for a partial node

        case STATE_PART:

            // A node that was never expanded still holds its saved selection, which is returned as
            // it is.
            if ((getChildCount() == 0) && (selectedData != null)) {
                selected.addAll(selectedData);
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    ((BackupTemplateNode) getChildAt(i)).getSelectedAppIdItem(selected);
                }
            }
            break;

        default:
            // EMPTY adds nothing, and FULL_NO adds nothing because the covering ancestor already
            // reported its own item.
            return;
        }
    }

    public int getState() {
        return state;
    }

    /**
     * set all of the nodes including the invisible nodes
     * of the same expansion level.
     */
    public void setAllSelected(boolean revert) {
        // The state is set to the opposite value first because setSelected toggles it, so revert
        // (Select All) ends FULL and otherwise (Clear All) EMPTY.
        if (revert) {
            state = STATE_EMPTY;
        } else {
            state = STATE_FULL;
        }
        
        setSelected();
    }

    /**
     * The FULL states drop the saved selection because the whole subtree is now chosen. Nothing
     * else is notified here.
     */
    public void setState(int state) {
        this.state = state;

        if ((state == STATE_FULL) || (state == STATE_FULL_NO)) {
            selectedData = null;
        }
    }

    /**
     * Feature code passed to DataService.getDataService: 4 inside a subclient-policy association,
     * otherwise 1.
     */
    public int getFeature() {
        int feature = 1;
       
        if(isSubClientPolicyAssociation()){
        	feature = 4;
        }
        return feature;
    }
    
    /**
     * Lists the backupsets of one instance. With policy type NONE the data service is asked, using
     * the subclient policy id when one is associated. Otherwise the associated backupsets are read
     * from ConfigurationPolicyUtils for an application-type entity.
     */
    protected SelfAppIdItem[] getBackupSets(final int clientId, final int appTypeId, final int instanceId) {
        SelfAppIdItem backupSetsForSubClientPolicy[] = null; 
        if (getPolicyIdaType() == PolicyIdaType.NONE) {
            final IDataService dataService = DataService.getInstance(getContext()).getDataService(getFeature());
            if(isSubClientPolicyAssociation()){            
                backupSetsForSubClientPolicy = dataService.getBackupSetsForSubClientPolicy(clientId, appTypeId, instanceId, getSubclientPolicyId());            		            	
            } else {
                // The last argument is false only for application type 107.
                backupSetsForSubClientPolicy = dataService.getBackupSets(clientId, appTypeId, instanceId,(appTypeId != 107));
            }  
        } else {
            GenericEntity currentAppEntity = new GenericEntity();
            currentAppEntity.set_type_(EntityType.APPTYPE_ENTITY);
            currentAppEntity.setClientId(clientId);
            currentAppEntity.setApplicationId(appTypeId);
            List<GenericEntity> associatedBackupsets = ConfigurationPolicyUtils.getNodesForConfigurationPolicyAssociation(context, 
                    getConfigurationPolicyEntity(), getPolicyType(), getPolicyDetailType(), 
                    getAppGroupEntity(), currentAppEntity);
            // A null or empty association list gives an empty array, so callers can read length
            // safely on this path.
            if(associatedBackupsets == null || associatedBackupsets.size() <= 0) {
                backupSetsForSubClientPolicy = new SelfAppIdItem[0];
            } else {
                backupSetsForSubClientPolicy = new SelfAppIdItem[associatedBackupsets.size()];
                int i = 0;
                for (GenericEntity currentBackupset : associatedBackupsets) {
                    SelfAppIdItem currentbackupsetAppId = new SelfAppIdItem(context, clientId, appTypeId, instanceId, 
                            currentBackupset.getBackupsetId(), 0, 
                            new IdNameItem(currentBackupset.getBackupsetId(), currentBackupset.getBackupsetName()), 
                            ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES);
                    
                    // Backupset items get entity type 5; subclients get 6 and application types 3,
                    // which preExpand tests when filtering.
                    currentbackupsetAppId.setEntityType(5);
                    backupSetsForSubClientPolicy[i++] = currentbackupsetAppId;
                }
            }
        }

        return backupSetsForSubClientPolicy;
    }

    /**
     * Unlike the backupset and subclient lookups, instances always come from the data service,
     * whatever the policy type.
     */
    protected SelfAppIdItem[] getInstances(final int clientId, final int appTypeId) {
        final IDataService dataService = DataService.getInstance(getContext()).getDataService(getFeature());
        return dataService.getInstances(clientId, appTypeId);
    }

    /**
     * Same two paths as getBackupSets, one level lower: the entity sent to
     * ConfigurationPolicyUtils is a backupset, and each result becomes a subclient item.
     */
    protected SelfAppIdItem[] getSubclients(final int clientId, final int appType, final int instanceId, final int backupsetId) {
        SelfAppIdItem subclients[] = null;
        if(getPolicyIdaType() == PolicyIdaType.NONE) {
            final IDataService dataService = DataService.getInstance(getContext()).getDataService(getFeature());
            subclients = dataService.getSubclients(clientId, appType, instanceId, backupsetId,
                    GUIMessage.isDefaultSupported(appType));
        } else {
            GenericEntity currentBackupsetEntity = new GenericEntity();
            currentBackupsetEntity.set_type_(EntityType.BACKUPSET_ENTITY);
            currentBackupsetEntity.setClientId(clientId);
            currentBackupsetEntity.setApplicationId(appType);
            currentBackupsetEntity.setInstanceId(instanceId);
            currentBackupsetEntity.setBackupsetId(backupsetId);
            List<GenericEntity> associatedSubclients = ConfigurationPolicyUtils.getNodesForConfigurationPolicyAssociation(context, 
                    getConfigurationPolicyEntity(), getPolicyType(), getPolicyDetailType(), 
                    getAppGroupEntity(), currentBackupsetEntity);
            if(associatedSubclients == null || associatedSubclients.size() <= 0) {
                subclients = new SelfAppIdItem[0];
            } else {
                subclients = new SelfAppIdItem[associatedSubclients.size()];
                int i = 0;
                for (GenericEntity currentSubclient : associatedSubclients) {
                    SelfAppIdItem currentSubclientAppId = new SelfAppIdItem(context, clientId, appType, instanceId, 
                            backupsetId, currentSubclient.getSubclientId(), 
                            new IdNameItem(currentSubclient.getSubclientId(), currentSubclient.getSubclientName()), 
                            ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES);
                    currentSubclientAppId.setEntityType(6);
                    subclients[i++] = currentSubclientAppId;
                }
            }
        }

        return subclients;
    }

    /**
     * The deepest nonzero id chooses the level to load. A subclient gives nothing, a backupset
     * gives subclients, an instance gives backupsets, an application type gives instances, and a
     * client gives application types. Levels the agent does not support are skipped by picking an
     * id. For example, client 5 with instance 12 and backupset 0 takes the instance branch.
     */
    protected SelfAppIdItem[] getSelfAppIdChildren() {
        // get children
        final int clientId = appIdItem.getClientId();
        int appType = appIdItem.getApplicationId();
        int instanceId = appIdItem.getInstanceId();
        int backupsetId = appIdItem.getBackupsetId();
        int subclientId = appIdItem.getSubclientId();      
        // Children are looked up under the id mapped from the item's application id, not the raw
        // id.
        int idFromAppName = TemplateMessanger.getIdFromGroup(appType);
        SelfAppIdItem items[] = new SelfAppIdItem[0];
        
        // When the mapping gives 0 and the client is a RAC client, the fixed id 80 is used.
        if (idFromAppName == 0 && ClientsNode.instance(getContext()).isRAC(clientId)) {
            idFromAppName = 80;
        }

        if (subclientId != 0) {
            return items;
        }
        final IDataService dataService = DataService.getInstance(getContext()).getDataService(getFeature());
        
        // choosing backupset
        if (backupsetId != 0) {
            items = getSubclients(clientId, idFromAppName, instanceId, backupsetId);
        } else if (instanceId != 0) {

            // choosing instance
            if (Utilities.isBackupsetSupported(idFromAppName)) {
            	items = getBackupSets(clientId, idFromAppName, instanceId);
            } else {
                // Without backupset support, the subclients are read under the first backupset
                // returned; if there is none, backupsetId stays 0.
                SelfAppIdItem[] backupsets = getBackupSets(clientId, idFromAppName, instanceId);
                if (backupsets!=null && backupsets.length>0 && backupsets[0].getBackupSetIdNameItem() != null)
                	backupsetId = backupsets[0].getBackupSetIdNameItem().getId();
                items = getSubclients(clientId, idFromAppName, instanceId, backupsetId);
            }
        } else if (idFromAppName != 0) {

            // choosing app type
            if (Utilities.isInstanceSupported(getContext(), idFromAppName)) {
                items = getInstances(clientId, idFromAppName);
            } else if (Utilities.isBackupsetSupported(idFromAppName)) {
                SelfAppIdItem[] instances = getInstances(clientId, idFromAppName);
                // Instance-less agents: the last instance found is used, or instance 0 if there is
                // none.
                if (instances.length > 0)
                	instanceId = instances[instances.length - 1].getInstanceId();
                items = getBackupSets(clientId, idFromAppName, instanceId);
            } else {
                SelfAppIdItem[] instances = getInstances(clientId, idFromAppName);
                if (instances.length > 0)
                	instanceId = instances[instances.length - 1].getInstanceId();
                SelfAppIdItem[] backupSets = getBackupSets(clientId, idFromAppName, instanceId);
                // Likewise, the last backupset found supplies the id that the subclient lookup
                // uses.
                if(backupSets.length > 0)
                	backupsetId = backupSets[backupSets.length - 1].getBackupsetId();
                items = getSubclients(clientId, idFromAppName, instanceId, backupsetId);
            }
        } else if (clientId != 0) {

            // choosing client
            if (getPolicyIdaType() == PolicyIdaType.NONE) {

                // With no policy type, every application type on the client comes from the data
                // service.
                items = dataService.getAllIDAs(clientId);

            } else {

                GenericEntity currentClientEntity = new GenericEntity();
                currentClientEntity.set_type_(EntityType.CLIENT_ENTITY);
                currentClientEntity.setClientId(clientId);
                List<GenericEntity> associatedAppTypes = ConfigurationPolicyUtils.getNodesForConfigurationPolicyAssociation(context, 
                        getConfigurationPolicyEntity(), getPolicyType(), getPolicyDetailType(), 
                        getAppGroupEntity(), currentClientEntity);
                if(associatedAppTypes == null || associatedAppTypes.size() <= 0) {
                    items = new SelfAppIdItem[0];
                } else {
                    items = new SelfAppIdItem[associatedAppTypes.size()];
                    int i = 0;
                    for (GenericEntity currentAppType : associatedAppTypes) {
                        SelfAppIdItem currentAppTypeAppId = new SelfAppIdItem(context, clientId, currentAppType.getApplicationId(), 0, 
                                0, 0, new IdNameItem(currentAppType.getApplicationId(), currentAppType.getAppName()), 
                                ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES);
                        currentAppTypeAppId.setEntityType(3);
                        items[i++] = currentAppTypeAppId;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Factory used by preExpand. The child gets this node's state, so a FULL or FULL_NO parent
     * yields FULL_NO children, and it copies the SRM flag.
     */
    protected BackupTemplateNode getBackupTemplateNode(SelfAppIdItem item) {
        BackupTemplateNode node = new BackupTemplateNode(item, state, getContext());
        node.setSrmDataCollPolicy(isSrmDataCollPolicy());
        return node;
    }

    /**
     * Synchronized, so two concurrent expansions cannot both see isVirgin true and add the
     * children twice.
     */
    public synchronized void preExpand() {
        if (isVirgin) {
            // get children
            SelfAppIdItem items[] = getSelfAppIdChildren();

            // create Self AppIdItem
            if (getPolicyIdaType() == PolicyIdaType.NONE) {
                // Data-service results are sorted by display text; the order returned for a
                // configuration policy is kept.
                Arrays.sort(items, new ToStringComparator());
            }

            for (int i = 0, length = items.length; i < length; i++) {

                // add to tree
                BackupTemplateNode child = getBackupTemplateNode(items[i]);

                // hide the "Do Not ..." subclients and the excluded agent types
            	boolean showNode = false;

                // Subclient items (type 6) with one of the three fixed labels are hidden.
                if ((items[i].getEntityType() != 6)
                        || (!child.toString().equals("Do Not Backup")
                        && !child.toString().equals("Do Not Archive")
                        && !child.toString().equals("Do Not Migrate"))) {
                    showNode = true;
                }
                // Items whose application type id is in this fixed set are hidden unless the
                // entity type is 7 or 8.
                if (items[i].getEntityType() != 7 && items[i].getEntityType() != 8
                        && ((child.appIdItem.getAppTypeIdNameItem() != null && child.appIdItem.getAppTypeIdNameItem().getId() == 85)
                		|| (items[i].getAppTypeIdNameItem().getId() == 72)
            			|| (items[i].getAppTypeIdNameItem().getId() == 47)
            			|| (items[i].getAppTypeIdNameItem().getId() == 84)
            			|| (items[i].getAppTypeIdNameItem().getId() == 61)
            			|| (items[i].getAppTypeIdNameItem().getId() == 79))) {
                	showNode = false;
                }

                if (!showNode) {
                    continue;
                }

                // file group policies skip system databases and default subclients,
                // other policies show only the default subclients
                if(getAppIdItem().getAppTypeIdNameItem() != null && (getAppIdItem().getAppTypeIdNameItem().getId() == 16
                		|| getAppIdItem().getAppTypeIdNameItem().getId() == 70)) {
                	SqlSubClientNode sqlsubclientNode = null;
                	CommNetTreeNode cmNetTreeNode = ClientsNode.instance(getContext()).getTreeNodeOfAppIdItem(items[i]);
                	if ((isFileGroup && cmNetTreeNode instanceof SqlBackupSetNode) && ((SqlBackupSetNode)cmNetTreeNode).isSystemDatabase() 
                			|| (cmNetTreeNode instanceof SqlSubClientNode 
                			&& ((sqlsubclientNode = (SqlSubClientNode)cmNetTreeNode).isDefault() && isFileGroup 
                			|| !sqlsubclientNode.isDefault() && !isFileGroup))) {
                		showNode = false;
                	}
                } //Filter out subclients under lotus application based on the node which was selected. [Specific to Lotus policies]
                else if(getAppIdItem().getAppTypeIdNameItem() !=null && GUIMessage.isNotesDb(getAppIdItem().getAppTypeIdNameItem().getId())) {
                	// For this agent, only subclients are filtered: a root label ending in the
                	// transaction-log text shows just "transaction logs", and any other root shows
                	// all but it.
                	if(items[i].getEntityType() == 6) {
                		if(!getRoot().toString().endsWith(TreenodeStringBank._3Transaction_Log_Subclients4.getI18n())){
                			if(child.toString().equalsIgnoreCase("transaction logs")) {
                				showNode = false;
                			}
                		}
                		else {
                			if(!child.toString().equalsIgnoreCase("transaction logs")) {
                				showNode = false;
                			}
                		}
                	}
                }
                else if(isSrmDataCollPolicy() != GUIMessage.isSRMAppType(items[i].getAppTypeIdNameItem().getId())){
                	showNode = false;
                }

                if (!showNode) {
                    continue;
                }
            	
                // check for selected data
                if (selectedData != null) {
                    // Runs before the visibility check, so matched entries leave selectedData even
                    // when the child is not attached.
                    handleOldSelectionForOneNode(child);
                }

                // Items that are not visible are built and given their selection but never
                // attached.
                if (child.getAppIdItem().isVisible()) {

                    add(child);
                }

                //For subclient policy association the nodes below a backupset are not expanded.
                if(isSubClientPolicyAssociation()) {
                	// In a subclient-policy association, an item that carries a backupset id is
                	// made a leaf.
                	if(items[i].getBackupsetId() > 0) {
                		child.setAllowsChildren(false);
                	}
                }
            }

            // Saved entries that matched no shown child are moved, front first, to the root's list
            // of selected entries that are not visible.
            if ((selectedData != null) && (selectedData.size() != 0)) {
                TreeNode rootNode = getRoot();
                BackupTemplateRootNode root = null;
                if(rootNode instanceof BackupTemplateRootNode) {
                    root = (BackupTemplateRootNode) rootNode;
                }
                while (selectedData.size() != 0) {
                    root.addToNotVisibleSelectedList((CvEntity) selectedData.remove(0));
                }
            }

            selectedData = null;

            // Recomputes this PART node from its new children through notifyParent: it stays PART
            // if any child is non-empty, else drops to EMPTY, and the change bubbles up.
            if ((state == STATE_PART) && (getChildCount() > 0) && (getChildAt(0) != null)) {
                ((BackupTemplateNode) getChildAt(0)).notifyParent();
            }

            // Set last, after the children are attached and the states settled.
            isVirgin = false;
        }
    }

    /**
     * Matches saved entries against one new child. An exact match (0) makes the child FULL,
     * removes the entry and ends the scan. Entries lying below the child (1) are moved into a new
     * list for the child, and entries for other children stay.
     */
    protected void handleOldSelectionForOneNode(BackupTemplateNode child) {
        int oldSelectionIdx;
        int compareResult;
        int deleted;
        Vector oldSelections = new Vector();

        // We need only one matched value.
        int oldSelectionIdxMax = selectedData.size();
        deleted = 0;

        SelfAppIdItem childItem = child.getAppIdItem();

        for (oldSelectionIdx = 0; oldSelectionIdx < oldSelectionIdxMax; oldSelectionIdx++) {
            // deleted counts removed entries, so oldSelectionIdx - deleted is the live position.
            // With [a, b, c], removing a at index 0 makes index 1 read position 0, which is b.
            compareResult = CvEntity.compare(childItem, (CvEntity) selectedData.elementAt(oldSelectionIdx - deleted));

            if (compareResult == 0) {
                // found a complete match

                // this processNode is full Selected
                if (getState() != STATE_EMPTY) {
                    child.setState(STATE_FULL);
                }

                // item is no longer in old selection
                selectedData.remove(oldSelectionIdx - deleted);

                break;
            } else if (compareResult == 1) {
                // move older selection to a new data
                oldSelections.addElement(selectedData.remove(oldSelectionIdx - deleted));
                deleted++;
            }
        }

        // create a new selectedData for this child
        if ((oldSelections.size() > 0) && (getState() != STATE_EMPTY)) {
            child.setState(STATE_PART);
            child.setSelectedData(oldSelections);
        }
    }

    /**
     * Toggles the node: EMPTY or PART becomes FULL, and FULL becomes EMPTY. The parent is then
     * updated before the children. A FULL_NO node keeps its state.
     */
    public void setSelected() {
        switch (state) {
        case STATE_EMPTY:
        case STATE_PART:
            setState(STATE_FULL);
            notifyParent();
            notifyChildren();
            break;

        case STATE_FULL:
            setState(STATE_EMPTY);
            notifyParent();
            notifyChildren();
            break;

        default:

            // The counter's old value is compared, so the message appears on the 2nd, 5th, 8th
            // click and so on (old values 1, 4, 7).
            if (((clickOnTheFullNo++) % 3) == 1) {
                Utilities.showInfoMessage(TreenodeStringBank.treenode_BackupTemplateNode_key1.getI18n(), TreenodeStringBank.Usage.getI18n());
            }

            break;
        }
    }

    /**
     * Recomputes the parent from this node and its siblings. The parent becomes PART if this node
     * is PART or any sibling is non-empty, and EMPTY otherwise; it never becomes FULL. Recursion
     * goes upward only while a parent's state changes.
     */
    public void notifyParent() {
        if ((getParent() == null) || !(getParent() instanceof BackupTemplateNode)) {
            return;
        }

        BackupTemplateNode parent = (BackupTemplateNode) getParent();
        final int cnt = parent.getChildCount();

        // Example: siblings EMPTY, FULL, EMPTY and this node EMPTY: state_ starts EMPTY, and index
        // 1 is not EMPTY, so the parent becomes PART.
        int state_ = state;
        int i = 0;

        while ((state_ != STATE_PART) && (i < cnt)) {

            // get in next level
            if (((BackupTemplateNode) parent.getChildAt(i)).getState() != STATE_EMPTY) {
                state_ = STATE_PART;

                break;
            }

            i++;
        }

        if (state_ != parent.getState()) {

            // bubble up
            parent.setState(state_);
            parent.notifyParent();
        }
    }

    /**
     * A FULL or FULL_NO node makes all loaded descendants FULL_NO, and an EMPTY node clears them.
     * A PART node leaves its children as they are but still recurses. Children loaded later get
     * their state through getBackupTemplateNode.
     */
    public void notifyChildren() {
        BackupTemplateNode child;

        // notify all children
        for (int i = 0; i < getChildCount(); i++) {
            child = (BackupTemplateNode) getChildAt(i);

            if ((state == STATE_FULL) || (state == STATE_FULL_NO)) {
                child.setState(STATE_FULL_NO);
            } else if (state == STATE_EMPTY) {
                child.setState(STATE_EMPTY);
            }

            // bubble down
            child.notifyChildren();
        }
    }
    
    /**
     * The SRM flag passes from parent to child in getBackupTemplateNode, and preExpand uses it to
     * pick which agent types to show.
     */
    public boolean isSrmDataCollPolicy()
    {
        return _srmDataCollPolicy;
    }
    
    public void setSrmDataCollPolicy(boolean _srmDataCollPolicy_)
    {
        _srmDataCollPolicy = _srmDataCollPolicy_;
    }

	public IContext getContext() {
		return context;
	}

    /**
     * Maps a position among the chosen children to the real child. With child states EMPTY, FULL,
     * PART, the index list is [1, 2], so idx 0 returns child 1.
     */
    public Object getSelectedChildAt(int idx) {
        if (selectedChildIndex == null) {
            reconstructSelectedIndex();
        }
        return getChildAt(selectedChildIndex.get(idx));
    }

    public int getSelectedChildCount() {
        if (selectedChildIndex == null) {
            reconstructSelectedIndex();
        }
        return selectedChildIndex.size();
    }

    /**
     * Matches by identity and returns the position among chosen children, or -1.
     */
    public int getIndexOfSelectedChild(Object child) {
        if (child == null) {
            return -1;
        }
        if (selectedChildIndex == null) {
            reconstructSelectedIndex();
        }
    
        for (int i = 0; i < selectedChildIndex.size(); ++i) {
            if (child == getChildAt(selectedChildIndex.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * setState does not clear the cache, so the list stays as built until this is called.
     */
    @Override
    public void resetSelectedIndex() {
        selectedChildIndex = null;
    }

    /**
     * Rebuilds the list in child order, keeping FULL and PART children and skipping children of
     * any other class.
     */
    protected void reconstructSelectedIndex() {
        selectedChildIndex = new ArrayList<Integer> ();
        int limit = getChildCount();
        for (int i = 0; i < limit; ++i) {
            TreeNode tmpNode = getChildAt(i);
            if (tmpNode instanceof BackupTemplateNode) {
                int state = ((BackupTemplateNode) tmpNode).getState();
                if (state == STATE_FULL || state == STATE_PART) {
                    selectedChildIndex.add(i);
                }
            }
        }
    }

}
