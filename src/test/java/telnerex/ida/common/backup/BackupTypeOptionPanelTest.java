/*
 * Acts as the CommServe end of a loopback socket to check the request BackupTypeOptionPanel sends
 * on OK. A network thread is started over the console's end, and the panel's OK runs on a thread
 * of its own because it waits for a reply. Meanwhile the test reads the request frame, decodes its
 * BackupTaskItem parameter and writes a response carrying the request's sequence number, which
 * ends that wait. The runtime context is shut down in finally so that the network thread stops
 * with the test.
 */
package telnerex.ida.common.backup;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import telnerex.commcell.CommCellAware;
import telnerex.cte.common.xml.XMLDecoder;
import telnerex.cte.component.dock.IContext;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIMessageConstants;
import telnerex.net.GUIServer;
import telnerex.net.IdNameItem;
import telnerex.net.SocketFactory;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.wizard.BackupTaskItem;

class BackupTypeOptionPanelTest {

	@Test
	void theChosenBackupTypeAndTheSubclientReachTheBackupRequestSent() throws Exception {
		IContext context = CommCellAware.DEFAULT; // the context of the console's one CommCell
		// Port 0 picks a free port, and a backlog of 1 is enough for the single connection made
		// right after.
		try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
				Socket console = new Socket(server.getInetAddress(), server.getLocalPort());
				Socket commServe = server.accept()) {
			SocketFactory.createNetworkThread(context, console).start(); // as the login does
			try {
				BackupTypeOptionPanel panel = new BackupTypeOptionPanel(context, BackupTypeOptionPanel.FULL, new IdNameItem(2, "cs"),
						new IdNameItem(33, "File System"), new IdNameItem(1, "default"), new IdNameItem(5, "defaultBackupSet"),
						new IdNameItem(17, "docs"));
				panel.JRadioButton4.doClick(); // synthetic full instead of full
				panel.JCheckBox1.doClick(); // with an incremental
				panel.beforeSynFull.doClick(); // before it
				// okButtonActionPerformed does not return until the reply arrives, so it runs on
				// its own thread while this one serves the request.
				FutureTask<Boolean> backup = new FutureTask<Boolean>(() -> panel.okButtonActionPerformed(null, 0));
				new Thread(backup).start();

				// The read of the request waits at most five seconds; on a timeout, backup.get()
				// rethrows whatever failure kept the panel from sending.
				commServe.setSoTimeout(5000);
				DataInputStream in = new DataInputStream(commServe.getInputStream());
				int messageType = 0;
				try {
					messageType = in.readInt();
				} catch (SocketTimeoutException e) {
					backup.get(); // nothing was sent: show why
				}
				assertEquals(GUIServer.OPERATION_REQUEST, messageType);
				// A frame is a type int, a length int and then the body; the body starts with the
				// session id, the sequence number and an item count, followed by items of type,
				// length and bytes.
				ByteBuffer request = ByteBuffer.wrap(new byte[in.readInt()]);
				in.readFully(request.array());
				request.getInt(); // session id
				int sqn = request.getInt();
				request.getInt(); // item count
				String operation = null;
				BackupTaskItem sent = null;
				// At least 8 bytes are needed for an item's type and length; any shorter tail is
				// ignored.
				while (request.remaining() >= 8) {
					int type = request.getInt();
					byte[] data = new byte[request.getInt()];
					request.get(data);
					if (type == GUIServer.OPERATION_NAME_ITEM)
						operation = new String(data, StandardCharsets.UTF_8).trim();
					else if (type == GUIServer.PARAM_OBJECT_ITEM)
						sent = (BackupTaskItem) XMLDecoder.decode(new String(data, StandardCharsets.UTF_8));
				}
				assertEquals("backup", operation);
				// The clicks above must change the options only by adding bit 0x80 to
				// SYNTHETIC_FULL.
				assertEquals(BackupTypeOptionPanel.SYNTHETIC_FULL | 0x80, sent.getOptions());
				assertEquals(17, sent.getSubClient().getId());
				assertEquals(5, sent.getBackupSet().getId());

				// the CommServe accepts the job
				CXByteArrayOutputStream body = new CXByteArrayOutputStream();
				UTFOuputStream items = new UTFOuputStream(body);
				items.writeIDNameItem(GUIMessageConstants.RESPONSE_ITEM, 1001, "");
				items.writeItemCount();
				DataOutputStream out = new DataOutputStream(commServe.getOutputStream());
				// The reply frame has the same shape as the request; its length is the body plus
				// 12 for the three ints written before the body.
				out.writeInt(9);
				out.writeInt(body.size() + 12);
				out.writeInt(0);
				// The request's sequence number is echoed so that the reply matches the pending
				// request.
				out.writeInt(sqn);
				out.writeInt(GUIMessageConstants.RESPONSE_RETURN);
				out.write(body.toByteArray());
				out.flush();
				// The panel must report success within 20 seconds of the reply.
				assertTrue(backup.get(20, TimeUnit.SECONDS));
			} finally {
				Thread.sleep(200); // the network thread goes back to reading before it is stopped
				CommCellRuntimeContext.instance(context).selfExit();
			}
		}
	}
}
