/*
 * Edits a RemoteClientAccess record through a master checkbox with a proxy combo, a services
 * section and a users section. Both constructors fetch the proxy choices and set the record before
 * init, because the inner panels read the record in their own constructors. Ticking or clearing
 * the master checkbox calls the overridden setEnabled, which cascades into both inner panels.
 * isInputValid checks the inner panels only while the master box is ticked. saveChanges writes the
 * widget state back into the same record object, which getRemoteClientAccessInfo returns.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.VerticalFlowLayout;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.activedir.ExternalDomainUserGroup;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityStringBank;
import telnerex.msgs.App.RemoteAccessServices;
import telnerex.msgs.App.RemoteClientAccess;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;
import telnerex.net.IdNameItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

public class RemoteClientAccessPanel extends JPanel
{
	private JCheckBox allowConnectionAcross;

	private ServicesPanel servicesPanel;

	private UsersPanel usersPanel;

	private JTextArea remoteClientAccessNotes;

	private final IContext context;

	/**
	 * Edited in place: saveChanges mutates this object rather than building a new one.
	 */
	private RemoteClientAccess remoteClientAccessInfo;
	
	/**
	 * Snapshot taken once in the constructor; the combo is built from it in init and never
	 * refreshed.
	 */
	private List<ClientOrGroupItem> proxyList;
	
	private JComboBox<ClientOrGroupItem> proxy;

	public RemoteClientAccess getRemoteClientAccessInfo()
	{
		return remoteClientAccessInfo;
	}

	public RemoteClientAccessPanel(IContext context)
	{
		this.context = context;
		proxyList = VPNUtils.fetchProxyClients(context);
		remoteClientAccessInfo = new RemoteClientAccess();
		init();
	}

	public RemoteClientAccessPanel(IContext context, RemoteClientAccess remoteClientAccessInfo)
	{
		this.context = context;
		proxyList = VPNUtils.fetchProxyClients(context);
		// Must be assigned before init, since ServicesPanel and UsersPanel read services, owner
		// flags and entity lists from it while being constructed.
		this.remoteClientAccessInfo = remoteClientAccessInfo;
		init();

	}

	private void init()
	{
		setLayout(new GridBagLayout());
		
		// allowConnectionAcross checkbox
		allowConnectionAcross = new JCheckBox(ControlpanelStringBank.allowConnectionAcross.getI18n());
		// Services Panel
		servicesPanel = new ServicesPanel();

		// Users Panel
		usersPanel = new UsersPanel();
		
		// Proxy
		proxy = new JComboBox<>(proxyList.toArray(new ClientOrGroupItem[]{}));

		LayoutUtils.addRow(this, allowConnectionAcross, proxy, true, false);
		LayoutUtils.addRow(this, servicesPanel, true, false);
		LayoutUtils.addRow(this, usersPanel, true, true);

		// The unqualified setEnabled resolves to this panel's override. Clearing the box disables
		// services, proxy and users, but the checkbox itself stays usable so it can be ticked
		// again.
		allowConnectionAcross.addItemListener(new ItemListener()
		{
			@Override
			public void itemStateChanged(ItemEvent e)
			{
				setEnabled(e.getStateChange() == ItemEvent.SELECTED);
			}
		});
		// Selecting the box here fires the listener above, which enables the sections; in the
		// other branch they start disabled.
		if (remoteClientAccessInfo != null && remoteClientAccessInfo.getConfigRemoteClientAccess())
		{
			allowConnectionAcross.setSelected(true);
			proxy.setSelectedItem(new ClientOrGroupItem(remoteClientAccessInfo.getProxy()));
		}
		else
		{
			setEnabled(false);
		}
	}	
	
	/**
	 * Maps checkbox index i to the service bit 1 << i, both when loading the saved services and
	 * when reading them back.
	 */
	private class ServicesPanel extends JPanel
	{
		private JLabel allowConnectionToServices;

		private JCheckBox[] stCheckBoxes;

		public List<RemoteAccessServices> getServices()
		{
			List<RemoteAccessServices> services = new ArrayList<RemoteAccessServices>();
			// Example: boxes 0 and 2 ticked give values 1 and 4, each turned into an enum through
			// getEnumByValue.
			for (int i = 0; i < serviceTypes.length; i++)
			{
				if (stCheckBoxes[i].isSelected())
				{
					services.add(RemoteAccessServices.getEnumByValue(1 << i));

				}
			}
			return services;
		}

		/**
		 * The order of these labels fixes the bit positions: index 0 is bit value 1, index 3 is
		 * bit value 8.
		 */
		private String[] serviceTypes = new String[] { ControlpanelStringBank.rdp.getI18n(), ControlpanelStringBank.vnc.getI18n(),
				ControlpanelStringBank.ssh.getI18n(), ControlpanelStringBank.HTTPS.getI18n() };

		public ServicesPanel()
		{
			setLayout(new FlowLayout(FlowLayout.LEFT));
			allowConnectionToServices = new JLabel(ControlpanelStringBank.allowConnectionToServices.getI18n());
			stCheckBoxes = new JCheckBox[serviceTypes.length];
			// Builds a bit mask from the saved services. For example, saved values 1 and 4 sum to
			// 5, which ticks boxes 0 and 2.
			int value = 0;
			if (!remoteClientAccessInfo.getServices().isEmpty())
			{

				for (RemoteAccessServices remoteAccessService : remoteClientAccessInfo.getServices())
				{
					value += remoteAccessService.getEnumValue();

				}
			}
			else
			{
				// With no saved services, only the RDP bit is set, so new records start with that
				// one box ticked.
				value = RemoteAccessServices.RDP.getEnumValue();
			}
			add(allowConnectionToServices);
			for (int i = 0; i < serviceTypes.length; i++)
			{
				stCheckBoxes[i] = new JCheckBox(serviceTypes[i]);
				// Shifts the mask right by i and tests the lowest bit.
				stCheckBoxes[i].setSelected(((value >> i) & 1) != 0);

				add(stCheckBoxes[i]);

			}
			this.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.services.getI18n()));
		}

		/**
		 * Rejects the input and shows an error when no service box is ticked.
		 */
		public boolean isInputValid()
		{
			if (getServices().isEmpty())
			{
				Utilities.showErrorMessage(this, ControlpanelStringBank.servicesEmptyMsg.getI18n());
				return false;
			}

			return true;
		}

	}
	/**
	 * Holds the owner options and a tree of allowed users, user groups and external groups. The
	 * Add button opens a popup with one action per entity kind, and Remove deletes the selected
	 * tree node.
	 */
	private class UsersPanel extends JPanel
	{
		private JCheckBox anyOwnerBtn, specificUserBtn;

		private JLabel entityLabel;

		private VPNTree tree;

		private JButton addBtn, removeBtn;

		private List<GenericEntity> genericEntityList;

		/**
		 * Filled the first time the matching menu action runs and reused after that.
		 */
		private List<UserOrGroupDetails> allUsersList;

		private List<UserOrGroupDetails> allUserGroupsList;

		private List<Capability> capabilityList;

		public List<GenericEntity> getGenericEntityList()
		{
			return genericEntityList;
		}

		/**
		 * Popup shown under the Add button; each of its three actions opens a picker and adds the
		 * chosen entries to the matching subtree.
		 */
		final JPopupMenu menu = new JPopupMenu();
		
		private String[] userTypes = new String[] { ControlpanelStringBank.anyOwner.getI18n(),
				 ControlpanelStringBank.specifyUserOrGroup.getI18n() };

		JPanel centerPanel, buttonPanel;

		public UsersPanel()
		{
			
			setLayout(new GridBagLayout());
			anyOwnerBtn = new JCheckBox(ControlpanelStringBank.anyOwner.getI18n());
			specificUserBtn = new JCheckBox(ControlpanelStringBank.specifyUserOrGroup.getI18n());
			

			LayoutUtils.addRow(this, anyOwnerBtn, false);
			LayoutUtils.addRow(this, specificUserBtn, false);

			// center panel
			entityLabel = new JLabel(ControlpanelStringBank.userOrGroup1.getI18n());

			tree = new VPNTree();
			tree.getPanel().setPreferredSize(new Dimension(413,300));
			
			buttonPanel = new JPanel(new VerticalFlowLayout(0, 10, 10, true, false));
			// Add button
			addBtn = new JButton(StringBank.ADD.getI18n());
			// remove button
			removeBtn = new JButton(StringBank.REMOVE.getI18n());

			menu.add(new AbstractAction(ControlpanelStringBank.addUser.getI18n())
			{
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent evt)
				{
					if (allUsersList == null)
						allUsersList = VPNUtils.getAllUsers(context);

					
					List<UserOrGroupDetails> userList = VPNUtils.getAllUsers(context);
					// Sorts by user name, ignoring case, so the picker lists users alphabetically.
					Collections.sort(userList, new Comparator<UserOrGroupDetails>()
					{
						@Override
						public int compare(UserOrGroupDetails o1, UserOrGroupDetails o2)
						{
							return o1.getAssociatedUserOrUserGroup().getUserName().compareToIgnoreCase(o2.getAssociatedUserOrUserGroup().getUserName());
						}
					});
					List<IdNameItem> selectUsersList = new ArrayList<IdNameItem>();
					for (UserOrGroupDetails userDetails : userList)
					{
						selectUsersList.add(new IdNameItem(userDetails.getAssociatedUserOrUserGroup().getUserId(), userDetails
								.getAssociatedUserOrUserGroup().getUserName()));
					}
					AddEntityDialog addUserDialog = new AddEntityDialog(selectUsersList, ControlpanelStringBank.addUser
							.getI18n(), CapabilityStringBank.SelectUsers.getI18n());
					addUserDialog.setVisible(true);
					if (addUserDialog.isOkClicked())
					{

						// Only runs after OK; each selection goes under the user subtree, keyed by
						// its id.
						for (IdNameItem addedItem : (List<IdNameItem>) addUserDialog.getSelected())
						{
							tree.addToSubTree(ControlpanelStringBank.user.getI18n(), addedItem.getId(), addedItem.getName());
						}
					}

				}
			});
			menu.add(new AbstractAction(ControlpanelStringBank.addUserGroup.getI18n())
			{
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent evt)
				{
					if (allUserGroupsList == null)
						allUserGroupsList = VPNUtils.getAllUserGroups(context);

					// The cached list is sorted in place by group name, ignoring case, before it
					// is turned into id/name items.
					Collections.sort(allUserGroupsList, new Comparator<UserOrGroupDetails>()
							{
								@Override
								public int compare(UserOrGroupDetails o1, UserOrGroupDetails o2)
								{
									return o1.getAssociatedUserOrUserGroup().getUserGroupName().compareToIgnoreCase(o2.getAssociatedUserOrUserGroup().getUserGroupName());
								}
							});
					List<IdNameItem> selectUsersGroupList = new ArrayList<IdNameItem>();
					for (UserOrGroupDetails userGroupDetails : allUserGroupsList)
					{
						selectUsersGroupList.add(new IdNameItem(userGroupDetails.getAssociatedUserOrUserGroup().getUserGroupId(),
								userGroupDetails.getAssociatedUserOrUserGroup().getUserGroupName()));
					}
					AddEntityDialog addUserDialog = new AddEntityDialog(selectUsersGroupList, ControlpanelStringBank.addUserGroup.getI18n(),
							CapabilityStringBank.Select_User_Groups.getI18n());
					addUserDialog.setVisible(true);
					if (addUserDialog.isOkClicked())
					{

						for (IdNameItem addedItem : (List<IdNameItem>) addUserDialog.getSelected())
						{
							tree.addToSubTree(ControlpanelStringBank.userGroup.getI18n(), addedItem.getId(), addedItem.getName());
						}
					}

				}
			});
			menu.add(new AbstractAction(ControlpanelStringBank.addExternalGroup.getI18n())
			{
				private static final long serialVersionUID = 1L;

				public void actionPerformed(ActionEvent evt)
				{
					// Capabilities are fetched once and passed to the external group dialog.
					if (capabilityList == null)
						capabilityList = VPNUtils.getCapabilities(context);

					AddExternalGroupDialog addADGroupDialog = new AddExternalGroupDialog(context, capabilityList);
					addADGroupDialog.setVisible(true);
					if (addADGroupDialog.isOkButtonClicked())
					{
                        
						// Only lines that are ExternalDomainUserGroup are added, keyed by their
						// domain id and shown by group name; any other line type is skipped.
						for (Object externalItem : addADGroupDialog.getLines())
						{
							if (externalItem instanceof ExternalDomainUserGroup)
							{
								tree.addToSubTree(ControlpanelStringBank.ExternalGroup.getI18n(), ((ExternalDomainUserGroup) externalItem).getDomain().getDomainId(), ((ExternalDomainUserGroup) externalItem).getName());
							}
						}
					}

				}
			});
			buttonPanel.add(addBtn);
			buttonPanel.add(removeBtn);

			centerPanel = new JPanel(new BorderLayout());
			centerPanel.add(entityLabel, BorderLayout.WEST);
			centerPanel.add(tree, BorderLayout.CENTER);
			centerPanel.add(buttonPanel, BorderLayout.EAST);

			LayoutUtils.addRow(this, entityLabel, centerPanel, true, true);

			this.setBorder(BorderFactory.createTitledBorder(ControlpanelStringBank.users.getI18n()));

			installListeners();
			// When neither flag is saved, as in a fresh record, any-owner is ticked by default;
			// otherwise the box mirrors the saved flag.
			if (!remoteClientAccessInfo.getAllowAnyOwner() && !remoteClientAccessInfo.getAllowSpecificUsers())
			{
				anyOwnerBtn.setSelected(true);
			}
			else
			{
				anyOwnerBtn.setSelected(remoteClientAccessInfo.getAllowAnyOwner());
			}
			// The tree is filled only when specific users were saved; null lists are skipped.
			if (remoteClientAccessInfo.getAllowSpecificUsers())
			{
				specificUserBtn.setSelected(remoteClientAccessInfo.getAllowSpecificUsers());
				if (remoteClientAccessInfo.getUsers() != null)
				{
					for (UserEntity user : remoteClientAccessInfo.getUsers())
					{
						tree.addToSubTree(ControlpanelStringBank.user.getI18n(), user.getUserId(), user.getUserName());
					}
				}
				if (remoteClientAccessInfo.getUserGroups() != null)
				{
					for (UserGroupEntity userGroup : remoteClientAccessInfo.getUserGroups())
					{
						tree.addToSubTree(ControlpanelStringBank.userGroup.getI18n(), userGroup.getUserGroupId(), userGroup.getUserGroupName());
					}
				}
				if (remoteClientAccessInfo.getAdGroups() != null)
				{
					for (ExternalGroupEntity adGroup : remoteClientAccessInfo.getAdGroups())
					{
						// External groups are keyed by provider id, matching how saveChanges reads
						// them back from the tree.
						tree.addToSubTree(ControlpanelStringBank.ExternalGroup.getI18n(), adGroup.getProviderId(), adGroup.getExternalGroupName());
					}
				}
			}
		}

		/**
		 * Add and Remove stay disabled unless the section is enabled and specific users are
		 * ticked.
		 */
		public void setEnabled(boolean flag)
		{
			specificUserBtn.setEnabled(flag);
			anyOwnerBtn.setEnabled(flag);
			entityLabel.setEnabled(flag);
			tree.setEnabled(flag);
			addBtn.setEnabled(flag && specificUserBtn.isSelected());
			removeBtn.setEnabled(flag && specificUserBtn.isSelected());
		}

		private void installListeners()
		{

			addBtn.addActionListener(new ActionListener()
			{

				public void actionPerformed(ActionEvent evt)
				{
					// Coordinates are relative to buttonPanel: the menu opens at the Add button's
					// left edge, just below its bottom edge.
					menu.show(buttonPanel, addBtn.getBounds().x, addBtn.getBounds().y + addBtn.getBounds().height);
				}
			});
			removeBtn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					// Clicking Remove with no node selected does nothing.
					if (tree.getCurrentSelected() != null)
					{
						tree.deleteNode(tree.getCurrentSelected());
					}
				}
			});

			// Because this checkbox is disabled whenever the section is disabled, these updates
			// run only while the section is enabled.
			specificUserBtn.addActionListener(new ActionListener()
			{

				@Override
				public void actionPerformed(ActionEvent e)
				{
					addBtn.setEnabled(specificUserBtn.isSelected());
					removeBtn.setEnabled(specificUserBtn.isSelected());
					entityLabel.setEnabled(specificUserBtn.isSelected());
					Utilities.disableComponent(tree, !specificUserBtn.isSelected());
				}
			});
		}

		/**
		 * Fails when neither owner option is ticked, or when specific users is ticked but the tree
		 * has no entries; each case shows its own error.
		 */
		public boolean isInputValid()
		{
			if (!anyOwnerBtn.isSelected() && !specificUserBtn.isSelected())
			{

				Utilities.showErrorMessage(this, ControlpanelStringBank.usersEmptyMsg.getI18n());

				return false;
			}

			if (specificUserBtn.isSelected() && (tree.getTotalCount() == 0))
			{
				Utilities.showErrorMessage(this, ControlpanelStringBank.userOrGroupEmptyMsg.getI18n());
				return false;
			}

			return true;
		}

	}
	
	/**
	 * When the master box is clear, everything passes. Services are checked before users, so at
	 * most one error message appears.
	 */
	public boolean isInputValid()
	{
		if(allowConnectionAcross.isSelected())
		{
			if (!servicesPanel.isInputValid()){
				return false;
			}
			if (!usersPanel.isInputValid()){
				return false;
			}
		}
		
		return true;
	}

	/**
	 * Packs the int most significant byte first. For example, 0x01020304 becomes {1, 2, 3, 4}.
	 */
	public byte[] intToByteArray(int value)
	{
		return new byte[] { (byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value };
	}

	/**
	 * Leaves the master checkbox untouched. Services are disabled through disableComponent with
	 * the flag inverted.
	 */
	@Override
	public void setEnabled(boolean flag)
	{
		Utilities.disableComponent(servicesPanel, !flag);
		proxy.setEnabled(flag);
		usersPanel.setEnabled(flag);
	}

	/**
	 * Writes every field whether or not isInputValid was called. When specific users is clear, the
	 * three entity lists are set to null.
	 */
	public void saveChanges()
	{
		remoteClientAccessInfo.setConfigRemoteClientAccess(allowConnectionAcross.isSelected());
		remoteClientAccessInfo.setServices(servicesPanel.getServices());
		remoteClientAccessInfo.setProxy((GenericEntity)proxy.getSelectedItem());
		remoteClientAccessInfo.setAllowAnyOwner(usersPanel.anyOwnerBtn.isSelected());
		if (usersPanel.specificUserBtn.isSelected())
		{
			remoteClientAccessInfo.setAllowSpecificUsers(true);
			remoteClientAccessInfo.setUsers(usersPanel.tree.getUsers());
			remoteClientAccessInfo.setUserGroups(usersPanel.tree.getUserGroups());
			remoteClientAccessInfo.setAdGroups(usersPanel.tree.getExternalGroups());
		}
		else
		{
			remoteClientAccessInfo.setAllowSpecificUsers(false);
			remoteClientAccessInfo.setUsers(null);
			remoteClientAccessInfo.setUserGroups(null);
			remoteClientAccessInfo.setAdGroups(null);
		}
	}
}
