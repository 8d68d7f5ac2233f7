package telnerex.msgs.App;

/**
 * Message class GetAuditTrailInfoResponse of the App subsystem.
 */
public class GetAuditTrailInfoResponse {

	private Object auditTrailInfo;

	public Object getAuditTrailInfo() {
		return auditTrailInfo;
	}

	public void setAuditTrailInfo(Object auditTrailInfo) {
		this.auditTrailInfo = auditTrailInfo;
	}
}
