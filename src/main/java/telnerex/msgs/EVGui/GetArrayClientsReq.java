/*
 * Request message carrying a long control id and an agent type entity.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.AgentTypeEntity;

/**
 * Message class GetArrayClientsReq of the EVGui subsystem.
 */
@Id(22)
@TagId(22)
public class GetArrayClientsReq {
	private Long arrayControlId;
	private AgentTypeEntity appType;

	/**
	 * Returns 0L while the id has not been set.
	 */
	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}

	public AgentTypeEntity getAppType() {
		return getAppType(true);
	}

	/**
	 * The first call with create true stores a new empty AgentTypeEntity, so a later
	 * getAppType(false) no longer returns null.
	 */
	public AgentTypeEntity getAppType(boolean create) {
		if (create && appType == null) {
			appType = new AgentTypeEntity();
		}
		return appType;
	}

	public void setAppType(AgentTypeEntity appType) {
		this.appType = appType;
	}
}
