/*
 * Request message built from an agent type entity, a long control id, a client entity and a deep
 * flag. The entity fields are created empty on the first no-argument get, while the id reads 0L
 * and the flag reads false as long as they are unset.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.AgentTypeEntity;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetArrayClientVolumesReq of the EVGui subsystem.
 */
@Id(21)
@TagId(22)
public class GetArrayClientVolumesReq {
	private AgentTypeEntity appType;
	private Long arrayControlId;
	private ClientEntity client;
	private Boolean deep;

	public AgentTypeEntity getAppType() {
		return getAppType(true);
	}

	/**
	 * With create false this returns the stored entity or null, and it never allocates.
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

	public long getArrayControlId() {
		return arrayControlId != null ? arrayControlId : 0L;
	}

	public void setArrayControlId(long arrayControlId) {
		this.arrayControlId = arrayControlId;
	}

	public ClientEntity getClient() {
		return getClient(true);
	}

	public ClientEntity getClient(boolean create) {
		if (create && client == null) {
			client = new ClientEntity();
		}
		return client;
	}

	public void setClient(ClientEntity client) {
		this.client = client;
	}

	/**
	 * Unset reads as false, so callers cannot tell an explicit false from a missing flag through
	 * this getter.
	 */
	public boolean getDeep() {
		return deep != null ? deep : false;
	}

	public void setDeep(boolean deep) {
		this.deep = deep;
	}
}
