/*
 * Requests the SAN volumes of one host. The constructor passes the manager and host to
 * EnumVolumesMsg with a null third argument. sendRequest registers this object on a new message
 * queue and sends message 11603, carrying the default domain ID followed by the host's client ID.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessage;
import telnerex.net.MessageQueue;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.CVSanNameMgr;
import telnerex.snrconfig.SNRHost;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;

public class GetSANVolumesMsg
  extends EnumVolumesMsg
{
  public GetSANVolumesMsg(CVSanNameMgr mgr, SNRHost host)
  {
    super(mgr, host, null);
  }
  
  public void sendRequest()
  {
    // The queue is added to the network thread before the message goes out, so replies tagged with
    // queue.getId() are delivered to this observer.
    MessageQueue queue = new MessageQueue(getContext());
    queue.addObserver(this);
    CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
    

    CXByteArrayOutputStream buffer = new CXByteArrayOutputStream();
    UTFOuputStream out = new UTFOuputStream(buffer);
    
    Object[] sendingArgs = { "Sending message MSG_GET_SAN_VOLUMES=11603" };
    

    Logger.instance().println(sendingArgs);
    try
    {
      out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
      
      Object[] contextArgs = { "MSG_GET_SAN_VOLUMES - context=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID };
      



      Logger.instance().println(contextArgs);
      
      // _host is the inherited field set through the constructor. Its client ID is written as the
      // second int, after the domain ID.
      out.writeInt(this._host.getClientID());
      
      Object[] hostArgs = { "MSG_GET_SAN_VOLUMES - Host name: " + this._host.getName() + "host client id: " + this._host.getClientID() };
      



      Logger.instance().println(hostArgs);
      


      new GUIMessage(getContext(), 11603, queue.getId(), buffer).send();
      
      Object[] sentArgs = { "Sent message MSG_GET_SAN_VOLUMES=11603" };
      

      Logger.instance().println(sentArgs);
    } catch (IOException e) {
      Object[] errorArgs = { e };
      


      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
      // A write or send failure is logged, and this dialog is shown without a parent component,
      // unlike the host request's dialog over the manager.
      Utilities.showErrorMessage(StringBank.ERROR_1.getI18n());
    }
  }
}
