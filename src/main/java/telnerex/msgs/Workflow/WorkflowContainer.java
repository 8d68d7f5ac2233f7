/*
 * Groups a workflow entity with its creator, a description, a modified time and a list of
 * deployments. Entity and creator are created lazily by their no-argument getters, modifiedTime
 * reads 0 while unset, and deployments starts as an empty list that has no setter.
 */
package telnerex.msgs.Workflow;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.UserEntity;
import telnerex.msgs.CvEntities.WorkflowEntity;

/**
 * Message class WorkflowContainer of the Workflow subsystem.
 */
public class WorkflowContainer {
	private WorkflowEntity entity;
	private UserEntity creator;
	private String description;
	private Integer modifiedTime;
	/**
	 * The getter hands out this very list, so deployments are added by mutating what it returns.
	 */
	private List<WorkflowDeployment> deployments = new ArrayList<WorkflowDeployment>();

	public WorkflowEntity getEntity() {
		return getEntity(true);
	}

	public WorkflowEntity getEntity(boolean create) {
		if (create && entity == null) {
			entity = new WorkflowEntity();
		}
		return entity;
	}

	public void setEntity(WorkflowEntity entity) {
		this.entity = entity;
	}

	public UserEntity getCreator() {
		return getCreator(true);
	}

	public UserEntity getCreator(boolean create) {
		if (create && creator == null) {
			creator = new UserEntity();
		}
		return creator;
	}

	public void setCreator(UserEntity creator) {
		this.creator = creator;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * 0 here can mean either unset or an explicit 0.
	 */
	public int getModifiedTime() {
		return modifiedTime != null ? modifiedTime : 0;
	}

	public void setModifiedTime(int modifiedTime) {
		this.modifiedTime = modifiedTime;
	}

	public List<WorkflowDeployment> getDeployments() {
		return deployments;
	}
}
