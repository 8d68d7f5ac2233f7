/*
 * Rule settings: size, age and disk-space thresholds, stub and pruning options, two flag words and
 * an optional query. Numeric and boolean fields are boxed and read as 0 or false until set. The
 * query string and the stub pruning option come back as stored, possibly null. No getter creates
 * anything, and the setters store values without checking ranges or how fields relate.
 */
package telnerex.msgs.Ida;

/**
 * Message class RulesInformation of the Ida subsystem.
 */
public class RulesInformation {
	/**
	 * Boxed fields start null. Their setters take primitives, so once a field is set it cannot go
	 * back to null through this class.
	 */
	private Integer fileSizeHW;
	private Integer accessDaysOld;
	private Integer modifyDaysOld;
	private Integer createdTimeOlderThanDays;
	private Boolean doNotCreateStub;
	private Integer stubRetentionDaysOld;
	/**
	 * Stored independently of highDiskSpace; any ordering between the two is left to the code that
	 * reads them.
	 */
	private Integer lowDiskSpace;
	private Integer highDiskSpace;
	private Integer createIndexAfter;
	/**
	 * Both flag words are longs. Their getters give 0L when unset, so no bit reads as set until a
	 * setter runs.
	 */
	private Long propertiesFlags;
	private Long extendedPropertiesFlags;
	private Integer maximumFileSize;
	private Boolean pruneArchiveItems;
	private Integer afterNumberofDaysofDeletion;
	/**
	 * This flag and queryString are separate fields; setting the query does not set the flag, and
	 * the reverse also holds.
	 */
	private Boolean isDcQuerySelected;
	private String queryString;
	private StubPruningOptions stubPruningOptions;

	public int getFileSizeHW() {
		return fileSizeHW != null ? fileSizeHW : 0;
	}

	public void setFileSizeHW(int fileSizeHW) {
		this.fileSizeHW = fileSizeHW;
	}

	public int getAccessDaysOld() {
		return accessDaysOld != null ? accessDaysOld : 0;
	}

	public void setAccessDaysOld(int accessDaysOld) {
		this.accessDaysOld = accessDaysOld;
	}

	public int getModifyDaysOld() {
		return modifyDaysOld != null ? modifyDaysOld : 0;
	}

	public void setModifyDaysOld(int modifyDaysOld) {
		this.modifyDaysOld = modifyDaysOld;
	}

	public int getCreatedTimeOlderThanDays() {
		return createdTimeOlderThanDays != null ? createdTimeOlderThanDays : 0;
	}

	public void setCreatedTimeOlderThanDays(int createdTimeOlderThanDays) {
		this.createdTimeOlderThanDays = createdTimeOlderThanDays;
	}

	public boolean getDoNotCreateStub() {
		return doNotCreateStub != null ? doNotCreateStub : false;
	}

	public void setDoNotCreateStub(boolean doNotCreateStub) {
		this.doNotCreateStub = doNotCreateStub;
	}

	public int getStubRetentionDaysOld() {
		return stubRetentionDaysOld != null ? stubRetentionDaysOld : 0;
	}

	public void setStubRetentionDaysOld(int stubRetentionDaysOld) {
		this.stubRetentionDaysOld = stubRetentionDaysOld;
	}

	public int getLowDiskSpace() {
		return lowDiskSpace != null ? lowDiskSpace : 0;
	}

	public void setLowDiskSpace(int lowDiskSpace) {
		this.lowDiskSpace = lowDiskSpace;
	}

	public int getHighDiskSpace() {
		return highDiskSpace != null ? highDiskSpace : 0;
	}

	public void setHighDiskSpace(int highDiskSpace) {
		this.highDiskSpace = highDiskSpace;
	}

	public int getCreateIndexAfter() {
		return createIndexAfter != null ? createIndexAfter : 0;
	}

	public void setCreateIndexAfter(int createIndexAfter) {
		this.createIndexAfter = createIndexAfter;
	}

	/**
	 * Example: unset gives 0L; after setPropertiesFlags(1L << 40) it gives 1099511627776, which an
	 * int field could not hold.
	 */
	public long getPropertiesFlags() {
		return propertiesFlags != null ? propertiesFlags : 0L;
	}

	public void setPropertiesFlags(long propertiesFlags) {
		this.propertiesFlags = propertiesFlags;
	}

	public long getExtendedPropertiesFlags() {
		return extendedPropertiesFlags != null ? extendedPropertiesFlags : 0L;
	}

	public void setExtendedPropertiesFlags(long extendedPropertiesFlags) {
		this.extendedPropertiesFlags = extendedPropertiesFlags;
	}

	public int getMaximumFileSize() {
		return maximumFileSize != null ? maximumFileSize : 0;
	}

	public void setMaximumFileSize(int maximumFileSize) {
		this.maximumFileSize = maximumFileSize;
	}

	/**
	 * Reads false when unset, independently of afterNumberofDaysofDeletion, which reads 0 when
	 * unset.
	 */
	public boolean getPruneArchiveItems() {
		return pruneArchiveItems != null ? pruneArchiveItems : false;
	}

	public void setPruneArchiveItems(boolean pruneArchiveItems) {
		this.pruneArchiveItems = pruneArchiveItems;
	}

	public int getAfterNumberofDaysofDeletion() {
		return afterNumberofDaysofDeletion != null ? afterNumberofDaysofDeletion : 0;
	}

	public void setAfterNumberofDaysofDeletion(int afterNumberofDaysofDeletion) {
		this.afterNumberofDaysofDeletion = afterNumberofDaysofDeletion;
	}

	public boolean getIsDcQuerySelected() {
		return isDcQuerySelected != null ? isDcQuerySelected : false;
	}

	public void setIsDcQuerySelected(boolean isDcQuerySelected) {
		this.isDcQuerySelected = isDcQuerySelected;
	}

	/**
	 * Returns null when unset; unlike the numeric getters there is no default.
	 */
	public String getQueryString() {
		return queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	/**
	 * Returns the enum as stored, null until set, because no default applies.
	 */
	public StubPruningOptions getStubPruningOptions() {
		return stubPruningOptions;
	}

	public void setStubPruningOptions(StubPruningOptions stubPruningOptions) {
		this.stubPruningOptions = stubPruningOptions;
	}
}
