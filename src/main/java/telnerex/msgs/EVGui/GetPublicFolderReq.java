package telnerex.msgs.EVGui;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Request of the EVGui subsystem for the public folders; it carries no parameters.
 */
@Id(33)
@TagId(22)
public class GetPublicFolderReq {
}
