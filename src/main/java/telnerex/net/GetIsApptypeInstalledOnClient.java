/*
 * Asks the server whether a client has a given app type installed by sending message 9071 with the
 * domain id, client id and app type id, then blocking until the reply has been handled. Each
 * static entry point builds a one-shot instance. Its private sendRequest registers the instance as
 * observer of a fresh message queue, sends the request, and waits on the instance's own monitor.
 * update receives the reply, parses it through onResponseReturn into _result, _errorMsg and
 * _isApptypeInstalled, and then wakes the waiter. The named wrappers only fix the app type id.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Observable;

public class GetIsApptypeInstalledOnClient implements ObserverEx, GUIMessageConstants
{
	////
	// Contains methods used to query if a certain module (defined by appType) is
	// installed on a particular client.
	////

	private IContext context;

    public IContext getContext()
    {
        return context;
    }

	private int _clientID;
	private int _appTypeId;
	/**
	 * Set by update: true only when the reply's response item carried a nonzero id. sendRequest
	 * reads it after waking.
	 */
	private boolean _result = false;
	private String _errorMsg = "";
	/**
	 * Set only from item 9072, so a successful reply without that item reads as not installed.
	 */
	private boolean _isApptypeInstalled = false;

	private  GetIsApptypeInstalledOnClient(IContext context, int clientId, int appTypeId) 
	{
		this.context = context;
		_clientID = clientId;
		_appTypeId = appTypeId;		
	}


///////////////////
// Public Access //
////////////

	public final static boolean isApptypeInstalled(IContext context, int clientId, int appTypeId) throws CvGuiCommError
	{
		GetIsApptypeInstalledOnClient msg = new GetIsApptypeInstalledOnClient(context, clientId, appTypeId);
		// A false result means the server replied with a zero response id, a non-response subtype
		// arrived, the request could not be sent, or the wait was interrupted; the server text,
		// possibly empty, becomes the error
		// message.
		if (!msg.sendRequest())
		{
			throw new CvGuiCommError(msg._errorMsg);
		}
		return msg._isApptypeInstalled;
	}

	public final static boolean isHotSpotEnabled(IContext context, int clientId) throws CvGuiCommError
	{
		return isApptypeInstalled(context, clientId, 0);
	}
	
	public final static boolean isQSnapInstalled(IContext context, int clientId) throws CvGuiCommError
	{
		return isApptypeInstalled(context, clientId, 1007);
	}
	
	public final static boolean isHotspotSnapshotOFHInstalled(IContext context, int clientId) throws CvGuiCommError
	{
		return isApptypeInstalled(context, clientId, 1061);
	}
	
	public final static boolean isQSnapOrOFHInstalled(IContext context, int clientId) throws CvGuiCommError
	{
		// A second request goes out only when the first reports not installed; an error from
		// either call propagates.
		if (isQSnapInstalled(context, clientId))
			return true;
		else
			return isHotspotSnapshotOFHInstalled(context, clientId);
	}
	
	public final static boolean isOssvInstalled(IContext context, int clientId) throws CvGuiCommError
	{
		return isApptypeInstalled(context, clientId, 1029);
	}
	
	/**
	 * Unlike the other wrappers, a communication error is printed and turned into false, so
	 * callers cannot tell a failure from an app type that is not installed.
	 */
	public static boolean isUnixCDRInstalled(IContext context, int nClientId)
	{
		try {
			return isApptypeInstalled(context, nClientId, 92);
		} catch (CvGuiCommError e) {
			e.printStackTrace();
		}
		return false;
	}	
	////////////////////
	// Business Logic //
	////////////
	private synchronized boolean sendRequest() 
	{
		// The queue is registered with the network thread before the send, and its id travels in
		// the message so the reply reaches this observer.
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
	
		CXByteArrayOutputStream theByteStream = new CXByteArrayOutputStream();
		UTFOuputStream theStream = new UTFOuputStream(theByteStream);

		try {
			Object[] theData = new Object[] { "Sending message MSG_GET_IS_HOTSPOT_ENABLED=9071"};
			Logger.instance().println(theData);
	
			// The payload is three ints in this order: domain id, client id, app type id.
			theStream.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			theStream.writeInt(_clientID);
			theStream.writeInt(_appTypeId);
			Object[] theData3 = new Object[] { "clientId=" + _clientID};
			Logger.instance().println(theData3);
			Object[] theData4 = new Object[] { "appTypeId=" + _appTypeId};
			Logger.instance().println(theData4);
	
			GUIMessage msg = new GUIMessage(getContext(), 9071, queue.getId(), theByteStream);
			msg.send();

		} catch (IOException e) {
			Object[] theData2 = new Object[] { (Object) e };
			Logger.instance().println(theData2);
			return false;
		}

		try {
			// sendRequest is synchronized, so the monitor is held from entry until wait() releases
			// it. A reply handled on another thread therefore cannot run the synchronized update's
			// notifyAll before this thread waits. There is no loop or flag, so the first notify
			// ends the wait.
			this.wait();
		} catch (InterruptedException e) {
			Object[] theData = new Object[] { (Object) e };
			Logger.instance().println(theData);
			return false;
		}

		return _result;
	}    

	public synchronized void update(Observable oObservable, Object oMessage) 
	{
		GUIMessageIterator msg = (GUIMessageIterator) oMessage;

		// Any subtype other than 1024 still wakes the waiter with _result false, so the caller
		// throws with whatever _errorMsg holds.
		switch (msg.getSubType()) {
			case 1024 : // response message
					_result = onResponseReturn(msg);
				break;
	
			default :
				Object[] theData = new Object[] { "Unexpected message receieved: subtype=" + msg.getSubType()};
				Logger.instance().println(theData);
				_result = false;
				break;
		}
		this.notifyAll();
	}

	private boolean onResponseReturn(GUIMessageIterator msg) 
	{
		// res reflects only the last 2051 item; with no such item it stays false even if item 9072
		// arrived. Example: items 9072 with value 1, then 2051 with id 3, give installed true and
		// res true. The same items with id 0 give res false and the server text as the error.
		boolean res = false;

		
		try {
			while (msg.next()) {
				switch (msg.getItemType()) {
					case 9072: // IS_HOTSPOT_ENABLED_ITEM
						int theData1 = msg.readInt();
						// Only the value 1 counts as installed; 0 or any other value sets false.
						_isApptypeInstalled = (theData1 == 1);
						Object[] theNewString2 = new Object[] { "IS_HOTSPOT_ENABLED_ITEM=9072, id=" + theData1 };
						Logger.instance().println(theNewString2); 
						break;
					case 2051: // RESPONSE_ITEM
						int id1 = msg.getResponseID();
						_errorMsg = msg.getString();
						Object[] theNewString4 = new Object[] { "RESPONSE_ITEM=2051, id=" + id1 + ", str=" + _errorMsg};
						Logger.instance().println(theNewString4);
						if (id1 == 0)
						{
							res = false;
						}
						else
						{
							res = true;
						}
						break;
				}
			}
		} catch (IOException e) {
			// A read failure stops parsing but keeps whatever res and fields were set before it.
			Object[] data = new Object[] {e};
			Logger.instance().println(data);
		}		
		
		return res;
				
	}
}
