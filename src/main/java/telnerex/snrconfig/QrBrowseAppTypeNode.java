/*
 * Browse tree node for a replication application type, taking its label and id from a
 * ReplicationApplicationNode. It loads no children and answers only the explore and restore-all
 * menu actions, while the instance and backup set ids are plain fields set by callers.
 */
package telnerex.snrconfig;

import telnerex.components.StringBank;
import telnerex.databrowse.ClientRootNode2;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.oldschedule.ida.common.restore.RestoreOptionsArgument;
import telnerex.treenode.CommNetTreeNode;

public class QrBrowseAppTypeNode extends CommNetBrowseTreeNode
{
    /**
     * Both ids stay 0 until the matching setter is called.
     */
    private int instanceId = 0;
    private int backupSetId = 0;

    public QrBrowseAppTypeNode(ReplicationApplicationNode appNode)
    {
        super(appNode.getContext(), appNode.toString(), false, false);
        // The inherited Id field holds the application node's id and is what getAppTypeId returns.
        this.Id = appNode.getId();
    }

    /**
     * Left empty, so expanding this node adds no children.
     */
    protected void populateChildren(CommNetTreeNode parent)
    {
    }



    /**
     * Makes this node the root's current scope node only when there is none or the current one has
     * tri-state 0; it returns false in both cases.
     */
    public boolean acrossAppTypeOrBackupSet()
    {
        CommNetBrowseTreeNode currentRepScopeNode = ((ClientRootNode2) getRoot())
            .getCurrentScopeNode();

        if (currentRepScopeNode != null && currentRepScopeNode.getTriState() != 0)
        {
            return false;
        }
        ((ClientRootNode2) getRoot()).setCurrentScopeNode(this);
        return false;
    }

    public int getAppTypeId()
    {
        return Id;
    }

    public int getInstanceId()
    {
        return instanceId;
    }

    public void setInstanceId(int instanceId)
    {
        this.instanceId = instanceId;
    }

    public int getBackupSetId()
    {
        return backupSetId;
    }

    public void setBackupSetId(int backupSetId)
    {
        this.backupSetId = backupSetId;
    }

    public void menuAction(String action)
    {
        // We will override this method to handle only explore and restore all actions.
        // Other actions would be just ignored.
        if (action.equals(StringBank.EXPLORE.getI18n()))
        {
            exploreAction();
        }
        else if (action.equals(StringBank.RESTORE_ALL_SELECTED.getI18n()))
        {
            restoreAll();
        }
    }

    /**
     * Returns null, so no restore options are built automatically for this node.
     */
    public RestoreOptionsArgument restoreAllAutoAction()
    {
        return null;
    }

    /**
     * The source path is simply the node's display text, the application node's toString.
     */
    public String getSourcePath()
    {
        return toString();
    }
}
