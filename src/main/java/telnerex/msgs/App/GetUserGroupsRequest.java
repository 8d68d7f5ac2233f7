/*
 * Request with a ListPropertyLevels level and a UserGroupFilterFlag filter, both null until set,
 * plus a UserGroupEntity that its no-argument getter creates on first use.
 */
package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class GetUserGroupsRequest of the App subsystem.
 */
@Id(102)
@TagId(1)
public class GetUserGroupsRequest {

	private ListPropertyLevels level;
	private UserGroupFilterFlag filter;
	private UserGroupEntity userGroup;

	public ListPropertyLevels getLevel() {
		return level;
	}

	public void setLevel(ListPropertyLevels level) {
		this.level = level;
	}

	public UserGroupFilterFlag getFilter() {
		return filter;
	}

	public void setFilter(UserGroupFilterFlag filter) {
		this.filter = filter;
	}

	public UserGroupEntity getUserGroup() {
		return getUserGroup(true);
	}

	/**
	 * With create false this returns the stored UserGroupEntity, or null if neither a setter nor
	 * the no-argument getter has filled it.
	 */
	public UserGroupEntity getUserGroup(boolean create) {
		if (userGroup == null && create) {
			userGroup = new UserGroupEntity();
		}
		return userGroup;
	}

	public void setUserGroup(UserGroupEntity userGroup) {
		this.userGroup = userGroup;
	}
}
