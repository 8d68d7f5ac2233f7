/*
 * Receives server-pushed GUM message batches, drops those of type 100000 and 100002, and
 * dispatches the rest by subtype, but only when the iterator reports type 100001. Most handlers
 * read items of type 9002 as text, decode that text with XMLDecoder into a field, and then act on
 * the UI: they set a disconnect notice, show live-feed popups, open or update chat windows,
 * refresh console tree nodes, or show or stop a need-media note. UI work is queued with
 * SwingUtilities.invokeLater. An auto-refresh starts its own thread per item; that thread may wait
 * on lockObject until this handler, registered as an AWT window-event listener, receives a window
 * event, notifies the lock and unregisters itself.
 */
package telnerex.net;

import telnerex.alert.ActiveAlertFeature;
import telnerex.commcell.CommCellAware;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.FeatureDocument;
import telnerex.cte.component.dock.FeatureFrame;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.UTF8String;
import telnerex.features.UserCommunicator.UserCommunicatorFeature;
import telnerex.frame.BaseFrame;
import telnerex.jobmanager.JobCompleteDialogAutoCloser;
import telnerex.mediamanagement.treenode.LibrariesNode;
import telnerex.mediamanagement.treenode.MediaAgentsNode;
import telnerex.msgs.App.LiveFeedListResp;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.EVGui.AutoRefresh;
import telnerex.msgs.GuiServer.CommunicationMessage;
import telnerex.msgs.GuiServer.CommunicationType;
import telnerex.msgs.GuiServer.DisconnectMsgReq;
import telnerex.sys.RuntimeContext;
import telnerex.treenode.CommNetTreeNode;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Implements AWTEventListener only to wake auto-refresh threads: the listener is registered just
 * before a thread waits and removes itself on the first window event it receives.
 */
public final class GUMMessageProtocolHandler implements CommCellAware, AWTEventListener
{

    /**
     * Passed to every message iterator, tree node lookup and chat feature this handler creates.
     */
    private IContext context;

    // The auto-refresh thread waits on this lock while a modal dialog is showing
    private Object lockObject = new Object();
    public GUMMessageProtocolHandler( IContext context )
    {
        super();
        this.context = context;
    }

    /**
     * This method does some preprocessing for GUM Messages:
     *
     * a) Strips messages of type 100000
     * b) Strips messages of type 100002
     *
     * Then it calls processMessage(iter) usual way.
     */
    public void processMessage( List<GUIMessage> guimList)
    {
        // Strip out messages of type 100000 and 100002
        for ( int i = guimList.size() -1  ; i >= 0 ; i-- )
        {
            // The loop runs from the end, so remove(i) shifts only elements already checked; a
            // forward loop would skip the element after each removal. The caller's list is changed
            // in place.
            GUIMessage test = guimList.get(i);
            int messageType = test.getType();
            if ( messageType == 100000 
                 || messageType == 100002 )
                guimList.remove(i);
        }

        // An empty list, or one whose messages were all stripped, only writes a log line and
        // reaches no handler.
        if(guimList.isEmpty())
            Logger.instance().println("****Got a GUM Message with no DATA in it");
        else
        {
            // All remaining messages are read through this one iterator; the type and subtype
            // checked below are the ones it reports.
            GUIMessageIterator iter = new GUIMessageIterator( getContext(), guimList );
            processMessage( iter );
        }
    }

    /**
     * The actual processig of messages are done here,one by one.
     *
     */

