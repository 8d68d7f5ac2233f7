package telnerex.msgs.VirtualServer;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the VirtualServer subsystem with the XML decoder.
 */
public class VirtualServerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so the registration follows the class if it
		// is moved.
		XMLDecoder.registerSubSystem("VirtualServer", VirtualServerSubSystemReferenceClass.class.getPackage().getName());
	}
}
