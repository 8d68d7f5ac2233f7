/*
 * Holds the criteria of a job history request: category, entity ids, status, days back and the
 * aged-job flag, plus the name the filter is saved under. JobHistoryFilterDialog sets the entity
 * fields in its constructor and the rest from its fields on OK or Save, then reads them back to
 * build the server requests. getFromTime turns the days back into the start of the time range.
 */
package telnerex.jobmanager;

/**
 * The filter of a job list: which jobs (category, entity, status, how many days back, aged jobs
 * too), saved on the server under its name.
 */
public class FilterOptions {

	/** Job categories. */
	public static final int BACKUP_JOBS = 0;
	public static final int RESTORE_JOBS = 1;
	public static final int ALL_JOBS = 2;
	public static final int ADMIN_JOBS = 3;
	public static final int WORKFLOW_JOBS = 4;

	/** Job status filters. */
	public static final int ANY_STATUS = 0;
	/**
	 * These values follow the order of the status combo in JobHistoryFilterDialog, which stores
	 * its selected index directly as the status filter.
	 */
	public static final int COMPLETED = 1;
	public static final int FAILED = 2;
	public static final int KILLED = 3;

	private String name;
	/**
	 * JobHistoryFilterDialog overwrites this default in its constructor.
	 */
	private int jobCategory = ALL_JOBS;
	private int clientId;
	private int appId;
	private int instanceId;
	private int backupSetId;
	private int subclientId;
	/**
	 * Sent only with the admin job history request.
	 */
	private int clientGroupId;
	private int statusFilter;
	/** 0: every job, whenever it ran. */
	private int daysBack;
	private boolean includeAgedJobs;

	/** Start of the time range in server seconds (0 for no start). */
	public int getFromTime() {
		// Example: 7 days back gives the current time in seconds minus 7*86400 = 604800. Zero or
		// negative days give 0. The dialog's spinner caps days at 3650, and 3650*86400 =
		// 315,360,000 still fits in an int.
		return daysBack <= 0 ? 0 : (int) (System.currentTimeMillis() / 1000L) - daysBack * 24 * 3600;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getJobCategory() {
		return jobCategory;
	}

	public void setJobCategory(int jobCategory) {
		this.jobCategory = jobCategory;
	}

	public int getClientId() {
		return clientId;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public int getInstanceId() {
		return instanceId;
	}

	public void setInstanceId(int instanceId) {
		this.instanceId = instanceId;
	}

	public int getBackupSetId() {
		return backupSetId;
	}

	public void setBackupSetId(int backupSetId) {
		this.backupSetId = backupSetId;
	}

	public int getSubclientId() {
		return subclientId;
	}

	public void setSubclientId(int subclientId) {
		this.subclientId = subclientId;
	}

	public int getClientGroupId() {
		return clientGroupId;
	}

	public void setClientGroupId(int clientGroupId) {
		this.clientGroupId = clientGroupId;
	}

	public int getStatusFilter() {
		return statusFilter;
	}

	public void setStatusFilter(int statusFilter) {
		this.statusFilter = statusFilter;
	}

	public int getDaysBack() {
		return daysBack;
	}

	public void setDaysBack(int daysBack) {
		this.daysBack = daysBack;
	}

	public boolean isIncludeAgedJobs() {
		return includeAgedJobs;
	}

	public void setIncludeAgedJobs(boolean includeAgedJobs) {
		this.includeAgedJobs = includeAgedJobs;
	}
}
