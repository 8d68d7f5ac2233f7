/*
 * Carries the parameters of one copyback job and submits it through CopybackReplicaCommand: source
 * and destination client, replication policy, app ID, volume path pairs and option bits.
 * submitCopybackJob turns each checked row of a copyback table into its own task. Each task pairs
 * the row's source and destination volume IDs, and takes both clients from each volume's first
 * associated host.
 */
package telnerex.snrconfig;

import telnerex.cte.net.IdIdNameItem;
import telnerex.oldschedule.ScheduleViewItem;
import telnerex.oldschedule.TaskItem;
import telnerex.snrconfig.net.CopybackReplicaCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class ReplicationCopybackTaskItem extends TaskItem
{
    // Xfer from constructor

    private ScheduleViewItem schedule = null;
    /**
     * Set to -1 here; the constructor overwrites both client IDs with iClient.
     */
    private int sourceClientId = -1;
    private int destClientId = -1;
    private Vector paths = null;

    // Other generated

    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public static final int CANCEL  = 2;
    public static final int IN_USE = 3;

    private int _replicationPolicyId = 0;
    /**
     * Changed only by setStartJobInSuspendedState.
     */
    private long _options = 0;
    /**
     * Fixed at 4; there is no setter.
     */
    private int _qrRecoveryOptions = 4;
    private int _qrAppId;

    public ReplicationCopybackTaskItem(int iClient, Vector methodPaths, int replicationPolId, int qrAppId)
    {
        super();

        sourceClientId = iClient;
        // Stored by reference, so getPaths hands back this same Vector.
        paths = methodPaths;

        // Destination defaults to the source client

        destClientId = iClient;
        _replicationPolicyId = replicationPolId;
        _qrAppId = qrAppId;
    }

    public void setReplicationPolicyId(int replicationPolicyId)
    {
        _replicationPolicyId = replicationPolicyId;
    }

    public int getReplicationPolicyId()
    {
        return _replicationPolicyId;
    }

    public int getQRAppId()
    {
        return _qrAppId;
    }
    
    public void setSchedule(ScheduleViewItem sched)
    {
        schedule = sched;
    }

    public ScheduleViewItem getSchedule()
    {
        return schedule;
    }

    public void setSrcClientId(int iClient)
    {
        sourceClientId = iClient;
    }

    public int getSrcClientId()
    {
        return sourceClientId;
    }

    public void setDestClientId(int iClient)
    {
        destClientId = iClient;
    }

    public int getDestClientId()
    {
        return destClientId;
    }

    public void setPaths(Vector replPaths)
    {
        paths = replPaths;
    }

    public Vector getPaths()
    {
        return paths;
    }

    public int getTaskType()
    {
        return 2343;
    }

    public long getOptions()
    {
        return _options;
    }

    public int getQrRecoveryOptions()
    {
        return _qrRecoveryOptions;
    }

    // RPC to submit task
    public int submitTask()
    {
        // Maps the command's boolean result to SUCCESS or FAILURE.
        return CopybackReplicaCommand.doCopyback(this) ? SUCCESS : FAILURE;

    }


    public static void submitCopybackJob( ArrayList copybackVolumes, int qrAppId, boolean startSuspended )
    {
        for ( Iterator iter = copybackVolumes.iterator(); iter.hasNext(); )
        {
            CopybackOptionsTableModel.CopybackData copybackData = ( CopybackOptionsTableModel.CopybackData )iter.next();

            // Unchecked rows are skipped, so an empty or all-unchecked list submits nothing.
            if ( !copybackData.includeForCopyBack )
            {
                continue;
            }
            SNRVolume copybackSourceVolume = copybackData.cpbkSource;
            SNRVolume copybackDestVolume = copybackData.cpbkDest;
            int qrSrPolId = copybackData.qrPolId;

            // Determine ids
            int srcVolId = copybackSourceVolume.getVolumeID();
            int destVolId = copybackDestVolume.getVolumeID();
            int srcClientId = copybackSourceVolume.getFirstAssociatedHost().getClientID();
            // The destination client taken here overrides the constructor's default of using the
            // source client.
            int destClientId = copybackDestVolume.getFirstAssociatedHost().getClientID();

            // Set up and submit copyback
            IdIdNameItem pathItem = new IdIdNameItem(srcVolId, destVolId, "" );
            Vector paths = new Vector();
            paths.add(pathItem);

            ReplicationCopybackTaskItem replicationTaskItem = new ReplicationCopybackTaskItem(srcClientId, paths, qrSrPolId, qrAppId);
            replicationTaskItem.setDestClientId( destClientId );
            // Called before submitTask so the suspend bit is already in the options when the task
            // is submitted.
            replicationTaskItem.setStartJobInSuspendedState(startSuspended);
            // The result is ignored, so a failed submission does not stop the remaining rows.
            replicationTaskItem.submitTask();
            
        }
    }


    public void setStartJobInSuspendedState(boolean isNow)
    {
        super.setStartJobInSuspendedState(isNow);
        // The bit is only ever added: a false call after a true one leaves it set.
        if(isNow)
        {
            // Start-in-suspended-state option bit
            _options |= 0x40000000L;
        }
    }
}
