/*
 * Restore request for an Informix instance, holding the Informix options on top of the generic
 * database restore. It overrides getPathsToSend to hand over the dbspace list and writeAgentItems
 * to write its options as message items. The defaults give an entire instance restore, physical
 * and logical, of the data, from the latest backup, with one stream.
 */
package telnerex.ida.informix;

import telnerex.ida.common.DbRstTask;
import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;
import telnerex.net.UTFOuputStream;

import java.io.IOException;
import java.util.Vector;

/**
 * An Informix restore: destination client, restore mode (InformixStaticData), physical / logical parts, dbspaces and the point to restore to.
 */
public class InformixRstTask extends DbRstTask {

	/**
	 * InfStatus reads this with the physical flag: any mode but PARTIALWARMRESTORE, with physical
	 * set, counts as cold and draws the warning when the server is on-line.
	 */
	private int restoreMode = InformixStaticData.ENTIREINSTANCERESTORE;
	private boolean physical = true;
	private boolean logical = true;
	private boolean restoreEmergencyBootFile;
	private boolean restoreOnConfigFile;
	private boolean restoreData = true;
	private int restoreFrom = InformixStaticData.RESTORE_FROM_LATEST;
	private int restoreTime;
	private int logicalLogNumber;
	private int numberofStreams = 1;
	/**
	 * Starts empty, and setSrcPath turns null into an empty vector, so it is never null.
	 */
	private Vector srcPath = new Vector();

	public InformixRstTask() {
	}

	/** A restore of the instance of the entity given, to the same client. */
	public InformixRstTask(CvEntity entity) {
		setSrcClient(entity.getClientIdNameItem());
		setApplication(entity.getAppTypeIdNameItem());
		setInstance(entity.getInstanceIdNameItem());
		// The destination starts as the source client; setDestClientId changes it.
		setDstClient(entity.getClientIdNameItem());
	}

	/**
	 * These four accessors read the base class values for the source client, application, instance
	 * and destination under other names.
	 */
	public IdNameItem getClientId() {
		return getSrcClient();
	}

	public IdNameItem getAppTypeId() {
		return getApplication();
	}

	public IdNameItem getInstanceId() {
		return getInstance();
	}

	public IdNameItem getDestClientId() {
		return getDstClient();
	}

	public void setDestClientId(IdNameItem client) {
		setDstClient(client);
	}

	/** The source client, agent and instance are known. */
	public boolean isRestorable() {
		return getSrcClient() != null && getApplication() != null && getInstance() != null;
	}

	public int getRestoreMode() {
		return restoreMode;
	}

	public void setRestoreMode(int restoreMode) {
		this.restoreMode = restoreMode;
	}

	/** A partial restore: only the dbspaces of the source paths. */
	public boolean getPatial() {
		// Both conditions count: PARTIALRESTORE (7) with an empty srcPath still gives false.
		return restoreMode == InformixStaticData.PARTIALRESTORE && srcPath != null && !srcPath.isEmpty();
	}

	public boolean getPhysical() {
		return physical;
	}

	public void setPhysical(boolean physical) {
		this.physical = physical;
	}

	public boolean getLogical() {
		return logical;
	}

	public void setLogical(boolean logical) {
		this.logical = logical;
	}

	public boolean getRestoreEmergencyBootFile() {
		return restoreEmergencyBootFile;
	}

	public void setRestoreEmergencyBootFile(boolean b) {
		this.restoreEmergencyBootFile = b;
	}

	public boolean getRestoreOnConfigFile() {
		return restoreOnConfigFile;
	}

	public void setRestoreOnConfigFile(boolean b) {
		this.restoreOnConfigFile = b;
	}

	public boolean getRestoreData() {
		return restoreData;
	}

	public void setRestoreData(boolean restoreData) {
		this.restoreData = restoreData;
	}

	public int getRestoreFrom() {
		return restoreFrom;
	}

	public void setRestoreFrom(int restoreFrom) {
		this.restoreFrom = restoreFrom;
	}

	/** The point in time restored to (0: the latest). */
	public int getRestoreTime() {
		return restoreTime;
	}

	public void setRestoreTime(int restoreTime) {
		this.restoreTime = restoreTime;
	}

	public int getLogicalLogNumber() {
		return logicalLogNumber;
	}

	public void setLogicalLogNumber(int logicalLogNumber) {
		this.logicalLogNumber = logicalLogNumber;
	}

	public int getNumberofStreams() {
		return numberofStreams;
	}

	public void setNumberofStreams(int numberofStreams) {
		this.numberofStreams = numberofStreams;
	}

	/** The dbspaces restored (empty: the entire instance). */
	public Vector getSrcPath() {
		return srcPath;
	}

	public void setSrcPath(Vector srcPath) {
		this.srcPath = srcPath == null ? new Vector() : srcPath;
	}

	@Override
	protected Vector getPathsToSend() {
		// Hands over the task's own vector, not a copy.
		return srcPath;
	}

	@Override
	protected void writeAgentItems(UTFOuputStream ds) throws IOException {
		// Ten items are written in this fixed order, keyed 12001 to 12010 from InformixStaticData:
		// the booleans through writeBooleanItem, the mode, source, time, log number and streams
		// through writeIDItem.
		ds.writeIDItem(InformixStaticData.INF_RESTORE_MODE_ITEM, restoreMode);
		ds.writeBooleanItem(InformixStaticData.INF_RESTORE_PHYSICAL_ITEM, physical);
		ds.writeBooleanItem(InformixStaticData.INF_RESTORE_LOGICAL_ITEM, logical);
		ds.writeBooleanItem(InformixStaticData.INF_RESTORE_BOOT_FILE_ITEM, restoreEmergencyBootFile);
		ds.writeBooleanItem(InformixStaticData.INF_RESTORE_ONCONFIG_ITEM, restoreOnConfigFile);
		ds.writeBooleanItem(InformixStaticData.INF_RESTORE_DATA_ITEM, restoreData);
		ds.writeIDItem(InformixStaticData.INF_RESTORE_FROM_ITEM, restoreFrom);
		ds.writeIDItem(InformixStaticData.INF_RESTORE_TIME_ITEM, restoreTime);
		ds.writeIDItem(InformixStaticData.INF_RESTORE_LOG_NUMBER_ITEM, logicalLogNumber);
		ds.writeIDItem(InformixStaticData.INF_RESTORE_STREAMS_ITEM, numberofStreams);
	}
}
