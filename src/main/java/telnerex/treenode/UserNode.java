/*
 * Represents one user in the administration tree. It holds the user's fields, the properties
 * vector that explorers show as columns, and an icon chosen from the logged-in mode. It turns menu
 * labels into actions: properties, create, delete, enable or disable, chat, security and ownership
 * transfer. When Utilities.isNewSecurityEnabled() is true, data is loaded and changed through
 * SecurityUtils with UserInfo objects. Otherwise requests go to the GUI server with this node as
 * observer, and update() parses the replies back into the fields. loadUserGroups and waitOnUser
 * block on this node's monitor until update() sets the matching flag and calls notifyAll.
 */
package telnerex.treenode;

import telnerex.clientgroup.ClientGroupsNode;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.dialog.DialogStringBank;
import telnerex.dialog.UserOwnershipTransferDialog;
import telnerex.features.UserCommunicator.UserCommunicatorFeature;
import telnerex.features.UserCommunicator.UserCommunicatorStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.TransferOwnershipInfo;
import telnerex.features.security.UserAndGroupSecurityDialog;
import telnerex.features.security.UserDetailDialog;
import telnerex.features.security.UserDetailDialogXML;
import telnerex.features.security.activedir.ADCache2;
import telnerex.features.security.activedir.ExternalDomain;
import telnerex.features.security.activedir.ExternalDomainUser;
import telnerex.features.security.activedir.ExternalDomainUserPropertiesDialog;
import telnerex.features.security.activedir.ExternalDomainUserPropertiesPresenter;
import telnerex.features.security.activedir.ExternalDomainsNode;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.ListPropertyLevels;
import telnerex.msgs.App.OwnershipTransfer;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.msgs.GuiServer.CommunicationMessage;
import telnerex.msgs.GuiServer.CommunicationType;
import telnerex.net.CvEntity;
import telnerex.net.DateNameItem;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.net.XMLServerObject;
import telnerex.oem.OEMType;
import telnerex.oldschedule.JobViewDialog;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

public class UserNode extends CommNetTreeNode implements ObserverEx {

    /**
     * Id plus full name of the user; getFullName, getUserEntity and transferOwnership read it, and
     * the 1072 reply in update() replaces it.
     */
    private IdNameItem user;
    /**
     * Vector of group items. The UserInfo paths fill it with IdNameItem, the 1072 reply with
     * IdIdNameItem carrying the group option. It becomes null when a reply lists no groups, which
     * is why userPropertiesAction checks for null as well as empty.
     */
    private Vector     userGroups;
    private String     userLoginName;
    private String     userEmailAddress;
    private String     userPagerAddress;
    private int        userAgingRule;
    /**
     * Starts at zero when built from UserInfo; only the full constructor, setExpireTime and the
     * copy path give it another value.
     */
    private int        expireUnixTime;
    private boolean    userEnabled                = true;
    private String     userDesc;
    private String     userGuid;
    /**
     * Set only through the setters; the legacy delete path passes both password fields to the
     * server's setUser call.
     */
    private String     userPassword;
    private String     currentPassword;
    
    /**
     * The node this copy was made from. It is null unless the copy constructor was used;
     * updateActualNode writes edits back into it.
     */
    UserNode              actualNode;
    /* 1 = add, 2 = delete, 3 = modify */
    private int              mode           = 1;
    /**
     * When true, update() shows an error dialog for a reply item whose id is 0; when false it only
     * stores the reply for getResponse.
     */
    private boolean          shouldNotifyError = true;
    /**
     * Last response item received in the 1024 reply branch of update(); null until one arrives.
     */
    private IdNameItem       response = null;
    
    /**
     * Fixed popup list for the LittleQ OEM. Unlike the computed list it does not depend on the
     * enabled flag or on whether this node is the logged-in user.
     */
    private static final String[] popupStringsForLittleQ =
    { "*" + StringBank.NEW_USER_1.getI18n(), "*" + Utilities.DELETE, "", Utilities.PROPERTIES };
    
    /**
     * Static, so every UserNode returns this same array from getMenuState; changing an entry
     * changes it for all users.
     */
    static boolean[] menuState =
    { true, true, false, false, false, false, false, false, false, false, false, false, false, false };
    
    /**
     * Zero selects the offline icon; any other value selects the active icon.
     */
    private int loggedInMode = 0;
    private boolean isDomainUser = false;
    
    /**
     * Server data behind this node. It is set only by the UserInfo constructor and by refresh(),
     * so it is null for nodes built any other way; enableAction, disableAction and the
     * new-security delete read its entity.
     */
    private UserInfo userInfo;

    public static final String PAGER1 = "Pager1";
    public static final String PAGER2 = "Pager2";
    public static final String PAGER3 = "Pager3";
    
    /**
     * Blank node with no id, fields or properties. menuAction uses it so the legacy add dialog
     * edits a new object rather than this user.
     */
    public UserNode (IContext context)
    {
    	super(context, "",false);
    }

    /**
     * Builds the node from a server UserInfo. The properties vector gets six entries in the order
     * login, full name, email, enabled, last login, description; the capacity of 4 is only a
     * starting size, and the Vector grows.
     */
    public UserNode(IContext context,UserInfo userInfo)
    {
    	super(context,userInfo.getUserEntity().getUserId(),userInfo.getUserEntity().getUserName(),false);
    	this.Id = userInfo.getUserEntity().getUserId();
    	this.userInfo = userInfo;
    	user = new IdNameItem(userInfo.getUserEntity().getUserId(),userInfo.getFullName());
    	// Each associated group becomes an IdNameItem of group id and group name.
    	userGroups = new Vector();
    	for(UserGroupEntity userGroup : userInfo.getAssociatedUserGroups())
    		{
    			userGroups.add(new IdNameItem(userGroup.getUserGroupId(),userGroup.getUserGroupName()));
    		}    	
    	userLoginName = userInfo.getUserEntity().getUserName();
    	userEmailAddress = userInfo.getEmail();
    	userPagerAddress = userInfo.getPagerAddress();
    	userAgingRule = userInfo.getAgePasswordDays();
    	// UserInfo data supplies no expiry here, so it always starts at zero on this path.
    	expireUnixTime = 0;
    	userEnabled=userInfo.getEnableUser();
    	userDesc=userInfo.getDescription();
    	userGuid = userInfo.getUserEntity().getGUID();
    	this.loggedInMode = userInfo.getLoggedInMode();
    	// Domain users are shown through the external-domain dialog when legacy security is in use
    	// (see propertiesAction).
    	this.isDomainUser = userLoginName != null && userLoginName.indexOf("\\") > 0;
    	/* the count for properties vector */
        properties = new Vector(4);

        /* add the properties for the user */
        properties.addElement(userLoginName);
        properties.addElement(userInfo.getFullName());
        properties.addElement(userEmailAddress);
        properties.addElement(new Boolean(userEnabled));
        // A last-login time that is not positive gets a null placeholder, so the description still
        // lands at the sixth position.
        DateNameItem lastLogInTime = Utilities.getDateNameItem("", userInfo.getLastLogIntime());
        if(lastLogInTime.getUtcTime() > 0)
        	properties.addElement(lastLogInTime);
        else
        	properties.addElement(null);
        properties.addElement(userInfo.getDescription());
        
        /* set the tree icon ( user icon ) */
        setTreeIcon(this.getIconForUser());
    }
    
