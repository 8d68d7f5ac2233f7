package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.calender.TimeUtil;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.features.UserCommunicator.UserCommunicatorStringBank;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.UserDetailDialog;
import telnerex.features.security.UserDetailDialogXML;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.oem.OEMType;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Tree Node.
 * 
 * 		The UsersNode represents the CommCell users.
 * 
 * 		When loaded, the object retrieves the users of the 
 * CommCell and adds one UserNode child for each of them.
 * 
 * 		Actions available for this object:
 * 
 * 		-- New User -- Create New User Action.
 */

@Singleton
public class UsersNode extends CommNetTreeNode implements ObserverEx, RuntimeContext.ExitApplicationListener
{

	//Static Variables 
	private static String popupStrings[] = {StringBank.NEW_USER_1.getI18n()};

	/**
	 * Kept as a field but never read here; child nodes live in the logical child list of the base
	 * class.
	 */
	private List<CommNetTreeNode> userInfo = new ArrayList<CommNetTreeNode>();

	/** 
	 * 
	 * Constructor
	 */
	private UsersNode(IContext context)
	{
		super(context, TreenodeStringBank.CommCell_Users.getI18n(),false); 
		// The users container itself has no server id, so it always reports zero.
		Id = 0; 
		columnNames.addElement(StringBank.USER_NAME_1.getI18n());
		columnNames.addElement(TreenodeStringBank.Full_Name.getI18n());
		columnNames.addElement(TreenodeStringBank.E15Mail.getI18n());
		columnNames.addElement(StringBank.ENABLED_1.getI18n());
		columnNames.addElement(SecurityStringBank.Last_Logged15in_Time.getI18n());
		columnNames.addElement(StringBank.DESCRIPTION_1.getI18n()); 

		// Registered so appExit can drop the cached user nodes when the application shuts down.
		RuntimeContext.instance().addExitApplicationListener(this); 
		setTreeIcon(ImageManager.getInstance().getIcon("usersNodeIcon"));
	}

	/**
	 * Goes through the per-context factory, so every caller on one CommCell gets the same node
	 * instead of building a new one.
	 */
	public static UsersNode instance(IContext context)
	{
		CommCellFactory instance= CommCellFactory.instance(context);
		return instance.<UsersNode>createInstance(UsersNode.class);
	}

	/**
	 * Method to return the popup strings for the user based on the
	 * context of the selection.
	 * 
	 */
	public String[] getPopupStrings()
	{
		// LittleQ OEM gets an empty array rather than null, so callers can loop without a null
		// check.
		if(OEMType.isLittleQOem())	//If the OEM is LittleQ, then don't display any popup strings
			return new String[0];

		return popupStrings; 
	}


	/**
	 * This method will be called when a Popup menu item is selected.
	 * It provides interface between the menu string and the event
	 * that needs to occur.
	 */
	public void menuAction(String command)
	{ 
		// Matched against the localized label, so the menu text and this test must come from the
		// same string bank entry.
		if(command.equalsIgnoreCase(StringBank.NEW_USER_1.getI18n()))
		{
			if(Utilities.isNewSecurityEnabled()) //check if new security feature is true
				new UserDetailDialogXML(getContext(), new UserInfo(), UserDetailDialog.CreatedFrom.MENU, true,OperationType.ADD, null, false).setVisible(true);
			else
				new UserNode(getContext()).addUserAction();
		}
	}

	/**
	 * Finds and return the UserNode specified by the identifier. 
	 * @param userId
	 * 		The identifier of the user that is to be found.
	 * 
	 * @return
	 * 		The UserNode corresponding to the specified identifier.
	 * Or null is returned if a node is not found.
	 */
	public UserNode findUser(int userId)
	{
		UserNode node = null; 
		UserNode currentNode = null; 

		// Walks the whole list without stopping, so with duplicate ids the last match is returned.
		int childCount = getLogicalChildCount(); 

		for(int i=0;i<childCount;i++)
		{
			currentNode = (UserNode)getLogicalChildAt(i); 
			if( userId == currentNode.getId())
			{
				node = currentNode; 
			}
		}

		return node; 
	}

	/**  
	 * Returns if the user selected is enabled or not
	 * @param userId
	 * the identifier of the selected user
	 * @return
	 * boolean value of the enabled status of user selected
	 */
	public boolean isEnabledUser(int userId)
	{
		UserNode node = findUser(userId); 

		if(node != null)
			return node.isEnabled(); 

		return false; 
	}


