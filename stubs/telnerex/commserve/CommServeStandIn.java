package telnerex.commserve;

import telnerex.CX;
import telnerex.cte.common.xml.XMLDecoder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * CommServe stand-in (not the real CommServe, which commands other machines and is not rebuilt
 * here): listens on a loopback port and serves the console's connection with the project's own
 * protocol classes - the challenge, the key exchange and the login of one user from its data
 * file (a wrong password is refused), then the binary and XML requests it knows, from the
 * CommCell held in memory.
 *
 * Start: java -cp target/classes telnerex.commserve.CommServeStandIn [port] [data file]
 * (defaults: the console's default port, 8401, and stubs/telnerex/commserve/commcell.xml).
 */
public class CommServeStandIn {

	public static final int DEFAULT_PORT = Integer.parseInt(CX.DEFAULT_PORT);

	public static final String DEFAULT_DATA_FILE = "stubs/telnerex/commserve/commcell.xml";

	/** The message subsystems whose classes the XML requests name (as the console registers them). */
	private static final String[] SUBSYSTEMS = { "App", "CM", "CNSession", "Common", "CvEntities", "GalaxyUtilities",
			"VirtualServer", "Workflow", "Api", "BlockReplication", "ApplicationManager", "BMR", "CDR", "Compliance",
			"CVGui", "CVInstallManager", "CVSimLicUtils", "databrowse", "DataC", "DM2", "DM2ContentIndexing", "EVGui",
			"FDC", "GalaxyOperations", "GuiServer", "GuiUsersCommunication", "Ida", "IdxMetadata", "JobManager",
			"LegalHold", "LogMonitoring", "MediaManager", "QSDKLogin", "QSMGui", "QSMServer", "ResourceManager",
			"ResponseFile", "SapCS", "SQLiDA", "SRMReports", "TMMsg", "VSSSWProvider", "Security" };

	private final CommCellData commCell;

	private final ServerSocket serverSocket;

	public CommServeStandIn(CommCellData commCell, int port) throws IOException {
		this.commCell = commCell;
		this.serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** Serves connections until the socket is closed; each connection on its own thread. */
	public void serve() {
		while (!serverSocket.isClosed()) {
			try {
				Socket socket = serverSocket.accept();
				Thread thread = new Thread(new Session(commCell, socket), "stand-in session " + socket.getPort());
				thread.setDaemon(true);
				thread.start();
			} catch (IOException e) {
				if (!serverSocket.isClosed())
					System.err.println("CommServe stand-in: " + e);
			}
		}
	}

	public void close() throws IOException {
		serverSocket.close();
	}

	public static CommCellData load(InputStream in) {
		registerSubSystems();
		return (CommCellData) XMLDecoder.decode(in, null);
	}

	static void registerSubSystems() {
		for (String subsystem : SUBSYSTEMS) {
			try {
				Class<?> reference = Class.forName("telnerex.msgs." + subsystem + "." + subsystem + "SubSystemReferenceClass");
				Method register = reference.getMethod("registerSubSystem");
				register.invoke(null);
			} catch (ReflectiveOperationException e) {
				System.err.println("CommServe stand-in: subsystem " + subsystem + " not available: " + e);
			}
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		String file = args.length > 1 ? args[1] : DEFAULT_DATA_FILE;
		CommCellData data;
		try (InputStream in = new FileInputStream(file)) {
			data = load(in);
		}
		CommServeStandIn server = new CommServeStandIn(data, port);
		System.out.println("CommServe stand-in for CommCell " + data.getCommCellName() + " on localhost:" + server.getPort());
		server.serve();
	}
}
