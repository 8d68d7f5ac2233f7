/*
 * Restore options are held as boxed values, so null marks a field as unset. Each boolean or int
 * getter maps null to false or 0. Those setters take primitives, so once set, a field cannot
 * return to unset through this class.
 */
package telnerex.msgs.TMMsg;

/**
 * Message class CommonOption of the TMMsg subsystem.
 */
public class CommonOption {
	private Boolean isDBArchiveRestore;
	private Boolean allVersion;
	private Integer stripLevel;
	private StripLevelType stripLevelType;
	private Boolean restoreDataInsteadOfStub;
	private Boolean disableStubRestore;

	/**
	 * An unset flag reads false, the same as an explicit false, so callers cannot tell the two
	 * apart through this getter.
	 */
	public boolean getIsDBArchiveRestore() {
		return isDBArchiveRestore != null ? isDBArchiveRestore : false;
	}

	public void setIsDBArchiveRestore(boolean isDBArchiveRestore) {
		this.isDBArchiveRestore = isDBArchiveRestore;
	}

	public boolean getAllVersion() {
		return allVersion != null ? allVersion : false;
	}

	public void setAllVersion(boolean allVersion) {
		this.allVersion = allVersion;
	}

	/**
	 * Unset yields 0; for example, a fresh instance reports strip level 0 while stripLevelType is
	 * still null.
	 */
	public int getStripLevel() {
		return stripLevel != null ? stripLevel : 0;
	}

	public void setStripLevel(int stripLevel) {
		this.stripLevel = stripLevel;
	}

	/**
	 * Unlike the other getters, no default is substituted here: null comes back until a type is
	 * set.
	 */
	public StripLevelType getStripLevelType() {
		return stripLevelType;
	}

	public void setStripLevelType(StripLevelType stripLevelType) {
		this.stripLevelType = stripLevelType;
	}

	public boolean getRestoreDataInsteadOfStub() {
		return restoreDataInsteadOfStub != null ? restoreDataInsteadOfStub : false;
	}

	public void setRestoreDataInsteadOfStub(boolean restoreDataInsteadOfStub) {
		this.restoreDataInsteadOfStub = restoreDataInsteadOfStub;
	}

	public boolean getDisableStubRestore() {
		return disableStubRestore != null ? disableStubRestore : false;
	}

	public void setDisableStubRestore(boolean disableStubRestore) {
		this.disableStubRestore = disableStubRestore;
	}
}
