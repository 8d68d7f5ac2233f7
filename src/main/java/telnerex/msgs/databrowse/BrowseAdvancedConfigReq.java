/*
 * Request, annotated with TagId 18, whose only content is a list of AdditionalFlag entries; the
 * list starts empty and has no setter, so callers add to the instance the getter returns.
 */
package telnerex.msgs.databrowse;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;
import java.util.ArrayList;
import java.util.List;

/**
 * Message class BrowseAdvancedConfigReq of the databrowse subsystem.
 */
@Id(2)
@TagId(18)
public class BrowseAdvancedConfigReq {
	private List<AdditionalFlag> additionalFlags = new ArrayList<AdditionalFlag>();

	public List<AdditionalFlag> getAdditionalFlags() {
		return additionalFlags;
	}
}
