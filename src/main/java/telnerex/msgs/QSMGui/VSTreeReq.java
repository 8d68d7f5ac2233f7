package telnerex.msgs.QSMGui;

/**
 * Message class VSTreeReq of the QSMGui subsystem.
 */
public class VSTreeReq {
	private Integer instanceId;

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}
}
