/*
 * Answers each request by its runtime type in a chain of instanceof checks. serve falls through to
 * workflowTools, which gives null, so a caller can try another handler. Responses are fresh
 * objects filled with the entries of the shared CommCellData. Set, import, delete and certificate
 * requests change that data in place. A set or import first removes any kept entry whose name
 * matches ignoring case, and a delete of an unknown name gives an error response.
 */
package telnerex.commserve;

import telnerex.alert.AlertUtils;
import telnerex.controlpanel.RServersDialog;
import telnerex.msgs.App.CertificateInfo;
import telnerex.msgs.App.CertificateOperationReq;
import telnerex.msgs.App.GetCertificatesReq;
import telnerex.msgs.App.GetCertificatesResp;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmReq;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmResp;
import telnerex.msgs.App.GetLicenseSummaryReq;
import telnerex.msgs.App.GetLicenseSummaryResp;
import telnerex.msgs.App.GetFirewallProxyClientsForTppmReqType;
import telnerex.msgs.App.IndexServerGroupReq;
import telnerex.msgs.App.IndexServerGroupResp;
import telnerex.msgs.EVGui.CN2GetRegCommcellsReq;
import telnerex.msgs.EVGui.CN2GetRegCommcellsResp;
import telnerex.msgs.EVGui.GetArraysReq;
import telnerex.msgs.EVGui.GetArraysResp;
import telnerex.msgs.Ida.GetVMAllocationPoliciesReq;
import telnerex.msgs.Ida.GetVMAllocationPoliciesResp;
import telnerex.msgs.Ida.VMAllocationPolicy;
import telnerex.msgs.LogMonitoring.GetCloudPolicyConfigReq;
import telnerex.msgs.LogMonitoring.GetCloudPolicyConfigResp;
import telnerex.msgs.LogMonitoring.GetMonitoringPoliciesReq;
import telnerex.msgs.LogMonitoring.GetMonitoringPoliciesResp;
import telnerex.msgs.TMMsg.InstallPackageInfo;
import telnerex.msgs.Workflow.ActivityPackage;
import telnerex.msgs.Workflow.DeleteActivityPackageRequest;
import telnerex.msgs.Workflow.DeleteWebServiceRequest;
import telnerex.msgs.Workflow.GetActivityPackagesRequest;
import telnerex.msgs.Workflow.GetActivityPackagesResponse;
import telnerex.msgs.Workflow.GetEmailApprovalPropertiesRequest;
import telnerex.msgs.Workflow.GetEmailApprovalPropertiesResponse;
import telnerex.msgs.Workflow.GetWebServicesRequest;
import telnerex.msgs.Workflow.GetWebServicesResponse;
import telnerex.msgs.Workflow.GetWorkflowEnginesRequest;
import telnerex.msgs.Workflow.GetWorkflowEnginesResponse;
import telnerex.msgs.Workflow.ImportActivityPackageRequest;
import telnerex.msgs.Workflow.SetEmailApprovalPropertiesRequest;
import telnerex.msgs.Workflow.SetWebServiceRequest;
import telnerex.msgs.Workflow.WebService;
import telnerex.msgs.TMMsg.InstallPackageListReq;
import telnerex.msgs.TMMsg.InstallPackageListResp;
import telnerex.msgs.App.BackupSetInfo;
import telnerex.msgs.App.GetInstancePropertiesRequest;
import telnerex.msgs.App.GetInstancePropertiesResponse;
import telnerex.msgs.App.IDAInfo;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.App.InstanceInformation;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.CvEntities.InstanceEntity;

/**
 * CommServe stand-in (not the real CommServe): the list requests of the tree's storage, policy
 * and workflow nodes, of the control panel's entries, of the property sheets and of Help that no
 * other part of the stand-in serves, answered from the CommCell held in memory (an empty list
 * where it holds none of that kind); the R servers, web services, activity packages and e-mail
 * approval settings the console saves and the certificates it renews or revokes are stored (a
 * web service of a workflow that the CommCell does not hold is refused).
 */
class CommCellLists {

	private final CommCellData commCell;

