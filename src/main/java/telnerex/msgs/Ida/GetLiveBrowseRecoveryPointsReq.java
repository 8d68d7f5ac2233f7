package telnerex.msgs.Ida;

/**
 * Message class GetLiveBrowseRecoveryPointsReq of the Ida subsystem.
 */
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
