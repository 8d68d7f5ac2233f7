/*
 * Describes one physical media record: numeric ids, flags and sizes, text labels such as barcode
 * and library, container details, and references to a subclient, a storage policy and a storage
 * copy. Numeric fields are nullable and their getters read 0 when unset, and the string getters
 * read null. The three entity references are created empty by their no-argument getters.
 */
package telnerex.msgs.databrowse;

import telnerex.msgs.CvEntities.StoragePolicyCopyEntity;
import telnerex.msgs.CvEntities.StoragePolicyEntity;
import telnerex.msgs.CvEntities.SubClientEntity;

/**
 * Message class PhysicalMedia of the databrowse subsystem.
 */
public class PhysicalMedia {
	/**
	 * Returned as a raw long with no bit meanings defined here; when unset it reads 0, the same as
	 * a value with no bits set.
	 */
	private Long flags;
	private Long mediaTypeId;
	private Long dataSize;
	private String uniqueId;
	private String barcode;
	private String exportLocation;
	private String library;
	private SubClientEntity subclient;
	private Long containerId;
	private String containerName;
	private StoragePolicyEntity storagePolicy;
	private Long copyPrecedence;
	private StoragePolicyCopyEntity storageCopy;
	/**
	 * Unlike the other ids, which are Long, this is an Integer and getMediaId returns an int, so
	 * its values are limited to the int range; it reads 0 when unset.
	 */
	private Integer mediaId;

	public long getFlags() {
		return flags != null ? flags : 0L;
	}

	public void setFlags(long flags) {
		this.flags = flags;
	}

	public long getMediaTypeId() {
		return mediaTypeId != null ? mediaTypeId : 0L;
	}

	public void setMediaTypeId(long mediaTypeId) {
		this.mediaTypeId = mediaTypeId;
	}

	public long getDataSize() {
		return dataSize != null ? dataSize : 0L;
	}

	public void setDataSize(long dataSize) {
		this.dataSize = dataSize;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getExportLocation() {
		return exportLocation;
	}

	public void setExportLocation(String exportLocation) {
		this.exportLocation = exportLocation;
	}

	public String getLibrary() {
		return library;
	}

	public void setLibrary(String library) {
		this.library = library;
	}

	public SubClientEntity getSubclient() {
		return getSubclient(true);
	}

	public SubClientEntity getSubclient(boolean create) {
		if (create && subclient == null) {
			subclient = new SubClientEntity();
		}
		return subclient;
	}

	public void setSubclient(SubClientEntity subclient) {
		this.subclient = subclient;
	}

	public long getContainerId() {
		return containerId != null ? containerId : 0L;
	}

	public void setContainerId(long containerId) {
		this.containerId = containerId;
	}

	public String getContainerName() {
		return containerName;
	}

	public void setContainerName(String containerName) {
		this.containerName = containerName;
	}

	/**
	 * Calling this on a fresh object stores a new StoragePolicyEntity, after which
	 * getStoragePolicy(false) no longer returns null; getSubclient and getStorageCopy behave the
	 * same way.
	 */
	public StoragePolicyEntity getStoragePolicy() {
		return getStoragePolicy(true);
	}

	public StoragePolicyEntity getStoragePolicy(boolean create) {
		if (create && storagePolicy == null) {
			storagePolicy = new StoragePolicyEntity();
		}
		return storagePolicy;
	}

	public void setStoragePolicy(StoragePolicyEntity storagePolicy) {
		this.storagePolicy = storagePolicy;
	}

	/**
	 * Reads 0 when unset, and through this getter that looks the same as an explicit precedence of
	 * 0.
	 */
	public long getCopyPrecedence() {
		return copyPrecedence != null ? copyPrecedence : 0L;
	}

	public void setCopyPrecedence(long copyPrecedence) {
		this.copyPrecedence = copyPrecedence;
	}

	public StoragePolicyCopyEntity getStorageCopy() {
		return getStorageCopy(true);
	}

	public StoragePolicyCopyEntity getStorageCopy(boolean create) {
		if (create && storageCopy == null) {
			storageCopy = new StoragePolicyCopyEntity();
		}
		return storageCopy;
	}

	public void setStorageCopy(StoragePolicyCopyEntity storageCopy) {
		this.storageCopy = storageCopy;
	}

	public int getMediaId() {
		return mediaId != null ? mediaId : 0;
	}

	public void setMediaId(int mediaId) {
		this.mediaId = mediaId;
	}
}
