package telnerex.msgs.Security;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetCategoriesRequest of the Security subsystem.
 */
@Id(3)
@TagId(43)
public class GetCategoriesRequest {
}
