package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityType;

/**
 * Message class ToolInfo of the App subsystem.
 */
public class ToolInfo {

	private CustomScriptDescription customScriptDescription;
	private Object toolType;
	private String toolParameters;
	private String executablename;
	private Boolean workflowEngine;
	private Object description;
	private List<EntityType> associatedEntityTypes = new ArrayList<EntityType>();
	private UserPassword userImpersonation;
	private WhereToRunTool whereToRunTool;
	private String startupPath;
	private boolean alwaysAskForCredentials;

	/** Names of the properties, for binding. */
	public interface Fields {
	}

	public CustomScriptDescription getCustomScriptDescription() {
		return customScriptDescription;
	}

	public CustomScriptDescription getCustomScriptDescription(boolean create) {
		if (customScriptDescription == null && create) {
			customScriptDescription = new CustomScriptDescription();
		}
		return customScriptDescription;
	}

	public void setCustomScriptDescription(CustomScriptDescription customScriptDescription) {
		this.customScriptDescription = customScriptDescription;
	}

	public Object getToolType() {
		return toolType;
	}

	public void setToolType(Object toolType) {
		this.toolType = toolType;
	}

	public String getToolParameters() {
		return toolParameters;
	}

	public void setToolParameters(String toolParameters) {
		this.toolParameters = toolParameters;
	}

	public String getExecutablename() {
		return executablename;
	}

	public void setExecutablename(String executablename) {
		this.executablename = executablename;
	}

	public boolean getWorkflowEngine() {
		return workflowEngine != null ? workflowEngine : false;
	}

	public Boolean getWorkflowEngine(boolean create) {
		if (workflowEngine == null && create) {
			workflowEngine = false;
		}
		return workflowEngine;
	}

	public void setWorkflowEngine(boolean workflowEngine) {
		this.workflowEngine = workflowEngine;
	}

	public Object getDescription() {
		return description;
	}

	public void setDescription(Object description) {
		this.description = description;
	}

	public List<EntityType> getAssociatedEntityTypes() {
		return associatedEntityTypes;
	}

	public void setAssociatedEntityTypes(List<EntityType> associatedEntityTypes) {
		this.associatedEntityTypes = associatedEntityTypes;
	}

	public UserPassword getUserImpersonation() {
		return userImpersonation;
	}

	public UserPassword getUserImpersonation(boolean create) {
		if (userImpersonation == null && create) {
			userImpersonation = new UserPassword();
		}
		return userImpersonation;
	}

	public void setUserImpersonation(UserPassword userImpersonation) {
		this.userImpersonation = userImpersonation;
	}

	public WhereToRunTool getWhereToRunTool() {
		return whereToRunTool;
	}

	public void setWhereToRunTool(WhereToRunTool whereToRunTool) {
		this.whereToRunTool = whereToRunTool;
	}

	public String getStartupPath() {
		return startupPath;
	}

	public void setStartupPath(String startupPath) {
		this.startupPath = startupPath;
	}

	public boolean getAlwaysAskForCredentials() {
		return alwaysAskForCredentials;
	}

	public void setAlwaysAskForCredentials(boolean alwaysAskForCredentials) {
		this.alwaysAskForCredentials = alwaysAskForCredentials;
	}
}
