package telnerex.msgs.EVGui;

/**
 * Message class GalaxyClientsForPseudoClientReq of the EVGui subsystem.
 */
public class GalaxyClientsForPseudoClientReq {
	private Integer appTypeId;
	private Integer instanceId;

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(Integer appTypeId) {
		this.appTypeId = appTypeId;
	}

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}
}
