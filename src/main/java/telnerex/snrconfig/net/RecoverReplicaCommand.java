/*
 * Sends a replica recovery request built from a ReplicationRecoverTaskItem and handles the
 * replies. doRecovery creates one command, which registers an observed MessageQueue with the
 * network thread. It then sends three sub-messages on that queue's id: an empty type 46, a type 47
 * holding every item including the paths, and an empty type 48. Unlike the NAS variant, the paths
 * go inside the single data message as id pairs instead of being sent in separate batches. update
 * dispatches replies by subtype to handlers for job ids, responses and restore notices.
 */
package telnerex.snrconfig.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationRecoverTaskItem;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Observable;

public class RecoverReplicaCommand implements ObserverEx, GUIMessageConstants
{
    /**
     * Overwritten by update with the result of each reply it handles.
     */
    private boolean _result = false;
    private ReplicationRecoverTaskItem _replicaRecoveryTask;
    /**
     * Starts empty so a failing response shows a dialog only when it carried text.
     */
    private String _errorMsg = "";

    public static final boolean doRecovery(ReplicationRecoverTaskItem replicaRecoveryTask)
    {
        // Each call builds a new command with its own queue and reply state.
        return new RecoverReplicaCommand(replicaRecoveryTask).sendRequest();
    }

    /**
     * The constructor is private, so doRecovery is the only way to create and run a command.
     */
    private RecoverReplicaCommand(ReplicationRecoverTaskItem replicaRecoveryTask)
    {
        this._replicaRecoveryTask = replicaRecoveryTask;
    }

