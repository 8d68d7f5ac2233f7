package telnerex.commserve;

import telnerex.msgs.App.DeleteBackupsetsRequest;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * CommServe stand-in (not the real CommServe): a Delete of a backup set or of a subclient is made
 * under its client's lock, which the console's delete never gives back; the stand-in ends that
 * lock once the delete is done, as a subclient's save ends the lock it was made under, so another
 * console may lock the client again.
 */
class DeleteLocks {

	private DeleteLocks() {
	}

	/** After an XML request: a delete of backup sets ends the console's lock of each one's client. */
	static void backupSetsDeleted(CommCellData commCell, Object console, Object request) {
		if (request instanceof DeleteBackupsetsRequest)
			for (GenericEntity backupSet : ((DeleteBackupsetsRequest) request).getAssociation().getEntity())
				deleted(commCell, console, backupSet.getClientId());
	}

	/** Ends the lock the console holds on the client of the id (a client node's lock, its arguments read as the node's name). */
	static void deleted(CommCellData commCell, Object console, int clientId) {
		synchronized (commCell) {
			for (ClientData client : commCell.getClients()) {
				Integer handle = client.getId() == clientId ? commCell.getLocks().get("[" + client.getName() + "]") : null;
				if (handle != null && commCell.getLockOwners().get(handle) == console) {
					commCell.getLocks().values().remove(handle);
					commCell.getLockOwners().remove(handle);
				}
			}
		}
	}
}
