/*
 * Request with optional filter options and associations. Each no-argument getter forwards true to
 * its one-argument form, so reading a part also creates and stores a default. The setters replace
 * a part or clear it with null.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetBackupsetPropertiesRequest of the App subsystem.
 */
@Id(35)
@TagId(1)
public class GetBackupsetPropertiesRequest {

	private ListOptions filterOptions;
	private Associations association;

	public ListOptions getFilterOptions() {
		return getFilterOptions(true);
	}

	/**
	 * If getFilterOptions(false) returns null, a later getFilterOptions() still creates the
	 * default.
	 */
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
		return getAssociation(true);
	}

	/**
	 * Follows the same rule as the filter options: the field stays null only while create is
	 * false.
	 */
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
