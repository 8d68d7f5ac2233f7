/*
 * Answers control panel requests from the lists and settings held in one CommCellData, changing
 * those lists in place so that later reads see the change. The instance method serve picks the
 * handler by the request's class and returns null for any request it does not know. The static
 * methods instead read raw arguments and write their items straight to a UTFOuputStream. New ids
 * are the largest id present plus one, and a failure is reported as an error code and message in
 * the response rather than thrown.
 */
package telnerex.commserve;

import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;

import telnerex.controlpanel.CPServerInteractionProtocol;
import telnerex.controlpanel.Snmpv3SettingDialog;
import telnerex.msgs.App.*;
import telnerex.msgs.Common.OperationType;
import telnerex.msgs.EVGui.GetDRPlanSettingsReq;
import telnerex.msgs.EVGui.GetDRPlanSettingsResp;
import telnerex.msgs.EVGui.SetDRPlanSettingsReq;
import telnerex.msgs.GuiServer.ModifyCredsReq;
import telnerex.msgs.GuiServer.ModifyCredsResp;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * CommServe stand-in (not the real CommServe): the control panel's jobs (the domain
 * list, audit trail, accounts, key servers, tools, identity and OAuth apps, DR plan, SCOM, SNMP,
 * SQL authentication, test mail), answered from the CommCell held in memory and kept in it.
 */
class ControlPanelRequests {

	private final CommCellData commCell;

	ControlPanelRequests(CommCellData commCell) {
		this.commCell = commCell;
	}

	/**
	 * The external domains (request type 37: info level, first index, count, 0 for all), each as
	 * its id, service type and name.
	 */
	static int domains(CommCellData commCell, DataInputStream request, UTFOuputStream out) throws IOException {
		request.readInt(); // info level
		int begin = request.readInt(), count = request.readInt();
		java.util.List<EntityData> domains = commCell.getDomains();
		int end = count > 0 ? Math.min(domains.size(), begin + count) : domains.size();
		for (int i = Math.max(begin, 0); i < end; i++)
			out.writeIDIDNameItem(GUIMessageConstants.EXTERNAL_DOMAIN_ITEM, domains.get(i).getId(), domains.get(i).getType(), domains.get(i).getName());
		return BinaryRequests.GET_DOMAINS;
	}

