package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class Owners of the App subsystem.
 */
public class Owners {

	private ListOperationType ownersOperationType;
	private List<Object> owners = new ArrayList<Object>();
	private CategoryPermission categoryPermission;

	public ListOperationType getOwnersOperationType() {
		return ownersOperationType;
	}

	public void setOwnersOperationType(ListOperationType ownersOperationType) {
		this.ownersOperationType = ownersOperationType;
	}

	public List<Object> getOwners() {
		return owners;
	}

	public CategoryPermission getCategoryPermission() {
		return categoryPermission;
	}

	public CategoryPermission getCategoryPermission(boolean create) {
		if (categoryPermission == null && create) {
			categoryPermission = new CategoryPermission();
		}
		return categoryPermission;
	}

	public void setCategoryPermission(CategoryPermission categoryPermission) {
		this.categoryPermission = categoryPermission;
	}
}
