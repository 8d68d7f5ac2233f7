/*
 * Leaf tree node for one file in a browse table; it holds the file's display properties and builds
 * its path from its parent. The constructor fills column names and properties in matching order,
 * and getSourcePath picks the path form based on the parent's type.
 */
package telnerex.client.clientbrowse;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.TriStateNode;
import telnerex.treenode.CommNetTreeNode;

import java.util.Vector;

/**
 * each node in the tree representing a file.
 */
public class FileNode extends TriStateNode
{

    public FileNode(IContext ctx, String sName, long nSize, String sType, int nModificationTime, boolean triStateTree)
    {
        this(ctx, false, sName, nSize, sType, nModificationTime, triStateTree);
    }

    /**
     * hideDetails drops the size and modified headers and their values together. In tri-state
     * mode, a null placeholder heads the properties to stand for the selection column.
     */
    public FileNode(IContext ctx, boolean hideDetails, String sName, long nSize, String sType, int nModificationTime, boolean triStateTree)
    {
        super(ctx, sName, false);
        setTriStateTree(triStateTree);
        columnNames.addElement(StringBank.NAME.getI18n());
        if (!hideDetails)
        {
            columnNames.addElement(StringBank.SIZE.getI18n());
        }
        columnNames.addElement(StringBank.TYPE.getI18n());
        if (!hideDetails)
        {
            columnNames.addElement(StringBank.MODIFIED.getI18n());
        }
        if (isTriStateTree())
        {
            // annotate selection column
            addSelectableColumn();
        }
        properties = new Vector(isTriStateTree() ? 5 : 4);
        if (isTriStateTree())
        {
            // add dummy "selectable" property
            properties.addElement(null);
        }
        properties.addElement(sName);
        if (!hideDetails)
        {
            properties.addElement(new Capacity(nSize));
        }
        properties.addElement(sType);
        if (!hideDetails)
        {
            properties.addElement(new SortedDateTime(nModificationTime));
        }

    }

    public String getSourcePath()
    {
        // A DriveNode path already ends in a separator, so the name is appended directly: C:\ plus
        // a.txt gives C:\a.txt. Directly under a client root, the separator is prefixed instead,
        // giving for example /a.txt.
        if (getParent() instanceof DriveNode)
        {
            return ((CommNetTreeNode) getParent()).getSourcePath() + toString();
        }
        else if (getParent() instanceof ClientRootNode)
        {
            return this.getSeparator() + toString();
        }
        else
        {
            return super.getSourcePath();
        }
    }
}
