/*
 * Holds a subclient's SRM properties: file filters and their type, an id and name, SRMDCOptions,
 * an opcode, a billable entity and two times. Numeric fields are boxed so they can be unset. Plain
 * getters read unset as 0, while the getX(boolean) forms let a caller either see null or store the
 * default first.
 */
package telnerex.msgs.QSMGui;

/**
 * Message class SubclientSRMProperties of the QSMGui subsystem.
 */
public class SubclientSRMProperties {
	private Integer fileFilterType;
	private String fileFilters;
	private Integer id;
	private String name;
	private Integer SRMDCOptions;
	private Integer opcode;
	private BillableEntity billableEntity;
	private Integer lastAnalysisTime;
	private Integer lastModificationTime;

	public int getFileFilterType() {
		return fileFilterType != null ? fileFilterType : 0;
	}

	/**
	 * With true, stores 0 when unset so later reads see a set value; with false, returns null when
	 * unset. Example: on a new object getFileFilterType() is 0 but getFileFilterType(false) is
	 * null, and after getFileFilterType(true) both return 0.
	 */
	public Integer getFileFilterType(boolean create) {
		if (create && fileFilterType == null) {
			fileFilterType = 0;
		}
		return fileFilterType;
	}

	public void setFileFilterType(int fileFilterType) {
		this.fileFilterType = fileFilterType;
	}

	public String getFileFilters() {
		return fileFilters;
	}

	/**
	 * Unlike the int getters, the plain getter here returns null when unset. Passing true stores
	 * an empty string instead.
	 */
	public String getFileFilters(boolean create) {
		if (create && fileFilters == null) {
			fileFilters = "";
		}
		return fileFilters;
	}

	public void setFileFilters(String fileFilters) {
		this.fileFilters = fileFilters;
	}

	/**
	 * No boxed getter exists for id, SRMDCOptions or opcode, and their setters take int, so once
	 * set none can return to unset.
	 */
	public int getId() {
		return id != null ? id : 0;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getSRMDCOptions() {
		return SRMDCOptions != null ? SRMDCOptions : 0;
	}

	public void setSRMDCOptions(int SRMDCOptions) {
		this.SRMDCOptions = SRMDCOptions;
	}

	public int getOpcode() {
		return opcode != null ? opcode : 0;
	}

	public void setOpcode(int opcode) {
		this.opcode = opcode;
	}

	public BillableEntity getBillableEntity() {
		return getBillableEntity(true);
	}

	/**
	 * The plain getter passes true, so just reading creates an empty BillableEntity; pass false to
	 * test whether one was set.
	 */
	public BillableEntity getBillableEntity(boolean create) {
		if (create && billableEntity == null) {
			billableEntity = new BillableEntity();
		}
		return billableEntity;
	}

	public void setBillableEntity(BillableEntity billableEntity) {
		this.billableEntity = billableEntity;
	}

	public int getLastAnalysisTime() {
		return lastAnalysisTime != null ? lastAnalysisTime : 0;
	}

	public Integer getLastAnalysisTime(boolean create) {
		if (create && lastAnalysisTime == null) {
			lastAnalysisTime = 0;
		}
		return lastAnalysisTime;
	}

	public void setLastAnalysisTime(int lastAnalysisTime) {
		this.lastAnalysisTime = lastAnalysisTime;
	}

	public int getLastModificationTime() {
		return lastModificationTime != null ? lastModificationTime : 0;
	}

	public Integer getLastModificationTime(boolean create) {
		if (create && lastModificationTime == null) {
			lastModificationTime = 0;
		}
		return lastModificationTime;
	}

	public void setLastModificationTime(int lastModificationTime) {
		this.lastModificationTime = lastModificationTime;
	}
}