	/**
	 * Removes the node of the specified user.
	 * 
	 * @param id
	 */ 
	public void deleteUser(int id)
	{
		int childCount = 0; 
		UserNode node = null; 

		// Bounded by getChildCount but indexed with getLogicalChildAt; the loop stops at the first
		// match, so only one node per id is removed.
		childCount = getChildCount(); 

		for(int i=0;i<childCount;i++)
		{
			node = (UserNode)getLogicalChildAt(i); 
			if(id == node.getId())
			{
				removeLogicalChild(node);
				break; 
			}
		}
	}

	/**
	 * 
	 * Loads the child nodes from the server.
	 **/
	public void loadChildren()
	{
		loadFromServer();
	} 
	
	public void loadFromServer()
	{
		// With new security the list comes from SecurityUtils; otherwise users arrive piecewise
		// through update() from the GUI server.
		if (Utilities.isNewSecurityEnabled())
		{
			if(isAsynchronizedRequestEnabled()){
				// The flag is cleared before the dialog runs, so only one load per refresh goes
				// through the progress dialog path.
				setIsAsynchronizedRequest(false);

				new ProgressIndicatorDialog(getContext()) {
					protected String getKey(){return "user";}
					protected String getMessage() {return "Loading Users ...";}
					protected void preRequest(){
						// Existing children are cleared before the request so the reload never
						// duplicates nodes.
						UsersNode.this.removeAll();
						showMessage(true);
					}
					protected Object request()
					{
						List userList = SecurityUtils.getUsersList(getContext(),this);
						// The lock is released both here and in update; releaseResource and
						// cancelRequest release it too, so every exit path frees it.
						UsersNode.this.releaseLock();
						return userList;
					}
					protected void update(Object data)
					{

						List<UserInfo> userInfoList = (List<UserInfo>)(data);
						if(userInfoList != null){

							UserInfo userInfo;
							UserNode node = null;
							Iterator iterator = userInfoList.iterator();
							while(iterator.hasNext()){
								userInfo = (UserInfo)iterator.next();

								node = new UserNode(getContext(), userInfo);
								if(OEMType.isLittleQOem())
								{
									//LittleQ OEM hides users whose name starts with the pager prefix
									if(!(userInfo.getUserEntity().getUserName().startsWith(TreenodeStringBank.Pager.getI18n())))
										UsersNode.this.addLogicalChildUnsorted(node);
								}
								else
									UsersNode.this.addLogicalChildUnsorted(node);
							}}
						else	
							showMessage(false);
						UsersNode.this.releaseLock();

						// Explorers are notified before the table event; the row insert is posted
						// to the Swing thread because update may run elsewhere.
						UsersNode.this.notifyAllExplorers(-1);
						SwingUtilities.invokeLater(new Runnable(){
							public void run(){
								UsersNode.this.fireTableRowsInserted(0, UsersNode.this.getRowCount());
							}
						});

					}
					public void releaseResource() {
						UsersNode.this.releaseLock();
					}
					protected void cancelRequest(){
						UsersNode.this.releaseLock();
						showMessage(false);
						// Marking the node as not loaded lets the next expand try the load again
						// after a cancel.
						UsersNode.this.isVirgin = true;
					}
				};


			}else{

				removeAll();

				// Synchronous path: runs on the calling thread and assumes a non-null list, unlike
				// the asynchronous path which checks for null.
				List<UserInfo> userInfoList = (List<UserInfo>)SecurityUtils.getUsersList(getContext(),null);
				UserInfo userInfo;
				UserNode node = null;
				Iterator iterator = userInfoList.iterator();
				while(iterator.hasNext()){
					userInfo = (UserInfo)iterator.next();

					node = new UserNode(getContext(), userInfo);
					if(OEMType.isLittleQOem())
					{
						//LittleQ OEM hides users whose name starts with the pager prefix
						if(!(userInfo.getUserEntity().getUserName().startsWith(TreenodeStringBank.Pager.getI18n())))
							addLogicalChildUnsorted(node);
					}
					else addLogicalChildUnsorted(node);
				}		
				notifyAllExplorers(-1);
				isLoading = false;
				// Clearing these flags marks the node as loaded so it is not fetched again until
				// refresh.
				isVirgin = false;

				SwingUtilities.invokeLater(new Runnable(){
					public void run(){
						fireTableRowsInserted(0, getRowCount());
					}
				});

			}
		}else
		{
			// Legacy path: the reply is streamed back to update() because this node is passed as
			// the observer.
			CommCellRuntimeContext commNet = CommCellRuntimeContext.instance(getContext());

			// Send request to server
			commNet.getGUIServer().getUsers(536870912, this); 
		}

	}
	/**
	 *  Method returns only the user id and names for all
	 *  the users defined at the appropriate level.
	 *  
	 *  @return
	 *  		Vector containing IdNameItem objects.
	 *  		One for each user on the CommCell. 
	 **/
	public Vector getUserIdNames()
	{
		// populate makes sure the children are loaded before the rows are read.
		populate(); 
		Vector vector = new Vector(); 

		for(int i=0; i < getRowCount();i++)
		{
			vector.addElement(getLogicalChildAt(i).getIdNameItem()); 
		}

		return vector; 
	}


