package telnerex.msgs.Security;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Security subsystem with the XML decoder.
 */
public class SecuritySubSystemReferenceClass {

	/**
	 * The package name is taken from this class, so moving it changes what is registered.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("Security", SecuritySubSystemReferenceClass.class.getPackage().getName());
	}
}
