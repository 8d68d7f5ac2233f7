/*
 * Tree node for one application type on an array. loadFromServer sends GetArrayClientsReq with the
 * array control id and the application, then builds children from the returned clients:
 * ArrayVCenterNode for virtual server application types and ArrayClientNode for all others. The
 * status message is set before the request and reset, and the lock released, after the children
 * are added. refresh reloads the children.
 */
package telnerex.treenode;

import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.ClientEntity;
import telnerex.msgs.EVGui.GetArrayClientsReq;
import telnerex.msgs.EVGui.GetArrayClientsResp;
import telnerex.net.GUIMessage;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ArrayApplicationNode extends ArrayFeatureNode {
    AgentTypeEntity app;
    long arrayControlId;

    public ArrayApplicationNode(IContext context, AgentTypeEntity app,
                                long arrayControlId) {
        // The tree label and the first properties entry are both the application type name.
        super(context, app.getAppTypeName(), true);
        this.arrayControlId = arrayControlId;
        // A temporary ClientApplicationTypeNode chooses the icon for the application type id, and
        // only that icon is kept.
        ClientApplicationTypeNode applicationTypeNode = new ClientApplicationTypeNode(getContext());
        applicationTypeNode.setIconAccordingToStatusXML(app.getAppTypeId());
        setTreeIcon(applicationTypeNode.getTreeIcon());
        this.app = app;
        properties.add(app.getAppTypeName());

    }

    @Override
    public void loadFromServer()
    {
        RuntimeContext.setRequestStatusMessage();
        // Both branches send the same request; they differ in the child node class built for each
        // client.
        if(GUIMessage.isVirtualServerIDA(this.app.getAppTypeId())) {
            GetArrayClientsReq getArrayClientsReq = new GetArrayClientsReq();
            getArrayClientsReq.setArrayControlId(arrayControlId);
            getArrayClientsReq.setAppType(this.app);
            Object reply = null;
            try {
                reply = XMLServerObject.getInstance(getContext()).requestServer(getArrayClientsReq);
            } catch (RemoteException e) {
                // After a remote error the message is shown and reply stays null, so the
                // instanceof check fails and no children are added.
                Utilities.showErrorMessage(e.getMessage());
            }

            List<ClientEntity> clients  = new ArrayList<ClientEntity>();
            if(reply instanceof GetArrayClientsResp) {
                GetArrayClientsResp resp = (GetArrayClientsResp) reply;
                clients = resp.getClients();
                for (ClientEntity clientEntity : clients) {
                    add(new ArrayVCenterNode(getContext(),clientEntity,this.arrayControlId,this.app));
                }
            }
        }
        else
        {
            GetArrayClientsReq getArrayClientsReq = new GetArrayClientsReq();
            getArrayClientsReq.setAppType(this.app);
            getArrayClientsReq.setArrayControlId(arrayControlId);
            Object reply = null;
            try {
                reply = XMLServerObject.getInstance(getContext()).requestServer(getArrayClientsReq);
            } catch (RemoteException e) {
                Utilities.showErrorMessage(e.getMessage());
            }

            List<ClientEntity> clients = new ArrayList<ClientEntity>();
            if (reply instanceof GetArrayClientsResp) {
                GetArrayClientsResp resp = (GetArrayClientsResp) reply;
                clients =resp.getClients();
            }

            // When the reply was missing or of another type, clients is the empty list and nothing
            // is added.
            for (ClientEntity client : clients) {
                add(new ArrayClientNode(getContext(), client, arrayControlId,this.app));
            }
        }
        // Runs on both branches, including after a remote error, so the lock is released even when
        // no children were added.
        RuntimeContext.resetStatusMessage();
        releaseLock();
    }

    @Override
    public void refresh(Object o)
    {
        reloadChildren();
    }
}
