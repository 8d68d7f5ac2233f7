/*
 * Externalised strings of the workflow screens. Each constant's @Text holds the default English
 * text, and getI18n looks the constant up in the resource bundle through EnumUtil and caches the
 * result in that constant. Some texts are patterns: the %s ones are filled with String.format, and
 * the {0} one with MessageFormat. _END_ is not localised and is the constant the bundle is
 * obtained from.
 */
package telnerex.workflow;

import telnerex.cte.I18nAware;
import telnerex.cte.common.xml.Externalise;
import telnerex.cte.common.xml.Text;
import telnerex.cte.util.EnumUtil;
import telnerex.i18n.CVResourceBundle;

import java.util.ResourceBundle;

@Externalise
public enum WorkflowStringBank implements I18nAware {

	@Text(text = "Workflow Name")
	WorkflowName,

	@Text(text = "Version")
	Version,

	@Text(text = "Creator")
	Creator,

	@Text(text = "Modified")
	Modified,

	@Text(text = "Deployed on")
	Deployed_on,

	@Text(text = "Description")
	Description,

	@Text(text = "Update Available")
	UpdateAvailable,

	@Text(text = "Tags")
	Tags,

	@Text(text = "Success")
	Success,

	@Text(text = "Activity Packages")
	ActivityPackages,

	@Text(text = "Web Services")
	WebServices,

	@Text(text = "Import Activity")
	ImportActivity,

	@Text(text = "Bulk Deployment")
	BulkDeployment,

	@Text(text = "Email Approval")
	EmailApproval,

	@Text(text = "Data Aging")
	DataAging,

	/**
	 * Shown by PackageManagement after an import request succeeds.
	 */
	@Text(text = "Import complete.")
	ImportComplete,

	@Text(text = "Actions History")
	ActionsHistory,

	@Text(text = "Subject")
	Subject,

	@Text(text = "Submitted")
	Submitted,

	@Text(text = "Unknown")
	Unknown,

	@Text(text = "Import To")
	ImportTo,

	@Text(text = "Browse for jar")
	Browse_for_jar,

	@Text(text = "Insert Variable")
	InsertVariable,

	@Text(text = "Invalid Value")
	Invalid_Value,

	@Text(text = "Search")
	Search,

	@Text(text = "Clear")
	Clear,

	@Text(text = "Import")
	Import,

	@Text(text = "Do you want to cancel the import?")
	CancelImportMessage,

	@Text(text = "Cancel Import")
	CancelImport,

	@Text(text = "Close")
	Close,

	@Text(text = "Import canceled.")
	ImportCanceled,

	@Text(text = "File Name")
	FileName,

	@Text(text = "Size")
	Size,

	@Text(text = "Status")
	Status,

	@Text(text = "Browse")
	Browse,

	@Text(text = "Folder:")
	FolderColon,

	@Text(text = "Export")
	Export,

	@Text(text = "Select All")
	SelectAll,

	@Text(text = "Select None")
	SelectNone,

	@Text(text = "Exported")
	Exported,

	/**
	 * Pattern with a %s placeholder for the folder path.
	 */
	@Text(text = "%s is not a valid folder.")
	InvalidDirectory,

	@Text(text = "Export complete.")
	ExportComplete,

	@Text(text = "System")
	System,

	@Text(text = "Inputs")
	Inputs,

	@Text(text = "Variable already exists")
	Variable_already_exists,

	@Text(text = "Execute")
	Execute,

	@Text(text = "Imported")
	Imported,

	@Text(text = "Skipped")
	Skipped,

	@Text(text = "Some required inputs are missing.")
	MissingRequiredInputs,


	/** Marker to indicate end of resource. Value is irrelevant */
	@Text(text = "No response from the server.")
	No_response_from_the_server6,

	/**
	 * Filled by Util.parseResponse through MessageFormat with the error code when the answer
	 * carries no message; code 5, for example, gives "The request failed with error 5".
	 */
	@Text(text = "The request failed with error {0}")
	The_request_failed_with_error_10012,

	@Text(text = "No workflow engine is available.")
	NoWorkflowEngines,

	/**
	 * Header of PackageManagement's second column.
	 */
	@Text(text = "Engine")
	Engine,

	@Text(text = "All engines")
	AllEngines,

	@Text(text = "Business logic")
	BusinessLogic,

	@Text(text = "API mode")
	ApiMode,

	/**
	 * Pattern with a %s placeholder for the user holding the lock.
	 */
	@Text(text = "The workflow is locked by %s; it opens read only.")
	WorkflowLocked,

	@Text(text = "Workflow Editor")
	WorkflowEditor,

	@Text(text = "Add Activity")
	AddActivity,

	@Text(text = "Delete")
	Delete,

	@Text(text = "Save")
	Save,

	@Text(text = "Activity name:")
	ActivityName,

	@Text(text = "Enter a valid name.")
	Invalid_Name,

	/**
	 * Pattern with a %s placeholder; PackageManagement fills it with the package name before
	 * deleting.
	 */
	@Text(text = "Delete %s?")
	ConfirmDelete,

	@Text(text = "Name")
	Name,

	@Text(text = "Add")
	Add,

	@Text(text = "Edit")
	Edit,

	@Text(text = "Deployment complete.")
	DeploymentComplete,

	@Text(text = "Workflows")
	Workflows,

	@Text(text = "Engines")
	Engines,

	@Text(text = "Deploy")
	Deploy,

	@Text(text = "Select at least one workflow and one engine.")
	SelectWorkflowsAndEngines,

	@Text(text = "The file does not hold a workflow definition.")
	Invalid_Workflow_File,

	@Text(text = "A workflow with this name already exists.")
	Workflow_Already_Exists,

	@Text(text = "A web service with this name already exists.")
	WebService_Already_Exists,

	@Text(text = "Export Workflow Definitions")
	ExportDefinitions,

	@Text(text = "Import Workflow Definitions")
	ImportDefinitions,

	@Text(text = "Add Input")
	AddInput,

	@Text(text = "Remove")
	Remove,

	@Text(text = "Up")
	Up,

	@Text(text = "Down")
	Down,

	@Text(text = "Value")
	Value,

	@Text(text = "List of values")
	List,

	@Text(text = "Required")
	Required,

	@Text(text = "Display name")
	DisplayName,

	@Text(text = "Type")
	Type,

	@Text(text = "Control")
	Control,

	@Text(text = "Default value")
	DefaultValue,

	@Text(text = "Options")
	Options,

	@Text(text = "Interaction")
	Interaction,

	@Text(text = "Job ID")
	JobId,

	/**
	 * Not localised; the static bundle field is obtained with this constant.
	 */
	@Text(localise = false)
	_END_;

	/** Implementation detail. */
	@Text(localise = false)
	static ResourceBundle rb = CVResourceBundle.getBundle(_END_);

	/** Cached I18n text. */
	@Text(localise = false)
	String i18n = null;

	/** @return The localised text corresponding to this instance. */
	@Override
	public String getI18n() {
		// Looked up on the first call and kept in this constant's field, so later calls skip the
		// bundle.
		if (i18n == null) {
			i18n = EnumUtil.getI18n(rb, this);
		}
		return i18n;
	}
}