	/** The answer to a request of these jobs, or null when it is not one of theirs. */
	Object serve(Object request) {
		if (request instanceof GetAuditTrailInfoRequest) {
			GetAuditTrailInfoResponse response = new GetAuditTrailInfoResponse();
			response.setAuditTrailInfo(commCell.getAuditTrailInfo());
			return response;
		}
		if (request instanceof SetAuditTrailInfoRequest) {
			commCell.setAuditTrailInfo(((SetAuditTrailInfoRequest) request).getAuditTrailInfo());
			return new SetAuditTrailInfoResponse();
		}
		if (request instanceof ModifyCredsReq)
			return modifyCredentials((ModifyCredsReq) request);
		if (request instanceof GetEncKeyProvidersReq) {
			GetEncKeyProvidersResp response = new GetEncKeyProvidersResp();
			telnerex.msgs.CvEntities.KeyManagementServerEntity wanted = ((GetEncKeyProvidersReq) request).getProvider();
			for (EncKeyProvider provider : commCell.getKeyProviders())
				if (wanted == null || wanted.getKeyProviderId() == 0 || wanted.getKeyProviderId() == provider.getProvider().getKeyProviderId())
					response.getKeyProviders().add(provider);
			return response;
		}
		if (request instanceof AddEncKeyProviderReq || request instanceof ModifyEncKeyProviderReq || request instanceof DeleteEncKeyProviderReq)
			return saveKeyProvider(request);
		if (request instanceof GetAllToolsReq) {
			GetAllToolsResp response = new GetAllToolsResp();
			response.getToolsList().addAll(commCell.getTools());
			return response;
		}
		if (request instanceof ToolOperationReq)
			return saveTool((ToolOperationReq) request);
		if (request instanceof CPServerInteractionProtocol.GetThirdPartyAppsReq) {
			CPServerInteractionProtocol.GetThirdPartyAppsResp response = new CPServerInteractionProtocol.GetThirdPartyAppsResp();
			String key = ((CPServerInteractionProtocol.GetThirdPartyAppsReq) request).getAppKey();
			for (ClientThirdPartyAppProp app : commCell.getThirdPartyApps())
				if (key == null || key.isEmpty() || key.equals(app.getAppKey()))
					response.getThirdPartyApps().add(app);
			return response;
		}
		if (request instanceof CPServerInteractionProtocol.SetThirdPartyAppsReq)
			return saveThirdPartyApps((CPServerInteractionProtocol.SetThirdPartyAppsReq) request);
		if (request instanceof CPServerInteractionProtocol.GetOAuthAppsReq) {
			CPServerInteractionProtocol.GetOAuthAppsResp response = new CPServerInteractionProtocol.GetOAuthAppsResp();
			OAuthApplication wanted = ((CPServerInteractionProtocol.GetOAuthAppsReq) request).getApp();
			for (OAuthApplication app : commCell.getOAuthApps())
				if (wanted == null || wanted.getId() == 0 || wanted.getId() == app.getId())
					response.getApps().add(app);
			return response;
		}
		if (request instanceof CPServerInteractionProtocol.SetOAuthAppsReq)
			return saveOAuthApps((CPServerInteractionProtocol.SetOAuthAppsReq) request);
		if (request instanceof CPServerInteractionProtocol.GetWebConsoleUrlsReq) {
			CPServerInteractionProtocol.GetWebConsoleUrlsResp response = new CPServerInteractionProtocol.GetWebConsoleUrlsResp();
			List<WebAppType> types = ((CPServerInteractionProtocol.GetWebConsoleUrlsReq) request).getWebAppTypes();
			for (WebAppUrlInfo url : commCell.getWebConsoleUrls())
				if (types.isEmpty() || types.contains(url.getWebAppType()))
					response.getUrls().add(url);
			return response;
		}
		if (request instanceof SendTestMailReq)
			return testMail(((SendTestMailReq) request).getSmtpInfo());
		if (request instanceof GetDRPlanSettingsReq) {
			GetDRPlanSettingsResp response = new GetDRPlanSettingsResp();
			response.setConfig(commCell.getDrPlanSettings());
			return response;
		}
		if (request instanceof SetDRPlanSettingsReq) {
			commCell.setDrPlanSettings(((SetDRPlanSettingsReq) request).getConfig());
			telnerex.msgs.CVGui.GenericResp response = new telnerex.msgs.CVGui.GenericResp();
			response.setErrorCode(0);
			return response;
		}
		if (request instanceof SCOMDetailsReq)
			return scom((SCOMDetailsReq) request);
		if (request instanceof Snmpv3SettingDialog.GetSNMPV3ConfigReq) {
			Snmpv3SettingDialog.GetSNMPV3ConfigResp response = new Snmpv3SettingDialog.GetSNMPV3ConfigResp();
			response.getSnmpv3Info().addAll(commCell.getSnmpv3Infos());
			return response;
		}
		if (request instanceof SetSNMPV3ConfigReq)
			return saveSnmpv3((SetSNMPV3ConfigReq) request);
		if (request instanceof DiscoverExternalUsersAndGroupsReq)
			return discover((DiscoverExternalUsersAndGroupsReq) request);
		return null;
	}

	/** An answer of the App subsystem with the error code and message. */
	private static GenericResp answer(int code, String message) {
		GenericResp response = new GenericResp();
		response.setErrorCode(code);
		response.setErrorMessage(message);
		return response;
	}

