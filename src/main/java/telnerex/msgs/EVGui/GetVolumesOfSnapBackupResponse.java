/*
 * The response carries the volumes as a list that starts empty and is returned live, together with
 * a volume tree.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetVolumesOfSnapBackupResponse of the EVGui subsystem.
 */
public class GetVolumesOfSnapBackupResponse {
	private List<GetVolumesOfSnapBackupEntry> listOfVolumes = new ArrayList<GetVolumesOfSnapBackupEntry>();
	private RelationShipTreeForSMVolumes volumeLevelTree;

	public List<GetVolumesOfSnapBackupEntry> getListOfVolumes() {
		return listOfVolumes;
	}

	public RelationShipTreeForSMVolumes getVolumeLevelTree() {
		return getVolumeLevelTree(true);
	}

	/**
	 * The no-argument getter builds an empty tree on first read. With create false it returns null
	 * when no tree was set.
	 */
	public RelationShipTreeForSMVolumes getVolumeLevelTree(boolean create) {
		if (create && volumeLevelTree == null) {
			volumeLevelTree = new RelationShipTreeForSMVolumes();
		}
		return volumeLevelTree;
	}

	public void setVolumeLevelTree(RelationShipTreeForSMVolumes volumeLevelTree) {
		this.volumeLevelTree = volumeLevelTree;
	}
}
