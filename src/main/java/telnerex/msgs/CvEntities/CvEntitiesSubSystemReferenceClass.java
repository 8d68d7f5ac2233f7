package telnerex.msgs.CvEntities;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CvEntities subsystem with the XML decoder.
 */
public class CvEntitiesSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so it matches where the messages live.
		XMLDecoder.registerSubSystem("CvEntities", CvEntitiesSubSystemReferenceClass.class.getPackage().getName());
	}
}
