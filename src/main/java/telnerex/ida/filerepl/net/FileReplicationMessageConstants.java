package telnerex.ida.filerepl.net;

/**
 * The message item ids of the replication (CDR) agent; the message log shows their names
 * (ClassConstantsMapsCollection reads the public int constants of this class).
 */
public class FileReplicationMessageConstants {

	/**
	 * The ids run from 9150 to 9153. A new item needs a public int constant here to get a name in
	 * the log.
	 */
	public static final int CDR_REPLICATION_SET_ITEM = 9150;
	public static final int CDR_REPLICATION_PAIR_ITEM = 9151;
	public static final int CDR_ATTEMPT_ITEM = 9152;
	public static final int CDR_RECOVERY_POINT_ITEM = 9153;

	/**
	 * No instances; the class only holds constants.
	 */
	private FileReplicationMessageConstants() {
	}
}
