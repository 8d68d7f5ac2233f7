package telnerex.commserve;

import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.CommCellProps;
import telnerex.msgs.App.GenericEntityResponse;
import telnerex.msgs.App.GetCommCellPropertiesReq;
import telnerex.msgs.App.GetJobManagementSettingsRequest;
import telnerex.msgs.App.GetJobManagementSettingsResponse;
import telnerex.msgs.App.SetJobManagementSettingsRequest;
import telnerex.msgs.App.SetJobManagementSettingsResponse;
import telnerex.msgs.App.GetCommCellPropertiesResp;
import telnerex.msgs.App.SetCommCellPropertiesReq;
import telnerex.msgs.App.SetCommCellPropertiesResp;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetAgentPropertiesRequest;
import telnerex.msgs.App.GetAgentPropertiesResponse;
import telnerex.msgs.App.GetAllToolsReq;
import telnerex.msgs.App.GetAllToolsResp;
import telnerex.msgs.App.GetBackupsetPropertiesRequest;
import telnerex.msgs.App.GetBackupsetPropertiesResponse;
import telnerex.msgs.App.GetSubClientPropertiesRequest;
import telnerex.msgs.App.GetSubClientPropertiesResponse;
import telnerex.msgs.App.GetUserGroupsRequest;
import telnerex.msgs.App.GetUserGroupsResponse;
import telnerex.msgs.App.GetUsersRequest;
import telnerex.msgs.App.GetUsersResponse;
import telnerex.msgs.App.GroupInfo;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.App.SubClientInfo;
import telnerex.msgs.App.UserGroupOperationRequest;
import telnerex.msgs.App.UserInfo;
import telnerex.msgs.App.UserOperationRequest;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.BrowseRecoveryOptions;
import telnerex.msgs.EVGui.BrowseRecoveryOptionsSetReq;
import telnerex.msgs.Security.GetRolesRequest;
import telnerex.msgs.Security.GetRolesResponse;
import telnerex.msgs.Security.Role;
import telnerex.msgs.Security.RoleOperationRequest;
import telnerex.msgs.TMMsg.CreateTaskReq;
import telnerex.msgs.TMMsg.GetTaskListReq;
import telnerex.net.GUIMessageConstants;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): answers the console's XML requests from the
 * CommCell held in memory, and keeps in it what the console saves. A request it does not serve
 * gets an error (CVGui GenericResp, which the console raises).
 */
class XmlRequests {

	private final CommCellData commCell;

	private final Schedules schedules;

	private final OtherNodes otherNodes;

	XmlRequests(CommCellData commCell) {
		this.commCell = commCell;
		this.schedules = new Schedules(commCell);
		this.otherNodes = new OtherNodes(commCell);
	}

	Object answer(Object request) {
		synchronized (commCell) {
			Object response = serve(request);
			if (response != null)
				return response;
			return error("The CommServe stand-in does not serve " + (request == null ? "this request" : request.getClass().getSimpleName()));
		}
	}

