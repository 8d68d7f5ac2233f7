/*
 * Represents one storage pool as an expandable tree node: the constructor labels it with the pool
 * name and records that name as its single property, loadFromServer fetches the pool's volumes and
 * adds an ArrayVolumeNode for each, and getFeatureUI builds the summary panel from the same pool
 * message.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayService;
import telnerex.features.filerManagement.ArrayStoragePoolSummaryPanel;
import telnerex.msgs.EVGui.ArrayStoragePool;
import telnerex.msgs.EVGui.ArrayVolume;
import telnerex.msgs.EVGui.GetArrayVolumesReq;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.util.List;

public class ArrayStoragePoolNode extends ArrayAbstractFeatureNode {
  ArrayStoragePool el;

  public ArrayStoragePoolNode(IContext context, ArrayStoragePool el) {
    super(context, el.getStoragePoolEntity().getStoragePoolName(), true);
    this.el = el;
    this.setTreeIcon(ImageManager.getInstance().getIcon("storagepool"));
    properties.add(el.getStoragePoolEntity().getStoragePoolName());
  }

  @Override
  public void loadFromServer() {
    RuntimeContext.setRequestStatusMessage();
    ArrayService service = new ArrayService(getContext(), true);
    GetArrayVolumesReq req = new GetArrayVolumesReq();
    // The request is keyed by the pool id, not by the name shown in the tree.
    req.setId(el.getStoragePoolEntity().getStoragePoolId());
    // type 3: volumes belonging to a storage pool
    req.setType(3);
    List<ArrayVolume> ss = service.getVolumes(req);
    for (ArrayVolume volume : ss) {
      this.add(new ArrayVolumeNode(getContext(), volume));
    }
    RuntimeContext.resetStatusMessage();
    // releaseLock runs only after every volume node has been added and the status message has been
    // reset.
    releaseLock();
  }

  @Override
  protected Component getFeatureUI() {
    return new ArrayStoragePoolSummaryPanel(this, el).init();
  }
}
