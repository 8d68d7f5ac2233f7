package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.msgs.EVGui.CancelGuiOperationReq;
import telnerex.msgs.EVGui.Header;
import telnerex.sys.CommCellRuntimeContext;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.Observer;

/**
 * This class helps in cancelling the operations that are current on the server side.
 */
public class CancelRequest implements CommCellAware {
    /**
     * For CommCellAware awareness.
     */
    private IContext context;

    public IContext getContext() {
        return this.context;
    }

    private Object observer;

    /**
     * The sequence manager that would tell the server the requests to be cancelled.
     */
    private SequenceIdManager seqManager = null;

    public CancelRequest(IContext con) {
        this.context = con;
    }

    public CancelRequest(IContext con, Object obs) {
        this.context = con;
        this.observer = obs;
    }

    public CancelRequest(IContext con, SequenceIdManager seqManager) {
        this.context = con;
        this.seqManager = seqManager;
    }

    /**
     * Requires the SequenceIdManager constructor, since seqManager is otherwise null. Pending
     * replies are dropped locally first, then the server is asked to cancel the same sequence
     * numbers.
     */
    public void sendCancelRequest() {
        // removing all the requests that were sent
        for (Iterator iter = seqManager.getObserverList().iterator(); iter.hasNext();) {
            CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(
                (Observer) iter.next());
        }

        int userId = CommCellRuntimeContext.CURRENT_USER_ID;
        CancelGuiOperationReq cancel = new CancelGuiOperationReq();
        Header header = new Header();
        // Locale and user come from fixed values and the current-user constant, not from the
        // request.
        header.setLocaleId(2);
        header.setUserId(userId);
        cancel.setHeader(header);
        cancel.setSequenceNumbers(seqManager.getSeqList());
        try {
            XMLServerObject.getInstance(getContext()).requestServer(cancel);
        } catch (RemoteException e) {
            // Only RemoteException is handled; it becomes an error dialog.
            Utilities.showErrorMessage(e.getMessage());
        }
    }
}
