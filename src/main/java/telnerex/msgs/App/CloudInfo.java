package telnerex.msgs.App;

/**
 * Message class CloudInfo of the App subsystem.
 */
public class CloudInfo {

	/**
	 * No lazy default. It is null until setStatus is called.
	 */
	private OperationStatus status;

	public OperationStatus getStatus() {
		return status;
	}

	public void setStatus(OperationStatus status) {
		this.status = status;
	}
}
