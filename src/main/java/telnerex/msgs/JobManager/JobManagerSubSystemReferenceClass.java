package telnerex.msgs.JobManager;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the JobManager subsystem with the XML decoder.
 */
public class JobManagerSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so moving the class changes the registration.
		XMLDecoder.registerSubSystem("JobManager", JobManagerSubSystemReferenceClass.class.getPackage().getName());
	}
}
