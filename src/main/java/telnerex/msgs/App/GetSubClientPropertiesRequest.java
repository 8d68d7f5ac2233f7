package telnerex.msgs.App;

/**
 * Message class GetSubClientPropertiesRequest of the App subsystem.
 */
public class GetSubClientPropertiesRequest {

	private Associations association;
	private ListOptions filterOptions;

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
}
