package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.components.BackupSetControlData;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * This utility class encapsulates the order in which messages are sent to
 * the server to control the backup set
 */
public class MsgControlBackupSet implements GUIMessageConstants, CommCellAware {
    private IContext context;
    public IContext getContext() {
        return this.context;
    }
	private BackupSetControlData data;
	private int sqn;
	
	private MsgControlBackupSet(IContext context, BackupSetControlData data){
		this.data = data;
        this.context = context;
	}
	
	/**
	 * Returns the queue id, which responses are matched against.
	 */
	public static int send(IContext context, BackupSetControlData data){
		MsgControlBackupSet msg = new MsgControlBackupSet(context, data);
		msg.sendRequest();
		return msg.getSqn();
	}
	
	/**
	 * This sends the various messages that creates the entire request to the server
	 */
	private void sendRequest(){
		/* Register the message queue with the network thread */
		MessageQueue queue = new MessageQueue(getContext());
		// The queue must be registered before any send so that early replies reach the caller.
		queue.addObserver(data.caller);
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(queue);
		sqn = queue.getId();
		
		/* Begin message, without data */
		byte[] data = new byte[0];
		GUIMessage msgBegin = new GUIMessage(getContext(), 
			46,
			7530,
			sqn, data);		
		msgBegin.sendSub();
		
		/* The sub message carrying the request data */
		GUIMessage msgData = new GUIMessage(getContext(),
			47,
			7530,
			sqn, getRequestData());
		msgData.sendSub();
		
		/* End message, without data */		
		GUIMessage msgEnd = new GUIMessage(getContext(),
			48,
			7530,
			sqn, data);	
		msgEnd.sendSub();
		
		MessageLogger.logMessage(true, "CONTROL_BACKUP_SET", 
			7530);
	}
	
	/**
	 * This creates an array of bytes that encapsulates the TLV's necessary for the server
	 * layer to recognise the message and to take necessary actions
	 * 
	 * @return the byte array that encapsulates the TLV to be sent in the request
	 */
	private byte[] getRequestData(){
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		UTFOuputStream baos = new UTFOuputStream(bao);
		try{
			// The leading 7 appears to be a count of the items written below, so it must change
			// whenever one is added or removed.
			baos.writeInt(7);
			baos.writeIDNameItem(2018, CommCellRuntimeContext.DEFAULT_DOMAIN_ID, "");
			baos.writeIDNameItem(2009, data.clientId);
			baos.writeIDNameItem(2230, data.appTypeId);
			baos.writeIDNameItem(2011, data.instanceId);
			baos.writeIDNameItem(2012, data.backupSetId);
			baos.writeIDItem(11829, data.isForcefullyDeleteRepSet ? 1 : 0);
			baos.writeIDItem(4001, data.operation);
		} catch(IOException e){
			// On a write failure the error is logged and the partial bytes are sent anyway.
			Object[] msg = { e };			
			Logger.instance().println(msg);
		}
		return bao.toByteArray();	
	}
	
	private int getSqn(){
		return sqn;
	}
}