	/** 
	 * 
	 * Method describes how the Tree will be handling the 
	 * update from the CommNet responses associated with the
	 * tree node.
	 * 
	 * Handles only Get Users response. 
	 */
	public void update(Observable obs, Object obj)
	{

		GUIMessageIterator iter = (GUIMessageIterator)obj; 

		switch(iter.getType())
		{
		// Type 8 ends the whole response: release the lock, reset progress and show the object
		// count only when at least one user arrived.
		case 8:			//end of the response
			releaseLock();
			notifyAllExplorers(-1);
			RuntimeContext.instance();
			RuntimeContext.setProgress(0);
			RuntimeContext.resetStatusMessage();
			int noOfItems = getLogicalChildCount();
			if (noOfItems > 0) {
				String statusString = noOfItems + " " + StringBank.OBJECTS_1.getI18n();
				RuntimeContext.instance().getStatusBar().setStatusMessage(statusString);
			}
			break;
		case 9:			//GUI response carrying the items
			try
			{
				int number = iter.getNoOfItems(); 

				Object array[] = new Object[2];
				array[0] = "Number of Items = "; 
				array[1] = new Integer(number); 

				Logger.instance().println(array);

				// Only sub type 1072 is parsed; other sub types are logged and ignored.
				if(iter.getSubType() == 1072)	//get users response
				{
					int userId = 0; 
					String name = null; 
					Vector userGroups = null; 
					String login = null; 
					String email = null; 
					String pager = null; 
					int agingRule = 0; 
					int expireTime = 0;
					boolean enabled = false; 
					String userDescription = null; 
					String userGuid = null;
					int loggedInMode = 0;
					RuntimeContext.setResponseStatusMessage();
					int index = 0;


					// Fields build up across items and are turned into one UserNode at item 2052,
					// so the per-user items must come before their end item.
					while(iter.next())
					{
						int type1 = iter.getItemType(); 
						int size = iter.getItemSize(); 	

						array = new Object[1];
						array[0] = "Type = " + type1 + " Size = " + size; 
						Logger.instance().println(array);

						switch(type1)
						{
						case 2401: 

							IdNameItem item = iter.getDecryptedIdNameItem(); 

							userId = item.getId(); 
							name = item.getName(); 
							// A new name item starts a new user, so the group list is reset here;
							// group items before any name item would hit a null vector.
							userGroups = new Vector(); 

							array = new Object[4]; 
							array[0] = "USER_NAME_ITEM id = ";
							array[1] = new Integer(userId);
							array[2] = " Name = "; 
							array[3] = name; 


							Logger.instance().println(array);
							break; 

						case 2410: 

							int groupId = iter.readInt(); 
							// The group option is read only to keep the stream aligned; it is
							// logged but not stored.
							int groupOption = iter.readInt(); 
							String groupName = iter.getUTFString();
							userGroups.addElement(new IdNameItem(groupId, groupName)); 

							array = new Object[4]; 
							array[0] = "User Group id = "; 
							array[1] = new Integer(groupId); 
							array[2] = "; User Group option = "; 
							array[3] = new Integer(groupOption) + "; GroupName = " +groupName;


							Logger.instance().println(array);
							break; 

						case 2404: 

							login = iter.getDecryptedUTFString(); 


							array = new Object[1]; 
							array[0] = "USER_LOGIN_ITEM = " + login; 

							Logger.instance().println(array);
							break;

						case 2405: 
							email = iter.getUTFString(); 

							array = new Object[1]; 
							array[0] = "USER_EMAIL_ITEM = " + email; 

							Logger.instance().println(array);

							break;

						case 2403: 

							pager = iter.getUTFString(); 

							array = new Object[1]; 
							array[0] = "USER_PAGER_ITEM = " + pager; 

							Logger.instance().println(array);

							break; 

						// Order matters: aging rule, expire time, enabled flag, each an int; any
						// nonzero flag means enabled.
						case 2406:	//aging rule, expire time and enabled flag

							agingRule = iter.readInt();

							array = new Object[2]; 
							array[0] = "User aging rule = "; 
							array[1] = new Integer(agingRule); 

							Logger.instance().println(array);

							expireTime = iter.readInt();

							array = new Object[2]; 
							array[0] = "Expire Unix Time = "; 
							array[1] = new Integer(expireTime); 

							Logger.instance().println(array);

							int isEnabled = iter.readInt();	
							if(isEnabled == 0)
								enabled = false;
							else
								enabled = true;

							array = new Object[1]; ; 
							array[0] = "User Enabled = " + enabled;
							Logger.instance().println(array);
							break;

						case 2407: 

							userDescription = iter.getUTFString(); 

							array = new Object[2]; 
							array[0] = "USER_DESCRIPTION_ITEM = "; 
							array[1] = userDescription; 

							Logger.instance().println(array);
							break;
						case 9381:

							userGuid = iter.getUTFString();

							array = new Object[2];
							array[0] = "USER_GUID_ITEM = ";
							array[1] = userGuid;

							Logger.instance().println(array);

							break;

						case 10240:
							loggedInMode = iter.readInt();
							array = new Object[1];
							array[0] = "USER_LOGGED_IN_MODE_ITEM = " + loggedInMode;
							Logger.instance().println(array);

							break;

						// Idle time is read and logged only; it is not kept on the user node.
						case 7148:
							int timeSpent = iter.readInt();
							array = new Object[1];
							array[0] = "TIME_IDLE_ITEM = " + timeSpent;
							Logger.instance().println(array);
							array = new Object[1];
							array[0] = "TIME_IDLE_ITEM = " + (new TimeUtil(timeSpent).getFormatedString());
							Logger.instance().println(array);
							break;



						case 2052:	//end item of one user

							// Discard skips the rest of the end item before the node is built.
							iter.discard(); 

							// Values not reset between users carry over, so a user missing an item
							// inherits the previous user's value.
							UserNode node = new UserNode(getContext(), userId, name, userGroups, login, email, pager, agingRule, expireTime, enabled, userDescription, userGuid, loggedInMode); 
							if(OEMType.isLittleQOem())
							{
								//LittleQ OEM hides users whose name starts with the pager prefix
								if(!(name.startsWith(TreenodeStringBank.Pager.getI18n())))
									addLogicalChildUnsorted(node);   //add children when receiving EndItem
							}
							else
								addLogicalChildUnsorted(node);
							array = new Object[1]; 
							array[0] = "Received EndItem";
							Logger.instance().println(array);

							break; 

						default:
							array = new Object[2]; 
							array[0] = "Received Unknown Type: "; 
							array[1] = new Integer(type1); 

							Logger.instance().println(array);

							// Unknown items are skipped so that the stream stays positioned on the
							// next item.
							iter.discard(); 
						}

						RuntimeContext.instance();
						// Example: 50 items, at index 25 progress is 100*25/50 = 50.
						RuntimeContext.setProgress(100*index/number);
						index++;

					}
				}
			}
			catch(IOException e)
			{
				Object array[] = new Object[1]; 
				array[0] = e;

				Logger.instance().println(array);
			}

			break;
		}
	}

