/*
 * Mutable holder that pairs a source and a destination volume for one mount point; each side is
 * kept as an id, a name and an SNRVolume, with separate getters and setters.
 */
package telnerex.snrconfig;

public class QrSrcDestEntry {

    /**
     * Ids default to 0 and the other fields to null until set. No setter updates the other fields
     * of the same side, so the caller must keep the id, name and SNRVolume of a side consistent.
     */
    private int srcVolId;
    private int destVolId;

	private String mountPoint;
	private SNRVolume srcSnrVol;
	private SNRVolume destSnrVol;

	private String srcVolName;
	private String destVolName;

	public SNRVolume getDestSnrVol() {
		return destSnrVol;
	}

	public void setDestSnrVol(SNRVolume destSnrVol) {
		this.destSnrVol = destSnrVol;
	}


	public int getDestVolId() {
		return destVolId;
	}

	public void setDestVolId(int destVolId) {
		this.destVolId = destVolId;
	}


	public String getMountPoint() {
		return mountPoint;
	}

	public void setMountPoint(String mountPoint) {
		this.mountPoint = mountPoint;
	}

	public SNRVolume getSrcSnrVol() {
		return srcSnrVol;
	}

	public void setSrcSnrVol(SNRVolume srcSnrVol) {
		this.srcSnrVol = srcSnrVol;
	}


	public int getSrcVolId() {
		return srcVolId;
	}

	public void setSrcVolId(int srcVolId) {
		this.srcVolId = srcVolId;
	}


	public String getDestVolName() {
		return destVolName;
	}

	public void setDestVolName(String destVolName) {
		this.destVolName = destVolName;
	}

	public String getSrcVolName() {
		return srcVolName;
	}

	public void setSrcVolName(String srcVolName) {
		this.srcVolName = srcVolName;
	}

}
