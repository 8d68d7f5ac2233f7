/*
 * Describes one backup. It holds the entity path (client, agent, instance, backup set, subclient
 * and an optional client group), the option bits, and many media and Oracle settings that are only
 * stored and read back. getTaskDetails turns the path into labelled rows that feed both the panel
 * views and the text view. getOptionText decodes the option bits by priority. submit hands the
 * item to the GUI server and blocks until the reply arrives.
 */
package telnerex.wizard;

import telnerex.bizdata.impl.ResponseItemObserver;
import telnerex.cte.net.IdIdNameItem;
import telnerex.ida.common.backup.BackupTypeOptionPanel;
import telnerex.ida.common.Utils;
import telnerex.ida.oracle.ArchiveLogMessageItem;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.TaskItem;
import telnerex.sys.CommCellRuntimeContext;

import javax.swing.JPanel;

/**
 * A backup of a subclient (or backup set, instance, client group): the entity, the backup option
 * bits and the media options the backup panels set. Run now it goes to the server's backup request;
 * scheduled it travels inside its schedule (the server writes it with dumpBackupTask).
 */
public class BackupTaskItem extends TaskItem {

	/** Whether a template backup action protects data or collects SRM data. */
	public enum JobSubType {
		DATA_PROTECTION, SRM
	}

	/** The Oracle RMAN options of an Oracle backup. */
	public static class OracleAdvancedBackupOptions {
		private int numDatabaseBlockCorruptions;
		private int rmanDiskRatio;

		public int getNumDatabaseBlockCorruptions() {
			return numDatabaseBlockCorruptions;
		}

		public void setNumDatabaseBlockCorruptions(int numDatabaseBlockCorruptions) {
			this.numDatabaseBlockCorruptions = numDatabaseBlockCorruptions;
		}

		public int getRmanDiskRatio() {
			return rmanDiskRatio;
		}

		public void setRmanDiskRatio(int rmanDiskRatio) {
			this.rmanDiskRatio = rmanDiskRatio;
		}
	}

	/** Backup option bits (bit 0: the backup dumps the whole set). */
	public int options;
	/**
	 * Kept in this class: getTaskId and setTaskId override TaskItem's versions to read and write
	 * this field, and the jobId constructor assigns it directly.
	 */
	public int taskId;

	/**
	 * The entity parts start as empty items, so display code can read their names before anything
	 * is set.
	 */
	public IdNameItem client = new IdNameItem();
	/** The agent; a schedule's reply names none for a whole client's (app id 0), which the views show blank. */
	public IdNameItem application = new IdNameItem(0, "");
	private IdNameItem instance = new IdNameItem();
	public IdNameItem backupSet = new IdNameItem();
	public IdNameItem subClient = new IdNameItem();
	/**
	 * Null by default; getAppIdItem attaches it only when set, and the details rows use it only
	 * when its id is also non-zero.
	 */
	private IdNameItem clientGroup;
	private IdNameItem domain = new IdNameItem();
	private IdIdNameItem exportLocation;
	private IdIdNameItem inTransitLocation;
	private String inputFile;
	private int mediaStatus;
	private String[] backupFileList;
	private int cummulativeOption;
	private int incrementalLevel;
	private int ebNasOptions;
	private boolean isDefault;
	/**
	 * Data protection unless a template action marks the backup as SRM collection.
	 */
	private JobSubType jobSubType = JobSubType.DATA_PROTECTION;
	private ArchiveLogMessageItem oracleArchiveLogBackupOptionsItem;
	private ArchiveLogMessageItem oracleArchiveLogDeleteOptionsItem;
	private int siloCopyId;
	private int snapEngine;
	/**
	 * Created at once and has no setter, so callers change the Oracle options through the object
	 * the getter returns.
	 */
	private OracleAdvancedBackupOptions oracleAdvancedBackupOptions = new OracleAdvancedBackupOptions();
	private boolean useVirtualMailSlots;

	public BackupTaskItem() {
	}

	/**
	 * For a job already known by id; the entity parts keep their empty defaults.
	 */
	public BackupTaskItem(long jobId, int taskId, int options) {
		setJobId(jobId);
		this.taskId = taskId;
		this.options = options;
	}

	/** The task id is this item's public field (the schedule parser sets it directly). */
	public int getTaskId() {
		return taskId;
	}

	public void setTaskId(int taskId) {
		this.taskId = taskId;
	}

