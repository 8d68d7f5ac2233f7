/*
 * Response holding a list of DCWebServPackage items and a list of ClientEntity items. Both lists
 * are created with the object and returned directly, so callers add entries to them.
 */
package telnerex.msgs.EVGui;

import java.util.ArrayList;
import java.util.List;
import telnerex.msgs.CvEntities.ClientEntity;

/**
 * Message class GetDownloadCenterConfResp of the EVGui subsystem.
 */
public class GetDownloadCenterConfResp {
	private List<DCWebServPackage> dcWebServers = new ArrayList<DCWebServPackage>();
	private List<ClientEntity> dcAnalyticsEngines = new ArrayList<ClientEntity>();

	public List<DCWebServPackage> getDcWebServers() {
		return dcWebServers;
	}

	public List<ClientEntity> getDcAnalyticsEngines() {
		return dcAnalyticsEngines;
	}
}
