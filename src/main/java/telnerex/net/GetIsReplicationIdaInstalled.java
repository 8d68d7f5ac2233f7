/*
 * Asks the server whether a replication iDA is installed, checking app type 47 and then app type
 * 50 only if the first reports none. Each check builds a one-shot instance under a class-wide
 * lock, so only one such query runs at a time. sendRequest registers the instance on a fresh
 * message queue, sends message 9073 with the domain id and app type id, and waits on the
 * instance's monitor. update parses the reply through onResponseReturn and wakes the waiter; a
 * false result becomes a CvGuiCommError.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

public class GetIsReplicationIdaInstalled implements ObserverEx,
		GUIMessageConstants {

    ////
    // Contains methods used to query if a replication iDA (defined by appType)
    // is installed.
    ////
    private IContext context;

    public IContext getContext() {
        return context;
    }
    /**
     * Set by update from the response item; also false when an unexpected subtype arrives.
     */
    private boolean _result = false;
    /**
     * Filled only when the response id is 0. When the request fails before any reply, it stays
     * empty and the thrown error carries empty text.
     */
    private String _errorMsg = "";
    /**
     * Set from item 9074, where only the value 1 means installed.
     */
    private boolean _isReplicationInstalled = false;
    private int _replAppId;

    //////////////////////
    // Public Interface //
    ////////////

    public final static boolean isReplicationIdaInstalled(IContext context)
            throws CvGuiCommError {
        boolean retVal = false;

        // Short-circuits: app type 50 is queried only when the app type 47 query returns false. An
        // error from either query propagates at once.
        if (isWindowsReplicationIdaInstalled(context)) {
            retVal = true;
        } else {
            if (isUnixReplicationIdaInstalled(context)) {
                retVal = true;
            }
        }

        return retVal;
    }

    public final static boolean isWindowsReplicationIdaInstalled(
            IContext context) throws CvGuiCommError {
        boolean windowsQRAInstalled = isReplicationIdaInstalled(context, 47);
        Object[] data = new Object[]{"windowsQRAInstalled=" + windowsQRAInstalled};
        Logger.instance().println(data);

        return windowsQRAInstalled;
    }

    public final static boolean isUnixReplicationIdaInstalled(IContext context)
            throws CvGuiCommError {
        boolean unixQRAInstalled = isReplicationIdaInstalled(context, 50);
        Object[] data = new Object[]{"unixQRAInstalled=" + unixQRAInstalled};
        Logger.instance().println(data);

        return unixQRAInstalled;
    }

    private final static boolean isReplicationIdaInstalled(IContext context,
            int appTypeId) throws CvGuiCommError {
        // Locking the class makes concurrent callers run their round trips one after another. Each
        // caller still uses its own instance and queue.
        synchronized (GetIsReplicationIdaInstalled.class) {
            GetIsReplicationIdaInstalled msg = new GetIsReplicationIdaInstalled(
                    context, appTypeId);
            if (!msg.sendRequest()) {
                throw new CvGuiCommError(msg._errorMsg);
            }
            return msg._isReplicationInstalled;
        }
    }

    private GetIsReplicationIdaInstalled(IContext context, int appTypeId) {
        this.context = context;
        _replAppId = appTypeId;
    }

    ///////////////////
    // Business Logic //
    ////////////
    private synchronized boolean sendRequest() {
        // The queue is registered before the send so that the reply, routed by queue id, reaches
        // update.
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);
        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        CXByteArrayOutputStream theByteStream = new CXByteArrayOutputStream();
        UTFOuputStream theStream = new UTFOuputStream(theByteStream);

        try {
            // The payload is two ints, domain id then app type id; no client id is written.
            theStream.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

            Object[] theData3 = new Object[]{"DEFAULT_DOMAIN_ID: "
                        + CommCellRuntimeContext.DEFAULT_DOMAIN_ID};
            Logger.instance().println(theData3);

            theStream.writeInt(_replAppId);

            Object[] theData4 = new Object[]{"AppTypeId: " + _replAppId};
            Logger.instance().println(theData4);

            GUIMessage msg = new GUIMessage(getContext(),
            9073, queue.getId(), theByteStream);
            msg.send();
            Object[] theData5 = new Object[]{"Sent message "
                        + "MSG_GET_IS_REPLICATION_IDA_INSTALLED=9073"};
            Logger.instance().println(theData5);
        } catch (IOException e) {
            Object[] theData2 = new Object[]{(Object) e};
            RuntimeContext.instance();
            Logger.instance().println(theData2);
            // A send failure shows an error dialog and returns false without waiting, so the
            // caller throws with empty text.
            Utilities.showErrorMessage(NetStringBank.net_GetIsReplicationIdaInstalled_key1.getI18n());
            return false;
        }

        try {
            // sendRequest holds this instance's monitor from entry. A reply handled on another
            // thread therefore cannot run the synchronized update's notifyAll until wait()
            // releases the monitor. With no flag, the first notify ends the wait.
            this.wait();
        } catch (InterruptedException e) {
            RuntimeContext.instance();
            Object[] data = new Object[]{"Error: Blocking call interrupted."};
            Logger.instance().println(data);
            RuntimeContext.instance();
            Object[] theData = new Object[]{(Object) e};
            Logger.instance().println(theData);
            return false;
        }

        return _result;
    }

    public synchronized void update(Observable oObservable, Object oMessage) {
        GUIMessageIterator msg = (GUIMessageIterator) oMessage;

        switch (msg.getSubType()) {
            case 1024: // response message
                _result = onResponseReturn(msg);
                break;

            // Any other subtype wakes the caller with _result false.
            default:
                Object[] theData = new Object[]{"Error: Unexpected message "
                    + "received - GetIsReplicationIdaInstalled.update: ", msg};
                RuntimeContext.instance();
                Logger.instance().println(theData);
                _result = false;
                break;
        }
        this.notifyAll();
    }

    private boolean onResponseReturn(GUIMessageIterator msg) {
        // res comes from the last 2051 item. Example: items 9074 with value 1 and 2051 with id 4
        // give installed true and res true. A 2051 id of 0 instead gives res false and records the
        // server text as the error.
        boolean res = false;

        try {
            while (msg.next()) {
                int itemType = msg.getItemType();

                switch (itemType) {
                    case 9074: // IS_REPLICATION_IDA_INSTALLED_ITEM
                        int theData1 = msg.readInt();

                        Object[] theNewString3 = new Object[]{"IS_REPLICATION_IDA_INSTALLED_ITEM="
                                    + itemType + ", id=" + theData1};
                        Logger.instance().println(theNewString3);

                        // Any value other than 1 counts as not installed.
                        _isReplicationInstalled = (theData1 == 1);
                        break;
                    case 2051: { // RESPONSE_ITEM
                        int id1 = msg.getResponseID();

                        if (id1 == 0) {
                            res = false;
                            _errorMsg = msg.getString();
                        } else {
                            res = true;
                        }
                    }
                    break;	// end RESPONSE_ITEM
                }	//end switch
            } // end while loop
        }	//end try
        catch (IOException e) {
            // A read error ends parsing and keeps whatever was set before it.
            Object[] data = new Object[]{e};
            Logger.instance().println(data);
        }

        return res;

    }
}
