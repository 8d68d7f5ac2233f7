/*
 * Describes one user: an entity reference, contact and descriptive strings, password bytes, login
 * values, linked internal and external groups, and ownership transfer details. The user entity and
 * the transfer details are built on demand by their no-argument getters; every other field is a
 * plain value with no default beyond Java's null, 0 or false.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ExternalGroupEntity;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.UserGroupEntity;

/**
 * Message class UserInfo of the App subsystem.
 */
public class UserInfo {

	private UserEntity userEntity;
	private String fullName;
	/**
	 * Neither group list has a setter, so each is filled only through the live list its getter
	 * returns. Both start empty and are never null.
	 */
	private List<UserGroupEntity> associatedUserGroups = new ArrayList<UserGroupEntity>();
	private List<ExternalGroupEntity> associatedExternalUserGroups = new ArrayList<ExternalGroupEntity>();
	private String email;
	private String pagerAddress;
	private int agePasswordDays;
	private boolean enableUser;
	private String description;
	private int loggedInMode;
	private int lastLogIntime;
	/**
	 * Stored as given, and the getter returns this same array, so changes a caller makes to the
	 * array show up here.
	 */
	private byte[] password;
	private String userName;
	private OwnershipTransfer transferInfo;

	public UserEntity getUserEntity() {
		return getUserEntity(true);
	}

	/**
	 * With create false, returns null if no entity was set or built, which lets a caller test for
	 * one; getUserEntity() instead leaves an empty UserEntity behind.
	 */
	public UserEntity getUserEntity(boolean create) {
		if (userEntity == null && create) {
			userEntity = new UserEntity();
		}
		return userEntity;
	}

	public void setUserEntity(UserEntity userEntity) {
		this.userEntity = userEntity;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public List<UserGroupEntity> getAssociatedUserGroups() {
		return associatedUserGroups;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPagerAddress() {
		return pagerAddress;
	}

	public void setPagerAddress(String pagerAddress) {
		this.pagerAddress = pagerAddress;
	}

	public int getAgePasswordDays() {
		return agePasswordDays;
	}

	public void setAgePasswordDays(int agePasswordDays) {
		this.agePasswordDays = agePasswordDays;
	}

	public boolean getEnableUser() {
		return enableUser;
	}

	public void setEnableUser(boolean enableUser) {
		this.enableUser = enableUser;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getLoggedInMode() {
		return loggedInMode;
	}

	public void setLoggedInMode(int loggedInMode) {
		this.loggedInMode = loggedInMode;
	}

	public int getLastLogIntime() {
		return lastLogIntime;
	}

	public void setLastLogIntime(int lastLogIntime) {
		this.lastLogIntime = lastLogIntime;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public OwnershipTransfer getTransferInfo() {
		return getTransferInfo(true);
	}

	/**
	 * Follows the same on-demand rule as getUserEntity(boolean): false reports an unset value as
	 * null, and true creates an empty OwnershipTransfer and keeps it.
	 */
	public OwnershipTransfer getTransferInfo(boolean create) {
		if (transferInfo == null && create) {
			transferInfo = new OwnershipTransfer();
		}
		return transferInfo;
	}

	public void setTransferInfo(OwnershipTransfer transferInfo) {
		this.transferInfo = transferInfo;
	}

	public List<ExternalGroupEntity> getAssociatedExternalUserGroups() {
		return associatedExternalUserGroups;
	}
}