	CommCellLists(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof CN2GetRegCommcellsReq) {
			CN2GetRegCommcellsResp response = new CN2GetRegCommcellsResp();
			response.getCommcellsList().addAll(commCell.getRegisteredCommCells());
			return response;
		}
		if (request instanceof IndexServerGroupReq) {
			IndexServerGroupResp response = new IndexServerGroupResp();
			response.getCgEntity().addAll(commCell.getIndexServerGroups());
			return response;
		}
		if (request instanceof GetMonitoringPoliciesReq) {
			GetMonitoringPoliciesResp response = new GetMonitoringPoliciesResp();
			response.getPolicies().addAll(commCell.getMonitoringPolicies());
			return response;
		}
		if (request instanceof GetVMAllocationPoliciesReq) {
			GetVMAllocationPoliciesResp response = new GetVMAllocationPoliciesResp();
			for (VMAllocationPolicy policy : commCell.getVmAllocationPolicies())
				if (((GetVMAllocationPoliciesReq) request).getVendor() == null || ((GetVMAllocationPoliciesReq) request).getVendor() == policy.getVendor())
					response.getPolicies().add(policy);
			return response;
		}
		if (request instanceof GetCloudPolicyConfigReq) {
			GetCloudPolicyConfigResp response = new GetCloudPolicyConfigResp();
			response.setConfig(commCell.getCloudPolicyConfig());
			return response;
		}
		if (request instanceof telnerex.msgs.EVGui.GetAboutMessageReq) {
			// the message Help > Help topics shows before the help opens (none where the data holds none)
			telnerex.msgs.EVGui.GetAboutMessageResp response = new telnerex.msgs.EVGui.GetAboutMessageResp();
			response.setDialogMsg(commCell.getHelpMessage());
			return response;
		}
		if (request instanceof GetLicenseSummaryReq) {
			// the stand-in grants no licence
			return new GetLicenseSummaryResp();
		}
		if (request instanceof GetCertificatesReq) {
			GetCertificatesResp response = new GetCertificatesResp();
			response.getCertificates().addAll(commCell.getCertificates());
			return response;
		}
		if (request instanceof CertificateOperationReq)
			return certificate((CertificateOperationReq) request);
		if (request instanceof GetArraysReq) {
			GetArraysResp response = new GetArraysResp();
			response.getArrays().addAll(commCell.getArrays());
			return response;
		}
		if (request instanceof AlertUtils.GetAlertsReq) {
			AlertUtils.GetAlertsReq wanted = (AlertUtils.GetAlertsReq) request;
			AlertUtils.GetAlertsResp response = new AlertUtils.GetAlertsResp();
			for (telnerex.cte.alert.model.Alert alert : commCell.getAlerts())
				if ((wanted.getAlertType() == AlertUtils.ALL_TYPES || wanted.getAlertType() == alert.getAlertDetails().getAlertType().getId())
						&& (wanted.getEventCode() == null || wanted.getEventCode().equals(commCell.getAlertEventCodes().get(alert.getAlertDetails().getAlertName().getId()))))
					response.getAlerts().add(alert);
			return response;
		}
		if (request instanceof RServersDialog.GetRServersReq) {
			RServersDialog.GetRServersResp response = new RServersDialog.GetRServersResp();
			response.getServers().addAll(commCell.getRServers());
			return response;
		}
		if (request instanceof RServersDialog.SetRServersReq) {
			commCell.getRServers().clear();
			commCell.getRServers().addAll(((RServersDialog.SetRServersReq) request).getServers());
			return new RServersDialog.SetRServersResp();
		}
		if (request instanceof GetFirewallProxyClientsForTppmReq) {
			GetFirewallProxyClientsForTppmResp response = new GetFirewallProxyClientsForTppmResp();
			response.getProxyEntities().addAll(((GetFirewallProxyClientsForTppmReq) request).getRequestFlag() == GetFirewallProxyClientsForTppmReqType.WEBCONSOLE.getEnumValue()
					? commCell.getWebConsoleProxies() : commCell.getDmzProxies());
			return response;
		}
		if (request instanceof InstallPackageListReq)
			return packages((InstallPackageListReq) request);
		if (request instanceof GetInstancePropertiesRequest)
			return instances((GetInstancePropertiesRequest) request);
		return workflowTools(request);
	}

	/**
	 * The workflow engines, activity packages, web services and e-mail approval settings of the
	 * Workflows node's menu; the packages imported, the services set and the settings saved are
	 * kept, the packages and services deleted removed.
	 */
	private Object workflowTools(Object request) {
		if (request instanceof GetWorkflowEnginesRequest) {
			GetWorkflowEnginesResponse response = new GetWorkflowEnginesResponse();
			response.getEngine().addAll(commCell.getWorkflowEngines());
			return response;
		}
		if (request instanceof GetActivityPackagesRequest) {
			GetActivityPackagesResponse response = new GetActivityPackagesResponse();
			response.getActivityPackage().addAll(commCell.getActivityPackages());
			return response;
		}
		if (request instanceof ImportActivityPackageRequest) {
			ImportActivityPackageRequest imported = (ImportActivityPackageRequest) request;
			String name = new java.io.File(imported.getFileName().replace('\\', '/')).getName().replaceFirst("\\.[^.]*$", "");
			commCell.getActivityPackages().removeIf(kept -> kept.getPackageName().equalsIgnoreCase(name));
			ActivityPackage activityPackage = new ActivityPackage();
			activityPackage.setPackageName(name);
			activityPackage.setFileName(imported.getFileName());
			activityPackage.setClient(imported.getClient());
			commCell.getActivityPackages().add(activityPackage);
			return new telnerex.msgs.CVGui.GenericResp();
		}
		if (request instanceof DeleteActivityPackageRequest) {
			String name = ((DeleteActivityPackageRequest) request).getActivityPackage().getPackageName();
			if (!commCell.getActivityPackages().removeIf(kept -> kept.getPackageName().equalsIgnoreCase(name)))
				return XmlRequests.error("No such activity package: " + name);
			return new telnerex.msgs.CVGui.GenericResp();
		}
		if (request instanceof GetWebServicesRequest) {
			GetWebServicesResponse response = new GetWebServicesResponse();
			response.getWebService().addAll(commCell.getWebServices());
			return response;
		}
		if (request instanceof SetWebServiceRequest) {
			WebService sent = ((SetWebServiceRequest) request).getWebService();
			if (commCell.getWorkflows().stream().noneMatch(held -> held.getEntity().getWorkflowId() == sent.getWorkflow().getWorkflowId()))
				return XmlRequests.error("No such workflow: " + sent.getWorkflow().getWorkflowName());
			commCell.getWebServices().removeIf(kept -> kept.getName().equalsIgnoreCase(sent.getName()));
			commCell.getWebServices().add(sent);
			return new telnerex.msgs.CVGui.GenericResp();
		}
		if (request instanceof DeleteWebServiceRequest) {
			String name = ((DeleteWebServiceRequest) request).getWebService().getName();
			if (!commCell.getWebServices().removeIf(kept -> kept.getName().equalsIgnoreCase(name)))
				return XmlRequests.error("No such web service: " + name);
			return new telnerex.msgs.CVGui.GenericResp();
		}
		if (request instanceof GetEmailApprovalPropertiesRequest) {
			GetEmailApprovalPropertiesResponse response = new GetEmailApprovalPropertiesResponse();
			response.setForm(commCell.getEmailApprovalForm());
			response.setProperties(commCell.getEmailApprovalProperties());
			return response;
		}
		if (request instanceof SetEmailApprovalPropertiesRequest) {
			commCell.setEmailApprovalProperties(((SetEmailApprovalPropertiesRequest) request).getProperties());
			return new telnerex.msgs.CVGui.GenericResp();
		}
		return null;
	}

	/** The instances of the agents the request names: those the backup sets of the data stand in, each once. */
	private GetInstancePropertiesResponse instances(GetInstancePropertiesRequest request) {
		GetInstancePropertiesResponse response = new GetInstancePropertiesResponse();
		java.util.Set<Integer> listed = new java.util.HashSet<Integer>();
		for (BackupSetInfo backupSet : commCell.getBackupSets()) {
			GenericEntity set = backupSet.getBackupSetEntity();
			if (!XmlRequests.matchesAny(request.getAssociation().getEntity(), set) || !listed.add(set.getInstanceId()))
				continue;
			InstanceInformation info = new InstanceInformation();
			InstanceEntity instance = new InstanceEntity();
			instance.setClientId(set.getClientId());
			instance.setClientName(set.getClientName());
			instance.setApplicationId(set.getApplicationId());
			instance.setAppName(set.getAppName());
			instance.setInstanceId(set.getInstanceId());
			instance.setInstanceName(set.getInstanceName());
			instance.set_type_(telnerex.msgs.CvEntities.EntityType.INSTANCE_ENTITY);
			info.setInstance(instance);
			response.getInstanceProperties().add(info);
		}
		return response;
	}

	/** Renews (ENABLE: valid a year from today) or revokes (DISABLE) the client's certificate. */
	private Object certificate(CertificateOperationReq request) {
		for (CertificateInfo stored : commCell.getCertificates())
			if (stored.getCertificateId() == request.getCertificate().getCertificateId()) {
				if (request.getOperation() == OperationType.ENABLE) {
					stored.setValidFrom(java.time.LocalDate.now().toString());
					stored.setValidTo(java.time.LocalDate.now().plusYears(1).toString());
					stored.setStatus("Active");
				} else if (request.getOperation() == OperationType.DISABLE) {
					stored.setStatus("Revoked");
				} else {
					return XmlRequests.error("The CommServe stand-in does not serve certificate operation " + request.getOperation());
				}
				return new telnerex.msgs.CVGui.GenericResp();
			}
		return XmlRequests.error("No such certificate: " + request.getCertificate().getClientName());
	}

	/** The packages of the client's agents (of all the clients' agents when none is named), each once. */
	private InstallPackageListResp packages(InstallPackageListReq request) {
		int clientId = request.getClientEntity() == null ? 0 : request.getClientEntity().getClientId();
		InstallPackageListResp response = new InstallPackageListResp();
		java.util.Set<Integer> listed = new java.util.HashSet<Integer>();
		for (IDAInfo agent : commCell.getAgents()) {
			if (clientId > 0 && agent.getIdaEntity().getClientId() != clientId || !listed.add(agent.getIdaEntity().getApplicationId()))
				continue;
			InstallPackageInfo info = new InstallPackageInfo();
			info.setPackageId(agent.getIdaEntity().getApplicationId());
			info.setPackageName(agent.getIdaEntity().getAppName());
			info.setDisplayName(agent.getIdaEntity().getAppName());
			info.setIsPackageAlreadyInstalled(clientId > 0);
			response.getInstallPackageInfo().add(info);
		}
		return response;
	}
}
