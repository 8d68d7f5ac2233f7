package telnerex.msgs.CNSession;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CNSession subsystem with the XML decoder.
 */
public class CNSessionSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must share the message classes' package.
		XMLDecoder.registerSubSystem("CNSession", CNSessionSubSystemReferenceClass.class.getPackage().getName());
	}
}
