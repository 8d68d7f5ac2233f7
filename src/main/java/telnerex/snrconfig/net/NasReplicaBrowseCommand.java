/*
 * Sends one browse request for a NAS replica and passes the entries that come back to a listener.
 * sendCommand builds an instance that reads the requester's replication, source and destination
 * volumes once, then sendRequest registers it as observer on a new MessageQueue attached to the
 * network thread. It then sends sub-messages 46, 47 and 48 under that queue's id, with the middle
 * one carrying the payload from getRequestData. Replies come back through update: type 9 messages
 * add browse items to receivedData, and a type 8 message hands that list to the listener and then
 * clears it.
 */
package telnerex.snrconfig.net;

import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.BrowseItem;
import telnerex.net.BrowseRequestHeaderItem;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverIsEx;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.SNRVolume;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class NasReplicaBrowseCommand
    implements ObserverIsEx, GUIMessageConstants {
  /**
   * Supplies the three volumes; the constructor reads each getter once, so later changes on the
   * requester are not seen by a command already built.
   */
  public interface NasReplicaBrowseRequester {
    public SNRVolume getReplicationVolume();

    public SNRVolume getSourceVolume();

    public SNRVolume getDestinationVolume();
  }

  /**
   * Receives the BrowseItem objects collected from type 9 replies.
   */
  public interface NasReplicaBrowseListener {
    public void updateFromBrowse(List items);
  }

  private SNRVolume replicationVol;
  private SNRVolume sourceVol;
  private SNRVolume destinationVol;
  private String sourcePath;
  private NasReplicaBrowseListener browseListener;
  /**
   * Collects items across any number of type 9 replies until a type 8 reply delivers and empties
   * it.
   */
  private List receivedData = new ArrayList();

  /**
   * Private, so instances only come from sendCommand.
   */
  private NasReplicaBrowseCommand(NasReplicaBrowseRequester requester, String sourcePath, NasReplicaBrowseListener listener) {
    this.replicationVol = requester.getReplicationVolume();
    this.sourceVol = requester.getSourceVolume();
    this.destinationVol = requester.getDestinationVolume();
    this.sourcePath = sourcePath;
    this.browseListener = listener;
  }

  /**
   * Returns as soon as the three messages are sent; results reach the listener later, through
   * update.
   */
  public static void sendCommand(NasReplicaBrowseRequester requester, String sourcePath, NasReplicaBrowseListener listener) {
    NasReplicaBrowseCommand browse = new NasReplicaBrowseCommand(requester, sourcePath, listener);
    browse.sendRequest();
  }

  /**
   * The observer is registered and the queue handed to the network thread before anything is sent,
   * so no reply can arrive unobserved. The three messages share job_id and must go out in order
   * START, DATA, COMMIT. The returned true is ignored by sendCommand.
   */
  private boolean sendRequest() {
    MessageQueue mq = new MessageQueue(this.getContext());
    mq.addObserver(this);
    CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(mq);
    int job_id = mq.getId();
    GUIMessage message = null;
    // START
    message = new GUIMessage(this.getContext(), 46, 6, job_id, new byte[0]);
    Logger.instance().println(message);
    message.sendSub();

    // DATA
    message = new GUIMessage(this.getContext(), 47, 6, job_id, this.getRequestData());
    Logger.instance().println(message);
    message.sendSub();

    // COMMIT
    message = new GUIMessage(this.getContext(), 48, 6, job_id, new byte[0]);
    Logger.instance().println(message);
    message.sendSub();
    return true;
  }

  /**
   * Payload is the int 9, a browse header, then tagged items, closed by an end item. Each item's
   * tag is written ahead of its value.
   */
  private byte[] getRequestData() {
    ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
    UTFOuputStream stream = new UTFOuputStream(byteStream);
    try {
      stream.writeInt(9);
      BrowseRequestHeaderItem browseRequest = new BrowseRequestHeaderItem();
      // Relies on the source and destination volumes each having a first associated host.
      browseRequest.sourceClientId = sourceVol.getFirstAssociatedHost().getClientID();
      browseRequest.destClientId = destinationVol.getFirstAssociatedHost().getClientID();
      browseRequest.destPath = "";
      browseRequest.option = 1024L;
      browseRequest.refTime = 0;
      browseRequest.appTypeId = 47;
      browseRequest.instanceId = 0;
      browseRequest.backupSetId = 0;
      browseRequest.fromTime = 0;
      stream.writeBrowseRequestHeaderItem(browseRequest);
      // The header's other fields are written as set above: empty destination path, zero times and
      // ids.
      Logger.instance().println("BrowseRequestHeaderItem = ", browseRequest.toString());
      //REPLICATION_VOLUME_ID_ITEM
      stream.writeIDItem(11626,
                         replicationVol.getReplicationVolumeID());
      Logger.instance().println("REPLICATION_VOLUME_ID_ITEM=11626" +
                                ", id=" +
                                replicationVol.getReplicationVolumeID());
      //SNAP_DEVICE_ID_ITEM
      stream.writeNameItem(11610,
                           destinationVol.getID());
      Logger.instance().println("SNAP_DEVICE_ID_ITEM=11610" +
                                ", dstUniqueId=" + destinationVol.getID());
      //SNAP_DEVICE_ID_TYPE_ITEM
      stream.writeIDItem(11611,
                         destinationVol.getIDType().getValue());
      Logger.instance().println("SNAP_DEVICE_ID_TYPE_ITEM=11611" +
                                ", dstUniqueIdType=" +
                                destinationVol.getIDType().getValue());
      //SAN_VOLUME_DEVICE_NAME_ITEM
      stream.writeIDIDIDNameItem(11633,
                               destinationVol.getDeviceName(destinationVol.
          getFirstAssociatedHost()));
      Logger.instance().println("SAN_VOLUME_DEVICE_NAME_ITEM=11633" +
                                ", dstDeviceName=" +
                                destinationVol.getDeviceNameAsString(
          destinationVol.getFirstAssociatedHost()));
      //RV_PRIMARY_VOLUME_ITEM
      stream.writeIDItem(11632,
                         sourceVol .getVolumeID());
      Logger.instance().println("RV_PRIMARY_VOLUME_ITEM=11632" +
                                ", id=" + sourceVol.getVolumeID());
      //uniqueName
      String sourceName = sourceVol.getID();
      // The source volume's unique id goes in as a name item, and its id type follows as a
      // separate item.
      stream.writeNameItem(11615, sourceName);
      Logger.instance().println("DEVICE_ID_ITEM=11615" +
                                ", srcUniqueId=" + sourceName);
      //uniqueIdType
      stream.writeIDItem(11606,
                         sourceVol.getIDType().getValue());
      Logger.instance().println("DEVICE_ID_TYPE_ITEM=11606" +
                                ", srcUniqueIdType=" +
                                sourceVol.getIDType().getValue());
      //write source name
      stream.writePadNameItem(2321, this.sourcePath);
      // sourcePath is the folder whose contents the server is asked to list.
      Logger.instance().println("RESTORE_SOURCE_ITEM = 2321" +
                                ", name=" + sourcePath);
      //END_ITEM
      stream.writeEndItem();
      Logger.instance().println("END_ITEM");
    }
    catch (IOException e) {
      Logger.instance().println(e);
    }
    // On IOException the error is only logged, and the bytes written before the failure are still
    // returned and sent.
    return byteStream.toByteArray();
  }

  /**
   * Returns false for every instance.
   */
  public boolean isObserverEx() {
    return false;
  }

  /**
   * Dispatches on the message type; types other than 8 and 9 are ignored.
   */
  public void update(Observable o, Object arg) {
    GUIMessageIterator response = (GUIMessageIterator)arg;
    int iCodeType = response.getType();
    switch (iCodeType) {
      case 8:
        // The listener gets the live list, which is cleared right after; a listener that keeps the
        // reference without copying it will later find it empty.
        this.browseListener.updateFromBrowse(receivedData);
        receivedData.clear();
        break;
      case 9:
        try {
          int noOfElements = response.getNoOfItems();
          Logger.instance().println("noOfElements=", noOfElements);
          int item_type;
          int status;
          // Walks every item in the reply; the branches below either parse an item and continue,
          // or log it as unknown.
          while (response.next()) {
            item_type = response.getItemType();
      
            // PROGRESS_INFO_ITEM
            if (item_type == 2051) {
              RuntimeContext.instance().getStatusBar().setProgress(0);
              status = response.readInt();
              if (status == 0) {
                final String errMsg = response.getUTFString();
                Logger.instance().println("Error from GUI server: " + errMsg);
                // The error dialog is opened from a shared thread-pool job, not inside update
                // itself.
                ThreadPoolManager.runJobInSharedInstance(new Runnable() {
                  public void run() {
                    showErrorMessage(Utilities.getHtmlWrappedString(errMsg));
                  }
                });
              }
              return;
            }
      
            // BROWSE_MESSAGE_ITEM
            if (item_type == 2327) {
              IdNameItem idNameItem = response.getIdNameItem();
              Logger.instance().println("BROWSE_MESSAGE_ITEM=" + item_type +
                                        ", id=" + idNameItem.getId() +
                                        ", name=" + idNameItem.getName());
              continue;
            }
      
            // RESTORE_ITEM
            if (item_type == 2004) {
              BrowseItem browseItem = new BrowseItem();
              response.getBrowseItem(browseItem, true);
              receivedData.add(browseItem);
              Logger.instance().println("RESTORE_ITEM=" + item_type +
                                        ", path=" +
                                        browseItem.getName());
              continue;
            }
      
            // RESTORE_ITEM2
            if (item_type == 2001) {
              BrowseItem browseItem = new BrowseItem();
              response.getBrowseItem(browseItem, true);
              receivedData.add(browseItem);
              Logger.instance().println("RESTORE_ITEM2=" + item_type +
                                        ", path=" +
                                        browseItem.getName());
              continue;
            }
            Logger.instance().println("Unknown item: type=" + item_type +
                                      ", size=" + response.getItemSize());
          }
        }
        catch (IOException e) {
          // Items added before the exception stay in receivedData and go out with the next type 8
          // reply.
          Logger.instance().println(
              "ClientRootNode.update(): IOException");
        }
    }
  }
  /**
   * Attaches the dialog to the focused modal dialog, or to the main frame when there is none.
   */
  private void showErrorMessage(String msg) {
    Window w = Utilities.getModalDialogWithCurrentFocus();
    if (w == null) {
      w = BaseFrame.instance();
    }
    Utilities.showErrorMessage(w, msg);
  }
  /**
   * The source volume's context is used for the queue, the network thread and every message.
   */
  public IContext getContext() {
    return this.sourceVol.getContext();
  }

}
