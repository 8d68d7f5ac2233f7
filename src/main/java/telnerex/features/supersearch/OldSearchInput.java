package telnerex.features.supersearch;

import telnerex.msgs.databrowse.BrowseRequest;
import telnerex.msgs.databrowse.Criteria;
import telnerex.net.IdNameItem;
import telnerex.oldschedule.ida.common.restore.RestoreTaskExtendedOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * What a Find looks for in its context: the name pattern under a folder (or the VM/volume
 * patterns of a virtual server), the filter criteria, the backup time window, the job and the
 * page size; the find session id comes back with the first answer.
 */
public class OldSearchInput {
	private final SearchContext context;
	/**
	 * Starts as "*", the same name that SearchPathFormatter uses when the pattern is empty.
	 */
	private String namePattern = "*";
	private String folderPath;
	private String vmPattern;
	private String volumePattern;
	private List<Criteria> criteriaList = new ArrayList<Criteria>();
	private int fromTime;
	private int toTime;
	private int lastDays;
	private int pageSize;
	private RestoreTaskExtendedOptions extendedOptions;
	private boolean viewBackupItems;
	private boolean backupCopyListing;
	private boolean viewFailedFile;
	private Long jobId;
	private IdNameItem commcellIdOfJob;
	private String findGuid;

	public OldSearchInput(SearchContext context) {
		this.context = context;
	}

	public SearchContext getContext() {
		return context;
	}

	public String getNamePattern() {
		return namePattern;
	}

	public void setNamePattern(String namePattern) {
		this.namePattern = namePattern;
	}

	/** The folder searched: the one set, else the context's. */
	public String getFolderPath() {
		// An empty string counts as unset; the result is still null when the context has no folder
		// either.
		return folderPath != null && folderPath.length() > 0 ? folderPath : context.getFolderPath();
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getVmPattern() {
		return vmPattern;
	}

	public void setVmPattern(String vmPattern) {
		this.vmPattern = vmPattern;
	}

	public String getVolumePattern() {
		return volumePattern;
	}

	public void setVolumePattern(String volumePattern) {
		this.volumePattern = volumePattern;
	}

	public List<Criteria> getCriteriaList() {
		return criteriaList;
	}

	/** Takes a copy, so criteria added for the search do not change the caller's list. */
	public void setCriteriaList(List<Criteria> criteriaList) {
		// A null list becomes an empty one, so getCriteriaList never returns null.
		this.criteriaList = criteriaList == null ? new ArrayList<Criteria>() : new ArrayList<Criteria>(criteriaList);
	}

	/**
	 * @param lastDays when above 0 the window is the lastDays days up to toTime (or now when
	 *                 toTime is 0), and fromTime is not used
	 */
	public void setBrowseTime(int fromTime, int toTime, int lastDays) {
		this.fromTime = fromTime;
		this.toTime = toTime;
		this.lastDays = lastDays;
	}

	public int getFromTime() {
		if (lastDays > 0) {
			// Times are seconds since the epoch; toTime itself stays 0 here, and only the start is
			// computed.
			long end = toTime != 0 ? toTime : System.currentTimeMillis() / 1000;
			// 24L keeps the product in long. With 7 days and an end of 1,700,000,000, the start is
			// 1,700,000,000 - 604,800 = 1,699,395,200.
			return (int) (end - lastDays * 24L * 3600L);
		}
		return fromTime;
	}

	public int getToTime() {
		return toTime;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public RestoreTaskExtendedOptions getExtendedOptions() {
		return extendedOptions;
	}

	public void setExtendedOptions(RestoreTaskExtendedOptions extendedOptions) {
		this.extendedOptions = extendedOptions;
	}

	public boolean isViewBackupItems() {
		return viewBackupItems;
	}

	public void setIsViewBackupItems(boolean viewBackupItems) {
		this.viewBackupItems = viewBackupItems;
	}

	public boolean isBackupCopyListing() {
		return backupCopyListing;
	}

	public void setIsBackupCopyListing(boolean backupCopyListing) {
		this.backupCopyListing = backupCopyListing;
	}

	/** Whether the search lists the items that failed to back up. */
	public boolean isViewFailedFile() {
		return viewFailedFile;
	}

	public void setViewFailedFile(boolean viewFailedFile) {
		this.viewFailedFile = viewFailedFile;
	}

	public Long getJobId() {
		return jobId;
	}

	public void setJobId(Long jobId) {
		this.jobId = jobId;
	}

	public IdNameItem getCommcellIdOfJob() {
		return commcellIdOfJob;
	}

	public void setCommcellIdOfJob(IdNameItem commcellIdOfJob) {
		this.commcellIdOfJob = commcellIdOfJob;
	}

	/** The session id of the running find, null before its first answer. */
	public String getFindGuid() {
		return findGuid;
	}

	public void setFindGuid(String findGuid) {
		this.findGuid = findGuid;
	}

	/** The browse request that runs this search. */
	public BrowseRequest getSearchRequest() {
		// With option 0, deleted items are shown only when image browse is off.
		return OldSearchResult.buildRequest(this, 0);
	}
}
