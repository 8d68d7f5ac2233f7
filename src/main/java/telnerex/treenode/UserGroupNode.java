/*
 * Represents one user group as a node in the users-and-groups tree, holding its id, name, flags,
 * members, capabilities and association data. Menu choices open add, modify, delete, security or
 * messaging actions, and most of them branch on Utilities.isNewSecurityEnabled: one path uses
 * SecurityUtils calls that return GroupInfo objects, the other sends GUI server requests whose
 * replies come back through update(). update() hands property items to setUserGroupProperties and
 * wakes threads blocked in loadProperties (on lockPropertiesObject) or in waitOnGroup (on this
 * node's own monitor). After an add succeeds, the id the server assigns triggers saveAssociations
 * on a pool thread. A node built by the copy constructor remembers its source in actualNode, and
 * updateActualNode pushes edits back to that source.
 */
package telnerex.treenode;

import telnerex.bizdata.IDataService;
import telnerex.bizdata.impl.DataService;
import telnerex.components.CNBrowser;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.AssociationsList;
import telnerex.dialog.Dialog2StringBank;
import telnerex.features.UserCommunicator.UserCommunicatorStringBank;
import telnerex.features.security.GroupDetailDialog;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.TransferOwnershipInfo;
import telnerex.features.security.UserAndGroupSecurityDialog;
import telnerex.features.security.UserGroupDetailDialogXML;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.EVGui.AppId;
import telnerex.msgs.EVGui.SetCommCellAssociationReq;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.oldschedule.JobViewDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

/**
 * <p/>
 * Title: UserGroupNode
 * <p/>
 * <p/>
 * Description: The group node in Users and groups
 */
public class UserGroupNode extends CommNetTreeNode implements ObserverEx {
    /**
     * Holds the group's first id (the group id), its second id (returned by getGroupOption) and
     * its name; setId keeps the inherited Id field and the first id equal.
     */
    private IdIdNameItem group;

    //goup properties
    private boolean enabled = true;
    /**
     * These three flags, together with enabled, are normally written together by setGroupEnabled,
     * either from a constructor, from a GroupInfo or from the parsed flags item.
     */
    private boolean allAssociations;
    private boolean allCapabilities;
    private boolean selfAssociation;

    /**
     * Holds IdNameItem members, since isMemberUser, getUser and loadChildren cast each element to
     * IdNameItem. setUsers and the other vector setters store the caller's reference, so nodes
     * made with the copy constructor share these vectors with their source.
     */
    private Vector users = new Vector();
    private Vector capabilities = new Vector();
    private Vector associations = new Vector();
    /**
     * Holds one display string per association, built in setUserGroupProperties from an object
     * name plus a localized type suffix.
     */
    private Vector associatedObjects = new Vector();
    /**
     * Operation code passed to setGroup: addGroupAction sets 1, deleteGroupAction 2 and the older
     * modifyGroupAction path 3. When a response item arrives and the mode is not 1, update()
     * reloads the users and groups nodes and expands this group.
     */
    private int mode = 1;
    /**
     * Set only by the copy constructor; otherwise it stays null and updateActualNode does nothing.
     */
    UserGroupNode actualNode;

    //need a list
    //we are going to add new association and need this object to pass to the server.
    private AssociationsList associationsList = new AssociationsList();

    private static final String[] popupStrings = {
            StringBank.NEW_USER_GROUP_1.getI18n(),
            Utilities.DELETE,
            "",
            Utilities.PROPERTIES
    };

    /**
     * Returned as-is by getPopupStrings for the restricted group; it differs from popupStrings
     * only in the prefixed Delete entry.
     */
    private static final String[] popupStrings2 = {
            StringBank.NEW_USER_GROUP_1.getI18n(),
            '*' + Utilities.DELETE,
            "",
            Utilities.PROPERTIES
    };

    /**
     * Static, so every group node returns this same array from getMenuState, and a caller that
     * changes an entry changes it for all of them.
     */
    static boolean menuState[] = {
            true,
            true,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false
    };

    /**
     * When false, update() still records an error response (id 0) but does not show a message box
     * for it.
     */
    private boolean shouldDisplayError = true;
    /**
     * Last response item parsed by update(); null until one arrives.
     */
    private IdNameItem response = null;
    private String complianceDelegationUsers = "";
    private String complianceDelegationUserGroups = "";

    /**
     * Assigned at the end of deleteGroupAction, which uses it to reload the list of available
     * groups.
     */
    private IDataService dataService;

    /**
     * Creates a new UserGroupNode - this groupNode is for creating new groups
     *
     * @param context
     */
    public UserGroupNode(IContext context) {
        // Starts from an empty IdIdNameItem; menuAction uses this form on the older security path
        // to create a blank node for adding a group.
        this(context, new IdIdNameItem());
    }

    /**
     * Creates a new UserGroupNode. Creates a UserGroupNode based on the groupItem
     *
     * @param group
     */
    private UserGroupNode(IContext context, IdIdNameItem group) {
        super(context, group.getName(),false);
        this.group = group;
        // Id must match the group's first id because the getId() based requests and the add check
        // in update() read Id, not the group item.
        this.Id = group.getFirstId();
    }

    /**
     * Does the column and icon lookups only after attaching; a null parent (detaching) returns
     * right after the superclass call. The group named exactly "View All" gets its own icon, and
     * every other group reuses the icon of the UserGroupsNode parent.
     */
    @Override public void setParent(MutableTreeNode newParent)
    {
        super.setParent(newParent);
        if (newParent==null)
            return;
        columnNames = UsersNode.instance(getContext()).getColumnNames();
        if(this.isViewAllGroup()){
            setTreeIcon(ImageManager.getInstance().getIcon("View_All_group_16x16"));
        }else
            setTreeIcon(UserGroupsNode.instance(getContext()).getTreeIcon());
    }
    
    /**
     * Compares the name returned by toString exactly and case-sensitively; getPopupStrings uses
     * this check to return the fixed popupStrings2 array.
     */
    public boolean isRestrictedGroup(){
        if(this.toString().equals("CV_Restricted_Visibility"))
            return true;
        return false;
    }
    /**
     * Creates a new UserGroupNode
     *
     * @param groupId
     * @param groupOption
     * @param groupName
     */
    public UserGroupNode(IContext context, int groupId, int groupOption, String groupName) {
        // Fills every property with a default: empty description, enabled, capabilities and
        // associations off, self association on, empty vectors, a new AssociationsList and empty
        // compliance strings.
        this(context, new IdIdNameItem(groupId, groupOption, groupName), "" /*description*/, false /*enabled*/,
                false /*allCapabilities*/, false /*allAssociations*/, true /*selfAssociation*/,
                new Vector() /*capabilities*/, new Vector() /* associations*/, new Vector() /*users*/, new Vector() /*associatedObjects*/, new AssociationsList(), "", "");
    }

