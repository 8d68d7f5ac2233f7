package telnerex.msgs.SRMReports;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the SRMReports subsystem with the XML decoder.
 */
public class SRMReportsSubSystemReferenceClass {

	/**
	 * The package name is read from this class; moving it registers a different package.
	 */
	public static void registerSubSystem() {
		XMLDecoder.registerSubSystem("SRMReports", SRMReportsSubSystemReferenceClass.class.getPackage().getName());
	}
}
