package telnerex.commserve;

import telnerex.components.ReplicationAppTableData;
import telnerex.cte.util.UTF8String;
import telnerex.ida.oracle.OracleInstanceDataForQRAgent;
import telnerex.net.GUIMessageConstants;
import telnerex.net.UTFOuputStream;
import telnerex.snrconfig.ReplicationApplicationNode;
import telnerex.treenode.ApplicationNode;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * CommServe stand-in (not the real CommServe): the accounts of a Quick Recovery
 * agent's Authentication tab, kept per client and agent: the Exchange and SQL accounts (saved by
 * setFSProperty, given in the client's agent list), the Oracle instances (listed by message
 * 30530, saved and deleted by setOracleInstanceForQRAgent and deleteOracleInstanceForQRAgent) and
 * the account that discovers the NAS volumes (request 11802, saved by section 11804). A password
 * is kept as the console sends it: the NAS one encrypted, its item's bytes in Base64.
 */
class QrAgentAccounts {

	/** What an account is for: the Exchange or SQL row (the console's ids), an Oracle instance, the NAS discovery (the requests that list them). */
	static final int EXCHANGE = ReplicationApplicationNode.APP_EXCHANGE.getId(), SQL = ReplicationApplicationNode.APP_SQL.getId(),
			ORACLE = telnerex.net.GetOracleInstancesForQRAgent.MSG_GET_ORACLE_INSTANCES_FOR_QR_AGENT,
			NAS = telnerex.snrconfig.net.GetNasDiscoveryCredentialsCommand.MSG_GET_NAS_DISCOVERY_CREDENTIALS;

	/** The sections this part serves: the Oracle instances' list, the NAS account's save. */
	static final List<Integer> SECTIONS = List.of(ORACLE, telnerex.snrconfig.net.SetNasDiscoveryCredentialsCommand.MSG_SET_NAS_DISCOVERY_CREDENTIALS);

	/** Items: an account of the agent list (encrypted id and user), the Exchange server; the client of the Oracle list; an Oracle instance, its user. */
	private static final int APPTYPE_CREDENTIALS = 11687, EXCHANGE_SERVER = 11701, ORACLE_CLIENT = 4105,
			ORACLE_INSTANCE = telnerex.net.GetOracleInstancesForQRAgent.QR_ORACLE_INSTANCE_ITEM, ORACLE_USER = telnerex.net.GetOracleInstancesForQRAgent.QR_ORACLE_USER_ITEM;

	/** An account of an agent (kind: EXCHANGE, SQL, ORACLE or NAS; id and name: an Oracle instance's). */
	public static class Account {
		int clientId, appType, kind, id;

		String name = "", user = "", password = "", domain = "", home = "", connectUser = "", server = "";

		boolean unix;
	}

	private final CommCellData commCell;

	QrAgentAccounts(CommCellData commCell) {
		this.commCell = commCell;
	}

	/** Keeps the Exchange and SQL accounts an agent's Properties send (the rows edited, with their password). */
	void keep(ApplicationNode.FSPropertyData sent) {
		for (Object row : sent.repTableDatas) {
			ReplicationAppTableData data = (ReplicationAppTableData) row;
			Account account = accounts(sent.clientId, sent.appTypeId, data.app.getId()).stream().findFirst().orElseGet(() -> add(sent.clientId, sent.appTypeId, data.app.getId()));
			account.user = data.user == null ? "" : data.user;
			account.password = data.password;
			account.server = data.serverName == null ? "" : data.serverName;
		}
	}

