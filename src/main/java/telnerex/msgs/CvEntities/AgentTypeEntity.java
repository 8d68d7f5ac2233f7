/*
 * Extends GenericEntity with an application type id and name; getAppTypeId returns 0 while the
 * boxed id is null, so unset and 0 look alike.
 */
package telnerex.msgs.CvEntities;

/**
 * Message class AgentTypeEntity of the CvEntities subsystem.
 */
public class AgentTypeEntity extends GenericEntity {
	private Integer appTypeId;
	private String appTypeName;

	public int getAppTypeId() {
		return appTypeId != null ? appTypeId : 0;
	}

	public void setAppTypeId(int appTypeId) {
		this.appTypeId = appTypeId;
	}

	public String getAppTypeName() {
		return appTypeName;
	}

	public void setAppTypeName(String appTypeName) {
		this.appTypeName = appTypeName;
	}
}
