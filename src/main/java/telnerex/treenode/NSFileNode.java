/*
 * File leaf of the same browse tree; its source path is its parent's source path plus the
 * separator and its own name, so its parent must be a CommNetTreeNode.
 */
package telnerex.treenode;

import telnerex.client.clientbrowse.FileNode;
import telnerex.cte.component.dock.IContext;

public class NSFileNode extends FileNode
{

    public NSFileNode(IContext context, String name, long size, String modified, int attributes)
    {
        super(context, false, name, size, modified, attributes, false);
    }

    public String getSourcePath()
    {
        return((CommNetTreeNode)getParent()).getSourcePath() + getSeparator() + toString();
    }
}
