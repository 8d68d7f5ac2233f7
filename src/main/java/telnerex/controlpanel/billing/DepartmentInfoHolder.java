package telnerex.controlpanel.billing;

import telnerex.cte.net.IdIdNameItem;
import telnerex.net.CvEntity;

/**
 * Pairs an entity with its department assignment; a second id of 1 marks an entry to be removed.
 */
public class DepartmentInfoHolder {
	public CvEntity appIdItem = null;
	public IdIdNameItem department = null;

	/**
	 * compare 2 DepartmentInfoHolder objects against entity and department.
	 * 
	 * @param infoHolder
	 * @return 0: same entity, same department. -1: entity compare gave -1, or params are invalid. -2: otherwise.
	 */
	public int compare(DepartmentInfoHolder infoHolder) {
		if(infoHolder == null)
			return -1;
		int returnResult = -1;

		if(appIdItem == null || department == null || infoHolder.appIdItem == null || infoHolder.department == null)
			return returnResult;

		int compareResult = CvEntity.compare(appIdItem, infoHolder.appIdItem);

		// Equal entities count as a match only when the departments have the same second id as
		// well.
		if(compareResult == 0 && department.getSecondId() == infoHolder.department.getSecondId()) {
			returnResult = 0;
		}
		else if(compareResult == -1) {
			returnResult = -1;
		}
		else {
			returnResult = -2;
		}

		return returnResult;
	}

	/**
	 * mark the info to be a removal from server. use secondId to tag.
	 */
	public void setToRemove() {
		department.setSecondId(1);
	}
}
