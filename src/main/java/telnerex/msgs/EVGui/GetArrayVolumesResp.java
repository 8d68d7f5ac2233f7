package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArrayVolumesResp of the EVGui subsystem.
 */
public class GetArrayVolumesResp {

	/**
	 * The only access is the live list from getVolumes, which is never null.
	 */
	private List<ArrayVolume> volumes = new ArrayList<ArrayVolume>();

	public List<ArrayVolume> getVolumes() {
		return volumes;
	}
}
