/*
 * Shows a vCenter client under an array. loadFromServer sends a non-deep GetArrayDataStoresReq for
 * the array id and vCenter and keeps the datastores from a GetArrayDataStoresResp reply. It then
 * adds one ArrayDataStoreNode per store, passing itself, whose getters expose the array control
 * id, application type and vCenter.
 */
package telnerex.treenode;

import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.ArrayDataStore;
import telnerex.msgs.EVGui.GetArrayDataStoresReq;
import telnerex.msgs.EVGui.GetArrayDataStoresResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.util.List;

public class ArrayVCenterNode extends ArrayFeatureNode {

  private final long arrayControlId;
  private final AgentTypeEntity app;
  private final ClientEntity vCenter;
  /**
   * Assigned only from a GetArrayDataStoresResp reply and null until the first such reply arrives.
   */
  List<ArrayDataStore> dataStores;


  public ArrayVCenterNode(IContext context, ClientEntity vCenter, long arrayControlId,
                          AgentTypeEntity app) {

    super(context, vCenter.getClientName(), true);
    this.arrayControlId = arrayControlId;
    this.vCenter = vCenter;
    this.setTreeIcon(ImageManager.getInstance().getIcon("vmvCenterIcon"));
    this.app = app;

  }

  @Override
  public void loadFromServer() {
    RuntimeContext.setRequestStatusMessage();

    GetArrayDataStoresReq req = new GetArrayDataStoresReq();
    req.setArrayId((int) arrayControlId);
    req.setVCenterClient(vCenter);
    req.setDeep(false);

    Object obj = XMLServerObject.getInstance(getContext())
      .sendRequestAndHandleError(req, BaseFrame.instance(), null);

    // Any other reply type leaves dataStores as it was; on a first load that is null, so the check
    // below adds no children.
    if (obj instanceof GetArrayDataStoresResp) {
      GetArrayDataStoresResp resp = (GetArrayDataStoresResp) obj;
      dataStores = resp.getDataStores();
    }
    if (dataStores != null) {
      for (ArrayDataStore d : dataStores) {
        this.add(new ArrayDataStoreNode(getContext(), d, this));
      }
    }
    RuntimeContext.resetStatusMessage();
    releaseLock();
  }

  @Override
  public void refresh(Object ob) {
    reloadChildren();
  }

  public long getArrayControlId() {
    return arrayControlId;
  }

  public AgentTypeEntity getApp() {
    return app;
  }

  public ClientEntity getVCenter() {
    return vCenter;
  }
}
