/*
 * Describes one datastore by name, with its total and free space given twice: as byte counts in
 * Long fields and as separate Double values. The class does not derive either pair from the other,
 * so each pair is set on its own.
 */
package telnerex.msgs.EVGui;

/**
 * Message class VMDataStoreInfo of the EVGui subsystem.
 */
public class VMDataStoreInfo {
	private String dataStoreName;
	/**
	 * Boxed; the long getters return 0 for null, just as the double getters below return 0.0.
	 */
	private Long totalSizeInBytes;
	private Long freeSpaceInBytes;
	private Double totalSize;
	private Double freeSpace;

	public String getDataStoreName() {
		return dataStoreName;
	}

	public void setDataStoreName(String dataStoreName) {
		this.dataStoreName = dataStoreName;
	}

	public long getTotalSizeInBytes() {
		return totalSizeInBytes != null ? totalSizeInBytes : 0L;
	}

	public void setTotalSizeInBytes(long totalSizeInBytes) {
		this.totalSizeInBytes = totalSizeInBytes;
	}

	public long getFreeSpaceInBytes() {
		return freeSpaceInBytes != null ? freeSpaceInBytes : 0L;
	}

	public void setFreeSpaceInBytes(long freeSpaceInBytes) {
		this.freeSpaceInBytes = freeSpaceInBytes;
	}

	public double getTotalSize() {
		return totalSize != null ? totalSize : 0.0;
	}

	public void setTotalSize(double totalSize) {
		this.totalSize = totalSize;
	}

	public double getFreeSpace() {
		return freeSpace != null ? freeSpace : 0.0;
	}

	public void setFreeSpace(double freeSpace) {
		this.freeSpace = freeSpace;
	}
}
