/*
 * Sends console requests to the server over one shared connection and routes the replies back to
 * the caller. Each request registers a fresh MessageQueue with the context's network thread, and
 * the queue id tags the outgoing GUIMessage so replies reach that queue's observers. Payloads are
 * built as tagged items in an in-memory buffer. Larger ones go out as three sub messages on the
 * same stream and queue id: begin (46), data (47) and end (48). The constructors register the
 * instance as the context's GUI server. switchSocket must run before anything is written, because
 * every send uses the stream taken from the network thread.
 */
package telnerex.net;

import com.jidesoft.dialog.JideOptionPane;
import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.plaf.basic.ThemePainter;

import telnerex.CX;
import telnerex.bizdata.ClientsUtil;
import telnerex.client.clientbrowse.BrowseInformation;
import telnerex.commcell.CommCellAware;
import telnerex.components.IRequest;
import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.frame.BaseFrame;
import telnerex.mediamanagement.treenode.CopyNode;
import telnerex.mediamanagement.treenode.DeviceNode;
import telnerex.oldschedule.ida.common.restore.net.RestoreBrowseRequest;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.IConnectionStatusListener;
import telnerex.sys.RuntimeContext;
import telnerex.sys.UserLoginData;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.URLDecoder;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 *
 * This defines all the common methods that are sent by the GUI to the MultiCommcell / CommServer.
 *  
 */
public abstract class AbstractGUIServer implements CommCellAware,IGUIServer
{
   /**
    * Zero-length payload shared by the begin and end sub messages when no data travels with them;
    * the overloads below pass it instead of null.
    */
   public static final byte [] EMPTY_BYTE_ARRAY = new byte[0];
	/**
	 * Held for reference and for the null check in getHostList. It is set by switchSocket and
	 * cleared by disposeOff, and requests are never written to it directly.
	 */
	protected Socket			socket;
	/**
	 * Stream that every outgoing GUIMessage is written to. It comes from the context's network
	 * thread rather than from the socket, and it stays null until switchSocket runs.
	 */
	protected UTFOuputStream	socketOutputStream;
	/**
	 * Commcell context passed to every runtime lookup. It is read through getContext, which checks
	 * it in multi-commcell mode.
	 */
	private IContext						context;
	public static boolean		debug = false;
   //OPeratorClientHeader Message Types
   public final static int NEED_RESPOND = 0x01;
   public final static int NEED_NO_RESPOND = 0x01;
   

   /**
    * Binds to the network thread's stream first, then registers this instance as the context's GUI
    * server, so requests can be sent as soon as construction ends. An IOException from
    * switchSocket aborts construction before registration.
    */
   public AbstractGUIServer(IContext context, Socket sock)
   throws IOException
   {
   	this.context= context;
      switchSocket(sock);
      setGUIServer();
	}

   /**
    * Registers as GUI server but leaves the socket and output stream null; switchSocket must be
    * called before any method here writes.
    */
   public AbstractGUIServer(IContext context)
   {
   	this.context= context;
      setGUIServer();
   }


   /**
    * Only the socket reference comes from newSock; the output stream is always taken from the
    * context's network thread. Passing that stream to GUIMessage.switchOutStream keeps GUIMessage
    * pointed at the same stream this instance writes to.
    */
   public final void switchSocket(Socket newSock)
   throws IOException
   {
      socket = newSock;


      socketOutputStream = CommCellRuntimeContext.instance(context).getNetworkThread().getSocketOutputStream();
      GUIMessage.switchOutStream(getContext(), socketOutputStream);
   }


   /**
    * Overridable, and both constructors call it, so a subclass override runs before that
    * subclass's own fields are initialized.
    */
   protected void setGUIServer()
   {
      CommCellRuntimeContext.instance(getContext()).setGUIServer(this);
   }


   public final Socket getSocket()
   {
      return socket;
   }
 
   public final UTFOuputStream getSocketOutputStream()
   {
      return socketOutputStream;
   }
   
   

   /**
    * Opens a new reply channel for the request. A fresh MessageQueue is registered with the
    * network thread, the payload goes out as one message tagged with the queue's id, and that id
    * is returned so the caller can match replies. A write failure is only logged; the queue stays
    * registered and the id is still returned.
    */
   public final int send(Observer requestor, int messageType, CXByteArrayOutputStream requestMessage)
   {
      GUIMessage message;
      MessageQueue que = new MessageQueue(getContext());

      // A null requestor still gets a registered queue, but no observer is attached to it.
      if(requestor != null)
         que.addObserver(requestor);	 
      // IRequest requestors are handed their queue so they can reach it after this call returns.
      if(requestor instanceof IRequest){
    	  IRequest request = (IRequest) requestor;
    	  request.setMesageQue(que);
      }

      // Registration comes before the write, so a reply that arrives right after the message is
      // sent can already be routed to this queue.
      CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(que);

      int queueID = que.getId();
      message = new GUIMessage(getContext(), messageType, queueID, requestMessage);

      try
      {
         message.send(socketOutputStream);
      }
      catch(IOException e)
      {
         Logger.instance().println(new Object[]{ e });
      }

      return queueID;
   }


   /**
    * Sends on a queue id that is already registered. No new queue is created, so replies go to
    * whatever observers that queue already has. Failures are logged and the given id is returned
    * unchanged.
    */
   public final int send(int queueID, Observer requestor, int messageType, CXByteArrayOutputStream requestMessage)
   {
      GUIMessage message;

      message = new GUIMessage(getContext(), messageType, queueID, requestMessage);

      try
      {
         message.send(socketOutputStream);
      }
      catch(IOException e)
      {
         Logger.instance().println(new Object[]{ e });
      }

      return queueID;
   }
   
   

   /**
    * Same as the overload above, but without an observer argument.
    */
   public final int send(int queueID, int messageType, CXByteArrayOutputStream requestMessage)
   {
      GUIMessage message;

      message = new GUIMessage(getContext(), messageType, queueID, requestMessage);

      try
      {
         message.send(socketOutputStream);
      }
      catch(IOException e)
      {
         Logger.instance().println(new Object[]{e});
      }

      return queueID;
   }