	/**
	 * Changes the account of the credentials saved under its user name (the old password must be
	 * theirs); a preview, which needs no password, lists those credentials.
	 */
	private Object modifyCredentials(ModifyCredsReq request) {
		telnerex.msgs.Common.UserPassword old = request.getCredsInfo().getOldCredentials(), changed = request.getCredsInfo().getNewCredentials();
		List<CredentialRecordInfo> using = new java.util.ArrayList<CredentialRecordInfo>();
		for (CredentialRecordInfo credential : commCell.getCredentials())
			if (old.getUserName().equalsIgnoreCase(credential.getRecord().getUserName()))
				using.add(credential);
		if (Boolean.TRUE.equals(request.getPreview())) {
			ModifyCredsResp preview = new ModifyCredsResp();
			for (CredentialRecordInfo credential : using) {
				telnerex.msgs.GuiServer.CredentialChange change = new telnerex.msgs.GuiServer.CredentialChange();
				change.setCredentialName(credential.getCredentialRecord().getCredentialName());
				change.setUserName(credential.getRecord().getUserName());
				preview.getCredentialChanges().add(change);
			}
			return preview;
		}
		for (CredentialRecordInfo credential : using)
			if (credential.getRecord().getPassword() != null && !Arrays.equals(credential.getRecord().getPassword(), old.getPassword()))
				return answer(1, "The old password of " + old.getUserName() + " does not match the saved one.");
		for (CredentialRecordInfo credential : using) {
			credential.getRecord().setUserName(changed.getUserName());
			credential.getRecord().setPassword(changed.getPassword());
		}
		return answer(0, using.size() + " saved credential(s) of " + old.getUserName() + " changed.");
	}

	private Object saveKeyProvider(Object request) {
		List<EncKeyProvider> providers = commCell.getKeyProviders();
		if (request instanceof DeleteEncKeyProviderReq) {
			int id = ((DeleteEncKeyProviderReq) request).getProvider().getKeyProviderId();
			if (!providers.removeIf(kept -> kept.getProvider().getKeyProviderId() == id))
				return answer(1, "No key management server has the id " + id + ".");
			return answer(0, "");
		}
		boolean add = request instanceof AddEncKeyProviderReq;
		EncKeyProvider sent = add ? ((AddEncKeyProviderReq) request).getKeyProvider() : ((ModifyEncKeyProviderReq) request).getKeyProvider();
		String name = add || ((ModifyEncKeyProviderReq) request).getNewKeyProviderName() == null ? sent.getProvider().getKeyProviderName()
				: ((ModifyEncKeyProviderReq) request).getNewKeyProviderName();
		for (EncKeyProvider kept : providers)
			if (kept.getProvider().getKeyProviderName().equalsIgnoreCase(name) && (add || kept.getProvider().getKeyProviderId() != sent.getProvider().getKeyProviderId()))
				return answer(1, "A key management server named " + name + " already exists.");
		sent.getProvider().setKeyProviderName(name);
		if (add) {
			sent.getProvider().setKeyProviderId(providers.stream().mapToInt(kept -> kept.getProvider().getKeyProviderId()).max().orElse(0) + 1);
			providers.add(sent);
			return answer(0, "");
		}
		for (int i = 0; i < providers.size(); i++)
			if (providers.get(i).getProvider().getKeyProviderId() == sent.getProvider().getKeyProviderId()) {
				// a modification names the server by its id; its type stays
				if (sent.getKeyProviderType() == null)
					sent.setKeyProviderType(providers.get(i).getKeyProviderType());
				// an AWS KMS server's secret access key, shown masked, is sent again only when changed
				telnerex.msgs.Common.UserPassword account = sent.getProperties().getUserAccount(false), kept = providers.get(i).getProperties().getUserAccount(false);
				if (account != null && account.getPassword() == null && kept != null)
					account.setPassword(kept.getPassword());
				providers.set(i, sent);
				return answer(0, "");
			}
		return answer(1, "No key management server has the id " + sent.getProvider().getKeyProviderId() + ".");
	}

