/*
 * Holds one replication subclient's editable state as public fields and private fields with
 * accessors, keyed by client, application type, instance and backup set. Policy questions are
 * answered through ReplicationPolicyMgr's cache for the policy id held here. The content volumes
 * are resolved against the client's volume list, taken from the parent application node when one
 * is attached. save() writes every field as a numbered item into a single request, in a fixed
 * order closed by an end item and an item count, and hands the result to the GUI server with the
 * node as the receiver.
 */
package telnerex.snrconfig;

import telnerex.cte.component.dock.IContext;
import telnerex.net.IdNameItem;
import telnerex.cte.util.Logger;
import telnerex.net.CXByteArrayOutputStream;
import telnerex.net.GUIServer;
import telnerex.net.UTFOuputStream;
import telnerex.sys.CommCellRuntimeContext;
import telnerex.commcell.CommCellAware;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * The properties of a replication (QR / snapshot) subclient. {@link ReplicationApplicationNode}
 * fills the public fields and the setters from the subclient list items of the server; the
 * properties dialog edits them and {@link #save} sends them back with the same items.
 */
public class ReplicationSubClientData implements CommCellAware {
	/** Subclient property flag: incremental updates disabled. */
	public static final long DISABLE_INCREMENTALS_FLAG = 32L;
	/** Operation of the save request (answered with a subclient control result, item 2051). */
	public static final String SET_OPERATION = "setReplicationSubClient";

	/**
	 * Selects the CommCell for policy lookups, volume lists and the server connection used by
	 * save.
	 */
	private final IContext context;
	public IdNameItem client;
	public IdNameItem appType;
	public int instanceId;
	public int backupSetId;

	public IdNameItem subclient;
	/**
	 * Id 0 means no policy: getReplicationPolicyDetails returns null for any id of 0 or below, so
	 * every policy test then answers false.
	 */
	public IdNameItem replicationPolicy = new IdNameItem(0, "");
	/** The volumes of the subclient ({@link ReplicationSubClientVolumeItem}). */
	public Vector contents = new Vector();
	public String preScanProcess = "";
	public String postScanProcess = "";
	public String preBackupProcess = "";
	public String postBackupProcess = "";
	public int numberOfDataStreams = 1;
	public int m_encryptionType;

	/**
	 * Starts as, and through the setter stays, a non-null item, because save writes it without a
	 * null check.
	 */
	private IdNameItem prePostUser = new IdNameItem(0, "");
	/**
	 * Sent only when non-empty, so an unset password adds no item to the request.
	 */
	private String prePostPassword;
	/**
	 * Kept as a long so the 32-bit value from the server keeps its top bit without sign problems.
	 */
	private long subClientPropertiesFlags;
	private int networkAgents = 1;
	private int networkThrottle;
	private int compressionWhere;
	private int bufferSize;
	private int timeStamp;
	private IdNameItem snapshotVolumeUnit = new IdNameItem(0, "");
	private IdNameItem defaultImportHost = new IdNameItem(0, "");
	private final GenericEnablerScriptsData genericEnablerScriptsData = new GenericEnablerScriptsData();
	private final NasStoragePolicyData nasStoragePolicyData = new NasStoragePolicyData();
	/**
	 * Used only to reach the parent application node's cached volumes in getContentAsSNRVolumes.
	 */
	private ReplicationSubClientNode replicationSubClientNode;

	public ReplicationSubClientData(IContext context, IdNameItem client, IdNameItem appType, int instanceId, int backupSetId) {
		this.context = context;
		this.client = client;
		this.appType = appType;
		this.instanceId = instanceId;
		this.backupSetId = backupSetId;
	}

	public IContext getContext() { return context; }
	public IdNameItem getClient() { return client; }
	/**
	 * Returns 0 when there is no client; this is the value save writes as item 2009.
	 */
	public int getClientId() { return client == null ? 0 : client.getId(); }
	public IdNameItem getAppType() { return appType; }
	public int getInstanceId() { return instanceId; }
	public int getBackupSetId() { return backupSetId; }
	/**
	 * Returns -1 when there is no subclient, which matches the -1 item save sends for a new
	 * subclient.
	 */
	public int getSubClientId() { return subclient == null ? -1 : subclient.getId(); }
	public String getSubClientName() { return subclient == null ? "" : subclient.getName(); }

	public IdNameItem getReplicationPolicy() { return replicationPolicy; }

	/** The policy of the subclient from the policy cache, or null. */
	public ReplicationPolicy getReplicationPolicyDetails() {
		if (replicationPolicy == null || replicationPolicy.getId() <= 0)
			return null;
		return ReplicationPolicyMgr.getInstance(context).getReplicationPolicy(replicationPolicy.getId());
	}

	/** Reloads the policy cache, then returns the policy of the subclient. */
	public ReplicationPolicy regetReplicationPolicyDetails() {
		// The cache is refreshed first, so the following lookup sees policies created or changed
		// on the server since the last load.
		ReplicationPolicyMgr.getInstance(context).refreshReplicationPolicies();
		return getReplicationPolicyDetails();
	}

	public String getPreScanProcess() { return preScanProcess; }
	public String getPostScanProcess() { return postScanProcess; }
	public String getPreBackupProcess() { return preBackupProcess; }
	public String getPostBackupProcess() { return postBackupProcess; }
	/**
	 * The snap process names are the same fields as the scan processes, so setting one also sets
	 * the other.
	 */
	public String getPreSnapProcess() { return preScanProcess; }
	public String getPostSnapProcess() { return postScanProcess; }

	public IdNameItem getPrePostUser() { return prePostUser; }
	public void setPrePostUser(IdNameItem user) { prePostUser = user == null ? new IdNameItem(0, "") : user; }
	public void setPrePostPassword(String password) { prePostPassword = password; }

	public long getSubClientPropertiesFlagsItem() { return subClientPropertiesFlags; }
	public void setSubClientPropertiesFlagsItem(long flags) { subClientPropertiesFlags = flags; }
	/**
	 * Masking widens the int as unsigned, so -1 becomes 4294967295 rather than a negative long. As
	 * a result, testing bit 32 works the same for either overload.
	 */
	public void setSubClientPropertiesFlagsItem(int flags) { subClientPropertiesFlags = flags & 0xffffffffL; }

	public boolean isDisableIncrementals() { return (subClientPropertiesFlags & DISABLE_INCREMENTALS_FLAG) != 0; }
	public void setDisableIncrementals(boolean disable) {
		// Sets or clears only bit value 32 and keeps all other flags. For example, flags 33 with
		// disable=false become 1.
		if (disable)
			subClientPropertiesFlags |= DISABLE_INCREMENTALS_FLAG;
		else
			subClientPropertiesFlags &= ~DISABLE_INCREMENTALS_FLAG;
	}

	public int getEncryptionType() { return m_encryptionType; }
	public void setEncryptionType(int type) { m_encryptionType = type; }
	public int getNetworkAgents() { return networkAgents; }
	public void setNetworkAgents(int agents) { networkAgents = agents; }
	public int getNetworkThrottle() { return networkThrottle; }
	public void setNetworkThrottle(int throttle) { networkThrottle = throttle; }
	public int getCompressionWhere() { return compressionWhere; }
	public void setCompressionWhere(int where) { compressionWhere = where; }
	public int getBufferSize() { return bufferSize; }
	public void setBufferSize(int size) { bufferSize = size; }
	public int getTimeStamp() { return timeStamp; }
	public void setTimeStamp(int timeStamp) { this.timeStamp = timeStamp; }
	public IdNameItem getSnapshotVolumeUnit() { return snapshotVolumeUnit; }
	public void setSnapshotVolumeUnit(IdNameItem unit) { snapshotVolumeUnit = unit == null ? new IdNameItem(0, "") : unit; }
	public IdNameItem getDefaultImportHost() { return defaultImportHost; }
	public void setDefaultImportHost(IdNameItem host) { defaultImportHost = host == null ? new IdNameItem(0, "") : host; }
	public GenericEnablerScriptsData getGenericEnablerScriptsData() { return genericEnablerScriptsData; }
	public NasStoragePolicyData getNasStoragePolicyData() { return nasStoragePolicyData; }
	public void setReplicationSubClientNode(ReplicationSubClientNode node) { replicationSubClientNode = node; }

	/**
	 * Maps the code to one policy test (0 ONTAP, 1 local NetApp, 2 SnapMirror, 3 OSSV copy
	 * manager, 4 SnapVault), and any other code to supportsSnapshot. A missing policy gives false
	 * for every code.
	 */
	private boolean policyIs(int what) {
		ReplicationPolicy p = getReplicationPolicyDetails();
		if (p == null)
			return false;
		switch (what) {
		case 0: return p.isOntapBasedPolicy();
		case 1: return p.isNetappLocalPolicy();
		case 2: return p.isSnapMirrorBasedPolicy();
		case 3: return p.usesOssvCopyManager();
		case 4: return p.isSnapvaultBasedPolicy();
		default: return p.supportsSnapshot();
		}
	}

	public boolean isOntapOnlySubClient() { return policyIs(0); }
	public boolean isNetappLocalOnlySubClient() { return policyIs(1); }
	public boolean isOntapMirrorOnlySubClient() { return policyIs(2); }
	public boolean isOssvSubclient() { return policyIs(3); }
	public boolean isUsingSnapvaultScratchPool() { return policyIs(4); }
	/** Snapshots can be backed up to tape when the policy keeps snapshots. */
	public boolean isBackupSnapshotsToTapeApplicable() { return policyIs(5); }

	/** Whether the volume is outside this subclient (so another subclient may take it). */
	public boolean isVolumeExclusive(IdNameItem volume) {
		// Volumes are compared by id only, so a null volume counts as outside the content. Any
		// content entry with the same id makes the answer false.
		if (volume == null)
			return true;
		for (Object o : contents) {
			if (o instanceof ReplicationSubClientVolumeItem) {
				IdNameItem v = ((ReplicationSubClientVolumeItem) o).volume;
				if (v != null && v.getId() == volume.getId())
					return false;
			}
		}
		return true;
	}

	/** The {@link SNRVolume}s of the content, from the volumes of the client. */
	public List getContentAsSNRVolumes() {
		ReplicationClientVolumes volumes = null;
		// Prefers the parent application node's volume list and otherwise builds one for the
		// client. With neither a node list nor a client, every entry is skipped and the result is
		// empty.
		if (replicationSubClientNode != null && replicationSubClientNode.getParent() instanceof ReplicationApplicationNode)
			volumes = ((ReplicationApplicationNode) replicationSubClientNode.getParent()).getVolumes();
		if (volumes == null && client != null)
			volumes = new ReplicationClientVolumes(context, client);
		List<SNRVolume> list = new ArrayList<SNRVolume>();
		for (Object o : contents) {
			if (!(o instanceof ReplicationSubClientVolumeItem) || volumes == null)
				continue;
			// Content volumes that the client's volume list does not resolve are left out, so the
			// result can be shorter than contents.
			SNRVolume v = volumes.getSNRVolume(((ReplicationSubClientVolumeItem) o).volume);
			if (v != null)
				list.add(v);
		}
		return list;
	}

	/**
	 * Sends the subclient (new when its id is -1 or 0) with the items the subclient list uses.
	 * The answer, a subclient control result, goes to the node, which refreshes itself.
	 *
	 * @param changeName the subclient is renamed
	 */
	public void save(ReplicationSubClientNode node, boolean changeName) {
		// The items are written in a fixed order into an in-memory buffer. The request is sent
		// only after the whole buffer has been built without error.
		CXByteArrayOutputStream buf = new CXByteArrayOutputStream();
		UTFOuputStream out = new UTFOuputStream(buf);
		try {
			out.writeNameItem(GUIServer.OPERATION_NAME_ITEM, SET_OPERATION);
			out.writeIDItem(2009, getClientId());
			out.writeIDNameItem(2010, appType == null ? new IdNameItem(0, "") : appType);
			out.writeIDItem(2011, instanceId);
			out.writeIDItem(2012, backupSetId);
			// A missing subclient is written as id -1, the form the method comment calls new.
			out.writeIDNameItem(2013, subclient == null ? new IdNameItem(-1, "") : subclient);
			// Written as 1 or 0, from the changeName argument.
			out.writeIDItem(2020, changeName ? 1 : 0);
			out.writeIDNameItem(11642, replicationPolicy == null ? new IdNameItem(0, "") : replicationPolicy);
			// Null process names are written as empty names, via nz.
			out.writeIDNameItem(2390, 0, nz(preScanProcess));
			out.writeIDNameItem(2391, 0, nz(postScanProcess));
			out.writeIDNameItem(2392, 0, nz(preBackupProcess));
			out.writeIDNameItem(2393, 0, nz(postBackupProcess));
			out.writeIDItem(4015, numberOfDataStreams);
			out.writeIDNameItem(5513, prePostUser);
			// The password item is omitted when it is null or empty, rather than sent as an empty
			// value.
			if (prePostPassword != null && prePostPassword.length() > 0)
				out.writePasswordItem(5514, prePostPassword);
			out.writeIDItem(9061, m_encryptionType);
			// Written as a long item so flags above the int range survive.
			out.writeLongIDItem(9055, subClientPropertiesFlags);
			out.writeIDItem(4165, networkAgents);
			out.writeIDItem(15971, networkThrottle);
			out.writeIDItem(4102, compressionWhere);
			out.writeIDItem(9445, bufferSize);
			out.writeIDNameItem(15001, snapshotVolumeUnit);
			out.writeIDNameItem(11779, defaultImportHost);
			out.writeNameItem(11662, nz(genericEnablerScriptsData.createScriptPath));
			out.writeNameItem(11663, nz(genericEnablerScriptsData.deleteScriptPath));
			out.writeNameItem(11778, nz(genericEnablerScriptsData.recoverScriptPath));
			// The enabler user and password items are written only when set; the three script
			// paths are always written, empty if null.
			if (genericEnablerScriptsData.user != null)
				out.writeIDNameItem(11768, genericEnablerScriptsData.user);
			if (genericEnablerScriptsData.password != null && genericEnablerScriptsData.password.length() > 0)
				out.writePasswordItem(11769, genericEnablerScriptsData.password);
			out.writeIDItem(2014, nasStoragePolicyData.getStoragePolicyId());
			// Each volume goes out as its own repeated 11679 item in content order. Entries of
			// other types, and entries with a null volume, are skipped.
			for (Object o : contents) {
				if (o instanceof ReplicationSubClientVolumeItem) {
					IdNameItem v = ((ReplicationSubClientVolumeItem) o).volume;
					if (v != null)
						out.writeIDNameItem(11679, v);
				}
			}
			// The end item closes the item list; the item count is written after it.
			out.writeEndItem();
			out.writeItemCount();
		} catch (IOException e) {
			Logger.instance().println(new Object[] { "ReplicationSubClientData.save: ", e });
			return;
		}
		// The node passed in, not the one set with setReplicationSubClientNode, receives the
		// server's answer.
		CommCellRuntimeContext.instance(context).getGUIServer().send(node, GUIServer.OPERATION_REQUEST, buf);
	}

	/**
	 * Maps null to "" so every name item that uses it is written with a value.
	 */
	private static String nz(String s) {
		return s == null ? "" : s;
	}

	@Override
	public String toString() {
		return getSubClientName();
	}
}
