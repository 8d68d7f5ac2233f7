/*
 * Asks the communication server for a list of hosts and blocks the calling thread until the reply
 * has filled the caller's list with SNRHost objects. Each static entry point builds an instance,
 * whose constructor refreshes the client cache and reloads the host capability and OS maps before
 * sendRequest runs. sendRequest registers a MessageQueue observed by this object, sends one int as
 * the payload and then waits on this object's monitor. update() is called with the replies,
 * appends hosts to the shared list, sets _result and calls notifyAll. Both sendRequest and update
 * are synchronized, and wait() releases the monitor so update can enter.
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
import telnerex.snrconfig.SNRHost;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Observable;

/**
The purpose of this class is to make requests to the communication server to retrieve
the SAN attached hosts. 

@see telnerex.net.GUIMessageIterator
@see telnerex.net.GUIMessageConstants 
*/
public final class EnumSNRHosts implements ObserverEx, GUIMessageConstants 
{
  /**
   * Set by populateHosts after each host message and overwritten by onResponseReturn, so the value
   * returned is from whichever handler ran last.
   */
  private boolean _result = false;
  
  /**
   * The caller's own list, filled in place; entries are appended and never cleared, so anything
   * already in it stays.
   */
  private ArrayList _hosts;
  
  /**
   * Stays false for instances built by the two-argument constructor.
   */
  private boolean _snapvaultCapable;
  
  private IContext context; 

  /**
  Get all hosts which are capable of being a SNR scratch volume host
   */
  public final static boolean getAllHosts(final IContext context, final java.util.ArrayList hosts)
  {
     // The hosts list is filled as a side effect of the call; the boolean is the outcome of the
     // exchange.
     return new EnumSNRHosts(context, hosts).sendRequest();
  }
  
  /**
  Get hosts which are capable of being a SnapVault host
  */
  public final static boolean getSnapvaultCapableHosts(final IContext context, final java.util.ArrayList hosts)
  {
     return new EnumSNRHosts(context, hosts, true).sendRequest();
  }

  private EnumSNRHosts(IContext context, final java.util.ArrayList hosts)
  {
     super();
     _hosts = hosts;
     this.context = context; 
     // This runs during construction, so it always finishes before sendRequest sends anything.
     DataService.getInstance(context).getDataService().updateClientCache();
     
     HostToCapabilitiesMap.reInit(context);
     HostToOSMap.reInit(context);
  }

  private EnumSNRHosts(IContext context, final java.util.ArrayList hosts, final boolean snapvaultCapable)
  {
     super();
     _hosts = hosts;
     this.context = context; 
     _snapvaultCapable = snapvaultCapable;
     DataService.getInstance(context).getDataService().updateClientCache();
     
     HostToCapabilitiesMap.reInit(context);
     HostToOSMap.reInit(context);
  }

  /**
   * Picks the request id from the flag: getAllHosts sends 11600 and getSnapvaultCapableHosts sends
   * 11747.
   */
  private int getMessageId()
  {
    if(_snapvaultCapable)
    {
      return 11747;
    }
    
    return 11600;
  }
  
  /**
  Perform the request
  */
  private synchronized boolean sendRequest()
  {
  
     final MessageQueue queue = new MessageQueue(getContext());

     // The queue id goes into the message, and the queue is observed and added to the network
     // thread before sending, so replies tagged with that id reach update().
     queue.addObserver(this);
    
     final CommCellRuntimeContext ctx = CommCellRuntimeContext.instance(getContext());
     
     ctx.getNetworkThread().addMessageQueue(queue);
     
     final CXByteArrayOutputStream msgStream = new CXByteArrayOutputStream();
     final UTFOuputStream utf = new UTFOuputStream(msgStream);
    
     try
     {
         // The whole payload is this single int.
         utf.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
     
         GUIMessage message = new GUIMessage(getContext(), getMessageId(), queue.getId(), msgStream);
         
         message.send();
       }
       catch(IOException ex)
       {
          Logger.instance().println(ex);
          Utilities.showErrorMessage(StringBank.ERROR_1.getI18n());
       }
     
       // sit and wait for the info to come back
       try
       {
          // Blocks until update() calls notifyAll(), after message subtype 11601 of type 8 or an
          // unexpected subtype arrives, or after a RESPONSE_RETURN, which ends the reply. There
          // is no timeout. If send() failed above, nothing arrives and this waits forever.
          this.wait();
       }
       catch(InterruptedException ex)
       {
          Logger.instance().println("Error: Blocking call interrupted.");
          Logger.instance().println(ex);
          return false;
       }
       
     // For example, a host message sets true and a later response item with category 0 turns it
     // back to false.
     return _result;
  }

  // observer notifications
  // ----------------
  public synchronized void update(final Observable o, final Object anObject)
  {
     // The cast assumes every notification object is a GUIMessageIterator.
     GUIMessageIterator msg = (GUIMessageIterator)anObject;

     switch(msg.getSubType())
     {
       case 1024:
          Logger.instance().println("Received RESPONSE_RETURN=1024");
          // This keeps the parsed result and wakes sendRequest(): nothing follows a response.
          _result = onResponseReturn(msg);
          this.notifyAll();
       break;

       // Each type-9 message of this subtype appends its hosts, so a reply split over several
       // messages builds up in _hosts until the type-8 message arrives.
       case 11601:
          onSANVolumeHostReturn(msg);  
       break;
        
       default:
          Logger.instance().println("Error: Unexpected message received - GetSANHostsMsg.update: ", msg);
          this.notifyAll();
       break;
     }

  }
  
