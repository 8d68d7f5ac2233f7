/*
 * Adds an app group id and name to the generic entity fields; the id reads 0 until set.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class IDAGroupEntity of the CvEntities subsystem.
 */
public class IDAGroupEntity extends GenericEntity {
	private Integer appGroupId;
	private String appGroupName;

	/**
	 * There is no create-getter, so unset and 0 cannot be told apart through this class.
	 */
	public int getAppGroupId() {
		return appGroupId != null ? appGroupId : 0;
	}

	public void setAppGroupId(int appGroupId) {
		this.appGroupId = appGroupId;
	}

	public String getAppGroupName() {
		return appGroupName;
	}

	public void setAppGroupName(String appGroupName) {
		this.appGroupName = appGroupName;
	}
}
