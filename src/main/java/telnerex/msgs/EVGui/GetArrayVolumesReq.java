package telnerex.msgs.EVGui;

/**
 * Message class GetArrayVolumesReq of the EVGui subsystem.
 */
public class GetArrayVolumesReq {
	private Integer type;
	private Integer id;

	public int getType() {
		return type != null ? type : 0;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public int getId() {
		return id != null ? id : 0;
	}

	public void setId(Integer id) {
		this.id = id;
	}
}
