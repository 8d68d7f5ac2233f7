package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudGetPropsReq of the EVGui subsystem.
 */
public class FASTCloudGetPropsReq {
	private Integer fastCloudId;

	public int getFastCloudId() {
		return fastCloudId != null ? fastCloudId : 0;
	}

	public void setFastCloudId(Integer fastCloudId) {
		this.fastCloudId = fastCloudId;
	}
}
