package telnerex.msgs.Ida;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Ida subsystem with the XML decoder.
 */
public class IdaSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package comes from the class itself, so it follows any package rename.
		XMLDecoder.registerSubSystem("Ida", IdaSubSystemReferenceClass.class.getPackage().getName());
	}
}
