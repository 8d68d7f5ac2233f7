package telnerex.sys;

import telnerex.commcell.CommCellFactory;
import telnerex.cte.component.dock.IContext;

import java.util.EnumSet;
import java.util.Set;

/**
 * The licences installed on a CommServe, as the CommServe reports them in its login reply
 * (LICENSE_FEATURES_ITEM: a mask with bit n set for the feature of ordinal n). A feature the
 * CommServe does not report is not licensed.
 */
public class LicenseType {
	/** The licensable features, in the order of their bits. */
	public enum Feature {
		/**
		 * The order is the bit layout: ordinal n is bit n. SNAP_BACKUP is bit 19 (0x80000) and
		 * NETAPP_SNAP bit 20 (0x100000). Inserting or reordering a constant moves every later
		 * feature's bit.
		 */
		VAULT_TRACKER, VAULT_TRACKER_LITE, SELECTIVE_DELETION, DATA_PROTECTION_ENTERPRISE_CAPACITY,
		ADVANCED_IDA, FIDELITY, OPERATION_MANAGER, SRM, RECORD_MANAGEMENT, ROMS, NETAPP_SNAP_MANAGEMENT,
		LEGAL_HOLD, FAST, ENCRYPTION, COMPLIANCE_TAGGING, CLIENT_GROUPS, BLOCK_LEVEL_DEDUP, BMR,
		ACTIVE_DIRECTORY_INTEGRATION, SNAP_BACKUP, NETAPP_SNAP
	}

	private final Set<Feature> licensed = EnumSet.noneOf(Feature.class);

	/**
	 * The context is not kept; one instance exists per context through CommCellFactory.
	 */
	private LicenseType(IContext context) {
	}

	public static LicenseType instance(IContext context) {
		return CommCellFactory.instance(context).createInstance(LicenseType.class);
	}

	/** Takes the features of the CommServe's licence mask. */
	public synchronized void setLicensedFeatures(long mask) {
		// Cleared first, so a new login drops features no longer reported. Bits above the last
		// ordinal are ignored.
		licensed.clear();
		for (Feature feature : Feature.values()) {
			// 1L keeps the shift in long arithmetic.
			if ((mask & (1L << feature.ordinal())) != 0) {
				licensed.add(feature);
			}
		}
	}

	private synchronized boolean has(Feature feature) {
		return licensed.contains(feature);
	}

	/**
	 * The static checks read the master CommServe's licences, whichever CommCell is at hand.
	 */
	private static LicenseType master() {
		return instance(RuntimeContext.instance().getMasterCSContext());
	}

	public static boolean isSnapBackupPresent() {
		return master().has(Feature.SNAP_BACKUP);
	}

	public static boolean isNetAppSnapPresent() {
		return master().has(Feature.NETAPP_SNAP);
	}

	/** The NetApp snapshot licence is the only snapshot licence. */
	public static boolean isOnlyNetApp() {
		return isNetAppSnapPresent() && !isSnapBackupPresent();
	}

	public boolean isVaultTrackerLicensed() {
		return has(Feature.VAULT_TRACKER);
	}

	public boolean isVaultTrackerLiteLicense() {
		return has(Feature.VAULT_TRACKER_LITE);
	}

	public boolean isSelectiveDeletionLicensed() {
		return has(Feature.SELECTIVE_DELETION);
	}

	public boolean isDataProtectionEnterpriseCapacityLicensed() {
		return has(Feature.DATA_PROTECTION_ENTERPRISE_CAPACITY);
	}

	public boolean isAdvancedIDA() {
		return has(Feature.ADVANCED_IDA);
	}

	public boolean isFidelityLicensed() {
		return has(Feature.FIDELITY);
	}

	public boolean isOperationManagerLicensed() {
		return has(Feature.OPERATION_MANAGER);
	}

	public boolean isSrmLicensed() {
		return has(Feature.SRM);
	}

	public boolean isRecordManagementLicensed() {
		return has(Feature.RECORD_MANAGEMENT);
	}

	public boolean isROMSLicensed() {
		return has(Feature.ROMS);
	}

	public boolean isNetAppSnapManagementLicensed() {
		return has(Feature.NETAPP_SNAP_MANAGEMENT);
	}

	public boolean isLegalHoldUsed() {
		return has(Feature.LEGAL_HOLD);
	}

	public boolean isFastLicensed() {
		return has(Feature.FAST);
	}

	public boolean isEncryptionLicensed() {
		return has(Feature.ENCRYPTION);
	}

	public boolean isComplianceTaggingLicensed() {
		return has(Feature.COMPLIANCE_TAGGING);
	}

	public boolean isClientGroupsLicensed() {
		return has(Feature.CLIENT_GROUPS);
	}

	public boolean isBlockLevelDedupLicensed() {
		return has(Feature.BLOCK_LEVEL_DEDUP);
	}

	public boolean isBMRLicensed() {
		return has(Feature.BMR);
	}

	/** The BMR licence for a client: the CommServe reports its licences for the whole CommCell. */
	public boolean isBMRLicensed(int clientId, IContext context) {
		// Reads the instance for context, not this one; the result does not depend on clientId.
		return instance(context).isBMRLicensed();
	}

	public boolean isActiveDirectoryIntegrationLicensed() {
		return has(Feature.ACTIVE_DIRECTORY_INTEGRATION);
	}
}
