package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetWorkflowEnginesRequest of the Workflow subsystem.
 */
@Id(4)
@TagId(8)
public class GetWorkflowEnginesRequest {

}
