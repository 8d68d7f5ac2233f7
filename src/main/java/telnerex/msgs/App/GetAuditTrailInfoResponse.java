/*
 * Response wrapping one audit trail record, created on first read.
 */
package telnerex.msgs.App;

/**
 * Message class GetAuditTrailInfoResponse of the App subsystem.
 */
public class GetAuditTrailInfoResponse {

	private AuditTrailInfo auditTrailInfo;

	public AuditTrailInfo getAuditTrailInfo() {
		return getAuditTrailInfo(true);
	}

	/**
	 * With false, returns null while no record was set, so callers can tell an absent record from
	 * an empty one.
	 */
	public AuditTrailInfo getAuditTrailInfo(boolean create) {
		if (auditTrailInfo == null && create) {
			auditTrailInfo = new AuditTrailInfo();
		}
		return auditTrailInfo;
	}

	public void setAuditTrailInfo(AuditTrailInfo auditTrailInfo) {
		this.auditTrailInfo = auditTrailInfo;
	}
}
