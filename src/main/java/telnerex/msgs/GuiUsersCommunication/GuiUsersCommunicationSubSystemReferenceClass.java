package telnerex.msgs.GuiUsersCommunication;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the GuiUsersCommunication subsystem with the XML decoder.
 */
public class GuiUsersCommunicationSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package registered is this class's own, whatever package it is moved to.
		XMLDecoder.registerSubSystem("GuiUsersCommunication", GuiUsersCommunicationSubSystemReferenceClass.class.getPackage().getName());
	}
}