    /**
     * Convenience form: empty group vector, empty strings, zero aging and expiry, disabled, and
     * logged-out mode, which gives the offline icon.
     */
    public UserNode( IContext context,int id, String name )
    {
        this( context,id, name, new Vector(), "", "", "", 0, 0, false, "", "", 0 );
    }

    /**
     * Stores every argument as given; the group Vector is kept by reference, not copied. The
     * display text handed to the superclass is the login name. This path builds five properties
     * (login, name, email, enabled, description) with no last-login column, unlike the UserInfo
     * constructor.
     */
    public UserNode(IContext context,  int id, String name, Vector userGroups, String userLoginName,
            String userEmailAddress, String userPagerAddress, int userAgingRule, int expireUnixTime,
            boolean userEnabled, String userDesc, String userGuid, int loggedInMode )
    {
    	super(context,userLoginName,false);
    	
        this.Id = id;
        user = new IdNameItem( id, name );
        this.userGroups = userGroups;
        this.userLoginName = userLoginName;
        this.userEmailAddress = userEmailAddress;
        this.userPagerAddress = userPagerAddress;
        this.userAgingRule = userAgingRule;
        this.expireUnixTime = expireUnixTime;
        this.userEnabled = userEnabled;
        this.userDesc = userDesc;
        this.userGuid = userGuid;
        this.loggedInMode = loggedInMode;
    	this.isDomainUser = userLoginName != null && userLoginName.indexOf("\\") > 0;

        /* the count for properties vector */
        properties = new Vector( 4 );

        /* add the properties for the user */
        properties.addElement( userLoginName );
        properties.addElement( name );
        properties.addElement( userEmailAddress );
        properties.addElement( new Boolean( userEnabled ) );
        properties.addElement( userDesc );
        
        /* set the tree icon ( user icon ) */
        setTreeIcon(this.getIconForUser());
    }

    /**
     * Only zero counts as offline; for example mode 2 shows the active icon.
     */
    private Icon getIconForUser()
    {
    	if(this.loggedInMode == 0)
        	return ImageManager.getInstance().getIcon("offline");
        
    	return ImageManager.getInstance().getIcon("active");
    }
    /**
     * Editing copy of another node. It takes all fields through the getters (the group Vector is
     * the same object), copies the mode, and remembers the source so updateActualNode can push
     * changes back.
     */
    public UserNode( UserNode actualNode )
    {
        this( actualNode.getContext(),actualNode.getId(), actualNode.getFullName(), actualNode.getMemberGroups(), actualNode
                .getLoginName(), actualNode.getEmail(), actualNode.getPager(), actualNode.getAgingRule(), actualNode
                .getExpireTime(), actualNode.isEnabled(), actualNode.getDesc(),actualNode.getUserGuid(), actualNode.getLoggedInMode() );
        mode = actualNode.getMode();
        this.actualNode = actualNode;
    }

    /**
     * Reloads the user's data from the server.
     */
    public void refresh()
    {
    	if(Utilities.isNewSecurityEnabled())
    	{
    		// New security: fetches basic properties synchronously. A null result leaves every
    		// field as it was.
    		UserInfo loadedUserInfo = SecurityUtils.getUserProperties(this.getContext(), this.getUserEntity(), ListPropertyLevels.BasicProperties);
    		if(loadedUserInfo == null)
    			return;
    		
    		// Only the fields set below change; the properties vector, the icon, the pager address
    		// and the logged-in mode keep their previous values.
    		userInfo = loadedUserInfo;
    		user = new IdNameItem(userInfo.getUserEntity().getUserId(),userInfo.getFullName());
    		Vector ugroups = new Vector();
    		for(UserGroupEntity userGroup : userInfo.getAssociatedUserGroups())
    		{
    			ugroups.add(new IdNameItem(userGroup.getUserGroupId(),userGroup.getUserGroupName()));
    		}     		
    		this.setMemberGroups(ugroups);
    		this.setLoginName(userInfo.getUserEntity().getUserName());
    		this.setEmail(userInfo.getEmail());
    		this.setAgingRule(userInfo.getAgePasswordDays());
    		this.setEnabled(userInfo.getEnableUser());
    		this.setDesc(userInfo.getDescription());
    		this.setUserGuid(userInfo.getUserEntity().getGUID());
    				
    	}
    	else
    		CommCellRuntimeContext.instance(getContext()).getGUIServer().refreshUser( getId(), 1610612736, this );
    }

    /**
     * Keeps the node's Id and the id inside the name item in step, so getUserEntity and getId
     * agree.
     */
    public void setId( int id )
    {
        this.Id = id;

        if ( user != null )
        {
            user.setId( id );
        }
    }

    /**
     * Pushes this copy's edited fields into the source node. It does nothing when the node was not
     * built with the copy constructor.
     */
    public void updateActualNode()
    {

        if ( actualNode == null )
        {
            return;
        }

        // The GUID and password fields are not copied; only the values below reach the source
        // node.
        actualNode.setFullName( user.getName() );
        actualNode.setMemberGroups( userGroups );
        actualNode.setLoginName( userLoginName );
        actualNode.setEmail( userEmailAddress );
        actualNode.setAgingRule( userAgingRule );
        actualNode.setExpireTime( expireUnixTime );
        actualNode.setEnabled( userEnabled );
        actualNode.setDesc( userDesc );
        actualNode.setLoggegInMode(loggedInMode);
        
        /* add the properties for the user */
        properties = new Vector(4);
        properties.addElement(userLoginName);
        properties.addElement(user.getName());
        properties.addElement(userEmailAddress);
        properties.addElement(new Boolean(userEnabled));
        properties.addElement(userDesc);
        setTreeIcon(this.getIconForUser());
        
        
        actualNode.setProperties( properties );

    }