  // Base Msg Response Handling
  // -----------------
  private boolean onResponseReturn(final GUIMessageIterator msg)
  {
     // Starts false, so a response with no 2051 item returns false, and each 2051 item overrides
     // the previous one, leaving the last one decisive.
     boolean ret = false;
     try
     {
        Logger.instance().println("EnumSNRHosts: type=" + msg.getType() +
                            ", subtype=" + msg.getSubType());

        while(msg.next())
        {
           switch(msg.getItemType())
           {
              case 2051:
              {
                 int category = msg.getResponseID();
                 String message = msg.getString();
                 Logger.instance().println("RESPONSE_ITEM=2051" +
                                     ", id=" + category +
                                     ", name=" + message);
                 if(category == 0) // zero is bad
                 {
                     ret = false;
                     message = Utilities.getHtmlWrappedString(message);
                     Utilities.showErrorMessage(message);
                 } 
                 else
                 {
                     ret = true;  
                 }   
              } 
              break;

              default:
              {
                 Logger.instance().println("Unknown item=" + msg.getItemType() +
                                     ", value=" + msg);
              } 
              break;

           }
        }
     }
     catch(IOException ioe)
     {
        // The exception is only printed; ret keeps the value set by the items read before it.
        ioe.printStackTrace();
     }

     return ret;
  }

  private final void onSANVolumeHostReturn(final GUIMessageIterator msg)
  {
     switch(msg.getType())
     {
        case 9 :
        {
           populateHosts(msg);
        } 
        break;
        case 7 :
        {
           RuntimeContext.instance().getStatusBar().setStatusMessage(
              SnrconfigStringBank.Beginning_scratch_volume_list_retrieval6.getI18n());           
        }
        break;

        case 8 :
        {
           // The count is the size of the whole list, which includes any entries the caller passed
           // in.
           String status 
              = MessageFormat.format(SnrconfigStringBank.Successfully_retrieved_10012_hosts6.getI18n(), 
                              new Object[]{new Integer(_hosts.size())});
           RuntimeContext.instance().getStatusBar().setStatusMessage(status);
           // Calling notifyAll here is legal because update, the only caller, is synchronized and
           // holds the monitor.
           this.notifyAll();
        }  
        break;

        default : 
        {
        }
        break; 
     
     }
  }

  private final void populateHosts(final GUIMessageIterator msg)
  {
    // Assumes two items per host and only presizes the list; for example, 10 items give room for 5
    // hosts.
    int entries = msg.getNoOfItems()/2;

    _hosts.ensureCapacity(entries);

    SNRHost host 
       = null;
    
    // Flags read from items before the end item apply to the current host and are reset after it,
    // so the next host starts at false and 0.
    boolean echoviewInstalled = false;
    int qrNasEnablerInstalled = 0;
    
    try
    {
       while(msg.next())
       {
          switch(msg.getItemType())
          {

            // The host is added at once, before its flags are known; they are set when its end
            // item arrives.
            case 11602:
            {
              IdNameItem item = msg.getIdNameItem();
              Logger.instance().println("SAN_VOLUME_HOST_ITEM=11602" +
                                  ", id=" + item.getId() +
                                  ", name=" + item.getName());
              host = new SNRHost(context, item);
              _hosts.add(host);
            }
            break;

            case 11718 :
            {
              int result = msg.readInt();
              Logger.instance().println("ECHOVIEW_ENABLE_INSTALLED_ITEM=11718" +
                                  ", id=" + result);
              
              // Only the value 1 counts as installed; any other value gives false.
              echoviewInstalled = result == 1;
            }
            break;
            
            case 11750 :
            {
              // Kept as the raw int and passed unchanged to setNasEnablerType.
              qrNasEnablerInstalled = msg.readInt();
              Logger.instance().println("QR_NAS_ENABLER_INSTALLED_ITEM=11750" +
                                  ", id=" + qrNasEnablerInstalled);
            }
            break;

            case 2052:
            {
              host.setEchoviewEnabled(echoviewInstalled);
              host.setNasEnablerType(qrNasEnablerInstalled);
              echoviewInstalled = false;
              qrNasEnablerInstalled = 0;
              
              // Cleared so that items after the end item cannot change the host that was just
              // completed.
              host = null;
              
              Logger.instance().println("END_ITEM");
            }
            break;

            default:
               Logger.instance().println("Unknown Item." + msg);
            break;

          }
       }
       // Set only when the whole message was read without an IOException; hosts added before an
       // exception stay in the list.
       _result = true;
    }
    catch(IOException ex)
    {
       Logger.instance().println("Error parsing SAN_VOLUME_HOST_RETURN. - ",
                           "GetSANHosts.onSANVolumeHostReturn()");
       Logger.instance().println(ex);
       _result = false;
    }
  }
  
  // ObserverEx
  public IContext getContext( )
  {
    // MessageQueue, GUIMessage and CommCellRuntimeContext are all built from this context.
    return this.context;
  } 
}
