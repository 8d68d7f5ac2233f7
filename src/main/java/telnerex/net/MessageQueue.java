package telnerex.net;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.treenode.CommNetTreeNode;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

/**
 * This represents the link between a GUIMessage and an Observer.
 * It is not correct to call it a Queue as it does not act as one.
 */
public final class MessageQueue implements CommCellAware{
    private IContext context;
    @Override
        public IContext getContext() {
            return this.context;
        }
    public MessageQueue(IContext context) {
        this.context = context;
    }
	
	/**
	 * Stands in as the Observable argument to update, since this class is not an Observable.
	 */
	public static final Observable DUMMY_OBSERVABLE = new Observable();

	private boolean changed = false;	
	private boolean isObserverEx = false;
	
	/**
	 * The observer that receives the messages of this queue.
	 */
	private Observer listener;
	
	/**
	 * Sub messages received from the server after a CDR_BEGIN. They are cached
	 * until they are sent to the listener together.
	 */
	private List<GUIMessage> listOfMessages;
	
	/**
	 * The CDR_BEGIN message. This needs to be cached to ensure that it gets sent to the
	 * listener
	 */
	private GUIMessage beginMessage;
	
	/**
	 * This flag remembers if a CDR_BEGIN is received. Sub messages arriving before it
	 * are sent directly instead of being cached.
	 */
	private boolean m_bIsCDRBeginReceived = false;
	
	/**
	 * This is the message to be sent to the listener. It supports only one message 
	 * at a time.
	 */
	private Object message;
	
	public boolean isCDRBeginReceived(){
		return m_bIsCDRBeginReceived;
	}
	/**
	 * This is a unique identifier for this Netthread registered messagequeue.
	 */
	public int getId(){return this.hashCode();}

        /**
         * The networkthread puts here the message. If message caching is on, sub messages
         * following a CDR_BEGIN are cached until they are sent together; otherwise the
         * message is sent instantly.
         */
        public void put(GUIMessage newMsg)
        {
        	// Types 7, 8 and 9 act as begin, end and sub-message. They are grouped only when the
        	// listener takes messages as iterators.
        	if (newMsg == null) return;
        	
        	if(isObserverEx)
        	{
				switch (newMsg.getType())
				{
				case 7:
					// A second begin before an end replaces the first begin message, but
					// sub-messages already cached are kept.
					this.beginMessage = newMsg;
					this.m_bIsCDRBeginReceived = true;
					break;

				// The cached begin and subs go out before the end message, so the listener sees
				// them in that order.
				case 8:
					sendCachedMessages();
					this.m_bIsCDRBeginReceived = false;
					sendInstantMessage(new GUIMessageIterator(newMsg));
					break;
				
				case 9:
					if( !isCDRBeginReceived() ){
						sendInstantMessage(new GUIMessageIterator(newMsg));
                	}
                	else{
                            if (listOfMessages == null){
                            	listOfMessages = new LinkedList<GUIMessage>();
                            }
                            listOfMessages.add(newMsg);
                            // These sub-types flush the cache at once instead of waiting for the
                            // end message.
                            if(newMsg.getSubType() == 1024 || newMsg.getSubType() == 1157 || newMsg.getSubType() == 15585 || newMsg.getSubType() == 1040){
                            	sendCachedMessages();
                            }
                    }
                    break;
					
				default:		
					sendInstantMessage(new GUIMessageIterator(newMsg));
					break;
				}
				
        	}
        	else
        	{
        		// Non-caching listeners get the raw GUIMessage. notifyObservers wraps it into an
        		// iterator.
        		sendInstantMessage(newMsg);
        	}
        }
	/**
	 * This sends all cached messages.
	 */
	private void sendCachedMessages()
	{
		// Each part is cleared after sending, so a later flush never resends it.
		if(this.beginMessage != null){
			sendInstantMessage(new GUIMessageIterator(this.beginMessage));
			this.beginMessage = null;
		}
		if(this.listOfMessages != null){
			sendInstantMessage(new GUIMessageIterator(getContext(), this.listOfMessages));
			this.listOfMessages = null;
		}
	}
	
	/**
	 * Set the message data and notifies observers to process the same
	 * 
	 * @param data The message data to be processed
	 */
	private void sendInstantMessage(Object data)
	{
		// Only one pending message exists, so this overwrites any message not yet processed.
		this.message = data;
		setChanged();
		processMessage();
	}
	
