package telnerex.msgs.GuiServer;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the GuiServer subsystem with the XML decoder.
 */
public class GuiServerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// This registers the package this class sits in under the literal name GuiServer.
		XMLDecoder.registerSubSystem("GuiServer", GuiServerSubSystemReferenceClass.class.getPackage().getName());
	}
}
