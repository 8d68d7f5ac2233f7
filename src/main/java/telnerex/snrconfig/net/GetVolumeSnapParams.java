/*
 * Fetches a volume's snap parameters by volume ID and blocks until the reply arrives. One
 * getSnapParams overload takes an SNRVolume: its ID and context are used, and on success it
 * receives the parsed VolumeSnapParams. The other takes a bare ID and a params object. sendRequest
 * holds this object's lock while it registers a queue, sends message 11664 with the domain ID and
 * volume ID, and waits once. update, also synchronized, parses 11665 data into _snapParams and
 * wakes the caller on a type-8 reply, a 1024 response or any unexpected subtype.
 */
package telnerex.snrconfig.net;

import telnerex.commcell.CommCellAware;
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
import telnerex.snrconfig.SNRVolume;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.snrconfig.VolumeSnapParams;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.io.IOException;
import java.util.Observable;

public final class GetVolumeSnapParams
  implements ObserverEx, GUIMessageConstants
{
  /**
   * Set to true after a data reply parses fully and to false after a parse error. A 1024 response
   * then overwrites it: true only for ID 1.
   */
  private boolean _result = false;
  /**
   * Null in the ID-only form; whether it is set decides both the context used and whether the
   * parsed params are copied onto a volume.
   */
  private SNRVolume _volume;
  /**
   * In the volume form this stays null until updateSnapParams creates one. In the ID form it is
   * the caller's object, which updateSnapParams fills in place unless it is null.
   */
  private VolumeSnapParams _snapParams = null;
  private int _volumeId;
  
  public static final boolean getSnapParams(SNRVolume volume)
  {
    return new GetVolumeSnapParams(volume).sendRequest();
  }
  
  public static final boolean getSnapParams(int volumeId, VolumeSnapParams params)
  {
    return new GetVolumeSnapParams(volumeId, params).sendRequest();
  }
  
  private GetVolumeSnapParams(SNRVolume volume)
  {
    this._volume = volume;
    this._volumeId = volume.getVolumeID();
  }
  
  private GetVolumeSnapParams(int volumeId, VolumeSnapParams params)
  {
    this._snapParams = params;
    this._volumeId = volumeId;
  }
  
  /**
   * sendRequest holds the monitor from before sending until wait() releases it, so update cannot
   * run and notify before the caller is waiting. The single wait() returns on the first notifyAll,
   * so the result reflects whatever had arrived by then. An interrupt returns false without
   * copying anything.
   */
  private synchronized boolean sendRequest()
  {
    MessageQueue queue = new MessageQueue(getContext());
    queue.addObserver(this);
    CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
    

    CXByteArrayOutputStream buffer = new CXByteArrayOutputStream();
    UTFOuputStream out = new UTFOuputStream(buffer);
    try
    {
      out.writeInt(CommCellRuntimeContext.DEFAULT_DOMAIN_ID);
      out.writeInt(this._volumeId);
      

      Object[] sendingArgs = { "Sending MSG_GET_VOLUME_SNAP_PARAMS for volume id=" + this._volumeId };
      

      Logger.instance().println(sendingArgs);
      new GUIMessage(getContext(), 11664, queue.getId(), buffer).send();
    } catch (IOException e) {
      Object[] errorArgs = { e };
      

      Logger.instance().println(errorArgs);
      Utilities.showErrorMessage(SnrconfigStringBank.Error7_Cannot_retrieve_the_volume_snap_parameters.getI18n());
    }
    
    // block until update() signals the reply
    try {
      wait();
    } catch (InterruptedException e) {
      Object[] interruptedArgs = { "Error: Blocking call interrupted." };
      
      Logger.instance().println(interruptedArgs);
      Object[] exceptionArgs = { e };
      

      Logger.instance().println(exceptionArgs);
      return false;
    }
    // Only the volume form copies the params onto the volume. In the ID form, a non-null params
    // object passed by the caller was written to directly.
    if ((this._result) && (this._volume != null)) {
      this._volume.setSnapParams(this._snapParams);
    }
    return this._result;
  }
  
  /**
   * Synchronized so that parsing and notifyAll happen under the same lock sendRequest waits on;
   * notifyAll requires that lock to be held.
   */
  public synchronized void update(Observable observable, Object arg)
  {
    GUIMessageIterator iterator = (GUIMessageIterator)arg;
    
    switch (iterator.getSubType())
    {
    case 11665: 
      onSnapParamsReturn(iterator);
      break;
    
    case 1024: 
      onResponseReturn(iterator);
      // Wakes the caller after the response item has set _result.
      notifyAll();
      break;
    default: 
      Object[] errorArgs = { "Error: Unexpected message received - GetVolumeSnapParams.update: ", iterator };
      

      Logger.instance().println(errorArgs);
      
      // An unexpected subtype also wakes the caller, leaving _result as it stood.
      notifyAll();
    }
  }
  
  private final void onSnapParamsReturn(GUIMessageIterator iterator)
  {
    switch (iterator.getType())
    {
    case 7: 
      RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Beginning_volume_snap_parameters_retrieval6.getI18n());
      

      break;
    case 8: 
      RuntimeContext.instance().getStatusBar().setStatusMessage(SnrconfigStringBank.Successfully_retrieved_volume_snap_parameters6.getI18n());
      



      // Wakes the caller while still inside the synchronized update, so the lock notifyAll needs
      // is held.
      notifyAll();
      break;
    case 9: 
      updateSnapParams(iterator);
    }
  }
  

  /**
   * A params object is created only when none exists. Each known item type sets one field: hints
   * are read as UTF strings and client IDs as ints.
   */
  private final void updateSnapParams(GUIMessageIterator iterator)
  {
    if (this._snapParams == null) {
      this._snapParams = new VolumeSnapParams();
    }
    try {
      while (iterator.next())
      {
        switch (iterator.getItemType())
        {
        case 11643: 
          IdNameItem idNameItem = iterator.getIdNameItem();
          this._snapParams.setSnapEngineId(idNameItem.getId());
          break;
        case 11662: 
          this._snapParams.setSnapHint(iterator.getUTFString());
          break;
        case 11660: 
          this._snapParams.setSyncHint(iterator.getUTFString());
          break;
        case 11658: 
          this._snapParams.setMountHint(iterator.getUTFString());
          break;
        case 11663: 
          this._snapParams.setUnsnapHint(iterator.getUTFString());
          break;
        case 11661: 
          this._snapParams.setUnsyncHint(iterator.getUTFString());
          break;
        case 11659: 
          this._snapParams.setUnmountHint(iterator.getUTFString());
          break;
        case 11734: 
          this._snapParams.setRollbackHint(iterator.getUTFString());
          break;
        case 11674: 
          this._snapParams.setSyncCliendId(iterator.readInt());
          break;
        case 11672: 
          this._snapParams.setMountCliendId(iterator.readInt());
          break;
        case 11673: 
          this._snapParams.setSnapCliendId(iterator.readInt());
          break;
        // These two item types are skipped without being logged.
        case 2052: 
        case 11618: 
          break;
        default: 
          Object[] unknownArgs = { "Unknown Item." + iterator };
          

          RuntimeContext.instance();
          Logger.instance().println(unknownArgs);
        }
        
      }
      
      // Reached only when every item was read without an IOException.
      this._result = true;
    } catch (IOException e) {
      Object[] errorArgs = { "Error parsing VOLUME_SNAP_PARAMS_RETURN. - ", "GetVolumeSnapParams.updateSnapParams()" };
      


      Logger.instance().println(errorArgs);
      Object[] exceptionArgs = { e };
      

      RuntimeContext.instance();
      Logger.instance().println(exceptionArgs);
      this._result = false;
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
          // Only ID 1 counts as success; 0 or 2, for example, sets _result to false. Unlike the
          // other requests, no dialog is shown here.
          if (responseID != 1) {
            this._result = false;
          } else {
            this._result = true;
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
  

  /**
   * The ID-only form has no volume, so it falls back to CommCellAware.DEFAULT for the queue, the
   * network thread and the message.
   */
  public IContext getContext()
  {
    if (this._volume != null) {
      return this._volume.getContext();
    }
    return CommCellAware.DEFAULT;
  }
}
