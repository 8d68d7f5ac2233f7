/*
 * Carries instance properties and processing instructions for a request marked with Id 10 and
 * TagId 1 that implements CTEProcessingModel. Both parts are built lazily: when the field is null,
 * the no-argument getter creates an empty object and keeps it. A caller can therefore fill nested
 * values without setting the parts first.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CTEProcessingModel;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class CreateInstanceRequest of the App subsystem.
 */
@Id(10)
@TagId(1)
public class CreateInstanceRequest implements CTEProcessingModel {

	private InstanceInformation instanceProperties;
	private ProcessingInstructionInfo processingInstructionInfo;

	public InstanceInformation getInstanceProperties() {
		return getInstanceProperties(true);
	}

	/**
	 * Passing false returns null for an unset part and has no side effect, so this is the way to
	 * test whether the part is present. A setter can put null back.
	 */
	public InstanceInformation getInstanceProperties(boolean create) {
		if (instanceProperties == null && create) {
			instanceProperties = new InstanceInformation();
		}
		return instanceProperties;
	}

	public void setInstanceProperties(InstanceInformation instanceProperties) {
		this.instanceProperties = instanceProperties;
	}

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
}
