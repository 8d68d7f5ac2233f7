package telnerex.msgs.CVGui;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CVGui subsystem with the XML decoder.
 */
public class CVGuiSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so the registration follows the package if it
		// moves.
		XMLDecoder.registerSubSystem("CVGui", CVGuiSubSystemReferenceClass.class.getPackage().getName());
	}
}
