package telnerex.msgs.CDR;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CDR subsystem with the XML decoder.
 */
public class CDRSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must share the message classes' package.
		XMLDecoder.registerSubSystem("CDR", CDRSubSystemReferenceClass.class.getPackage().getName());
	}
}
