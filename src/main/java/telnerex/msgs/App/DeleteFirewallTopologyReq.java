package telnerex.msgs.App;

import telnerex.msgs.CvEntities.FWTopologyEntity;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class DeleteFirewallTopologyReq of the App subsystem.
 */
public class DeleteFirewallTopologyReq {

	private ProcessingInstructionInfo processingInstructionInfo;
	private FWTopologyEntity topology;

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return processingInstructionInfo;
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
		return topology;
	}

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
