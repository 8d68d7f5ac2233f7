package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.commcell.CommCellFactory;
import telnerex.cte.common.xml.Singleton;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Async Message Handler.
 * Message are added to queue as and when they arrive.
 * The handler processes the message in the queue.
 * 
 * Message arrival and processing are two different threads.
 * Hence the lock object in processing.
 * The thread waits on the lock object and gets unlocked whenever a new
 * messages arrives in the queue.
 * 
 * This is to avoid a tight loop in checking for messages.
 */
@Singleton
public final class AsyncMessageHandler extends Thread
implements 	CommCellAware	,RuntimeContext.ExitApplicationListener
{
	
	public void initCommCellAwareFields()
	{
		protocolHandler = new AsyncMessageProtocolHandler(getContext());
	}
	
	private IContext context;
	
	@Override
	public IContext getContext() {
		return this.context;
	}
	/*
	 * Map to store the Async messages.
	 * Key is the sequence number, value is the list of messages.
	 */
	private HashMap<Integer,List<GUIMessage>> asyncMessageQueue = new HashMap<Integer, List<GUIMessage>>();
	/*
	 * The queue to actually process the messages.
	 * Handled by the thread.
	 */
	private List<List<GUIMessage>> processQueue = Collections.synchronizedList(new LinkedList<List<GUIMessage>>());

	private AsyncMessageProtocolHandler protocolHandler = null;

	private boolean isThreadRunning = true;
	
	/**
	 * Private so that instances come only from CommCellFactory.createInstance, one per context.
	 * The thread joins the context's thread group and is named after the context.
	 */
	private AsyncMessageHandler(IContext context)
	{
		super(CommCellRuntimeContext.instance(context).getThreadGroup(), context.toString());
		this.context = context;
		initCommCellAwareFields();
		this.context = context;
		RuntimeContext.instance().addExitApplicationListener(this);
	}
	
	public static void addAsyncMessageToQueue(IContext context, GUIMessage asyncMessage)
	{
		AsyncMessageHandler amh = 
			CommCellFactory.instance(context).createInstance(AsyncMessageHandler.class);
		amh.addToQueue(asyncMessage);
	}
	
	private void addToQueue(GUIMessage asyncMessage)
	{
		// Packets are grouped by sequence number until an END_OF_MESSAGE (type 8) arrives, then
		// the whole group is handed to the processing thread.
		Integer sqn = new Integer(asyncMessage.getSqn());
		// asyncMessageQueue is a plain HashMap, so this code assumes only one thread adds
		// messages.
		List<GUIMessage> messages = asyncMessageQueue.get(sqn);
		if (messages==null)
		{
			messages = new LinkedList<GUIMessage>();
			messages.add(asyncMessage);
			asyncMessageQueue.put(sqn,messages);
		}
		else
		{
			/*
			 * There is already a list present.
			 * Just add the message.
			 */
			messages.add(asyncMessage);
		}
		// END_OF_MESSAGE
		if (asyncMessage.getType() == 8)
		{
			/*
			 * This can happen only when END_OF_MESSAGE arrives.
			 * All the message of the same sequence number are
			 * sent together and they will end with an END_OF_MESSAGE packet only.
			 * 
			 */
			asyncMessageQueue.remove(sqn);
			Object objMsg[] = { "Adding to process queue, sqn=" + sqn };
			Logger.instance().println(objMsg);
			processQueue.add(messages);
			// notifyAll runs under the same lock the handler waits on, so it wakes a thread that
			// is already waiting.
			synchronized (lockObject)
			{
				lockObject.notifyAll();
			}
			objMsg = new Object[]{"Message Handler notified of new message."};
			Logger.instance().println(objMsg);
			// Only logged; the message stays queued until the thread is started.
			if (!isAlive())
			{
				objMsg = new Object[]{"The Async Message Handler is not alive."};
				Logger.instance().println(objMsg);
			}	
		}
	}
	
	private Object lockObject = new Object();
	
	/**
	 * Starts the asynchronous message handler.
	 * @return AsyncMessageHandler started (already running).
	 */
	public static AsyncMessageHandler startAsyncMessageHandler(IContext context)
	{
		/*
		 * TODO might need to lock this for multiple threads.
		 */
		AsyncMessageHandler amh = 
			CommCellFactory.instance(context).createInstance(AsyncMessageHandler.class);
		// start() may only be called once, so the thread is started only while it is still NEW.
		if (amh.getState() == Thread.State.NEW)
			amh.start();
		return amh;
	}
	
	public void run()
	{
		Object objMsg[] = new Object[]{"Started Async Message Handler"};
		Logger.instance().println(objMsg);
		while (isThreadRunning)
		{
			try
			{
				// The size check happens under the lock that addToQueue notifies on, so a list
				// added after the check wakes wait().
				synchronized (lockObject)
				{
					if (processQueue.size()==0)
					{
						lockObject.wait();
					}
				}
				// selfExit clears this flag and then notifies, so the woken thread leaves here
				// instead of removing from a possibly empty queue.
				if (!isThreadRunning)
				{
					break;
				}
				protocolHandler.processAsyncMessage(processQueue.remove(0));
			}
			catch (Exception e)
			{
				Object objMsg1[] = new Object[]{"AsyncMessageHandler::run ();Error in loop:"};
				Logger.instance().println(objMsg1);
				e.printStackTrace();
				// Errors are logged and the loop goes on; it stops only when the application is
				// exiting.
				if (RuntimeContext.isExiting())
				{
					Object objMsg2[] = new Object[]{"RuntimeContext isExiting::Exiting Async Message Handler"};
					Logger.instance().println(objMsg2);
					return;
				}
				Object objMsg2[] = new Object[]{"Continuing message processing"};
				Logger.instance().println(objMsg2);
			}
		}
	}
	
	public void releaseLock()
	{
		synchronized (lockObject)
		{
			lockObject.notify();
		}
	}
	
	public void stopRunning()
	{
		isThreadRunning = false;
	}
	
	public void selfExit() {
		stopRunning();
		releaseLock();
	}
	
	/**
	 * Registered in the constructor, so the thread is told to stop when the application exits.
	 */
	public void appExit() {
		selfExit();
		
	}
}
