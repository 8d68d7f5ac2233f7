/*
 * Sends one restore-clients lookup per call and collects the answer. A caller gets a new object
 * from instance, then calls a getRestoreClients overload. The shorter overloads default
 * forInstance to 0 and wrap a backup set name in an item with id 0. The main overload stores its
 * parameters in fields that getRequestData reads, replaces the result vector and sends; it is
 * synchronized so that one object serves one lookup at a time.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.net.IdIdNameItem;
import telnerex.cte.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Asks the CommServe for the clients a backup set of an application type can be restored to.
 * The answer is a list of IdIdNameItem: application type id, client id, client name.
 */
public class GetRestoreClients extends AbstractMsgSendData {

	private int clientId;

	private int appTypeId;

	private IdNameItem backupSet;

	private int forInstance;

	private Vector<IdIdNameItem> clients = new Vector<IdIdNameItem>();

	private GetRestoreClients(IContext context) {
		super(context, new ArrayList<String>());
		setMessageId(GUIMessageConstants.MSG_GET_RESTORE_CLIENTS);
		setMessageName("MSG_GET_RESTORE_CLIENTS");
	}

	/** A new request object for each use, so that concurrent lookups keep their own answers. */
	public static GetRestoreClients instance(IContext context) {
		return new GetRestoreClients(context);
	}

	public Vector getRestoreClients(int clientId, int appTypeId, String backupSetName) {
		return getRestoreClients(clientId, appTypeId, backupSetName, 0);
	}

	public Vector getRestoreClients(int clientId, int appTypeId, String backupSetName, int forInstance) {
		return getRestoreClients(clientId, appTypeId, new IdNameItem(0, backupSetName), forInstance);
	}

	public synchronized Vector getRestoreClients(int clientId, int appTypeId, IdNameItem backupSet, int forInstance) {
		this.clientId = clientId;
		this.appTypeId = appTypeId;
		this.backupSet = backupSet;
		this.forInstance = forInstance;
		// A new vector per call, so a vector returned earlier is not changed by a later lookup.
		clients = new Vector<IdIdNameItem>();
		// In debug mode nothing is sent and the empty vector comes back.
		if (!AbstractGUIServer.debug)
			sendRequest();
		return clients;
	}

	@Override
	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// The count 5 covers the four id items and the end item.
			out.writeInt(5);
			out.writeIDItem(2230, appTypeId);
			out.writeIDItem(4105, clientId);
			out.writeIDNameItem(2011, backupSet);
			out.writeIDItem(GUIMessageConstants.RESTORE_CLIENTS_FLAG_ITEM, forInstance);
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		return bytes.toByteArray();
	}

	@Override
	protected void onResponseReturn(GUIMessageIterator msg) {
		// Each application id item is paired with the last client item before it. For client 7
		// named X followed by app ids 33 and 34, the entries (33, 7, X) and (34, 7, X) are added;
		// app ids that come before any client are dropped.
		IdNameItem client = null;
		try {
			while (msg.next()) {
				switch (msg.getItemType()) {
					case GUIMessageConstants.RESTORE_CLIENT_ITEM:
						client = msg.getIdNameItem();
						break;
					case 2641:
						int appId = msg.readInt();
						if (client != null)
							clients.addElement(new IdIdNameItem(appId, client.getId(), client.getName()));
						break;
					default:
						break;
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		notifyResponseReceieved();
	}
}
