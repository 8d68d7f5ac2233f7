/*
 * Builds the two panels of an edge drive's setup, a user picker and combos for the storage policy
 * and the index server, and turns the choices into an EdgeDriveAssociation. Each panel is created
 * on its first request and then reused, so the combos and the user list are empty until the
 * matching getter has run. The checks that show errors pass the panel field as the dialog parent,
 * which is still null if its getter has not run. The drive type matters only to the index server
 * check.
 */
package telnerex.ida.edgeDrive;

import telnerex.bizdata.ICVSecuredObject;
import telnerex.bizdata.IClient;
import telnerex.bizdata.impl.DataService;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.ida.common.CommonStringBank;
import telnerex.ida.common.Utils;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.UserCapability;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.treenode.UsersNode;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * The users and groups of an edge drive (or NFS object store) and its storage: the users' tab, the storage tab and their checks.
 */
public class EDUserGroupStoragePolicyDefinitions {

	private final IContext context;
	private final EdgeSystemDriveTypes driveType;
	/**
	 * The users picked so far, in the order they were added; only the first one added carries the
	 * owner flag.
	 */
	private final DefaultListModel<EdgeUserAndCapabilities> selectedModel = new DefaultListModel<>();
	/**
	 * Holds plain Objects because entries from getUserIdNames are handled both as IdNameItem and
	 * as other objects.
	 */
	private final JComboBox<Object> usersCombo = new JComboBox<>();
	private final JComboBox<IdNameItem> policyCombo = new JComboBox<>();
	private final JComboBox<IdNameItem> indexServerCombo = new JComboBox<>();
	private JPanel securityPanel;
	private JPanel storagePanel;

	public EDUserGroupStoragePolicyDefinitions(IContext context, Window owner, EdgeSystemDriveTypes driveType, CvEntity entity) {
		this.context = context;
		this.driveType = driveType;
	}

	/** The users and groups of the drive: pick users, the first one added owns the drive. */
	public JPanel getSecurityPanel() {
		// Built once; later calls return the same panel without reloading the user list.
		if (securityPanel == null) {
			securityPanel = new JPanel();
			// Populated first so getUserIdNames has entries to list.
			UsersNode.instance(context).populate();
			for (Object u : UsersNode.instance(context).getUserIdNames()) {
				usersCombo.addItem(u);
			}
			JButton add = new JButton(StringBank.ADD.getI18n());
			JButton remove = new JButton(StringBank.DELETE.getI18n());
			final JList<EdgeUserAndCapabilities> list = new JList<>(selectedModel);
			add.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					Object u = usersCombo.getSelectedItem();
					if (u == null) {
						return;
					}
					UserCapability cap = new UserCapability();
					UserEntity user = new UserEntity();
					// An IdNameItem gives the user id and name; any other entry gives only its
					// toString as the name, leaving the id unset.
					if (u instanceof IdNameItem) {
						user.setUserId(((IdNameItem) u).getId());
						user.setUserName(((IdNameItem) u).getName());
					} else {
						user.setUserName(u.toString());
					}
					cap.setUser(user);
					// The owner flag is true only when the list is empty before this add, so the
					// first user added owns the drive; removing that user does not pass ownership
					// on, and the same user can be added twice.
					selectedModel.addElement(new EdgeUserAndCapabilities(cap, selectedModel.isEmpty()));
				}
			});
			remove.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Removes only the selected row; nothing happens when no row is selected.
					int i = list.getSelectedIndex();
					if (i >= 0) {
						selectedModel.remove(i);
					}
				}
			});
			Utils.addRow(securityPanel, new JLabel(StringBank.USER_NAME.getI18n()), usersCombo);
			Utils.addRow(securityPanel, new JScrollPane(list), new JComponent[] { add, remove });
		}
		return securityPanel;
	}

	/** The storage of the drive: storage policy and (an NFS object store) its index server. */
	public JPanel getStorageDevicePanel() {
		if (storagePanel == null) {
			storagePanel = new JPanel();
			// The blank id-0 entry is added first and so starts selected, and the storage policy
			// checks fail until a real policy is picked.
			policyCombo.addItem(new IdNameItem(0, ""));
			for (ICVSecuredObject sp : DataService.getInstance(context).getDataService().getStoragePolicies()) {
				policyCombo.addItem(new IdNameItem(sp.getId(), sp.getName()));
			}
			indexServerCombo.addItem(new IdNameItem(0, ""));
			// Every client from the data service is offered as an index server, after the same
			// blank id-0 entry.
			for (IClient c : DataService.getInstance(context).getDataService().getAllClients()) {
				indexServerCombo.addItem(new IdNameItem(c.getId(), c.getName()));
			}
			Utils.addRow(storagePanel, new JLabel(StringBank.DATA_STORAGE_POLICY_1.getI18n()), policyCombo);
			Utils.addRow(storagePanel, new JLabel(CommonStringBank.Index_Server.getI18n()), indexServerCombo);
			Utils.fillRemaining(storagePanel);
		}
		return storagePanel;
	}

	public boolean isUserGroupSelected() {
		if (selectedModel.isEmpty()) {
			// The error's parent is securityPanel, which is null if getSecurityPanel has not run.
			Utilities.showErrorMessage(securityPanel, CommonStringBank.Please_add_at_least_one_user.getI18n());
			return false;
		}
		return true;
	}

	public boolean isStoragePolicySelected() {
		IdNameItem sp = (IdNameItem) policyCombo.getSelectedItem();
		// The blank id-0 entry counts as no selection, just like an empty combo.
		if (sp == null || sp.getId() == 0) {
			Utilities.showErrorMessage(storagePanel, CommonStringBank.Please_select_a_storage_policy.getI18n());
			return false;
		}
		return true;
	}

	/** An NFS object store needs an index server. */
	public boolean isValidIndexingServerForNFS() {
		// Every drive type other than NFS_OBJECT_STORE passes without a check.
		if (driveType != EdgeSystemDriveTypes.NFS_OBJECT_STORE) {
			return true;
		}
		IdNameItem is = (IdNameItem) indexServerCombo.getSelectedItem();
		if (is == null || is.getId() == 0) {
			Utilities.showErrorMessage(storagePanel, CommonStringBank.Please_select_an_index_server.getI18n());
			return false;
		}
		return true;
	}

	public boolean isUserInputValid() {
		// Shows no message and ignores the index server: for example one user with the blank
		// policy selected gives false, and one user with policy id 5 gives true.
		return !selectedModel.isEmpty() && ((IdNameItem) policyCombo.getSelectedItem()) != null && ((IdNameItem) policyCombo.getSelectedItem()).getId() != 0;
	}

	/** The users and their capabilities, the storage policy and the index server chosen. */
	public EdgeDriveAssociation getEdgeDriveAssociation() {
		EdgeDriveAssociation a = new EdgeDriveAssociation();
		for (int i = 0; i < selectedModel.size(); i++) {
			// The cast holds because the add button only ever wraps UserCapability objects.
			a.getUserCapabilities().add((UserCapability) selectedModel.get(i).getUserDetails());
		}
		// The selection is null only while getStorageDevicePanel has not filled the combo; the
		// association then keeps its id-0 default.
		if (policyCombo.getSelectedItem() != null) {
			a.setStoragePolicy((IdNameItem) policyCombo.getSelectedItem());
		}
		if (indexServerCombo.getSelectedItem() != null) {
			a.setIndexServer((IdNameItem) indexServerCombo.getSelectedItem());
		}
		return a;
	}
}
