/*
 * Builds a Swing dialog that edits one VPN router rule, stacking four panels for users and groups,
 * clients and groups, destination, and destination ports. Whichever constructor runs sets
 * routerACEntry first, and each panel reads it while init builds it, so the panels open with the
 * rule's current values. The outer fields allUsers and allClients are shared by the panels' menu
 * and remove handlers and by okButtonActionPerformed. On OK the panels are checked in a fixed
 * order, and a valid form replaces routerACEntry with a new rule built from the panels. The caller
 * then reads the result through getVPNAceessControlEntry and isCancelled.
 */
package telnerex.controlpanel;

import telnerex.bizdata.ClientsUtil;
import telnerex.bizdata.IClient;
import telnerex.bizdata.IClientGroup;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.IPTextField;
import telnerex.cte.component.JNumericTextField;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.NumericDocument;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.dialog.PDialog;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityStringBank;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.App.VpnRouterRules;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.CvEntities.ClientGroupEntity;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.net.IdNameItem;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Inner panels read routerACEntry and listType while they are built, and they write allUsers and
 * allClients as entries are added or removed; okButtonActionPerformed later reads those two flags
 * to decide which lists go into the new rule.
 */
public class VPNRouterAccessControlDialog extends PDialog {

	private static final long serialVersionUID = 1L;

	private IContext context = null;
	private UserOrGroupPanel userOrGroupPanel = null;
	private ClientOrGroupPanel clientOrGroupPanel = null;
	private DestinationPanel destinationPanel = null;
	private DestinationPortsPanel destinationPortsPanel = null;
	/**
	 * Set by the cancel button and by windowClosing; nothing in this class resets it, so once set
	 * it stays true.
	 */
	private boolean isCancelled;
	/**
	 * Read by every panel constructor for prefill; a valid OK replaces it with a new object rather
	 * than changing the one it held.
	 */
	private VpnRouterRules routerACEntry;
	private PDialog parent;
	/**
	 * A value of 1 selects the allow or white-list notes in each panel; any other value selects
	 * the deny or black-list notes.
	 */
	private int listType;
	/**
	 * True while the user tree holds the "all users" marker, a user entry with id 0; when true, OK
	 * writes no user, group or external-group lists.
	 */
	private boolean allUsers;
	/**
	 * Counterpart of allUsers for the client tree, whose marker is a client entry with id 0.
	 */
	private boolean allClients;


/**
 * Creates a dialog for a new rule, seeded with all users and all clients so that both trees open
 * holding only their "all" marker.
 */
public VPNRouterAccessControlDialog(int listType, IContext context, PDialog parentDialog, boolean isEdit, String aTitle) {
		super(context, parentDialog, aTitle, isEdit);
		this.context = context;
		this.parent = parentDialog;
		this.listType =listType;
		// Must come before init, because the panel constructors read routerACEntry.
		routerACEntry = new VpnRouterRules();
		routerACEntry.setAllUsers(true);
		routerACEntry.setAllClients(true);
		init();

}
	
/**
 * Creates a dialog that edits the given rule; that object is only read for prefill, and a valid OK
 * leaves the result in a new object that callers get from getVPNAceessControlEntry.
 */
public VPNRouterAccessControlDialog(int listType, IContext context, PDialog parentDialog, boolean isEdit, String aTitle, VpnRouterRules routerAC) {
	super(context, parentDialog, aTitle, isEdit);
	
	this.listType = listType;
	this.context = context;
	this.parent = parentDialog;
	this.routerACEntry = routerAC;
	init();
}

	/**
	 * Builds the four panels in display order and adds them as rows; since each panel constructor
	 * reads routerACEntry and listType, both must already be set.
	 */
	private void init()  {
		setEditable(true);
		userOrGroupPanel = new UserOrGroupPanel();
		clientOrGroupPanel = new ClientOrGroupPanel();
		destinationPanel = new DestinationPanel();
		destinationPortsPanel = new DestinationPortsPanel();
		
		JPanel spanel = new JPanel(new GridBagLayout());
		LayoutUtils.addRow(spanel, userOrGroupPanel, false, false);
		LayoutUtils.addRow(spanel, clientOrGroupPanel, false, false);
		LayoutUtils.addRow(spanel, destinationPanel, false, false);
		LayoutUtils.addRow(spanel, destinationPortsPanel, false, true);
		
		getContentPane().add(spanel);
		
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setLocation((parent.getWidth() -this.getWidth()) / 2 ,
                (parent.getHeight() - this.getHeight()) / 2);
        pack();
        

	}
	
	
	/**
	 * Holds who the rule applies to as a VPNTree whose entries are filed under the user, user
	 * group and external group labels; the "all users" choice is a user entry with id 0 and the
	 * name allUsers.
	 */
	private class UserOrGroupPanel extends JPanel {
		
