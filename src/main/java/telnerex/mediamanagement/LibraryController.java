package telnerex.mediamanagement;

/**
 * A controller of a library: the MediaAgent (host) that drives it and its state.
 */
public class LibraryController {
	public int m_id;
	public String m_name = "";
	public int m_hostID;
	public String m_hostName = "";
	public String m_scsiID = "";
	public boolean m_active;
	public boolean m_enabled;
	public boolean m_alive;

	public String toString() {
		// A controller displays as its host name, not m_name, and as an empty string until that is
		// set.
		return m_hostName;
	}
}
