/*
 * Supplies the storage policy combo with its choices by turning each NDMP device from the
 * context's devices node into its id/name item. The context is fixed in the constructor and used
 * on each call.
 */
package telnerex.snrconfig;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.mediamanagement.treenode.DevicesNode;
import telnerex.net.IdNameItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Receives queries from View. Communicates with Context (CommCell).
 *
 */
public class NasStoragePolicyPanelHelper implements CommCellAware{

	private IContext context;

    public IContext getContext() {
        return context;
    }
    
    public NasStoragePolicyPanelHelper(IContext c) {
    	context = c;
    	this.context = c;
    }

    /**
     * @return id/name items of all NDMP devices.
     */
    public List<IdNameItem> getNasStoragePolicies() {
        // Raw Vector whose elements are cast to DeviceNode; their order is kept, and an empty
        // vector yields an empty list.
        Vector ndmpDevices = DevicesNode.instance(getContext()).getNDMPDevices();
        List<IdNameItem> sphosts = new ArrayList<IdNameItem>();
        Iterator iter = ndmpDevices.iterator();
        while (iter.hasNext())
            sphosts.add(((DeviceNode) iter.next()).getIdNameItem());

        return sphosts;
    }
}
