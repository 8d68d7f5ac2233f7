/*
 * Carries an EVGui request, marked Id 45 and TagId 22, holding a list of DCWebServPackage entries.
 */
package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class SetDownloadCenterConfReq of the EVGui subsystem.
 */
@Id(45)
@TagId(22)
public class SetDownloadCenterConfReq {
	/**
	 * Starts empty; the getter hands out this very list, so callers fill it in place, while the
	 * setter replaces the whole reference.
	 */
	private List<DCWebServPackage> dcWebServers = new ArrayList<DCWebServPackage>();

	public List<DCWebServPackage> getDcWebServers() {
		return dcWebServers;
	}

	public void setDcWebServers(List<DCWebServPackage> dcWebServers) {
		this.dcWebServers = dcWebServers;
	}
}
