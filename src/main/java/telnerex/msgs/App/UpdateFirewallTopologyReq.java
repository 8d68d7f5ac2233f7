package telnerex.msgs.App;

import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class UpdateFirewallTopologyReq of the App subsystem.
 */
public class UpdateFirewallTopologyReq {

	private ProcessingInstructionInfo processingInstructionInfo;
	private boolean pushNWConfigOnTopology;
	private FirewallTopologyInfo firewallTopology;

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

	public boolean getPushNWConfigOnTopology() {
		return pushNWConfigOnTopology;
	}

	public void setPushNWConfigOnTopology(boolean pushNWConfigOnTopology) {
		this.pushNWConfigOnTopology = pushNWConfigOnTopology;
	}

	public FirewallTopologyInfo getFirewallTopology() {
		return firewallTopology;
	}

	public FirewallTopologyInfo getFirewallTopology(boolean create) {
		if (firewallTopology == null && create) {
			firewallTopology = new FirewallTopologyInfo();
		}
		return firewallTopology;
	}

	public void setFirewallTopology(FirewallTopologyInfo firewallTopology) {
		this.firewallTopology = firewallTopology;
	}
}
