/*
 * Flat set of backup set properties: a replication set id and name, three boolean switches and a
 * custom application type. All members are plain fields with direct getters and setters;
 * primitives default to 0 or false, and the name and type stay null until set.
 */
package telnerex.msgs.App;

/**
 * Message class FsBackupSet of the App subsystem.
 */
public class FsBackupSet {

	/**
	 * The accessor pair is getFLRrepSetId/setFLRrepSetId, matching the field's capitalised
	 * spelling rather than the flrRepSetName style.
	 */
	private int FLRrepSetId;
	private String flrRepSetName;
	private boolean useArchiveBit;
	private boolean netAppImageBackup;
	private HealthCareAppType customApplicationType;
	private boolean isAdAppAwareBkpSet;

	public int getFLRrepSetId() {
		return FLRrepSetId;
	}

	public void setFLRrepSetId(int FLRrepSetId) {
		this.FLRrepSetId = FLRrepSetId;
	}

	public String getFlrRepSetName() {
		return flrRepSetName;
	}

	public void setFlrRepSetName(String flrRepSetName) {
		this.flrRepSetName = flrRepSetName;
	}

	public boolean getUseArchiveBit() {
		return useArchiveBit;
	}

	public void setUseArchiveBit(boolean useArchiveBit) {
		this.useArchiveBit = useArchiveBit;
	}

	public boolean getNetAppImageBackup() {
		return netAppImageBackup;
	}

	public void setNetAppImageBackup(boolean netAppImageBackup) {
		this.netAppImageBackup = netAppImageBackup;
	}

	public HealthCareAppType getCustomApplicationType() {
		return customApplicationType;
	}

	public void setCustomApplicationType(HealthCareAppType customApplicationType) {
		this.customApplicationType = customApplicationType;
	}

	public boolean getIsAdAppAwareBkpSet() {
		return isAdAppAwareBkpSet;
	}

	public void setIsAdAppAwareBkpSet(boolean isAdAppAwareBkpSet) {
		this.isAdAppAwareBkpSet = isAdAppAwareBkpSet;
	}
}
