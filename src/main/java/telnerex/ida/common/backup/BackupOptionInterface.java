/*
 * Lists the job settings a backup option panel exposes to the dialogs it opens: the context and
 * entity, option bits, media export and in-transit locations, mail slots, media status, extended
 * option flags, retry durations, priority, throttle, suspended start, filter criteria and
 * description. The advanced backup options dialog reads and writes only the suspended, priority
 * and description members.
 */
package telnerex.ida.common.backup;

import telnerex.cte.component.dock.IContext;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.databrowse.Criteria;
import telnerex.cte.net.IdIdNameItem;
import telnerex.oldschedule.JobDurationPanel;

import java.util.List;

/**
 * What the advanced backup options dialog reads from and writes back to the panel or dialog that
 * opened it.
 */
public interface BackupOptionInterface {

	IContext getContext();

	/**
	 * BackupTypeOptionPanel's implementation replaces the stored option bits rather than OR-ing
	 * the argument into them.
	 */
	void addOption(int option);

	void setExportLocation(IdIdNameItem location);

	void setInTransitLocation(IdIdNameItem location);

	void setUseVirtualMailSlots(boolean flag);

	void setMediaStatus(int mediaStatus);

	IdIdNameItem getExportLocation();

	IdIdNameItem getInTransitLocation();

	boolean useVirtualMailSlots();

	int getMediaStatus();

	boolean isSPHasInlineCopy();

	GenericEntity getAppIdForBackup();

	/**
	 * The option is an index into a flag string; BackupTypeOptionPanel stores each flag as the
	 * character '1' or '0'.
	 */
	void setExtendedOption(int option, boolean value);

	boolean isExtendedOptionExists(int option);

	JobDurationPanel.JobDurationObject getJobRetryOptions();

	void setJobRetryOptions(JobDurationPanel.JobDurationObject options);

	void setUseDefaultPriority(boolean flag);

	void setNewPriority(int priority);

	boolean useDefaultPriority();

	int getNewPriority();

	void setThrottleValue(int value);

	void setStartJobInSuspendedState(boolean flag);

	boolean startJobInSuspendedState();

	/**
	 * BackupTypeOptionPanel always returns false here.
	 */
	boolean setFilterCritieria(List<Criteria> criteria);

	String getDescription();

	void setDescription(String description);
}
