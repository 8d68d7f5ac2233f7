/*
 * Sends a selective deletion request for a list of backup paths on one client and application
 * type, then waits for the server's verdict. send registers a ResponseItemObserver on a new
 * MessageQueue and adds the queue to the network thread. It then writes the alert id, the items
 * from writeToStream, an end item and an item count into a buffer, and sends it as a type 47
 * sub-message between CDR begin and end messages tagged 1060 and the queue id. The setters must be
 * called before send, because writeToStream reads the fields directly.
 */
package telnerex.net;

import telnerex.bizdata.impl.AbstractDataService;
import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;

public class 
    MsgSelectiveDeletion
    extends AbstractDataService

{
    public static final class 
        SelectiveDeletionFailedException
        extends Exception
    {
        public
        SelectiveDeletionFailedException()
        {
            super();
        }

        public
        SelectiveDeletionFailedException(String	message)
        {
            super(message);
        }

        public
        SelectiveDeletionFailedException(Throwable	cause)
        {
            super(cause);
        }
    }

    private int                         clientId;
    private int                         appTypeId;
    private String[]                    pathsToDelete;
    /**
     * Item tag written once for each path.
     */
    public static final int             SELCTIVE_DEL_BACKUP_PATH = 2335;
    /**
     * Item tag for the shredder flag, which is always written with value 1.
     */
    private static final int            INDEXED_DATA_SHREDDER = 7302;

    /**
     * Stays 0 unless setAlertId is called before send.
     */
    private long					     alertId;

    public
    MsgSelectiveDeletion(IContext context)
    {
        super(context);
    }
    
    /**
     * Constructor
     *
     */
    public
    MsgSelectiveDeletion(IContext context, int clientId, int appTypeId, String[] pathsToDelete)
    {
        super(context);
        this.setClientId(clientId);
        this.setAppTypeId(appTypeId);
        this.setPathsToDelete(pathsToDelete);
        
    }

    /**
     * Send
     *
     */    
    public void
    send()
        throws SelectiveDeletionFailedException
    {
        // Starts with id 1, so send throws only if the id has become 0 by the time waitFor
        // returns.
        IdNameItem item = new IdNameItem(1, "");
		ResponseItemObserver responseObserver = new ResponseItemObserver(getContext(), item);
        MessageQueue mq = new MessageQueue(getContext());
        mq.addObserver(responseObserver);
        // The queue is registered before anything is sent, so a fast reply still reaches the
        // observer.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(mq);
        int		     mqid		        = mq.getId();
 
        try { 
                Object [] msg = {"Selective deletion: msg start"};		
			    Logger.instance().println(msg);


                CXByteArrayOutputStream b		= new CXByteArrayOutputStream();
                UTFOuputStream		    out	    = new UTFOuputStream(b);
                
                // The alert item comes first in the payload, ahead of the fields from
                // writeToStream.
                out.writeLongIDNameItem(19001, new LongIdNameItem(alertId, ""));
            
                
                writeToStream(out);
                
                out.writeEndItem();
                // Written after the end item, once every item is in the buffer.
                out.writeItemCount();
                
                Object [] msg1 = {"Selective deletion: msg end"};		
			    Logger.instance().println(msg1);
			    
			    
			    CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDRBeginMessage(1060, mqid);
			
			    GUIMessage	guiMessage	= new GUIMessage
				    (
				    getContext(),
					    47,
					    1060,
					    mqid,
					    b
				    );
			    guiMessage.sendSub
				    (
				    CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream()
				    );

            CommCellRuntimeContext.instance(getContext()).getGUIServer().sendCDREndMessage(1060, mqid);

        }
        catch(IOException e) {
			// A write failure is wrapped and thrown before any wait, so the caller never blocks on
			// a request that failed to send.
			throw new SelectiveDeletionFailedException(e);
		}
        
        
        // Blocks until the observer is released; the item's id then decides the outcome.
        waitFor(responseObserver);
        
        if (item.getId() == 0)
        {
           // The item's name carries the failure text into the exception message.
           throw new SelectiveDeletionFailedException (item.getName());
        }
        
    }
    
    /**
     * getNumberOfElements
     *
     */
    public int
    getNumberOfElements()
    {
        // Grows by one per path: with two paths it returns 3 + 2 + 1 = 6. It needs pathsToDelete
        // to be set, since .length on null throws NullPointerException.
        return 3 + pathsToDelete.length + 1;
    }
    

    public void
    writeToStream(UTFOuputStream out)
        throws IOException
    {
        // The order is client, app type, each path in array order, then the shredder flag.
        out.writeIDItem(2009, clientId);
        Object [] msg = {"Selective deletion: client id = " + clientId};		
			    Logger.instance().println(msg);    
        out.writeIDItem(2230, appTypeId);
        
        Object [] msg1 = {"Selective deletion: app id = " + appTypeId};		
			    Logger.instance().println(msg1);         
		
		for (int i = 0; i < pathsToDelete.length;i++)
		{
		
            Object [] msg2 = {"Selective deletion: path = " + pathsToDelete[i]};		
			    Logger.instance().println(msg2);	
		
			out.writeNameItem(SELCTIVE_DEL_BACKUP_PATH, pathsToDelete[i]);
		}
		
		out.writeIDItem(INDEXED_DATA_SHREDDER, 1);
    }

    /**
     * Getter for property appTypeId.
     * @return Value of property appTypeId.
     */
    public int getAppTypeId() {
        return appTypeId;
    }
    
    /**
     * Setter for property appTypeId.
     * @param appTypeId New value of property appTypeId.
     */
    public void setAppTypeId(int appTypeId) {
        this.appTypeId = appTypeId;
    }
    
    /**
     * Getter for property clientId.
     * @return Value of property clientId.
     */
    public int getClientId() {
        return clientId;
    }
    
    /**
     * Setter for property clientId.
     * @param clientId New value of property clientId.
     */
    public void setClientId(int clientId) {
        this.clientId = clientId;
    }
    
    /**
     * Getter for property pathsToDelete.
     * @return Value of property pathsToDelete.
     */
    public String[] getPathsToDelete() {
        return pathsToDelete;
    }
    
    /**
     * Setter for property pathsToDelete.
     * @param pathsToDelete New value of property pathsToDelete.
     */
    public void setPathsToDelete(String[] pathsToDelete) {
        this.pathsToDelete = pathsToDelete;
    }

	public void setAlertId(long alertId)
	{
		this.alertId = alertId;
	}
}
