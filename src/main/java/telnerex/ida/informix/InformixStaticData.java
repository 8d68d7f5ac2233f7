package telnerex.ida.informix;

/**
 * The Informix restore modes and the message items of the Informix agent (the 12000 range).
 */
public class InformixStaticData {

	/**
	 * These values are sent to the agent as INF_RESTORE_MODE_ITEM, so renumbering them changes
	 * what the agent is asked to do.
	 */
	public static final int WHOLESYSTEMRESTOREPARALLEL = 0;
	public static final int WHOLESYSTEMRESTORESERIAL = 1;
	public static final int WHOLESYSTEMPHYSICALRESTORE = 2;
	public static final int WHOLESYSTEMLOGICALRESTORE = 3;
	public static final int PARTIALWARMRESTORE = 4;
	public static final int PARTIALPHYSICALRESTORE = 5;
	public static final int ENTIREINSTANCERESTORE = 6;
	public static final int PARTIALRESTORE = 7;

	/** Restore from: the latest backup, a point in time, a logical log number. */
	public static final int RESTORE_FROM_LATEST = 0;
	public static final int RESTORE_FROM_TIME = 1;
	public static final int RESTORE_FROM_LOG = 2;

	/**
	 * These item ids are what the agent receives. Each needs a unique value in the 12000 range.
	 */
	public static final int INF_RESTORE_MODE_ITEM = 12001;
	public static final int INF_RESTORE_PHYSICAL_ITEM = 12002;
	public static final int INF_RESTORE_LOGICAL_ITEM = 12003;
	public static final int INF_RESTORE_BOOT_FILE_ITEM = 12004;
	public static final int INF_RESTORE_ONCONFIG_ITEM = 12005;
	public static final int INF_RESTORE_DATA_ITEM = 12006;
	public static final int INF_RESTORE_FROM_ITEM = 12007;
	public static final int INF_RESTORE_TIME_ITEM = 12008;
	public static final int INF_RESTORE_LOG_NUMBER_ITEM = 12009;
	public static final int INF_RESTORE_STREAMS_ITEM = 12010;
	public static final int INF_DEST_INSTANCE_ITEM = 12011;

	private InformixStaticData() {
	}
}
