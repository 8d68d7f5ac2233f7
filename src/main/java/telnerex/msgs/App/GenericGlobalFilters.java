/*
 * Pairs an operating system filter type with a FilterList; the list is created and stored on the
 * first no-argument read of getGlobalFilters().
 */
package telnerex.msgs.App;

/**
 * Message class GenericGlobalFilters of the App subsystem.
 */
public class GenericGlobalFilters {

	/**
	 * Plain enum field with no default, so it reads null until setOperatingSystemType is called.
	 */
	private FiltersType operatingSystemType;
	private FilterList globalFilters;

	public FiltersType getOperatingSystemType() {
		return operatingSystemType;
	}

	public void setOperatingSystemType(FiltersType operatingSystemType) {
		this.operatingSystemType = operatingSystemType;
	}

	public FilterList getGlobalFilters() {
		return getGlobalFilters(true);
	}

	public FilterList getGlobalFilters(boolean create) {
		if (globalFilters == null && create) {
			globalFilters = new FilterList();
		}
		return globalFilters;
	}

	public void setGlobalFilters(FilterList globalFilters) {
		this.globalFilters = globalFilters;
	}
}
