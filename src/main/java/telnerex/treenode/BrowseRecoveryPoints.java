/*
 * Fetches live-browse recovery points for one application entity on a worker thread and shows them
 * in a RecoveryPointListDialog. The request carries the client, instance, backup set, subclient
 * and app type ids from the CvEntity. The points in the response are filtered into rPoints, which
 * the dialog then receives.
 */
package telnerex.treenode;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.events.ActionInNewThread;
import telnerex.frame.BaseFrame;
import telnerex.ida.common.RecoveryPointListDialog;
import telnerex.msgs.Ida.GetLiveBrowseRecoveryPointsReq;
import telnerex.msgs.Ida.GetLiveBrowseRecoveryPointsResp;
import telnerex.msgs.Ida.RecoveryPointsObject;
import telnerex.net.CvEntity;
import telnerex.net.XMLServerObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

public class BrowseRecoveryPoints extends ActionInNewThread {
	private CvEntity appIdItem;
	/**
	 * Refilled on each fetch and handed to the dialog.
	 */
	List<RecoveryPointsObject> rPoints = new ArrayList<RecoveryPointsObject>();
	private IContext context;
	private CommNetTreeNode appNode;
	
	public BrowseRecoveryPoints( IContext context, CvEntity appIdItem, CommNetTreeNode appNode)
	{
		super();
		this.appIdItem = appIdItem;
		this.context = context;
		this.appNode = appNode;
	}
	
	public void actionPerformedInNewThread(ActionEvent e) {
		actualAction();
	}

	/**
	 * The fetch has to finish before the dialog is built because the dialog is given rPoints. The
	 * busy cursor is reset before the dialog is shown and again after setVisible returns.
	 */
	private void actualAction() {
        fetchRecoveryPointsFromBackend();
        Utilities.resetBusyCursor(BaseFrame.instance());
        RecoveryPointListDialog rpListDialog = new RecoveryPointListDialog(BaseFrame.instance(), rPoints, appIdItem, appNode);
        rpListDialog.initDialog();
        rpListDialog.setVisible(true);
        Utilities.resetBusyCursor(BaseFrame.instance());
	}
	
    private void fetchRecoveryPointsFromBackend() {
        GetLiveBrowseRecoveryPointsReq req = new GetLiveBrowseRecoveryPointsReq();
        RecoveryPointsObject rpObj = new RecoveryPointsObject();
        if (appIdItem != null) {
            rpObj.setSrcClientId(appIdItem.getClientId());
            rpObj.setSrcInstanceId(appIdItem.getInstanceId());
            rpObj.setSrcBkpSetId(appIdItem.getBackupsetId());
            rpObj.setSrcSubclientId(appIdItem.getSubclientId());
            rpObj.setAppType(appIdItem.getApplicationId());
        }

        req.setRpObject(rpObj);
        Object resp = XMLServerObject.getInstance(appIdItem.getContext()).sendRequestAndHandleError(req, BaseFrame.instance(), null);
        // Any other response, such as a failed request, leaves rPoints empty.
        if (resp instanceof GetLiveBrowseRecoveryPointsResp) {
            GetLiveBrowseRecoveryPointsResp getLiveBrowseRecoveryPointsResp = (GetLiveBrowseRecoveryPointsResp) resp;
            rPoints.clear();
            for (RecoveryPointsObject recoveryPointsObject : (List<RecoveryPointsObject>) (List) getLiveBrowseRecoveryPointsResp.getRpObjectList()) {
                // Points whose init request string is empty are dropped.
                if (recoveryPointsObject.getInitRequest().length() != 0)
                    rPoints.add(recoveryPointsObject);
            }
        } else {
            rPoints.clear();
        }
    }
}
