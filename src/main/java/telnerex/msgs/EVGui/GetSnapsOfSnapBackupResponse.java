/*
 * The response holds the snaps in a list that starts empty and is returned live, so callers fill
 * it in place.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetSnapsOfSnapBackupResponse of the EVGui subsystem.
 */
public class GetSnapsOfSnapBackupResponse {
	private List<GetSnapsOfSnapBackupEntry> listOfSnaps = new ArrayList<GetSnapsOfSnapBackupEntry>();

	public List<GetSnapsOfSnapBackupEntry> getListOfSnaps() {
		return listOfSnaps;
	}
}
