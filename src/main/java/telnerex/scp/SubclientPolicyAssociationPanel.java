/*
 * Builds the panel where a subclient policy's associations are edited: a checkbox tree of client
 * groups, clients and backup sets under one agent node, a dissociate-backup-sets option and a
 * show-only-selected filter. The caller constructs it with the current associations and then calls
 * setIda, which builds the node hierarchy, the tree and the layout. idaType must be set before
 * that build, because the agent node's name comes from it. Tree contents and initial check states
 * come from a SubclientPolicyEntityContext that receives this panel's associations list.
 * getSelectedAssociations writes the tree's check states into the entities and reads the resulting
 * association list back from the root entity.
 */
package telnerex.scp;

import com.jidesoft.swing.StyledLabelBuilder;

import telnerex.components.Utilities;
import telnerex.components.gsp.GspTreeModel;
import telnerex.cte.CteStringBank;
import telnerex.cte.component.JSLabel;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.tree.Entity;
import telnerex.cte.component.tree.EntityImpl;
import telnerex.cte.component.tree.EntityTree;
import telnerex.cte.component.tree.EntityTreeNode;
import telnerex.cte.component.tree.NodeType;
import telnerex.cte.component.tree.TreeUtils;
import telnerex.cte.util.Logger;
import telnerex.msgs.App.SCPIdaType;
import telnerex.msgs.App.SubclientPolicyInfo;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.schedule.policy.PolicyUtils;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class SubclientPolicyAssociationPanel extends JPanel {
    IContext context;
    EntityTreeNode root;
    Entity rootEntity;
    /**
     * Holds a copy of the entities given to the constructor; initTreePanel hands this same list
     * object to the entity context, so the context's releaseResources empties it.
     */
    List<GenericEntity> associations = new ArrayList<GenericEntity>();
    /**
     * Created empty here and filled by initTreePanel; layoutDialog adds it as the last row of the
     * layout.
     */
    JPanel treePanel = new JPanel();
    private SubclientPolicyInfo policy;
    private SCPIdaType idaType;
    private EntityTree tree;
    /**
     * Null until layoutDialog runs, so getDissociateBackupsets works only after the panel has been
     * built.
     */
    JCheckBox dissociateBackupsets;
    private static final long serialVersionUID = 1L;
    /**
     * Warning line, visible only while dissociateBackupsets is ticked.
     */
    JLabel sLabel;
    protected final JCheckBox showSelectedOnly = new JCheckBox(CteStringBank.show_only_selected.getI18n());
    /**
     * Created in initTreePanel and still null before then, which releaseResources allows for.
     */
    private SubclientPolicyEntityContext scpEntityContext;

    public static enum TreeViewRootEntity {
        All_Clients, All_ClientGroups, ClientGroup, Client
    }

    /**
     * Builds no components; the tree and layout are created only when setIda is called. The list
     * must be non-null, and its elements are copied, so later changes to the caller's list are not
     * seen here.
     */
    public SubclientPolicyAssociationPanel(IContext context, SubclientPolicyInfo policy, List<GenericEntity> genericEntity) {

        Logger.instance().println(Logger.FINEST, "Selected Entities count is  " + genericEntity.size());

        this.context = context;
        this.policy = policy;
        this.associations.addAll(genericEntity);
    }

    public void setIda(SCPIdaType idaType) {
        // Stored before the build, because createNodeHierarchy reads idaType to name the agent
        // node.
        this.idaType = idaType;
        constructAssociationPanel();
    }

    public void constructAssociationPanel() {
        this.setLayout(new BorderLayout());
        // Runs before layoutDialog so that treePanel already holds the tree when it is added as a
        // row.
        initTreePanel();
        layoutDialog();
    }

    private void layoutDialog() {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.gridx = 0;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets(0, 0, 0, 0);
        JPanel topPanel = new JPanel(new BorderLayout());
        JSLabel label = new JSLabel(ScpStringBank.scp_SubclientPolicyPropertiesDialog_key13.getI18n());
        topPanel.add(label, BorderLayout.CENTER);
        dissociateBackupsets = new JCheckBox(ScpStringBank.DISSOCIATE_BACKUPSETS.getI18n());
        // The initial tick comes from the flag stored in the policy.
        dissociateBackupsets.setSelected(policy.getDissociateBackupsets());
        // The listener reads sLabel only when clicked, so it can be registered before sLabel is
        // created below.
        dissociateBackupsets.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                sLabel.setVisible(dissociateBackupsets.isSelected());
            }
        });

        sLabel = StyledLabelBuilder.createStyledLabel("<html><font color='#ff000000'>*</font>"
                + ScpStringBank.BACKUPSET_DISSOCIATE_WARNING.getI18n() + "</html>");
        // Matches the warning to the checkbox's starting state, because the listener only reacts
        // to later clicks.
        sLabel.setVisible(dissociateBackupsets.isSelected());
        JPanel sPanel = new JPanel(new BorderLayout());
        sPanel.add(sLabel, BorderLayout.CENTER);
        JPanel tPanel = new JPanel(new GridBagLayout());
        JPanel checkPanel = new JPanel(new BorderLayout());
        checkPanel.add(dissociateBackupsets, BorderLayout.BEFORE_LINE_BEGINS);
        checkPanel.add(showSelectedOnly, BorderLayout.AFTER_LINE_ENDS);

        // Rows stack top to bottom as heading, warning, the two checkboxes, then the tree; only
        // the tree row fills in both directions.
        tPanel.add(topPanel, Utilities.getConstraints(gbc, -1, -1, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5)));
        tPanel.add(sPanel, Utilities.getConstraints(gbc, -1, -1, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(1, 5, 1, 5)));
        tPanel.add(checkPanel, Utilities.getConstraints(gbc, -1, -1, 0, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, new Insets(5, 5, 1, 5)));
        tPanel.add(treePanel, Utilities.getConstraints(gbc, 0, -1, 0, 1, 1, 1, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, new Insets(5, 2, 5, 5)));
        this.add(tPanel);
    }

    /* method to populate Client Node */
    public void populateClientNode() {
        // Only the second child of a top-level node with exactly two children is populated.
        // createNodeHierarchy adds the AllClientGroups type before the AllClients type under the
        // agent node, so index 1 is the node of the second type. Nodes with any other child count
        // are left as they were loaded.
        TreeNode root = (TreeNode) tree.getModel().getRoot();
        if (root.getChildCount() > 0) {
            for (int i = 0; i < root.getChildCount(); i++) {
                TreeNode node = root.getChildAt(i);
                if (node.getChildCount() == 2) {
                    // Index 0 is skipped and the loop breaks after the first non-null node, so at
                    // most index 1 is populated.
                    for (int j = 0; j < node.getChildCount(); j++) {
                        if (j == 0) {
                            continue;
                        }

                        EntityTreeNode currNode = (EntityTreeNode) node.getChildAt(j);
                        if (currNode != null) {
                            currNode.populate();
                            break;
                        }
                    }
                }

            }
        }
    }

    public void releaseResources() {
        if (scpEntityContext != null)
            scpEntityContext.releaseResources();
    }

    /* method to initialize tree panel */
    public void initTreePanel() {
        long startTime = System.currentTimeMillis();

        /* creating Agent Hierarchy */
        NodeType agentHierarchy = createNodeHierarchy();
        // rootEntity is kept in a field because getSelectedAssociations later collects the result
        // from it.
        rootEntity = new EntityImpl(agentHierarchy);

        // The last argument turns backup-set expansion off in the context, so clients, backup sets
        // and client groups are matched through its key map.
        scpEntityContext = new SubclientPolicyEntityContext(getContext(), policy.getSubclientPolicyEntity(), idaType,
                associations, false);
        root = new EntityTreeNode(rootEntity, scpEntityContext, false);
        root.populate();
        tree = new EntityTree(root, true);
        // On each stateChange event whose new value is an entity node, that node's selected index
        // is reset.
        tree.addPropertyChangeListener("stateChange", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (evt.getNewValue() instanceof EntityTreeNode) {
                    ((EntityTreeNode) evt.getNewValue()).resetSelectedIndex();
                }
            }
        });
        // Replaces the model with a GspTreeModel; the show-only-selected listener casts back to
        // this type to set its hide filter.
        tree.setModel(new GspTreeModel(root));
        tree.expandRootChilds();

        // Loads the second branch under the agent node right away, after the root's children have
        // been expanded.
        populateClientNode();

        treePanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        long endTime = System.currentTimeMillis();
        // The seconds figure uses integer division, so a load of 1500 ms is logged as 1 second.
        Logger.instance().println(
                Logger.FINEST,
                "Time taken to load clients/groups and build node data in MilliSeconds  is => " + (endTime - startTime)
                        + " and Seconds is =>  " + (endTime - startTime) / 1000);

        JPanel searchContainerPanel = new JPanel(new BorderLayout());
        JScrollPane treeScrollPane = new JScrollPane(tree);
        searchContainerPanel.add(treeScrollPane, BorderLayout.CENTER);
        searchContainerPanel.add(tree.getSearchBar(), BorderLayout.SOUTH);
        tree.setSearchbarButtons(15);

        treePanel.add(searchContainerPanel, Utilities.getConstraints(gbc, 0, 0, 1, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 5, 0, 5)));
        // The filter flag is set on the model before the tree is expanded again. With the filter
        // on, each top-level child's path is expanded two levels; with it off, the root's children
        // are expanded again. The expansion runs once per grandchild, so a top-level child with no
        // children is not expanded.
        showSelectedOnly.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                ((GspTreeModel) tree.getModel()).setHideUnselectedChildren(showSelectedOnly.isSelected());
                TreeNode node = (TreeNode) tree.getModel().getRoot();
                if (node.getChildCount() > 0) {
                    for (int i = 0; i < node.getChildCount(); i++) {
                        TreeNode clNode = node.getChildAt(i);
                        for (int j = 0; j < clNode.getChildCount(); j++) {
                            if (showSelectedOnly.isSelected()) {
                                TreePath clTreePath = new TreePath(((DefaultMutableTreeNode) clNode).getPath());
                                TreeUtils.expandNodesBasedonOnLevels(tree, clTreePath, 2, 0, true);
                            } else {
                                tree.expandRootChilds();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Describes which entity types appear at each level: the root, one agent node named from the
     * file-system type of idaType, then AllClientGroups → client group → client → backup set, and
     * AllClients → client → backup set. The group branch is added first, which sets the child
     * order that populateClientNode relies on.
     */
    private NodeType createNodeHierarchy() {
        NodeType agentHierarchy;
        NodeType nodeAgentGroup;
        NodeType clientsRoot, clientNode, backupSetNode;
        NodeType clientGroupsRoot, clientGroup, clientNodeUnderGroup, backupSetUnderGroupNode;

        agentHierarchy = new NodeType(EntityType.ROOT_ENTITY.getEnumValue(), 0);
        // Has no id property, so isEntitySelected compares nodes of this type using the negated
        // node type value; the same holds for the two "All" roots.
        nodeAgentGroup = new NodeType(null, SubclientPolicyUtils.getFileSystemType(idaType).toString(),
                EntityType.APPGROUP_ENTITY.getEnumValue());
        clientsRoot = new NodeType(null, "AllClients", EntityType.ALL_CLIENTS.getEnumValue());
        clientNode = new NodeType("clientId", "clientName", EntityType.CLIENT_ENTITY.getEnumValue());
        backupSetNode = new NodeType("backupsetId", "backupsetName", EntityType.BACKUPSET_ENTITY.getEnumValue());
        clientGroupsRoot = new NodeType(null, "AllClientGroups", EntityType.ALL_CLIENT_GROUPS_ENTITY.getEnumValue());
        clientGroup = new NodeType("clientGroupId", "clientGroupName", EntityType.CLIENT_GROUP_ENTITY.getEnumValue());
        // A separate NodeType object from clientNode, so the group branch carries its own client →
        // backup set chain.
        clientNodeUnderGroup = new NodeType("clientId", "clientName", EntityType.CLIENT_ENTITY.getEnumValue());
        backupSetUnderGroupNode = new NodeType("backupsetId", "backupsetName", EntityType.BACKUPSET_ENTITY.getEnumValue());

        agentHierarchy.addChild(nodeAgentGroup);

        nodeAgentGroup.addChild(clientGroupsRoot);
        nodeAgentGroup.addChild(clientsRoot);

        clientsRoot.addChild(clientNode);
        clientNode.addChild(backupSetNode);

        clientGroupsRoot.addChild(clientGroup);
        clientGroup.addChild(clientNodeUnderGroup);
        clientNodeUnderGroup.addChild(backupSetUnderGroupNode);

        return agentHierarchy;
    }

    public IContext getContext() {
        return context;
    }

    public boolean getDissociateBackupsets() {
        return dissociateBackupsets.isSelected();
    }

    public List<GenericEntity> getSelectedAssociations() {

        List<GenericEntity> selectedAssociations = new ArrayList<GenericEntity>();
        // Runs first so the entities reflect the current check boxes before PolicyUtils collects
        // associations from rootEntity. Each call returns a new list.
        root.updateEntityState();
        selectedAssociations.addAll(PolicyUtils.getAssociation(rootEntity));
        Logger.instance()
                .println(Logger.FINEST, "Saved Entities count is  " + selectedAssociations.size());

        return selectedAssociations;
    }

}
