package telnerex.msgs.EVGui;

/**
 * Message class GetArrayMediaAgentsReq of the EVGui subsystem.
 */
public class GetArrayMediaAgentsReq {
	private Long arrayControlId;
	private Boolean deep;

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(Long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}

	public boolean getDeep() {
		return deep != null ? deep : false;
	}

	public void setDeep(Boolean deep) {
		this.deep = deep;
	}
}
