/*
 * Holds a restrictQuery, a scrubCommCells and a list of HTTP servers. The no-argument getters
 * create the two nested objects on first read; pass false to test for them without creating one.
 * The server list starts empty and is returned live. setHttpServer replaces the reference, so a
 * null set there makes getHttpServer return null.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class HttpServerConfig of the EVGui subsystem.
 */
public class HttpServerConfig {
	private restrictQuery restrictQuery;
	private scrubCommCells scrubCommCells;
	private List<MetricsTieringHttpServer> httpServer = new ArrayList<MetricsTieringHttpServer>();

	public restrictQuery getRestrictQuery() {
		return getRestrictQuery(true);
	}

	public restrictQuery getRestrictQuery(boolean create) {
		if (create && restrictQuery == null) {
			restrictQuery = new restrictQuery();
		}
		return restrictQuery;
	}

	public void setRestrictQuery(restrictQuery restrictQuery) {
		this.restrictQuery = restrictQuery;
	}

	public scrubCommCells getScrubCommCells() {
		return getScrubCommCells(true);
	}

	public scrubCommCells getScrubCommCells(boolean create) {
		if (create && scrubCommCells == null) {
			scrubCommCells = new scrubCommCells();
		}
		return scrubCommCells;
	}

	public void setScrubCommCells(scrubCommCells scrubCommCells) {
		this.scrubCommCells = scrubCommCells;
	}

	public List<MetricsTieringHttpServer> getHttpServer() {
		return httpServer;
	}

	public void setHttpServer(List<MetricsTieringHttpServer> httpServer) {
		this.httpServer = httpServer;
	}
}
