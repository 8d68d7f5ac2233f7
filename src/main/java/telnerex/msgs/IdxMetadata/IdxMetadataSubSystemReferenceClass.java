package telnerex.msgs.IdxMetadata;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the IdxMetadata subsystem with the XML decoder.
 */
public class IdxMetadataSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class changes the registered
		// package.
		XMLDecoder.registerSubSystem("IdxMetadata", IdxMetadataSubSystemReferenceClass.class.getPackage().getName());
	}
}
