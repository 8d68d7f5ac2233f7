package telnerex.msgs.BlockReplication;

import telnerex.cte.common.xml.XMLDecoder;

/**
 * Registers the message classes of the BlockReplication subsystem with the XML decoder.
 */
public class BlockReplicationSubSystemReferenceClass {

	public static void registerSubSystem() {
		// The package name comes from this class, so it must stay with the subsystem's message
		// classes.
		XMLDecoder.registerSubSystem("BlockReplication", BlockReplicationSubSystemReferenceClass.class.getPackage().getName());
	}
}
