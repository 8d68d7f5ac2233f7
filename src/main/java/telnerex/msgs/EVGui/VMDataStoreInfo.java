package telnerex.msgs.EVGui;

/**
 * Message class VMDataStoreInfo of the EVGui subsystem.
 */
public class VMDataStoreInfo {
	private String dataStoreName;
	private Long totalSizeInBytes;
	private Long freeSpaceInBytes;

	public String getDataStoreName() {
		return dataStoreName;
	}

	public void setDataStoreName(String dataStoreName) {
		this.dataStoreName = dataStoreName;
	}

	public long getTotalSizeInBytes() {
		return totalSizeInBytes != null ? totalSizeInBytes : 0L;
	}

	public void setTotalSizeInBytes(Long totalSizeInBytes) {
		this.totalSizeInBytes = totalSizeInBytes;
	}

	public long getFreeSpaceInBytes() {
		return freeSpaceInBytes != null ? freeSpaceInBytes : 0L;
	}

	public void setFreeSpaceInBytes(Long freeSpaceInBytes) {
		this.freeSpaceInBytes = freeSpaceInBytes;
	}
}