	/**
	 * Used when building a backup from a chosen subclient; the job id is left unset. Items are
	 * stored as given: nameOf tolerates nulls for display, but getAppIdItem passes them on
	 * unchanged.
	 */
	public BackupTaskItem(IdNameItem client, IdNameItem application, IdNameItem instance, IdNameItem backupSet, IdNameItem subClient,
			int options) {
		this.client = client;
		this.application = application;
		this.instance = instance;
		this.backupSet = backupSet;
		this.subClient = subClient;
		this.options = options;
	}

	public int getOptions() {
		return options;
	}

	public void setOptions(int options) {
		this.options = options;
	}

	/** The backup type that the option bits name. */
	public String getOptionText() {
		return getOptionText(", ");
	}

	/** The backup type that the option bits name, each part led by the separator (a leading one is dropped). */
	public String getOptionText(String separator) {
		// A separator is always put first so that every part has the same shape;
		// removeSeparatorIfExists then strips the leading one.
		StringBuffer buffer = new StringBuffer();
		buffer.append(separator);
		// Only one type is named, taken by priority: synthetic full over full, full over
		// differential, differential over incremental. For example, with both the FULL and
		// INCREMENTAL bits set the text is Full.
		if ((options & BackupTypeOptionPanel.SYNTHETIC_FULL) != 0) {
			buffer.append(WizardStringBank.Synthetic_Full.getI18n());
		} else if ((options & BackupTypeOptionPanel.FULL) != 0) {
			buffer.append(WizardStringBank.Full.getI18n());
		} else if ((options & BackupTypeOptionPanel.DIFFERENTIAL) != 0) {
			buffer.append(WizardStringBank.Differential.getI18n());
		} else if ((options & BackupTypeOptionPanel.INCREMENTAL) != 0) {
			buffer.append(WizardStringBank.Incremental.getI18n());
		} else {
			buffer.append(WizardStringBank.Full.getI18n());
		}
		return removeSeparatorIfExists(buffer, separator);
	}

	public void setApplication(int appId, String appName) {
		// A new item is built, so an IdNameItem shared with another task is not changed.
		this.application = new IdNameItem(appId, appName);
	}

	public boolean useVirtualMailSlots() {
		return useVirtualMailSlots;
	}

	public void setUseVirtualMailSlots(boolean useVirtualMailSlots) {
		this.useVirtualMailSlots = useVirtualMailSlots;
	}

	public CvEntity getAppIdItem() {
		// A new entity is built on each call from the current fields.
		CvEntity entity = new CvEntity(getContext(), client, application, instance, backupSet, subClient);
		if (clientGroup != null) {
			entity.setClientGroup(clientGroup);
		}
		return entity;
	}

	private static String nameOf(IdNameItem item) {
		// A null item or a null name gives an empty string, so the detail rows never show "null".
		return item == null || item.getName() == null ? "" : item.getName();
	}

	public String getInstanceStr() {
		return nameOf(instance);
	}

	public String getBackupSetStr() {
		return nameOf(backupSet);
	}

	public String getSubClientStr() {
		return nameOf(subClient);
	}

	/**
	 * Rows come in a fixed order. A client group with a non-zero id takes the place of the client
	 * row, and the input file row appears only when it is non-empty.
	 */
	private TaskDetailsPanel getTaskDetails() {
		TaskDetailsPanel details = new TaskDetailsPanel();
		details.add(WizardStringBank.Job_Type.getI18n(), getTaskTypeName());
		if (clientGroup != null && clientGroup.getId() != 0) {
			details.add(WizardStringBank.Client_Group.getI18n(), clientGroup.getName());
		} else {
			details.add(WizardStringBank.Client.getI18n(), nameOf(client));
		}
		details.add(WizardStringBank.Agent.getI18n(), nameOf(application));
		details.add(WizardStringBank.Instance.getI18n(), getInstanceStr());
		details.add(WizardStringBank.Backup_Set.getI18n(), getBackupSetStr());
		details.add(WizardStringBank.Subclient.getI18n(), getSubClientStr());
		if (inputFile != null && inputFile.length() > 0) {
			details.add(WizardStringBank.Input_File.getI18n(), inputFile);
		}
		return details;
	}

	/** The task details shown on the schedule dialog's task tab. */
	public JPanel getNDisplayComponent() {
		return getTaskDetails().toPanel();
	}

	public JPanel getDisplayComponent() {
		return getTaskDetails().toPanel();
	}

	public String getJobDetails() {
		return getTaskDetails().toText();
	}

	/** The Type/Options cell of a template's backup action: the backup type. */
	public String toString2() {
		return getOptionText();
	}

