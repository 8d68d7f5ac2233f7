/*
 * Caches the hosts of one context in the inherited hosts list and hands out filtered copies.
 * updateCache clears the cache, refills it from the server and records whether that worked. Each
 * filter method reads the cached hosts into the caller's list and removes those that fail its
 * test, such as snapvault primary or NAS. It returns the cache's stored success flag, not whether
 * any host passed.
 */
package telnerex.snrconfig;

import telnerex.components.HostToOSMap;
import telnerex.cte.component.dock.IContext;
import telnerex.snrconfig.net.EnumSNRHosts;

import java.util.Iterator;
import java.util.List;

public class RegularSNRHostsCache extends SNRHostsCache {

    private IContext context;

    
    public RegularSNRHostsCache(final IContext context) {
        super(0);
        this.context = context;
    }

    public void updateCache() {
        clearCache();
        // The enumeration fills the inherited hosts list directly, and its result becomes the flag
        // that the getters return.
        setSuccess(EnumSNRHosts.getAllHosts(this.context, hosts));
    }

    public boolean getAllHosts(List toReadInto) {
        return super.getHosts(toReadInto);
    }

    public boolean getSNRHosts(List toReadInto) {
        super.getHosts(toReadInto);

        for (Iterator it = toReadInto.iterator(); it.hasNext();) {
            SNRHost h = (SNRHost) it.next();

            // A host is kept if it is neither a snapvault primary nor NAS, or if it is a snapvault
            // secondary or a snapmirror host. For example, a NAS host that is a snapmirror host
            // stays, while a plain snapvault primary is removed.
            if (!(!h.isSnapvaultPrimaryHost() && !isNasHost(h)
                    || h.isSnapvaultSecondaryHost() || h.isSnapmirrorHost())) {
                it.remove();
            }
        }
        return isSuccess();
    }

    public boolean getSnapvaultPrimaryHosts(List toReadInto) {
        getHosts(toReadInto);

        for (Iterator it = toReadInto.iterator(); it.hasNext();) {
            SNRHost h = (SNRHost) it.next();

            if (!h.isSnapvaultPrimaryHost()) {
                it.remove();
            }
        }
        return isSuccess();
    }

    private static boolean isNasHost(SNRHost host) {
        // Decides NAS by looking up the host's OS through its own context and client id.
        return  HostToOSMap.isNasOs(host.getContext(), host.getClientID());
    }

    public boolean getAllNasHosts(List toReadInto) {
        getHosts(toReadInto);

        for (Iterator it = toReadInto.iterator(); it.hasNext();) {
            SNRHost h = (SNRHost) it.next();
            if (!isNasHost(h)) {
                it.remove();
            }
        }
        return isSuccess();
    }
}