    /**
     * Creates a new UserGroupNode
     *
     * @param group
     * @param description
     * @param enabled
     * @param allCapabilities
     * @param allAssociations
     * @param capabilities
     * @param associations
     * @param users
     */
    public UserGroupNode(IContext context, IdIdNameItem group, String description, boolean enabled,
                         boolean allCapabilities, boolean allAssociations, boolean selfAssociation, Vector capabilities,
                         Vector associations, Vector users, Vector associatedObjects, AssociationsList associationsList,
                         String complianceUsers, String complianceUserGroups) {
        // Chaining first sets group and Id, so the setters below all act on an identified node.
        this(context, group);
        setDescription(description);
        setGroupEnabled(enabled, allCapabilities, allAssociations, selfAssociation);
        setCapabilities(capabilities);
        setAssociations(associations);
        setUsers(users);
        setAssociatedObjects(associatedObjects);
        setAssociationsList(associationsList);
        setComplianceDelegationUsers(complianceUsers);
        setComplianceDelegationUserGroups(complianceUserGroups);
        // Holds three values in this order: name, description and the enabled flag as a Boolean.
        // The other constructors and updateActualNode rebuild it the same way.
        properties = new Vector(3);
        properties.addElement(group.getName());
        properties.addElement(description);
        properties.addElement(new Boolean(enabled));
    }

    /**
     * Builds a new IdIdNameItem so that renaming the copy leaves the source's group item alone.
     * Capabilities, associations, associated objects, users and the associations list are passed
     * by reference, though, so changing their contents shows in both nodes.
     */
    public UserGroupNode(UserGroupNode groupNode) {
        this(groupNode.getContext(), new IdIdNameItem(groupNode.getId(), groupNode.getGroupOption(), groupNode.getName()));
        setDescription(groupNode.getDescription());
        setGroupEnabled(groupNode.isEnabled(), groupNode.getAllCapabilities(),
            groupNode.getAllAssociations(), groupNode.getSelfAssociation());
        setCapabilities(groupNode.getCapabilities());
        setAssociations(groupNode.getAssociations());
        setAssociatedObjects(groupNode.getAssociatedObjects());
        setUsers(groupNode.getUsers());
        setAssociationsList(groupNode.getAssociationsList());
        properties = new Vector(3);
        properties.addElement(group.getName());
        properties.addElement(getDescription());
        properties.addElement(new Boolean(enabled));
        // actualNode lets updateActualNode copy the dialog's edits back to the source; the mode is
        // copied so the copy carries the same operation.
        actualNode = groupNode;
        setMode(groupNode.getMode());
    }

    private GroupInfo groupInfo;
    /**
     * Uses 0 as the group option and always turns self association on; members are turned from
     * UserEntity into IdNameItem objects. Capabilities and associations keep the empty vectors
     * from their field initializers. The stored groupInfo is what the later SecurityUtils calls
     * read its entity from.
     */
    public UserGroupNode(IContext context, GroupInfo group) {
        this(context,new IdIdNameItem(group.getUserGroupEntity().getUserGroupId(), 0, group.getUserGroupEntity().getUserGroupName()));
        this.groupInfo = group;
        setDescription(group.getDescription());
        setGroupEnabled(group.getEnabled(), group.getAllCapabilities(), group.getAllAssociations(), true);
        Vector users = new Vector();
        
        for (UserEntity usrEnt : group.getUsers()) {
            users.add(new IdNameItem(usrEnt.getUserId(), usrEnt.getUserName()));
        }

        setUsers(users);
        properties = new Vector(3);
        properties.addElement(group.getUserGroupEntity().getUserGroupName());
        properties.addElement(group.getDescription());
        properties.addElement(new Boolean(group.getEnabled()));
    }

    public int getGroupOption() {
        // Logs the value on every call before returning it.
        Logger.instance().println(new Object[] {"group.getSecondId() = ", group.getSecondId()});
        return group.getSecondId();
    }

    /**
     * Sets the groups id
     *
     * @param id
     */
    public void setId(int id) {
        // The null check matters because setName is the only other method that creates group when
        // it is missing.
        this.Id = id;
        if(group!=null)
            group.setFirstId(id);
    }

    /**
     * This method refreshes the actual usernode with this new groupnode
     */
    public void updateActualNode() {
        // Only a copy made by the copy constructor has a source to update; any other node returns
        // here.
        if (actualNode == null)
            return;
        actualNode.setName(getName());
        actualNode.setDescription(getDescription());
        actualNode.setGroupEnabled(isEnabled(), getAllCapabilities(), getAllAssociations(), getSelfAssociation());
        actualNode.setCapabilities(getCapabilities());
        actualNode.setAssociations(getAssociations());
        actualNode.setAssociatedObjects(getAssociatedObjects());
        actualNode.setUsers(getUsers());
        // Rebuilds this node's three property values and then gives that same vector to the
        // source, whose setProperties also notifies all explorers.
        properties = new Vector(3);
        properties.addElement(getName());
        properties.addElement(getDescription());
        properties.addElement(new Boolean(enabled));
        actualNode.setProperties(properties);
    }

    public Vector getProperties() {
        return properties;
    }

    /**
     * Sets properties and broadcasts to all explorers that properties have updated
     *
     * @param v
     */
    public void setProperties(Vector v) {
        // Stores the caller's vector itself and then calls notifyAllExplorers(-1), the same call
        // update() makes when a type 8 reply arrives.
        properties = v;
        notifyAllExplorers(-1);
    }

    public void setMode(int mode){
        this.mode = mode;
    }

