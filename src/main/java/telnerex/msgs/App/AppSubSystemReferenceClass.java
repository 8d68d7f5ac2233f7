package telnerex.msgs.App;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the App subsystem with the XML decoder.
 */
public class AppSubSystemReferenceClass {

	/**
	 * Registers the name App with this class's own package name, so moving the class changes the
	 * registered package.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("App", AppSubSystemReferenceClass.class.getPackage().getName());
	}
}
