package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * Stores the hosts in the sites and provides methods to return them.
 */

public abstract class SNRHostsCache {

    protected ArrayList hosts = new ArrayList();
    private int type = 0;
    private boolean success;

    protected static final int REGULAR = 0;
    protected static final int SNAPVAULT_CAPABLE = 1;

    public static telnerex.snrconfig.RegularSNRHostsCache getRegularCache(IContext context) {
        return new telnerex.snrconfig.RegularSNRHostsCache(context);
    }
    
    public static telnerex.snrconfig.SnapvaultCapableSNRHostsCache getSnapvaultCapableCache(IContext context) {

        return new telnerex.snrconfig.SnapvaultCapableSNRHostsCache(context);
    }
    
    
    public SNRHostsCache(int type) {
        this.type = type;
    }

    public abstract void updateCache();

    /**
     * return true if the arraylist is empty
     */
    public boolean isEmpty() {
        return (hosts.size() == 0);
    }

    /**
     * load the hosts to the list passed. will call update cache if needed
     */
    public boolean getHosts(List lst) {
        if (isEmpty()) {
            updateCache();
        }

        lst.clear();
        lst.addAll(hosts);
        
        return isSuccess();
    }

    /**
     * Gets the host from the cache with the clientId passed.
     * @param clientId ID of the host in the database.
     * @return host if in cache, null otherwise.
     */
    private SNRHost getHostWithoutUpdate(int clientId) {
        SNRHost host;
        for(Iterator iter = hosts.iterator(); iter.hasNext();) {
            host = (SNRHost) iter.next();
            if(host.getClientID() == clientId) {
                return host;
            }
        }
        return null;
    }

    /**
     * Gets the host from the cache with the clientId passed.
     * If the host is not found in the cache then it is updated.
     * @param clientId ID of the host in the database.
     * @return host if in cache, null otherwise.
     */
    public SNRHost getHost(int clientId) {
        if (getHostWithoutUpdate(clientId) == null)
            updateCache();

        return getHostWithoutUpdate(clientId);
    }

    protected void clearCache() {
        hosts.clear();
    }

    public boolean isSuccess()
    {
        return success;
    }

    public void setSuccess(boolean success)
    {
        this.success = success;
    }

}
