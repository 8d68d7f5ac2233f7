/*
 * Shows a Swing tree of entries grouped under category nodes, one category per sub-tree name, and
 * turns those entries back into message entities. A hidden root holds the categories, each leaf
 * holds an id and a name. addToSubTree creates a category on first use and appends leaves to it,
 * and the right-click Delete item removes nodes through deleteNode. getUsers, getUserGroups and
 * getExternalGroups read the leaves of one category each. Every structural change goes through
 * treeModel so the JTree is told to refresh.
 */
package telnerex.controlpanel;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.tree.CommNetBrowseBaseNode;
import telnerex.cte.component.tree.CommTreeCellRenderer;
import telnerex.cte.component.tree.TreeUtils;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

/**
 * show the tree nodes to be configured
 */
public class VPNTree extends JPanel {

    private static final long serialVersionUID = 1L;
    private JTree tree;
    private DefaultTreeModel treeModel;
    /**
     * Hidden root whose direct children are the category nodes; the same object backs treeModel.
     */
    CommNetBrowseBaseNode rootNode;
    /**
     * Updated by the selection listener to the last node of the event's path; null until the first
     * selection event.
     */
    CommNetBrowseBaseNode currentSelected;

    /**
     * Keyed by the localized category name, so the sub-tree names given to addToSubTree must be
     * these same i18n strings for the category and its leaves to get an icon.
     */
    HashMap<String, String> subTreeIcons = new HashMap<String, String>();

    public CommNetBrowseBaseNode getCurrentSelected() {
        return currentSelected;
    }

    private JScrollPane treePanel;

