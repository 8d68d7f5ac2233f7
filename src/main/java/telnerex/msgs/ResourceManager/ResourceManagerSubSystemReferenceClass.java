package telnerex.msgs.ResourceManager;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the ResourceManager subsystem with the XML decoder.
 */
public class ResourceManagerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package is read from this class, so moving it registers a different package.
		XMLDecoder.registerSubSystem("ResourceManager", ResourceManagerSubSystemReferenceClass.class.getPackage().getName());
	}
}
