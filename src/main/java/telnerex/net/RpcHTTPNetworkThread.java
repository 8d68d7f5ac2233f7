package telnerex.net;

import telnerex.cte.component.dock.IContext;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Network thread that reads a 20 byte RPC HTTP message header.
 */
public final class RpcHTTPNetworkThread extends NetworkThread {
	/**
	 * Simple constructor of this instance
	 * 
	 * @param context
	 */
	public RpcHTTPNetworkThread(IContext context) {
		super(context);
	}

	/**
	 * Simple constructor, passing the socket to be reside within this thread
	 * 
	 * @param context
	 * @param socket
	 * @throws IOException
	 */
	public RpcHTTPNetworkThread(IContext context, Socket socket)
			throws IOException {
		super(context, socket);
	}

	/**
	 * Reads and dissects the message header
	 * 
	 * @throws IOException
	 */
	protected void readMessageHeader() throws IOException {
		// The header is five 4-byte ints, 20 bytes in all.
		byte arrHeader[] = new byte[20];
		// readFully blocks until all 20 bytes arrive and throws EOFException if the stream ends
		// first.
		socketInputStream.readFully(arrHeader, 0, 20);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(
				arrHeader));
		// DataInputStream reads each int big-endian.
		type = dis.readInt();
		// The second field is reduced by 12 before use: a field of 112 gives size 100.
		size = dis.readInt() - 12;
		commCellIdForGUM = dis.readInt();
		sqn = dis.readInt();
		subType = dis.readInt();
		dis.close();
	}
}
