package telnerex.msgs.App;

import telnerex.msgs.CvEntities.CommCellEntity;

/**
 * Message class GetCommCellPropertiesReq of the App subsystem.
 */
public class GetCommCellPropertiesReq {

	private CommCellPropertiesFilter propertiesFilter;
	private CommCellEntity commCellEntity;

	public CommCellPropertiesFilter getPropertiesFilter() {
		return propertiesFilter;
	}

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
		return commCellEntity;
	}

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
