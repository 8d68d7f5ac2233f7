package telnerex.msgs.EVGui;

/**
 * Message class SetCommCellAssociationReq of the EVGui subsystem.
 */
public class SetCommCellAssociationReq {
	private Integer groupId;

	public int getGroupId() {
		return groupId != null ? groupId : 0;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}
}
