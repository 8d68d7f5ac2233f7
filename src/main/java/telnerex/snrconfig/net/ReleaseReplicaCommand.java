/*
 * Releases a replica volume by sending one request and blocking until a reply arrives. execute
 * allows only volumes whose role is BASIC_REPLICA or ASYNC_MIRROR. sendRequest registers an
 * observed MessageQueue, sends the domain id and replication volume id as a type 11670 message,
 * and then calls wait(). update, running on another thread, stores the reply's result and calls
 * notifyAll, which lets sendRequest return that result.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.RVRole;
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

public class ReleaseReplicaCommand implements ObserverEx, GUIMessageConstants
{
    private boolean _result = false;
    private SNRVolume _volume;
    private String _errorMsg = "";

    /**
     * Any other role shows an error and returns false before a queue or message is created.
     */
    public static final boolean execute(SNRVolume volume)
    {
        if ((!volume.getRole().equals(RVRole.BASIC_REPLICA)) && (!volume.getRole().equals(RVRole.ASYNC_MIRROR)))
        {
            Utilities.showErrorMessage(SnrconfigStringBank.Only_QR_Volume_can_be_released6.getI18n());
            return false;
        }

        return new ReleaseReplicaCommand(volume).sendRequest();
    }

    private ReleaseReplicaCommand(SNRVolume volume)
    {
        this._volume = volume;
    }

    /**
     * wait() releases the instance lock, so the synchronized update can run, record _result and
     * wake this thread. An interrupt while waiting is logged and returns false.
     */
    private synchronized boolean sendRequest()
    {
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        CXByteArrayOutputStream b = new CXByteArrayOutputStream();
        UTFOuputStream out = new UTFOuputStream(b);
        try
        {
            // The payload is two plain ints written in this order, the domain id and then the
            // volume's replication id, with no item count or end item.
            out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            out.writeInt(this._volume.getReplicationVolumeID());

            GUIMessage pdu = new GUIMessage(getContext(), 11670, queue.getId(), b);
            pdu.send();
        }
        catch (IOException e)
        {
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { e });
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Unable_to_release_replica6.getI18n());
        }

        try
        {
            wait();
        }
        catch (InterruptedException e)
        {
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { "Error: Blocking call interrupted." });
            RuntimeContext.instance();
            Logger.instance().println(new Object[] { e });

            return false;
        }

        return this._result;
    }

    /**
     * Only subtype 1024 is handled, and any other subtype sets the result to false. notifyAll runs
     * after every message, so whatever reply comes first ends the wait in sendRequest.
     */
    public synchronized void update(Observable subject, Object obj)
    {
        GUIMessageIterator iter = (GUIMessageIterator)obj;
        switch (iter.getSubType())
        {
            case 1024:
                this._result = onResponseReturn(iter);
                break;
            default:
                RuntimeContext.instance();
                Logger.instance().println(new Object[] { "Error: Unexpected message received - ReleaseReplicaCommand.update: " , iter });
                this._result = false;
        }

        notifyAll();
    }

    /**
     * Each failing 2051 status shows its text right away, even when the text is empty, and a
     * nonzero status marks success. The last such item decides, and the result stays false when
     * none arrives.
     */
    private boolean onResponseReturn(GUIMessageIterator iter)
    {
        boolean resValue = false;
        try
        {
            while (iter.next())
            {
                switch (iter.getItemType())
                {
                    case 2051:
                        int status = iter.getResponseID();
                        if (status == 0)
                        {
                            resValue = false;
                            this._errorMsg = iter.getString();
                            Utilities.showErrorMessage(Utilities.getHtmlWrappedString(this._errorMsg));
                        }
                        else
                        {
                            resValue = true;
                        }
                }
            }

        }
        catch (IOException e)
        {
            Logger.instance().println(new Object[] { e });
        }

        return resValue;
    }

    public IContext getContext()
    {
        return this._volume.getContext();
    }
}
