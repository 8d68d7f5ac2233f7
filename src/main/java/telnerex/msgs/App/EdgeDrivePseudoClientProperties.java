/*
 * Properties of a pseudo client: NFS server info, a system drive type and an EdgeDriveAssociation.
 * Only serverInfo is created lazily; the other two stay null until set.
 */
package telnerex.msgs.App;

import telnerex.ida.edgeDrive.EdgeDriveAssociation;

/**
 * Message class EdgeDrivePseudoClientProperties of the App subsystem.
 */
public class EdgeDrivePseudoClientProperties {

	private NFSServerInfo serverInfo;
	private EdgeSystemDriveTypes systemDriveType;
	private EdgeDriveAssociation edgeDriveAssociations;

	public NFSServerInfo getServerInfo() {
		return getServerInfo(true);
	}

	/**
	 * Passing false lets a caller test whether server info exists without leaving an empty
	 * NFSServerInfo behind, which the no-argument getter would do.
	 */
	public NFSServerInfo getServerInfo(boolean create) {
		if (serverInfo == null && create) {
			serverInfo = new NFSServerInfo();
		}
		return serverInfo;
	}

	public void setServerInfo(NFSServerInfo serverInfo) {
		this.serverInfo = serverInfo;
	}

	public EdgeSystemDriveTypes getSystemDriveType() {
		return systemDriveType;
	}

	public void setSystemDriveType(EdgeSystemDriveTypes systemDriveType) {
		this.systemDriveType = systemDriveType;
	}

	public EdgeDriveAssociation getEdgeDriveAssociations() {
		return edgeDriveAssociations;
	}

	public void setEdgeDriveAssociations(EdgeDriveAssociation edgeDriveAssociations) {
		this.edgeDriveAssociations = edgeDriveAssociations;
	}
}