	private Object saveTool(ToolOperationReq request) {
		ToolInfoEx sent = request.getToolInfoEx();
		List<ToolInfoEx> tools = commCell.getTools();
		ToolOperationResp response = new ToolOperationResp();
		if (sent.getCreator().getUserName() == null) {
			// the console names no creator: the tool is the logged-in user's
			sent.getCreator().setUserId(commCell.getUserId());
			sent.getCreator().setUserName(commCell.getUserName());
		}
		if (request.getOpType() == OperationType.ADD) {
			sent.setToolId(tools.stream().mapToInt(ToolInfoEx::getToolId).max().orElse(0) + 1);
			tools.add(sent);
			response.setToolId(sent.getToolId());
			return response;
		}
		for (int i = 0; i < tools.size(); i++)
			if (tools.get(i).getToolId() == sent.getToolId()) {
				if (request.getOpType() == OperationType.DELETE)
					tools.remove(i);
				else
					tools.set(i, sent);
				response.setToolId(sent.getToolId());
				return response;
			}
		telnerex.msgs.CVGui.GenericResp error = new telnerex.msgs.CVGui.GenericResp();
		error.setErrorCode(1);
		error.setErrorMessage("No tool has the id " + sent.getToolId() + ".");
		return error;
	}

	private static CPServerInteractionProtocol.GenericResponse result(int code, String message) {
		CPServerInteractionProtocol.GenericResponse response = new CPServerInteractionProtocol.GenericResponse();
		response.setErrorCode(code);
		response.setErrorMessage(message);
		return response;
	}

	/** Adds (a new key), updates or deletes the third party applications by their keys. */
	private Object saveThirdPartyApps(CPServerInteractionProtocol.SetThirdPartyAppsReq request) {
		List<ClientThirdPartyAppProp> apps = commCell.getThirdPartyApps();
		for (ClientThirdPartyAppProp sent : request.getThirdPartyApps()) {
			if (request.getOpType() == ClientThirdPartyAppOperation.ADD) {
				sent.setAppName(sent.getAppName() == null ? null : sent.getAppName().trim());
				for (ClientThirdPartyAppProp kept : apps)
					if (kept.getAppName() != null && kept.getAppName().equalsIgnoreCase(sent.getAppName()))
						return result(1, "An application named " + sent.getAppName() + " already exists.");
				sent.setAppKey(java.util.UUID.randomUUID().toString());
				apps.add(sent);
				continue;
			}
			int i = 0;
			while (i < apps.size() && !apps.get(i).getAppKey().equals(sent.getAppKey()))
				i++;
			if (i == apps.size())
				return result(1, "No application has the key " + sent.getAppKey() + ".");
			if (request.getOpType() == ClientThirdPartyAppOperation.DELETE)
				apps.remove(i);
			else
				apps.set(i, sent);
		}
		return result(0, "");
	}

	/** Adds (a new id), updates or deletes the OAuth applications by their ids. */
	private Object saveOAuthApps(CPServerInteractionProtocol.SetOAuthAppsReq request) {
		List<OAuthApplication> apps = commCell.getOAuthApps();
		for (OAuthApplication sent : request.getApps()) {
			for (OAuthApplication kept : apps)
				if (request.getOpType() != ClientThirdPartyAppOperation.DELETE && kept.getId() != sent.getId() && kept.getAppId() != null
						&& kept.getAppId().equals(sent.getAppId()))
					return result(1, "An OAuth application with the key " + sent.getAppId() + " already exists.");
			if (request.getOpType() == ClientThirdPartyAppOperation.ADD) {
				sent.setId(apps.stream().mapToInt(OAuthApplication::getId).max().orElse(0) + 1);
				apps.add(sent);
				continue;
			}
			int i = 0;
			while (i < apps.size() && apps.get(i).getId() != sent.getId())
				i++;
			if (i == apps.size())
				return result(1, "No OAuth application has the id " + sent.getId() + ".");
			if (request.getOpType() == ClientThirdPartyAppOperation.DELETE)
				apps.remove(i);
			else
				apps.set(i, sent);
		}
		return result(0, "");
	}

	/** The stand-in sends no mail: it checks the settings of the test and says where it would go. */
	private static Object testMail(SMTPInfo smtp) {
		telnerex.msgs.CVGui.GenericResp response = new telnerex.msgs.CVGui.GenericResp();
		if (smtp == null || smtp.getSmtpServer() == null || smtp.getSmtpServer().trim().isEmpty()) {
			response.setErrorCode(1);
			response.setErrorMessage("No SMTP server is set.");
		} else {
			response.setErrorCode(0);
			response.setErrorMessage("The CommServe stand-in sends no mail; a test mail from " + smtp.getSenderInfo().getSenderAddress()
					+ " would go through " + smtp.getSmtpServer() + ":" + smtp.getSmtpPort() + ".");
		}
		return response;
	}

