package telnerex.msgs.Api;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the Api subsystem with the XML decoder.
 */
public class ApiSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The subsystem name is mapped to this class's package, so the decoder looks up Api
		// message classes in this package.
		XMLDecoder.registerSubSystem("Api", ApiSubSystemReferenceClass.class.getPackage().getName());
	}
}
