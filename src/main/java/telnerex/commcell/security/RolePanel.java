/*
 * Lets the user pick an existing role, create a new one, or define a custom set of category
 * permissions for one security association, and writes that choice back into the
 * SecurityAssociationProperties the panel was built with. The constructor fills the combo from the
 * shared roles node, loading it if needed, and adds two pseudo entries after the real roles. It
 * then preselects either the association's role or the custom entry when the association already
 * carries category permissions. Each later combo selection goes through actionPerformed, which
 * rebuilds the RolePropertiesPanel shown in the scroll view and, for named roles, calls
 * updateAssociation. For the custom entry, the checked permissions reach the association only when
 * updateAssociation is called, which actionPerformed does not do for that entry.
 */
package telnerex.commcell.security;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.components.gsp.GspTreeModel;
import telnerex.cte.CteStringBank;
import telnerex.cte.binder.forms.BindingPanel;
import telnerex.cte.component.CVListExComboBox;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.LayoutUtils;
import telnerex.cte.component.SortedComboBoxModel;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.calender.TimeZonePanel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.NTable;
import telnerex.cte.util.Application;
import telnerex.cte.util.CVTimezone;
import telnerex.features.security.SecurityStringBank;
import telnerex.features.security.SecurityUtils;
import telnerex.features.security.role.RolePropertiesPanel;
import telnerex.features.security.role.RolePropertyDialog;
import telnerex.frame.BaseFrame;
import telnerex.msgs.App.SecurityAssociationProperties;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.CVTimeZone;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.PermissionEntity;
import telnerex.msgs.Security.Category;
import telnerex.msgs.Security.Role;
import telnerex.net.IdNameItem;
import telnerex.treenode.RoleNode;
import telnerex.treenode.RolesNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own ActionListener so that combo selections reach actionPerformed.
 */
