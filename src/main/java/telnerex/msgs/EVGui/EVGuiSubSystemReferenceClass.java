package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the EVGui subsystem with the XML decoder.
 */
public class EVGuiSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it follows the class if moved.
		XMLDecoder.registerSubSystem("EVGui", EVGuiSubSystemReferenceClass.class.getPackage().getName());
	}
}