    public void processMessage( GUIMessageIterator iter )
    {
        // Any exception from a handler, including an IOException from reading items, is printed
        // here and not passed on to the caller.
        try
        {
            Logger.instance().println( "Processing message, sqn="+iter.getSqn());
            // Messages of any other type get no handler and no discard call.
            if ( iter.getType() == 100001 )
                switch ( iter.getSubType() )
                {
                    case 100010: handleGUMNeedMedia( iter); break;
                    case 100020: handleGUMAutoRefresh(iter); break;
                    case 100030: handleGUMUserCommunication( iter );break;
                    case 100031: handleGUMDisconnectMessage( iter );break;
                    case 100540: handleGUMLiveFeedMessage( iter );break;
                    case 100541: handleGUMLiveFeedMessageRefresh( iter ); break;
                    // Unknown subtypes are logged and their remaining data is discarded from the
                    // iterator.
                    default:
                        Logger.instance().println( "Unrecognized type = "+iter.getSubType());
                        iter.discard();
                }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
    }
    /**
     * Each of these three fields holds the last object its handler decoded and keeps it after the
     * handler returns; the handlers copy it into a final local before handing it to queued UI
     * code.
     */
    CommunicationMessage receivedMessage = null;
    DisconnectMsgReq disconnectMsg = null;
     LiveFeedListResp liveFeedListResp = null;

    /**
     * Reads every item and decodes each item of type 9002 as a DisconnectMsgReq, so the last
     * decodable one wins; a decode failure is printed and leaves the field as it was.
     */
    private void handleGUMDisconnectMessage(GUIMessageIterator iter) throws IOException {
        while (iter.next())
        {
            int item = iter.getItemType();
            if(item == 9002)
            {
                try
                {
                disconnectMsg = (DisconnectMsgReq) XMLDecoder.decode(iter.getUTFString());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
      
        }
        // The disconnect text is the localized notice, the sender's user name, a line break, the
        // localized comment label and the message text.
        if(disconnectMsg != null)
        RuntimeContext.setDisconnect(StringBank.DISCOMM_MSG.getI18n()+disconnectMsg.getFromUser().getUserName()+"\n"+StringBank.COMMENT.getI18n()+disconnectMsg.getMessage());
             
    }

      /**
       * Reads none of the message's items; it only queues a live-feed refresh, with a null
       * argument, on the event thread.
       */
      private void handleGUMLiveFeedMessageRefresh(GUIMessageIterator iter) throws IOException {
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                ActiveAlertFeature.refreshLiveFeeds(null);

            }
        });

    }

