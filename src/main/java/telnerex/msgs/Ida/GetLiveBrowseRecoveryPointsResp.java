package telnerex.msgs.Ida;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetLiveBrowseRecoveryPointsResp of the Ida subsystem.
 */
public class GetLiveBrowseRecoveryPointsResp {
	/**
	 * This list is never null, since there is no setter and it is filled through the getter.
	 */
	private List<RecoveryPointsObject> rpObjectList = new ArrayList<RecoveryPointsObject>();

	public List<RecoveryPointsObject> getRpObjectList() {
		return rpObjectList;
	}
}
