package telnerex.msgs.DM2;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the DM2 subsystem with the XML decoder.
 */
public class DM2SubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class moves the registration.
		XMLDecoder.registerSubSystem("DM2", DM2SubSystemReferenceClass.class.getPackage().getName());
	}
}
