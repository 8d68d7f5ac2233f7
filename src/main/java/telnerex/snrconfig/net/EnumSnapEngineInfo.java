/*
 * Fetches the snap engine list from the server and fills a list the caller supplies, blocking the
 * calling thread until the reply has been handled. A static entry point builds an instance and
 * calls sendRequest, which registers the instance as observer of a new MessageQueue, sends the
 * request, and waits on the instance monitor. Reply messages arrive through update, which passes
 * them to onSnapEngineInfoReturn. There, data messages are parsed into SnapEngine objects, and the
 * end message sets the result and wakes the waiting thread. After waking, sendRequest may filter
 * the list by client and rename generic engines before returning the result.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.recdir.SnapshotTypeData;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.oem.OEMType;
import telnerex.oem.OemResourceContainer;
import telnerex.snrconfig.SnapEngine;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Observable;

/**
 * Network handler for requesting snap engine list... The list will be modified
 * to sort SnapEngine Name In
 * {@link EnumSnapEngineInfo#populateSnapEngineInfo(GUIMessageIterator)}
 */
public final class EnumSnapEngineInfo implements ObserverEx, GUIMessageConstants {
    /** SUCCESS is TRUE, else False as FALSE is default. */
    private boolean _result = false;

    /**
     * Client to filter by; an id of 0 or less keeps every engine, because the filter in
     * sendRequest runs only for ids above 0.
     */
    private IdNameItem _client;

    /**
     * The caller's list, filled in place: it is cleared and refilled by populateSnapEngineInfo and
     * may be replaced again by the client filter.
     */
    private ArrayList _engines;

    /**
     * Gets a list of all Snap Engines.
     * 
     * @param context
     * @param snapEngines
     *            List to populate
     * @return True if successful. Otherwise, false.
     */
    public static final boolean getSnapEngineInfo(IContext context, ArrayList snapEngines) {
        // Id 0 fails the id > 0 test in sendRequest, so no client filtering happens and the caller
        // gets every engine as SnapEngine objects.
        IdNameItem client = new IdNameItem(0, ""); // this initializer causes the
                                                    // command to get all clients.
        return new EnumSnapEngineInfo(context, client, snapEngines).sendRequest();
    }

    /**
     * Gets a list of Snap Engines for a specific client.
     * 
     * @param context
     * @param client
     *            IdNameItem of the client.
     * @param snapEngines
     *            List to populate
     * @return True if successful. Otherwise, false.
     */
    public static final boolean getGenericSnapshotTypes(IContext context, IdNameItem client, ArrayList snapEngines) {
        // With a positive client id, the caller's list ends up holding SnapshotTypeData built by
        // convert rather than SnapEngine objects.
        return new EnumSnapEngineInfo(context, client, snapEngines).sendRequest();
    }

    private EnumSnapEngineInfo(IContext context, IdNameItem id, ArrayList foundEngines) {
        super();
        this.context = context;
        _client = id;
        _engines = foundEngines;
        this.context = context;
    }

    /**
     * Sends the snap engine info request to the remote server and blocks until
     * the reply has been handled.
     */
    private synchronized boolean sendRequest() {
        // The queue is observed before it is registered with the network thread, so a reply cannot
        // arrive before this instance is listening.
        MessageQueue msgQueue = new MessageQueue(getContext());
        msgQueue.addObserver(this);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(msgQueue);

        CXByteArrayOutputStream byteArrayOutputStream = new CXByteArrayOutputStream();
        UTFOuputStream utfOuputStream = new UTFOuputStream(byteArrayOutputStream);
        try {
            utfOuputStream.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // The payload holds only the default domain id; replies come back through the queue
            // whose id is passed here.
            GUIMessage msg = new GUIMessage(getContext(), 11651, msgQueue.getId(), byteArrayOutputStream);
            msg.send();
        } catch (IOException e1) {
            Logger.instance().println(e1);
            Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_snap_engine_list6.getI18n());
            return false;
        }

        // The monitor is held from method entry until wait releases it, so the synchronized update
        // cannot run before this thread is waiting. The thread wakes only when update calls
        // notifyAll, on an end message or an unexpected subtype.
        try {
            // needs to be a synchronized call. Otherwise,
            // we have
            // interuppted.
            wait();
        } catch (InterruptedException e) {
            Logger.instance().println("Error: Blocking call interrupted.");
            Logger.instance().println(e);
            return false;
        }