	private Object serve(Object request) {
		// the schedules and schedule policies; the stand-in's CommCell has no custom tools
		if (request instanceof telnerex.msgs.databrowse.BrowseRequest && ((telnerex.msgs.databrowse.BrowseRequest) request).getOpType() == telnerex.msgs.databrowse.BrowseOperation.AllVersionsMediaPrediction)
			return new ListMedia(commCell).media((telnerex.msgs.databrowse.BrowseRequest) request);
		if (request instanceof telnerex.msgs.databrowse.BrowseRequest)
			return new BackupAndRestore(commCell).browse((telnerex.msgs.databrowse.BrowseRequest) request);
		Object pseudoClient = new PseudoClientInstances(commCell).serve(request);
		if (pseudoClient != null)
			return pseudoClient;
		Object treeJob = new TreeJobs(commCell).serve(request);
		if (treeJob != null)
			return treeJob;
		Object browseJob = new BrowseJobs(commCell).serve(request);
		if (browseJob != null)
			return browseJob;
		Object summary = new Summaries(commCell).serve(request);
		if (summary != null)
			return summary;
		Object controlPanel = new ControlPanelRequests(commCell).serve(request);
		if (controlPanel != null)
			return controlPanel;
		Object other = otherNodes.serve(request);
		if (other != null)
			return other;
		Object controls = new CommCellControls(commCell).serve(request);
		if (controls != null)
			return controls;
		Object listed = new CommCellLists(commCell).serve(request);
		if (listed != null)
			return listed;
		Object policy = new SubclientPolicies(commCell).serve(request);
		policy = policy != null ? policy : new ConfigurationPolicies(commCell).serve(request);
		policy = policy != null ? policy : new Workflows(commCell).serve(request);
		policy = policy != null ? policy : new OldRestores(commCell).serve(request);
		policy = policy != null ? policy : new EntityActivity(commCell).serve(request);
		policy = policy != null ? policy : new AgentTypeProperties(commCell).serve(request);
		policy = policy != null ? policy : new AgentLicenses(commCell).serve(request);
		policy = policy != null ? policy : new NetworkAndLogs(commCell).serve(request);
		policy = policy != null ? policy : new Alerts(commCell).serve(request);
		policy = policy != null ? policy : new ClientServices(commCell).serve(request);
		policy = policy != null ? policy : new FindMedia(commCell).serve(request);
		if (policy != null)
			return policy;
		if (request instanceof GetTaskListReq)
			return schedules.list((GetTaskListReq) request);
		if (request instanceof telnerex.msgs.TMMsg.GetTaskDetailReq)
			return ReportSchedules.detail(commCell, (telnerex.msgs.TMMsg.GetTaskDetailReq) request);
		if (request instanceof CreateTaskReq && schedules.create((CreateTaskReq) request))
			return new telnerex.msgs.TMMsg.GenericResp();
		if (request instanceof CreateTaskReq)
			return new BackupAndRestore(commCell).run(((CreateTaskReq) request).getTaskInfo());
		// the job management settings of the control panel
		if (request instanceof GetJobManagementSettingsRequest) {
			GetJobManagementSettingsResponse response = new GetJobManagementSettingsResponse();
			response.setJobManagementSettings(commCell.getJobManagementSettings());
			return response;
		}
		if (request instanceof telnerex.msgs.App.GetJobErrorRulesReq) {
			telnerex.msgs.App.GetJobErrorRulesResp response = new telnerex.msgs.App.GetJobErrorRulesResp();
			response.getAgentRules().addAll(commCell.getJobErrorRules().getOrDefault(((telnerex.msgs.App.GetJobErrorRulesReq) request).getClientId(),
					commCell.getAgentErrorRules()));
			return response;
		}
		if (request instanceof telnerex.msgs.App.SetJobErrorRulesReq) {
			telnerex.msgs.App.SetJobErrorRulesReq rules = (telnerex.msgs.App.SetJobErrorRulesReq) request;
			commCell.getJobErrorRules().put(rules.getClientId(), rules.getAgentRules());
			return new telnerex.msgs.App.GetJobErrorRulesResp();
		}
		if (request instanceof SetJobManagementSettingsRequest) {
			commCell.setJobManagementSettings(((SetJobManagementSettingsRequest) request).getJobManagementSettings());
			SetJobManagementSettingsResponse response = new SetJobManagementSettingsResponse();
			response.getResponse().add(new GenericEntityResponse());
			return response;
		}
		// the cloud connector applications: their ids are read back, their keys are kept unread
		if (request instanceof telnerex.msgs.App.GetCloudConnectorConfigReq) {
			telnerex.msgs.App.CloudConnectorConfig response = new telnerex.msgs.App.CloudConnectorConfig();
			for (telnerex.msgs.App.CloudConnectorApp kept : commCell.getCloudConnectorApps()) {
				telnerex.msgs.App.CloudConnectorApp app = new telnerex.msgs.App.CloudConnectorApp();
				app.setAccountType(kept.getAccountType());
				app.setApplicationId(kept.getApplicationId());
				response.getApps().add(app);
			}
			return response;
		}
		if (request instanceof telnerex.msgs.App.CloudConnectorConfig) {
			for (telnerex.msgs.App.CloudConnectorApp sent : ((telnerex.msgs.App.CloudConnectorConfig) request).getApps()) {
				commCell.getCloudConnectorApps().removeIf(kept -> kept.getAccountType() == sent.getAccountType());
				commCell.getCloudConnectorApps().add(sent);
			}
			// (the console takes an answer of the request's own class for an unknown request)
			return new GenericResp();
		}
		// the metrics reporting settings (cloud and private), kept as saved
		if (request instanceof telnerex.msgs.EVGui.GetCommServeSurveyConfigurationReq) {
			telnerex.msgs.EVGui.GetCommServeSurveyConfigurationResp response = new telnerex.msgs.EVGui.GetCommServeSurveyConfigurationResp();
			response.setConfig(commCell.getSurveyConfigurations()
					.get(((telnerex.msgs.EVGui.GetCommServeSurveyConfigurationReq) request).getIsPrivateCloud() ? 1 : 0));
			return response;
		}
		if (request instanceof telnerex.msgs.EVGui.SetCommServeSurveyConfigurationReq) {
			telnerex.msgs.EVGui.SetCommServeSurveyConfigurationReq survey = (telnerex.msgs.EVGui.SetCommServeSurveyConfigurationReq) request;
			commCell.getSurveyConfigurations().set(survey.getIsPrivateCloud() ? 1 : 0, survey.getConfig());
			return new telnerex.msgs.EVGui.GenericResp();
		}
		// the DR backup settings of the control panel
		if (request instanceof telnerex.msgs.App.GetDRBackupInfoRequest) {
			telnerex.msgs.App.GetDRBackupInfoResponse response = new telnerex.msgs.App.GetDRBackupInfoResponse();
			response.setDrBackupInfo(commCell.getDrBackupInfo());
			return response;
		}
		if (request instanceof telnerex.msgs.App.SetDRBackupInfoRequest) {
			commCell.setDrBackupInfo(((telnerex.msgs.App.SetDRBackupInfoRequest) request).getDrBackupInfo());
			// no network account (a local folder) is kept as an account with no user name
			commCell.getDrBackupInfo().getExportSettings().getNetworkUserAccount().getUserName(true);
			telnerex.msgs.App.SetDRBackupInfoResponse response = new telnerex.msgs.App.SetDRBackupInfoResponse();
			GenericEntityResponse succeeded = new GenericEntityResponse();
			succeeded.setErrorString("");
			response.getResponse().add(succeeded);
			return response;
		}
		if (request instanceof BrowseRecoveryOptions)
			return commCell.getBrowseRecoveryOptions();
		if (request instanceof BrowseRecoveryOptionsSetReq) {
			commCell.setBrowseRecoveryOptions(((BrowseRecoveryOptionsSetReq) request).getBro());
			return new GenericResp();
		}
		if (request instanceof GetAgentPropertiesRequest)
			return agents((GetAgentPropertiesRequest) request);
		if (request instanceof GetBackupsetPropertiesRequest)
			return backupSets((GetBackupsetPropertiesRequest) request);
		if (request instanceof GetSubClientPropertiesRequest)
			return subclients((GetSubClientPropertiesRequest) request);
		if (request instanceof telnerex.msgs.App.UpdateSubClientPropertiesRequest)
			return saveSubclient((telnerex.msgs.App.UpdateSubClientPropertiesRequest) request);
		if (request instanceof telnerex.msgs.App.DeleteBackupsetsRequest)
			return deleteBackupSets((telnerex.msgs.App.DeleteBackupsetsRequest) request);
		if (request instanceof telnerex.msgs.App.GetClientPropertiesRequest)
			return clientProperties((telnerex.msgs.App.GetClientPropertiesRequest) request);
		if (request instanceof telnerex.msgs.App.UpdateClientPropertiesRequest)
			return saveClient((telnerex.msgs.App.UpdateClientPropertiesRequest) request);
		if (request instanceof GetCommCellPropertiesReq) {
			GetCommCellPropertiesResp response = new GetCommCellPropertiesResp();
			response.setCommCellInfo(commCell.getCommCellProperties());
			return response;
		}
		if (request instanceof SetCommCellPropertiesReq) {
			CommCellProps sent = ((SetCommCellPropertiesReq) request).getCommCellInfo();
			// the activities sent (those changed) take the place of theirs; the others stay
			EntityActivity.merge(commCell.getCommCellProperties().getCommCellActivityControlInfo().getActivityControlOptions(), sent.getCommCellActivityControlInfo(false));
			sent.setCommCellActivityControlInfo(null);
			merge(commCell.getCommCellProperties(), sent);
			if (sent.getGeneralInfo(false) != null)
				commCell.setCsParam(GUIMessageConstants.DESCRIPTION_ITEM, null, sent.getGeneralInfo().getDescription());
			SetCommCellPropertiesResp response = new SetCommCellPropertiesResp();
			response.getResponse().add(new GenericEntityResponse());
			return response;
		}
		// the e-mail, web and FTP server settings: the reports' FTP site (operation 1 saves it), the SMTP server
		if (request instanceof telnerex.msgs.EVGui.ReportSettingReq) {
			telnerex.msgs.EVGui.ReportSettingReq report = (telnerex.msgs.EVGui.ReportSettingReq) request;
			if (report.getOperation() == 1)
				commCell.setReportSite(report.getSiteInformation());
			telnerex.msgs.EVGui.ReportSettingResp response = new telnerex.msgs.EVGui.ReportSettingResp();
			response.setSiteInformation(commCell.getReportSite());
			return response;
		}
		if (request instanceof telnerex.msgs.App.GetCredentialRecordInfoReq)
			return credentials(((telnerex.msgs.App.GetCredentialRecordInfoReq) request).getCredentialRecordInfo(false));
		if (request instanceof telnerex.msgs.App.AddCredentialRecordReq || request instanceof telnerex.msgs.App.UpdateCredentialRecordReq
				|| request instanceof telnerex.msgs.App.DeleteCredentialRecordReq)
			return saveCredentials(request);
		if (request instanceof telnerex.msgs.App.SetSMTPInfo) {
			saveSmtp(((telnerex.msgs.App.SetSMTPInfo) request).getSmtpInfo());
			return new GenericEntityResponse();
		}
		// the clients with a package installed (web servers): the stand-in's clients have the File System agent only
		if (request instanceof telnerex.msgs.TMMsg.GetClientsForPackage)
			return new telnerex.msgs.TMMsg.GetClientsForPackage();
		if (request instanceof telnerex.msgs.App.SetSystemThresholdsReq) {
			// the System dialog's thresholds: the CommServe parameters the root node reads back
			telnerex.msgs.App.SetSystemThresholdsReq thresholds = (telnerex.msgs.App.SetSystemThresholdsReq) request;
			commCell.setCsParam(7109, thresholds.getMaxEventLogSize(), null);
			commCell.setCsParam(9496, thresholds.getMaxEventRetentionDays(), null);
			commCell.setCsParam(7133, thresholds.getDbSpaceCheckInterval(), null);
			commCell.setCsParam(9113, thresholds.getGuiTimeout(), null);
			return new telnerex.msgs.App.SetSystemThresholdsResp();
		}
		if (request instanceof GetUsersRequest)
			return users((GetUsersRequest) request);
		if (request instanceof UserOperationRequest)
			return saveUsers((UserOperationRequest) request);
		if (request instanceof GetUserGroupsRequest)
			return groups((GetUserGroupsRequest) request);
		if (request instanceof UserGroupOperationRequest)
			return saveGroups((UserGroupOperationRequest) request);
		if (request instanceof GetRolesRequest)
			return roles((GetRolesRequest) request);
		if (request instanceof RoleOperationRequest)
			return saveRoles((RoleOperationRequest) request);
		return null;
	}

