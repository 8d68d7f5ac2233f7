/*
 * Holds a length-prefixed UTF-16BE string in up to three forms (the wire bytes, a char array and a
 * String) and converts between them lazily. Each derived form is built on first request under the
 * instance lock with a double check, then cached. read builds an instance from a stream by copying
 * the 4-byte big-endian length together with the bytes it counts.
 */
package telnerex.net;

import telnerex.cte.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class CvBstr implements Comparable
{
	private static final String ENCODING = "UTF-16BE"; //$NON-NLS-1$

	private byte[] _bytes = null;

	/**
	 * Volatile so the unsynchronized null check in toCharArray sees an array fully published by
	 * another thread.
	 */
	private volatile char[] _chars = null;

	private String _strval = null;

	public CvBstr(char[] data)
	{
		_chars = data;
	}

	public CvBstr(byte[] data)
	{
		_bytes = data;
	}

	public CvBstr(String s)
	{
		_strval = s;
		// Filling the chars here lets toByteArray encode a String-built instance.
		_chars = _strval.toCharArray();
	}

	public int compareTo(Object arg0)
	{
		// Compares by text, so the argument may be any object; its toString is used.
		return this.toString().compareTo(arg0.toString());
	}

	public String toString()
	{
		if (_strval == null)
		{
			synchronized (this)
			{
				if (_strval == null)
				{
					try
					{
						// If decoding throws, the error is logged and _strval stays null, so null
						// is returned and the next call tries again.
						_strval = new String(toCharArray());
					}
					catch (IOException e)
					{
						Logger.instance().println(e);
					}
				}
			}
		}
		return _strval;
	}

	public int getLength() throws IOException
	{
		return toCharArray().length;
	}

	public char[] toCharArray() throws IOException
	{
		if (_chars == null && _bytes != null)
		{
			synchronized (this)
			{
				if (_chars == null && _bytes != null)
				{
					DataInputStream lengthReader =
							new DataInputStream(new ByteArrayInputStream(_bytes, 0, 4));
					int bstrlen = lengthReader.readInt();
					// The length must fit within the bytes after the 4-byte prefix; a 10-byte
					// array allows at most 6.
					if (bstrlen < 0 || bstrlen > _bytes.length - 4)
					{
						throw new IOException("Invalid string length: " + bstrlen); //$NON-NLS-1$
					}
					InputStreamReader dataReader =
							new InputStreamReader(new ByteArrayInputStream(_bytes, 4, bstrlen),
								ENCODING);
					// Two bytes per UTF-16 unit, so a prefix of 6 gives 3 chars.
					int charLen = bstrlen / 2;
					char[] chars = new char[charLen];
					int offset = 0;
					int remain = charLen;
					int bytesRead = 0;
					while ((bytesRead = dataReader.read(chars, offset, remain)) <= charLen
						&& bytesRead > 0)
					{
						offset += bytesRead;
						remain -= bytesRead;
					}
					_chars = chars;
				}
			}
		}
		return _chars;
	}

	public byte[] toByteArray() throws IOException
	{
		if (_bytes == null && _chars != null)
		{
			synchronized (this)
			{
				if (_bytes == null && _chars != null)
				{
					ByteArrayOutputStream bstrStream = new ByteArrayOutputStream();
					DataOutputStream lengthWriter = new DataOutputStream(bstrStream);
					// The prefix is the byte length of the encoded text: "ab" gives prefix 4
					// followed by 4 bytes, 8 bytes in total.
					lengthWriter.writeInt(getLength() * 2);
					OutputStreamWriter dataWriter = new OutputStreamWriter(lengthWriter, ENCODING);
					dataWriter.write(toCharArray());
					dataWriter.flush();
					_bytes = bstrStream.toByteArray();
				}
			}
		}
		return _bytes;
	}

	public void writeTo(OutputStream os) throws IOException
	{
		os.write(toByteArray());
	}

	public static CvBstr read(InputStream is) throws IOException
	{
		DataInputStream dis = new DataInputStream(is);
		int len = dis.readInt();
		if (len < 0)
		{
			throw new IOException("Invalid string length: " + len); //$NON-NLS-1$
		}
		// The chunk buffer is capped at 8192 bytes, so a length of 10000 is copied in at least two
		// reads. The loop ends early if the stream runs out, keeping only the bytes actually read.
		byte[] byteArray = new byte[Math.min(len, 8192)]; //Read the bytes for the string in chunks
		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream lengthWriter = new DataOutputStream(byteStream);
		lengthWriter.writeInt(len);

		int remain = len;
		int bytesRead = 0;

		while (remain > 0
			&& (bytesRead = dis.read(byteArray, 0, Math.min(remain, byteArray.length))) > 0)
		{
			lengthWriter.write(byteArray, 0, bytesRead);
			remain -= bytesRead;
		}

		lengthWriter.flush();
		return new CvBstr(byteStream.toByteArray());
	}
}