        // Keeps only engines whose generic snapshot client id equals the requested id. For
        // example, engines with client ids 3, 5 and 3 and a request for 3 leave two converted
        // entries.
        if (_client.getId() > 0) {
            ArrayList clientEngines = new ArrayList();
            for (Iterator iter = _engines.iterator(); iter.hasNext();) {
                SnapEngine element = (SnapEngine) iter.next();
                if (element.getGenericSnapshotClientId() == _client.getId()) {
                    clientEngines.add(convert(element));
                }
            }
            // Clearing and refilling keeps the caller's list object, since the caller holds that
            // reference rather than a return value.
            _engines.clear();
            _engines.addAll(clientEngines);
        }

        // Under this OEM, every engine of type 6 gets its name replaced by a platform-specific
        // label built from the enabler name, chosen by whether its OS type is Unix.
        if (OEMType.isHDSOem()) {
            for (Iterator iter = _engines.iterator(); iter.hasNext();) {
                SnapEngine snapEngine = (SnapEngine) iter.next();
                // 6 = generic snap engine type
                if (snapEngine.getSnapEngineType() == 6) {
                    if (GUIMessage.isUnixOS(snapEngine.getOsType()))
                        snapEngine.setSnapEngineName(MessageFormat.format(_0_FOR_UNIX, OemResourceContainer.HDS_GENERIC_ENABLER_NAME));
                    else
                        snapEngine.setSnapEngineName(MessageFormat.format(_0_FOR_WINDOWS, OemResourceContainer.HDS_GENERIC_ENABLER_NAME));
                }
            }
        }

