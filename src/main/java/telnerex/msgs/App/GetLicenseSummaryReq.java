package telnerex.msgs.App;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetLicenseSummaryReq of the App subsystem.
 */
@Id(108)
@TagId(1)
public class GetLicenseSummaryReq {
}
