package telnerex.commserve;

import telnerex.bizdata.impl.Client;
import telnerex.msgs.App.CheckReadinessReq;
import telnerex.msgs.App.GenericResp;
import telnerex.msgs.App.GetHTTPProxySettingsReq;
import telnerex.msgs.App.GetRegionsInfoReq;
import telnerex.msgs.App.GetRegionsInfoResp;
import telnerex.msgs.App.HTTPProxySettings;
import telnerex.msgs.CvEntities.EntityType;
import telnerex.msgs.CvEntities.GenericEntity;
import telnerex.msgs.EVGui.PushFirewallReq;
import telnerex.msgs.EVGui.PushFirewallResp;
import telnerex.net.UTFOuputStream;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * CommServe stand-in (not the real CommServe, which commands other machines): Push Network
 * Configuration of the CommCell or a client (the clients it reaches: those not retired), the
 * Check Readiness of a client or a client configuration policy (a client is ready when the data
 * holds it and it is not retired; a policy when its clients are), the log folders and log files
 * of the CommServe and the clients (messages 4105, 4106: the folder, 4110: its files, 4111: a
 * file; the CommServe's is the stand-in's own log folder, a client's the one the data names with
 * its files), the regions of AWS KMS key servers and the CommCell's HTTP proxy settings (Internet
 * Options, kept as the CommServe settings its OK writes).
 */
class NetworkAndLogs {

	/** A client's log folder as the data names it, with its log files. */
	public static class LogFolder {
		int clientId;

		String path;

		List<LogFile> files = new ArrayList<LogFile>();
	}

	/** A log file of a client: its name and lines. */
	public static class LogFile {
		String name;

		List<String> lines = new ArrayList<String>();
	}

	static final int CLIENT_LOG_FOLDER = 4105, COMMSERVE_LOG_FOLDER = 4106, LIST_FOLDER = 4110, READ_FILE = 4111;

	static final Set<Integer> SECTIONS = Set.of(CLIENT_LOG_FOLDER, COMMSERVE_LOG_FOLDER, LIST_FOLDER, READ_FILE);

	private final CommCellData commCell;

