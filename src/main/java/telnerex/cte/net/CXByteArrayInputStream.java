package telnerex.cte.net;

import java.io.ByteArrayInputStream;

/**
 * A byte array input stream whose buffer and position the network code may read directly.
 */
public class CXByteArrayInputStream extends ByteArrayInputStream {

	public CXByteArrayInputStream(byte[] buf) {
		// The array is used as given, not copied, so later changes to it show in what is read.
		super(buf);
	}
}
