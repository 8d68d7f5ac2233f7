package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Workflow subsystem with the XML decoder.
 */
public class WorkflowSubSystemReferenceClass {

	public static void registerSubSystem() {
		// Registers the package of this class under the name "Workflow". Moving the class changes
		// which package is registered.
		XMLDecoder.registerSubSystem("Workflow", WorkflowSubSystemReferenceClass.class.getPackage().getName());
	}
}
