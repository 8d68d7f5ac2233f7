/*
 * Builds the root of a selectable client tree for associating a template or configuration policy
 * with clients. Each constructor fetches clients, sorts them by display string and adds one
 * BackupTemplateNode per client. It then marks each node fully selected (state 2) or partly
 * selected (state 1) by matching it against a caller-supplied vector of earlier selections,
 * removing matched entries from that vector as it goes. The selected children are listed in a
 * lazily built index that backs the hidable-children methods, and resetSelectedIndex discards that
 * index so it is rebuilt on next use.
 */
package telnerex.treenode;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.impl.DataService;
import telnerex.client.ClientNode;
import telnerex.components.ToStringComparator;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.UnselectedChildrenHidable;
import telnerex.ida.common.ContentIndexPolicy.CIPolicyDetails;
import telnerex.ida.common.ContentIndexPolicy.ConfigurationPolicyDetailProvider;
import telnerex.ida.common.ContentIndexPolicy.ConfigurationPolicyUtils;
import telnerex.ida.common.ContentIndexPolicy.PolicyIdaType;
import telnerex.ida.filesystem.RetentionPolicyDetails;
import telnerex.msgs.CvEntities.ConfigurationPolicyEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.IDAGroupEntity;
import telnerex.msgs.Ida.ConfigurationPolicyType;
import telnerex.msgs.Ida.IDAConfigurationPolicyType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.IdNameItem;
import telnerex.net.SelfAppIdItem;
import telnerex.oldschedule.TemplateAssociationPanel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class BackupTemplateRootNode extends DefaultMutableTreeNode implements
        UnselectedChildrenHidable {

    private static final long serialVersionUID = -1344035229014004796L;

    /**
     * Switches getFeature from 1 to 4. In the client-list constructor it also turns on per-client
     * OS and edge-drive filtering and passes 0 instead of the root id when fetching clients.
     */
    public boolean isSubClientPolicyAssociation = false;
    public int m_subclientPolicyId = 0;
    /**
     * Earlier selections that matched no client node in the client-list constructor;
     * getSelectedAppIdItem appends them so they stay in the returned selection.
     */
    public Vector m_notVisibleSelectedList = new Vector();

    private boolean _srmDataCollPolicy = false;

    /**
     * Null items are ignored.
     */
    public void addToNotVisibleSelectedList(CvEntity item) {
        if (item != null) {
            m_notVisibleSelectedList.addElement(item);

        }
    }

    /**
     * Asks each child in order and returns the first non-null result, or null if no child takes
     * the item; every child is cast to BackupTemplateNode.
     */
    public DefaultMutableTreeNode addAppIdItem(CvEntity appIdItem) {
        int childCnt = getChildCount();
        for (int cnt = 0; cnt < childCnt; cnt++) {
            BackupTemplateNode templateNode = (BackupTemplateNode) getChildAt(cnt);
            DefaultMutableTreeNode rtn = templateNode.addAppIdItem(appIdItem);

            if (rtn != null)
                return rtn;
        }

        return null;
    }

    /**
     * Children of any other type are left unchanged.
     */
    public void setAllSelected(boolean flag) {
        int childCnt = getChildCount();

        for (int idx = 0; idx < childCnt; idx++) {
            TreeNode node = getChildAt(idx);

            if (node instanceof BackupTemplateNode) {
                ((BackupTemplateNode) node).setAllSelected(flag);
            } else if (node instanceof TemplateAssociationPanel.SelectableTreeNode) {
                ((TemplateAssociationPanel.SelectableTreeNode) node).setSelected(flag);
            }
        }

    }

    private IContext context;

    public BackupTemplateRootNode(IContext context, String nodeName) {
        super(nodeName);

        this.context = context;

    }

    /**
     * returns the data service feature for the association type.
     */

    public int getFeature() {
        // Feature 1 for an ordinary association; 4 when isSubClientPolicyAssociation is set.
        int feature = 1;

        if (isSubClientPolicyAssociation) {
            feature = 4;
        }

        return feature;
    }

    protected PolicyIdaType policyIdaType = PolicyIdaType.NONE;
    private CIPolicyDetails ciPolicyDetails;
    private RetentionPolicyDetails retentionPolicyDetails;

    /**
     * Children are built only when ida is FILE_SYSTEM; for any other type the root stays empty and
     * the vector is left untouched.
     */
    public BackupTemplateRootNode(Vector vector, IdNameItem Item,  
            PolicyIdaType ida,
            ConfigurationPolicyDetailProvider configurationPolicyDetailProvider) {
        super(Item.toString());

        this.ciPolicyDetails = configurationPolicyDetailProvider.getCIPolicyDetails();
        this.retentionPolicyDetails = configurationPolicyDetailProvider.getRetentionPolicyDetails();
        // Stays null and is passed as the last argument of the association lookup.
        GenericEntity appGroup = null;

        // Retention details take precedence over CI details; if both are null, context and the
        // policy fields stay null.
        if (retentionPolicyDetails != null) {
            context = retentionPolicyDetails.getContext();
            policyEntity = retentionPolicyDetails.getPolicy().getPolicyEntity();
            policyType = retentionPolicyDetails.getPolicy().getPolicyType();
            policyDetailType =retentionPolicyDetails.getIDAConfigurationPolicyType();
        } else if (ciPolicyDetails != null) {
            context = ciPolicyDetails.getContext();
            policyEntity = ciPolicyDetails.getPolicy().getPolicyEntity();
            policyType = ciPolicyDetails.getPolicy().getPolicyType();
            policyDetailType = ciPolicyDetails.getIDAConfigurationPolicyType();
        }
        
        policyIdaType = ida;
        if (ida == PolicyIdaType.FILE_SYSTEM) {
            appGroupEntity = new IDAGroupEntity();
            appGroupEntity.setAppGroupId(GUIMessageConstants.APPGRP_FileSystemIDA
                    .getAppGroup());
            appGroupEntity.setAppGroupName(GUIMessageConstants.APPGRP_FileSystemIDA
                    .getName());
            appGroupEntity.set_type_(EntityType.APPGROUP_ENTITY);

            List clientTree =  
                    ConfigurationPolicyUtils.getNodesForConfigurationPolicyAssociation(
                            context, policyEntity, policyType, policyDetailType, appGroupEntity,
                            appGroup);

            // An empty or null client list leaves the root with no children and returns before the
            // vector is read.
            if (clientTree == null || clientTree.size() <= 0)
                // it is possible for user to not have any client added
                return;

            List treeData = new ArrayList();

            Iterator itrclientTree = clientTree.iterator();

            while (itrclientTree.hasNext()) {
                GenericEntity client = ((GenericEntity) itrclientTree.next());
                int clientId = client.getClientId();
                ClientNode clientNode = (ClientNode) ClientsNode.instance(getContext())
                        .getChildOfId(clientId);

                // Clients without a ClientNode are skipped, as are edge drive and reference copy
                // clients.
                if (clientNode != null) {
                    // skip edge drive and reference copy clients
                    if(clientNode.isEdgeDriveClient() || clientNode.isRefrenceCopyClient())
                        continue;
                    
                    SelfAppIdItem idch = new SelfAppIdItem(context, clientId, 0,
                            0, 0, 0, new IdNameItem(clientId,
                                    clientNode.getName()),
                                    ICVSecuredObject.Capability.SEC_FULL_CAPABILITIES);
                    // Entity type 2 marks each item as a client before it is sorted and wrapped in
                    // a node.
                    idch.setEntityType(2);
                    treeData.add(idch);
                }
            }
            SelfAppIdItem[] tid = new SelfAppIdItem[treeData.size()];

            treeData.toArray(tid);

            Arrays.sort(tid, new ToStringComparator(true));

            for (int idx = 0; idx < tid.length; idx++) {
                SelfAppIdItem tch = tid[idx];
                BackupTemplateNode node = new BackupTemplateNode(tch, 1, getContext());
                this.add(node);

                // Matching scans the vector from the front. A compare result of 0 marks the node
                // fully selected, removes that entry and stops. A result of 1 moves the entry into
                // notVisibleList. Any other result leaves the entry in place. Example: with vector
                // [A,B,C] comparing 1, -1, 1, A and C are moved, B stays, and the node gets state
                // 1.
                if (vector != null && vector.size() > 0) {
                    Vector notVisibleList = new Vector();
                    int sc = vector.size();
                    SelfAppIdItem appId = node.getAppIdItem();
                    int sInd = 0;

                    for (int tInd = 0; tInd < sc; tInd++) {

                        // Each removal shifts later elements left, so tInd - sInd is the current
                        // position of the tInd-th original entry.
                        int cmpVal = CvEntity.compare(appId, (CvEntity) vector
                                .elementAt(tInd - sInd));

                        if (cmpVal == 0) {
                            node.setState(2);
                            vector.remove(tInd - sInd);
                            break;
                        } 
                        else if (cmpVal == 1) {
                            notVisibleList.addElement(vector.remove(tInd - sInd));
                            sInd++;
                        }
                    }

                    // Partial state overrides a full match found earlier in the same scan, since
                    // the break only comes after the moved entries.
                    if (notVisibleList.size() > 0) {
                        node.setState(1);
                        node.setSelectedData(notVisibleList);
                    }

                }
            }
        }
    }

    /**
     * Same as the client-list constructor with the SRM data collection flag off.
     */
    public BackupTemplateRootNode(IContext context, Vector vector, IdNameItem Item,
            boolean subClientPolicyAssociation, boolean addVirtualClientsOnly) {
        this(context, vector, Item, subClientPolicyAssociation, false, addVirtualClientsOnly);
    }
    
    /**
     * Fetches clients from the data service for the root's application id, builds and matches a
     * node per client, and moves unmatched selections into m_notVisibleSelectedList, leaving the
     * caller's vector empty.
     */
    public BackupTemplateRootNode(IContext context, Vector vector,
            IdNameItem rootItem, boolean subClientPolicyAssociation,
            boolean srmDataCollPolicy, boolean addVirtualClientsOnly) {
        super(rootItem.toString());
        this.context = context;
        isSubClientPolicyAssociation = subClientPolicyAssociation;
        this.setSrmDataCollPolicy(srmDataCollPolicy);
        boolean isLinuxOEs = false;

        int id = rootItem.getId();

        // The root id can carry two flag bits, the Linux OES bit and the file group bit; both are
        // read here and cleared below by XOR. Example: 0x80000021 sets isFileGroup and leaves id
        // 0x21.
        if ((id & 0x08000000) == 0x08000000) {
            isLinuxOEs = true;
        }

        boolean isFileGroup = false;

        if ((id & 0x80000000) == 0x80000000) {
            isFileGroup = true;
        }

        if (isFileGroup) {
            id = id ^ 0x80000000;
            rootItem = new IdNameItem(id, rootItem.toString());
        }

        if (isLinuxOEs) {
            id = id ^ 0x08000000;
            rootItem = new IdNameItem(id, rootItem.toString());
        }

        // Set on the class before any child node is built.
        BackupTemplateNode.setIsFileGroup(isFileGroup);

        // A subclient policy association asks for clients with id 0 instead of the root id.
        SelfAppIdItem[] tid = DataService.getInstance(getContext())
                .getDataService(getFeature()).getClients(
                subClientPolicyAssociation ? 0 : rootItem.getId(),
                        isSrmDataCollPolicy());

        Arrays.sort(tid, new ToStringComparator(subClientPolicyAssociation));

        for (int idx = 0; idx < tid.length; idx++) {
            // Any exception while handling one client, such as a client id with no ClientNode,
            // skips only that client.
            try {
                SelfAppIdItem tch = tid[idx];
                id = tch.getIdName().getId();

                // A client is kept only if its Unix, NetWare or Linux OES, and Windows kinds each
                // agree with the root's application type, and its edge-drive flag equals
                // addVirtualClientsOnly.
                if (isSubClientPolicyAssociation) {
                    tch.setApplicationId(rootItem.getId());
                    ClientNode client = (ClientNode) ClientsNode.instance(getContext())
                            .getChildOfId(id);
                    if(GUIMessage.isUnixAppType(rootItem.getId()) != client.isUnixOS())
                        continue;
                    if(GUIMessage.isNetwareOrLinuxOesFileSystem(rootItem.getId()) != client.isNetwareOS())
                        continue;
                    if(client.isWindowsOS() != GUIMessage.isWindowsFileSystemIDA(rootItem.getId()))
                        continue;
                    if(addVirtualClientsOnly != client.isEdgeDriveClient())
                        continue;
                    
                }
                
                ClientNode cn = (ClientNode) ClientsNode.instance(getContext())
                    .getChildOfId(id);
                
                // tch is the same object as tid[idx], so the node built next shows the new id and
                // client name.
                tid[idx].setIdName(new IdNameItem(tid[idx].getAppTypeIdNameItem().getId(), cn.getName()));
        
                BackupTemplateNode node = new BackupTemplateNode(tch, 1, getContext());
                node.setSrmDataCollPolicy(isSrmDataCollPolicy());

                // Invisible items are not added, but their nodes are still matched below, so any
                // selection matching them is removed from the vector.
                if(tid[idx].isVisible())
                {
                    if (subClientPolicyAssociation)
                    {
                        // For subclient policy association a visible client is added only if
                        // is59OrMoreRecentClient holds for its id.
                        if(ClientsUtil.getInstance(getContext()).is59OrMoreRecentClient(id))
                        {
                            this.add(node);                            
                        }                        

                    } 
                    else {
                        this.add(node);
                    }
                }                

                if (vector == null || vector.size() == 0)
                    continue;

                Vector notVisibleList = new Vector();
                int sc = vector.size();
                SelfAppIdItem appId = node.getAppIdItem();
                int sInd = 0;

                for (int tInd = 0; tInd < sc; tInd++)
                {
                    CvEntity appEntity = (CvEntity)vector.elementAt(tInd - sInd);
                    // Entries with this application id take the root's id before comparing. This
                    // changes the caller's entity and lets it match nodes whose application id was
                    // set to the root id.
                    if(JAVA_VIRTUAL_SERVER_APP_TYPE == appEntity.getApplicationId())
                    {
                        appEntity.setApplicationId(rootItem.getId()); 
                    }
                    int cmpVal = CvEntity.compare(appId,appEntity);

                    if (cmpVal == 0) {
                        node.setState(2);
                        vector.remove(tInd - sInd);
                        break;
                    } 
                    
                    else if (cmpVal == 1) {
                        notVisibleList.addElement(vector.remove(tInd - sInd));
                        sInd++;
                    }
                }

                if (notVisibleList.size() > 0) {
                    node.setState(1);
                    node.setSelectedData(notVisibleList);
                }               
            } 
            catch (Exception e){
                continue;
            }
        }

        // Whatever no node matched is kept in m_notVisibleSelectedList, emptying the caller's
        // vector.
        if (vector == null || vector.size() == 0)
            return;

        while (vector.size() > 0)
            addToNotVisibleSelectedList((CvEntity) vector.remove(0));
    }

    /**
     * Appends to selectionList without clearing it: first each child's selection, then the stored
     * unmatched entries.
     */
    public void getSelectedAppIdItem(Vector selectionList) {
        int childCnt = getChildCount();

        for (int cnt = 0; cnt < childCnt; cnt++) {
            TreeNode node = getChildAt(cnt);

            if (node instanceof BackupTemplateNode)
                ((BackupTemplateNode) node).getSelectedAppIdItem(selectionList);
        }
        selectionList.addAll(m_notVisibleSelectedList);
    }

    public boolean isSrmDataCollPolicy() {
        return _srmDataCollPolicy;
    }

    public void setSrmDataCollPolicy(boolean collPolicy) {
        _srmDataCollPolicy = collPolicy;
    }

    public IContext getContext() {
        return context;
    }

    private static final int JAVA_VIRTUAL_SERVER_APP_TYPE = 86;
    /**
     * Child positions whose state is 1 or 2; null means stale, and the next read rebuilds it.
     */
    protected ArrayList<Integer> selectedChildIndex;
    protected ConfigurationPolicyEntity policyEntity = null;
    protected ConfigurationPolicyType policyType = null;
    protected IDAConfigurationPolicyType policyDetailType = null;
    protected IDAGroupEntity appGroupEntity = null;

    /**
     * childIndex counts only selected children. Example: if children 0 and 3 are selected, index 1
     * returns child 3.
     */
    public Object getSelectedChildAt(int childIndex) {
        if (selectedChildIndex == null)
            reconstructSelectedIndex();
        return getChildAt(selectedChildIndex.get(childIndex));
    }

    public int getSelectedChildCount() {
        if (selectedChildIndex == null)
            reconstructSelectedIndex();
        return selectedChildIndex.size();
    }

    /**
     * Matches by identity and returns the position among selected children, or -1.
     */
    public int getIndexOfSelectedChild(Object child) {
        if (child == null)
            return -1;

        if (selectedChildIndex == null)
            reconstructSelectedIndex();

        for (int i = 0; i < selectedChildIndex.size(); ++i)
            if (child == getChildAt(selectedChildIndex.get(i)))
                return i;
        return -1;
    }

    /**
     * Must be called after child states or children change, otherwise the selected-child methods
     * keep using the old positions.
     */
    @Override
    public void resetSelectedIndex() {
        selectedChildIndex = null;
    }

    /**
     * Only BackupTemplateNode children in state 1 or 2 are counted, in child order.
     */
    protected void reconstructSelectedIndex() {
        selectedChildIndex = new ArrayList<Integer>();
        for (int i = 0, cc = getChildCount(); i < cc; ++i) {
            final TreeNode node = getChildAt(i);
            if ((node instanceof BackupTemplateNode)
                    && ((((BackupTemplateNode) node).getState() == 2) || (((BackupTemplateNode) node).getState() == 1)))
                selectedChildIndex.add(i);
        }
    }
}
