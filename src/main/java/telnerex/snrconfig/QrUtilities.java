/*
 * Static helpers, in a class that cannot be instantiated, that look up an SNR host, the snap
 * engine of a policy, and the SNR hosts that also have the Windows QRA and VSS enabler. The host
 * filter takes every host from the regular SNRHostsCache and asks GetHostsWithApptypesCommand for
 * the VSS-enabled hosts. It keeps only the hosts whose client id appears in that result and
 * appends them to the caller's list.
 */
package telnerex.snrconfig;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdNameItem;
import telnerex.snrconfig.net.GetHostsWithApptypesCommand;

import java.awt.Window;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class QrUtilities {

    private QrUtilities() {
    }

    public static SNRHost getSNRHost(IContext context, int clientId){
        return SNRHostsCache.getRegularCache(context).getHost(clientId);
    }

    public static SnapEngine getSnapEngineForQrPolicy(IContext context, int replPolId){
        // The policy returned by the lookup is used directly, so the id must name an existing
        // policy.
        return SnapEngineMgr.getSnapEngine(context, ReplicationPolicyMgr.getInstance(context).getReplicationPolicy(replPolId).getSnapEngineId());
    }

    public static final void getQraWithVssSnrHosts(
                                                           Window parentWindow,
                                                           List resultingHostsList,
                                                           IContext context){
        ArrayList allSnrHosts = new ArrayList();
		SNRHostsCache.getRegularCache(context).getSNRHosts(allSnrHosts);
        ArrayList vssHosts = new ArrayList();
        ArrayList errMsgs = new ArrayList();
        boolean ret = GetHostsWithApptypesCommand.getHostsWithWindowsQraAndVssEnabler(
                        context, vssHosts, errMsgs);
        // A failure only shows an error, preferring the first returned message over the generic
        // text. The method then carries on, so with an empty VSS list every host is filtered out.
        if (!ret) {
			String msg = SnrconfigStringBank.Error_getting_VSS_hosts.getI18n();
        	if (errMsgs.size() > 0) {
        		msg = (String) errMsgs.get(0);
        	}
        	Utilities.showErrorMessage(parentWindow, msg);
        }

        // Boxing the ids into a set turns each later host check into a hash lookup instead of a
        // scan of vssHosts.
        Set vssHostsIds = new HashSet();
        for (Iterator it = vssHosts.iterator(); it.hasNext();) {
            IdNameItem elem = (IdNameItem) it.next();
            vssHostsIds.add(new Integer(elem.getId()));
        }
        for (Iterator it = vssHostsIds.iterator(); it.hasNext();) {
            Integer elem = (Integer) it.next();
        }

        // keep only the hosts that have the VSS enabler
        for (Iterator it = allSnrHosts.iterator(); it.hasNext();) {
            SNRHost host = (SNRHost) it.next();
            int clientId = host.getClientID();
            if (!vssHostsIds.contains(new Integer(clientId))) {
                // Removal goes through the iterator, which allows filtering allSnrHosts in place
                // without ConcurrentModificationException.
                it.remove();
            }
        }
        // Appends without clearing, so entries already in the caller's list stay.
        resultingHostsList.addAll(allSnrHosts);
    }
}
