/*
 * Groups the storage pools of one array under a single node. The constructor fixes the array
 * control id and a single Name column. loadFromServer asks ArrayService for that array's pools and
 * adds an ArrayStoragePoolNode for each, and refresh delegates to reloadChildren.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.dock.IContext;
import telnerex.features.filerManagement.ArrayService;
import telnerex.msgs.EVGui.ArrayStoragePool;
import telnerex.msgs.EVGui.GetArrayStoragePoolsReq;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.List;

public class ArrayStoragePoolsRootNode extends ArrayFeatureNode {
  private IContext context;
  /**
   * Holds the list from the most recent load and is replaced, not merged, on each call.
   */
  private List<ArrayStoragePool> aggregates;
  long arrayControlId;

  public ArrayStoragePoolsRootNode(IContext context, long arrayControlId) {
    super(context, StringBank.StoragePools.getI18n(), true);
    this.arrayControlId = arrayControlId;
    this.context = context;
    this.setTreeIcon(ImageManager.getInstance().getIcon("storagepools"));
    columnNames.addElement(StringBank.NAME.getI18n());
  }

  @Override
  public void loadFromServer() {
    RuntimeContext.setRequestStatusMessage();
    ArrayService service = new ArrayService(getContext(), true);
    GetArrayStoragePoolsReq req = new GetArrayStoragePoolsReq();
    req.setArrayControlId(arrayControlId);
    aggregates = service.getStoragePools(req);
    for (ArrayStoragePool pool : aggregates) {
      this.add(new ArrayStoragePoolNode(getContext(), pool));
    }
    RuntimeContext.resetStatusMessage();
    releaseLock();
  }

  @Override
  public void refresh(Object ob) {
    reloadChildren();
  }
}
