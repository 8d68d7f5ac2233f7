package telnerex.commserve;

import telnerex.commcell.ErrorRuleDialog;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.JobManagementSettings;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.EVGui.BrowseRecoveryOptions;
import telnerex.msgs.Security.Role;
import telnerex.msgs.TMMsg.TaskInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CommServe stand-in (not the real CommServe): the CommCell it serves, read from its data file
 * (commcell.xml) through the project's XMLDecoder.
 */
public class CommCellData {

	private String commCellName;

	private String userName;

	private String password;

	private int userId;

	/** The user's capabilities (GUIMessage.USER_CAP_* bits). */
	private int capabilities;

	/** The user's restrictions (RuntimeContext.FLAG_* bits). */
	private int userFlags;

	/** The names of the user's groups ("master" makes a master user). */
	private List<String> userGroups = new ArrayList<String>();

	private String version;

	private String commServeGUID;

	/** The CommServe's time zone, a Java zone id. */
	private String timeZone;

	/** The console settings, each "name=value". */
	private List<String> consoleSettings = new ArrayList<String>();

	private BrowseRecoveryOptions browseRecoveryOptions = new BrowseRecoveryOptions();

	/** The e-mail addresses the troubleshooting settings send the log files to. */
	private List<String> logFileRecipients = new ArrayList<String>();

	/** Where the reports are sent (the FTP site of the e-mail, web and FTP server settings). */
	private telnerex.msgs.EVGui.SiteInformation reportSite = new telnerex.msgs.EVGui.SiteInformation();

	/** The saved credentials of the Credential Manager. */
	private List<telnerex.msgs.App.CredentialRecordInfo> credentials = new ArrayList<telnerex.msgs.App.CredentialRecordInfo>();

	private List<ClientData> clients = new ArrayList<ClientData>();

	/** The agents installed on the clients, in the form the console lists them. */
	private List<IDAInfo> agents = new ArrayList<IDAInfo>();

	private List<BackupSetInfo> backupSets = new ArrayList<BackupSetInfo>();

	private List<SubClientInfo> subclients = new ArrayList<SubClientInfo>();

	/** The CommCell's users, user groups and roles (the Security node). */
	private List<UserInfo> users = new ArrayList<UserInfo>();

	private List<GroupInfo> groups = new ArrayList<GroupInfo>();

	private List<Role> roles = new ArrayList<Role>();

	/** The storage policies (type: DeviceNode.TYPE_...) and the storage pools. */
	private List<EntityData> storagePolicies = new ArrayList<EntityData>();

	private List<EntityData> storagePools = new ArrayList<EntityData>();

	/** The export locations of media (flags: the location's kind bits). */
	private List<EntityData> exportLocations = new ArrayList<EntityData>();

	/** The copies of the storage policies (owner: the policy; flags: CopyNode.FLAG_... bits). */
	private List<EntityData> copies = new ArrayList<EntityData>();

	/** The libraries (type: LibraryNode.TYPE_...; owner: the client id of the MediaAgent reaching it). */
	private List<EntityData> libraries = new ArrayList<EntityData>();

	/** The jobs that ran in the CommCell (the job history). */
	private List<JobData> jobs = new ArrayList<JobData>();

	/** The files the backups of the subclients hold (what a browse lists). */
	private List<FileData> files = new ArrayList<FileData>();

	/** The tasks of the task manager: schedules and schedule policies. */
	private List<TaskInfo> tasks = new ArrayList<TaskInfo>();

	/** The job management settings of the control panel. */
	private JobManagementSettings jobManagementSettings = new JobManagementSettings();

	/** The job error rules of the agents, by client (0: the CommCell's). */
	private final Map<Integer, List<ErrorRuleDialog.AgentErrorRules>> jobErrorRules = new HashMap<Integer, List<ErrorRuleDialog.AgentErrorRules>>();

	/** The CommServe's parameters (the CommCell's properties and settings). */
	private List<CsParam> csParams = new ArrayList<CsParam>();

	/** The CommCell's properties in the form of the XML protocol. */
	private CommCellProps commCellProperties = new CommCellProps();

	/** The firewall topologies, workflows and virtual apps (the tree's other top-level nodes). */
	private List<telnerex.msgs.App.FirewallTopologyInfo> firewallTopologies = new ArrayList<telnerex.msgs.App.FirewallTopologyInfo>();

	private List<telnerex.msgs.Workflow.WorkflowContainer> workflows = new ArrayList<telnerex.msgs.Workflow.WorkflowContainer>();

	private List<telnerex.msgs.App.VirtualApp> virtualApps = new ArrayList<telnerex.msgs.App.VirtualApp>();

	/** The properties and filters the rules of smart folders can use, and the smart folders. */
	private List<telnerex.msgs.App.SmartFolderProperty> smartFolderProperties = new ArrayList<telnerex.msgs.App.SmartFolderProperty>();

