package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class RefreshTemplateInformationReq of the EVGui subsystem.
 */
public class RefreshTemplateInformationReq {
	private Integer clientId;
	private Integer instanceId;
	private Integer flags;
	private List<String> amiList = new ArrayList<String>();

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(Integer instanceId) {
		this.instanceId = instanceId;
	}

	public int getFlags() {
		return flags != null ? flags : 0;
	}

	public void setFlags(Integer flags) {
		this.flags = flags;
	}

	public List<String> getAmiList() {
		return amiList;
	}

	public void setAmiList(List<String> amiList) {
		this.amiList = amiList;
	}
}
