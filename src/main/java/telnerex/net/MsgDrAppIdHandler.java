/*
 * Requests five ids (client, app type, instance, backup set, subclient) from the GUI server and
 * blocks the caller until the reply is handled. sendRequest passes this object to getDrAppId and
 * then waits on its own monitor. update is called with each incoming GUIMessageIterator: it reads
 * a type 9 reply's items, copies item 15934's ints into the public fields, and stores a refusal's
 * text in errorMessages. The two methods share responseReceived, result and errorMessages under
 * the object's lock.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;

public class
    MsgDrAppIdHandler
    implements ObserverEx, GUIMessageConstants
{

    private IContext context;

    public IContext
    getContext()
    {
        return this.context;
    }

	/**
	 * Set only by update and read by sendRequest, both under this object's lock. Nothing here
	 * resets it, so one instance serves a single request.
	 */
	protected boolean responseReceived = false;
	
	protected boolean result = false;

	
	/**
	 * Filled from item 15934, read in this order: client, app type, instance, backup set,
	 * subclient. They stay 0 when that item never arrives.
	 */
	public int clientId;

	public int appTypeId;

	public int instanceId;
	public int backupsetId;
	
	public int subClientId;


	private int timeStamp;

	protected IdNameItem m_responseId = null;
	
	/**
	 * Null until a refusal arrives or the setter is called; a refusal replaces it with a new
	 * one-element list.
	 */
	private java.util.ArrayList errorMessages;
	
	/**
	 * Constructor
	 */
	public
	MsgDrAppIdHandler(IContext context)
	{
		this.context = context;
		
	}
	
	/*
	 * Blocks till response returns
	 */
	public 
	boolean														
	sendRequest()
	{	
		// The request goes out before the lock is taken. A reply that is handled first has already
		// set responseReceived, so the while check skips the wait and the wakeup is not lost.
		CommCellRuntimeContext.instance(getContext()).getGUIServer().getDrAppId(this);
			
		synchronized(this){
			
			// The loop ends once a reply other than a begin has been handled; only item 15934
			// sets result.
			while(!responseReceived) {
				try {
					// An interrupt ends the wait; the interrupt status is kept for the caller.
					wait();
				} catch(InterruptedException e){
					Thread.currentThread().interrupt();
					break;
				}
			}
		}

		
		// Only the first stored error is shown, after the wait and outside the lock.
		if (errorMessages != null && !errorMessages.isEmpty())
			Utilities.showErrorMessage(String.valueOf(errorMessages.get(0)));
		return	result;
	}

	
	public void
	  update(Observable o, Object arg)
	{

		GUIMessageIterator	iterator				= (GUIMessageIterator)arg;

		switch(iterator.getType())	{
			case 9:
				try {				
					int				numItems			= iterator.getNoOfItems();		 
					Object [] args =
					{
						"noOfItems=" + numItems						
					};							

					Logger.instance().println(args);
					
					while(iterator.next()) {															
						int				itemType		= iterator.getItemType();
						int				itemSize		= iterator.getItemSize();
						Object [] args2 =
						{
							"Received type=" + itemType + "; " + "size=" + itemSize
							};							
						Logger.instance().println(args2);
						switch(itemType) {
							case				15934:
								clientId = 			iterator.readInt();
								appTypeId = 		iterator.readInt();
								instanceId = 		iterator.readInt();
								backupsetId = 		iterator.readInt();
								subClientId =		iterator.readInt();
								Object [] args3 =
									{
									"MSG_RET_DR_APPID=" + itemType + ", clientId =" + clientId +
												", appTypeId=" + appTypeId + ", instanceId=" + instanceId +
												", backupsetId=" + backupsetId  + ", subClientId=" + subClientId
									};								
								Logger.instance().println(args3);
								synchronized(this){
									result = true;
									responseReceived = true;									
									notifyAll();
									}
								break;
							case				RESPONSE_ITEM:
								// a refusal (response id 0) ends the wait with its error
								if (iterator.getResponseID() == 0) {
									String error = iterator.getString();
									synchronized(this){
										errorMessages = new ArrayList();
										errorMessages.add(error);
										responseReceived = true;
										notifyAll();
									}
								}
								break;
						}						
					}						
				} catch(IOException e) {						// thrown by readInt
					e.printStackTrace();					// continue anyway
				}
				// Runs after every type 9 message, even when no item 15934 was read or readInt
				// failed. For example, a reply whose only RESPONSE_ITEM has id 1 stores no error,
				// so the caller wakes with result false and no message.
				synchronized(this){
					responseReceived = true;
					notifyAll();
				}
				break;
			case 7: // begin: the reply's items follow
				break;
			// Any other type also wakes the caller, leaving result false.
			default:
				synchronized(this){
					responseReceived = true;
					notifyAll();
				}
				Object [] args =
				{
					"Unknown type item=" + iterator.getItemType()
				};							
				
				Logger.instance().println(args);
				
				break;
		}
	}



	public ArrayList
	getErrorMessages()
	{
		return errorMessages;
	}

	public void
	  setErrorMessages(ArrayList messages)
	{
		this.errorMessages = messages;
	}

	public int
	getTimeStamp()
	{
		return timeStamp;
	}

	/**
	 * Returns result, which in this class only becomes true once item 15934 has been read.
	 */
	public synchronized boolean
	isErrorReceived()
	{
		return result;
	}
}