	/** The SMTP settings, kept as the CommServe parameters the CommCell root reads (a user name only when one is sent). */
	/** The stored credentials: the one asked for by id, else those of the type asked for, else all. */
	private telnerex.msgs.App.GetCredentialRecordResp credentials(telnerex.msgs.App.CredentialRecordInfo wanted) {
		telnerex.msgs.App.GetCredentialRecordResp response = new telnerex.msgs.App.GetCredentialRecordResp();
		for (telnerex.msgs.App.CredentialRecordInfo stored : commCell.getCredentials())
			if (wanted == null || (wanted.getCredentialRecord().getCredentialId() > 0
					? wanted.getCredentialRecord().getCredentialId() == stored.getCredentialRecord().getCredentialId()
					: wanted.getRecordType() == null || wanted.getRecordType() == stored.getRecordType()))
				response.getCredentialRecordInfo().add(stored);
		return response;
	}

	/** Adds (with a new id), replaces or removes the credentials sent, by id; a name another credential has is refused. */
	private Object saveCredentials(Object request) {
		List<telnerex.msgs.App.CredentialRecordInfo> stored = commCell.getCredentials();
		String taken = request instanceof telnerex.msgs.App.DeleteCredentialRecordReq ? null : takenCredentialName(request instanceof telnerex.msgs.App.AddCredentialRecordReq
				? ((telnerex.msgs.App.AddCredentialRecordReq) request).getCredentialRecordInfo() : ((telnerex.msgs.App.UpdateCredentialRecordReq) request).getCredentialRecordInfo());
		if (taken != null) {
			telnerex.msgs.App.AddCredentialRecordResp added = new telnerex.msgs.App.AddCredentialRecordResp();
			telnerex.msgs.App.UpdateCredentialRecordResp updated = new telnerex.msgs.App.UpdateCredentialRecordResp();
			telnerex.msgs.App.GenericResp error = request instanceof telnerex.msgs.App.AddCredentialRecordReq ? added.getError() : updated.getError();
			error.setErrorCode(1);
			error.setErrorMessage("A credential named " + taken + " already exists.");
			return request instanceof telnerex.msgs.App.AddCredentialRecordReq ? added : updated;
		}
		if (request instanceof telnerex.msgs.App.AddCredentialRecordReq) {
			for (telnerex.msgs.App.CredentialRecordInfo sent : ((telnerex.msgs.App.AddCredentialRecordReq) request).getCredentialRecordInfo()) {
				sent.getCredentialRecord().setCredentialId(stored.stream().mapToInt(c -> c.getCredentialRecord().getCredentialId()).max().orElse(0) + 1);
				stored.add(sent);
			}
			return new telnerex.msgs.App.AddCredentialRecordResp();
		}
		boolean update = request instanceof telnerex.msgs.App.UpdateCredentialRecordReq;
		for (telnerex.msgs.App.CredentialRecordInfo sent : update ? ((telnerex.msgs.App.UpdateCredentialRecordReq) request).getCredentialRecordInfo()
				: ((telnerex.msgs.App.DeleteCredentialRecordReq) request).getCredentialRecordInfo())
			for (int i = 0; i < stored.size(); i++)
				if (stored.get(i).getCredentialRecord().getCredentialId() == sent.getCredentialRecord().getCredentialId()) {
					if (update)
						stored.set(i, sent);
					else
						stored.remove(i);
					break;
				}
		return update ? new telnerex.msgs.App.UpdateCredentialRecordResp() : new telnerex.msgs.App.DeleteCredentialRecordResp();
	}

