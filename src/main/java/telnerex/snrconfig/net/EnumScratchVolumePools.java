package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVScratchPool;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.text.MessageFormat;
import java.util.Observable;


/**
 * Enumerate the scratch volume pools available in this CommServe. They can be arranged into these 
 * categories:
 * <ul>
 * <li>Reserved for snapvault on tape outs</li>
 * <li>Reserved for snapmirror on tape outs</li>
 * <li>Reserved for snapvault or snapmirror on tape outs</li>
 * </ul>
 *
 */
public final class EnumScratchVolumePools implements ObserverEx, GUIMessageConstants {
	/**
	 * Written by the network thread inside update() and read by the caller after wait() returns;
	 * both run under this object's monitor.
	 */
	private boolean _result = false;
    private java.util.ArrayList _pools;
	private IContext context;
    
    /**
     * Get the list of scratch volume pools. A static function for this class.
     * 
     * @param context Client context
     * @param pools ArrayList of RVScratchPool types
     * 
     * @return True if successful.
     */
    public static final boolean getScratchVolumePools(IContext context,
    		java.util.ArrayList pools) 
    {
        // The caller's list is filled in place: pools are appended and it is not cleared first, so
        // entries already in it stay.
        return new EnumScratchVolumePools(context, pools).sendRequest();
    }
    
    /**
     * 
     * Constructor
     * 
     * @param context Client context
     * @param pools ArrayList that receives the RVScratchPool objects
     * 
     */
    private EnumScratchVolumePools(IContext context,
    		java.util.ArrayList pools) 
    {
        this.context = context;
        _pools = pools;
		
		this.context = context; 		
		
    }

	@Override
	public IContext getContext() { return context; }
    
