package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.AppId;

/**
 * CommServe stand-in (not the real CommServe): the summary of an instance (an ExtendedSummaryReq
 * with an instance entity, as the console's Oracle, DB2 and other instance nodes send it), from
 * the backup sets of the CommCell held in memory, which the instances lie in.
 */
class InstanceSummaries {

	private final CommCellData commCell;

	InstanceSummaries(CommCellData commCell) {
		this.commCell = commCell;
	}

	/**
	 * The common properties of the backup set that stands for the instance (an Oracle or SQL
	 * instance, which the console shows as the backup set of its subclients), as a backup set sums
	 * up; else, for an instance that holds backup sets of its own (DB2's databases), its client's,
	 * agent's and own names and ids.
	 */
	Object summary(GenericEntity instance) {
		AppId named = null;
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity set = backupSet.getBackupSetEntity();
			if (set.getClientId() != instance.getClientId() || set.getApplicationId() != instance.getApplicationId() || set.getInstanceId() != instance.getInstanceId())
				continue;
			if (standsForInstance(set))
				return backupSet.getCommonBackupSet();
			named = new AppId();
			named.setClientName(set.getClientName());
			named.setApplicationName(set.getAppName());
			named.setInstanceName(set.getInstanceName());
			named.setClientId(set.getClientId());
			named.setApptypeId(set.getApplicationId());
			named.setInstanceId(set.getInstanceId());
		}
		return named != null ? named : XmlRequests.error("No such instance.");
	}

	/** Whether the backup set stands for its instance: it has the instance's id and name. */
	static boolean standsForInstance(GenericEntity set) {
		return set.getBackupsetId() == set.getInstanceId() && set.getBackupsetName().equals(set.getInstanceName());
	}
}
