package telnerex.msgs.GalaxyOperations;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the GalaxyOperations subsystem with the XML decoder.
 */
public class GalaxyOperationsSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The subsystem name is a literal, while the package is read from this class.
		XMLDecoder.registerSubSystem("GalaxyOperations", GalaxyOperationsSubSystemReferenceClass.class.getPackage().getName());
	}
}
