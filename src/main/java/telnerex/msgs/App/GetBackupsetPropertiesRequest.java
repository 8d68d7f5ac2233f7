package telnerex.msgs.App;

/**
 * Message class GetBackupsetPropertiesRequest of the App subsystem.
 */
public class GetBackupsetPropertiesRequest {

	private FilterOptions filterOptions;
	private Associations association;

	public FilterOptions getFilterOptions() {
		return filterOptions;
	}

	public FilterOptions getFilterOptions(boolean create) {
		if (filterOptions == null && create) {
			filterOptions = new FilterOptions();
		}
		return filterOptions;
	}

	public void setFilterOptions(FilterOptions filterOptions) {
		this.filterOptions = filterOptions;
	}

	public Associations getAssociation() {
		return association;
	}

	public Associations getAssociation(boolean create) {
		if (association == null && create) {
			association = new Associations();
		}
		return association;
	}

	public void setAssociation(Associations association) {
		this.association = association;
	}
}
