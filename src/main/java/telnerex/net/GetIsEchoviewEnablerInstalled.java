/*
 * Asks the server whether the echoview enabler is present on a client by sending message 11717
 * with the domain id and client id, then blocking until update has handled the reply. sendRequest
 * registers this one-shot instance on a fresh message queue, sends, and waits in a loop on
 * m_responseReceived. update parses the reply through onResponseReturn into m_result, m_errMsg and
 * m_isEchoviewEnablerInstalled, then sets the flag and notifies under the monitor. A false result
 * makes the static entry point throw with the server text.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

/**
 * Sequential call that returns true or false if enabler for
 * echoview is installed.
 */
public class GetIsEchoviewEnablerInstalled implements ObserverEx, GUIMessageConstants
{
	private IContext context;

    public IContext getContext()
    {
        return context;
    }
	private int m_clientId; 
	private boolean m_isEchoviewEnablerInstalled = false;
	private boolean m_result = false;
	/**
	 * Guards the wait loop: sendRequest is not synchronized, so a reply handled before the wait
	 * begins is still seen through this flag instead of being missed.
	 */
	private boolean m_responseReceived = false;
	private String m_errMsg = "";
			
	public final static boolean isEchoviewEnablerInstalled(IContext context, int clientId) throws CvGuiCommError
	{
		GetIsEchoviewEnablerInstalled message = new GetIsEchoviewEnablerInstalled(context, clientId);
		// m_errMsg holds the server text from the response item. It is empty when the send failed
		// or no response item arrived.
		if (!message.sendRequest())
		{
			throw new CvGuiCommError(message.m_errMsg);
		}
		return message.m_isEchoviewEnablerInstalled;
	}
	
	private  GetIsEchoviewEnablerInstalled(IContext context, int clientId) 
	{
		this.context = context;
		m_clientId = clientId;		
	}

	private boolean sendRequest() 
	{
		// The queue must be registered before the send so that the reply, routed by queue id,
		// reaches update.
		MessageQueue queue = new MessageQueue(getContext());
		queue.addObserver(this);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
	
		CXByteArrayOutputStream theByteStream = new CXByteArrayOutputStream();
		UTFOuputStream theStream = new UTFOuputStream(theByteStream);

		try {
			theStream.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
			Object[] theData3 = new Object[] { "DEFAULT_DOMAIN_ID: " + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
			Logger.instance().println(theData3);
			theStream.writeInt(m_clientId);
			Object[] theData4 = new Object[] { "Client id: " + m_clientId};
			Logger.instance().println(theData4);
	
			GUIMessage msg = new GUIMessage(getContext(), 11717, queue.getId(), theByteStream);
			msg.send();
			Object[] theData5 = new Object[] { "Sent message MSG_ECHOVIEW_ENABLER_INSTALLED=11717"};
			Logger.instance().println(theData5);
		} catch (IOException e) {
			Object[] theData2 = new Object[] { (Object) e };
			RuntimeContext.instance();
			Logger.instance().println(theData2);
			// After a send failure an error dialog is shown and the call returns without waiting
			// for a reply.
			Utilities.showErrorMessage(NetStringBank.net_GetIsEchoviewEnablerInstalled_key1.getI18n());
			return false;
		}

		synchronized (this)
		{
			// An interrupt is ignored and the loop waits again, so this call returns only after
			// update has set the flag.
			while (!m_responseReceived)
			{
				try
				{
					wait();
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		
		// update writes m_result before setting the flag under the same monitor, so the value is
		// visible here once the loop exits.
		return m_result;		
	}
	
  	public  void update(Observable oObservable, Object oMessage) 
    {
        GUIMessageIterator msg = (GUIMessageIterator) oMessage;
            
	    // Any subtype other than 1024 still sets the flag and wakes the caller, with m_result
	    // false.
	    switch (msg.getSubType()) 
	    {
	    	case 1024 : // response message
	    		m_result = onResponseReturn(msg);
	    		break;

            default :
                Object[] theData = new Object[] { "Error: Unexpected message received - GetIsEchoviewEnablerInstalled.update: " + msg + ", subtype=" +  msg.getSubType() };
                RuntimeContext.instance();
                Logger.instance().println(theData);
                m_result = false;
                break;
            }
            synchronized(this) {
                m_responseReceived = true;
                notifyAll();
            }
    }	

	private boolean onResponseReturn(GUIMessageIterator msg) 
	{
		// res follows the last response item: a nonzero response id gives true, and zero gives
		// false plus an error dialog. With no response item it stays false.
		boolean res = false;
		
		try
		{
			while (msg.next()) 
			{
				int itemType = msg.getItemType();
				switch (itemType) 
				{	// begin switch
					
					case 11718: // ECHOVIEW_ENABLE_INSTALLED_ITEM
					{	
						int theData1 = msg.readInt();
						
						Object[] theNewString3 = new Object[] { "ECHOVIEW_ENABLE_INSTALLED_ITEM=" + itemType + ", id=" + theData1 };
						Logger.instance().println(theNewString3);
						
						// Only the value 1 counts as installed; any other value sets false.
						m_isEchoviewEnablerInstalled = (theData1 == 1);						
					}
					break;
					
					case 2051: // RESPONSE_ITEM
					{	// no data in the response.  Just OK or ERROR
						int id1 = msg.getResponseID();
						m_errMsg = msg.getString();
						Object[] theNewString4 = new Object[] { "RESPONSE_ITEM=2051, id=" + id1 + ", name=" + m_errMsg};
						Logger.instance().println(theNewString4);											
						
						if (id1 == 0)
						{
							res = false;
							// The dialog appears here, and the caller then also throws a
							// CvGuiCommError with the same text.
							Utilities.showErrorMessage(m_errMsg);
						}
						else
						{
							res = true;
						}								
					}
					break;	// end RESPONSE_ITEM
					
					// Unknown item types are logged and skipped, so the items after them are still
					// read.
					default:
					{
						Object[] data2 = new Object[] { "Unknown item type=" + itemType };
						Logger.instance().println(data2);												
					}
					break;  
				
					
				}	//end switch
			} // end while loop
		}	//end try
		catch (IOException e) 
		{
			Object[] data = new Object[] {e};
			Logger.instance().println(data);
		}		
		
		return res;
				
	}
	
}