	/** The name (trimmed, as it is kept) of a credential sent that another stored credential (another id) has, or null. */
	private String takenCredentialName(List<telnerex.msgs.App.CredentialRecordInfo> sent) {
		for (telnerex.msgs.App.CredentialRecordInfo each : sent) {
			each.getCredentialRecord().setCredentialName(each.getCredentialRecord().getCredentialName(true).trim());
			for (telnerex.msgs.App.CredentialRecordInfo kept : commCell.getCredentials())
				if (kept.getCredentialRecord().getCredentialName(true).equalsIgnoreCase(each.getCredentialRecord().getCredentialName())
						&& kept.getCredentialRecord().getCredentialId() != each.getCredentialRecord().getCredentialId())
					return each.getCredentialRecord().getCredentialName();
		}
		return null;
	}

	private void saveSmtp(telnerex.msgs.App.SMTPInfo smtp) {
		commCell.setCsParam(7141, null, smtp.getSmtpServer());
		commCell.setCsParam(7182, smtp.getSmtpPort(), null);
		commCell.setCsParam(7184, smtp.getMaxMailServerSize(), null);
		commCell.setCsParam(16040, smtp.getEnableSSL() ? 1 : 0, null);
		commCell.setCsParam(16104, smtp.getStartTLS() ? 1 : 0, null);
		commCell.setCsParam(16041, smtp.getUseAuthentication() ? 1 : 0, null);
		if (smtp.getUserInfo(false) != null)
			commCell.setCsParam(16042, null, smtp.getUserInfo().getUserName());
		commCell.setCsParam(7146, null, smtp.getSenderInfo().getSenderAddress());
		commCell.setCsParam(16043, null, smtp.getSenderInfo().getSenderName());
	}

