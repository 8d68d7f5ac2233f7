package telnerex.commserve;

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

	/** The media (Find Media): barcode, library, media group, location, status, storage policy. */
	private List<telnerex.msgs.MediaManager.MediaInfo> media = new ArrayList<telnerex.msgs.MediaManager.MediaInfo>();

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
	private final Map<Integer, List<telnerex.msgs.App.AgentErrorRules>> jobErrorRules = new HashMap<Integer, List<telnerex.msgs.App.AgentErrorRules>>();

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
	private final List<telnerex.msgs.App.CloudConnectorApp> cloudConnectorApps = new ArrayList<telnerex.msgs.App.CloudConnectorApp>();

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

	public List<telnerex.msgs.MediaManager.MediaInfo> getMedia() {
		return media;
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

	public Map<Integer, List<telnerex.msgs.App.AgentErrorRules>> getJobErrorRules() {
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

	public List<telnerex.msgs.App.CloudConnectorApp> getCloudConnectorApps() {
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

	// tree jobs: the permission categories of the roles, the public folders, the agents' install dates

	/** The categories of permissions a role may be given, each with its permissions and sub categories. */
	private List<telnerex.msgs.Security.Category> permissionCategories = new ArrayList<telnerex.msgs.Security.Category>();

	public List<telnerex.msgs.Security.Category> getPermissionCategories() {
		return permissionCategories;
	}

	/** The public folders of the tree, each with the entities dropped into it (as their XML). */
	private List<telnerex.msgs.EVGui.PublicFolder> publicFolders = new ArrayList<telnerex.msgs.EVGui.PublicFolder>();

	public List<telnerex.msgs.EVGui.PublicFolder> getPublicFolders() {
		return publicFolders;
	}

	/** When each agent was installed (an agent of the client and application, its install date in seconds since 1970). */
	private List<IDAInfo> agentInstalls = new ArrayList<IDAInfo>();

	public List<IDAInfo> getAgentInstalls() {
		return agentInstalls;
	}

	/** The dictionary of advanced settings (registry keys): each key's name, category, type, default and scope. */
	private List<telnerex.msgs.App.AdvanceKeyInfo> advancedSettings = new ArrayList<telnerex.msgs.App.AdvanceKeyInfo>();

	public List<telnerex.msgs.App.AdvanceKeyInfo> getAdvancedSettings() {
		return advancedSettings;
	}
	// ---- control panel (identity apps, key servers, tools, ...) ----

	/** The external domains (name servers) of the CommCell (type: the service type, NameServerTypes). */
	private List<EntityData> domains = new ArrayList<EntityData>();

	public List<EntityData> getDomains() {
		return domains;
	}

	/** The audit trail retentions, in days. */
	private telnerex.msgs.App.AuditTrailInfo auditTrailInfo = new telnerex.msgs.App.AuditTrailInfo();

	/** The key management servers. */
	private List<telnerex.msgs.App.EncKeyProvider> keyProviders = new ArrayList<telnerex.msgs.App.EncKeyProvider>();

	/** The Quick Access tools. */
	private List<telnerex.msgs.App.ToolInfoEx> tools = new ArrayList<telnerex.msgs.App.ToolInfoEx>();

	/** The identity management applications (SAML, OpenID Connect...). */
	private List<telnerex.msgs.App.ClientThirdPartyAppProp> thirdPartyApps = new ArrayList<telnerex.msgs.App.ClientThirdPartyAppProp>();

	/** The OAuth applications. */
	private List<telnerex.msgs.App.OAuthApplication> oAuthApps = new ArrayList<telnerex.msgs.App.OAuthApplication>();

	/** The URLs of the web consoles. */
	private List<telnerex.msgs.App.WebAppUrlInfo> webConsoleUrls = new ArrayList<telnerex.msgs.App.WebAppUrlInfo>();

	/** The DR plan settings. */
	private telnerex.msgs.EVGui.DRPlanSettings drPlanSettings = new telnerex.msgs.EVGui.DRPlanSettings();

	/** The SCOM settings (null: not configured). */
	private telnerex.msgs.App.SCOMSetupDetails scomDetails;

	/** The SNMPv3 configurations. */
	private List<telnerex.msgs.App.SNMPV3Info> snmpv3Infos = new ArrayList<telnerex.msgs.App.SNMPV3Info>();

	public telnerex.msgs.App.AuditTrailInfo getAuditTrailInfo() {
		return auditTrailInfo;
	}

	public void setAuditTrailInfo(telnerex.msgs.App.AuditTrailInfo auditTrailInfo) {
		this.auditTrailInfo = auditTrailInfo;
	}

	public List<telnerex.msgs.App.EncKeyProvider> getKeyProviders() {
		return keyProviders;
	}

	public List<telnerex.msgs.App.ToolInfoEx> getTools() {
		return tools;
	}

	public List<telnerex.msgs.App.ClientThirdPartyAppProp> getThirdPartyApps() {
		return thirdPartyApps;
	}

	public List<telnerex.msgs.App.OAuthApplication> getOAuthApps() {
		return oAuthApps;
	}
	// ---- the lists of the storage and policy nodes, the control panel's entries and the
	// property sheets that no other part serves (empty where the data file holds none)

	private List<telnerex.msgs.EVGui.CN2CommcellInfo> registeredCommCells = new ArrayList<telnerex.msgs.EVGui.CN2CommcellInfo>();

	private List<telnerex.msgs.App.IndexServerGroup> indexServerGroups = new ArrayList<telnerex.msgs.App.IndexServerGroup>();

	private List<telnerex.msgs.LogMonitoring.MonitoringPolicy> monitoringPolicies = new ArrayList<telnerex.msgs.LogMonitoring.MonitoringPolicy>();

	private List<telnerex.msgs.Ida.VMAllocationPolicy> vmAllocationPolicies = new ArrayList<telnerex.msgs.Ida.VMAllocationPolicy>();

	private telnerex.msgs.LogMonitoring.CloudPolicyConfig cloudPolicyConfig = new telnerex.msgs.LogMonitoring.CloudPolicyConfig();

	private List<telnerex.msgs.App.CertificateInfo> certificates = new ArrayList<telnerex.msgs.App.CertificateInfo>();

	private List<telnerex.features.filerManagement.FilerElement> arrays = new ArrayList<telnerex.features.filerManagement.FilerElement>();

	private List<telnerex.cte.alert.model.Alert> alerts = new ArrayList<telnerex.cte.alert.model.Alert>();

	/** The event codes of the alerts that an event raises, by alert id. */
	private Map<Integer, String> alertEventCodes = new HashMap<Integer, String>();

	private List<telnerex.msgs.CvEntities.ClientEntity> rServers = new ArrayList<telnerex.msgs.CvEntities.ClientEntity>();

	/** The clients that serve as DMZ proxies and as web console proxies of the firewall settings. */
	private List<telnerex.msgs.CvEntities.GenericEntity> dmzProxies = new ArrayList<telnerex.msgs.CvEntities.GenericEntity>();

	private List<telnerex.msgs.CvEntities.GenericEntity> webConsoleProxies = new ArrayList<telnerex.msgs.CvEntities.GenericEntity>();

	public List<telnerex.msgs.EVGui.CN2CommcellInfo> getRegisteredCommCells() {
		return registeredCommCells;
	}

	public List<telnerex.msgs.App.IndexServerGroup> getIndexServerGroups() {
		return indexServerGroups;
	}

	public List<telnerex.msgs.LogMonitoring.MonitoringPolicy> getMonitoringPolicies() {
		return monitoringPolicies;
	}

	public List<telnerex.msgs.Ida.VMAllocationPolicy> getVmAllocationPolicies() {
		return vmAllocationPolicies;
	}

	public telnerex.msgs.LogMonitoring.CloudPolicyConfig getCloudPolicyConfig() {
		return cloudPolicyConfig;
	}

	public void setCloudPolicyConfig(telnerex.msgs.LogMonitoring.CloudPolicyConfig cloudPolicyConfig) {
		this.cloudPolicyConfig = cloudPolicyConfig;
	}

	public List<telnerex.msgs.App.CertificateInfo> getCertificates() {
		return certificates;
	}

	public List<telnerex.features.filerManagement.FilerElement> getArrays() {
		return arrays;
	}

	public List<telnerex.cte.alert.model.Alert> getAlerts() {
		return alerts;
	}

	public Map<Integer, String> getAlertEventCodes() {
		return alertEventCodes;
	}

	public List<telnerex.msgs.CvEntities.ClientEntity> getRServers() {
		return rServers;
	}

	public List<telnerex.msgs.App.WebAppUrlInfo> getWebConsoleUrls() {
		return webConsoleUrls;
	}

	public telnerex.msgs.EVGui.DRPlanSettings getDrPlanSettings() {
		return drPlanSettings;
	}

	public void setDrPlanSettings(telnerex.msgs.EVGui.DRPlanSettings drPlanSettings) {
		this.drPlanSettings = drPlanSettings;
	}

	public telnerex.msgs.App.SCOMSetupDetails getScomDetails() {
		return scomDetails;
	}

	public void setScomDetails(telnerex.msgs.App.SCOMSetupDetails scomDetails) {
		this.scomDetails = scomDetails;
	}

	public List<telnerex.msgs.App.SNMPV3Info> getSnmpv3Infos() {
		return snmpv3Infos;
	}

	/** The users and groups of the external domains (each result list: a domain's entries). */
	private List<telnerex.msgs.App.DiscoverResult> directories = new ArrayList<telnerex.msgs.App.DiscoverResult>();

	public List<telnerex.msgs.App.DiscoverResult> getDirectories() {
		return directories;
	}
	// ---- holidays, operation windows, security associations, LiveSync, error rules ----

	/** The holidays of the CommCell (client id 0) and of its clients. */
	private List<telnerex.commcell.holidays.HolidayItem> holidays = new ArrayList<telnerex.commcell.holidays.HolidayItem>();

	public List<telnerex.commcell.holidays.HolidayItem> getHolidays() {
		return holidays;
	}

	/** The job error rules per agent type of the CommCell, and of each client with none of its own. */
	private List<telnerex.msgs.App.AgentErrorRules> agentErrorRules = new ArrayList<telnerex.msgs.App.AgentErrorRules>();

	public List<telnerex.msgs.App.AgentErrorRules> getAgentErrorRules() {
		return agentErrorRules;
	}

	/** The security associations of the entities: each the entity and its users and groups with their roles. */
	private List<telnerex.msgs.App.SetSecurityAssociationRequest> securityAssociations = new ArrayList<telnerex.msgs.App.SetSecurityAssociationRequest>();

	public List<telnerex.msgs.App.SetSecurityAssociationRequest> getSecurityAssociations() {
		return securityAssociations;
	}

	/** The operation window rules of the CommCell (client id 0) and of its clients. */
	private List<telnerex.commcell.operationwindow.OperationWindowRuleData> operationWindowRules = new ArrayList<telnerex.commcell.operationwindow.OperationWindowRuleData>();

	/** The clients (0 the CommCell) that ignore the operation window rules of higher levels. */
	private List<Integer> ignoreCommCellRules = new ArrayList<Integer>();

	public List<telnerex.commcell.operationwindow.OperationWindowRuleData> getOperationWindowRules() {
		return operationWindowRules;
	}

	public List<Integer> getIgnoreCommCellRules() {
		return ignoreCommCellRules;
	}

	/** The CommServe LiveSync (failover) setup: its nodes, whether it is on, the storage policy of its backups. */
	private telnerex.msgs.App.CSFailoverConfigInfo liveSync = new telnerex.msgs.App.CSFailoverConfigInfo();

	public telnerex.msgs.App.CSFailoverConfigInfo getLiveSync() {
		return liveSync;
	}

	public void setLiveSync(telnerex.msgs.App.CSFailoverConfigInfo liveSync) {
		this.liveSync = liveSync;
	}

	/** The media management parameters (name and value) of the CommCell. */
	private List<telnerex.msgs.MediaManager.MMConfigsParam> mediaManagementParams = new ArrayList<telnerex.msgs.MediaManager.MMConfigsParam>();

	public List<telnerex.msgs.MediaManager.MMConfigsParam> getMediaManagementParams() {
		return mediaManagementParams;
	}
	public List<telnerex.msgs.CvEntities.GenericEntity> getDmzProxies() {
		return dmzProxies;
	}

	public List<telnerex.msgs.CvEntities.GenericEntity> getWebConsoleProxies() {
		return webConsoleProxies;
	}

	/** The workflow engines (clients that run workflows), activity packages, web services and e-mail approval settings. */
	private List<telnerex.msgs.CvEntities.ClientEntity> workflowEngines = new ArrayList<telnerex.msgs.CvEntities.ClientEntity>();

	private List<telnerex.msgs.Workflow.ActivityPackage> activityPackages = new ArrayList<telnerex.msgs.Workflow.ActivityPackage>();

	private List<telnerex.msgs.Workflow.WebService> webServices = new ArrayList<telnerex.msgs.Workflow.WebService>();

	private String emailApprovalForm;

	private String emailApprovalProperties;

	public List<telnerex.msgs.CvEntities.ClientEntity> getWorkflowEngines() {
		return workflowEngines;
	}

	public List<telnerex.msgs.Workflow.ActivityPackage> getActivityPackages() {
		return activityPackages;
	}

	public List<telnerex.msgs.Workflow.WebService> getWebServices() {
		return webServices;
	}

	public String getEmailApprovalForm() {
		return emailApprovalForm;
	}

	public void setEmailApprovalForm(String emailApprovalForm) {
		this.emailApprovalForm = emailApprovalForm;
	}

	public String getEmailApprovalProperties() {
		return emailApprovalProperties;
	}

	public void setEmailApprovalProperties(String emailApprovalProperties) {
		this.emailApprovalProperties = emailApprovalProperties;
	}

	/** The message Help > Help topics shows before the help opens. */
	private String helpMessage;

	public String getHelpMessage() {
		return helpMessage;
	}

	public void setHelpMessage(String helpMessage) {
		this.helpMessage = helpMessage;
	}
	// ---- the old scheduler: its schedules (each with its task) and the custom calendars

	private List<telnerex.oldschedule.ScheduleViewItem> oldSchedules = new ArrayList<telnerex.oldschedule.ScheduleViewItem>();

	private List<EntityData> customCalendars = new ArrayList<EntityData>();

	public List<telnerex.oldschedule.ScheduleViewItem> getOldSchedules() {
		return oldSchedules;
	}

	public List<EntityData> getCustomCalendars() {
		return customCalendars;
	}
	// browse jobs: the storage policy of each subclient (id: the subclient, type: its backup set, owner: the policy)
	private List<EntityData> subclientStoragePolicies = new ArrayList<EntityData>();

	public List<EntityData> getSubclientStoragePolicies() {
		return subclientStoragePolicies;
	}

	/** The CommServe's disaster recovery backup set (its files: those of its subclient id). */
	private telnerex.msgs.CvEntities.GenericEntity drBackupSet;

	public telnerex.msgs.CvEntities.GenericEntity getDrBackupSet() {
		return drBackupSet;
	}

	public void setDrBackupSet(telnerex.msgs.CvEntities.GenericEntity drBackupSet) {
		this.drBackupSet = drBackupSet;
	}

	/** The CommCell's events (the event viewer's anomalous events: those of the last hours asked for). */
	private List<telnerex.msgs.App.EventInfo> events = new ArrayList<telnerex.msgs.App.EventInfo>();

	public List<telnerex.msgs.App.EventInfo> getEvents() {
		return events;
	}
	// policies and workflows: the subclient policies' own part (their backup sets and templates are in backupSets and subclients)
	private List<telnerex.msgs.App.SubclientPolicyInfo> subclientPolicies = new ArrayList<telnerex.msgs.App.SubclientPolicyInfo>();

	public List<telnerex.msgs.App.SubclientPolicyInfo> getSubclientPolicies() {
		return subclientPolicies;
	}

	/** The client configuration policies (pseudo-clients), and by policy id the clients and agents associated with each. */
	private List<telnerex.msgs.App.Client> configurationPolicies = new ArrayList<telnerex.msgs.App.Client>();

	private Map<Integer, telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp> configurationPolicyDefinitions = new java.util.HashMap<Integer, telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp>();

	public List<telnerex.msgs.App.Client> getConfigurationPolicies() {
		return configurationPolicies;
	}

	public Map<Integer, telnerex.msgs.EVGui.AppCCPGetCCPdefinionResp> getConfigurationPolicyDefinitions() {
		return configurationPolicyDefinitions;
	}

	/** The policies' agents as their Properties saved them (made as first listed). */
	private List<IDAInfo> configurationPolicyAgents = new ArrayList<IDAInfo>();

	public List<IDAInfo> getConfigurationPolicyAgents() {
		return configurationPolicyAgents;
	}

	/** The policies' Properties as saved (made as first read), by policy id. */
	private Map<Integer, telnerex.msgs.App.ClientInfo> configurationPolicyProperties = new java.util.HashMap<Integer, telnerex.msgs.App.ClientInfo>();

	public Map<Integer, telnerex.msgs.App.ClientInfo> getConfigurationPolicyProperties() {
		return configurationPolicyProperties;
	}

	/** The definitions and graphs the workflows were saved with. */
	private List<telnerex.msgs.Workflow.GetWorkflowDefinitionResponse> workflowDefinitions = new ArrayList<telnerex.msgs.Workflow.GetWorkflowDefinitionResponse>();

	public List<telnerex.msgs.Workflow.GetWorkflowDefinitionResponse> getWorkflowDefinitions() {
		return workflowDefinitions;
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

	// snapshot and replication: the QR subclients' policies
	private List<SnapAndReplication.Subclient> qrSubclients = new ArrayList<SnapAndReplication.Subclient>();

	public List<SnapAndReplication.Subclient> getQrSubclients() {
		return qrSubclients;
	}

	// Echoview (telnerex.snrconfig): the appliances, the devices of the Echoview hosts and the protection of their volumes
	private List<Echoview.Appliance> echoviewAppliances = new ArrayList<Echoview.Appliance>();

	private List<Echoview.Device> echoviewDevices = new ArrayList<Echoview.Device>();

	private List<Echoview.Protection> echoviewProtections = new ArrayList<Echoview.Protection>();

	public List<Echoview.Appliance> getEchoviewAppliances() {
		return echoviewAppliances;
	}

	public List<Echoview.Device> getEchoviewDevices() {
		return echoviewDevices;
	}

	public List<Echoview.Protection> getEchoviewProtections() {
		return echoviewProtections;
	}

	// snapshot and replication: the replicas of the hosts' volumes, and the applications on volumes (owner: the volume)
	private List<Replicas.Replica> replicas = new ArrayList<Replicas.Replica>();

	private List<EntityData> volumeApps = new ArrayList<EntityData>();

	public List<Replicas.Replica> getReplicas() {
		return replicas;
	}

	public List<EntityData> getVolumeApps() {
		return volumeApps;
	}

	// options per agent, Oracle: the state the agent reports of each Oracle instance (id: the instance, name: the state)
	private List<EntityData> oracleInstanceStates = new ArrayList<EntityData>();

	public List<EntityData> getOracleInstanceStates() {
		return oracleInstanceStates;
	}

	// the old scheduler: the days each weekly schedule of a policy runs on (by its subtask id; bit 0 Sunday), its pattern keeping the interval
	private final Map<Integer, Integer> policyScheduleDays = new HashMap<Integer, Integer>();

	public Map<Integer, Integer> getPolicyScheduleDays() {
		return policyScheduleDays;
	}

	// a Quick Recovery agent's Authentication tab: its Exchange and SQL accounts, Oracle instances and NAS discovery account
	private List<QrAgentAccounts.Account> qrAccounts = new ArrayList<QrAgentAccounts.Account>();

	public List<QrAgentAccounts.Account> getQrAccounts() {
		return qrAccounts;
	}

	// the software update settings Add/Remove Software Configuration saved, as the items its reply gives
	private List<CsParam> patchConfiguration = new ArrayList<CsParam>();

	public List<CsParam> getPatchConfiguration() {
		return patchConfiguration;
	}

	// List Media: the media of the libraries holding the backup jobs' data, by copy
	private List<ListMedia.Medium> jobMedia = new ArrayList<ListMedia.Medium>();

	public List<ListMedia.Medium> getJobMedia() {
		return jobMedia;
	}

	// the log folders of the clients the data names (the CommServe's is the stand-in's own), the regions of AWS KMS key servers
	private List<NetworkAndLogs.LogFolder> logFolders = new ArrayList<NetworkAndLogs.LogFolder>();

	private List<telnerex.msgs.App.CloudVendorRegionEntity> awsRegions = new ArrayList<telnerex.msgs.App.CloudVendorRegionEntity>();

	public List<NetworkAndLogs.LogFolder> getLogFolders() {
		return logFolders;
	}

	public List<telnerex.msgs.App.CloudVendorRegionEntity> getAwsRegions() {
		return awsRegions;
	}
}
