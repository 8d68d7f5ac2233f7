package telnerex.msgs.EVGui;

/**
 * Message class GetArrayApplicationsReq of the EVGui subsystem.
 */
public class GetArrayApplicationsReq {
	private Long arrayControlId;

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(Long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}
}
