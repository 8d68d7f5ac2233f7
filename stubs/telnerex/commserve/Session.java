package telnerex.commserve;

import telnerex.CX;
import telnerex.cte.common.xml.BinarySerializer;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.common.xml.XMLEncoder;
import telnerex.cte.util.CryptoPacket;
import telnerex.cte.util.SecureCryptor;
import telnerex.cte.util.UTF8String;
import telnerex.msgs.App.IDAInfo;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.CvBstr;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;
import telnerex.sys.ConsoleSettingMap;
import telnerex.sys.GalaxyGUIConsole;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.crypto.Cipher;

/**
 * CommServe stand-in (not the real CommServe): one console connection. It sends the challenge
 * and checks its answer, answers the key exchange (RSA key pair of its own, the console's AES
 * session key), checks the login against its one user, and answers the requests it serves; a
 * request before the login, or one it does not serve, gets an error reply (RESPONSE_RETURN whose
 * response item has id 0, failure; 1 is success, 2 a refused login).
 */
class Session implements Runnable {

	private static final int CHALLENGE_ITEM = 2400;

	private static final int ENCODED_PUBLIC_KEY_ITEM = 2551;

	private static final int BROWSER_SESSION_ID_ITEM = 2569;

	private static final int ENCRYPTED_SESSION_KEY_ITEM = 2556;

	private static final int USER_NAME_SECURE_ITEM = 2404;

	private static final int XML_ITEM = 9002;

	private static final int XML_BINARY_ITEM = 17000;

	/** Sub types of the CDR sections: challenge answer, XML requests, pre-login XML requests. */
	private static final int CHALLENGE_SECTION = 1071;

	private static final int XML_SERVER = 9000;

	private static final int XML_PRELOGIN_SERVER = 9050;

	/** Request for the CommServe's time zone (a message type of its own, no sub type). */
	private static final int GET_COMMSERVER_TIME_ZONE = 2623;

	private static final int TIME_ZONE_ITEM = 2626;

	/** Request: is an agent of the app type (replication) installed on a client? Domain id, app type id. */
	private static final int GET_IS_REPLICATION_IDA_INSTALLED = 9073;

	private static final int IS_REPLICATION_IDA_INSTALLED_ITEM = 9074;

	/** The restore-or-browse section, its subclient item and its items of the source paths. */
	private static final int RESTORE_OR_BROWSE = 6, BROWSE_SUBCLIENT_ITEM = 9415, RESTORE_SOURCE_PATH_ITEM = 2321;

	/** Request for the clients a restore can go to, and its item of the application type. */
	private static final int GET_RESTORE_CLIENTS = 2642, APP_TYPE_ITEM = 2230;

	/** Response item ids: failure, success, refused login. */
	private static final int FAILED = 0, SUCCEEDED = 1, LOGIN_REFUSED = 2;

	/** The open sessions (of every CommCell this process serves). */
	static final List<Session> SESSIONS = new java.util.concurrent.CopyOnWriteArrayList<Session>();

	final CommCellData commCell;

	private final Socket socket;

	private final DataOutputStream out;

	private final SecureRandom random = new SecureRandom();

	private final XmlRequests xmlRequests;

	private final Operations operations;

	private final BinaryRequests binaryRequests;

	private final Map<Integer, List<Message>> sections = new HashMap<Integer, List<Message>>();

	private byte[] challenge;

	private KeyPair keyPair;

	private byte[] systemTime;

	/** The session key of the console this thread serves: the one SecureCryptor holds one key for all sessions. */
	private static final ThreadLocal<byte[]> SESSION_KEY = new ThreadLocal<byte[]>();

	volatile boolean loggedIn; // read by the other sessions, which tell this console of their changes

	/** The user logged in, when (ms) and the time of its last request, for Users Logged In. */
	volatile String user;

	volatile long loginTime, lastRequest;

	Session(CommCellData commCell, Socket socket) throws IOException {
		this.commCell = commCell;
		this.xmlRequests = new XmlRequests(commCell);
		this.operations = new Operations(commCell);
		this.binaryRequests = new BinaryRequests(commCell);
		this.socket = socket;
		this.out = new DataOutputStream(socket.getOutputStream());
	}

