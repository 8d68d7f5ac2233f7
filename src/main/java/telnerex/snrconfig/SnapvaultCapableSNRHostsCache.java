package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.net.EnumSNRHosts;

import java.util.Iterator;
import java.util.List;

/**
 * This is a cache of Snapvault capable SNR hosts.
 */
public class SnapvaultCapableSNRHostsCache extends SNRHostsCache {
    private IContext context;

    /**
     * Constructor
     * 
     * @param c Context
     */
    public SnapvaultCapableSNRHostsCache(IContext c) {
        // Passes 1 to the base cache constructor.
        super(1);
        this.context = c;
    }

    /**
     * Obtains the list of Snapvault capable SNR hosts.
     */
    public void updateCache() {
        // The cache is cleared first so a failed fetch does not leave older entries behind;
        // success or failure is recorded for the callers below.
        clearCache();
        setSuccess(EnumSNRHosts.getSnapvaultCapableHosts(context, hosts));
    }

    /**
     * Obtains hosts with the OSSV enabler installed
     * 
     * @param outList Outgoing list for hosts with OSSV Enabler installed
     * 
     * @return true if successful
     */
    public boolean getHostsWithOssvEnabler(List outList) {
        // outList is filled with all cached hosts and then filtered in place; it must be
        // modifiable and able to remove entries through its iterator. The return value reflects
        // the last cache update, not this filtering.
        getHosts(outList);
        for (Iterator iter = outList.iterator(); iter.hasNext();) {
            SNRHost item = (SNRHost) iter.next();
            if (!item.isOssvEnablerInstalled()) {
                iter.remove();
            }
        }
        return isSuccess();
    }

    /**
     * Obtains hosts with the ONTAP enabler installed
     * 
     * @param outList Outgoing list for hosts with ONTAP Enabler installed
     * 
     * @return true if successful
     */
    public boolean getHostsWithOntapEnabler(List outList) {
        // Same in-place filtering as for the OSSV enabler, keeping only hosts that have the ONTAP
        // enabler installed.
        getHosts(outList);
        for (Iterator iter = outList.iterator(); iter.hasNext();) {
            SNRHost item = (SNRHost) iter.next();
            if (!item.isOntapEnablerInstalled()) {
                iter.remove();
            }
        }
        return isSuccess();
    }
}
