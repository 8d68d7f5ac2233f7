/*
 * Opens a plain or TLS connection to the web proxy service given by a URL and sends an HTTP
 * CONNECT for the server's host and port. Only a 200 status line is accepted. The constructor
 * finishes the whole exchange, so a built instance is ready for data. The overrides then forward
 * streams, options and state to that connection, while getPort gives the server's port rather than
 * the proxy's.
 */
package telnerex.cte.webproxy;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * A connection to the CommServe tunnelled through the web proxy service: the service (an HTTP
 * or HTTPS URL) is asked to CONNECT to the CommServe's host and port, and once it answers 200 the
 * connection carries the console's messages both ways.
 */
public class RpcHTTPSocket extends Socket {

	private final Socket tunnel;

	/**
	 * The buffered stream that the status and headers were read through. It must be the one handed
	 * out, since bytes after the headers may already sit in its buffer.
	 */
	private final InputStream in;

	private final String serverName;

	private final int serverPort;

	public RpcHTTPSocket(String serverName, int serverPort, String serviceURL) throws IOException {
		this.serverName = serverName;
		this.serverPort = serverPort;
		URL url = new URL(serviceURL);
		boolean https = "https".equalsIgnoreCase(url.getProtocol());
		// A URL without a port gives -1, so the scheme default is used: 443 for https, 80 for
		// http.
		int port = url.getPort() > 0 ? url.getPort() : url.getDefaultPort();
		Socket s;
		if (https) {
			SSLSocketFactory f = (SSLSocketFactory) SSLSocketFactory.getDefault();
			boolean trustAll = false;
			if (TrustAllCertificate.isInstalled()) {
				try {
					f = TrustAllCertificate.getSocketFactory();
					trustAll = true;
				} catch (GeneralSecurityException e) {
					// the default factory is used
				}
			}
			s = f.createSocket();
			// With the trust-all factory, host name checking is left off. Otherwise HTTPS endpoint
			// identification makes the handshake check the certificate against the proxy host.
			if (!trustAll) {
				SSLSocket ssl = (SSLSocket) s;
				SSLParameters params = ssl.getSSLParameters();
				params.setEndpointIdentificationAlgorithm("HTTPS");
				ssl.setSSLParameters(params);
			}
		} else {
			s = new Socket();
		}
		s.connect(new InetSocketAddress(url.getHost(), port), WebProxyAccessConstants.CONNECT_TIMEOUT_MILLIS);
		String target = serverName + ":" + serverPort;
		String path = url.getPath() == null || url.getPath().isEmpty() ? "" : url.getPath();
		String request = "CONNECT " + target + " HTTP/1.1\r\nHost: " + target + "\r\nX-Web-Proxy-Service: " + path
				+ "\r\nProxy-Connection: keep-alive\r\n\r\n";
		OutputStream out = s.getOutputStream();
		out.write(request.getBytes(StandardCharsets.US_ASCII));
		out.flush();
		InputStream raw = new BufferedInputStream(s.getInputStream());
		String status = readLine(raw);
		// Accepts HTTP/1.0 or 1.1 with status 200. A stream closed before any line gives null, and
		// the socket is closed before the throw.
		if (status == null || !status.matches("HTTP/1\\.[01] 200.*")) {
			s.close();
			throw new IOException("The web proxy service " + serviceURL + " refused the connection: " + status);
		}
		String line;
		// Consumes header lines up to the blank line, or to end of stream, so the first byte read
		// from in is tunnelled data.
		while ((line = readLine(raw)) != null && !line.isEmpty()) {
			// headers of the answer are not needed
		}
		this.tunnel = s;
		this.in = raw;
	}

	/**
	 * Reads up to a line feed, drops one carriage return before it, and turns each byte into one
	 * char, which fits ASCII headers. Returns null only when the stream ends with nothing read.
	 */
	private static String readLine(InputStream in) throws IOException {
		StringBuilder b = new StringBuilder();
		int c;
		while ((c = in.read()) != -1) {
			if (c == '\n') {
				int n = b.length();
				if (n > 0 && b.charAt(n - 1) == '\r') {
					b.setLength(n - 1);
				}
				return b.toString();
			}
			b.append((char) c);
		}
		return b.length() == 0 ? null : b.toString();
	}

	public String getServerName() {
		return serverName;
	}

	@Override
	public InputStream getInputStream() {
		return in;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		return tunnel.getOutputStream();
	}

	@Override
	public synchronized void close() throws IOException {
		tunnel.close();
	}

	@Override
	public boolean isConnected() {
		return tunnel.isConnected();
	}

	@Override
	public boolean isClosed() {
		return tunnel.isClosed();
	}

	@Override
	public InetAddress getInetAddress() {
		return tunnel.getInetAddress();
	}

	@Override
	public int getPort() {
		return serverPort;
	}

	@Override
	public synchronized void setSoTimeout(int timeout) throws SocketException {
		tunnel.setSoTimeout(timeout);
	}

	@Override
	public synchronized int getSoTimeout() throws SocketException {
		return tunnel.getSoTimeout();
	}

	@Override
	public void setTcpNoDelay(boolean on) throws SocketException {
		tunnel.setTcpNoDelay(on);
	}

	@Override
	public void setKeepAlive(boolean on) throws SocketException {
		tunnel.setKeepAlive(on);
	}

	@Override
	public void shutdownInput() throws IOException {
		tunnel.shutdownInput();
	}

	@Override
	public void shutdownOutput() throws IOException {
		tunnel.shutdownOutput();
	}

	@Override
	public String toString() {
		return "RpcHTTPSocket[" + serverName + ":" + serverPort + " via " + tunnel + "]";
	}
}
