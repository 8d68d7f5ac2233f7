/*
 * Request naming a subclient, a backup set and an operation type of TDFSSPType; the class carries
 * the annotations @Id(24) and @TagId(1). The two entities are created on demand by their
 * no-argument getters, while opType stays null until set.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.BackupSetEntity;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class Get3DFSShareReq of the App subsystem.
 */
@Id(24)
@TagId(1)
public class Get3DFSShareReq {

	private SubClientEntity subclient;
	private BackupSetEntity backupset;
	private TDFSSPType opType;

	public SubClientEntity getSubclient() {
		// Never returns null; a first read stores a new empty SubClientEntity, so use
		// getSubclient(false) to check whether one was supplied.
		return getSubclient(true);
	}

	public SubClientEntity getSubclient(boolean create) {
		if (subclient == null && create) {
			subclient = new SubClientEntity();
		}
		return subclient;
	}

	public void setSubclient(SubClientEntity subclient) {
		this.subclient = subclient;
	}

	public BackupSetEntity getBackupset() {
		return getBackupset(true);
	}

	public BackupSetEntity getBackupset(boolean create) {
		if (backupset == null && create) {
			backupset = new BackupSetEntity();
		}
		return backupset;
	}

	public void setBackupset(BackupSetEntity backupset) {
		this.backupset = backupset;
	}

	public TDFSSPType getOpType() {
		return opType;
	}

	public void setOpType(TDFSSPType opType) {
		this.opType = opType;
	}
}