	// ---- clients, agents, backup sets, subclients

	/** The agents of the clients (and client configuration policies) the request names. */
	private GetAgentPropertiesResponse agents(GetAgentPropertiesRequest request) {
		GetAgentPropertiesResponse response = new GetAgentPropertiesResponse();
		response.getAgentProperties().addAll(matching(request.getAssociation().getEntity(), new ConfigurationPolicies(commCell).agents(), IDAInfo::getIdaEntity));
		return response;
	}

	private GetBackupsetPropertiesResponse backupSets(GetBackupsetPropertiesRequest request) {
		GetBackupsetPropertiesResponse response = new GetBackupsetPropertiesResponse();
		response.getBackupsetProperties().addAll(matching(request.getAssociation().getEntity(), commCell.getBackupSets(), BackupSetInfo::getBackupSetEntity));
		return response;
	}

	private GetSubClientPropertiesResponse subclients(GetSubClientPropertiesRequest request) {
		GetSubClientPropertiesResponse response = new GetSubClientPropertiesResponse();
		response.getSubClientProperties().addAll(matching(request.getAssociation().getEntity(), commCell.getSubclients(), SubClientInfo::getSubClientEntity));
		for (SubClientInfo subclient : response.getSubClientProperties()) // with the storage policy the data associates it with
			if (Operations.storagePolicy(commCell, subclient) != null)
				subclient.getCommonProperties().getStorageDevice().setDataBackupStoragePolicy(Operations.storagePolicy(commCell, subclient));
		return response;
	}

