package telnerex.net;

import telnerex.commcell.CommCellAware;
import telnerex.cte.component.dock.IContext;
import telnerex.cte.util.Logger;
import telnerex.sys.CommCellRuntimeContext;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Observer;
import java.util.Vector;

/**
 * This class is used for sending the SQL check master DB message to the server.
 */
public class CheckSqlMasterDbMessage extends GUIMessage implements CommCellAware {

	/**
	 * For CommCellAware awareness.
	 */
	private IContext context;

	public void initCommCellAwareFields() {
		messageQueue = new MessageQueue(getContext());
	}

	public IContext getContext() {
		return this.context;
	}

	/**
	 * The message queue which would be used to get the results back.
	 */
	protected MessageQueue messageQueue = null;

	/**
	 * @param con
	 * @param mediaEntities
	 *            The media entities written into the message.
	 * @param checkTime
	 *            The time value sent with the check item.
	 * @param observer
	 *            The observer that will get the message the server returns.
	 */
	public CheckSqlMasterDbMessage(IContext con, Vector mediaEntities, int checkTime,
			Observer observer) {
		super(con, 47, 6116, 0, (byte[]) null);
		this.context = con;
		// Creates the queue before its id is used as the sequence number below.
		initCommCellAwareFields();
		this.context = con;
		sqn = messageQueue.getId();
		messageQueue.addObserver(observer);
		CXByteArrayOutputStream byteStream = new CXByteArrayOutputStream();
		UTFOuputStream dataStream = new UTFOuputStream(byteStream);
		try {
			int noOfItems = 1;
			// One check item plus two counted items per media entity: the entity itself and its
			// end item.
			noOfItems += 2 * mediaEntities.size();

			dataStream.writeInt(noOfItems);
			Logger.instance().println("noOfItems=" + noOfItems);
			// writing the check flag
			dataStream.writeInt(6995);
			// The check value is padded to the stream's alignment; the length written covers the 4
			// value bytes plus that padding.
			int tsize = UTFOuputStream.getPaddedLength(4);
			dataStream.writeInt(4 + tsize);
			dataStream.writeInt(checkTime);
			dataStream.writePadding(tsize);

			// writing the media entities
			for (Enumeration entities = mediaEntities.elements(); entities.hasMoreElements();) {
				CvEntity entity = (CvEntity) entities.nextElement();
				entity.writeToStream(dataStream);
				dataStream.writeEndItem();
			}

			// Logs the first media entity, if any.
			Logger.instance().println(
					"Get SQL Db Files sent:" + (mediaEntities.isEmpty() ? "" : mediaEntities.get(0)) + " time=" + checkTime);
		} catch (IOException e) {
			Logger.instance().println(e);
		}
		// The payload is replaced after construction because the super constructor got null data.
		super.setData(byteStream.toByteArray());
	}

	/**
	 * Registers the message queue and sends this message to the CommServer, enclosed by two empty
	 * messages of the same sub type.
	 */
	public void send() {
		CommCellRuntimeContext.instance(getContext()).getNetworkThread().addMessageQueue(
				messageQueue);
		// The opening (46) and closing (48) messages share this message's sequence number and
		// carry a single zero byte.
		byte[] emptyReq = new byte[1];
		GUIMessage msg = new GUIMessage(getContext(), 46, 6116,
				this.sqn, emptyReq);
		msg.sendSub();

		super.sendSub();

		msg = new GUIMessage(getContext(), 48, 6116, this.sqn,
				emptyReq);
		msg.sendSub();
	}
}