	private List<telnerex.msgs.App.SmartFolderFilter> smartFolderFilters = new ArrayList<telnerex.msgs.App.SmartFolderFilter>();

	private List<telnerex.msgs.App.SmartFolderEntityInfo> smartFolders = new ArrayList<telnerex.msgs.App.SmartFolderEntityInfo>();

	/** The client computer groups (the sides of the firewall topologies). */
	private List<EntityData> clientGroups = new ArrayList<EntityData>();

	/** The property sheet locks held: the handle of what is locked, and the console holding each. */
	private final Map<String, Integer> locks = new HashMap<String, Integer>();

	private final Map<Integer, Object> lockOwners = new HashMap<Integer, Object>();

	/** The DR backup settings of the control panel. */
	private telnerex.msgs.App.DRBackupInfo drBackupInfo = new telnerex.msgs.App.DRBackupInfo();

	/** The capabilities a user or group may be given (id: the GUIMessage.USER_CAP_* bit). */
	private List<EntityData> permissions = new ArrayList<EntityData>();

	/** The metrics reporting settings: the cloud's (first) and the private metrics server's (second). */
	private List<telnerex.msgs.EVGui.CommCellSurveyConfiguration> surveyConfigurations = new ArrayList<telnerex.msgs.EVGui.CommCellSurveyConfiguration>();

	/** The cloud connector applications (the control panel's Cloud Connector Configuration). */
	private final List<telnerex.controlpanel.CloudConnectorControlPanelDialog.CloudConnectorApp> cloudConnectorApps = new ArrayList<telnerex.controlpanel.CloudConnectorControlPanelDialog.CloudConnectorApp>();

	/** The global filters: the lists the console saved, by their place in the save, and its two flags. */
	private final Map<Integer, List<String>> globalFilters = new HashMap<Integer, List<String>>();

	private boolean useQnetGlobalFilter;

	private boolean useGlobalFilterForAllSubClients;

