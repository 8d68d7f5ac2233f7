package telnerex.net;

import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Asks the CommServe for the volumes of a client that a serverless (SDM) restore can use: the
 * volumes backed up by an application type, or the client's SAN (SNR) volumes.
 */
public class GetSDMVolumes extends AbstractMsgSendData {

	/** Message ids of the two lookups and the reply item naming one volume. */
	public static final int MSG_GET_SDM_VOLUMES = 30520;
	public static final int MSG_GET_SNR_VOLUMES_FOR_SDM = 30521;
	public static final int SDM_VOLUME_ITEM = 30522;

	private int clientId;

	private int appTypeId;

	private Vector<String> volumes = new Vector<String>();

	public GetSDMVolumes(IContext context) {
		super(context, new ArrayList<String>());
	}

	/**
	 * The message id is set under the same lock as the send, since one object serves both lookups.
	 */
	public synchronized Vector getSDMVolumes(int clientId, int appTypeId) {
		setMessageId(MSG_GET_SDM_VOLUMES);
		setMessageName("MSG_GET_SDM_VOLUMES");
		return lookup(clientId, appTypeId);
	}

	public synchronized Vector getSNRVolumesForSDM(int clientId) {
		setMessageId(MSG_GET_SNR_VOLUMES_FOR_SDM);
		setMessageName("MSG_GET_SNR_VOLUMES_FOR_SDM");
		// The SAN lookup sends 0 for the application type.
		return lookup(clientId, 0);
	}

	private Vector lookup(int clientId, int appTypeId) {
		this.clientId = clientId;
		this.appTypeId = appTypeId;
		// A new list per call, so lists already returned are not changed by a later lookup.
		volumes = new Vector<String>();
		sendRequest();
		return volumes;
	}

	@Override
	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// Item count: two id items and the end item.
			out.writeInt(3);
			out.writeIDItem(4105, clientId);
			out.writeIDItem(2230, appTypeId);
			out.writeEndItem();
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		return bytes.toByteArray();
	}

	@Override
	protected void onResponseReturn(GUIMessageIterator msg) {
		try {
			while (msg.next()) {
				// Only volume items are kept; every other item is skipped.
				if (msg.getItemType() == SDM_VOLUME_ITEM)
					volumes.addElement(msg.getUTFString());
			}
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		notifyResponseReceieved();
	}
}
