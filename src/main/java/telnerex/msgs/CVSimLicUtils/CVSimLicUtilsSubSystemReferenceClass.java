package telnerex.msgs.CVSimLicUtils;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CVSimLicUtils subsystem with the XML decoder.
 */
public class CVSimLicUtilsSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so it always matches where the messages live.
		XMLDecoder.registerSubSystem("CVSimLicUtils", CVSimLicUtilsSubSystemReferenceClass.class.getPackage().getName());
	}
}
