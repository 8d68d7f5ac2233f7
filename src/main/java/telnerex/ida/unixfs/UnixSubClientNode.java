/*
 * Subclient node holding Unix-specific settings that callers set: a BMR flag, a boot server with
 * its directory, and a property flag word.
 */
package telnerex.ida.unixfs;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.treenode.SubClientNode;

/**
 * A Unix file system subclient; a 1-Touch (bare metal recovery) subclient has a boot server and directory.
 */
public class UnixSubClientNode extends SubClientNode {

	public UnixSubClientNode(IContext context, String name, int id) {
		super(context, name, id);
	}

	public void setBootServerInfo(IdNameItem server, String directory) {
		this.bootServerName = server;
		// A null directory is stored as an empty string, so getBootServerDir then never returns
		// null. setBootServerDir, by contrast, stores its argument as is.
		this.bootServerDir = directory == null ? "" : directory;
	}

	/** A system recovery (1-Touch) subclient. */
	public boolean isSRSubclient() {
		// Reads the same flag as isBMRSubClient and getBMRSubClient.
		return bMRSubClient;
	}

	private boolean bMRSubClient;

	public boolean isBMRSubClient() {
		return bMRSubClient;
	}

	public boolean getBMRSubClient() {
		return bMRSubClient;
	}

	public void setBMRSubClient(boolean bMRSubClient) {
		this.bMRSubClient = bMRSubClient;
	}

	/**
	 * Null until set by setBootServerInfo or setBootServerName.
	 */
	private IdNameItem bootServerName;

	public IdNameItem getBootServerName() {
		return bootServerName;
	}

	public void setBootServerName(IdNameItem bootServerName) {
		this.bootServerName = bootServerName;
	}

	/**
	 * Empty string until a setter changes it.
	 */
	private String bootServerDir = "";

	public String getBootServerDir() {
		return bootServerDir;
	}

	public void setBootServerDir(String bootServerDir) {
		this.bootServerDir = bootServerDir;
	}

	/**
	 * 0, meaning no flags, until set.
	 */
	private long unixFsSubclientPropertyFlags;

	public long getUnixFsSubclientPropertyFlags() {
		return unixFsSubclientPropertyFlags;
	}

	public void setUnixFsSubclientPropertyFlags(long unixFsSubclientPropertyFlags) {
		this.unixFsSubclientPropertyFlags = unixFsSubclientPropertyFlags;
	}
}
