/*
 * Fetches global exclude filters from the server and serves them per application type. A static
 * factory creates an instance and calls sendRequest, which registers it on a new message queue,
 * sends a request and blocks on the instance monitor. update routes each item record to
 * onGlobalFiltersReturn, which fills filters and the two flags and hands any client-group XML to
 * setClientGroupFiltersList. The end record then wakes the caller, and the getters answer from the
 * maps filled during the reply.
 */
package telnerex.net;

import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.msgs.Api.ClientGroupFilters;
import telnerex.msgs.Api.GetGlobalFiltersResp;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Vector;

public class GetGlobalFilters implements ObserverEx
{
	  private IContext context;

	  public IContext getContext()
	   {
	      return this.context;
	   }

    /**
     * Keyed by application type, the id carried in each filter item, and filter type (0 GALAXY, 1
     * QNET); values are filter strings in arrival order.
     */
    private HashMap<IdIdIdItem,List<String>> filters = new HashMap<IdIdIdItem,List<String>>();

    /**
     * Set only by the end record under the monitor; sendRequest returns true only after it becomes
     * true.
     */
    private boolean m_responseReceived;

    /**
     * The filter-type values that form the third part of a filters key; getFilters uses the same
     * values as literals.
     */
    private static final int GALAXY = 0;
    private static final int QNET = 1;

    /**
     * Taken from item 2683; decides whether getFilters(int, boolean) merges QNET filters into the
     * GALAXY ones.
     */
    private boolean useQnetGlobalFilter;
    private boolean useGlobalFilterForAllSubCLients;

    /**
     * Null until a 9822 item arrives; then keyed by 33 or 29 plus a 1 or 0 flag for whether the
     * group's filters apply to all subclients.
     */
    private HashMap<IdIdItem,List<String>> clientGroupFiltersList;

    /**
     * Static synchronized, so only one fetch through these factories runs at a time across
     * threads, and other callers block on the class lock. A send failure becomes CvGuiCommError;
     * otherwise the filled instance is returned.
     */
    public static synchronized GetGlobalFilters getGlobalFilters(IContext context) throws CvGuiCommError
    {
        GetGlobalFilters gf = new GetGlobalFilters(context);

        if(!gf.sendRequest(0))
        {
            throw new CvGuiCommError("Error: Unable to get Global filters");
        }
        else
        {
            return gf;
        }
    }
    /**
     * Same as the overload above but sends a client id; passing 0 here produces the same request
     * as the overload without a client.
     */
    public static synchronized GetGlobalFilters getGlobalFilters(IContext context,int clientId) throws CvGuiCommError
    {
        GetGlobalFilters gf = new GetGlobalFilters(context);

        if(!gf.sendRequest(clientId))
        {
            throw new CvGuiCommError("Error: Unable to get Global filters");
        }
        else
        {
            return gf;
        }
    }
    

    private GetGlobalFilters(IContext context)
    {
   	 this.context = context;
    }


    /**
     * Returns false only if writing or sending throws; once the end record arrives it returns
     * true, whatever the items contained.
     */
    public boolean sendRequest(int clientId)
    {

        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(this);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);


        CXByteArrayOutputStream baos = new CXByteArrayOutputStream();
        UTFOuputStream utfos = new UTFOuputStream(baos);
        Logger.instance().println("Sending message MSG_GET_GLOBAL_FILTERS = 136");


    
        try
        {		  

            utfos.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            Logger.instance().println("Sent DEFAULT_DOMAIN_ID = " + CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
            // The client id is optional in the payload: with 0 only the domain id is sent, so the
            // request is one int long instead of two.
            if (clientId != 0){
                utfos.writeInt(clientId);
                Logger.instance().println("Sent Client ID = " + clientId);
            }
            // The queue id goes with the message so replies reach this instance through the
            // observer registered above.
            GUIMessage winmsg = new GUIMessage(getContext(), 136, queue.getId(), baos);
            winmsg.send();

    
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
            Utilities.showErrorMessage(NetStringBank.Error7_Unable_to_fetch_global_filters.getI18n());
            return false;
        }
    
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
    
        Logger.instance().println("Returning from sendRequest");

        return true;

    }

