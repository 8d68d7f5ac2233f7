package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.io.IOException;
import java.util.Observable;

/**
 * Common handler for Response Return messages.
 * 
 */
public class ResponseReturnHandler implements ObserverEx, GUIMessageConstants
{
	private IContext context;
	public IContext getContext(){return this.context;}
	
	/**
	 * Set to true if the response contained an error.
	 */
	private boolean isErrorReceived = false;
	
	/**
	 * Set to the Response ID in the response.
	 */
	private int responseId = 1;
	
	/**
	 * Set to Response Text in the response.
	 */
	private String responseText = "";
	
	/**
	 * Set to Operation ID in the response.
	 */
	private int operationId = 0;
	

	
	 /**
	 * Indicates whether we have already seen the response.
	 */
	private boolean responseReceived = false;
	

	/**
	 * Constructor.
	 * 
	 * @param context
	 */
	public ResponseReturnHandler(IContext context)
	{
		super();
		this.context = context;
	}
	
	public void waitForResponse()
	{
		synchronized (this)
		{
			// The loop handles spurious wakeups. An interrupt is only logged and waiting goes on,
			// so this returns only after notifyResponseReceieved.
			while (!responseReceived)
			{
				try
				{
					this.wait();
				}
				catch (InterruptedException e)
				{
					Object log[] = {e};
					Logger.instance().println(log);
				}
			}
		}
	}
	
	protected void notifyResponseReceieved()
	{
		synchronized (this)
		{
			responseReceived = true;
			this.notifyAll();
		}
	}
	
	public void update(Observable obs, Object arg)
	{
		GUIMessageIterator gm = (GUIMessageIterator)arg;
		// submessage
		switch (gm.getSubType())
		{
		// response return
		case 1024:
			MessageLogger.logMessage(false, "RESPONSE_RETURN", 1024);
			onResponseReturn(gm);
			break;
		default:
		  Object log[] =
			{ "Error: Unexpected message received, subType = ", gm.getSubType() };
		  Logger.instance().println(log);
		  // An unexpected subtype still wakes the waiter, so waitForResponse does not block
		  // forever; the error flag is not set.
		  notifyResponseReceieved();
		}
	}

	protected void onResponseReturn(GUIMessageIterator gm)
	{
		int type;
		try
		{
			while (true)
			{
				// parse the item
				if (!gm.next())
					break; // no more items
				type = gm.getItemType(); // next item type
				switch (type)
				{
				case GUIMessage.RESPONSE_ITEM :
					{
						int responseID = gm.getResponseID();
						String responseText = gm.getString();
						Object log[] =
							{ "RESPONSE_ITEM=" + GUIMessage.RESPONSE_ITEM + ", id=" + responseID + ", name=" + responseText };
						Logger.instance().println(log);
						setResponseId(responseID);
						setResponseText(responseText);
						break;
					}
				// operation item
				case 4001 :
					{
						int operationId = gm.readInt();
						MessageLogger.logIdItem("OPERATION_ITEM", 4001, operationId);
						setOperationId(operationId);
						break;
					}
				default :
					Object log[] =
						{ "Unknown item received: type=" + type };
					Logger.instance().println(log);
				} // end switch
			} // end while
		}
		catch (IOException ie)
		{
			ie.printStackTrace();
			setErrorReceived(true);
		}
		// Also runs after a read failure, using whatever items were parsed before it.
		if (getResponseId() != 1)
		{
			// If the response id is not 1, an error is present.
			setErrorReceived(true);
		}
		// Called after the fields are set, so a thread woken in waitForResponse sees the final
		// values.
		notifyResponseReceieved();
	}

	/**
	 * @return Returns the isErrorReceived.
	 */
	synchronized public boolean isErrorReceived()
	{
		return isErrorReceived;
	}
	/**
	 * @param isErrorReceived The isErrorReceived to set.
	 */
	synchronized public void setErrorReceived(boolean isErrorReceived)
	{
		this.isErrorReceived = isErrorReceived;
	}
	/**
	 * @return Returns the responseId.
	 */
	synchronized public int getResponseId()
	{
		return responseId;
	}
	/**
	 * @param responseId The responseId to set.
	 */
	synchronized public void setResponseId(int responseId)
	{
		this.responseId = responseId;
	}
	/**
	 * @return Returns the responseText.
	 */
	synchronized public String getResponseText()
	{
		return responseText;
	}
	/**
	 * @param responseText The responseText to set.
	 */
	synchronized public void setResponseText(String responseText)
	{
		this.responseText = responseText;
	}
	/**
	 * @return Returns the operationId.
	 */
	synchronized public int getOperationId()
	{
		return operationId;
	}
	/**
	 * @param operationId The operationId to set.
	 */
	synchronized public void setOperationId(int operationId)
	{
		this.operationId = operationId;
	}
}