	/** Starts the backup now and waits for the server's answer; true when the job was accepted. */
	public boolean submit() {
		// The reply starts as an empty item and is filled by the observer; an id still 0 after the
		// wait means the server did not accept the job.
		IdNameItem reply = new IdNameItem();
		ResponseItemObserver observer = new ResponseItemObserver(getContext(), reply);
		CommCellRuntimeContext.instance(getContext()).getGUIServer().backup(this, observer);
		// Blocks the calling thread until the observer has the server's answer.
		Utils.waitFor(observer);
		return reply.getId() != 0;
	}

	public String toString() {
		// The name comes from TaskItem.
		return getTaskTypeName() + " " + getName();
	}

	public IdNameItem getClient() {
		return client;
	}

	public void setClient(IdNameItem client) {
		this.client = client;
	}

	public IdNameItem getApplication() {
		return application;
	}

	public void setApplication(IdNameItem application) {
		this.application = application;
	}

	public IdNameItem getInstance() {
		return instance;
	}

	public void setInstance(IdNameItem instance) {
		this.instance = instance;
	}

	public IdNameItem getBackupSet() {
		return backupSet;
	}

	public void setBackupSet(IdNameItem backupSet) {
		this.backupSet = backupSet;
	}

	public IdNameItem getSubClient() {
		return subClient;
	}

	public void setSubClient(IdNameItem subClient) {
		this.subClient = subClient;
	}

	public IdNameItem getClientGroup() {
		return clientGroup;
	}

	public void setClientGroup(IdNameItem clientGroup) {
		this.clientGroup = clientGroup;
	}

	public IdNameItem getDomain() {
		return domain;
	}

	public void setDomain(IdNameItem domain) {
		this.domain = domain;
	}

	public IdIdNameItem getExportLocation() {
		return exportLocation;
	}

	public void setExportLocation(IdIdNameItem exportLocation) {
		this.exportLocation = exportLocation;
	}

	public IdIdNameItem getInTransitLocation() {
		return inTransitLocation;
	}

	public void setInTransitLocation(IdIdNameItem inTransitLocation) {
		this.inTransitLocation = inTransitLocation;
	}

	public String getInputFile() {
		return inputFile;
	}

	public void setInputFile(String inputFile) {
		this.inputFile = inputFile;
	}

	public int getMediaStatus() {
		return mediaStatus;
	}

	public void setMediaStatus(int mediaStatus) {
		this.mediaStatus = mediaStatus;
	}

	public String[] getBackupFileList() {
		return backupFileList;
	}

	public void setBackupFileList(String[] backupFileList) {
		this.backupFileList = backupFileList;
	}

	public int getCummulativeOption() {
		return cummulativeOption;
	}

	public void setCummulativeOption(int cummulativeOption) {
		this.cummulativeOption = cummulativeOption;
	}

	public int getIncrementalLevel() {
		return incrementalLevel;
	}

	public void setIncrementalLevel(int incrementalLevel) {
		this.incrementalLevel = incrementalLevel;
	}

	public int getEbNasOptions() {
		return ebNasOptions;
	}

	public void setEbNasOptions(int ebNasOptions) {
		this.ebNasOptions = ebNasOptions;
	}

	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public JobSubType getJobSubType() {
		return jobSubType;
	}

	public void setJobSubType(JobSubType jobSubType) {
		this.jobSubType = jobSubType;
	}

	public ArchiveLogMessageItem getOracleArchiveLogBackupOptionsItem() {
		return oracleArchiveLogBackupOptionsItem;
	}

	public void setOracleArchiveLogBackupOptionsItem(ArchiveLogMessageItem oracleArchiveLogBackupOptionsItem) {
		this.oracleArchiveLogBackupOptionsItem = oracleArchiveLogBackupOptionsItem;
	}

	public ArchiveLogMessageItem getOracleArchiveLogDeleteOptionsItem() {
		return oracleArchiveLogDeleteOptionsItem;
	}

	public void setOracleArchiveLogDeleteOptionsItem(ArchiveLogMessageItem oracleArchiveLogDeleteOptionsItem) {
		this.oracleArchiveLogDeleteOptionsItem = oracleArchiveLogDeleteOptionsItem;
	}

	public int getSiloCopyId() {
		return siloCopyId;
	}

	public void setSiloCopyId(int siloCopyId) {
		this.siloCopyId = siloCopyId;
	}

	public int getSnapEngine() {
		return snapEngine;
	}

	public void setSnapEngine(int snapEngine) {
		this.snapEngine = snapEngine;
	}

	public OracleAdvancedBackupOptions getOracleAdvancedBackupOptions() {
		return oracleAdvancedBackupOptions;
	}
}
