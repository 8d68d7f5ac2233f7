package telnerex.msgs.QSMGui;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the QSMGui subsystem with the XML decoder.
 */
public class QSMGuiSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class changes the registration.
		XMLDecoder.registerSubSystem("QSMGui", QSMGuiSubSystemReferenceClass.class.getPackage().getName());
	}
}
