/*
 * Tree node for one client seen through an array under a given application type. Its icon is
 * copied from the client's ClientNode after that node's icon status is refreshed. loadFromServer
 * requests the client's volumes on the array and adds an ArrayFSVolumeNode per volume, each
 * holding this node as its parent. loadFromServer1 instead fills snapVolumes with the snap backup
 * entries for the client and application. refresh reloads the children.
 */
package telnerex.treenode;

import telnerex.client.ClientNode;
import telnerex.cte.component.dock.IContext;
import telnerex.frame.BaseFrame;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.AppId;
import telnerex.msgs.EVGui.ClientVolume;
import telnerex.msgs.EVGui.GetArrayClientVolumesReq;
import telnerex.msgs.EVGui.GetArrayClientVolumesResp;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupEntry;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupReq;
import telnerex.msgs.EVGui.GetVolumesOfSnapBackupResponse;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.util.ArrayList;
import java.util.List;

public class ArrayClientNode extends ArrayFeatureNode
{
    private final long arrayControlId;
    private final AgentTypeEntity app;

    public List<GetVolumesOfSnapBackupEntry> getSnapVolumes() {
        return snapVolumes;
    }
    /**
     * The list is cleared and refilled but never reassigned, so a list obtained from
     * getSnapVolumes shows later reloads.
     */
    private final List<GetVolumesOfSnapBackupEntry> snapVolumes = new ArrayList<GetVolumesOfSnapBackupEntry>();
    private final ClientEntity client;
    public ArrayClientNode(IContext context, ClientEntity client, long arrayControlId, AgentTypeEntity app)
    {
        super(context, client.getClientName(),true);
        this.arrayControlId = arrayControlId;
        this.client =client;
        // The lookup must return a node, because its inner updater and icon are used directly.
        ClientNode leaf = ClientsNode.instance(getContext()).
                getClientForId(client.getClientId());
        // ClientIconUpdaterXML is an inner class bound to leaf, so leaf's icon status is updated
        // before its icon is copied.
        ClientNode.ClientIconUpdaterXML updater = leaf.new ClientIconUpdaterXML();
        updater.updateIconStatus(leaf);
        setTreeIcon(leaf.getTreeIcon());
        this.app =app;
    }
    public void loadFromServer1()
    {
            RuntimeContext.setRequestStatusMessage();
            GetVolumesOfSnapBackupReq pReq = new GetVolumesOfSnapBackupReq();
            AppId id = new AppId();
            id.setClientId(client.getClientId());
            id.setApptypeId(app.getAppTypeId());
            // The control host id takes an int, so arrayControlId is narrowed; values above
            // Integer.MAX_VALUE would wrap.
            pReq.setControlHostId((int) arrayControlId);
            pReq.setAppId(id);

            Object reply = null;
            reply = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(pReq, BaseFrame.instance(), null);
            // Any other reply, including null, leaves snapVolumes empty.
            if(reply instanceof GetVolumesOfSnapBackupResponse)
            {
                GetVolumesOfSnapBackupResponse resp = (GetVolumesOfSnapBackupResponse) reply;
                snapVolumes.clear();
                snapVolumes.addAll(resp.getListOfVolumes());
            }
            else
            {
                snapVolumes.clear();
            }
            RuntimeContext.resetStatusMessage();
            releaseLock();

    }

    public void loadFromServer()
    {
        RuntimeContext.setRequestStatusMessage();
        GetArrayClientVolumesReq pReq = new GetArrayClientVolumesReq();

            pReq.setAppType(app);

        pReq.setArrayControlId(getArrayControlId());
        pReq.setClient(client);
        pReq.setDeep(false);
        Object reply = null;
        reply = XMLServerObject.getInstance(getContext()).sendRequestAndHandleError(pReq, BaseFrame.instance(), null);
        if(reply instanceof GetArrayClientVolumesResp){
            GetArrayClientVolumesResp resp = (GetArrayClientVolumesResp) reply;
            // Each volume becomes a leaf child; any other reply adds nothing.
            for (ClientVolume volume : resp.getVolumes()) {
                add(new ArrayFSVolumeNode(getContext(),volume,this));
            }
        }
        RuntimeContext.resetStatusMessage();
        releaseLock();
    }

    public void refresh(Object o)
    {
        reloadChildren();
    }

    public long getArrayControlId() {
        return arrayControlId;
    }

    public AgentTypeEntity getApp() {
        return app;
    }

    public ClientEntity getClient() {
        return client;
    }
}
