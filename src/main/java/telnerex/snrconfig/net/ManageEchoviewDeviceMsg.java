/*
 * Abstract base for Echoview device management requests sent under request id 11722. Subclasses
 * supply the body through getRequestData and a default operation label through getOperationName.
 * sendRequest sends the header, body and end sub-messages and blocks until onResponseReturn sets
 * m_responseReceived under the object's monitor. update passes only subtype 1024 to
 * onResponseReturn. That method reads the response and operation items, builds a success or error
 * text from them, and stores the outcome through setResult before waking the sender.
 */
package telnerex.snrconfig.net;

import telnerex.components.StringBank;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.frame.BaseFrame;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.snrconfig.SnrconfigStringBank;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.sys.RuntimeContext;

import java.awt.Window;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Observable;

import javax.swing.SwingUtilities;

public abstract  class ManageEchoviewDeviceMsg implements GUIMessageConstants , ObserverEx 
{
	
	/**
	 * Set once by the constructor and used for the queue, the runtime lookup and all three
	 * sub-messages.
	 */
	private IContext context;
	public IContext getContext()
	{
		return context;
	}
	
	/**
	 * Protected and shared with subclasses; getResult and setResult wrap it.
	 */
	protected boolean m_result = false;
	protected boolean m_responseReceived = false;
	
	protected ManageEchoviewDeviceMsg(IContext context)
	{
		this.context = context;
	}
	
	/**
	 * getRequestData runs only after the header has been sent. The returned value comes from
	 * getResult, so an override of getResult changes it.
	 */
	protected boolean sendRequest()
	{
		// first, taking care of response
		MessageQueue mq = new MessageQueue(getContext());
		mq.addObserver(this);
		CommCellRuntimeContext commCellContext = CommCellRuntimeContext.instance(getContext());
		commCellContext.getNetworkThread().addMessageQueue(mq);

		// send request
		final int requestId = 11722;
		int qid = mq.getId();
		Object entity = null;
		byte[] nodata= new byte[0];

		// header
		GUIMessage msg = new GUIMessage(	getContext(), 46, requestId, qid, nodata );
		RuntimeContext.instance(); Logger.instance().println(new Object[]{msg});
		msg.sendSub();

		// body
		msg = new GUIMessage(	getContext(), 47, requestId, qid, getRequestData() );
		RuntimeContext.instance(); Logger.instance().println(new Object[]{msg});
		msg.sendSub();
			
		// end
		msg = new GUIMessage(	getContext(), 48, requestId, qid, nodata );
		RuntimeContext.instance(); Logger.instance().println(new Object[]{msg});
		msg.sendSub();

		// wait for response
		synchronized(this)
		{
			// An interrupt is ignored and the loop keeps waiting until onResponseReturn sets the
			// flag.
			while( !m_responseReceived ) 
			{
				try {
					this.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		return getResult();
	}
	
	
	/**
	 * Replies of any subtype other than 1024 are ignored here and do not release the waiting
	 * sender.
	 */
	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		
		switch( it.getSubType() )
		{
			case 1024: onResponseReturn(it); break;
		}
	}
	

	protected abstract byte[] getRequestData();
	
	
	
	/**
	 * args is created before the try, so it holds the default label even when reading fails early.
	 * args[1] gets the server text only on failure.
	 */
	protected void onResponseReturn(GUIMessageIterator it) {
		int responseId = 1;
		String responseName = "";
		int opcode = 0;
		boolean result = false;
		
		Object[] args =new Object[2];
		args[0] = getOperationName();
		
		try
		{
			while( it.next() )
			{
				switch( it.getItemType() )
				{ 
					case GUIMessageConstants.RESPONSE_ITEM: 
													responseId = it.getResponseID(); 
													responseName = it.getString(); 
													
													Logger.instance().println(new Object[]{"RESPONSE_ITEM="+ GUIMessageConstants.RESPONSE_ITEM + ", id=" + responseId + ", name=" + responseName});
													break;
					
					case GUIMessageConstants.OPERATION_ITEM:
													opcode = it.readInt();
													Logger.instance().println(new Object[]{"OPERATION_ITEM="+ GUIMessageConstants.OPERATION_ITEM + ", opcode=" + opcode});
													
													// Only opcodes 1 and 2 have labels here; for
													// example, opcode 3 is formatted into the unknown
													// label as a number.
													switch( opcode )
													{
														case 1: args[0] = StringBank.ADD_1.getI18n(); break;
														case 2: args[0] = StringBank.DELETE_1.getI18n(); break;
														
														default: args[0] = MessageFormat.format(StringBank.UNKNOWN_2.getI18n(),new Object[]{new Integer(opcode)}); break;
													}
													break;
													
					default:
						RuntimeContext.instance(); Logger.instance().println(new Object[]{"Unknown Item Type ", it.getItemType()});					
				}
			}
			
			// responseId starts at 1, so a reply with no RESPONSE_ITEM counts as success.
			if (responseId == 0 )
			{
				args[1] = responseName;
				final String errmsg= MessageFormat.format(SnrconfigStringBank.Error7_10012_failed_15_1110112136.getI18n(),args);
				RuntimeContext.instance(); Logger.instance().println(new Object[]{errmsg});

				// The error dialog is queued on the Swing event thread, owned by the focused modal
				// dialog or else the main frame, so this thread is not held up showing it.
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run() {
						Window owner = Utilities.getModalDialogWithCurrentFocus();
						if (owner == null)
							owner = BaseFrame.instance();
						Utilities.showErrorMessage(owner, Utilities.getHtmlWrappedString(errmsg));
					}
				});
				result = false;
			}
			else
			{
				final String successMessage = MessageFormat.format(SnrconfigStringBank._10012_action_successful.getI18n(),args);
				RuntimeContext.instance(); Logger.instance().println(new Object[]{successMessage});
				result = true;
			}
			
		}
		catch (IOException e)
		{
			RuntimeContext.instance(); Logger.instance().println(new Object[]{e});
		}
		
		// Stored before the flag is set, so a read error still wakes the sender, which then sees
		// false.
		setResult(result);
				
		synchronized(this)
		{
			m_responseReceived = true;
			this.notifyAll();
		}

	}
	
	
	/**
	 * sendRequest returns through this accessor.
	 */
	public boolean getResult()
	{
		return m_result;
	}
	protected void setResult(boolean b)
	{
		m_result = b;
	}
	
	/**
	 * @return e.g. "Add", "Delete", etc.
	 */
	protected abstract String getOperationName();
}
