/*
 * Sends an import-VSS-snapshot request to the CommCell server and blocks the calling thread until
 * the reply has been handled. send builds a one-shot command and calls sendRequest. sendRequest
 * registers the command as observer of a new MessageQueue on the network thread, then sends three
 * sub-messages (46, 47, 48) that share request id 11754 and the queue id, with only the middle one
 * carrying the body from getRequestData. The reply reaches update on another thread, which passes
 * subtype 1024 to onResponseReturn to set m_result. update then sets m_responseReceived under the
 * object's monitor and notifies the sender waiting in sendRequest.
 */
package telnerex.snrconfig.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.Utilities;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.net.GUIMessage;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;
import telnerex.net.MessageQueue;
import telnerex.net.ObserverEx;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Observable;

public class ImportVssSnapshotCommand implements GUIMessageConstants , ObserverEx {
	/**
	 * Raw bytes sent as the name of QR_SRC_DEST_MAP_ITEM; they are decoded into a String only for
	 * the log line.
	 */
	private byte[] srcDestMap;
	private boolean clearReadOnly;
	private IdNameItem executionHost;
	private IdNameItem sourceHost;
	private long jobId;
	private boolean snapShotWritable;

	/**
	 * Written by update on the receiving thread and read by sendRequest on the sending thread,
	 * both under this object's monitor.
	 */
	private boolean m_responseReceived = false;
	/**
	 * Stays false unless a RESPONSE_ITEM with a non-zero id arrives, so an unknown subtype or a
	 * reply without that item reports failure.
	 */
	private boolean m_result = false;
	private IContext m_cxt;
	
	public ImportVssSnapshotCommand(IContext cxt, byte[] srcDestMap,
			boolean clearReadOnly, IdNameItem executionHost,
			IdNameItem sourceHost, long jobId,boolean snapShotWritable) {
		this.m_cxt= cxt;
		this.srcDestMap = srcDestMap;
		this.m_cxt = cxt;
		this.clearReadOnly = clearReadOnly;
		this.executionHost = executionHost;
		this.sourceHost = sourceHost;
		this.jobId = jobId;
		this.snapShotWritable=snapShotWritable;
	}
	
	/**
	 * Blocks until the server answers and returns true only when the server's response id is
	 * non-zero.
	 */
	public static boolean send(IContext cxt, byte[] srcDestMap, boolean clearReadOnly, IdNameItem executionHost,
									IdNameItem sourceHost, long jobId, boolean snapShotWritable)
	{
		ImportVssSnapshotCommand cmd = new ImportVssSnapshotCommand(cxt, srcDestMap, clearReadOnly, executionHost, sourceHost, jobId,snapShotWritable);
		
		return cmd.sendRequest();
	}
	
	protected boolean sendRequest()
	{
		// first, taking care of response
		MessageQueue mq = new MessageQueue(getContext());
		// The observer and queue are in place before anything is sent, so the reply addressed to
		// qid has a queue to land in.
		mq.addObserver(this);
		CommCellRuntimeContext commCellContext = CommCellRuntimeContext.instance(getContext());
		commCellContext.getNetworkThread().addMessageQueue(mq);

		// send request
		final int requestId = 11754;
		// qid ties all three sub-messages and the reply to this queue.
		int qid = mq.getId();
		Object entity = null;
		byte[] nodata= new byte[0];

		// header
		GUIMessage msg = new GUIMessage(	getContext(), 46, requestId, qid, nodata );
		Logger.instance().println(new Object[]{msg});
		msg.sendSub();

		// body
		msg = new GUIMessage(	getContext(), 47, requestId, qid, getRequestData() );
		Logger.instance().println(new Object[]{msg});
		msg.sendSub();
			
		// end
		msg = new GUIMessage(	getContext(), 48, requestId, qid, nodata );
		Logger.instance().println(new Object[]{msg});
		msg.sendSub();

		// wait for response
		synchronized(this)
		{
			// The loop rechecks the flag, so a notify that comes before wait starts is not lost:
			// the flag is already true and no wait happens. An interrupt does not end the wait;
			// the loop goes on until a reply is handled.
			while( !m_responseReceived ) 
			{
				try {
					this.wait();
				} catch (InterruptedException e) {
				}
			}
		}

		return m_result ;
	}

	/**
	 * Serialises the body as the int 8 followed by tagged items and an end marker. If an
	 * IOException occurs it is logged and the bytes written so far are returned.
	 */
	private byte[] getRequestData() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		UTFOuputStream ao = new UTFOuputStream(baos);
		
