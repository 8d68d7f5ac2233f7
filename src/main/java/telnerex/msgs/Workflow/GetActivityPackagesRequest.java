package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetActivityPackagesRequest of the Workflow subsystem.
 */
@Id(8)
@TagId(8)
public class GetActivityPackagesRequest {

}
