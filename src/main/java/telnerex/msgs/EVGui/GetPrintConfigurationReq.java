package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Request of the EVGui subsystem for the print configuration; it carries no parameters.
 */
@Id(31)
@TagId(22)
public class GetPrintConfigurationReq {
}
