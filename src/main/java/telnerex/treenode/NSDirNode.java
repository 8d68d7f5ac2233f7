/*
 * Directory node for a client browse tree whose factory methods create child directories as
 * NSDirNode and child files as NSFileNode, so a subtree built through them keeps these types.
 */
package telnerex.treenode;

import telnerex.client.clientbrowse.ClientRootNode;
import telnerex.client.clientbrowse.DirNode;
import telnerex.client.clientbrowse.FileNode;
import telnerex.cte.component.dock.IContext;

public class NSDirNode extends DirNode
{

    public NSDirNode(IContext context, String name, long size, String modified, int attributes, boolean expandable)
    {
        super(context, name, size, modified, attributes, expandable, false);
    }

    public NSDirNode(IContext context, boolean trimProperties, String name, long size, String modified, int attributes, boolean expandable)
    {
        super(context, name, size, modified, attributes, expandable, false);
        // Index 3 is removed before index 1 so the first removal does not shift the second target;
        // with entries 0 to 4, this drops the original entries 1 and 3.
        if(trimProperties && expandable)
        {
            properties.removeElementAt(3);
            properties.removeElementAt(1);
        }
    }

    public String getSourcePath()
    {
        // The path is built recursively up the parents, each level adding the separator and its
        // own name; with separator "/", a node "b" under "a" under the root gives "/a/b".
        if(getParent() instanceof ClientRootNode)
            return getSeparator() + toString();
        else
            return((CommNetTreeNode)getParent()).getSourcePath() + getSeparator() + toString();
    }

    protected DirNode newDirNode(String name, long size, String modified, int attributes, boolean expandable)
    {
        return new NSDirNode(getContext(), name, size, modified, attributes, expandable);
    }

    protected FileNode newFileNode(String name, long size, String modified, int attributes)
    {
        return new NSFileNode(getContext(), name, size, modified, attributes);
    }
}
