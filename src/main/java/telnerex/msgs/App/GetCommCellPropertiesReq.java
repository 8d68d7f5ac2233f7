/*
 * Request pairing a properties filter with the CommCell entity it applies to. Both parts are
 * created on first read by the no-argument getters, so code that only reads them still leaves
 * default objects behind. The one-argument getters with false read without that effect.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class GetCommCellPropertiesReq of the App subsystem.
 */
@Id(38)
@TagId(1)
public class GetCommCellPropertiesReq {

	private CommCellPropertiesFilter propertiesFilter;
	private CommCellEntity commCellEntity;

	public CommCellPropertiesFilter getPropertiesFilter() {
		return getPropertiesFilter(true);
	}

	/**
	 * With false, null means no filter was set. With true, a default filter is stored and
	 * returned.
	 */
	public CommCellPropertiesFilter getPropertiesFilter(boolean create) {
		if (propertiesFilter == null && create) {
			propertiesFilter = new CommCellPropertiesFilter();
		}
		return propertiesFilter;
	}

	public void setPropertiesFilter(CommCellPropertiesFilter propertiesFilter) {
		this.propertiesFilter = propertiesFilter;
	}

	public CommCellEntity getCommCellEntity() {
		return getCommCellEntity(true);
	}

	/**
	 * Follows the same lazy rule as the filter. A set entity is returned unchanged whatever create
	 * is.
	 */
	public CommCellEntity getCommCellEntity(boolean create) {
		if (commCellEntity == null && create) {
			commCellEntity = new CommCellEntity();
		}
		return commCellEntity;
	}

	public void setCommCellEntity(CommCellEntity commCellEntity) {
		this.commCellEntity = commCellEntity;
	}
}
