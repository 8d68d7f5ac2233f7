/*
 * Carries a GuiServer request, marked Id 3 and TagId 25, with a CredsInfo, a reason string, two
 * flags and a ProcessingInstructionInfo. The no-argument getters for the two objects create empty
 * instances on first read, and the flags read false until set.
 */
package telnerex.msgs.GuiServer;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class ModifyCredsReq of the GuiServer subsystem.
 */
@Id(3)
@TagId(25)
public class ModifyCredsReq {
	private CredsInfo credsInfo;
	private String reason;
	/**
	 * Boxed; getPreview maps null to false, so a request that never sets it reads the same as one
	 * set to false.
	 */
	private Boolean preview;
	/**
	 * Same null-to-false rule as preview; the setter takes a primitive, so it cannot clear the
	 * flag back to null.
	 */
	private Boolean skipPasswordCheck;
	private ProcessingInstructionInfo processingInstructionInfo;

	public CredsInfo getCredsInfo() {
		return getCredsInfo(true);
	}

	public CredsInfo getCredsInfo(boolean create) {
		if (create && credsInfo == null) {
			credsInfo = new CredsInfo();
		}
		return credsInfo;
	}

	public void setCredsInfo(CredsInfo credsInfo) {
		this.credsInfo = credsInfo;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public boolean getPreview() {
		return preview != null ? preview : false;
	}

	public void setPreview(boolean preview) {
		this.preview = preview;
	}

	public boolean getSkipPasswordCheck() {
		return skipPasswordCheck != null ? skipPasswordCheck : false;
	}

	public void setSkipPasswordCheck(boolean skipPasswordCheck) {
		this.skipPasswordCheck = skipPasswordCheck;
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo() {
		return getProcessingInstructionInfo(true);
	}

	public ProcessingInstructionInfo getProcessingInstructionInfo(boolean create) {
		if (create && processingInstructionInfo == null) {
			processingInstructionInfo = new ProcessingInstructionInfo();
		}
		return processingInstructionInfo;
	}

	public void setProcessingInstructionInfo(ProcessingInstructionInfo processingInstructionInfo) {
		this.processingInstructionInfo = processingInstructionInfo;
	}
}
