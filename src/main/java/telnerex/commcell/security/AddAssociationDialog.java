/*
 * Shows a dialog whose body is a single UserOrGroupToRoleAssociationPanel that fills the center
 * panel, and reads its results back from that panel. Every constructor builds the panel before
 * calling initComponents, because the layout step adds that panel and then sizes the dialog to it.
 * Clicking OK first asks the panel to check its input. The getters return the panel's current
 * associations, capabilities and chosen users and groups.
 */
package telnerex.commcell.security;

import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.dialog.PropertyDialog2;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.share.Capability;
import telnerex.features.security.share.CapabilityWrapper;
import telnerex.msgs.App.EdgeSystemDriveTypes;
import telnerex.msgs.App.SecurityAssociationForEntity;
import telnerex.msgs.App.UserOrGroupDetails;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;

public class AddAssociationDialog extends PropertyDialog2 {
    UserOrGroupToRoleAssociationPanel associationPanel;

    public AddAssociationDialog(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> associationMap, boolean allowEditEntity, List<UserOrGroupDetails> allCreatedUsersAndGroups) {
        // Passes null capabilities and the Add_Users_And_Groups key to the capability constructor,
        // which in turn adds an empty border title and a null drive type.
        this(context, parent, associationMap, null, SecurityStringBank.Add_Users_And_Groups, allowEditEntity, allCreatedUsersAndGroups);
    }

    public AddAssociationDialog(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> associationMap, boolean allowEditEntity,
                                List<UserOrGroupDetails> allCreatedUsersAndGroups, SecurityAssociationForEntity defaultEntity, int defaultAssociationType, Enum key) {
        super(context, parent, key, true);
        // No capability list, an empty title and no drive type are used here; only the default
        // entity and association type are passed on to the panel.
        associationPanel = new UserOrGroupToRoleAssociationPanel(context, this, associationMap, null, allowEditEntity, allCreatedUsersAndGroups, "", null,  defaultAssociationType, defaultEntity);
        initComponents(context);
    }

    public AddAssociationDialog(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> associationMap,
                                List<Capability> capabilities, Enum key,
                                boolean allowEditEntity, List<UserOrGroupDetails> allCreatedUsersAndGroups) {
        this(context, parent, associationMap, capabilities, key, allowEditEntity, allCreatedUsersAndGroups, "", null);
    }
    public AddAssociationDialog(IContext context, JDialog parent, Map<String, List<UserOrGroupDetails>> associationMap,
                                List<Capability> capabilities, Enum key,
                                boolean allowEditEntity, List<UserOrGroupDetails> allCreatedUsersAndGroups, String borderTiltle, EdgeSystemDriveTypes systemDriveType) {
        super(context, parent, key, true);
        associationPanel = new UserOrGroupToRoleAssociationPanel(context, this, associationMap,
                capabilities, allowEditEntity, allCreatedUsersAndGroups, borderTiltle, systemDriveType, 0);
        initComponents(context);
    }


    private void initComponents(IContext context) {
        JPanel mainPane = getCenterPanel();
        mainPane.setLayout(new GridBagLayout());

        LayoutUtils.fillRemaining(mainPane, associationPanel);
        // Sizes the dialog to the preferred size of the panel just added.
        pack();
    }

    @Override
    public void okButtonActionPerformed(ActionEvent e) {
        // When the panel rejects its input, the method returns before the base class handles OK,
        // so the dialog stays open.
        if (!associationPanel.isUserInputValid())
            return;

        super.okButtonActionPerformed(e);

    }

    public List<SecurityAssociationForEntity> getEntityRoleAssociations() {
        return associationPanel.getSecurityAssociationForEntity();
    }

    @Override
    public boolean acceptChanges(Component c) {
        // Only the OK button is turned into a programmatic click, which fires that button's action
        // listeners. The method returns true for any component.
        if (c == this.okButton) {
            okButton.doClick();
        }

        return true;
    }


    public List<CapabilityWrapper> getSelectedCapabilities() {
        return associationPanel.getSelectedCapabilities();
    }

    public List<UserOrGroupDetails> getSelectedUsersAndGroups() {
        return associationPanel.getSelectedUsersAndGroups();
    }


}
