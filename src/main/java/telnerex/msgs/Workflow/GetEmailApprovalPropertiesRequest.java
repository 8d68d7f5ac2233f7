package telnerex.msgs.Workflow;

import telnerex.cte.common.xml.Id;
import telnerex.cte.common.xml.TagId;

/**
 * Message class GetEmailApprovalPropertiesRequest of the Workflow subsystem.
 */
@Id(14)
@TagId(8)
public class GetEmailApprovalPropertiesRequest {

}