    public void update(Observable messageQueue, Object msg)
    {
        GUIMessageIterator message = (GUIMessageIterator) msg;
        // Unlike the other handlers, this one dispatches on record type first and checks the
        // subtype only for item records.
        int type = message.getType();
        if(type == 7) // begin
        {
            Logger.instance().println("Received GLOBAL_FILTERS_RETURN - MSG_CDR_BEGIN");
        }
        else if(type == 9) // item
        {
            int msgType = message.getSubType();
            switch(msgType)
            {
    
                case 1109:
                    Logger.instance().println("Received GLOBAL_FILTERS_RETURN = 1109");
                    onGlobalFiltersReturn(message);
                    break;
    
                default:
                    // Items of any other subtype are reported on standard error and dropped; they
                    // do not release the waiter.
                    System.err.println("Error: Unexpected message received: type=" + type + "subType=" + msgType);
                    break;
            }

        }
        else if(type == 8) // end
        {
            Logger.instance().println("Received GLOBAL_FILTERS_RETURN - MSG_CDR_END");
            synchronized(this)
            {
                m_responseReceived = true;

                notifyAll();
            }
        }
    
    }

    private  void onGlobalFiltersReturn(GUIMessageIterator message)
    {


        try
        {

            // Application type and filter type start at 0 for each item record and then act as
            // running state, so every following 2017 item is filed under the latest values.
            // Example: 8501 with 21, 2684 with 1, then 2017 with id 3 and name "x" stores "x"
            // under key (21, 3, 1).
            int type = 0;
            int subType = 0;
            while(message.next())
            {
                int itemType = message.getItemType();
                int itemSize = message.getItemSize();
                switch(itemType)
                {
                    case 2052: // end of items
                        Logger.instance().println("END_ITEM received");
                        break;

                    case 2017: // sub client filter item
                        int i = message.readInt();
                        String name = message.getUTFString();
                        Logger.instance().println("SUB_CLIENT_FILTER_ITEM=" + itemType + ", id=" + i + ", name=" + name);
                        // Separate IdIdIdItem instances are built for get and put, so the lookup
                        // relies on the key class's equals and hashCode.
                        List<String> filterslist = filters.get(new IdIdIdItem( type, i, subType ));
                        if (filterslist==null){
                            filterslist = new ArrayList<String>();
                            filters.put(new IdIdIdItem( type, i, subType ), filterslist);
                        }
                        filterslist.add(name);

                        break;

                    case 8501: // application type of the following filters
                        type = message.readInt();
                        break;

                    case 2684: // filter type (GALAXY or QNET)
                        subType = message.readInt();
                        break;

                    case 2683: // use QNet global filter flag
                        int val = message.readInt();
                        useQnetGlobalFilter = (val != 0);
                        break;
                        
                    case 9298: // use global filters for all subclients flag
                        int val2 = message.readInt();
                        useGlobalFilterForAllSubCLients = (val2 != 0);
                        break;

                    case 9822: // client group filters as XML
                        String xmlFilters = message.getUTFString();
                        setClientGroupFiltersList(xmlFilters);
                        break;

                    default:
                        // Unlisted item types are skipped without logging.
                        break;
                }
            }
    
        }
        catch(IOException e)
        {
       	 // A parse error stops reading this record; entries already stored stay in place, and the
       	 // caller is still released by the end record.
       	 e.printStackTrace();
        }
    
    }
        
    /**
     * Logs a Begin marker, each element's string form and an End marker.
     */
    private static void printVector(Vector vector)
    {
        Logger.instance().println("Begin");
        for(int j = 0; j < vector.size(); j++)
        {
            Object elem = vector.elementAt(j);
            Logger.instance().println(elem);
        }
        Logger.instance().println("End");
    }

