package telnerex.msgs.SapCS;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the SapCS subsystem with the XML decoder.
 */
public class SapCSSubSystemReferenceClass {

	/**
	 * Moving this class to another package changes the package registered.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("SapCS", SapCSSubSystemReferenceClass.class.getPackage().getName());
	}
}
