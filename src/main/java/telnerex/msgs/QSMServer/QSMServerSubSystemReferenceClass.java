package telnerex.msgs.QSMServer;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the QSMServer subsystem with the XML decoder.
 */
public class QSMServerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// Moving this class to another package changes the package registered.
		XMLDecoder.registerSubSystem("QSMServer", QSMServerSubSystemReferenceClass.class.getPackage().getName());
	}
}