   /******************************* Utility Methods *********************************/
   public static void addToStream(int nChars, String string, UTFOuputStream socketOutputStream)
   {
      // Writes a fixed-width field of exactly nChars bytes. For example, nChars 8 with "abc" gives
      // 61 62 63 followed by five zero bytes, while a 10-byte string gives only its first 8 bytes
      // with no terminator.
      byte[] shareName1 = new byte[nChars];
      // A null string writes a field of nChars zero bytes.
      if(string == null)
      {
        try
        {
      	   socketOutputStream.write(shareName1);
        }
        catch(IOException e)
        {
           Logger.instance().println(new Object[]{ e });
        }
      	return;
      }
      
      byte[] shareName = null;
      try
      {
         shareName = string.getBytes("UTF-8");
      }
      catch (UnsupportedEncodingException e)
      {
         e.printStackTrace();
      }
    
      int shareLength = shareName.length;

      // Copies at most nChars bytes, so longer UTF-8 text is cut by byte count and the cut can
      // fall inside a multi-byte character.
      for(int i = 0; i < shareLength; i++)
      {
         if(i >= nChars)
        	break;
        shareName1[i] = shareName[i];
      }

      try
      {
         // The terminator lands only when the text is shorter than nChars. Otherwise the index is
         // out of range, the exception is swallowed, and the field goes out full and unterminated.
         // Since the new array starts zero-filled, every byte after the text is zero either way.
         shareName1[shareLength] = 0;
      }
      catch(Exception e){}

      try
      {
      	socketOutputStream.write(shareName1, 0, shareName1.length);
      }
      catch(IOException e)
      {
         Logger.instance().println(new Object[]{e});
      }
   }
   

   /**
    * Returns its argument unchanged; no conversion happens.
    */
   public static byte[] utf8ByteArray(byte[] shareName)
   {
      return shareName;
   }
   

   /**
    * Convenience overload that lets the network thread's registration supply a new queue id.
    */
   public final int pumpData(DataCollector dc,
                             int streamId,
                             Observer requestor)
   {
      return pumpData(dc, streamId, requestor, 0, false);
   }

   

   /**
    * Registers the new queue under the caller's inQueueId instead of a new one.
    */
   public final int pumpData(DataCollector dc,
                             int streamId,
                             Observer requestor,
                             int inQueueId)
   {
      return pumpData(dc, streamId, requestor, inQueueId, true);
   }
   

   /**
    * Streams a collector's output as begin (46), one data message (47) holding everything dc
    * wrote, and end (48), all on streamId and the same queue id. Returns the queue id that replies
    * arrive on.
    */
   public final int pumpData(DataCollector dc,
                             int streamId,
                             Observer requestor,
                             int inQueueId,
                             boolean hasInQueueId)
   {
      int queueId;
      MessageQueue queue = new MessageQueue(getContext());
      queue.addObserver(requestor);
      // With hasInQueueId the queue is registered under the caller's id. Otherwise plain
      // registration is used and the id is read back from the queue afterwards.
      if(hasInQueueId) {
         queueId = inQueueId;
         CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue, queueId);
      }else{
         CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
         queueId = queue.getId();
      }

      /*
       * Send the begin
       */
      sendCDRBeginMessage(streamId, queueId);

      // The payload is built in memory so it can go out as a single data message between begin and
      // end.
      CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
      UTFOuputStream outStream = new UTFOuputStream(byteStream);

      try
      {
         // With a null collector the data message is sent empty, so the server still sees begin,
         // data and end.
         if(dc != null)
            dc.writeData(queueId, outStream, streamId);

         new GUIMessage(getContext(), 47,
                               streamId, queueId, byteStream).sendSub(socketOutputStream);
      }
      catch(Exception e)
      {
         // Any failure while collecting or sending is only printed, and the end message below is
         // still sent.
         e.printStackTrace();
      }

      /*
       * Send the end.
       */
      sendCDREndMessage(streamId, queueId);
      
