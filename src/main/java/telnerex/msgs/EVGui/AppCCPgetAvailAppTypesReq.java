package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Request of the EVGui subsystem for the agent types available to client configuration policies; it carries no parameters.
 */
@Id(3)
@TagId(22)
public class AppCCPgetAvailAppTypesReq {
}
