/*
 * Abstract base for appliance management requests sent under request id 11706. Subclasses provide
 * the body bytes through getRequestData and a default operation label through getOperationName,
 * and may override afterResponseReturn. sendRequest sends the header, body and end sub-messages
 * and then blocks. update passes only subtype 1024 on to onResponseReturn. That method reads the
 * response and operation items, logs a formatted success or error message, stores the result
 * through setResult, and sets _responseReceived to wake the sender.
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

public abstract  class ManageApplianceMsg implements GUIMessageConstants , ObserverEx 
{
	/**
	 * Protected so subclasses can read or set it; getResult and setResult are the accessors used
	 * here.
	 */
	protected boolean _result = false;
	protected boolean _responseReceived = false;
	
	private IContext context;
	
	protected ManageApplianceMsg(IContext context)
	{
		this.context = context;
	}
	
	/**
	 * getRequestData is called after the header sub-message has already gone out, so a subclass
	 * must be able to build its body at that point.
	 */
	protected boolean sendRequest()
	{
		// first, taking care of response
		MessageQueue mq = new MessageQueue(getContext());
		mq.addObserver(this);
		CommCellRuntimeContext commCellContext = CommCellRuntimeContext.instance(getContext());
		commCellContext.getNetworkThread().addMessageQueue(mq);

		// send request
		final int requestId = 11706;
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
			// An interrupt does not end the wait; only onResponseReturn setting the flag does.
			while( !_responseReceived ) 
			{
				try {
					this.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		// Returns through getResult, so a subclass override of getResult decides the value
		// returned.
		return getResult();
	}
	
	
	/**
	 * Only subtype 1024 leads to onResponseReturn, which is the only place _responseReceived is
	 * set.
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
	 * args[0] starts as getOperationName() and is replaced by a label when an OPERATION_ITEM
	 * arrives. args[1] is filled only on failure, so the success format gets a null second
	 * argument.
	 */
	protected void onResponseReturn(GUIMessageIterator it) {
		int responseId = 1;
		String responseName = "";
		int opcode = 0;
		boolean result = false;
		
		try
		{
			Object[]  args =new Object[2];
			args[0] =getOperationName() ;
			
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

										// Opcode 1, 3, 2 and 15 map to the add, update, delete and
										// configure labels. Any other, such as 7, is formatted
										// into the unknown label with its number.
										switch (opcode) {
											case 1:
												args[0] = StringBank.ADD_1.getI18n();
												break;
											case 3:
												args[0] = StringBank.UPDATE_1.getI18n();
												break;
											case 2:
												args[0] = StringBank.DELETE_1.getI18n();
												break;
											
											case 15:
												args[0] = SnrconfigStringBank.de15configure.getI18n();
												break;
											default:
												args[0] = MessageFormat.format(StringBank.UNKNOWN_2.getI18n(), new Integer(opcode));
										}

										break;
					
					default:
						RuntimeContext.instance(); Logger.instance().println(new Object[]{"Unknown Item Type ", it.getItemType()});					
				}
			}
			
			// responseId starts at 1, so a reply without a RESPONSE_ITEM is treated as a success.
			if (responseId == 0 )
			{
				args[1] = responseName;
				final String errmsg= MessageFormat.format(SnrconfigStringBank.Error7_Unable_to_10012_appliance_15_1110112136.getI18n(), args);
				RuntimeContext.instance(); Logger.instance().println(new Object[]{errmsg});

				// invokeLater returns at once, so the dialog appears on the Swing event thread
				// while this thread goes on to release the sender. The owner falls back to the
				// main frame when no modal dialog has focus.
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
				String successMessage = MessageFormat.format(SnrconfigStringBank.Operation_10012_successful.getI18n(), args);
				RuntimeContext.instance(); Logger.instance().println(new Object[]{successMessage});
				result = true;
				// The hook runs on the receiving thread before setResult and before the sender
				// wakes, and only on success.
				afterResponseReturn();
			}
			
		}
		catch (IOException e)
		{
			RuntimeContext.instance(); Logger.instance().println(new Object[]{e});
		}
		// The result is stored before the flag is set, so the sender reads it after waking,
		// including false after a read error.
		setResult(result);
		synchronized(this)
		{
			_responseReceived = true;
			this.notifyAll();
		}

	}
	
	
	public boolean getResult()
	{
		return _result;
	}
	protected void setResult(boolean b)
	{
		_result = b;
	}
	
	/**
	 * @return e.g. "Add", "Update", "Delete", etc.
	 */
	protected abstract String getOperationName();
	
	/**
	 * No-op by default; subclasses override it for work that must follow a successful reply.
	 */
	protected void afterResponseReturn()
	{
	}

	public IContext getContext() {
		return context;
	}			
}
