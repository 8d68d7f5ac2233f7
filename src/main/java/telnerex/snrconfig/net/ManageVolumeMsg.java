package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdIdIdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Observable;

/**
 * This is an abstract class which take care of the bare bone operations
 * of volume management commands. These commands send their volume request
 * data and then wait for the results to be returned.
 * 
 */
public abstract class ManageVolumeMsg implements GUIMessageConstants, ObserverEx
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
     * Stores the result of the operation 
     */
    protected boolean _result = false;

    /**
     * Set by the reply handler and cleared by the sender under this object's lock, so a reply that
     * arrives before the wait is not lost.
     */
    protected boolean _responseReceived = false;

    /**
     * Not read or written by the code shown.
     */
    protected boolean _returned = false;

    /**
     * Not read or written by the code shown; synchronisation uses this object's own monitor
     * instead.
     */
    protected Object _lockObject = new Object();

    /**
     * Optional collector for server error text; null means errors are only logged and shown in the
     * status bar.
     */
    protected ArrayList _errors;

    /**
     * Constructs the messsage with the host and volume parameters
     *
     * @param host the host on which the operation is to be performed
     * @param volume the volume on which the operation is to be performed
     */
    public ManageVolumeMsg(SNRHost host, SNRVolume volume)
    {
        _host = host;
        _volume = volume;
    }

    /**
     * Submits the request for the volume operation
     * and waits for the response
     */
    private boolean sendRequest()
    {
        byte[] nodata = new byte[0];
        MessageQueue q = new MessageQueue(getContext());
        q.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(q);
        int qid = q.getId();

        GUIMessage msg = null;

        // send start command
        msg =
            new GUIMessage(getContext(), 46, 11616, qid, nodata);
        Logger.instance().println(msg);
        msg.sendSub();

        // send data command
        msg =
            new GUIMessage(
                getContext(), 47, 11616, qid, getRequestData());
        Logger.instance().println(msg);
        msg.sendSub();

        // send end command
        msg = new GUIMessage(getContext(), 48, 11616, qid, nodata);
        Logger.instance().println(msg);
        msg.sendSub();

        synchronized (this)
        {
            // The loop guards against spurious wakeups and against a reply that arrives before the
            // wait begins.
            while (!_responseReceived)
            {
                try
                {
                    // Interrupts are swallowed and waiting resumes, so only a reply can end this
                    // call.
                    wait();
                }
                catch (InterruptedException e)
                {
                }
            }
            // The flag is reset so that the same object can send another request and wait again.
            _responseReceived = false;
        }
        return (getResult());
    }

    /**
     * The error list is kept for later sends as well; passing null turns off error collection.
     */
    public boolean sendRequest(ArrayList errors)
    {
        _errors = errors;
        return (this.sendRequest());
    }

    @Override
    public void update(Observable o, Object arg)
    {
        GUIMessageIterator msg = (GUIMessageIterator) arg;
        switch (msg.getSubType())
        {
            case 1024: // response returned
                // onResponseReturn already stores the result before it notifies, so this second
                // store repeats that value.
                setResult(onResponseReturn(msg));
                break;
            default:
        }
    }

    /**
     * Returns the serialized input data for the  configuration request
     *
     * @return the serialized input data for the  configuration request
     */
    protected abstract byte[] getRequestData();

    protected boolean onResponseReturn(GUIMessageIterator msg)
    {
        boolean result = false;
        try
        {
            int id = 1;
            Object[] data = new Object[]
                            {
                                SnrconfigStringBank.manage.getI18n(), null, null
                            };

            while (msg.next())
            {
                switch (msg.getItemType())
                {
                    case 2051: // response item
                        // The id is read here, and on failure the error text is read from the
                        // same item.
                        id = msg.getResponseID();
                        if (id == 0)
                        {
                            data[2] = msg.getString();
                        }
                        break;
                    case 4001: // operation item
                        int op = msg.readInt();
                        switch (op)
                        {
                            // Operations 3 and 15 are both labelled as update.
                            case 3:
                            case 15:
                                data[0] = StringBank.UPDATE_1.getI18n();
                                break;
                            case 2:
                                data[0] = StringBank.DELETE_1.getI18n();
                                break;
                            case 48:
                                data[0] = SnrconfigStringBank.configure.getI18n();
                                break;
                            default:
                                data[0] = MessageFormat.format(StringBank.UNKNOWN_2.getI18n(), new Object[]
                                                               {new Integer(op)});
                                break;
                        }
                        break;

                    default:
                        Logger.instance().println("Unknown Item Type ", msg.getItemType());
                }
            }

            if (id == 0)
            {
                // Fills the format as operation, volume name and server text; for example,
                // "delete", volume name, server text.
                data[1] = this.getVolumeName();
                String str =
                    MessageFormat.format(
                        SnrconfigStringBank.Error7_Unable_to_10012_volume_10112_15_1110212136.getI18n(),
                        data);
                if (_errors != null)
                {
                    _errors.add(Utilities.getHtmlWrappedString(data[2].toString()));
                }
                Logger.instance().println(str);
                // The status bar shows only the raw server text, not the full formatted message.
                RuntimeContext.instance().getStatusBar().setStatusMessage(data[2].toString());
                result = false;
            }
            else
            {
                String str = MessageFormat.format(OPERATION_0_WAS_SUCCESSFUL, data);
                Logger.instance().println(str);
                RuntimeContext.instance().getStatusBar().setStatusMessage(str);
                result = true;
            }
        }
        catch (IOException e)
        {
            // After an IOException the result stays false, so a read error reports failure.
            Logger.instance().println(e);
        }

        // The result must be stored before the waiting sender is woken up
        setResult(result);
        synchronized (this)
        {
            _responseReceived = true;
            notifyAll();
        }
        return result;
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
     * Returns the name of the volume that is being operated upon for the purpose of logging error
     * This must be implemented by the inheriting class
     *
     * @return the name of the volume that is being operated upon
     */
    protected abstract String getVolumeName();

    /**
     * Removes the client prefix (everything up to the first ':') from the device name
     *
     * @param id the item holding the device name
     */
    protected void stripOffClientFromDeviceName(IdIdIdNameItem id)
    {
        // For example, "client1:/dev/sdb" becomes "/dev/sdb"; only the first ':' splits, and a
        // name with no ':' is left unchanged.
        String str = id.string;
        int index = str.indexOf(":");
        if (index < 0)
        {
            return;
        }
        id.string = str.substring(index + 1).trim();
    }

    @Override
    public IContext getContext()
    {
        // Prefers the host context and falls back to the volume; null when neither is set.
        if (_host != null)
            return _host.getContext();
        if (_volume != null)
            return _volume.getContext();
        return null;
    }
}
