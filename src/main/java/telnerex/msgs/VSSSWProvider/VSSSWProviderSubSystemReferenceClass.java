package telnerex.msgs.VSSSWProvider;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the VSSSWProvider subsystem with the XML decoder.
 */
public class VSSSWProviderSubSystemReferenceClass {

	public static void registerSubSystem() {
		// Registers whatever package this class lives in, so moving the class changes the package
		// registered under this name.
		XMLDecoder.registerSubSystem("VSSSWProvider", VSSSWProviderSubSystemReferenceClass.class.getPackage().getName());
	}
}
