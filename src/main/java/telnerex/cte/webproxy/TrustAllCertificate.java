/*
 * Builds one shared TLS socket factory whose trust manager skips certificate checks for hosts in
 * trustedHosts and defers every other host to the JVM's default trust manager. installCertificate
 * adds a URL's host to that set. It then makes the factory, plus a host name verifier accepting
 * that host, the defaults for HttpsURLConnection, and sets installed, which other code reads to
 * choose the factory.
 */
package telnerex.cte.webproxy;

import java.net.Socket;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

import telnerex.cte.util.Logger;

/**
 * Trust of any certificate of the web proxy service's host, for sites whose certificate the JVM
 * does not know (the console was started asking for it). Only the given host is exempt from the
 * host name check.
 */
public final class TrustAllCertificate {

	/**
	 * Made once under the class lock and reused. The trust manager reads trustedHosts on every
	 * handshake, so hosts added later are covered without rebuilding.
	 */
	private static SSLSocketFactory factory;

	/**
	 * Volatile so the unsynchronized isInstalled sees it. It is set only after the default factory
	 * has been replaced.
	 */
	private static volatile boolean installed;

	/** Hosts (lower case) whose certificates are all trusted; other hosts are checked as usual. */
	private static final Set<String> trustedHosts = ConcurrentHashMap.newKeySet();

	/** @return Whether the console was asked to trust any certificate. */
	public static boolean isInstalled() {
		return installed;
	}

	private TrustAllCertificate() {
	}

	/** @return The socket factory trusting every certificate of the trusted hosts (made when first asked). */
	public static synchronized SSLSocketFactory getSocketFactory() throws GeneralSecurityException {
		if (factory == null) {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init((KeyStore) null);
			// The first trust manager of the default algorithm, initialized with a null key store
			// so the JVM's default trust anchors apply. Every check the override does not skip is
			// handed to it.
			final X509TrustManager standard = (X509TrustManager) tmf.getTrustManagers()[0];
			TrustManager[] trustAll = { new X509ExtendedTrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}

				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
				}

				public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
				}

				// Without a socket or engine the peer host is unknown, so this overload always
				// applies the standard check.
				public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
					standard.checkServerTrusted(chain, authType);
				}

				public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
					check(chain, authType, ((SSLSocket) socket).getHandshakeSession().getPeerHost());
				}

				public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
					check(chain, authType, engine.getPeerHost());
				}

				private void check(X509Certificate[] chain, String authType, String peer) throws CertificateException {
					if (peer == null || !trustedHosts.contains(peer.toLowerCase(Locale.ROOT))) {
						standard.checkServerTrusted(chain, authType);
					}
				}
			} };
			SSLContext ctx = SSLContext.getInstance("TLS");
			ctx.init(null, trustAll, new java.security.SecureRandom());
			factory = ctx.getSocketFactory();
		}
		return factory;
	}

	/** Makes the HTTPS connections of the program accept any certificate of the URL's host. */
	public static void installCertificate(URL url) {
		if (url == null || !"https".equalsIgnoreCase(url.getProtocol())) {
			return;
		}
		try {
			trustedHosts.add(url.getHost().toLowerCase(Locale.ROOT));
			HttpsURLConnection.setDefaultSSLSocketFactory(getSocketFactory());
			installed = true;
			final String host = url.getHost();
			final HostnameVerifier previous = HttpsURLConnection.getDefaultHostnameVerifier();
			// The verifier accepts the given host by name, ignoring case, and passes every other
			// name to the previous default verifier, so repeated calls chain their hosts.
			HttpsURLConnection.setDefaultHostnameVerifier((h, session) -> h.equalsIgnoreCase(host) || previous.verify(h, session));
		} catch (GeneralSecurityException e) {
			Logger.instance().println(new Object[] { "Cannot trust the certificates of ", url, ": ", e });
		}
	}
}
