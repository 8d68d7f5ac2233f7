package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetVirtualAppsReq of the App subsystem.
 */
@Id(117)
@TagId(1)
public class GetVirtualAppsReq {
}
