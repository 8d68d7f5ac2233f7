package telnerex.msgs.ApplicationManager;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the ApplicationManager subsystem with the XML decoder.
 */
public class ApplicationManagerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must stay in the package of this
		// subsystem's message classes.
		XMLDecoder.registerSubSystem("ApplicationManager", ApplicationManagerSubSystemReferenceClass.class.getPackage().getName());
	}
}
