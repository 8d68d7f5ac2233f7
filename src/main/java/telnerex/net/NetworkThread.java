/*
 * Reads framed messages from a CommServe socket on one thread and passes each one to listeners on
 * a separate dispatch worker. run loops on readNextMessage, which reads a 20-byte header and a
 * body into shared fields and clears the matching outstanding-call entry. It then picks a
 * destination: real-time queues keyed by a fixed subtype or by sqn, command queues keyed by sqn,
 * or side handlers for challenge, async, browser, push and GUM messages. Messages that some queue
 * listens for go to DebugMessageQueue, whose pooled worker looks the queue up again, delivers the
 * message and drops a command queue after its final response. Encrypted 17005 parts are buffered
 * per sqn and joined when a 17006 arrives, and when the read loop ends the user is offered
 * reconnection, the comm cell is swapped out, or the application exits.
 */
package telnerex.net;

import telnerex.CX;
import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.components.BrowserControl;
import telnerex.components.CNBrowser;
import telnerex.cte.component.Utilities;
import telnerex.cte.component.calender.TimeChooser;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;
import telnerex.cte.util.SecureCryptor;
import telnerex.features.pushNotification.PushNotificationController;
import telnerex.frame.BaseFrame;
import telnerex.menu.MenuStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.GalaxyGUIConsole;
import telnerex.sys.IConnectionStatusListener;
import telnerex.sys.RuntimeContext;
import telnerex.sys.ThreadPoolManager;
import telnerex.sys.image.ImageManager;
import telnerex.table.EventTableModel;
import telnerex.treenode.CommNetBrowserRootNode;
import telnerex.treenode.CommNetTreeNode;
import telnerex.wizard.ResponseHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Observer;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This thread is responsible for reading data from the underlying data socket
 * and posting the payload information to the appropriate command /callback 
 * listeners
 */
public class NetworkThread extends Thread implements CommCellAware, RuntimeContext.ExitApplicationListener {
	/**
	 * Five 4-byte ints make up the header that readMessageHeader reads: type, length, comm cell
	 * id, sqn and subtype.
	 */
	protected static final int HEADER_SIZE = 20;
	protected DataInputStream socketInputStream;
	protected UTFOuputStream socketOutputStream;
	protected java.io.BufferedReader in = null;
	protected boolean available = true;
	/**
	 * Command queues keyed by request sqn; any message without a real-time subtype is looked up
	 * here, and the final response removes the entry.
	 */
	protected Hashtable<Integer, MessageQueue> commandQueueTable;
	/**
	 * Real-time queues keyed either by a fixed subtype (1014, 1016, 15390, 15447, 15449) or by the
	 * request sqn (1148, 1149, 1150, 1160, 1161); they outlive single responses and go only
	 * through the listener methods or removeRealTimeMessage.
	 */
	protected Hashtable<Integer, MessageQueue> realTimeQueueTable;
	protected Socket socket;
	protected DebugMessageQueue debugMessageQueue;
	/**
	 * Pending requests as (sqn, deadline in epoch seconds, description), guarded by synchronizing
	 * on the vector itself; while it is non-empty the main frame shows a busy cursor.
	 */
	protected Vector<IdIdNameItem> outStandingCalls;
	/**
	 * Read-loop flag; volatile because exit() clears it from another thread while run() tests it.
	 */
	protected volatile boolean running;
	/**
	 * Set by selfExit so that the SocketException raised by closing the socket ends run() quietly,
	 * without dialogs or an application exit.
	 */
	boolean selfExit = false;
	/**
	 * Outstanding-call bookkeeping in addOutStanding and readNextMessage is skipped until
	 * startCount() turns this on.
	 */
	boolean startCount = false;
	/**
	 * Header and body of the message being read; each loop overwrites them, and
	 * processEncryptedMessages may replace data and type before routing.
	 */
	protected int type, subType;
	/**
	 * Third header int, handed on to encrypted and GUM messages.
	 */
	protected int commCellIdForGUM; 
	protected int size, sqn;
	protected byte data[];
	/**
	 * Destination found for the current message; it only decides whether the message is enqueued,
	 * because the dispatch worker repeats the lookup itself.
	 */
	private MessageQueue receiveQueue;
	private IContext context;
	/**
	 * Cleared when the read loop ends on a dropped link; the add methods then throw instead of
	 * registering queues that no reply will reach.
	 */
	private boolean connected = true;
	/**
	 * 17005 parts per sqn, kept in arrival order until a 17006 with the same sqn joins and removes
	 * them.
	 */
	private HashMap<Integer, List<GUIEncryptedMessage>> encryptedMessageQueue
	= new HashMap<Integer, List<GUIEncryptedMessage>>();

	/**
	 * Told 1 when the thread starts and 4 on exit, and passed to the GUI server when challenges
	 * are answered.
	 */
	private IConnectionStatusListener connectionStatusListener;

	/**
	 * Builds a thread with no socket, streams or dispatch worker; only the queues and the
	 * outstanding list exist, so reading and dispatch need the two-argument form.
	 */
	public NetworkThread(IContext context) {
		super(CommCellRuntimeContext.instance(context).getThreadGroup(), context
				.toString());

		outStandingCalls = new Vector<IdIdNameItem>();

		this.context = context;
		commandQueueTable = new Hashtable<Integer, MessageQueue>();
		realTimeQueueTable = new Hashtable<Integer, MessageQueue>();
	}

	/** Creates new NetworkThread */
	public NetworkThread(IContext context, Socket socket) throws IOException {
		// Runs in the comm cell's thread group and is named after its context.
		super(CommCellRuntimeContext.instance(context).getThreadGroup(), context
				.toString());

		outStandingCalls = new Vector<IdIdNameItem>();

		// field assignment
		this.socket = socket;
		this.context = context;

		// setting up the socket in/out streams
		this.socketInputStream = new DataInputStream(socket.getInputStream());
		// getSocketOutputStream exposes this wrapper to the rest of the package.
		this.socketOutputStream = new UTFOuputStream(socket.getOutputStream());

		// setting up the hashtables
		commandQueueTable = new Hashtable<Integer, MessageQueue>();
		// From here the dispatch worker starts before the thread registers with the runtime
		// context, and registration comes before GUI server setup, so the context already returns
		// this thread when the server is created or switched.
		realTimeQueueTable = new Hashtable<Integer, MessageQueue>();

		//start new thread to process messages from CS
		startNewProcessThread();

		// register with the runtime context
		CommCellRuntimeContext.instance(getContext()).setNetworkThread(this);

		//starting up the GUIServer
		initializeGUIServer(socket);
	}

