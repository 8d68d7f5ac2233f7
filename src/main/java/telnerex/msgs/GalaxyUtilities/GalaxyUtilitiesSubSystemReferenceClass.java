package telnerex.msgs.GalaxyUtilities;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the GalaxyUtilities subsystem with the XML decoder.
 */
public class GalaxyUtilitiesSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class's location rather than written out.
		XMLDecoder.registerSubSystem("GalaxyUtilities", GalaxyUtilitiesSubSystemReferenceClass.class.getPackage().getName());
	}
}