    /**
     * Looks up the keys (type, 5 or 3, filter type). Example: getXChangeExcludePatternFilters asks
     * for (12, 5, 0) and (12, 5, 1).
     */
    public String[] getFilters(int type, boolean patternBased)
    {
        if(filters == null) return new String[0];
        
        int subType = patternBased ? 5 : 3;

        List galaxyList = filters.get(new IdIdIdItem( type, subType, 0 ));
        List qnetList = filters.get(new IdIdIdItem( type, subType, 1 ));
        List galaxyAndQnetList;

        // With no GALAXY list, the QNET list is returned whether or not useQnetGlobalFilter is
        // set. The two are merged only when both exist and the flag is on; otherwise the GALAXY
        // list is returned alone.
        if (galaxyList==null) galaxyAndQnetList = qnetList;
        else {
            if (qnetList != null && useQnetGlobalFilter){
                // The merge goes into a copy, so the stored GALAXY list is not extended by the
                // QNET entries.
                galaxyAndQnetList = new ArrayList(galaxyList);
                galaxyAndQnetList.addAll(qnetList);
            } else
                galaxyAndQnetList = galaxyList;
        }
        

        String[] filterInfosArray = new String[0];
        // toArray with an empty array returns a new String array sized to the list; a missing list
        // gives an empty array, never null.
        String[] ret = galaxyAndQnetList != null ? (String[]) galaxyAndQnetList.toArray(filterInfosArray) : filterInfosArray;

        return ret;
    }
    

    /**
     * Returns one filter type only, chosen by qnet, with no merging and no check of
     * useQnetGlobalFilter.
     */
    public String[] getFilters(int appId, boolean patternBased, boolean qnet)
    {
        if(filters == null) return new String[0];

        int subType = patternBased ? 5 : 3;

        List filterList = filters.get(new IdIdIdItem( appId, subType, qnet ? 1 : 0 ));

        String[] filterInfosArray = new String[0];
        String[] ret = filterList != null ? (String[]) filterList.toArray(filterInfosArray) : filterInfosArray;

        return ret;
    }


    public void setClientGroupFiltersList(String xmlFilters)
    {
        // The map is replaced on every call, so a null argument leaves it empty rather than null,
        // and a second call drops groups added earlier.
        clientGroupFiltersList = new HashMap<IdIdItem, List<String>>();

       if(xmlFilters == null){
           return;
       }


        try
        {
  
            GetGlobalFiltersResp resp = (GetGlobalFiltersResp) XMLDecoder.decode(xmlFilters);
  
            List<ClientGroupFilters> list = resp.getClientGroupFilters();
            for (ClientGroupFilters clientGroupFilters : list)
            {
                // Groups for which both getters, called with false, return null are skipped before
                // any list is touched.
                if(clientGroupFilters.getWindowsGlobalFilters(false) == null && clientGroupFilters.getUnixGlobalFilters(false) == null){
                    continue;
                }
                
                // Each group's filters go under IdIdItem(33, x) for Windows and IdIdItem(29, x)
                // for Unix, where x is 1 if the group applies them to all subclients and 0
                // otherwise.
                if(clientGroupFilters.getUsefilterOnAllsubclients())
                {

                    if (clientGroupFilters.getWindowsGlobalFilters().size()>0){
                        List list2= clientGroupFiltersList.get(new IdIdItem(33, 1));
                        // The first group's list is stored as the map value itself; later groups
                        // with the same key are appended into that stored list with addAll.
                        if(list2 == null)
                            clientGroupFiltersList.put(new IdIdItem(33, 1), clientGroupFilters.getWindowsGlobalFilters());
                        else {
                            list2.addAll(clientGroupFilters.getWindowsGlobalFilters());
                        }
                    }
                    if (clientGroupFilters.getUnixGlobalFilters().size()>0){
                        List list2= clientGroupFiltersList.get(new IdIdItem(29, 1));
                        if(list2 == null)
                            clientGroupFiltersList.put(new IdIdItem(29, 1), clientGroupFilters.getUnixGlobalFilters());
                        else {
                            list2.addAll(clientGroupFilters.getUnixGlobalFilters());
                        }
                    }
                }
                else
                {

                    if (clientGroupFilters.getWindowsGlobalFilters().size()>0){
                        List list2= clientGroupFiltersList.get(new IdIdItem(33, 0));
                        if(list2 == null)
                            clientGroupFiltersList.put(new IdIdItem(33, 0), clientGroupFilters.getWindowsGlobalFilters());
                        else {
                            list2.addAll(clientGroupFilters.getWindowsGlobalFilters());
                        }
                    }
                    if (clientGroupFilters.getUnixGlobalFilters().size()>0){
                        List list2= clientGroupFiltersList.get(new IdIdItem(29, 0));
                        if(list2 == null)
                            clientGroupFiltersList.put(new IdIdItem(29, 0), clientGroupFilters.getUnixGlobalFilters());
                        else {
                            list2.addAll(clientGroupFilters.getUnixGlobalFilters());
                        }
                    }
                    
                    
                }
            }
       
        }
        catch(Exception e)
        {
            // Decoding or traversal errors are printed and swallowed; groups processed before the
            // error remain in the map.
            e.printStackTrace();
        }
    }

