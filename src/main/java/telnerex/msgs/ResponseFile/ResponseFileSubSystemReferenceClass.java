package telnerex.msgs.ResponseFile;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the ResponseFile subsystem with the XML decoder.
 */
public class ResponseFileSubSystemReferenceClass {

	/**
	 * The package comes from this class, so moving it changes what is registered.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("ResponseFile", ResponseFileSubSystemReferenceClass.class.getPackage().getName());
	}
}
