package telnerex.cte.webproxy;

/**
 * Defaults of the console's connection through the web proxy (HTTP tunnel) service.
 */
public interface WebProxyAccessConstants {

	/** The web proxy service used when the console is given none. */
	String WEB_SERVICE_HTTP_SERVER = "http://localhost:81/webproxy";

	/** Milliseconds the tunnel may take to open. */
	int CONNECT_TIMEOUT_MILLIS = 30000;
}
