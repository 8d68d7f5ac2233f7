package telnerex.msgs.App;

/**
 * Message class GetSqlClientAndInstanceReq of the App subsystem.
 */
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