    /**
     * Send the retrieve request through the message queue.
     * 
     * @return True if successful.
     */
    private synchronized boolean sendRequest() {
        // The queue is registered before the request is sent, so the reply cannot arrive before an
        // observer is attached.
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
        CXByteArrayOutputStream os = new CXByteArrayOutputStream();
        UTFOuputStream out = new UTFOuputStream(os);
        try {
            // The request body holds only the domain id; the pools come back in 11622 reply
            // segments.
            out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID); //domain_id
            // 11621: enumerate the scratch (quick recovery) pools
            GUIMessage msg = new GUIMessage(
                    getContext(),
                    11621,
                    queue.getId(),
                    os);
            msg.send();
        }
        catch (java.io.IOException e) {
            Object[] msgs = {e};
            RuntimeContext.instance();
            Logger.instance().println(msgs);
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_scratch_pool_list6.getI18n());
            return false;
        }
        try {
            // Blocks with this object's monitor released until update() calls notifyAll on an end
            // segment or an unexpected subtype. There is no timeout, so the caller waits until one
            // of those replies arrives.
            this.wait();
        }
        catch (InterruptedException e) {
            Object[] msgs = {"Error: Blocking call interrupted."};
            RuntimeContext.instance();
            Logger.instance().println(msgs);
            Object[] pmsgs = {e};
            RuntimeContext.instance();
            Logger.instance().println(pmsgs);
            return false;
        }
        // _result is set to true by the start segment and then by processScratchPoolData, so an
        // end segment with no data segments before it returns true, matching the status bar.
        return _result;
    }
    
    /**
     * Handle scratch pool returns
     * @param o Observerable
     * @param arg Argument
     */
    @Override
    public synchronized void update(Observable o, Object arg) {
        GUIMessageIterator it = (GUIMessageIterator) arg;
        // Any subtype other than 11622 logs the message and wakes the waiting caller, which then
        // returns whatever _result holds at that moment.
        switch (it.getSubType()) {
            case SCRATCH_VOLUME_POOL_RETURN: // scratch pool return
                onScratchVolumeReturn(it);
                break;
            default:
                Object[] msgs = {
                        "Error: Unexpected message received - EnumScratchVolumePools.update: ",
                        it};
                RuntimeContext.instance();
                Logger.instance().println(msgs);
                this.notifyAll();
                break;
        }
    }
    
    /**
     * Handle segments.
     * @param it Message iterator.
     */
    private void onScratchVolumeReturn(GUIMessageIterator it) { 
        switch (it.getType()) {
            case 7: // start
                _result = true;
                RuntimeContext.instance().getStatusBar().setStatusMessage(
                        SnrconfigStringBank.Beginning_scratch_pool_list_retrieval6.getI18n());
                break;
            case 8: // end
                // notifyAll only marks the waiter runnable; it cannot resume until this
                // synchronized update() returns, so the status message below is still set first.
                this.notifyAll();
                String statusMessage = MessageFormat.format(
                		SnrconfigStringBank.Successfully_retrieved_10012_scratch_pools6.getI18n(),
                        new Object[] {new Integer(_pools.size())});
                RuntimeContext.instance().getStatusBar().setStatusMessage(statusMessage);
                break;
            case 9: // data
                processScratchPoolData(it);
                break;
            default:
                break;
        }
    }
    
    /**
     * Process scratch pool data item and add a RVScratchPool object to the list.
     * @param it Message iterator.
     */
    private void processScratchPoolData(GUIMessageIterator it)
    {
        IdNameItem id = null;
        int available = 0;
        int scratch = 0;
        Object result = null;
        // Sizes the list for a quarter of the item count, treating each pool as taking about four
        // items. It only reserves capacity and does not limit how many pools are added.
        int noitems = it.getNoOfItems()/4;
        _pools.ensureCapacity(noitems);
        int noofscratch = 0;
        // 1 is the default when a pool record has no QR_QR_POOL_TYPE_ITEM. Only 2 and 3 set a
        // restriction, so 1 or any other value leaves the pool usable for both.
        int reservedfor = 1;
        try {
            while(it.next()) {
                switch(it.getItemType()) {
                case SCRATCH_VOLUME_POOL_ITEM:
                    id = it.getIdNameItem();
                    Object[] msgs = {"SCRATCH_VOLUME_POOL_ITEM=" + SCRATCH_VOLUME_POOL_ITEM + ", id=" + id.getId() + ", name=" + id.getName()};
                    Logger.instance().println(msgs);
                    break;                    
                case 11634: // available volumes
                    available = it.readInt();
                    break;
                case 11635: // scratch volumes
                    scratch = it.readInt();
                    break;
                case SNAP_ENGINE_ID_ITEM:
                    // Despite its name, this variable holds the snap engine id taken from the
                    // item's id field.
                    noofscratch = it.getIdNameItem().getId();
                    Object[] sbmsgs = {"SNAP_ENGINE_ID_ITEM=" + SNAP_ENGINE_ID_ITEM + ", id=" + noofscratch };
                    Logger.instance().println(sbmsgs);
                    break;                    
                case QR_QR_POOL_TYPE_ITEM:
                    reservedfor = it.readInt();
                    Object[] snmsgs = {"QR_QR_POOL_TYPE_ITEM=" + QR_QR_POOL_TYPE_ITEM + ", id=" + reservedfor};
                    Logger.instance().println(snmsgs);
                    break;                    
                case 2052: // end of item
                    Object[] emsgs = {"END_ITEM"};
                    Logger.instance().println(emsgs);
                    // An end item builds a pool from the fields collected since the previous end
                    // item. id is not reset afterwards, so a record without its own
                    // SCRATCH_VOLUME_POOL_ITEM reuses the previous pool's id.
                    RVScratchPool pool = new RVScratchPool(getContext(), id, scratch, available); // (total, available)
                    pool.setSnapEngineId( noofscratch );
                    
                    if ( reservedfor == 2 )
                    	pool.setSnapvaultOnly( true );
                    else
                    	pool.setSnapvaultOnly( false );
                    
                    if ( reservedfor == 3 )
                    	pool.setSnapmirrorOnly( true );
                    else
                    	pool.setSnapmirrorOnly( false );
                    	
                    _pools.add(
                        pool
                        );
                    // The counters are reset so that a field missing from the next record does not
                    // inherit this pool's value.
                    available = 0;
                    scratch = 0;
                    noofscratch = 0;
                    reservedfor = 1;
                    break;
                default:
                    Object[] defmsgs = {"Unknown Item. " + it};
                    RuntimeContext.instance();
                    Logger.instance().println(defmsgs);
                    // An unknown item clears _result, but parsing continues, and line 245 sets it
                    // back to true unless an IOException follows.
                    _result = false;
                    break;
                }
            }
        } catch (java.io.IOException e) {
            Object[] msgs = {"Error parsing SAN_VOLUME_HOST_RETURN. - ", "GetSANHosts.onSANVolumeHostReturn()"};
            RuntimeContext.instance();
            Logger.instance().println(msgs);
            Object[] pmsgs = {e};
            RuntimeContext.instance();
            Logger.instance().println(pmsgs);
            _result = false;
            return;
        }
        // Reached after every data segment that parses without an IOException, so the last data
        // segment decides the overall result.
        _result = true;
    }    
}
