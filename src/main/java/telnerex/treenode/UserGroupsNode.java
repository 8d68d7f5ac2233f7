/*
 * Presents the user-group list as a tree node whose logical children are UserGroupNode objects
 * built from server data. With new security enabled, loadFromServer fetches a list of GroupInfo
 * objects, either on a progress-dialog task or inline, wraps each in a UserGroupNode, sorts once
 * and notifies explorers and the table. Otherwise it asks the GUI server for the list with this
 * node as observer; update then hands the streamed reply to setUserGroupProperties, which adds one
 * child per end-of-group item. Lookup helpers scan the logical children by id, membership or the
 * view-all flag, and refresh chooses the load mode before reloadChildren starts the next load.
 */
package telnerex.treenode;

import telnerex.commcell.CommCellFactory;
import telnerex.components.ProgressIndicatorDialog;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.dialog.AssociationsList;
import telnerex.features.security.GroupDetailDialog;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.UserGroupDetailDialogXML;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * This class represents the User Group list that gives options for showing global
 * as well as associations for a User Group.
 * <br>
 */
@Singleton
public class UserGroupsNode extends CommNetTreeNode implements ObserverEx {
	/**
	 * The single popup entry; menuAction compares against the same localized string, so both must
	 * come from the same StringBank entry.
	 */
	private static String popupStrings[]	= { StringBank.NEW_USER_GROUP_1.getI18n() };

	/**
	 * Private, so instances are obtained through instance(context); the three column headers are
	 * added in table order: group name, description, enabled flag.
	 */
	private UserGroupsNode(IContext context) {
		super(context, TreenodeStringBank.CommCell_User_Groups.getI18n(), true);

		Id = 0;

		columnNames.addElement(StringBank.USER_GROUP.getI18n());
		columnNames.addElement(StringBank.DESCRIPTION_1.getI18n());
		columnNames.addElement(StringBank.ENABLED_1.getI18n());

		setTreeIcon(ImageManager.getInstance().getIcon("userGroupsNodeIcon"));
	}

