package telnerex.msgs.Compliance;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Compliance subsystem with the XML decoder.
 */
public class ComplianceSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so the two always agree.
		XMLDecoder.registerSubSystem("Compliance", ComplianceSubSystemReferenceClass.class.getPackage().getName());
	}
}