	public String getCommCellName() {
		return commCellName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public int getUserId() {
		return userId;
	}

	public int getCapabilities() {
		return capabilities;
	}

	public int getUserFlags() {
		return userFlags;
	}

	public List<String> getUserGroups() {
		return userGroups;
	}

	public String getVersion() {
		return version;
	}

	public String getCommServeGUID() {
		return commServeGUID;
	}

	/** The CommServe's time zone; this machine's when the data file names none. */
	public String getTimeZone() {
		return timeZone != null ? timeZone : java.util.TimeZone.getDefault().getID();
	}

	public List<String> getConsoleSettings() {
		return consoleSettings;
	}

	public synchronized BrowseRecoveryOptions getBrowseRecoveryOptions() {
		return browseRecoveryOptions;
	}

	public synchronized void setBrowseRecoveryOptions(BrowseRecoveryOptions browseRecoveryOptions) {
		this.browseRecoveryOptions = browseRecoveryOptions;
	}

	public List<String> getLogFileRecipients() {
		return logFileRecipients;
	}

	public telnerex.msgs.EVGui.SiteInformation getReportSite() {
		return reportSite;
	}

	public List<telnerex.msgs.App.CredentialRecordInfo> getCredentials() {
		return credentials;
	}

	public void setReportSite(telnerex.msgs.EVGui.SiteInformation reportSite) {
		this.reportSite = reportSite;
	}

	public List<ClientData> getClients() {
		return clients;
	}

	public ClientData getClient(int id) {
		for (ClientData client : clients) {
			if (client.getId() == id)
				return client;
		}
		return null;
	}

	public List<IDAInfo> getAgents() {
		return agents;
	}

	public List<BackupSetInfo> getBackupSets() {
		return backupSets;
	}

	public List<SubClientInfo> getSubclients() {
		return subclients;
	}

	public List<UserInfo> getUsers() {
		return users;
	}

	public List<GroupInfo> getGroups() {
		return groups;
	}

	public List<Role> getRoles() {
		return roles;
	}

	public List<EntityData> getStoragePolicies() {
		return storagePolicies;
	}

	public List<EntityData> getStoragePools() {
		return storagePools;
	}

	public List<EntityData> getExportLocations() {
		return exportLocations;
	}

	public List<EntityData> getCopies() {
		return copies;
	}

	public List<EntityData> getLibraries() {
		return libraries;
	}

	public List<JobData> getJobs() {
		return jobs;
	}

	public List<FileData> getFiles() {
		return files;
	}

	public List<TaskInfo> getTasks() {
		return tasks;
	}

	public JobManagementSettings getJobManagementSettings() {
		return jobManagementSettings;
	}

	public void setJobManagementSettings(JobManagementSettings jobManagementSettings) {
		this.jobManagementSettings = jobManagementSettings;
	}

	public Map<Integer, List<ErrorRuleDialog.AgentErrorRules>> getJobErrorRules() {
		return jobErrorRules;
	}

	public List<CsParam> getCsParams() {
		return csParams;
	}

	public CommCellProps getCommCellProperties() {
		return commCellProperties;
	}

	public List<telnerex.msgs.App.FirewallTopologyInfo> getFirewallTopologies() {
		return firewallTopologies;
	}

	public List<telnerex.msgs.Workflow.WorkflowContainer> getWorkflows() {
		return workflows;
	}

	public List<telnerex.msgs.App.VirtualApp> getVirtualApps() {
		return virtualApps;
	}

	public List<telnerex.msgs.App.SmartFolderProperty> getSmartFolderProperties() {
		return smartFolderProperties;
	}

	public List<telnerex.msgs.App.SmartFolderFilter> getSmartFolderFilters() {
		return smartFolderFilters;
	}

	public List<telnerex.msgs.App.SmartFolderEntityInfo> getSmartFolders() {
		return smartFolders;
	}

	public List<EntityData> getClientGroups() {
		return clientGroups;
	}

	public Map<String, Integer> getLocks() {
		return locks;
	}

	public Map<Integer, Object> getLockOwners() {
		return lockOwners;
	}

	public telnerex.msgs.App.DRBackupInfo getDrBackupInfo() {
		return drBackupInfo;
	}

	public void setDrBackupInfo(telnerex.msgs.App.DRBackupInfo drBackupInfo) {
		this.drBackupInfo = drBackupInfo;
	}

	public List<telnerex.msgs.EVGui.CommCellSurveyConfiguration> getSurveyConfigurations() {
		return surveyConfigurations;
	}

	public List<EntityData> getPermissions() {
		return permissions;
	}

	public List<telnerex.controlpanel.CloudConnectorControlPanelDialog.CloudConnectorApp> getCloudConnectorApps() {
		return cloudConnectorApps;
	}

	public Map<Integer, List<String>> getGlobalFilters() {
		return globalFilters;
	}

	public boolean isUseQnetGlobalFilter() {
		return useQnetGlobalFilter;
	}

	public void setUseQnetGlobalFilter(boolean useQnetGlobalFilter) {
		this.useQnetGlobalFilter = useQnetGlobalFilter;
	}

	public boolean isUseGlobalFilterForAllSubClients() {
		return useGlobalFilterForAllSubClients;
	}

	public void setUseGlobalFilterForAllSubClients(boolean useGlobalFilterForAllSubClients) {
		this.useGlobalFilterForAllSubClients = useGlobalFilterForAllSubClients;
	}

	/** Sets the CommServe parameter of the item type (in place of the one there was). */
	public void setCsParam(int item, Integer number, String text) {
		csParams.removeIf(param -> param.getItem() == item);
		csParams.add(new CsParam(item, number, text));
	}

	// snapshot and replication (telnerex.snrconfig): volumes of the hosts, snap engines (type: the
	// engine type, owner: its OS type, flags: 1 multiple snaps, 2 same host mount, 4 cross host mount),
	// copy managers (owner: the MediaAgent's client id, type: its kind, flags 1: enabled), scratch
	// pools and replication policies

	private List<SnapAndReplication.Volume> snrVolumes = new ArrayList<SnapAndReplication.Volume>();

	private List<EntityData> snapEngines = new ArrayList<EntityData>();

	private List<EntityData> copyManagers = new ArrayList<EntityData>();

	private List<SnapAndReplication.Pool> scratchPools = new ArrayList<SnapAndReplication.Pool>();

	private List<SnapAndReplication.Policy> replicationPolicies = new ArrayList<SnapAndReplication.Policy>();

	/** The cost categories of Quick Recovery volumes (flags: the price). */
	private List<EntityData> costCategories = new ArrayList<EntityData>();

	/** The clients with the Echoview enabler installed, and the applications users defined on clients (owner: the client). */
	private List<Integer> echoviewClients = new ArrayList<Integer>();

	private List<EntityData> userDefinedApps = new ArrayList<EntityData>();

	public List<SnapAndReplication.Volume> getSnrVolumes() {
		return snrVolumes;
	}

	public List<EntityData> getSnapEngines() {
		return snapEngines;
	}

	public List<EntityData> getCopyManagers() {
		return copyManagers;
	}

	public List<SnapAndReplication.Pool> getScratchPools() {
		return scratchPools;
	}

	public List<SnapAndReplication.Policy> getReplicationPolicies() {
		return replicationPolicies;
	}

	public List<EntityData> getCostCategories() {
		return costCategories;
	}

	public List<Integer> getEchoviewClients() {
		return echoviewClients;
	}

	public List<EntityData> getUserDefinedApps() {
		return userDefinedApps;
	}
}