	public void run() {
		try {
			DataInputStream in = new DataInputStream(socket.getInputStream());
			sendChallenge();
			SESSIONS.add(this);
			while (true) {
				Message message = Message.read(in);
				lastRequest = System.currentTimeMillis();
				java.util.Map<String, telnerex.msgs.CvEntities.GenericEntity> tree = TreeJobs.tree(commCell);
				handle(message);
				telnerex.msgs.EVGui.AutoRefresh changes = TreeJobs.changes(commCell, tree);
				for (Session session : SESSIONS) // every console logged in to this CommCell is told
					if (session.commCell == commCell && session.loggedIn)
						try {
							session.notifyTree(changes);
						} catch (IOException e) {
							if (session == this)
								throw e;
						}
			}
		} catch (EOFException e) {
			trace("session ended: the console closed the connection");
		} catch (IOException | GeneralSecurityException | RuntimeException e) {
			System.err.println("CommServe stand-in: session ended: " + e);
		} finally {
			SESSIONS.remove(this);
			operations.releaseLocks();
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}

	private void handle(Message message) throws IOException, GeneralSecurityException {
		if (message.type != 46 && message.type != 47)
			trace("request " + message.type + (message.subType >= 0 ? "/" + message.subType : ""));
		switch (message.type) {
			case 46:
				sections.put(message.sqn, new ArrayList<Message>());
				return;
			case 47: {
				List<Message> section = sections.get(message.sqn);
				if (section != null)
					section.add(message);
				else
					handleSection(message.subType, message.sqn, List.of(message));
				return;
			}
			case 48: {
				List<Message> section = sections.remove(message.sqn);
				handleSection(message.subType, message.sqn, section == null ? new ArrayList<Message>() : section);
				return;
			}
			case 9:
				if (message.subType == GUIMessageConstants.USER_LOGIN_RETURN)
					sendPublicKey(message.sqn);
				else if (message.subType == GUIMessageConstants.MSG_ENCRYPTED_LOGIN)
					login(message);
				else
					refuse(message.sqn, "The CommServe stand-in does not serve message " + message.subType);
				return;
			case GUIServer.OPERATION_REQUEST:
				if (checkLoggedIn(message.sqn))
					operation(message);
				return;
			case GET_IS_REPLICATION_IDA_INSTALLED:
				if (checkLoggedIn(message.sqn)) {
					DataInputStream request = message.body();
					request.readInt(); // domain id
					int appType = request.readInt();
					boolean installed = false;
					for (IDAInfo agent : commCell.getAgents())
						installed |= agent.getIdaEntity().getApplicationId() == appType;
					Reply reply = new Reply();
					reply.out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
					reply.out.writeIDItem(IS_REPLICATION_IDA_INSTALLED_ITEM, installed ? 1 : 0);
					send(9, GUIMessageConstants.RESPONSE_RETURN, message.sqn, reply);
				}
				return;
			case GET_COMMSERVER_TIME_ZONE:
				if (checkLoggedIn(message.sqn)) {
					Reply reply = new Reply();
					String[] zones = Operations.timeZones();
					int own = Arrays.asList(zones).indexOf(TimeZone.getTimeZone(commCell.getTimeZone()).getID());
					if (own >= 0)
						Operations.writeTimeZone(reply.out, zones, own);
					sendData(message.type, message.sqn, reply);
				}
				return;
			default:
				if (checkLoggedIn(message.sqn)) {
					Reply reply = new Reply();
					int subType = binaryRequests.answer(message.type, message.body(), reply.out);
					if (subType < 0)
						refuse(message.sqn, "The CommServe stand-in does not serve request type " + message.type);
					else
						sendData(subType, message.sqn, reply);
				}
		}
	}

	private void handleSection(int subType, int sqn, List<Message> messages) throws IOException, GeneralSecurityException {
		if (NetworkAndLogs.SECTIONS.contains(subType) && !messages.isEmpty()) {
			// the log folders and files: plain ints before the items
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				String error;
				synchronized (commCell) {
					error = new NetworkAndLogs(commCell).logFiles(subType, messages.get(0).data, reply.out);
				}
				if (error != null)
					refuse(sqn, error);
				else
					sendData(subType, sqn, reply);
			}
			return;
		}
		List<Item> items = new ArrayList<Item>();
		try {
			for (Message message : messages)
				items.addAll(message.items());
		} catch (IOException e) {
			// a message the stand-in cannot read is refused; the session goes on
			refuse(sqn, "The CommServe stand-in cannot read message " + subType + ": " + e.getMessage());
			return;
		}
		if (subType == CHALLENGE_SECTION) {
			Item answer = find(items, CHALLENGE_ITEM);
			if (answer == null || !Arrays.equals(answer.data, CX.CryptorCmd.encrypt(challenge)))
				throw new IOException("challenge not answered");
			sendEnd(sqn, CHALLENGE_SECTION);
		} else if (subType == 2555) {
			acceptSessionKey(find(items, ENCRYPTED_SESSION_KEY_ITEM), sqn);
		} else if (subType == XML_SERVER || subType == XML_PRELOGIN_SERVER) {
			if (subType == XML_PRELOGIN_SERVER || checkLoggedIn(sqn))
				xmlRequest(items, sqn, subType);
		} else if (subType == RESTORE_OR_BROWSE) {
			// a restore: its header item, its subclient and the paths to restore
			if (checkLoggedIn(sqn)) {
				Reply rollback = new Reply();
				int rolledBack = new Echoview(commCell).rollback(messages.stream().map(m -> m.data).toList(), rollback.out);
				if (rolledBack >= 0) {
					sendData(rolledBack, sqn, rollback);
					return;
				}
				if (find(items, Replicas.POLICY) != null || find(items, Replicas.REPLICA) != null) {
					// replicas: recover, copy back, roll back, browse a NAS replica or recover its files
					Reply reply = new Reply();
					sendData(new Replicas(commCell).recover(items.stream().map(item -> new Operations.Param(item.type, item.data)).toList(), reply.out), sqn, reply);
					return;
				}
				Item header = null, subclient = find(items, BROWSE_SUBCLIENT_ITEM);
				List<String> paths = new ArrayList<String>();
				for (Item item : items) {
					if (item.type == 3322 || item.type == 3320 || item.type == 9706)
						header = item;
					else if (item.type == RESTORE_SOURCE_PATH_ITEM)
						paths.add(item.text());
				}
				Reply reply = new Reply();
				int replyType;
				synchronized (commCell) {
					replyType = header == null ? -1 : new BackupAndRestore(commCell).restore(ByteBuffer.wrap(header.data),
							subclient == null ? 0 : ByteBuffer.wrap(subclient.data).getInt(), paths, reply.out);
				}
				if (replyType < 0)
					refuse(sqn, "The CommServe stand-in serves only restores in this message.");
				else
					sendData(replyType, sqn, reply);
			}
		} else if (QuickRecovery.serves(subType, items.stream().map(item -> item.type).toList())) {
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				synchronized (commCell) {
					sendData(new QuickRecovery(commCell).answer(subType, items.stream().map(item -> new Operations.Param(item.type, item.data)).toList(), reply.out), sqn, reply);
				}
			}
		} else if (subType == BrowseJobs.ERASE_SECTION) {
			// an erase of backed-up data (selective deletion): its client, app type and paths
			if (checkLoggedIn(sqn)) {
				Item client = find(items, 2009), appType = find(items, 2230);
				List<String> paths = new ArrayList<String>();
				for (Item item : items)
					if (item.type == telnerex.net.MsgSelectiveDeletion.SELCTIVE_DEL_BACKUP_PATH)
						paths.add(item.text());
				String error;
				synchronized (commCell) {
					error = new BrowseJobs(commCell).erase(client == null ? 0 : ByteBuffer.wrap(client.data).getInt(),
							appType == null ? 0 : ByteBuffer.wrap(appType.data).getInt(), paths);
				}
				respond(sqn, error == null ? SUCCEEDED : FAILED, error == null ? "" : error);
			}
		} else if (subType == GET_RESTORE_CLIENTS) {
			// the clients a restore can go to: those with an agent of the application type asked (a DR restore: of a Windows file system)
			if (checkLoggedIn(sqn)) {
				Item appType = find(items, APP_TYPE_ITEM);
				Reply reply = new Reply();
				synchronized (commCell) {
					new BackupAndRestore(commCell).restoreClients(appType == null ? 0 : ByteBuffer.wrap(appType.data).getInt(), reply.out);
				}
				sendData(subType, sqn, reply);
			}
		} else if (subType == ConsoleSettingMap.MSG_GET_CONSOLE_SETTINGS) {
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				for (String setting : commCell.getConsoleSettings())
					reply.out.writeNameItem(ConsoleSettingMap.CONSOLE_SETTING_ITEM, setting);
				sendData(subType, sqn, reply);
			}
		} else if (subType == telnerex.components.Utilities.GET_COMMSERVE_SETTING_REQUEST || subType == telnerex.components.Utilities.SET_COMMSERVE_SETTING_REQUEST) {
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				synchronized (commCell) {
					ControlPanelRequests.commServeSetting(commCell, subType, items.stream().filter(item -> item.type == TreeJobs.RESULT_STRING_ITEM).map(Item::text).toList(), reply.out);
				}
				sendData(subType, sqn, reply);
			}
		} else if (subType == telnerex.components.ValidSnaps.HAS_VALID_SNAPS_REQUEST) {
			// whether the subclient (asked before its delete) has valid snapshots: the stand-in keeps none
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				reply.out.writeNameItem(TreeJobs.RESULT_STRING_ITEM, "0");
				sendData(subType, sqn, reply);
			}
		} else if (subType == OldScheduler.CHANGE_POLICY || subType == OldScheduler.INSTALL_UPDATES) {
			if (checkLoggedIn(sqn)) {
				List<Operations.Param> params = new ArrayList<Operations.Param>();
				items.forEach(item -> params.add(new Operations.Param(item.type, item.data)));
				Reply reply = new Reply();
				synchronized (commCell) {
					OldScheduler oldScheduler = new OldScheduler(commCell);
					sendData(subType == OldScheduler.CHANGE_POLICY ? oldScheduler.changePolicy(params, reply.out)
							: oldScheduler.installUpdates(params, reply.out), sqn, reply);
				}
			}
		} else if (subType == OracleAgent.RESTORE || subType == OldRestores.SQL_RESTORE) {
			// an Oracle or a SQL Server restore, sent in the agent's own section
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				List<Operations.Param> params = items.stream().map(item -> new Operations.Param(item.type, item.data)).toList();
				synchronized (commCell) {
					sendData(subType == OracleAgent.RESTORE ? new OracleAgent(commCell).restore(params, reply.out)
							: new OldRestores(commCell).sqlRestore(params, reply.out), sqn, reply);
				}
			}
		} else if (SnapAndReplication.SECTIONS.contains(subType) || Echoview.SECTIONS.contains(subType)) {
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				String error;
				synchronized (commCell) {
					error = new SnapAndReplication(commCell).manage(subType, messages.stream().map(m -> m.data).toList(), reply.out);
				}
				if (error != null)
					refuse(sqn, error);
				else
					sendData(SnapAndReplication.replyType(subType), sqn, reply);
			}
		} else if (QrAgentAccounts.SECTIONS.contains(subType)) {
			if (checkLoggedIn(sqn)) {
				Reply reply = new Reply();
				synchronized (commCell) {
					sendData(new QrAgentAccounts(commCell).answer(subType, items.stream().map(item -> new Operations.Param(item.type, item.data)).toList(), reply.out), sqn, reply);
				}
			}
		} else if (checkLoggedIn(sqn)) {
			refuse(sqn, "The CommServe stand-in does not serve message " + subType);
		}
	}

	/** The challenge: printable characters, which the console's answer encodes one by one. */
	private void sendChallenge() throws IOException {
		challenge = new byte[16];
		for (int i = 0; i < challenge.length; i++)
			challenge[i] = (byte) (33 + random.nextInt(94));
		Reply reply = new Reply();
		reply.out.writeBinaryNameItem(CHALLENGE_ITEM, challenge);
		send(9, GUIMessageConstants.CHALLENGE_REQUEST_RETURN, 0, reply);
	}

	/** Key exchange, step 1: the stand-in's public key and the browser session id. */
	private void sendPublicKey(int sqn) throws IOException, GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048, random);
		keyPair = generator.generateKeyPair();
		Reply reply = new Reply();
		reply.out.writeBinaryNameItem(ENCODED_PUBLIC_KEY_ITEM, keyPair.getPublic().getEncoded());
		reply.out.writeIDItem(BROWSER_SESSION_ID_ITEM, random.nextInt(Integer.MAX_VALUE));
		reply.out.writeEndItem();
		sendData(GUIMessageConstants.MSG_ENCODED_PUBLIC_KEY, sqn, reply);
	}

	/** Key exchange, step 2: takes the console's session key and sends the encrypted system time. */
	private void acceptSessionKey(Item item, int sqn) throws IOException, GeneralSecurityException {
		if (item == null || keyPair == null)
			throw new IOException("session key before public key");
		Cipher cipher = Cipher.getInstance(SecureCryptor.KEY_CIPHER);
		cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
		SESSION_KEY.set(cipher.doFinal(item.data));
		systemTime = ByteBuffer.allocate(8).putLong(System.currentTimeMillis() / 1000).array();
		CryptoPacket packet;
		synchronized (SecureCryptor.instance()) {
			packet = cryptor().encrypt(systemTime);
		}
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(body);
		data.writeInt(packet.getCipherData().length);
		data.write(packet.getCipherData());
		data.writeInt(packet.getIV().length);
		data.write(packet.getIV());
		Reply reply = new Reply();
		reply.out.writeBinaryNameItem(GUIMessageConstants.MSG_ENCRYPTED_SYSTEM_TIME, body.toByteArray());
		reply.out.writeEndItem();
		sendData(GUIMessageConstants.MSG_ENCRYPTED_SYSTEM_TIME, sqn, reply);
	}

	/** The SecureCryptor with this thread's session key, for a use under its lock (two consoles logging in at once took each other's key). */
	static SecureCryptor cryptor() {
		SecureCryptor.instance().setSessionKey(SESSION_KEY.get());
		return SecureCryptor.instance();
	}

	/** Checks the login proof: the password hash the console made with this session's time. */
	private void login(Message message) throws IOException {
		List<Item> items = message.items();
		Item user = find(items, USER_NAME_SECURE_ITEM);
		Item streamKey = find(items, GUIMessageConstants.ENCRYPTED_RANDOM_NUMBER_ITEM);
		Item proof = find(items, GUIMessageConstants.ENCRYPTED_HASH_VALUE_ITEM);
		boolean accepted = false;
		if (user != null && streamKey != null && proof != null && systemTime != null)
			synchronized (SecureCryptor.instance()) {
				byte[] userName = cryptor().decrypt(user.data);
				byte[] expected = SecureCryptor.instance().getEncodedPassword(userName, systemTime,
						SecureCryptor.instance().decrypt(streamKey.data), new CvBstr(commCell.getPassword()).toByteArray());
				accepted = new String(userName, StandardCharsets.UTF_8).equals(commCell.getUserName())
						&& MessageDigest.isEqual(expected, SecureCryptor.instance().decrypt(proof.data));
			}
		if (!accepted) {
			respond(message.sqn, LOGIN_REFUSED, "Invalid user name or password.");
			return;
		}
		this.user = commCell.getUserName();
		loginTime = System.currentTimeMillis();
		loggedIn = true;
		Reply reply = new Reply();
		reply.out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, SUCCEEDED, "");
		reply.out.writeIDNameItem(GUIMessageConstants.USER_NAME_ITEM, commCell.getUserId(), commCell.getUserName());
		for (int i = 0; i < commCell.getUserGroups().size(); i++)
			reply.out.writeIDNameItem(GUIMessageConstants.USER_GROUP_ITEM, i + 1, commCell.getUserGroups().get(i));
		reply.out.writeIDItem(GUIMessageConstants.USER_CAPABILITY_ITEM, commCell.getCapabilities());
		// no licensed features
		reply.out.writeIDItem(GUIMessageConstants.LICENSE_FEATURES_ITEM, 0);
		reply.out.writeIDItem(GalaxyGUIConsole.LOGIN_USER_FLAGS_ITEM, commCell.getUserFlags());
		if (commCell.getCommServeGUID() != null)
			reply.out.writeNameItem(GalaxyGUIConsole.COMMSERVE_GUID_ITEM, commCell.getCommServeGUID());
		reply.out.writeNameItem(GalaxyGUIConsole.COMMCELL_NAME_ITEM, commCell.getCommCellName());
		if (commCell.getVersion() != null)
			reply.out.writeNameItem(GUIMessageConstants.VERSION_ITEM, commCell.getVersion());
		// Storage Resources lists Storage Pools when the CommCell holds any
		reply.out.writeIDItem(GUIMessageConstants.ENABLE_STORAGE_POOL_ITEM, commCell.getStoragePools().isEmpty() ? 0 : 1);
		sendData(GUIMessageConstants.USER_LOGIN_RETURN, message.sqn, reply);
	}

	private boolean checkLoggedIn(int sqn) throws IOException {
		if (!loggedIn)
			refuse(sqn, "Not logged in.");
		return loggedIn;
	}

	/** A GUIServer operation: the operation name, then its arguments. */
	private void operation(Message message) throws IOException {
		List<Item> items = message.items();
		Item name = find(items, GUIServer.OPERATION_NAME_ITEM);
		String operation = name == null ? "" : name.text();
		trace("operation " + operation);
		List<Operations.Param> params = new ArrayList<Operations.Param>();
		for (Item item : items) {
			if (item != name)
				params.add(new Operations.Param(item.type, item.data));
		}
		Reply reply = new Reply();
		int subType = operation.equals(SnapAndReplication.SET_SUBCLIENT) ? new SnapAndReplication(commCell).saveSubclient(params, reply.out)
				: operations.answer(operation, Operations.readArgs(params), reply.out);
		if (subType < 0)
			refuse(message.sqn, "The CommServe stand-in does not serve " + operation);
		else
			sendData(subType, message.sqn, reply);
	}

	/** An XML request: decoded with XMLDecoder, answered with an XML response. */
	private void xmlRequest(List<Item> items, int sqn, int subType) throws IOException {
		StringBuilder xml = new StringBuilder();
		ByteArrayOutputStream binary = new ByteArrayOutputStream();
		for (Item item : items) {
			if (item.type == XML_ITEM)
				xml.append(item.text());
			else if (item.type == XML_BINARY_ITEM)
				binary.write(item.data);
		}
		Object request;
		try {
			request = binary.size() > 0 ? new BinarySerializer().unSerializeBinary(binary.toByteArray())
					: XMLDecoder.decode(xml.toString());
		} catch (RuntimeException e) {
			// a request of a class the stand-in cannot read is answered with an error
			request = null;
		}
		Object response = xmlRequests.answer(request);
		DeleteLocks.backupSetsDeleted(commCell, operations, request);
		trace("XML " + (request == null ? xml : request.getClass().getSimpleName()) + " -> " + response.getClass().getSimpleName());
		// each response ends with an end item (which hands it to an asynchronous receiver); a
		// list holds the responses of a request answered in several (a browse)
		Reply reply = new Reply();
		for (Object each : response instanceof List ? (List<?>) response : List.of(response)) {
			reply.out.writeXMLNameItem(XML_ITEM, XMLEncoder.encode(each));
			reply.out.writeEndItem();
		}
		send(7, subType, sqn, new Reply()); // the begin of the data: a browse's page starts below the rows it holds
		sendData(subType, sqn, reply);
	}

	/** Tells the console of the entities created, renamed or deleted (a GUM auto refresh: begin, the XML, end), so its tree follows. */
	private synchronized void notifyTree(telnerex.msgs.EVGui.AutoRefresh refresh) throws IOException {
		if (refresh == null)
			return;
		int sqn = ++notifications;
		send(100000, GUIMessageConstants.MSG_GUM_AUTO_REFRESH, sqn, new Reply());
		Reply reply = new Reply();
		reply.out.writeXMLNameItem(XML_ITEM, XMLEncoder.encode(refresh));
		send(100001, GUIMessageConstants.MSG_GUM_AUTO_REFRESH, sqn, reply);
		send(100002, GUIMessageConstants.MSG_GUM_AUTO_REFRESH, sqn, new Reply());
	}

	/** The sequence numbers of the notifications sent (apart from those of the console's requests). */
	private int notifications = 1 << 24;

	/** An error reply. */
	private void refuse(int sqn, String message) throws IOException {
		respond(sqn, FAILED, message);
	}

	/**
	 * A final reply: RESPONSE_RETURN with the response item (id and text); the console's network
	 * thread drops the request's queue with it, so no end message follows.
	 */
	private void respond(int sqn, int id, String message) throws IOException {
		if (id == FAILED)
			trace("refused: " + message);
		Reply reply = new Reply();
		reply.out.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, id, message);
		send(9, GUIMessageConstants.RESPONSE_RETURN, sqn, reply);
	}

	/** Logs one line of what the stand-in serves. */
	private static void trace(String line) {
		System.out.println(line);
	}

	/**
	 * A data reply: one message with the items, then the end of the reply; a RESPONSE_RETURN reply
	 * is final, with no end (see respond).
	 */
	private void sendData(int subType, int sqn, Reply reply) throws IOException {
		send(9, subType, sqn, reply);
		if (subType != GUIMessageConstants.RESPONSE_RETURN)
			sendEnd(sqn, subType);
	}

	private void sendEnd(int sqn, int subType) throws IOException {
		send(8, subType, sqn, new Reply());
	}

	/** Writes one message: type, length, CommCell id, sequence number, sub type, then the items. */
	private void send(int type, int subType, int sqn, Reply reply) throws IOException {
		reply.out.writeItemCount();
		byte[] body = reply.bytes.toByteArray();
		synchronized (out) {
			out.writeInt(type);
			out.writeInt(body.length + 12);
			out.writeInt(0);
			out.writeInt(sqn);
			out.writeInt(subType);
			out.write(body);
			out.flush();
		}
	}

	private static Item find(List<Item> items, int type) {
		for (Item item : items) {
			if (item.type == type)
				return item;
		}
		return null;
	}

	/** The items of a reply, written with the console's UTFOuputStream. */
	private static final class Reply {
		final CXByteArrayOutputStream bytes = new CXByteArrayOutputStream();

		final UTFOuputStream out = new UTFOuputStream(bytes);
	}

	/** One message from the console. */
	private static final class Message {
		int type;

		int subType = -1;

		int sqn;

		byte[] data;

		/** Types sent with a sub type (GUIMessage.sendSub); the others have none. */
		static boolean hasSubType(int type) {
			return type == 9 || type == 46 || type == 47 || type == 48;
		}

		static Message read(DataInputStream in) throws IOException {
			Message message = new Message();
			message.type = in.readInt();
			int length = in.readInt();
			in.readInt(); // browser session id
			message.sqn = in.readInt();
			int header = 8;
			if (hasSubType(message.type)) {
				message.subType = in.readInt();
				header = 12;
			}
			if (length < header)
				throw new IOException("bad message length " + length);
			message.data = new byte[length - header];
			in.readFully(message.data);
			return message;
		}

		/** The body of a request that carries plain values, not items. */
		DataInputStream body() {
			return new DataInputStream(new ByteArrayInputStream(data));
		}

		/** The items after the item count: type, length and data each. */
		List<Item> items() throws IOException {
			List<Item> items = new ArrayList<Item>();
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
			if (in.available() < 4)
				return items;
			in.readInt();
			while (in.available() >= 8) {
				Item item = new Item();
				item.type = in.readInt();
				int size = in.readInt();
				if (size < 0 || size > in.available())
					throw new IOException("bad item length " + size);
				item.data = new byte[size];
				in.readFully(item.data);
				items.add(item);
			}
			return items;
		}
	}

	/** One item of a message. */
	private static final class Item {
		int type;

		byte[] data;

		String text() {
			return UTF8String.newString(data);
		}
	}
}
