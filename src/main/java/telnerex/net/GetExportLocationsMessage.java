/*
 * Loads the server's list of export locations, optionally from a shared static cache, and sorts
 * them into four caller-supplied lists by flag bits in each location's second id. getLocations
 * either reuses cachedList or runs a fresh blocking exchange. sendRequest registers a new instance
 * on a message queue, sends the request and waits on the instance monitor. Meanwhile update
 * collects destination and description items into the list under construction until the end record
 * wakes the caller. The cache is a static Vector shared by all callers.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

public final class GetExportLocationsMessage implements ObserverEx
{

	  private IContext context;

	  public IContext getContext()
	   {
	      return this.context;
	   }

    /**
     * Set under the monitor by the end record, or directly in sendRequest's catch block on the
     * calling thread itself, which makes the wait loop exit at once.
     */
    private boolean m_responseReceived = false;
    private boolean m_result = false;
    /**
     * Remembers a parse error across item records, because the end record recomputes m_result from
     * this flag and would otherwise report success.
     */
    private boolean m_parseFailed = false;

    /**
     * Caller-owned list that receives one ExportLocationData per destination item, in arrival
     * order.
     */
    private List m_locList;
	/**
	 * Holds the last fetched list for later useCache calls; it is replaced on each fetch and never
	 * cleared.
	 */
	private static Vector cachedList = null;

    private GetExportLocationsMessage(IContext context, List locationList)
    {
	    this.context = context;
        this.m_locList = locationList;
    }

    public static boolean getLocations(IContext context, List plainList, List bit1List, List bit2And4List,
        List bit2And8List)
    {
        return getLocations(context, plainList, bit1List, bit2And4List, bit2And8List, false);
    }

    public static boolean getLocations(
	   IContext context,
      List plainList,
      List bit1List,
      List bit2And4List,
      List bit2And8List,
      boolean useCache)
    {
        // Starting from useCache means a cache hit reports true without contacting the server,
        // while every other path takes the fetch's result.
        boolean result = useCache;

        Vector allLocList = new Vector();

		if (!useCache)
		{                         // always fetch a fresh list
		    result = GetExportLocationsMessage.getLocationsWithDescription(context,
		        allLocList);
		     // The fresh list becomes the cache even though this caller asked not to use it, so a
		     // later cached call sees it.
		     cachedList = allLocList;
		}
		else
		{
			if (cachedList != null)
			{
				allLocList = cachedList;	// reuse the cached list
			}
			else
			{
				result = GetExportLocationsMessage.getLocationsWithDescription(context,
				        allLocList);  // no cache available, fetch synchronously
				cachedList = allLocList;
			}
		}

        // Classification happens only on success; on failure the four lists are left as passed in.
        if(result)
        {
            for(Iterator i = allLocList.iterator(); i.hasNext();)
            {
                ExportLocationData data = (ExportLocationData)i.next();
                telnerex.cte.net.IdIdNameItem iidni = data.location;
                int secondId = iidni.getSecondId();

                // Checks run in this order and the first match wins: secondId 0x0E (bits 2, 4 and
                // 8) goes to bit2And4List; 0x0A goes to bit2And8List; 0x03 has bit 2 but neither 4
                // nor 8, so it falls through to bit1List; 0x02 alone lands in plainList.
                if(((secondId) & 0x02) != 0 && ((secondId & 0x04) != 0))
                {
                    // Only the IdIdNameItem is handed out; the description collected with it stays
                    // in ExportLocationData.
                    bit2And4List.add(iidni);
                }
                else if(((secondId) & 0x02) != 0 && ((secondId & 0x08) != 0))
                {
                    bit2And8List.add(iidni);
                }
                else if(((secondId) & 0x01) != 0)
                {
                    bit1List.add(iidni);
                }
                else
                {
                    plainList.add(iidni);
                }
            }
        }
        return result;
    }


	private static boolean getLocationsWithDescription(IContext context,
		List list)
	{
	    boolean result = new GetExportLocationsMessage(context, list).sendRequest();

	    return result;
	}

    private boolean sendRequest()
    {
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(baos);

        try
        {
            // The request payload is just the domain id.
            utfos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);

            // 145: get export locations request
            GUIMessage winmsg = new GUIMessage(getContext(), 145,
                queue.getId(), baos);
            winmsg.send();
        }
        catch(IOException ioe)
        {
            Logger.instance().println(ioe);

            RuntimeContext.instance();
            Utilities.showErrorMessage(NetStringBank.Error7_Cannot_retrieve_the_export_locations6.getI18n());
            // No reply is awaited after a failed send, so both flags are set here and the wait
            // loop below exits immediately with false.
            m_result = false;
            m_responseReceived = true;
        }

        // Released by the end record, or skipped at once if the send threw an exception.
        synchronized(this)
        {
            while(!m_responseReceived)
            {
                try
                {
                    wait();
                }
                catch(InterruptedException ie)
                {
                    // Do nothing
                }
            }
        }

        return m_result;

    }

    public void update(Observable messageQueue, Object msg)
    {
        GUIMessageIterator message = (GUIMessageIterator) msg;
        // Only subtype 1117 is processed; anything else is logged and cannot release the waiting
        // caller.
        switch(message.getSubType())
        {
            case 1117: // export locations reply
                onExportLocationsReturn(message);
                break;

            default:
                RuntimeContext.instance();
                Logger.instance().println("Error: Unexpected message received - GetExportLocationsMessage.update: ", message);
                Logger.instance().println("Unexpected message subtype=" + message.getSubType());
                break;
        }
    }

    private void onExportLocationsReturn(GUIMessageIterator message)
    {
        int type = message.getType();
        String strStatus;
        switch(type)
        {
            case 7: // begin
                RuntimeContext.instance().getStatusBar().setStatusMessage(NetStringBank.Beginning_export_location_list_retrieval6.getI18n());
                break;

            case 9: // item
                // Each item record appends to the same list, so locations from several records
                // accumulate.
                populateExportLocations(message);
                break;

            // The end record marks success only if no item batch failed to parse earlier.
            case 8: // end
                strStatus = NetStringBank.Successfully_retrieved_export_locations6.getI18n();
                RuntimeContext.instance().getStatusBar().setStatusMessage(strStatus);
                // Success is decided here rather than in the item handler, so one failed item
                // record makes the whole request false even though locations read earlier stay in
                // the list.
                m_result = !m_parseFailed;

                synchronized(this)
                {
                    m_responseReceived = true;
                    this.notifyAll();
                }
                break;
        }
    }

    private void populateExportLocations(GUIMessageIterator message)
    {
        // Tracks the latest destination so that a following description item attaches to it; a
        // description belongs to the destination that precedes it.
        ExportLocationData locData = null;
        try
        {
            while(message.next())
            {
                int itemType = message.getItemType();
                int itemSize = message.getItemSize();
                switch(itemType)
                {
                    case 2052: // end of items
                        Logger.instance().println("END_ITEM received");
                        break;

                    case 8464: // destination item
                        telnerex.cte.net.IdIdNameItem iidni = message.getIdIdNameItem();
                        int id1 = iidni.getFirstId();
                        int id2 = iidni.getSecondId();
                        String name = iidni.getName();
                        Logger.instance().println("TM_DESTINATION_ITEM=" + itemType + ", id1=" + Integer.toHexString(id1)
                            + ", id2=" + Integer.toHexString(id2) + ", name=" + name);

                        locData = new ExportLocationData();
                        locData.location = iidni;
                        m_locList.add(locData);
                        break;

                    case 8476: // location description item
                        String desc = message.getUTFString();
                        Logger.instance().println("TM_LOCATION_DESCRIPTION_ITEM=" + itemType + ", name=" + desc);
                        locData.description = desc;
                        break;

                    default:
                        Logger.instance().println("Error: Unknown item received; type =" + itemType + ", size=" + itemSize);
                }
            }
        }
        catch(IOException e)
        {
            Logger.instance().println("Error parsing GET_EXPORT_LOCATIONS_RETURN. - ", "GET_EXPORT_LOCATIONS_RETURN.populateExportLocations()");
            Logger.instance().println(e);
            m_result = false;
            // m_result is rewritten by the end record, so only this flag carries the failure
            // forward.
            m_parseFailed = true;
        }

    }

    /**
     * Pairs a location item with its optional description; description stays null if no
     * description item followed.
     */
    private static class ExportLocationData
    {
        public telnerex.cte.net.IdIdNameItem location;
        public String description;
    }
}
