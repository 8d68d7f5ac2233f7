/*
 * Lets the user edit a client's owners and owner permissions. The owners come from the owner
 * associations of the given SecurityAssociationForEntityList and are shown in a
 * UserAndGroupsPanel. A Permissions button opens a RolePropertyDialog that starts from the current
 * category permissions, and this panel keeps the permissions chosen there along with a flag saying
 * they changed. Callers read the selected owners, the chosen permissions and the change flags when
 * the user is done; hasChanged combines this panel's flag with the embedded panel's own.
 */
package telnerex.commcell.security;

import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.dock.IContext;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.msgs.App.SecurityAssociationForEntityList;
import telnerex.msgs.App.UserOrGroupDetails;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.Security.Role;

import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ClientOwnersPanel extends JPanel
{
    JButton ownerPermissions;
    private IContext context;
    UserAndGroupsPanel usersAndGroupsPanel;
    JDialog parent;
    /**
     * Discovery cache handed on unchanged to the embedded users-and-groups panel.
     */
    private Map<String, List<UserOrGroupDetails>> discoveredUsersCache;
    /**
     * Null until the permissions dialog is closed with OK; each OK replaces the whole list.
     */
    List<GenericEntity> selectedPermissions;
    
    
    /**
     * Set when the permissions dialog is confirmed and never cleared afterwards, even if the same
     * permissions are picked again.
     */
    private boolean hasPermissionsChanged = false;
    private SecurityAssociationForEntityList entitySecurity;
    
    public ClientOwnersPanel(IContext cntxt, JDialog prnt, Map<String, List<UserOrGroupDetails>> cache,  SecurityAssociationForEntityList security)
    {
        super(new GridBagLayout());
        this.ownerPermissions = new JButton(SecurityStringBank.Permissions.getI18n());
        this.context = cntxt;
        this.parent = prnt;
        this.discoveredUsersCache = cache;
        this.entitySecurity = security;
        this.initComponents();
    }
    
    private void initComponents()
    {
        ownerPermissions.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                Role _selectedRole = new Role();
                OperationType type = OperationType.ADD;
                // The dialog edits a new Role that holds the owner associations' existing category
                // permissions, so it opens showing the current selection.
                _selectedRole.setCategoryPermission(entitySecurity.getOwnerAssociations().getCategoryPermission());
               
                // With no existing categories the dialog opens in add mode; otherwise it opens in
                // modify mode.
                if(entitySecurity.getOwnerAssociations().getCategoryPermission().getCategoriesPermissionList().isEmpty()) 
                {
                    type = OperationType.ADD;
                }
                else    
                {
                    type = OperationType.MODIFY;
                }
                
                RolePropertyDialog roleDialog = new RolePropertyDialog(context, parent, SecurityStringBank.Owner_Permissions, true, _selectedRole, type, RolePropertiesPanel.RolePropetiesScope.CLIENT_OWNERS_LEVEL);
                roleDialog.setVisible(true);
                // Cancelling keeps the earlier selection and leaves the change flag as it was.
                if(roleDialog.isOkButtonClicked())
                {
                    selectedPermissions = roleDialog.getSelectedPermissions();
                    hasPermissionsChanged = true;
                }
            }
        });
        
        usersAndGroupsPanel = new UserAndGroupsPanel(context, parent, discoveredUsersCache, false, entitySecurity.getOwnerAssociations().getOwners());
        LayoutUtils.fillRemaining(this, usersAndGroupsPanel);
        LayoutUtils.addRowRightAlign(this, new JSLabel(), this.ownerPermissions, false);        
        LayoutUtils.addRow(this, new JPanel());
    }
    
    public List<GenericEntity> getSelectedUsersAndGroups()
    {
        List<GenericEntity> selectedUsersAndGroups = new ArrayList<>();
        
        // Maps each selected detail to its associated user or group entity, in the embedded
        // panel's order; an empty selection gives an empty list.
        for(UserOrGroupDetails ugd : usersAndGroupsPanel.getSelectedUsersAndGroups())
        {
            selectedUsersAndGroups.add(ugd.getAssociatedUserOrUserGroup());
        }
        return selectedUsersAndGroups;
    }

    public List<GenericEntity> getSelectedPermissions()
    {
        return selectedPermissions;
    }
    
    /**
     * True if the permissions were confirmed or the embedded owners panel reports its own edits.
     */
    public boolean hasChanged()
    {
        return hasPermissionsChanged || usersAndGroupsPanel.hasChanged();
    }
    
    public boolean hasPermissionsChanged()
    {
        return hasPermissionsChanged;
    }
}
