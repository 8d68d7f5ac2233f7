/*
 * Request marked Id 38 and TagId 22, with a client id, an instance id, flags and a list of strings
 * named amiList. The three ints stay null until set and read back as 0. The list starts empty, is
 * returned live for in-place filling, and setAmiList replaces it.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class RefreshTemplateInformationReq of the EVGui subsystem.
 */
@Id(38)
@TagId(22)
public class RefreshTemplateInformationReq {
	private Integer clientId;
	private Integer instanceId;
	private Integer flags;
	private List<String> amiList = new ArrayList<String>();

	public int getClientId() {
		return clientId != null ? clientId : 0;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getInstanceId() {
		return instanceId != null ? instanceId : 0;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public int getFlags() {
		return flags != null ? flags : 0;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public List<String> getAmiList() {
		return amiList;
	}

	public void setAmiList(List<String> amiList) {
		this.amiList = amiList;
	}
}
