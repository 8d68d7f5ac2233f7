package telnerex.msgs.databrowse;

import java.util.ArrayList;
import java.util.List;

/**
 * Message class BrowseAdvancedConfigReq of the databrowse subsystem.
 */
public class BrowseAdvancedConfigReq {
	private List<AdditionalFlag> additionalFlags = new ArrayList<AdditionalFlag>();

	public List<AdditionalFlag> getAdditionalFlags() {
		return additionalFlags;
	}
}
