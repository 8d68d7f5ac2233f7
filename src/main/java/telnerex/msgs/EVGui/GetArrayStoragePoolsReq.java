package telnerex.msgs.EVGui;

/**
 * Message class GetArrayStoragePoolsReq of the EVGui subsystem.
 */
public class GetArrayStoragePoolsReq {
	private Long arrayControlId;

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(Long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}
}
