/*
 * Asks the server to auto-detect the mount points of one host and blocks the calling thread until
 * a reply ends the exchange. sendRequest registers this object as observer of a new message queue
 * and sends three messages sharing sub type 11617 and the queue ID. It then waits on this object.
 * Replies come into update on another thread. Mount point batches are appended to the caller's
 * mountPoints list, and status failures go to the caller's errors list. The fields
 * responseReceived and result carry the outcome back to the waiting thread, guarded by this
 * object's monitor.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.component.table.decorator.Capacity;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.MountPointWithSize;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.List;
import java.util.Observable;

/**
 * This message class is used to auto detect the mount points of a host.
 */
public class DetectMountPointsMessage implements GUIMessageConstants, ObserverEx
{	
	private IdNameItem hostItem = null;
	private List mountPoints = null;
	private List errors = null;
	private boolean responseReceived = false;
	private boolean result = false;
	private IContext context;

	/**
	 * Constructs a DetectMountPointsMessage object.
	 *@param hostItem The host to look for mount points on.
	 *@param errors The List that collects the error messages returned by the server.
	 */
	public DetectMountPointsMessage(IContext context, IdNameItem hostItem, List mountPoints, List errors)
	{
		this.context = context;
		this.hostItem = hostItem;
		this.mountPoints = mountPoints;
		this.errors = errors;
	}
	
	public static final boolean send(IContext context, IdNameItem hostItem, List mountPoints, List errors)
	{
		return new DetectMountPointsMessage(context, hostItem, mountPoints, errors).sendRequest();
	}
    
