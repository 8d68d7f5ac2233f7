/*
 * Holds the choices of a database restore: every field has a getter and setter, and no setter
 * checks its value. A new object restores both data and logs, with an empty path list and an empty
 * staging path; the other flags start false, the numbers 0 and the references null. Each boolean
 * has both an is and a get accessor that return the same field.
 */
package telnerex.ida.postgresql;

import telnerex.net.CvEntity;
import telnerex.net.IdNameItem;

import java.util.Vector;

/**
 * The choices of a database restore of the newer agents (PostgreSQL...): destination client and instance, what is restored, point in time, staging.
 */
public class DbRestoreOptionsData {

	public DbRestoreOptionsData() {
		// Starts empty rather than null, so callers can add paths straight away.
		restorePaths = new Vector<>();
		restoreData = true;
		restoreLogs = true;
	}

	private CvEntity source;

	public CvEntity getSource() {
		return source;
	}

	public void setSource(CvEntity source) {
		this.source = source;
	}

	private IdNameItem destinationClient;

	public IdNameItem getDestinationClient() {
		return destinationClient;
	}

	public void setDestinationClient(IdNameItem destinationClient) {
		this.destinationClient = destinationClient;
	}

	private IdNameItem destinationInstance;

	public IdNameItem getDestinationInstance() {
		return destinationInstance;
	}

	public void setDestinationInstance(IdNameItem destinationInstance) {
		this.destinationInstance = destinationInstance;
	}

	private Vector<String> restorePaths;

	/**
	 * Returns the held vector itself, so adding to it changes this data. setRestorePaths swaps in
	 * the caller's vector, which may be null.
	 */
	public Vector<String> getRestorePaths() {
		return restorePaths;
	}

	public void setRestorePaths(Vector<String> restorePaths) {
		this.restorePaths = restorePaths;
	}

	/**
	 * Stays 0 until set; nothing here ties it to restoreToPointInTime.
	 */
	private int pointInTime;

	public int getPointInTime() {
		return pointInTime;
	}

	public void setPointInTime(int pointInTime) {
		this.pointInTime = pointInTime;
	}

	private boolean restoreToPointInTime;

	public boolean isRestoreToPointInTime() {
		return restoreToPointInTime;
	}

	public boolean getRestoreToPointInTime() {
		return restoreToPointInTime;
	}

	public void setRestoreToPointInTime(boolean restoreToPointInTime) {
		this.restoreToPointInTime = restoreToPointInTime;
	}

	private boolean restoreData;

	public boolean isRestoreData() {
		return restoreData;
	}

	public boolean getRestoreData() {
		return restoreData;
	}

	public void setRestoreData(boolean restoreData) {
		this.restoreData = restoreData;
	}

	private boolean restoreLogs;

	public boolean isRestoreLogs() {
		return restoreLogs;
	}

	public boolean getRestoreLogs() {
		return restoreLogs;
	}

	public void setRestoreLogs(boolean restoreLogs) {
		this.restoreLogs = restoreLogs;
	}

	/**
	 * Starts empty, but the setter stores null as given.
	 */
	private String stagingPath = "";

	public String getStagingPath() {
		return stagingPath;
	}

	public void setStagingPath(String stagingPath) {
		this.stagingPath = stagingPath;
	}

	private boolean fsBackupSet;

	public boolean isFsBackupSet() {
		return fsBackupSet;
	}

	public boolean getFsBackupSet() {
		return fsBackupSet;
	}

	public void setFsBackupSet(boolean fsBackupSet) {
		this.fsBackupSet = fsBackupSet;
	}

	private boolean cloneRestore;

	public boolean isCloneRestore() {
		return cloneRestore;
	}

	public boolean getCloneRestore() {
		return cloneRestore;
	}

	public void setCloneRestore(boolean cloneRestore) {
		this.cloneRestore = cloneRestore;
	}

	/**
	 * Copy precedence and media agent id both stay 0 until set.
	 */
	private int copyPrecedence;

	public int getCopyPrecedence() {
		return copyPrecedence;
	}

	public void setCopyPrecedence(int copyPrecedence) {
		this.copyPrecedence = copyPrecedence;
	}

	private int mediaAgentId;

	public int getMediaAgentId() {
		return mediaAgentId;
	}

	public void setMediaAgentId(int mediaAgentId) {
		this.mediaAgentId = mediaAgentId;
	}
}
