package telnerex.msgs.MediaManager;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the MediaManager subsystem with the XML decoder.
 */
public class MediaManagerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class changes the registration.
		XMLDecoder.registerSubSystem("MediaManager", MediaManagerSubSystemReferenceClass.class.getPackage().getName());
	}
}
