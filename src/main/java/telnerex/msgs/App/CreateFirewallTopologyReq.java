/*
 * Request to create a firewall topology, carrying processing instructions, the topology
 * description and a flag on pushing network configuration onto it.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class CreateFirewallTopologyReq of the App subsystem.
 */
@Id(9)
@TagId(1)
public class CreateFirewallTopologyReq {

	private ProcessingInstructionInfo processingInstructionInfo;
	/**
	 * Primitive flag, false unless set, so leaving it unset and sending false look the same.
	 */
	private boolean pushNWConfigOnTopology;
	private FirewallTopologyInfo firewallTopology;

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

	public boolean getPushNWConfigOnTopology() {
		return pushNWConfigOnTopology;
	}

	public void setPushNWConfigOnTopology(boolean pushNWConfigOnTopology) {
		this.pushNWConfigOnTopology = pushNWConfigOnTopology;
	}

	/**
	 * Creates an empty FirewallTopologyInfo on first call, so building the request can go straight
	 * to its fields through this getter.
	 */
	public FirewallTopologyInfo getFirewallTopology() {
		return getFirewallTopology(true);
	}

	public FirewallTopologyInfo getFirewallTopology(boolean create) {
		if (firewallTopology == null && create) {
			firewallTopology = new FirewallTopologyInfo();
		}
		return firewallTopology;
	}

	/**
	 * Accepts null, after which the no-argument getter creates a fresh empty topology again.
	 */
	public void setFirewallTopology(FirewallTopologyInfo firewallTopology) {
		this.firewallTopology = firewallTopology;
	}
}
