/*
 * A plain holder for one scratch pool's alternate cache partition: the pool id, an associated
 * client's id and name, and the partition string. Two checks report whether a client is associated
 * and whether a partition is set.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;

public class AlternateCachePartitionForScratchPool implements CommCellAware {
    private IContext context = null;
    private int scratchPoolId;
    private int clientId;
    private String clientName;

    public AlternateCachePartitionForScratchPool(IContext context) {
        this.context = context;
    }

    public IContext getContext() {
        return (this.context);
    }

    /**
     * Starts empty, so a new instance reports no partition until setCachePartition is called.
     */
    private String cachePartition = "";

    public String getCachePartition() {
        return cachePartition;
    }

    public void setCachePartition(String cachePartition) {
        this.cachePartition = cachePartition;
    }

    public int getClientId() {
        return clientId;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public int getScratchPoolId() {
        return scratchPoolId;
    }

    public void setScratchPoolId(int scratchPoolId) {
        this.scratchPoolId = scratchPoolId;
    }

    public boolean isSomeClientAssociatedWithScratchPool() {
        // A client counts as associated only for a positive id; the default of 0 reads as none.
        return (clientId > 0 ? true : false);
    }

    public boolean isCachePartitionExistsForScratchPool() {
        // Any non-empty string counts as an existing partition, including one of only spaces. It
        // expects a non-null value.
        return (cachePartition.length() > 0 ? true : false);
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String strClientName) {
        this.clientName = strClientName;
    }
}
