package telnerex.msgs.DM2ContentIndexing;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the DM2ContentIndexing subsystem with the XML decoder.
 */
public class DM2ContentIndexingSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The registered package follows this class, so the class must stay in the subsystem's
		// package.
		XMLDecoder.registerSubSystem("DM2ContentIndexing", DM2ContentIndexingSubSystemReferenceClass.class.getPackage().getName());
	}
}