    public int getMode(){
        return mode;
    }
    /**
     * Maps the localized menu text to an action. Properties is compared case-sensitively and the
     * other entries ignoring case. On the older security path, New User Group builds a separate
     * blank node and calls addGroupAction on it, so this node's own data and mode stay as they
     * were.
     */
    public void menuAction(String menuString) {
        if (menuString.equals(Utilities.PROPERTIES))
            propertiesAction();
        else if (menuString.equalsIgnoreCase(StringBank.NEW_USER_GROUP_1.getI18n())){
            if(Utilities.isNewSecurityEnabled())
                new UserGroupDetailDialogXML(getContext(), new GroupInfo(), GroupDetailDialog.CreatedFrom.MENU, OperationType.ADD, true, null).setVisible(true);
            else
                new UserGroupNode(getContext()).addGroupAction();
        }
        else if (menuString.equalsIgnoreCase(Utilities.DELETE)) {
            deleteGroupAction();
        }
        else if (menuString.equalsIgnoreCase(Utilities.VIEW_SCHEDULES)) {
            try {
                // Opens the job view on a shared pool thread; any exception thrown while
                // scheduling is only printed.
                ThreadPoolManager.runJobInSharedInstance(
                        new Runnable() {
                            public void run() {
                                JobViewDialog jobDialog = new JobViewDialog(getContext());
                                jobDialog.setVisible(true);
                            }
                        });
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (menuString.equals(UserCommunicatorStringBank.Send_Message.getI18n()))
        {
            // Builds one UserEntity per member from the users vector. An empty group shows an
            // error instead of sending a message.
            List selectedUsers = new ArrayList();

            for (int userCount = 0; userCount < users.size(); userCount++)
            {
                UserEntity currentUser = new UserEntity();
                currentUser.setUserId(getUser(userCount).getId());
                currentUser.setUserName(getUser(userCount).getName());
                selectedUsers.add(currentUser);
            }

            if (selectedUsers.size() > 0)
                UserNode.sendMessageToGroupAction(getContext(), selectedUsers, getName());
            else
                Utilities.showErrorMessage(TreenodeStringBank.add_Users_to_Group.getI18n());

        }
        else if (menuString.equalsIgnoreCase(StringBank.SECURITY.getI18n())) {
        	// Reads this.groupInfo's entity, so it needs groupInfo to have been set by the
        	// GroupInfo constructor, refresh or loadProperties on the new security path.
        	GroupInfo groupInfo = SecurityUtils.getUserGroupProperties(getContext(),this.groupInfo.getUserGroupEntity(), ListPropertyLevels.AllProperties);
        	String title = MessageFormat.format(SecurityStringBank.Edit_Security_for.getI18n(), groupInfo.getUserGroupEntity().getUserGroupName());
            new UserAndGroupSecurityDialog(getContext(), title, groupInfo).setVisible(true);
        }
    }

    private void propertiesAction()
    {
        // modifyGroup calls loadProperties, which can block until a server reply arrives, so it
        // runs on a shared pool thread instead of the caller's.
        ThreadPoolManager.runJobInSharedInstance(new Runnable()
        {
            public void run()
            {
                modifyGroup();
            }
        });
    }

    protected void modifyGroup()
    {
        // Properties are loaded before the lock is requested, so the dialog opens with current
        // data whether or not the lock is obtained.
        loadProperties();
        boolean lockedByThisUser = false;
        // When getLock fails, the user is asked whether to continue. A result of 2 ends here; any
        // other answer opens the dialog with lockedByThisUser still false.
        if (getLock(2410, this.getId(), 0, 0, 0, 0))
        {
            lockedByThisUser = true;
        }
        else
        {
            if(Utilities.showOKCancelMessage(getLockErrorMessage(), StringBank.WARNING.getI18n(), 1) == 2){
                return;
            }
        }
        modifyGroupAction(lockedByThisUser);
        // cancelLock runs only when getLock succeeded in this call, after the dialog call returns.
        if (lockedByThisUser)
            cancelLock(0);
    }

    public boolean[] getMenuState() {
        return menuState;
    }

    public String[] getPopupStrings() {
        // Apart from the restricted group, the menu is built in this order: Delete, Send Message
        // unless chat is disabled, Security when new security is on, then Properties, which is
        // always present. For example, a user who is not a master user and belongs to a group
        // named "Sales", with chat enabled and old security, gets Send Message and Properties.
        if(isRestrictedGroup())
            return popupStrings2;
        List popupList = new ArrayList();
        /*
        * Delete is not offered for the "master" group, nor for a group the current user
        * belongs to unless the user is a master user.
        */
        if (!("master".equals(getName())) 
	    	&& (RuntimeContext.instance().isMasterUser() 
	    			|| (!isMemberUser(CommCellRuntimeContext.CURRENT_USER_ID))) ){
        	popupList.add( Utilities.DELETE );
        }
        if (!Utilities.isChatInGUIDisabled())
        {
            popupList.add(UserCommunicatorStringBank.Send_Message.getI18n());
        }
        
        if(Utilities.isNewSecurityEnabled()){
        	popupList.add(StringBank.SECURITY.getI18n());
        }
        		
        popupList.add(Utilities.PROPERTIES);
        String[] strArray=new String[popupList.size()];
        popupList.toArray(strArray);
        return strArray; 
    }

    /**
     * Returns the Properties entry, which menuAction maps to propertiesAction.
     */
    public String getDefaultString()
    {
        return Utilities.PROPERTIES;
    }

    public void modifyGroupAction() {
        // Passes true, so a caller of this form is taken to hold the lock already.
        modifyGroupAction(true);
    }

    /**
     * On the new security path, full properties are fetched first, and no dialog opens when none
     * come back. On the older path, mode 3 is set before GroupDetailDialog is given this node to
     * edit.
     */
    public void modifyGroupAction(boolean isLocked) {
    	if(Utilities.isNewSecurityEnabled()){
        	GroupInfo groupInfo = SecurityUtils.getUserGroupProperties(getContext(),this.groupInfo.getUserGroupEntity(), ListPropertyLevels.AllProperties);
        	if(groupInfo != null){
        		UserGroupDetailDialogXML grpDetailDilog = new UserGroupDetailDialogXML(getContext(), groupInfo, GroupDetailDialog.CreatedFrom.MENU, OperationType.MODIFY, isLocked, null);
                grpDetailDilog.setVisible(true);
        	}
        }else{
	        setMode(3);
	        new GroupDetailDialog(this, isLocked).setVisible(true);
        }
    }

    /**
     * Mode 1 matters after the dialog sends the request: update() then takes the new id, saves the
     * associations and skips its own tree reload, because saveAssociations does the reload.
     */
    public void addGroupAction() {
    	if(Utilities.isNewSecurityEnabled()){
    		new UserGroupDetailDialogXML(getContext(), new GroupInfo(), GroupDetailDialog.CreatedFrom.MENU, OperationType.ADD, true, null).setVisible(true);
        }else{
	        setMode(1);
	        new GroupDetailDialog(this, GroupDetailDialog.CreatedFrom.MENU).setVisible(true);
        }
    }


    public void deleteGroupAction() {
        // A result of 1 ends the method before any ownership transfer or delete request.
        if (Utilities.showYesNoMessage(TreenodeStringBank.Are_you_sure_you_want_to_delete_this_User_Group9.getI18n(),
                StringBank.CONFIRM_DELETE.getI18n()) == 1) {
            return;
        }
        // Ownership is offered for transfer first, and the delete is sent only when
        // getIsTransferred reports a transfer.
        GenericEntity selGroupEntity=new GenericEntity();
        selGroupEntity.set_type_(EntityType.USERGROUP_ENTITY);
        // The id and name come from this node, so this works whether or not groupInfo is set.
        selGroupEntity.setUserGroupId(getId());
        selGroupEntity.setUserGroupName(getName());
        TransferOwnershipInfo toInfo = SecurityUtils.transferOwnership(getContext(),selGroupEntity, StringBank.TRANSFER_OWNERSHIP.getI18n() +" "+Dialog2StringBank.from_user_group.getI18n()+" : "+selGroupEntity.getUserGroupName());
        if(toInfo.getIsTransferred()){
        	if(Utilities.isNewSecurityEnabled()){
        		List<GroupInfo> grps = new ArrayList<GroupInfo>();
        		// The transfer details ride on the GroupInfo sent with the DELETE operation; the
        		// group tree is refreshed only when the request reports success.
        		groupInfo.setTransferInfo(toInfo.getTransferOwnershipObject());
        		grps.add(groupInfo);
        		boolean success = SecurityUtils.sendUserGroupOperationRequest(getContext(),grps, OperationType.DELETE);
        		if(success)
        			UserGroupsNode.instance(getContext()).refresh(null);
        	}else{
		        // Mode 2 goes to setGroup with this node as observer, so the server's reply
		        // arrives through update() rather than being returned here.
		        setMode(2);
		        CommCellRuntimeContext.instance(getContext()).getGUIServer().setGroup(getMode(),
		                new IdIdNameItem(getId(), getGroupOption(), getName()),
		                getDescription(), isEnabled() ? 1 : 0,
		                getAllCapabilities() ? 1 : 0, getAllAssociations() ? 1 : 0,
		                getUsers(), getCapabilities(), null, null, this);
        	}
        }
        // Runs whether or not the transfer or delete happened, so the available groups are
        // reloaded after every confirmed delete attempt.
        dataService = DataService.getInstance(getContext()).getDataService();
        dataService.loadAllAvailableGroups();
    }

    /**
     * Sets the name of the group
     *
     * @param name
     */
    public void setName(String name) {
        // Creates an empty group item when none exists, so a name can be set before an id is
        // known.
        if(group==null)
            group = new IdIdNameItem();
        group.setName(name);
    }

    /**
     * Returns the name of the group
     *
     * @return
     */
    public String getName() {

        // Reads group without a null check; every constructor sets it through the private
        // constructor, and setUserGroupProperties only replaces it with a new item.
        return group.getName();
    }

    /**
     * Sets all the group properties in one call
     *
     * @param enabled
     * @param allCapabilities
     * @param allAssociations
     */
    public void setGroupEnabled(boolean enabled, boolean allCapabilities, boolean allAssociations, boolean selfAssociation) {
        // Sets all four flags at once; there is no separate setter for selfAssociation.
        this.enabled = enabled;
        this.allCapabilities = allCapabilities;
        this.allAssociations = allAssociations;
        this.selfAssociation = selfAssociation;
    }

    /**
     * Returns true if All Capabilities are associated
     */
    public boolean getAllCapabilities() {
        return allCapabilities;
    }

    /**
     * Sets group properties that are 'All Capabilities'
     *
     * @param allCapabilities
     */
    public void setAllCapabilities(boolean allCapabilities) {
        this.allCapabilities = allCapabilities;
    }

    /**
     * Sets group property 'All Objects'
     *
     * @param allAssociations
     */
    public void setAllAssociations(boolean allAssociations) {
        this.allAssociations = allAssociations;
    }

    /**
     * Returns group property 'All Objects'
     */
    public boolean getAllAssociations() {
        return allAssociations;
    }

    /**
     * Returns group property 'Self Association'
     */
    public boolean getSelfAssociation() {
        return selfAssociation;
    }


    /**
     * Returns the group property 'enabled'
     *
     * @return
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Sets the group property 'enabled'
     *
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Adds a capability for this group
     *
     * @param capability
     */
    public void addCapability(IdNameItem capability) {
        // Appends to the current vector, which may be shared with other nodes or with the vector a
        // caller passed to setCapabilities.
        capabilities.addElement(capability);
    }

    /**
     * Returns the capability for this group
     *
     * @param index
     */
    public IdNameItem getCapability(int index) {
        // Vector.elementAt throws ArrayIndexOutOfBoundsException for an index outside 0 to size -
        // 1; the cast expects an IdNameItem.
        return (IdNameItem) capabilities.elementAt(index);
    }

    /**
     * Returns the capabilities for this group
     *
     * @return
     */
    public Vector getCapabilities() {
        return capabilities;
    }

    /**
     * Sets this group's capabilities
     *
     * @param v
     */
    public void setCapabilities(Vector v) {
        capabilities = v;
    }

    /**
     * Does nothing; associations are set through setAssociations
     * @param firstID
     * @param secondID
     */
    public void addAssociation(int firstID, int secondID) {
    }

    /**
     * Associates group assocaitions to the group
     * @param assoc
     */
    public void setAssociations(Vector assoc) {
        this.associations = assoc;
    }

    /**
     * Returns group associations
     * @return
     */
    public Vector getAssociations() {
        return associations;
    }

    /**
     * Sets associated objcts to the group
     * @param assoc
     */
    public void setAssociatedObjects(Vector assoc) {
        this.associatedObjects = assoc;
    }

    /**
     * Returns group's associated objects
     * @return
     */
    public Vector getAssociatedObjects() {
        return associatedObjects;
    }

    /**
     * Adds a user for this group
     *
     * @param user
     */
    public void addUser(IdNameItem user) {
        // Appends to whatever vector setUsers last stored.
        this.users.add(user);
    }

    /**
     * Returns the user at the specified index
     *
     * @param index
     */
    public IdNameItem getUser(int index) {
        // Same index rule as getCapability; menuAction and loadChildren walk indices from 0 to
        // users.size() - 1.
        return (IdNameItem) this.users.elementAt(index);
    }

    /**
     * Returns the users in this group
     *
     * @return
     */
    public Vector getUsers() {
        return users;
    }

    /**
     * Sets the users in this group
     *
     * @param v
     */
    public void setUsers(Vector v) {
        users = v;
    }

    /**
     * Returns the name of the group
     *
     * @return
     */
    public String toString() {
        // Tree display, isRestrictedGroup and getEntity all use this name.
        return getName();
    }

    /**
     * Refreshes this object
     */
    public void refresh() {
    	// On the new security path, the refresh is synchronous: id, name, description, flags and
    	// members are replaced from a fresh GroupInfo, and capabilities and associations are left
    	// alone. On the older path, a request goes out with this node as observer, and the reply
    	// is handled by update() without anyone waiting for it.
    	if(Utilities.isNewSecurityEnabled()){
        	GroupInfo groupInfo = SecurityUtils.getUserGroupProperties(getContext(),this.groupInfo.getUserGroupEntity(), ListPropertyLevels.AllProperties);
        	if(groupInfo != null){
        		this.groupInfo = groupInfo;
                setId(groupInfo.getUserGroupEntity().getUserGroupId());
                setName(groupInfo.getUserGroupEntity().getUserGroupName());
                setDescription(groupInfo.getDescription());
                setGroupEnabled(groupInfo.getEnabled(),     // group enabled
                        groupInfo.getAllCapabilities(),     // all capabilities
                        groupInfo.getAllAssociations(),     // all associations
                        true);   // self association
                Vector users = new Vector();
                for (UserEntity usrEnt : groupInfo.getUsers()) {
                    users.add(new IdNameItem(usrEnt.getUserId(), usrEnt.getUserName()));
                }
                setUsers(users);
            }
        }else{
        	CommCellRuntimeContext.instance(getContext()).getGUIServer().refreshGroup(getId(),1610612736, this);
    	}
    }

    /**
     * True while a properties request from loadProperties is outstanding; update() clears it when
     * the reply finishes or a final response item arrives.
     */
    private boolean isPropLoading = false;
    /**
     * Monitor shared by loadProperties, which waits on it, and update(), which notifies it.
     */
    private Object lockPropertiesObject = new Object();
    protected void loadProperties()
    {
        // Holding the monitor serializes loadProperties calls. A second caller starts only after
        // the first has finished waiting, and then finds the vectors filled and sends no new
        // request.
        synchronized(lockPropertiesObject)
        {
			// The status message set here is reset at the end of this block on both security
			// paths.
			RuntimeContext.setRequestStatusMessage();
			if(Utilities.isNewSecurityEnabled()){
				GroupInfo groupInfo1 = SecurityUtils.getUserGroupProperties(getContext(),this.groupInfo.getUserGroupEntity(), ListPropertyLevels.AllProperties);
	        	if(groupInfo1 != null){
	        		this.groupInfo = groupInfo1;
	                setId(groupInfo1.getUserGroupEntity().getUserGroupId());
	                setName(groupInfo1.getUserGroupEntity().getUserGroupName());
	                setDescription(groupInfo1.getDescription());
	                setGroupEnabled(groupInfo1.getEnabled(),     // group enabled
	                		groupInfo1.getAllCapabilities(),     // all capabilities
	                		groupInfo1.getAllAssociations(),     // all associations
	                        true);   // self association
	                Vector users = new Vector();
	                for (UserEntity usrEnt : groupInfo1.getUsers()) {
	                    users.add(new IdNameItem(usrEnt.getUserId(), usrEnt.getUserName()));
	                }
	                setUsers(users);
	            }
			}else{
            // A request goes out only when none is pending and the capabilities or associated
            // objects are null or empty. A node made with the four-argument constructor starts
            // with empty vectors, so its first call sends one; once both vectors hold data, no
            // request is sent and the wait loop below is skipped.
            if (!isPropLoading && ((capabilities == null || capabilities.isEmpty()) ||
                      (associatedObjects == null || associatedObjects.isEmpty())))
            {
                isPropLoading = true;
                // Explorers are notified before the request is sent. This node is passed as
                // observer, so the reply reaches update().
                notifyAllExplorers(-7);
                CommCellRuntimeContext.instance(getContext()).getGUIServer().refreshGroup(getId(),0, this);
            }
            try
            {
                // wait until update() receives the group info and clears isPropLoading
                while(isPropLoading)
                {
                    // wait releases lockPropertiesObject, which lets update() enter its
                    // synchronized block to notify. After each 60-second timeout the flag is
                    // checked again and a warning with a stack trace is logged. The loop has no
                    // other exit, so the calling thread stays here until the flag clears, which is
                    // why propertiesAction and loadChildren call this method on separate threads.
                    lockPropertiesObject.wait(60000);
                    if(isPropLoading) {
                        Logger.instance().println(Logger.WARNING, new Object[] {"****************Still waiting for " + this + "(" + this.getClass() + ")****************"});
                        Utilities.printStackTrace();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        RuntimeContext.resetStatusMessage();
        }
    }

    /**
  * This insure checks if a given user belongs to this group
     *
     * @param userId
     * @return
     */
    public boolean isMemberUser(int userId) {
        // Scans members in order and stops at the first id match; a null or empty member list
        // gives false. For example, with members whose ids are 4 and 9, isMemberUser(9) is true
        // and isMemberUser(5) is false.
        boolean flag = false;
        Vector v = getUsers();

        if (v == null || v.size() == 0) {
            return flag;
        }

        for (int i = 0, size = v.size(); i < size; i++) {
            if (userId == ((IdNameItem) v.elementAt(i)).getId()) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Handles the server's replies to group requests.
     *
     * @param o
     * @param arg the GUIMessageIterator of the reply
     */
    public void update(Observable o, Object arg) {
        // The argument is cast without a check, so it must be a GUIMessageIterator. Only message
        // types 8, 9 and 100001 are handled; any other type is ignored.
        GUIMessageIterator guiMsgIt = (GUIMessageIterator)arg;
        Object[] params = null;
        switch(guiMsgIt.getType())
        {
            case 8 :
                notifyAllExplorers(-1);
                // A properties reply (subtype 1073) sets isGroupReturn. This completion then wakes
                // loadProperties and does not release the lock, because that lock belongs to the
                // caller of modifyGroup. A completion that ends a properties request without
                // properties also wakes loadProperties.
                if(isGroupReturn || isPropLoading)
                {
                    isPropLoading = false;
                    isGroupReturn = false;
                    synchronized(lockPropertiesObject)
                    {
                        lockPropertiesObject.notify();
                    }
                    break;
                }
                // releaseLock is reached only when the completion belongs neither to a properties
                // reply nor to a pending properties request.
                releaseLock();
                break;
            case 9 :
                try{
                    // The item count is also what setUserGroupProperties divides by when it
                    // reports progress.
                    int numberOfItems = guiMsgIt.getNoOfItems();

                    params = new Object[] {"Number of Items = " + numberOfItems};
                    Logger.instance().println(params);

                    int subType = guiMsgIt.getSubType();

                    //  Only the response item is of interest
                    //  All others are discarded

                    if( subType == 1024 )
                    {
                        // Walks every item. Response items are handled, and any other item is
                        // discarded so that the iterator can move on to the next one.
                        while( guiMsgIt.next() )
                        {
                            int itemType = guiMsgIt.getItemType();
                            int itemSize = guiMsgIt.getItemSize();
                            params = new Object[] {"Type = " + itemType + " Size = " + itemSize};
                            Logger.instance().println(params);
                            if(itemType == 2051) // response item
                            {
                                response = guiMsgIt.getIdNameItem();
                                // An id of 0 reports an error, with the name carrying the status
                                // text. A positive id while this node's id is not positive marks a
                                // new group: for example, a node with Id 0 receiving id 57 calls
                                // setId(57), and its associations are then saved under group 57 on
                                // a pool thread.
                                int id = response.getId();   // 0 on error
                                String idStatus = response.getName();   // response status message
                                params = new Object[] {"RESPONSE_ITEM id = " + id + " Name = " + idStatus};
                                Logger.instance().println(params);

                                // The flag is set and waiters are woken before any error message
                                // is shown, so waitOnGroup returns even for an error response.
                                responseRecieved = true;
                                synchronized(this) {
                                    this.notifyAll();
                                }

                                if ( id == 0 && shouldDisplayError)
                                    Utilities.showErrorMessage(StringBank.RECEIVED_ERROR_1.getI18n() + " " + idStatus, TreenodeStringBank.Action_Error.getI18n());
                                else if ( id > 0 && getId() <= 0) // For add group
                                {
                                    setId(id);
                                    ThreadPoolManager.runJobInSharedInstance(new Runnable(){
                                        public void run()
                                        {
                                            saveAssociations();
                                        }
                                    });
                                }

                                // Skipped in add mode, because saveAssociations already reloads
                                // both nodes once the associations are sent.
                                if(this.mode!=1){
                                    SwingUtilities.invokeLater(new Runnable(){
                                        public void run(){
                                            //reload users and groups and expand the group node
                                            UsersNode.instance(getContext()).reloadChildren();
                                            UserGroupsNode.instance(getContext()).reloadChildren();
                                            // The wait for UserGroupsNode to stop loading runs on a
                                            // pool thread so the Swing event thread stays free.
                                            ThreadPoolManager.runJobInSharedInstance(new Runnable(){
                                                public void run(){
                                                    // Polls once a second on a pool thread until
                                                    // UserGroupsNode stops loading, then looks up the
                                                    // reloaded node by this group's id. The path is
                                                    // expanded on the Swing thread only when that node
                                                    // is found.
                                                    while(UserGroupsNode.instance(getContext()).isLoading){
                                                        try{ Thread.sleep(1000); }catch(InterruptedException ie){ ie.printStackTrace(); }
                                                    }
                                                    final UserGroupNode newNode = UserGroupsNode.instance(getContext()).findUserGroup(getId());
                                                    if(newNode !=null)
                                                        SwingUtilities.invokeLater(new Runnable(){
                                                            public void run(){
                                                                CNBrowser.instance().expandPath(newNode.getPathToRoot(newNode, 0), true);
                                                            }
                                                        });
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                            else
                            {
                                //  Unrecognized response item
                                params = new Object[] {"Unrecognized item = ", itemType};
                                Logger.instance().println(params);
                                guiMsgIt.discard(); // Skip this response type
                            }
                        }

                        // A response reply is final (no type 8 follows), so an error reply to the properties
                        // request also wakes loadProperties.
                        if(isPropLoading)
                        {
                            isPropLoading = false;
                            synchronized(lockPropertiesObject)
                            {
                                lockPropertiesObject.notify();
                            }
                        }
                        RuntimeContext.instance().getStatusBar().resetStatusMessage();
                    }
                    else if( subType == 1073) // group properties
                    {
                        // Marks the coming type 8 completion as ending a properties reply, so that
                        // it wakes loadProperties instead of calling releaseLock.
                        isGroupReturn = true;
                        setUserGroupProperties(guiMsgIt, numberOfItems);
                    }
                }
                catch (IOException ioe)
                {
                    ioe.printStackTrace();
                }
                break;
            // Items of this message type are only logged; nothing is stored, and the status bar
            // message is reset after a response-subtype message.
            case 100001:
                try
                {
                    int		itemSize;

                    int numberOfItems = guiMsgIt.getNoOfItems();

                    params = new Object[] {"Number of Items = " + numberOfItems};
                    Logger.instance().println(params);

                    int subType = guiMsgIt.getSubType();
                    if( subType == 1024 )
                    {
                        while( guiMsgIt.next() )
                        {
                            int itemType = guiMsgIt.getItemType();
                            itemSize = guiMsgIt.getItemSize();

                            params = new Object[] {"Type = " + itemType + " Size = " + itemSize};
                            Logger.instance().println(params);

                        }
                        RuntimeContext.instance().getStatusBar().resetStatusMessage();
                    }
                }
                catch (IOException ioe) {
                    ioe.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Collects values into locals and applies them only when the end-of-data item arrives. A field
     * whose item never came keeps its current value, the flags are applied only when the flags
     * item was read, and the group item is replaced only when its id, option and name were all
     * read.
     */
    private void setUserGroupProperties(GUIMessageIterator guiMsgIt, int numberOfItems) throws IOException
    {
        Integer userGrpId = null;
        Integer userGrpOption = null;
        String userGrpName = null;
        String userGrpDescription = null;
        Boolean enabled = null;
        Boolean allCapab = null;
        Boolean allAssociation = null;
        Boolean selfAssociation = null;

        Vector capab = null;
        Vector associations = null;
        Vector users = null;
        Vector associatedObjects = null;
        // Set by a begin-association item and cleared by an end-association item. While it is set,
        // group and user items name the associated object instead of setting this group's identity
        // or members.
        Boolean inAssociation = false;
        String associationName = null;
        AssociationsList assocList = null;
        String complianceUsers = null;
        String complianceUserGroups = null;
        // Started by a client item, filled in by the agent, instance, backup set and subclient
        // items that follow, then added to the clients list at the end of the association and
        // reset to null. Those follow-up items rely on a client item having started the entity.
        CvEntity cvEntity = null;

        // Counts processed items for the progress value reported after each one.
        int count = 0;
        while( guiMsgIt.next() )
        {   //   Strip all items from the iterator and set group properties
            //   Items can be associations, capabilities, users etc.
            //   Entity items are processed differently from all the other items
            //    Entities are made up of client, Instance, Agent, backupset and Subclient
            //   So we need to construct an entity by concatenating these items
            //   Items are assumed to arrive in defined order
            int itemType = guiMsgIt.getItemType();
            int itemSize = guiMsgIt.getItemSize();
            Object[] params = new Object[] {"Type = " + itemType + " Size = " + itemSize};
            Logger.instance().println(params);

            // Every group item has two ints and a string; inside an association both ints are read
            // and dropped, so that the name can still be read.
            if (itemType == 2410) // group
            {
                if (inAssociation)
                {
                    guiMsgIt.readInt();  // group  Id
                    guiMsgIt.readInt();   // not used
                    String grpName = guiMsgIt.getUTFString();
                    associationName = grpName + TreenodeStringBank._3User_Group4.getI18n();
                    Object[] msg = new Object[] {"Received associated GROUP_NAME_ITEM" , associationName};
                    Logger.instance().println(msg);
                }
                else
                {
                    userGrpId = guiMsgIt.readInt();
                    userGrpOption = guiMsgIt.readInt();
                    userGrpName = guiMsgIt.getUTFString();
                    Object[] msg = new Object[] {"Received Group id= ", userGrpId, "; Group Option = ", userGrpOption + ";name=" + userGrpName};
                    Logger.instance().println(msg);
                }
            }
            else if (itemType == 2411) // group description
            {
                userGrpDescription = guiMsgIt.getUTFString();
                Object[] msg = new Object[] {"Group Description=", userGrpDescription};
                Logger.instance().println(msg);
            }
            else if (itemType == 2412) // group flags
            {
                // Four ints are read in a fixed order, and each becomes true only when it equals
                // 1.
                enabled       = (guiMsgIt.readInt() == 1);
                allCapab      = (guiMsgIt.readInt() == 1);
                allAssociation = (guiMsgIt.readInt() == 1);
                selfAssociation = (guiMsgIt.readInt() == 1);
                Object[] msg = new Object[] {"Group Enabled=" + enabled};
                Logger.instance().println(msg);
                msg = new Object[] {"Group All Capabilities=" + allCapab};
                Logger.instance().println(msg);
                msg = new Object[] {"Group All Associations=" + allAssociation};
                Logger.instance().println(msg);
                msg = new Object[] {"Group Self Association=" + selfAssociation};
                Logger.instance().println(msg);
            }
            else if (itemType == 2420) // capability
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                if (capab == null)
                    capab = new Vector();
                capab.addElement(item);
                Object[] msg = new Object[] {"Received capability id=", item.getId(),";name=", item.getName()};
                Logger.instance().println(msg);
            }
            else if (itemType == 2451) // association
            {
                int id = guiMsgIt.readInt();
                guiMsgIt.readInt();
                int type = guiMsgIt.readInt();
                if (associations == null)
                    associations = new Vector();
                // The association's name holds the item type as text rather than a real name; the
                // third int is only logged.
                associations.addElement(new IdNameItem(id, String.valueOf(itemType)));
                Object[] msg = new Object[] {"Received association id=", id,";type=", type};
                Logger.instance().println(msg);
            }
            else if (itemType == 2401) // user login
            {
                // Login items are read with getDecryptedIdNameItem, unlike the other id-name items
                // here.
                IdNameItem itemId = guiMsgIt.getDecryptedIdNameItem();
                int	id   = itemId.getId();
                String userName = itemId.getName();
                Object[] params2 = new Object[] {"User Name = " + userName};
                Logger.instance().println(params2);
                if (inAssociation)
                {
                    associationName = userName + TreenodeStringBank._3User4.getI18n();
                    Object[] msg = new Object[] {"Received associated USER_LOGIN_ITEM", associationName};
                    Logger.instance().println(msg);
                }
                else
                {
                    if (users == null)
                        users = new Vector();

                    String uName = userName;
                    users.addElement(new IdNameItem(id, uName));
                    Object[] msg = new Object[] {"Received User id=", id, ";name=", userName};
                    Logger.instance().println(msg);
                }
            }
            else if (itemType == 2053) // begin association
            {
                // The item's string is read and dropped, so that the iterator's position stays
                // correct.
                guiMsgIt.getUTFString();
                inAssociation = true;
                Object[] msg = new Object[] {"Received begin association"};
                Logger.instance().println(msg);
            }
            else if (itemType == 2572) // client group
            {
                int id = guiMsgIt.readInt();
                String groupName = guiMsgIt.getUTFString();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                // The id is always added to the client groups list, but the association name is
                // set only inside an association.
                assocList.getClientGroupsList().add(new Long(id));
                Object[] msg = new Object[] {"SERVER_GROUP_NAME_ITEM option = ", groupName};
                Logger.instance().println(msg);
                if (inAssociation)
                {
                    associationName = groupName + TreenodeStringBank._3Client_Group4.getI18n();
                }
            }
            else if (itemType == 2009) // client
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                // Starts a fresh entity with every id at 0 and replaces associationName rather
                // than extending it.
                cvEntity = new CvEntity(getContext(), 0, 0, 0, 0, 0);
                cvEntity.setClientId(item.getId());
                cvEntity.setClientName(item.getName());
                associationName = item.getName() + TreenodeStringBank._3Client4.getI18n();
                Object[] msg = new Object[] {"Received associated CLIENT_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2230) // agent
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                cvEntity.setApplicationId(item.getId());
                cvEntity.setAppName(item.getName());
                // Extends the name begun by the client item; for example, client "c1" and agent
                // "a1" give "c1" plus the client suffix, then ".a1" plus the agent suffix.
                associationName += "." + item.getName() + TreenodeStringBank._3iDataAgent4.getI18n();
                Object[] msg = new Object[] {"Received associated APP_TYPE_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2011) // instance
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                String instanceName = item.getName();
                cvEntity.setInstanceId(item.getId());
                cvEntity.setInstanceName(item.getName());
                associationName += "." + instanceName  + TreenodeStringBank._3Instance4.getI18n();
                Object[] msg = new Object[] {"Received associated INSTANCE_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2012) // backup set
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                String backupsetName = item.getName();
                cvEntity.setBackupsetId(item.getId());
                cvEntity.setBackupsetName(item.getName());
                associationName += "." + backupsetName  + TreenodeStringBank._3Backup_Set4.getI18n();
                Object[] msg = new Object[] {"Received associated INSTANCE_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 8180) // shelf library
            {
                IdNameItem ShelfItem = guiMsgIt.getIdNameItem();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                // Shelf, container, location, schedule policy and vault policy items only add
                // their id to assocList and leave associationName unchanged.
                assocList.getShelfs().add(new Long(ShelfItem.getId()));
                Object[] params3 = new Object[] {"SHELF_LIBRARY_ITEM Id = " + ShelfItem.getId() + " Shelf Name = " + ShelfItem.getName()};
                Logger.instance().println(params3);
            }
            else if (itemType == 8107) // container
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getContainers().add(new Long(item.getId()));
                Object[] params3 = new Object[] {"CONTAINER_ITEM Id = " + item.getId() + " container Name = " + item.getName()};
                Logger.instance().println(params3);
            }
            else if (itemType == 8464) // VaultTracker location
            {
                IdNameItem TMDestinationItem = guiMsgIt.getIdNameItem();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getLocations().add(new Long(TMDestinationItem.getId()));
                Object[] params3 = new Object[] {"TM_DESTINATION_ITEM Id = " + TMDestinationItem.getId() + " Location Name = " + TMDestinationItem.getName()};
                Logger.instance().println(params3);
            }
            else if (itemType == 2013) // subclient
            {
                IdNameItem item = guiMsgIt.getIdNameItem();
                String subclientName = item.getName();
                cvEntity.setSubclientId(item.getId());
                cvEntity.setSubclientName(item.getName());
                associationName += "." + subclientName + TreenodeStringBank._3Subclient4.getI18n();
                Object[] msg = new Object[] {"Received associated INSTANCE_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2018) // CommCell
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                String commCellName = item.getName();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                // A single id is stored, so a later item of this type replaces it.
                assocList.setCommcellId(item.getId());
                associationName = commCellName + TreenodeStringBank._3CommCell4.getI18n();
                Object[] msg = new Object[] {"Received associated COMM_CELL_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2048) // media agent
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                String clientLocationName = item.getName();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getMediaAgentsList().add(new Long(item.getId()));
                associationName = clientLocationName + StringBank.MEDIA_AGENT_BRACKET_1.getI18n();
                Object[] msg = new Object[] {"Received associated MEDIA_AGENT_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 4300) // schedule policy
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                int id = item.getId();
                String schedPolicyName = item.getName();
                if (assocList == null) 
                {
                    assocList = new AssociationsList();
                }
                assocList.getSchedulePoliciesList().add(new Long(id));

                Object[] msg = new Object[] {"Received associated SCHEDULE_ITEM_FOR_USER_GROUP_ASSOCIATION: ", schedPolicyName};
                Logger.instance().println(msg);
            }
            
            else if (itemType == 2049) // library
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                String libraryName = item.getName();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getLibrariesList().add(new Long(item.getId()));
                associationName = libraryName + StringBank.LIBRARY_BRACKET_1.getI18n();
                Object[] msg = new Object[] {"Received associated LIBRARY_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2231) // storage policy
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                String storagePolicyName = item.getName();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getStoragePoliciesList().add(new Long(item.getId()));
                associationName = storagePolicyName + TreenodeStringBank._3StoragePolicy4.getI18n();
                Object[] msg = new Object[] {"Received associated ARCHIVE_GROUP_ITEM", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 9615) // array
            {
                IdNameItem item =  guiMsgIt.getIdNameItem();
                String arrayName = item.getName();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getArraysList().add(new Long(item.getId()));
                associationName = arrayName + StringBank.ARRAY_BRACKET_1.getI18n();	
                Object[] msg = new Object[] {"Received associated array", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 8462) // VaultTracker policy
            {
                IdNameItem TMPolicyItem = guiMsgIt.getIdNameItem();
                if (assocList == null)
                {
                    assocList = new AssociationsList();
                }
                assocList.getVtPoliciesList().add(new Long(TMPolicyItem.getId()));
                Object[] params3 = new Object[] {"TM_POLICY_ITEM Id = " + TMPolicyItem.getId() + " VaultTracker Policy Name = " + TMPolicyItem.getName()};
                Logger.instance().println(params3);
            }
            else if (itemType == 2054) // end association
            {
                guiMsgIt.getUTFString();
                if (associatedObjects == null)
                    associatedObjects = new Vector();
                // The association name collected since the begin item is recorded here, and any
                // client entity built inside this association moves to the clients list.
                associatedObjects.addElement(associationName);
                if (cvEntity != null)
                {	
                    if (assocList == null)
                    {
                        assocList = new AssociationsList();
                    }
                    assocList.getClientsList().add(cvEntity);
                    cvEntity = null;
                }
                inAssociation = false;
                Object[] msg = new Object[] {"Received END_ASSOCIATION_ITEM:", associationName};
                Logger.instance().println(msg);
            }
            else if (itemType == 2052) // end of group data
            {
                // The rest of the item is discarded before the collected values are applied. The
                // group item is replaced as a whole, which leaves the inherited Id field as it
                // was.
                guiMsgIt.discard();
                if (userGrpId != null && userGrpOption != null && userGrpName != null)
                    group = new IdIdNameItem(userGrpId, userGrpOption, userGrpName);
                if (userGrpDescription != null)
                    setDescription(userGrpDescription);
                if (enabled != null && allCapab != null && allAssociation != null && selfAssociation != null)
                    setGroupEnabled(enabled, allCapab, allAssociation, selfAssociation);
                if (capab != null)
                    setCapabilities(capab);
                if (associations != null)
                    setAssociations(associations);
                if (users != null)
                    setUsers(users);
                if (associatedObjects != null)
                    setAssociatedObjects(associatedObjects);
                if (assocList != null)
                    setAssociationsList(assocList);
                if (complianceUsers != null)
                    setComplianceDelegationUsers(complianceUsers);
                if (complianceUserGroups != null)
                    setComplianceDelegationUserGroups(complianceUserGroups);
                Object[] msg = new Object[] {"Received EndItem"};
                Logger.instance().println(msg);
            }
            else
            {
                Object[] msg = new Object[] {"Received Unknown type type=", itemType,";size=", itemSize};
                Logger.instance().println(msg);
                // Unknown items are discarded so that the next call to next() starts at the
                // following item.
                guiMsgIt.discard();
            }
            // Integer progress uses the count before it is incremented; with 4 items it reports 0,
            // 25, 50 and then 75.
            RuntimeContext.instance().setProgress(((100*count++)/numberOfItems));
        }
    }


    public void loadChildren(){
        // The work runs on a new thread because loadProperties can block until the server replies.
        new Thread(){
            public void run(){
                loadProperties();
                UsersNode.instance(getContext()).populate();

                // For each member, the matching child of UsersNode is wrapped in an adapter, so
                // that populate must have run first for getChildOfId to find it; members are then
                // sorted, reported as inserted rows, and the lock is released.
                for(IdNameItem item : (Vector<IdNameItem>)users){
                    CommNetTreeAdapter adapter = new CommNetTreeAdapter(UsersNode.instance(getContext()).getChildOfId(item.getId()),false);
                    addLogicalChild(adapter);
                }
                sortChildren();
                fireTableRowsInserted(0, users.size());
                releaseLock();
            }
        }.start();
    }

    /**
     * Returns true is the group names is 'View All' otherwise false
     *
     * @return
     */
    protected boolean isViewAllGroup() {
        // Returns false when the group or its name is null; otherwise it compares the name exactly
        // to "View All".
        if (group != null && group.getName() != null)
            return group.getName().equals("View All");
        else
            return false;
    }

    public AssociationsList getAssociationsList() {
        return associationsList;
    }

    public void setAssociationsList(AssociationsList associationsList) {
        this.associationsList = associationsList;
    }

    public boolean isShouldDisplayError()
    {
        return shouldDisplayError;
    }

    public void setShouldDisplayError(boolean shouldDisplayError)
    {
        this.shouldDisplayError = shouldDisplayError;
    }

    private boolean isGroupReturn = false;
    private boolean responseRecieved = false;
    /**
     * Blocks on this node's monitor until update() records a response item and calls notifyAll.
     * When the response had already arrived before the call, it returns at once without waiting.
     */
    public void waitOnGroup()
    {
        synchronized (this)
        {
            if ( !responseRecieved )
            {
                try
                {
                    this.wait();
                    // The flag is cleared after a wake-up, so the next call waits for a new
                    // response.
                    responseRecieved = false;
                }
                catch(InterruptedException ex)
                {
                    System.out.println(ex);
                }
            }
        }
    }

    /**
     * Returns the item parsed by update(); its id is 0 on error and its name carries the status
     * text.
     */
    public IdNameItem getResponse()
    {
        return response;
    }

    private void saveAssociations(){
        // Builds the request from associationsList under this node's current id, so it must run
        // after update() has set the id the server assigned.
        SetCommCellAssociationReq myReq = new SetCommCellAssociationReq();
        myReq.setGroupId(getId());
        myReq.setCommcellId(associationsList.getCommcellId());
        myReq.setClientGroups(associationsList.getClientGroupsList());
        myReq.setClients(convert_AppIdItem_AppId(associationsList.getClientsList()));
        myReq.setLibraries(associationsList.getLibrariesList());
        myReq.setMediaAgents(associationsList.getMediaAgentsList());
        myReq.setStoragePolcies(associationsList.getStoragePoliciesList());
        myReq.setVtPolicies(associationsList.getVtPoliciesList());
        myReq.setArrays(associationsList.getArraysList());
        myReq.setContainers(associationsList.getContainers());
        myReq.setLocations(associationsList.getLocations());
        myReq.setShelves(associationsList.getShelfs());
        try{
            XMLServerObject.getInstance(getContext()).requestServer(myReq);
        }catch(RemoteException e){
            // A RemoteException is shown to the user, and the tree reload below still runs.
            Utilities.showErrorMessage(e.getMessage());
        }
        // Both nodes are reloaded whether or not the request succeeded.
        UsersNode.instance(getContext()).reloadChildren();
        UserGroupsNode.instance(getContext()).reloadChildren();
    }

    /**
     * Turns each entity into an AppId with createAppId, keeping the list's order.
     */
    private List<AppId> convert_AppIdItem_AppId(ArrayList<CvEntity> arrLst){
        ArrayList<AppId> clients = new ArrayList<AppId>();
        for(int i=0;i<arrLst.size();i++){
            clients.add(arrLst.get(i).createAppId());
        }
        return clients;
    }

    public void setComplianceDelegationUserGroups(String complianceDelegationUserGroups)
    {
        this.complianceDelegationUserGroups = complianceDelegationUserGroups;
    }

    public String getComplianceDelegationUserGroups()
    {
        return complianceDelegationUserGroups;
    }

    public void setComplianceDelegationUsers(String complianceDelegationUsers)
    {
        this.complianceDelegationUsers = complianceDelegationUsers;
    }

    public String getComplianceDelegationUsers()
    {
        return complianceDelegationUsers;
    }


	/**
	 * The selected nodes are not read; the menu holds Send Message, or is empty when chat is
	 * disabled.
	 */
	public String[] getMultiSelectPopupString(Vector selectedNodes)
    {
        List popupList = new ArrayList();

        if (!Utilities.isChatInGUIDisabled())
        {
            popupList.add(UserCommunicatorStringBank.Send_Message.getI18n());
        }
        
        return (String[])popupList.toArray(new String[]{});
    }

    /**
     * Builds a new entity on each call, typed as a user group, with this node's id and its name as
     * returned by toString.
     */
    public CvEntity getEntity()
    {
        CvEntity entity = new CvEntity(getContext());
        entity.set_type_(EntityType.USERGROUP_ENTITY);
        entity.setUserGroupId(getId());
        entity.setUserGroupName(toString());
        return entity;
    }
}
