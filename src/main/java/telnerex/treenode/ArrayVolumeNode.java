/*
 * Shows one array volume as a leaf node named after the volume; it opens an
 * ArrayVolumeSummaryPanel built from this node, which exposes the volume through getVolume.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayVolumeSummaryPanel;
import telnerex.msgs.EVGui.ArraySnapInfo;
import telnerex.msgs.EVGui.ArrayVolume;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class ArrayVolumeNode extends ArrayAbstractFeatureNode {
  ArrayVolume volume;
  private final List<ArraySnapInfo> snaps = new ArrayList<>();

  public ArrayVolumeNode(IContext context, ArrayVolume volume) {
    super(context, volume.getVolumeEntity().getVolumeName());
    this.volume = volume;
    // Volumes are the leaves of the storage-pool branch, so child loading is turned off.
    setAllowsChildren(false);
    this.setTreeIcon(ImageManager.getInstance().getIcon("nas_logicalvolume"));
  }

  public ArrayVolume getVolume() {
    return volume;
  }

  @Override
  protected Component getFeatureUI() {
    return new ArrayVolumeSummaryPanel(this).init();
  }

}
