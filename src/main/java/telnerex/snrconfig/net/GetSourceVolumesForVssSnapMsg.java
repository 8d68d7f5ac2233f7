/*
 * Fetches the source volumes for a snapshot ID and appends them to a caller-supplied list,
 * blocking until the reply arrives. send builds an instance and calls sendRequest. sendRequest
 * sends message 11752 with the domain ID and snapshot ID, then waits on this object's monitor
 * until update sets responseReceived. Subtype 11753 replies append primary and volume ID pairs
 * through populateSourceVolumes, or on type 8 mark success and release the caller. A 1024 response
 * sets result from its ID and also releases the caller.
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
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.List;
import java.util.Observable;

public class GetSourceVolumesForVssSnapMsg
  implements ObserverEx, GUIMessageConstants
{
  private String snapId;
  /**
   * Owned by the caller and filled in place; each added entry is an int[2] holding the primary
   * volume ID, then the volume ID.
   */
  private List sourceVolumes;
  /**
   * Set to true under this object's lock by whichever comes first, the type-8 source-volume reply
   * or the 1024 response. sendRequest keeps waiting until it is true.
   */
  private boolean responseReceived = false;
  /**
   * Return value of sendRequest. A type-8 reply or a nonzero response ID sets it true, a zero ID
   * sets it false, and it stays false if neither arrived.
   */
  private boolean result = false;
  private IContext context = null;
  
  public GetSourceVolumesForVssSnapMsg(IContext context, String snapId, List sourceVolumes)
  {
    this.context = context;
    this.snapId = snapId;
    this.sourceVolumes = sourceVolumes;
    this.context = context;
  }
  
  /**
   * Convenience entry point; it blocks exactly as sendRequest does.
   */
  public static boolean send(IContext context, String snapId, List sourceVolumes)
  {
    return new GetSourceVolumesForVssSnapMsg(context, snapId, sourceVolumes).sendRequest();
  }
  
  public final boolean sendRequest()
  {
    MessageQueue queue = new MessageQueue(getContext());
    queue.addObserver(this);
    CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
    
    CXByteArrayOutputStream buffer = new CXByteArrayOutputStream();
    UTFOuputStream out = new UTFOuputStream(buffer);
    try
    {
      out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
      out.writeBytes(this.snapId);
      

      Object[] sentArgs = { "snapId sent=" + this.snapId };
      Logger.instance().println(sentArgs);
      // null terminator for the snap id
      out.writeByte(0);
      new GUIMessage(getContext(), 11752, queue.getId(), buffer).send();
    } catch (IOException e) {
      Object[] errorArgs = { e };
      Logger.instance().println(errorArgs);
    }
    // The loop re-checks the flag, so a notify that fires before wait() is reached, or a spurious
    // wakeup, cannot end the wait early or be missed. An interrupt is swallowed and waiting
    // continues.
    synchronized (this) {
      while (!this.responseReceived)
      {
        try {
          wait();
        }
        catch (InterruptedException e) {}
      }
    }
    return this.result;
  }
  
  public void update(Observable observable, Object arg)
  {
    GUIMessageIterator iterator = (GUIMessageIterator)arg;
    
    // Subtype 1024 releases the waiter after parsing, whatever the response ID; subtype 11753
    // releases it only on type 8.
    switch (iterator.getSubType())
    {
    case 11753: 
      onSourceVolumesReturn(iterator);
      break;
    
    case 1024: 
      onResponseReturn(iterator);
      
      synchronized (this) {
        this.responseReceived = true;
        notifyAll();
      }
      break;
    default: 
      Object[] errorArgs = { "Error: Unexpected message received - GetSourceVolumesForSnapMsg.update: ", Integer.valueOf(iterator.getSubType()) };
      

      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
    }
  }
  
  private void onResponseReturn(GUIMessageIterator iterator)
  {
    int status = 1;
    String message = "";
    try {
      while (iterator.next())
      {
        switch (iterator.getItemType())
        {
        case 2051: 
          int responseID = iterator.getResponseID();
          

          String responseText = iterator.getString();
          
          Object[] responseArgs = { "RESPONSE_ITEM=2051, id=" + responseID + ", name=" + responseText };
          
          Logger.instance().println(responseArgs);
          // Zero means failure: result becomes false and the text is shown in a dialog parented to
          // the focused modal dialog, on the thread running update. Any other ID, such as 1 or 5,
          // sets result true.
          if (responseID == 0)
          {
            this.result = false;
            

            Utilities.showErrorMessage(Utilities.getModalDialogWithCurrentFocus(), Utilities.getHtmlWrappedString(responseText));
          }
          else
          {
            this.result = true;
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
  }
  



  private final void onSourceVolumesReturn(GUIMessageIterator iterator)
  {
    // Type 9 carries pair data, and type 8 releases sendRequest with result true; other types are
    // ignored.
    switch (iterator.getType())
    {
    case 8: 
      // result is written before the lock is taken; the synchronized block that follows makes the
      // value visible to the waiting thread.
      this.result = true;
      
      synchronized (this) {
        this.responseReceived = true;
        notifyAll();
      }
      break;
    case 9: 
      populateSourceVolumes(iterator);
    }
  }
  

  /**
   * Each END item closes one pair. Example: 11632 with 4, then 11618 with 9, then 2052 appends {4,
   * 9}.
   */
  private final void populateSourceVolumes(GUIMessageIterator iterator)
  {
    int primaryVolumeId = 0;
    int volumeId = 0;
    try
    {
      while (iterator.next())
      {
        switch (iterator.getItemType())
        {
        case 11618: 
          volumeId = iterator.readInt();
          
          Object[] volumeArgs = { "SAN_VOLUME_ID_ITEM=11618, id=" + volumeId };
          
          Logger.instance().println(volumeArgs);
          break;
        case 11632: 
          primaryVolumeId = iterator.readInt();
          
          Object[] primaryArgs = { "RV_PRIMARY_VOLUME_ITEM=11632, id=" + primaryVolumeId };
          

          Logger.instance().println(primaryArgs);
          break;
        case 2052: 
          Object[] endArgs = { "END_ITEM" };
          

          Logger.instance().println(endArgs);
          
          // The primary ID goes first in the pair. A group that lacks either item stores 0 in that
          // slot because of the reset below.
          int[] volumePair = { primaryVolumeId, volumeId };
          
          this.sourceVolumes.add(volumePair);
          

          primaryVolumeId = 0;
          volumeId = 0;
          break;
        default: 
          Object[] unknownArgs = { "Unknown Item." + iterator.getItemType() };
          

          RuntimeContext.instance();
          Logger.instance().println(unknownArgs);
        }
        
      }
    }
    catch (IOException e) {
      // Pairs added before a read failure remain in the caller's list.
      Object[] errorArgs = { "Error parsing QR_SRC_VOLUMES_ID_RETURN. - ", "GetSourceVolumesForSnapMsg.populateSourceVolumes()" };
      


      RuntimeContext.instance();
      Logger.instance().println(errorArgs);
      Object[] exceptionArgs = { e };
      

      RuntimeContext.instance();
      Logger.instance().println(exceptionArgs);
    }
  }
  
  public IContext getContext()
  {
    return this.context;
  }
}
