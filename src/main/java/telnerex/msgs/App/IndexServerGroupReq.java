package telnerex.msgs.App;

/**
 * Message class IndexServerGroupReq of the App subsystem.
 */
public class IndexServerGroupReq {

	private DistributedClusterType type;

	public DistributedClusterType getType() {
		return type;
	}

	public void setType(DistributedClusterType type) {
		this.type = type;
	}
}
