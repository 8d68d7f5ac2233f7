package telnerex.msgs.IdxMetadata;

/**
 * Message class ExchData of the IdxMetadata subsystem.
 */
public class ExchData {
	private String parentGuid;

	public String getParentGuid() {
		return parentGuid;
	}

	public void setParentGuid(String parentGuid) {
		this.parentGuid = parentGuid;
	}
}
