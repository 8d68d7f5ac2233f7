package telnerex.msgs.CVInstallManager;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the CVInstallManager subsystem with the XML decoder.
 */
public class CVInstallManagerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class rather than written out, so the two cannot
		// drift apart.
		XMLDecoder.registerSubSystem("CVInstallManager", CVInstallManagerSubSystemReferenceClass.class.getPackage().getName());
	}
}