public class RolePanel extends BindingPanel
        implements SecurityAssociationProperties.Fields, ActionListener {
    private IContext context;
    private CVListExComboBox roleCombo;
    private JButton addRoleBtn = new JButton(StringBank.ADD.getI18n());
    private SecurityAssociationProperties roleAssociation;
    private NTable roleTable;
    private RoleTableModel roleTableModel;
    private JDialog parent;
    private JMenuItem remove = new JMenuItem(StringBank.REMOVE.getI18n());
    private TimeZonePanel timeZonePanel = new TimeZonePanel(true);
    private TimeChooser timeChooser = new TimeChooser();
    /**
     * Replaced on every role or custom selection and null until the first one, which is why
     * showSelectedPermissions checks for null.
     */
    private RolePropertiesPanel rolePropsPanel;
    /**
     * Starts checked; when checked, the tree model hides children that are not selected.
     */
    private JCheckBox showSelectedOnly = new JCheckBox(CteStringBank.show_only_selected.getI18n(), true);
    /**
     * showSelectedPermissions passes !isEnabled() to getRolePropertiesTree: the custom branches
     * enable this view and show the editable tree (false), and the named-role branches in
     * actionPerformed disable it and show the read-only tree (true).
     */
    private JScrollPane roleView = new JScrollPane();
    /**
     * Both pseudo entries carry id -1, so they are told apart from real roles and from each other
     * only by display name.
     */
    private IdNameItem createRole = new IdNameItem(-1, SecurityStringBank.Create_Role.getI18n());
    private IdNameItem customRole = new IdNameItem(-1, SecurityStringBank.Custom_Role.getI18n());
    /**
     * Passed on only to the panels built for custom roles; the panels for named roles are built
     * without it.
     */
    private int entityType;


    public RolePanel(IContext iContext, JDialog parent, int entityType) {
        this(iContext, parent, new SecurityAssociationProperties(), entityType);
    }

    /**
     * Defaults entityType to 0 and starts from an empty association.
     */
    public RolePanel(IContext iContext, JDialog parent) {
        this(iContext, parent, new SecurityAssociationProperties(), 0);
    }

    public RolePanel(IContext iContext,
                     JDialog parent,
                     SecurityAssociationProperties roleAssociation) {
        this(iContext, parent, roleAssociation, 0);
    }

    /**
     * The fields must be set before initComponents, because it reads roleAssociation and
     * entityType; the superclass is bound to the same association object.
     */
    public RolePanel(IContext iContext,
                     JDialog parent,
                     SecurityAssociationProperties roleAssociation,
                     int entityType) {
        super(roleAssociation);
        this.context = iContext;
        this.parent = parent;
        this.roleAssociation = roleAssociation;
        this.entityType = entityType;
        initComponents();
    }

    private void initComponents() {
        setBorder(new TitledBorder(SecurityStringBank.Role.getI18n()));
        roleCombo = new CVListExComboBox(new SortedComboBoxModel() {

            // Only o1 is checked, so a pseudo entry in the first position compares equal to
            // anything, while a pseudo entry in the second position falls through to the default
            // comparison.
            @Override
            public int compare(Object o1, Object o2) {
                //create role and custom role compare as equal to anything
                if (((IdNameItem) o1).getName().equalsIgnoreCase(SecurityStringBank.Create_Role.getI18n())
                        ||
                        ((IdNameItem) o1).getName().equalsIgnoreCase(SecurityStringBank.Custom_Role.getI18n())) {
                    return 0;
                } else
                    return super.compare(o1, o2);
            }
        }, false);
        // The combo width comes from this fixed string rather than from the longest role name.
        roleCombo.setPrototypeDisplayValue("ABC DEF GHI JKL MNO PQR STU VW XYZ");
        roleCombo.removeAllItems();
        Vector<IdNameItem> v = getAllRoles();

        for (IdNameItem entity : v) {
            roleCombo.addItem(entity);
        }
        roleCombo.addItem(customRole);
        roleCombo.addItem(createRole);

        // The listener is added after the fill so the addItem calls do not run actionPerformed;
        // the programmatic selections below do reach it, as JComboBox fires on setSelectedItem.
        roleCombo.addActionListener(this);
        // No role on the association: show the stored category permissions as a custom role if
        // there are any, otherwise leave nothing selected.
        if(roleAssociation.getRole(false) == null)
        {
            if(!roleAssociation.getCategoryPermission().getCategoriesPermissionList().isEmpty())
            {
                Role role = new Role();
                role.setCategoryPermission(roleAssociation.getCategoryPermission());
                // This selection runs the custom branch of actionPerformed; the statements after
                // it rebuild the panel and turn the filter back on.
                roleCombo.setSelectedItem(customRole);
                rolePropsPanel = new RolePropertiesPanel(context, role, OperationType.ADD, RolePropertiesPanel.RolePropetiesScope.ENTITY_LEVEL, entityType);
                roleView.setViewportView(rolePropsPanel.getRolePropertiesTree(false));
                roleView.setEnabled(true);
                rolePropsPanel.getRolePropertiesTree(false).setEditable(true);
                showSelectedOnly.setSelected(true);
                showSelectedOnly.setEnabled(true);
                showSelectedPermissions();

            }
            else
            {
                // Index -1 clears the selection, and actionPerformed then returns on the null
                // item; the filter is disabled because no tree is shown.
                roleCombo.setSelectedIndex(-1);
                showSelectedOnly.setEnabled(false);
            }

        }
        else{

            // The role is looked up by name, so the roles node must be loaded first; a null
            // result, meaning no role of that name, clears the selection.
            if (RolesNode.getInstance(context).getChildrens().isEmpty())
                RolesNode.getInstance(context).populate();

            RoleNode n1 = (RoleNode) RolesNode.getInstance(context).getChildOfName(roleAssociation.getRole().getRoleName());
            if (n1 != null) {
                // Selection depends on IdNameItem equality matching the entry added from
                // getAllRoles.
                roleCombo.setSelectedItem(new IdNameItem(roleAssociation.getRole().getRoleId(),roleAssociation.getRole().getRoleName()));
                rolePropsPanel = new RolePropertiesPanel(context, n1.getRole(), OperationType.MODIFY, RolePropertiesPanel.RolePropetiesScope.ENTITY_LEVEL);
                roleView.setViewportView(rolePropsPanel.getRolePropertiesTree(true));
                showSelectedOnly.setEnabled(true);
                showSelectedPermissions();
            } else {
                roleCombo.setSelectedIndex(-1);
                showSelectedOnly.setEnabled(false);
            }
        }

        LayoutUtils.fillHorizontal(roleCombo);
        LayoutUtils.addRow(this, new JComponent[]{
                new JSLabel(SecurityStringBank.Please_select_Role_1.getI18n()), roleCombo}, 20, false);
        showSelectedOnly.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) {
                showSelectedPermissions();
            }
        });

        // A small preferred size keeps the whole tree's height from driving the dialog size;
        // fillRemaining gives the view the leftover space.
        roleView.setPreferredSize(new Dimension(100, 100));
        JPanel p1 = new JPanel(new BorderLayout());
        JPanel dummy = new JPanel(new FlowLayout(FlowLayout.RIGHT,0,0));
        dummy.setBorder(null);

        dummy.add(showSelectedOnly);
        p1.add(dummy,BorderLayout.PAGE_START);
        p1.add(roleView,BorderLayout.CENTER);
        LayoutUtils.fillRemaining(this,p1);

    }
    /**
     * Hides or shows unselected permissions in the tree that roleView's enabled flag points to,
     * then expands every node so the result is visible; does nothing before a panel exists.
     */
    private void showSelectedPermissions(){
        if(rolePropsPanel != null){
            GspTreeModel m = (GspTreeModel)rolePropsPanel.getRolePropertiesTree(!roleView.isEnabled()).getModel();
            m.setHideUnselectedChildren(showSelectedOnly.isSelected());
            rolePropsPanel.getRolePropertiesTree(!roleView.isEnabled()).expandAll(true);
        }
    }

    /**
     * Loads the roles node when it reports no logical children, then returns its children as
     * id/name pairs for the combo.
     */
    private Vector<IdNameItem> getAllRoles() {
        if (RolesNode.getInstance(context).getLogicalChildCount() <= 0) {
            RolesNode.getInstance(context).populate();
        }

        return RolesNode.getInstance(context).getChildrensIdName();
    }


    /**
     * Fails when nothing is selected, or when the custom entry is selected with no permission
     * checked; named roles pass without further checks.
     */
    @Override
    public boolean isUserInputValid() {

        if (roleCombo.getSelectedIndex() == -1) {
            Utilities.showErrorMessage(SecurityStringBank.Please_select_Role.getI18n());
            return false;
        }
        else
        if(roleCombo.getSelectedItem() instanceof IdNameItem && ((IdNameItem)roleCombo.getSelectedItem()).getName().equals(customRole.getName()))
        {
            List l = rolePropsPanel.getSelectedEntities();
            if(l.isEmpty())
            {
                Utilities.showErrorMessage(SecurityStringBank.empty_associations_error.getI18n());
                return false;
            }
        }


        return true;
    }

    /**
     * Branches on the selected entry's display name: create-role opens a dialog, custom-role opens
     * an editable tree, and anything else is treated as an existing role.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == roleCombo) {

            Object selectedItem = roleCombo.getSelectedItem();
            // Null after the selection is cleared with index -1, so there is nothing to rebuild.
            if (selectedItem == null) {
                return;
            }
            if (((IdNameItem) selectedItem).getName().equals(SecurityStringBank.Create_Role.getI18n())) {

                Role role = new Role();

                RolePropertyDialog rolePropertyDialog = new RolePropertyDialog(context, BaseFrame.instance(), SecurityStringBank.New_Role, true, role, OperationType.ADD, RolePropertiesPanel.RolePropetiesScope.ROLE_LEVEL);
                rolePropertyDialog.setVisible(true);
                // On OK, the roles node is refreshed and the new role's id and name, read from
                // role after the dialog closes, are added, selected and written into the
                // association before its read-only tree is shown.
                if (rolePropertyDialog.isOkButtonClicked() == true) {
                    Utilities.setBusyCursor();
                    RolesNode.getInstance(context).refresh(null);
                    roleCombo.addItem(new IdNameItem(role.getRole().getRoleId(), role.getRole().getRoleName()));
                    roleCombo.setSelectedItem(new IdNameItem(role.getRole().getRoleId(), role.getRole().getRoleName()));
                    updateAssociation();
                    rolePropsPanel = new RolePropertiesPanel(context, role, OperationType.MODIFY, RolePropertiesPanel.RolePropetiesScope.ENTITY_LEVEL);
                    roleView.setViewportView(rolePropsPanel.getRolePropertiesTree(true));
                    roleView.setEnabled(false);
                    rolePropsPanel.getRolePropertiesTree(true).setEditable(false);
                    showSelectedOnly.setEnabled(true);
                    showSelectedPermissions();
                    Utilities.resetBusyCursor();
                }
                else
                {
                    // On cancel, the selection and the view are cleared; rolePropsPanel keeps
                    // whatever panel it held before.
                    roleCombo.setSelectedIndex(-1);
                    roleView.setViewportView(null);
                    showSelectedOnly.setEnabled(false );
                }

            } else if (((IdNameItem) selectedItem).getName().equals(SecurityStringBank.Custom_Role.getI18n())) {
                // Starts from the association's current category permissions so that earlier
                // custom choices appear pre-checked; the filter is unchecked here so every
                // permission is visible for editing.
                Role role = new Role();
                role.setCategoryPermission(roleAssociation.getCategoryPermission());
                rolePropsPanel = new RolePropertiesPanel(context, role, OperationType.ADD, RolePropertiesPanel.RolePropetiesScope.ENTITY_LEVEL, entityType);
                roleView.setViewportView(rolePropsPanel.getRolePropertiesTree(false));
                roleView.setEnabled(true);
                rolePropsPanel.getRolePropertiesTree(false).setEditable(true);
                showSelectedOnly.setSelected(false);
                showSelectedOnly.setEnabled(true);
            }
            else {
                if (RolesNode.getInstance(context).getChildrens().isEmpty())
                    RolesNode.getInstance(context).populate();

                // Precondition: the selected name is a child of the roles node, because n is used
                // without a null check.
                RoleNode n = (RoleNode) RolesNode.getInstance(context).getChildOfName(((IdNameItem) roleCombo.getSelectedItem()).getName());

                rolePropsPanel = new RolePropertiesPanel(context, n.getRole(), OperationType.MODIFY, RolePropertiesPanel.RolePropetiesScope.ENTITY_LEVEL);

                roleView.setViewportView(rolePropsPanel.getRolePropertiesTree(true));
                roleView.setEnabled(false);
                rolePropsPanel.getRolePropertiesTree(true).setEditable(false);
                showSelectedOnly.setEnabled(true);
                showSelectedPermissions();
                // Called after the view is rebuilt, so the association now names the selected
                // role.
                updateAssociation();
            }

        }
    }

    /**
     * Returns the same association object the panel was built with, as changed in place by
     * updateAssociation.
     */
    public SecurityAssociationProperties getSelectedRoles() {
        return roleAssociation;
    }

    public void setNumberOfVisibleRowsInRoleTable(int count) {
        if (roleTable != null) {
            roleTable.setNumberOfRowsVisible(count);
        }
    }

    public CVTimezone getTimeZone() {
        return (CVTimezone) timeZonePanel.getSelectedTimeZone();
    }

    public void setTimeZone(CVTimeZone cvTimeZone) {
        timeZonePanel.setSelectedTimeZone(Application.instance().getTimzone(cvTimeZone.getTimeZoneID()));
    }

    /**
     * Converts the chooser's time from milliseconds to whole seconds, for example 90,500 ms
     * becomes 90, and narrows the result to int.
     */
    public int getRoleValidityTime() {
        return (int) (timeChooser.getTime().getTime().getTime() / 1000);
    }

    public void setRoleValidityTime(int time) {
        timeChooser.setTime(time);
    }


    /**
     * Precondition: an entry is selected, because the selection is cast and dereferenced. The
     * custom entry clears the role and replaces the category list with the checked entities; any
     * other entry writes its type, id and name into the role and leaves the category list as it
     * is.
     */
    public void updateAssociation() {
        if (((IdNameItem) roleCombo.getSelectedItem()).getName().equals(customRole.getName()))//custom role has been selected
        {
            List l = new ArrayList();
            l = rolePropsPanel.getSelectedEntities();

            roleAssociation.setRole(null);
            roleAssociation.getCategoryPermission().setCategoriesPermissionList(l);
        }

        else
        {
            roleAssociation.getRole().set_type_(EntityType.ROLE_ENTITY);
            roleAssociation.getRole().setRoleId(((IdNameItem)roleCombo.getSelectedItem()).getId());
            roleAssociation.getRole().setRoleName(((IdNameItem)roleCombo.getSelectedItem()).getName());
        }
    }

    /**
     * Collects a category's permissions and then, depth first, those of every subcategory into
     * allPermissions. For example, A holding p1 with child B holding p2 yields [p1, p2]. Each id
     * must be a key of getAllCategories.
     */
    private void addAllChildPermissions(int categoryId, List<PermissionEntity> allPermissions) {
        Category category;
        category = SecurityUtils.getAllCategories().get(categoryId);
        allPermissions.addAll(category.getPermissionsList());
        for (Object allCategory : category.getCategoriesList())
            addAllChildPermissions(((Category) allCategory).getCategory().getCategoryId(), allPermissions);
    }

}