		private JLabel userMatchListNotes=  null;
		private JButton addUserBtn = null;
		private JButton removeBtn = null;
		private VPNTree tree;
		
		 /**
		  * These caches are each filled on the first use of their menu action and reused for the
		  * rest of the panel's life.
		  */
		 private List<UserOrGroupDetails> allUsersList;
		 private List<UserOrGroupDetails> allUserGroupsList;
		 private List<Capability> capabilityList;

			
		/**
		 * Popup of four add actions, shown below the Add button by installLiteners.
		 */
		final JPopupMenu menu = new JPopupMenu();

		
		public UserOrGroupPanel() {
			setLayout( new GridBagLayout());

			if (listType == 1) {
				userMatchListNotes = new JLabel(ControlpanelStringBank.userMatchWhiteListNotes.getI18n());
			} else { 
				userMatchListNotes = new JLabel(ControlpanelStringBank.userMatchBlackListNotes.getI18n());
			}
			
			LayoutUtils.addRow(this, userMatchListNotes, false, false);
			
			addUserBtn = new JButton(StringBank.ADD.getI18n());
			
			
			// Sets allUsers and adds the marker entry; entries already in the tree are left where
			// they are.
			menu.add(new AbstractAction(ControlpanelStringBank.addAllUsers.getI18n()) {
		        private static final long serialVersionUID = 1L;
		        public void actionPerformed(ActionEvent e) {
					allUsers = true;
					tree.addToSubTree(ControlpanelStringBank.user.getI18n(), 0, ControlpanelStringBank.allUsers.getI18n());
		        }
			});
			menu.add(new AbstractAction(ControlpanelStringBank.addUser.getI18n()) {
		        private static final long serialVersionUID = 1L;
		        public void actionPerformed(ActionEvent e) {
					if(allUsersList == null) {
					 allUsersList  = VPNUtils.getAllUsers(context);
					}
					List<UserOrGroupDetails> users = VPNUtils.getAllUsers(context);
					
					// Sorts by user name without regard to case, so a user "bob" is listed before
					// "Carol".
					Collections.sort(users, new Comparator<UserOrGroupDetails>(){
						public int compare(UserOrGroupDetails o1, UserOrGroupDetails o2) {
							return o1.getAssociatedUserOrUserGroup().getUserName().compareToIgnoreCase(o2.getAssociatedUserOrUserGroup().getUserName());
						}
					});
					List<Object> userObjs = new ArrayList<Object>();
					for (UserOrGroupDetails user : users) {
						// Each user goes into the picker as an id and name pair; the pairs it
						// returns give the id and name of each tree entry.
						userObjs.add(new IdNameItem(user.getAssociatedUserOrUserGroup().getUserId(), user.getAssociatedUserOrUserGroup().getUserName()));
					}
					
					AddEntityDialog aDialog = new AddEntityDialog(userObjs,ControlpanelStringBank.addUser.getI18n(), CapabilityStringBank.SelectUsers.getI18n());
					aDialog.setVisible(true);
					
					// An entry added takes the place of "all users" in the tree and clears
					// allUsers; a cancelled picker, or none chosen, leaves both as they were.
					if (aDialog.isOkClicked()) {
						List<IdNameItem> selectedusers = aDialog.getSelected();
						for (IdNameItem item : selectedusers) {
							allUsers = false;
							tree.addToSubTree(ControlpanelStringBank.user.getI18n(), item.getId(), item.getName());
						}
					}
		        }
			});
			menu.add(new AbstractAction(ControlpanelStringBank.addUserGroup.getI18n()) {
		        private static final long serialVersionUID = 1L;
		        public void actionPerformed(ActionEvent e) {
					// The sort below works in place on the cached list, so later opens reuse the
					// sorted order.
					if (allUserGroupsList == null) {
						allUserGroupsList = VPNUtils.getAllUserGroups(context);
					}				
					Collections.sort(allUserGroupsList, new Comparator<UserOrGroupDetails>(){
						public int compare(UserOrGroupDetails o1, UserOrGroupDetails o2) {
							return o1.getAssociatedUserOrUserGroup().getUserGroupName().compareToIgnoreCase(o2.getAssociatedUserOrUserGroup().getUserGroupName());
						}
					});
					List<Object> userGrpObjs = new ArrayList<Object>();
					for (UserOrGroupDetails userGroup : allUserGroupsList) {
						userGrpObjs.add(new IdNameItem(userGroup.getAssociatedUserOrUserGroup().getUserGroupId(), userGroup.getAssociatedUserOrUserGroup().getUserGroupName()));
						
					}
					
					AddEntityDialog aDialog = new AddEntityDialog(userGrpObjs, ControlpanelStringBank.allUserGroups.getI18n(), CapabilityStringBank.Select_User_Groups.getI18n());
					aDialog.setVisible(true);
					if (aDialog.isOkClicked()) {
						List<IdNameItem> userGroups = aDialog.getSelected();
						for (IdNameItem item: userGroups) {
							allUsers = false;
							tree.addToSubTree(ControlpanelStringBank.userGroup.getI18n(),  item.getId(), item.getName());
						}
					}
		        }
			});

			
			// The external-group dialog gets the capability list, which is fetched once and cached
			// like the user lists.
			menu.add(new AbstractAction(ControlpanelStringBank.addExternalGroup.getI18n()) {
		        private static final long serialVersionUID = 1L;
		        public void actionPerformed(ActionEvent e) {
					if(capabilityList == null) {
					 capabilityList  = VPNUtils.getCapabilities(context);
					}
					AddExternalGroupDialog aDialog = new AddExternalGroupDialog(context, capabilityList);
					aDialog.setVisible(true);
					if (aDialog.isOkButtonClicked()) {
						List<Object> extGrpList = aDialog.getLines();
						// The dialog returns plain objects; only ExternalDomainUserGroup items are
						// added, each keyed by its domain's id and named by the group name.
						for (Object obj : extGrpList) {
							if (obj instanceof ExternalDomainUserGroup) {
								allUsers = false;
								tree.addToSubTree(ControlpanelStringBank.ExternalGroup.getI18n(), ((ExternalDomainUserGroup)obj).getDomain().getDomainId(), ((ExternalDomainUserGroup)obj).getName());
							}
						}
					}
		        }
			});
			
			
			removeBtn = new JButton(StringBank.REMOVE.getI18n());
			
			tree = new VPNTree();
			tree.getPanel().setPreferredSize(new Dimension(413, 100));
			// Lays out the tree with a filler panel and the Add and Remove buttons beside it.
			LayoutUtils.addRow(this, tree, new JComponent[] {new JPanel(), addUserBtn, removeBtn});
		
			installLiteners();
			setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.UsersAndGroups.getI18n()));
						// "All users" is shown as a single entry in the tree
			if (routerACEntry.getAllUsers()) {
				allUsers = true;
				tree.addToSubTree(ControlpanelStringBank.user.getI18n(), 0, ControlpanelStringBank.allUsers.getI18n());
			} else {
				
				// When the rule does not cover all users, each of the three lists may be null and
				// is then skipped; allUsers keeps its initial false in this branch.
				if (routerACEntry.getUsers() != null) {
					for (UserEntity userEntity : routerACEntry.getUsers()) {
						tree.addToSubTree(ControlpanelStringBank.user.getI18n(), userEntity.getUserId(), userEntity.getUserName());
					}
				}
				if (routerACEntry.getUserGroups() != null) {
					for (UserGroupEntity userGroup : routerACEntry.getUserGroups()) {
						tree.addToSubTree(ControlpanelStringBank.userGroup.getI18n(), userGroup.getUserGroupId(), userGroup.getUserGroupName());
					}
				}
				
				if (routerACEntry.getAdGroups() != null) {
					for (ExternalGroupEntity extGrp : routerACEntry.getAdGroups()) {
						tree.addToSubTree(ControlpanelStringBank.ExternalGroup.getI18n(),extGrp.getProviderId(), extGrp.getExternalGroupName());
					}
				}
			}
			
		}


		/**
		 * The Add button opens the popup at the button's left edge and just below its bottom, in
		 * this panel's coordinates.
		 */
		private void installLiteners() {
			addUserBtn.addActionListener( new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					menu.show(UserOrGroupPanel.this, addUserBtn.getBounds().x, addUserBtn.getBounds().y + addUserBtn.getBounds().height);			
				}
			});
		
			
			removeBtn.addActionListener( new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					// Removing the marker clears allUsers, and if the tree is then empty the
					// marker is put back with allUsers set, so the panel never ends up empty; for
					// example, with only user "alice" listed, removing her brings "all users"
					// back.
					if (tree.getCurrentSelected() != null) {
						CommNetBrowseBaseNode cNode = tree.getCurrentSelected();
							
						if (cNode.getId() == 0 || cNode.getName().equals("User")) {
							allUsers = false;
						}
						
						tree.deleteNode(cNode);
						if (!isInputValid()) {
							allUsers = true;
							tree.addToSubTree(ControlpanelStringBank.user.getI18n(), 0, ControlpanelStringBank.allUsers.getI18n());
						}
					}
				}
			});
			
		}
		
		/**
		 * True when the tree holds at least one entry; the remove handler also uses it as its
		 * emptiness test.
		 */
		public boolean isInputValid() {
			return (!(tree.getTotalCount() <= 0));
		}
		
		
	}
	
	
	
	/**
	 * Works like the user panel but for clients and client groups, filed under the client and
	 * client group labels, with a client entry with id 0 as the "all clients" marker.
	 */
	private class ClientOrGroupPanel extends JPanel {
			JButton addClientBtn = null;
			private JLabel clientConnectionNotes;
			private VPNTree tree;
			private JButton removeBtn = null;

			final JPopupMenu menu = new JPopupMenu();

			public ClientOrGroupPanel() {

				setLayout( new GridBagLayout());
				if (listType == 1) {
					clientConnectionNotes = new JLabel(ControlpanelStringBank.clientConnectionAllowNotes.getI18n());
				} else { 
					clientConnectionNotes = new JLabel(ControlpanelStringBank.clientConnectionDenyNotes.getI18n());
				}
				LayoutUtils.addRow(this, clientConnectionNotes, false, false);
				
				addClientBtn = new JButton(StringBank.ADD.getI18n());
				tree = new VPNTree();
				tree.getPanel().setPreferredSize(new Dimension(413, 100));
				
				removeBtn = new JButton(StringBank.REMOVE.getI18n());
			
				menu.add(new AbstractAction(ControlpanelStringBank.addAllClients.getI18n()) {
			        private static final long serialVersionUID = 1L;
			        public void actionPerformed(ActionEvent e) {

			        	allClients = true;
						tree.addToSubTree(StringBank.CLIENT.getI18n(), 0,ControlpanelStringBank.Clients_All.getI18n());
				       
			        }
				});
				menu.add(new AbstractAction(ControlpanelStringBank.addClient.getI18n()) {
			        private static final long serialVersionUID = 1L;
			        public void actionPerformed(ActionEvent e) {
						
			        	// The clients are fetched from data service 2 each time the action runs
			        	// and sorted by IClient's natural order; sorting the list from
			        	// Arrays.asList sorts the array behind it in place.
			        	IClient[] clients = DataService.getInstance(context).getDataService(2).getAllClients();

						List<IClient> clientList = Arrays.asList(clients);
						Collections.sort(clientList);
						AddEntityDialog dlg = new AddEntityDialog(clientList, ControlpanelStringBank.addClient.getI18n(), CapabilityStringBank.Select_Clients.getI18n());
						dlg.setVisible(true);
						// As in the user panel, a client added clears allClients; a cancelled
						// picker, or none chosen, leaves it.
						if (dlg.isOkClicked()) {
							// The picker was given IClient objects, so its selection is cast back
							// to IClient.
							List<IClient> selClients = (List<IClient>) dlg.getSelected();
							for (IClient aClient : selClients) {
								allClients = false;
								tree.addToSubTree(StringBank.CLIENT.getI18n(), aClient.getId(), ClientsUtil.getClientNameEx(aClient));
							}
						}
			        }
				});
				menu.add(new AbstractAction(ControlpanelStringBank.addClientGroup.getI18n()) {
			        private static final long serialVersionUID = 1L;
			        public void actionPerformed(ActionEvent e) {
			        	
			        	IClientGroup[] clientGrps = DataService.getInstance(context).getDataService(2).getAllGroups();
						List<IClientGroup> cGroupList = Arrays.asList(clientGrps);
						Collections.sort(cGroupList);
						AddEntityDialog dlg = new AddEntityDialog(cGroupList, ControlpanelStringBank.addClientGroup.getI18n(), CapabilityStringBank.Select_Client_Groups.getI18n());
						dlg.setVisible(true);
						if (dlg.isOkClicked()) {
							List<IClientGroup> selClientGroups = (List<IClientGroup>) dlg.getSelected();
							for (IClientGroup aClientGroup : selClientGroups) {
								allClients = false;
								tree.addToSubTree(ControlpanelStringBank.clientGroup.getI18n(), aClientGroup.getId(), aClientGroup.getName());
							}
						}
			        }
				});
			
				
				LayoutUtils.addRow(this, tree, new JComponent[] {new JPanel(), addClientBtn, removeBtn});
				setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.ClientsAndClientGroups.getI18n()));
				installListeners();
				
				// Same prefill as the user panel, except that allClients is set after the marker
				// has been added.
				if (routerACEntry.getAllClients()) {
					tree.addToSubTree(StringBank.CLIENT.getI18n(), 0, ControlpanelStringBank.Clients_All.getI18n());
					allClients = true;

				} else {
					if (routerACEntry.getClients() != null) {				
						for (ClientEntity cli : routerACEntry.getClients()) {
							tree.addToSubTree(StringBank.CLIENT.getI18n(), cli.getClientId(), cli.getClientName());
						}
					}
					
					if (routerACEntry.getClientGroups() != null) {
						for (ClientGroupEntity clientGrp : routerACEntry.getClientGroups()) {
							tree.addToSubTree(ControlpanelStringBank.clientGroup.getI18n(), clientGrp.getClientGroupId(), clientGrp.getClientGroupName());
						}
					}
					
	
				}
				
			}
			
			
			/**
			 * Same button wiring as the user panel; here the remove handler compares node names
			 * with the client label.
			 */
			private void installListeners() {
					
					addClientBtn.addActionListener( new ActionListener() {

						public void actionPerformed(ActionEvent e) {

							menu.show(ClientOrGroupPanel.this, addClientBtn.getBounds().x, addClientBtn.getBounds().y + addClientBtn.getBounds().height);

						}
					});
				
					removeBtn.addActionListener( new ActionListener() {

						public void actionPerformed(ActionEvent e) {				
							if (tree.getCurrentSelected() != null) {
								CommNetBrowseBaseNode cNode = tree.getCurrentSelected();
									
								if (cNode.getId() == 0 || cNode.getName().equals(StringBank.CLIENT.getI18n())) {
									allClients = false;
								}
								tree.deleteNode(cNode);
								
								if (!isInputValid()) {
									allClients = true;
									tree.addToSubTree(StringBank.CLIENT.getI18n(), 0, ControlpanelStringBank.Clients_All.getI18n());
								}
							}

						}
					});
			}
			
			/**
			 * Makes one ClientEntity per node under the client label, copying its id and name and
			 * tagging it as CLIENT_ENTITY.
			 */
			public List<ClientEntity> getClients() {
				List<ClientEntity> allClients = new ArrayList<ClientEntity>();
				List<CommNetBrowseBaseNode> allSubClientNodes = tree.getSubTreeNodes(StringBank.CLIENT.getI18n());
				for (CommNetBrowseBaseNode node : allSubClientNodes) {
					ClientEntity clientEn = new ClientEntity();
					clientEn.set_type_(EntityType.CLIENT_ENTITY);
					clientEn.setClientId(node.getId());
					clientEn.setClientName(node.getName());
					allClients.add(clientEn);
				}
				return allClients;
			}

			/**
			 * Same as getClients, for nodes under the client group label, tagged as
			 * CLIENT_GROUP_ENTITY.
			 */
			public List<ClientGroupEntity> getClientGroups() {
				List<ClientGroupEntity> allClientGrps = new ArrayList<ClientGroupEntity>();
				List<CommNetBrowseBaseNode> allSubClientGrpNodes = tree.getSubTreeNodes(ControlpanelStringBank.clientGroup.getI18n());
				for (CommNetBrowseBaseNode node : allSubClientGrpNodes) {
					ClientGroupEntity clientGrpEn = new ClientGroupEntity();
					clientGrpEn.set_type_(EntityType.CLIENT_GROUP_ENTITY);
					clientGrpEn.setClientGroupId(node.getId());
					clientGrpEn.setClientGroupName(node.getName());
					allClientGrps.add(clientGrpEn);
				}
				return allClientGrps;
			}

			/**
			 * Builds both entity lists and is true when either one has an entry.
			 */
			public boolean isInputValid() {
				return ((!getClientGroups().isEmpty()) || (!getClients().isEmpty()));
			}
	}

	/**
	 * The three radio buttons share one ButtonGroup, so at most one is selected; each item
	 * listener enables the field that belongs to its button and disables it when the button is
	 * deselected.
	 */
	private class DestinationPanel extends JPanel {
		private JTextArea destinationNotes;
		private JRadioButton ipsBtn, hostsBtn, allHostsInLanBtn;
		private IPTextField ipAddress;
		private JLabel slashLabel;
		private JNumericTextField bits;
		private JTextField hostName ;

		public DestinationPanel() {

			setLayout( new GridBagLayout());
			if (listType == 1) {
				destinationNotes = new JTextArea(ControlpanelStringBank.destinationNotes.getI18n());
			} else { 
				destinationNotes = new JTextArea(ControlpanelStringBank.destinationDenyNotes.getI18n());
			}
			destinationNotes.setLineWrap(false);
			destinationNotes.setEditable(false);
			destinationNotes.setBackground(this.getBackground());

			ButtonGroup grp = new ButtonGroup();
			
			allHostsInLanBtn = new JRadioButton(ControlpanelStringBank.allHostsInLan.getI18n());
			grp.add(allHostsInLanBtn);
			
			ipsBtn = new JRadioButton(ControlpanelStringBank.ips.getI18n());
			grp.add(ipsBtn);
			
			hostsBtn = new JRadioButton(ControlpanelStringBank.hosts.getI18n());
			grp.add(hostsBtn);
			
			ipAddress = new IPTextField();
			slashLabel = new JLabel("/");
			// NumericDocument gets bounds 0 and 32 for the prefix-length field.
			bits = new JNumericTextField("", new NumericDocument<Long>(0L, 32L));
			
			ipsBtn.addItemListener( new ItemListener() {
				
				public void itemStateChanged(ItemEvent e) {
					ipAddress.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
					bits.setEnabled(e.getStateChange() == ItemEvent.SELECTED);
				}

			} );
			
			hostName = new JTextField ();
			LayoutUtils.addRow(this, destinationNotes, false, false);
			
			hostName.setPreferredSize(new Dimension( 200, 20));

			LayoutUtils.addRow(this, allHostsInLanBtn, false, false);
			LayoutUtils.addRow(this, new JComponent[] {ipsBtn, ipAddress, slashLabel, bits}, false);
			LayoutUtils.addRow(this, hostsBtn, hostName, false, false);
		
			hostsBtn.addItemListener ( new ItemListener() {

				public void itemStateChanged(ItemEvent e) {
					hostName.setEnabled(e.getStateChange() == ItemEvent.SELECTED);				
				}
				
			});
			
			// With no stored destination no button is selected, and isInputValid will then ask for
			// a choice.
			if (routerACEntry.getDestinationName() != null && routerACEntry.getDestinationName().length() > 0) {
				setDestination (routerACEntry.getDestinationName());
			}
			
			// The item listeners fire only when a selection changes, so enablement is set here
			// directly, which also covers the case where no button was selected.
			ipAddress.setEnabled(ipsBtn.isSelected());
			bits.setEnabled(ipsBtn.isSelected());
			
			hostName.setEnabled(hostsBtn.isSelected());
			
			setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.destination.getI18n()));
		}
		
		private void setDestination (String destination) {
			
			if (destination.equals("*") || destination.equals(ControlpanelStringBank.allHostsInLan.getI18n())) {
				allHostsInLanBtn.setSelected(true);
			} else if (destination.contains("/")) { //  IP address /24 etc...
			    // Only the first two parts of the split are used.
			    String[] val = destination.split("/");
			    String ip = val[0];
			    String bit = val[1];
				ipAddress.setText(ip);
				bits.setText(bit);
				ipsBtn.setSelected(true);
				
			} else { // host name
				hostsBtn.setSelected(true);
				hostName.setText(destination);
			}
			
		}

		/**
		 * Reverses setDestination, producing "*", "ip/bits" or the host text; it gives "" when no
		 * button is selected, a case that isInputValid rejects before OK reads this.
		 */
		public String getDestination() {
			if(allHostsInLanBtn.isSelected()) {
				return "*"; 
			} else if (ipsBtn.isSelected()) {
				return ipAddress.getText() + "/" + bits.getText();
			} else if (hostsBtn.isSelected()) {
				return hostName.getText();
			}
			return "";
		}
		/**
		 * Checks that a choice exists, then that the IP and prefix fields are valid when IPs are
		 * chosen, then that the host name is not blank; each failure shows its own message, which
		 * is why the outer isInputValid adds none for this panel.
		 */
		public boolean isInputValid() {
				if(allHostsInLanBtn.isSelected() || ipsBtn.isSelected() || hostsBtn.isSelected()) {	}
				else {
					Utilities.showErrorMessage(this, ControlpanelStringBank.destinationEmptyMsg.getI18n());
					return false;
				}
				
				if (ipsBtn.isSelected()) {
					if ((!ipAddress.isValueValid()) || bits.isInvalidValue()) {
						Utilities.showErrorMessage(this, ControlpanelStringBank.invalidIPMsg.getI18n());
						return false;
					}
				}
				
				if (hostsBtn.isSelected()) {
					if ("".equals(hostName.getText().trim())) {
						Utilities.showErrorMessage(this, ControlpanelStringBank.invalidHostMsg.getI18n());
						return false;
					}
				}
			return true;	
		}
	}

	/**
	 * Holds the destination ports as free text, prefilled from the rule when the rule has any.
	 */
	private class DestinationPortsPanel extends JPanel {

		private JLabel portNumberNotes = new JLabel(ControlpanelStringBank.portNumbersNotes.getI18n());
		private JLabel portsLabel = new JLabel(ControlpanelStringBank.ports.getI18n());
		private JTextField portNumbers = new JTextField ();
		
		public DestinationPortsPanel() {
			if (routerACEntry.getDestinationPorts() != null) {
				portNumbers.setText(routerACEntry.getDestinationPorts());
			}
			
			setLayout (new GridBagLayout());
			
			LayoutUtils.addRow(this, portNumberNotes, true, false);
			LayoutUtils.addRow(this, portsLabel, portNumbers, true, false);
	
			setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.Destination_Ports.getI18n()));
		}
		
		
		public String getDestinationPorts() {
			return portNumbers.getText();
		}
		
		/**
		 * Empty text fails; the pattern then accepts comma-separated numbers or hyphen ranges with
		 * optional whitespace around each part, and each item is checked after spaces are removed;
		 * for example, "80, 8000-8080" becomes "80" and "8000-8080", both valid, while "9000-8000"
		 * fails.
		 */
		public boolean isInputValid() {
			String portNums = getDestinationPorts();
			if (portNums.equals("")) {
				return false;
			}
			
			Pattern p =Pattern.compile("\\s*(\\d+|(\\d+\\s*)-(\\s*\\d+))+\\s*(\\s*,\\s*(\\d+|(\\d+\\s*)-(\\s*\\d+)))*\\s*");
			Matcher m = p.matcher(portNums);
            boolean correct = m.matches();
            
            if (correct) {
            	portNums = portNums.replaceAll(" ","");
            	String[] ports = portNums.split(",");
            	for (int i = 0; i <ports.length; i++) {
            		if (isValidRange (ports[i]) == false) {
            			return false;
            		}
            	}
            	return true;
            } else {
            	return false;
            }
			
		}
		
		/**
		 * A hyphen after the first character marks a range, whose two ends must each be at most
		 * 65535 with the first no larger than the second; a single number only has to be at most
		 * 65535, so "70000" fails.
		 */
		private boolean isValidRange (String range) {
			
			if (range.indexOf("-") > 0) {
				String[] rangeValues = range.split("-");
				if (rangeValues.length !=2) {
					return false;
				} else {
					int num1 = Integer.parseInt(rangeValues[0]);
					int num2 = Integer.parseInt(rangeValues[1]);
					
					if (num1 > 65535 || num2 > 65535 || (num1 > num2)) {
						return false;
					}
					return true;
				}
			} else {
				if (Integer.parseInt(range) > 65535) {
					return false;
				} else {
					return true;
				}
			}
		}
	}
	
	/**
	 * Returns the constructor's rule until a valid OK, and the newly built rule after it.
	 */
	public VpnRouterRules getVPNAceessControlEntry () {
		return this.routerACEntry;
	}
	
	/**
	 * The flag is set after the inherited cancel handling runs.
	 */
	public void cancelButtonActionPerformed(ActionEvent e) {
		super.cancelButtonActionPerformed(e);
		this.isCancelled = true;
	}
	
	public boolean isCancelled() {
		return this.isCancelled;
	}

	/**
	 * Invalid input returns at once, leaving the dialog open with its fields unchanged; otherwise
	 * a new rule is built from the panels, ports are stored with spaces removed (so "80, 443"
	 * becomes "80,443"), and the dialog is hidden and disposed when the inherited disposable flag
	 * allows.
	 */
	public void okButtonActionPerformed(ActionEvent e) {
		
		if (isInputValid() == false) {
			return;
		}
		
		routerACEntry = new VpnRouterRules();
		
		// With all users, the flag is set and the three lists are nulled; otherwise the lists come
		// from the user tree, and the all-users flag is not set on the new rule.
		if (allUsers) {
			routerACEntry.setAllUsers(allUsers);
			routerACEntry.setUsers(null);
			routerACEntry.setUserGroups(null);
			routerACEntry.setAdGroups(null);
		} else {
			routerACEntry.setUsers(userOrGroupPanel.tree.getUsers());
			routerACEntry.setUserGroups(userOrGroupPanel.tree.getUserGroups());
			routerACEntry.setAdGroups(userOrGroupPanel.tree.getExternalGroups());
		}
		
		routerACEntry.setDestinationName(destinationPanel.getDestination());
		// Unlike the user branch, the client lists are not nulled when all clients is chosen.
		if (allClients) {
			routerACEntry.setAllClients(allClients);
		} else {
			routerACEntry.setClients(clientOrGroupPanel.getClients());
			routerACEntry.setClientGroups(clientOrGroupPanel.getClientGroups());
		}
		
		String destinationPorts = destinationPortsPanel.getDestinationPorts();
		destinationPorts = destinationPorts.replaceAll(" ","");
		
		routerACEntry.setDestinationPorts(destinationPorts);
		
		super.setVisible (false);
		if(disposable) dispose();
	}
	
	
	/**
	 * Checks users, clients, destination and ports in that order and stops at the first failure,
	 * so only one error message is shown at a time.
	 */
	private boolean isInputValid() {
		if (userOrGroupPanel.isInputValid() == false) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.userOrGroupEmptyMsg.getI18n());
			return false;
		}

		if (clientOrGroupPanel.isInputValid() == false) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.clientOrGroupEmptyMsg.getI18n());
			return false;
		}
		
		if (destinationPanel.isInputValid() == false) {
			return false;
		}
		
		if (destinationPortsPanel.isInputValid() == false) {
			Utilities.showErrorMessage(this, ControlpanelStringBank.destinationPortsInvalidMsg.getI18n());
			return false;
		}
		
		return true;
	}
	
	/**
	 * Marks the dialog cancelled, the same as the cancel button does.
	 */
	public void windowClosing(WindowEvent e) {
		isCancelled = true;
	}
	
}
