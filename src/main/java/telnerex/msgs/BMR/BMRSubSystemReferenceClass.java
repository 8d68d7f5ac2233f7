package telnerex.msgs.BMR;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the BMR subsystem with the XML decoder.
 */
public class BMRSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must share the message classes' package.
		XMLDecoder.registerSubSystem("BMR", BMRSubSystemReferenceClass.class.getPackage().getName());
	}
}
