/*
 * One server entry: an integer type, which reads 0 when unset, and a utf8IdName that is created
 * empty on the first call to getServer() or getServer(true).
 */
package telnerex.msgs.EVGui;

/**
 * Message class FASTCloudServer of the EVGui subsystem.
 */
public class FASTCloudServer {
	private Integer type;
	private utf8IdName server;

	public int getType() {
		return type != null ? type : 0;
	}

	public void setType(int type) {
		this.type = type;
	}

	public utf8IdName getServer() {
		return getServer(true);
	}

	public utf8IdName getServer(boolean create) {
		if (create && server == null) {
			server = new utf8IdName();
		}
		return server;
	}

	public void setServer(utf8IdName server) {
		this.server = server;
	}
}
