/*
 * Browse tree node for a directory on a NAS replica, showing name, size, type and modification
 * time. It asks its parent for the source, replication and destination volumes, and loads children
 * by sending a NasReplicaBrowseCommand for its path with itself as listener. The reply reaches
 * updateFromBrowse, which adds directory and mount-point entries as further directory nodes and
 * files as logical QrBrowseNasFileNode children.
 */
package telnerex.snrconfig;

import telnerex.components.SortedDateTime;
import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.databrowse.CommNetBrowseTreeNode;
import telnerex.net.BrowseItem;
import telnerex.snrconfig.net.NasReplicaBrowseCommand;

import java.util.List;
import java.util.Vector;

import javax.swing.tree.TreeNode;

public class QrBrowseNasDirNode extends CommNetBrowseTreeNode
    implements NasReplicaBrowseCommand.NasReplicaBrowseListener, NasReplicaBrowseCommand.NasReplicaBrowseRequester
{
    public QrBrowseNasDirNode(IContext context, String name, long size, String type,
                              int modificationTime)
    {
        super(context, name, true);

        // Column names and property values are appended in the same order, so index i of one
        // matches index i of the other.
        columnNames.addElement(StringBank.NAME.getI18n());
        columnNames.addElement(StringBank.SIZE.getI18n());
        columnNames.addElement(StringBank.TYPE.getI18n());
        columnNames.addElement(StringBank.MODIFIED.getI18n());

        properties.addElement(name);
        properties.addElement(new Capacity(size));
        properties.addElement(type);
        properties.addElement(new SortedDateTime(modificationTime));
    }

    public Class getColumnClass(int columnIndex)
    {
        if (columnIndex == 2)
        {
            return Capacity.class;
        }

        return super.getColumnClass(columnIndex);
    }

    public int[] getColumnSizeMap()
    {
        return new int[] { 20, 130, 100, 70, 180 };
    }

    public SNRVolume getDestinationVolume()
    {
        // Each directory node delegates to its parent, so the lookup climbs the tree until a
        // requester answers; it returns null when there is no parent or the parent is not a
        // requester.
        TreeNode parent = getParent();
        if (parent != null)
        {
            if (parent instanceof NasReplicaBrowseCommand.NasReplicaBrowseRequester)
            {
                return ((NasReplicaBrowseCommand.NasReplicaBrowseRequester) parent).getDestinationVolume();
            }
        }

        return null;
    }

    public SNRVolume getReplicationVolume()
    {
        TreeNode parent = getParent();
        if (parent != null)
        {
            if (parent instanceof NasReplicaBrowseCommand.NasReplicaBrowseRequester)
            {
                return ((NasReplicaBrowseCommand.NasReplicaBrowseRequester) parent).getReplicationVolume();
            }
        }

        return null;
    }

    public SNRVolume getSourceVolume()
    {
        TreeNode parent = getParent();
        if (parent != null)
        {
            if (parent instanceof NasReplicaBrowseCommand.NasReplicaBrowseRequester)
            {
                return ((NasReplicaBrowseCommand.NasReplicaBrowseRequester) parent).getSourceVolume();
            }
        }

        return null;
    }

    public void loadChildren()
    {
        // The path is the parent's source path, the separator, then this node's name, so the
        // parent must be a CommNetBrowseTreeNode.
        NasReplicaBrowseCommand.sendCommand(this,
            ((CommNetBrowseTreeNode) getParent()).getSourcePath() + getSeparator() + toString(),
            this);
    }

    public void updateFromBrowse(List list)
    {
        for (BrowseItem item : (List<BrowseItem>) list)
        {
            // Directories and mount points become expandable directory nodes; entries with neither
            // flag nor the file flag are skipped.
            if (item.getFlags().getDirectory() || item.getFlags().getMountPoint())
            {
                add(new QrBrowseNasDirNode(getContext(), item.getName(), item.getSize(),
                                           getFolderNameBasedOnFileType(item), item.getModificationTime()));
            }
            else if (item.getFlags().getFile())
            {
                addLogicalChild(new QrBrowseNasFileNode(getContext(), item.getName(), item.getSize(),
                                                        StringBank.FILE.getI18n(),
                    item.getModificationTime()));

            }
        }

        // Only after every child is added is the node marked as loaded, its lock released and its
        // explorers notified.
        setVirgin(false);
        releaseLock();
        notifyAllExplorers(-1);

    }

    public String getSourcePath()
    {
        return super.getSourcePath();
    }

    public String getFdSourcePath()
    {
        String path = getSourcePath();
        // The suffix "d" marks a directory path here, while file nodes append "f" after the same
        // separator.
        return path + QrBrowseNasVolumeNode.HEX_15_SEPARATOR + "d";
    }

    public void addSourcePaths(Vector v)
    {
        // Tri-state 0 adds nothing. A fully checked folder that was clicked adds itself; any other
        // checked state hands the call to each logical child, so only the checked entries below
        // are collected.
        if (getTriState() != 0)
        {
            // fully checked and clicked: take the folder itself, otherwise collect the children
            if (getTriState() == 2 && isClickSelected())
            {
                v.addElement(this);
            }
            else
            {
                for (int i = 0; i < getRowCount(); i++)
                {
                    ((CommNetBrowseTreeNode) getLogicalChildAt(i)).addSourcePaths(v);

                }
            }
        }

    }
}