    /**
     * Shares the instance lock with update, so replies wait until all three messages are sent. It
     * returns true once sending is done and does not wait for a reply.
     */
    private synchronized boolean sendRequest()
    {
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        GUIMessage request = null;
        CXByteArrayOutputStream b = new CXByteArrayOutputStream();
        UTFOuputStream out = new UTFOuputStream(b);
        int queueID = queue.getId();

        // Sent in a fixed order on one queue id: empty 46, the 47 data message, then empty 48.
        request = new GUIMessage(getContext(), 46, 6, queueID, new byte[0]);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});

        request.sendSub();

        byte[] msgData = getRequestData();
        request = new GUIMessage(getContext(), 47, 6, queueID, msgData);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});
        request.sendSub();

        request = new GUIMessage(getContext(), 48, 6, queueID, new byte[0]);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});
        request.sendSub();

        return true;
    }

    /**
     * The leading count is 5 plus the number of paths. That covers options, the start-suspended
     * flag, the browse header, the policy, one item per path and the final end item. With 3 paths
     * the count is 8. If the items change, the count has to change with them.
     */
    protected byte[] getRequestData()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UTFOuputStream ustream = new UTFOuputStream(out);
        try
        {
            List paths = this._replicaRecoveryTask.getPaths();

            int val = 5 + paths.size();
            ustream.writeInt(val);

            val = this._replicaRecoveryTask.getQrRecoveryOptions();
            ustream.writeIDItem(2593, val);
            Logger.instance().println(new Object[] { "QR_RESTORE_OPTIONS_ITEM=2593, id=0x" + Integer.toHexString(val) });

            // The boolean is sent as 1 for true and 0 for false.
            val = this._replicaRecoveryTask.startJobInSuspendedState() ? 1 : 0;
            ustream.writeIDItem(2590, val);
            Logger.instance().println(new Object[] { "TASK_START_SUSPENDED_ITEM=2590, id=" + val });

            // Only the client ids, application type and options are set here. The other header
            // fields keep the values they get in BrowseRequestHeaderItem.
            BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();

            header.sourceClientId = this._replicaRecoveryTask.getSrcClientId();
            header.destClientId = this._replicaRecoveryTask.getDestClientId();
            header.appTypeId = this._replicaRecoveryTask.getQRAppId();
            header.option = this._replicaRecoveryTask.getOptions();

            ustream.writeBrowseRequestHeaderItem(header);

            Logger.instance().println(new Object[] { "BrowseRequestHeaderItem: , sourceClientId=" + header.sourceClientId + ", destClientId=" + header.destClientId + ", appTypeId=" + header.appTypeId + ", option=0x" + Long.toHexString(header.option) });

            val = this._replicaRecoveryTask.getReplicationPolicyId();
            ustream.writeIDNameItem(11642, val, "");

            // The unchecked cast assumes every path entry is an IdIdNameItem. Only its two ids are
            // sent, wrapped in an IdIdItem, and its name is dropped.
            for (IdIdNameItem pathItem : (List<IdIdNameItem>) paths)
            {
                ustream.writeIDIDItem(9075, new IdIdItem(pathItem.getFirstId(), pathItem.getSecondId()));
            }

            ustream.writeEndItem();
        }
        catch (IOException e)
        {
            // If a write fails, the exception is logged, an error dialog is shown and null is
            // returned.
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { e });
            Utilities.showErrorMessage(SnrconfigStringBank.Error_building_QR_Volume_Recovery_message6.getI18n());
            return null;
        }
        return out.toByteArray();
    }

    /**
     * Subtype 1040 goes to the job-id handler, 1024 to the response handler and 1004 to the
     * restore handler. Any other subtype is logged and sets the result to false.
     */
    public synchronized void update(Observable subject, Object obj)
    {
        GUIMessageIterator iter = (GUIMessageIterator)obj;
        switch (iter.getSubType())
        {
            case 1040:
                this._result = onJobIdReturn(iter);
                break;

            case 1024:
                this._result = onResponseReturn(iter);
                break;

            case 1004:
                this._result = onRestoreReturn(iter);
                break;
            default:
                RuntimeContext.instance();
                Logger.instance().println(new Object[] { "Error: Unexpected message received - RecoverReplicaCommand.update: " , iter });
                this._result = false;
        }
    }

    /**
     * A JOB_ID_ITEM (2180) is read as a long and logged, and then the network thread is asked to
     * clean up this command's queue. Other item types are logged. An IOException ends the walk
     * silently, and the method returns true.
     */
    private boolean onJobIdReturn(GUIMessageIterator iter)
    {
        try
        {
            while (iter.next())
            {
                int header = iter.getItemType();
                long val;
                switch (header)
                {
                    case 2180:
                        val = iter.readLong();
                        Logger.instance().println(new Object[] { "JOB_ID_ITEM=2180, id=" + val });
                        CommCellRuntimeContext.instance(getContext()).getNetworkThread().commandQueueCleanup(this);
                        break;
                    default:
                        Logger.instance().println(new Object[] { "Unknown item type =" + header });
                }
            }
        }
        catch (IOException e)
        {
        }

        return true;
    }

    /**
     * Returns true without reading any items from the iterator.
     */
    private boolean onRestoreReturn(GUIMessageIterator iter)
    {
        return true;
    }

    /**
     * Each 2051 item sets the result, with status 0 meaning failure and providing _errorMsg. The
     * last such item decides, and the result stays false when none arrives. A dialog titled with
     * the recovery string appears only for a failure with non-empty text.
     */
    private boolean onResponseReturn(GUIMessageIterator iter)
    {
        boolean resValue = false;
        try
        {
            while (iter.next())
            {
                switch (iter.getItemType())
                {
                    case 2051:
                        int status = iter.getResponseID();
                        if (status == 0)
                        {
                            resValue = false;
                            this._errorMsg = iter.getString();
                        }
                        else
                        {
                            resValue = true;
                        }
                }
            }

        }
        catch (IOException e)
        {
            Logger.instance().println(new Object[] { e });
        }
        if ((!resValue) && (!this._errorMsg.equals("")))
        {
            Utilities.showErrorMessage(Utilities.getHtmlWrappedString(this._errorMsg), StringBank.QR_RECOVERY_1.getI18n());
        }
        return resValue;
    }

    /**
     * Returns the fixed CommCellAware.OLD_SCHEDULE context instead of one taken from the task. The
     * queue and every message use it.
     */
    public IContext getContext()
    {
        return CommCellAware.OLD_SCHEDULE;
    }
}
