package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class GetArrayClientVolumesResp of the EVGui subsystem.
 */
public class GetArrayClientVolumesResp {
	/**
	 * Never null; the response is filled through the list getVolumes returns.
	 */
	private List<ClientVolume> volumes = new ArrayList<ClientVolume>();

	public List<ClientVolume> getVolumes() {
		return volumes;
	}
}
