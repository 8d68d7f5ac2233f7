/*
 * Holds the common properties of a backup set as a flat bean: nine boolean flags, two integers and
 * two strings. Nothing is lazily created and no setter checks its input, so the flags default to
 * false, the integers to 0 and the strings to null until set.
 */
package telnerex.msgs.App;

/**
 * Message class CommonBackupSet of the App subsystem.
 */
public class CommonBackupSet {

	private boolean dataMigratorILMCLASS;
	/**
	 * Independent of dataMigratorILMCLASS; each flag has its own setter and none of them changes
	 * another.
	 */
	private boolean isArchivingEnabled;
	private String userDescription;
	private boolean onDemandBackupset;
	private boolean isNasTurboBackupSet;
	/**
	 * Numeric policy reference kept apart from the name below; the two setters are independent, so
	 * the class does not keep id and name consistent.
	 */
	private int associatedsubclientPolicy;
	private String associatedsubclientPolicyName;
	private boolean CDRFSDMBackupset;
	private boolean isLegalHoldBackupset;
	/**
	 * Defaults to 0 when never set, which cannot be told apart here from an explicit 0.
	 */
	private int siloCopyId;
	private boolean isMyBackupSet;
	private boolean isDefaultBackupSet;
	/**
	 * Only a flag; setting it removes nothing and does not clear the other fields.
	 */
	private boolean isDeleted;

	public boolean getDataMigratorILMCLASS() {
		return dataMigratorILMCLASS;
	}

	public void setDataMigratorILMCLASS(boolean dataMigratorILMCLASS) {
		this.dataMigratorILMCLASS = dataMigratorILMCLASS;
	}

	public boolean getIsArchivingEnabled() {
		return isArchivingEnabled;
	}

	public void setIsArchivingEnabled(boolean isArchivingEnabled) {
		this.isArchivingEnabled = isArchivingEnabled;
	}

	public String getUserDescription() {
		return userDescription;
	}

	public void setUserDescription(String userDescription) {
		this.userDescription = userDescription;
	}

	public boolean getOnDemandBackupset() {
		return onDemandBackupset;
	}

	public void setOnDemandBackupset(boolean onDemandBackupset) {
		this.onDemandBackupset = onDemandBackupset;
	}

	public boolean getIsNasTurboBackupSet() {
		return isNasTurboBackupSet;
	}

	public void setIsNasTurboBackupSet(boolean isNasTurboBackupSet) {
		this.isNasTurboBackupSet = isNasTurboBackupSet;
	}

	public int getAssociatedsubclientPolicy() {
		return associatedsubclientPolicy;
	}

	public void setAssociatedsubclientPolicy(int associatedsubclientPolicy) {
		this.associatedsubclientPolicy = associatedsubclientPolicy;
	}

	public String getAssociatedsubclientPolicyName() {
		return associatedsubclientPolicyName;
	}

	public void setAssociatedsubclientPolicyName(String associatedsubclientPolicyName) {
		this.associatedsubclientPolicyName = associatedsubclientPolicyName;
	}

	public boolean getCDRFSDMBackupset() {
		return CDRFSDMBackupset;
	}

	public void setCDRFSDMBackupset(boolean CDRFSDMBackupset) {
		this.CDRFSDMBackupset = CDRFSDMBackupset;
	}

	public boolean getIsLegalHoldBackupset() {
		return isLegalHoldBackupset;
	}

	public void setIsLegalHoldBackupset(boolean isLegalHoldBackupset) {
		this.isLegalHoldBackupset = isLegalHoldBackupset;
	}

	public int getSiloCopyId() {
		return siloCopyId;
	}

	public void setSiloCopyId(int siloCopyId) {
		this.siloCopyId = siloCopyId;
	}

	public boolean getIsMyBackupSet() {
		return isMyBackupSet;
	}

	public void setIsMyBackupSet(boolean isMyBackupSet) {
		this.isMyBackupSet = isMyBackupSet;
	}

	/**
	 * isMyBackupSet and isDefaultBackupSet are separate flags, and the class lets both be true at
	 * once.
	 */
	public boolean getIsDefaultBackupSet() {
		return isDefaultBackupSet;
	}

	public void setIsDefaultBackupSet(boolean isDefaultBackupSet) {
		this.isDefaultBackupSet = isDefaultBackupSet;
	}

	public boolean getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}
}
