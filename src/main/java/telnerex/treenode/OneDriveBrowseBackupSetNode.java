/*
 * Browse backup-set node that can hand its client id and child additions to a
 * PagedFsBrowseBackupSetNode wrapper. While no wrapper is set, the client id lookup and the four
 * add variants behave as in TTFsBrowseBackupSetNode; once setWrapperNode supplies one, they go to
 * the wrapper instead, so new children land under the wrapper rather than this node. Folders are
 * labelled with the localized folder string.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.databrowse.CommNetBrowseTreeNode;

public class OneDriveBrowseBackupSetNode extends TTFsBrowseBackupSetNode
{

    public OneDriveBrowseBackupSetNode(CommNetTreeNode commnettreenode)
    {
        super(commnettreenode);
    }

    public PagedFsBrowseBackupSetNode getWrapperNode()
    {
        return wrapperNode;
    }

    public void setWrapperNode(PagedFsBrowseBackupSetNode pagedfsbrowsebackupsetnode)
    {
        // Passing null switches these calls back to the superclass behaviour.
        wrapperNode = pagedfsbrowsebackupsetnode;
    }

    @Override
    public int getClientId()
    {
        if(getWrapperNode() != null)
            return getWrapperNode().getClientId();
        else
            return super.getClientId();
    }

    @Override
    public void add(CommNetBrowseTreeNode commnetbrowsetreenode)
    {
        // The wrapper is checked on each call, so changing it affects only later additions, not
        // children already added.
        if(getWrapperNode() != null)
            getWrapperNode().add(commnetbrowsetreenode);
        else
            super.add(commnetbrowsetreenode);
    }

    @Override
    protected String folderName()
    {
        return StringBank.FOLDER.getI18n();
    }

    @Override
    public void addLogicalChildUnsorted(CommNetBrowseTreeNode commnetbrowsetreenode)
    {
        if(getWrapperNode() != null)
            getWrapperNode().addLogicalChildUnsorted(commnetbrowsetreenode);
        else
            super.addLogicalChildUnsorted(commnetbrowsetreenode);
    }

    @Override
    public void addUnsorted(CommNetBrowseTreeNode commnetbrowsetreenode)
    {
        if(getWrapperNode() != null)
            getWrapperNode().addUnsorted(commnetbrowsetreenode);
        else
            super.addUnsorted(commnetbrowsetreenode);
    }

    @Override
    public void addLogicalChild(CommNetBrowseTreeNode commnetbrowsetreenode)
    {
        if(getWrapperNode() != null)
            getWrapperNode().addLogicalChild(commnetbrowsetreenode);
        else
            super.addLogicalChild(commnetbrowsetreenode);
    }

    private PagedFsBrowseBackupSetNode wrapperNode;
}
