package telnerex.ida.common.subclient;

/**
 * A filter entry of a subclient or of the global filters: a path, possibly with wild cards.
 */
public class FilterPath {

	protected String m_spath;

	public FilterPath(String path) {
		this.m_spath = path;
	}

	public String getPath() {
		return m_spath;
	}

	public boolean hasWildCard() {
		// Only * and ? count as wild cards.
		return m_spath.indexOf('*') >= 0 || m_spath.indexOf('?') >= 0;
	}

	@Override
	public boolean equals(Object o) {
		// Paths are compared case sensitively. equals and hashCode both use the path, so
		// FilterPath works in sets and as a map key.
		return o instanceof FilterPath && m_spath.equals(((FilterPath) o).m_spath);
	}

	@Override
	public int hashCode() {
		return m_spath.hashCode();
	}

	@Override
	public String toString() {
		return m_spath;
	}
}