	/**
	 * Method to intialize thread for accepting communication from the commserve
	 * @param socket
	 * @throws java.io.IOException
	 */
	private void initializeGUIServer(Socket socket) throws IOException {
		// One GUI server per comm cell is created here and not stored by this class; later
		// connections hand their socket to the existing server through switchSocket.
		AbstractGUIServer abstractGUIServer = CommCellRuntimeContext.instance(
				getContext()).getGUIServer();
		if (abstractGUIServer == null) {
			if (RuntimeContext.instance().isEndUserEnabled()) {
				new AddinGUIServer(context, socket);
			} else {
				new GUIServer(context, socket);
			}
		} else {
			// reuse the existing GUI server with the new socket
			abstractGUIServer.switchSocket(socket);
		}

	}

	final UTFOuputStream getSocketOutputStream() {
		return socketOutputStream;
	}

	public void setConnectionStatusListener(
			IConnectionStatusListener connectionStatusListenr) {
		this.connectionStatusListener = connectionStatusListenr;
	}

	/**
	 * Replaces the dispatch queue: the new one stops the old worker loop, takes over its
	 * unprocessed messages and starts a pooled worker. It is synchronized with
	 * debugMessageQueueput, so no message is put while the queue is being swapped.
	 */
	private synchronized void startNewProcessThread() {
		debugMessageQueue = new DebugMessageQueue(debugMessageQueue);
		debugMessageQueue.startNewThread();

	}

	private synchronized void debugMessageQueueput(GUIMessage message) {
		debugMessageQueue.put(message);
	}

	/**
	 * Returns true when the caller is the dispatch worker of any comm cell's network thread, not
	 * the socket reader; the loop stops at the first match.
	 */
	public static boolean isNetworkThreadCurrent() {
		boolean returnValue = false;
		for(CommCellRuntimeContext commCellUnit : 
			CommCellFactory.getAllInstances(CommCellRuntimeContext.class)) {
			returnValue = 
				(Thread.currentThread() == commCellUnit.getNetworkThread().
						debugMessageQueue.processThread);
			if(returnValue) {
				break;
			}
		}
		return (returnValue);
	}

	/**
	 * Used to retrieve an iterator that contains all of the MessageQueues
	 * currently waiting for responses from the CommServe
	 */
	public Iterator<MessageQueue> getCommandQueueIterator() {
		return commandQueueTable.values().iterator();
	}

	/**
	 * Detaches removeFrom from every command queue; a queue left with no observers is removed
	 * through the iterator and its outstanding entry cleared. Arguments that are not Observers
	 * change nothing.
	 */
	public void commandQueueCleanup(Object removeFrom) {
		Iterator<MessageQueue> messageQueueIterator = getCommandQueueIterator();
		while (messageQueueIterator.hasNext()) {
			MessageQueue messageQueue = messageQueueIterator.next();
			if (removeFrom instanceof Observer) {
				messageQueue.deleteObserver((Observer) removeFrom);
				if (messageQueue.countObservers() <= 0) {
					synchronized (commandQueueTable) {
						messageQueueIterator.remove();
					}
					removeOutStanding(messageQueue.getId());
				}
			}
		}

	}

	/**
	 * Reports status 1 before the read loop begins; running must already be true, or run() would
	 * leave its loop at once.
	 */
	public void start() {
		running = true;
		if (connectionStatusListener != null)
			connectionStatusListener.statusChanged(1);
		super.start();
	}

	/**
	 * For anything that required the selfExit of the thread
	 */
	public void selfExit() {
		// The flag must be set before exit() closes the socket, because the reader checks it as
		// soon as its blocked read fails.
		selfExit = true;
		exit();
	}

	/**
	 * Stops both threads: clearing running ends the read loop after the current message, the
	 * dispatch queue is stopped and woken, and closing the socket breaks a blocked read with a
	 * SocketException. The listener gets status 4 once and is then dropped.
	 */
	public void exit() {
		running = false;
		if (connectionStatusListener != null) {
			connectionStatusListener.statusChanged(4);
			connectionStatusListener = null;
		}
		if (debugMessageQueue != null) {
			debugMessageQueue.exit();
			debugMessageQueue = null;
		}

		try {
			socket.close();

			// The process-wide session key and key-agreement start time are reset only when
			// multiCommCell is off; with several comm cells they are left in place.
			if (!CX.ConsoleParams.multiCommCell) {
				SecureCryptor.instance().resetSessionKey();
				CVKeyAgreement.clearStartTime();
			}
		} catch (IOException e) {
			Logger.instance().println(Logger.NET, new Object[] { e });
			e.printStackTrace();
		}
	}

	/**
	 * Method used to retrieve a list of the sqns of objects in the
	 * commandQueueTable
	 */
	public String getCommandQueueContents() {
		// Lists one command queue id per line, e.g. "12\n15\n" for queues 12 and 15, or an empty
		// string when none wait.
		StringBuffer buffer = new StringBuffer();

		Iterator<MessageQueue> messageQueueIterator = getCommandQueueIterator();
		if (messageQueueIterator != null) {
			while (messageQueueIterator.hasNext()) {
				MessageQueue messageQueue = messageQueueIterator.next();
				buffer.append(messageQueue.getId());
				buffer.append('\n');
			}
		}

		return buffer.toString();
	}

	/**
	 * Used to add a listener for data associated with
	 * a message with a SQN equal to the passed SQN
	 * 
	 * @param observer -
	 *          listener for the incoming data
	 * @param sqn -
	 *          the SQN of the incoming data
	 */
	public void addQueueObserver(Observer observer, int sqn) {
		// Several observers may wait on one sqn: a repeat call adds to the existing queue, and a
		// first call builds a queue that already holds its observer, so addMessageQueue will
		// accept it.
		if (!this.connected) {
			throw new RuntimeException("NO Connection to Server");
		}
		// reuse the queue if one already exists for this sqn
		Integer key = new Integer(sqn);
		if (this.commandQueueTable.containsKey(key)) {
			Logger.instance().println(
					Logger.NET,
					new Object[] { "sqn " + sqn, " is already in commandQueue. ",
							observer, " added." });
			MessageQueue messageQueue = this.commandQueueTable
			.get(key);
			messageQueue.addObserver(observer);
		} else {
			MessageQueue messageQueue = new MessageQueue(getContext());

			messageQueue.addObserver(observer);
			addMessageQueue(messageQueue, sqn);
		}
	}

	public void addMessageQueue(MessageQueue messageQueue) {
		if (!this.connected) {
			throw new RuntimeException("NO Connection to Server");
		}
		addMessageQueue(messageQueue, messageQueue.getId());
	}

	/**
	 * A queue with no observers is not stored at all, so callers must attach an observer first; an
	 * existing entry for the same sqn is replaced.
	 */
	public void addMessageQueue(MessageQueue messageQueue, int sqn) {
		if (!this.connected) {
			throw new RuntimeException("NO Connection to Server");
		}
		if (messageQueue.countObservers() > 0) {
			this.commandQueueTable.put(new Integer(sqn), messageQueue);
		}
	}

