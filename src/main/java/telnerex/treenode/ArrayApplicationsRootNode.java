/*
 * Root of the applications subtree for one array. loadFromServer asks the server for the array's
 * application types with GetArrayApplicationsReq, keeps them in apptypes and adds an
 * ArrayApplicationNode for each. refresh reloads the children.
 */
package telnerex.treenode;

import telnerex.components.StringBank;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.EVGui.GetArrayApplicationsReq;
import telnerex.msgs.EVGui.GetArrayApplicationsResp;
import telnerex.net.XMLServerObject;
import telnerex.sys.RuntimeContext;
import telnerex.sys.image.ImageManager;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class ArrayApplicationsRootNode extends ArrayFeatureNode
{
    private List<AgentTypeEntity> apptypes = new ArrayList<>();
    private final long arrayControlId;

    public ArrayApplicationsRootNode(IContext context, long arrayId)
    {
        super(context, StringBank.APPLICATIONS_1.getI18n(),true);
        arrayControlId = arrayId;
        setTreeIcon(ImageManager.getInstance().getIcon("appTypeNodeIcon"));
        columnNames.addElement(StringBank.NAME.getI18n());

    }

    public void loadFromServer() {
        RuntimeContext.setRequestStatusMessage();
        GetArrayApplicationsReq pReq = new GetArrayApplicationsReq();
        pReq.setArrayControlId(arrayControlId);
        Object reply =null;
        try {
            reply = XMLServerObject.getInstance(getContext()).requestServer(pReq);
        } catch (RemoteException e) {
            Utilities.showErrorMessage(e.getMessage());
        }
        // If the request failed or the reply has another type, apptypes keeps its previous value,
        // so children are rebuilt from the last successful list, which is empty before any.
        if(reply instanceof GetArrayApplicationsResp)
        {
            GetArrayApplicationsResp resp = (GetArrayApplicationsResp) reply;
            apptypes = resp.getAppTypes();
        }
        for (AgentTypeEntity entity : apptypes) {
            add(new ArrayApplicationNode(getContext(),entity,arrayControlId));
        }
        // Status and lock are released on every path, after the children are added.
        RuntimeContext.resetStatusMessage();
        releaseLock();
    }

    @Override
    public void refresh(Object o)
    {
        reloadChildren();
    }

}
