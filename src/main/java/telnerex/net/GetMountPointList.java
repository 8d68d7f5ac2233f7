/*
 * Fetches a client's mount point paths by asking the GUI server and blocking until the reply
 * stream completes or reports an error. Each getMountPointList overload resets retVector, hands
 * this object to the GUI server as the observer, and waits on its own monitor. update collects
 * path items into retVector and drives the global progress bar and status text. It calls
 * releaseLock when a status-complete message or an error response arrives. After waking, the
 * caller returns retVector, and getErrorString exposes any error text.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.BasicJDialog;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;
import java.util.Vector;

/**
 * Sequential call to get the list of Mount Points
 *
 */
public class GetMountPointList implements ObserverEx
{
    /**
     * Filled by update and returned by reference; each getMountPointList call replaces it with a
     * new empty vector.
     */
    Vector retVector = null;
    /**
     * When true, an error response also shows a dialog with the server text.
     */
    boolean showErrorMessage = true;
    /**
     * Optional; when set, it shows a busy cursor for the length of the two-argument call.
     */
    BasicJDialog parentDialog = null;
    private IContext context;
    /**
     * Holds the text of the last error response; a later successful call does not clear it.
     */
    private String errorString = "";
    
    public GetMountPointList(IContext context) 
    {
        this.context = context;
    }
    
    /**
     * Same round trip as the two-argument form with an empty host name, but without the busy
     * cursor or the begin and end logging.
     */
    public synchronized Vector getMountPointList(int iClient)
    {
        retVector = new Vector();
        // The request goes through the GUI server; no separate message queue is created.
    	CommCellRuntimeContext.instance(getContext()).getGUIServer().getMountPointList(iClient, UTF8String.emptyString, this);
        // The method is synchronized, so the monitor is held while the request is issued.
        // releaseLock, also synchronized, can notify only after wait() gives the monitor up. Any
        // exception from the wait, including an interrupt, is printed, and the vector is returned
        // as filled so far.
        try
        {wait();}
        catch(Exception e)
        {e.printStackTrace();}
        return retVector;
    }

    public synchronized Vector getMountPointList(int clientId, String hostname)  
    {
        Object[] theData = new Object[] { "getMountPointList - Begin"};
        Logger.instance().println(theData);
            
        retVector = new Vector();

        //Set Busy cursor on Parent Dialog
        if ( parentDialog != null)
            parentDialog.setFullBusyCursor();

        CommCellRuntimeContext.instance(getContext()).getGUIServer().getMountPointList(clientId, hostname, this);

        try
        {wait();}
        catch(Exception e)
        {e.printStackTrace();}

        //Reset Cursor on the Parent Dialog.
        if( parentDialog != null)
            parentDialog.resetFullBusyCursor();
        
        Object[] theData2 = new Object[] { "getMountPointList - End"};
        Logger.instance().println(theData2);
            
        return retVector;
    }

    public void setShowErrorMessage(boolean showErrorMessage)
    {
        this.showErrorMessage = showErrorMessage;
    }

    public void setParentDialog(BasicJDialog parentDialog)
    {
        this.parentDialog = parentDialog;
    }

    /**
     * Uses notify rather than notifyAll, so it wakes a single thread waiting on this object.
     */
    synchronized void releaseLock()
    {
        try
        {
            //Get the lock
            notify();
        }
        catch(Exception e)
        {e.printStackTrace();}
    }    

    /**
     * Not synchronized, so items are appended to retVector while the caller sits in wait().
     */
    public void update(Observable oObservable, Object oMessage)
    {
        GUIMessageIterator msg = (GUIMessageIterator)oMessage;

        String mountPoint = UTF8String.emptyString;
        int noOfItems;
        try
        {
            
            switch (msg.getType())
            {
                // Ends the wait after clearing the progress bar and status text; the paths
                // collected so far are the result.
                case 8: // status complete
                {
                    //Reset status Message and Progress.
                    RuntimeContext.instance();
                    RuntimeContext.setProgress(0);
                    RuntimeContext.resetStatusMessage();
                    //Release Lock
                    releaseLock();
                }
                break;
                case 9: // status response
                {
                    noOfItems = msg.getNoOfItems();
                    Object[] theData = new Object[] { "noOfItems=" + noOfItems};
                    Logger.instance().println(theData);
                                    
                    //Set status Message
                    RuntimeContext.setResponseStatusMessage();
                    int type;
                    int size;
                    int respondId;
                    String respondText;
                    while(msg.next())
                    {
                        type = msg.getItemType();
                        size = msg.getItemSize();
                        Object[] theData2 = new Object[] { "type=" + type};
                        Logger.instance().println(theData2);
                                    
                        Object[] theData3 = new Object[] { "size=" + size};
                        Logger.instance().println(theData3);
                                    
                        switch (msg.getItemType())
                        {
                            case 2099: // mount point path
                            {
                                mountPoint = msg.getString();
                                // Paths are kept in the order the server sends them, duplicates
                                // included.
                                retVector.addElement(mountPoint);
                                Object[] theData4 = new Object[] { "mountPoint=" + mountPoint};
                                Logger.instance().println(theData4);
                                                
                            }
                            break;
                            case 2051: // response item
                            {
                                // A respondId of 0 marks an error; any nonzero id is only logged,
                                // and reading continues.
                                respondId = msg.readInt();
                                respondText= msg.getString();
                                Object[] theData5 = new Object[] { "respondId=" + respondId + ", ResponseText = " + respondText };
                                Logger.instance().println(theData5);
                                                
                                if(respondId == 0)
                                {
                                    // Set before releaseLock, so the caller that wakes reads
                                    // this error string.
                                    errorString = respondText;
                                    //Release Lock
                                    releaseLock();
                                    if(showErrorMessage)
                                        Utilities.showErrorMessage(respondText);
                                    // The early return skips the progress update for this item and
                                    // leaves any later items in the message unread.
                                    return;
                                }
                            }
                            break;
                        }   //end with item switch
                        
                        //Set Progress
                        RuntimeContext.instance();
                        // Progress is the percentage of items read so far, e.g. item 3 of 4 gives
                        // 300/4 = 75. Integer division rounds down, so item 1 of 3 gives 33.
                        RuntimeContext.setProgress((100 * msg.getCurrentItemNo()) / msg.getNoOfItems());
                    }
                }
                break; // end case status response
            } // end status type switch
        }
        catch(IOException e)
        {e.printStackTrace();}
    }

    public IContext getContext()
    {
        return context;
    }

    /**
     * Empty until an error response has arrived.
     */
    public String getErrorString()
    {
        return errorString;
    }


}
