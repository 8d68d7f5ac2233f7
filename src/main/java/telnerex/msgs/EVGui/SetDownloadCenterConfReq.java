package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetDownloadCenterConfReq of the EVGui subsystem.
 */
public class SetDownloadCenterConfReq {
	private List<DCWebServPackage> dcWebServers = new ArrayList<DCWebServPackage>();

	public List<DCWebServPackage> getDcWebServers() {
		return dcWebServers;
	}

	public void setDcWebServers(List<DCWebServPackage> dcWebServers) {
		this.dcWebServers = dcWebServers;
	}
}