	/**
	 * The deadline is kept in epoch seconds: at 1,000,000 s the entry expires at 1,000,300. The
	 * busy cursor is set only when the glass pane is not already showing.
	 */
	public final void addOutStanding(int sqn, String desc) {
		if (startCount) {
			synchronized (outStandingCalls) {
				int currentTime = ((int) (System.currentTimeMillis() / 1000));
				// timeout OutStandingCall call is 5 minutes( 300 seconds)
				int timeOutSqn = currentTime + 300;
				outStandingCalls
				.addElement(new IdIdNameItem(sqn, timeOutSqn, desc));
				BaseFrame mainFrame = BaseFrame.instance();
				if (!(mainFrame.getGlassPane().isVisible()))
					mainFrame.setBusyCursor();
			}
		}
	}

	public void startCount() {
		startCount = true;
	}

	/**
	 * Returns true only when the queue was removed. It stays when there is no queue, when the
	 * console is not in end-user mode and the observer is an EventTableModel, or when
	 * nextObserver() reports true.
	 */
	private boolean removeMessageQueue(Integer i, boolean remove){
		MessageQueue messageQueue = commandQueueTable.get(i);
		if(messageQueue != null){
			Observer queueObserver = messageQueue.getObserver();
			if(!RuntimeContext.instance().isEndUserEnabled()){
				if(queueObserver != null && queueObserver instanceof EventTableModel){
					return false;
				}
			}
		}

		if(messageQueue == null || messageQueue.nextObserver()){
			return false;
		}
		else{
			removeMessageQueue(i);
			return true;
		}
	}
	/**
	 * Drops the queue and its outstanding entry together, whether or not observers remain.
	 */
	public void removeMessageQueue(Integer i) {
		commandQueueTable.remove(i);
		removeOutStanding(i);
	}

	/**
	 * Registers a listener for real time messages with the given key
	 * 
	 * @param sqn
	 *          int
	 * @param listener
	 *          Observer
	 */
	public void addRealTimeMessageListener(int sqn, Observer listener) {
		// The queue is created for the first listener on a key and shared by later ones; null
		// listeners are ignored.
		if (listener == null)
			return;

		Integer key = new Integer(sqn);
		if (!realTimeQueueTable.containsKey(key)) {
			MessageQueue messageQueue = new MessageQueue(getContext());
			realTimeQueueTable.put(key, messageQueue);
		}
		realTimeQueueTable.get(key).addObserver(listener);
	}

	/**
	 * Removes the observer listener from the queue for a paricular Sqn
	 */
	public void removeRealTimeMessageListener(int sqn, Observer listener) {
		// The queue is removed once its last listener leaves, so a later add starts a fresh queue.
		Integer key = new Integer(sqn);
		if (!realTimeQueueTable.containsKey(key)) {
			return;
		}
		realTimeQueueTable.get(key).deleteObserver(listener);
		if ((realTimeQueueTable.get(key)).countObservers() == 0)
			realTimeQueueTable.remove(key);
	}

	/**
	 * Removes the corresponding realtime message queue and its observers
	 */
	public void removeRealTimeMessage(int sqn) {
		// Drops the whole queue and every observer on it at once, unlike
		// removeRealTimeMessageListener.
		realTimeQueueTable.remove(new Integer(sqn));
	}

	/**
	 * Removes the entry for sqn and, in the same pass, any entry whose deadline has passed: with
	 * deadline 1,000,300 and the clock at 1,000,301 it goes whatever its sqn. The cursor is reset
	 * afterwards if nothing is left.
	 */
	public void removeOutStanding(int sqn) {
		synchronized (outStandingCalls) {
			int currentTime = ((int) (System.currentTimeMillis() / 1000));
			IdIdNameItem idIdItem;
			for (Enumeration<IdIdNameItem> e = outStandingCalls.elements(); e.hasMoreElements();) {
				idIdItem = e.nextElement();
				if (sqn == idIdItem.getFirstId()) {
					outStandingCalls.remove(idIdItem);
				} else {

					if (currentTime > idIdItem.getSecondId()) {
						Logger.instance().println(
								Logger.NET,
								new Object[] { "NewarkThread-removeOutStandingCall: "
										+ idIdItem.toString() });
						outStandingCalls.remove(idIdItem);
					}
				}
				ResponseHandler.instance(getContext()).respReceived(sqn);

			}

			checkOutStandingCalls();
		}
	}

	/**
	 * @param sqn
	 * @return 
	 * return true if sqn is Outstanding
	 */
	public boolean isSqnOutstanding(int sqn){
		 // Linear scan under the same lock the add and remove methods take.
		 synchronized (outStandingCalls) {
			 IdIdNameItem idIdItem;
			 for (Enumeration<IdIdNameItem> e = outStandingCalls.elements(); e.hasMoreElements();) {
				 idIdItem = e.nextElement();
				 if (sqn == idIdItem.getFirstId()) {
					 return true ;
				 } 
			 }
			 return false ;
		 }
	 }

	 /**
	  * Resets the cursor only if the main frame exists, since it may not have been created yet.
	  */
	 public final void checkOutStandingCalls() {
		 if ((outStandingCalls.size()) == 0) {
			 if (BaseFrame.isCreated())
				 BaseFrame.instance().resetCursor();
		 }
	 }

