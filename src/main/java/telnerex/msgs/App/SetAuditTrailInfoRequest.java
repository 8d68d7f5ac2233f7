/*
 * Carries one audit trail settings object. getAuditTrailInfo() creates and keeps an empty one when
 * none is held, and getAuditTrailInfo(false) returns null instead.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class SetAuditTrailInfoRequest of the App subsystem.
 */
@Id(78)
@TagId(1)
public class SetAuditTrailInfoRequest {

	private AuditTrailInfo auditTrailInfo;

	public AuditTrailInfo getAuditTrailInfo() {
		return getAuditTrailInfo(true);
	}

	public AuditTrailInfo getAuditTrailInfo(boolean create) {
		if (auditTrailInfo == null && create) {
			auditTrailInfo = new AuditTrailInfo();
		}
		return auditTrailInfo;
	}

	/**
	 * Setting null lets the next no-argument read create a fresh object.
	 */
	public void setAuditTrailInfo(AuditTrailInfo auditTrailInfo) {
		this.auditTrailInfo = auditTrailInfo;
	}
}