    private void handleGUMLiveFeedMessage(GUIMessageIterator iter) throws IOException {


        // All 9002 items are joined into one string before decoding, so text spread over several
        // items is decoded as a single document.
        String s = "";
       try
         {
        while ( iter.next() )
            {
                int item = iter.getItemType();
                if( item == 9002 )
                    {
                        s += iter.getUTFString();
                     }
             }


           // A decode failure prints only the exception message; the field then keeps the value of
           // the previous live-feed message, if any.
           liveFeedListResp = (LiveFeedListResp)XMLDecoder.decode(s);
         }
        catch(Exception ex)
         {
            System.out.println(ex.getMessage());
         }
        // Nothing is shown when no response is held or its feed list is empty.
        if(liveFeedListResp == null || liveFeedListResp.getFeedsList().size() == 0)
            return ;

        // The unread alert count is set on the calling thread, before the popup is queued.
        BaseFrame.instance().getStatusBar().setConsoleAlertUnreadCount(liveFeedListResp.getNumberOfNewAlert());
        // The runnable captures this final copy, so a later message that replaces the field does
        // not change the popup already queued.
        final LiveFeedListResp liveFeedListResp = this.liveFeedListResp;
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                 // The lock check runs on the event thread when the popup is due, not when the
                 // message arrived.
                 if( ! BaseFrame.instance().getStatusBar().isLocked())
                ActiveAlertFeature.showDesktopPopupWindow(liveFeedListResp);

            }
        });



    }

    /**
     * Decodes each 9002 item as a CommunicationMessage, keeping the last decodable one, then
     * routes it to the chat window keyed by that message.
     */
    private void handleGUMUserCommunication( final GUIMessageIterator iter ) throws IOException
    {
        while ( iter.next() )
        {
            int item = iter.getItemType();
            if( item == 9002 )
            {
                try
                {
                receivedMessage = (CommunicationMessage) XMLDecoder.decode(iter.getUTFString());
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

        }

        final CommunicationMessage receivedMessage = this.receivedMessage;
        // Only CHAT messages are acted on; any other communication type is decoded and then
        // ignored.
        if(receivedMessage.getMessagetype() == CommunicationType.CHAT){
        // Called on the calling thread before the window work is queued on the event thread.
        RuntimeContext.loadDJLib();

        
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                    // The same key names both the docking frame and the workspace document, so
                    // both lookups find the one chat window for this conversation.
                    String key = UserCommunicatorFeature.createKey(receivedMessage);
                    FeatureDocument ffr = BaseFrame.getInstance().getWorkspace().getDocument(key);
                    FeatureFrame ff = (FeatureFrame)BaseFrame.getInstance().getDockingManager().getFrame(key);
                    // When neither a frame nor a document exists, a new message carrying the
                    // sender and recipients seeds a new chat feature; a floating frame is created
                    // under the same key, loaded, and looked up again so the received text is
                    // applied to it below.
                    if(ff == null && ffr == null)
                    {
                        CommunicationMessage message = new CommunicationMessage();
                        UserEntity entity = null;
                        entity = new UserEntity();
                        message.setFromUser(receivedMessage.getFromUser());
                        entity.setUserName(receivedMessage.getFromUser().getUserName());
                        entity.setUserId(receivedMessage.getFromUser().getUserId());
                        message.setToUsersList(receivedMessage.getToUsersList());
                        UserCommunicatorFeature fc = UserCommunicatorFeature.getUserCommunicatorFeature(message, getContext(), UserCommunicatorFeature.WEB_ENABLED, null);
                        BaseFrame.getInstance().getWorkspace().createFloatFrame(fc, UserCommunicatorFeature.createKey(receivedMessage));
                        fc.loadFeature();
                        ff = (FeatureFrame)BaseFrame.getInstance().getDockingManager().getFrame(key);
                    }
                    // A frame, whether found or just created, gets the message, a refresh and
                    // activation; without a frame, an existing workspace document is updated and
                    // made active instead.
                    if(ff!=null){
                        UserCommunicatorFeature ufff = (UserCommunicatorFeature)(ff.getFeature());

                        ufff.refreshCommunicationMessage(receivedMessage);
                        ufff.refresh();
                    BaseFrame.getInstance().getDockingManager().activateFrame(key);
                    }else {
                        if(ffr!=null){
                            UserCommunicatorFeature ufff=(UserCommunicatorFeature)ffr.getFeature();
                            ufff.refreshCommunicationMessage(receivedMessage);
                            ufff.refresh();
                            BaseFrame.getInstance().getWorkspace().setActiveDocument(key,true);
                        }
                    }

            }
        });
        }
    }

    /** The last auto refresh decoded; each refresh thread keeps the one of its message. */
    AutoRefresh response  = null;
    /**
     * Each 9002 item is decoded and starts its own refresh thread, so a message with three such
     * items starts three threads and three refreshes.
     */
    private void handleGUMAutoRefresh(GUIMessageIterator iter)
            throws IOException {
        while (iter.next())
        {
            int item = iter.getItemType();
            if (item == 9002)
            {
                try
                {
                    response = (AutoRefresh) XMLDecoder.decode(iter.getUTFString());
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The refresh runs on its own thread so that it can block while a modal dialog is
                // open without stalling the caller; it refreshes the entities of this message.
                final AutoRefresh received = response;
                Thread t = new Thread(new Runnable() {

                    public void run() {
                      synchronized (lockObject) { // a dialog closing between the check and the wait wakes it
                        // Waiting is needed in two cases: the main frame is active and owns a
                        // showing modal dialog, or the active window is itself a showing modal
                        // dialog whose parent is the main frame.
                        Window componentToCheck = Utilities.getActiveWindow();
                        boolean needToWait = false;
                        if (componentToCheck != null && componentToCheck instanceof BaseFrame) {
                            // wait if the main frame owns a showing modal dialog

                            for (int i = 0; i < componentToCheck.getOwnedWindows().length; i++) {
                                if (componentToCheck.getOwnedWindows()[i] instanceof JDialog) {
                                    JDialog dialog = (JDialog) componentToCheck.getOwnedWindows()[i];
                                    if (dialog.isModal() && dialog.isShowing()) {
                                        needToWait = true;
                                    }
                                }
                            }
                       }
                        if (componentToCheck != null && componentToCheck.getParent() instanceof BaseFrame) {

                            if (((JDialog) componentToCheck).isModal() && componentToCheck.isShowing()) {
                                needToWait = true;
                            }
                        }
                       // The wait ends at the next window event (the dialog closing): eventDispatched
                       // notifies the lock and then unregisters the listener.
                       if (needToWait) {
                                try {
                                    // The listener is added while this thread holds the lock, and
                                    // eventDispatched must take the same lock to notify, so no
                                    // notify can happen before wait() has released it.
                                    Toolkit.getDefaultToolkit().addAWTEventListener(GUMMessageProtocolHandler.this, AWTEvent.WINDOW_EVENT_MASK);
                                    // Any window event wakes every waiting refresh thread; a woken
                                    // thread goes on to the refresh without checking for dialogs
                                    // again.
                                    lockObject.wait();
                                } catch (InterruptedException ex) {
                                    ex.printStackTrace();
                                }
                        }
                      }
                        // on the event thread, as the console's own reloads: the tables show the nodes
                        SwingUtilities.invokeLater(() -> refresh(received));
                }
            });
            // The handler does not wait for the thread, so it moves on to the next item at once.
            t.start();
        }
    }
    }

    /**
     * Only nodes that are already loaded are refreshed or reloaded, so unopened parts of the tree
     * are not fetched. A null response skips all entities but is still logged.
     */
    private void refresh(AutoRefresh response)
    {

        MediaAgentsNode maNode = MediaAgentsNode.instance(context);

        LibrariesNode libNode = LibrariesNode.instance(context);
        if(response!=null){
            CommNetTreeNode temp=null;
            // The entity list is read through a raw Iterator, and each element is cast to
            // GenericEntity.
            Iterator it = response.getEntities().iterator();
            while(it.hasNext()){
                GenericEntity entity=(GenericEntity)it.next();
                switch (entity.get_type_()) {
                    // A media agent change reloads the whole media agents list, if it has been
                    // loaded.
                    case MEDIAAGENT_ENTITY:// Refresh Mediaagent Node
                            if(maNode.isMediaagentsloaded())
                                maNode.refresh(null);
                        break;
                    // A library change refreshes the libraries list and reloads the children of
                    // the media agent with the entity's media agent id, when that agent is listed.
                    case LIBRARY_ENTITY:
                        if(libNode.isLibrariesloaded())
                            libNode.refresh(null);
                        if(maNode.isMediaagentsloaded()){
                            temp = maNode.getChildOfId(entity.getMediaAgentId());
                            if(temp!=null)
                                temp.reloadChildren();
                        }
                        break;
                    // A mount path change refreshes the library node with the entity's library id.
                    // Under media agents, it refreshes that library's node below the agent when it
                    // exists, and otherwise reloads the agent's children.
                    case MOUNT_PATH_ENTITY:
                        if(libNode.isLibrariesloaded())
                        {
                            temp = libNode.getChildOfId(entity.getLibraryId());
                            if(temp!=null)
                                temp.refresh(null);
                        }
                            
                        if(maNode.isMediaagentsloaded()){
                            temp = maNode.getChildOfId(entity.getMediaAgentId());
                            // With no agent node, temp1 is null too, and neither branch below
                            // acts.
                            CommNetTreeNode temp1= temp == null ? null : temp.getChildOfId(entity.getLibraryId());
                            if(temp1 == null && temp!=null){
                                temp.reloadChildren();

                            }
                            else{
                                if(temp1!=null){
                                      temp1.refresh(null);

                            }
                            }
                        }
                            break;
                    // A client, backup set, subclient, user or user group created, renamed or deleted: the
                    // node listing it is loaded again, if it was loaded.
                    case CLIENT_ENTITY:
                        if (!telnerex.treenode.ClientsNode.instance(context).isVirgin())
                            telnerex.treenode.ClientsNode.instance(context).refresh(null);
                        break;
                    case BACKUPSET_ENTITY:
                    case SUBCLIENT_ENTITY:
                        // parentNode gives null when the client is not loaded or no node matches,
                        // so nothing is refreshed in that case.
                        temp = parentNode(entity);
                        if (temp != null && !temp.isVirgin())
                            temp.refresh(null);
                        break;
                    case USER_ENTITY:
                        if (!telnerex.treenode.UsersNode.instance(context).isVirgin())
                            telnerex.treenode.UsersNode.instance(context).refresh(null);
                        break;
                    case USERGROUP_ENTITY:
                        if (!telnerex.treenode.UserGroupsNode.instance(context).isVirgin())
                            telnerex.treenode.UserGroupsNode.instance(context).refresh(null);
                        break;
                    default:
                        Logger.instance().println( "Unrecognized type = "+entity.get_type_());
                        break;
                }

            }

            
        }

              Logger.instance().println( response);
    }
           
        
    /**
     * The loaded node that lists the backup set (its agent or instance) or the subclient (its
     * backup set); null when the client's (or client configuration policy's) node is not loaded.
     */
    private CommNetTreeNode parentNode(GenericEntity entity)
    {
        // Clients and client configuration policies are searched together for a loaded node with
        // the entity's client id.
        telnerex.treenode.ClientsNode clients = telnerex.treenode.ClientsNode.instance(context);
        boolean loaded = false;
        java.util.List<CommNetTreeNode> listed = clients.getChildrens(); // and the client configuration policies
        listed.addAll(telnerex.ccp.ClientConfigurationPoliciesNode.getInstance(context).getChildrens());
        for (CommNetTreeNode client : listed)
            loaded |= client.getId() == entity.getClientId() && !client.isVirgin();
        if (!loaded)
            return null;
        // The lookup key takes the client, application and instance ids. A backup set therefore
        // resolves to the node of its agent or instance, and a subclient, which also gets its
        // backup set id, resolves to its backup set's node.
        GenericEntity parent = new GenericEntity();
        parent.setClientId(entity.getClientId());
        parent.setApplicationId(entity.getApplicationId());
        parent.setInstanceId(entity.getInstanceId());
        if (entity.get_type_() == telnerex.msgs.CvEntities.EntityType.SUBCLIENT_ENTITY)
            parent.setBackupsetId(entity.getBackupsetId());
        return clients.getTreeNodeOfAppIdItem(parent, false);
    }

    /**
     * Handle message of subtype 100010
     */
    public void handleGUMNeedMedia( GUIMessageIterator iter ) throws IOException
    {
        // The defaults show the dialog unless an item of type 100011 with a value other than 1
        // arrives; id and delay stay 0 when their items are absent.
        boolean showDialog = true;
        String msg = UTF8String.emptyString;
        int uniqueId = 0;
        int timeDelay = 0;

        while ( iter.next() )
        {
            int item = iter.getItemType();
            if ( item == 100011 )
            {
                int iType = iter.readInt();
                showDialog = (iType == 1);
                Logger.instance().println( "DIALOG_OP_ITEM="+(showDialog) );
            }
            else if ( item == 100012 )
            {
                uniqueId = iter.readInt();
                Logger.instance().println( "uniqueId="+(uniqueId) );
            }
            else if ( item == 100013 )
            {
                timeDelay = iter.readInt();
                Logger.instance().println( "timeDelay="+(timeDelay) );
            }
            else if ( item == 2180 )
            {
                // The job id is read and logged only.
                int jobId = iter.readInt();
                Logger.instance().println( "jobId="+(jobId) );
            }
          else if ( item == 2326 )
          {
              System.out.println("I am in need media");
             msg =  iter.getIdNameItem(1024).toString().trim();
            Logger.instance().println( "need media message="+(msg) );
          }
        }

        // When the dialog is shown, the id and delay are not used.
        if ( showDialog )
        {
            Utilities.showInfoMessage( msg, StringBank.NOTE.getI18n() );
        }
        else
        {
            // With the dialog turned off, a positive delay removes the auto-closer ticker keyed by
            // the unique id. For example, id 42 with delay 5 removes the ticker for 42, while a
            // delay of 0 changes nothing.
            Integer UIDObj = new Integer(uniqueId);
            if ( timeDelay > 0 )
            {
                JobCompleteDialogAutoCloser.instance().removeTickerWithObject(UIDObj);
            }
        }
    }

    public IContext getContext()
    {
        return context;
    }

    /**
     * notifyAll wakes every thread waiting on the lock. The listener is removed on this first
     * event, so later window events reach no handler until the next wait registers it again.
     */
    public void eventDispatched(AWTEvent event) {
         synchronized (lockObject) {
                lockObject.notifyAll();
        	 Toolkit.getDefaultToolkit().removeAWTEventListener(this);
            }

    }

}
