/*
 * Describes one storage policy copy together with its free space in megabytes and a partition path
 * string.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.StoragePolicyCopyEntity;

/**
 * Message class DDBEngineInfo of the EVGui subsystem.
 */
public class DDBEngineInfo {
	private StoragePolicyCopyEntity copy;
	private Long freeSpaceInMB;
	private String partitionPath;

	public StoragePolicyCopyEntity getCopy() {
		return getCopy(true);
	}

	/**
	 * The first call with create true creates and keeps an empty copy entity, and later calls
	 * return that same object.
	 */
	public StoragePolicyCopyEntity getCopy(boolean create) {
		if (create && copy == null) {
			copy = new StoragePolicyCopyEntity();
		}
		return copy;
	}

	public void setCopy(StoragePolicyCopyEntity copy) {
		this.copy = copy;
	}

	/**
	 * A null freeSpaceInMB reads as 0L, so unknown free space and zero free space both show as 0.
	 */
	public long getFreeSpaceInMB() {
		return freeSpaceInMB != null ? freeSpaceInMB : 0L;
	}

	public void setFreeSpaceInMB(long freeSpaceInMB) {
		this.freeSpaceInMB = freeSpaceInMB;
	}

	public String getPartitionPath() {
		return partitionPath;
	}

	public void setPartitionPath(String partitionPath) {
		this.partitionPath = partitionPath;
	}
}