	/** The SCOM settings: shown (no password), added or modified, tested, the management pack imported. */
	private Object scom(SCOMDetailsReq request) {
		SCOMSetupDetails kept = commCell.getScomDetails();
		switch (request.getOperation()) {
			case SHOW_ITEMS: {
				if (kept == null)
					return answer(0, "");
				SCOMSetupDetails shown = new SCOMSetupDetails();
				shown.setHostname(kept.getHostname());
				shown.getCredentils().setUserName(kept.getCredentils().getUserName());
				if (kept.getIsSCOMConfigured(false) != null)
					shown.setIsSCOMConfigured(kept.getIsSCOMConfigured());
				shown.setStatusMsg(kept.getStatusMsg());
				return shown;
			}
			case ADD:
			case MODIFY: {
				SCOMSetupDetails sent = request.getSetupDetails();
				sent.getCredentils().setConfirmPassword(null);
				sent.setIsSCOMConfigured(kept != null && kept.getIsSCOMConfigured(false) != null ? kept.getIsSCOMConfigured() : 0);
				sent.setStatusMsg(kept != null && kept.getIsSCOMConfigured(false) != null && kept.getIsSCOMConfigured() == 1
						? "Management pack imported" : "Configured");
				commCell.setScomDetails(sent);
				return request.getOperation() == OperationType.ADD ? answer(0, "") : scom(withOperation(OperationType.SHOW_ITEMS));
			}
			case TEST:
				if (kept == null)
					return answer(1, "SCOM is not configured.");
				return answer(0, "The CommServe stand-in does not reach SCOM: " + kept.getHostname() + " is kept as the SCOM server of "
						+ kept.getCredentils().getUserName() + ".");
			case REGISTER:
				if (kept == null)
					return answer(1, "SCOM is not configured.");
				kept.setIsSCOMConfigured(1);
				kept.setStatusMsg("Management pack imported");
				return scom(withOperation(OperationType.SHOW_ITEMS));
			default:
				return answer(1, "The CommServe stand-in does not serve the SCOM operation " + request.getOperation());
		}
	}

	private static SCOMDetailsReq withOperation(OperationType operation) {
		SCOMDetailsReq request = new SCOMDetailsReq();
		request.setOperation(operation);
		return request;
	}

	/** Adds (a new id), modifies or deletes an SNMPv3 configuration by its id. */
	private Object saveSnmpv3(SetSNMPV3ConfigReq request) {
		SNMPV3Info sent = request.getSnmv3Info();
		List<SNMPV3Info> kept = commCell.getSnmpv3Infos();
		SetSNMPV3ConfigResp response = new SetSNMPV3ConfigResp();
		if (request.getSnmv3ConfigOperationType() == OperationType.ADD) {
			for (SNMPV3Info other : kept)
				if (other.getHostName().equalsIgnoreCase(sent.getHostName())) {
					GenericEntityResponse error = new GenericEntityResponse();
					error.setErrorCode(1);
					error.setErrorString("The host " + sent.getHostName() + " has an SNMPv3 configuration already.");
					response.getResponse().add(error);
					return response;
				}
			sent.setId(kept.stream().mapToLong(SNMPV3Info::getId).max().orElse(0) + 1);
			kept.add(sent);
			return response;
		}
		kept.removeIf(other -> other.getId() == sent.getId());
		if (request.getSnmv3ConfigOperationType() == OperationType.MODIFY)
			kept.add(sent);
		return response;
	}

