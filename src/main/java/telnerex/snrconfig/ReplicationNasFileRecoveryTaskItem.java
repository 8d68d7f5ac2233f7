/*
 * Holds the parameters of one NAS replica file recovery job and submits it through
 * RecoverNasReplicaFilesCommand. The parameters are the clients, QR policy and app IDs, source
 * paths, snap ID, replica volume, destination, instance and backupset. Most fields are plain
 * properties. qrRecoveryOptions is derived by setInPlaceRestore and options by
 * setStartJobInSuspendedState, so both setters must be called before submitTask for their values
 * to be in the task.
 */
package telnerex.snrconfig;

import telnerex.oldschedule.TaskItem;
import telnerex.snrconfig.net.RecoverNasReplicaFilesCommand;

import java.util.ArrayList;
import java.util.List;

public class ReplicationNasFileRecoveryTaskItem extends TaskItem
{
    // Xfer from constructor

    private int sourceClientId = -1;
    private int destClientId = -1;
    private String destinationPath = "";

    // Other generated

    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public static final int CANCEL  = 2;
    public static final int IN_USE = 3;

    private int qrPolicyId = 0;
    /**
     * Changed only by setStartJobInSuspendedState.
     */
    private long options = 0;
    /**
     * 64 while the restore is not in place; only setInPlaceRestore writes this field, switching
     * between 64 and 576.
     */
    private int qrRecoveryOptions = 64;
    private int qrAppId;
    /**
     * Stays -1 until setExecutionHostId is called; the replication volume ID below works the same
     * way.
     */
    private int executionHostId = -1;
    /**
     * Starts as an empty list; setSourcePaths replaces it with the caller's list by reference.
     */
    private List sourcePaths = new ArrayList();
    private String snapId = "";
    private int replicationVolumeId = -1;
    /**
     * Defaults to false, which matches the initial 64 in qrRecoveryOptions.
     */
    private boolean inPlaceRestore;
    private int instanceId = 0;
    private int backupsetId = 0;


    /**
     * Only the two clients and the QR IDs are required; everything else is set afterwards through
     * setters.
     */
    public ReplicationNasFileRecoveryTaskItem(int sourceClientId, int destClientId,
                         int qrPolicyId, int qrAppId)
    {
        this.sourceClientId = sourceClientId;
        this.destClientId = destClientId;

        this.qrPolicyId = qrPolicyId;
        this.qrAppId = qrAppId;
    }

    public int getSourceClientId()
    {
        return sourceClientId;
    }

    public int getDestClientId()
    {
        return destClientId;
    }

    public int getQrPolicyId()
    {
        return qrPolicyId;
    }

    public long getOptions()
    {
        return options;
    }

    public int getQrRecoveryOptions()
    {
        return qrRecoveryOptions;
    }

    public int getQrAppId()
    {
        return qrAppId;
    }

    public int getExecutionHostId()
    {
        return executionHostId;
    }

    public void setExecutionHostId(int executionHostId)
    {
        this.executionHostId = executionHostId;
    }

    public List getSourcePaths()
    {
        return sourcePaths;
    }

    public void setSourcePaths(List sourcePaths)
    {
        this.sourcePaths = sourcePaths;
    }

    public String getSnapId()
    {
        return snapId;
    }

    public void setSnapId(String snapId)
    {
        this.snapId = snapId;
    }

    public int getReplicationVolumeId()
    {
        return replicationVolumeId;
    }

    public void setReplicationVolumeId(int replicationVolumeId)
    {
        this.replicationVolumeId = replicationVolumeId;
    }

    /**
     * Returns SUCCESS or FAILURE only.
     */
    public int submitTask()
    {
        // RPC to submit job
        return RecoverNasReplicaFilesCommand.doRecovery(this) ? SUCCESS : FAILURE;
    }

    public int getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(int instanceId) {
        this.instanceId = instanceId;
    }

    public int getBackupsetId() {
        return backupsetId;
    }

    public void setBackupsetId(int backupsetId) {
        this.backupsetId = backupsetId;
    }

    public String getDestinationPath()
    {
        return destinationPath;
    }

    public void setDestinationPath(String destinationPath)
    {
        this.destinationPath = destinationPath;
    }

    public boolean isInPlaceRestore()
    {
        return inPlaceRestore;
    }

    public void setInPlaceRestore(boolean inPlaceRestore)
    {
        this.inPlaceRestore = inPlaceRestore;
        // Each call rewrites qrRecoveryOptions, so the last call decides the value; for example,
        // true then false leaves 64.
        if(inPlaceRestore)
        {
            qrRecoveryOptions = 576;
        }
        else
            qrRecoveryOptions = 64;

    }

    public void setStartJobInSuspendedState(boolean isNow)
    {
        super.setStartJobInSuspendedState(isNow);
        // The bit is only ever added: calling with false after true leaves it set.
        if(isNow)
        {
            // Start-in-suspended-state option bit
            options |= 0x40000000L;
        }
    }

}
