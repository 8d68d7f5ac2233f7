/*
 * Request message carrying an application type id and an instance id. Both fields start null and
 * read as 0 until set, and once set they cannot be made null again through these setters.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GalaxyClientsForPseudoClientReq of the EVGui subsystem.
 */
@Id(17)
@TagId(22)
public class GalaxyClientsForPseudoClientReq {
	private Integer appTypeId;
	private Integer instanceId;

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}
}
