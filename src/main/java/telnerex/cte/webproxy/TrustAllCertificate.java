package telnerex.cte.webproxy;

import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import telnerex.cte.util.Logger;

/**
 * Trust of any certificate of the web proxy service's host, for sites whose certificate the JVM
 * does not know (the console was started asking for it). Only the given host is exempt from the
 * host name check.
 */
public final class TrustAllCertificate {

	/**
	 * Read and written only inside the synchronized getSocketFactory.
	 */
	private static SSLSocketFactory factory;

	/**
	 * Volatile so that isInstalled, which takes no lock, sees the value set by installCertificate
	 * on another thread.
	 */
	private static volatile boolean installed;

	/** @return Whether the console was asked to trust any certificate. */
	public static boolean isInstalled() {
		return installed;
	}

	private TrustAllCertificate() {
	}

	/** @return The socket factory trusting every certificate (made when first asked). */
	public static synchronized SSLSocketFactory getSocketFactory() throws GeneralSecurityException {
		if (factory == null) {
			// Accepts every chain and names no accepted issuers.
			TrustManager[] trustAll = { new X509TrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}

				public void checkClientTrusted(X509Certificate[] chain, String authType) {
				}

				public void checkServerTrusted(X509Certificate[] chain, String authType) {
				}
			} };
			SSLContext ctx = SSLContext.getInstance("TLS");
			// Null key managers: no client certificate is offered.
			ctx.init(null, trustAll, new java.security.SecureRandom());
			factory = ctx.getSocketFactory();
		}
		return factory;
	}

	/** Makes the HTTPS connections of the program accept any certificate of the URL's host. */
	public static void installCertificate(URL url) {
		// Null and non-https URLs leave the JVM defaults untouched.
		if (url == null || !"https".equalsIgnoreCase(url.getProtocol())) {
			return;
		}
		try {
			HttpsURLConnection.setDefaultSSLSocketFactory(getSocketFactory());
			// Set only after the default factory has been replaced; if the factory cannot be made
			// it stays false.
			installed = true;
			final String host = url.getHost();
			// Each call wraps the verifier set before, so every host passed in so far is exempt
			// from the name check.
			final HostnameVerifier previous = HttpsURLConnection.getDefaultHostnameVerifier();
			// The host is compared ignoring case; any other host goes to the previous verifier.
			HttpsURLConnection.setDefaultHostnameVerifier((h, session) -> h.equalsIgnoreCase(host) || previous.verify(h, session));
		} catch (GeneralSecurityException e) {
			Logger.instance().println(new Object[] { "Cannot trust the certificates of ", url, ": ", e });
		}
	}
}
