/*
 * Request message naming something by an integer type and an integer id. Both read as 0 until set.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetArrayVolumesReq of the EVGui subsystem.
 */
@Id(26)
@TagId(22)
public class GetArrayVolumesReq {
	private Integer type;
	private Integer id;

	public int getType() {
		return type != null ? type : 0;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getId() {
		return id != null ? id : 0;
	}

	public void setId(int id) {
		this.id = id;
	}
}
