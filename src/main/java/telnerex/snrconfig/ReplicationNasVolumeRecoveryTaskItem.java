/*
 * Holds the parameters of one recovery of a NAS replica volume and submits it. The constructor
 * fixes the source and destination clients, the volume pair item, the policy id and the app id.
 * Execution host, snap id and replication volume id are set afterwards through setters. submitTask
 * passes the whole item to RecoverNasReplicaCommand.doRecovery and yields only SUCCESS or FAILURE.
 */
package telnerex.snrconfig;

import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;
import telnerex.snrconfig.net.RecoverNasReplicaCommand;

public class ReplicationNasVolumeRecoveryTaskItem extends TaskItem {

    public static final int FAILURE = 0;
    public static final int SUCCESS = 1;
    public static final int CANCEL = 2;
    public static final int IN_USE = 3;

    /**
     * -1 holds only until the constructor assigns the real client ids.
     */
    private int sourceClientId = -1;
    private int destClientId = -1;
    private IdNameItem sourceDestVolumesItem = null;
    private int qrPolicyId = 0;

    private long options = 0;
    private int qrRecoveryOptions = 32;

    private int qrAppId;
    /**
     * Stays -1 unless setExecutionHostId is called before submitTask.
     */
    private int executionHostId = -1;

    /**
     * Empty until setSnapId supplies the snapshot to recover from.
     */
    private String snapId = "";
    private int replicationVolumeId   = -1;

    public ReplicationNasVolumeRecoveryTaskItem(int sourceClientId, int destClientId, IdNameItem sourceDestVolumesItem, int qrPolicyId, int qrAppId) {
        super();

        this.sourceClientId = sourceClientId;
        this.destClientId = destClientId;
        this.sourceDestVolumesItem = sourceDestVolumesItem;
        this.qrPolicyId = qrPolicyId;
        this.qrAppId = qrAppId;
    }

    public int getSourceClientId() {
        return sourceClientId;
    }

    public int getDestClientId() {
        return destClientId;
    }

    public IdNameItem getSourceDestVolumesItem() {
        return sourceDestVolumesItem;
    }

    public int getQrPolicyId() {
        return qrPolicyId;
    }

    public long getOptions() {
        return options;
    }

    public int getQrRecoveryOptions() {
        return qrRecoveryOptions;
    }

    public int getQrAppId() {
        return qrAppId;
    }

    public int getExecutionHostId() {
        return executionHostId;
    }

    public void setExecutionHostId(int executionHostId) {
        this.executionHostId = executionHostId;
    }

    public String getSnapId() {
        return snapId;
    }

    public void setSnapId(String snapId) {
        this.snapId = snapId;
    }

    public int getReplicationVolumeId() {
        return replicationVolumeId;
    }

    public void setReplicationVolumeId(int replicationVolumeId) {
        this.replicationVolumeId = replicationVolumeId;
    }

    /**
     * The command reads this item's fields, so every setter must run before this call; a false
     * result maps to FAILURE.
     */
    public int submitTask() {
        if (RecoverNasReplicaCommand.doRecovery(this)) {
            return SUCCESS;
        } else
            return FAILURE;
    }
}