    /**
     * Returns result only after update has set responseReceived. The caller's lists are filled as
     * a side effect.
     */
    private boolean sendRequest() {
		/*
		 * Sends the request and blocks until the response has been received.
		 */		
		//Create message queue for the host that we want to detect mount points on
		MessageQueue queue = new MessageQueue(getContext());
		// The observer is registered and the queue added to the network thread before anything is
		// sent, so replies tagged with qid have a receiver.
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		int qid = queue.getId();

		//Construct and send the detect message
		CXByteArrayOutputStream cbios = new CXByteArrayOutputStream();
		UTFOuputStream uos = new UTFOuputStream(cbios);

		try
		{
			Logger.instance().println(new Object[] {"Sending message MSG_SAN_HOST_COMMAND=11617"});
			GUIMessage startMessage = new GUIMessage(getContext(), 46, 11617,
					qid, new byte[0]);
			Logger.instance().println(new Object[] {startMessage});
			startMessage.sendSub();

			// Four counts the operation, domain and host items plus the end item.
			int numitems = 4;		
			
			uos.writeInt(numitems);			
			uos.writeIDItem(4001, 47);
			Logger.instance().println(new Object[] {"OPERATION_ITEM=4001, OPERATION_AUTODETECT=47"});			
			uos.writeIDItem(4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			uos.writeIDNameItem(11602, hostItem.getId(), hostItem.getName());
			Logger.instance().println(new Object[] {"SAN_VOLUME_HOST_ITEM=11602, id=" + hostItem.getId() + ", name=" + hostItem.getName()});
			uos.writeEndItem();
			GUIMessage dataMessage = new GUIMessage(getContext(), 47, 11617,
					qid, cbios);
			Logger.instance().println(new Object[] {dataMessage});
			dataMessage.sendSub();

			GUIMessage endMessage = new GUIMessage(getContext(), 48, 11617,
					qid, new byte[0]);
			Logger.instance().println(new Object[] {endMessage});
			endMessage.sendSub();
		}
		catch (IOException e)
		{
			// A send failure is only logged, and the wait below still runs until some reply sets
			// responseReceived.
			Logger.instance().println(new Object[] {e});
		}
		// Now wait for the auto detect to finish.
		synchronized (this) {
			// The loop re-checks the flag after every wakeup, and interrupts are ignored, so only
			// update can release the caller.
			while (!responseReceived) {
				try {
					this.wait();
				}
				catch (InterruptedException e) {
					//ignore
				}
			}
		}
		return result;
    }

    
	/**
	 * This method is used to handle the reply to the message sent with <CODE>DetectMountPointsMessage.send</CODE>
	 */
	public void update(Observable observable, Object object)
	{
		// The object must be a GUIMessageIterator, or the cast throws.
		GUIMessageIterator gmi = (GUIMessageIterator)object;
		switch (gmi.getSubType())
		{
			case 11604:
				Logger.instance().println(new Object[] {"Received SAN_VOLUME_RETURN=11604"});
				onMountPointsReturn(gmi);
				break;                    
			// responseReceived is set only after onResponseReturn has finished, so result is final
			// when sendRequest reads it.
			case 1024:
				onResponseReturn(gmi);
				synchronized (this) {
					responseReceived = true;
					this.notifyAll();
				}
				break;
			// Any other sub type also releases the caller and leaves result as it was, which is
			// false unless set earlier.
			default:
				Logger.instance().println(new Object[] {"Error: Unexpected message received - subtype =" + gmi.getSubType()});
				synchronized (this) {
					responseReceived = true;
					this.notifyAll();
				}
		}

	}
	
	private void onResponseReturn(GUIMessageIterator gmi) {
		int type;
		IdNameItem item;
		try {
			// Each 2051 item overwrites result, so the last status item decides. For example, ids
			// 1 then 5 give false and add one error.
			while (gmi.next() == true) {
				type = gmi.getItemType();
				switch (type) {
					case 2051:
						item = gmi.getIdNameItem();
						Logger.instance().println(new Object[] {"RESPONSE_ITEM=" + type + ", id=" + item.getId() + ", name=" + item.getName()});
						if (item.getId() != 1) {
							result = false;
							errors.add(Utilities.getHtmlWrappedString(item.getName()));
						} else {
							result = true;
						}
						break;
					default:
						Logger.instance().println(new Object[] {"Unknown item, type=" + type});
						break;
				}
			}
		} catch (IOException e) {
			Logger.instance().println(new Object[] {e});
		}
	}

	/**
	 * Type 8 ends the exchange with success, without waiting for a 1024 reply. Type 9 carries
	 * mount point data, and other types are ignored.
	 */
	private final void onMountPointsReturn(GUIMessageIterator gmi)
	{
		switch (gmi.getType())
		{
			case 8:
				result = true;
				synchronized (this){    
					responseReceived = true;
					this.notifyAll(); //Wakeup sendRequest();
				}
				break;
			case 9:
				// Mount points sent.
				this.populateMountPoints(gmi);
				break;
		}
	}
	
    /**
     * Item values build up across the loop, and each 2052 item emits one mount point from the
     * current path, block count and block size. They are not reset, so an entry missing an item
     * reuses the previous entry's value. The initial values are an empty path and a capacity of 0.
     */
    private final void populateMountPoints(GUIMessageIterator gmi) {
		int type, blockSize = 0;
		long logicalBlockCount = 0L;
		String path = "";

		try {
			while (gmi.next() == true)
			{
				type = gmi.getItemType();
				switch (type)
				{
					case 2052:
						MountPointWithSize mp = new MountPointWithSize(path);
						// The product is computed as a long because logicalBlockCount is long. For
						// example, 1000 blocks of 512 give a capacity of 512000.
						mp.setCapacity(new Capacity(logicalBlockCount * blockSize));
						this.mountPoints.add(mp);	
						Logger.instance().println(new Object[] {"END_ITEM"});
						break;
					case 11796:
						path = gmi.getUTFString();
						Logger.instance().println(new Object[] {"QR_MOUNT_POINT_PATH_ITEM=" + type + ", name=" + path });
						// Strips the four-character device prefix, so \\.\E: becomes E:.
						if (path.startsWith("\\\\.\\"))
							path = path.substring(4);
						break;
					case 11614:
						logicalBlockCount = gmi.readLong();
						Logger.instance().println(new Object[] {"LOGICAL_BLOCK_COUNT_ITEM=" + type + ", id=" + logicalBlockCount});
						break;
					case 11619:
						blockSize = gmi.readInt();
						Logger.instance().println(new Object[] {"LOGICAL_BLOCK_SIZE_ITEM=" + type + ", id=" + blockSize});
						break;
					default:
						Logger.instance().println(new Object[] {"Unknown Item, type=" + type});
				}
			}
		}
		catch (IOException e){
			Logger.instance().println(new Object[] {e});
		}                
    }

	public IContext getContext() {
		return context;
	}

}
