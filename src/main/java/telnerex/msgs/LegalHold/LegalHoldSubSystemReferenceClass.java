package telnerex.msgs.LegalHold;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the LegalHold subsystem with the XML decoder.
 */
public class LegalHoldSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class; moving the class changes what is registered.
		XMLDecoder.registerSubSystem("LegalHold", LegalHoldSubSystemReferenceClass.class.getPackage().getName());
	}
}
