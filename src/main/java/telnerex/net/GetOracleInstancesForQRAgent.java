/*
 * Sends one lookup for a client's Oracle instances and turns the reply into
 * OracleInstanceDataForQRAgent objects. getOracleInstances builds a request with its own error
 * list and sends it. It throws CvGuiCommError if the send fails or the reply carried an error, and
 * otherwise returns the collected vector. getRequestData writes the client and application type
 * ids, and onResponseReturn walks the reply items, pairing each user item with the instance item
 * before it.
 */
package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Asks the CommServe for the Oracle instances a QR agent of a client knows, with their Oracle
 * user names.
 */
public class GetOracleInstancesForQRAgent extends AbstractMsgSendData {

	/** Message id of the lookup and the reply items: an instance, then its Oracle user. */
	public static final int MSG_GET_ORACLE_INSTANCES_FOR_QR_AGENT = 30530;
	public static final int QR_ORACLE_INSTANCE_ITEM = 30531;
	public static final int QR_ORACLE_USER_ITEM = 30532;

	private final IdNameItem client;

	private final IdNameItem appType;

	private final boolean isUnix;

	private final Vector<OracleInstanceDataForQRAgent> instances = new Vector<OracleInstanceDataForQRAgent>();

	/**
	 * Private: callers go through getOracleInstances, which supplies the error list that
	 * onResponseReturn fills.
	 */
	private GetOracleInstancesForQRAgent(IContext context, IdNameItem client, IdNameItem appType, boolean isUnix,
			List errors) {
		super(context, errors);
		this.client = client;
		this.appType = appType;
		this.isUnix = isUnix;
		setMessageId(MSG_GET_ORACLE_INSTANCES_FOR_QR_AGENT);
		setMessageName("MSG_GET_ORACLE_INSTANCES_FOR_QR_AGENT");
	}

	public static Vector getOracleInstances(IContext context, IdNameItem client, IdNameItem appType, boolean isUnix)
			throws CvGuiCommError {
		List<String> errors = new ArrayList<String>();
		GetOracleInstancesForQRAgent request = new GetOracleInstancesForQRAgent(context, client, appType, isUnix, errors);
		// A failed send throws a generic message before the error list is checked; a reply error
		// throws only its first text.
		if (!request.sendRequest())
			throw new CvGuiCommError(NetStringBank.net_GetOracleInstancesForQRAgent_key1.getI18n());
		if (!errors.isEmpty())
			throw new CvGuiCommError(errors.get(0));
		return request.instances;
	}

	@Override
	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// The count 3 covers the two id items and the end item.
			out.writeInt(3);
			out.writeIDItem(4105, client.getId());
			out.writeIDItem(2230, appType.getId());
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		return bytes.toByteArray();
	}

	@Override
	protected void onResponseReturn(GUIMessageIterator msg) {
		// The instance that the next user item belongs to; a user item arriving before any
		// instance is dropped.
		OracleInstanceDataForQRAgent last = null;
		try {
			while (msg.next()) {
				switch (msg.getItemType()) {
					// A response item with a nonzero code records its text as an error, which
					// getOracleInstances then throws.
					case 2051:
						int code = msg.getResponseID();
						String text = msg.getString();
						if (code != 0)
							errors.add(text);
						break;
					case QR_ORACLE_INSTANCE_ITEM:
						last = new OracleInstanceDataForQRAgent(getContext(), client, appType, msg.getIdNameItem(), isUnix);
						instances.addElement(last);
						break;
					case QR_ORACLE_USER_ITEM:
						if (last != null)
							last.setOracleUser(msg.getUTFString());
						break;
					default:
						break;
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		// Runs even when reading stopped on an IOException, so the instances read up to that point
		// are kept.
		notifyResponseReceieved();
	}
}