        // False unless an end message set it; an unexpected subtype or an interrupt leaves it
        // false.
        return _result;
    }

    @Override
    public synchronized void update(Observable o, Object arg) {
        // The observable argument is assumed to be a GUIMessageIterator; any other type throws
        // ClassCastException here.
        GUIMessageIterator iter = (GUIMessageIterator) arg;

        switch (iter.getSubType()) {
            case 11652:
                onSnapEngineInfoReturn(iter);
                break;
            // Waking the sender here keeps it from blocking forever on a reply it cannot handle;
            // _result stays false.
            default: {
                Logger.instance().println("Error: Unexpected message received - EnumSnapEngineInfo.update: ", iter);
                notifyAll();
                break;
            }
        }
    }

    /**
     * Handles the snap engine info return message.
     * 
     * @param iter
     */
    private final void onSnapEngineInfoReturn(GUIMessageIterator iter) {
        // Type 7 only updates the status bar, type 9 carries data, and type 8 ends the exchange;
        // any other type is ignored and does not wake the sender.
        switch (iter.getType()) {
            case 7: {
                RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_snap_engine_list_retrieval6.getI18n());
                break;
            }
            case 9: {
                populateSnapEngineInfo(iter);
                break;
            }
            // The count shown is the list size at this moment, taken before any client filtering
            // in sendRequest.
            case 8: {
                String m = MessageFormat.format(SnrconfigStringBank.snrconfig_net_EnumSnapEngineInfo_key5.getI18n(), new Integer(_engines.size()));
                RuntimeContext.instance().getStatusBar().setStatusMessage(m);
                // Set before notifyAll so the woken sender reads true.
                _result = true;
                notifyAll();
                break;
            }
        }
    }

    /**
     * Populates an ArrayList of SnapEngine classes.
     * 
     * @param iter
     */
    private final void populateSnapEngineInfo(GUIMessageIterator iter) {
        // Assumes about 12 items per engine, for example 60 items give a capacity of 5; this only
        // presizes and does not limit the list.
        int estimatedArraySize = iter.getNoOfItems() / 12;
        // Each data message replaces the whole list, so only the entries from the last one are
        // kept.
        _engines.clear();
        _engines.ensureCapacity(estimatedArraySize);

        // Fields collect into this engine until an end item (2052) adds it and starts a fresh one.
        // Fields after the last end item are dropped.
        SnapEngine engine = new SnapEngine();
        try {
            while (iter.next()) {
                switch (iter.getItemType()) {
                    default: {
                        Logger.instance().println("Unknown Item." + iter);
                        break;
                    }
                    case 2052: {
                        Logger.instance().println("END_ITEM");
                        _engines.add(engine);
                        engine = new SnapEngine();
                        break;
                    }
                    case 8501: {
                        IdNameItem id = iter.getIdNameItem();
                        Logger.instance().println("OS_ITEM=8501, id=" + id.getId() + ", name=" + id.getName());
                        engine.setOsType(id.getId());
                        break;
                    }
                    case 11643: {
                        IdNameItem id = iter.getIdNameItem();
                        Logger.instance().println("SNAP_ENGINE_ID_ITEM=11643, id=" + id.getId() + ", name=" + id.getName());
                        engine.setSnapEngineName(id.getName());
                        engine.setSnapEngineId(id.getId());
                        break;
                    }
                    case 11746: {
                        int type = iter.readInt();
                        Logger.instance().println("QR_SNAP_ENGINE_TYPE_ITEM=11746, id=" + type);
                        engine.setSnapEngineType(type);
                        break;
                    }

                    // For these flag items, only the value 1 means true; any other integer gives
                    // false.
                    case 11654: {
                        engine.setAllowsMultiSnaps(iter.readInt() == 1 ? true : false);
                        break;
                    }
                    case 11656: {
                        engine.setAllowsSameHostMount(iter.readInt() == 1 ? true : false);
                        break;
                    }
                    case 11655: {
                        engine.setAllowCrossHostMount(iter.readInt() == 1 ? true : false);
                        break;
                    }
                    case 11657: {
                        engine.setHasSyncFucntion(iter.readInt() == 1 ? true : false);
                        break;
                    }

                    case 11658: {
                        engine.setMountHint(iter.getUTFString());
                        break;
                    }
                    case 11659: {
                        engine.setUnmountHint(iter.getUTFString());
                        break;
                    }
                    case 11660: {
                        engine.setSyncHint(iter.getUTFString());
                        break;
                    }
                    case 11661: {
                        engine.setUnsyncHint(iter.getUTFString());
                        break;
                    }
                    case 11662: {
                        engine.setSnapHint(iter.getUTFString());
                        break;
                    }
                    case 11663: {
                        engine.setUnsnapHint(iter.getUTFString());
                        break;
                    }
                    case 11734: {
                        String roll = iter.getUTFString();
                        engine.setRollbackHint(roll);
                        Logger.instance().println("ROLLBACK_HINT_ITEM=11734, name=" + roll);
                        break;
                    }
                }
            }
            // Sorting uses the natural ordering of SnapEngine, so its elements must be mutually
            // Comparable or this throws ClassCastException.
            engine = null;
            Collections.sort(_engines);
        } catch (IOException e) {
            Logger.instance().println("Error parsing SNAP_ENGINE_INFO_RETURN. - ", "EnumSnapEngineInfo.populateSnapEngineInfo()");
            Logger.instance().println(e);
            _result = false;
        }
    }

    /**
     * Converts the given snap engine to snapshot type data
     * @param s
     * @return
     */
    private SnapshotTypeData convert(SnapEngine s)
    {
        // Copies only the id, name, client, four hints and OS type. The engine type, the flags,
        // the sync hints and the rollback hint are not carried over.
        SnapshotTypeData std = new SnapshotTypeData();
        std.setIdName(new IdNameItem(s.getSnapEngineId(), s.getSnapEngineName()));
        // A copy of the client is stored, so the client item this instance holds is not shared
        // with the result.
        std.setClient(_client.copy());
        std.setMountHint(s.getMountHint());
        std.setUnmountHint(s.getUnmountHint());
        std.setSnapHint(s.getSnapHint());
        std.setUnsnapHint(s.getUnsnapHint());
        std.setOsTypeId(s.getOsType());
        return std;
    }
    
    /**
     * Format patterns that are resolved once when the class loads, and then filled with the
     * enabler name in sendRequest.
     */
    private static final String _0_FOR_WINDOWS = SnrconfigStringBank._10012_for_Windows.getI18n(); 
    private static final String _0_FOR_UNIX = SnrconfigStringBank._10012_for_Unix.getI18n(); 
    
    
    // Context
    
    private IContext context;

    /**
     * Supplies the context used to build the message queue, reach the network thread and construct
     * the request.
     */
    @Override
    public IContext getContext() {
        return context;
    }
}