	/**
	 * A CommServe setting (Utilities.getCommServeSetting, setCommServeSetting: the name, then the
	 * value), kept among the console settings as "name=value": read, its value if it has one;
	 * written, no text, or the error.
	 */
	static void commServeSetting(CommCellData commCell, int subType, List<String> texts, UTFOuputStream out) throws IOException {
		boolean write = subType == telnerex.components.Utilities.SET_COMMSERVE_SETTING_REQUEST;
		if (texts.size() < (write ? 2 : 1) || texts.get(0).isEmpty()) {
			if (write)
				out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, "A CommServe setting needs a name and a value.");
			return;
		}
		String prefix = texts.get(0) + "=";
		List<String> settings = commCell.getConsoleSettings();
		if (write) {
			settings.removeIf(setting -> setting.startsWith(prefix));
			settings.add(prefix + texts.get(1));
			return;
		}
		for (String setting : settings)
			if (setting.startsWith(prefix))
				out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, setting.substring(prefix.length()));
	}

	/** The SQL authentication items of the CommServe parameters: local system account (1/0), the SQL user (encrypted). */
	static final int SQL_USE_LOCAL_SYSTEM_ACCOUNT_ITEM = 16003, SQL_USER_NAME_ITEM = 16004;

	/** Keeps the SQL authentication of the CommServe (setCSSQLAuthenticationSetting); its password is not kept. */
	static int sqlAuthentication(CommCellData commCell, List<Object> args, UTFOuputStream out) throws IOException {
		if (!(args.get(0) instanceof telnerex.ida.sql.SQLAuthenticationObject)) {
			out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 0, "The SQL authentication setting could not be read.");
			return GUIMessageConstants.RESPONSE_RETURN;
		}
		telnerex.ida.sql.SQLAuthenticationObject sql = (telnerex.ida.sql.SQLAuthenticationObject) args.get(0);
		commCell.setCsParam(SQL_USE_LOCAL_SYSTEM_ACCOUNT_ITEM, sql.useLocalSystemAccount ? 1 : 0, null);
		commCell.setCsParam(SQL_USER_NAME_ITEM, null, sql.useLocalSystemAccount ? "" : sql.userName);
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 1, "");
		return GUIMessageConstants.RESPONSE_RETURN;
	}

	/** An encrypted text item, as the console decrypts it: the IV's length and the IV, the cipher's length and the cipher. */
	static void writeEncrypted(UTFOuputStream out, int item, String text) throws IOException {
		writeEncrypted(out, item, text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	/** An encrypted item of the bytes given (an id and a name, for getDecryptedIdNameItem). */
	static void writeEncrypted(UTFOuputStream out, int item, byte[] plain) throws IOException {
		telnerex.cte.util.CryptoPacket packet;
		synchronized (telnerex.cte.util.SecureCryptor.instance()) {
			packet = Session.cryptor().encrypt(plain);
		}
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream data = new java.io.DataOutputStream(body);
		data.writeInt(packet.getIV().length);
		data.write(packet.getIV());
		data.writeInt(packet.getCipherData().length);
		data.write(packet.getCipherData());
		out.writeBinaryNameItem(item, body.toByteArray());
	}

	/** The users and groups of each domain searched whose names match its patterns ("*" any text). */
	private Object discover(DiscoverExternalUsersAndGroupsReq request) {
		DiscoverExternalUsersAndGroupsResp response = new DiscoverExternalUsersAndGroupsResp();
		for (SearchList search : request.getSearchList()) {
			DiscoverResult found = new DiscoverResult();
			found.setDomainName(search.getDomainName());
			for (DiscoverResult directory : commCell.getDirectories())
				if (directory.getDomainName().equalsIgnoreCase(search.getDomainName()))
					for (UserOrGroupDetails entry : directory.getResults()) {
						telnerex.msgs.CvEntities.GenericEntity entity = entry.getAssociatedUserOrUserGroup();
						String name = entity.getUserName() != null ? entity.getUserName() : entity.getExternalGroupName() != null
								? entity.getExternalGroupName() : entity.getUserGroupName();
						for (String pattern : search.getUsersAndGroups())
							if (name != null && name.toLowerCase().matches(java.util.regex.Pattern.quote(pattern.toLowerCase()).replace("*", "\\E.*\\Q"))) {
								found.getResults().add(entry);
								break;
							}
					}
			response.getDiscoverResults().add(found);
		}
		return response;
	}
}
