package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class UserInfo of the App subsystem.
 */
public class UserInfo {

	private UserEntity userEntity;
	private Object fullName;
	private List<UserGroupEntity> associatedUserGroups = new ArrayList<UserGroupEntity>();
	private Object email;
	private Object pagerAddress;
	private Object agePasswordDays;
	private boolean enableUser;
	private Object description;
	private Object loggedInMode;
	private Object lastLogIntime;

	public UserEntity getUserEntity() {
		return userEntity;
	}

	public UserEntity getUserEntity(boolean create) {
		if (userEntity == null && create) {
			userEntity = new UserEntity();
		}
		return userEntity;
	}

	public void setUserEntity(UserEntity userEntity) {
		this.userEntity = userEntity;
	}

	public Object getFullName() {
		return fullName;
	}

	public void setFullName(Object fullName) {
		this.fullName = fullName;
	}

	public List<UserGroupEntity> getAssociatedUserGroups() {
		return associatedUserGroups;
	}

	public Object getEmail() {
		return email;
	}

	public void setEmail(Object email) {
		this.email = email;
	}

	public Object getPagerAddress() {
		return pagerAddress;
	}

	public void setPagerAddress(Object pagerAddress) {
		this.pagerAddress = pagerAddress;
	}

	public Object getAgePasswordDays() {
		return agePasswordDays;
	}

	public void setAgePasswordDays(Object agePasswordDays) {
		this.agePasswordDays = agePasswordDays;
	}

	public boolean getEnableUser() {
		return enableUser;
	}

	public void setEnableUser(boolean enableUser) {
		this.enableUser = enableUser;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public Object getLoggedInMode() {
		return loggedInMode;
	}

	public void setLoggedInMode(Object loggedInMode) {
		this.loggedInMode = loggedInMode;
	}

	public Object getLastLogIntime() {
		return lastLogIntime;
	}

	public void setLastLogIntime(Object lastLogIntime) {
		this.lastLogIntime = lastLogIntime;
	}
}
