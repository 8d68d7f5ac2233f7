/*
 * Fetches the SAN host list from the server and hands it to a CVSanNameMgr. The constructor first
 * refreshes the client cache and the host capability and OS maps. sendRequest registers this
 * object on a new message queue and sends request 11600 with the default domain ID, and update
 * then receives the replies on that queue. Host items are parsed into the shared _hosts list. That
 * list is sorted, filtered and passed to the manager's updateHosts on a type-8 reply, or when a
 * response does not report success. _volmgr supplies both the context and the UI target for status
 * and error messages.
 */
package telnerex.snrconfig.net;

import telnerex.bizdata.impl.DataService;
import telnerex.components.HostToCapabilitiesMap;
import telnerex.components.HostToOSMap;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Observable;

public class GetSANHostsMsg
  implements ObserverEx, GUIMessageConstants
{
  /**
   * getContext dereferences this manager, so every queue, message and NAS lookup made through
   * getContext needs it set.
   */
  private CVSanNameMgr _volmgr = null;
  /**
   * Half the item count of the last host batch, used only to presize _hosts; with integer
   * division, 11 items gives 5.
   */
  private int _itemcnt = 0;
  /**
   * Hosts collected from the data replies. populateHosts appends without clearing, the filtering
   * passes remove entries in place, and updateHosts is handed this list reference itself.
   */
  private ArrayList _hosts;
  
  public GetSANHostsMsg(CVSanNameMgr mgr)
  {
    this._volmgr = mgr;
    this._hosts = new ArrayList();
    

    // Refreshes the cache and rebuilds both host maps before any reply arrives, because the NAS
    // check during filtering reads HostToOSMap.
    DataService.getInstance(mgr.getContext()).getDataService().updateClientCache();
    HostToCapabilitiesMap.reInit(this._volmgr.getContext());
    HostToOSMap.reInit(this._volmgr.getContext());
  }
  
  public void update(Observable observable, Object arg)
  {
    GUIMessageIterator iterator = (GUIMessageIterator)arg;
    
    // Dispatch is on the subtype: 11601 carries host data, 1024 carries a response item, and
    // anything else is only logged.
    switch (iterator.getSubType())
    {
    case 11601: 
      onSANVolumeHostReturn(iterator);
      break;
    
    case 1024: 
      // A false result means no response item, an ID of zero, or an IOException. In that case the
      // current list is filtered and pushed to the manager; a nonzero ID skips the push.
      if (!onResponseReturn(iterator))
      {
        // Drop hosts that are snapvault primaries or NAS, unless they are also secondaries or snapmirror hosts
        Iterator hostIterator = this._hosts.iterator();
        while (hostIterator.hasNext()) {
          SNRHost host = (SNRHost)hostIterator.next();
          int clientID = host.getClientID();
          boolean nasOs = HostToOSMap.isNasOs(getContext(), clientID);
          // Example: a snapvault primary that is also a snapmirror host is kept, while a NAS host
          // that is neither a secondary nor a snapmirror host is removed.
          if (((host.isSnapvaultPrimaryHost()) || (nasOs)) && (!host.isSnapvaultSecondaryHost()) && (!host.isSnapmirrorHost())) {
            hostIterator.remove();
          }
        }
        this._volmgr.updateHosts(this._hosts);
      }
      break;
    default: 
      Object[] errorArgs = { "Error: Unexpected message received - GetSANHostsMsg.update: ", iterator };
      

      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
    }
  }
  

  /**
   * The queue is added to the network thread before sending so replies tagged with queue.getId()
   * reach update. The method returns at once without waiting, and the payload is the default
   * domain ID as a single int.
   */
  public final synchronized void sendRequest()
  {
    MessageQueue queue = new MessageQueue(getContext());
    queue.addObserver(this);
    CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
    
    CXByteArrayOutputStream buffer = new CXByteArrayOutputStream();
    UTFOuputStream out = new UTFOuputStream(buffer);
    try
    {
      out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
      new GUIMessage(getContext(), 11600, queue.getId(), buffer).send();
    } catch (IOException e) {
      Object[] errorArgs = { e };
      

      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
      // A write or send failure is logged and a generic error dialog is shown over the manager; no
      // reply will follow.
      Utilities.showErrorMessage(this._volmgr, StringBank.ERROR_1.getI18n());
    }
  }
  
  /**
   * Reads every item and returns the outcome of the last response item: true for a nonzero ID,
   * false for zero. It also returns false if no response item appears or an IOException stops the
   * loop. Example: IDs 1 then 0 give false and one dialog.
   */
  private boolean onResponseReturn(GUIMessageIterator iterator)
  {
    boolean success = false;
    try {
      Object[] headerArgs = { "GetSANHostsMsg: type=" + iterator.getType() + ", subtype=" + iterator.getSubType() };
      

      Logger.instance().println(headerArgs);
      while (iterator.next())
      {
        switch (iterator.getItemType())
        {
        case 2051: 
          int responseID = iterator.getResponseID();
          

          final String errMsg = iterator.getString();
          
          Object[] responseArgs = { "RESPONSE_ITEM=2051, id=" + responseID + ", name=" + errMsg };
          
          Logger.instance().println(responseArgs);
          if (responseID == 0)
          {
            success = false;
            

            // The dialog is raised from a new thread, so update returns without waiting on the
            // dialog call. errMsg is final so the anonymous class can capture it.
            new Thread()
            {
              public void run()
              {
                Utilities.showErrorMessage(GetSANHostsMsg.this._volmgr, Utilities.getHtmlWrappedString(errMsg));
              }
              



            }.start();
          }
          else
          {
            success = true;
          }
          break;
        default: 
          Object[] unknownArgs = { "Unknown item=" + iterator.getItemType() + ", value=" + iterator };
          


          Logger.instance().println(unknownArgs);
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return success;
  }
  



  /**
   * Chooses by message type: 7 sets a starting status, 9 parses a batch of host items, and 8
   * sorts, filters and publishes the collected hosts with a count. Other types are ignored.
   */
  private final void onSANVolumeHostReturn(GUIMessageIterator iterator)
  {
    switch (iterator.getType())
    {
    case 7: 
      if (this._volmgr != null) {
        this._volmgr.setStatusMessage(SnrconfigStringBank.Beginning_host_list_retrieval6.getI18n());
      }
      break;
    case 8: 
      // Sorting uses SNRHost's natural ordering on the raw list, and it runs even when _volmgr is
      // null.
      Collections.sort(this._hosts);
      if (this._volmgr != null)
      {
        Iterator hostIterator = this._hosts.iterator();
        while (hostIterator.hasNext()) {
          SNRHost host = (SNRHost)hostIterator.next();
          int clientID = host.getClientID();
          // Same keep rule as the 1024 branch, but the NAS lookup here takes the iterator's
          // context rather than the manager's.
          boolean nasOs = HostToOSMap.isNasOs(iterator.getContext(), clientID);
          if (((host.isSnapvaultPrimaryHost()) || (nasOs)) && (!host.isSnapvaultSecondaryHost()) && (!host.isSnapmirrorHost())) {
            hostIterator.remove();
          }
        }
        this._volmgr.updateHosts(this._hosts);
        
        // The count is taken after filtering, so 12 collected hosts with 3 removed reports 9.
        String status = MessageFormat.format(SnrconfigStringBank.Successfully_retrieved_10012_hosts6.getI18n(), new Object[] {new Integer(this._hosts.size()) });
        
        this._volmgr.setStatusMessage(status);
      }
      break;
    case 9: 
      populateHosts(iterator);
    }
  }
  

  /**
   * A host group starts with a 11602 item, which creates and appends an SNRHost. It may carry a
   * 11718 flag, and it ends with 2052, which applies the flag to that host and clears the
   * current-host reference.
   */
  private final void populateHosts(GUIMessageIterator iterator)
  {
    // Only presizes the list; if more hosts arrive than this estimate, the ArrayList still grows.
    this._itemcnt = (iterator.getNoOfItems() / 2);
    
    this._hosts.ensureCapacity(this._itemcnt);
    
    SNRHost host = null;
    
    // Carried across items until the next END item, so a flag seen anywhere in a group applies to
    // the host that group ends on. It then resets to false for the next group.
    boolean echoviewEnabled = false;
    try
    {
      while (iterator.next())
      {
        switch (iterator.getItemType())
        {
        case 11602: 
          IdNameItem idNameItem = iterator.getIdNameItem();
          Object[] hostArgs = { "SAN_VOLUME_HOST_ITEM=11602, id=" + idNameItem.getId() + ", name=" + idNameItem.getName() };
          

          Logger.instance().println(hostArgs);
          
          host = new SNRHost(getContext(), idNameItem);
          
          this._hosts.add(host);
          break;
        case 2052: 
          // Example: 11602, then 11718 with value 1, then 2052 marks that host enabled. A
          // following 11602 and 2052 pair gets false because of the reset below.
          host.setEchoviewEnabled(echoviewEnabled);
          echoviewEnabled = false;
          host = null;
          Object[] endArgs = { "END_ITEM" };
          


          Logger.instance().println(endArgs);
          break;
        case 11718: 
          int echoviewFlag = iterator.readInt();
          Object[] echoviewArgs = { "ECHOVIEW_ENABLE_INSTALLED_ITEM=11718, id=" + echoviewFlag };
          

          Logger.instance().println(echoviewArgs);
          // Only the value 1 counts as enabled; 0 or any other value gives false.
          echoviewEnabled = echoviewFlag == 1;
          break;
        default: 
          Object[] unknownArgs = { "Unknown Item." + iterator };
          

          RuntimeContext.instance();
          Logger.instance().println(unknownArgs);
        }
        
      }
    }
    catch (IOException e) {
      // A read failure ends parsing, but hosts already appended stay in _hosts and are still
      // published on the type-8 reply.
      Object[] errorArgs = { "Error parsing SAN_VOLUME_HOST_RETURN. - ", "GetSANHosts.onSANVolumeHostReturn()" };
      


      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
      Object[] exceptionArgs = { e };
      

      RuntimeContext.instance();
      Logger.instance().println(exceptionArgs);
    }
  }
  
  /**
   * Delegates to the manager, so a null _volmgr would throw a NullPointerException here.
   */
  public IContext getContext()
  {
    return this._volmgr.getContext();
  }
}
