/*
 * Request that carries one recovery-points object. getRpObject() creates and stores an empty one
 * on first call so callers can fill it in place, while getRpObject(false) may return null.
 */
package telnerex.msgs.Ida;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetLiveBrowseRecoveryPointsReq of the Ida subsystem.
 */
@Id(1)
@TagId(27)
public class GetLiveBrowseRecoveryPointsReq {
	private RecoveryPointsObject rpObject;

	public RecoveryPointsObject getRpObject() {
		return getRpObject(true);
	}

	public RecoveryPointsObject getRpObject(boolean create) {
		if (create && rpObject == null) {
			rpObject = new RecoveryPointsObject();
		}
		return rpObject;
	}

	public void setRpObject(RecoveryPointsObject rpObject) {
		this.rpObject = rpObject;
	}
}
