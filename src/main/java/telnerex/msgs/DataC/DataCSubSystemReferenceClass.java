package telnerex.msgs.DataC;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the DataC subsystem with the XML decoder.
 */
public class DataCSubSystemReferenceClass {

	public static void registerSubSystem() {
		// Registers "DataC" under the package this class lives in.
		XMLDecoder.registerSubSystem("DataC", DataCSubSystemReferenceClass.class.getPackage().getName());
	}
}
