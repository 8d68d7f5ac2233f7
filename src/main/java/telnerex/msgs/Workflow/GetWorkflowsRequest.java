package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetWorkflowsRequest of the Workflow subsystem.
 */
@Id(3)
@TagId(8)
public class GetWorkflowsRequest {

}
