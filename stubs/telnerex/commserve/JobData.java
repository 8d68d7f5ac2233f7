package telnerex.commserve;

/**
 * CommServe stand-in (not the real CommServe): one job of its CommCell's job history: what it ran
 * for (ids of its client, agent, instance, backup set and subclient), its kind and level, when it
 * ran, how it ended.
 */
public class JobData {

	private long id;

	/** backup, restore or admin: the history that lists the job. */
	private String category;

	private int clientId;

	private int applicationId;

	private int instanceId;

	private int backupsetId;

	private int subclientId;

	private int jobTypeId;

	private String jobType;

	/** The backup level bit (1 full, 2 incremental, 4 differential, 8 synthetic full). */
	private int backupLevel;

	/** Start and end, in seconds since 1970. */
	private int startTime;

	private int endTime;

	/** 1 aged, 2 block level. */
	private int flags;

	private String status;

	/** The paths a restore job restores. */
	private java.util.List<String> paths = new java.util.ArrayList<String>();

	/** Where a restore job restores to: the destination client, and the path (none: in place). */
	private int destClientId;

	private String destPath;

	public JobData() {
	}

	/** A job the console started now (for the entity, of the type and level), running. */
	JobData(long id, String category, telnerex.msgs.CvEntities.GenericEntity entity, int jobTypeId, String jobType, int backupLevel) {
		this.id = id;
		this.category = category;
		this.clientId = entity.getClientId();
		this.applicationId = entity.getApplicationId();
		this.instanceId = entity.getInstanceId();
		this.backupsetId = entity.getBackupsetId();
		this.subclientId = entity.getSubclientId();
		this.jobTypeId = jobTypeId;
		this.jobType = jobType;
		this.backupLevel = backupLevel;
		this.startTime = (int) (System.currentTimeMillis() / 1000);
		this.status = "Running";
	}

	public long getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	public int getClientId() {
		return clientId;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public int getInstanceId() {
		return instanceId;
	}

	public int getBackupsetId() {
		return backupsetId;
	}

	public int getSubclientId() {
		return subclientId;
	}

	public int getJobTypeId() {
		return jobTypeId;
	}

	public String getJobType() {
		return jobType;
	}

	public int getBackupLevel() {
		return backupLevel;
	}

	public int getStartTime() {
		return startTime;
	}

	public int getEndTime() {
		return endTime;
	}

	public int getFlags() {
		return flags;
	}

	public String getStatus() {
		return status;
	}

	public java.util.List<String> getPaths() {
		return paths;
	}

	public int getDestClientId() {
		return destClientId;
	}

	public String getDestPath() {
		return destPath;
	}

	void setDestination(int destClientId, String destPath) {
		this.destClientId = destClientId;
		this.destPath = destPath;
	}

	/** Marks the job aged (data aging). */
	void setAged() {
		this.flags |= 1;
	}

	/** A job started suspended (replica recovery). */
	void setStatus(String status) {
		this.status = status;
	}
}
