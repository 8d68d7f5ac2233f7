package telnerex.msgs.FDC;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the FDC subsystem with the XML decoder.
 */
public class FDCSubSystemReferenceClass {

	public static void registerSubSystem() {
		// This registers this class's own package, so moving the class changes what is registered.
		XMLDecoder.registerSubSystem("FDC", FDCSubSystemReferenceClass.class.getPackage().getName());
	}
}
