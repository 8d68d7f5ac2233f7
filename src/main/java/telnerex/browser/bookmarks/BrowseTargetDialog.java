package telnerex.browser.bookmarks;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.MediaAgentNode;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.event.ListSelectionEvent;
import javax.swing.tree.TreePath;

/**
 * Target dialog limited to the root, a client or a media agent. It is always built with UNKNOWN,
 * so the caller's description and title are shown.
 */
public class BrowseTargetDialog extends BookmarkTargetDialog {

    public BrowseTargetDialog(IContext context, JDialog parent, String desc, String title) {
        super(context, parent, UNKNOWN, null, desc, title);
    }

    public BrowseTargetDialog(IContext context, JFrame parent, String desc, String title) {
        super(context, parent, UNKNOWN, null, desc, title);
    }

    protected void init(int dType, String title, String descLabel, String dialogTitle) {
        super.init(dType, title, descLabel, dialogTitle);

    }

    /**
     * OK is enabled only when the selected node is the root, a ClientNode or a MediaAgentNode. Any
     * other node, or no selection, disables it.
     */
    public void valueChanged(ListSelectionEvent e) {
        TreePath tp = chooser.getSelectedPath();
        if (chooser.getSelectedPath() == null) {
            okButton.setEnabled(false);
        } else {
            if (tp == null) {
                okButton.setEnabled(false);
            } else {
                if (tp.getLastPathComponent() instanceof CommNetBrowserRootNode
                    || tp.getLastPathComponent() instanceof ClientNode
                    || tp.getLastPathComponent() instanceof MediaAgentNode) {
                    okButton.setEnabled(true);
                } else {
                    okButton.setEnabled(false);
                }
            }
        }
    }

    /**
     * @return the id for the currently selected tree node.
     */
    public int getID() {
        // Returns -1 after Cancel or when nothing is selected.
        if (!isValidSelection())
            return -1;
        TreePath tp = getTarget();
        if (tp == null)
            return -1;
        return ((CommNetTreeNode) tp.getLastPathComponent()).getId();
    }

    /**
     * @return the node id for the currently selected tree node. The node id
     * is the id of the type of object that the node is.
     */
    public int getNodeID() {
        // Maps each accepted node type to a fixed id; any other type gives -1.
        if (!isValidSelection())
            return -1;

        // then get the target
        TreePath tp = getTarget();
        if (tp == null)
            return -1;
        if (tp.getLastPathComponent() instanceof CommNetBrowserRootNode)
            return 4106;
        if (tp.getLastPathComponent() instanceof ClientNode) {
            return 4105;
        }

        if (tp.getLastPathComponent() instanceof MediaAgentNode)
            return 4107;

        return -1;
    }

    /**
     * @return the client name of the object in the hierarchy that is currently selected.
     */
    public String getClientName() {
        // Returns null after Cancel or when nothing is selected; otherwise returns the node's
        // toString.
        if (!isValidSelection())
            return null;
        
        // then get the target
        TreePath tp = getTarget();
        if (tp == null)
            return null;
        // else it's the name we want
        return ((CommNetTreeNode) tp.getLastPathComponent()).toString();
    }

    /**
     * True only after OK was pressed.
     */
    public boolean isValidSelection() {
        if (super.selected)
            return true;
        return false;
    }

}
