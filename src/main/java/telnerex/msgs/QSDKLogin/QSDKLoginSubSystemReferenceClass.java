package telnerex.msgs.QSDKLogin;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the QSDKLogin subsystem with the XML decoder.
 */
public class QSDKLoginSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class changes the registration.
		XMLDecoder.registerSubSystem("QSDKLogin", QSDKLoginSubSystemReferenceClass.class.getPackage().getName());
	}
}