	 @SuppressWarnings("deprecation")
	 public void run() {
		 Logger.instance().println(Logger.NET,
				 new Object[] { "Starting : ", toString() });
		 // Detail text for the connection-lost dialog; each exception type that ends the loop
		 // picks its own message, with a separate text for end-user and non-GUI runs.
		 String myExtraMessage = "";

		 try {
			 // Each pass reads and routes exactly one message; the loop ends when exit() clears
			 // running or an exception comes out of the read.
			 while (running) {
				 readNextMessage();
			 }
		 } catch (java.io.EOFException e) {
			 Logger.instance().println(Logger.NET, new Object[] { e });
			 myExtraMessage = NetStringBank.net_NetworkThread_key1.getI18n();
		 } catch (java.net.SocketException e) {
			 Logger.instance().println(Logger.NET, new Object[] { e });
			 // A SocketException after selfExit comes from this thread's own socket close, so the
			 // thread returns without dialogs or exiting.
			 if (selfExit) {
				 return;
			 }
			if (RuntimeContext.instance().isEndUserEnabled()||RuntimeContext.isNonGUIVersion()) {

				myExtraMessage  = NetStringBank.net_NetworkThread_key10.getI18n();
			} else {

				myExtraMessage = NetStringBank.net_NetworkThread_key6.getI18n();
			}
		} catch (java.io.IOException e) {
			Logger.instance().println(Logger.NET, new Object[] { e });
			if (RuntimeContext.instance().isEndUserEnabled()||RuntimeContext.isNonGUIVersion()) {
				myExtraMessage = NetStringBank.net_NetworkThread_key10.getI18n();
			} else {
				myExtraMessage = NetStringBank.net_NetworkThread_key7.getI18n();
			}
		} catch (Exception e) {
			Logger.instance().println(Logger.NET, new Object[] { e });
			myExtraMessage = NetStringBank.net_NetworkThread_key4.getI18n();
		}
		try {
			this.notify();
		} catch (Exception e) {}
		// Unless the application is already exiting, the splash screen is hidden before any dialog
		// appears.
		if (!RuntimeContext.isExiting()){
			GalaxyGUIConsole.showSplashScreen(false);
		}
		Logger.instance().println(Logger.NET,
				new Object[] { "Exiting NetworkThread : ", toString() });
		try {
			socket.close();
		} catch (IOException e) {
		}

		// While the application is already exiting, none of the handling below runs and the thread
		// goes straight to the final exit call.
		if (!RuntimeContext.isExiting()) {
			String disconnectMessage = RuntimeContext.getDisconnectMsg();
			// A disconnect message set elsewhere takes precedence: it is shown and the application
			// exits at once.
			if (disconnectMessage != null) {
				JOptionPane.showMessageDialog(BaseFrame.instance(), disconnectMessage);
				RuntimeContext.instance().exit(1);
			} else if (true && !RuntimeContext.isInvalidPassword()) {
				final String connLostMsg = NetStringBank.net_NetworkThread_key8
				.getI18n();
				// Marked disconnected before waiters are woken, so observers released by
				// notifyWaitingThreads cannot register new queues.
				connected = false;
				notifyWaitingThreads();

				int choice = Utilities.showHighPriorityMessage(connLostMsg,
						NetStringBank.Connection_Error.getI18n(), myExtraMessage, true,
						3, 0);
				// Choosing OK starts reconnection on the event thread and ends this thread without
				// exiting the application; any other choice continues below.
				if(JOptionPane.OK_OPTION == choice) {
					CommCellRuntimeContext.reloginAttempt = false;
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							BaseFrame.instance().reconnectExitAction();
						}
					});
					return;
				}
				// A comm cell other than the master in multi-comm-cell mode is shut down on its
				// own instead of ending the application.
				boolean isMultiCommcellNode = CX.ConsoleParams.multiCommCell
				&& !RuntimeContext.instance().getMasterCSContext().equals(getContext());
				if (isMultiCommcellNode) {
					final CommNetBrowserRootNode masterNode = 
						CommNetBrowserRootNode.instance(RuntimeContext.instance().getMasterCSContext());
					for (CommNetTreeNode csNode : masterNode.getChildrens()) {
						if (!(csNode instanceof CommNetBrowserRootNode)) {
							continue;
						}
						final CommNetBrowserRootNode child1 = (CommNetBrowserRootNode) csNode;
						// On the event thread, this comm cell's child node is swapped for a node
						// with a disabled overlay whose only menu item reconnects to the same
						// CommServe, so the tree keeps an entry for it.
						if (child1.getContext().getCommCellId() ==  getContext().getCommCellId()) {
							// replace the lost commcell node with a disabled node offering reconnect
							SwingUtilities.invokeLater(new Runnable() {
								public void run() {
									CommNetTreeNode connectNode = new CommNetTreeNode(getContext(), child1
											.toString()) {
										public String[] getPopupStrings() {
											return new String[] { MenuStringBank.Connect_to_CommServ
													.getI18n() };
										}

										public void menuAction(String action) {
											if (action.equalsIgnoreCase(MenuStringBank.Connect_to_CommServ
													.getI18n())) {
												// The connect call runs on a new thread rather than
												// on the event thread that delivers the menu action.
												Thread t = new Thread(new Runnable() {
													public void run() {
														if(CX.ConsoleParams.localeSelection){
															GalaxyGUIConsole.setIsLangSelected(true);
														}
														GalaxyGUIConsole.connectCS(null, child1.toString(),
																FirewallDaemon.instance().getFirewallConfig(
																		child1.toString()), false, false);
													}
												});
												t.start();
											}
										}
									};
									connectNode.setTreeIcon(ImageManager.getInstance()
											.getOverlayedImage("commNetBrowserRootNodeIcon",
													"disabled_overlay", true));
									masterNode.remove(child1, false);
									masterNode.add(connectNode);
									CNBrowser.instance()
									.updateTreeModel(masterNode);

								}
							});
							break;
						}
					}
					// The comm cell's runtime context and factory are torn down and removed from
					// the master node, and the thread returns so the application keeps serving the
					// other comm cells.
					CommCellRuntimeContext.instance(getContext()).selfExit();
					CommCellFactory.instance(getContext()).selfExit();
					CommCellFactory.removeCommcell(masterNode);

					return;
				}
			} else {
				// With an invalid password the error text is only logged in non-GUI runs and shown
				// in a dialog otherwise; the application then exits.
				if (RuntimeContext.isNonGUIVersion()) {
					Logger.instance().println(Logger.NET, new Object[] { myExtraMessage });
				}else {
					JOptionPane.showMessageDialog(null, myExtraMessage, NetStringBank.Connection_Error.getI18n(),
							JOptionPane.ERROR_MESSAGE);
				}
			}
		}

		Logger.instance().println(Logger.NET, new Object[] { toString(), " exited" });
		// Every path that did not return above ends the whole application with status 1.
		RuntimeContext.instance().exit(1);
	}

	/**
	 * This method is called fron the run method inorder to read data off the data
	 * socket
	 */
	protected void readNextMessage() throws Exception {
		readMessageHeader();
		// Clears the outstanding entry before routing: type 7 never does, type 9 only with subtype
		// 1024 or 1040, and any other type always. For example a type 8 end message for sqn 42
		// clears it, but a plain type 9 data part does not.
		if ((type != 7)
				&& (type != 9 || (subType == 1024) || (subType == 1040))
				&& startCount)
			removeOutStanding(sqn);
		// For type 17006 no body is read from the socket; the queued 17005 parts for its sqn are
		// joined into data and type becomes 9, so the switch routes the result as ordinary data.
		if(type == 17006){
			GUIEncryptedMessage guiEncryptedMessage = 
				new GUIEncryptedMessage(getContext(), commCellIdForGUM, type, subType, sqn, data);
			processEncryptedMessages(guiEncryptedMessage);
		} else {
			readMessageData();
		}
		boolean cdr = false;
		// Types 7, 9 and 10 share one routing branch and type 8 has its own; only the first
		// answers 1074 at once and sends 7700 to the browser control, while the end branch drops
		// 7700.
		switch (type) {
		case 7:
			Logger.instance().println(Logger.NET,
					new Object[] { "MSG_CDR_BEGIN received sqn: " + sqn });
			cdr = true;
		// Case 7 has no break, so a begin message is routed like data; cdr only adds an extra log
		// line.
		case 9:
		case 10:

			if (cdr) {
				Logger.instance().println(Logger.NET,
						new Object[] { "MSG_CDR_DATA received sqn: " + sqn });
				cdr = false;
			}

			// Fixed-key subtypes (1014, 1016, 15390, 15447, 15449) share one queue per kind,
			// sqn-keyed ones (1148, 1149, 1150, 1160, 1161) get a queue per request, and the rest
			// go to the command queue for the sqn.
			if (subType == 1074) {
				// challenge from the CommServe
				respondChallenge(new GUIMessage(getContext(), type, subType, sqn, data));
				receiveQueue = null;

			} else if (subType == 1014) {
				receiveQueue = realTimeQueueTable.get(new Integer(
						1014));
			} else if (subType == 1016) {
				receiveQueue = realTimeQueueTable.get(new Integer(
						1016));
			} else if (subType == 1148) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1160) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1161) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1150) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
				if (telnerex.components.Utilities.isEnableCompletedJobLogInfo()) {
					Logger.instance().println(new Object[]{"Jobcompletedstatus_Test=> " +
								"NetworkThread => JOB_UPDATE_RETURN : readNextMessage_Data, " +
										"Sequence no: " + sqn + "Current Thread: " + Thread.currentThread().getName()});
				}
			} else if (subType == 1149) {
				receiveQueue = realTimeQueueTable
				.get(new Integer(sqn));
			} else if (subType == 15390) {
				receiveQueue = realTimeQueueTable
				.get(new Integer(15390));
			}
			else if (subType == 15449){
				receiveQueue = realTimeQueueTable
				.get(new Integer(15449));
			}
			else if (subType == 15447) {
				receiveQueue = realTimeQueueTable
				.get(new Integer(15447));

			} else if (subType == 1104) {
				GUIMessage actionRunningMessage = new GUIMessage(getContext(), type, subType, sqn, data);
				AsyncMessageHandler.addAsyncMessageToQueue(context, actionRunningMessage);
				// This break leaves the switch, so async messages never reach the dispatch queue.
				break;
			} else if (subType == 7700) {
				BrowserControl.instance(getContext()).update(null,
						new GUIMessageIterator(new GUIMessage(getContext(), type, subType, sqn, data)));
				receiveQueue = null;
			} else if (subType == 100600) { 
				PushNotificationController.instance(getContext()).update(null,
						new GUIMessageIterator(new GUIMessage(getContext(), type, subType, sqn, data)));
				receiveQueue = null;
			} else {
				// Anything else is treated as a reply and is dispatched only if a command queue
				// waits on that sqn; otherwise it is dropped.
				receiveQueue = commandQueueTable.get(new Integer(sqn));
			}
			if (receiveQueue != null) {
				// dispatch only when a queue is listening for this message
				debugMessageQueueput(new GUIMessage(getContext(), type, subType, sqn, data));
			}
			break;
		// End of a multi-part reply, routed like the data branch; the dispatch worker then drops
		// the command queue after delivering it.
		case 8:

			Logger.instance().println(Logger.NET,
					new Object[] { "MSG_CDR_END received sqn: " + sqn });

			if (subType == 1014) {
				receiveQueue = realTimeQueueTable.get(new Integer(
						1014));
			} else if (subType == 1016) {
				receiveQueue = realTimeQueueTable.get(new Integer(
						1016));
			} else if (subType == 1148) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1160) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1161) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 1150) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
				if (telnerex.components.Utilities.isEnableCompletedJobLogInfo()) {
					Logger.instance().println(new Object[]{"Jobcompletedstatus_Test=> " +
								"NetworkThread => JOB_UPDATE_RETURN : readNextMessage_END, " +
										"Sequence no: " + sqn + "Current Thread: " + Thread.currentThread().getName()});
				}
			} else if (subType == 1149) {
				receiveQueue = realTimeQueueTable.get(new Integer(sqn));
			} else if (subType == 15390) {
				receiveQueue = realTimeQueueTable
				.get(new Integer(15390));
			} else if (subType == 15449) {
				 receiveQueue = realTimeQueueTable
				 .get(new Integer(15449));
			 }
			 else if (subType == 15447) {
				 receiveQueue = realTimeQueueTable
				 .get(new Integer(15447));

			 } else if (subType == 1104) {
				 GUIMessage actionRunningMessage = new GUIMessage(getContext(), type, subType, sqn, data);
				 AsyncMessageHandler.addAsyncMessageToQueue(context, actionRunningMessage);
				 break;
			 } else if (subType == 7700) {
				 receiveQueue = null;
			 } else if (subType == 100600) { 
				 PushNotificationController.instance(getContext()).update(null,
						 new GUIMessageIterator(new GUIMessage(getContext(), type, subType, sqn, data)));
				 receiveQueue = null;
			 } else {
				 receiveQueue = commandQueueTable.get(new Integer(sqn));

			 }
			 if (receiveQueue != null) {
				 // dispatch only when a queue is listening for this message
				 debugMessageQueueput(new GUIMessage(getContext(), type, subType, sqn, data));
			 }
			 break;
		// Encrypted parts are only buffered here; nothing is dispatched until the closing 17006
		// arrives.
		case 17005 :
			addGuiEncryptedMessageToQueue(
					new GUIEncryptedMessage(getContext(), commCellIdForGUM, type, subType, sqn, data));
			break;
			//adding GUMMessage Support.
		case 100000 :
		case 100001 :
		case 100002:
			// GUM messages skip the dispatch queue and go to their own handler.
			GUMMessageHandler.addGUMMessageToQueue(
           	new GUIGUMMessage(getContext(), commCellIdForGUM, type, subType, sqn, data));

			break;
		// Unknown types are logged and dropped; their body has already been read, so the stream
		// stays aligned on the next header.
		default:
			Logger.instance().println(Logger.NET, new Object [] {
			"Unkown message: Discarded.."
			});
			// throw away data
			break;
		}

	}

	/**
	 * Used to append all of the queued encrypted packets into a single packet,
	 * which becomes the current message data
	 * @param existingGUIEncryptedMessage - GUIEncryptedMessage whose sqn selects
	 * 			the queued packets
	 */
	private void processEncryptedMessages(
			GUIEncryptedMessage existingGUIEncryptedMessage ) {
		// The first part keeps its leading 4 bytes, then 4 zero bytes are inserted, then the rest
		// of that part; later parts are appended whole, so parts of 10 and 6 bytes give 20 bytes.
		// The list is removed from the map, so each sqn is joined only once.
		Integer sqn = new Integer(existingGUIEncryptedMessage.getSqn());
		List<GUIEncryptedMessage> guiEncryptedMessages = encryptedMessageQueue.remove(sqn);
		boolean first = false;
		if(guiEncryptedMessages != null){

			ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
			first = true;

			for(GUIEncryptedMessage guiEntityMessage :
				guiEncryptedMessages) {
				if(first){
					dataStream.write(guiEntityMessage.getData(), 0, 4);
					dataStream.write(0);
					dataStream.write(0);
					dataStream.write(0);
					dataStream.write(0);

					dataStream.write(guiEntityMessage.getData(), 4, guiEntityMessage.getData().length - 4);

					first = false;
				} else {
					dataStream.write(guiEntityMessage.getData(), 0, guiEntityMessage.getData().length);
				}
			}

			data = dataStream.toByteArray();
			// Set to 9 so readNextMessage routes the joined payload through the data branch.
			type = 9;
		}

	}

	/**
	 * Used to add a response to the SQN queue in order to parse the complete
	 * entity at a later time 
	 * @param guiEncryptedMessage - Encrypted message to be added to the list
	 * 			of responses to the given command
	 */
	private void addGuiEncryptedMessageToQueue(
			GUIEncryptedMessage guiEncryptedMessage ) {
		// Parts are kept in arrival order, which is the order processEncryptedMessages
		// concatenates them in.
		Integer sqn = new Integer(guiEncryptedMessage.getSqn());
		List<GUIEncryptedMessage> guiEntityMessages = encryptedMessageQueue
		.get(sqn);

		if(guiEntityMessages == null){
			guiEntityMessages = new LinkedList<GUIEncryptedMessage>();
			guiEntityMessages.add(guiEncryptedMessage);
			encryptedMessageQueue.put(sqn, guiEntityMessages);
		} else {
			guiEntityMessages.add(guiEncryptedMessage);
		}
	}

	/**
	 * This method is called as a subroutine inorder to read a
	 * header off of the incoming message
	 */
	protected void readMessageHeader() throws IOException {
		// reading the first int
		type = (this.socketInputStream.readInt());
		// Stored as the length field minus 12; a length of 40 gives size 28, and readMessageData
		// reads that many body bytes.
		size = (this.socketInputStream.readInt()) - 12;
		this.commCellIdForGUM = (this.socketInputStream.readInt());
		sqn = (this.socketInputStream.readInt());
		subType = (this.socketInputStream.readInt());
	}

	protected void readMessageData() throws IOException {
		// The body goes into a buffer 4 bytes longer than size: its first 4 bytes land at offsets
		// 0-3, offsets 4-7 stay zero, and the other size-4 bytes start at offset 8. For size 28
		// the array is 32 bytes, filled by reads of 4 and 24. Sizes below 4 would make the second
		// read negative, so they are rejected.
		if (size < 4) {
			throw new IOException("Invalid message size: " + size);
		}
		data = new byte[size + 4];
		this.socketInputStream.readFully(data, 0, 4);
		this.socketInputStream.readFully(data, 8, (size - 4));
	}
	
	/*  Answers each challenge item sent by the CommServe */
	protected void respondChallenge(GUIMessage message) {
		DataInputStream dis;
		int noOfItems; 

		// Layout: item count, 4 skipped bytes, then per item a 4-byte sqn, a 4-byte length and
		// that many bytes, each answered separately through the comm cell's GUI server. A negative
		// or too-large length ends the loop with an IOException that is only logged, so earlier
		// items stay answered.
		dis = new DataInputStream(new ByteArrayInputStream(message.getData()));
		try {	
			noOfItems = (dis.readInt());
			Logger.instance().println(Logger.NET,
					new Object[] { "noOfItems=", new Integer(noOfItems) });
			dis.skipBytes(4);
			for (int i = 0; i < noOfItems; i++) {
				// skip the item sqn
				dis.readInt();
				int itemLength = dis.readInt();
				if (itemLength < 0 || itemLength > dis.available()) {
					throw new IOException("Invalid challenge item length: " + itemLength);
				}
				byte[] data1 = new byte[itemLength];
				dis.readFully(data1);

				AbstractGUIServer guiServer = CommCellRuntimeContext.instance(
						getContext()).getGUIServer();
				guiServer.challengeRespond(data1, connectionStatusListener);
			}
		} catch (IOException e) {
			Logger.instance().println(Logger.NET, new Object[] { e });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Method to destroy connection */
	public void disposeOff() {
		// Afterwards the thread can no longer read, look up queues or track outstanding calls, so
		// this belongs only after the thread has finished.
		socketInputStream = null;
		in = null;
		commandQueueTable = null;
		realTimeQueueTable = null;
		socket = null;
		outStandingCalls = null;
	}

	/** Method to identify if the process is running on the commserver */
	public boolean isRunningOnCommserver() {
		// True when the peer's address equals the socket's local address, i.e. both ends are on
		// this host.
		InetAddress retInetAddress = socket.getInetAddress();
		InetAddress locInetAddress = socket.getLocalAddress();
		if (retInetAddress.equals(locInetAddress)) {
			// on the comserver
			return true;
		}
		return false;

	}

	/** Shows an error message on the event dispatch thread */
	protected static void showErrorMessage(final String message,
			final String titleBar) {
		try {

			// Posted to the event thread, so this returns before the dialog appears.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					telnerex.components.Utilities.showErrorMessage(null, message, titleBar);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** This method is used to print all outstanding requests that are pending. */
	@SuppressWarnings("deprecation")
	public final void printOutAllPendingRequests() {
		if (false)
			return;
		// Each collection is logged while holding its own lock, so each snapshot is consistent
		// with concurrent adds and removals.
		synchronized (commandQueueTable) {

			Enumeration<Integer> keys = commandQueueTable.keys();
			if (!keys.hasMoreElements()) {
				Logger.instance().println(Logger.NET,
						new Object[] { "***********No Pending Requests***********" });
			}

			else {
				Logger.instance().println(Logger.NET,
						new Object[] { "***********Start Pending Requests***********" });
				while (keys.hasMoreElements()) {
					Integer currKey = keys.nextElement();
					MessageQueue messageQueue = commandQueueTable.get(currKey);
					if (messageQueue == null)
						continue;
					Observer obsInstance = messageQueue.getObserver();
					if (obsInstance == null) {
						Logger.instance().println(Logger.NET, new Object[] {
								"Sqn No=" + currKey + "" + ";No Listener for this Sqn No"
						});
					} else
						Logger.instance().println(Logger.NET, new Object[] {
								"Sqn No=" + currKey + "" + ";Listener Class="
								+ obsInstance.getClass().getName() + ";Listener Name="
								+ obsInstance.toString()
						});

				}
				Logger.instance().println(Logger.NET,
						new Object[] { "***********End Pending Requests***********" });
			}
		}
		synchronized (outStandingCalls) {

			if (outStandingCalls.size() == 0) {
				Logger.instance().println(Logger.NET,
						new Object[] { "***********No Outstanding Requests***********" });
			} else {
				Logger.instance().println(Logger.NET,
						new Object[] { "***********Start Printing Outstanding Requests***********" });
				for (int i = 0; i < outStandingCalls.size(); i++) {
					IdIdNameItem idIdItem = outStandingCalls.elementAt(i);
					Logger.instance().println(Logger.NET, new Object[] {
							"Sqn No=" + idIdItem.getFirstId() + "" + ";description="
							+ idIdItem
					});
				}

				Logger.instance().println(Logger.NET,
						new Object[] { "***********Done Printing Outstanding Requests***********" });

			}
		}

	}

	/**
	 * Method to drop existing connection
	 */
	protected void dropConnection() {
		// Same as selfExit: the read loop ends without the lost-connection dialogs.
		selfExit();
	}

	/**
	 * Single-consumer dispatch queue: the reader thread appends in put, and one pooled worker
	 * removes messages in order and delivers each to the queue it finds, so slow listeners never
	 * hold up the socket read. If a delivery runs too long, a replacement queue takes over the
	 * backlog.
	 */
	private class DebugMessageQueue implements Runnable {
		private List<GUIMessage> allMessages = 
			Collections.synchronizedList(new LinkedList<GUIMessage>());
		/**
		 * Lock the worker waits on while the list is empty; startNewThread replaces it, so put and
		 * the worker always use the current object.
		 */
		private Object lockObject = new Object();
		/**
		 * Pooled worker running this queue; isNetworkThreadCurrent compares the calling thread
		 * with it.
		 */
		ThreadPoolManager.WorkerThread processThread;
		/**
		 * Most recently delivered message, used to name the culprit and drop its listeners when a
		 * delivery exceeds the time limit.
		 */
		private GUIMessage lastMessage;
		private JobTime jobTimer = new JobTime();
		private boolean isThreadRunning = true;

		/**
		 * Taking over a previous queue stops its worker loop and copies its pending messages, so
		 * nothing queued before a restart is lost.
		 */
		public DebugMessageQueue(DebugMessageQueue previousQueue) {
			if (previousQueue != null) {
				previousQueue.stopRunning();
				this.allMessages.addAll(previousQueue.getAllMessages());
			}
		}

		public List<GUIMessage> getAllMessages() {
			return allMessages;
		}
		
		public void stopRunning(){
			isThreadRunning = false;
		}

		public String toString() {
			return "Dispatch Thread";
		}
		
		private void processAMessage(){
			MessageQueue messageQueue = null;
			GUIMessage message = null;
			//get a message to be processed.
			try{
				// Messages are removed oldest first, so delivery keeps the order in which they
				// were read.
				message = allMessages.remove(0);
			} catch(ArrayIndexOutOfBoundsException arrayIndexException){
				allMessages = Collections.synchronizedList(new LinkedList<GUIMessage>());
				String message2 = "NetworkThread :  more than one process threads " +
				"running.\nStackTrace:\n"+
				telnerex.components.Utilities.getStackTraceString(arrayIndexException);
				Logger.instance().println(Logger.NET, new Object[] { message2});
				arrayIndexException.printStackTrace();
				return;
			}
			int subType = message.getSubType();
			int type = message.getType();
			int sqn = message.getSqn();
			
			// The queue is looked up again at delivery time with the same keys readNextMessage
			// used, so a listener removed in the meantime receives nothing.
			Integer key = null;
			if (subType == 1014) {
				String temp = "JOB_SUMMARY_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(1014);
				messageQueue = realTimeQueueTable.get(key);
			} else if (subType == 1016) {
				String temp = "JOB_DETAIL_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(1016);
				messageQueue = realTimeQueueTable.get(key);
			} else if (subType == 1148) {
				String temp = "JOB_CONTROLLER_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(sqn);
				messageQueue = realTimeQueueTable.get(key);
			} else if (subType == 1160) {
				String temp = "LIVE_SYNC_MONITOR_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(sqn);
				messageQueue = realTimeQueueTable.get(key);
			} else if (subType == 1161) {
				String temp = "BLOCK_LEVEL_REPLICATION_MONITOR_RETURN " 
					+ TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(sqn);
				messageQueue = realTimeQueueTable.get(key);
			}else if (subType == 1150) {
				String temp = "JOB_UPDATE_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(sqn);
				messageQueue = realTimeQueueTable.get(key);
				if (telnerex.components.Utilities.isEnableCompletedJobLogInfo()) {
					Logger.instance().println(new Object[]{"Jobcompletedstatus_Test=> " +
								"NetworkThread => JOB_UPDATE_RETURN : processAMessage, " +
										"Sequence no: " + sqn + "Current Thread: " + Thread.currentThread().getName()});
				}
			} else if (subType == 1149) {
				String temp = "JOB_ATTEMPTS_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(sqn);
				messageQueue = realTimeQueueTable.get(key);
			} else if (subType == 15390) {
				String temp = "FLR_MONITOR_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(15390);
				messageQueue = realTimeQueueTable.get(key);

			}

			else if (subType == 15449) {
				String temp = "CDR_PAIR_COMPLETE_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(15449);
				messageQueue = realTimeQueueTable.get(key);

			} else if (subType == 15447) {
				String temp = "CDR_JOB_ATTEMPTS_RETURN " + 
				TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(15447);
				messageQueue = realTimeQueueTable.get(key);

			} else if ((subType == 1002)
					|| (subType == 1000)
					|| (subType == 1001)) {

				String temp = "";
				if (subType == 1002) {
					temp = "EVENT_FORMATTED_RETURN " + 
					TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				} else if (subType == 1000) {
					temp = "EVENT_DEBUG_RETURN " + 
					TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				} else if (subType == 1001) {
					temp = "EVENT_TRACE_RETURN " + 
					TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				}

				Logger.instance().println(Logger.NET, new Object[] { temp});
				key = new Integer(message.getSqn());

				messageQueue = commandQueueTable.get(key);
			} else {
				key = new Integer(message.getSqn());
				messageQueue = commandQueueTable.get(key);
			}

			// GUM types only add a log line here; routing above already chose their queue.
			if ((type == 100000)
					|| (type == 100002)
					|| (type == 100001)) {
				String temp = "GUMMessage-Type =  " + type
				+ "SubType = " + subType + "Sqn = " + sqn + "Time = "
				+ TimeChooser.formatUnixTimeToSecond(System.currentTimeMillis());
				Logger.instance().println(Logger.NET, new Object[] { temp});
			}
			if (messageQueue != null) {
				lastMessage = message;
				messageQueue.put(message);
				// once the final response arrives, drop the queue unless it serves real time updates
				if ((subType == 1024)
						|| (type == 8)) {
					// Real-time subtypes keep their queue across final responses; for the others
					// the observers are cleared only when removeMessageQueue actually removed the
					// queue.
					if (subType != 1148
							&& subType != 1150
							&& subType != 1149
							&& subType != 15390
							&& subType != 15449
							&& subType != 15447
							&& NetworkThread.this.removeMessageQueue(
									new Integer(message.getSqn()), true)) {
						messageQueue.deleteObservers();
					}
				}
			}
			
		}
		
		/**
		 * Must run before the worker can take messages: it clears the timer and creates a new lock
		 * object, then hands this runnable to the shared pool.
		 */
		protected final void startNewThread(){
			jobTimer.reset();
			lockObject = new Object();
			processThread = ThreadPoolManager.runJobInSharedInstance(this);
		}

		/** Method to run the events process thread */
		public final void run() {
			// the waiting is used to keep it alive.
			try {
				// The list is checked under the lock, so a put that adds and notifies cannot slip
				// in between the size check and the wait.
				while (isThreadRunning) {
					synchronized (lockObject) {
						if (allMessages.size() == 0) {
							lockObject.wait();
						}
					}
					if(isThreadRunning){//The condition could have changed in wait state by other thread.
						// The timer brackets each delivery, which lets put notice a delivery still
						// running after five minutes.
						jobTimer.startJob();
						processAMessage();
						jobTimer.endJob();
					}
				}//end of while
			} catch (Exception e) {
				// On any exception the worker is replaced through startNewProcessThread, which
				// builds a new queue carrying over the backlog.
				Logger.instance().println(Logger.NET,
						new Object[] { "processMessageException", e });
				ThreadPoolManager.writeThreadPoolInfo();
				startNewProcessThread();
			}
		}

		/**
		 * Put the message in queue.
		 */
		public final void put(GUIMessage message) {
			if(message == null){
				return;
			}
			// If the current delivery has run over five minutes, the listeners for the last
			// message's subtype are removed, a new queue and worker take over the backlog, and
			// this message goes into the new queue, whose timer was just reset so it is appended
			// normally.
			if(jobTimer.isJobTakingTooLong()){
				try{
					if(lastMessage != null){
						Logger.instance().println(Logger.NET, new Object[]{
								"processTakingTooLong LastMessageContent: " +
								lastMessage.getMessageContents()});
						removeListenerForThisSqn(lastMessage);
					} else {
						Logger.instance().println(Logger.NET, new Object[]{
						"processTakingTooLong LastMessageContent was NULL"});
					}
					Logger.instance().println(Logger.NET, new Object[]{
							"currentRemainMessageNumber = " + allMessages.size()});
					startNewProcessThread();
					debugMessageQueueput(message);
					return;
				} catch(Exception e) {
					Logger.instance().println(Logger.NET, new Object[]{
							"exeptionCaughtWhenHandleTakingTooLong:", e});
				}
			}
			// Adding and notifying under the lock the worker waits on wakes it for the new
			// message.
			synchronized(lockObject){
				allMessages.add(message);
				lockObject.notifyAll();
			}
		}
		
		/**
		 * Wakes a waiting worker so it sees that isThreadRunning is now false.
		 */
		public void releaseLock(){
			synchronized (lockObject) {
				lockObject.notify();
			}
		}
		
		public void exit(){
			stopRunning();
			releaseLock();
		}
	}
	
	/**
	 * Only real-time listeners are removed: for subtypes 1014, 1016, 1148 and 1150 the queues
	 * keyed 1014, 1016, 1148 and the message sqn go, and 15390, 15447 and 15449 each drop their
	 * own queue.
	 */
	private final void removeListenerForThisSqn(GUIMessage message){
		try{
			int sqn = message.getSqn();
			if (message.getSubType() == 1014
					|| message.getSubType() == 1016
					|| message.getSubType() == 1148
					|| message.getSubType() == 1150) {
				
				removeRealTimeMessage(1014);
				removeRealTimeMessage(1016);
				removeRealTimeMessage(1148);
				removeRealTimeMessage(sqn);
				removeRealTimeMessage(sqn);
				if (telnerex.components.Utilities.isEnableCompletedJobLogInfo()) {
					Logger.instance().println(new Object[] {"Jobcompletedstatus_Test=> " +
					"NetworkThread : RemoveListenerForThisSqn, messageSubtype:"+ 
					message.getSubType() +", Sequence no: " + sqn + ", Current Thread: " + Thread.currentThread().getName()});
				}
			}
			if (message.getSubType() == 15390) {
				removeRealTimeMessage(15390);
			}
			if (message.getSubType() == 15449) {
				removeRealTimeMessage(15449);
			}
			if (message.getSubType() == 15447) {
				removeRealTimeMessage(15447);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	private class JobTime{
		/**
		 * Start time of the running delivery; zero means idle, so a queue with no delivery in
		 * progress is never reported as slow.
		 */
		private long lastProcessTime;
		
		public synchronized void startJob(){
			lastProcessTime = System.currentTimeMillis();	
		}
		
		public synchronized void endJob(){
			lastProcessTime = 0;
		}
		
		public synchronized void reset(){
			lastProcessTime = 0;
		}
		
		/**
		 * A delivery started at time t reports true from t + 300,001 ms until endJob runs.
		 */
		public synchronized boolean isJobTakingTooLong(){
			if(lastProcessTime != 0 &&
				(System.currentTimeMillis() - lastProcessTime) > MAX_TIME_PROCESS_MESSAGE){
				return true;
			}
			return false;
		}
	}
	
	private final static long MAX_TIME_PROCESS_MESSAGE = 5 * 60 * 1000;//5mins

	/**
	 * For each command queue whose observer is a CommObserver that TimeoutController reports timed
	 * out, the observer is sent the release object, detached and shown an error; the queue and its
	 * outstanding entry go once no observers remain.
	 */
	public void checkTimeout() {
		Iterator<MessageQueue>  commandQueueIterator = getCommandQueueIterator();
		while(commandQueueIterator.hasNext()){
			MessageQueue messageQueue = commandQueueIterator.next();
			Observer observer = messageQueue.getObserver();
			if (observer instanceof CommObserver &&
					TimeoutController.isTimeout((CommObserver) observer)) {
				messageQueue.notifyObservers(
						GUIMessageIterator.getReleaseObject(
								getContext()), true);
				messageQueue.deleteObserver(observer);
				if(messageQueue.countObservers() <= 0){
					commandQueueIterator.remove();
					removeOutStanding(messageQueue.getId());
				}
				TimeoutController.showError((CommObserver)observer);
			}
		}
	} 

	public IContext getContext() {
		return context;
	}

	public void appExit() {
		selfExit();
	}

	/**
	 * Used after the connection drops: each observer waiting on a command queue is sent the
	 * release object and a plain notification, and threads waiting on the queue or observer
	 * monitors are woken. Queues whose getObserver() returns null are skipped, and queues stay in
	 * the table while outstanding entries for emptied ones are cleared.
	 */
	public void notifyWaitingThreads() {
		Iterator<MessageQueue>  commandQueueIterator = getCommandQueueIterator();
		synchronized(commandQueueIterator){
			while(commandQueueIterator.hasNext()){
				MessageQueue messageQueue = commandQueueIterator.next();
				Observer observer = messageQueue.getObserver();
				if(observer instanceof Observer){
					try{
					    // A failure in one observer is logged so the rest are still released.
					    messageQueue.notifyObservers(GUIMessageIterator.getReleaseObject(getContext()), true);
					} catch (Exception e) {
						Logger.instance().println(Logger.NET, new Object[] { e });
					}
					messageQueue.notifyObservers();
					synchronized(messageQueue){
						messageQueue.notifyAll();
					}
					synchronized(observer){
						observer.notifyAll();
					}
					messageQueue.deleteObserver(observer);
					if(messageQueue.countObservers() <= 0){
						removeOutStanding(messageQueue.getId());
					}
				}
			}
		}
	}
	
	public boolean isConnected(){
		return connected;
	}
}
