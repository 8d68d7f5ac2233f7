/*
 * Holds a set of browse and recovery option values, mostly integers, plus a client entity, an
 * index pruning type and a page size; BrowseRecoveryOptionsSetReq carries one instance. Each
 * integer sits in a nullable Integer, its getter returning 0 when unset and its setter taking a
 * primitive int. The client entity is created on demand by its getter, while the pruning type has
 * no default and reads null until set.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.App.IndexPruningType;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class BrowseRecoveryOptions of the EVGui subsystem.
 */
@Id(5)
@TagId(22)
public class BrowseRecoveryOptions {
	/**
	 * The option fields hold raw integers; the class checks no range and gives no meaning to
	 * values, so whatever a caller sets is kept and read back as is.
	 */
	private Integer alwaysUseExactIndex;
	private Integer showAgedData;
	private Integer disableConfirmForKill;
	private Integer autoCopyPrecedence;
	private Integer startEndUserRestoresInSuspendedState;
	private Integer startComplianceRestoresInSuspendedState;
	private Integer appleEncodedFiles;
	private Integer exchangeDelegateSearch;
	private Integer pointInTime;
	private Integer daysToBrowse;
	private Integer overwriteStubsOnRecall;
	private Integer enableIndexPruning;
	private Integer waitForIndex;
	private Integer doNotShowIndexRestoreJobsInHistory;
	private Integer indexRetCycle;
	private Integer indexRetDays;
	/**
	 * The only object-valued option besides the enum; unlike the integers it is reached through a
	 * create-on-read getter.
	 */
	private ClientEntity webSearchServerForSuperSearch;
	/**
	 * Enum option with no default; getIndexPruningType returns null when nothing was set, unlike
	 * the integer getters.
	 */
	private IndexPruningType indexPruningType;
	private Integer globalPageSize;

	/**
	 * Example for every integer getter here: a new object returns 0; after
	 * setAlwaysUseExactIndex(1) it returns 1; a stored 0 and an unset field read the same.
	 */
	public int getAlwaysUseExactIndex() {
		return alwaysUseExactIndex != null ? alwaysUseExactIndex : 0;
	}

	/**
	 * Setters take int, so once set a field can't be put back to null through this class; the
	 * unset state is lost.
	 */
	public void setAlwaysUseExactIndex(int alwaysUseExactIndex) {
		this.alwaysUseExactIndex = alwaysUseExactIndex;
	}

	public int getShowAgedData() {
		return showAgedData != null ? showAgedData : 0;
	}

	public void setShowAgedData(int showAgedData) {
		this.showAgedData = showAgedData;
	}

	public int getDisableConfirmForKill() {
		return disableConfirmForKill != null ? disableConfirmForKill : 0;
	}

	public void setDisableConfirmForKill(int disableConfirmForKill) {
		this.disableConfirmForKill = disableConfirmForKill;
	}

	public int getAutoCopyPrecedence() {
		return autoCopyPrecedence != null ? autoCopyPrecedence : 0;
	}

	public void setAutoCopyPrecedence(int autoCopyPrecedence) {
		this.autoCopyPrecedence = autoCopyPrecedence;
	}

	public int getStartEndUserRestoresInSuspendedState() {
		return startEndUserRestoresInSuspendedState != null ? startEndUserRestoresInSuspendedState : 0;
	}

	public void setStartEndUserRestoresInSuspendedState(int startEndUserRestoresInSuspendedState) {
		this.startEndUserRestoresInSuspendedState = startEndUserRestoresInSuspendedState;
	}

	public int getStartComplianceRestoresInSuspendedState() {
		return startComplianceRestoresInSuspendedState != null ? startComplianceRestoresInSuspendedState : 0;
	}

	public void setStartComplianceRestoresInSuspendedState(int startComplianceRestoresInSuspendedState) {
		this.startComplianceRestoresInSuspendedState = startComplianceRestoresInSuspendedState;
	}

	public int getAppleEncodedFiles() {
		return appleEncodedFiles != null ? appleEncodedFiles : 0;
	}

