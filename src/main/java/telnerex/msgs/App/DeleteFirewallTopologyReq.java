/*
 * Request marked Id 18 that pairs processing instructions with the firewall topology to act on.
 * Both parts are lazy: the no-argument getters create and keep an empty object when the field is
 * null. The boolean overloads with false only read, and the setters replace a part or clear it
 * with null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.FWTopologyEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class DeleteFirewallTopologyReq of the App subsystem.
 */
@Id(18)
@TagId(1)
public class DeleteFirewallTopologyReq {

	private ProcessingInstructionInfo processingInstructionInfo;
	private FWTopologyEntity topology;

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (processingInstructionInfo == null && create) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}

	public FWTopologyEntity getTopology() {
		return getTopology(true);
	}

	/**
	 * With create true, a topology missing from the request becomes a new empty FWTopologyEntity
	 * that stays attached to this request.
	 */
	public FWTopologyEntity getTopology(boolean create) {
		if (topology == null && create) {
			topology = new FWTopologyEntity();
		}
		return topology;
	}

	public void setTopology(FWTopologyEntity topology) {
		this.topology = topology;
	}
}
