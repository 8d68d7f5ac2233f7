package telnerex.net;

import java.io.ByteArrayOutputStream;

/**
 * A ByteArrayOutputStream that gives direct access to its internal buffer and valid byte count.
 */
public final class CXByteArrayOutputStream extends ByteArrayOutputStream
{
	public CXByteArrayOutputStream()
	{
		super();
	}

	public CXByteArrayOutputStream(int size)
	{
		super(size);
	}

	/**
	 * Returns the live internal buffer, not a copy; only the first getValidBytes() bytes hold
	 * data.
	 */
	public final synchronized byte[] getRawByteArray()
	{
		return buf;
	}

	public final int getValidBytes()
	{
		return count;
	}

}
