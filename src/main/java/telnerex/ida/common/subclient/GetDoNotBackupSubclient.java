package telnerex.ida.common.subclient;

import telnerex.bizdata.impl.DataResponseObserver;
import telnerex.net.CvEntity;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIMessageIterator;
import telnerex.sys.CommCellRuntimeContext;

/**
 * Asks the server for the "do not back up" subclient of a backup set; the reply also carries the
 * backup set's current time stamp, which edits of the backup set must send back.
 */
public class GetDoNotBackupSubclient {

	/**
	 * Both fields are written by the observer and stay 0 when the reply lacks the item.
	 */
	private int subclientId;
	private int timeStamp;

	public GetDoNotBackupSubclient(CvEntity entity) {
		DataResponseObserver observer = new DataResponseObserver(entity.getContext(), false) {
			protected void readItem(GUIMessageIterator it, int itemType) throws Exception {
				if (itemType == GUIMessageConstants.GET_DO_NOT_BACKUP_SUBCLIENT_RETURN) {
					subclientId = it.readInt();
				} else if (itemType == GUIMessageConstants.BACKUPSET_TIMESTAMP_ITEM) {
					timeStamp = it.readInt();
				} else {
					// Items not read are skipped by their size, which keeps the iterator on the
					// next item.
					it.skip(it.getItemSize());
				}
			}
		};
		CommCellRuntimeContext.instance(entity.getContext()).getGUIServer().getDoNotBackupSubClient(entity.getClientId(),
				entity.getApplicationId(), entity.getBackupsetId(), entity.getInstanceId(), observer);
		// The constructor blocks until the server replies.
		observer.waitForReply();
	}

	public int getSubclientId() {
		return subclientId;
	}

	public int getTimeStamp() {
		return timeStamp;
	}
}
