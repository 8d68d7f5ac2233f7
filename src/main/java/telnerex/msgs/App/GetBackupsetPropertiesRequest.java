package telnerex.msgs.App;

/**
 * Message class GetBackupsetPropertiesRequest of the App subsystem.
 */
public class GetBackupsetPropertiesRequest {

	private ListOptions filterOptions;
	private Associations association;

	public ListOptions getFilterOptions() {
		return filterOptions;
	}

	public ListOptions getFilterOptions(boolean create) {
		if (filterOptions == null && create) {
			filterOptions = new ListOptions();
		}
		return filterOptions;
	}

	public void setFilterOptions(ListOptions filterOptions) {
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
