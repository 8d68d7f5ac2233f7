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

import java.awt.Component;
import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Observable;

/**
 * This is an abstract class which take care of the bare bone operations
 * of galaxy resource management commands. These commands send their
 * request data and then wait for the results to be returned.
 * 
 */
public abstract class ManageGalaxyResourceCommand implements GUIMessageConstants, ObserverEx
{
    /**
     * Stores the result of the operation 
     */
    protected boolean _result = false;

    /**
     * Collects HTML-wrapped failure messages; onResponseReturn adds to this list, so it must not
     * be null when a failure response arrives.
     */
    protected List errors;

    private IContext context;

    public ManageGalaxyResourceCommand(IContext ctx, List errs)
    {
        this.context = ctx;
        this.errors = errs;
        this.context = ctx;
    }

    /**
     * Submits the request for the Galaxy resource operation
     * and waits for the response
     */
    public synchronized boolean sendRequest()
    {
        // One empty payload is shared by the start and end messages, which carry only the command
        // type and queue id.
        byte[] nodata = new byte[0];
        MessageQueue q = new MessageQueue(getContext());
        q.addObserver(this);
        // The queue is registered before any message is sent so that a reply cannot arrive before
        // this object observes it.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(q);
        int qid = q.getId();
        int subType = getCommandSubType();

        GUIMessage msg = null;

        // send start command
        msg = new GUIMessage(getContext(), 46, subType, qid, nodata);
        // Start, data and end are sent in this fixed order under the same queue id; the receiver
        // relies on that framing, so none may be dropped or reordered.
        Logger.instance().println(msg);
        msg.sendSub();

        // send data command
        msg = new GUIMessage(getContext(), 47, subType, qid, getRequestData());
        Logger.instance().println(msg);
        msg.sendSub();

        // send end command
        msg = new GUIMessage(getContext(), 48, subType, qid, nodata);
        Logger.instance().println(msg);
        msg.sendSub();

        try
        {
            // Holds this object's monitor until the reply handler calls notifyAll. There is no
            // response flag, so a reply that arrives before this wait leaves the caller blocked.
            wait();
        }
        catch (InterruptedException e)
        {
            Logger.instance().println("Error: Blocking call interrupted.");
            Logger.instance().println(e);
            // An interrupt returns false without waiting for the reply; a reply arriving later may
            // still change the result.
            return false;
        }

        return getResult();
    }

    @Override
    public synchronized void update(Observable o, Object arg)
    {
        GUIMessageIterator msg = (GUIMessageIterator) arg;
        switch (msg.getSubType())
        {
            // Only the response-returned sub type completes the request; every other sub type is
            // ignored and leaves the sender waiting.
            case 1024: // response returned
                onResponseReturn(msg);
                break;
            default:
        }
    }

    /**
     * The sub type of the command to be executed
     *
     * @return Sub type of the command to be executed
     */
    protected abstract int getCommandSubType();

    /**
     * Returns the serialized input data for the  Galaxy Resource configuration request
     *
     * @return The serialized input data for the  Galaxy Resource configuration request
     */
    protected abstract byte[] getRequestData();

    protected void handleItemResponse(GUIMessageIterator msg) throws IOException
    {
        // Subclasses override this to read item types the base loop does not recognise; the
        // default only logs them.
        Logger.instance().println("Unknown Item Type ", msg.getItemType());
    }

    protected String handleOperationItemReponse(GUIMessageIterator msg) throws IOException
    {
        // Consumes one int from the iterator, so it must be called only while positioned on an
        // operation item.
        int op = msg.readInt();
        if (op == getOperationType())
            return getOperationDescription();
        else
            //Unknown item
            return MessageFormat.format(StringBank.UNKNOWN_2.getI18n(), new Object[]{new Integer(op)});
    }

    /**
     * Returns the outer most operation that this command intends to perform.
     * This method should be derived by the extending commands. It is used to retrieve
     * the localized description of the operation for logging the result.
     *
     * @return the outer most operation that this command intends to perform.
     */
    protected abstract int getOperationType();

    /**
     * Returns the localized operation desciption to be used in the case of an
     * error during the operation. This method should be derived by the
     * extending commands. It is used to retrieve the localized description
     * of the operation for logging the result.
     *
     * @return the localized operation desciption to be used in the case of an
     * error during the operation
     */
    protected abstract String getOperationDescription();


    protected synchronized void onResponseReturn(GUIMessageIterator msg)
    {
        try
        {
            // Starts non-zero so that a reply with no response item counts as success; a response
            // id of 0 marks failure.
            int id = 1;
            // Element 0 is the operation description, element 1 the server error text; both fill
            // the message format placeholders.
            Object[] data = new Object[]
                            {
                                getOperationDescription(), null,
                            };
            while (msg.next())
            {
                switch (msg.getItemType())
                {
                    case 2051: // response item
                        id = msg.getResponseID();
                        // The response string is only read when the response reports an error
                        if (id == 0)
                        {
                            data[1] = msg.getString();
                        }
                        break;
                    case 4001: // operation item
                        data[0] = handleOperationItemReponse(msg);
                        break;
                    default:
                        handleItemResponse(msg);
                }
            }

            // Only the last response item seen decides success, because id is overwritten on every
            // response item.
            if (id == 0)
            {
                String str = MessageFormat.format(
                    SnrconfigStringBank._10012_failed6_111011213.getI18n(), data);
                Logger.instance().println(str);
                RuntimeContext.instance().getStatusBar().setStatusMessage(str);
                errors.add(Utilities.getHtmlWrappedString(str));
                setResult(false);
            }
            else
            {
                // No error
                String str = MessageFormat.format(SnrconfigStringBank.Success6.getI18n(), data);
                Logger.instance().println(str);
                RuntimeContext.instance().getStatusBar().setStatusMessage(str);
                setResult(true);
            }
        }
        catch (IOException e)
        {
            Logger.instance().println(e);
        }

        // Runs even after an IOException, so the sender always wakes; in that case the result
        // keeps its previous value.
        notifyAll();
    }


    /**
     * This method sets the result of the operation
     *
     * @param result result to the operation
     */
    protected void setResult(boolean result)
    {
        _result = result;
    }

    /**
     * This method returns the result of the operation
     *
     * @return result of the operation
     */
    public boolean getResult()
    {
        return _result;
    }

    /**
     * Returns the component which should be taken as the owner during
     * an operation
     *
     * @return Component which is the owner for the operation
     */
    public Component getOwnerComponent()
    {
        // Prefers the focused modal dialog as the owner so that popups stay above it, otherwise
        // falls back to the main frame.
        Component owner;
        Window tmp = Utilities.getModalDialogWithCurrentFocus();
        if (tmp != null)
            owner = tmp;
        else
            owner = BaseFrame.instance();
        return owner;
    }

    @Override
    public IContext getContext()
    {
        return context;
    }
}
