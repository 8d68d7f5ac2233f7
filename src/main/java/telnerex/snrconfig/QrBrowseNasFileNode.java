/*
 * Leaf browse node for one file on a NAS replica, holding name, size, type and modification time
 * as its displayed properties.
 */
package telnerex.snrconfig;

import telnerex.components.SortedDateTime;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.CommNetBrowseTreeNode;

import java.util.Vector;

public class QrBrowseNasFileNode extends CommNetBrowseTreeNode
{
    public QrBrowseNasFileNode(IContext context, String name, long size, String type,
                               int modificationTime)
    {
        super(context, name, false);
        properties.addElement(name);
        properties.addElement(new Capacity(size));
        properties.addElement(type);
        properties.addElement(new SortedDateTime(modificationTime));
    }

    /**
     * Adds itself only at tri-state 2; any other state adds nothing, as a file has no children to
     * search.
     */
    public void addSourcePaths(Vector v)
    {
        if (getTriState() == 2)
        {
            v.addElement(this);
        }

        return;
    }

    public String getSourcePath()
    {
        return super.getSourcePath();
    }

    public String getFdSourcePath()
    {
        String path = getSourcePath();
        // The "f" suffix marks a file path, matching the "d" that directory nodes use.
        return path + QrBrowseNasVolumeNode.HEX_15_SEPARATOR + "f";
    }


}
