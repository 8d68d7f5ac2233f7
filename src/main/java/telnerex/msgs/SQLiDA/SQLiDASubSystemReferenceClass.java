package telnerex.msgs.SQLiDA;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the SQLiDA subsystem with the XML decoder.
 */
public class SQLiDASubSystemReferenceClass {

	/**
	 * Moving this class to another package changes the package registered.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("SQLiDA", SQLiDASubSystemReferenceClass.class.getPackage().getName());
	}
}
