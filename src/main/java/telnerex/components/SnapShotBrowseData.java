package telnerex.components;

import telnerex.net.IdNameItem;
import telnerex.snrconfig.SNRVolume;

/**
 * One snapshot found by a snapshot browse: the source volume, the snapshot (destination) volume
 * and client, where it is mounted, its size and time, and what kind of snapshot it is.
 */
public class SnapShotBrowseData {

	/** Snapshot flag: made by the Volume Shadow Copy service. */
	public static final int FLAG_VSS = 0x1;

	/** Snapshot flag: made by a generic (scripted) snapshot enabler. */
	public static final int FLAG_GENERIC_ENABLER = 0x2;

	private boolean inUse;

	private IdNameItem destClient;

	private IdNameItem currentMountPoint;

	/**
	 * Capacity is held as given, with no type rule; callers must check what they get back.
	 */
	private Object capacity;

	private IdNameItem snapTime;

	private IdNameItem srcVolume;

	private SNRVolume sourceSNRVolume;

	private SNRVolume destVolume;

	private int flags;

	/**
	 * Leaves every field null, false or 0.
	 */
	public SnapShotBrowseData() {
	}

	/**
	 * The SNR volumes aren't set here; they come from setSourceSNRVolume and setDestVolume.
	 */
	public SnapShotBrowseData(IdNameItem srcVolume, IdNameItem destClient, IdNameItem currentMountPoint,
			Object capacity, IdNameItem snapTime, boolean inUse, int flags) {
		this.srcVolume = srcVolume;
		this.destClient = destClient;
		this.currentMountPoint = currentMountPoint;
		this.capacity = capacity;
		this.snapTime = snapTime;
		this.inUse = inUse;
		this.flags = flags;
	}

	public boolean inUse() {
		return inUse;
	}

	public void setInUse(boolean inUse) {
		this.inUse = inUse;
	}

	public IdNameItem getDestClient() {
		return destClient;
	}

	public void setDestClient(IdNameItem destClient) {
		this.destClient = destClient;
	}

	public IdNameItem getCurrentMountPoint() {
		return currentMountPoint;
	}

	public void setCurrentMountPoint(IdNameItem currentMountPoint) {
		this.currentMountPoint = currentMountPoint;
	}

	public Object getCapacity() {
		return capacity;
	}

	public void setCapacity(Object capacity) {
		this.capacity = capacity;
	}

	public IdNameItem getSnapTime() {
		return snapTime;
	}

	public void setSnapTime(IdNameItem snapTime) {
		this.snapTime = snapTime;
	}

	public IdNameItem getSrcVolume() {
		return srcVolume;
	}

	public void setSrcVolume(IdNameItem srcVolume) {
		this.srcVolume = srcVolume;
	}

	public SNRVolume getSourceSNRVolume() {
		return sourceSNRVolume;
	}

	public void setSourceSNRVolume(SNRVolume sourceSNRVolume) {
		this.sourceSNRVolume = sourceSNRVolume;
	}

	public SNRVolume getDestVolume() {
		return destVolume;
	}

	public void setDestVolume(SNRVolume destVolume) {
		this.destVolume = destVolume;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public boolean isVSSSnapshot() {
		// Tests one bit: flags 3 is both a VSS and a generic-enabler snapshot, flags 0 neither.
		return (flags & FLAG_VSS) != 0;
	}

	public boolean isGenericEnablerSnapshot() {
		return (flags & FLAG_GENERIC_ENABLER) != 0;
	}

	/** Re-reads the source and snapshot volumes' properties. */
	public void refreshVolumes() {
		// A volume not set is skipped; each set one is refreshed with a null argument.
		if (sourceSNRVolume != null) {
			sourceSNRVolume.refresh(null);
		}
		if (destVolume != null) {
			destVolume.refresh(null);
		}
	}

	@Override
	public String toString() {
		// Lists showing this item show its mount point, or nothing when there is none.
		return currentMountPoint == null ? "" : currentMountPoint.toString();
	}
}
