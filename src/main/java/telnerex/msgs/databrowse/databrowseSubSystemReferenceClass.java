package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the databrowse subsystem with the XML decoder.
 */
public class databrowseSubSystemReferenceClass {

	public static void registerSubSystem() {
		// Registers this class's package name, so moving the class changes the registered package.
		XMLDecoder.registerSubSystem("databrowse", databrowseSubSystemReferenceClass.class.getPackage().getName());
	}
}
