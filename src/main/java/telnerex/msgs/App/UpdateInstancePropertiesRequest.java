/*
 * Carries instance properties, an association and processing instruction info in one request that
 * implements CTEProcessingModel. Each of the three nested objects is created lazily: its
 * no-argument getter passes true to the boolean overload, which stores a default instance when the
 * field is null, and later calls return that same instance.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.CTEProcessingModel;
import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.ProcessingInstructionInfo;

/**
 * Message class UpdateInstancePropertiesRequest of the App subsystem.
 */
@Id(97)
@TagId(1)
public class UpdateInstancePropertiesRequest implements CTEProcessingModel {

	private ProcessingInstructionInfo processingInstructionInfo;
	private Associations association;
	private InstanceInformation instanceProperties;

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

	public Associations getAssociation() {
		return getAssociation(true);
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}

	public InstanceInformation getInstanceProperties() {
		return getInstanceProperties(true);
	}

	/**
	 * Passing false returns null for unset properties without creating them, so a caller can check
	 * presence without adding an empty object.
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
}
