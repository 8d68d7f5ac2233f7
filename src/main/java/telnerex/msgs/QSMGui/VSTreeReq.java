/*
 * Request for the tree under one instance id. The id is boxed, but the getter reads an unset id as
 * 0.
 */
package telnerex.msgs.QSMGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class VSTreeReq of the QSMGui subsystem.
 */
@Id(2)
@TagId(34)
public class VSTreeReq {
	private Integer instanceId;

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}
}
