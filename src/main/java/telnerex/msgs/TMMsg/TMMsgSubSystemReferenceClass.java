package telnerex.msgs.TMMsg;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the TMMsg subsystem with the XML decoder.
 */
public class TMMsgSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, here telnerex.msgs.TMMsg, so moving the class
		// changes what is registered under TMMsg.
		XMLDecoder.registerSubSystem("TMMsg", TMMsgSubSystemReferenceClass.class.getPackage().getName());
	}
}