      return queueId;
   }
   

   /**
    * Drops references only; the socket is not closed here. Afterwards getHostList returns early,
    * and other sends see a null socketOutputStream.
    */
   public final void disposeOff()
   {
      socket = null;
      socketOutputStream = null;
   }


	/**
	 * Begin marker with no payload.
	 */
	public final void sendCDRBeginMessage(int streamId,	int queueId)
	{
      sendCDRBeginMessage(streamId, queueId, EMPTY_BYTE_ARRAY);
	}


	/**
	 * Type 46 opens a sequence. Every sequence in this class follows it with 47 and then 48, using
	 * the same streamId and queueId. IOExceptions are logged, not thrown.
	 */
	public final void sendCDRBeginMessage(int streamId,
                                         int queueId,
                                         byte [] data)
	{
		try {
			(new GUIMessage(getContext(),
                         46,
                         streamId,
                         queueId,
	                      data)).sendSub(socketOutputStream);
		}
		catch(IOException e){
         Logger.instance().println(new Object[]{e});
		}
	}
	

	/**
	 * End marker with no payload; it closes the sequence opened by sendCDRBeginMessage.
	 */
	public final void sendCDREndMessage(int streamId,
                                       int queueId)
   {
		sendCDREndMessage(streamId, queueId, EMPTY_BYTE_ARRAY);
	}
	

	public final void sendCDREndMessage(int streamId,
                                       int queueId,
                                       byte [] data)
	{
		try {
			new GUIMessage(getContext(),
                         48,
                         streamId,
                         queueId,
                         data).sendSub(socketOutputStream);
		}
		catch(IOException e){
         Logger.instance().println(new Object[]{e});
		}
	}

	/**
	 * Always returns the stored context. In multi-commcell mode, a null, DEFAULT or ASSIGNED
	 * context, or one with commcell id 0, first raises an error dialog whose collapsed details
	 * hold the current stack trace. The send paths call this method, so a bad context shows up on
	 * any request.
	 */
	@Override
	public IContext getContext() 
	{
		// Null is tested before getCommCellId, so that call is never made on a null context.
		if(CX.ConsoleParams.multiCommCell && (this.context == CommCellAware.DEFAULT 
				|| this.context == null || this.context == CommCellAware.ASSIGNED || this.context.getCommCellId() == 0))
		{
			// Shows the stack trace of the incorrect context usage for debugging.
			Exception e = new RuntimeException("MultiCommCell Error : Incorrect Context,Please pass correct context object");
			StringBuffer sb = new StringBuffer();
			// The stack trace is printed into a byte buffer so it can serve as the dialog's
			// details text.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(bos);
			e.printStackTrace(ps);
			ps.flush();
			StackTraceElement[] arr = e.getStackTrace();
			for (int i = 0; i < arr.length; i++) 
			{
				sb.append(arr[i].toString());
				sb.append('\n');
			}
			
			LookAndFeelFactory.UIDefaultsCustomizer uiDefaultsCustomizer = new LookAndFeelFactory.UIDefaultsCustomizer() {

				@Override
				public void customize(UIDefaults defaults) {
					ThemePainter painter = (ThemePainter) UIDefaultsLookup.get("Theme.painter");
					defaults.put("OptionPaneUI", "com.jidesoft.plaf.basic.BasicJideOptionPaneUI");
					defaults.put("OptionPane.showBanner", Boolean.FALSE);
				}
	        };
	        // Writes the option-pane settings into the global UIManager defaults before the pane
	        // is built, so JideOptionPane picks up BasicJideOptionPaneUI with the banner off. The
	        // change remains in the global defaults after the dialog closes.
	        uiDefaultsCustomizer.customize(UIManager.getDefaults());
	        final JideOptionPane pane = new JideOptionPane("MultiCommCell Error", 0, 3);
	        pane.setTitle("MultiCommCell Error");
	        pane.setDetails(bos.toString());
	        final JDialog dialog = pane.createDialog(BaseFrame.instance(), StringBank.ERROR.getI18n());
	        dialog.setResizable(true);
	        // Details start collapsed; the user expands them to see the trace.
	        pane.setDetailsVisible(false);
	        dialog.pack();
	        dialog.setVisible(true);
		}
		return this.context;
	}
	
	/**
	 * Browses one path by building a header and going through the 12-argument restoreOrBrowse. It
	 * sends no filters, copy precedence 0, stream count 0, usePriority true, priority 0, exact
	 * index off and startJob false.
	 */
	@Override
	public void browse(int clientId,
										String path,
										long option,
										int fromTime,
										int appType,
										int instanceName,
										int backupSet, Observer requestor)
	{
      BrowseRequestHeaderItem browse = new BrowseRequestHeaderItem();
      browse.sourceClientId = clientId;
      browse.option = option;
      browse.refTime = fromTime;
      browse.appTypeId = appType;
      browse.instanceId = instanceName;
      browse.backupSetId = backupSet;
      Vector destPaths = new Vector();
      destPaths.add(path);

     restoreOrBrowse(browse, destPaths, null, null, null, 0, 0, true, 0, false, false, requestor);
    }

   /**
    * Same as the overload above, but info is also passed; it takes effect only when option bit
    * 0x400 sends the request down the tempRestoreOrBrowse path.
    */
   @Override
   public void browse(int clientId,
         String path,
         long option,
         int fromTime,
         int appType,
         int instanceName,
         int backupSet, BrowseInformation info, Observer requestor)
	{
		BrowseRequestHeaderItem browse = new BrowseRequestHeaderItem();
		browse.sourceClientId = clientId;
		browse.option = option;
		browse.refTime = fromTime;
		browse.appTypeId = appType;
		browse.instanceId = instanceName;
		browse.backupSetId = backupSet;
		Vector destPaths = new Vector();
		destPaths.add(path);
		
		restoreOrBrowse(browse, destPaths, null, null, null, 0, 0, true, 0, false, false, info, requestor);
	}   

    /**
     * No credentials: user and password are passed as null.
     */
    @Override
    public final void browse( int clientId,
                        String path,
                     long option,
                         int fromTime,
                         int appType,
                         int instanceName,
                         int backupSet,
                     IdNameItem archiveGroup,
                    Observer requestor)
   {
      browse(clientId, path, option, fromTime, appType, instanceName,
            backupSet, archiveGroup, null, null, requestor);
   }
   
   /**
    * Supplies a fresh BrowseInformation and destination client 0.
    */
   @Override
   public final void browse(
         int clientId,
         String path,
         long option,
         int fromTime,
         int appType,
         int instanceName,
         int backupSet,
         IdNameItem archiveGroup,
         String user,
         String password,
         Observer requestor)
      {
         browse(clientId, path, option, fromTime, appType, instanceName,
               backupSet, archiveGroup, user, password, new BrowseInformation(), requestor, 0);
   }
   
   /**
    * Like the first browse, but also records destClientId in the header.
    */
   public void browse(
         int clientId,
         String path,
         long option,
         int fromTime,
         int appType,
         int instanceName,
         int backupSet,
         BrowseInformation info, 
         Observer requestor, int destClientId)
	{
		BrowseRequestHeaderItem browse = new BrowseRequestHeaderItem();
		browse.sourceClientId = clientId;
		browse.option = option;
		browse.refTime = fromTime;
		browse.appTypeId = appType;
		browse.instanceId = instanceName;
		browse.backupSetId = backupSet;
		browse.destClientId = destClientId;
		
		Vector destPaths = new Vector();
		destPaths.add(path);
		
		restoreOrBrowse(browse, destPaths, null, null, null, 0, 0, true, 0, false, false, info, requestor);
	}

    
    
    /**
     * With no archive group, control falls through to the overload without one, so user and
     * password are not sent on that path.
     */
    public final void browse ( int clientId, String path, long option, int fromTime, int appType,
            int instanceName, int backupSet, IdNameItem archiveGroup, String user, String password,
            BrowseInformation info, Observer requestor, int destClientId)
    {
        if (archiveGroup == null) {
            browse (clientId, path, option, fromTime, appType, instanceName, backupSet, info, requestor,
                    destClientId);
            return;
        }

        // Header for the archive-group browse: destPath is empty, fromTime is zero, and
        // destClientId ends up as the parameter value.
        BrowseRequestHeaderItem browse = new BrowseRequestHeaderItem();
        browse.sourceClientId = clientId;
        browse.destClientId = clientId;
        browse.destPath = "";
        browse.option = option;
        browse.refTime = fromTime;
        browse.appTypeId = appType;
        browse.instanceId = instanceName;
        browse.backupSetId = backupSet;
        browse.fromTime = 0;
        browse.destClientId = destClientId;

        MessageQueue que = new MessageQueue(getContext());
        que.addObserver(requestor);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(que);

        int queueID = que.getId();

        // The count written up front equals the number of items, end item included. Without a user
        // it is 4 (archive group, header, source path, end); with a user it is 6, adding the name
        // and password items.
        int noOfItems = 4; // archive group item, BrowseRequestHeaderItem,
                            // browseSrc, end

        if (user != null)
        {
            noOfItems += 2;
        }

        Logger.instance().println(("RestoreOrBrowse option = " + browse.option), "\n\nStart sending\n");
        Logger.instance().println(("RestoreOrBrowse option(Binary) = " + Long.toBinaryString(browse.option)),
                ("\n\t\toption(hex) = " + Long.toHexString(browse.option)));

        // Stream id 6 is used by the begin, data and end messages of this request.
        sendCDRBeginMessage(6, queueID);

        CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
        UTFOuputStream outStream = new UTFOuputStream(byteStream);

        try
        {
            // no Of Items
            outStream.writeInt(noOfItems);
            // Items follow in this order: archive group, header, optional credentials, source
            // path, end.
            Logger.instance().println("no Of Items = ", noOfItems);

            // ArchiveGroup
            outStream.writeIDNameItem(2231, archiveGroup);
            Logger.instance().println("ARCHIVE_GROUP_ITEM = " + archiveGroup);

            outStream.writeBrowseRequestHeaderItem(browse, getContext());
            Logger.instance().println("Restore_Header_Item");

            // Only user is checked; when it is set, the password item is written alongside it
            // whatever password holds.
            if (user != null)
            {
                outStream.writeNameItem(2401, user);
                Logger.instance().println("USER_NAME_ITEM  = " + user);
                outStream.writePasswordItem(2408, password);
                Logger.instance().println("USER_NEW_PASSWORD_ITEM  ");
            }

            outStream.writeNameItem(2321, path);
            Logger.instance().println("RESTORE_SOURCE_ITEM = " + path);

            // ending
            outStream.writeEndItem();

            // All items travel in one data message of type 47.
            new GUIMessage(getContext(), 47,
                  6, queueID, byteStream)
                  .sendSub(getSocketOutputStream());
        }
        catch (IOException ex)
        {
            Logger.instance().println( ex);
        }

        // End is sent even when building the payload failed, so the sequence is always closed.
        sendCDREndMessage(6, queueID);
        return;
    }
	
	
	
    /**
     * The overload chain fills in defaults: exact index off, empty words, phrase and not, no time
     * range, sampling option 1, and the header's BrowseInformation or a new one.
     */
    @Override
    public final int tempRestoreOrBrowse(BrowseRequestHeaderItem browse,
                              Vector<String>  srcPaths,
                              Vector<String>  filterPaths,
                              String             user,
                              String             pass,
                              int                copyPrecedence,
                              Observer           requestor)
    {
        return tempRestoreOrBrowse(browse, srcPaths, filterPaths, user, pass, copyPrecedence, false, requestor);
    }

    @Override
    public final int tempRestoreOrBrowse(BrowseRequestHeaderItem browse,
                              Vector<String>  srcPaths,
                              Vector<String>  filterPaths,
                              String             user,
                              String             pass,
                              int                copyPrecedence,
                              boolean           useExacIndex,
                              Observer           requestor)

    {
        return tempRestoreOrBrowse(browse, srcPaths, filterPaths, user, pass, copyPrecedence, useExacIndex, "", "", "", requestor);
    }
    
    @Override
    public final int tempRestoreOrBrowse (BrowseRequestHeaderItem browse,
                           Vector<String>  srcPaths,
                           Vector<String>  filterPaths,
                           String             user,
                           String             password,
                           int                copyPrecedence,
                           boolean           useExactIndex,
                           String             words,
                           String             phrase,
                           String             not,
                           Observer           requestor)
    {
        return tempRestoreOrBrowse(browse, srcPaths, filterPaths, user, password, copyPrecedence, useExactIndex,
                words, phrase, not, null, 1, requestor);
    }

    @Override
    public final int tempRestoreOrBrowse (BrowseRequestHeaderItem browse,
                                    Vector<String>  srcPaths,
                                    Vector<String>  filterPaths,
                                    String users,
                                    String password,
                                    int                copyPrecedence,
                                    boolean           useExactIndex,
                                    String             words,
                                    String             phrase,
                                    String             not,
                                    IdIdItem           timeRange,
                                    int                fcsSamplingOptions,
                                    Observer           requestor)
    {
        return this.tempRestoreOrBrowse(browse, srcPaths, filterPaths, users, password, copyPrecedence, useExactIndex,
                words, phrase, not, timeRange, fcsSamplingOptions, browse.getBrowseInformation() == null ? new BrowseInformation()
                        : browse.getBrowseInformation(), requestor);
    }
    
    /**
     * Builds the browse payload item by item in this class. A new queue is registered, then begin,
     * data and end go out on stream 6, and the queue id is returned for matching replies.
     */
    public final int tempRestoreOrBrowse (BrowseRequestHeaderItem browse,
            Vector<String>  srcPaths,
            Vector<String>  filterPaths,
            String users,
            String password,
            int                copyPrecedence,
            boolean           useExactIndex,
            String             words,
            String             phrase,
            String             not,
            IdIdItem           timeRange,
            int                fcsSamplingOptions,
            BrowseInformation info,
            Observer           requestor)

    {

        if (filterPaths == null)
        {
            filterPaths = new Vector<String>();

        }

        MessageQueue que = new MessageQueue(getContext());
        que.addObserver(requestor);

        CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(que);

        int queueID = que.getId();
        sendCDRBeginMessage(6, queueID);

        CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
        UTFOuputStream outStream = new UTFOuputStream(byteStream);

        try
        {
            Vector<String> wordsList = new Vector<String>();
            Vector<String> phraseList = new Vector<String>();
            Vector<String> notList = new Vector<String>();

            // Splits the header's search string into words, phrase and NOT lists. When the string
            // is set, these lists win over the words, phrase and not arguments further down.
            if (browse.m_contentSearchString != null)
            {
                Utilities.parseString(browse.m_contentSearchString, wordsList, phraseList, notList);
            }

            // remote browse
            if ((browse.getRemoteBrowse() != null) && (browse.getRemoteBrowse().getSessionId() != 0))
            {
                outStream.writeIDItem(15499, (int) browse.getRemoteBrowse().getSessionId());
            }

            // browse request items
            outStream.writeBrowseRequestHeaderItem(browse, getContext());
            Logger.instance().println("BrowseRequestHeaderItem1111 = ", browse.toString());

            // mediaAgent Id
            outStream.writeIDItem(2597, browse.getMediaAgentId());
            Logger.instance().println("MEDIA_AGENT_FOR_RESTORE_ITEM = ", browse.getMediaAgentId());

            // driver Pool Id
            outStream.writeIDItem(8061, browse.getDrivePoolId());
            Logger.instance().println("DRIVE_POOL_ITEM = ", browse.getDrivePoolId());

            // browse drive types
            int browseDriveTypes = 0;
            // Drive types are always sent as 0.
            outStream.writeIDItem(7411, browseDriveTypes);
            Logger.instance().println("BROWSE_DRIVE_TYPES_ITEM = ", browseDriveTypes);

            // retrieve exact index
            outStream.writeIDItem(2702, useExactIndex ? 1 : 0);
            Logger.instance().println("RST_USE_EXACT_INDEX_ITEM = ", useExactIndex ? 1 : 0);

            // With info null, none of the GUI browse level, NAS auto-mount, user or credential
            // items are sent.
            if (info != null)
            {
                if(info.getBrowseLevelInGUI() != null) {
                    outStream.writeIDItem(16060,
                            info.getBrowseLevelInGUI().getEnumValue());
                    Logger.instance().println("SHAREPOINT_BROWSE_LEVEL_IN_GUI_ITEM = ", info.getBrowseLevelInGUI().getEnumValue());
                }

                if (info.isNSAutoMountBrowse())
                {
                    // Inside this branch auto-mount is on, so item 9814 always carries 1.
                    outStream.writeIDItem(9814, info.isNSAutoMountBrowse() ? 1 : 0);
                    Logger.instance().println("ENABLE_NS_AUTO_MOUNT = ", info.isNSAutoMountBrowse() ? 1 : 0);

                    outStream.writeIDItem(9815, info.getNsBrowseClientId());
                    Logger.instance().println("NAS_SHARE_BROWSE_CLIENT_ID = ", info.getNsBrowseClientId());

                    outStream.writeNameItem(9816, info.getNsAutoMountBrowsePath());
                    Logger.instance().println("NAS_SHARE_BROWSE_INTERFACE_PATH = ", info.getNsAutoMountBrowsePath());

                    // A subclient id of -1 skips the item.
                    if (info.getNsBrowseSubclientId() != -1)
                    {
                        outStream.writeIDItem(9821, info.getNsBrowseSubclientId());
                        Logger.instance().println("NAS_SHARE_BROWSE_SUBCLIENT_ID = ", info.getNsBrowseSubclientId());
                    }
                }

                // User and password must both be non-null; the user name then goes out as a secure
                // item.
                if (users != null && password != null)
                {
                    outStream.writeSecureIDNameItem(2401, 1, users);
                    Logger.instance().println("USER_NAME_ITEM = ", users);
                    outStream.writePasswordItem(2408, password);
                    Logger.instance().println("USER_NEW_PASSWORD_ITEM");
                }

                // The credential item is sent only for a credential id above 0.
                if (info.getCredentials() != null  && info.getCredentials().getCredentialId() > 0)
                {
                    Logger.instance().println(
                            "USER_CREDENTIAL_ITEM = " + info.getCredentials().getCredentialId() + ": "
                                    + info.getCredentials().getCredentialName());

                    outStream.writeIDNameItem(9819,
                           info.getCredentials().getCredentialId(), info.getCredentials().getCredentialName());
                }
            }

            // Requires at least one source path. remove(0) on an empty Vector throws
            // ArrayIndexOutOfBoundsException, which the IOException handler does not catch, so
            // neither the data nor the end message is sent. The call also removes the first path
            // from the caller's vector, and only that path is sent.
            String srcPath = srcPaths.remove(0).toString();
            outStream.writePadNameItem(2321, srcPath);
            Logger.instance().println("RESTORE_SOURCE_ITEM = ", srcPath);
            
            /*
      		* send the fcs sampling options only for the clients >= 7.0
      		*/
            if(ClientsUtil.getInstance(getContext()).is70OrMoreRecentClient(browse.sourceClientId)){
            	outStream.writeIDItem(7942, fcsSamplingOptions);
                Logger.instance().println("FCS_SAMPLING = ", fcsSamplingOptions);
            }

            // Each present clause goes out as its own 3814 item, in the order words, phrase, not.
            // With no header search string, the raw arguments are prefixed instead; for example,
            // words "report" becomes "words:report".
            if (browse.m_contentSearchString != null)
            {
                if (wordsList.size() > 0)
                {
                    // The word list uses the header's isExactMatch flag, while the not list below
                    // always passes true.
                    String wordsStr = Utilities.getListString("words:", wordsList, ' ', browse.isExactMatch);
                    Logger.instance().println("words =" + wordsStr);
                    outStream.writeNameItem(3814, wordsStr);
                }

                if (phraseList.size() > 0)
                {
                    String phraseStr = Utilities.getPhraseListString("phrase:", phraseList);
                    Logger.instance().println("phrase =" + phraseStr);
                    outStream.writeNameItem(3814, phraseStr);
                }

                if (notList.size() > 0)
                {
                    String notStr = Utilities.getListString("not:", notList, ' ', true);
                    Logger.instance().println("not =" + notStr);
                    outStream.writeNameItem(3814, notStr);
                }
            }
            else
            {
                if (words != null && words.length() > 0)
                {
                    String wordsStr = "words:" + words;
                    Logger.instance().println("words =" + wordsStr);
                    outStream.writeNameItem(3814, wordsStr);
                }

                if (phrase != null && phrase.length() > 0)
                {
                    String phraseStr = "phrase:" + phrase;
                    Logger.instance().println("phrase =" + phraseStr);
                    outStream.writeNameItem(3814, phraseStr);
                }

                if (not != null && not.length() > 0)
                {
                    String notStr = "not:" + not;
                    Logger.instance().println("not =" + notStr);
                    outStream.writeNameItem(3814, notStr);
                }
            }

            if (timeRange != null)
            {
                // The time range goes out as one pair item, first id as start time and second id
                // as end time, matching the log line.
                outStream.writeIDIDItem(3817, timeRange.getFirstId(), timeRange.getSecondId());
                Logger.instance().println(
                        "RECIEVE_TIME_RST_ITEM: Starting Time = " + timeRange.getFirstId() + " Ending Time = "
                                + timeRange.getSecondId());
            }
            
            // Extended option 58 is set on the header before getExtendedOptions is read for item
            // 2594, so this step must stay above that write.
            if(RuntimeContext.instance().isEndUserEnabled()){
            	browse.setExtendedOption(58, RuntimeContext.instance().isEndUserEnabled());
            }
            
            /*
          	 * Send the extended options
          	 */
            outStream.writeIDNameItem(2594, 0, (new String (browse.getExtendedOptions())));
            

            // Copy precedence is written with 0 as the first argument.
            outStream.writeCopyPrecedence(0, copyPrecedence);
            
            
            /*
       		 *  Send the sub client id if the client supports the browse at subclient level
       		 */
             if(ClientsUtil.getInstance(getContext()).is80OrMoreRecentClient(browse.sourceClientId)){
             	outStream.writeIDItem(9415,browse.getSubclientIdForBrowse());
                 Logger.instance().println("BROWSE_APP_ID =" + browse.getSubclientIdForBrowse());
             }

      		/*
       		 *  Send the browse guid
       		 */
      		if(browse.getBrowseGUID() != null){
             	outStream.writeNameItem(9517, browse.getBrowseGUID());
                Logger.instance().println("BROWSE_SESSION_GUID_ITEM = ", browse.getBrowseGUID());
      		}

            
            /*
       		 * Send the browse pattern.
       		 */
      		if(browse.getBrowsePattern() != null){
             	outStream.writeNameItem(9538, browse.getBrowsePattern());
                Logger.instance().println("BROWSE_FIND_PATTERN_ITEM = ", browse.getBrowsePattern());
      		}
      		
            

            // ending
            outStream.writeEndItem();
            
            // Here the count is written after the end item, whereas the archive-group browse
            // writes it before the first item.
            outStream.writeItemCount();
            
            Logger.instance().println("END_ITEM");

            // The whole payload goes out as one data message of type 47 on stream 6.
            new GUIMessage(getContext(), 47,
                  6, queueID, byteStream)
                  .sendSub(getSocketOutputStream());
                  
            
        }
        catch (IOException ex)
        {
            Logger.instance().println(ex);
        }

        // End is sent even after an IOException while building, closing the sequence.
        sendCDREndMessage(6, queueID);
        
        return queueID;
    }

    

    
    /**
     * Packs the loose arguments, including media agent and drive pool, into a header and forwards
     * to the 12-argument overload.
     */
    @Override
    public final void restoreOrBrowse(int             clientId,
                           Vector<String>  destPaths,
                           int             destClientId,
                           String             destMachName,
                           long           option,
                           int             fromTime,
                           int             appType,
                           int             instanceName,
                           int             backupSet,
                           int             archiveGroup,
                           int           preserveOrStripLevel,
                           Vector<String>  filterPaths,
                           String             user,
                           String             pass,
                           int                copyPrecedence,
                           int              numberOfStreams,
                           boolean              usePriority,
                           int newPriority,
                           boolean          useExacIndex,
                           boolean             startJob,
                           int mediaAgentId,
                           int drivePoolId,

                           Observer             requestor)
    {
        BrowseRequestHeaderItem browse = new BrowseRequestHeaderItem();
        browse.sourceClientId = clientId;
        browse.destClientId = destClientId;
        browse.destPath = destMachName;
        browse.option = option;
        browse.refTime = fromTime;
        browse.appTypeId = appType;
        browse.instanceId = instanceName;
        browse.backupSetId = backupSet;
        browse.fromTime = archiveGroup;
        browse.preserveOrStripLevel = preserveOrStripLevel;
        browse.setMediaAgentId(mediaAgentId);        
        browse.setDrivePoolId(drivePoolId);

        restoreOrBrowse(browse, destPaths, filterPaths, user, pass, copyPrecedence, numberOfStreams, usePriority, newPriority, useExacIndex, startJob, requestor);
		return;
    }
    
    
    /**
     * Forwards with exact index off.
     */
    @Override
    public final void restoreOrBrowse(BrowseRequestHeaderItem browse,
                              Vector<String>  destPaths,
                                  Vector<String>  filterPaths,
                              String             user,
                              String             pass,
                               int                copyPrecedence,
                                  int                 numberOfStreams,
                              boolean              usePriority,
                              int newPriority,
                              boolean             startJob,
                              Observer             requestor)
	{
                restoreOrBrowse(browse, destPaths, filterPaths, user, pass, copyPrecedence, numberOfStreams, usePriority, newPriority, false, startJob, requestor);
	}
    
	
	/**
	 * Option bit 0x400 selects the item-by-item path in this class. For example, option 0x401 &
	 * 0x400 gives 0x400 and the temp path runs, while 0x001 gives 0 and the request goes through
	 * RestoreBrowseRequest.
	 */
	@Override
	public final void restoreOrBrowse(BrowseRequestHeaderItem browse,
																						    Vector<String>  destPaths,
																						    Vector<String>  filterPaths,
																				    		String             user,
																							String             pass,
																						    int                copyPrecedence,
																						    int                 numberOfStreams,
																							boolean              usePriority, 
																							int newPriority,
																							boolean          useExacIndex,
																							boolean             startJob,                       
																						    Observer             requestor)
	{

		if((browse.option & 0x400L) != 0){
			// On this path numberOfStreams, the priority settings, useExacIndex and startJob are
			// not sent.
			tempRestoreOrBrowse(browse, destPaths, filterPaths, user, pass, copyPrecedence, requestor);
			return;
		}
		
	  // Otherwise every setting is copied into a RestoreBrowseRequest, which sends itself to
	  // requestor.
	  RestoreBrowseRequest restBrowse = new RestoreBrowseRequest(getContext(), browse);

        restBrowse.setSrcPath(destPaths);
        restBrowse.setFilterPaths(filterPaths);
        restBrowse.setNTUserId(user);
        restBrowse.setNTUserPassword(pass);
        restBrowse.setCopyId(copyPrecedence);
        restBrowse.setRestoreStreamCount(numberOfStreams);
        restBrowse.setUseDefaultPriority(usePriority);
        restBrowse.setNewPriority(newPriority);
        restBrowse.setUseExactIndex(useExacIndex);
        restBrowse.setStartJobInSuspendedState(startJob);

        
        restBrowse.send(requestor);
	
	}
   
	/**
	 * Same branching as the overload above, but info is passed on to the temp path.
	 */
	@Override
	public final void restoreOrBrowse(BrowseRequestHeaderItem browse,
			Vector<String>  destPaths,
			Vector<String>  filterPaths,
			String             user,
			String             pass,
			int                copyPrecedence,
			int                 numberOfStreams,
			boolean              usePriority, 
			int newPriority,
			boolean           useExacIndex,
			boolean             startJob,                       
			BrowseInformation info,
			Observer             requestor)
{

   // The temp path gets exact index off, no search terms, no time range and sampling option 1.
   if((browse.option & 0x400L) != 0){
      tempRestoreOrBrowse(browse, destPaths, filterPaths, user, pass, copyPrecedence, false, "", "", "", null, 1, info, requestor);
      return;
   }
   
RestoreBrowseRequest restBrowse = new RestoreBrowseRequest(getContext(), browse);

     restBrowse.setSrcPath(destPaths);
     restBrowse.setFilterPaths(filterPaths);
     restBrowse.setNTUserId(user);
     restBrowse.setNTUserPassword(pass);
     restBrowse.setCopyId(copyPrecedence);
     restBrowse.setRestoreStreamCount(numberOfStreams);
     restBrowse.setUseDefaultPriority(usePriority);
     restBrowse.setNewPriority(newPriority);
     restBrowse.setUseExactIndex(useExacIndex);
     restBrowse.setStartJobInSuspendedState(startJob);

     
     restBrowse.send(requestor);

}
    
	/**
	 * Answers the server challenge, then starts key agreement, then login. The encrypted challenge
	 * goes out as a begin, data, end sequence on stream 1071. A CVKeyAgreement is then started
	 * with listener, and cmdLogin runs on a new thread.
	 */
	@Override
	public final void challengeRespond(byte [] challengeKey,
									   IConnectionStatusListener listener)
   {
		final Observer requestor = null;
      Logger.instance().println("Challenge Response..");
      MessageQueue que = new MessageQueue(getContext());
      que.addObserver(requestor);

      CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(que);
      int queueID = que.getId();
      sendCDRBeginMessage(1071, queueID);

      CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
      UTFOuputStream outStream = new UTFOuputStream(byteStream);

      try
		{
         // The payload is an item count of 1, then tag 2400, the byte length, and the bytes from
         // RuntimeContext.encrypt.
         outStream.writeInt(1);
		 byte[] response = RuntimeContext.encrypt(challengeKey);
   		 outStream.writeInt(2400);
		 outStream.writeInt(response.length);
		 outStream.write(response, 0, response.length);
         new GUIMessage(getContext(), 47,
                               1071, queueID, byteStream).sendSub(socketOutputStream);
      }
      catch(Exception e)
      {
         e.printStackTrace();
      }
      // End is sent even if encryption or writing failed, and the handshake still begins
      // afterwards.
      sendCDREndMessage(1071, queueID);

	  CVKeyAgreement keyAgreement = new CVKeyAgreement(listener);
	  keyAgreement.beginHandshake();

	  // cmdLogin runs off the calling thread, so challengeRespond returns right after starting the
	  // handshake.
	  new Thread(){
		  @Override
		  public void run(){
			  cmdLogin();
		  }
	  }.start();

   }
	
	/**
	 * Does nothing here; it is the hook run on the background thread started by challengeRespond,
	 * and subclasses can override it.
	 */
	protected void cmdLogin()
	{
	}
    
	

	@Override
	public final void getDomainList(Observer o)
	{
		// Begins at index 0 with a count of 0.
		getDomainList(0, 0, o);		
	}	

	@Override
	public final void getDomainList(int beginIndex, int nDomains, Observer requestor)
	{
		// This local socketOutputStream hides the field; it writes only into the request buffer,
		// which send then wraps in a type 37 message.
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		UTFOuputStream socketOutputStream = new UTFOuputStream(requestMessage);

      try
      {
         /** description of request message format
          *
          *   int - domain info level
          *   int - beginIndex
          *   int - nDomains
          */

			socketOutputStream.writeInt(0);
         // The domain info level is fixed at 0.
         socketOutputStream.writeInt(beginIndex);
         socketOutputStream.writeInt(nDomains);
      }
      catch(IOException e)
		{
        Logger.instance().println(new Object[]{ e });
      }

		// Sent even if writing the fields failed, carrying whatever bytes were written.
		send(requestor,	37, requestMessage);		
	}	

	
	
	/** This method sends the change password request to the cs
	 * @param userName
	 * @param oldPassword
	 * @param newPassword
	 * @param csKey
	 * @param requestor
	 */
	
     @Override
     public final void secureUserChangePassword( String userName,
                                      String oldPassword,
                                      String newPassword,
                                      byte[]    csKey,
                                      Observer requestor)
	{
		
		
        // Goes out as a single message of type 9 on stream 2560, with no begin or end markers; the
        // reply reaches requestor through this queue.
        MessageQueue queue = new MessageQueue(getContext());

        queue.addObserver(requestor);

		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

		CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
		UTFOuputStream outStream = new UTFOuputStream(byteStream);



		try
		{			
			// Seven items: user name, stream key, encoded old password, new password, the 9741
			// flag, the plain old password item, and end.
			int noOfItems = 7;


			outStream.writeInt(noOfItems);

			// getBytes() here uses the platform default charset, while secureUserLogin encodes the
			// user name as UTF-8.
			outStream.writeSecureNameItem(2404, userName.getBytes());

			SecureCryptor instance = SecureCryptor.instance();
			// A random 8-byte key is sent with the request and fed into getEncodedPassword, so the
			// encoded password differs on every call.
			byte[] eStrmKey = instance.getRandomBytes(8);

			outStream.writeSecureNameItem(2561, eStrmKey);

			CvBstr oldPwd = new CvBstr(oldPassword);

			// The caller's csKey fills the argument that secureUserLogin fills with
			// data.getCvsystime().
			byte[] encodedPwd1 = instance.getEncodedPassword(userName.getBytes(), csKey, eStrmKey, oldPwd.toByteArray());

			outStream.writeSecureNameItem(2562, encodedPwd1);
	

			outStream.writePasswordItem(2408, newPassword);

			outStream.writeIDItem(9741, 1); 
			
			outStream.writePasswordItem(2402, oldPwd.toString());
			
			outStream.writeEndItem();

			// Written through the stream of the GUI server registered for the context, not through
			// this instance's field directly.
			new GUIMessage(getContext(), 
										9,
										2560,
										queue.getId(), 
										byteStream).sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());

        
		}
        catch(Exception e)
        {
            // Every failure, including a null userName, is only logged.
            Logger.instance().println(new Object[]{ e });
        }
		
	}
	
	@Override
	public final void secureUserLogin(UserLoginData data, Observer requestor)
	{		
        // Same single-message form as the password change, on queue ids registered here.
        MessageQueue queue = new MessageQueue(getContext());
        queue.addObserver(requestor);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);

		CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
		UTFOuputStream outStream = new UTFOuputStream(byteStream);
		String samlTokenDecoded = "";

		try
		{
			// The count must match the items written. The base 8 are options, user, stream key,
			// encoded password, locale, the 9741 flag, the plain password item and end; a SAML
			// token adds 1, SSO adds 2 and empty-password support adds 1. For example, SSO with
			// empty-password support and no token gives 8 + 2 + 1 = 11.
			int noOfItems = 8;
			// A SAML token turns SSO off on data before the SSO checks, so token and SSO items
			// never go out together and the count stays correct.
			if(CX.ConsoleParams.samltoken != null && CX.ConsoleParams.samltoken.length()>0){
				samlTokenDecoded = URLDecoder.decode(CX.ConsoleParams.samltoken, "UTF-8");
				noOfItems = noOfItems + 1;
				data.setSSOLogin(false);
			}
			if(data.isSSOLogin())
				noOfItems += 2;
			if(RuntimeContext.instance().isSupportEmptyPasswordAtLogin())
				noOfItems += 1;
			outStream.writeInt(noOfItems);
			// Flags start at 2. SSO ors in 0x14, giving 0x16, and isPost70GaGui then ors in 0x20,
			// giving 0x36.
			int flags = 2;
			
			if (data.isSSOLogin()){
				flags = flags | 0x14;
			
				if (data.isPost70GaGui())
				{
					flags = flags | 0x20;
				}
			}
			
			outStream.writeGUIOptionsItem(flags);
			
			if(data.isSSOLogin())
			{
				outStream.writeNameItem(2413, data.getSsoRequestByteArray());	
				Logger.instance().println("SSO byte array length= "+ data.getSsoRequestByteArray().length);
				outStream.writeSecureIDNameItem(2414,	data.getProviderId(),data.getProviderName()); // provider Id sent to CS
			}
			
			// Item 9358 carries the user name stored in the runtime context, not data.getUser().
			if(RuntimeContext.instance().isSupportEmptyPasswordAtLogin())
				outStream.writeSecureIDNameItem(9358, 1, CommCellRuntimeContext.instance(getContext()).getUserName());
			
			outStream.writeSecureNameItem(2404, data.getUser().getBytes("UTF-8"));
			SecureCryptor instance = SecureCryptor.instance();
			byte[] eStrmKey = instance.getRandomBytes(8);
			outStream.writeSecureNameItem(2561, eStrmKey);
			CvBstr password = new CvBstr(data.getPasswd());
			// Same encoding as the password change, but keyed by data.getCvsystime().
			byte[] encodedPwd = instance.getEncodedPassword(data.getUser().getBytes("UTF-8"), data.getCvsystime(), eStrmKey, password.toByteArray());
			outStream.writeSecureNameItem(2562, encodedPwd);
			outStream.writeIDNameItem(2563, new IdNameItem(0, data.getLocaleName()));
			outStream.writeIDItem(9741, 1);
			outStream.writePasswordItem(2402, data.getPasswd());
			
			// The decoded token is the last item before end.
			if(CX.ConsoleParams.samltoken != null && CX.ConsoleParams.samltoken.length()>0)
				outStream.writeNameItem(9754, samlTokenDecoded); 
			
			outStream.writeEndItem();

			new GUIMessage(getContext(), 
								9, 
								2560,
								queue.getId(), 
								byteStream).sendSub(CommCellRuntimeContext.instance(getContext()).getGUIServer().getSocketOutputStream());

        }
        catch(Exception e)
        {
        	Logger.instance().println(new Object[]{ e });
        }
	}	
    
	
	@Override
	public final void getHostList(Observer requestor)
	{
      // With no socket the request is dropped: no queue is registered and requestor is never
      // notified.
      if(socket == null)
         return;
      
		// The host list request has an empty body.
		send(requestor,	116, new CXByteArrayOutputStream());		
	}	

	
	

	@Override
	public final void getCommServerTimeZone(Observer requestor)
	{
		// The request has no parameters, so the type 2623 message carries an empty buffer.
		CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
		UTFOuputStream socketOutputStream = new UTFOuputStream(requestMessage);

      /**
       * description of request message format
       *
       *   No Input Params
       */

		send(requestor,	2623, requestMessage);		
	}
	
    /**
     * Empty here; it does nothing unless a subclass overrides it.
     */
    public void setDeviceAssociationXML(DeviceNode destLibrary,
			Vector driveNodesForAssociationUpdation, int libChangeType,
			boolean bNotInUdm, boolean bDSStorage) 
    {
    }

	/**
	 * Empty here; it does nothing unless a subclass overrides it.
	 */
	public void migrateCopyXML (CopyNode nextCopy, IdNameItem  idNameItem, IdNameItem     storage, IdNameItem  idNameItemTmp) 
	{
	}


	/**
	 * Does nothing here; requester is not notified.
	 */
	@Override
	public void setCommServeSurvey(int id, String str, Observer requester)
	{
	}

	/**
	 * Does nothing here; requester is not notified.
	 */
	@Override
	public void setIsMSPCommserve(boolean b, Observer requester)
	{
	}

	/**
	 * The body is one int, 1 when deffStats is true and 0 otherwise, sent as a type 108 message.
	 */
	@Override
	public void getCSParams(boolean deffStats, Observer requestor)
	{
	    CXByteArrayOutputStream requestMessage = new CXByteArrayOutputStream();
	    UTFOuputStream socketOutputStream = new UTFOuputStream(requestMessage);

	      /** description of request message format
	       *
	       *   about flag
	       */

	      try
	      {
	         socketOutputStream.writeInt(deffStats ? 1 : 0);
	      }
	      catch(IOException e)
	    {
	        Logger.instance().println(new Object[]{ e });
	      }

	    send(requestor,  108, requestMessage);
	}

}