	public List<CommNetTreeNode> getUserNodes(){
		return getChildrens();
	}

	@Override
	public void refresh(final Object refresh)
	{
		if(refresh instanceof Boolean) {
			// A Boolean only ever turns asynchronous loading on; it never turns an enabled flag
			// off. Any other argument forces it on.
			if(!isAsynchronizedRequest()) {//Enable it only when it is not already enabled
				setIsAsynchronizedRequest((Boolean)refresh);
			}
		} else
			setIsAsynchronizedRequest(true);

		reloadChildren();
	}

	/**
	 * Callback of ExitApplicationListener to clean/clear data saved
	 */
	@Override
	public void appExit() {
		// All three child stores are cleared so no user data remains after exit.
		super.removeAll();
		super.removeAllChildren();
		super.removeAllLogicalChildren();

	}

	public String[] getMultiSelectPopupString(Vector selected) {

		final List<String> menuItems = new ArrayList<String>();
		// When chat in the GUI is disabled the multi-select menu comes back empty, never null.
		if (!Utilities.isChatInGUIDisabled()) {
			menuItems.add(UserCommunicatorStringBank.Send_Message.getI18n());
		}
		
		return menuItems.toArray(new String[0]);
	}
	
	@Override
	public CvEntity getEntity() {
		final CvEntity user = new CvEntity(getContext());
		user.set_type_(EntityType.USERS_ENTITY);
		return user;
	}
}
