/*
 * Describes one medium as the find media reply lists it: its barcode, library, media group,
 * location, status and storage policy, all held as plain strings. Setters store each value as
 * given with no checks, so any field never set reads null.
 */
package telnerex.msgs.MediaManager;

/**
 * Message class MediaInfo of the MediaManager subsystem.
 */
public class MediaInfo {

	private String barcode;
	private String library;
	private String mediaGroup;
	private String location;
	private String status;
	private String storagePolicy;

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getLibrary() {
		return library;
	}

	public void setLibrary(String library) {
		this.library = library;
	}

	public String getMediaGroup() {
		return mediaGroup;
	}

	public void setMediaGroup(String mediaGroup) {
		this.mediaGroup = mediaGroup;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStoragePolicy() {
		return storagePolicy;
	}

	public void setStoragePolicy(String storagePolicy) {
		this.storagePolicy = storagePolicy;
	}
}