	NetworkAndLogs(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** The response to the request, or null when this class does not serve it. */
	Object serve(Object request) {
		if (request instanceof PushFirewallReq && ((PushFirewallReq) request).getFromClient(false) != null)
			return push(((PushFirewallReq) request).getFromClient().getId());
		if (request instanceof CheckReadinessReq)
			return readiness(((CheckReadinessReq) request).getEntity());
		if (request instanceof GetRegionsInfoReq) {
			GetRegionsInfoResp response = new GetRegionsInfoResp();
			GetRegionsInfoReq asked = (GetRegionsInfoReq) request;
			if (asked.getVendor() != null && asked.getVendor().name().startsWith("AMAZON"))
				response.getRegions().addAll(commCell.getAwsRegions());
			else
				error(response.getResponse(), "The CommServe knows no regions of " + asked.getVendor() + ".");
			return response;
		}
		if (request instanceof GetHTTPProxySettingsReq && ((GetHTTPProxySettingsReq) request).getEntity().get_type_() == EntityType.COMMCELL_ENTITY)
			return proxySettings();
		return null;
	}

	/** Pushes the network configuration to the client, or to every client when the CommCell or the CommServe is named. */
	private PushFirewallResp push(int id) {
		PushFirewallResp response = new PushFirewallResp();
		response.setError(new telnerex.msgs.EVGui.Error());
		ClientData named = commCell.getClient(id);
		boolean all = id == commCell.getCommCellProperties().getCommCellEntity().getCommCellId() || named != null && (named.getAttributes() & Client.COMM_SERVER) != 0;
		List<String> pushed = new ArrayList<String>(), skipped = new ArrayList<String>();
		for (ClientData client : commCell.getClients())
			if (all || client == named)
				((client.getAttributes() & Client.MARKED_FOR_DELETE) == 0 ? pushed : skipped).add(client.getName());
		if (pushed.isEmpty()) {
			response.getError().setErrorCode(1);
			response.getError().setErrorString(named == null ? "No client has the id " + id + "." : "The client " + named.getName() + " is retired.");
		} else
			response.getError().setErrorString("Network configuration pushed to " + pushed.size() + " client(s): " + String.join(", ", pushed) + "."
					+ (skipped.isEmpty() ? "" : " Retired, not pushed: " + String.join(", ", skipped) + "."));
		System.out.println("push network configuration: " + response.getError().getErrorString());
		return response;
	}

	private GenericResp readiness(GenericEntity entity) {
		GenericResp response = new GenericResp();
		String name = entity.getClientName() == null ? "client " + entity.getClientId() : entity.getClientName();
		telnerex.msgs.App.Client policy = commCell.getConfigurationPolicies().stream().filter(kept -> kept.getClientId() == entity.getClientId()).findFirst().orElse(null);
		List<String> notReady = new ArrayList<String>();
		if (policy != null) {
			List<telnerex.msgs.CvEntities.ClientEntity> clients = commCell.getConfigurationPolicyDefinitions().get(policy.getClientId()).getClientList();
			if (clients.isEmpty())
				return error(response, "The client configuration policy " + name + " has no clients to check.");
			for (telnerex.msgs.CvEntities.ClientEntity client : clients)
				if (notReady(client.getClientId()) != null)
					notReady.add(client.getClientName() + " (" + notReady(client.getClientId()) + ")");
			if (!notReady.isEmpty())
				return error(response, "The client configuration policy " + name + " is not ready: " + String.join(", ", notReady) + ".");
		} else if (notReady(entity.getClientId()) != null)
			return error(response, "The client " + name + " is not ready: " + notReady(entity.getClientId()) + ".");
		return response;
	}

	/** Why the client is not ready, or null when it is. */
	private String notReady(int id) {
		ClientData client = commCell.getClient(id);
		return client == null ? "the CommServe knows no such client" : (client.getAttributes() & Client.MARKED_FOR_DELETE) != 0 ? "it is retired" : null;
	}

	private static GenericResp error(GenericResp response, String message) {
		response.setErrorCode(1);
		response.setErrorMessage(message);
		return response;
	}

	/** The CommCell's HTTP proxy, from the CommServe settings that Internet Options' OK writes. */
	private HTTPProxySettings proxySettings() {
		HTTPProxySettings settings = new HTTPProxySettings();
		settings.setConfigureHTTPProxy("1".equals(setting("bConfigureHttpProxy")));
		settings.setServer(setting("HttpProxyServer"));
		settings.setPort(setting("HttpProxyPort") == null ? 80 : Integer.parseInt(setting("HttpProxyPort")));
		settings.setProxyBypassList(setting("HttpProxyBypassList"));
		settings.setUseAuthentication("1".equals(setting("bHttpProxyUseAuthentication")));
		settings.setUseForNetworkRoutes("1".equals(setting("bUseHttpProxyForNetworkRoutes")));
		String credential = setting("HttpProxyCredentialId");
		for (telnerex.msgs.App.CredentialRecordInfo kept : commCell.getCredentials())
			if (credential != null && kept.getCredentialRecord().getCredentialId() == Integer.parseInt(credential))
				settings.setCredentials(kept.getCredentialRecord());
		return settings;
	}

	private String setting(String name) {
		for (String setting : commCell.getConsoleSettings())
			if (setting.startsWith(name + "="))
				return setting.substring(name.length() + 1);
		return null;
	}

	/**
	 * Answers a log request (its body: the client id, for 4111 the item of the viewer, then the
	 * text items); @return The error, or null when the reply's text items are written.
	 */
	String logFiles(int subType, byte[] body, UTFOuputStream out) throws IOException {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
		int clientId = in.readInt();
		if (subType == READ_FILE)
			in.readInt();
		String path = "";
		while (in.available() >= 8) {
			int type = in.readInt();
			byte[] data = new byte[in.readInt()];
			in.readFully(data);
			if (type == TreeJobs.RESULT_STRING_ITEM)
				path = new String(data, StandardCharsets.UTF_8).replace("\0", "");
		}
		ClientData client = commCell.getClients().stream().filter(kept -> subType == COMMSERVE_LOG_FOLDER ? (kept.getAttributes() & Client.COMM_SERVER) != 0
				: kept.getId() == clientId).findFirst().orElse(null);
		if (client == null)
			return "The CommServe knows no client " + clientId + ".";
		boolean own = (client.getAttributes() & Client.COMM_SERVER) != 0;
		LogFolder folder = commCell.getLogFolders().stream().filter(kept -> kept.clientId == client.getId()).findFirst().orElse(null);
		if (!own && folder == null)
			return "The data names no log folder of " + client.getName() + ".";
		String root = own ? ownLogFolder() : folder.path;
		if (subType == CLIENT_LOG_FOLDER || subType == COMMSERVE_LOG_FOLDER) {
			out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, root);
			return null;
		}
		String separator = root.startsWith("/") ? "/" : "\\";
		String asked = path.replace(separator.equals("/") ? "\\" : "/", separator);
		asked = asked.length() > 1 && asked.endsWith(separator) ? asked.substring(0, asked.length() - 1) : asked;
		List<String> names = new ArrayList<String>();
		if (own)
			try (java.util.stream.Stream<Path> files = Files.list(Paths.get(root))) {
				files.filter(file -> Files.isRegularFile(file) && file.getFileName().toString().endsWith(".log")).forEach(file -> names.add(file.getFileName().toString()));
			}
		else
			folder.files.forEach(file -> names.add(file.name));
		names.sort(null);
		if (subType == LIST_FOLDER) {
			if (asked.equalsIgnoreCase(root))
				for (String name : names)
					out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, name);
			else if (asked.isEmpty() || root.toLowerCase().startsWith(asked.toLowerCase() + (asked.endsWith(separator) ? "" : separator))) {
				// the drives (a Unix folder has none), or a folder above the log folder: the way down to it
				if (asked.isEmpty() && separator.equals("/"))
					return null;
				String below = root.substring(asked.length()).replaceFirst("^\\" + separator, "");
				out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, below.split(separator.equals("/") ? "/" : "\\\\")[0] + separator);
			} else if (!asked.matches("[A-Za-z]:\\\\?")) // another drive holds none of it
				return "The CommServe lists only the log folder " + root + " of " + client.getName() + ", not " + path + ".";
			return null;
		}
		int cut = asked.lastIndexOf(separator);
		String name = asked.substring(cut + 1);
		if (cut < 0 || !asked.substring(0, Math.max(cut, 1)).equalsIgnoreCase(root) || !names.contains(name))
			return "No log file " + path + " in " + root + " of " + client.getName() + ".";
		String text = own ? new String(Files.readAllBytes(Paths.get(root, name)), StandardCharsets.UTF_8)
				: String.join("\n", folder.files.stream().filter(file -> file.name.equals(name)).findFirst().get().lines) + "\n";
		for (int at = 0; at < text.length(); at += 32768)
			out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, text.substring(at, Math.min(text.length(), at + 32768)));
		return null;
	}

	/** The stand-in's own log folder: that of the file its output goes to, else its working folder. */
	private static String ownLogFolder() {
		try {
			Path log = Paths.get("/proc/self/fd/1").toRealPath();
			if (Files.isRegularFile(log))
				return log.getParent().toString();
		} catch (IOException | RuntimeException e) {
			// no such link here: the working folder
		}
		return new File("").getAbsolutePath();
	}
}
