package telnerex.jobmanager;

import telnerex.components.StringBank;
import telnerex.net.GUIMessageIterator;
import telnerex.net.IdNameItem;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

/**
 * A job of the job history: its id and CommCell, the entity it ran for, its type and backup
 * level, when it ran, its status, and whether its data is aged or backed up at block level.
 */
public class CXJob {

	/** Flag bits of a history item. */
	private static final int AGED = 1;
	/**
	 * These are independent bits of the flags word, so a job can be both aged and block level.
	 */
	private static final int BLOCK_LEVEL = 2;

	private long jobId;
	private IdNameItem commcell = new IdNameItem();
	private IdNameItem client = new IdNameItem();
	private IdNameItem appType = new IdNameItem();
	private IdNameItem instance = new IdNameItem();
	private IdNameItem backupSet = new IdNameItem();
	private IdNameItem subClient = new IdNameItem();
	private IdNameItem jobTypeName = new IdNameItem();
	/**
	 * Empty rather than null, so a job that was never read shows blank cells.
	 */
	private String backupLevel = "";
	private String status = "";
	private int startTime;
	private int endTime;
	private boolean aged;
	private boolean blockLevel;

	public CXJob(long jobId) {
		this.jobId = jobId;
	}

	/** The backup level names the browse dialog compares with, by the level bit of the job. */
	static String backupLevelName(int level) {
		// Each level is a single bit. A combined or unknown value gives an empty name rather than
		// an error.
		switch (level) {
			case 1:
				return StringBank.FULL.getI18n();
			case 2:
				return StringBank.INCREMENTAL.getI18n();
			case 4:
				return StringBank.DIFFERENTIAL.getI18n();
			case 8:
				return StringBank.SYNTHETIC_FULL.getI18n();
			case 16:
				return StringBank.TRANSACTION_LOG.getI18n();
			default:
				return "";
		}
	}

	/**
	 * Reads a job history item: job id, CommCell, client, agent, instance, backup set and subclient
	 * (each id, then the name's length and the name), job type likewise, backup level bit, start and end
	 * time, flags, then the status to the end of the item.
	 */
	public static CXJob read(GUIMessageIterator it) throws IOException {
		// Fields must be read in the order the server writes them. Reading one out of order shifts
		// every field that follows.
		CXJob job = new CXJob(it.readLong());
		job.commcell = readItem(it);
		job.client = readItem(it);
		job.appType = readItem(it);
		job.instance = readItem(it);
		job.backupSet = readItem(it);
		job.subClient = readItem(it);
		job.jobTypeName = readItem(it);
		job.backupLevel = backupLevelName(it.readInt());
		job.startTime = it.readInt();
		job.endTime = it.readInt();
		int flags = it.readInt();
		job.aged = (flags & AGED) != 0;
		job.blockLevel = (flags & BLOCK_LEVEL) != 0;
		// The status has no length prefix and takes the rest of the item, so it must stay the last
		// read.
		job.status = it.getUTFString();
		return job;
	}

	private static IdNameItem readItem(GUIMessageIterator it) throws IOException {
		int id = it.readInt();
		return new IdNameItem(id, it.getUTFString(it.readInt()));
	}

	public long getJobId() {
		return jobId;
	}

	public IdNameItem getCommcell() {
		return commcell;
	}

	public IdNameItem getClient() {
		return client;
	}

	public IdNameItem getAppType() {
		return appType;
	}

	public IdNameItem getInstance() {
		return instance;
	}

	public IdNameItem getBackupSet() {
		return backupSet;
	}

	public IdNameItem getSubClient() {
		return subClient;
	}

	public IdNameItem getJobTypeName() {
		return jobTypeName;
	}

	public String getBackupLevel() {
		return backupLevel;
	}

	public String getStatus() {
		return status;
	}

	public Date getStartedTimeAsDate() {
		// Times are in seconds. The long multiply avoids int overflow: 1,700,000,000 * 1000 is far
		// beyond the int range.
		return new Date(startTime * 1000L);
	}

	public Date getEndTimeAsDate() {
		return new Date(endTime * 1000L);
	}

	/** The time of the job in the format; blank for none (0), as a running job's end time is. */
	public static String format(DateFormat format, Date time) {
		// An unset time of 0 shows blank rather than the epoch.
		return time.getTime() == 0 ? "" : format.format(time);
	}

	public boolean isAged() {
		return aged;
	}

	public boolean isBlockLevel() {
		return blockLevel;
	}

	public String toString() {
		return String.valueOf(jobId);
	}

}
