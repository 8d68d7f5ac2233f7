package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Request of the EVGui subsystem for the registered CommCells; it carries no parameters.
 */
@Id(8)
@TagId(22)
public class CN2GetRegCommcellsReq {
}
