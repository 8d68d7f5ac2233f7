/*
 * Leaf tree node for one datastore under a vCenter on an array. The constructor itself sends a
 * deep GetArrayDataStoresReq and keeps the first returned datastore in dataStore, which feeds the
 * summary panel. showInternalFrame activates the workspace document for this node's key if one
 * exists, and otherwise opens the node's cached feature under that key.
 */
package telnerex.treenode;

import telnerex.cte.component.CVFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.features.FeatureFactory;
import telnerex.features.filerManagement.ArrayDataStoreSummaryPanel;
import telnerex.frame.BaseFrame;
import telnerex.msgs.EVGui.ArrayDataStore;
import telnerex.msgs.EVGui.GetArrayDataStoresReq;
import telnerex.msgs.EVGui.GetArrayDataStoresResp;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public class ArrayDataStoreNode extends ArrayAbstractFeatureNode
{
    private final List<GetVolumesOfSnapBackupEntry> snaps = new ArrayList<GetVolumesOfSnapBackupEntry>();
    ArrayVCenterNode parent;
    ArrayDataStore dataStore;
    public ArrayDataStoreNode(IContext context,ArrayDataStore store,ArrayVCenterNode parent)
    {
        // Passes false for addTempXMLNode and then disallows children below, so the node stays a
        // leaf.
        super(context, store.getEntity().getDataStoreName(),false);
        this.parent=parent;
        // The server round trip runs inside the constructor, so building each node waits for a
        // request.
        RuntimeContext.setRequestStatusMessage();
        GetArrayDataStoresReq req = new GetArrayDataStoresReq();
        // The array id field takes an int, so the parent's long control id is narrowed.
        req.setArrayId((int) parent.getArrayControlId());
        req.setVCenterClient(parent.getVCenter());
        req.setDataStore(store.getEntity());
        req.setDeep(true);
        Object reply = null;
        // If the reply has another type or lists no datastores, dataStore stays null and the
        // summary panel receives null.
        reply = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(req, BaseFrame.instance(), null);
        if (reply instanceof GetArrayDataStoresResp) {
            GetArrayDataStoresResp resp = (GetArrayDataStoresResp)reply;
            if(resp.getDataStores().size()>0)
            {
                dataStore = resp.getDataStores().get(0);
            }
        }
        RuntimeContext.resetStatusMessage();
        // The lock is released right after the request, on every path.
        releaseLock();
        setAllowsChildren(false);

        setTreeIcon(ImageManager.getInstance().getIcon("vmDataStoreIcon"));
    }

    /**
     * Reuses an open document with the same key instead of opening a second one.
     */
    public void showInternalFrame()
    {   if (CVFrame.instance().getWorkspace().getDocument(getKey()) != null)
    CVFrame.instance().getWorkspace().setActiveDocument(getKey());
    else
        FeatureFactory.getFactory().showFeature(createFeature(), true, getKey());
    }

    /** Workspace key of this datastore's document: one per array, vCenter and datastore. */
    private String getKey()
    {
        // For example, array 7 with parent rendering as vc1 and this node as ds1 gives
        // ArrayDataStore_7_vc1_ds1.
        return "ArrayDataStore_" + parent.getArrayControlId() + "_" + parent + "_" + this;
    }

    @Override
    protected Component getFeatureUI()
    {
        // Builds a new panel around dataStore, which may be null; the base class caches the
        // result.
        return new ArrayDataStoreSummaryPanel(this,parent,dataStore).init();
    }




}
