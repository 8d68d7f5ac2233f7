package telnerex.msgs.CM;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CM subsystem with the XML decoder.
 */
public class CMSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must share the message classes' package.
		XMLDecoder.registerSubSystem("CM", CMSubSystemReferenceClass.class.getPackage().getName());
	}
}
