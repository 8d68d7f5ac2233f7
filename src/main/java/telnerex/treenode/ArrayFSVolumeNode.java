/*
 * Leaf tree node for one file system volume of an array client, labelled with the volume name. Its
 * feature panel is an ArrayFSVolumeSummaryPanel built from this node and the owning
 * ArrayClientNode, and snaps collects the entries passed to addSnapEntry.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayFSVolumeSummaryPanel;
import telnerex.msgs.EVGui.ClientVolume;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class ArrayFSVolumeNode extends ArrayAbstractFeatureNode {
    private final List<GetVolumesOfSnapBackupEntry> snaps = new ArrayList<GetVolumesOfSnapBackupEntry>();
    ArrayClientNode clientNode;
    public ArrayFSVolumeNode(IContext context,ClientVolume volume,ArrayClientNode clientNode) {
        super(context, volume.getVolumeName());
        this.clientNode = clientNode;
        setAllowsChildren(false);
        setTreeIcon(ImageManager.getInstance().getIcon("nas_logicalvolume"));
    }

    public void addSnapEntry(GetVolumesOfSnapBackupEntry snapEntry)
    {
        // Entries are kept in arrival order, and duplicates are not filtered.
        snaps.add(snapEntry);
    }
    @Override
    protected Component getFeatureUI() {
        return new ArrayFSVolumeSummaryPanel(this,clientNode).init();
    }

}