		try 
		{
			ao.writeInt( 8 );

			ao.writeIDItem( 4106, CommCellRuntimeContext.DEFAULT_DOMAIN_ID );
			Logger.instance().println(new Object[]{"COMM_CELL_ID_ITEM=4106, id=" + CommCellRuntimeContext.DEFAULT_DOMAIN_ID});
			
			// Item 11831 carries snapShotWritable as 1 for true and 0 for false.
			ao.writeIDItem( 11831, this.snapShotWritable? 1: 0 );

			ao.writeNameItem(GUIMessageConstants.QR_SRC_DEST_MAP_ITEM, this.srcDestMap);
			Logger.instance().println(new Object[]{"QR_SRC_DEST_MAP_ITEM="+ GUIMessageConstants.QR_SRC_DEST_MAP_ITEM +", name=" + new String(srcDestMap)});
			
			// The read-only flag is sent as 1 or 0 in the same way.
			int flg = this.clearReadOnly ? 1 : 0;
			ao.writeIDItem(GUIMessageConstants.QR_CLEAR_READ_ONLY_FLAG_ITEM, flg);
			Logger.instance().println(new Object[]{"QR_CLEAR_READ_ONLY_FLAG_ITEM="+ GUIMessageConstants.QR_CLEAR_READ_ONLY_FLAG_ITEM +", id=" + flg});
			
			// executionHost and sourceHost must be non-null; a null throws NullPointerException,
			// which the IOException handler does not catch.
			ao.writeIDNameItem(GUIMessageConstants.QR_IMPORT_VSS_EXEC_HOST_ITEM, this.executionHost.getId() , this.executionHost.getName());
			Logger.instance().println(new Object[]{"QR_IMPORT_VSS_EXEC_HOST_ITEM="+ GUIMessageConstants.QR_IMPORT_VSS_EXEC_HOST_ITEM + ", id=" + this.executionHost.getId() + ", name=" + this.executionHost.getName()});
			
			ao.writeIDNameItem(GUIMessageConstants.QR_IMPORT_SRC_HOST_ITEM, this.sourceHost.getId(), this.sourceHost.getName());
			Logger.instance().println(new Object[]{"QR_IMPORT_SRC_HOST_ITEM="+ GUIMessageConstants.QR_IMPORT_SRC_HOST_ITEM + ", id=" + this.sourceHost.getId() + ", name=" + this.sourceHost.getName()});
			
			ao.writeLongIDItem(GUIMessageConstants.JOB_ID_ITEM, this.jobId);
			Logger.instance().println(new Object[]{"JOB_ID_ITEM="+ GUIMessageConstants.JOB_ID_ITEM + ", id=" + this.jobId});
			
			ao.writeEndItem();
			Logger.instance().println(new Object[]{"END_ITEM"});
		
		} catch (IOException e) {
			Logger.instance().println(new Object[]{e});
		}

		return baos.toByteArray();
	}
	
	
	/**
	 * Every reply, whatever its subtype, marks the response received, so the sender is always
	 * released once a message reaches this queue.
	 */
	public void update(Observable o, Object arg) {
		GUIMessageIterator it = (GUIMessageIterator) arg;
		
		switch( it.getSubType() )
		{
			case 1024: onResponseReturn(it); break;
			default:
				Logger.instance().println(new Object[]{"Unknown message received= "+it.getSubType() });
		}

		synchronized(this)
		{
			m_responseReceived = true;
			this.notifyAll();
		}
	}
	

	/**
	 * Reads every item in the reply, so a later RESPONSE_ITEM overrides an earlier one. For
	 * example, id 0 sets m_result false and shows the server's text, while id 5 sets it true.
	 */
	private void onResponseReturn(GUIMessageIterator it) {
		int responseId = 1;
		String responseName = "";
		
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
												
												if (responseId == 0 )
												{
													m_result = false;
													// The dialog is shown directly from the receiving
													// thread, parented to whichever modal dialog has
													// focus.
													Utilities.showErrorMessage(Utilities.getModalDialogWithCurrentFocus(),  Utilities.getHtmlWrappedString(responseName));
												} else {
													m_result = true;
												}
												break;
					
					default:
						Logger.instance().println(new Object[]{"Unknown item=" + it.getItemType() + ", value=" + it.toString()});
				}
			}
		}
		catch (IOException e)
		{
			// On a read error, m_result keeps whatever value the items read so far gave it.
			e.printStackTrace();
		}
	}

	/**
	 * Supplies the context used for the queue, the runtime lookup and all three messages.
	 */
	public IContext getContext() {
		return CommCellAware.OLD_SCHEDULE;
	}
}
