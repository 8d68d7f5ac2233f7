package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.MountPoint;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;

/**
 * This is an abstract class which take care of the bare bone operations
 * of mount point management commands. These commands send the Mount Point Config
 * packet and then wait for the results to be returned.
 * 
 */
public abstract class ManageMountPointMsg implements GUIMessageConstants, ObserverEx
{
    /**
     * Message format for a successful operation
     */
    private static final String OPERATION_0_WAS_SUCCESSFUL =
        SnrconfigStringBank.Operation_221001222_was_successful6.getI18n();

    /**
     * This instance stores a reference to the host on which the operation is to be performed
     */
    protected SNRHost _host = null;

    /**
     * This instance stores a reference to the volume on which the operation is to be performed
     */
    protected SNRVolume _volume = null;

    /**
     * This instance stores a reference to the Mount Point on which the operation is to be performed
     */
    protected MountPoint _mountpoint = null;

    /**
     * Stores the result of the operation 
     */
    protected boolean _result = false;

    /** The error the reply reported, shown by sendRequest */
    private String _error = null;

    /**
     * Constructs the messsage with the host, volume, mount point parameters
     *
     * @param host the host on which the operation is to be performed
     * @param volume the volume on which the operation is to be performed
     * @param mountPoint the mount point on which the operation is to be performed
     */
    public ManageMountPointMsg(SNRHost host, SNRVolume volume, MountPoint mountPoint)
    {
        // The host must be non-null, because getContext dereferences it for every network call.
        _host = host;
        _volume = volume;
        _mountpoint = mountPoint;
    }

    /**
     * Submits the request for the Mount Point operation
     * and waits for the response
     */
    public synchronized void sendRequest()
    {
        // The empty payload is used for the start and end framing messages.
        byte[] nodata = new byte[0];
        MessageQueue q = new MessageQueue(getContext());
        q.addObserver(this);
        // Registers the observer queue before sending so that the reply cannot be missed.
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(q);
        int qid = q.getId();

        GUIMessage msg = null;

        // send start command
        msg = new GUIMessage(getContext(), 46, 11623, qid, nodata);
        Logger.instance().println(msg);
        msg.sendSub();

        // send data command
        msg = new GUIMessage(getContext(), 47, 11623, qid, getRequestData());
        Logger.instance().println(msg);
        msg.sendSub();

        // send end command
        msg = new GUIMessage(getContext(), 48, 11623, qid, nodata);
        Logger.instance().println(msg);
        msg.sendSub();

        try
        {
            // Waits on this monitor for onResponseReturn's notifyAll. There is no flag, so if the
            // reply comes before the wait, it blocks indefinitely.
            wait();
        }
        catch (InterruptedException e)
        {
            Logger.instance().println("Error: Blocking call interrupted.");
            Logger.instance().println(e);
            // The caller gets no indication of the interrupt other than getResult, which still
            // holds its earlier value.
            return;
        }
        if (_error != null)
            Utilities.showErrorMessage(_error);
    }

    @Override
    public synchronized void update(Observable o, Object arg)
    {
        GUIMessageIterator msg = (GUIMessageIterator) arg;
        switch (msg.getSubType())
        {
            // Replies of any other sub type are ignored and do not release the waiting sender.
            case 1024: // response returned
                onResponseReturn(msg);
                break;
            default:
        }
    }

    /**
     * Returns the serialized input data for the Mount Point configuration request
     *
     * @return the serialized input data for the Mount Point configuration request
     */
    protected abstract byte[] getRequestData();

    /**
     * Override this to parse additional item types; the default only logs the unknown type.
     */
    protected void handleItemResponse(GUIMessageIterator msg) throws IOException
    {
        Logger.instance().println("Unknown Item Type ", msg.getItemType());
    }

    /**
     * Reads the operation int from the current item, so the iterator position advances.
     */
    protected String handleOperationItemReponse(GUIMessageIterator msg) throws IOException
    {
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
            // A reply without a response item is treated as success.
            int id = 1;
            // The default operation label is the generic "manage" string until an operation item
            // replaces it.
            Object[] data = new Object[]
                            {
                                SnrconfigStringBank.manage.getI18n(), null,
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
                            // Breaks inserted into the server text keep the HTML-formatted error
                            // dialog readable.
                            data[1] = Utilities.insertHtmlBreaks((String) data[1]);
                        }
                        break;
                    case 4001: // operation item
                        data[0] = handleOperationItemReponse(msg);
                        break;
                    default:
                        handleItemResponse(msg);
                }
            }

            if (id == 0)
            {
                final String str =
                    MessageFormat.format(
                        SnrconfigStringBank
                            ._24html25Error7_Unable_to_10012_volume624br25101122426html25
                            .getI18n(), data);
                Logger.instance().println(str);
                RuntimeContext.instance().getStatusBar().setStatusMessage(str);

                // This handler runs on the network thread, which must not block: the sender shows it
                // once woken, before it goes on (closes its dialog, which would take the box along).
                _error = str;
                setResult(false);
            }
            else
            {
                String str = MessageFormat.format(OPERATION_0_WAS_SUCCESSFUL, data);
                Logger.instance().println(str);
                RuntimeContext.instance().getStatusBar().setStatusMessage(str);
                setResult(true);
            }
        }
        catch (IOException e)
        {
            Logger.instance().println(e);
        }

        // Always wakes the sender, including after a read failure, when the result keeps its
        // previous value.
        notifyAll();
    }


    /**
     * This method sets the result of the operation
     *
     * @param result the result of the operation
     */
    protected void setResult(boolean result)
    {
        _result = result;
    }

    /**
     * This method returns the result of the operation
     *
     * @return the result of the operation
     */
    public boolean getResult()
    {
        return _result;
    }

    @Override
    public IContext getContext()
    {
        // A null host throws here; there is no volume fallback as there is in ManageVolumeMsg.
        return _host.getContext();
    }
}
