package telnerex.ida.oracle;

import java.util.ArrayList;
import java.util.List;

/**
 * Options shared by the Oracle archive log backup and delete settings of a backup: whether the
 * operation runs, how logs are selected (all, by time, by sequence, by name LIKE ...) and on
 * which log destinations.
 */
public abstract class ArchiveLogOptions {

	private final boolean useDefaults;
	private boolean executeOperation;
	private int selectBy;
	/**
	 * Never null, because the setter maps null to empty. Size and writes can rely on that.
	 */
	private String likeText = "";
	private int fromTime;
	private int toTime;
	/**
	 * Never null, because the setter maps null to a new empty list. A list that is passed in is
	 * kept as given, and the message item reads it directly.
	 */
	private List<String> archiveLogDestinations = new ArrayList<String>();
	private boolean archiveLogDestinationsSelected;

	protected ArchiveLogOptions(boolean useDefaults) {
		this.useDefaults = useDefaults;
	}

	/** True for the options a backup gets when nobody has set them. */
	public boolean isUseDefaults() {
		return useDefaults;
	}

	public abstract boolean isBackup();

	public boolean isExecuteOperation() {
		return executeOperation;
	}

	public void setExecuteOperation(boolean executeOperation) {
		this.executeOperation = executeOperation;
	}

	public int getSelectBy() {
		return selectBy;
	}

	public void setSelectBy(int selectBy) {
		this.selectBy = selectBy;
	}

	public String getLikeText() {
		return likeText;
	}

	public void setLikeText(String likeText) {
		this.likeText = likeText == null ? "" : likeText;
	}

	public int getFromTime() {
		return fromTime;
	}

	public void setFromTime(int fromTime) {
		this.fromTime = fromTime;
	}

	public int getToTime() {
		return toTime;
	}

	public void setToTime(int toTime) {
		this.toTime = toTime;
	}

	public List<String> getArchiveLogDestinations() {
		return archiveLogDestinations;
	}

	public void setArchiveLogDestinations(List<String> destinations) {
		this.archiveLogDestinations = destinations == null ? new ArrayList<String>() : destinations;
	}

	public boolean isArchiveLogDestinationsSelected() {
		return archiveLogDestinationsSelected;
	}

	public void setArchiveLogDestinationsSelected(boolean selected) {
		this.archiveLogDestinationsSelected = selected;
	}
}
