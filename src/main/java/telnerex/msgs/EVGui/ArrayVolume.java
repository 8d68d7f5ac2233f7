/*
 * Wraps a single VolumeEntity, created lazily by its getter.
 */
package telnerex.msgs.EVGui;

import telnerex.msgs.CvEntities.VolumeEntity;

/**
 * Message class ArrayVolume of the EVGui subsystem.
 */
public class ArrayVolume {
	private VolumeEntity volumeEntity;

	public VolumeEntity getVolumeEntity() {
		return getVolumeEntity(true);
	}

	/**
	 * Passing false lets a caller test for a volume without attaching a new empty VolumeEntity to
	 * this message.
	 */
	public VolumeEntity getVolumeEntity(boolean create) {
		if (create && volumeEntity == null) {
			volumeEntity = new VolumeEntity();
		}
		return volumeEntity;
	}

	public void setVolumeEntity(VolumeEntity volumeEntity) {
		this.volumeEntity = volumeEntity;
	}
}