    public int getExpireTime()
    {
        return expireUnixTime;
    }

    public void setExpireTime( int expireUnixTime )
    {
        this.expireUnixTime = expireUnixTime;
    }

    public void setMode( int mode )
    {
        this.mode = mode;
    }

    public int getMode()
    {
        return mode;
    }

    /**
     * Replaces the column values and tells every explorer showing this node to redraw it.
     */
    public void setProperties( Vector properties )
    {
        this.properties = properties;
        notifyAllExplorers( -1 );
    }

    public Vector getProperties()
    {
        return properties;
    }

    /**
     * Dispatches on the localized label of the chosen menu entry. Properties is matched exactly
     * and the other labels ignoring case; a label that matches nothing does nothing.
     */
    public void menuAction( String menu )
    {
        if ( menu.equals( Utilities.PROPERTIES ) )
        {
        	this.propertiesAction();
        }
        else if ( menu.equalsIgnoreCase( StringBank.NEW_USER_1.getI18n() ) )
        {
        	if(Utilities.isNewSecurityEnabled())
        	{
        		// New security: opens the creation dialog on an empty UserInfo, independent of
        		// this user.
        		new UserDetailDialogXML(getContext(), new UserInfo(), UserDetailDialog.CreatedFrom.MENU, true, OperationType.ADD, null, false).setVisible(true);
        	}
        	else
        	{
        		// Legacy: a blank node carries the new user, so this node's fields stay untouched.
        		new UserNode(this.getContext()).addUserAction();
        	}
        }
        else if ( menu.equalsIgnoreCase( Utilities.DELETE ) )
        {
            deleteUserAction();
        }
        else if ( menu.equalsIgnoreCase(Utilities.VIEW_SCHEDULES) )
        {
            try 
            {
                // The job view dialog is built and shown on a shared pool thread; any exception
                // from submitting the job is only printed.
                ThreadPoolManager.runJobInSharedInstance(new Runnable()
                {

                    @Override
                    public void run() 
                    {
                        JobViewDialog jobViewDialog = new JobViewDialog(UserNode.this);
                        jobViewDialog.setVisible(true);   
                    }
                });
            } 
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        else if ( menu.equalsIgnoreCase( UserCommunicatorStringBank.Send_Message.getI18n() ) )
        {
        	// The entity carries just login name and id, which is all prepareMessage needs for a
        	// recipient.
        	UserEntity ue = new UserEntity();
        	ue.setUserName(this.userLoginName);
        	ue.setUserId(this.user.getId());
        	sendMessageAction(this.getContext(), Arrays.asList(ue));
        }
        else if( menu.equalsIgnoreCase( StringBank.SECURITY.getI18n() ) )
        {
        	// Security editing needs the extended property level, unlike refresh (basic) and
        	// modifyUserAction (all).
        	UserInfo loadedUserInfo = SecurityUtils.getUserProperties(this.getContext(), this.getUserEntity(), ListPropertyLevels.ExtendedProperties2);
            // As in refresh() and modifyUserAction(), a failed load returns without a dialog.
            if(loadedUserInfo == null)
                return;
            // The title inserts the user name from the loaded data into the localized pattern.
            String title = MessageFormat.format(SecurityStringBank.Edit_Security_for.getI18n(), loadedUserInfo.getUserEntity().getUserName());
            UserAndGroupSecurityDialog securityDlg = new UserAndGroupSecurityDialog( getContext(), title, loadedUserInfo );
			securityDlg.setVisible( true );
        }
        else if(menu.equals(StringBank.DISABLE_1.getI18n())) 
        {
            /* Disable Action */
        	disableAction();            
        }
        else if(menu.equals(StringBank.ENABLE_1.getI18n()))
        {
        	/* Enable user action */
        	enableAction();
        }
        else if(menu.equals(StringBank.TRANSFER_OWNERSHIP.getI18n()))
        {
        	// forceByUser true shows the transfer dialog even when the user owns nothing.
        	// forDeletion false means that under new security the transfer request is sent at
        	// once.
        	transferOwnership(false,true);
        }
    }

    /**
     * Runs on a pool thread. A domain user under legacy security gets the external-domain dialog;
     * every other case, including domain users under new security, gets userPropertiesAction.
     */
    private void propertiesAction() 
    {
         ThreadPoolManager.runJobInSharedInstance(new Runnable()
         {
            @Override
            public void run() 
            {
                if(isDomainUser)
        		{
                	if ( !Utilities.isNewSecurityEnabled() )
            		{
                		domainUserPropertiesAction();
            		}
                	else
            		{
                		userPropertiesAction();
            		}
        		}
        		else
        		{
        			userPropertiesAction();
        		}
            }
             
         });
    }

    private void domainUserPropertiesAction() 
    {
        int index ;
		if((index = userLoginName.indexOf("\\")) > 0)
		{    	
			String domainName = userLoginName.substring(0, index);
			ADCache2 cache = ExternalDomainsNode.instance(getContext()).getCache();
			cache.loadDomains(BaseFrame.instance());
			List<ExternalDomain> domains = cache.getDomains();
			ExternalDomain myDomain = null;
			for(ExternalDomain domain : domains)
			{
				if(domain.getDomainName().equalsIgnoreCase(domainName))
				{
					myDomain = domain;
					break;
				}
			}
			if(myDomain != null)
			{
				// Loads the external user record by this node's id. Its external and local groups
				// are combined with the local name, email and description in a new
				// ExternalDomainUser.
				cache.loadExternalUser(this.getId(), myDomain, BaseFrame.instance());
				// This local variable hides the field; this.user below still means the node's id
				// and name item.
				ExternalDomainUser user = cache.getExternalUser(this.getId());
				ExternalDomainUser actualUser = new ExternalDomainUser(this.user.getName());
				actualUser.setUserName(this.userLoginName);
				actualUser.setEmail(this.userEmailAddress);
				actualUser.setDescription(this.userDesc);
				actualUser.setDomain(myDomain);
				actualUser.setExternalGroups(user.getExternalGroups());
				actualUser.setLocalGroups(user.getLocalGroups());
				ExternalDomainUserPropertiesDialog dlg = new ExternalDomainUserPropertiesDialog(getContext(),  BaseFrame.instance(),  this.user.getName());
				// The dialog and the user data are handed to the presenter together.
				ExternalDomainUserPropertiesPresenter presenter = new ExternalDomainUserPropertiesPresenter(actualUser, dlg);
			}
		}
    }

    /**
     * Legacy security first loads groups if none are known. It then tries to take the edit lock
     * for this user. If the lock is refused, the user may cancel (result 2) or continue, and then
     * the dialog is opened with isLocked false.
     */
    private void userPropertiesAction() 
    {
        if ( !Utilities.isNewSecurityEnabled() && (userGroups == null || userGroups.size() == 0))
            loadUserGroups();

        boolean modify = false;
        if (!getLock(2401, this.getId(), 0, 0, 0, 0)) 
        {
            if ( Utilities.showOKCancelMessage( getLockErrorMessage(), StringBank.WARNING.getI18n(), 1 ) ==  2)
                return;
            modify = false;
        }
        else  
            modify = true;         
        modifyUserAction(modify);
        // The lock is released only when this call took it, after modifyUserAction returns.
        if(modify)
            cancelLock( 0 );
    }

    /**
     * Blocks until the group list arrives. Only the first caller sends the request; later callers
     * just wait. wait releases this monitor, so update() can enter its synchronized block, clear
     * isLoading and notifyAll. Every 60 seconds without a reply a warning and a stack trace are
     * logged, and the wait goes on.
     */
    private synchronized void loadUserGroups()
    {
        RuntimeContext.setRequestStatusMessage();
		if ( isVirgin || isLoading )
		{
			if ( !isLoading )
			{
				isLoading = true;
				notifyAllExplorers( -7 );

				CommCellRuntimeContext.instance(getContext()).getGUIServer().getUserGroups(getId(), this);
			}
			try
			{
				while ( isLoading )
				{
					wait( 60000 );
					if ( isLoading )
					{
						Logger.instance().println(Logger.WARNING, new Object[]{"****************Still waiting for " + this + "("
						        + this.getClass() + ")****************"});
						Utilities.printStackTrace();
					}
				}
			}
			catch ( Exception e )
			{
				e.printStackTrace();
			}
		}
		RuntimeContext.resetStatusMessage();
    }
    
    /**
     * Builds a chat message sent by the logged-in user. The recipients are a copy of the given
     * list plus the sender, who is appended unless the list already contains an equal entity. The
     * time is seconds since the epoch, cast to int.
     */
    private static CommunicationMessage prepareMessage(IContext context,List<UserEntity> usersList)
    {
    	CommunicationMessage msg = new CommunicationMessage();
    	UserEntity ue = new UserEntity();
    	ue.setUserId(CommCellRuntimeContext.instance(context).getUserItem().getId());
    	ue.setUserName(CommCellRuntimeContext.instance(context).getUserItem().getName());
    	msg.setFromUser(ue);
    	List<UserEntity> allUsers = new ArrayList<UserEntity>();
    	allUsers.addAll(usersList);
    	if(!allUsers.contains(ue))
    		allUsers.add(ue);
    	
    	msg.setToUsersList(allUsers);
    	msg.setTime((int)(System.currentTimeMillis() / 1000));
    	msg.setMessagetype(CommunicationType.CHAT);
    	return msg;
    }
    
    /**
     * Same as sendMessageAction but with a window title. The DJ library is loaded first; the float
     * frame is created under the key derived from the message, and only then does the feature
     * load.
     */
    public static void sendMessageToGroupAction(IContext context,List<UserEntity> usersList,String windowTitle)
    {
    	RuntimeContext.loadDJLib();
    	
    	CommunicationMessage msg = prepareMessage(context,usersList);
    	
    	UserCommunicatorFeature userCommunicatorFeature = UserCommunicatorFeature.getUserCommunicatorFeature(msg,context, UserCommunicatorFeature.WEB_ENABLED,windowTitle);    	

    	BaseFrame.getInstance().getWorkspace().createFloatFrame(userCommunicatorFeature, UserCommunicatorFeature.createKey(msg));
    	
    	userCommunicatorFeature.loadFeature();
    }
    
    /**
     * Same sequence as sendMessageToGroupAction with a null window title.
     */
    public static void sendMessageAction(IContext context,List<UserEntity> usersList)
    {
    	RuntimeContext.loadDJLib();
    	
    	CommunicationMessage msg = prepareMessage(context,usersList);
    	
    	UserCommunicatorFeature userCommunicatorFeature = UserCommunicatorFeature.getUserCommunicatorFeature(msg,context, UserCommunicatorFeature.WEB_ENABLED,null);    	

    	BaseFrame.getInstance().getWorkspace().createFloatFrame(userCommunicatorFeature, UserCommunicatorFeature.createKey(msg));
    	
    	userCommunicatorFeature.loadFeature();
    }
    
    public boolean isPagerUser()
    {
        return false;
    }

    public boolean[] getMenuState()
    {
        return menuState;
    }

    /**
     * The LittleQ OEM gets the fixed list. Otherwise Enable/Disable, Send Message (unless chat is
     * disabled) and Delete appear only when the node's text differs from the logged-in user name.
     * Transfer Ownership, an empty entry, Security (new security only) and Properties always
     * follow. For example, your own node under new security yields Transfer Ownership, "",
     * Security, Properties.
     */
    public String[] getPopupStrings()
    {
        String[] temp;
        if (OEMType.isLittleQOem())
        {
            temp = popupStringsForLittleQ;
        }
        else
        {
            ArrayList selectedStrings = new ArrayList();

            if ( !CommCellRuntimeContext.instance(getContext()).getUserName().equals( this.toString() ) )
            {
                if (userEnabled )
                {

                    selectedStrings.add(StringBank.DISABLE_1.getI18n()); // "Disable"
                }
                else
                {
                    // enable option
                    selectedStrings.add(StringBank.ENABLE_1.getI18n()); // "Enable"
                }
                if(!Utilities.isChatInGUIDisabled())
                    selectedStrings.add( UserCommunicatorStringBank.Send_Message.getI18n() );
            	selectedStrings.add(StringBank.DELETE.getI18n()); // "Delete"
            }
            selectedStrings.add(StringBank.TRANSFER_OWNERSHIP.getI18n());// "Transfer Ownership"
            selectedStrings.add( "" );
            /* Add security before properties */
            if(Utilities.isNewSecurityEnabled())
                selectedStrings.add( StringBank.SECURITY.getI18n() );
        	selectedStrings.add( Utilities.PROPERTIES );            
            temp = new String[selectedStrings.size()];
            selectedStrings.toArray( temp );
        }
        return temp;
    }

    public String getDefaultString()
    {
        return Utilities.PROPERTIES;
    }

    /**
     * Assumes the caller already holds the edit lock.
     */
    public void modifyUserAction()
    {
        modifyUserAction(true);
    }
    
    /**
     * New security loads all properties and opens the XML dialog in modify mode; a failed load
     * returns with no dialog. Legacy marks this node as modify (mode 3) and edits it in place.
     */
    public void modifyUserAction(boolean isLocked)
    {
    	
    	if (Utilities.isNewSecurityEnabled())
    	{	
    		UserInfo loadedUserInfo = SecurityUtils.getUserProperties(this.getContext(), getUserEntity(), ListPropertyLevels.AllProperties);
    		if(loadedUserInfo == null)
    			return;
    		new UserDetailDialogXML(getContext(), loadedUserInfo, UserDetailDialog.CreatedFrom.MENU, isLocked, OperationType.MODIFY, null, false).setVisible(true);
    	}
    	else
    	{
	        setMode( 3 );
	        new UserDetailDialog(this,isLocked).setVisible(true);
    	}
    }

    /**
     * Marks this node as an add (mode 1) and opens the legacy dialog on it.
     */
    public void addUserAction()
    {
        setMode( 1 );
        new UserDetailDialog( this,UserDetailDialog.CreatedFrom.MENU ).setVisible(true);
    }
    


    /**
     * Deletes the user after two confirmations. A yes/no answer of 1 aborts. Then the confirmation
     * text must be typed, matched ignoring case and surrounding spaces; a wrong entry shows an
     * error and asks again, and cancelling (null) aborts.
     */
    public void deleteUserAction()
    {
        Object resp = null;
        if(Utilities.showYesNoMessage(BaseFrame.instance(),TreenodeStringBank.Are_you_sure_you_want_to_delete_this_User9.getI18n(),StringBank.CONFIRM_DELETE.getI18n()) == 1)
            return;
        String inputMessage = SecurityStringBank.Confirm_this_action.getI18n();
        String userInputString = new String(SecurityStringBank.Delete_user.getI18n());
        
        String message = MessageFormat.format(inputMessage,
                this.toString(), userInputString);
        String confirmMessage = UTF8String.emptyString;
        while( ( confirmMessage = Utilities.showInputDialog(getContext(), BaseFrame.instance(), message,StringBank.ENTER_CONFIRMATION_TEXT_1.getI18n(),2,0) )!=null)
        {
            if(confirmMessage.trim().equalsIgnoreCase(userInputString))
                break;
            else
            {
                Utilities.showErrorMessage(TreenodeStringBank.The_input_string_is_incorrect6__Please_retype6.getI18n());
            }
        }
        
        if(confirmMessage == null)
            return;
        
        Object[] args1 = {"Delete Confirmed by user : " + confirmMessage};
        Logger.instance().println(args1);
        
        // forDeletion true: the dialog only appears if the user owns entities. Under new security
        // no separate transfer request is sent; the transfer object rides on the DELETE request
        // instead. If the transfer is not saved (dialog cancelled or legacy request failed),
        // nothing is deleted.
        TransferOwnershipInfo toi = this.transferOwnership(true,false);
        if(toi.getIsTransferred())
        {
        	if(Utilities.isNewSecurityEnabled())
        	{
        	    List<UserInfo> userInfoToDelete = new ArrayList<UserInfo>();
        	    // Uses the UserInfo from construction or the last refresh.
        	    this.userInfo.setTransferInfo(toi.getTransferOwnershipObject());
        	    userInfoToDelete.add(this.userInfo);
                if(SecurityUtils.sendUserOperationRequest(this.getContext(), userInfoToDelete, OperationType.DELETE))
                {
                	// After a successful delete both the users list and the client groups are
                	// refreshed.
                	UsersNode.instance(getContext()).refresh(null);
                    ClientGroupsNode.instance(getContext()).refresh();
                }
        	}
        	else
        	{
                // Legacy: delete mode 2 is sent with the current fields; the reply reaches
                // update() because this node is the observer.
                this.setMode(2);
                CommCellRuntimeContext.instance(getContext()).getGUIServer().setUser(getMode(), new IdNameItem( getId(), getFullName() ), this.getCurrentPassword(), this.getPassword(), getDesc(),
                        getLoginName(), getEmail(), getAgingRule(), 0, isEnabled() ? 1 : 0,getMemberGroups(), this);
            }
	        if(resp != null && ((GenericResp)resp).getWarningCode() != 0)
	        	Utilities.showWarningMessage(((GenericResp)resp).getWarningMessage());
        }
    }

    /**
     * Returns whether the transfer counts as done, the chosen new owner and the transfer object.
     * If the dialog is not shown (not forced, nothing owned, or the parent is not UsersNode), the
     * result is saved=true with nulls, so nothing to transfer counts as transferred. Only OK
     * continues; any other close sets saved false.
     */
    private TransferOwnershipInfo transferOwnership(boolean forDeletion,boolean forceByUser)
    {
    	boolean saved = true;
    	GenericEntity selectedEntity = null;
        OwnershipTransfer ot = null;
        GenericEntity gg = new GenericEntity(); 
        gg.set_type_(EntityType.USER_ENTITY);
        gg.setUserId(this.user.getId());
        gg.setUserName(this.userLoginName);
   
    	if(forceByUser ||  SecurityUtils.doesUserOrGroupOwnsAnyEntities(this.getContext(), gg))
            {
            	Object parent = this.getParent();
	            if(parent instanceof UsersNode)
	            {
                    UserOwnershipTransferDialog dialog = new UserOwnershipTransferDialog(this.getContext(), gg, StringBank.TRANSFER_OWNERSHIP.getI18n() + " " +  DialogStringBank.fromUser.getI18n() + " : " + userLoginName);
                    dialog.setVisible(true);
                    if(dialog.getActionCommand() != null && dialog.getActionCommand() == UserOwnershipTransferDialog.OK)
                    {
                        selectedEntity = dialog.getSelectedItem();
                        ot = SecurityUtils.getOwnershipTranferObject(this.user.getId(), dialog.getSelectedItem());
                        // Legacy sends the transfer at once. New security sends it at once unless
                        // it is for deletion, in which case saved stays true and the caller sends
                        // it with the delete.
                        if(!Utilities.isNewSecurityEnabled())
	                        saved = sendOwnershipTransferRequest(ot);	
                        else
                        {
                        	if(!forDeletion)
                        		saved = sendNewOwnershipTransferRequest(ot);
                        }
                    }
                    else
                        saved = false;
                
	                dialog.dispose();
	            }
            }
    	return new TransferOwnershipInfo(saved,selectedEntity,ot);
    }
    
    /**
     * Returns true only for a GenericResp with error code 0. An error code shows the server's
     * message. A response of another type returns false silently. A RemoteException shows its
     * message when that message is not empty.
     */
    private boolean sendNewOwnershipTransferRequest(
			OwnershipTransfer objTransfer) 
	{
			GenericResp resp = null;
			String message = null;
			boolean boSuccess = false;
			try {
				Object response = XMLServerObject.getInstance(this.getContext()).requestServer(objTransfer);
				
				if(response instanceof GenericResp)
				{
						resp = (GenericResp)response;
						 if(resp != null && resp.getErrorCode() != 0)
			     		 {        		                 			
			     			message = resp.getErrorMessage(); 
			     			Utilities.showErrorMessage(message);
			     			boSuccess = false;
			     		 }
			     		 else
			     			boSuccess = true;
				}
			} catch (RemoteException e) {
				
				if(e.getMessage() != null && !e.getMessage().isEmpty())
				{
					Utilities.showErrorMessage(e.getMessage());
				}
				boSuccess = false;
				
			}
			return boSuccess;
	}

	/**
	 * Legacy variant with no dialogs: a remote failure, a null response or a nonzero error code
	 * all give false.
	 */
	private boolean sendOwnershipTransferRequest(OwnershipTransfer ot) 
    {
        GenericResp resp = null;
        try
        {
            resp = (GenericResp) XMLServerObject.getInstance(this.getContext()).requestServer(ot);
        }
        catch (RemoteException re)
        {
            return false;
        }
        if ( resp == null )
            return false;
        if ( resp.getErrorCode() != 0)
            return false;
        return true;
    }

    /**
     * Returns "" rather than null when no name item exists.
     */
    public String getFullName()
    {
    	String fullname = "";
        if ( user != null )
        {
        	fullname = user.getName();
        }
      
        return fullname;
    }

    /**
     * Creates a name item with default id if none exists yet, so a blank node can take a name.
     */
    public void setFullName( String fullName )
    {
        if ( user == null )
        {
            user = new IdNameItem();
        }

        user.setName( fullName );
    }

    public Vector getMemberGroups()
    {
        return userGroups;
    }

    public void setMemberGroups( Vector memberGroup )
    {
        this.userGroups = memberGroup;
    }

    public String getLoginName()
    {
        return userLoginName;
    }

    public void setLoginName( String loginName )
    {
        this.userLoginName = loginName;
    }

    public String getEmail()
    {
        return userEmailAddress;
    }

    public String getPager()
    {
        return userPagerAddress;
    }

    public void setPager( String pager )
    {
        this.userPagerAddress = pager;
    }

    public void setEmail( String email )
    {
        this.userEmailAddress = email;
    }

    public int getAgingRule()
    {
        return userAgingRule;
    }

    public void setAgingRule( int agingRule )
    {
        this.userAgingRule = agingRule;
    }

    public boolean isEnabled()
    {
        return userEnabled;
    }

    public void setEnabled( boolean enabled )
    {
        this.userEnabled = enabled;
    }

    public String getDesc()
    {
        return userDesc;
    }

    public void setDesc( String desc )
    {
        this.userDesc = desc;
    }
    public void setCurrentPassword(String currentPassword)
    {
        this.currentPassword=currentPassword;
    }
    public String getCurrentPassword()
    {
        return currentPassword;
    }
    public void setPassword(String password)
    {
        this.userPassword=password;
    }
    public String getPassword()
    {
        return userPassword;
    }

    /**
     * Receives notification from appropriate objects for which it had registered
     */
    public void update( Observable o, Object arg )
    {
        // Handles GUI-server replies for which this node registered. Type 8 redraws the node and
        // releases its lock. Type 9 parses items according to the subtype; other types are
        // ignored.
        GUIMessageIterator msgItr = ( GUIMessageIterator ) arg;

        switch ( msgItr.getType() )
        {
        case 8:
            notifyAllExplorers( -1 );
            releaseLock();
            break;

        case 9:
              try
              {
                  // numItems is the denominator of the progress shown below.
                  int numItems = msgItr.getNoOfItems();
                  Object[] args = {"Number of Items = ", numItems};
                  Logger.instance().println( args );
                  int operation = msgItr.getSubType();

                  int size, type;
                  // Operation result: each 2051 item is stored as the response, its id is taken as
                  // the error code and its name as the message. The waiter in waitOnUser is
                  // released before any error dialog is shown. A code of 0 shows an error unless
                  // shouldNotifyError is false.
                  if ( operation == 1024 ) {
                	  IdNameItem idNameItem;

                	  while (msgItr.next()) {
                		  /* get the item type */
                		  type = msgItr.getItemType();

                		  /* get the size of the item */
                		  size = msgItr.getItemSize();

                		  args = new Object[] { "Type = " + type + " Size = " + size };
                		  Logger.instance().println(args);

                		  if (type == 2051) {
                			  int actionErrorCode = 0;
                			  String     actionErrorMessage=null;
                			  idNameItem        = msgItr.getIdNameItem();
                			  response = idNameItem;

                			  actionErrorCode = idNameItem.getId();
                			  actionErrorMessage = idNameItem.getName();
                			  responseRecieved = true;
                			  synchronized ( this )
                			  {
                				  this.notifyAll();
                			  }
                			  if ( actionErrorCode == 0 && shouldNotifyError )
                				  Utilities.showErrorMessage( StringBank.RECEIVED_ERROR_1.getI18n()+" " + actionErrorMessage, TreenodeStringBank.Action_Error.getI18n() );
                		  }
                	  }
                	  // After all items, the user and group lists are reloaded on the event
                	  // thread.
                	  SwingUtilities.invokeLater(new Runnable()
                      {

                        @Override
                        public void run() {
                          UsersNode.instance(getContext()).reloadChildren();
                          UserGroupsNode.instance(getContext()).reloadChildren();
                        }

                      });

                      RuntimeContext.instance().getStatusBar().resetStatusMessage();

                  }

                  else if ( operation == 1072 )
                  {
                      // Full user data: values collect across items and are applied only when the
                      // 2052 end item arrives, so a reply without that item changes nothing.
                      int id=0;
                      String     name=null, loginName=null, email=null, description=null;
                      int        agingRule=0, expireTime=0;
                      boolean    enabled=false;
                      Vector    memberGroups=null;
                      String    userGuid=null;
                      int currentItem = 0;
                      IdNameItem idNameItem               = null;

                      while ( msgItr.next() )
                      {
                          /* get the item type */
                          type = msgItr.getItemType();

                          /* get the size of the item */
                          size = msgItr.getItemSize();

                          args = new Object[]{"Type = " + type + " Size = " + size};
                          Logger.instance().println( args );

                          if ( type == 2401 )
                          {
                              // The item logged as USER_NAME_ITEM carries the id and full name,
                              // decrypted.
                              idNameItem = msgItr.getDecryptedIdNameItem();
                              id = idNameItem.getId();
                              name = idNameItem.getName();
                              args = new Object[]{"USER_NAME_ITEM id = ", id, " Name = ", name};
                              Logger.instance().println( args );
                          }
                          else if ( type == 2410 )
                          {
                              // Fields must be read in this order (int, int, string) to consume
                              // the item exactly. Groups from this reply are stored as
                              // IdIdNameItem with the option.
                              int groupId = msgItr.readInt();
                              int groupOption = msgItr.readInt();
                              String groupName = msgItr.getUTFString();

                              args = new Object[]{"User Group id = " + groupId + "; GroupOption = "+groupOption +"; GroupName = " + groupName};
                              Logger.instance().println( args );

                              if ( memberGroups == null )
                              {
                                  memberGroups = new Vector();
                              }

                              memberGroups.addElement( new IdIdNameItem( groupId, groupOption, groupName ) );

                          }
                          else if ( type == 2404 )
                          {
                              loginName = msgItr.getDecryptedUTFString();
                              args = new Object[]{"USER_LOGIN_ITEM = " + loginName};
                              Logger.instance().println( args );
                          }
                          else if ( type == 2405 )
                          {
                              email = msgItr.getUTFString();
                              args = new Object[]{"USER_EMAIL_ITEM = " + email};
                              Logger.instance().println( args );
                          }
                          else if ( type == 2406 )
                          {
                              // One item packs three ints in order: aging rule, expiry time,
                              // enabled flag. Any nonzero flag means enabled. The expiry is read
                              // and logged but not applied at the end item.
                              agingRule = msgItr.readInt();
                              args = new Object[]{"User aging rule = " + agingRule};
                              Logger.instance().println( args );

                              expireTime = msgItr.readInt();
                              args = new Object[]{"Expire Unix Time = " + expireTime};
                              Logger.instance().println( args );

                              int enabledInt = msgItr.readInt();
                              if(enabledInt == 0)
                            	  enabled = false;
                              else
                            	  enabled = true;
                              args = new Object[]{"User Enabled = " + enabled};
                              Logger.instance().println( args );
                          }
                          else if ( type == 2407 )
                          {
                              description = msgItr.getUTFString();
                              args = new Object[]{"USER_DESCRIPTION_ITEM = ", description};
                              Logger.instance().println( args );
                          }
                          else if ( type == 9381 )
                          {
                              userGuid = msgItr.getUTFString();
                              args = new Object[]{"USER_GUID_ITEM = ", userGuid};
                              Logger.instance().println( args );
                          }
                          else if ( type == 10240 )
                          {
                              // Reads and drops one int so the iterator stays aligned.
                              msgItr.readInt();
                              Logger.instance().println( args );
                          }
                          else if ( type == 2052 )
                          {
                              msgItr.discard();
                              args = new Object[]{"Received EndItem"};
                              Logger.instance().println( args );

                              // Applies the collected values. Fields with no item become null, or
                              // 0/false, including the group list.
                              user     = new IdNameItem( id, name );
                              setMemberGroups( memberGroups );
                              setLoginName( loginName );
                              setEmail( email );
                              setAgingRule( agingRule );
                              setEnabled( enabled );
                              setDesc( description );
                              setUserGuid(userGuid);
                              notifyAllExplorers( -1 );
                          }
                          else
                          {
                              args = new Object[]{"Received Unknown Type: " + type + ";Size=" + size};
                              Logger.instance().println( args );
                              msgItr.discard();
                          }

                          // currentItem is post-incremented, so with 4 items the progress reads 0,
                          // 25, 50, 75 (integer division).
                          RuntimeContext.instance().getStatusBar().setProgress( 100 * currentItem++ / numItems ); 
                      }
                  }
                  
                  else if ( operation == 1075 )
                  {
                      // Group list load for loadUserGroups: description and groups are applied at
                      // the end item only when received, and groups here are plain IdNameItem.
                      String     description=null;
                      Vector    memberGroups=null;
                      int currentItem = 0;

                      while ( msgItr.next() )
                      {
                          /* get the item type */
                          type = msgItr.getItemType();

                          /* get the size of the item */
                          size = msgItr.getItemSize();

                          args = new Object[]{"Type = " + type + " Size = " + size};
                          Logger.instance().println( args );
                       
                          if ( type == 2410 )
                          {
                              int groupId = msgItr.readInt();
                              int groupOption = msgItr.readInt();
                              String groupName = msgItr.getUTFString();

                              args = new Object[]{"User Group id = " + groupId + "; GroupOption = "+groupOption +"; GroupName = " + groupName};
                              Logger.instance().println( args );

                              if ( memberGroups == null )
                              {
                                  memberGroups = new Vector();
                              }

                              memberGroups.addElement( new IdNameItem( groupId,  groupName ) );

                          }                       
                          else if ( type == 2407 )
                          {
                              description = msgItr.getUTFString();
                              args = new Object[]{"USER_DESCRIPTION_ITEM = ", description};
                              Logger.instance().println( args );
                          }                  
                          else if ( type == 2052 )
                          {
                              msgItr.discard();
                              args = new Object[]{"Received EndItem"};
                              Logger.instance().println( args );
                              
                              if(description != null)
                            	  setDesc( description );
                              if(memberGroups != null)
                            	  setMemberGroups( memberGroups );
                              notifyAllExplorers( -1 );
                          }
                          else
                          {
                              args = new Object[]{"Received Unknown Type: " + type + ";Size=" + size};
                              Logger.instance().println( args );
                              msgItr.discard();
                          }

                          RuntimeContext.instance().getStatusBar().setProgress( 100 * currentItem++ / numItems ); 
                      }
                      // Always runs after the loop, end item or not, clearing the loading flag and
                      // waking every thread blocked in loadUserGroups.
                      synchronized ( this )
                      {
                          isLoading = false;
                          this.notifyAll();
                      }
                  }

              }
              catch(IOException e)
              {
                  // A read failure stops parsing the rest of this message; fields already applied
                  // stay.
                  e.printStackTrace();
              }
              break;

        default:
            break;
        }
    }
    
    /**
     * Set by update() when an operation result arrives; waitOnUser clears it after waking.
     */
    boolean responseRecieved = false;
    
    /**
     * Blocks until update() delivers an operation result. If the result already arrived, it
     * returns at once and leaves the flag set. An interrupt prints the exception and returns
     * without clearing the flag.
     */
    public void  waitOnUser()
    {
        synchronized( this )
        {
            if(!responseRecieved)
            {
                try
                {
                    wait();
                    responseRecieved = false;
                }
                catch ( InterruptedException ex )
                {
                    System.out.println(ex);
                }
                
            }
        }
    }

    /**
     * Last operation result: the id is the code (0 triggers the error dialog) and the name is the
     * message.
     */
    public IdNameItem getResponse()
    {
        return response;
    }

    public boolean isShouldNotifyError()
    {
        return shouldNotifyError;
    }
    
    /**
     * When false, update() stores results for getResponse without showing an error dialog.
     */
    public void setShouldNotifyError(boolean shouldNotifyError)
    {
        this.shouldNotifyError = shouldNotifyError;
    }

    public String getUserGuid() {
        return userGuid;
    }
    
    private void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
    
    public int getLoggedInMode() {
        return loggedInMode;
    }
    private void setLoggegInMode( int loggegInMode) {
        this.loggedInMode = loggegInMode;
    }
    
    /**
     * A fresh entity built from login name and id; the SecurityUtils calls use it to identify this
     * user.
     */
    public UserEntity getUserEntity()
    {
        UserEntity ue = new UserEntity();
        ue.setUserName(this.userLoginName);
        ue.setUserId(this.user.getId());
        return ue;
    }
   
    public boolean isDomainUser()
    {
    	return isDomainUser;
    }

	/**
	 * Null for nodes not built from a UserInfo and not yet refreshed under new security.
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/*
	 * 	Enables the user (new security only).
	 */
	public void enableAction()
	{

		// Sends a MODIFY request whose UserInfo has only the entity and the enable flag set, so
		// other properties are not part of the request. Requires userInfo to be set. On success
		// the parent node is refreshed on the event thread.
		if(Utilities.isNewSecurityEnabled())
    	{
			List<UserInfo> enabledUserList = new ArrayList<UserInfo>();
            UserInfo userInfo1 = new UserInfo();
            userInfo1.setUserEntity(this.userInfo.getUserEntity());
            userInfo1.setEnableUser(true);
            enabledUserList.add(userInfo1);            
            if(SecurityUtils.sendUserOperationRequest(this.getContext(), enabledUserList, OperationType.MODIFY))
            {
            	SwingUtilities.invokeLater(new Runnable() 
        		{
        			public void run()
        			{
        				UserNode.this.getParentNode().refresh(null);
        				RuntimeContext.instance().getStatusBar().resetStatusMessage();
        			}
        		});
            }
    	}
		
	}
	/*
	 * 	Disable User operation (new security only):
	 * 		1. Ask if the user wants to disable the user.
	 * 		2. If this user owns any entity(ies), offer to transfer the ownership to some other user.
	 * 		3. If the transfer does not happen, ask whether to disable anyway.
	 * 		4. Disable the user.
	 */     
	public void disableAction()
	{
		if(Utilities.isNewSecurityEnabled())
    	{
            // An answer of 1 aborts. Later, the second question continues only on answer 0.
            if(Utilities.showYesNoMessage(BaseFrame.instance(),SecurityStringBank.Are_you_sure_you_want_to_disable_this_User.getI18n(),StringBank.Confirm_Disable.getI18n()) == 1)
                return;
            // forDeletion false: under new security any transfer request is sent before the
            // disable request.
            TransferOwnershipInfo toi = this.transferOwnership(false,false);
            if(!toi.getIsTransferred())
            {
                if(Utilities.showYesNoMessage(BaseFrame.instance(),SecurityStringBank.ownershipTransferredToAnotherUserFailed.getI18n(),StringBank.Confirm_Disable.getI18n()) != 0)
                    return;
                toi.setIsTransferred(true);
            }
            // Same request form as enableAction, with the flag false.
            List<UserInfo> disablelUserList = new ArrayList<UserInfo>();
            UserInfo userInfo1 = new UserInfo();
            userInfo1.setUserEntity(this.userInfo.getUserEntity());
            userInfo1.setEnableUser(false);
            disablelUserList.add(userInfo1);            
            if(SecurityUtils.sendUserOperationRequest(this.getContext(), disablelUserList, OperationType.MODIFY))
            {
            	SwingUtilities.invokeLater(new Runnable()
        		{
        			public void run()
        			{
        				UserNode.this.getParentNode().refresh(null);
        				RuntimeContext.instance().getStatusBar().resetStatusMessage();
        			}
        		});
            }
    	}		
	}

	/**
	 * Identifies this user as a user entity, by id and by the node's display text.
	 */
	@Override
	public CvEntity getEntity() {
		
		CvEntity cvEntity = new CvEntity(this.getContext());
		cvEntity.set_type_(EntityType.USER_ENTITY);
		cvEntity.setUserId(this.getId());
		cvEntity.setUserName(this.toString());
		return cvEntity;
	}
	}
