/*
 * Sends an Echoview request as a three-message session on a message queue that the network thread
 * serves. It then blocks the calling thread until the response arrives. sendRequest registers the
 * object as the queue's observer and sends a begin message, the subclass's request bytes and an
 * end message. It then waits on its own monitor. On the network thread, update() hands the
 * response to onResponseReturn, which records the outcome in _result, sets _responseReceived and
 * wakes the waiter. Subclasses supply the request data, the operation and volume names and the
 * user messages.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;

import javax.swing.SwingUtilities;

/**
 * 
 * This abstract class provides the basic functionality for sending Echoview operation
 * requests and waiting for their responses.
 */

//All requests do the following steps:
//   1. establish session
//   2. send configure and other parameters        
//   3. wait for response
//Subclasses supply the request data and the operation specific messages (abstract methods,
//template design pattern).
public abstract class EchoviewActionMsg implements GUIMessageConstants, ObserverEx
{
    /**
     * Outcome of the last response, written by onResponseReturn before it notifies and read
     * through getResult once sendRequest wakes.
     */
    protected boolean _result = false;
    /**
     * Guarded by this object's monitor and set to true only in onResponseReturn, which is the
     * condition sendRequest waits on.
     */
    protected boolean _responseReceived = false;
    private IContext context;
    
    protected EchoviewActionMsg(IContext context)
    {
        this.context = context;
    }

    protected boolean sendRequest()
    {
        // 1. Establishing session
        MessageQueue msgQueue = new MessageQueue(getContext());
        // The observer is registered before the queue joins the network thread, so a response
        // cannot reach update() unobserved.
        msgQueue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgQueue);
        // The queue id serves as the session id that ties the three outgoing messages and the
        // response together.
        int sessionID = msgQueue.getId();

        // One empty payload is shared by the first and third messages; only the middle message
        // carries data.
        byte[] data = new byte[0];
        GUIMessage msg = new GUIMessage(getContext(), 46, 11714, sessionID, data);
        Object [] debugArr1 = new Object[1];
        debugArr1[0] = msg;
        RuntimeContext.instance();
        Logger.instance().println(debugArr1);
        msg.sendSub();

        // 2. sending request data
        msg = new GUIMessage(getContext(), 47, 11714, sessionID, getRequestData());
        debugArr1 = new Object[1];
        debugArr1[0] = msg;
        RuntimeContext.instance();
        Logger.instance().println(debugArr1);
        msg.sendSub();
        
        // 3. sending bes-endmessage
        msg = new GUIMessage(getContext(), 48, 11714, sessionID, data);
        debugArr1 = new Object[1];   
        debugArr1[0] = msg;
        RuntimeContext.instance();
        Logger.instance().println(debugArr1);
        msg.sendSub();

        // Protect requests return true right after the info message, without waiting; _result and
        // the response are not consulted for them.
        if (this instanceof EchoviewProtectMsg)
        {
            showInfoMsg();
           return true;
        }
        
        //Block the thread until we receive a response.
        //The thread will be released in the network thread - aka update() method
        synchronized (this)
        {
            // The loop repeats after spurious wakeups and swallowed interrupts, so the caller
            // stays blocked until onResponseReturn sets the flag.
            while (_responseReceived == false)
            {
                try
                {
                    this.wait();
                }
                catch (InterruptedException e) {}   
            }
        }
        