	/** The Exchange and SQL accounts of the agent in the client's agent list (ClientNode reads them into the agent's node). */
	void write(int clientId, int appType, UTFOuputStream out) throws IOException {
		for (Account account : commCell.getQrAccounts())
			if (account.clientId == clientId && account.appType == appType && (account.kind == EXCHANGE || account.kind == SQL)) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				new DataOutputStream(bytes).writeInt(account.kind);
				bytes.write(account.user.getBytes(java.nio.charset.StandardCharsets.UTF_8));
				ControlPanelRequests.writeEncrypted(out, APPTYPE_CREDENTIALS, bytes.toByteArray());
				if (account.kind == EXCHANGE)
					out.writeNameItem(EXCHANGE_SERVER, account.server);
			}
	}

	/** The Oracle instances of the agent (their Oracle user, on Windows their connect user), or the NAS account's save; its reply type. */
	int answer(int subType, List<Operations.Param> items, UTFOuputStream out) throws IOException {
		int clientId = number(items, subType == ORACLE ? ORACLE_CLIENT : GUIMessageConstants.CLIENT_ITEM), appType = number(items, GUIMessageConstants.APP_TYPE_ITEM);
		if (subType == ORACLE) {
			for (Account instance : accounts(clientId, appType, ORACLE)) {
				out.writeIDNameItem(ORACLE_INSTANCE, instance.id, instance.name);
				out.writeNameItem(ORACLE_USER, instance.unix ? instance.user : instance.connectUser);
			}
			return ORACLE;
		}
		Account nas = accounts(clientId, appType, NAS).stream().findFirst().orElseGet(() -> add(clientId, appType, NAS));
		for (Operations.Param item : items)
			if (item.type == GUIMessageConstants.QR_WINDOWS_USER_ID_ITEM)
				nas.user = UTF8String.newString(item.data).trim();
			else if (item.type == GUIMessageConstants.QR_WINDOWS_DOMAIN_ITEM)
				nas.domain = UTF8String.newString(item.data).trim();
			else if (item.type == GUIMessageConstants.QR_WINDOWS_PASSWORD_ITEM)
				nas.password = Base64.getEncoder().encodeToString(item.data);
		return response(null, out);
	}

	/** The NAS account of the agent (request 11802: domain, item count, client, app type); -1 for another request. */
	int answer(int type, DataInputStream request, UTFOuputStream out) throws IOException {
		if (type != NAS)
			return -1;
		request.readInt(); // domain
		request.readInt(); // item count
		List<Operations.Param> items = new ArrayList<Operations.Param>();
		while (request.available() >= 8) {
			Operations.Param item = new Operations.Param(request.readInt(), new byte[request.readInt()]);
			request.readFully(item.data);
			items.add(item);
		}
		for (Account nas : accounts(number(items, GUIMessageConstants.CLIENT_ITEM), number(items, GUIMessageConstants.APP_TYPE_ITEM), NAS)) {
			out.writeNameItem(GUIMessageConstants.QR_WINDOWS_USER_ID_ITEM, nas.user);
			out.writeNameItem(GUIMessageConstants.QR_WINDOWS_DOMAIN_ITEM, nas.domain);
		}
		return telnerex.snrconfig.net.GetNasDiscoveryCredentialsCommand.NAS_DISCOVERY_CREDENTIALS_RETURN;
	}

	/** An Oracle instance of the agent added, updated (args: the instance, the operation) or deleted (args: the instance). */
	int answer(String operation, List<Object> args, UTFOuputStream out) throws IOException {
		if (!(args.get(0) instanceof OracleInstanceDataForQRAgent))
			return -1;
		OracleInstanceDataForQRAgent sent = (OracleInstanceDataForQRAgent) args.get(0);
		List<Account> instances = accounts(sent.getClient().getId(), sent.getAppType().getId(), ORACLE);
		Account instance = instances.stream().filter(i -> i.id == sent.getInstanceIdName().getId()).findFirst().orElse(null);
		String name = sent.getInstanceIdName().getName();
		if (operation.equals("setOracleInstanceForQRAgent") && Operations.arg(args, 1) == GUIMessageConstants.OPERATION_ADD) {
			if (instances.stream().anyMatch(i -> i.name.equalsIgnoreCase(name)))
				return response("The agent has an Oracle instance named " + name + " already.", out);
			instance = add(sent.getClient().getId(), sent.getAppType().getId(), ORACLE);
			instance.id = commCell.getQrAccounts().stream().mapToInt(a -> a.id).max().orElse(0) + 1;
		}
		if (instance == null)
			return response("No such Oracle instance.", out);
		if (operation.equals("deleteOracleInstanceForQRAgent")) {
			commCell.getQrAccounts().remove(instance);
			return response(null, out);
		}
		instance.name = name;
		instance.unix = sent.isUnix();
		instance.user = sent.getOracleUser();
		instance.home = sent.getOracleHome();
		instance.connectUser = sent.getConnectUser();
		instance.password = sent.getConnectPassword();
		return response(null, out);
	}

	private List<Account> accounts(int clientId, int appType, int kind) {
		return commCell.getQrAccounts().stream().filter(a -> a.clientId == clientId && a.appType == appType && a.kind == kind).toList();
	}

	private Account add(int clientId, int appType, int kind) {
		Account account = new Account();
		account.clientId = clientId;
		account.appType = appType;
		account.kind = kind;
		commCell.getQrAccounts().add(account);
		return account;
	}

	private static int number(List<Operations.Param> items, int type) {
		for (Operations.Param item : items)
			if (item.type == type)
				return ByteBuffer.wrap(item.data).getInt();
		return 0;
	}

	/** A final reply: success, or the error. */
	private static int response(String error, UTFOuputStream out) throws IOException {
		out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, error == null ? Operations.SUCCEEDED : 0, error == null ? "" : error);
		return GUIMessageConstants.RESPONSE_RETURN;
	}
}
