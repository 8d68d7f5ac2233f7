/*
 * Settings for an NFS server: protocols, versioning, allowed client strings and the server media
 * agent. It also holds the squash type, anonymous user and group ids and the access type.
 * Protocols and the server entity are created on first read through their no-argument getters. The
 * other object fields stay null until set.
 */
package telnerex.msgs.App;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.MediaAgentEntity;

/**
 * Message class NFSServerInfo of the App subsystem.
 */
public class NFSServerInfo {

	private Protocols protocols;
	/**
	 * Plain int, so it is 0 until set.
	 */
	private int versionInterval;
	private boolean useVersions;
	/**
	 * Starts empty with no setter; add clients through the list returned by getNfsClients.
	 */
	private List<String> nfsClients = new ArrayList<String>();
	private MediaAgentEntity nfsServer;
	private CVTDFSSquashTypeXML squashType;
	/**
	 * Boxed, like anonGID, so that null stays distinct from an id of 0.
	 */
	private Integer anonUID;
	private Integer anonGID;
	private AccessType accessType;

	/** Implemented by the panels that bind the properties of this class by name. */
	public interface Fields {
	}

	/**
	 * Delegates with create set to true, so a read stores a new Protocols object.
	 */
	public Protocols getProtocols() {
		return getProtocols(true);
	}

	public Protocols getProtocols(boolean create) {
		if (protocols == null && create) {
			protocols = new Protocols();
		}
		return protocols;
	}

	public void setProtocols(Protocols protocols) {
		this.protocols = protocols;
	}

	public int getVersionInterval() {
		return versionInterval;
	}

	public void setVersionInterval(int versionInterval) {
		this.versionInterval = versionInterval;
	}

	public boolean getUseVersions() {
		return useVersions;
	}

	public void setUseVersions(boolean useVersions) {
		this.useVersions = useVersions;
	}

	public List<String> getNfsClients() {
		return nfsClients;
	}

	public MediaAgentEntity getNfsServer() {
		return getNfsServer(true);
	}

	/**
	 * False returns the stored entity, or null, without creating one.
	 */
	public MediaAgentEntity getNfsServer(boolean create) {
		if (nfsServer == null && create) {
			nfsServer = new MediaAgentEntity();
		}
		return nfsServer;
	}

	public void setNfsServer(MediaAgentEntity nfsServer) {
		this.nfsServer = nfsServer;
	}

	public CVTDFSSquashTypeXML getSquashType() {
		return squashType;
	}

	public void setSquashType(CVTDFSSquashTypeXML squashType) {
		this.squashType = squashType;
	}

	public Integer getAnonUID() {
		return anonUID;
	}

	public void setAnonUID(Integer anonUID) {
		this.anonUID = anonUID;
	}

	public Integer getAnonGID() {
		return anonGID;
	}

	public void setAnonGID(Integer anonGID) {
		this.anonGID = anonGID;
	}

	public AccessType getAccessType() {
		return accessType;
	}

	public void setAccessType(AccessType accessType) {
		this.accessType = accessType;
	}
}
