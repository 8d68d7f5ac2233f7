/*
 * Fetches, for one client, app type and backup set, the list of clients and applications that a
 * restore can target. One shared instance does this. getRestoreClients holds the object's lock,
 * registers this object as observer of a new MessageQueue, sends a begin (46), a data (47) and an
 * end (48) message with subtype 2642, and then waits on the monitor. update, called by the network
 * side, fills the static retVector from reply subtype 2643 and calls releaseLock on the end
 * message, which wakes the waiting call to return the vector.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

public class
    MySQlGetRestoreClients
    implements ObserverEx
{
    /**
     * Replaced with a new Vector at the start of each request and filled by update. It may hold
     * item objects and plain Strings mixed together.
     */
    static Vector                       retVector = null;
    static MySQlGetRestoreClients       self = null;
	private IContext context;
	/**
	 * Returns the singleton instance
	 */
	public static synchronized MySQlGetRestoreClients
	instance(IContext context)
	{
		// Only the first call's context is kept; later calls return the same object and ignore
		// their argument.
		if(self == null) {
			self = new MySQlGetRestoreClients(context);
		}
		return(self);
	}

	private
    MySQlGetRestoreClients(IContext context)
	{
		this.context = context;
	}

	public IContext
	getContext()
	{
		return this.context;
	}

	public synchronized Vector
    getRestoreClients(int clientId, int appTypeId, String backupsetName)
	{
        return getRestoreClients(clientId, appTypeId, backupsetName, 0);
	}

    public synchronized Vector
    getRestoreClients(int clientId, int appTypeId, String backupsetName, int forInstance)
	{
        // A backup set given by name is sent with id 0.
        return getRestoreClients(clientId, appTypeId, new IdNameItem(0,backupsetName), forInstance);
	}

	public synchronized Vector
    getRestoreClients(int clientId, int appTypeId, IdNameItem backupset, int forInstance)
	{
        retVector = new Vector();
        
        // In debug mode no request is made and an empty vector comes back.
        if (AbstractGUIServer.debug)
            return retVector;
            
        
		MessageQueue guiMessageQueue  = new MessageQueue(this.getContext());
		int   msgQueueID  = guiMessageQueue.getId();
        guiMessageQueue.addObserver(this);
        // Registered before sending, so the reply is routed to update.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(guiMessageQueue);
	
		CXByteArrayOutputStream b = new CXByteArrayOutputStream();
		UTFOuputStream  out = new UTFOuputStream(b);
		try{
			
			// The first element is the number of elements in the
			// rest of the byte array.
			out.writeInt(5);	// there are 5 more
			
			// Application Type id
			out.writeIDItem(2230, appTypeId);

			// Client id
			out.writeIDItem(4105, clientId);

            // Backup set name
            out.writeIDNameItem(2011, backupset);
            
            // for instance ID
            out.writeIDItem(2430, forInstance);
            
			// End
			out.writeEndItem();
			
            Object []	args6	= {"appTypeId=" +appTypeId + ", clientId=" + clientId};												
            Logger.instance().println(args6);			
		}		
		catch(IOException e){
			e.printStackTrace();
		}
 
		// Begin, data and end messages share subtype 2642 and the queue id, and are sent in that
		// order.
		GUIMessage  msg = new GUIMessage(this.getContext(),  46, 2642, msgQueueID, new byte[0]);
        msg.sendSub();
	
        msg = new GUIMessage(this.getContext(),  47, 2642, msgQueueID, b.toByteArray());
        msg.sendSub();
        
		msg = new GUIMessage(this.getContext(),  48, 2642, msgQueueID, new byte[0]);
		msg.sendSub();


        // Wait for the response on this message to come back
        try{
            // wait releases the lock taken by this synchronized method, so releaseLock can acquire
            // it. An exception from wait is printed and retVector is returned as it stands.
            this.wait();// wait for this message to return
        }//end try
        catch(Exception e){
            e.printStackTrace();
        }//end catch
       
        return retVector;
	
	}

	synchronized void
	  releaseLock()
	{
		try{
			// Wakes one thread waiting on this object; the caller must hold the lock, which
			// synchronized gives it.
			notify(); 
		}//end try
		catch(Exception e){
				e.printStackTrace();
		}//end catch
	}//end method

    public void
    update(Observable o, Object arg)
    {
		GUIMessageIterator	iterator		= (GUIMessageIterator)arg;
        // Only replies with subtype 2643 are handled; other messages on the queue are ignored.
        if(iterator.getSubType() != 2643) 
            return;

		switch(iterator.getType()){
		  case 9:			  
            // Both persist across items within one message, so an app item (2641) pairs with the
            // most recent client item (2640) and name item (9359 or 9459). A 2640 must come before
            // any 2641, because in is dereferenced there.
            IdNameItem in = null;
            IdNameItem in1 = null;
            try{
				Object [] args = 
					{"noOfItems=" + iterator.getNoOfItems()};
				Logger.instance().println(args);
	            RuntimeContext.setResponseStatusMessage();
                while(iterator.next()) {															
                    switch(iterator.getItemType()) {
						case 9359:
                                in1 = iterator.getIdNameItem();
                                break;
                        case 9459:
                                in1 = iterator.getIdNameItem();
                                break;
						case 2640:
								in = iterator.getIdNameItem();
								Object [] args1 = 
									{"RESTORE_CLIENT_ITEM=2640, id=" +
									in.getId() + ", name=" + in.getName()};
								Logger.instance().println(args1);
								break;
                        case 2641:
                                int appID = iterator.readInt();
                                args = new Object [] {"RESTORE_APP_ITEM=2641" + 
                                        ", id=" + appID};
                                Logger.instance().println(args);
                                // MySQL app types and app id 125 need a name item and are skipped
                                // without one. Other app ids are added with the client's id and
                                // text only.
                                if (GUIMessage.isMySqlAppType(appID) || (appID == 125))
                                {
                                    if (in1 != null)
                                    {
                                        retVector.addElement(new IdIdNameIdNameItem(appID, in.getId(), in.toString(), in1.getId(), in1.getName()));
                                    }	
                                }
                                else
                                    retVector.addElement(new telnerex.cte.net.IdIdNameItem(appID, in.getId(), in.toString()));
                                break;
                        case 9015:
                                String tmp = iterator.getUTFString();
                                retVector.addElement(tmp);
                                break; 				
					}//end switch
			        RuntimeContext.instance();	
                    // Progress is the share of items read so far, in whole percent: item 3 of 12
                    // gives 100 * 3 / 12 = 25.
                    RuntimeContext.setProgress(100 * iterator.getCurrentItemNo() / iterator.getNoOfItems());
                }//end while
            }//end try
			catch(IOException e){
				e.printStackTrace();
			}//end catch
			break;
		  // The end message resets progress and status, then wakes the waiting request.
		  case 8:
			RuntimeContext.instance();
            RuntimeContext.setProgress(0);
            RuntimeContext.resetStatusMessage();
		    releaseLock();
		    break;
		}//end switch
    }//end method

}//end class