	/**
	 * Sends the pending message, if any, to the listener.
	 */
	public final void processMessage()
	{
        // Listener exceptions are printed and swallowed, and the message is dropped either way.
        if (message != null){
            try{
				notifyObservers(message);
            }
			catch(Exception e){
				e.printStackTrace();
			}
			message = null;
        }
	}
	/**
	 * Only one primary listener is allowed. Re-adding the same one is a no-op, and a different one
	 * throws. The extras are queued for nextObserver.
	 */
	public final void addObserver(Observer _listener, Observer... additionalObservers)
	{
		if(_listener == null)
			return;
		if(listener != null)
		{
			if(listener == _listener)
				return;

			throw new RuntimeException("An Observer has already been added to this MessageQuese Object.");
		}
		
		listener = _listener;
		this.nextObservers = null;
		if (additionalObservers!=null){
			this.nextObservers = new Vector<Observer>(Arrays.asList(additionalObservers));
		}
		
		// ObserverIsEx decides caching at runtime; otherwise any ObserverEx turns caching on.
		isObserverEx = (listener instanceof ObserverIsEx)? ((ObserverIsEx)listener).isObserverEx() : listener instanceof ObserverEx;
	}
        
	/**
	 * Removes the given observer if it is the current one.
	 */
	public final synchronized void deleteObserver(Observer o)
	{
		if(listener == o)
		{
			listener = null;
			isObserverEx = false;
		}
	}

	/**
	 * Notifies all observers of this observable. 
	 */
	public final void notifyObservers()
	{
		notifyObservers(null);
	}
	
	/**
	 * This is the actual inner call
	 * @param o
	 * @param setChanged
	 */
	public final void notifyObservers(Object o, boolean setChanged)
	{
		if(setChanged)
			setChanged();
		notifyObservers(o);
	}

	public final void notifyObservers(Object o)
	{
		// Without setChanged first, nothing is delivered.
		if (!changed) 
		{
			return;
		}

		clearChanged();	

		if (o!= null && o instanceof GUIMessage)
		{
			o = new GUIMessageIterator((GUIMessage)o);
		}

		// The listener is read into a local so that a concurrent delete cannot null it between the
		// check and the call.
		Observer listener = this.listener;
		if(listener != null){
			invokeSpecialLogicForXMLSummaryItem(o,listener);
			
			listener.update(DUMMY_OBSERVABLE, o);
			if(Logger.instance().isLogging())
			{
				if (o!= null && o instanceof GUIMessageIterator)
				{
					if(((GUIMessageIterator)o).isLogging())
					{
					Logger.instance().log(Logger.NET, this,
							"notifyObservers", new Object[] {"update was called on: ",
							listener.getClass()});
					}
				}
				else
				{
					Logger.instance().log(Logger.NET, this,
							"notifyObservers", new Object[] {"update was called on: ",
							listener.getClass()});
				}
			}
			
		}
	}

	/**
	 * Passes a copy of the messages to tree nodes and summary-aware observers
	 * before the regular update.
	 */
	private void invokeSpecialLogicForXMLSummaryItem(Object allMessageItems,Observer listener) 
	{
	
		// Assumes the message is a GUIMessageIterator. Any other type throws ClassCastException. A
		// copy is passed so the regular update still reads from the start.
		if(listener instanceof CommNetTreeNode 
				|| (listener instanceof DataResponseObserver && ((DataResponseObserver)listener).isNeedSummary() ))
		{
			GUIMessageIterator it = ((GUIMessageIterator)allMessageItems).copy();
			it.disableAutoLogging();
			
			if(listener instanceof CommNetTreeNode)
				((CommNetTreeNode) listener).updateForXMLSummary(it);
			else if(listener instanceof DataResponseObserver )
				((DataResponseObserver) listener).updateForXMLSummary(it);
		}
	}

	/**
	 * Removes the observer of this message queue.
	 */
	public final synchronized void deleteObservers()
	{
		this.listener = null;
		isObserverEx = false;
	}
	
	/**
	 * Marks this message queue as changed.
	 */
	protected final synchronized void setChanged() 
	{
		changed = true;
	}

	protected final synchronized void clearChanged() 
	{
		changed = false;
	}

	/**
	 * Check if this message queue has been changed
	 * @return Changed
	 */
	public final synchronized boolean hasChanged() 
	{
		return changed;
	}	

	/**
	 * Return the number of observers for this message queue
	 * @return count
	 */
	public synchronized int countObservers()
	{
		return (listener == null)? 0: 1;
	}
	
	public boolean isMessageCachingOn()
	{
		return isObserverEx;
	}
	public Observer getObserver()
	{
		return listener;
	}
	
	/**
	 * Makes the next of the additional observers the actual destination for the coming messages.
	 * @return true, there is a next listener. false, otherwise.
	 */
	public boolean nextObserver()
	{
	
		if(nextObservers == null || nextObservers.size() == 0)
			return false;
		
		listener= nextObservers.remove(0);
		return true;
	}
	private  Vector<Observer> nextObservers;

	/**
	 * Does nothing, and isCancelled is never changed here.
	 */
	public synchronized void setCancelled(boolean bCancel){
	}
	
	public boolean isCancelled = false;
	
}