    /**
     * Builds the icon table, the tree and the scroll pane, then adds the selection listener and
     * the popup mouse listener.
     */
    public VPNTree() {
        subTreeIcons.put(ControlpanelStringBank.userGroup.getI18n(), "CommCellUserGrps_16.png");
        subTreeIcons.put(ControlpanelStringBank.ExternalGroup.getI18n(), "External_domain_node_16x16.gif");
        subTreeIcons.put(ControlpanelStringBank.user.getI18n(), "CommCellUsers_16.png");
        subTreeIcons.put(StringBank.CLIENT.getI18n(), "client.png");
        subTreeIcons.put(ControlpanelStringBank.clientGroup.getI18n(), "Client_Computer_Groups_16x1.png");
        treePanel = null;

        rootNode = new CommNetBrowseBaseNode(-1, "Root");
        tree = new JTree(rootNode);
        tree.setCellRenderer(new CommTreeCellRenderer());
        tree.setShowsRootHandles(true);
        // The root is hidden and root handles are shown, so the categories appear as top-level
        // nodes that can be expanded.
        tree.setRootVisible(false);
        // Replaces the model the JTree built from rootNode, keeping a reference so later inserts
        // and removals can notify the view.
        treeModel = new DefaultTreeModel(rootNode);
        tree.setModel(treeModel);
        treePanel = new JScrollPane(tree);
        add(treePanel);

        tree.addTreeSelectionListener(new TreeSelectionListener() {

            @Override
            public void valueChanged(TreeSelectionEvent e) {
                currentSelected = (CommNetBrowseBaseNode) e.getPath().getLastPathComponent();

            }
        });

        tree.addMouseListener(new MouseAdapter() {
            private void handleEvent(MouseEvent e) {
                // A disabled panel offers no popup menu.
                if(!isEnabled()){
                    return;
                }
                // Both press and release are routed here because the popup trigger fires on press
                // on some platforms and on release on others.
                if (e.isPopupTrigger()) {
                    TreePath path = tree.getPathForLocation(e.getX(), e.getY());
                    // A click on empty space has no path, so no menu is shown; a click on a
                    // category node offers to delete the whole category.
                    if (path != null) {
                        final CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) path.getLastPathComponent();
                        JPopupMenu menu = new JPopupMenu();
                        menu.add(new AbstractAction(StringBank.DELETE.getI18n()) {

                            private static final long serialVersionUID = 1L;

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                VPNTree.this.deleteNode(node);
                            }
                        });
                        menu.show((JComponent) e.getSource(), e.getX(), e.getY());
                    }

                }
                // The event is consumed whether or not a menu was shown.
                e.consume();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                handleEvent(e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                handleEvent(e);

            }
        });

    }

    /**
     * delete the passed node
     *
     * @param node
     */
    public void deleteNode(CommNetBrowseBaseNode node) {
        // Fetched before removal because removing the node clears its parent link.
        CommNetBrowseBaseNode parent = (CommNetBrowseBaseNode) node.getParent();
        // Exceptions from either removal, such as a node with no parent, are caught and ignored,
        // so a failed delete is not reported to the caller.
        try {
            treeModel.removeNodeFromParent(node);
            parent.remove(node);
        } catch (Exception e) {

        }

    }

    /**
     * @return get tree panel
     */
    public JScrollPane getPanel() {

        return treePanel;
    }

    /**
     * add nodes to a sub tree
     *
     * @param subTreeName
     * @param id
     * @param nodeName
     */
    public void addToSubTree(String subTreeName, int id, String nodeName) {
        // An id of 0 first clears every category; the loop runs from the last child down so each
        // index is still valid after the removal before it.
        CommNetBrowseBaseNode addedNode = null;

        if (id == 0) {
            if (rootNode.getChildCount() > 0) {
                for (int count = rootNode.getChildCount() - 1; count >= 0; count--) {
                    CommNetBrowseBaseNode lastnode = (CommNetBrowseBaseNode) rootNode.getChildAt(count);
                    deleteNode(lastnode);
                }
            }
        }
        // When the tree holds exactly one category whose only leaf has id 0, that category is
        // dropped before adding. Example: after addToSubTree(users, 0, a) the tree is users→a; a
        // later addToSubTree(users, 5, b) deletes the users category and rebuilds it holding just
        // b.
        if (rootNode.getChildCount() == 1) {
            if (rootNode.getChildAt(0).getChildCount() == 1 && ((CommNetBrowseBaseNode) rootNode.getChildAt(0).getChildAt(0)).getId() == 0) {
                CommNetBrowseBaseNode lastnode = (CommNetBrowseBaseNode) rootNode.getChildAt(0);
                deleteNode(lastnode);
            }
        }

        // Categories are created on demand and get the category icon; an existing one is looked up
        // by name instead.
        if (!rootNode.isChildExists(subTreeName)) {
            CommNetBrowseBaseNode node = new CommNetBrowseBaseNode(-1, subTreeName);
            node.setTreeIcon(Utilities.getIcon(subTreeIcons.get(subTreeName)));
            rootNode.add(node, rootNode.getChildCount());

            // Notify the model that you have inserted a node into it
            treeModel.insertNodeInto(node, rootNode, rootNode.getChildCount() - 1);
            addedNode = node;
        }
        else {
            addedNode = getNodeFromName(rootNode, subTreeName);
        }
        // Leaf names are unique within a category: a name already present is ignored and the id is
        // not updated, and this early return also skips the expand step.
        if (addedNode.isChildExists(nodeName)) {
            return;
        }
        CommNetBrowseBaseNode addedChild = new CommNetBrowseBaseNode(id, nodeName);
        addedChild.setTreeIcon(Utilities.getIcon(subTreeIcons.get(subTreeName)));
        int lastNode = addedNode.getChildCount();
        addedNode.add(addedChild, lastNode);
        treeModel.insertNodeInto(addedChild, addedNode, addedNode.getChildCount() - 1);

        // Expands every node so a newly added leaf is visible.
        TreeUtils.expandAll(tree, true);

    }

    /**
     * return the child node of the given root with the given name
     *
     * @param root
     * @param name
     * @return the matching child, or null if there is none
     */
    private CommNetBrowseBaseNode getNodeFromName(CommNetBrowseBaseNode root, String name) {
        // Returns the first direct child whose name equals the given one; names must be non-null
        // since equals is called on them.
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CommNetBrowseBaseNode currentnode = (CommNetBrowseBaseNode) root.getChildAt(i);
            if (currentnode.getName().equals(name)) {
                return currentnode;
            }

        }
        return null;
    }

    /**
     * return the values from given sub tree
     *
     * @param subTreeName
     * @return
     */
    public List<CommNetBrowseBaseNode> getSubTreeNodes(String subTreeName) {
        // Only the first category with a matching name is read, and only its direct children are
        // returned; an unknown name yields an empty list, not null.
        CommNetBrowseBaseNode subTreeNode = null;
        List<CommNetBrowseBaseNode> result = new ArrayList<CommNetBrowseBaseNode>();
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            CommNetBrowseBaseNode node = (CommNetBrowseBaseNode) rootNode.getChildAt(i);
            if (node.getName().equals(subTreeName)) {
                subTreeNode = node;
                break;
            }
        }
        if (subTreeNode != null) {
            for (int i = 0; i < subTreeNode.getChildCount(); i++) {
                CommNetBrowseBaseNode child = (CommNetBrowseBaseNode) subTreeNode.getChildAt(i);
                result.add(child);
            }
        }
        return result;
    }

    /**
     * @return user nodes
     */
    public List<UserEntity> getUsers() {
        List<UserEntity> result = new ArrayList<UserEntity>();
        // Each user leaf's id and name become the user id and user name.
        List<CommNetBrowseBaseNode> userNodes = getSubTreeNodes(ControlpanelStringBank.user.getI18n());
        for (CommNetBrowseBaseNode node : userNodes) {
            UserEntity e = new UserEntity();
            e.set_type_(EntityType.USER_ENTITY);
            e.setUserId(node.getId());
            e.setUserName(node.getName());
            result.add(e);
        }
        return result;
    }

    /**
     * @return user group nodes
     */
    public List<UserGroupEntity> getUserGroups() {
        List<UserGroupEntity> result = new ArrayList<UserGroupEntity>();
        // Each leaf under the user-group category becomes a user group, keeping its id and name.
        List<CommNetBrowseBaseNode> userGroupNodes = getSubTreeNodes(ControlpanelStringBank.userGroup.getI18n());

        for (CommNetBrowseBaseNode node : userGroupNodes) {
            UserGroupEntity e = new UserGroupEntity();
            e.set_type_(EntityType.USERGROUP_ENTITY);
            e.setUserGroupId(node.getId());
            e.setUserGroupName(node.getName());
            result.add(e);
        }
        return result;
    }

    /**
     * @return external group nodes
     */
    public List<ExternalGroupEntity> getExternalGroups() {
        List<ExternalGroupEntity> result = new ArrayList<ExternalGroupEntity>();
        // Here the leaf id is used as the provider id, not as a group id.
        List<CommNetBrowseBaseNode> ExtUserGroupNodes = getSubTreeNodes(ControlpanelStringBank.ExternalGroup.getI18n());
        for (CommNetBrowseBaseNode node : ExtUserGroupNodes) {
            ExternalGroupEntity e = new ExternalGroupEntity();
            e.set_type_(EntityType.EXTERNAL_GROUP_ENTITY);
            e.setProviderId(node.getId());
            e.setExternalGroupName(node.getName());
            result.add(e);
        }
        return result;
    }

    /**
     * @return total count of all records
     */
    public int getTotalCount() {
        // Counts leaves only, summing the children of each category; the categories themselves are
        // not counted. Example: users with 2 leaves and clients with 3 gives 5.
        int count = 0;
        for (int i = 0; i < rootNode.getChildCount(); i++) {
            count += rootNode.getChildAt(i).getChildCount();
        }
        return count;
    }

}
