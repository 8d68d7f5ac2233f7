/*
 * Sends a recovery request built from a ReplicationNasFileRecoveryTaskItem, such as its client
 * ids, options, snapshot name, replication volume id and source paths, and handles the replies.
 * doRecovery creates one command, and sendRequest registers a MessageQueue that observes this
 * command with the network thread. It then sends a run of sub-messages that all carry that queue's
 * id: an empty type 46, a type 47 holding the header items from getRequestData, one or more type
 * 47 batches of paths from sendRestorePaths, and an empty type 48. Replies come in through update,
 * which picks a handler by message subtype.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationNasFileRecoveryTaskItem;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class RecoverNasReplicaFilesCommand implements ObserverEx, GUIMessageConstants
{
    /**
     * Overwritten by update with the result of each reply it handles, so it reflects only the most
     * recent message.
     */
    private boolean _result = false;
    /**
     * Starts empty so that onResponseReturn shows a dialog only after a failing status has
     * supplied some text.
     */
    private String _errorMsg = "";
    private ReplicationNasFileRecoveryTaskItem _task;
    private static final int MAX_PATH_COUNT = 100;

    public RecoverNasReplicaFilesCommand(ReplicationNasFileRecoveryTaskItem task)
    {
        _task = task;
    }

    /**
     * Each call builds a new command, so every recovery gets its own queue and its own reply
     * state.
     */
    public static final boolean doRecovery(ReplicationNasFileRecoveryTaskItem task)
    {
        return new RecoverNasReplicaFilesCommand(task).sendRequest();
    }

    /**
     * Both this method and update are synchronized on the same instance. A reply that arrives
     * while the messages are still being sent waits until this method returns. It returns true
     * once the messages are sent and does not wait for any reply.
     */
    private synchronized boolean sendRequest()
    {
        // The queue is observed and registered before any message goes out, so replies tagged with
        // its id can reach update.
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        GUIMessage request = null;
        CXByteArrayOutputStream b = new CXByteArrayOutputStream();
        UTFOuputStream out = new UTFOuputStream(b);
        int queueID = queue.getId();

        // The send order matters: empty 46, then the 47 data message, then the path batches, then
        // the empty 48. Every message uses the same queueID.
        request = new GUIMessage(getContext(), 46, 6, queueID, new byte[0]);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});

        request.sendSub();

        byte[] msgData = getRequestData();
        request = new GUIMessage(getContext(), 47, 6, queueID, msgData);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});
        request.sendSub();

        // The paths are copied into a new ArrayList because sendRestorePaths removes entries as it
        // writes them. The copy leaves the task's own list untouched.
        sendRestorePaths(queueID, new ArrayList(this._task.getSourcePaths()));

        request = new GUIMessage(getContext(), 48, 6, queueID, new byte[0]);

        RuntimeContext.instance();
        Logger.instance().println(new Object[] {request});
        request.sendSub();

        return true;
    }

    /**
     * Writes a leading count of 7 followed by exactly seven items: options, proxy host,
     * start-suspended flag, browse header, policy, snapshot name and volume id. The count must
     * match the number of items, so adding an item means raising it. No end item is written here,
     * because the last path batch carries it.
     */
    protected byte[] getRequestData()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UTFOuputStream ustream = new UTFOuputStream(out);
        try
        {
            ustream.writeInt(7);

            int val = this._task.getQrRecoveryOptions();
            ustream.writeIDItem(2593, val);
            Logger.instance().println(new Object[] { "QR_RESTORE_OPTIONS_ITEM=2593, id=0x" + Integer.toHexString(val) });

            ustream.writeIDItem(11748, this._task.getExecutionHostId());
            Logger.instance().println(new Object[] { "QR_NAS_PROXY_HOST_ITEM=11748, id=" + this._task.getExecutionHostId() });

            // The boolean is sent as 1 for true and 0 for false.
            val = this._task.startJobInSuspendedState() ? 1 : 0;
            ustream.writeIDItem(2590, val);
            Logger.instance().println(new Object[] { "TASK_START_SUSPENDED_ITEM=2590, id=" + val });

            BrowseRequestHeaderItem header = new BrowseRequestHeaderItem();

            header.sourceClientId = this._task.getSourceClientId();
            header.destClientId = this._task.getDestClientId();
            header.appTypeId = this._task.getQrAppId();
            header.option = this._task.getOptions();
            header.instanceId = this._task.getInstanceId();
            header.backupSetId = this._task.getBackupsetId();
            header.destPath = this._task.getDestinationPath();

            ustream.writeBrowseRequestHeaderItem(header);

            Logger.instance().println(new Object[] { "BrowseRequestHeaderItem=  sourceClientId=" + header.sourceClientId + ", destClientId=" + header.destClientId + ", appTypeId=" + header.appTypeId + ", option=0x" + Long.toHexString(header.option) + ", instanceId=" + header.instanceId + ", backupSetId=" + header.backupSetId + ", destination path=" + header.destPath });

            val = this._task.getQrPolicyId();
            // The policy is sent as an id with an empty name.
            ustream.writeIDNameItem(11642, val, "");
            Logger.instance().println(new Object[] { "REPLICATION_POLICY_ITEM=11642, id=" + val });

            ustream.writeNameItem(11749, this._task.getSnapId());
            Logger.instance().println(new Object[] { "QR_NAS_SNAP_ID_ITEM=11749, name=" + this._task.getSnapId() });

            ustream.writeIDItem(11626, this._task.getReplicationVolumeId());
            Logger.instance().println(new Object[] { "REPLICATION_VOLUME_ID_ITEM=11626, id=" + this._task.getReplicationVolumeId() });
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
     * Takes paths from the front of the list in batches of at most 100 and sends each batch as its
     * own type 47 message, calling itself until the list is empty. With 250 paths it sends 100
     * (count 100, no end item), then 100 more, then 50 with a count of 51 plus the end item. An
     * empty list gives one message with a count of 1 that holds only the end item.
     */
    private void sendRestorePaths(int queueID, List<String> paths)
    {
        // For a full batch that is not the last one, the item count equals the path count because
        // no end item follows.
        int count = 100;
        int itemcount = 100;
        boolean bEnd = false;
        if (paths.size() <= count)
        {
            count = paths.size();
            // The extra item counted here is the end item written after the paths.
            itemcount = count + 1;
            // A list of exactly 100 paths meets this test, so that batch carries the end item and
            // the recursion then stops on an empty list.
            bEnd = true;
        }

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        UTFOuputStream ustream = new UTFOuputStream(out);
        try
        {
            ustream.writeInt(itemcount);

            for (int i = 0; i < count; i++)
            {
                // remove(0) keeps the paths in order and shrinks the shared list, and that smaller
                // list drives the recursion check below.
                String temp = paths.remove(0);
                ustream.writePadNameItem(2321, temp);
            }
            if (bEnd)
            {
                ustream.writeEndItem();
                Logger.instance().println(new Object[] { "END_ITEM" });
            }
        }
        catch (IOException e)
        {
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { e });
            Utilities.showErrorMessage(SnrconfigStringBank.Error_building_QR_Volume_Recovery_message6.getI18n());
            // If a write fails, this batch is not sent and no later batches are sent either.
            return;
        }

        GUIMessage pathMsg = new GUIMessage(getContext(), 47, 6, queueID, out.toByteArray());
        RuntimeContext.instance();
        Logger.instance().println(new Object[] { pathMsg });

        pathMsg.sendSub();

        // Each batch adds one level of recursion, so 1,000 paths go ten calls deep.
        if (paths.size() > 0)
        {
            sendRestorePaths(queueID, paths);
        }
    }

    /**
     * The observed object is cast to GUIMessageIterator. Subtype 1040 goes to the job-id handler,
     * 1024 to the response handler and 1004 to the restore handler. Any other subtype is logged
     * and sets the result to false.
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
     * Walks every item and logs unknown types. A JOB_ID_ITEM (2180) is read as a long and logged,
     * and then the network thread is asked to clean up this command's queue. An IOException ends
     * the walk silently, and the method returns true in every case.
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
     * Steps through the remaining items without reading them and returns true.
     */
    private boolean onRestoreReturn(GUIMessageIterator iter)
    {
        try
        {
            while (iter.next());
        }
        catch (IOException e)
        {
        }

        return true;
    }

    /**
     * Each 2051 item sets the result: status 0 means failure and its string becomes _errorMsg, and
     * any other status means success. When several such items arrive, the last one decides. With
     * no 2051 item the result stays false.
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
        // The dialog appears only for a failure with non-empty text. The text is HTML-wrapped and
        // titled with the NAS replica recovery string.
        if ((!resValue) && (!this._errorMsg.equals("")))
        {
            Utilities.showErrorMessage(Utilities.getHtmlWrappedString(this._errorMsg), SnrconfigStringBank.NAS_Replica_Recovery.getI18n());
        }
        return resValue;
    }

    /**
     * The task's context is used for the queue, the network thread and every message.
     */
    public IContext getContext()
    {
        return this._task.getContext();
    }
}