	/** Those of the stored whose entity one of the filters names. */
	private static <T> List<T> matching(List<GenericEntity> filters, List<T> stored, java.util.function.Function<T, ? extends GenericEntity> entity) {
		List<T> found = new java.util.ArrayList<T>();
		for (T item : stored)
			if (matchesAny(filters, entity.apply(item)))
				found.add(item);
		return found;
	}

	/**
	 * Stores the subclient the console sends: in place of the one of its id, or as a new one (id 0),
	 * given the next id; its entity takes the names of its client, agent, instance and backup set.
	 */
	private Object saveSubclient(telnerex.msgs.App.UpdateSubClientPropertiesRequest request) {
		SubClientInfo sent = request.getSubClientProperties();
		telnerex.msgs.CvEntities.SubClientEntity entity = sent.getSubClientEntity();
		List<SubClientInfo> subclients = commCell.getSubclients();
		int index = -1, nextId = 0;
		for (int i = 0; i < subclients.size(); i++) {
			GenericEntity stored = subclients.get(i).getSubClientEntity();
			nextId = Math.max(nextId, stored.getSubclientId());
			if (entity.getSubclientId() > 0 && stored.getSubclientId() == entity.getSubclientId())
				index = i;
			else if (entity.getSubclientId() <= 0 && stored.getBackupsetId() == entity.getBackupsetId()
					&& stored.getSubclientName().equalsIgnoreCase(entity.getSubclientName()))
				return error("A subclient named " + entity.getSubclientName() + " already exists.");
		}
		if (entity.getSubclientId() > 0 && index < 0)
			return error("No such subclient: " + entity.getSubclientName());
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity set = backupSet.getBackupSetEntity();
			if (set.getBackupsetId() == entity.getBackupsetId()) {
				entity.setClientName(set.getClientName());
				entity.setAppName(set.getAppName());
				entity.setInstanceName(set.getInstanceName());
				entity.setBackupsetName(set.getBackupsetName());
			}
		}
		if (index >= 0) {
			subclients.set(index, sent);
		} else {
			entity.setSubclientId(nextId + 1);
			subclients.add(sent);
		}
		telnerex.msgs.App.UpdateSubClientPropertiesResponse response = new telnerex.msgs.App.UpdateSubClientPropertiesResponse();
		GenericEntityResponse done = new GenericEntityResponse();
		done.setEntity(entity);
		response.getResponse().add(done);
		return response;
	}

	/** Deletes the backup sets named, with their subclients; the default backup set of an agent stays. */
	private telnerex.msgs.App.GenericResponse deleteBackupSets(telnerex.msgs.App.DeleteBackupsetsRequest request) {
		telnerex.msgs.App.GenericResponse response = new telnerex.msgs.App.GenericResponse();
		for (GenericEntity named : request.getAssociation().getEntity()) {
			GenericEntityResponse result = new GenericEntityResponse();
			result.setEntity(named);
			BackupSetInfo found = null;
			for (BackupSetInfo backupSet : commCell.getBackupSets())
				if (backupSet.getBackupSetEntity().getBackupsetId() == named.getBackupsetId())
					found = backupSet;
			if (found == null || found.getCommonBackupSet().getIsDefaultBackupSet()) {
				result.setErrorCode(1);
				result.setErrorString(found == null ? "No such backup set." : "The default backup set cannot be deleted.");
			} else {
				commCell.getBackupSets().remove(found);
				commCell.getSubclients().removeIf(subclient -> subclient.getSubClientEntity().getBackupsetId() == named.getBackupsetId());
			}
			response.getResponse().add(result);
		}
		return response;
	}

	/** The properties of the clients the request names, in the form of the XML protocol. */
	private telnerex.msgs.App.GetClientPropertiesResponse clientProperties(telnerex.msgs.App.GetClientPropertiesRequest request) {
		telnerex.msgs.App.GetClientPropertiesResponse response = new telnerex.msgs.App.GetClientPropertiesResponse();
		for (ClientData client : commCell.getClients()) {
			GenericEntity entity = new GenericEntity();
			entity.setClientId(client.getId());
			if (!matchesAny(request.getAssociation().getEntity(), entity))
				continue;
			telnerex.msgs.App.ClientInfo info = new telnerex.msgs.App.ClientInfo();
			telnerex.msgs.App.Client properties = info.getClient();
			properties.setClientId(client.getId());
			properties.setClientName(client.getName());
			properties.setClientDescription(client.getDescription());
			properties.getClientEntity().setClientId(client.getId());
			properties.getClientEntity().setClientName(client.getName());
			properties.getClientEntity().setHostName(client.getHostName());
			properties.getClientEntity().set_type_(telnerex.msgs.CvEntities.EntityType.CLIENT_ENTITY);
			properties.getOsInfo().setType(client.getPlatform());
			properties.getOsInfo().setOsId(client.getOsType());
			properties.getVersionInfo().setVersion(client.getVersion());
			properties.getTimeZone().setTimeZoneName(commCell.getTimeZone());
			properties.getJobResulsDir().setPath(client.getJobResultsDir());
			info.getClientProps().getClientActivityControl().getActivityControlOptions().addAll(client.getActivityControlOptions());
			response.getClientProperties().add(info);
		}
		return response;
	}

	/** Stores the host name, description and job results directory the console sends. */
	private Object saveClient(telnerex.msgs.App.UpdateClientPropertiesRequest request) {
		telnerex.msgs.App.Client sent = request.getClientProperties().getClient();
		List<GenericEntity> named = request.getAssociation().getEntity();
		ClientData client = commCell.getClient(named.isEmpty() ? sent.getClientId() : named.get(0).getClientId());
		if (client == null)
			return error("No such client.");
		if (sent.getClientEntity(false) != null && sent.getClientEntity().getHostName() != null)
			client.setHostName(sent.getClientEntity().getHostName());
		if (sent.getClientDescription() != null)
			client.setDescription(sent.getClientDescription());
		if (sent.getJobResulsDir(false) != null)
			client.setJobResultsDir(sent.getJobResulsDir().getPath());
		if (request.getClientProperties().getClientProps(false) != null)
			EntityActivity.merge(client.getActivityControlOptions(), request.getClientProperties().getClientProps().getClientActivityControl(false));
		telnerex.msgs.App.UpdateClientPropertiesResponse response = new telnerex.msgs.App.UpdateClientPropertiesResponse();
		response.getResponse().add(new GenericEntityResponse());
		return response;
	}

	/** True when the entity is one the filters name (an empty list names all). */
	static boolean matchesAny(List<GenericEntity> filters, GenericEntity entity) {
		if (filters.isEmpty())
			return true;
		for (GenericEntity filter : filters) {
			if (matches(filter, entity))
				return true;
		}
		return false;
	}

	/** True when each id the filter gives (above 0) is the entity's. */
	static boolean matches(GenericEntity filter, GenericEntity entity) {
		return same(filter.getClientId(), entity.getClientId()) && same(filter.getApplicationId(), entity.getApplicationId())
				&& same(filter.getInstanceId(), entity.getInstanceId()) && same(filter.getBackupsetId(), entity.getBackupsetId())
				&& same(filter.getSubclientId(), entity.getSubclientId());
	}

	private static boolean same(int wanted, int id) {
		return wanted <= 0 || wanted == id;
	}

	// ---- security: users, user groups, roles

	private GetUsersResponse users(GetUsersRequest request) {
		GetUsersResponse response = new GetUsersResponse();
		for (UserInfo user : commCell.getUsers()) {
			if (request.getUser(false) == null || request.getUser().getUserId() == user.getUserEntity().getUserId()
					|| user.getUserEntity().getUserName().equalsIgnoreCase(request.getUser().getUserName()))
				response.getUsers().add(user);
		}
		return response;
	}

	private Object saveUsers(UserOperationRequest request) {
		List<UserInfo> users = commCell.getUsers();
		for (UserInfo user : request.getUsers()) {
			int index = indexOfUser(user);
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					new TreeJobs(commCell).keepMembers(users.remove(index), true);
			} else if (request.getOperation() == OperationType.ADD) {
				if (index >= 0)
					return error("A user named " + user.getUserEntity().getUserName() + " already exists.");
				user.getUserEntity().setUserId(nextUserId());
				user.setPassword(null);
				users.add(user);
				new TreeJobs(commCell).keepMembers(user, false);
			} else if (index < 0) {
				return error("No such user: " + user.getUserEntity().getUserName());
			} else {
				user.setPassword(null);
				users.set(index, user);
				new TreeJobs(commCell).keepMembers(user, false);
			}
		}
		return new GenericResp();
	}

	private int indexOfUser(UserInfo user) {
		List<UserInfo> users = commCell.getUsers();
		for (int i = 0; i < users.size(); i++) {
			if (users.get(i).getUserEntity().getUserId() == user.getUserEntity().getUserId() && user.getUserEntity().getUserId() > 0
					|| users.get(i).getUserEntity().getUserName().equalsIgnoreCase(user.getUserEntity().getUserName()))
				return i;
		}
		return -1;
	}

	private int nextUserId() {
		int id = commCell.getUserId();
		for (UserInfo user : commCell.getUsers())
			id = Math.max(id, user.getUserEntity().getUserId());
		return id + 1;
	}

	private GetUserGroupsResponse groups(GetUserGroupsRequest request) {
		GetUserGroupsResponse response = new GetUserGroupsResponse();
		for (GroupInfo group : commCell.getGroups()) {
			if (request.getUserGroup(false) == null || request.getUserGroup().getUserGroupId() == group.getUserGroupEntity().getUserGroupId()
					|| group.getUserGroupEntity().getUserGroupName().equalsIgnoreCase(request.getUserGroup().getUserGroupName()))
				response.getUserGroups().add(group);
		}
		return response;
	}

	private Object saveGroups(UserGroupOperationRequest request) {
		List<GroupInfo> groups = commCell.getGroups();
		for (GroupInfo group : request.getUserGroups()) {
			int index = -1;
			for (int i = 0; i < groups.size(); i++) {
				if (groups.get(i).getUserGroupEntity().getUserGroupId() == group.getUserGroupEntity().getUserGroupId()
						&& group.getUserGroupEntity().getUserGroupId() > 0
						|| groups.get(i).getUserGroupEntity().getUserGroupName().equalsIgnoreCase(group.getUserGroupEntity().getUserGroupName()))
					index = i;
			}
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					new TreeJobs(commCell).keepMembers(groups.remove(index), true);
			} else if (request.getOperation() == OperationType.ADD) {
				if (index >= 0)
					return error("A user group named " + group.getUserGroupEntity().getUserGroupName() + " already exists.");
				int id = 0;
				for (GroupInfo g : groups)
					id = Math.max(id, g.getUserGroupEntity().getUserGroupId());
				group.getUserGroupEntity().setUserGroupId(id + 1);
				groups.add(group);
				new TreeJobs(commCell).keepMembers(group, false);
			} else if (index < 0) {
				return error("No such user group: " + group.getUserGroupEntity().getUserGroupName());
			} else {
				groups.set(index, group);
				new TreeJobs(commCell).keepMembers(group, false);
			}
		}
		return new GenericResp();
	}

	/** The roles (each a Role holding the role's entity, a Role of id and name). */
	private GetRolesResponse roles(GetRolesRequest request) {
		GetRolesResponse response = new GetRolesResponse();
		Role wanted = request.getRole(false);
		for (Role role : commCell.getRoles()) {
			if (wanted == null || sameRole(wanted, role.getRole()))
				response.getRoles().add(role);
		}
		return response;
	}

	private static boolean sameRole(Role wanted, Role role) {
		return wanted.getRoleId() > 0 ? wanted.getRoleId() == role.getRoleId() : role.getRoleName().equalsIgnoreCase(wanted.getRoleName());
	}

	private Object saveRoles(RoleOperationRequest request) {
		List<Role> roles = commCell.getRoles();
		for (Role role : request.getRoles()) {
			int index = -1;
			for (int i = 0; i < roles.size(); i++) {
				if (sameRole(role.getRole(), roles.get(i).getRole()))
					index = i;
			}
			if (request.getOperation() == OperationType.DELETE) {
				if (index >= 0)
					roles.remove(index);
			} else if (request.getOperation() == OperationType.ADD) {
				for (Role r : roles) {
					if (r.getRole().getRoleName().equalsIgnoreCase(role.getRole().getRoleName()))
						return error("A role named " + role.getRole().getRoleName() + " already exists.");
				}
				int id = 0;
				for (Role r : roles)
					id = Math.max(id, r.getRole().getRoleId());
				role.getRole().setRoleId(id + 1);
				roles.add(role);
			} else if (index < 0) {
				return error("No such role: " + role.getRole().getRoleName());
			} else {
				roles.set(index, role);
			}
		}
		return new GenericResp();
	}

	/** Sets each part the console sent (the non-null fields) on the stored object. */
	static void merge(Object stored, Object sent) {
		for (Class<?> cls = sent.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()))
					continue;
				try {
					field.setAccessible(true);
					Object value = field.get(sent);
					if (value != null && !(value instanceof List && ((List<?>) value).isEmpty() && field.get(stored) != null))
						field.set(stored, value);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	static telnerex.msgs.CVGui.GenericResp error(String message) {
		telnerex.msgs.CVGui.GenericResp error = new telnerex.msgs.CVGui.GenericResp();
		error.setErrorCode(1);
		error.setErrorMessage(message);
		return error;
	}
}
