package telnerex.msgs.Common;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Common subsystem with the XML decoder.
 */
public class CommonSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so a move keeps the registration right.
		XMLDecoder.registerSubSystem("Common", CommonSubSystemReferenceClass.class.getPackage().getName());
	}
}