	public void setAppleEncodedFiles(int appleEncodedFiles) {
		this.appleEncodedFiles = appleEncodedFiles;
	}

	public int getExchangeDelegateSearch() {
		return exchangeDelegateSearch != null ? exchangeDelegateSearch : 0;
	}

	public void setExchangeDelegateSearch(int exchangeDelegateSearch) {
		this.exchangeDelegateSearch = exchangeDelegateSearch;
	}

	public int getPointInTime() {
		return pointInTime != null ? pointInTime : 0;
	}

	public void setPointInTime(int pointInTime) {
		this.pointInTime = pointInTime;
	}

	public int getDaysToBrowse() {
		return daysToBrowse != null ? daysToBrowse : 0;
	}

	public void setDaysToBrowse(int daysToBrowse) {
		this.daysToBrowse = daysToBrowse;
	}

	public int getOverwriteStubsOnRecall() {
		return overwriteStubsOnRecall != null ? overwriteStubsOnRecall : 0;
	}

	public void setOverwriteStubsOnRecall(int overwriteStubsOnRecall) {
		this.overwriteStubsOnRecall = overwriteStubsOnRecall;
	}

	/**
	 * enableIndexPruning and indexPruningType are separate fields; nothing here ties them, so
	 * setting one leaves the other unchanged.
	 */
	public int getEnableIndexPruning() {
		return enableIndexPruning != null ? enableIndexPruning : 0;
	}

	public void setEnableIndexPruning(int enableIndexPruning) {
		this.enableIndexPruning = enableIndexPruning;
	}

	public int getWaitForIndex() {
		return waitForIndex != null ? waitForIndex : 0;
	}

	public void setWaitForIndex(int waitForIndex) {
		this.waitForIndex = waitForIndex;
	}

	public int getDoNotShowIndexRestoreJobsInHistory() {
		return doNotShowIndexRestoreJobsInHistory != null ? doNotShowIndexRestoreJobsInHistory : 0;
	}

	public void setDoNotShowIndexRestoreJobsInHistory(int doNotShowIndexRestoreJobsInHistory) {
		this.doNotShowIndexRestoreJobsInHistory = doNotShowIndexRestoreJobsInHistory;
	}

	/**
	 * indexRetCycle and indexRetDays are stored independently with no check between them; each
	 * reads 0 when unset.
	 */
	public int getIndexRetCycle() {
		return indexRetCycle != null ? indexRetCycle : 0;
	}

	public void setIndexRetCycle(int indexRetCycle) {
		this.indexRetCycle = indexRetCycle;
	}

	public int getIndexRetDays() {
		return indexRetDays != null ? indexRetDays : 0;
	}

	public void setIndexRetDays(int indexRetDays) {
		this.indexRetDays = indexRetDays;
	}

	public ClientEntity getWebSearchServerForSuperSearch() {
		return getWebSearchServerForSuperSearch(true);
	}

	/**
	 * create true builds and stores an empty ClientEntity if the field is null, so
	 * getWebSearchServerForSuperSearch() with no argument never returns null; create false returns
	 * the field as it is.
	 */
	public ClientEntity getWebSearchServerForSuperSearch(boolean create) {
		if (create && webSearchServerForSuperSearch == null) {
			webSearchServerForSuperSearch = new ClientEntity();
		}
		return webSearchServerForSuperSearch;
	}

	public void setWebSearchServerForSuperSearch(ClientEntity webSearchServerForSuperSearch) {
		this.webSearchServerForSuperSearch = webSearchServerForSuperSearch;
	}

	public IndexPruningType getIndexPruningType() {
		return indexPruningType;
	}

	public void setIndexPruningType(IndexPruningType indexPruningType) {
		this.indexPruningType = indexPruningType;
	}

	/**
	 * globalPageSize is stored without bounds; an unset size reads as 0.
	 */
	public int getGlobalPageSize() {
		return globalPageSize != null ? globalPageSize : 0;
	}

	public void setGlobalPageSize(int globalPageSize) {
		this.globalPageSize = globalPageSize;
	}
}
