/*
 * Builds a horizontal panel where users and groups are picked and, unless it is limited to
 * principals, either roles or a capability list is shown, then turns the picks into security
 * associations. Every constructor chains to the full one, which wraps the capabilities, stores the
 * entity type and association, then creates and lays out the child panels. initComponents must run
 * before layoutComponents, because layout adds the panels it creates. Whether capabilities exist
 * decides between role panel and capability panel. Validation and association building follow the
 * same choice by testing rolePanel for null.
 */
package telnerex.commcell.security;

import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityPanel;
import telnerex.features.security.share.CapabilityWrapper;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.UserOrGroupDetails;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class UserOrGroupToRoleAssociationPanel extends JPanel {
	IContext context;
	RolePanel rolePanel;
	AddAssociationPanel associationPanel;
	PropertyDialog2 parent;
	/**
	 * Created for every instance, but given a model and shown only when capabilities are
	 * non-empty.
	 */
	private final CapabilityPanel capabilityPanel = new CapabilityPanel();
	private List<CapabilityWrapper> capabilities;
	/**
	 * When true, only the user and group selector is laid out, and roles are neither validated nor
	 * copied into associations.
	 */
	private boolean showOnlyUsersAndGroups = false;
	private int entityType;
	private SecurityAssociationForEntity association;

	public UserOrGroupToRoleAssociationPanel(IContext context, PropertyDialog2 parent, Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups) {
		this(context, parent, systemUsersAndGroups, false, existingUsersAndGroups);
	}

	public UserOrGroupToRoleAssociationPanel(IContext context, PropertyDialog2 parent, Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, boolean showOnlyUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups) {
		// Passes no capability list, an empty instance name and no CommCell type.
		this(context, parent, systemUsersAndGroups, null, showOnlyUsersAndGroups, existingUsersAndGroups, "", null);
	}

	public UserOrGroupToRoleAssociationPanel(IContext context, PropertyDialog2 parent, Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, List<Capability> capabilitiesList, boolean showOnlyUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups, String instanceName, EdgeSystemDriveTypes commCellType) {
		this(context, parent, systemUsersAndGroups, capabilitiesList, showOnlyUsersAndGroups, existingUsersAndGroups, instanceName, commCellType, 0);
	}

	public UserOrGroupToRoleAssociationPanel(IContext context, PropertyDialog2 parent, Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, List<Capability> capabilitiesList, boolean showOnlyUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups, String instanceName, EdgeSystemDriveTypes commCellType, int entityType) {
		// Supplies a fresh association, whose properties seed the role panel.
		this(context, parent, systemUsersAndGroups, capabilitiesList, showOnlyUsersAndGroups, existingUsersAndGroups, instanceName, commCellType, entityType, new SecurityAssociationForEntity());
	}

	public UserOrGroupToRoleAssociationPanel(IContext context, PropertyDialog2 parentDlg, Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, List<Capability> capabilitiesList, boolean showOnlyUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups, String instanceName, EdgeSystemDriveTypes commCellType, int entityType, SecurityAssociationForEntity association) {
		this.context = context;
		this.parent = parentDlg;
		this.showOnlyUsersAndGroups = showOnlyUsersAndGroups;

		// A list of exactly one capability is built with -1L, while any other size, or null, is
		// built with 0L.
		if ((capabilitiesList != null) && (capabilitiesList.size() == 1)) {
			this.capabilities = CapabilityWrapper.build(-1L, capabilitiesList);
		} else {
			this.capabilities = CapabilityWrapper.build(0L, capabilitiesList);
		}
		this.entityType = entityType;
		this.association = association;
		// The child panels must exist before layoutComponents adds them.
		initComponents(systemUsersAndGroups, existingUsersAndGroups, instanceName, commCellType);
		layoutComponents();
	}

	private void layoutComponents() {
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		add(associationPanel);
		if (!showOnlyUsersAndGroups) {
			// No capabilities means the role panel is shown. Otherwise the capability panel
			// appears inside a titled Permissions border.
			if ((capabilities == null) || (capabilities.isEmpty())) {
				add(rolePanel);
			} else {
				JPanel outerPanel = new JPanel(new BorderLayout());
				outerPanel.setBorder(BorderFactory.createTitledBorder(SecurityStringBank.Permissions.getI18n()));
				outerPanel.add(this.capabilityPanel, "Center");
				add(outerPanel);
			}
		}
	}

	private void initComponents(Map<String, List<UserOrGroupDetails>> systemUsersAndGroups, List<UserOrGroupDetails> existingUsersAndGroups, String instanceName, EdgeSystemDriveTypes commCellType) {
		this.associationPanel = new AddAssociationPanel(this.context, this.parent, systemUsersAndGroups, this.association, existingUsersAndGroups, instanceName, commCellType);
		// Uses the same test as layoutComponents, so rolePanel stays null whenever capabilities
		// are present.
		if ((this.capabilities == null) || (this.capabilities.isEmpty())) {
			this.rolePanel = new RolePanel(this.context, this.parent, this.association.getProperties(), this.entityType);
		} else {
			this.capabilityPanel.setModel(this.capabilities);
		}
	}

	public boolean isUserInputValid() {
		if (!this.associationPanel.isUserInputValid()) {
			return false;
		}
		// A null rolePanel means capabilities are in use, so only the user and group selection is
		// checked.
		if ((!this.showOnlyUsersAndGroups) && (this.rolePanel != null) && (!this.rolePanel.isUserInputValid())) {
			return false;
		}
		return true;
	}

	/**
	 * Produces one association per selected user or group, each holding only that principal. With
	 * roles in use, each association also gets the currently selected roles. An empty selection
	 * yields an empty list.
	 */
	public List<SecurityAssociationForEntity> getSecurityAssociationForEntity() {
		List<SecurityAssociationForEntity> array = new ArrayList<SecurityAssociationForEntity>();
		for (UserOrGroupDetails userOrGroup : this.associationPanel.getSelectedUsersAndGroups()) {
			SecurityAssociationForEntity securityAssociation = new SecurityAssociationForEntity();
			securityAssociation.getUserOrGroup().add(userOrGroup.getAssociatedUserOrUserGroup());
			if ((!this.showOnlyUsersAndGroups) && (this.rolePanel != null)) {
				// This runs once for each selection and dereferences rolePanel, which exists only
				// when no capabilities are present.
				this.rolePanel.updateAssociation();
				securityAssociation.setProperties(this.rolePanel.getSelectedRoles());
			}
			array.add(securityAssociation);
		}
		return array;
	}

	/**
	 * Returns the same list instance that was handed to the capability panel as its model.
	 */
	public List<CapabilityWrapper> getSelectedCapabilities() {
		return this.capabilities;
	}

	public List<UserOrGroupDetails> getSelectedUsersAndGroups() {
		return this.associationPanel.getSelectedUsersAndGroups();
	}
}
