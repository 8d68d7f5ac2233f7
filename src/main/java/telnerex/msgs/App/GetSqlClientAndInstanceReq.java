/*
 * Request carrying two enum values, an MSSQLSPOperationType and an OSType, with plain accessors.
 * Neither has a default, so both read null until their setters run.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetSqlClientAndInstanceReq of the App subsystem.
 */
@Id(59)
@TagId(1)
public class GetSqlClientAndInstanceReq {

	private MSSQLSPOperationType operationType;
	private OSType osType;

	public MSSQLSPOperationType getOperationType() {
		return operationType;
	}

	public void setOperationType(MSSQLSPOperationType operationType) {
		this.operationType = operationType;
	}

	public OSType getOsType() {
		return osType;
	}

	public void setOsType(OSType osType) {
		this.osType = osType;
	}
}