        return getResult();
    }


    /**
     * Runs on the network thread; only subtype 1024 is handled, and any other subtype leaves the
     * caller waiting.
     */
    public void update(Observable o, Object arg)
    {
        GUIMessageIterator itr = (GUIMessageIterator) arg;
        switch (itr.getSubType())
        {
            case 1024:
                onResponseReturn(itr);
                break;
            default:
                break;
        }
    }
    

    protected abstract byte[] getRequestData();


    /**
     * Items are read in order: 2051 carries the return code and error text, and 4001 replaces the
     * operation label. Because x starts at 1, a response without a 2051 item counts as success.
     */
    protected void onResponseReturn(GUIMessageIterator itr)
    {
        boolean result = false;
        try
        {
            Object [] params = new Object[3];
            params[0] = getOperationName(); 
            params[1] = getVolumeName();   
            
            String errorMessage = "";
            int x = 1;
            
            while (itr.next())
            {
                switch (itr.getItemType())
                {
                    // Response return code and error message
                    case 2051:
                        x = itr.getResponseID();
                        errorMessage = itr.getString();

                        Object [] o1=new Object[1]; 
                        o1[0]="RESPONSE_ITEM=2051, id=" + x + ", name="+errorMessage;
                        Logger.instance().println(o1);
                        break;
                     
                    // Operation id
                    case 4001:
                        // The int chooses the localized label; for example 110 gives Terminate,
                        // and an unlisted value such as 200 is formatted through UNKNOWN_2.
                        int errorMessageID = itr.readInt();
                        switch (errorMessageID)
                        {
                            case 109:
                                params[0] = SnrconfigStringBank.Protect.getI18n();
                                break;
                            case 110:
                                params[0] = SnrconfigStringBank.Terminate.getI18n();
                                break;
                            case 111:
                                params[0] = SnrconfigStringBank.suspend.getI18n();
                                break;
                            case 112:
                                params[0] = SnrconfigStringBank.resume.getI18n();                        
                                break;
                            default:
                                params[0] = MessageFormat.format(StringBank.UNKNOWN_2.getI18n(), 
                                                                 errorMessageID);
                                break;
                        }
                       break;
                    default:
                        Object [] debugArr = new Object[2];
                        debugArr[0] = "Unknown Item Type ";
                        debugArr[1] = itr.getItemType();
                        RuntimeContext.instance();
                        Logger.instance().println(debugArr);
                        break;
                }
            } // while (itr.next())
    
            // A return code of 0 means failure here, and every other value means success. For
            // example, id 0 with text "busy" puts "busy" in params[2], shows an error and leaves
            // result false.
            if (x == 0)      // for failure            
            {
                params[2] = errorMessage;
                final String s = MessageFormat.format(
                SnrconfigStringBank.Error7_10012_failed_for_volume_10112_15__1110212136.getI18n(), 
                params);
                Object [] o=new Object[1]; 
                o[0]=s;
                RuntimeContext.instance();
                Logger.instance().println(o);
                // The dialog is posted to the Swing thread so the network thread does not block.
                // It is parented to the focused modal dialog, or to the main frame when there is
                // none.
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {  
                        Window w=Utilities.getModalDialogWithCurrentFocus();            
                        if(w==null)
                        {
                            w=BaseFrame.instance();
                        }
                        Utilities.showErrorMessage(w, Utilities.getHtmlWrappedString(s));
                    }
                });
            }
            else        // for success
            {
                String s = MessageFormat.format(
                        SnrconfigStringBank._10012_successful_for_volume_10112.getI18n(),
                        params);
                Object [] o=new Object[1]; 
                o[0]=s;
                RuntimeContext.instance();
                Logger.instance().println(o);
                showSuccessMsg();
                result = true;
            }
        }
        catch (IOException ioe)
        {
            // A read failure leaves result false, but execution still reaches the release below.
            Object [] debugArr = new Object[1];
            debugArr[0] = ioe;
            RuntimeContext.instance();
            Logger.instance().println(debugArr);
        }
        
        // The result is stored before the notify, so sendRequest returns the value for this
        // response.
        setResult(result);

        // need to release the thread waiting in sendRequest() so it can proceed.
        synchronized(this)
        {
            // This runs on every path through the method; without it, sendRequest would wait
            // forever.
            _responseReceived = true;
            this.notifyAll();        
        }
    }
    
    
    public boolean getResult()
    {
        return _result;
    }
    
    
    protected void setResult(boolean val)
    {
        _result = val;
    }
    
    //Methods to be implemented by subclasses
    protected abstract String getOperationName();
    protected abstract String getVolumeName();
    /**
     * In sendRequest this is called only for EchoviewProtectMsg, in place of waiting for a
     * response.
     */
    protected abstract void showInfoMsg();
    
    /**
     * Shows a message after a successful operation.
     */
    protected abstract void showSuccessMsg();


    @Override
    public IContext getContext() {
        return context;
    }
} // EchoviewActionMsg
