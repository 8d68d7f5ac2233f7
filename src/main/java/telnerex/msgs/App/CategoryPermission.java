/*
 * Pairs a list of category entities with a ListOperationType value. The list starts empty and is
 * re-created lazily: after setCategoriesPermissionList(null), getCategoriesPermissionList()
 * returns a new empty list while the false overload returns null.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class CategoryPermission of the App subsystem.
 */
public class CategoryPermission {

	private List<GenericEntity> categoriesPermissionList = new ArrayList<GenericEntity>();
	private ListOperationType categoriesPermissionOperationType;

	public List<GenericEntity> getCategoriesPermissionList() {
		return getCategoriesPermissionList(true);
	}

	public List<GenericEntity> getCategoriesPermissionList(boolean create) {
		if (categoriesPermissionList == null && create) {
			categoriesPermissionList = new ArrayList<GenericEntity>();
		}
		return categoriesPermissionList;
	}

	public void setCategoriesPermissionList(List<GenericEntity> categoriesPermissionList) {
		this.categoriesPermissionList = categoriesPermissionList;
	}

	/**
	 * The operation type has no default and stays null until set.
	 */
	public ListOperationType getCategoriesPermissionOperationType() {
		return categoriesPermissionOperationType;
	}

	public void setCategoriesPermissionOperationType(ListOperationType categoriesPermissionOperationType) {
		this.categoriesPermissionOperationType = categoriesPermissionOperationType;
	}
}
