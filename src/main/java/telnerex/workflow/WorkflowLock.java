/*
 * Takes and releases a server-side lock on one workflow, blocking the caller until the GUI server
 * answers. getLock sends a lock request with this object as observer, then waits on its own
 * monitor. update receives the server's messages, copies the reply items into fields and notifies
 * the waiter for message types 8 and 9. cancelLock sends a cancel for the held handle and waits
 * the same way. A nonzero handle in the reply means the lock was granted, and workflow id 0 counts
 * as locked without any server call.
 */
package telnerex.workflow;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.net.GUIMessageIterator;
import telnerex.net.ObserverEx;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.util.Observable;

public class WorkflowLock implements ObserverEx {

    private boolean gotLock = false;
    /**
     * Handle from the server's lock reply; 0 means no lock is held.
     */
    private int lockHandle = 0;

    int	responseId = -1;
    String responseText = null;
    int timeModified = -1;
    int capabilities = -1;
    /**
     * Filled from the lock reply item; getLockedBy returns it as is.
     */
    String errorMessage = null;
    int seqNo = -1;

    private int workflowId;

    private IContext context = CommCellAware.ASSIGNED;

    public WorkflowLock(int workflowId, IContext context) {
        this.workflowId = workflowId;
        this.context = context;
    }

    public boolean hasLock() {
        // a workflow id of 0 is never locked on the server
        if (workflowId == 0)
            return true;
        return gotLock;
    }

    synchronized public void getLock() {
        if (gotLock)
            return;
        if (workflowId == 0) {
            gotLock = true;
            return;
        }
        // Reset before the request, so a reply without a lock item leaves the handle at 0 and
        // gotLock false.
        gotLock = false;
        lockHandle = 0;
        seqNo = CommCellRuntimeContext.instance(getContext()).getGUIServer().lock(14033, workflowId, 0, 0, 0, 0, this);
        try {
            // wait releases this monitor, so the synchronized update method can run on the reply
            // and call notify.
            this.wait();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (lockHandle == 0)
            gotLock = false;
        else
            gotLock = true;
    }

    public void updateLock(int newWorkflowId) {
        if (workflowId == newWorkflowId)
            return;
        // Releasing first also clears gotLock; otherwise getLock would return at once without
        // requesting the new id.
        cancelLock();
        workflowId = newWorkflowId;
        getLock();
    }

    public int getWorkflowId() {
        return workflowId;
    }

    public int getSequenceNumber() {
        return seqNo;
    }

    public String getLockedBy() {
        return errorMessage;
    }

    synchronized public void update(Observable observable, Object obj) {
        GUIMessageIterator msg = (GUIMessageIterator) obj;
        switch (msg.getType()) {
            // Type 8 carries nothing read here but still wakes the waiting caller below.
            case 8:
                break;
            case 9:
                try {
                    while (msg.next()) {
                        int	itemType = msg.getItemType();
                        int itemSize = msg.getItemSize();
                        // Items of type 2051 carry a response id and text; type 2666 carries the
                        // lock handle, modification time, capabilities and the locked-by text.
                        if (itemType == 2051)
                        {
                            responseId = msg.readInt();
                            responseText = msg.getUTFString();
                        }
                        else
                        {
                            if (itemType == 2666)
                            {
                                lockHandle = msg.readInt();
                                timeModified = msg.readInt();
                                capabilities = msg.readInt();
                                errorMessage = msg.getUTFString();
                            }
                            else
                            {
                                // Unknown items are skipped by their size so the next read starts
                                // at the following item.
                                msg.skip(itemSize);
                            }
                        }
                        // Shows progress as a whole-number percentage, for example item 3 of 4
                        // gives 100*3/4 = 75.
                        RuntimeContext.instance().getStatusBar().setProgress(100*msg.getCurrentItemNo()/msg.getNoOfItems());
                    }
                } catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            default:
                // Any other message type returns without notifying, so a waiting caller keeps
                // waiting.
                return;
        }
        this.notify();
        RuntimeContext.instance().getStatusBar().setProgress(0);
    }

    synchronized public void cancelLock() {
        // Only a held lock on a positive id is sent to the server; gotLock is cleared either way.
        if (gotLock && workflowId > 0) {
            CommCellRuntimeContext.instance(getContext()).getGUIServer().cancelLock(lockHandle, this);
            try {
                this.wait();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        gotLock = false;
    }

    @Override
    public IContext getContext() {
        return context;
    }

}