    /**
     * With isClientGroup 1, only the list flagged 1 is returned. With 0, the list flagged 0 comes
     * first and the list flagged 1 follows. Any other value, or no client-group data yet, gives an
     * empty array.
     */
    public String[] getClientGroupFiltersList(int type, int isClientGroup)
    {

        // A fresh list lets entries from both keys be concatenated before conversion to an array.
        List filtersList = new ArrayList(10);
        
       if(clientGroupFiltersList != null){

           if (isClientGroup==1){

               if (clientGroupFiltersList.get(new IdIdItem(type, 1)) !=null)
                   filtersList.addAll(new ArrayList(clientGroupFiltersList.get(new IdIdItem(type, 1))));
            } else if(isClientGroup==0){
                if (clientGroupFiltersList.get(new IdIdItem(type, 0)) !=null)
                    filtersList.addAll(new ArrayList(clientGroupFiltersList.get(new IdIdItem(type, 0))));
                if (clientGroupFiltersList.get(new IdIdItem(type, 1)) !=null)
                    filtersList.addAll(new ArrayList(clientGroupFiltersList.get(new IdIdItem(type, 1))));
            }

       }

        String[] filterInfosArray = new String[0];
        String[] ret = filtersList != null ? (String[]) filtersList.toArray(filterInfosArray) : filterInfosArray;

        return ret;
    }


    /**
     * Each wrapper passes a fixed application type to getFilters(int, boolean), so the QNET merge
     * rule applies; the pattern wrappers for XChange, XDM, XDA and CIForExchange ask for id 5, the
     * others for 3.
     */
    public String[] getNetwareExcludeFilters()
    {
        return getFilters(32,false);
    }

    public String[] getIBMiExcludeFilters()
    {
        return getFilters(118,false);
    }

    public String[] getOpenVMSExcludeFilters()
    {
        return getFilters(49,false);
    }

    public String[] getUnixExcludeFilters()
    {
        return getFilters(20,false);
    }

    public String[] getWindowsExcludeFilters()
    {
        return getFilters(21,false);
    }

    public String[] getFileArchiverExcludeFilters()
    {
        return getFilters(20001,false);
    }

    public String[] getXChangeExcludeFilters()
    {
        return getFilters(12,false);
    }

    public String[] getXChangeExcludePatternFilters()
    {
        return getFilters(12,true);
    }

    public String[] getXDMExcludeFilters()
    {
        return getFilters(472,false);
    }

    public String[] getXDMExcludePattrenFilters()
    {
        return getFilters(472,true);
    }

    public String[] getXDAExcludeFilters()
    {
        return getFilters(473,false);
    }

    public String[] getXDAExcludePattrenFilters()
    {
        return getFilters(473,true);
    }
    
    public String[] getCIForExchangeExcludeFilters()
    {
        return getFilters(10001,false);
    }

    public String[] getCIForExchangeExcludePatternFilters()
    {
        return getFilters(10001,true);
    }
    
    public String[] getVMWareExcludeFilters()
    {
        return getFilters(20000,false);	
    }

    public String[] getWBAExcludeFilters()
    {
        return getFilters(20002,false);
    }
    
    public String[] getNASAgentExcludeFilters()
    {
        return getFilters(16,false);
    }
  
    
    public boolean isUseQnetGlobalFilter(){
        return useQnetGlobalFilter;
    }
    
    /**
     * Reflects item 9298; none of the filter getters here consult it.
     */
    public boolean isUseGlobalFilterForAllSubClients(){
       return useGlobalFilterForAllSubCLients;
    }

}