	/**
	 * Creation goes through the factory tied to the given context, since the constructor is
	 * private.
	 */
	public static UserGroupsNode instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(UserGroupsNode.class);
	}

	/**
	 * @see CommNetTreeNode#menuAction(java.lang.String)
	 */
	public void menuAction(String menuString) {
		// Case-insensitive match on the localized label; any other menu string is ignored.
		if (menuString.equalsIgnoreCase(StringBank.NEW_USER_GROUP_1.getI18n())) {
            // New security opens the XML detail dialog on an empty GroupInfo in add mode;
            // otherwise a throwaway UserGroupNode runs the older add flow.
            if (Utilities.isNewSecurityEnabled())
            {
            	new UserGroupDetailDialogXML(getContext(), new GroupInfo(), GroupDetailDialog.CreatedFrom.MENU, OperationType.ADD, true, null).setVisible(true);
            }
            else
            {
                (new UserGroupNode(getContext())).addGroupAction();
            }
			
		}
	}

	public String[] getPopupStrings() {
		return popupStrings;
	}

	/**
	 * Could be used to <code>find</code> a User group representation in the tree system
	 * 
	 * @param id
	 *            the Group id to be searched for
	 * @return The UserGroupNode if found; null otherwise
	 */
	public UserGroupNode findUserGroup(int id) {
		// Scans every logical child without stopping, so if ids repeat the last match wins;
		// returns null when nothing matches or there are no children. Every logical child is cast
		// to UserGroupNode, so any other child type throws ClassCastException.
		UserGroupNode n = null;
		UserGroupNode ugNode = null;
		int count = getLogicalChildCount();
		for (int i = 0; i < count; ++i) {
			ugNode = (UserGroupNode) getLogicalChildAt(i);
			if (id == ugNode.getId())
				n = ugNode;
		}
		return n;
	}

	/**
	 * Deletes a user group representation from the tree system
	 * 
	 * @param id
	 *            the id of the user group to be deleted
	 */
	public void deleteUserGroup(int id) {
		// Removes only the first child with the id; the break also stops the loop from indexing up
		// to the old count after a child has been removed.
		UserGroupNode ugNode = null;
		int count = getLogicalChildCount();
		for (int i = 0; i < count; ++i) {
			ugNode = (UserGroupNode) getLogicalChildAt(i);
			if (id == ugNode.getId()) {
				removeLogicalChild(ugNode);
				break;
			}
		}
	}

	/**
	 * Loading children always goes to the server.
	 */
	public void loadChildren() {
		loadFromServer();
	}

	public void loadFromServer() {
		
		// Three load paths: new security run asynchronously on a task, new security run inline,
		// and the older GUI-server request whose reply arrives later through update.
		if(Utilities.isNewSecurityEnabled())
		{
			if(isAsynchronizedRequestEnabled()) 
			{			
				// The flag is cleared before the task is built, so only this one load is
				// asynchronous; the next load runs inline unless refresh sets the flag again.
				setIsAsynchronizedRequest(false);
				
				// Task hooks: preRequest clears the old children, request fetches the list, update
				// builds the children from the result, and releaseResource and cancelRequest free
				// the node's lock; cancelling also sets isVirgin back to true, the value it has
				// before a completed load.
				final class MergeUserGroupsTableTask extends ProgressIndicatorDialog {
		
					public MergeUserGroupsTableTask(IContext context) {
						super(context);
					}

					protected String getKey() {
						return "userGroups";
					}

					protected String getMessage() {
						 return "Loading User Groups ...";
					}

					protected void preRequest() {
						// Existing children are dropped before the fetch, so a failed or cancelled
						// load leaves the node empty.
						UserGroupsNode.this.removeAll();
						showMessage(true);
					}

					protected Object request() {
						/* Server request */
						List userGroups = SecurityUtils.getUserGroupsList(getContext(), this);
						// The lock is released as soon as the fetch returns, in the request step,
						// not after the children are rebuilt in update.
						UserGroupsNode.this.releaseLock();
						return userGroups;
					}

					protected void update(Object data) {
						// A null or empty result adds no children, but sorting, notification and
						// the loaded flags below still run, so an empty result still ends the
						// loading state.
						if(data != null) {
							List userGroups = (List)data;
							if(userGroups !=null && userGroups.size() > 0) {					
								Iterator it = userGroups.iterator();			
								while(it.hasNext())
								{
									GroupInfo groupInfo = (GroupInfo)it.next();
									UserGroupNode node = new UserGroupNode(getContext(), groupInfo);
									// Children are added unsorted and sortChildren runs once after
									// the loop rather than on each insert.
									UserGroupsNode.this.addUnsorted(node);
								}			
							}
						}

						UserGroupsNode.this.sortChildren();
						UserGroupsNode.this.notifyAllExplorers(-1);
						UserGroupsNode.this.isLoading = false;
						UserGroupsNode.this.isVirgin = false;
						// The row-insert event is posted to the Swing event thread after the flags
						// are set; if the table has 12 rows when it runs, the event covers 0 to
						// 12.
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								UserGroupsNode.this.fireTableRowsInserted(0, UserGroupsNode.this.getRowCount());
							}}
						);
					}

					public void releaseResource() {
						UserGroupsNode.this.releaseLock();
					}

					protected void cancelRequest() {
						UserGroupsNode.this.releaseLock();
						showMessage(false);
						UserGroupsNode.this.isVirgin = true;
					}

				};
				
				// The task is created and not kept or called further here.
				new MergeUserGroupsTableTask(getContext());
			}
			else
			{
				// Inline path: the caller waits for getUserGroupsList, with null in place of a
				// task. Unlike the task's update, the returned list is iterated without a null
				// check, so this path relies on a non-null list.
				removeAll();	
				List userGroups = SecurityUtils.getUserGroupsList(getContext(), null);
				Iterator it = userGroups.iterator();			
				while(it.hasNext())
				{
					GroupInfo groupInfo = (GroupInfo)it.next();
					UserGroupNode node = new UserGroupNode(getContext(), groupInfo);
					addUnsorted(node);
				}	
				
				sortChildren();
				notifyAllExplorers(-1);
				isLoading = false;
				isVirgin = false;
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						fireTableRowsInserted(0, getRowCount());
					}}
				);
			}
		}
		else
		{
			// Older path: the request is sent with option 0 and this node as observer, and the
			// data arrives later through update.
			RuntimeContext.setRequestStatusMessage();
			int userGroupOption = 0;
			CommCellRuntimeContext.instance(getContext()).getGUIServer().getUserGroupList(userGroupOption, this);
		}
	}
	
	/**
	 * Observer callback for the GUI-server reply; the argument must be a GUIMessageIterator. Type
	 * 8 ends the request, type 9 carries items, and any other type is ignored.
	 */
	public void update(Observable obj, Object update) {
		GUIMessageIterator messageIterator = (GUIMessageIterator) update;
		switch (messageIterator.getType()) {
			case 8:
				// the request has finished
				releaseLock();
				notifyAllExplorers(-1);
				RuntimeContext.instance();
				RuntimeContext.setProgress(0);
				RuntimeContext.resetStatusMessage();
				// The status bar shows the child count followed by the localized objects label,
				// and only when at least one group was loaded.
				int i = getLogicalChildCount();
				if (i > 0)
					RuntimeContext.instance().getStatusBar().setStatusMessage(i + " " + StringBank.OBJECTS_1.getI18n());
				break;
			case 9:
				try {
					// The item count from the message is the divisor for the progress value set in
					// setUserGroupProperties.
					int noOfItems = messageIterator.getNoOfItems();
					Object clientMessage[] = { "Number of Items = ", new Integer(noOfItems) };
					Logger.instance().println(clientMessage);
					
					// full user group list
					if (messageIterator.getSubType() == 1073) {
						// Only subtype 1073 is parsed; for other subtypes the count is logged and
						// the items are left unread.
						setUserGroupProperties(messageIterator, noOfItems);
					}
				} catch (IOException ex) {
					// An IOException is logged and parsing stops; children added before the
					// failure stay in the tree.
					Object clientMessage[] = { ex };
					Logger.instance().println(clientMessage);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Reads a flat item stream: each group's fields collect in locals until an end-of-group item
	 * (2052) adds a UserGroupNode. Association items are bracketed by begin (2053) and end (2054)
	 * items; inside, name items build a display label in associatedName, and at the end the label
	 * joins associatedNames. The scalar fields (id, option, name, description, flags) are not
	 * reset between groups, so a group whose stream omits one keeps the previous group's value.
	 */
	private void setUserGroupProperties(GUIMessageIterator messageIterator, int noOfItems) throws IOException {
		int groupId = 0;
		int groupOption = 0;
		String groupName = null;
		String groupDescription = null;
		boolean enabled = false;
		boolean allCapabilities = false;
		boolean allAssociations = false;
		boolean selfAssociation = false;
		Vector capabilities = new Vector();
		Vector associations = new Vector();
		Vector users = new Vector();
		Vector associatedNames = new Vector();
		boolean inAssociation = false;
		String associatedName = "";
		AssociationsList associationsList = new AssociationsList();
		// clientCache and activeClientName stay empty and are passed unchanged to every node.
		String clientCache = "";
		String activeClientName= "";	
		
		// Created by a client item (2009) and filled by application, instance, backup set and
		// subclient items, which must follow a client item in the same association because they
		// write into this entity.
		CvEntity userGroupEntity = null;
		int count = 0;
		while (messageIterator.next()) {
			int itemType = messageIterator.getItemType();
			int itemSize = messageIterator.getItemSize();
			Object clientMessage[] = { "Type = " + itemType + " Size = " + itemSize };
			Logger.instance().println(clientMessage);
			switch (itemType) {
				case 2410: // group name
					// Inside an association the two ints are read and dropped only to reach the
					// name, which becomes a labelled associated name; outside, the same layout
					// gives the group's own id, option and name.
					if (inAssociation) {
						messageIterator.readInt();
						messageIterator.readInt();
						String itemName = messageIterator.getUTFString();						
						
						// ADD the Dummy associated name
						associatedName = itemName + TreenodeStringBank._3User_Group4.getI18n();					
						
						Object clientMessage1[] = { "Received associated GROUP_NAME_ITEM", associatedName};
						Logger.instance().println(clientMessage1);
					} else {
						groupId = messageIterator.readInt();
						groupOption = messageIterator.readInt();						
						groupName = messageIterator.getUTFString();						
						
						Object clientMessage1[] = { "Received Group id= ", new Integer(groupId), "; Group Option = ", new Integer(groupOption) + ";name=" + groupName };
						Logger.instance().println(clientMessage1);
					}
				break;
				case 2572: // client group
					// The client-group id is added to the associations list whether or not an
					// association is open; only the label depends on inAssociation.
					int clientGroupId = messageIterator.readInt();
					String clientGroupName = messageIterator.getUTFString();
					associationsList.getClientGroupsList().add(new Long(clientGroupId));
					Object clientMessage11[] = { "SERVER_GROUP_NAME_ITEM option = " , clientGroupName };
					Logger.instance().println(clientMessage11);
				
					if (inAssociation) {					
						associatedName = clientGroupName + TreenodeStringBank._3Client_Group4.getI18n();				
					} 			
				break;
				case 2411: // group description
					groupDescription = messageIterator.getUTFString();				
					Object clientMessage1[] = { "Group Description=", groupDescription };
					Logger.instance().println(clientMessage1);
					break;
				case 2412: // group flags
					// Four ints in fixed order, where 1 means true and any other value false; for
					// example 1, 0, 1, 0 gives enabled and allAssociations true, allCapabilities
					// and selfAssociation false.
					enabled = messageIterator.readInt() == 1;
					allCapabilities = messageIterator.readInt() == 1;
					allAssociations = messageIterator.readInt() == 1;
					selfAssociation = messageIterator.readInt() == 1;
					Object clientMessage2[] = { "Group Enabled=" + enabled };
					Object clientMessage8[] = { "Group All Capabilities=" + allCapabilities };
					Object clientMessage3[] = { "Group All Associations=" + allAssociations };
					Object clientMessage6[] = { "Group Self Association=" + selfAssociation };
					Logger.instance().println(clientMessage2);
					Logger.instance().println(clientMessage8);
					Logger.instance().println(clientMessage3);
					Logger.instance().println(clientMessage6);
				break;
				case 2420: // capability
					IdNameItem capabilityIdNameItem = messageIterator.getIdNameItem();
					capabilities.addElement(capabilityIdNameItem);
					Object clientMessage4[] = { "Received capability id=", new Integer(capabilityIdNameItem.getId()), ";name=", capabilityIdNameItem.getName() };
					Logger.instance().println(clientMessage4);
					break;
				case 2451: // association
					int associationId = messageIterator.readInt();
					// The middle int is read and dropped so the next read lands on the association
					// type.
					messageIterator.readInt();
					int associationType = messageIterator.readInt();
					associations.addElement(new IdNameItem(associationId, String.valueOf(itemType)));
					Object clientMessage5[] = { "Received association id=", new Integer(associationId), ";type=", new Integer(associationType) };
					Logger.instance().println(clientMessage5);
					break;
				case 2053: // begin of an association
					// The begin item's string is read and dropped so the iterator stays aligned;
					// only the flag matters.
					messageIterator.getUTFString();
					inAssociation = true;
					Object clientMessage7[] = { "Received begin association" };
					Logger.instance().println(clientMessage7);
				break;
				case 2009: // client
					IdNameItem clientIdNameItem = messageIterator.getIdNameItem();							
					// A fresh entity with zero ids replaces any earlier one that no
					// end-of-association item has stored yet.
					userGroupEntity = new CvEntity(getContext(),0,0,0,0,0);
					userGroupEntity.setClientId(clientIdNameItem.getId());
					userGroupEntity.setClientName(clientIdNameItem.getName());
					// ADD the Dummy associated name
					associatedName = clientIdNameItem.getName() + TreenodeStringBank._3Client4.getI18n();				
 									
					Object clientMessage10[] = { "Received associated CLIENT_ITEM", associatedName };
					Logger.instance().println(clientMessage10);
				break;
				case 2230: // application type
					IdNameItem appTypeNameItem = messageIterator.getIdNameItem();
					userGroupEntity.setApplicationId(appTypeNameItem.getId());
					userGroupEntity.setAppName(appTypeNameItem.getName());
					// ADD the Associated Name					
					associatedName +=  "." + appTypeNameItem.getName() + TreenodeStringBank._3iDataAgent4.getI18n();					
									
					Object clientMessage9[] = { "Received associated APP_TYPE_ITEM", associatedName };
					Logger.instance().println(clientMessage9);
				break;
				case 2011: // instance
					IdNameItem instanceNameItem = messageIterator.getIdNameItem();
					int instanceId = instanceNameItem.getId();
					String instanceName = instanceNameItem.getName();
					userGroupEntity.setInstanceId(instanceNameItem.getId());
					userGroupEntity.setInstanceName(instanceNameItem.getName());
					// ADD the associated name					
					associatedName += "." + instanceName + TreenodeStringBank._3Instance4.getI18n();					
				
					Object clientMessage15[] = { "Received associated INSTANCE_ITEM", associatedName };
					Logger.instance().println(clientMessage15);
				break;
				
				case 2012: // backup set
					instanceNameItem = messageIterator.getIdNameItem();
					instanceId = instanceNameItem.getId();
					instanceName = instanceNameItem.getName();
					userGroupEntity.setBackupsetId(instanceNameItem.getId());
					userGroupEntity.setBackupsetName(instanceNameItem.getName());	
					// ADD the associated name					
					associatedName += "." + instanceName + TreenodeStringBank._3Backup_Set4.getI18n();					
					
					Object clientMessage16[] = { "Received associated INSTANCE_ITEM", associatedName };
					Logger.instance().println(clientMessage16);
				break;	
				case 2013: // subclient
					instanceNameItem = messageIterator.getIdNameItem();
					instanceId = instanceNameItem.getId();
					instanceName = instanceNameItem.getName();					
					userGroupEntity.setSubclientId(instanceNameItem.getId());
					userGroupEntity.setSubclientName(instanceNameItem.getName());					
										
					// ADD the associated name					
					associatedName += "." + instanceName + TreenodeStringBank._3Subclient4.getI18n();					
				
					Object clientMessage17[] = { "Received associated INSTANCE_ITEM", associatedName };
					Logger.instance().println(clientMessage17);
				break;		
				case 2018: // CommCell
					IdNameItem cellNameItem = messageIterator.getIdNameItem();
					int cellId = cellNameItem.getId();
					String cName = cellNameItem.getName();
					// Only one CommCell id is kept; a later CommCell item overwrites it.
					associationsList.setCommcellId(cellNameItem.getId());
					// ADD the Dummy associated name					
					associatedName = cName + TreenodeStringBank._3CommCell4.getI18n();					
				
					Object clientMessage12[] = { "Received associated COMM_CELL_ITEM", associatedName };
					Logger.instance().println(clientMessage12);
				break;
				case 2048: // media agent
					IdNameItem mediaAgentNameItem = messageIterator.getIdNameItem();
					int mediaAgentId = mediaAgentNameItem.getId();
					String mediaAgentName = mediaAgentNameItem.getName();					
					// Media agent, library, storage policy and array items each add an id to their
					// own list and replace the label with their name plus a localized suffix.
					associationsList.getMediaAgentsList().add(new Long(mediaAgentNameItem.getId()));
					// ADD the Dummy associated name										
					associatedName = mediaAgentName + StringBank.MEDIA_AGENT_BRACKET_1.getI18n();										
				
					Object clientMessage13[] = { "Received associated MEDIA_AGENT_ITEM", associatedName };
					Logger.instance().println(clientMessage13);
				break;								
				case 4300: // schedule
					IdNameItem scheduleNameItem = messageIterator.getIdNameItem();
					int scheduleId = scheduleNameItem.getId();
					String scheduleName = scheduleNameItem.getName();
					// Schedules add only an id; associatedName is not changed by this item.
					associationsList.getSchedulePoliciesList().add(new Long(scheduleId));

					Object clientMessage19[] = { "Received associated SCHEDULE_ITEM_FOR_USER_GROUP_ASSOCIATION: ", scheduleName };
					Logger.instance().println(clientMessage19);
					break;
				case 2049: // library
					IdNameItem libraryNameItem = messageIterator.getIdNameItem();
					int libraryId = libraryNameItem.getId();
					String libraryName = libraryNameItem.getName();
					associationsList.getLibrariesList().add(new Long(libraryNameItem.getId()));

					// ADD the Dummy associated name										
					associatedName = libraryName + StringBank.LIBRARY_BRACKET_1.getI18n();					
				
					Object clientMessage14[] = { "Received associated LIBRARY_ITEM", associatedName };
					Logger.instance().println(clientMessage14);
				break;
				case 2231: // storage policy
					IdNameItem storagePolicyNameItem = messageIterator.getIdNameItem();
					int storagePolicyId = storagePolicyNameItem.getId();
					String storagePolicyName = storagePolicyNameItem.getName();
					associationsList.getStoragePoliciesList().add(new Long(storagePolicyNameItem.getId()));

					// ADD the Dummy associated name										
					associatedName = storagePolicyName + TreenodeStringBank._3StoragePolicy4.getI18n();					
				
					Object clientMessage29[] = { "Received associated ARCHIVE_GROUP_ITEM", associatedName };
					Logger.instance().println(clientMessage29);
				break;
				case 9615: // array
					IdNameItem arrayNameItem = messageIterator.getIdNameItem();					
					String arrayName = arrayNameItem.getName();
					associationsList.getArraysList().add(new Long(arrayNameItem.getId()));
				
					// ADD the Dummy associated name										
					associatedName = arrayName + StringBank.ARRAY_BRACKET_1.getI18n();					
				
					Object clientMessage182[] = { "Received associated array", associatedName };
					Logger.instance().println(clientMessage182);
					break;
				case 2054: // end of an association
					messageIterator.getUTFString();
					// The label is appended but not reset; the client entity, if any, is stored
					// once and then nulled so the next association starts without one.
					associatedNames.addElement(associatedName);
					if (null != userGroupEntity) {
						associationsList.getClientsList().add(userGroupEntity);
						userGroupEntity = null;
					}
						
					inAssociation = false;
				
					Object clientMessage25[] = { "Received END_ASSOCIATION_ITEM:", associatedName };
					Logger.instance().println(clientMessage25);		
					break;
				case 8462: // VaultTracker policy
					IdNameItem vaultTrackerPolicyNameItem = messageIterator.getIdNameItem();

					associationsList.getVtPoliciesList().add(new Long(vaultTrackerPolicyNameItem.getId()));
				
					Object clientMessage21[] = { "TM_POLICY_ITEM Id = " + vaultTrackerPolicyNameItem.getId() + " VaultTracker Policy Name = " + vaultTrackerPolicyNameItem.getName() };
					Logger.instance().println(clientMessage21);
				break;
				case 8180: // shelf library
					IdNameItem shelfNameItem = messageIterator.getIdNameItem();
					associationsList.getShelfs().add(new Long(shelfNameItem.getId()));
				
					Object clientMessage22[] = { "SHELF_LIBRARY_ITEM Id = " + shelfNameItem.getId() + " Shelf Name = " + shelfNameItem.getName() };
					Logger.instance().println(clientMessage22);
				break;
				case 8107: // container
					IdNameItem containerNameItem = messageIterator.getIdNameItem();

					associationsList.getContainers().add(new Long(containerNameItem.getId()));
				
					Object clientMessage23[] = { "CONTAINER_ITEM Id = " + containerNameItem.getId() + " container Name = " + containerNameItem.getName() };
					Logger.instance().println(clientMessage23);
				break;
				case 8464: // location
					IdNameItem locationNameItem = messageIterator.getIdNameItem();
					associationsList.getLocations().add(new Long(locationNameItem.getId()));
				
					Object clientMessage24[] = { "LOCATION_ITEM Id = " + locationNameItem.getId() + " location Name = " + locationNameItem.getName() };
					Logger.instance().println(clientMessage24);
				break;
				case 2401: // user login
					// User names arrive through the decrypting reader; inside an association they
					// only set the label, outside they become members of the current group.
					IdNameItem userNameItem = messageIterator.getDecryptedIdNameItem();
					int userId = userNameItem.getId();
					String userName = userNameItem.getName();
					Object clientMessage101[] = { "User Name = " + userName };					
					Logger.instance().println(clientMessage101);
					if (inAssociation) {
							associatedName = userName +TreenodeStringBank._3User4.getI18n();	
							Object clientMessage26[] = { "Received associated USER_LOGIN_ITEM", associatedName};
							Logger.instance().println(clientMessage26);
					} else {						
						users.addElement(new IdNameItem(userId,userName));
						Object clientMessage27[] = { "Received User id=", new Integer(userId), ";name=", userName };
						Logger.instance().println(clientMessage27);
					}
				break;
				case 2052: // end of a user group
					messageIterator.discard();
					// The node receives the collected vectors and list, then fresh objects are
					// created instead of clearing the old ones, so the collections handed to the
					// finished node are left as they were.
					addUnsorted(new UserGroupNode(getContext(), new IdIdNameItem(groupId, groupOption,groupName), groupDescription, enabled, allCapabilities, allAssociations, selfAssociation, capabilities, associations,
					users, associatedNames, associationsList, clientCache, activeClientName));
					capabilities = new Vector();
					associations = new Vector();
					users = new Vector();
					associatedNames = new Vector();
					inAssociation = false;
					associationsList = new AssociationsList();
					Object clientMessage30[] = { "Received EndItem" };
					Logger.instance().println(clientMessage30);
				break;
				default:
					Object clientMessage31[] = { "Received Unknown type type=", new Integer(itemType), ";size=", new Integer(itemSize) };
					Logger.instance().println(clientMessage31);
					// Unknown items are discarded so the iterator moves past their payload.
					messageIterator.discard();
			}

			RuntimeContext.instance();
			// Integer progress computed before count is incremented, so the first item shows 0;
			// with 50 items, the 26th item (count 25) shows 100 * 25 / 50 = 50.
			RuntimeContext.setProgress(100 * count / noOfItems);
			count++;
		}
	}

	/**
	 * A Boolean argument can only switch asynchronous mode on when it is currently off; if it is
	 * already on, it stays on. Any other argument, null included, forces asynchronous mode before
	 * the reload.
	 */
	public void refresh(Object arg) {
		
		if(arg instanceof Boolean)
		{
			if(!isAsynchronizedRequest())
			{
				setIsAsynchronizedRequest((Boolean)arg);
			}			
		}else
			setIsAsynchronizedRequest(true);
		
		reloadChildren();
	}

	/**
	 * Clears the node through the superclass methods, bypassing any override in this class.
	 */
	public void appExit() {
		super.removeAll();
		super.removeAllChildren();
		super.removeAllLogicalChildren();
	}

	/**
	 * Loads the children first, then returns the id and name of each group the user belongs to; a
	 * null userNode returns every group. The "View All" test is on this node's own label, not the
	 * child's, so when this node reads "View All" the result is empty.
	 */
	public Vector getGroupIdNames(UserNode userNode) {
		populate();
		int count = getLogicalChildCount();
		Vector v = new Vector();
		
		for (int i = 0; i < count; ++i) {
			if (getLogicalChildAt(i) instanceof UserGroupNode) {
				if(!this.toString().equals("View All")) {
					UserGroupNode ugNode = (UserGroupNode) getLogicalChildAt(i);
					if (isMemberGroup(ugNode, userNode)) {
						v.addElement(new IdNameItem(ugNode.getId(), ugNode.getName()));
					}
				}
			}
		}
		return v;
	}

	/**
	 * A null user counts as a member of every group, a user with no member-group list belongs to
	 * none, and otherwise the group ids are matched.
	 */
	private boolean isMemberGroup(UserGroupNode ugNode, UserNode userNode) {
		boolean b = false;
	
		if(userNode == null)
		{
			return true;
		}
		
		Vector memberGroups = userNode.getMemberGroups();
		
		if(memberGroups ==  null)
			return false;
		
		for (int i = 0, count = memberGroups.size(); i < count; ++i) {
			IdNameItem g = (IdNameItem) memberGroups.elementAt(i);
			int id = g.getId();
			if (ugNode.getId() == id) {
				b = true;
				break;
			}
		}
		return b;
	}
	
	/**
	 * An unknown id and a disabled group both give false.
	 */
	public boolean isEnabledUserGroup(int id)
	{
		UserGroupNode ugNode = findUserGroup(id);
		if(ugNode != null)
			return ugNode.isEnabled();
		else
			return false;
	}
	
	/**
	 * Loads the children first, then returns the first group flagged as view-all, or null if none
	 * is.
	 */
	public IdNameItem getViewAllGroup()
	{
		populate();
		int count = getLogicalChildCount();
		UserGroupNode ugNode = null;
		for (int i = 0; i < count; ++i) {
			ugNode = (UserGroupNode) getLogicalChildAt(i);
	    	if (ugNode.isViewAllGroup())
	    			return ugNode.getIdNameItem();
		}
		return null;
	}

	@Override
	public CvEntity getEntity() {
		// The entity carries only the user-groups type, with no ids set.
		CvEntity usergroupsEntity = new CvEntity(getContext());
		usergroupsEntity.set_type_(EntityType.USERGROUPS_ENTITY);
		return usergroupsEntity;
	}
}
