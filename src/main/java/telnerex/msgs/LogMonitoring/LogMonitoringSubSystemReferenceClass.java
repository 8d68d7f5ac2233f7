package telnerex.msgs.LogMonitoring;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the LogMonitoring subsystem with the XML decoder.
 */
public class LogMonitoringSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name is taken from this class, so moving the class changes which package is
		// registered.
		XMLDecoder.registerSubSystem("LogMonitoring", LogMonitoringSubSystemReferenceClass.class.getPackage().getName());
	}
}
