/*
 * Sends one lookup per call for the source paths of a backup set at a reference time. getSrcPaths
 * stores its five arguments in fields, replaces the path vector, sends, and returns the vector,
 * which onResponseReturn has filled from every source path item.
 */
package telnerex.net;

import telnerex.components.StringPath;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Asks the CommServe for the content paths of a backup set's subclients as they were at a point
 * in time, for a restore of those paths.
 */
public class GetSrcPathFromSubClientCf extends AbstractMsgSendData {

	/** Message id of the lookup and the reply item naming one source path. */
	public static final int MSG_GET_SRC_PATH_FROM_SUBCLIENT_CF = 30525;
	public static final int SRC_PATH_ITEM = 30526;

	private int clientId;

	private int appTypeId;

	private int instanceId;

	private int backupSetId;

	private int refTime;

	private Vector<StringPath> paths = new Vector<StringPath>();

	/**
	 * Private, so that each lookup goes through instance, which always makes a new object.
	 */
	private GetSrcPathFromSubClientCf(IContext context) {
		super(context, new ArrayList<String>());
		setMessageId(MSG_GET_SRC_PATH_FROM_SUBCLIENT_CF);
		setMessageName("MSG_GET_SRC_PATH_FROM_SUBCLIENT_CF");
	}

	public static GetSrcPathFromSubClientCf instance(IContext context) {
		return new GetSrcPathFromSubClientCf(context);
	}

	public synchronized Vector getSrcPaths(int clientId, int appTypeId, int instanceId, int backupSetId, int refTime) {
		this.clientId = clientId;
		this.appTypeId = appTypeId;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
		this.refTime = refTime;
		// A fresh vector per call keeps vectors from earlier calls unchanged.
		paths = new Vector<StringPath>();
		sendRequest();
		return paths;
	}

	@Override
	protected byte[] getRequestData() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(bytes);
		try {
			// The count 6 covers the five id items and the end item; the backup set id goes under
			// item 2011 and the reference time under 2766.
			out.writeInt(6);
			out.writeIDItem(4105, clientId);
			out.writeIDItem(2230, appTypeId);
			out.writeIDItem(2430, instanceId);
			out.writeIDItem(2011, backupSetId);
			out.writeIDItem(2766, refTime);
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
				if (msg.getItemType() == SRC_PATH_ITEM) {
					String path = msg.getUTFString();
					// The same string serves as both arguments of StringPath.
					paths.addElement(new StringPath(path, path));
				}
			}
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		notifyResponseReceieved();
	}
}
