/*
 * Describes a tool as a data holder: a custom script description, a tool type, an executable name
 * and parameters, a workflow and a workflow engine client, impersonation credentials, where and on
 * which operating system it runs, its visibility, alias, security associations and several flags.
 * Nested objects follow a lazy pattern in which the no-argument getter creates and stores a
 * default instance through the boolean overload, but the tool type getter creates nothing. Only
 * the parameters and executable name start as non-null strings, and the associated entity type
 * list starts empty.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.Common.UserPassword;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;

/**
 * Message class ToolInfo of the App subsystem.
 */
public class ToolInfo {

	private CustomScriptDescription customScriptDescription;
	/**
	 * Unlike most nested fields, the no-argument getToolType returns null when unset; only
	 * getToolType(true) fills in a default.
	 */
	private ToolType toolType;
	/**
	 * Both strings start empty rather than null, so their getters return a non-null value until a
	 * setter passes null.
	 */
	private String toolParameters = "";
	private String executablename = "";
	private Client workflowEngine;
	private String description;
	/**
	 * Starts empty; the setter stores the caller's list itself, so later changes to that list show
	 * through this object.
	 */
	private List<EntityType> associatedEntityTypes = new ArrayList<EntityType>();
	/**
	 * Created on the first call of getUserImpersonation(), so even a read for display leaves a
	 * non-null empty UserPassword in place; use getUserImpersonation(false) to test whether
	 * credentials were set.
	 */
	private UserPassword userImpersonation;
	private WhereToRunTool whereToRunTool;
	private String startupPath;
	/**
	 * These flags are primitives that read false until set; nothing here links
	 * alwaysAskForCredentials to the stored impersonation credentials.
	 */
	private boolean alwaysAskForCredentials;
	private String aliasName;
	private SecurityAssociationForEntityList securityAssociations;
	private OSTypeForTools osType;
	private Visibility visibility;
	private GenericEntity workflow;
	private boolean enabled;
	private boolean executeImmediately;
	private boolean showOutputOnCommcellConsole;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	public CustomScriptDescription getCustomScriptDescription() {
		return getCustomScriptDescription(true);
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

	public ToolType getToolType() {
		return toolType;
	}

	public ToolType getToolType(boolean create) {
		if (toolType == null && create) {
			// The default is the first declared constant; with ToolType as shown that is
			// EXECUTABLE, whose enum value is 0, so a fresh ToolInfo read with create true reports
			// EXECUTABLE. Reordering the ToolType constants changes this default.
			toolType = ToolType.values()[0];
		}
		return toolType;
	}

	public void setToolType(ToolType toolType) {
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

	public Client getWorkflowEngine() {
		return getWorkflowEngine(true);
	}

	/**
	 * Creates a new Client only when the field is null and create is true; a Client set earlier
	 * through setWorkflowEngine is returned unchanged.
	 */
	public Client getWorkflowEngine(boolean create) {
		if (workflowEngine == null && create) {
			workflowEngine = new Client();
		}
		return workflowEngine;
	}

	public void setWorkflowEngine(Client workflowEngine) {
		this.workflowEngine = workflowEngine;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public List<EntityType> getAssociatedEntityTypes() {
		return associatedEntityTypes;
	}

	public void setAssociatedEntityTypes(List<EntityType> associatedEntityTypes) {
		this.associatedEntityTypes = associatedEntityTypes;
	}

	public UserPassword getUserImpersonation() {
		return getUserImpersonation(true);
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

	public String getAliasName() {
		return aliasName;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public SecurityAssociationForEntityList getSecurityAssociations() {
		return getSecurityAssociations(true);
	}

	public SecurityAssociationForEntityList getSecurityAssociations(boolean create) {
		if (securityAssociations == null && create) {
			securityAssociations = new SecurityAssociationForEntityList();
		}
		return securityAssociations;
	}

	public void setSecurityAssociations(SecurityAssociationForEntityList securityAssociations) {
		this.securityAssociations = securityAssociations;
	}

	public OSTypeForTools getOsType() {
		return osType;
	}

	public void setOsType(OSTypeForTools osType) {
		this.osType = osType;
	}

	public Visibility getVisibility() {
		return visibility;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	public GenericEntity getWorkflow() {
		return getWorkflow(true);
	}

	public GenericEntity getWorkflow(boolean create) {
		if (workflow == null && create) {
			workflow = new GenericEntity();
		}
		return workflow;
	}

	public void setWorkflow(GenericEntity workflow) {
		this.workflow = workflow;
	}

	public boolean getEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean getExecuteImmediately() {
		return executeImmediately;
	}

	public void setExecuteImmediately(boolean executeImmediately) {
		this.executeImmediately = executeImmediately;
	}

	public boolean getShowOutputOnCommcellConsole() {
		return showOutputOnCommcellConsole;
	}

	public void setShowOutputOnCommcellConsole(boolean showOutputOnCommcellConsole) {
		this.showOutputOnCommcellConsole = showOutputOnCommcellConsole;
	}
}
